/*
 * Shows a share card fragment chosen by an intent extra, screenshots the card and saves the image,
 * and forwards this screen's share status events to the bottom block. initData reads the fragment
 * type and JSON, and initViews finds the two frames. initListeners schedules the guideline layout,
 * starts the enter animations and calls showShareFragment. That method commits the fragment and
 * registers lifecycle callbacks that, on resume, capture the card view after a delay and save it
 * through ShareUtils. createdAt, set at construction, is passed with the saved image and is the
 * only id onEventMainThread accepts.
 */
package com.sankuai.moviepro.modules.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.mvp.views.movieboard.BoardDayShareFragment;
import com.sankuai.moviepro.mvp.views.movieboard.MovieYearBoardShareFragment;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.fragments.netcasting.NetMovieShareFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxOfficeShareFragment;

public class ShareFragmentHelperActivity extends ShareBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Construction time in milliseconds, which serves as this screen's share id.
     */
    public long createdAt;
    public FrameLayout fragmentContainer;
    /**
     * Selects the card in showShareFragment; it is -1 when the extra is missing.
     */
    public int fragmentType;
    /**
     * JSON handed unchanged to the chosen fragment's newInstance.
     */
    public String shareDataJson;
    public FrameLayout topFrame;

    public ShareFragmentHelperActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3499660)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3499660);
        } else {
            this.createdAt = System.currentTimeMillis();
        }
    }

    private void adjustGuideline() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4992271)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4992271);
            return;
        }
        // The guideline ends 6 dp above the top of bottomBlock. For example, with a height of 300
        // px at 3x density, dp2px(6) is 18, so the end offset is 282 px.
        int height = this.bottomBlock.getHeight();
        ((Guideline) findViewById(R.id.jk)).setGuidelineEnd(height - DensityUtils.dp2px(6.0f));
        // topFrame becomes visible only after the guideline has been placed.
        this.topFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10591646)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10591646);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.fragmentType = intent.getIntExtra("share_fragment_type", -1);
            this.shareDataJson = intent.getStringExtra("share_data_gson");
        }
    }

    @Override
    public void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10429240)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10429240);
            return;
        }
        super.initViews();
        // topFrame and fragmentContainer have to be set here before initListeners runs, since it
        // posts adjustGuideline and animates topFrame.
        this.topFrame = (FrameLayout) findViewById(R.id.a48);
        this.fragmentContainer = (FrameLayout) findViewById(R.id.a5v);
    }

    @Override
    public void initListeners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16274976)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16274976);
            return;
        }
        // The guideline depends on the bottom block's measured height
        this.bottomBlock.post(new Runnable() {
            @Override
            public void run() {
                ShareFragmentHelperActivity.this.adjustGuideline();
            }
        });
        // The bottom block's chained calls fade in overlayView and slide in topFrame.
        this.bottomBlock.fadeInView(this.overlayView).slideInView(this.topFrame);
        showShareFragment();
    }

    public final void showShareFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1722954)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1722954);
            return;
        }
        Fragment fragment = null;
        // Types 1, 3, 4, 5, 6 and 12 each build a fragment. Type 2 and every other value,
        // including -1, return without showing a card or registering callbacks.
        switch (this.fragmentType) {
            case 1:
                fragment = NetMovieShareFragment.newInstance(this.shareDataJson);
                updateShareTexts("c_moviepro_tmd363aq", "b_moviepro_7yv8szbq_mc");
                break;
            case 2:
            default:
                return;
            case 3:
                fragment = MovieYearBoardShareFragment.newInstance(this.shareDataJson);
                updateShareTexts("c_n7eooez", "b_moviepro_7yv8szbq_mc");
                break;
            case 4:
                // The three day-board cards share BoardDayShareFragment and differ only in their
                // title and the mode number 0, 2 or 1.
                fragment = BoardDayShareFragment.newInstance(this.shareDataJson, "影史单日票房榜", 0);
                updateShareTexts("c_n7eooez", "b_moviepro_7yv8szbq_mc");
                break;
            case 5:
                fragment = BoardDayShareFragment.newInstance(this.shareDataJson, "影史首映日预售票房榜", 2);
                updateShareTexts("c_n7eooez", "b_moviepro_7yv8szbq_mc");
                break;
            case 6:
                fragment = BoardDayShareFragment.newInstance(this.shareDataJson, "影史首日票房榜", 1);
                updateShareTexts("c_n7eooez", "b_moviepro_7yv8szbq_mc");
                break;
            case 12:
                fragment = BoxOfficeShareFragment.newInstance(this.shareDataJson);
                updateShareTexts("c_fyauv9b", "b_moviepro_7yv8szbq_mc");
                break;
        }
        if (fragment == null) {
            return;
        }
        // replace removes whatever fragment the container held before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.a5v, fragment).commit();
        // Once the share fragment's view is available, capture it as the share image
        FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager manager, @NonNull Fragment f) {
                super.onFragmentResumed(manager, f);
                // The card view is looked up in the container, not in the resumed fragment. Any
                // resumed fragment, including child fragments because of the recursive flag,
                // triggers a capture once that view exists.
                View findViewById = ShareFragmentHelperActivity.this.fragmentContainer.findViewById(R.id.bgr);
                if (findViewById != null) {
                    ShareFragmentHelperActivity.this.captureAfterDelay(findViewById);
                }
            }
        };
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // If the fragment reports no manager, no callbacks are registered and no image is
        // captured.
        if (fragmentManager == null) {
            return;
        }
        // Passing true makes the callbacks fire for child fragments as well.
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true);
    }

    public void onEventMainThread(ShareStatusEvent shareStatusEvent) {
        Object[] objArr = {shareStatusEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13508504)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13508504);
            return;
        }
        long shareId = shareStatusEvent.shareId;
        // Events with id 0, or with another screen's createdAt, are ignored, so only this screen's
        // saves reach bottomBlock.
        if (shareId == 0 || shareId != this.createdAt) {
            return;
        }
        this.bottomBlock.onShareStatus(shareStatusEvent);
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public boolean shouldUseMrn() {
        return false;
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7069609)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7069609)).intValue();
        }
        return R.layout.cr;
    }

    public final void captureAfterDelay(final View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 725707)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 725707);
        } else {
            // The capture runs 400 ms after the resume, posted on the card view's message queue.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view2 = view;
                    if (view2 != null) {
                        // The captured bitmap, including its background, goes straight to
                        // saveBitmap.
                        ShareFragmentHelperActivity.this.saveBitmap(ShotImageUtils.captureViewWithBackground(view2));
                    }
                }
            }, 400L);
        }
    }

    public void saveBitmap(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2184654)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2184654);
        } else {
            // The image is tagged with createdAt, the same id onEventMainThread checks, and
            // written to the path that bottomBlock supplies.
            ShareUtils.saveImageAndNotify(this.createdAt, bitmap, this.bottomBlock.getShareBitmapPath());
        }
    }

    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 165834)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 165834);
        }
        // Fixed page identifier returned to the base class.
        return "c_moviepro_61tbglsg";
    }
}
