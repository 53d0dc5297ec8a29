/*
 * A category record with a name, icon, label times, a count and more. The @SerializedName mapping
 * shows it is filled from JSON through Gson. Child categories of the same type sit in list. The
 * constructor sets groupId to -1 and recommend to 0. clone and copyCategory both return a copy
 * that gets its own child list, while the Category elements inside that list stay shared.
 */
package com.sankuai.meituan.model.datarequest.category;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NoProguard
public class Category implements Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String dataType;
    public boolean hasHomepage;
    public String iconUrl;
    public Long id;
    public String label;
    public long labelEndTime;
    public int labelType;
    public List<Category> list;
    public int count;
    public String name;
    /**
     * The JSON key "hasAttr" is read into this field, so renaming the field does not change the
     * wire format.
     */
    @SerializedName("hasAttr")
    public boolean showFilter;
    public String showStyle;
    public Long parentID;
    public String refUrl;
    public int recommend;
    public String type;
    public boolean withNoDeal;
    public Long groupId;
    public boolean onRed;
    public long labelStartTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copyCategory, so a failed copy shows up as null rather than as an
        // exception.
        return copyCategory();
    }

    public List<Category> getList() {
        return this.list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    public Category() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The patched path returns before the defaults below are set, leaving groupId null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d06c6e709b7b4fcb6c9f3af25cf5776", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d06c6e709b7b4fcb6c9f3af25cf5776");
            return;
        }
        this.groupId = -1L;
        this.recommend = 0;
    }

    public Category copyCategory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ff50b8ef9ce259b56c717ad183a467c", 4611686018427387904L)) {
            return (Category) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ff50b8ef9ce259b56c717ad183a467c");
        }
        try {
            // Object.clone gives a shallow copy: the Strings and boxed Longs are shared, and the
            // list reference is shared until it is replaced below.
            Category copy = (Category) super.clone();
            if (getList() != null) {
                // If the original list is [A, B] and C is added to the copy, the original stays
                // [A, B]. A change to A's name still shows in both, because the elements are not
                // copied.
                copy.setList(new ArrayList(getList()));
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Since Category implements Cloneable, Object.clone does not throw here; null is only
            // the fallback.
            return null;
        }
    }
}
