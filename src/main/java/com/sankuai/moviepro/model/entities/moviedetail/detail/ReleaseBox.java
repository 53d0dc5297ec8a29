/*
 * Groups a list of SimpleMovieBox entries under one release time, with a flag for whether that
 * release is the first one.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ReleaseBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String releaseTime;
    public boolean isFirstRelease;
    public List<SimpleMovieBox> boxList;
}
