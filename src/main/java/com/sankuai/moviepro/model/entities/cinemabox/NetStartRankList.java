/*
 * Wraps the rank entries read from the JSON key "data", which Gson maps onto list through
 * SerializedName.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NetStartRankList {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("data")
    public List<NetStartRankVO> list;
}
