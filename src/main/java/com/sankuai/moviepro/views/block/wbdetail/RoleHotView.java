/*
 * Builds a card for one role: an avatar with an optional coloured border, the role name, a title
 * joined to its subtitle, an amount with an arrow, and a card-wide tap that opens a link. The
 * constructor inflates the layout, sets margins and background and creates the binding. bind fills
 * that binding from a SummaryInfo.RoleHot and attaches the click, which opens the role's jumpUrl
 * through KnbNavigator and then logs a click. Each method first defers to PatchProxy when a patch
 * is registered.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.RoleHotBinding;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

public class RoleHotView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoleHotBinding binding;

    public RoleHotView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16715127)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16715127);
        } else {
            initView();
        }
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4875542)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4875542);
            return;
        }
        // Passing this view as the root attaches the layout here and returns this view, which the
        // binding is built on.
        View inflate = View.inflate(getContext(), R.layout.aci, this);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins: 10dp on left and right, none on top and 5dp at the bottom.
        marginLayoutParams.setMargins(DensityUtils.dp2px(10.0f), 0, DensityUtils.dp2px(10.0f), DensityUtils.dp2px(5.0f));
        setLayoutParams(marginLayoutParams);
        this.binding = RoleHotBinding.bind(inflate);
        setBackground(getResources().getDrawable(R.drawable.d8));
    }

    /**
     * roleHot must not be null, since its fields are read with no check. Calling bind again reuses
     * the same child views, and a new click listener replaces the old one.
     */
    public void bind(SummaryInfo.RoleHot roleHot, KnbNavigator knbNavigator, String borderColor) {
        Object[] objArr = {roleHot, knbNavigator, borderColor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7742950)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7742950);
            return;
        }
        // Without an avatar URL, a local placeholder drawable is shown instead; with one, the URL
        // is built at the shared avatar size.
        if (!TextUtils.isEmpty(roleHot.roleAvatar)) {
            this.binding.circleImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(roleHot.roleAvatar, ImageSizeConfig.AVATAR_SIZE)).loadImage();
        } else {
            this.binding.circleImageView.setImageResource(R.drawable.kq);
        }
        // The colour string and a 1.5 width go to the image view; a null or empty colour leaves
        // the border unchanged.
        if (!TextUtils.isEmpty(borderColor)) {
            this.binding.circleImageView.setBorderColor(borderColor, 1.5f);
        }
        this.binding.thirdTextView.setText(roleHot.roleNameDesc);
        // Title and subtitle are joined with no separator, so "Top" and "Role" show as "TopRole".
        this.binding.firstTextView.setText(roleHot.title + roleHot.subTitle);
        // An empty amountDesc leaves the text view's current text.
        if (!TextUtils.isEmpty(roleHot.amountDesc)) {
            this.binding.secondTextView.setText(roleHot.amountDesc);
        }
        // ContextCompat may return null for the drawable, hence the guard. The arrow is added
        // whether or not an amount was set.
        Drawable arrow = ContextCompat.getDrawable(getContext(), R.drawable.aj4);
        if (arrow != null) {
            int iconSize = DensityUtils.dp2px(9.0f);
            arrow.setBounds(0, 0, iconSize, iconSize);
            this.binding.secondTextView.setCompoundDrawables((Drawable) null, (Drawable) null, arrow, (Drawable) null);
        }
        if (!TextUtils.isEmpty(roleHot.jumpUrl)) {
            // The whole card becomes the tap target, but only when jumpUrl is non-empty.
            setOnClickListener(v -> onRoleClick(knbNavigator, roleHot, v));
        }
    }

    private void onRoleClick(KnbNavigator knbNavigator, SummaryInfo.RoleHot roleHot, View view) {
        Object[] objArr = {knbNavigator, roleHot, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3037752)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3037752);
            return;
        }
        knbNavigator.openUrl(getContext(), roleHot.jumpUrl);
        // The click is logged after the URL has been handed to the navigator.
        EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_emkjfgd2_mc");
    }
}
