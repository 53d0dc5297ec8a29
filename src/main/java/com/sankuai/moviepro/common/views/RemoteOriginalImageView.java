/*
 * A view that loads a remote image at its original size and, when auto-resize is on, sizes itself
 * to fit. setImageUrl strips the "/w.h/" segment from the URL, shows a placeholder background,
 * sets loadState to 100 and hands the load to ImageLoadHelper. The success callback sets loadState
 * to 102, may shrink or crop the bitmap with the two private scaling helpers, updates the layout
 * params, then notifies loadListener. The failure callback sets loadState to 101 and notifies
 * loadListener. Every method first offers itself to PatchProxy, and when that dispatches, the
 * method's own body is skipped.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.R;
import com.sankuai.moviepro.common.inter.ItemCallback;

public class RemoteOriginalImageView extends RemoteImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as the last argument to ImageLoadHelper.loadImage. All constructors start it at 0,
     * and it is public, so a caller can change it before calling setImageUrl.
     */
    public int loadMode;

    public RemoteOriginalImageView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy dispatches here, the loadMode assignment below is skipped, but the field
        // still holds Java's default of 0.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f524d0186c05921b08083db9c79185c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f524d0186c05921b08083db9c79185c3");
            return;
        }
        this.loadMode = 0;
    }

    public RemoteOriginalImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e804751d954d0f7f82299060eca2aaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e804751d954d0f7f82299060eca2aaa");
            return;
        }
        this.loadMode = 0;
    }

    public RemoteOriginalImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a51872a6f97730969fa3b5727a087bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a51872a6f97730969fa3b5727a087bd");
            return;
        }
        this.loadMode = 0;
    }

    @Override
    public void setImageUrl(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4247bf04ec07ea9672a8a2649148eb69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4247bf04ec07ea9672a8a2649148eb69");
        } else if (str != null) {
            // load the original image instead of the sized variant
            if (str.contains("/w.h/")) {
                // String.replace removes every occurrence, so "a/w.h/b.jpg" becomes "a/b.jpg". A
                // null URL skips the whole block, leaving loadState and the background unchanged.
                str = str.replace("/w.h/", "/");
            }
            String str2 = str;
            setBackground(getResources().getDrawable(R.drawable.bg_rect_f2f2f2));
            // loadState uses 100 while loading, 102 after success and 101 after failure.
            this.loadState = 100;
            ImageLoadHelper.loadImage(getContext(), str2, R.drawable.bg_rect_f2f2f2, new ItemCallback.ImageLoadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLoadSuccess(Bitmap bitmap, String str) {
                    Object[] objArr = {bitmap, str};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2ad9b4da14e30d5fbf407c6f098080d", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2ad9b4da14e30d5fbf407c6f098080d")).booleanValue();
                    }
                    RemoteOriginalImageView.this.loadState = 102;
                    Bitmap shownBitmap;
                    // autoResize, fixedHeight, targetSize, maxWidth, maxHeight and loadListener
                    // are inherited fields that are not declared in this class.
                    if (RemoteOriginalImageView.this.autoResize) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // size in MB, computed in floating point
                        float sizeInMb = RemoteOriginalImageView.getBitmapByteCount(bitmap) / 1024.0f / 1024.0f;
                        ViewGroup.LayoutParams layoutParams = RemoteOriginalImageView.this.getLayoutParams();
                        if (RemoteOriginalImageView.this.fixedHeight) {
                            int targetHeight = RemoteOriginalImageView.this.targetSize;
                            // In fixed-height mode the width follows the aspect ratio. With
                            // targetSize 200 and a 1000x400 bitmap, scaledWidth is 1000*(200/400)
                            // = 500.
                            int scaledWidth = (int) (width * (targetHeight * 1.0f / height));
                            float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                            boolean cropped = true;
                            int layoutWidth;
                            // The width cap applies only when maxWidth is positive. With maxWidth
                            // 300, the 500 above is clamped to 300.
                            if (scaledWidth > RemoteOriginalImageView.this.maxWidth && RemoteOriginalImageView.this.maxWidth > 0) {
                                layoutWidth = RemoteOriginalImageView.this.maxWidth;
                                // Only images wider than 1.9:1 have their pixels narrowed here, to
                                // 86% of their width. A 1000x400 bitmap (ratio 2.5) becomes
                                // 860x400. A 1000x800 bitmap (ratio 1.25) is left as is and marked
                                // not cropped.
                                if (ratio > 1.9f) {
                                    bitmap = RemoteOriginalImageView.this.scaleBitmapMatrix(bitmap, (int) (bitmap.getWidth() * 0.86), bitmap.getHeight());
                                } else {
                                    cropped = false;
                                }
                                RemoteOriginalImageView.this.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                shownBitmap = bitmap;
                            } else {
                                cropped = false;
                                layoutWidth = scaledWidth;
                                shownBitmap = bitmap;
                            }
                            // shrink large bitmaps that were not already cropped
                            if (sizeInMb > 8.0f && !cropped) {
                                shownBitmap = RemoteOriginalImageView.this.scaleBitmap(shownBitmap, scaledWidth, targetHeight);
                                RemoteOriginalImageView.this.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                layoutWidth = scaledWidth;
                            }
                            layoutParams.width = layoutWidth;
                            layoutParams.height = targetHeight;
                        } else {
                            int targetWidth = RemoteOriginalImageView.this.targetSize;
                            // In fixed-width mode the height follows the aspect ratio. With
                            // targetSize 300 and a 600x1200 bitmap, height2 is 300/600*1200 = 600.
                            // With maxHeight 400 it is clamped to 400 and the view switches to
                            // CENTER_CROP.
                            int height2 = (int) (targetWidth * 1.0f / width * height);
                            if (height2 > RemoteOriginalImageView.this.maxHeight && RemoteOriginalImageView.this.maxHeight > 0) {
                                height2 = RemoteOriginalImageView.this.maxHeight;
                                RemoteOriginalImageView.this.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            layoutParams.height = height2;
                            layoutParams.width = targetWidth;
                            shownBitmap = bitmap;
                        }
                        // The layout params returned by getLayoutParams were changed in place
                        // above. Setting them again makes the view apply the new size.
                        RemoteOriginalImageView.this.setLayoutParams(layoutParams);
                    } else {
                        shownBitmap = bitmap;
                    }
                    RemoteOriginalImageView.this.setImageBitmap(shownBitmap);
                    if (RemoteOriginalImageView.this.loadListener != null) {
                        // The listener receives the bitmap that is actually shown, which may be a
                        // scaled copy rather than the decoded one.
                        RemoteOriginalImageView.this.loadListener.onImageLoaded(shownBitmap);
                    }
                    return false;
                }

                @Override
                public void onLoadFailed(String str) {
                    Object[] objArr = {str};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f88577319a710b3cdc3b7161c1cc0c4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f88577319a710b3cdc3b7161c1cc0c4");
                        return;
                    }
                    RemoteOriginalImageView.this.loadState = 101;
                    if (RemoteOriginalImageView.this.loadListener != null) {
                        RemoteOriginalImageView.this.loadListener.onImageFailed();
                    }
                }
            }, this.loadMode);
        }
    }

    /**
     * Scales the whole bitmap to i x i2 by building a matrix and calling Bitmap.createBitmap with
     * filtering on. A null input returns null. A bitmap with zero width or height is returned
     * unchanged. If the copy runs out of memory, the input is returned, so the caller still has a
     * bitmap to show.
     */
    private Bitmap scaleBitmapMatrix(Bitmap bitmap, int i, int i2) {
        Object[] objArr = {bitmap, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edd4e1bba1b2bc4ec611ea0530d76e16", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edd4e1bba1b2bc4ec611ea0530d76e16");
        } else if (bitmap == null) {
            return null;
        } else {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(((float) i) / ((float) width), ((float) i2) / ((float) height));
            Bitmap bitmap2;
            if (width <= 0 || height <= 0) {
                bitmap2 = bitmap;
            } else {
                try {
                    bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                } catch (OutOfMemoryError unused) {
                    return bitmap;
                }
            }
            return bitmap2;
        }
    }

    /**
     * Counts the bytes behind a bitmap. On API 19 and above it uses getAllocationByteCount, which
     * can be larger than the pixel data when the buffer is reused. On API 12 to 18 it uses
     * getByteCount. Below that it multiplies row bytes by height. The bitmap must be non-null.
     */
    public static int getBitmapByteCount(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e9b34119a194fac1366d5bedec66f872", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e9b34119a194fac1366d5bedec66f872")).intValue();
        } else if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        } else {
            return Build.VERSION.SDK_INT >= 12 ? bitmap.getByteCount() : bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    /**
     * Resizes the bitmap with createScaledBitmap, without filtering. If that throws
     * IllegalArgumentException, for example for a width or height of zero, the stack trace is
     * printed and the original bitmap is returned.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        Bitmap bitmap2;
        Object[] objArr = {bitmap, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d64af5bdc743a0aa873a23ed19861cb", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d64af5bdc743a0aa873a23ed19861cb");
        }
        try {
            bitmap2 = Bitmap.createScaledBitmap(bitmap, i, i2, false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            bitmap2 = bitmap;
        }
        return bitmap2;
    }
}
