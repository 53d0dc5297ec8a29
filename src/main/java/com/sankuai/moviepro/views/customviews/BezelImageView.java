/*
 * An ImageView subclass that loads a URL through the ImageLoader it gets from ProviderLoader, and
 * can clip and outline the result. A caller sets the URL, placeholder, error drawable, cache flag
 * and listener through the chaining setters, then calls loadImage or loadImageTransformed; each of
 * these chooses a GIF or a static request from the URL. The constructor reads the stroke colour,
 * stroke width and placeholder from styled attributes and builds the paints. setFrame keeps bounds
 * matched to the view size, and onDraw uses bounds and maskPaint to clip a CircleImageView to
 * whatever drawBeforeImage paints. onDraw then calls drawBorder when strokeWidth is positive. Most
 * methods first ask PatchProxy whether a patch covers them and, if one does, dispatch the call to
 * it.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.builder.CacheStrategy;
import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.image.service.builder.ImageListener;
import com.drarevel.android.imageloader.glide.transformations.RoundCornerTransformation;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DimenUtils;

/**
 * Displays an image with bezel around it.
 */
public class BezelImageView extends AppCompatImageView {
    /**
     * Static, so one value serves every instance; each PatchProxy check passes it together with
     * that method's own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Paint fillPaint;
    public Paint maskPaint;
    public Paint strokePaint;
    public RectF bounds;
    public RectF innerBounds;
    public Context context;
    /**
     * Border width in pixels. Zero means no border: onDraw then skips drawBorder and setFrame
     * skips innerBounds.
     */
    public int strokeWidth;
    public ImageLoader imageLoader;
    public String imageUrl;
    /**
     * -1 works as a sentinel. With an empty URL it means show nothing; with a URL, the load
     * methods replace it with R.drawable.id first. The constructor overwrites this 0 with the
     * value read from attribute index 3.
     */
    public int placeholderResId = 0;
    public int errorResId = 0;
    /**
     * Only the static branch of loadImage reads this: true selects CacheStrategy.SOURCE and false
     * selects CacheStrategy.RESULT.
     */
    public boolean hasCache = false;
    /**
     * Notified only by the static-image paths of loadImage and loadImageTransformed. The GIF
     * requests attach no callback.
     */
    public ImageLoadListener loadListener;

    public interface ImageLoadListener {
        void onSuccess(Bitmap bitmap);

        void onFailed();
    }

