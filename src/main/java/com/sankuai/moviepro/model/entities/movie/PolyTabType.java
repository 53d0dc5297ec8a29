/*
 * One tab type entry with a name, an int requestType and an int lastId. Instances fill
 * MoviePolymerize.tabTypeList.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":data:tabTypeList")
public class PolyTabType {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int lastId;
    public String name;
    public int requestType;
}
