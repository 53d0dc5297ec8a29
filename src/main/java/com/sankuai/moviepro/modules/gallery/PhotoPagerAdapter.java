/*
 * Supplies ViewPager pages for a list of image URLs, one GalleryImageView per position, created
 * when ViewPager asks for a page and removed when it discards one. Each page gets the tap listener
 * set through setTapListener and loads its URL. setTapListener must be called before ViewPager
 * creates pages, because the listener is read only at creation. setPrimaryItem tracks the page now
 * in front and resets the zoom of the page that left, and getPrimaryItem exposes that page.
 */
package com.sankuai.moviepro.modules.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page ViewPager last reported as current; null before the first setPrimaryItem.
     */
    public GalleryImageView primaryItem;
    public Context context;
    public List<String> urls;
    /**
     * Read only in instantiateItem, so pages built before setTapListener keep the old value.
     */
    public PhotoViewAttacher.OnViewTapListener tapListener;

    public PhotoPagerAdapter(List<String> list, Context context) {
        Object[] objArr = {list, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16544743)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16544743);
            return;
        }
        this.urls = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null list counts as zero pages.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9528615) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9528615)).intValue() : this.urls == null ? 0 : this.urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Object[] objArr = {view, object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each page's key object is the view itself, as returned by instantiateItem.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11636988) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11636988)).booleanValue() : view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Object[] objArr = {viewGroup, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9619646)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9619646);
        }
        GalleryImageView galleryImageView = new GalleryImageView(this.context);
        // The view is added to fill the pager before its URL is set.
        viewGroup.addView(galleryImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        galleryImageView.setOnViewTapListener(this.tapListener);
        galleryImageView.setImageUrl(this.urls.get(position));
        return galleryImageView;
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        Object[] objArr = {viewGroup, new Integer(position), object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8565615)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8565615);
            return;
        }
        super.setPrimaryItem(viewGroup, position, object);
        GalleryImageView galleryImageView = this.primaryItem;
        // Reset the zoom of the page that is no longer the primary one
        if (!(galleryImageView == null || object == galleryImageView)) {
            // Scale 1.0 is the unzoomed size, so swiping back to a page shows it whole.
            galleryImageView.getImageView().getIPhotoViewImplementation().setScale(1.0f);
        }
        // ViewPager calls this repeatedly with the same object; the check above skips the reset
        // then, so the zoom is reset only on a real change of page.
        this.primaryItem = (GalleryImageView) object;
    }

    public GalleryImageView getPrimaryItem() {
        return this.primaryItem;
    }

    public void setTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        this.tapListener = onViewTapListener;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Object[] objArr = {viewGroup, new Integer(position), object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5787537)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5787537);
        } else {
            // Removes the view; the pager creates a fresh one if the position comes back.
            viewGroup.removeView((View) object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Every page has an empty title.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3227508) ? (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3227508) : "";
    }
}
