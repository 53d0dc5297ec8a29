/*
 * Binds a ReleaseCalendarActivity's share icon, home icon and title text to views found under the
 * root view, and clears them again on unbind. Each lookup is required, so a layout lacking any of
 * the three ids makes construction throw, with the quoted field name in the message. unbind may
 * run once per binding: it clears the held activity and the three fields, and a second call throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ReleaseCalendarActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReleaseCalendarActivity boundActivity;

    public ReleaseCalendarActivity_ViewBinding(ReleaseCalendarActivity releaseCalendarActivity, View view) {
        Object[] objArr = {releaseCalendarActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6277305)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6277305);
            return;
        }
        this.boundActivity = releaseCalendarActivity;
        releaseCalendarActivity.shareAction = Utils.findRequiredViewAsType(view, R.id.bgn, "field 'shareAction'", ImageView.class);
        releaseCalendarActivity.home = Utils.findRequiredViewAsType(view, R.id.a8x, "field 'home'", ImageView.class);
        // Butter Knife checks the cast to TextView, so a view of another type under this id makes
        // the binding fail.
        releaseCalendarActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3471320)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3471320);
            return;
        }
        ReleaseCalendarActivity releaseCalendarActivity = this.boundActivity;
        // A null here means unbind already ran, or that a patch skipped the constructor body, so
        // the method falls through to the throw.
        if (releaseCalendarActivity != null) {
            this.boundActivity = null;
            releaseCalendarActivity.shareAction = null;
            releaseCalendarActivity.home = null;
            releaseCalendarActivity.title = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
