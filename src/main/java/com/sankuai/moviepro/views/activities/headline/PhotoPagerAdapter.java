/*
 * Supplies a ViewPager with one zoomable GalleryImageView per image URL in imagePaths, creating
 * each page on demand and removing it from the container when the pager releases it. Each page's
 * key object is the view itself, so isViewFromObject compares by identity and setPrimaryItem can
 * cast the key back to a view. The adapter remembers the page that was last primary, and when the
 * user swipes away from it, that page's zoom is reset to 1. The tap listener is copied onto pages
 * only as they are created, so setTapListener should be called before the pager first lays out its
 * pages.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.gallery.GalleryImageView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Patch hook checked at the start of each method. When PatchProxy.isSupport accepts a call,
     * accessDispatch handles it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor stores the given list itself. A null list gives zero pages in getCount
     * instead of an exception.
     */
    public List<String> imagePaths;
    public Context context;
    /**
     * The page most recently made primary. Its zoom is reset when another page takes its place.
     */
    public GalleryImageView currentView;

    public PhotoViewAttacher.OnViewTapListener tapListener;

    public PhotoPagerAdapter(ArrayList<String> imagePaths, Context context) {
        if (PatchProxy.isSupport(new Object[]{imagePaths, context}, this, changeQuickRedirect, 3918554)) {
            PatchProxy.accessDispatch(new Object[]{imagePaths, context}, this, changeQuickRedirect, 3918554);
            return;
        }
        this.imagePaths = imagePaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9603586)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9603586);
        }
        if (imagePaths == null) {
            return 0;
        }
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        if (PatchProxy.isSupport(new Object[]{view, o}, this, changeQuickRedirect, 7942)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view, o}, this, changeQuickRedirect, 7942);
        }
        // Identity works because instantiateItem returns the page view as its own key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, 1005537)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, 1005537);
        }
        GalleryImageView imageView = new GalleryImageView(context);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener is read at creation, so pages made before setTapListener keep the earlier
        // value, which is null at first.
        imageView.setOnViewTapListener(tapListener);
        // ViewPager asks only for positions from 0 to getCount()-1, and each one maps to the URL
        // at that index.
        imageView.setImageUrl(imagePaths.get(position));
        return imageView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, 10448800)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, 10448800);
            return;
        }
        super.setPrimaryItem(container, position, object);
        // Example: swiping from page 2 to page 3 calls this with page 3's view while page 2 is
        // still currentView, so page 2 is zoomed back to scale 1. Repeated calls for the same page
        // skip the reset.
        if (currentView != null && object != currentView) {
            currentView.getImageView().getIPhotoViewImplementation().setScale(1f);
        }
        // The cast relies on instantiateItem always returning a GalleryImageView.
        currentView = (GalleryImageView) object;
    }

    public void setTapListener(PhotoViewAttacher.OnViewTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, 3095342)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, 3095342);
            return;
        }
        // Detaches the page view so the container does not keep pages the pager has released.
        container.removeView(((View) object));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, 1859924)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, 1859924);
        }
        // Every position gets an empty title.
        return "";
    }
}
