/*
 * Tag tree node with the same shape as CelebritySkill: id, level, parentId and a subTagList of
 * child tags.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ZyFwCelebrityTag {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int id;
    public int level;
    public int parentId;
    public List<ZyFwCelebrityTag> subTagList;
}
