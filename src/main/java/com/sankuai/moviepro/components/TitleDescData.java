package com.sankuai.moviepro.components;

/** Data of a title/description row: the title, the description (or the input hint) and whether an arrow shows. */
public class TitleDescData {
    public String title;
    public String desc;
    public String hint;
    public boolean arrowVisible;
    /** Keep the row's own background when filled (HorizontalTitleEditBlock). */
    public boolean keepBackground;
    /** Input length limit; 0 for none. */
    public int maxLength;
}
