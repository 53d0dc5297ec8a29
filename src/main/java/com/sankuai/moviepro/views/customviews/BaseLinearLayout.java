/*
 * Abstract LinearLayout base for custom views that belong to a MovieProBaseActivity. Subclasses
 * must implement setContext to receive that activity, and the public host field is there to keep
 * it. The constructor takes the (Context, AttributeSet) form that XML inflation uses.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public abstract class BaseLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieProBaseActivity host;

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1069451)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1069451);
        }
    }

    public abstract void setContext(MovieProBaseActivity host);
}
