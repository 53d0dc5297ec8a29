/*
 * Backs an EcoGallery of poster thumbnails and paints the gallery background from the selected
 * poster. setImageUrls installs the url list and an empty bitmap cache, and it has to run before
 * any view is bound. When getView binds the selected position, it either reuses a cached blurred
 * drawable or, once the poster loads, has loadBlurredBackground crop, blur and tint a strip off
 * the main thread and cache the result per url. All background changes go through
 * updateBackground, where a non-zero color wins over a drawable.
 */
package com.sankuai.moviepro.views.customviews.ecogallery;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.views.ecogallery.EcoGallery;
import com.sankuai.moviepro.modules.actionbar.BitmapBlurrer;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.List;

public class PosterGalleryAdapter extends BaseAdapter {
    /**
     * PatchProxy reads this hook at the start of each method; when it reports support, the call
     * goes to PatchProxy.accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When false, a successful poster load skips the blur step, but a failed load still sets the
     * fallback color.
     */
    public boolean loadEnabled;
    public List<String> imageUrls;
    public MovieProBaseActivity activity;
    public LayoutInflater inflater;
    /**
     * Height of the cropped strip in pixels, converted from 30 dp at construction.
     */
    public int overlayHeight;
    public Resources resources;
    public EcoGallery gallery;
    /**
     * Stays 0 until setSelectedPosition is called; storing it does not redraw, so the caller must
     * make the gallery bind again.
     */
    public int selectedPosition;
    /**
     * Blurred backgrounds keyed by poster url; setImageUrls replaces it with an empty map, so a
     * new list drops every entry.
     */
    public androidx.collection.ArrayMap<String, BitmapDrawable> bitmapCache;

    public PosterGalleryAdapter(MovieProBaseActivity activity, EcoGallery gallery) {
        if (PatchProxy.isSupport(new Object[]{activity, gallery}, this, changeQuickRedirect, 6132209)) {
            PatchProxy.accessDispatch(new Object[]{activity, gallery}, this, changeQuickRedirect, 6132209);
            return;
        }
        loadEnabled = true;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        resources = activity.getResources();
        this.gallery = gallery;
        overlayHeight = DensityUtils.dp2px(30.0F);
    }

    // Crops a strip of the poster, blurs and tints it, caches it and uses it as the gallery background.
    public void loadBlurredBackground(Bitmap bitmap, final String url) {
        if (PatchProxy.isSupport(new Object[]{bitmap, url}, this, changeQuickRedirect, 8184318)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, url}, this, changeQuickRedirect, 8184318);
            return;
        }
        // doInBackground runs off the main thread and onPostExecute runs on it, so the cache and
        // the gallery are only touched on the main thread.
        new AsyncTask<Object, Integer, Bitmap>() {
            @Override
            public Bitmap doInBackground(Object[] params) {
                if (bitmap == null) return null;
                // The strip starts this far from the top: width 300 with overlayHeight 90 gives
                // offset 105.
                int offset = (bitmap.getWidth() - overlayHeight) / 2;
                if (offset > 0) {
                    // The crop is kept inside the bitmap: with height 400, 90+105+105 fits and h
                    // is 195; with height 250 it does not, so h is 250-105=145 and the crop ends
                    // at the bottom row.
                    int h = overlayHeight + offset + offset > bitmap.getHeight() ? bitmap.getHeight() - offset : overlayHeight + offset;
                    Bitmap blurBitmap = new BitmapBlurrer(Bitmap.createBitmap(bitmap, 0, offset, bitmap.getWidth(), h)).blur(30);
                    // The copy is made mutable in ARGB_8888 because a Canvas can only draw into a
                    // mutable bitmap.
                    Bitmap result = blurBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(result);
                    Paint paint = new Paint();
                    paint.setColor(resources.getColor(R.color.i5));
                    // The R.color.i5 paint covers the whole copy.
                    canvas.drawRect(0, 0, blurBitmap.getWidth(), blurBitmap.getHeight(), paint);
                    canvas.save();
                    canvas.restore();
                    return result;
                }

                // A bitmap whose width is less than overlayHeight + 2 gives offset 0 or less and
                // reaches this null.
                return null;
            }

            @Override
            public void onPostExecute(Bitmap resultBitmap) {
                super.onPostExecute(resultBitmap);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, resultBitmap);
                // Caching under the url lets later binds of this poster skip the load callback and
                // the blur.
                bitmapCache.put(url, bitmapDrawable);
                updateBackground(bitmapDrawable, 0);
            }
        }.execute();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 14754032)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 14754032);
        }
        PosterViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new PosterViewHolder();
            view = inflater.inflate(R.layout.lz, parent, false);
            holder.imageView = (ImageView) view.findViewById(R.id.aad);
            view.setTag(holder);
        } else {
            holder = (PosterViewHolder) convertView.getTag();
            view = convertView;
        }
        final String url = getItem(position);
        boolean selected = position == selectedPosition;
        if (!TextUtils.isEmpty(url)) {
            ImageLoadCallback callback = null;
            if (selected) {
                // A cached drawable is applied at once; otherwise a callback is attached to the
                // load of this selected poster.
                if (bitmapCache.get(url) == null) {
                    callback = new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            if (loadEnabled) {
                                loadBlurredBackground(bitmap, url);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e) {
                            updateBackground(null, resources.getColor(R.color.gm));
                        }
                    };
                } else {
                    updateBackground(bitmapCache.get(url), 0);
                }
            }
            // The callback is null for unselected positions and for a cached selected one, so only
            // a selected poster with no cache entry starts a blur.
            activity.imageLoader.load(holder.imageView, ImageUrlBuilder.buildDefaultImageUrl(url, 83, 118), R.drawable.kr, callback);
        } else {
            // An empty or null url shows the placeholder and sets the fallback color, even when
            // the position is not selected.
            holder.imageView.setImageResource(R.drawable.kr);
            updateBackground(null, resources.getColor(R.color.gm));
        }
        return view;
    }

    public void setImageUrls(List<String> urls) {
        if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, 5177230)) {
            PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, 5177230);
            return;
        }
        imageUrls = urls;
        bitmapCache = new androidx.collection.ArrayMap<>();
        notifyDataSetChanged();
    }

    public final void updateBackground(BitmapDrawable drawable, int color) {
        if (PatchProxy.isSupport(new Object[]{drawable, color}, this, changeQuickRedirect, 4173070)) {
            PatchProxy.accessDispatch(new Object[]{drawable, color}, this, changeQuickRedirect, 4173070);
            return;
        }
        if (gallery == null) {
            return;
        }
        // Color 0 counts as no color, so the drawable is used only then; color 0 with a null
        // drawable leaves the background unchanged.
        if (color != 0) {
            gallery.setBackgroundColor(color);
        } else if (drawable != null) {
            gallery.setBackground(drawable);
        }
    }

    @Override
    public String getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 10859535)) {
            return (String) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 10859535);
        }
        // A position at or past the end gives null, which getView handles as an empty url.
        if (position < imageUrls.size()) {
            return imageUrls.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15900347)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15900347);
        }
        // With no list set, the gallery shows zero items.
        if (imageUrls != null) {
            return imageUrls.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 9161241)) {
            return (long) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 9161241);
        }
        // The id is the first index of an equal url, so a url repeated at positions 2 and 5
        // reports id 2 for both.
        return imageUrls.indexOf(getItem(position));
    }

    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class PosterViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView imageView;
    }

}
