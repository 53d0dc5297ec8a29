/*
 * Binds eight views of the profile page onto the UserProfilePageFragment's fields by id when the
 * binding is created, and sets them all back to null on unbind. No listeners are attached, so
 * unbind only clears fields and its own target.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.HeaderViewBlock;

public class UserProfilePageFragment_ViewBinding<T extends UserProfilePageFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    /**
     * Each lookup fails at once when its id is missing or the view has another type, so a layout
     * change shows up as soon as the fragment binds rather than at first use.
     */
    public UserProfilePageFragment_ViewBinding(T t, View view) {
        this.target = t;
        t.hcvHeader = Utils.findRequiredViewAsType(view, R.id.hvc_header, "field 'hcvHeader'", HeaderViewBlock.class);
        t.tvIntegrity = Utils.findRequiredViewAsType(view, R.id.tv_profile_integrity_tip, "field 'tvIntegrity'", TextView.class);
        t.layoutRealTab = Utils.findRequiredViewAsType(view, R.id.real_tab, "field 'layoutRealTab'", LinearLayout.class);
        t.layoutTabProfile = Utils.findRequiredViewAsType(view, R.id.tab_profile, "field 'layoutTabProfile'", LinearLayout.class);
        t.layoutTabDemand = Utils.findRequiredViewAsType(view, R.id.tab_demand, "field 'layoutTabDemand'", LinearLayout.class);
        t.profileView = Utils.findRequiredViewAsType(view, R.id.profile_view, "field 'profileView'", UserProfileTabView.class);
        // UserDemandTabView builds and binds its own list in its constructor, so by the time this
        // field is set the tab's list is already in place.
        t.demandView = Utils.findRequiredViewAsType(view, R.id.demand_view, "field 'demandView'", UserDemandTabView.class);
        t.layoutContentRoot = Utils.findRequiredViewAsType(view, R.id.ll_layout_root, "field 'layoutContentRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14227, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14227, new Class[0], Void.TYPE);
            return;
        }
        UserProfilePageFragment userProfilePageFragment = (UserProfilePageFragment) this.target;
        // Unbinding twice throws, because target is cleared at the end of the first call.
        if (userProfilePageFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here on each of these fragment fields is null, so the fragment must not read them
        // after unbind.
        userProfilePageFragment.hcvHeader = null;
        userProfilePageFragment.tvIntegrity = null;
        userProfilePageFragment.layoutRealTab = null;
        userProfilePageFragment.layoutTabProfile = null;
        userProfilePageFragment.layoutTabDemand = null;
        userProfilePageFragment.profileView = null;
        userProfilePageFragment.demandView = null;
        userProfilePageFragment.layoutContentRoot = null;
        this.target = null;
    }
}
