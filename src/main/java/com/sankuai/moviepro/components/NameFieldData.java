package com.sankuai.moviepro.components;

/**
 * Row data of a name input (HorizontalTitleEditBlock.setData): title, current value, hint and
 * whether the arrow shows.
 */
public class NameFieldData extends TitleDescData {
    public NameFieldData(String title, String desc, String hint, boolean arrowVisible) {
        this.title = title;
        this.desc = desc;
        this.hint = hint;
        this.arrowVisible = arrowVisible;
    }
}
