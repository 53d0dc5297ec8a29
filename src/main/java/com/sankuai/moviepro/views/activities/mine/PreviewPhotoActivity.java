/*
 * Shows a swipeable set of CelebrityPhotos passed in through the launching Intent, with a position
 * counter, a save button, and a delete button that asks a PhotoDeletePresenter to remove the photo
 * on screen. onCreate binds views, reads the "photo index" and "photo list" extras and hands them
 * to showPhotoAt. showPhotoAt builds a fresh CelebrityPhotoPagerAdapter and keeps currentIndex,
 * the counter and the delete button in step with paging. Deletion runs from the dialog to the
 * presenter and back to onDeleteSuccess or onError; on success the list is trimmed in place and
 * the pager is rebuilt. Tapping a photo slides the top bar out or back, and most methods first
 * defer to PatchProxy when a replacement is registered.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.PhotoDeletedEvent;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotos;
import com.sankuai.moviepro.modules.gallery.GalleryImageView;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.PhotoDeletePresenter;
import com.sankuai.moviepro.mvp.views.MvpView;
import com.sankuai.moviepro.mvp.views.PhotoDeleteView;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.mine.CelebrityPhotoPagerAdapter;
import com.sankuai.moviepro.views.base.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewPhotoActivity extends BaseActivity2 implements View.OnClickListener, MvpView, PhotoDeleteView, PhotoViewAttacher.OnViewTapListener {
    /**
     * Static hook read by PatchProxy.isSupport. When it reports a replacement, the call goes to
     * accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.title)
    public RelativeLayout actionBar;

    @BindView(R.id.h8)
    public ImageView mBack;

    @BindView(R.id.mg)
    public ImageView mButtonSave;

    @BindView(R.id.tf)
    public TextView mCount;

    @BindView(R.id.wj)
    public ImageView mDelete;

    @BindView(R.id.jj)
    public View bottomLayout;

    @BindView(R.id.cdh)
    public ViewPager viewPager;
    public CelebrityPhotoPagerAdapter adapter;

    /**
     * Attached to the top bar's hide animation, so the bar becomes GONE only after it has slid
     * fully out of view.
     */
    public AnimatorListenerAdapter hideListener;
    /**
     * Index into photos of the page on screen. Page selection updates it, and the delete dialog
     * reads it to choose which photo id to send.
     */
    public int currentIndex;
    /**
     * List taken from the Intent extra. The pager adapter is built over this same list, which is
     * why onDeleteSuccess removes entries from it and then calls notifyDataSetChanged before
     * rebuilding.
     */
    public ArrayList<CelebrityPhotos> photos;

    public PhotoDeletePresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns a new PhotoDeletePresenter unless a patch supplies the result; providePresenter
        // obtains the presenter through this method.
        return (PhotoDeletePresenter) (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12389548) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12389548) : new PhotoDeletePresenter());
    }

    @Override
    public void onError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1528552)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1528552);
            return;
        }
        // Clears the progress message shown when deletion started, then reports the failure with a
        // toast.
        hideProgress();
        ToastUtils.showToast(getActivityContext(), R.string.ne);
    }

    public void onFailure(Throwable th) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6178364)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6178364);
            return;
        }
        super.onCreate(bundle);
        // ButterKnife.bind must come after setContentView, because it looks up the @BindView ids
        // in the layout that was just set.
        setContentView(R.layout.o7);
        ButterKnife.bind(this);
        hideActionBar();
        this.hideListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                PreviewPhotoActivity.this.actionBar.setVisibility(View.GONE);
            }
        };
        setupSaveButton();
        // The index defaults to 0 when its extra is absent. A missing list finishes the activity,
        // since showPhotoAt and the delete flow both index into photos.
        if (getIntent() != null) {
            int intExtra = getIntent().getIntExtra("photo index", 0);
            this.photos = (ArrayList) getIntent().getSerializableExtra("photo list");
            if (this.photos == null) {
                finish();
                return;
            }
            showPhotoAt(intExtra, this.photos);
        } else {
            finish();
        }
        this.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviewPhotoActivity.this.onBackPressed();
            }
        });
        this.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviewPhotoActivity.this.showDeleteDialog();
            }
        });
    }

    private void showDeleteDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 698879)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 698879);
            return;
        }
        // Builds the confirmation dialog. The Runnable passed to it shows a progress message and
        // asks the presenter to delete the photo at currentIndex, sending the account token and
        // the photo id as a decimal string. The outcome arrives in onDeleteSuccess or onError.
        DialogUtils.createDialog(getActivityContext(), getString(R.string.as0), null, 0, getString(R.string.nc), getString(R.string.io), new Runnable() {
            @Override
            public void run() {
                PreviewPhotoActivity.this.showProgress(PreviewPhotoActivity.this.getString(R.string.ni));
                ((PhotoDeletePresenter) PreviewPhotoActivity.this.getPresenter()).deletePhoto(true, ((PhotoDeletePresenter) PreviewPhotoActivity.this.presenter).accountService.getToken(), Integer.toString(PreviewPhotoActivity.this.photos.get(PreviewPhotoActivity.this.currentIndex).id));
            }
        }, null).show();
    }

    @Override
    public void setData(Object data) {
        showPhotos((List) data);
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        Object[] objArr = {view, new Float(x), new Float(y)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4440964)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4440964);
        } else if (this.actionBar.isShown()) {
            // Slides the bar up by its own height; hideListener then sets it GONE when the slide
            // ends.
            this.actionBar.animate().translationY(-this.actionBar.getHeight()).setListener(this.hideListener);
        } else {
            // Making the bar VISIBLE first means isShown reports true on the next tap. The null
            // listener stops an earlier hideListener from hiding the bar again when this slide
            // back finishes.
            this.actionBar.setVisibility(View.VISIBLE);
            this.actionBar.animate().translationY(0.0f).setListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14042101)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14042101);
            return;
        }
        // Works on the page currently shown, which it takes from the adapter's primary view. If
        // the pager holds another adapter type, the click does nothing except re-enable the view.
        try {
            PagerAdapter pagerAdapter = this.viewPager.getAdapter();
            if (pagerAdapter instanceof CelebrityPhotoPagerAdapter) {
                GalleryImageView primaryView = ((CelebrityPhotoPagerAdapter) pagerAdapter).getPrimaryView();
                // From API 23 on, saving needs a fully loaded bitmap
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (primaryView != null && primaryView.getBitmap() != null && primaryView.imageReady)) {
                    // The clicked view is disabled around the save call, and the finally block
                    // re-enables it on every path, including an exception.
                    view.setEnabled(false);
                    if (view.getId() == R.id.mg) {
                        saveImage(primaryView);
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.r3));
                }
            }
        } catch (Exception e) {
            // Any exception on this path becomes a toast, but only when the clicked view is the
            // save button.
            if (view.getId() == R.id.mg) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.r4));
            }
        } finally {
            view.setEnabled(true);
        }
    }

    private void saveImage(GalleryImageView galleryItem) {
        Object[] objArr = {galleryItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1896929)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1896929);
        } else {
            // Passes the page's current bitmap to ShotImageUtils, which saves it asynchronously.
            ShotImageUtils.saveBitmapAsync(this, galleryItem.getBitmap());
        }
    }

    public void showPhotoAt(int index, final ArrayList<CelebrityPhotos> arrayList) {
        Object[] objArr = {new Integer(index), arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9859273)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9859273);
            return;
        }
        try {
            // Each call replaces the adapter and the page listener for the given list, which lets
            // onDeleteSuccess rebuild after removing an item. size is captured once per call and
            // used by the listener for the counter, so the counter would go stale if the list
            // shrank without a rebuild.
            this.currentIndex = index;
            final int size = arrayList.size();
            this.adapter = new CelebrityPhotoPagerAdapter(arrayList, this);
            this.adapter.setTapListener(this);
            this.viewPager.setAdapter(this.adapter);
            // An out-of-range index still installs the adapter, but it skips the counter, the page
            // listener, the initial page and the delete-button update.
            if (this.currentIndex >= 0 && this.currentIndex < size) {
                // The counter is 1-based: index 2 of 5 photos shows "3/5".
                this.mCount.setText((this.currentIndex + 1) + "/" + size);
                this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps currentIndex matching the visible page, so the delete dialog
                        // removes the photo the user is looking at.
                        PreviewPhotoActivity.this.currentIndex = position;
                        PreviewPhotoActivity.this.mCount.setText((position + 1) + "/" + size);
                        PreviewPhotoActivity.this.updateDeleteVisibility(position);
                    }
                });
                this.viewPager.setCurrentItem(this.currentIndex);
                updateDeleteVisibility(this.currentIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * auditStatus 0 shows the delete button and 1 hides it. Any other value leaves its visibility
     * as it was. position must be a valid index into photos.
     */
    public void updateDeleteVisibility(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10928583)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10928583);
            return;
        }
        int auditStatus = this.photos.get(position).auditStatus;
        if (auditStatus == 0) {
            this.mDelete.setVisibility(View.VISIBLE);
        } else if (auditStatus == 1) {
            this.mDelete.setVisibility(View.GONE);
        }
    }

    private void setupSaveButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1154993)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1154993);
            return;
        }
        // Registers the activity itself as the listener, so its onClick handles the save button.
        findViewById(R.id.mg).setOnClickListener(this);
    }

    @Override
    public void onDeleteSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3903139)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3903139);
            return;
        }
        // hideProgress ends the progress message started by the delete dialog. PhotoDeletedEvent
        // tells subscribers on RxEventBus that a photo was removed.
        hideProgress();
        RxEventBus.getInstance().post(new PhotoDeletedEvent());
        // Deleting the only photo leaves nothing to preview
        if (this.photos.size() == 1) {
            finish();
            return;
        }
        // When the deleted photo was the last one, currentIndex steps back so it still points into
        // the shorter list: with 3 photos at index 2, the list drops to 2 entries and the index to
        // 1, shown as "2/2". Otherwise the index stays where it was and now points at the
        // following photo: deleting index 0 of 3 shows the former second photo as "1/2".
        if (this.currentIndex == this.photos.size() - 1) {
            this.photos.remove(this.currentIndex);
            this.currentIndex--;
            this.adapter.notifyDataSetChanged();
        } else {
            // The size check keeps remove from throwing if currentIndex is past the end of the
            // list.
            if (this.photos.size() > this.currentIndex) {
                this.photos.remove(this.currentIndex);
            }
            this.adapter.notifyDataSetChanged();
        }
        // Rebuilding the pager gives the new listener the reduced size, and updateCountText writes
        // the counter from the list as it is now.
        showPhotoAt(this.currentIndex, this.photos);
        updateCountText();
    }

    private void updateCountText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12469602)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12469602);
            return;
        }
        StringBuilder sb = new StringBuilder();
        int index = this.currentIndex;
        // The text is index + 1 over the current list size, so index 1 in a 2-photo list reads
        // "2/2".
        if (index == 0) {
            sb.append(1);
        } else {
            sb.append(index + 1);
        }
        sb.append('/');
        sb.append(this.photos.size());
        this.mCount.setText(sb.toString());
    }

    public void showPhotos(List<CelebrityPhotos> list) {
    }
}