    /**
     * Delegates with defStyle 0, so all setup happens in the three-argument constructor before the
     * patch check below.
     */
    public BezelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4361185)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4361185);
        }
    }

    /**
     * Sends one request for imageUrl into this view. An empty URL only shows the placeholder.
     * Otherwise a GIF request is built with only a placeholder, or a static request is built with
     * a placeholder, an error drawable, a cache strategy and a listener that forwards to
     * loadListener.
     */
    public void loadImage() {
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 162021)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 162021);
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so neither case reaches split below.
        if (TextUtils.isEmpty(imageUrl)) {
            if (placeholderResId != -1) {
                setImageResource(placeholderResId);
            } else {
                setImageDrawable(null);
            }
            return;
        }

        // From here on a URL exists, so -1 no longer means "no placeholder" and is replaced by the
        // default drawable.
        if (placeholderResId == -1) {
            placeholderResId = R.drawable.id;
        }
        // The regex [?] matches a literal '?', so strArray[0] is the path without its query. For
        // "a/b.gif?w=10" it is "a/b.gif".
        String[] strArray = imageUrl.split("[?]");
        // Any one of three tests makes the request a GIF: the URL ends with .gif, the part before
        // '?' ends with .gif, or ".gif" appears anywhere. For example, "a/b.gif?w=10" passes the
        // second test and also the third.
        ImageOptions options
                = imageUrl.endsWith(".gif") || (strArray != null && strArray.length > 0 && strArray[0].endsWith(".gif")) || imageUrl.contains(".gif")
                ? new ImageOptions.Builder()
                .gif()
                .placeholder(placeholderResId)
                .build()
                : new ImageOptions.Builder()
                .staticImage()
                .listener(new ImageListener<String, Bitmap>() {
                    @Override
                    public void onException(Exception e, String path, boolean loadSuccess) {
                        ImageLoadListener listener = loadListener;
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, String path, boolean fromMemory, boolean loadSuccess) {
                        ImageLoadListener listener = loadListener;
                        if (listener != null) {
                            listener.onSuccess(bitmap);
                        }
                    }
                })
                .placeholder(placeholderResId)
                .error(errorResId)
                .cacheStrategy(hasCache ? CacheStrategy.SOURCE : CacheStrategy.RESULT)
                .build();

        // The view itself is the load target, so the loaded image replaces the placeholder
        // directly.
        imageLoader.advanceLoadPro(this, imageUrl, options);
    }

    /**
     * Unlike setHasCache, this starts a new load at once, so the new cache strategy takes effect
     * on this call.
     */
    public void setCacheAndReload(boolean hasCache) {
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{hasCache ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6548464)) {
            PatchProxy.accessDispatch(new Object[]{hasCache ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6548464);
            return;
        }

        this.hasCache = hasCache;
        loadImage();
    }

    /**
     * Works like loadImage, except that static images go through imageLoader.load with corners
     * rounded by dp and report through ImageLoadCallback.
     */
    public void loadImageTransformed(int dp) {
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(dp)}, this, changeQuickRedirect, 15940057)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dp)}, this, changeQuickRedirect, 15940057);
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            if (placeholderResId != -1) {
                setImageResource(placeholderResId);
            } else {
                setImageDrawable(null);
            }
            return;
        }

        if (placeholderResId == -1) {
            placeholderResId = R.drawable.id;
        }

        String[] strArray = imageUrl.split("[?]");
        // Here the GIF test looks only at the end of the URL and the end of its pre-query part.
        // The "contains .gif" test of loadImage is not applied, so "x.gif/y.jpg" goes the static,
        // rounded way.
        if (imageUrl.endsWith(".gif") || (strArray.length > 0 && strArray[0].endsWith(".gif"))) {
            ImageOptions options = new ImageOptions.Builder()
                    .gif()
                    .placeholder(placeholderResId)
                    .build();
            imageLoader.advanceLoad(this, imageUrl, options);
        } else {
            // Uses the context stored by the constructor. dp is passed to the transformation
            // unchanged.
            RoundCornerTransformation roundTransformation = new RoundCornerTransformation(context, dp);

            imageLoader.load(this, imageUrl, placeholderResId, errorResId, roundTransformation,
                    new ImageLoadCallback() {

                        @Override
                        public void onLoadFailed(Exception e) {
                            ImageLoadListener listener = loadListener;
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            ImageLoadListener listener = loadListener;
                            if (listener != null) {
                                listener.onSuccess(bitmap);
                            }
                        }
                    });


        }
    }


    public BezelImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objArr = {context, attrs, new Integer(defStyle)};
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9156491)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9156491);
            return;
        }
        this.context = context;
        // This runs before the edit-mode return, so getImageLoader has the loader even in a layout
        // preview.
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);

        // In edit mode, the attributes, paints and placeholder below are skipped. The paints stay
        // null and strokeWidth stays 0.
        if (isInEditMode()) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.BezelImageView, defStyle, 0);
        // The default 0xff000000 is opaque black. This colour becomes the border colour of
        // strokePaint.
        int centerColor = typedArray.getColor(0, 0xff000000);
        // getDimensionPixelOffset yields whole pixels by truncation, so 2.7px becomes 2.
        strokeWidth = typedArray.getDimensionPixelOffset(1, 0);

        this.placeholderResId = typedArray.getResourceId(3, R.drawable.id);

        // Recycle only after all reads; the TypedArray must not be used afterwards.
        typedArray.recycle();

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // keeps only the image pixels that fall inside the shape drawn below them
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        Xfermode drawableRectMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        maskPaint.setXfermode(drawableRectMode);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(centerColor);
        strokePaint.setStrokeWidth(strokeWidth);

        // Shows the placeholder straight away, before any URL is loaded.
        setImageResource(placeholderResId);
    }

    /**
     * Empty here. onDraw calls it after the image, and only when strokeWidth > 0, so a subclass
     * draws its border by overriding it.
     */
    public void drawBorder(Canvas canvas) {
    }

    /**
     * For a CircleImageView, whatever this paints becomes the shape that the mask layer keeps
     * image pixels inside.
     */
    public void drawBeforeImage(Canvas canvas) {
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public BezelImageView setErrorResId(int resid) {
        errorResId = resid;
        return this;
    }

    /**
     * Only stores the URL. Nothing loads until loadImage or loadImageTransformed runs.
     */
    public BezelImageView setImageUrl(String url) {
        imageUrl = url;
        return this;
    }

    public BezelImageView setLoadListener(ImageLoadListener listener) {
        loadListener = listener;
        return this;
    }

    public BezelImageView setPlaceholderResId(int resid) {
        placeholderResId = resid;
        return this;
    }

    /**
     * Converts the width with DimenUtils.toPixels and resolves the colour resource. invalidate
     * then lets onDraw pick up the new strokeWidth, which decides whether drawBorder runs.
     * strokePaint must exist, so this relies on the non-edit-mode constructor path.
     */
    public void setBorderRes(@ColorRes int borderColorRes, float borderWidthDp) {
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(borderColorRes), new Float(borderWidthDp)}, this, changeQuickRedirect, 8781407)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(borderColorRes), new Float(borderWidthDp)}, this, changeQuickRedirect, 8781407);
            return;
        }

        strokeWidth = DimenUtils.toPixels(borderWidthDp);
        strokePaint.setColor(getResources().getColor(borderColorRes));
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * Same as setBorderRes, but takes the width as an int.
     */
    public void setBorderResInt(int borderColorRes, int borderWidthDp) {
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(borderColorRes), new Integer(borderWidthDp)}, this, changeQuickRedirect, 14992852)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(borderColorRes), new Integer(borderWidthDp)}, this, changeQuickRedirect, 14992852);
            return;
        }

        strokeWidth = DimenUtils.toPixels(borderWidthDp);
        strokePaint.setColor(getResources().getColor(borderColorRes));
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" (for example "#FF0000") and some colour
     * names. Any other string throws IllegalArgumentException before the paint changes, although
     * strokeWidth has already been updated.
     */
    public void setBorderColor(String borderColor, float borderWidthDp) {
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{borderColor, new Float(borderWidthDp)}, this, changeQuickRedirect, 4910528)) {
            PatchProxy.accessDispatch(new Object[]{borderColor, new Float(borderWidthDp)}, this, changeQuickRedirect, 4910528);
            return;
        }

        strokeWidth = DimenUtils.toPixels(borderWidthDp);
        strokePaint.setColor(Color.parseColor(borderColor));
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 8725979)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 8725979);
            return;
        }

        // Two layers are used. The lower layer receives the shape from drawBeforeImage. The upper
        // layer, saved with maskPaint (SRC_IN), receives the image. When that layer is composited,
        // only image pixels over the shape survive.
        if (this instanceof CircleImageView) {
            int layerId = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            drawBeforeImage(canvas);
            // Its save count is not kept; restoring to layerId below pops both layers.
            canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);

            super.onDraw(canvas);
            // The layers are composited here, so the border drawn below is not clipped by the
            // mask.
            canvas.restoreToCount(layerId);
        } else {
            drawBeforeImage(canvas);
            super.onDraw(canvas);
        }
        if (strokeWidth > 0) {
            drawBorder(canvas);
        }
    }


    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        ChangeQuickRedirect changeQuickRedirect = BezelImageView.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, 4313332)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, 4313332)).booleanValue();
        }

        // bounds is in local coordinates. For l=10, t=20, r=110, b=70 it becomes 0,0,100,50.
        // onDraw needs this to have run before the first draw.
        boolean changed = super.setFrame(l, t, r, b);
        bounds = new RectF(new Rect(0, 0, r - l, b - t));
        if (strokeWidth > 0) {
            // innerBounds is refreshed only while a border width is set; otherwise it keeps its
            // last value.
            innerBounds = new RectF(0, 0, bounds.right, bounds.bottom);
        }
        return changed;
    }

    /**
     * Stores the flag without reloading; it applies to the next loadImage call.
     */
    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

}
