package com.sankuai.movie.recyclerviewlib.decoration;

/** Insets of a DividerDecoration's line, in pixels; a negative value leaves that side without inset. */
public class DividerMargin {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public DividerMargin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
