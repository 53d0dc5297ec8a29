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
}
