/*
 * Supplies a pager with one newly built GalleryView per entry in imageUrls, and each page gets the
 * current tapListener and its URL when it is created. Pages are added to the container in
 * instantiateItem and removed in destroyItem, and the GalleryView itself serves as the page key.
 * setPrimaryItem keeps the page currently in front in currentView, so getCurrentView returns the
 * page most recently made primary. When a different page becomes primary, the zoom of the page
 * that was previously in front is reset to 1.
 */
package com.sankuai.moviepro.modules.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import uk.co.senab.photoview.d_2;

public class GalleryAdapter extends PagerAdapter {
    /**
     * May be null, and getCount then reports zero pages.
     */
    private List<String> imageUrls;

    private GalleryView currentView;

    private Context context;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to each GalleryView only when that page is created, so it must be set before the
     * pager builds pages; pages that already exist keep the value they were given.
     */
    private d_2.g tapListener;

    public GalleryAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    public void setTapListener(d_2.g tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        // When PatchProxy.isSupport reports a redirect for this method, the value from
        // accessDispatch is returned and the rest is skipped; the same guard opens the other
        // patchable methods in both files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12163, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12163, new Class[0], Integer.TYPE)).intValue();
        }
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the GalleryView itself as the key object, so
        // key and view are the same instance.
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 12164, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 12164, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The key is the view that instantiateItem added, so it can be removed from the container
        // directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 12165, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 12165, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        GalleryView view = new GalleryView(context);
        // -1 is MATCH_PARENT for both width and height, so each page fills the container.
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        // The listener must be set before setImageUrl, because setImageUrl runs getImage, and
        // getImage copies tapListener onto the PhotoView only at that moment.
        view.setOnViewTapListener(tapListener);
        // position is expected to be in 0..getCount()-1.
        String imageUrl = imageUrls.get(position);
        view.setImageUrl(imageUrl);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 12166, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 12166, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        super.setPrimaryItem(container, position, object);
        // 上个view的图片缩放回来
        if (currentView != null && object != currentView) {
            // The reset happens only when the primary page has actually changed, so swiping back
            // shows the earlier page unzoomed, while repeated calls for the same page leave its
            // zoom alone.
            currentView.getImageView().getIPhotoViewImplementation().setScale(1f);
        }
        // The cast holds because every page key is a GalleryView; currentView stays null until the
        // first call.
        currentView = (GalleryView) object;
    }

    public GalleryView getCurrentView() {
        return currentView;
    }
}
