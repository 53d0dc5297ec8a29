/*
 * Description of one board kind: a drawable resource id, title and content strings, and a
 * supplementary string for each.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BoardType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String boardContent;
    public String boardTitle;
    public String contentSupply;
    public int drawableId;
    public String titleSupply;

    /**
     * Argument order is drawableId, title, content, titleSupply, contentSupply. The two String
     * pairs are easy to swap because the compiler cannot tell them apart.
     */
    public BoardType(int drawableId, String boardTitle, String boardContent, String titleSupply, String contentSupply) {
        Object[] objArr = {new Integer(drawableId), boardTitle, boardContent, titleSupply, contentSupply};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8830913)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8830913);
            return;
        }
        this.drawableId = drawableId;
        this.boardTitle = boardTitle;
        this.boardContent = boardContent;
        this.titleSupply = titleSupply;
        this.contentSupply = contentSupply;
    }
}
