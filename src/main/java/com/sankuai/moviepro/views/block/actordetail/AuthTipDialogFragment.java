/*
 * Shows a centred dialog with a gradient background and one button, which opens a link through
 * KnbNavigator and then closes the dialog. newInstance stores the link in the arguments under
 * "auth_url", and onContentViewCreated copies it into authUrl. Layout, gravity, width and
 * animation come from the BaseDialogFragment overrides.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

/**
 * 权限引导弹框
 */
public class AuthTipDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15989114)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15989114)).intValue();
        }
        return R.layout.af2;
    }

    /**
     * Stays null when the fragment has no arguments bundle, and becomes "" when the bundle has no
     * "auth_url" entry.
     */
    public String authUrl;

    @Override
    public void onContentViewCreated(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, 14052340)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, 14052340);
            return;
        }
        super.onContentViewCreated(contentView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            authUrl = bundle.getString("auth_url", "");
        }
        // The background is a top-to-bottom gradient built from two colour resources, with a 15dp
        // value also passed in.
        contentView.setBackground(DrawableUtils.createGradientDrawable(contentView.getContext(),
                GradientDrawable.Orientation.TOP_BOTTOM, DensityUtils.dpToPx(15.0F),
                R.color.vp, R.color.kw));
        // The lambda captures contentView so onAuthClick can open the link with that view's
        // context.
        contentView.findViewById(R.id.bwu).setOnClickListener((v) -> onAuthClick(contentView, v));
    }

    private void onAuthClick(View contentView, View v) {
        if (PatchProxy.isSupport(new Object[]{contentView, v}, this, changeQuickRedirect, 10900149)) {
            PatchProxy.accessDispatch(new Object[]{contentView, v}, this, changeQuickRedirect, 10900149);
            return;
        }
        // The link is opened before dismiss, while the content view's context is still in use.
        KnbNavigator.getInstance().openLink(contentView.getContext(), authUrl);
        dismiss();
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimationRes() {
        // Returns 0 instead of an animation resource id.
        return 0;
    }

    @Override
    public void initViews(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, 15188641)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, 15188641);
            return;
        }
        // The width is the screen width minus 60dp. On a 1080px-wide screen where 60dp is 180px,
        // the dialog is 900px wide.
        contentView.getLayoutParams().width = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(60.0F);
    }

    /**
     * This is the only place that puts "auth_url" into the arguments. A fragment built with the
     * plain constructor ends up with authUrl null.
     */
    public static AuthTipDialogFragment newInstance(String authUrl) {
        if (PatchProxy.isSupport(new Object[]{authUrl}, null, changeQuickRedirect, 2147926)) {
            return (AuthTipDialogFragment) PatchProxy.accessDispatch(new Object[]{authUrl}, null, changeQuickRedirect, 2147926);
        }
        Bundle bundle = new Bundle();
        bundle.putString("auth_url", authUrl);
        AuthTipDialogFragment fragment = new AuthTipDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
