/*
 * Supplies a pager with one zoomable GalleryView page per image URL, built on demand in
 * instantiateItem and removed from the container in destroyItem. Each new page takes the shared
 * viewTapListener, imageWidth and imageHeight fields as they are at that moment, so callers set
 * them before pages are created. setPrimaryItem records the page now shown in currentView and
 * resets the previous page's zoom to 1.0 when the pager moves on. getCurrentView exposes that
 * page.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.gallery.GalleryView;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MileGalleryAdapter extends PagerAdapter {
    /**
     * Static, so it covers every instance: when a method's PatchProxy guard finds support here,
     * the call is handed to accessDispatch and its result is used instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> imageUrls;
    /**
     * Read only when a page is built, so changing it later leaves existing pages with the old
     * listener.
     */
    public PhotoViewAttacher.OnViewTapListener viewTapListener;
    /**
     * Page last reported as primary; null until setPrimaryItem first runs.
     */
    private GalleryView currentView;
    /**
     * Passed to every new page as its target size; both stay 0 unless a caller sets them.
     */
    public int imageWidth, imageHeight;
    private Context context;

    public MileGalleryAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13398, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13398, new Class[0], Integer.TYPE)).intValue();
        }
        int i = 0;
        // A null list yields zero pages instead of throwing.
        if (null != this.imageUrls) {
            return this.imageUrls.size();
        }
        return i;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13399, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13399, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // The key object is the view added in instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 13400, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 13400, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        GalleryView picture = new GalleryView(context);
        // Each page fills the whole container.
        container.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (viewTapListener != null) {
            picture.setOnViewTapListener(viewTapListener);
        }
        // Requires a non-null list with an entry at position; the pager only asks for positions
        // below getCount().
        picture.setTag(imageUrls.get(position));
        picture.setTargetSize(imageWidth, imageHeight);
        picture.setImageUrl(imageUrls.get(position));
        return picture;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles; every position returns an empty string.
        return "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13401, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13401, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        super.setPrimaryItem(container, position, object);
        // Runs on every primary-item report; only when a different page becomes primary is the old
        // one zoomed back to 1.0, so the page still on screen keeps its zoom.
        if (currentView != null && object != currentView) {
            currentView.getImageView().getIPhotoViewImplementation().setScale(1.0f);
        }
        // The cast holds because every page object comes from instantiateItem.
        currentView = (GalleryView) object;
    }

    /**
     * Null until the pager has set a primary item.
     */
    public GalleryView getCurrentView() {
        return currentView;
    }
}
