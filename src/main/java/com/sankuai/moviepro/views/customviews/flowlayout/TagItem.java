package com.sankuai.moviepro.views.customviews.flowlayout;

/**
 * One tag shown in a TagFlowLayout: its text, the colour resource of the text, and the left
 * margin in dp (0 keeps the default margin).
 */
public class TagItem {
    public String text;
    public int colorRes;
    public int leftMargin;
}
