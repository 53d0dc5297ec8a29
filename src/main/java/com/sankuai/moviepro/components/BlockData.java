package com.sankuai.moviepro.components;

/**
 * The title, prefilled text and hint of a form row (HorizontalTitleEditBlock.setData).
 */
public class BlockData extends TitleDescData {

    public BlockData(String title, String desc, String hint) {
        this.title = title;
        this.desc = desc;
        this.hint = hint;
    }

    /** A row with no hint. */
    public BlockData(String title, String desc) {
        this(title, desc, null);
    }

    /** arrowVisible: whether the row shows its arrow (it opens an editor). */
    public BlockData(String title, String desc, String hint, boolean arrowVisible) {
        this(title, desc, hint);
        this.arrowVisible = arrowVisible;
    }
}
