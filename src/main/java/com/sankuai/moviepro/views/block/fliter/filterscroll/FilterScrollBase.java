/*
 * Base layout for a filter strip that delegates its selected index, selected name and item clicks
 * to a HorizontalScrollComponent held in scrollComponent, while subclasses supply setData for
 * their own FilterData subtype. Nothing here assigns scrollComponent, so a subclass must set it
 * before getSelectedName, setItemClickListener or setScrollerSelectedIndex run. The methods other
 * than getScrollView first let PatchProxy dispatch a registered replacement by id.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public abstract class FilterScrollBase<D extends FilterScrollBase.FilterData> extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared target of every delegating method below, returned as it stands by getScrollView.
     */
    public HorizontalScrollComponent scrollComponent;

    public FilterScrollBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13251388)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13251388);
        }
    }

    public HorizontalScrollComponent getScrollView() {
        return this.scrollComponent;
    }

    public String getSelectedName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2814660) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2814660) : this.scrollComponent.getSelectedName();
    }

    /**
     * Bound to D, so each subclass accepts only its own FilterData subtype.
     */
    public abstract void setData(D d);

    public void setItemClickListener(HorizontalScrollComponent.ItemClickListener itemClickListener) {
        Object[] objArr = {itemClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10407392)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10407392);
            return;
        }
        this.scrollComponent.setItemClickListener(itemClickListener);
    }

    public void setScrollerSelectedIndex(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8389156)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8389156);
            return;
        }
        this.scrollComponent.setSelectedIndex(i);
    }

    /**
     * Empty base type that bounds the type parameter D.
     */
    public static class FilterData {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
