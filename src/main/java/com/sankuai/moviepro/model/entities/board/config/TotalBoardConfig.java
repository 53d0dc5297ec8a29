/*
 * Groups three BoardConfig instances, one each for the main board, the city board and the seat
 * trend, and carries the ParseNodePath annotation.
 */
package com.sankuai.moviepro.model.entities.board.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

@ParseNodePath
public class TotalBoardConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BoardConfig mainBoardConfig;
    public BoardConfig cityBoardConfig;
    public BoardConfig seatTrendConfig;
}
