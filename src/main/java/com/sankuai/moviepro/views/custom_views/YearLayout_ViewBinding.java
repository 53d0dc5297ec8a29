/*
 * Connects a YearLayout's three public view fields to the views with the matching ids under a root
 * view, and clears them again on unbind. ButterKnife.bind in YearLayout reaches this class.
 */
package com.sankuai.moviepro.views.custom_views;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class YearLayout_ViewBinding<T extends YearLayout> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound object; null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    public YearLayout_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "e550abe7739e99beba276fd1f9018367", 4611686018427387904L, new Class[]{YearLayout.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "e550abe7739e99beba276fd1f9018367", new Class[]{YearLayout.class, View.class}, Void.TYPE);
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws when the id is missing or the view has a different type;
        // the quoted field name goes into that error message.
        t.mScroll = Utils.findRequiredViewAsType(view, R.id.year_scroll, "field 'mScroll'", HorizontalScrollView.class);
        t.conver = Utils.findRequiredViewAsType(view, R.id.cover_img, "field 'conver'", ImageView.class);
        t.yearLayout = Utils.findRequiredViewAsType(view, R.id.yearsLayout, "field 'yearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "981e2c6fcfc8eae581a38d95136532c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "981e2c6fcfc8eae581a38d95136532c5", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A second unbind throws instead of clearing silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the view references held by the YearLayout. Its methods that
        // touch yearLayout must not run after this.
        t.mScroll = null;
        t.conver = null;
        t.yearLayout = null;
        this.target = null;
    }
}
