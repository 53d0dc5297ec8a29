/*
 * Wrapper for the DyBoard rows plus an update info string.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class DyBoardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<DyBoard> list;
    public String updateInfo;
}
