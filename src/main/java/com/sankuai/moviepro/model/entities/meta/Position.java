/*
 * Serializable position node in a tree. subPositions holds the children, and parentId, parentName
 * and level place a node within the tree. equals and hashCode both use only id and name, so two
 * instances with the same id and name match in sets and maps even if choose, infoCount or children
 * differ. Only choose and parentName have setters; the other fields are read through getters or
 * set directly.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Position implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int parentId;
    public int mmdbRoleId;
    public int mmdbParentRoleId;
    public int level;
    public String name;
    public int id;
    public List<Position> subPositions;
    public boolean choose;
    public String parentName;
    public int infoCount;

    /**
     * Sets infoCount to -1, not 0, so a count that was never filled in can be told apart from a
     * real zero. An active patch returns first and leaves it 0.
     */
    public Position() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15499925)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15499925);
            return;
        }
        infoCount = -1;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, 16776001)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, 16776001);
        }
        // The same instance is equal at once. A null argument or another runtime class, including
        // a subclass, is never equal.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Position position = (Position) o;
        // ids are compared first, then names, with null equal only to null. For example, id 5 with
        // a null name equals another id 5 with a null name, but not one named 'Actor'.
        if (id != position.id)
            return false;
        return name != null ? name.equals(position.name) : position.name == null;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14482151)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14482151);
        }
        // Only the fields compared in equals, so equal positions share a hash
        return Objects.hash(name, id);
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10183677)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10183677);
        }
        // subPositions prints through List.toString, which calls toString on each child, so a deep
        // tree yields a long nested string. choose, parentName and infoCount are left out.
        return "Position{" +
                "parentId=" + parentId +
                ", mmdbRoleId=" + mmdbRoleId +
                ", mmdbParentRoleId=" + mmdbParentRoleId +
                ", level=" + level +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", subPositions=" + subPositions +
                '}';
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public int getLevel() {
        return level;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
