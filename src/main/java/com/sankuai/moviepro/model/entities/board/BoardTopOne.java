/*
 * Single board entry: a movie name and an info string.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;

public class BoardTopOne {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String info;
    public String movieName;
}
