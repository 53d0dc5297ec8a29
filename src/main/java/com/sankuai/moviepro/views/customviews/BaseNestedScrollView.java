/*
 * Abstract NestedScrollView base with a public host field for the owning MovieProBaseActivity. It
 * declares no abstract setter, and it offers only the Context constructor, not the (Context,
 * AttributeSet) form.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public abstract class BaseNestedScrollView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieProBaseActivity host;

    public BaseNestedScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12517434)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12517434);
        }
    }
}
