/*
 * Shows a dialog pinned to the bottom of the screen that lists streaming platforms as inflated
 * rows inside a scroll view, whose height is clamped between a minimum and a maximum. The
 * constructor stores the activity, then sets up the window, both close handlers and both height
 * bounds. Callers then pass platform data to addPlatformViews, optionally after converting
 * PlatformList records with convertPlatforms. Rows with a tip description get a click handler that
 * opens a popup whose position argument depends on where the row sits. Every method first asks
 * PatchProxy whether a replacement is registered for its id and, if so, hands the call over and
 * skips its own body.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.Platform;
import com.sankuai.moviepro.model.entities.wbmoviedetail.PlatformList;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class NetMovieMultiPlatformDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.sc)
    public LinearLayout containerLayout;
    @BindView(R.id.adb)
    public ImageView ivClose;
    @BindView(R.id.bew)
    public ScrollView scrollview;
    /**
     * Both bounds are in pixels and stay 0 until initView sets them; addPlatformViews reads them
     * to size the scroll view.
     */
    public int minHeight = 0;
    public int maxHeight = 0;
    /**
     * Used as the inflation context for every row and checked before the close icon dismisses the
     * dialog.
     */
    public BaseActivity activity;

    public NetMovieMultiPlatformDialog(BaseActivity context) {
        super(context, R.style.p7);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13875980)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13875980);
            return;
        }
        // Assigned before initView so the close listener and later row inflation have an activity
        // to use.
        activity = context;
        initView();
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7215956)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7215956);
            return;
        }
        setContentView(R.layout.zw);
        // Binding needs the content view already set, otherwise the three required views cannot be
        // found and binding fails.
        ButterKnife.bind(this);
        //整个对话框的大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width spans the configured screen width and the height matches the parent, with the
        // window pinned to the bottom edge.
        params.width = ScreenConfig.screenWidth;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.xl);

        setCanceledOnTouchOutside(true);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the dialog is visible and its activity is neither finishing
                // nor destroyed.
                if (isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                    dismiss();
                }
            }
        });
        // This second close target goes through onCloseClick and dismisses without the activity
        // checks used by the close icon.
        findViewById(R.id.bdf).setOnClickListener(v -> onCloseClick(v));

        getWindow().setBackgroundDrawableResource(R.color.ui);
        //列表区域的最大高度与最小高度
        maxHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(133) + DensityUtils.getStatusBarHeight(getContext());
        minHeight = DensityUtils.dp2px(161);
    }

    private void onCloseClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9048791)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9048791);
            return;
        }
        dismiss();
    }

    /**
     * 添加平台列表项，type 为 1 时使用带提示图标的布局
     */
    public final void addPlatformViews(List<Platform> platforms, String label, int type) {
        Object[] objArr = {platforms, label, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3927647)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3927647);
            return;
        }
        // When CollectionUtils.isEmpty reports the list empty, no rows are added and the scroll
        // view keeps its current size.
        if (CollectionUtils.isEmpty(platforms)) {
            return;
        }
        // This sums only the rows added by this call; rows from earlier calls stay in the
        // container but are not counted toward the clamp.
        int totalHeight = 0;
        if (type == 1) {
            int size = platforms.size();
            for (int i = 0; i < size; i++) {
                Platform platform = platforms.get(i);
                // The row is inflated without a parent, so its root layout attributes are dropped
                // and the container supplies default params on addView.
                final View platformItem = LayoutInflater.from(activity).inflate(R.layout.a2x, null);
                RoundImageView ivPlatformIcon = platformItem.findViewById(R.id.afb);
                TextView tvPlatformName = platformItem.findViewById(R.id.c2y);
                TextView tvUpdateInfo = platformItem.findViewById(R.id.c2x);
                // The name goes into the c2x text view and releaseDesc into c2y; the other layout
                // below fills them the same way.
                TextViewUtils.setText(platform.name, tvUpdateInfo);
                TextViewUtils.setText(platform.releaseDesc, tvPlatformName);
                // Without an image URL, a bundled placeholder is shown; otherwise a URL sized to
                // 42x42 is requested.
                if (TextUtils.isEmpty(platform.image)) {
                    ivPlatformIcon.setImageResource(R.drawable.a0u);
                } else {
                    ivPlatformIcon.setImageUrl(ImageQualityUtil.getSizedUrl(platform.image, new int[]{42, 42})).loadImage();
                }

                // The icon is shown only when pointPeriodUrl is set, but a click handler is
                // attached only when pointPeriodDesc is set, so an icon can be visible and do
                // nothing.
                RoundImageView tipIcon = (RoundImageView) platformItem.findViewById(R.id.b5k);
                if (!TextUtils.isEmpty(platform.pointPeriodUrl)) {
                    tipIcon.setVisibility(View.VISIBLE);
                    tipIcon.setImageUrl(platform.pointPeriodUrl).loadImage();
                } else {
                    tipIcon.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(platform.pointPeriodDesc)) {
                    // The first row uses showTipBelow, the last uses showTipAbove and middle rows
                    // use showTipCenter. With a single row, i == 0 matches first, so that row uses
                    // showTipBelow.
                    if (i == 0) {
                        tipIcon.setOnClickListener(v -> showTipBelow(platformItem, platform, v));
                    } else if (i == size - 1) {
                        tipIcon.setOnClickListener(v -> showTipAbove(platformItem, platform, v));
                    } else {
                        tipIcon.setOnClickListener(v -> showTipCenter(platformItem, platform, v));
                    }
                }

                // measure(0, 0) passes UNSPECIFIED specs, giving the row's natural height before
                // it is attached.
                platformItem.measure(0, 0);
                int measuredHeight = platformItem.getMeasuredHeight();
                totalHeight = totalHeight + measuredHeight;
                containerLayout.addView(platformItem);
            }
        } else {
            // The 15dp top padding is set on the shared container and stays in place for any later
            // call.
            containerLayout.setPadding(0, DensityUtils.dp2px(15F), 0, 0);
            for (int i = 0; i < platforms.size(); i++) {
                Platform platform = platforms.get(i);
                final View platformItem = LayoutInflater.from(activity).inflate(R.layout.zx, null);
                RoundImageView ivPlatformIcon = platformItem.findViewById(R.id.aei);
                TextView tvPlatformName = platformItem.findViewById(R.id.c2y);
                TextView tvUpdateInfo = platformItem.findViewById(R.id.c2x);
                TextView tvPlatformStatis = platformItem.findViewById(R.id.c2v);
                TextView tvUpdateSequence = platformItem.findViewById(R.id.c2w);
                TextViewUtils.setText(platform.name, tvUpdateInfo);
                TextViewUtils.setText(platform.releaseDesc, tvPlatformName);
                TextViewUtils.setOptionalText(platform.updateDesc, tvPlatformStatis);
                TextViewUtils.setOptionalText(platform.updateInfo, tvUpdateSequence);
                if (TextUtils.isEmpty(platform.image)) {
                    ivPlatformIcon.setImageResource(R.drawable.a0u);
                } else {
                    ivPlatformIcon.setImageUrl(ImageQualityUtil.getSizedUrl(platform.image, new int[]{42, 42})).loadImage();
                }
                platformItem.measure(0, 0);
                int measuredHeight = platformItem.getMeasuredHeight();
                totalHeight = totalHeight + measuredHeight;
                containerLayout.addView(platformItem);
            }
        }

        // Example with min 483 and max 2013: rows totalling 400px get 483, 1000px keep the
        // layout's own height because no params are set, and 2200px get 2013.
        if (totalHeight <= minHeight) {
            scrollview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight));
        } else if (totalHeight >= maxHeight) {
            scrollview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));
        }
    }

    private void showTipBelow(View platformItem, Platform platform, View anchor) {
        Object[] objArr = {platformItem, platform, anchor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12524333)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12524333);
            return;
        }
        // This variant passes 1 as the position argument; showTipAbove passes -1 and showTipCenter
        // passes 0, matching the row order chosen in addPlatformViews.
        MovieProUtils.showPopupWithOffset(getContext(), anchor, platformItem, platform.pointPeriodDesc, false, 1, true);
    }

    private void showTipAbove(View platformItem, Platform platform, View anchor) {
        Object[] objArr = {platformItem, platform, anchor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14081352)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14081352);
            return;
        }
        MovieProUtils.showPopupWithOffset(getContext(), anchor, platformItem, platform.pointPeriodDesc, false, -1, true);
    }

    private void showTipCenter(View platformItem, Platform platform, View anchor) {
        Object[] objArr = {platformItem, platform, anchor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7345992)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7345992);
            return;
        }
        MovieProUtils.showPopupWithOffset(getContext(), anchor, platformItem, platform.pointPeriodDesc, false, 0, true);
    }

    public final List<Platform> convertPlatforms(List<PlatformList> infos) {
        Object[] objArr = {infos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11170669)) {
            return (List<Platform>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11170669);
        }
        // Returns a new empty list rather than null, so the result can go straight to
        // addPlatformViews, which then adds nothing.
        if (CollectionUtils.isEmpty(infos)) {
            return new ArrayList<>();
        } else {
            List<Platform> platforms = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                PlatformList info = infos.get(i);
                Platform platform = new Platform();
                // Field names shift here: releaseDesc becomes updateDesc, releaseInfo becomes
                // releaseDesc, and updateInfo is left unset.
                platform.name = info.platformName;
                platform.image = info.platformImage;
                platform.updateDesc = info.releaseDesc;
                platform.releaseDesc = info.releaseInfo;
                platform.pointPeriodUrl = info.pointPeriodUrl;
                platform.pointPeriodDesc = info.pointPeriodDesc;
                platforms.add(platform);
            }
            return platforms;
        }
    }

    @Override
    public void dismiss() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15782589)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15782589);
            return;
        }
        // Any exception thrown by Dialog.dismiss is caught and only printed, so neither close path
        // passes it on to its caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
