/*
 * Pages through a list of celebrity photos in a ViewPager, creating one zoomable GalleryImageView
 * per page from the photo link and removing that view when the pager destroys the page. The pager
 * calls setPrimaryItem as the current page changes. The adapter remembers which view is shown,
 * resets the previous one's zoom to 1, and exposes the current view through getPrimaryView. A tap
 * listener given to setTapListener reaches only pages created afterwards, because instantiateItem
 * reads the field at creation time.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotos;
import com.sankuai.moviepro.modules.gallery.GalleryImageView;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class CelebrityPhotoPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The page currently shown, null until the pager first reports a primary item.
     */
    public GalleryImageView primaryView;
    public Context context;
    public List<CelebrityPhotos> photos;
    /**
     * Read when a page is created; pages already built keep the listener they got then.
     */
    public PhotoViewAttacher.OnViewTapListener tapListener;

    public CelebrityPhotoPagerAdapter(List<CelebrityPhotos> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    public void setTapListener(PhotoViewAttacher.OnViewTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3843433)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3843433)).intValue();
        }
        // A null list counts as empty, so the pager shows no pages.
        if (this.photos == null) {
            return 0;
        }
        return this.photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object[] objArr = {container, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1952318)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1952318);
        }
        GalleryImageView galleryImageView = new GalleryImageView(context);
        // Each page fills the whole pager container.
        container.addView(galleryImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        galleryImageView.setOnViewTapListener(this.tapListener);
        // The pager only asks for positions below getCount, so photos is non-null whenever this
        // runs.
        galleryImageView.setImageUrl(this.photos.get(position).link);
        return galleryImageView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Object[] objArr = {container, Integer.valueOf(position), object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10258222)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10258222);
            return;
        }
        super.setPrimaryItem(container, position, object);
        // Reset the zoom of the page that is no longer shown
        GalleryImageView galleryImageView = this.primaryView;
        // The identity check keeps the page still in view from having its zoom reset when
        // setPrimaryItem is called again for the same page.
        if (galleryImageView != null && object != galleryImageView) {
            galleryImageView.getImageView().getIPhotoViewImplementation().setScale(1.0f);
        }
        // The object is the view returned by instantiateItem, so the cast holds.
        this.primaryView = (GalleryImageView) object;
    }

    public GalleryImageView getPrimaryView() {
        return this.primaryView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Object[] objArr = {container, Integer.valueOf(position), object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14585209)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14585209);
        } else {
            // The object is the page view itself, matching what isViewFromObject assumes.
            container.removeView((View) object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Every page title is an empty string.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8528465) ? (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8528465) : "";
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Object[] objArr = {view, object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A page is keyed by its own view, as returned from instantiateItem.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6844313) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6844313)).booleanValue() : view == object;
    }
}
