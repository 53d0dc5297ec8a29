/*
 * Looks up rcvDemand by id in the inflated layout and stores it on the UserDemandTabView when
 * binding is created, and clears that field again on unbind.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.moviepro.R;

public class UserDemandTabView_ViewBinding<T extends UserDemandTabView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public UserDemandTabView_ViewBinding(T t, View view) {
        this.target = t;
        // Fails at once if the layout has no R.id.rcv_demand view or that view is not a
        // HeaderFooterRcview.
        t.rcvDemand = Utils.findRequiredViewAsType(view, R.id.rcv_demand, "field 'rcvDemand'", HeaderFooterRcview.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14404, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14404, new Class[0], Void.TYPE);
            return;
        }
        UserDemandTabView userDemandTabView = (UserDemandTabView) this.target;
        if (userDemandTabView == null) {
            // A second unbind finds target already cleared and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        userDemandTabView.rcvDemand = null;
        this.target = null;
    }
}
