/*
 * Plain holder for one followed item: an int type code, a long id and display strings for the type
 * name, image and name.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":data:list")
public class FollowBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int followeeType;
    public long followeeId;
    public String followeeTypeName;
    public String followeeImg;
    public String followeeName;
}
