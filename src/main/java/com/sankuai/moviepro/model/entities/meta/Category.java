/*
 * Serializable category with a template number, name, id, selection flag and info count. toString
 * prints only template, name and id, and leaves out choose and infoCount.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class Category implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int template;
    public String name;
    /**
     * Category keeps Object's equals and hashCode, so two instances with the same id still compare
     * by identity in lists and sets.
     */
    public int id;
    public boolean choose;
    public int infoCount;

    @Override
    public String toString() {
        // A patch's returned string is used as is. Otherwise text such as Category{template=1,
        // name='Drama', id=3} is built, with a null name printed as 'null'.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5805006)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5805006);
        }
        return "Category{" +
                "template=" + template +
                ", name='" + name + '\'' +
                ", id=" + id +
                '}';
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInfoCount(int infoCount) {
        this.infoCount = infoCount;
    }

    public int getTemplate() {
        return template;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
