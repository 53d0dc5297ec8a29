/*
 * Turns views and bitmaps into share images and saves them to shared storage. The capture methods
 * lay a view out at a chosen size, draw it into a new ARGB_8888 bitmap and put the old size back,
 * while the builder methods inflate a layout, fill its image and text views and hand it to
 * captureMeasuredView. Saving runs from saveBitmapAsync on the io scheduler through
 * saveBitmapToFile and saveBitmapAsPng to writeImageToStorage, which streams bytes through an
 * ImageStreamWriter either into a MediaStore row (Android Q and later) or into a file it then
 * registers. composeShotWithBars recycles the bitmap it receives, so callers must not draw it
 * afterwards.
 */
package com.sankuai.moviepro.utils.images;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.IconItemBinding;
import com.sankuai.moviepro.modules.knb.jsbrige.data.ShotFrameItem;
import com.sankuai.moviepro.modules.share.util.ShareUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.DecimalFormat;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds only static helpers; the single static field below is the sole shared state, and no method
 * keeps anything between calls.
 */
public class ShotImageUtils {
    /**
     * Every method starts by passing its arguments, this field and a fixed constant to
     * PatchProxy.isSupport; when that returns true, the method returns accessDispatch's result and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Draws the view at its current layout straight into a width x height bitmap without measuring
     * or laying it out first, so a size smaller than the view crops from the top-left and a larger
     * one leaves the rest transparent. Both sizes must be positive, or Bitmap.createBitmap throws.
     */
    public static Bitmap captureView(View view, int width, int height) {
        Object[] objArr = {view, new Integer(width), new Integer(height)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1230554)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1230554);
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Inserts one top or bottom bar into linearLayout at index (0 puts it before the existing
     * children, -1 appends it) with the given width. The decoded drawable is returned so the
     * caller can recycle it after capture; a spacer or a failed lookup returns null. A non-empty
     * id wins over space: space is then ignored even when the id matches nothing.
     */
    public static Bitmap addTopBottomImage(Activity activity, LinearLayout linearLayout, int index, int width, ShotFrameItem.TopBottomImg topBottomImg) {
        Object[] objArr = {activity, linearLayout, new Integer(index), new Integer(width), topBottomImg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14826799)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14826799);
        } else if (topBottomImg == null) {
            return null;
        } else {
            if (!TextUtils.isEmpty(topBottomImg.id)) {
                // The id is looked up by name as a drawable in the app's package; getIdentifier
                // returns 0 when no such drawable exists, which the next test turns into a null
                // result with nothing added.
                int identifier = activity.getResources().getIdentifier(topBottomImg.id, "drawable", "com.sankuai.moviepro");
                if (identifier > 0) {
                    Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), identifier);
                    // Bar height keeps the drawable's aspect ratio at the given width. A 750x100 drawable
                    // at width = 1080 gives 1080 / 750 * 100 = 144.
                    int height = (int) (width * 1.0f / decodeResource.getWidth() * decodeResource.getHeight());
                    ImageView imageView = new ImageView(activity);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                    imageView.setImageBitmap(decodeResource);
                    linearLayout.addView(imageView, index);
                    return decodeResource;
                }
                return null;
            }
            if (topBottomImg.space != null) {
                View view = new View(activity);
                // space.height is in dp and becomes pixels here. space.color must be a string
                // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
                // IllegalArgumentException out of this method.
                view.setLayoutParams(new ViewGroup.LayoutParams(width, DensityUtils.dp2px(topBottomImg.space.height)));
                view.setBackgroundColor(Color.parseColor(topBottomImg.space.color));
                linearLayout.addView(view, index);
            }
            // A spacer has no bitmap for the caller to recycle, so null is returned even though a
            // view was added.
            return null;
        }
    }

    /**
     * Uses the view's current on-screen size rather than a forced layout, and fills behind it with
     * its background drawable or white through captureViewWithBackground.
     */
    public static Bitmap captureViewRegion(View view, int left, int top) {
        Object[] objArr = {view, new Integer(left), new Integer(top)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9475803)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9475803);
        }
        int height = view.getHeight();
        int width = view.getWidth();
        // The whole view is captured first and then cut from (left, top) to its bottom-right corner. A
        // 1080x1920 view with left = 0, top = 200 yields 1080x1720.
        Bitmap captureViewWithBackground = captureViewWithBackground(view);
        if (width <= 0 || height <= 0) {
            return null;
        }
        // left and top must be at least 0 and less than the view's width and height, or createBitmap
        // throws.
        return Bitmap.createBitmap(captureViewWithBackground, left, top, width - left, height - top);
    }

    /**
     * UNSPECIFIED specs in both directions let the view take its full wrap-content size with no
     * width or height limit, so a tall inflated share layout that was never attached to a window
     * is captured whole.
     */
    public static Bitmap captureMeasuredView(View view, int backgroundColor) {
        Object[] objArr = {view, new Integer(backgroundColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15211895)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15211895);
        } else if (view == null) {
            return null;
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The view is laid out at its measured size, and backgroundColor is filled in as the background
            // color before the view draws.
            return captureViewWithColor(view, view.getMeasuredWidth(), view.getMeasuredHeight(), backgroundColor);
        }
    }

    /**
     * Works like captureViewWithColor but with no fill and no grayscale pass: the view is forced
     * to targetWidth x targetHeight only for the draw. A non-positive size makes the method return
     * null before the restore at the end runs.
     */
    public static Bitmap captureViewSize(View view, int targetWidth, int targetHeight) {
        Object[] objArr = {view, new Integer(targetWidth), new Integer(targetHeight)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3795922)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3795922);
        }
        int height = view.getHeight();
        int width = view.getWidth();
        // The old width and height were read above so layout(0, 0, width, height) later puts the
        // size back; the view's position is set to (0, 0) in both calls whatever it was before.
        view.layout(0, 0, targetWidth, targetHeight);
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        view.layout(0, 0, width, height);
        return createBitmap;
    }

    /**
     * Paints the view's background drawable first, or opaque white (-1 as an ARGB int) when it has
     * none, so areas the view leaves transparent do not come out clear in the saved image. A null
     * view or a zero-size view gives null.
     */
    public static Bitmap captureViewWithBackground(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11191989)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11191989);
        } else if (view == null) {
            return null;
        } else {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(-1);
            }
            view.draw(canvas);
            return createBitmap;
        }
    }

    /**
     * Combines a forced layout with a crop: the view is laid out at layoutWidth x layoutHeight,
     * drawn, cut from (left, top) to the corner and restored. With layoutWidth = 1080,
     * layoutHeight = 2000, left = 0 and top = 300 the result is 1080x1700. left and top must be
     * inside the layout size.
     */
    public static Bitmap captureViewCrop(View view, int left, int top, int layoutWidth, int layoutHeight) {
        Object[] objArr = {view, new Integer(left), new Integer(top), new Integer(layoutWidth), new Integer(layoutHeight)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9765063)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9765063);
        }
        int height = view.getHeight();
        int width = view.getWidth();
        view.layout(0, 0, layoutWidth, layoutHeight);
        if (layoutWidth <= 0 || layoutHeight <= 0) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        // The subset runs from (left, top) to the bottom-right corner. The full-size intermediate is
        // recycled once the copy is made.
        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, left, top, layoutWidth - left, layoutHeight - top);
        createBitmap.recycle();
        view.layout(0, 0, width, height);
        return createBitmap2;
    }

    public static Bitmap captureViewWithColor(View view, int targetWidth, int targetHeight, int backgroundColor) {
        Object[] objArr = {view, new Integer(targetWidth), new Integer(targetHeight), new Integer(backgroundColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15512491)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15512491);
        }
        int height = view.getHeight();
        int width = view.getWidth();
        // The view is laid out at targetWidth x targetHeight only for this draw. Its previous bounds are restored once
        // the pixels are captured.
        view.layout(0, 0, targetWidth, targetHeight);
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The fill goes down before the view draws, so any pixel the view leaves transparent shows
        // backgroundColor in the result.
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        view.layout(0, 0, width, height);
        // Redraw the capture in grayscale when the mourning config is on
        if (SharedPrefUtils.getBoolean("gray_control_file", "mourn_config", false)) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // The bitmap is drawn onto the canvas that already backs it, through a zero-saturation
            // filter, so every pixel is replaced by its gray value in place and no second bitmap
            // is allocated.
            canvas.drawBitmap(createBitmap, 0.0f, 0.0f, paint);
        }
        return createBitmap;
    }

    /**
     * Passing true as the last createBitmap argument filters while scaling. The input is not
     * recycled here, so the caller still owns it; a null or recycled input gives null.
     */
    public static Bitmap scaleBitmap(int targetWidth, int maxHeight, Bitmap bitmap) {
        Object[] objArr = {new Integer(targetWidth), new Integer(maxHeight), bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5009943)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5009943);
        } else if (bitmap == null || bitmap.isRecycled()) {
            return null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scale = targetWidth * 1.0f / width;
            // Scale is set by width alone. When the scaled height would pass maxHeight, source rows are
            // cut from the bottom instead of shrinking further. A 1000x3000 source with targetWidth = 500,
            // maxHeight = 1000 gives scale = 0.5; 1500 > 1000, so 2000 rows are kept and the output is
            // 500x1000.
            if (height * scale > maxHeight) {
                // Dividing by scale turns maxHeight back into source rows, and the int cast
                // truncates, so the scaled result can fall a pixel short of maxHeight.
                height = (int) (maxHeight / scale);
            }
            Matrix matrix = new Matrix();
            matrix.preScale(scale, scale);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * Stacks the top bar, the shot and the bottom bar in the inflated root layout, all at the
     * shot's width, then captures the stack at its measured size. The input bitmap and any decoded
     * bar bitmaps are recycled only after captureMeasuredView has drawn them, since a recycled
     * bitmap cannot be drawn.
     */
    public static Bitmap composeShotWithBars(Activity activity, Bitmap bitmap, ShotFrameItem.TopBottomImg topImg, ShotFrameItem.TopBottomImg bottomImg) {
        Object[] objArr = {activity, bitmap, topImg, bottomImg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14804046)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14804046);
        } else if (bitmap == null) {
            return null;
        } else {
            int width = bitmap.getWidth();
            View view = View.inflate(activity, R.layout.lm, null);
            IconItemBinding bind = IconItemBinding.bind(view);
            // The top bar goes in at index 0 ahead of the existing children; the bottom bar is
            // appended with -1, after the image view already holds the shot.
            Bitmap topBitmap = addTopBottomImage(activity, bind.getRoot(), 0, width, topImg);
            bind.iconImage.setImageBitmap(bitmap);
            Bitmap bottomBitmap = addTopBottomImage(activity, bind.getRoot(), -1, width, bottomImg);
            Bitmap captureMeasuredView = captureMeasuredView(view, activity.getResources().getColor(R.color.un));
            if (topBitmap != null && !topBitmap.isRecycled()) {
                topBitmap.recycle();
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
                bottomBitmap.recycle();
            }
            return captureMeasuredView;
        }
    }

    /**
     * Returns the text after the last '/', or the whole path when it has none. String.split drops
     * trailing empty strings, so "a/b/" gives "b", while "/" splits to an empty array and returns
     * "".
     */
    public static String getFileName(String path) {
        Object[] objArr = {path};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10588795)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10588795);
        } else if (TextUtils.isEmpty(path)) {
            return "";
        } else {
            String[] split = path.split("/");
            if (split == null || split.length <= 0) {
                return "";
            }
            return split[split.length - 1];
        }
    }

    /**
     * Uses binary units with one decimal digit from the "###.0" pattern: 1536 gives "1.5 K" and
     * 5242880 gives "5.0 M". Values of 1 to 1023 print without a space, such as "512B", and zero
     * or negative sizes print "0 B".
     */
    public static String formatFileSize(long bytes) {
        Object[] objArr = {new Long(bytes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6066184)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6066184);
        }
        StringBuffer stringBuffer = new StringBuffer();
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        if (bytes >= 1073741824) {
            stringBuffer.append(decimalFormat.format(bytes / 1.073741824E9d));
            stringBuffer.append(" G");
        } else if (bytes >= 1048576) {
            stringBuffer.append(decimalFormat.format(bytes / 1048576.0d));
            stringBuffer.append(" M");
        } else if (bytes >= 1024) {
            stringBuffer.append(decimalFormat.format(bytes / 1024.0d));
            stringBuffer.append(" K");
        } else if (bytes < 1024) {
            if (bytes <= 0) {
                stringBuffer.append("0 B");
            } else {
                stringBuffer.append((int) bytes);
                stringBuffer.append('B');
            }
        }
        return stringBuffer.toString();
    }

    public static File createPictureFile(String fileName) {
        Object[] objArr = {fileName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1496496)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1496496);
        } else if (!CommonUtils.isStorageMounted()) {
            return null;
        } else {
            // Files go under the app's own external pictures directory in "drarevel". Null comes
            // back when storage is not mounted or the folder cannot be made.
            File file = new File(MovieProApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "drarevel");
            if (file.exists() || file.mkdirs()) {
                // Only a File object is built for fileName; nothing is created on disk for it, and
                // an existing file of that name is left as it is.
                return new File(file.getPath() + File.separator + fileName);
            }
            return null;
        }
    }

    /**
     * Fills the inflated poster layout with the shot, an optional title bar with time and logo,
     * and an optional QR and share block, then captures it at its measured size over the
     * R.color.un background. A null bitmap gives null before anything is inflated.
     */
    public static Bitmap buildPosterBitmap(Activity activity, Bitmap bitmap, boolean showTitle, String title, boolean showQr, boolean showTopTitleLogo, String shotTime, String titleBgColor, String secondaryText, String mainText, Bitmap qrBitmap) {
        Object[] objArr = {activity, bitmap, new Byte(showTitle ? (byte) 1 : 0), title, new Byte(showQr ? (byte) 1 : 0), new Byte(showTopTitleLogo ? (byte) 1 : 0), shotTime, titleBgColor, secondaryText, mainText, qrBitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14249904)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14249904);
        } else if (bitmap == null) {
            return null;
        } else {
            View inflate = View.inflate(activity, R.layout.v8, null);
            // With showQr false, a5l is hidden outright; with showQr true but both texts empty, it
            // is not touched at all.
            if (showQr) {
                // With showQr set, the block is filled only when secondaryText or mainText is non-empty. Otherwise
                // its visibility is left as the layout sets it.
                if (!TextUtils.isEmpty(secondaryText) || !TextUtils.isEmpty(mainText)) {
                    View findViewById = inflate.findViewById(R.id.a5l);
                    findViewById.setVisibility(View.VISIBLE);
                    findViewById.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    ImageView imageView = (ImageView) findViewById.findViewById(R.id.afg);
                    if (qrBitmap != null) {
                        imageView.setImageBitmap(qrBitmap);
                    }
                    ShareUtils.bindShareView(3, inflate.findViewById(R.id.a5l), secondaryText, mainText);
                }
            } else {
                inflate.findViewById(R.id.a5l).setVisibility(View.GONE);
            }
            ((ImageView) inflate.findViewById(R.id.ss)).setImageBitmap(bitmap);
            if (showTitle) {
                if (TextUtils.isEmpty(titleBgColor)) {
                    // Without titleBgColor the bar takes R.color.jr and arj keeps its layout
                    // visibility.
                    inflate.findViewById(R.id.a7r).setBackgroundColor(activity.getResources().getColor(R.color.jr));
                } else {
                    // A non-empty titleBgColor is parsed as a color string and also shows arj.
                    inflate.findViewById(R.id.a7r).setBackgroundColor(Color.parseColor(titleBgColor));
                    inflate.findViewById(R.id.arj).setBackgroundColor(activity.getResources().getColor(R.color.h6));
                    inflate.findViewById(R.id.arj).setVisibility(View.VISIBLE);
                }
                // The title is shown prefixed with a middle dot "·"; an empty title leaves
                // whatever text the layout defines.
                if (!TextUtils.isEmpty(title)) {
                    ((TextView) inflate.findViewById(R.id.tv_title)).setText("·" + title);
                }
                inflate.findViewById(R.id.agr).setVisibility(showTopTitleLogo ? View.VISIBLE : View.GONE);
                if (TextUtils.isEmpty(shotTime)) {
                    ((TextView) inflate.findViewById(R.id.c58)).setVisibility(View.GONE);
                } else {
                    // A non-empty shotTime raises a7r to 85dp before capture.
                    inflate.findViewById(R.id.a7r).getLayoutParams().height = DensityUtils.dp2px(85.0f);
                    TextView textView = (TextView) inflate.findViewById(R.id.c58);
                    textView.setText(shotTime);
                    // The time text colour follows the same titleBgColor test as the bar: ic over
                    // the default bar, ha over a custom colour.
                    textView.setTextColor(TextUtils.isEmpty(titleBgColor) ? activity.getResources().getColor(R.color.ic) : activity.getResources().getColor(R.color.ha));
                }
            }
            // This runs after all the branches above, so a7r's visibility follows showTitle alone.
            inflate.findViewById(R.id.a7r).setVisibility(showTitle ? View.VISIBLE : View.GONE);
            // Capture happens after every layout param change above, so the 85dp bar height is
            // part of the measured size.
            return captureMeasuredView(inflate, activity.getResources().getColor(R.color.un));
        }
    }

    /**
     * The caller's layout must contain ss and tv_title, plus arj and a7w when showDivider is set
     * and ai_ when mainText is non-empty, because each is used right after findViewById with no
     * null check. The share view is bound with 1 as its first argument.
     */
    public static Bitmap buildLayoutBitmap(Activity activity, Bitmap bitmap, int layoutId, String title, String mainText, boolean showDivider) {
        Object[] objArr = {activity, bitmap, new Integer(layoutId), title, mainText, new Byte(showDivider ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8578153)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8578153);
        } else if (bitmap == null) {
            return null;
        } else {
            View inflate = LayoutInflater.from(activity).inflate(layoutId, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.ss);
            imageView.setImageBitmap(bitmap);
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(title);
            // When showDivider is false, arj and a7w keep whatever visibility and background the
            // layout gives them.
            if (showDivider) {
                inflate.findViewById(R.id.arj).setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.a7w).setBackgroundResource(R.color.kd);
            }
            // The share view is bound only when mainText is non-empty, passing an empty string in the
            // third argument.
            if (!TextUtils.isEmpty(mainText)) {
                ShareUtils.bindShareView(1, inflate.findViewById(R.id.ai_), "", mainText);
            }
            return captureMeasuredView(inflate, activity.getResources().getColor(R.color.un));
        }
    }

    /**
     * Matches buildLayoutBitmap step for step and adds an optional tip line, so the layout must
     * also hold a TextView with id bo7 whenever tipText is non-empty.
     */
    public static Bitmap buildLayoutBitmapWithTip(Activity activity, Bitmap bitmap, int layoutId, String title, String mainText, boolean showDivider, String tipText) {
        Object[] objArr = {activity, bitmap, new Integer(layoutId), title, mainText, new Byte(showDivider ? (byte) 1 : 0), tipText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2749342)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2749342);
        } else if (bitmap == null) {
            return null;
        } else {
            View inflate = LayoutInflater.from(activity).inflate(layoutId, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.ss);
            imageView.setImageBitmap(bitmap);
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(title);
            if (showDivider) {
                inflate.findViewById(R.id.arj).setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.a7w).setBackgroundResource(R.color.kd);
            }
            // bo7 is shown and filled only for a non-empty tipText. Otherwise it keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(tipText)) {
                inflate.findViewById(R.id.bo7).setVisibility(View.VISIBLE);
                ((TextView) inflate.findViewById(R.id.bo7)).setText(tipText);
            }
            if (!TextUtils.isEmpty(mainText)) {
                ShareUtils.bindShareView(1, inflate.findViewById(R.id.ai_), "", mainText);
            }
            return captureMeasuredView(inflate, activity.getResources().getColor(R.color.un));
        }
    }

    /**
     * Round-trips the bitmap through JPEG and decodes the bytes into a new bitmap, so any alpha
     * channel is dropped; the input is not recycled. Any exception, including one from a null
     * bitmap, gives null.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1608878)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1608878);
        }
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Lower the JPEG quality step by step until the data fits in 32 KB
            int quality = 90;
            // Each pass clears the stream and encodes again at the next quality, 90, then 80, then
            // 70 and so on. For example 50 KB at 100, 40 KB at 90 and 30 KB at 80 stops after the
            // pass at 80.
            while (byteArrayOutputStream.size() > 32768) {
                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                quality -= 10;
            }
            return BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
        } catch (Exception unused) {
            return null;
        }
    }

    public static boolean isImageUrl(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1959209)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1959209)).booleanValue();
        }
        // The JDK file-name map guesses a MIME type from the name's extension; only when it has no
        // answer are substrings checked.
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(url);
        if (contentTypeFor == null) {
            // The fallback matches anywhere in url, not only at the end, and "jpeg" is tested
            // without a leading dot.
            return url.contains(".jpg") || url.contains(".png") || url.contains("jpeg");
        }
        // When the map does give a type, only "image/" counts and the substring fallback is not
        // tried, so a type the map reports as something else is rejected even if url mentions
        // ".jpg" elsewhere.
        if (contentTypeFor.contains("image/")) {
            return true;
        }
        return false;
    }

    /**
     * Runs the same two-step test as isImageUrl, widened to "video/" types and to ".mp4", ".mov",
     * "wmv" and ".rmvb" in the substring fallback.
     */
    public static boolean isMediaUrl(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12485875)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12485875)).booleanValue();
        }
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(url);
        if (contentTypeFor == null) {
            if (!url.contains(".jpg") && !url.contains(".png") && !url.contains("jpeg") && !url.contains(".mp4") && !url.contains(".mov") && !url.contains("wmv") && !url.contains(".rmvb")) {
                return false;
            }
            return true;
        } else if (!contentTypeFor.contains("image/") && !contentTypeFor.contains("video/")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stacks topBitmap above bottomBitmap in a new ARGB_8888 bitmap of the chosen width and the
     * two heights summed. The inputs are not recycled, and a null or recycled input on either side
     * gives null.
     */
    public static Bitmap concatBitmaps(Bitmap topBitmap, Bitmap bottomBitmap, boolean useLargerWidth) {
        Object[] objArr = {topBitmap, bottomBitmap, new Byte(useLargerWidth ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12598438)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12598438);
        } else if (topBitmap == null || topBitmap.isRecycled() || bottomBitmap == null || bottomBitmap.isRecycled()) {
            return null;
        } else {
            // When useLargerWidth is true both images take the larger width, otherwise the smaller. The width
            // always equals one input's width, so at most one of the two is rescaled.
            int width = useLargerWidth ? topBitmap.getWidth() > bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth() : topBitmap.getWidth() < bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
            if (topBitmap.getWidth() != width) {
                // The new height keeps the aspect ratio: a 1080x600 top joined with a 720-wide
                // bottom and useLargerWidth false becomes 720x400, since 600 / 1080 * 720 = 400.
                topBitmap = Bitmap.createScaledBitmap(topBitmap, width, (int) (topBitmap.getHeight() * 1.0f / topBitmap.getWidth() * width), false);
            } else if (bottomBitmap.getWidth() != width) {
                bottomBitmap = Bitmap.createScaledBitmap(bottomBitmap, width, (int) (bottomBitmap.getHeight() * 1.0f / bottomBitmap.getWidth() * width), false);
            }
            int height = topBitmap.getHeight() + bottomBitmap.getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Rect topRect = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());
            Rect bottomSrcRect = new Rect(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());
            Rect bottomDstRect = new Rect(0, topBitmap.getHeight(), width, height);
            // The top's source and destination rectangles are equal, so it is copied unscaled at
            // the origin; the bottom's destination starts at the top's height and spans the full
            // width.
            canvas.drawBitmap(topBitmap, topRect, topRect, null);
            canvas.drawBitmap(bottomBitmap, bottomSrcRect, bottomDstRect, null);
            return createBitmap;
        }
    }

    /**
     * Builds the scan broadcast with uri as intent data through the two-argument Intent
     * constructor and sends it from the given context; scanMediaFile sends the same action with
     * setData.
     */
    public static void notifyMediaScanner(Context context, Uri uri) {
        Object[] objArr = {context, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5972655)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5972655);
            return;
        }
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
    }

    /**
     * Returns the relative path from saveBitmapAsPng, or null for a null bitmap, an empty path or
     * any exception. On success a media-scan broadcast is also sent for a file Uri made from that
     * returned string.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        Object[] objArr = {context, bitmap, fileName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 574823)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 574823);
        } else if (bitmap == null) {
            return null;
        } else {
            try {
                String saveBitmapAsPng = saveBitmapAsPng(bitmap, fileName);
                if (saveBitmapAsPng == null || saveBitmapAsPng.length() == 0) {
                    // saveBitmapAsPng reports its own failures as "" and writeImageToStorage's as
                    // null, so both are turned into the same null return as an exception.
                    throw new Exception();
                }
                scanMediaFile(context, Uri.fromFile(new File(saveBitmapAsPng)));
                return saveBitmapAsPng;
            } catch (Exception unused) {
                return null;
            }
        }
    }

    /**
     * Saves and reports without returning anything: the path only chooses which string resource is
     * toasted, r5 for a non-empty path and r4 otherwise. context and bitmap are captured by both
     * anonymous classes and used on the io and main threads.
     */
    public static void saveBitmapAsync(Context context, Bitmap bitmap) {
        Object[] objArr = {context, bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6732281)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6732281);
            return;
        }
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The file name is the corrected time plus ".png". Saving runs on the io scheduler
                // and the toast on the main thread.
                subscriber.onNext(ShotImageUtils.saveBitmapToFile(context, bitmap, TimeSync.getCorrectedTime() + ".png"));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String path) {
                if (!TextUtils.isEmpty(path)) {
                    ToastUtils.showToast(context.getApplicationContext(), context.getString(R.string.r5));
                } else {
                    ToastUtils.showToast(context.getApplicationContext(), context.getString(R.string.r4));
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
            }
        });
    }

    /**
     * Writes one image through imageStreamWriter into a "drarevel" folder under directoryType and
     * registers it in the MediaStore collection at uri. On Q and later the row is inserted first
     * with relative_path and is_pending set, the bytes are streamed into it and is_pending is then
     * cleared; before Q the file is written straight to the public directory, the row is inserted
     * with its absolute _data path and a scan broadcast follows.
     */
    @SuppressFBWarnings({"RV_RETURN_VALUE_IGNORED_BAD_PRACTICE"})
    public static String writeImageToStorage(@NonNull Context context, @NonNull String fileName, @NonNull String directoryType, @NonNull String mimeType, @NonNull Uri uri, @NonNull ImageStreamWriter imageStreamWriter) {
        Object[] objArr = {context, fileName, directoryType, mimeType, uri, imageStreamWriter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2101283)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2101283);
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put("relative_path", directoryType + "/drarevel");
            contentValues.put("is_pending", Boolean.TRUE);
        } else {
            // Before Q the shared public directory is written directly, which on those versions
            // depends on the app holding external storage write permission.
            File folder = new File(Environment.getExternalStoragePublicDirectory(directoryType), "drarevel");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File imageFile = new File(folder, fileName);
            // A file with the same name is deleted first, so saving the same fileName again
            // replaces the earlier image instead of failing.
            if (imageFile.exists()) {
                imageFile.delete();
            }
            FileOutputStream fileOutputStream = null;
            // An IOException here is printed and the method returns null without inserting the
            // row.
            try {
                imageFile.createNewFile();
                fileOutputStream = new FileOutputStream(imageFile);
                imageStreamWriter.writeTo(fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // An error while closing is only printed; it does not change the return value or
                // stop the row insert.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // _data carries the absolute path only on this branch; on Q and later the row is found
            // through relative_path instead.
            contentValues.put("_data", imageFile.getAbsolutePath());
        }
        contentValues.put("mime_type", mimeType);
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        // Before Q the row is inserted after the file is complete; on Q and later it is inserted
        // before any bytes exist and stays pending until the update below.
        Uri rowUri = contentResolver.insert(uri, contentValues);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // A failed open or write skips the is_pending reset below.
                imageStreamWriter.writeToResolver(contentResolver, rowUri);
                contentValues.clear();
                contentValues.put("is_pending", Boolean.FALSE);
                // Clearing and then adding is_pending means only that key is sent in the update,
                // so the row's other columns stay as inserted.
                contentResolver.update(rowUri, contentValues.size() == 0 ? null : contentValues, null, null);
            } catch (Exception e4) {
                e4.printStackTrace();
                return null;
            }
        } else {
            // Before Q the broadcast carries the inserted row's content Uri rather than a file
            // Uri.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(rowUri);
            context.getApplicationContext().sendBroadcast(intent);
        }
        // Both branches return the same relative form, for example "Pictures/drarevel/shot.png", not
        // an absolute path.
        return directoryType + "/drarevel/" + fileName;
    }

    /**
     * Sends the scan-file action with uri set as data from the caller's context; saveBitmapToFile
     * calls it after a successful save.
     */
    public static void scanMediaFile(Context context, Uri uri) {
        Object[] objArr = {context, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1805005)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1805005);
            return;
        }
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Redraws the TextView's text as one centred line on a screen-wide, 44dp-tall bitmap, copying
     * only its text size and current colour, so typeface and other styling are not carried over.
     */
    public static Bitmap captureTextView(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14398839)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14398839);
        }
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout is forced to screen width x 44dp whatever the measure pass reported, so the
        // bitmap created next takes its size from these bounds.
        textView.layout(0, 0, DensityUtils.getScreenWidth(), DensityUtils.dp2px(44.0f));
        Bitmap createBitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textView.getTextSize());
        textPaint.setColor(textView.getCurrentTextColor());
        // Text wider than the screen is cut and ends with an ellipsis
        if (textPaint.measureText(textView.getText().toString()) > DensityUtils.getScreenWidth() - DensityUtils.dp2px(15.0f)) {
            // breakText counts the characters that fit in screen width minus 10dp, and two fewer
            // are kept to leave room for the "..." suffix.
            String charSequence = textView.getText().toString().substring(0, textPaint.breakText(textView.getText().toString(), true, DensityUtils.getScreenWidth() - DensityUtils.dp2px(10.0f), null) - 2);
            // The baseline y = height / 2 - (descent + ascent) / 2 centres the glyphs vertically:
            // with ascent -30 and descent 8 on a 132px canvas, y = 66 + 11 = 77. x centres the
            // measured text width the same way.
            canvas.drawText(charSequence + "...", (canvas.getWidth() - textPaint.measureText(charSequence + "...")) / 2.0f, canvas.getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f, textPaint);
        } else {
            canvas.drawText(textView.getText().toString(), (canvas.getWidth() - textPaint.measureText(textView.getText().toString())) / 2.0f, canvas.getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f, textPaint);
        }
        return createBitmap;
    }

    /**
     * Subclasses supply writeTo. writeToResolver opens the stream for a MediaStore row and feeds
     * it to writeTo; a failed open or write reaches its caller.
     */
    public static abstract class ImageStreamWriter {
        /**
         * Used only by the guard at the start of writeToResolver and kept apart from the outer
         * class's field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Implementations write the complete encoded image to the stream they are given;
         * writeImageToStorage calls this directly on a FileOutputStream before Q and through
         * writeToResolver on Q and later.
         */
        public abstract void writeTo(OutputStream outputStream) throws IOException;

        public void writeToResolver(ContentResolver contentResolver, Uri uri) throws IOException {
            Object[] objArr = {contentResolver, uri};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4129666)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4129666);
                return;
            }
            // The stream is closed on every path.
            try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                writeTo(outputStream);
                outputStream.flush();
            }
        }
    }

    /**
     * Encodes as PNG, where the quality value 100 has no effect since the format is lossless, into
     * Pictures/drarevel of the shared images collection, and returns writeImageToStorage's
     * relative path or its null. A null bitmap or a thrown exception returns "" instead, so
     * callers must treat both null and empty as failure.
     */
    public static String saveBitmapAsPng(final Bitmap bitmap, String fileName) {
        Object[] objArr = {bitmap, fileName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10709803)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10709803);
        }
        if (bitmap != null) {
            try {
                return writeImageToStorage(MovieProApplication.getAppContext(), fileName, Environment.DIRECTORY_PICTURES, "image/png", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ImageStreamWriter() {
                    @Override
                    public void writeTo(OutputStream outputStream) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    }
                });
            } catch (Exception unused) {
            }
        }
        return "";
    }
}
