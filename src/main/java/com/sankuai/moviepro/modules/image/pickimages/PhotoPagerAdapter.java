/*
 * Feeds a ViewPager with one zoomable PhotoView per Uri in a list. Each page is created on demand
 * in instantiateItem, filled by an ImageLoader looked up once at construction, and removed in
 * destroyItem. Because the view itself is returned as the page key, isViewFromObject can compare
 * by identity, and every page shares the same tap listener.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<Uri> uris;
    public PhotoViewAttacher.OnPhotoTapListener tapListener;
    public ImageLoader imageLoader;

    public PhotoPagerAdapter(ArrayList<Uri> arrayList, PhotoViewAttacher.OnPhotoTapListener tapListener) {
        Object[] objArr = {arrayList, tapListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1749253)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1749253);
            return;
        }
        // The list is kept by reference, so counts and lookups read whatever it holds at call
        // time; a null list yields zero pages.
        this.uris = arrayList;
        this.imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14690310) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14690310)).intValue() : this.uris != null ? uris.size() : 0;
    }

    public Uri getUri(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns null for a null list; an index outside 0..size-1 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13294907) ? (Uri) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13294907) : this.uris == null ? null : uris.get(i);
    }

    @Override
    public View instantiateItem(ViewGroup viewGroup, int position) {
        Object[] objArr = {viewGroup, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9487934)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9487934);
        }
        PhotoView photoView = new PhotoView(viewGroup.getContext());
        photoView.setOnPhotoTapListener(tapListener);
        this.imageLoader.load(photoView, uris.get(position));
        // Both -1 values equal ViewGroup.LayoutParams.MATCH_PARENT, so each photo fills the pager
        // in width and height.
        viewGroup.addView(photoView, -1, -1);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        Object[] objArr = {view, object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2411030) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2411030)).booleanValue() : view == object;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, @NotNull Object object) {
        Object[] objArr = {viewGroup, Integer.valueOf(position), object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14757468)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14757468);
        } else {
            // The object is the PhotoView returned by instantiateItem, so the cast holds and that
            // page leaves the container.
            viewGroup.removeView((View) object);
        }
    }
}
