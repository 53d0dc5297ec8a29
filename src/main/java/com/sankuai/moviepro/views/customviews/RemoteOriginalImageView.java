/*
 * Shows a remote image at its original size and can resize the view to fit it. loadUrl or
 * loadResized hands the URL to the parent's setImageUrl and sets the resize flags. loadImage then
 * strips the width/height path segment, shows a placeholder for an empty URL, and asks the
 * ImageLoader for a bitmap. When resizing is on, the load listener fixes one side of the layout to
 * targetSize and derives the other side from the bitmap's aspect ratio, capped by maxWidth or
 * maxHeight. Before a bitmap above 8 MB is shown, it is scaled down.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.compat.ServiceLocator;
import com.sankuai.moviepro.common.inter.ImageCallbacks;
import com.sankuai.moviepro.common.inter.ImageLoader;

public class RemoteOriginalImageView extends RoundImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up from ServiceLocator in both constructors and used for every non-empty load.
     */
    public ImageLoader imageLoader;
    /**
     * Caps for the derived side. A value of 0 or less turns the cap off, and both start at 0.
     */
    public int maxHeight;
    public int maxWidth;
    public boolean resizeEnabled;
    /**
     * Length in pixels of the fixed side: the height when destImgHeight is true, otherwise the
     * width.
     */
    public int targetSize;
    public boolean destImgHeight = true;
    /**
     * Passed unchanged to ImageLoader.loadBitmap.
     */
    public int loadOptions = 0;

    /**
     * Forwards to the private scaleBitmap on the given view; the load listener calls it this way.
     */
    public static Bitmap scaleBitmapFor(RemoteOriginalImageView remoteOriginalImageView, Bitmap bitmap, int width, int height) {
        return remoteOriginalImageView.scaleBitmap(bitmap, width, height);
    }

    public RemoteOriginalImageView(Context context) {
        super(context, null);
        initImageLoader();
    }

    public RemoteOriginalImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initImageLoader();
    }

    public void setDestImgHeight(boolean destImgHeight) {
        this.destImgHeight = destImgHeight;
    }

    private void initImageLoader() {
        this.imageLoader = ServiceLocator.getInstance().getService(ImageLoader.class);
    }

    /**
     * The URL goes to the parent first and then the resize flags are stored; the listener in
     * loadImage reads them when the bitmap arrives.
     */
    public RemoteOriginalImageView loadResized(String str, boolean resize, int size) {
        Object[] args = {str, new Byte(resize ? (byte) 1 : (byte) 0), new Integer(size)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2bc7412eeff8091652f726642abae5fe", 4611686018427387904L)) {
            return (RemoteOriginalImageView) PatchProxy.accessDispatch(args, this, redirect, false, "2bc7412eeff8091652f726642abae5fe");
        }
        super.setImageUrl(str);
        this.resizeEnabled = resize;
        this.targetSize = size;
        return this;
    }

    /**
     * Routes the parent's URL setter through loadUrl, so setting a URL this way always turns
     * resizing off.
     */
    @Override
    public RemoteImageView setImageUrl(String str) {
        return loadUrl(str);
    }

    public RemoteOriginalImageView loadUrl(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e0bd9aaa8682c39b16abe6f7c490fb2e", 4611686018427387904L)) {
            return (RemoteOriginalImageView) PatchProxy.accessDispatch(args, this, redirect, false, "e0bd9aaa8682c39b16abe6f7c490fb2e");
        }
        // Resizing is off with size 0, so the bitmap is shown without changing the layout.
        loadResized(str, false, 0);
        return this;
    }

    @Override
    public void loadImage() {
        if (this.url == null) {
            return;
        }
        // drop the width/height path segment to request the original image
        if (this.url.contains("/w.h/")) {
            // replace swaps every occurrence, so a/w.h/b.jpg becomes a/b.jpg; url is rewritten in
            // place, so later loads see the stripped form.
            this.url = this.url.replace("/w.h/", "/");
        }
        // -1 marks no placeholder. It is replaced with bg_rect_eeeeee before the empty check, so
        // an empty URL shows that drawable.
        if (this.placeholderResId == -1) {
            this.placeholderResId = R.drawable.bg_rect_eeeeee;
        }
        if (TextUtils.isEmpty(this.url)) {
            if (this.placeholderResId != -1) {
                setImageResource(this.placeholderResId);
                return;
            } else {
                setImageDrawable(null);
                return;
            }
        }
        // The listener reads the view's current fields when the callback fires, not their values
        // when the request was made.
        this.imageLoader.loadBitmap(getContext(), this.url, this.placeholderResId, new ImageCallbacks.ImageLoadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onBitmapLoaded(Bitmap bitmap, String str) {
                int displayWidth;
                // With resizing off, the bitmap is shown as is and the layout params are left
                // alone.
                if (RemoteOriginalImageView.this.resizeEnabled) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // getBitmapSize returns bytes, and two divisions by 1024 give megabytes; a
                    // 4000 by 3000 ARGB_8888 bitmap is 48,000,000 bytes, about 45.8 MB.
                    float sizeInMb = RemoteOriginalImageView.getBitmapSize(bitmap) / 1024.0f / 1024.0f;
                    ViewGroup.LayoutParams layoutParams = RemoteOriginalImageView.this.getLayoutParams();
                    if (RemoteOriginalImageView.this.destImgHeight) {
                        int size = RemoteOriginalImageView.this.targetSize;
                        float sizeF = size;
                        float heightF = height;
                        float widthF = width;
                        // Width follows the aspect ratio at the fixed height: targetSize 300 and
                        // an 800 by 600 bitmap give 300 / 600 * 800 = 400.
                        int scaledWidth = (int) (((sizeF * 1.0f) / heightF) * widthF);
                        if (scaledWidth <= RemoteOriginalImageView.this.maxWidth || RemoteOriginalImageView.this.maxWidth <= 0) {
                            displayWidth = scaledWidth;
                        } else {
                            // With maxWidth 350, the 400 above becomes 350, and CENTER_CROP fills
                            // the narrower box by cropping the sides.
                            displayWidth = RemoteOriginalImageView.this.maxWidth;
                            RemoteOriginalImageView.this.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        // bitmaps larger than 8 MB are scaled down
                        if (sizeInMb > 8.0f) {
                            // The uncapped width keeps the scaled copy at the original aspect
                            // ratio; the 4000 by 3000 bitmap at targetSize 300 becomes 400 by 300.
                            displayWidth = (int) (((sizeF * 1.0f) / heightF) * widthF);
                            bitmap = RemoteOriginalImageView.scaleBitmapFor(RemoteOriginalImageView.this, bitmap, displayWidth, size);
                            RemoteOriginalImageView.this.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        // Layout width is displayWidth, capped at maxWidth when maxWidth is
                        // positive. The height is exactly targetSize.
                        layoutParams.width = (displayWidth > RemoteOriginalImageView.this.maxWidth && RemoteOriginalImageView.this.maxWidth > 0) ? RemoteOriginalImageView.this.maxWidth : displayWidth;
                        layoutParams.height = size;
                    } else {
                        int size = RemoteOriginalImageView.this.targetSize;
                        // Here targetSize is the width: 300 wide for an 800 by 600 bitmap gives a
                        // height of 300 / 800 * 600 = 225. With maxHeight 200 it becomes 200 and
                        // the image is cropped.
                        int scaledHeight = (int) (((size * 1.0f) / width) * height);
                        if (scaledHeight > RemoteOriginalImageView.this.maxHeight && RemoteOriginalImageView.this.maxHeight > 0) {
                            scaledHeight = RemoteOriginalImageView.this.maxHeight;
                            RemoteOriginalImageView.this.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        layoutParams.height = scaledHeight;
                        layoutParams.width = size;
                    }
                    // Setting the params again is what applies the new width and height.
                    RemoteOriginalImageView.this.setLayoutParams(layoutParams);
                }
                RemoteOriginalImageView.this.setImageBitmap(bitmap);
                // loadCallback receives the bitmap actually shown, which may be the scaled-down
                // copy.
                if (RemoteOriginalImageView.this.loadCallback != null) {
                    RemoteOriginalImageView.this.loadCallback.onLoaded(bitmap);
                }
                return false;
            }

            @Override
            public void onLoadFailed(String str) {
                // On failure only the callback is told; the view's image is not changed here.
                if (RemoteOriginalImageView.this.loadCallback != null) {
                    RemoteOriginalImageView.this.loadCallback.onFailed();
                }
            }
        }, this.loadOptions);
    }

    /**
     * Returns the bitmap's pixel memory in bytes: the allocated size from API 19, the byte count
     * from API 12, otherwise row bytes times height.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        Object[] args = {bitmap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "358f8d133e5d8eb3099d7dbf31917e4d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, redirect, true, "358f8d133e5d8eb3099d7dbf31917e4d")).intValue();
        }
        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        }
        return Build.VERSION.SDK_INT >= 12 ? bitmap.getByteCount() : bitmap.getRowBytes() * bitmap.getHeight();
    }

    private Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Object[] args = {bitmap, new Integer(width), new Integer(height)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0a56e7c0167bc69e3d609e2654eb23a5", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, this, redirect, false, "0a56e7c0167bc69e3d609e2654eb23a5");
        }
        try {
            // filter false samples the nearest pixels without smoothing. createScaledBitmap throws
            // IllegalArgumentException for a width or height of 0 or less, for example when
            // targetSize is 0; the original bitmap is then returned.
            return Bitmap.createScaledBitmap(bitmap, width, height, false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return bitmap;
        }
    }
}
