/*
 * Plain holder for one photo record: an id, two link strings, and integer type and approve values.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

public class PhotoInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String olink;
    public long id;
    public String tlink;
    public int type;
    public int approve;

}
