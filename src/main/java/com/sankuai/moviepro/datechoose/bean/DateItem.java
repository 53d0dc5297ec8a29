/*
 * Holds one selectable date entry with its texts, flags and a timestamp. Identity and ordering
 * rest on that timestamp alone: equals, hashCode and compareTimestamp read no other data, and
 * equals also requires hasTimestamp on both items.
 */
package com.sankuai.moviepro.datechoose.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DateItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public boolean disabled;
    public boolean hasTimestamp;
    public String label;
    public int level;
    public String note;
    public int order;
    public boolean selected;
    public String subtitle;
    public String text;
    public String tip;
    public long timestamp;
    public String title;

    public DateItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1874353)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1874353);
            return;
        }
        // text, tip and note start as empty strings, while label, title and subtitle stay null.
        this.text = "";
        this.selected = false;
        this.disabled = false;
        this.tip = "";
        this.note = "";
        this.level = 0;
    }

    @Override
    public boolean equals(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10304977)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10304977)).booleanValue();
        }
        if (!(obj instanceof DateItem)) {
            return false;
        }
        DateItem dateItem = (DateItem) obj;
        // All texts and flags are ignored, so two entries at the same instant are equal. An item
        // whose hasTimestamp is false is never equal to another item.
        if (!this.hasTimestamp || !dateItem.hasTimestamp || dateItem.timestamp != this.timestamp) {
            return false;
        }
        return true;
    }

    public int compareTimestamp(DateItem item) {
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1250435)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1250435)).intValue();
        }
        // A null argument ranks below this item. hasTimestamp is not checked, so an item without a
        // timestamp compares by its stored value, which is 0 unless set. For example, 5 against 9
        // gives -1.
        if (item == null) {
            return 1;
        }
        if (this.timestamp > item.timestamp) {
            return 1;
        }
        return this.timestamp == item.timestamp ? 0 : -1;
    }

    @Override
    public int hashCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16119263)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16119263)).intValue();
        }
        // Folds the high and low 32 bits together, as Long.hashCode does. Items that are equal
        // share a timestamp and so share a hash.
        return (int) (this.timestamp ^ (this.timestamp >>> 32));
    }
}
