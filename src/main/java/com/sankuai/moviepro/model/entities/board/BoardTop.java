/*
 * Gson maps the JSON keys daily_rank_movie and yearly_rank_movie onto the day and year board
 * entries through SerializedName.
 */
package com.sankuai.moviepro.model.entities.board;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class BoardTop {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The JSON key differs from the field name. Renaming the field is harmless, but changing the
     * string breaks the mapping.
     */
    @SerializedName("daily_rank_movie")
    public BoardTopOne dayBoard;
    @SerializedName("yearly_rank_movie")
    public BoardTopOne yearBoard;
}
