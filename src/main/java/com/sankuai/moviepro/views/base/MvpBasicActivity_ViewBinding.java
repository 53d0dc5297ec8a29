/*
 * Binds the four annotated views of MvpBasicActivity from its root view, then clears them. The
 * constructor keeps the activity in target and assigns progressBar, nestedScrollView,
 * contentLayout and statusLayout by id. unbind nulls those same fields and target, and it may run
 * only once.
 */
package com.sankuai.moviepro.views.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MvpBasicActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MvpBasicActivity target;

    public MvpBasicActivity_ViewBinding(MvpBasicActivity mvpBasicActivity, View view) {
        Object[] objArr = {mvpBasicActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12963843)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12963843);
            return;
        }
        // Each required lookup throws if the id is missing or the view has the wrong class, and
        // the quoted field name appears in that error.
        this.target = mvpBasicActivity;
        mvpBasicActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.b6p, "field 'progressBar'", ProgressBar.class);
        mvpBasicActivity.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.axz, "field 'nestedScrollView'", NestedScrollView.class);
        mvpBasicActivity.contentLayout = Utils.findRequiredViewAsType(view, R.id.hn, "field 'contentLayout'", LinearLayout.class);
        // Uses the untyped lookup because statusLayout is declared as a plain View, so no cast
        // check is made.
        mvpBasicActivity.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6091469)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6091469);
            return;
        }
        MvpBasicActivity mvpBasicActivity = this.target;
        // After the first unbind, target is null, so any further call reaches the
        // IllegalStateException below.
        if (mvpBasicActivity != null) {
            this.target = null;
            mvpBasicActivity.progressBar = null;
            mvpBasicActivity.nestedScrollView = null;
            mvpBasicActivity.contentLayout = null;
            mvpBasicActivity.statusLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
