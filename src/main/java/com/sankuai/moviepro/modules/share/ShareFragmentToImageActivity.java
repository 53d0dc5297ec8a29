/*
 * Hosts a share preview page that either embeds a content fragment chosen by the integer
 * "share_fragment_type" extra or, when no fragment applies and a cached image path is given, shows
 * that image directly. initData reads the type, parses the JSON payload for types 17, 18 and 24
 * into the jump button block, and reads the cache path. initListeners hides the preview, shows the
 * loading animation and then calls addShareFragment. showShareBitmap decodes an image from a
 * content URI or file path, crops and wraps it for types 0 and 10000, records its path on
 * bottomBlock and swaps the loading view for the preview. pendingType is the shared state that
 * every branching method reads.
 */
package com.sankuai.moviepro.modules.share;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.modules.knb.page.share.BAMovieBoxShareFragment;
import com.sankuai.moviepro.modules.knb.page.share.BoxMapShareFragnment;
import com.sankuai.moviepro.modules.knb.page.share.FilingsBoxOfficeShareFragment;
import com.sankuai.moviepro.modules.knb.page.share.FilingsMovieNumberShareFragment;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.mvp.views.movieboard.BoardSumShareFragment;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.wb.WbShareDialogFragment;
import com.sankuai.moviepro.views.block.share.BtnShareBottomBlock;
import com.sankuai.moviepro.views.fragments.actordetail.share.ActorHonorMomentShareFragment;
import com.sankuai.moviepro.views.fragments.headline.HeadlineShareFragment;
import com.sankuai.moviepro.views.fragments.movie.MovieChampionShareFragment;
import com.sankuai.moviepro.views.fragments.movie.MovieGrandSlamShareFragment;
import com.sankuai.moviepro.views.fragments.moviedetailachievement.share.WBHonorMomentShareFragment;
import com.sankuai.moviepro.views.fragments.moviedetailshare.MovieDetailShareFragment;
import com.sankuai.moviepro.views.fragments.moviedetailshare.MovieSeriesShareFragment;
import com.sankuai.moviepro.views.fragments.moviedetailshare.WbDetailShareFragment;
import com.sankuai.moviepro.views.fragments.moviedetailshare.WebMovieDetailShareFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.GlobalShareFragment;

import java.lang.reflect.Type;

public class ShareFragmentToImageActivity extends ShareBaseActivity {
    public NestedScrollView scrollView;
    public ImageView previewImage;
    public LottieAnimationView loadingView;
    public FrameLayout fragmentContainer;
    public ImageView closeButton;
    public ConstraintLayout contentLayout;
    public BtnShareBottomBlock shareButtonBlock;
    public String cacheUrl;

    @Override
    public int getLayoutId() {
        return R.layout.a8d;
    }

    @Override
    public boolean shouldUseMrn() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        scrollView = findViewById(R.id.sw);
        previewImage = findViewById(R.id.ag2);
        contentLayout = findViewById(R.id.cl_content);
        loadingView = findViewById(R.id.aq1);

        fragmentContainer = findViewById(R.id.a5v);
        shareButtonBlock = findViewById(R.id.al_);

