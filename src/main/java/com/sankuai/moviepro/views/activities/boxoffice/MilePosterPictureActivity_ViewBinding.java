/*
 * Finds MilePosterPictureActivity's three views by id under a given root view, assigns them to the
 * activity's fields, and clears those fields again on unbind.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class MilePosterPictureActivity_ViewBinding<T extends MilePosterPictureActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public MilePosterPictureActivity_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup fails if its view is missing or has another type, and the quoted field name
        // labels that failure.
        t.root = Utils.findRequiredViewAsType(view, R.id.ptr_root, "field 'root'", PtrDrarevelFrameLayout.class);
        t.rcView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'rcView'", RecyclerView.class);
        t.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17036, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17036, new Class[0], Void.TYPE);
            return;
        }
        // Unbinding works only once: a second call finds target null and throws.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.root = null;
        t.rcView = null;
        t.ivBg = null;

        this.target = null;
    }
}
