/*
 * Serializable search card movie with display text, colors, image and jump url, a long movieId, a
 * position and int type codes.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;

public class Movie implements java.io.Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String desc;
    public String descColor;
    public int fireShowStatus;
    public String imageUrl;
    public String jumperUrl;
    public long movieId;
    public String name;
    public int position;
    public int tagColorResId;
    public int type;
    public String typeDesc;
}
