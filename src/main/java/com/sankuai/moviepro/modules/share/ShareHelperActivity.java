/*
 * Shows a share panel for a list of ShareData items passed through the intent, and previews a
 * local image once a share finishes. initData converts each item to a share type and picks
 * shareText, an image path taken from the items' pic fields. initListeners hands the items to
 * bottomBlock and chooses an immediate preview, a loading state, or neither. On the first window
 * focus with a nonzero shareTimestamp, the activity posts a ShareEvent keyed by that timestamp. A
 * ShareStatusEvent carrying the same id then updates bottomBlock and calls showPreview.
 */
package com.sankuai.moviepro.modules.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.share.event.ShareEvent;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.modules.share.type.BaseShareType;
import com.sankuai.moviepro.modules.share.type.ClipboardShare;

import java.util.ArrayList;

public class ShareHelperActivity extends ShareBaseActivity {
    public NestedScrollView scrollView;
    public SubsamplingScaleImageView previewImage;
    public LottieAnimationView loadingView;
    public FrameLayout resultContainer;

    public ArrayList<BaseShareType> shareItems = null;
    public long shareTimestamp;
    public boolean allowsDirectPreview = true;
    public boolean shouldPostEvent = true;

    @Override
    public int getLayoutId() {
        return R.layout.a8a;
    }

    @Override
    public boolean shouldUseMrn() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        scrollView = findViewById(R.id.sw);
        scrollView.setVisibility(View.INVISIBLE);

        previewImage = findViewById(R.id.ag2);
        loadingView = findViewById(R.id.aq1);
        resultContainer = findViewById(R.id.a48);
    }

    @Override
    public void initData() {
        ArrayList<ShareData> items = null;
        if (getIntent() != null) {
            // The key contains a space, unlike the underscore-style keys read just below.
            items = getIntent().getParcelableArrayListExtra("share data");
            shareTimestamp = getIntent().getLongExtra("share_timestamp", 0L);
            pendingType = getIntent().getIntExtra("share_from", 0);
        }
        // With no item list at all, there is nothing to share and the page closes.
        if (items == null) {
            finish();
            return;
        }
        if (shareItems == null) {
            shareItems = new ArrayList<>();
        }
        for (ShareData data : items) {
            BaseShareType shareType = createShareType(data);
            // Any clipboard item turns off direct preview; initListeners then only hides the
            // loading view.
            if (shareType instanceof ClipboardShare) {
                allowsDirectPreview = false;
            }
            if (shareType != null) {
                shareItems.add(shareType);
            }
            // An item flagged withUrlAndImage sets the path only on channel 8 and may overwrite an
            // earlier one; other items fill it only while it is empty. For example, [pic A
            // unflagged, pic B flagged on channel 8] ends with B.
            if (data.withUrlAndImage) {
                if (data.shareChannel == 8) {
                    shareText = data.pic;
                }
            } else if (TextUtils.isEmpty(shareText) && !TextUtils.isEmpty(data.pic)) {
                shareText = data.pic;
            }
        }
    }

    @Override
    public void initListeners() {
        // All items may have converted to null, so the empty check is repeated here after
        // conversion.
        if (ListUtils.isEmpty(shareItems)) {
            finish();
            return;
        }
        bottomBlock.setShareItems(shareItems, pendingType);
        bottomBlock.post(this::adjustGuideline);
        if (allowsDirectPreview) {
            // Types 1 and 5 preview at once, though showPreview rejects type 5, so type 5 only
            // hides loading and fades the overlay. Type 3 shows nothing. Other types show loading
            // until a status event arrives.
            switch (pendingType) {
                case 1:
                case 5:
                    showPreview(true);
                    break;
                case 3:
                    break;
                default:
                    loadingView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            hideLoading();
        }
    }

    /**
     * Loading is always hidden first. The image is shown only on success, with a non-empty path,
     * for types other than 3, 4 and 5, and only when the file decodes.
     */
    public final void showPreview(boolean success) {
        hideLoading();
        if (success && !TextUtils.isEmpty(shareText) && pendingType != 3 &&
                pendingType != 4 && pendingType != 5) {
            Bitmap bitmap = BitmapFactory.decodeFile(shareText);
            if (bitmap != null) {
                // Pan and zoom are disabled so the scale view acts as a static image inside the
                // scroll view.
                previewImage.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                previewImage.setPanEnabled(false);
                previewImage.setZoomEnabled(false);
                scrollView.setVisibility(View.VISIBLE);
                bottomBlock.slideInView(resultContainer);
            }
        }
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        bottomBlock.fadeInView(overlayView);
    }

    public void onEventMainThread(ShareStatusEvent event) {
        // An id of 0 never matches, so unkeyed events cannot trigger a preview here.
        if (event.shareId != 0 && event.shareId == shareTimestamp) {
            bottomBlock.onShareStatus(event);
            showPreview(event.success);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // shouldPostEvent makes the post one-shot: later focus gains, such as returning from
        // another app, do not send the event again.
        if (shareTimestamp != 0 && hasFocus && shouldPostEvent) {
            shouldPostEvent = false;
            RxEventBus.getInstance().post(new ShareEvent(shareTimestamp, shareText));
        }
    }

    private void adjustGuideline() {
        int height = bottomBlock.getHeight();
        ((Guideline) findViewById(R.id.jk)).setGuidelineEnd(height - DensityUtils.dp2px(6f));
    }

    @Override
    public String getPageName() {
        return "c_moviepro_61tbglsg";
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }
}
