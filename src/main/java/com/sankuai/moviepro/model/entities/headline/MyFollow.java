/*
 * Holds a follow count and a FollowBean list; nothing links followeeNum to the list size.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MyFollow {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int followeeNum;
    public List<FollowBean> list;
}
