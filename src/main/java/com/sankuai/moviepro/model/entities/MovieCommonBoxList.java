/*
 * A float box total with its text form, an update note and the per-film rows.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.annotations.SerializedName;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieCommonBoxList {

    public float box;
    public String boxInfo;
    public String updateInfo;
    /**
     * The key matches the field name; the annotation pins the JSON key "list" even if the field is
     * renamed.
     */
    @SerializedName("list")
    public List<MovieCommonBox> list;
}
