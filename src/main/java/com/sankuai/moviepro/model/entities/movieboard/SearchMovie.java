/*
 * Public-field holder for one search hit; director and stars start as empty strings rather than
 * null, unlike the other text fields.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class SearchMovie {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String imageUrl;

    public float score;
    public int wishNum;
    public String director = "";
    public String stars = "";
    public float box;
    public String releaseTime;
}
