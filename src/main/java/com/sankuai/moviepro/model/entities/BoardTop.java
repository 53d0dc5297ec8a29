/*
 * Pairs a daily and a yearly ranking entry, read from JSON keys whose names differ from the field
 * names.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.entities.board.BoardTopOne;

import com.google.gson.annotations.SerializedName;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class BoardTop {
    @SerializedName("daily_rank_movie")
    public BoardTopOne dayBoard;
    @SerializedName("yearly_rank_movie")
    public BoardTopOne yearBoard;
}
