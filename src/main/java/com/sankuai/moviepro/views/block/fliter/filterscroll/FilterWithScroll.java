/*
 * Abstract base for filter bars built on a HorizontalScrollComponent, typed by the FilterData
 * subclass its setData accepts. Each delegating method forwards to scrollComponent, which no
 * constructor here assigns, so subclasses must set it before any of these calls or they throw
 * NullPointerException. Each delegating method first asks PatchProxy and, when it reports a
 * replacement, dispatches there instead of touching scrollComponent.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public abstract class FilterWithScroll<D extends FilterWithScroll.FilterData> extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected HorizontalScrollComponent scrollComponent;

    /**
     * Empty base for the data type D; subclasses add the fields their setData reads.
     */
    public static class FilterData {
    }

    public FilterWithScroll(Context context) {
        super(context);
    }

    public FilterWithScroll(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FilterWithScroll(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Subclasses receive their typed data here and build their content from it.
     */
    public abstract void setData(D d);

    /**
     * 设置点击监听
     */
    public void setItemClickListener(HorizontalScrollComponent.ItemClickListener onItemClickListener) {
        if (PatchProxy.isSupport(new Object[]{onItemClickListener}, this, changeQuickRedirect, false, 15420, new Class[]{HorizontalScrollComponent.ItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onItemClickListener}, this, changeQuickRedirect, false, 15420, new Class[]{HorizontalScrollComponent.ItemClickListener.class}, Void.TYPE);
        } else {
            scrollComponent.setItemClickListener(onItemClickListener);
        }
    }

    /**
     * Passes i as the x coordinate with y fixed at 0, unlike scrollToIndex, which takes an item
     * position.
     */
    public void scrollToOffset(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15421, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15421, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            scrollComponent.scrollTo(i, 0);
        }
    }

    /**
     * Only forwards the index; what the component does with it, such as redrawing or scrolling, is
     * up to the component.
     */
    public void setScrollerSelectedIndex(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15422, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15422, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            scrollComponent.setSelectedIndex(i);
        }
    }

    public String getSelectedName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15423, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15423, new Class[0], String.class);
        }
        // Returns whatever name the component reports for its current selection.
        return scrollComponent.getSelectedName();
    }

    public void scrollToIndex(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15424, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15424, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            scrollComponent.scrollToIndex(i);
        }
    }

    /**
     * Hands out the same component instance so callers can reach methods not forwarded here; it is
     * null until a subclass assigns it.
     */
    public HorizontalScrollComponent getScrollView() {
        return scrollComponent;
    }
}
