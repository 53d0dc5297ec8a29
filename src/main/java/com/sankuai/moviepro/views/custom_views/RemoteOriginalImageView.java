/*
 * Shows a remote image fetched through an IImageLoader service and, when asked, resizes its own
 * layout to keep the bitmap's aspect ratio. setImageUrl and loadUrl both go through loadScaled,
 * which hands the URL to the base class and records whether to adjust the layout and the target
 * side length. loadImage later reads those fields in its bitmap callback. With fixHeight true the
 * height is pinned to targetSize and the width follows, capped by maxWidth; otherwise the width is
 * pinned and the height follows, capped by maxHeight. Large or very wide bitmaps are shrunk with
 * scaleBitmap or resizeBitmap before display.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.compat.CompatManager;
import com.sankuai.moviepro.common.inter.IImageLoader;
import com.sankuai.moviepro.common.inter.ImageLoadCallbacks;

/**
 * Load remote image with original ratio
 */
public class RemoteOriginalImageView extends RoundImageView {
    /**
     * Looked up from CompatManager by the constructor, and every load in this class goes through
     * it.
     */
    public IImageLoader imageLoader;

    /**
     * Set by loadScaled. When false, the bitmap is shown as delivered and the layout params are
     * left untouched.
     */
    public boolean adjustLayout;
    /**
     * Pixel length of the side that stays fixed: the height when fixHeight is true, the width
     * otherwise.
     */
    public int targetSize;
    /**
     * A value of zero or below disables the cap, because each check also requires maxWidth > 0
     * (likewise maxHeight > 0).
     */
    public int maxWidth;
    public int maxHeight;
    public boolean fixHeight = true;//裁剪时是否要固定高度-否则默认固定宽度.
    /**
     * Passed unchanged as the last argument of imageLoader.loadBitmap.
     */
    public int loadOptions = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseImageView setImageUrl(String imgUrl) {
        // Routes through loadUrl, so a plain URL also resets adjustLayout to false and targetSize
        // to 0.
        return this.loadUrl(imgUrl);
    }

    public RemoteOriginalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RemoteOriginalImageView(Context context) {
        super(context, null);
        initPath();
    }


    /**
     * 设置输出图像高度是否固定
     *
     * @param height 是否设置
     */
    public void setDestImgHeight(boolean height) {
        this.fixHeight = height;
    }

    private void initPath() {
        imageLoader = CompatManager.getInstance().getService(IImageLoader.class);
    }

    public RemoteOriginalImageView loadScaled(String imgUrl, boolean autoResize, int scaledSize) {
        // When PatchProxy.isSupport reports a redirect, the result of PatchProxy.accessDispatch is
        // returned and the body is skipped; the same guard opens the other patched methods in
        // these files.
        if (PatchProxy.isSupport(new Object[]{imgUrl, new Byte(autoResize ? (byte) 1 : (byte) 0), scaledSize}, this, changeQuickRedirect, false, "81479ac83af6280440c9961d1369122f", 4611686018427387904L)) {
            return (RemoteOriginalImageView) PatchProxy.accessDispatch(new Object[]{imgUrl, new Byte(autoResize ? (byte) 1 : (byte) 0), scaledSize}, this, changeQuickRedirect, false, "81479ac83af6280440c9961d1369122f");
        }
        super.setImageUrl(imgUrl);
        adjustLayout = autoResize;
        targetSize = scaledSize;
        return this;
    }

    public RemoteOriginalImageView loadUrl(String imgUrl) {
        if (PatchProxy.isSupport(new Object[]{imgUrl}, this, changeQuickRedirect, false, "f02568b4263754b04940f6cf48393c8c", 4611686018427387904L)) {
            return (RemoteOriginalImageView) PatchProxy.accessDispatch(new Object[]{imgUrl}, this, changeQuickRedirect, false, "f02568b4263754b04940f6cf48393c8c");
        }
        this.loadScaled(imgUrl, false, 0);
        return this;
    }

