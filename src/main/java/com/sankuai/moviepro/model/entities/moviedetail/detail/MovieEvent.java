/*
 * One movie event with a title, a link and an integer type, held as public fields.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String url;
    public int type;
}
