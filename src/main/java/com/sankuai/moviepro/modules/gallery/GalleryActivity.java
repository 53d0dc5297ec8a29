/*
 * Shows a full-screen, swipeable set of photos from URLs passed in the launching intent, with a
 * title bar holding a back button and a page counter. onCreate binds the views and wires the back
 * button, the R.id.mg button and the bar-hiding animation listener. It then reads "photo index"
 * and "photo list" from the intent and hands them to showPhotos. showPhotos installs a
 * PhotoPagerAdapter, opens the given page and keeps pageIndex and the "n/total" counter in step
 * with swipes. A tap on a photo slides the title bar away or back, and the R.id.mg click passes
 * the current page's bitmap to ShotImageUtils.saveBitmapAsync.
 */
package com.sankuai.moviepro.modules.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryActivity extends BaseToolbarActivity implements PhotoViewAttacher.OnViewTapListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView backButton;
    /**
     * Set in onCreate; it hides the bar only once the slide-up animation ends.
     */
    public AnimatorListenerAdapter hideListener;
    /**
     * Zero-based index of the page shown; the counter displays it plus one.
     */
    public int pageIndex;
    public RelativeLayout titleBar;
    public ViewPager viewPager;
    public TextView counterView;

    /**
     * pageIndex is the page to open, and list holds the photo URLs, one page each.
     */
    public void showPhotos(final int pageIndex, List<String> list) {
        Object[] objArr = {new Integer(pageIndex), list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11773520)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11773520);
            return;
        }
        try {
            this.pageIndex = pageIndex;
            final int size = list.size();
            PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(list, this);
            // The activity is both the adapter's context and its tap listener, so a tap on any
            // page reaches onViewTap.
            photoPagerAdapter.setTapListener(this);
            this.viewPager.setAdapter(photoPagerAdapter);
            int i2 = this.pageIndex;
            // An out-of-range index returns after the adapter is set, and an empty list always
            // lands here. In that case the counter keeps its layout text, no page listener is
            // installed and pageIndex keeps the bad value.
            if (i2 < 0 || i2 >= size) {
                return;
            }
            // For index 2 in a list of 5, this shows "3/5".
            this.counterView.setText((this.pageIndex + 1) + "/" + size);
            this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int i3) {
                    GalleryActivity.this.pageIndex = i3;
                    // size is captured once, so the counter assumes the list does not change while
                    // the gallery is shown.
                    GalleryActivity.this.counterView.setText((i3 + 1) + "/" + size);
                    // onPageChanged is empty here; subclasses can override it to react to page
                    // changes.
                    GalleryActivity.this.onPageChanged(i3);
                }
            });
            // The listener is attached first, so moving to a nonzero start page also goes through
            // onPageSelected and onPageChanged.
            this.viewPager.setCurrentItem(this.pageIndex);
        } catch (Exception e) {
            // Any exception, including one from a null list, is printed, and the gallery stays as
            // far as it got.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4776879)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4776879);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.ly);
        hideActionBar();
        this.viewPager = (ViewPager) findViewById(R.id.cdh);
        this.titleBar = (RelativeLayout) findViewById(R.id.title);
        this.counterView = (TextView) findViewById(R.id.tf);
        ImageView imageView = (ImageView) findViewById(R.id.h8);
        this.backButton = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GalleryActivity.this.onBackPressed();
            }
        });
        this.hideListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                GalleryActivity.this.titleBar.setVisibility(View.GONE);
            }
        };
        initSaveButton();
        if (getIntent() == null) {
            finish();
            return;
        }
        // A missing index defaults to the first page; a missing list ends the activity.
        int intExtra = getIntent().getIntExtra("photo index", 0);
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("photo list");
        if (stringArrayListExtra == null) {
            finish();
            return;
        }
        showPhotos(intExtra, stringArrayListExtra);
    }

    @Override
    public void onViewTap(View view, float f, float f2) {
        Object[] objArr = {view, new Float(f), new Float(f2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11539890)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11539890);
        } else if (this.titleBar.isShown()) {
            // Moving up by its own height puts the bar just above the top edge.
            this.titleBar.animate().translationY(-this.titleBar.getHeight()).setListener(this.hideListener);
        } else {
            this.titleBar.setVisibility(View.VISIBLE);
            // The listener is cleared so that the slide-down, on ending, does not run hideListener
            // and hide the bar again.
            this.titleBar.animate().translationY(0.0f).setListener(null);
        }
    }

    public void onPageChanged(int i) {
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11836403)) {
            try {
                // The adapter's primary item is the page ViewPager currently treats as the current
                // one.
                PhotoPagerAdapter adapter = (PhotoPagerAdapter) this.viewPager.getAdapter();
                if (adapter == null) {
                    return;
                }
                GalleryImageView primaryItem = adapter.getPrimaryItem();
                // Nothing is saved until the current page has a bitmap and imageReady is set;
                // otherwise the R.string.r3 toast is shown.
                if (primaryItem == null || primaryItem.getBitmap() == null || !primaryItem.imageReady) {
                    ToastUtils.show(getApplicationContext(), getString(R.string.r3));
                    return;
                }
                // The view is disabled here and re-enabled in finally, which also runs after the
                // early returns.
                view.setEnabled(false);
                if (view.getId() == R.id.mg) {
                    saveImage(primaryItem);
                }
            } catch (Exception unused) {
                // An exception from the R.id.mg click shows the R.string.r4 toast.
                if (view.getId() == R.id.mg) {
                    ToastUtils.show(getApplicationContext(), getString(R.string.r4));
                }
            } finally {
                view.setEnabled(true);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11836403);
        }
    }

    public final void saveImage(GalleryImageView galleryImageView) {
        Object[] objArr = {galleryImageView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8105352)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8105352);
        } else {
            ShotImageUtils.saveBitmapAsync(this, galleryImageView.getBitmap());
        }
    }

    public final void initSaveButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11488609)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11488609);
        } else {
            // Only R.id.mg gets this activity as its click listener, which is how onClick's save
            // path is reached.
            findViewById(R.id.mg).setOnClickListener(this);
        }
    }
}
