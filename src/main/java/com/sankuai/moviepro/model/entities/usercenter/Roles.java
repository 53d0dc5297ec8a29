/*
 * Forms a tree: each Roles has a name, an id and a display name, and may hold child Roles in
 * items.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Roles {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Roles> items;
    public String name;
    public String roleId;
    public String showName;
}
