/*
 * Shows a full-screen pager for previewing a list of photo paths passed in the launching Intent,
 * starting at a given index. onCreate binds the views and hands the list to showPhotos. showPhotos
 * installs a fresh adapter and keeps currentIndex and the "n/total" indicator in step with paging.
 * Tapping a photo slides the title bar out or back in. A confirmed delete posts the removed index
 * and an empty event on RxEventBus, trims photoList and rebuilds the pager through showPhotos;
 * deleting the only remaining photo closes the screen.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.IntValueEvent;
import com.sankuai.moviepro.eventbus.events.EmptyEvent3;
import com.sankuai.moviepro.modules.gallery.GalleryImageView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.mine.CelebrityPhotoPagerAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.ArrayList;

public class PrevPhotoActivity extends MovieProBaseActivity implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener, View.OnClickListener {
    public RelativeLayout titleLayout;
    public ViewPager viewPager;
    public ImageView saveButton;
    public ImageView closeButton;
    public TextView pageIndicator;
    /**
     * Hides the title bar when its slide-out animation ends; created in onCreate and attached only
     * to the slide-out animation.
     */
    public AnimatorListenerAdapter animatorListener;
    /**
     * Zero-based position of the shown photo, updated by page changes and by deletion.
     */
    public int currentIndex;
    /**
     * List from the "photo list" extra; deletion removes entries from this same list, which is
     * then passed back to showPhotos.
     */
    public ArrayList<String> photoList;
    /**
     * Recreated on every showPhotos call.
     */
    public PhotoPagerAdapter photoAdapter;
    public ImageView deleteButton;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looks up views in the layout set in onCreate, so it must run after setContentView.
     */
    public final void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3450515)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3450515);
            return;
        }

        titleLayout = (RelativeLayout) findViewById(R.id.title);
        viewPager = (ViewPager) findViewById(R.id.cdh);
        saveButton = (ImageView) findViewById(R.id.mg);
        closeButton = (ImageView) findViewById(R.id.h8);
        pageIndicator = (TextView) findViewById(R.id.tf);
        deleteButton = (ImageView) findViewById(R.id.wj);
    }

    /**
     * Writes the one-based position over the list size; for example, index 2 of 5 gives "3/5".
     */
    public final void updateIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3562472)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3562472);
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (currentIndex == 0) {
            builder.append(1);
        } else {
            builder.append(currentIndex + 1);
        }
        builder.append('/');
        builder.append(photoList.size());
        pageIndicator.setText(builder.toString());
    }

    /**
     * Replaces the pager adapter with one over photos and stores startPosition as currentIndex.
     * The page listener, the indicator text and the initial page are set only when startPosition
     * is in range; otherwise the adapter is still installed and the indicator is left unchanged.
     * Any exception is printed and swallowed.
     */
    public void showPhotos(int startPosition, ArrayList<String> photos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(startPosition), photos}, this, changeQuickRedirect, 2353778)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(startPosition), photos}, this, changeQuickRedirect, 2353778);
            return;
        }
        try {
            currentIndex = startPosition;
            // count is captured once, so the listener's total stays at this value until showPhotos
            // runs again, as it does after each deletion.
            final int count = photos.size();
            photoAdapter = new PhotoPagerAdapter(photos, this);
            photoAdapter.setTapListener(PrevPhotoActivity.this);
            viewPager.setAdapter(photoAdapter);
            if (currentIndex >= 0 && currentIndex < count) {
                pageIndicator.setText(currentIndex + 1 + "/" + count);
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentIndex = position;
                        pageIndicator.setText(position + 1 + "/" + count);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                viewPager.setCurrentItem(currentIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示/隐藏顶部标题栏
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, 144052)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, 144052);
            return;
        }
        if (titleLayout.isShown()) {
            // Slides the bar up by its own height, and animatorListener sets it to GONE when the
            // animation ends.
            titleLayout.animate().translationY(-titleLayout.getHeight()).setListener(animatorListener);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            // The bar is made visible before it slides back to 0, and the listener is cleared so
            // the earlier hide callback does not fire at the end of this animation.
            titleLayout.animate().translationY(0).setListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 989374)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 989374);
            return;
        }
        // Dispatches by view id: close finishes the screen, save writes the current bitmap, delete
        // asks for confirmation first.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.h8:
                finish();
                break;
            case R.id.mg:
                PagerAdapter mAdapter = viewPager.getAdapter();
                // Saving acts only when the pager's adapter is a CelebrityPhotoPagerAdapter;
                // otherwise the click does nothing.
                if (mAdapter instanceof CelebrityPhotoPagerAdapter) {
                    CelebrityPhotoPagerAdapter mPhotoPagerAdapter = (CelebrityPhotoPagerAdapter) mAdapter;
                    GalleryImageView photoView = mPhotoPagerAdapter.getPrimaryView();
                    // A missing view, a missing bitmap or an image that is not yet ready shows a
                    // toast and stops before saving.
                    if (photoView == null || photoView.getBitmap() == null || !photoView.imageReady) {
                        ToastUtils.show(getApplicationContext(), getString(R.string.r3));
                        return;
                    }
                    ShotImageUtils.saveBitmapAsync(this, photoView.getBitmap());
                }

                break;
            case R.id.wj:
                MovieProUtils.createAlertDialog(getAppCompatActivity(), getString(R.string.as0), null, 0, getString(R.string.nc), getString(R.string.io), new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Both events are posted before the local list
                                                        // changes, so the index sent is the one the user
                                                        // chose to delete.
                                                        RxEventBus.getInstance().post(new IntValueEvent(currentIndex));
                                                        RxEventBus.getInstance().post(new EmptyEvent3());
                                                        // Example: in a 3-item list, deleting index 2 (the
                                                        // last) removes it and moves to index 1, while
                                                        // deleting index 0 removes it and stays at 0, now
                                                        // showing the former second photo; a single-item
                                                        // list just closes.
                                                        if (photoList.size() == 1) {
                                                            finish();
                                                            return;
                                                        } else if (currentIndex == photoList.size() - 1) {
                                                            photoList.remove(currentIndex);
                                                            currentIndex--;
                                                            photoAdapter.notifyDataSetChanged();
                                                        } else {
                                                            if (photoList.size() > currentIndex) {
                                                                photoList.remove(currentIndex);
                                                            }
                                                            photoAdapter.notifyDataSetChanged();
                                                        }
                                                        // showPhotos installs a new adapter over the trimmed
                                                        // list and moves to currentIndex; updateIndicator
                                                        // then rewrites the text from the new size.
                                                        showPhotos(currentIndex, photoList);
                                                        updateIndicator();
                                                    }
                                                }, null
                ).show();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1679326)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1679326);
            return;
        }
        super.onCreate(savedInstanceState);
        // setContentView must come before bindViews so the lookups find their views.
        setContentView(R.layout.o7);
        bindViews();
        hideActionBar();
        // The save button starts hidden even though a click listener is registered for it below.
        saveButton.setVisibility(View.GONE);
        animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                titleLayout.setVisibility(View.GONE);
            }
        };
        if (getIntent() != null) {
            // A missing "photo index" extra starts at 0; a missing list closes the screen at once,
            // before any click listeners are attached.
            int photoIndex = getIntent().getIntExtra("photo index", 0);
            photoList = (ArrayList<String>) getIntent().getSerializableExtra("photo list");
            if (photoList == null) {
                finish();
                return;
            }
            showPhotos(photoIndex, photoList);
        } else {
            finish();
        }
        closeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

}
