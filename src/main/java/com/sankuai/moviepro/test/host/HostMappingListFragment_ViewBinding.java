/*
 * Binds the single LinearLayout field urlLayout of a HostMappingListFragment by id from a root
 * view and nulls it on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.sankuai.moviepro.test.host;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HostMappingListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HostMappingListFragment target;

    public HostMappingListFragment_ViewBinding(HostMappingListFragment hostMappingListFragment, View view) {
        Object[] objArr = {hostMappingListFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, the body is skipped and target stays null, so a later
        // unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9758288)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9758288);
            return;
        }
        this.target = hostMappingListFragment;
        // Required lookup: throws if the id is absent from the root view or the view there is not
        // a LinearLayout.
        hostMappingListFragment.urlLayout = Utils.findRequiredViewAsType(view, R.id.c__, "field 'urlLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1354580)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1354580);
            return;
        }
        HostMappingListFragment hostMappingListFragment = this.target;
        if (hostMappingListFragment != null) {
            this.target = null;
            hostMappingListFragment.urlLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
