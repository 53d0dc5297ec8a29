/*
 * Binds four views of MainActivity's layout to the activity's fields and clears them again on
 * unbind. Both methods first ask the Robust PatchProxy whether a hot patch exists for that
 * method's id; if one does, the patch runs instead and the method returns without doing its own
 * work.
 */
package com.sankuai.moviepro.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.FragmentTabHost;
import com.sankuai.moviepro.views.customviews.common.MovieNetworkErrorView;

public class MainActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        Object[] args = {mainActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is installed for this id, none of the lookups below run and target stays
        // null.
        if (PatchProxy.isSupport(args, this, redirect, 2459815)) {
            PatchProxy.accessDispatch(args, this, redirect, 2459815);
            return;
        }
        this.target = mainActivity;
        // findRequiredViewAsType fails if the id is absent from the view tree or the view isn't of
        // the given class; the quoted name appears only in that failure message and here differs
        // from the assigned field, for example 'mLlGuidePop' for guideImage.
        mainActivity.tabHost = Utils.findRequiredViewAsType(view, android.R.id.tabhost, "field 'fragmentTabHost'", FragmentTabHost.class);
        mainActivity.guideImage = Utils.findRequiredViewAsType(view, R.id.a7_, "field 'mLlGuidePop'", ImageView.class);
        mainActivity.networkErrorView = Utils.findRequiredViewAsType(view, R.id.av1, "field 'movieNetworkErrorView'", MovieNetworkErrorView.class);
        mainActivity.tabWidget = Utils.findRequiredViewAsType(view, android.R.id.tabs, "field 'tabWidget'", TabWidget.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8899107)) {
            PatchProxy.accessDispatch(args, this, redirect, 8899107);
            return;
        }
        MainActivity mainActivity = this.target;
        // The null target marks bindings already cleared, so a second unbind call reaches the
        // throw below.
        if (mainActivity != null) {
            this.target = null;
            mainActivity.tabHost = null;
            mainActivity.guideImage = null;
            mainActivity.networkErrorView = null;
            mainActivity.tabWidget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
