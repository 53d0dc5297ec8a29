/*
 * Bundles the middle and bottom sections of a detail page: the bottom info, the mid part and
 * related IP data.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;

/**
 * Keep makes code shrinking retain this class's name and fields.
 */
@Keep
public class MidAndBottom {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BottomInfo bottomInfo;
    public Midpart midpart;
    public RelatedIpData relatedIpData;
}
