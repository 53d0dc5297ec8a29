/*
 * Two lists of MajorIndex figures, one global and one inland, used for sharing.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ShareBoxDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MajorIndex> globalBoxDetail;
    public List<MajorIndex> inlandBoxDetail;
}
