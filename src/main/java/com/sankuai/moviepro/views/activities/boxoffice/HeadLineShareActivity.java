/*
 * Shows a share card for one headline item and shares a screenshot of it once its images have
 * loaded. onCreate reads a RecommendShare from the intent and finishes at once if it is missing.
 * applyRecommendShare copies it into movieInfo and the colors and styling, then populateViews
 * fills the card and inserts a HeadlineContentView built from the share templates. A
 * CountDownLatch sized to the expected image count is counted down by a shared listener. At zero,
 * shareDelayed posts a screenshot of llShareRoot to movieShareBlock. Share status events and
 * activity results are forwarded to movieShareBlock.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.headline.HeadlineContentView;
import com.sankuai.moviepro.views.block.headline.HeadlineContentView.ShareBlockImageListener;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.concurrent.CountDownLatch;

import rx.functions.Action1;

public final class HeadLineShareActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from the share data; 1 desaturates the poster and switches the divider drawable.
     */
    public int avatarFade;
    /**
     * Color string from the share data, handed to Color.parseColor, so it must be a form that
     * method accepts such as "#RRGGBB"; when empty the themeColor is used instead.
     */
    public String backgroundColor;
    @BindView(R.id.aib)
    public LinearLayout cardViewLayout;
    /**
     * Null until populateViews runs, so image callbacks arriving earlier are ignored by the
     * listener.
     */
    public CountDownLatch countDownLatch;
    public ViewGroup contentContainer;
    @BindView(R.id.yk)
    public View divederView;
    public int likeType;
    public MovieInfo movieInfo;
    @BindView(R.id.av_)
    public MovieShareBottomBlock movieShareBlock;
    @BindView(R.id.afe)
    public RoundImageView ivPoster;
    @BindView(R.id.afg)
    public ImageView ivQrCode;
    @BindView(R.id.aov)
    public LinearLayout llShareRoot;
    @BindView(R.id.af0)
    public LinearLayout postLayout;
    /**
     * Taken from the "key_recommend_share" intent extra; everything shown on the card derives from
     * it.
     */
    public RecommendShare recommendShare;
    public HeadlineContentView shareBlock;
    public ShareBlockImageListener shareBlockImageListener;
    /**
     * Hex digits without a leading '#'; the '#' is prepended when parsed. likeType 2 selects
     * "5E5E5E", otherwise "eb0029" stays.
     */
    public String themeColor;
    @BindView(R.id.brx)
    public View topView;
    @BindView(R.id.by_)
    public TextView tvEventTime;
    @BindView(R.id.c3z)
    public TextView tvReleaseDate;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.c7v)
    public TextView tvWantCount;

    /**
     * When the patch hook is not taken, this sets the defaults: an empty MovieInfo, the default
     * theme color and the one image listener shared by the poster and the content view.
     */
    public HeadLineShareActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14616210)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14616210);
            return;
        }
        this.movieInfo = new MovieInfo();
        this.themeColor = "eb0029";
        this.shareBlockImageListener = new ShareBlockImageListener() {
            @Override
            public void onImageLoaded() {
                // The null check covers callbacks fired before populateViews has created the
                // latch.
                if (HeadLineShareActivity.this.countDownLatch != null) {
                    HeadLineShareActivity.this.countDownLatch.countDown();
                    // Share once every pending image has loaded
                    if (HeadLineShareActivity.this.countDownLatch.getCount() == 0) {
                        HeadLineShareActivity.this.shareDelayed(150);
                    }
                }
            }
        };
    }

    /**
     * Fixed page type of 1 for this screen.
     */
    public final int getPageType() {
        return 1;
    }

    public final String getCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returns the fixed id string unless the patch hook handles the call.
        return PatchProxy.isSupport(objArr, this, redirect, 9879212) ? (String) PatchProxy.accessDispatch(objArr, this, redirect, 9879212) : "c_hqptb0za";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Unlike most methods here, the normal path sits inside the if and the patch dispatch
        // comes after it.
        if (!PatchProxy.isSupport(objArr, this, redirect, 14751508)) {
            super.onCreate(bundle);
            // The image save reports back as a ShareStatusEvent, which enables the share buttons.
            RxEventBus.getInstance().register(this);
            if (getIntent() != null) {
                this.recommendShare = (RecommendShare) getIntent().getSerializableExtra("key_recommend_share");
            }
            // The status bar helper calls run before setContentView; the window flags further down
            // then make the status bar transparent.
            StatusBarHelper.init();
            StatusBarHelper.apply();
            StatusBarHelper.setLightMode(this, true);
            StatusBarHelper.setNavigation((Action1) null, (Drawable) null, true);
            setContentView(R.layout.pi);
            // On devices with a notch the divider is given a fixed 15dp height.
            if (DensityUtils.hasNotch(this)) {
                this.divederView.getLayoutParams().height = DensityUtils.dp2px(15.0f);
            }
            // 0 is a fully transparent color, so this view's own background disappears.
            findViewById(R.id.bcj).setBackgroundColor(0);
            ShareUtils.bindShareView(2, findViewById(R.id.bcj), "", getResources().getString(R.string.ags));
            Window window = getWindow();
            if (window != null) {
                // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the layout extend under the
                // status bar. setStatusBarColor only takes effect while
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which the next lines arrange.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(0);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // Order matters: applyRecommendShare fills movieInfo and contentContainer must be
            // found before populateViews reads both. Without share data the activity just
            // finishes.
            if (this.recommendShare != null) {
                applyRecommendShare();
                this.contentContainer = (ViewGroup) findViewById(R.id.aog);
                populateViews();
                return;
            }
            finish();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, redirect, 14751508);
    }

    /**
     * Fills the card text from movieInfo and recommendShare, builds the QR code, replaces
     * contentContainer's children with a fresh HeadlineContentView and starts the image count.
     */
    private void populateViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14824871)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14824871);
            return;
        }
        this.tvTitle.setText(this.movieInfo.name);
        this.tvReleaseDate.setText(this.movieInfo.curReleaseInfo);
        // An empty value both clears the text and hides the view. This also decides the view's
        // final visibility after applyRecommendShare's styling.
        if (TextUtils.isEmpty(this.movieInfo.wishNumOrScoreInfo)) {
            this.tvWantCount.setText("");
            this.tvWantCount.setVisibility(View.GONE);
        } else {
            this.tvWantCount.setVisibility(View.VISIBLE);
            this.tvWantCount.setText(this.movieInfo.wishNumOrScoreInfo);
        }
        this.tvEventTime.setText(this.recommendShare.feedTime);
        // The QR bitmap is 56dp square; if creation returns null, ivQrCode keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(this.movieInfo.shortQrcodeUrl)) {
            Bitmap qrBitmap = QrCodeUtils.createQrCode(this.movieInfo.shortQrcodeUrl, DensityUtils.dp2px(56.0f), DensityUtils.dp2px(56.0f), null, true);
            if (qrBitmap != null) {
                this.ivQrCode.setImageBitmap(qrBitmap);
            }
        }
        this.contentContainer.setVisibility(View.VISIBLE);
        // Removing old children first keeps a repeated call from stacking a second content view.
        this.contentContainer.removeAllViews();
        this.shareBlock = new HeadlineContentView(this);
        int i = 0;
        if (this.recommendShare.shareTemplate != null) {
            int count = 0;
            // Counts the images the templates will load: textType 3 or 7 counts one, and textType
            // 4 counts one per comma-separated item when it holds a comma. For types [3, 4
            // "a,b,c", 7, 4 "x"] that is 1+3+1+0 = 5, and a non-empty imageUrl then makes the
            // latch 6.
            for (int index = 0; index < this.recommendShare.shareTemplate.size(); index++) {
                FeedTemplate feedTemplate = this.recommendShare.shareTemplate.get(index);
                if (feedTemplate.textType == 3 || feedTemplate.textType == 7) {
                    count++;
                } else if (feedTemplate.textType == 4 && feedTemplate.content != null && feedTemplate.content.contains(",")) {
                    count += feedTemplate.content.split(",").length;
                }
            }
            i = count;
        }
        // One count per template image plus one for the poster when it has an image URL
        this.countDownLatch = new CountDownLatch(TextUtils.isEmpty(this.movieInfo.imageUrl) ? i : i + 1);
        // With nothing to wait for, the share is scheduled immediately rather than by a callback.
        if (this.countDownLatch.getCount() == 0) {
            shareDelayed(150);
        }
        this.ivPoster.setPlaceholderResId(R.drawable.i5).setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // A successful poster load counts as the one image added to the latch for a
                // non-empty imageUrl.
                if (HeadLineShareActivity.this.shareBlockImageListener != null) {
                    HeadLineShareActivity.this.shareBlockImageListener.onImageLoaded();
                }
            }
        });
        if (!TextUtils.isEmpty(this.movieInfo.imageUrl)) {
            // The quality URL is sized from the poster view's measured width and height at this
            // moment.
            this.ivPoster.setImageUrl(ImageQualityUtils.getQualityUrl(this.movieInfo.imageUrl, new int[]{this.ivPoster.getMeasuredWidth(), this.ivPoster.getMeasuredHeight()})).loadImage();
        }
        // The content view gets the same listener as the poster, so its image loads count down the
        // same latch.
        this.shareBlock.setShareBlockImageListener(this.shareBlockImageListener);
        this.shareBlock.bindTemplates(this.recommendShare.shareTemplate, this.movieInfo.imageUrl);
        this.contentContainer.addView(this.shareBlock);
    }

    /**
     * Posts the screenshot share on shareBlock's handler, so it runs on the main thread after i +
     * 100 ms; the calls here pass 150, which gives 250 ms.
     */
    private void shareDelayed(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3516997)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3516997);
        } else {
            this.shareBlock.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HeadLineShareActivity.this.movieShareBlock.shareScreenshot(HeadLineShareActivity.this.llShareRoot);
                }
            }, ((long) i) + 100);
        }
    }

    /**
     * Receives ShareStatusEvent from RxEventBus on the main thread and forwards it to
     * movieShareBlock.
     */
    public final void onEventMainThread(ShareStatusEvent shareEvent) {
        Object[] objArr = {shareEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6845458)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 6845458);
        } else {
            this.movieShareBlock.onShareStatus(shareEvent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14643590)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14643590);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        this.movieShareBlock.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Maps recommendShare onto movieInfo and the card's look; it must run after setContentView
     * because it changes layout params and backgrounds of bound views.
     */
    private void applyRecommendShare() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10352658)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10352658);
            return;
        }
        this.movieInfo = new MovieInfo();
        MovieInfo info = this.movieInfo;
        info.imageUrl = this.recommendShare.imageUrl;
        info.name = this.recommendShare.name;
        info.shortQrcodeUrl = this.recommendShare.shortQrcodeUrl;
        info.curReleaseInfo = this.recommendShare.showTime;
        this.backgroundColor = this.recommendShare.backgroundColor;
        this.avatarFade = this.recommendShare.avatarFade;
        this.likeType = this.recommendShare.likeType;
        this.movieInfo.wishNumOrScoreInfo = this.recommendShare.extraIndexDesc;
        // For either of the two listed publisher types the poster is made square (height = width),
        // the title allows two lines, the tag replaces showTime, want count is hidden and a border
        // and background are applied; all other publishers get a 5-radius rounded poster.
        if ("官方".equals(this.recommendShare.publisherType) || "媒体".equals(this.recommendShare.publisherType)) {
            RoundImageView roundImageView = this.ivPoster;
            roundImageView.getLayoutParams().height = this.ivPoster.getLayoutParams().width;
            this.tvTitle.setMaxLines(2);
            this.movieInfo.curReleaseInfo = this.recommendShare.tag;
            this.tvWantCount.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) this.tvReleaseDate.getLayoutParams()).topMargin = DensityUtils.dp2px(5.0f);
            this.ivPoster.setBorderResInt(R.color.kw, 0);
            this.postLayout.setBackgroundResource(R.drawable.aka);
        } else {
            this.ivPoster.setRadius(5.0f);
        }
        if (this.avatarFade == 1) {
            // A ColorMatrix with saturation 0.3 keeps 30% of the poster's color; drawing through a
            // hardware layer with this paint applies it to the whole view.
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.3f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            this.ivPoster.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            this.divederView.setBackground(getDrawable(R.drawable.ac7));
        } else {
            this.divederView.setBackground(getDrawable(R.drawable.ac6));
        }
        // This default is applied only when backgroundColor is empty, to both topView and
        // cardViewLayout.
        this.themeColor = this.likeType == 2 ? "5E5E5E" : "eb0029";
        if (TextUtils.isEmpty(this.backgroundColor)) {
            this.topView.setBackgroundColor(Color.parseColor("#" + this.themeColor));
            this.cardViewLayout.setBackgroundColor(Color.parseColor("#" + this.themeColor));
            return;
        }
        this.topView.setBackgroundColor(Color.parseColor(this.backgroundColor));
        this.cardViewLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate so the bus no longer delivers events to a destroyed
        // activity.
        RxEventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
