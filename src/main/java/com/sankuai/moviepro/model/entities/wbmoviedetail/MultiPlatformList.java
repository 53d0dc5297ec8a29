/*
 * Pairs one major index with a list of minor indexes, all sharing the MajorIndex shape.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MultiPlatformList {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MajorIndex majorIndex;
    public List<MajorIndex> minorIndex;
}
