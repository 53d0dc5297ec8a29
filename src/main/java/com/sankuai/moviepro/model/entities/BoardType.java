/*
 * Bundles a drawable resource id with a title, content text and their two supplementary strings.
 * All are set through the constructor but stay public and writable.
 */
package com.sankuai.moviepro.model.entities;

public class BoardType {
    public int drawableId;
    public String boardTitle;
    public String boardContent;
    public String titleSupply;
    public String contentSupply;

    public BoardType(int drawableId, String boardTitle, String boardContent, String titleSupply, String contentSupply) {
        this.drawableId = drawableId;
        this.boardTitle = boardTitle;
        this.boardContent = boardContent;
        this.titleSupply = titleSupply;
        this.contentSupply = contentSupply;
    }
}
