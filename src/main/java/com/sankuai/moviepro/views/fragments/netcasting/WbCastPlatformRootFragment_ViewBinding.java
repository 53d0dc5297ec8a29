/*
 * Binds two required HorizontalScrollComponent views from a fragment's root view into the
 * fragment's fields, then clears them again. The constructor looks up each view by id, assigns it
 * to the fragment and keeps the fragment as target. unbind nulls both fields and the target, so it
 * works once per binding, and a second call throws.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public class WbCastPlatformRootFragment_ViewBinding<T extends WbCastPlatformRootFragment> implements Unbinder {
    /**
     * Shared by every instance; when a patch is installed and supported, both methods return early
     * without touching the fragment.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public WbCastPlatformRootFragment_ViewBinding(T t, View view) {
        // Route to a hot patch when one is installed
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "45345fbb4862407a04a4fa7385447fd7", 4611686018427387904L, new Class[]{WbCastPlatformRootFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "45345fbb4862407a04a4fa7385447fd7", new Class[]{WbCastPlatformRootFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = t;
        // This throws if the id is absent or the view has another type; the quoted text names the
        // field in that error.
        t.wbChoice = Utils.findRequiredViewAsType(view, R.id.webcast_choice, "field 'wbChoice'", HorizontalScrollComponent.class);
        t.platformChoice = Utils.findRequiredViewAsType(view, R.id.platform_choice, "field 'platformChoice'", HorizontalScrollComponent.class);
    }

    @Override
    public void unbind() {
        // Route to a hot patch when one is installed
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2418f6cd451636ff559a1d8018705be9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2418f6cd451636ff559a1d8018705be9", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A null target means unbind has already run.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.wbChoice = null;
        t.platformChoice = null;
        // Clearing the target is what makes a repeated unbind fail instead of silently succeeding.
        this.target = null;
    }
}
