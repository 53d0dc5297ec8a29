/*
 * Skill tree node with an id, a level and a parentId. Its subSkillList holds child skills of the
 * same type and is null until filled.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CelebritySkill {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int id;
    public int level;
    public int parentId;
    public List<CelebritySkill> subSkillList;
}
