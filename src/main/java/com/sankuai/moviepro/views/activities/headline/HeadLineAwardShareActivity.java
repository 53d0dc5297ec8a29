/*
 * Builds a shareable card of a followed item's achievements and triggers a screenshot share once
 * every image on the card has loaded. onCreate reads the header passed through createIntent and
 * starts a short-link request whose result becomes a QR code. It then caps the list at 15 entries
 * and lays them out with showAwards. The header image and each award icon report to a shared
 * atomic counter, and imageLoadedAction compares that count with awardCount to trigger a delayed
 * screenshot of shareRootLayout. Share status events and activity results are forwarded to the
 * share block, and onDestroy releases the bus registration and the short-link subscription.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HeadLineAwardShareActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every award cell and filler: full width, wrap height, weight 1 and a 5dp left
     * margin. In rows with weightSum 3, three cells therefore split the width evenly.
     */
    public LinearLayout.LayoutParams itemLayoutParams;
    @BindView(R.id.av_)
    public MovieShareBottomBlock movieShareBlock;
    @BindView(R.id.c1q)
    public TextView tvMovieTitle;
    @BindView(R.id.c1p)
    public TextView tvMovieTime;
    @BindView(R.id.c1_)
    public TextView tvMovieBoxoffice;
    @BindView(R.id.aey)
    public RoundImageView ivMovieHeader;
    @BindView(R.id.hn)
    public LinearLayout contentLayout;
    @BindView(R.id.am7)
    public LinearLayout llContentLayout;
    @BindView(R.id.bcm)
    public RelativeLayout shareRootLayout;
    @BindView(R.id.ag3)
    public ImageView ivShareQr;
    @BindView(R.id.bu8)
    public TextView tvAwardShareDesc;
    /**
     * Header read from the launching intent. onCreate finishes the activity if it or its awardList
     * is null, so later methods rely on both being set.
     */
    public HeadLinePolymerize.PolymerizeHeader polymerizeHeader;
    /**
     * Entries actually laid out, at most 15 including the synthetic last entry.
     */
    public List<HeadLinePolymerize.PolymerizeAward> shownAwards;
    /**
     * Size of the list passed to showAwards; the load target in imageLoadedAction is derived from
     * it.
     */
    public int awardCount;
    /**
     * Cap on shown entries, matching the 15 in onCreate. It is also the index bound in
     * createAwardView, where index 14 and above gets a fixed drawable instead of a network icon.
     */
    public int maxAwardCount;
    /**
     * Counts finished loads of the header image and award icons, failures included; showAwards
     * resets it to 0.
     */
    public AtomicInteger loadedImageCount;
    public Action1<Integer> imageLoadedAction;
    /**
     * Short-link request, kept so onDestroy can unsubscribe it.
     */
    private Subscription shortUrlSubscription;

    public HeadLineAwardShareActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a hotfix patch is registered for a method, PatchProxy runs it and the rest of that
        // method's body is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4745837)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4745837);
            return;
        }
        this.awardCount = 0;
        this.maxAwardCount = 15;
        this.loadedImageCount = new AtomicInteger(0);
        // Starts the share once the header image and every award icon have finished loading
        this.imageLoadedAction = new Action1<Integer>() {
            @Override
            public void call(Integer loaded) {
                // && binds tighter than ||. With 15 shown entries only 14 icons load, so the
                // target is 14 icons plus the header, which is 15. With fewer entries every icon
                // loads plus the header; for example, 5 awards fire when the count reaches 6.
                if (HeadLineAwardShareActivity.this.awardCount == HeadLineAwardShareActivity.this.maxAwardCount
                        && HeadLineAwardShareActivity.this.maxAwardCount == loaded.intValue()
                        || HeadLineAwardShareActivity.this.awardCount + 1 == loaded.intValue()) {
                    // Posting on contentLayout runs the capture on the UI thread 500 ms after the
                    // matching load. The block then screenshots the whole shareRootLayout, QR code
                    // included if it has been set by then.
                    HeadLineAwardShareActivity.this.contentLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HeadLineAwardShareActivity.this.movieShareBlock.shareScreenshot(HeadLineAwardShareActivity.this.shareRootLayout);
                        }
                    }, 500);
                }
            }
        };
    }

    public final int getPageStyle() {
        return 1;
    }

    /**
     * The header travels as a Parcelable extra under the same key onCreate reads back, so both
     * strings must stay identical.
     */
    public static Intent createIntent(Context context, HeadLinePolymerize.PolymerizeHeader polymerizeHeader) {
        Object[] objArr = {context, polymerizeHeader};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 694475)) {
            return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 694475);
        }
        Intent intent = new Intent(context, HeadLineAwardShareActivity.class);
        intent.putExtra("polymerizeHeader", polymerizeHeader);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = 0;
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 492861)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 492861);
            return;
        }
        super.onCreate(bundle);
        // The image save reports back as a ShareStatusEvent, which enables the share buttons.
        RxEventBus.getInstance().register(this);
        setContentView(R.layout.p2);
        this.ivMovieHeader.setBackgroundResource(0);
        HeadLinePolymerize.PolymerizeHeader polymerizeHeader = (HeadLinePolymerize.PolymerizeHeader) getIntent().getParcelableExtra("polymerizeHeader");
        this.polymerizeHeader = polymerizeHeader;
        // Without a header or award list there is nothing to render, so the activity closes before
        // any request or layout work starts.
        if (polymerizeHeader == null || polymerizeHeader.awardList == null) {
            finish();
            return;
        }
        // The short-link lookup runs on the io scheduler alongside the layout work below; its
        // result only fills ivShareQr.
        requestShortUrl();
        TitleBarView titleBar = new TitleBarView(this).attachToActionBarDefault(this);
        titleBar.setTitle(this.polymerizeHeader.objDesc + "成就·分享", false, false);
        this.tvAwardShareDesc.setText("·" + this.polymerizeHeader.objDesc + "成就");
        setStatusBarColor(getResources().getColor(R.color.k6));
        this.shownAwards = new ArrayList<>();
        // Long lists show the first 14 awards plus a "more" entry
        if (this.polymerizeHeader.awardList.size() >= 15) {
            // i starts at 0 from its declaration at the top of onCreate, so entries 0 through 13
            // are copied.
            while (i < 14) {
                this.shownAwards.add(this.polymerizeHeader.awardList.get(i));
                i++;
            }
            // The synthetic entry lands at index 14, which createAwardView treats as past the load
            // limit. It therefore shows a fixed drawable and never counts toward loadedImageCount.
            HeadLinePolymerize.PolymerizeAward polymerizeAward = new HeadLinePolymerize.PolymerizeAward();
            polymerizeAward.title = "更多成就";
            polymerizeAward.subTitle = "扫码查看";
            this.shownAwards.add(polymerizeAward);
        } else {
            this.shownAwards.addAll(this.polymerizeHeader.awardList);
        }
        showAwards(this.shownAwards);
    }

    private void showAwards(List<HeadLinePolymerize.PolymerizeAward> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13261357)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13261357);
        } else if (list != null && list.size() != 0) {
            this.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParams = this.itemLayoutParams;
            layoutParams.weight = 1.0f;
            layoutParams.leftMargin = DensityUtils.dp2px(5.0f);
            this.contentLayout.setPadding(0, 0, 0, 0);
            // Set before the header load starts below, because every load callback compares the
            // counter with awardCount.
            this.awardCount = list.size();
            this.loadedImageCount.getAndSet(0);
            this.ivMovieHeader.setPlaceholderResId(R.drawable.i9);
            this.ivMovieHeader.setRadius(4.0f);
            // Requests the header image through the sized-URL helper with 88 by 122 as the size
            // pair.
            this.ivMovieHeader.setImageUrl(ImageQualityUtils.getSizedUrl(this.polymerizeHeader.followeeImg, new int[]{88, 122})).loadImage();
            this.ivMovieHeader.setLoadListener(new BezelImageView.ImageLoadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    HeadLineAwardShareActivity.this.loadedImageCount.addAndGet(1);
                    HeadLineAwardShareActivity.this.imageLoadedAction.call(Integer.valueOf(HeadLineAwardShareActivity.this.loadedImageCount.get()));
                    HeadLineAwardShareActivity.this.movieShareBlock.setAllowShare(true);
                }

                @Override
                public void onFailed() {
                    HeadLineAwardShareActivity.this.loadedImageCount.addAndGet(1);
                    HeadLineAwardShareActivity.this.imageLoadedAction.call(Integer.valueOf(HeadLineAwardShareActivity.this.loadedImageCount.get()));
                    HeadLineAwardShareActivity.this.movieShareBlock.setAllowShare(false);
                }
            });
            TextViewUtils.setText(this.polymerizeHeader.followeeName, this.tvMovieTitle);
            TextViewUtils.setText(this.polymerizeHeader.releaseInfo, this.tvMovieTime);
            TextViewUtils.setText(this.polymerizeHeader.sumBoxOrWish, this.tvMovieBoxoffice);
            // Runs once, just before the first draw, when the title's line count is known. A title
            // that wraps to two or more lines moves llContentLayout to a 207dp top margin.
            // Returning true lets that frame draw.
            this.tvMovieTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    HeadLineAwardShareActivity.this.tvMovieTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (HeadLineAwardShareActivity.this.tvMovieTitle.getLineCount() > 1) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.topMargin = DensityUtils.dp2px(207.0f);
                        HeadLineAwardShareActivity.this.llContentLayout.setLayoutParams(layoutParams);
                    }
                    return true;
                }
            });
            // Up to three entries get 70dp top and bottom padding. For exactly three, the branch
            // for more than two below replaces this with 30dp bottom padding only.
            if (list.size() <= 3) {
                this.contentLayout.setPadding(0, DensityUtils.dp2px(70.0f), 0, DensityUtils.dp2px(70.0f));
            } else {
                this.contentLayout.setPadding(0, 0, 0, 0);
            }
            // One or two entries use large cells with 98dp icons. Three or more use 70dp icons
            // with 12sp titles and 11sp subtitles.
            if (list.size() == 1) {
                View awardView = createLargeAwardView(0, list.get(0), 98);
                awardView.setLayoutParams(this.itemLayoutParams);
                this.contentLayout.addView(awardView);
            } else if (list.size() == 2) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                View firstView = createLargeAwardView(0, list.get(0), 98);
                firstView.setLayoutParams(this.itemLayoutParams);
                linearLayout.addView(firstView);
                View secondView = createLargeAwardView(1, list.get(1), 98);
                secondView.setLayoutParams(this.itemLayoutParams);
                linearLayout.addView(secondView);
                this.contentLayout.addView(linearLayout);
            } else if (list.size() > 2) {
                this.contentLayout.setPadding(0, 0, 0, DensityUtils.dp2px(30.0f));
                // Three awards per row, padded with empty views
                for (int i = 0; i < list.size(); i += 3) {
                    LinearLayout rowLayout = new LinearLayout(this);
                    rowLayout.setWeightSum(3.0f);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowParams.topMargin = DensityUtils.dp2px(40.0f);
                    View firstView = createAwardView(i, list.get(i), 70, 12, 11);
                    firstView.setLayoutParams(this.itemLayoutParams);
                    rowLayout.addView(firstView);
                    int secondIndex = i + 1;
                    if (secondIndex < list.size()) {
                        View secondView = createAwardView(secondIndex, list.get(secondIndex), 70, 12, 11);
                        secondView.setLayoutParams(this.itemLayoutParams);
                        rowLayout.addView(secondView);
                        int thirdIndex = i + 2;
                        if (thirdIndex < list.size()) {
                            View thirdView = createAwardView(thirdIndex, list.get(thirdIndex), 70, 12, 11);
                            thirdView.setLayoutParams(this.itemLayoutParams);
                            rowLayout.addView(thirdView);
                        } else {
                            View thirdFiller = new View(this);
                            thirdFiller.setLayoutParams(this.itemLayoutParams);
                            rowLayout.addView(thirdFiller);
                        }
                    } else {
                        View secondFiller = new View(this);
                        secondFiller.setLayoutParams(this.itemLayoutParams);
                        rowLayout.addView(secondFiller);
                        View thirdFiller = new View(this);
                        thirdFiller.setLayoutParams(this.itemLayoutParams);
                        rowLayout.addView(thirdFiller);
                    }
                    // Each row gets its own params with a 40dp top margin, separate from the
                    // shared cell params.
                    rowLayout.setLayoutParams(rowParams);
                    this.contentLayout.addView(rowLayout);
                }
            }
        }
    }

    /**
     * Builds a cell with a 98dp icon and text sizes of 0, which createAwardView reads as keeping
     * the sizes from the inflated layout.
     */
    private View createLargeAwardView(int index, HeadLinePolymerize.PolymerizeAward polymerizeAward, int iconSize) {
        Object[] objArr = {Integer.valueOf(index), polymerizeAward, 98};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8500771)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8500771);
        }
        return createAwardView(index, polymerizeAward, 98, 0, 0);
    }

    private View createAwardView(int index, HeadLinePolymerize.PolymerizeAward polymerizeAward, int iconSize, int titleSize, int subtitleSize) {
        Object[] objArr = {Integer.valueOf(index), polymerizeAward, Integer.valueOf(iconSize), Integer.valueOf(titleSize), Integer.valueOf(subtitleSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7372503)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7372503);
        }
        // Inflates a new cell with no parent; the caller sets its layout params and adds it to a
        // row or to contentLayout.
        View inflate = View.inflate(this, R.layout.ph, null);
        RoundImageView roundImageView = (RoundImageView) inflate.findViewById(R.id.acm);
        float iconSizeDp = (float) iconSize;
        // The icon is a square whose side is iconSize dp converted to pixels.
        roundImageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(iconSizeDp), DensityUtils.dp2px(iconSizeDp)));
        roundImageView.setPlaceholderResId(R.drawable.i9);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        TextView subtitleView = (TextView) inflate.findViewById(R.id.c6d);
        // Only indices below 14 load a network icon and report to the counter. This keeps the
        // count in step with the target computed in imageLoadedAction.
        if (index < this.maxAwardCount - 1) {
            roundImageView.setLoadListener(new BezelImageView.ImageLoadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    HeadLineAwardShareActivity.this.loadedImageCount.addAndGet(1);
                    HeadLineAwardShareActivity.this.imageLoadedAction.call(Integer.valueOf(HeadLineAwardShareActivity.this.loadedImageCount.get()));
                }

                @Override
                public void onFailed() {
                    HeadLineAwardShareActivity.this.loadedImageCount.addAndGet(1);
                    HeadLineAwardShareActivity.this.imageLoadedAction.call(Integer.valueOf(HeadLineAwardShareActivity.this.loadedImageCount.get()));
                }
            });
            String iconUrl = polymerizeAward.iconUrl;
            // A URL containing the /w.h/ path segment has it replaced with /100.100/ before
            // loading; other URLs are loaded as given.
            if (iconUrl != null && iconUrl.contains("/w.h/")) {
                iconUrl = iconUrl.replace("/w.h/", "/100.100/");
            }
            roundImageView.setImageUrl(iconUrl).loadImage();
        } else {
            roundImageView.setImageResource(R.drawable.ae_);
        }
        // A size of 0 or less keeps the text size from the inflated layout.
        if (titleSize > 0) {
            textView.setTextSize((float) titleSize);
        }
        if (subtitleSize > 0) {
            subtitleView.setTextSize((float) subtitleSize);
        }
        textView.setText(polymerizeAward.title);
        subtitleView.setText(polymerizeAward.subTitle);
        return inflate;
    }

    /**
     * Receives ShareStatusEvent posts from the bus this activity registers with in onCreate and
     * hands each one to the share block.
     */
    public void onEventMainThread(ShareStatusEvent shareEvent) {
        Object[] objArr = {shareEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11180073)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11180073);
        } else {
            this.movieShareBlock.onShareStatus(shareEvent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13128842)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13128842);
            return;
        }
        // The share block receives every result after the base class has handled it.
        super.onActivityResult(requestCode, resultCode, intent);
        this.movieShareBlock.onActivityResult(requestCode, resultCode, intent);
    }

    private void setStatusBarColor(int color) {
        Object[] objArr = {Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13480538)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13480538);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Drawing the system bar background and clearing translucency are both required for
            // setStatusBarColor to take effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            // Dark status bar icons on light backgrounds
            if (isLightColor(color)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private boolean isLightColor(int color) {
        Object[] objArr = {Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7535865)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7535865)).booleanValue();
        }
        // Relative luminance runs from 0 to 1. For example, white gives 1.0 and counts as light,
        // so the status bar gets dark icons, while black gives 0.0 and does not.
        return ColorUtils.calculateLuminance(color) >= 0.5d;
    }

    private void requestShortUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10039850)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10039850);
        } else {
            // onErrorReturn turns a failed lookup into a null bean, so the success action sees
            // null and falls back. The lookup runs on the io scheduler and the QR code is built on
            // the main thread.
            this.shortUrlSubscription = new NewHostUsecaseImpl().getShortUrl(this.polymerizeHeader.shareUrl).onErrorReturn(HeadLineAwardShareActivity::fallbackShortUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ShortUrlBean>() {
                @Override
                public void call(ShortUrlBean shortUrlBean) {
                    // A returned short link gets a 60dp code and the full share URL gets a 70dp
                    // one. An empty short link leaves the QR blank, because showQrCode ignores
                    // empty strings.
                    if (shortUrlBean != null) {
                        HeadLineAwardShareActivity.this.showQrCode(shortUrlBean.data, 60);
                        return;
                    }
                    HeadLineAwardShareActivity.this.showQrCode(HeadLineAwardShareActivity.this.polymerizeHeader.shareUrl, 70);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    // Errors that still reach the subscriber also fall back to the full share URL
                    // at 70dp.
                    HeadLineAwardShareActivity.this.showQrCode(HeadLineAwardShareActivity.this.polymerizeHeader.shareUrl, 70);
                }
            });
        }
    }

    private void showQrCode(String url, int sizeDp) {
        Object[] objArr = {url, Integer.valueOf(sizeDp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3382583)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3382583);
        } else if (!TextUtils.isEmpty(url)) {
            // The decoded drawable is passed to the QR generator together with a width and height
            // of sizeDp converted to pixels.
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.a8k);
            Bitmap qrCode = QrCodeUtils.createQrCode(url, DensityUtils.dp2px((float) sizeDp), DensityUtils.dp2px((float) sizeDp), decodeResource, true);
            // If generation returns null, the view keeps its previous image and background.
            if (qrCode != null) {
                this.ivShareQr.setImageBitmap(qrCode);
                // Puts a solid rounded rectangle with 2dp corners behind the code.
                this.ivShareQr.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.kw), DensityUtils.dp2px(2.0f)));
            }
        }
    }

    /**
     * Maps every lookup error to null; the subscriber treats null as the signal to use the full
     * share URL.
     */
    private static ShortUrlBean fallbackShortUrl(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10795609)) {
            return (ShortUrlBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10795609);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Leaving the bus and cancelling the short-link request stop events and results from
        // reaching this activity after destruction. Both happen before the base class teardown.
        RxEventBus.getInstance().unregister(this);
        if (this.shortUrlSubscription != null) {
            this.shortUrlSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
