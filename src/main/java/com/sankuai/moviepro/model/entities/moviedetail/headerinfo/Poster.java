/*
 * One poster entry with a type string and thumbnail and original image links.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class Poster {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String thumbnailLink;
    public String originalLink;
}
