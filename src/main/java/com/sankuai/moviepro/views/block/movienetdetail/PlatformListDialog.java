/*
 * Bottom-sheet dialog that lists release platforms, with one inflated row for each Platform. The
 * constructor inflates the layout and sets up the window. A caller converts PlatformList entries
 * with convertPlatforms and passes the result to fillPlatforms. fillPlatforms appends rows, sums
 * their measured heights and sizes the scroll area using collapsedHeight and maxHeight, both
 * computed in setupWindow. Product type 1 rows have an optional point image whose tap opens a tip
 * popup placed by the row's position; other types show update time and episode text instead. The
 * header image and the close view both dismiss the dialog.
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

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.Platform;
import com.sankuai.moviepro.model.entities.wbmoviedetail.PlatformList;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class PlatformListDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three view fields are looked up by initViews and stay null until setContentView has run
     * in setupWindow.
     */
    public LinearLayout platformContainer;
    public MovieProBaseActivity hostActivity;
    public ImageView headerImage;
    public ScrollView scrollView;
    /**
     * Both heights are in pixels and stay 0 until setupWindow sets them. fillPlatforms compares
     * the summed row height against them.
     */
    public int collapsedHeight = 0;
    public int maxHeight = 0;

    public PlatformListDialog(MovieProBaseActivity context) {
        super(context, R.style.p7);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13875980)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13875980);
            return;
        }
        // Stored before setupWindow, because the header click handler checks this activity's state
        // and fillPlatforms inflates rows from it.
        hostActivity = context;

        setupWindow();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15782589)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15782589);
            return;
        }
        // When a replacement for this method is registered on changeQuickRedirect, the dispatch
        // above runs it instead; the other methods here use the same guard.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8462867)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8462867);
            return;
        }
        // This must run after setContentView, or findViewById finds nothing and these fields stay
        // null.
        platformContainer = (LinearLayout) findViewById(R.id.sc);
        headerImage = (ImageView) findViewById(R.id.adb);
        scrollView = (ScrollView) findViewById(R.id.bew);
    }

    public List<Platform> convertPlatforms(List<PlatformList> platformList) {
        if (PatchProxy.isSupport(new Object[]{platformList}, this, changeQuickRedirect, 11170669)) {
            return (List<Platform>) PatchProxy.accessDispatch(new Object[]{platformList}, this, changeQuickRedirect, 11170669);
        }

        // A null or empty input gives a new empty list, never null, so callers can pass the result
        // straight to fillPlatforms, which then returns early.
        if (!ListUtils.isEmpty(platformList)) {
            List<Platform> resultList = new ArrayList<>();
            for (int i = 0; i < platformList.size(); i++) {
                PlatformList platform = platformList.get(i);
                Platform resultPlatform = new Platform();
                resultPlatform.name = platform.platformName;
                resultPlatform.image = platform.platformImage;
                // The fields cross over: the source releaseDesc becomes updateDesc, and
                // releaseInfo becomes releaseDesc. This matches what fillPlatforms shows in the
                // release and time text views.
                resultPlatform.updateDesc = platform.releaseDesc;
                resultPlatform.releaseDesc = platform.releaseInfo;
                resultPlatform.pointPeriodUrl = platform.pointPeriodUrl;
                resultPlatform.pointPeriodDesc = platform.pointPeriodDesc;

                resultList.add(resultPlatform);
            }
            return resultList;
        } else {
            return new ArrayList<>();
        }
    }

    public final void setupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7215956)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7215956);
            return;
        }
        // The layout is inflated first so that initViews and the listeners below can find their
        // views.
        setContentView(R.layout.zw);
        initViews();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window spans the full configured screen width and is pinned to the bottom. A tap
        // outside the dialog cancels it.
        params.width = AppConfig.screenWidth;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.xl);
        this.setCanceledOnTouchOutside(true);
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only dismissed while it is showing and the host activity is still
                // alive.
                if (PlatformListDialog.this.isShowing() && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                    PlatformListDialog.this.dismiss();
                }
            }
        });
        findViewById(R.id.bdf).setOnClickListener(this::onCloseClick);
        getWindow().setBackgroundDrawableResource(R.color.ui);
        // Example: with a 2000px screen, 3x density (133dp = 399px) and a 72px status bar,
        // maxHeight = 2000 - 399 + 72 = 1673px. At the same density, collapsedHeight = 161dp =
        // 483px.
        maxHeight = DensityUtils.getScreenHeight() - DensityUtils.dpToPx(133) + DensityUtils.getStatusBarHeight(getContext());
        collapsedHeight = DensityUtils.dpToPx(161);
    }

    public void fillPlatforms(List<Platform> platformList, String updateInfo, int productType) {
        if (PatchProxy.isSupport(new Object[]{platformList, updateInfo, new Integer(productType)}, this, changeQuickRedirect, 3927647)) {
            PatchProxy.accessDispatch(new Object[]{platformList, updateInfo, new Integer(productType)}, this, changeQuickRedirect, 3927647);
            return;
        }
        // An empty list returns at once; the container and the scroll size are left as they were.
        if (ListUtils.isEmpty(platformList)) {
            return;
        }
        int viewHeight = 0;
        // Rows are appended, and the container is not cleared here, so a second call adds more
        // rows after the first set.
        if (productType == 1) {
            int len = platformList.size();
            for (int i = 0; i < len; i++) {
                Platform platform = platformList.get(i);
                // Passing a null parent means the item has no layout params from a parent when it
                // is measured below.
                View item = LayoutInflater.from(hostActivity).inflate(R.layout.a2x, null);
                RoundImageView imageView = item.findViewById(R.id.afb);
                TextView releaseTextView = item.findViewById(R.id.c2y);
                TextView platformName = item.findViewById(R.id.c2x);
                HeadLineUtils.setHtmlTextOrHide(platform.name, platformName);
                HeadLineUtils.setHtmlTextOrHide(platform.releaseDesc, releaseTextView);
                if (TextUtils.isEmpty(platform.image)) {
                    imageView.setImageResource(R.drawable.a0u);
                } else {
                    imageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(platform.image, 42, 42)).loadImage();
                }
                RoundImageView pointImageview = item.findViewById(R.id.b5k);
                // The point image is shown only when it has a URL. Its tip click is wired
                // separately, only when pointPeriodDesc is non-empty.
                if (!TextUtils.isEmpty(platform.pointPeriodUrl)) {
                    pointImageview.setVisibility(View.VISIBLE);
                    pointImageview.setImageUrl(platform.pointPeriodUrl).loadImage();
                } else {
                    pointImageview.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(platform.pointPeriodDesc)) {
                    // The first row's tip uses the "up" variant and the last row's uses "down";
                    // rows in between use "center". For a single row, i == 0 is checked first, so
                    // it gets "up".
                    if (i == 0) {
                        pointImageview.setOnClickListener(v -> showTipGravityUp(item, platform, v));
                    } else if (i == len - 1) {
                        pointImageview.setOnClickListener(v -> showTipGravityDown(item, platform, v));
                    } else {
                        pointImageview.setOnClickListener(v -> showTipGravityCenter(item, platform, v));
                    }
                }
                // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each row reports its
                // natural height. The row heights are added up to size the scroll view.
                item.measure(0, 0);
                viewHeight += item.getMeasuredHeight();
                platformContainer.addView(item);
            }
        } else {
            // Only the non-1 product types get this 15dp top padding.
            platformContainer.setPadding(0, DensityUtils.dpToPx(15), 0, 0);
            for (int i = 0; i < platformList.size(); i++) {
                Platform platform = platformList.get(i);
                View item = LayoutInflater.from(hostActivity).inflate(R.layout.zx, null);
                RoundImageView imageView = item.findViewById(R.id.aei);
                TextView releaseTextView = item.findViewById(R.id.c2y);
                TextView platformName = item.findViewById(R.id.c2x);
                TextView platformTime = item.findViewById(R.id.c2v);
                TextView platformEpisode = item.findViewById(R.id.c2w);
                HeadLineUtils.setHtmlTextOrHide(platform.name, platformName);
                HeadLineUtils.setHtmlTextOrHide(platform.releaseDesc, releaseTextView);
                // Time and episode text views are hidden when their text is empty, instead of
                // showing blank lines.
                HeadLineUtils.setTextOrGone(platform.updateDesc, platformTime);
                HeadLineUtils.setTextOrGone(platform.updateInfo, platformEpisode);
                if (TextUtils.isEmpty(platform.image)) {
                    imageView.setImageResource(R.drawable.a0u);
                } else {
                    imageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(platform.image, 42, 42)).loadImage();
                }
                item.measure(0, 0);
                viewHeight += item.getMeasuredHeight();
                platformContainer.addView(item);
            }
        }
        // 收缩时高度161 不足不需要滚动
        if (viewHeight <= collapsedHeight) {
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, collapsedHeight));
        }
        // 展开时高度 等于最大值 可以滚动
        else if (viewHeight >= maxHeight) {
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));
        }
    }

    private void onCloseClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9048791)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9048791);
            return;
        }
        dismiss();
    }

    private void showTipGravityUp(View locationView, Platform platform, View anchor) {
        if (PatchProxy.isSupport(new Object[]{locationView, platform, anchor}, this, changeQuickRedirect, 12524333)) {
            PatchProxy.accessDispatch(new Object[]{locationView, platform, anchor}, this, changeQuickRedirect, 12524333);
            return;
        }
        // The three tip helpers differ only in the sixth argument: 1 here, -1 for the down variant
        // and 0 for center. The row view is the location reference and the tapped point image is
        // the anchor.
        MovieProUtils.showPopupWithOffset(getContext(), anchor, locationView, platform.pointPeriodDesc, false, 1, true);
    }

    private void showTipGravityDown(View locationView, Platform platform, View anchor) {
        if (PatchProxy.isSupport(new Object[]{locationView, platform, anchor}, this, changeQuickRedirect, 14081352)) {
            PatchProxy.accessDispatch(new Object[]{locationView, platform, anchor}, this, changeQuickRedirect, 14081352);
            return;
        }
        MovieProUtils.showPopupWithOffset(getContext(), anchor, locationView, platform.pointPeriodDesc, false, -1, true);
    }

    private void showTipGravityCenter(View locationView, Platform platform, View anchor) {
        if (PatchProxy.isSupport(new Object[]{locationView, platform, anchor}, this, changeQuickRedirect, 7345992)) {
            PatchProxy.accessDispatch(new Object[]{locationView, platform, anchor}, this, changeQuickRedirect, 7345992);
            return;
        }
        MovieProUtils.showPopupWithOffset(getContext(), anchor, locationView, platform.pointPeriodDesc, false, 0, true);
    }
}
