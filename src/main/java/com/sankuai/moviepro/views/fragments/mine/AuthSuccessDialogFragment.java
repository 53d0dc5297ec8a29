/*
 * Shows a centered card built from a MineCenterInfo.InvitedInfo. newInstance packs the info into
 * the fragment arguments, and once the content view exists onContentViewCreated reads it back,
 * fills the title, description, name, roles, avatar and auth badge, and wires three click targets.
 * Two buttons each open a link taken from that info through KnbRouter and then dismiss the dialog,
 * while the third target only dismisses it. Each patchable method first asks PatchProxy whether it
 * supports the method's id; if so, the call is forwarded through accessDispatch and the method's
 * own body is skipped.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.modules.knb.KnbRouter;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;
import com.sankuai.moviepro.views.block.actorauth.ActorAuthedBlock;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class AuthSuccessDialogFragment extends BaseDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The argument key "invitedInfo" must match the key read in onContentViewCreated. A null info
     * is stored as it is and later fails the instanceof check there, so nothing gets bound.
     */
    public static AuthSuccessDialogFragment newInstance(MineCenterInfo.InvitedInfo invitedInfo) {
        Object[] objArr = {invitedInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2394424)) {
            return (AuthSuccessDialogFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2394424);
        } else {
            AuthSuccessDialogFragment authSuccessDialogFragment = new AuthSuccessDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("invitedInfo", invitedInfo);
            authSuccessDialogFragment.setArguments(bundle);
            return authSuccessDialogFragment;
        }
    }

    @Override
    public int getLayoutRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15884194)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15884194)).intValue();
        }
        return R.layout.af1;
    }

    @Override
    public void initViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7287118)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7287118);
        } else {
            // The width is the screen width less 60dp converted to pixels, which leaves a margin
            // on the sides. For example, on a 1080px screen where 60dp is 180px, the dialog is
            // 900px wide.
            view.getLayoutParams().width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60.0f);
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8248704)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8248704);
            return;
        }
        super.onContentViewCreated(view);
        // Gives this view a top-to-bottom gradient between two color resources. It runs before the
        // arguments are checked, so the background is set even when no info is present.
        view.findViewById(R.id.che).setBackground(DrawableUtils.createGradientDrawable(view.getContext(), GradientDrawable.Orientation.TOP_BOTTOM, ScreenUtils.dp2px(15.0f), R.color.js, R.color.vl));
        Bundle arguments = getArguments();
        // If the arguments are missing or hold a value of another type, the texts stay as laid out
        // and no click listener is attached, not even to the close target.
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable("invitedInfo");
            if (parcelable instanceof MineCenterInfo.InvitedInfo) {
                MineCenterInfo.InvitedInfo invitedInfo = (MineCenterInfo.InvitedInfo) parcelable;
                HeadLineUtils.setHtmlTextOrHide(invitedInfo.congratulation, (TextView) view.findViewById(R.id.tv_title));
                HeadLineUtils.setHtmlTextOrHide(invitedInfo.congratulationDesc, (TextView) view.findViewById(R.id.c5x));
                HeadLineUtils.setHtmlTextOrHide(invitedInfo.celebrityName, (TextView) view.findViewById(R.id.e4));
                HeadLineUtils.setTextOrGone(invitedInfo.roleList, (TextView) view.findViewById(R.id.cgu));
                RoundImageView roundImageView = (RoundImageView) view.findViewById(R.id.cc);
                // With no avatar URL, the local placeholder image is shown with a zero border
                // width. Otherwise the border width is 0.5 and the image is loaded from a URL
                // built for a 36 by 50 size.
                if (TextUtils.isEmpty(invitedInfo.avatar)) {
                    roundImageView.setBorderRes(R.color.fw, 0.0f);
                    roundImageView.setImageResource(R.drawable.kp);
                } else {
                    roundImageView.setBorderRes(R.color.fw, 0.5f);
                    roundImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(invitedInfo.avatar, 36, 50)).loadImage();
                }
                ((ActorAuthedBlock) view.findViewById(R.id.clz)).setAuthInfo(ImageUrlBuilder.buildDefaultImageUrl(invitedInfo.authIconV3, 14, 14), invitedInfo.authTextV3);
                BottomCommonButton bottomCommonButton = (BottomCommonButton) view.findViewById(R.id.l3);
                BottomCommonButton bottomCommonButton2 = (BottomCommonButton) view.findViewById(R.id.ci_);
                // The first button opens checkUrl and the second opens editUrl. Both URLs are read
                // from the invitedInfo captured here when the button is clicked.
                bottomCommonButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AuthSuccessDialogFragment.this.openCheckUrl(invitedInfo, view);
                    }
                });
                bottomCommonButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AuthSuccessDialogFragment.this.openEditUrl(invitedInfo, view);
                    }
                });
                // Only this target closes the dialog without opening a link.
                view.findViewById(R.id.adb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AuthSuccessDialogFragment.this.onCloseClick(view);
                    }
                });
            }
        }
    }

    private void onCloseClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3868470)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3868470);
        } else {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    private void openCheckUrl(MineCenterInfo.InvitedInfo invitedInfo, View view) {
        Object[] objArr = {invitedInfo, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1102326)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1102326);
        } else {
            // The link is opened with the clicked view's context before the dialog is dismissed.
            KnbRouter.getInstance().openLink(view.getContext(), invitedInfo.checkUrl);
            dismissAllowingStateLoss();
        }
    }

    private void openEditUrl(MineCenterInfo.InvitedInfo invitedInfo, View view) {
        Object[] objArr = {invitedInfo, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6994997)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6994997);
        } else {
            KnbRouter.getInstance().openLink(view.getContext(), invitedInfo.editUrl);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getAnimationRes() {
        // These overrides have no patch check and return fixed values: no animation resource, the
        // gravity value 17, and false for full width alongside the explicit width set in
        // initViews.
        return 0;
    }

    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
