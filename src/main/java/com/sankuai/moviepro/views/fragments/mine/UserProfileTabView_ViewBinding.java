/*
 * Binds the profile tab's layouts, three text buttons, two LeftTvRightTvComponent views, an empty
 * layout and a bottom view onto the UserProfileTabView, and routes clicks on the three buttons to
 * the target's onClick. The clickable views are also kept in this binding's own fields, because
 * unbind nulls the target's fields first and still has to detach their listeners. Clicks pass
 * through ButterKnife's debouncing listener, which ignores further clicks until the main thread
 * re-enables it, so a quick double tap reaches onClick once.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.LeftTvRightTvComponent;

public class UserProfileTabView_ViewBinding<T extends UserProfileTabView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Same view as tvGoAddProfile, held here only so unbind can remove its click listener.
     */
    private View addProfileView;
    private View addExperienceView;
    private View addProductView;

    /**
     * t is final because each anonymous listener captures it to forward clicks.
     */
    public UserProfileTabView_ViewBinding(final T t, View view) {
        this.target = t;
        t.layoutBaseProfile = Utils.findRequiredViewAsType(view, R.id.ll_base_profile_content, "field 'layoutBaseProfile'", LinearLayout.class);
        t.layoutExpericnce = Utils.findRequiredViewAsType(view, R.id.ll_experice_content, "field 'layoutExpericnce'", LinearLayout.class);
        t.layoutProduct = Utils.findRequiredViewAsType(view, R.id.ll_product_content, "field 'layoutProduct'", LinearLayout.class);
        // findRequiredView and then castView: the raw view is kept for the listener and the typed
        // one for the field; the description string names both uses in any error.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_go_add_profile, "field 'tvGoAddProfile' and method 'onClick'");
        t.tvGoAddProfile = Utils.castView(findRequiredView, R.id.tv_go_add_profile, "field 'tvGoAddProfile'", TextView.class);
        this.addProfileView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14268, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14268, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Forwards the clicked view, so the target's single onClick receives which of
                    // the three buttons fired.
                    t.onClick(view);
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_go_add_experience, "field 'tvGoAddExperience' and method 'onClick'");
        t.tvGoAddExperience = Utils.castView(findRequiredView2, R.id.tv_go_add_experience, "field 'tvGoAddExperience'", TextView.class);
        this.addExperienceView = findRequiredView2;
        // Same wiring as the first button, on the experience view.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14269, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14269, new Class[]{View.class}, Void.TYPE);
                } else {
                    t.onClick(view);
                }
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_go_add_product, "field 'tvGoAddProduct' and method 'onClick'");
        t.tvGoAddProduct = Utils.castView(findRequiredView3, R.id.tv_go_add_product, "field 'tvGoAddProduct'", TextView.class);
        this.addProductView = findRequiredView3;
        // Same wiring again, on the product view.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14270, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14270, new Class[]{View.class}, Void.TYPE);
                } else {
                    t.onClick(view);
                }
            }
        });
        t.cptExperience = Utils.findRequiredViewAsType(view, R.id.cpt_experience, "field 'cptExperience'", LeftTvRightTvComponent.class);
        t.cptProduct = Utils.findRequiredViewAsType(view, R.id.cpt_product, "field 'cptProduct'", LeftTvRightTvComponent.class);
        t.layoutEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'layoutEmpty'", LinearLayout.class);
        // Kept as a plain View; no cast is applied.
        t.viewBottom = Utils.findRequiredView(view, R.id.view_defult_bottom, "field 'viewBottom'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14413, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14413, new Class[0], Void.TYPE);
            return;
        }
        UserProfileTabView userProfileTabView = (UserProfileTabView) this.target;
        if (userProfileTabView == null) {
            // A second unbind throws, because target is cleared at the end of the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        userProfileTabView.layoutBaseProfile = null;
        userProfileTabView.layoutExpericnce = null;
        userProfileTabView.layoutProduct = null;
        userProfileTabView.tvGoAddProfile = null;
        userProfileTabView.tvGoAddExperience = null;
        userProfileTabView.tvGoAddProduct = null;
        userProfileTabView.cptExperience = null;
        userProfileTabView.cptProduct = null;
        userProfileTabView.layoutEmpty = null;
        userProfileTabView.viewBottom = null;
        // Each listener is removed before its reference is dropped; the anonymous listeners hold
        // the target through t, so the views stop keeping it reachable.
        this.addProfileView.setOnClickListener(null);
        this.addProfileView = null;
        this.addExperienceView.setOnClickListener(null);
        this.addExperienceView = null;
        this.addProductView.setOnClickListener(null);
        this.addProductView = null;
        this.target = null;
    }
}
