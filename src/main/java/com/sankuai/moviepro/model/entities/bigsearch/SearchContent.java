/*
 * Serializable content entry holding a title and jump url, plus border and word color strings.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;

public class SearchContent implements java.io.Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String borderColor;
    public String jumperUrl;
    public String title;
    public String wordColor;
}
