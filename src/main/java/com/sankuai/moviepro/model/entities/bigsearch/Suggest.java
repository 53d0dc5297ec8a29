/*
 * Search suggestion holding content text, an int correction level and a jump url.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;

public class Suggest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public int correctionLevel;
    public String jumpUrl;
}
