/*
 * Role tree data: top-level roles in items, with a titles list and an index alongside.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class RoleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Roles> items;

    public List<String> titles;

    public int index;
}
