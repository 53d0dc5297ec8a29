/*
 * A success flag with the result string in data.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;

public class ShortUrlBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public String data;
}