    @Override
    public void loadImage() {
        if (imgUrl == null)
            return;
        // Every "/w.h/" segment collapses to a single slash, so a/w.h/b becomes a/b.
        if (imgUrl.contains("/w.h/")) {
            imgUrl = imgUrl.replace("/w.h/", "/");
        }
        // An unset placeholder (-1) becomes a default drawable before it is used, both for the
        // empty-URL case and as the loader's placeholder.
        if (placeholderRes == -1)
            placeholderRes = R.drawable.bg_rect_f2f2f2;
        // An empty URL stops here: the placeholder is shown and no load is started.
        if (TextUtils.isEmpty(imgUrl)) {
            if (placeholderRes != -1)
                setImageResource(placeholderRes);
            else
                setImageDrawable(null);
            return;
        }

        this.imageLoader.loadBitmap(getContext(), imgUrl, placeholderRes,
                new ImageLoadCallbacks.BitmapCallback() {
                    @Override
                    public void onLoadFailed(String str) {
                        // callback may be null. A failure is only reported, and the view keeps
                        // whatever it already shows.
                        if (callback != null)
                            callback.onFailure();
                    }

                    @Override
                    public boolean onBitmapLoaded(Bitmap bitmap, String str) {
                        if (adjustLayout) {
                            int h = bitmap.getHeight();
                            int w = bitmap.getWidth();

                            // Size in MiB, computed in floating point, so the "> 8" test below
                            // takes any allocation above 8 MiB.
                            float byteCount = bitmapByteCount(bitmap) / 1024.0f / 1024.0f;

                            float fbyteCount = byteCount * 1.0f;
                            ViewGroup.LayoutParams lp = getLayoutParams();

                            if (fixHeight) {
                                int h1 = targetSize;
                                // The width follows the aspect ratio: a 1000x400 bitmap with
                                // targetSize 200 gives w1 = 200 / 400 * 1000 = 500.
                                int w1 = (int) (h1 * 1.0f / h * w);
                                float scale = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                                boolean needScaleType = false;
                                // With maxWidth 300, that 500 exceeds the cap. Its ratio 2.5 is
                                // above 1.9, so the bitmap is first squeezed to 86% of its width
                                // (860x400), and the view crops to fill.
                                if (w1 > maxWidth && maxWidth > 0) {
                                    if (scale > 1.9f) {
                                        needScaleType = true;
                                        bitmap = scaleBitmap(bitmap, (int) (bitmap.getWidth() *
                                                0.86), bitmap
                                                .getHeight());
                                    }
                                    setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                                // The memory check is skipped after the squeeze above. Otherwise a
                                // bitmap over 8 MiB is redrawn at the view's own size, such as
                                // 500x200.
                                if (fbyteCount > 8 && !needScaleType) {
                                    bitmap = resizeBitmap(bitmap, w1, h1);
                                    setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                                h = h1;
                                // The layout width is clamped to maxWidth while the height stays
                                // targetSize, so the example ends at 300x200.
                                w = w1 > maxWidth && maxWidth > 0 ? maxWidth : w1;

                                lp.width = w;
                                lp.height = h;
                            } else {
                                int w1 = targetSize;
                                // A 400x1000 bitmap with targetSize 200 gives h1 = 500. With
                                // maxHeight 300 it is cut to 300, and CENTER_CROP trims the rest.
                                int h1 = (int) (w1 * 1.0f / w * h);

                                if (h1 > maxHeight && maxHeight > 0) {
                                    h1 = maxHeight;
                                    setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }

                                h = h1;
                                w = w1;

                                lp.width = w;
                                lp.height = h;
                            }
                            setLayoutParams(lp);
                        }
                        // Runs whether or not the layout was adjusted. The success callback then
                        // receives the bitmap actually shown, which may be the scaled copy.
                        setImageBitmap(bitmap);
                        if (callback != null) {
                            callback.onSuccess(bitmap);
                        }
                        return false;
                    }

                },
                loadOptions);
    }

    private Bitmap scaleBitmap(Bitmap org, int newWidth, int newHeight) {
        if (PatchProxy.isSupport(new Object[]{org, newWidth, newHeight}, this, changeQuickRedirect, false, "c4caad6ca12fe54c173648038fa64a34", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{org, newWidth, newHeight}, this, changeQuickRedirect, false, "c4caad6ca12fe54c173648038fa64a34");
        }
        if (org == null)
            return null;
        int width = org.getWidth();
        int height = org.getHeight();
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图像
        matrix.postScale(scaleWidth, scaleHeight);
        // falls back to the original bitmap when scaling is not possible
        Bitmap newBitmap = org;
        // Zero-sized input skips the matrix copy. An OutOfMemoryError during the copy is
        // swallowed, and the original bitmap is returned.
        if (width > 0 && height > 0) {
            try {
                newBitmap = Bitmap.createBitmap(org, 0, 0, width, height, matrix, true);
            } catch (OutOfMemoryError e) {
            }
        }
        return newBitmap;
    }

    public static int bitmapByteCount(Bitmap bmp) {
        if (PatchProxy.isSupport(new Object[]{bmp}, null, changeQuickRedirect, true, "38d407a42c6cabdc452285015ff321b1", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{bmp}, null, changeQuickRedirect, true, "38d407a42c6cabdc452285015ff321b1");
        }
        // From API 19 the allocation size is used, which for a reused bitmap can exceed what its
        // pixels need. A 1000x1000 ARGB_8888 bitmap reports 4,000,000 bytes, about 3.8 MiB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bmp.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            // API level 12
            return bmp.getByteCount();
        }
        // Pre HC-MR1
        return bmp.getRowBytes() * bmp.getHeight();
    }

    private Bitmap resizeBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(dstWidth), new Integer(dstHeight)}, this, changeQuickRedirect, false, "e975d3f457896dabd374a1f85c09d9ac", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(dstWidth), new Integer(dstHeight)}, this, changeQuickRedirect, false, "e975d3f457896dabd374a1f85c09d9ac");
        }
        try {
            // Filtering is off, so the copy uses nearest-neighbour sampling. An
            // IllegalArgumentException, such as one from a non-positive target size, returns the
            // input bitmap unchanged.
            return Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return bitmap;
        }
    }

}
