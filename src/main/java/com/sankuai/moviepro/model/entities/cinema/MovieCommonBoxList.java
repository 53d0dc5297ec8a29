/*
 * Wraps a list of MovieCommonBox rows with a summary box text, a numeric total and two update
 * notes.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieCommonBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binds the field to the JSON key "list", which is the same as its name.
     */
    @SerializedName("list")
    public List<MovieCommonBox> list;
    public String boxInfo;
    public float box;
    public String updateInfo;
    public String updateInfoNew;
}