        closeButton = findViewById(R.id.ags);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // A missing type defaults to 0, which later selects no fragment and, in showShareBitmap,
        // the crop-and-wrap path.
        pendingType = bundle.getInt("share_fragment_type", 0);
        // Type 17 carries an AchievementInfos JSON under "share_data_gson"; its movieId and type
        // configure the jump button block.
        if (pendingType == 17) {
            String json = bundle.getString("share_data_gson");
            Type type = new TypeToken<MovieChampionReport.AchievementInfos>() {
            }.getType();
            MovieChampionReport.AchievementInfos changeItems = new Gson().fromJson(json, type);
            shareButtonBlock.setMovieInfo(changeItems.movieId, changeItems.type);
        }
        // Types 18 and 24 carry a GrandSlamInfo JSON instead; the block gets its movieId with a
        // fixed type of 5 rather than a value from the payload.
        if (pendingType == 18 || pendingType == 24) {
            String json = bundle.getString("share_data_gson");
            Type type = new TypeToken<MovieChampionReport.GrandSlamInfo>() {
            }.getType();
            MovieChampionReport.GrandSlamInfo grandSlamInfo = new Gson().fromJson(json, type);
            shareButtonBlock.setMovieInfo(grandSlamInfo.movieId, 5);
        }
        // Defaulting to an empty string lets the TextUtils.isEmpty checks in addShareFragment
        // treat a missing extra as "no cached image".
        cacheUrl = bundle.getString("share_cache_url", "");
        // Only types 17 and 18 get jump listeners; type 24 is configured above but gets none here.
        if (isJumpType()) {
            String jumpUrl = bundle.getString("share_jump_url", "");
            shareButtonBlock.setListeners(bottomBlock, jumpUrl);
        }
    }

    @Override
    public void initListeners() {
        bottomBlock.loadDefaultShares();
        // Posted so that the guideline is computed after layout, when bottomBlock has a measured
        // height.
        bottomBlock.post(this::adjustGuideline);
        scrollView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps bottomBlock in the layout, so the posted
        // adjustGuideline still reads its real height.
        bottomBlock.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        addShareFragment();
    }

    /**
     * Maps the type to a fragment and analytics texts. Types 2, 7 and 8 build a fragment only when
     * no cached image exists. Types 3 and 12 never build one and rely on the cache path. Unlisted
     * types leave fragment null.
     */
    public final void addShareFragment() {
        Fragment fragment = null;
        if (pendingType == 2) {
            if (TextUtils.isEmpty(cacheUrl)) {
                fragment = new BoardSumShareFragment();
            }
            updateShareTexts("c_n7eooez", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 7) {
            if (TextUtils.isEmpty(cacheUrl)) {
                fragment = new WbShareDialogFragment();
            }
            updateShareTexts("c_moviepro_pu23r9j4", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 8) {
            if (TextUtils.isEmpty(cacheUrl)) {
                fragment = new WbShareDialogFragment();
            }
            updateShareTexts("c_moviepro_s7djh0h0", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 9) {
            fragment = new MovieDetailShareFragment();
            updateShareTexts("c_moviepro_x4p4flhs", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 10) {
            fragment = new WbDetailShareFragment();
            updateShareTexts("c_moviepro_wqcrnnzl", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 11) {
            fragment = new WebMovieDetailShareFragment();
            updateShareTexts("c_moviepro_fx01q33u", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 3) {
            updateShareTexts("c_n7eooez", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 12) {
            updateShareTexts("c_fyauv9b", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 13) {
            fragment = new WBHonorMomentShareFragment();
            updateShareTexts("c_moviepro_n22adtl6", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 14) {
            fragment = new ActorHonorMomentShareFragment();
            updateShareTexts("c_moviepro_phs99cis", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 15) {
            fragment = new GlobalShareFragment();
        } else if (pendingType == 16) {
            fragment = new MovieSeriesShareFragment();
            updateShareTexts("c_moviepro_vy99d7ds", "b_moviepro_7yv8szbq_mc");
        } else if (pendingType == 20) {
            fragment = new FilingsBoxOfficeShareFragment();
        } else if (pendingType == 21) {
            fragment = new FilingsMovieNumberShareFragment();
        } else if (pendingType == 22) {
            fragment = new BAMovieBoxShareFragment();
        } else if (pendingType == 17) {
            fragment = new MovieChampionShareFragment();
        } else if (pendingType == 18 || pendingType == 19
                || pendingType == 24
        ) {
            fragment = new MovieGrandSlamShareFragment();
        } else if (pendingType == 23) {
            fragment = new BoxMapShareFragnment();
        } else if (pendingType == 25) {
            fragment = new HeadlineShareFragment();
        }
        if (fragment != null) {
            // The fragment receives the activity's full extras bundle as its arguments, including
            // the type and any JSON payload.
            fragment.setArguments(getIntent().getExtras());
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, at the cost of the change not surviving a restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.a5v, fragment)
                    .commitAllowingStateLoss();
        } else if (!TextUtils.isEmpty(cacheUrl)) {
            // 没有要截图的Fragment时直接展示缓存的图片
            bottomBlock.post(new Runnable() {
                public void run() {
                    showShareBitmap(cacheUrl);
                }
            });
        }
    }

    /**
     * Jump types show the close button and their own button block and fade the overlay to 0.8
     * alpha while bottomBlock stays invisible; other types show bottomBlock, fade in the overlay
     * and slide in both bottomBlock and the content.
     */
    public final void revealShareContent() {
        if (isJumpType()) {
            closeButton.setVisibility(View.VISIBLE);
            shareButtonBlock.setVisibility(View.VISIBLE);
            bottomBlock.setVisibility(View.INVISIBLE);
            bottomBlock.fadeInViewTo(overlayView, 0.8f);
        } else {
            bottomBlock.setVisibility(View.VISIBLE);
            bottomBlock.fadeInView(overlayView)
                    .slideInView(bottomBlock).slideInView(contentLayout);
        }
    }

    /**
     * bitmapPath must be non-null because startsWith is called on it. The page is revealed and the
     * path recorded before decoding, so a failed decode still leaves the share panel visible.
     */
    public void showShareBitmap(String bitmapPath) {
        revealShareContent();
        if (!TextUtils.equals(bitmapPath, bottomBlock.getShareBitmapPath())) {
            bottomBlock.setShareBitmapPath(bitmapPath);
        }
        fragmentContainer.setVisibility(View.GONE);
        Bitmap shotBitmap;
        if (bitmapPath.startsWith(ContentResolver.SCHEME_CONTENT)) {
            shotBitmap = ImageUtils.decodeBitmapFromUri(getContentResolver(), Uri.parse(bitmapPath));
        } else {
            shotBitmap = BitmapFactory.decodeFile(bitmapPath);
        }

        // 截图要把顶部和navigationBar去掉
        if (shotBitmap != null && (pendingType == 0 || pendingType == 10000)) {
            int naviHeight = DensityUtils.getNavigationBarHeight(this, false);
            // A negative height, or a device reporting no navigation bar, means nothing is cut
            // from the bottom.
            naviHeight = naviHeight < 0 || !DensityUtils.hasNavigationBar(this) ? 0 : naviHeight;

            // A zero dimension aborts with a toast before cropping; the loading animation is left
            // showing.
            if (shotBitmap.getWidth() == 0 || shotBitmap.getHeight() == 0) {
                ToastUtils.showToast(this, "分享失败");
                return;
            }

            int top = DensityUtils.getStatusBarHeight(getApplicationContext());
            // If the status bar height is zero or negative, a 45dp fallback is used, so top is
            // always positive.
            top = top > 0 ? top : DensityUtils.dp2px(45f);
            // Keeps full width and drops top rows plus the bottom navigation bar: for a 1080x2340
            // image with top 72 and naviHeight 126, the crop starts at y=72 and is 2142 pixels
            // tall.
            Bitmap cropBitmap = Bitmap.createBitmap(shotBitmap, 0, top, shotBitmap.getWidth(), shotBitmap.getHeight() - top - naviHeight);
            // Frees the full screenshot's pixels once the crop has been taken; shotBitmap is
            // reassigned below.
            if (!shotBitmap.isRecycled()) {
                shotBitmap.recycle();
            }
            // The crop is placed into an inflated layout with a caption and then rendered into a
            // new bitmap over the background color.
            View topView = View.inflate(this, R.layout.uv, null);
            TextView textView = topView.findViewById(R.id.c6m);
            textView.setText("长按识别二维码查看更多内容");
            ((ImageView) topView.findViewById(R.id.ss)).setImageBitmap(cropBitmap);
            shotBitmap = ShotImageUtils.captureMeasuredView(topView, getResources().getColor(R.color.un));

            // 修改分享图片的save地址
            ShareUtils.saveImageAndNotify(0L, shotBitmap, ShareUtils.getShareImagePath(this));
            bottomBlock.setShareBitmapPath(ShareUtils.getShareImagePath(this));
        }

        // On success, the loading animation is swapped for the preview and bottomBlock's save
        // status is set; a failed decode only shows a toast.
        if (shotBitmap != null) {
            loadingView.setVisibility(View.GONE);
            previewImage.setImageBitmap(shotBitmap);
            scrollView.setVisibility(View.VISIBLE);
            bottomBlock.setSaveBitmapStatus(100);
        } else {
            ToastUtils.showToast(this, "分享失败");
        }
    }

    @Override
    public String getPageName() {
        return "c_moviepro_61tbglsg";
    }

    /**
     * 冠军和大满贯分享页展示关闭和跳转按钮
     */
    public final boolean isJumpType() {
        // Type 24 is excluded here, so it uses the non-jump reveal even though initData parses a
        // GrandSlamInfo for it.
        return pendingType == 18 || pendingType == 17;
    }

    /**
     * Sets the guideline end to bottomBlock's height less 6dp: at density 3, a 300px block gives
     * 300 - 18 = 282px.
     */
    private void adjustGuideline() {
        int height = bottomBlock.getHeight();
        ((Guideline) findViewById(R.id.jk)).setGuidelineEnd(height - DensityUtils.dp2px(6f));
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }
}
