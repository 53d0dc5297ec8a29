/*
 * Holds one day slot for the date picker: a position index, the CustomDate it shows and whether it
 * is selected. The two constructors differ only in whether they set selected.
 */
package com.sankuai.moviepro.datechoose;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.bean.CustomDate;

public class DateCell {

    /**
     * Robust patch hook that both constructors pass to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int index;
    public CustomDate date;
    /**
     * Stays false when the two-argument constructor is used.
     */
    public boolean selected;

    public DateCell(int index, CustomDate date) {
        // If PatchProxy reports a patch for this constructor, the patch runs instead and every
        // field keeps its default: index 0, date null, selected false.
        if (PatchProxy.isSupport(new Object[]{index, date}, this, changeQuickRedirect, 4729412)) {
            PatchProxy.accessDispatch(new Object[]{index, date}, this, changeQuickRedirect, 4729412);
            return;
        }
        this.index = index;
        this.date = date;
    }

    public DateCell(int index, CustomDate date, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{index, date, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14951667)) {
            PatchProxy.accessDispatch(new Object[]{index, date, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14951667);
            return;
        }
        this.index = index;
        this.date = date;
        this.selected = selected;
    }
}
