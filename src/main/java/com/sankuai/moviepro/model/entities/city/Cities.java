/*
 * Holds one alphabetical group of cities. Gson fills letter from the JSON "key" field and cityList
 * from "value".
 */
package com.sankuai.moviepro.model.entities.city;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class Cities {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(value = "key")
    public String letter;
    @SerializedName(value = "value")
    public List<City> cityList;
}
