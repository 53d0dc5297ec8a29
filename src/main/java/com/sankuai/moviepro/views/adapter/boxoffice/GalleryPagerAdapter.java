/*
 * Supplies ViewPager pages that each show one image URL in a new GalleryImageView, along with an
 * optional media type for that position taken from indexList. Pages are built on demand in
 * instantiateItem and removed in destroyItem. Each page is sized to imageWidth/imageHeight and
 * wired to the tap listener. setPrimaryItem tracks the page on screen and resets the previous
 * page's zoom to 1.0 when the user moves away. Because getItemPosition returns POSITION_NONE,
 * every notifyDataSetChanged rebuilds all pages from the current lists.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.modules.gallery.GalleryImageView;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryPagerAdapter extends PagerAdapter {

    /**
     * Each method first passes its arguments, this field and a method-specific number to
     * PatchProxy.isSupport; if that returns true, the call goes to PatchProxy.accessDispatch and
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public List<String> imageUrls;
    /**
     * Media type for each position, parallel to imageUrls; it may be shorter, empty or null, and
     * any position it does not cover uses type 0.
     */
    public List<Integer> indexList;
    public PhotoViewAttacher.OnViewTapListener photoViewTapListener;
    /**
     * Page last reported as primary by the pager; it stays null until the first setPrimaryItem
     * call.
     */
    public GalleryImageView currentView;
    /**
     * Read only in instantiateItem, so a new size affects only pages created afterwards.
     */
    public int imageWidth;
    public int imageHeight;
    public GalleryPagerAdapter(List<String> imageUrls, List<Integer> indexList, Context context){
        if (PatchProxy.isSupport(new Object[]{imageUrls, indexList, context}, this, changeQuickRedirect, 1093782)) {
            PatchProxy.accessDispatch(new Object[]{imageUrls, indexList, context}, this, changeQuickRedirect, 1093782);
            return;
        }
        this.imageUrls = imageUrls;
        this.indexList = indexList;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7114826)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7114826);
        }
        // The page count comes from imageUrls alone, and a null list gives zero pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, 6229438)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, 6229438);
        }

        GalleryImageView galleryImageView = new GalleryImageView(context);
        container.addView(galleryImageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener only reaches pages created after it was set; pages already built keep what
        // they had.
        if(photoViewTapListener != null){
            galleryImageView.setOnViewTapListener(photoViewTapListener);
        }
        // Stores the URL as the view tag, so code holding the page view can read which image it
        // shows.
        galleryImageView.setTag(imageUrls.get(position));
        galleryImageView.setTargetSize(imageWidth,imageHeight);

        int mediaType;
        // Example: with three URLs and indexList [1, 0], position 2 is past the list's end and
        // falls back to type 0.
        if(!ListUtils.isEmpty(indexList) && indexList.size() > position){
            mediaType = indexList.get(position);
        }else{
            mediaType = 0;
        }

        galleryImageView.setImageUrlWithType(imageUrls.get(position), mediaType);

        // The view itself is the page key, which is what the identity check in isViewFromObject
        // relies on.
        return galleryImageView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, 11459405)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, 11459405);
            return;
        }
        super.setPrimaryItem(container, position, object);
        // The pager calls this repeatedly for the same page, so the identity check keeps the
        // visible page's zoom intact. Swiping from page A to page B resets A to scale 1.0, so A
        // shows unzoomed if the user returns.
        if(currentView != null && object != currentView) {
            currentView.getImageView().getIPhotoViewImplementation().setScale(1.0f);
        }
        // The cast assumes every page object came from instantiateItem.
        currentView = (GalleryImageView) object;
    }

    public GalleryImageView getCurrentView(){
        return currentView;
    }

    public void setPhotoViewTapListener(PhotoViewAttacher.OnViewTapListener listener){
        this.photoViewTapListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, 10737711)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, 10737711);
            return;
        }
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so all pages are
        // destroyed and recreated after a data change.
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 2428360)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 2428360);
        }
        return "";
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (PatchProxy.isSupport(new Object[]{view, object}, this, changeQuickRedirect, 5113050)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view, object}, this, changeQuickRedirect, 5113050);
        }
        // A page matches only its own view, by identity.
        return view == object;
    }

}
