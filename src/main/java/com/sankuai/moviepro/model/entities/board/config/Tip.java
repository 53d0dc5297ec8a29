/*
 * Serializable title and content text pair, which BoardConfig holds as its tip.
 */
package com.sankuai.moviepro.model.entities.board.config;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class Tip implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String content;
}
