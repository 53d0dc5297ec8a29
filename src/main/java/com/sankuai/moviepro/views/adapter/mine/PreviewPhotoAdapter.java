/*
 * Feeds a ViewPager with one zoomable GalleryView per CelebrityPhotos entry, loading each page's
 * image from the entry's link. instantiateItem builds pages on demand and destroyItem removes
 * them. The page view itself is the pager's key object, so isViewFromObject compares by identity.
 * setPrimaryItem keeps the page being shown in currentView, which lets getCurrentView return it
 * and lets the previous page's zoom be reset when the user swipes away. The tap listener is read
 * only when a page is created.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotos;
import com.sankuai.moviepro.modules.gallery.GalleryView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewPhotoAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only to construct the GalleryView pages.
     */
    private Context context;

    /**
     * Held by reference as passed to the constructor; a null list gives zero pages.
     */
    private List<CelebrityPhotos> photos;

    private PhotoViewAttacher.OnViewTapListener tapListener;

    private GalleryView currentView;

    public PreviewPhotoAdapter(ArrayList<CelebrityPhotos> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    /**
     * Only pages created after this call get the listener, because it is applied solely in
     * instantiateItem; pages already built keep the listener they were created with.
     */
    public void setTapListener(PhotoViewAttacher.OnViewTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        // When PatchProxy.isSupport accepts the call, the count comes from
        // PatchProxy.accessDispatch instead. Otherwise it is the photo count, or 0 when the list
        // is null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13282, new Class[0], Integer.TYPE)?((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13282, new Class[0], Integer.TYPE)).intValue():photos != null?photos.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13283, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13283, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            container.removeView(((View) object));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 13284, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 13284, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        } else {
            // A new view is made for every page, added at full size, and returned as the page's
            // key object, which destroyItem later removes from the container.
            GalleryView view = new GalleryView(context);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnViewTapListener(tapListener);
            // The image URL is the link field of the entry at this page's index.
            view.setImageUrl(photos.get(position).link);
            return view;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13285, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13285, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        super.setPrimaryItem(container, position, object);
        // reset the zoom of the page that is no longer shown
        if (currentView != null && object != currentView) {
            ((GalleryView) currentView).getImageView().getIPhotoViewImplementation().setScale(1f);
        }
        // Recorded after the reset check, so the comparison above still sees the previously shown
        // page; getCurrentView returns null until the pager first calls this method.
        currentView = (GalleryView) object;
    }

    public GalleryView getCurrentView() {
        return currentView;
    }

}
