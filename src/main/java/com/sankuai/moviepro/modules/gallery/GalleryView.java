/*
 * Shows one zoomable image in a PhotoView, with a retry view that takes its place when loading
 * fails. setImageUrl stores the URL and runs getImage, which shows the photo, sets zoom limits of
 * 0.5 to 2, installs the double-tap and tap listeners, and then starts the load. URLs that start
 * with "file" are loaded through imageLoader, and all others go through the g_2 request chain with
 * this view passed in. The two a(...) methods handle the outcome: one swaps the photo for the
 * retry view, whose click runs getImage again, and the other sets the drawable and marks
 * imageLoaded. dispatchTouchEvent animates any zoom below 1 back to 1 through ZoomRunnable when a
 * gesture ends.
 */
package com.sankuai.moviepro.modules.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.bumptech.glide.d.d.b.b_2;
import com.bumptech.glide.g.b.j;
import com.bumptech.glide.g.f_2;
import com.bumptech.glide.g_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageLoader;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.d_2;

public class GalleryView extends FrameLayout implements f_2<String, b_2> {

    /**
     * Both views come from the layout that init inflates.
     */
    private PhotoView photoView;
    private View retryView;
    public ImageLoader imageLoader;

    private String url;
    private Context mContext;
    private d_2.g tapListener;
    /**
     * Becomes true once a drawable reaches the success method a(b_2, ...), and is never set back
     * to false in this class.
     */
    public boolean imageLoaded = false;

    /**
     * Zero means unset; before a non-file load, getImage fills in the screen width and height, and
     * those filled values are then kept for later retries.
     */
    private int targetWidth;
    private int targetHeight;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only ever true, because the field is private and has no other assignment, so the snap-back
     * in dispatchTouchEvent is always active.
     */
    private boolean isNeedInitScale = true;

    public GalleryView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        init(context);
    }

    /**
     * Chains to the three-argument constructor, which already stores mContext and runs init; the
     * assignment here stores the same context again.
     */
    public GalleryView(Context context) {
        this(context, (AttributeSet) null);
        this.mContext = context;
    }

    public GalleryView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        this.mContext = context;
    }

    public static String buildImageUrl(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, 12179, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, 12179, new Class[]{Context.class, String.class}, String.class);
        }
        // Requests 1.5 times the screen size in pixels using integer math. For example, a 360x640
        // dp screen at density 2 gives 720x1280 px and a request of 1080x1920. The final array
        // value 2 is passed through unchanged.
        return ImageUrlBuilder.build(context, str, new int[]{(DensityUtils.dp2px(ScreenConfig.widthDp) * 3) / 2, (DensityUtils.dp2px(ScreenConfig.heightDp) * 3) / 2, 2});
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 12180, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 12180, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout's views to this FrameLayout, which
        // is why the findViewById calls below can find the PhotoView and the retry view.
        LayoutInflater.from(context).inflate(R.layout.fragment_movie_still, this);
        // Uses the application-wide imageLoader instead of creating a new one.
        this.imageLoader = MovieProApplication.instance.imageLoader;
        this.photoView = (PhotoView) findViewById(R.id.film_still);
        this.retryView = findViewById(R.id.net_error);
        // Must run after retryView has been looked up, since it sets the click listener on that
        // view.
        initRetryListener();
    }

    public void setImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 12181, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 12181, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.url = url;
        // Loading starts immediately, so setOnViewTapListener and setTargetSize must be called
        // before this to affect this load.
        getImage();
    }

    public void setOnViewTapListener(d_2.g tapListener) {
        this.tapListener = tapListener;
    }

    private void initRetryListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12182, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12182, new Class[0], Void.TYPE);
        } else {
            this.retryView.setOnClickListener(new View.OnClickListener() {


                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12161, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12161, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // A retry reloads the same stored url, using whatever listener and target
                        // size are current at that time.
                        GalleryView.this.getImage();
                    }
                }
            });
        }
    }

    private void getImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12183, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12183, new Class[0], Void.TYPE);
            return;
        }else{
            // Resets visibility so that after a failure the photo shows again while the new load
            // runs.
            showImage();
        }
        // Every load resets the zoom limits to between 0.5x and 2x, and dispatchTouchEvent later
        // snaps any scale below 1 back up.
        photoView.setMaximumScale(2f);
        photoView.setMinimumScale(.5f);

        // The same implementation object is given to PhotoDoubleTapListener.
        final d_2 implementation = (d_2) photoView.getIPhotoViewImplementation();
        photoView.setOnDoubleTapListener(new PhotoDoubleTapListener(implementation));
        // A null tapListener leaves any listener set earlier on the PhotoView in place.
        if (tapListener != null) {
            photoView.setOnViewTapListener(tapListener);
        }

        // 本地文件由 imageLoader 加载，其余通过 Glide 加载
        if(url.indexOf("file")==0) {
                imageLoader.load(url, this, DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        }else{
            // The screen size is used only when setTargetSize was never called or was given zero;
            // the filled-in values persist for retries.
            if(targetWidth==0)
               targetWidth= DensityUtils.getScreenWidth();
            if(targetHeight==0)
               targetHeight= DensityUtils.getScreenHeight();
            // The remote url is first rewritten by buildImageUrl, this view is passed into the
            // chain, and the target size goes to c(...).
            g_2.b(getContext())
                    .a(buildImageUrl(mContext, url))
                    .a(this)
                    .c(targetWidth,targetHeight);
        }
    }

    /**
     * Affects only loads that start after this call, and only on the non-file path; a zero for
     * either value falls back to the screen size.
     */
    public void setTargetSize(int w,int h){
        targetWidth=w;
        targetHeight=h;
    }

    @Override
    public boolean a(Exception exception, String model, j target, boolean isFirstResource) {
        if (PatchProxy.isSupport(new Object[]{exception, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12184, new Class[]{Exception.class, String.class, j.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{exception, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12184, new Class[]{Exception.class, String.class, j.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the photo is hidden and the retry view is
        // shown; the method then returns true.
        this.photoView.setVisibility(8);
        this.retryView.setVisibility(0);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 12185, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 12185, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // The event goes to the children first, so the PhotoView applies the gesture before the
        // scale is checked.
        boolean bool = super.dispatchTouchEvent(ev);
        // Actions 3 and 1 are ACTION_CANCEL and ACTION_UP, so the check runs when a gesture
        // finishes. For example, releasing a pinch at scale 0.7 starts an animation from 0.7 to 1
        // centred on the displayed image.
        if (isNeedInitScale && (MotionEventCompat.getActionMasked(ev) == 3 || ev.getActionMasked() == 1) && this.photoView.getScale() < 1f) {
            RectF displayRect = this.photoView.getDisplayRect();
            if (displayRect != null) {
                this.photoView.clearAnimation();
                this.photoView.post(new ZoomRunnable(this.photoView.getScale(), 1f, displayRect.centerX(), displayRect.centerY()));
            }
        }
        return bool;
    }

    public void showImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12186, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12186, new Class[0], Void.TYPE);
            return;
        }
        this.photoView.setVisibility(0);
        this.retryView.setVisibility(8);
    }

    public Bitmap getBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12187, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12187, new Class[0], Bitmap.class);
        }else if(photoView.getDrawable() instanceof com.bumptech.glide.d.d.a.j){
            com.bumptech.glide.d.d.a.j bitmapDrawable=(com.bumptech.glide.d.d.a.j)photoView.getDrawable();
            return bitmapDrawable.b();
        }else if(photoView.getDrawable() instanceof BitmapDrawable){
            BitmapDrawable bitmapDrawable=(BitmapDrawable)photoView.getDrawable();
            return bitmapDrawable.getBitmap();
        }
        return null;
    }

    public PhotoView getImageView() {
        return this.photoView;
    }

    @Override
    public boolean a(b_2 drawable, String model, j<b_2> target, boolean isFirstResource, boolean isFromMemoryCache) {
        if (PatchProxy.isSupport(new Object[]{drawable, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0), new Byte(isFromMemoryCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12190, new Class[]{com.bumptech.glide.d.d.b.b_2.class, String.class, j.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{drawable, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0), new Byte(isFromMemoryCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12190, new Class[]{com.bumptech.glide.d.d.b.b_2.class, String.class, j.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }

        // The drawable is set directly on the PhotoView, and the method returns true.
        this.imageLoaded = true;
        this.photoView.setImageDrawable(drawable);
        return true;
    }

    /**
     * Animates the PhotoView's scale from startScale to targetScale over 200 ms around a fixed
     * focus point, passing itself to a_2.a again while the progress is below 1.
     */
    private class ZoomRunnable implements Runnable {
        private final Interpolator interpolator;
        private final float startScale;
        private final long startTime;
        private final float targetScale;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final float focusX;
        private final float focusY;

        public ZoomRunnable(float startScale, float targetScale, float focusX, float focusY) {
            this.interpolator = new AccelerateDecelerateInterpolator();
            this.focusX = focusX;
            this.focusY = focusY;
            // The start time is taken when the object is constructed, so any time spent waiting in
            // the post queue counts toward the 200 ms.
            this.startTime = System.currentTimeMillis();
            this.startScale = startScale;
            this.targetScale = targetScale;
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12177, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12177, new Class[0], Void.TYPE);
            } else if (GalleryView.this.photoView != null) {
                float progress = getProgress();
                float start = this.startScale;
                // Divides the wanted absolute scale by the current scale. For example, going from
                // 0.5 to 1 at progress 0.5 the wanted scale is 0.75, and at a current scale of 0.6
                // the factor is 1.25.
                float scale = (start + ((this.targetScale - start) * progress)) / GalleryView.this.photoView.getScale();
                ((d_2) GalleryView.this.photoView.getIPhotoViewImplementation()).a(scale, this.focusX, this.focusY);
                // At progress 1 the final step lands on targetScale and the run is not requested
                // again.
                if (progress < 1f) {
                    uk.co.senab.photoview.a_2.a(GalleryView.this.photoView, this);
                }
            }
        }

        private float getProgress() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12178, new Class[0], Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12178, new Class[0], Float.TYPE)).floatValue();
            }
            // Elapsed milliseconds divided by 200, capped at 1, then eased. For example, 100 ms
            // gives 0.5, which AccelerateDecelerateInterpolator maps to 0.5, while 50 ms gives
            // 0.25, which maps to about 0.146.
            return this.interpolator.getInterpolation(Math.min(1f, ((float) (System.currentTimeMillis() - this.startTime)) / 200f));
        }
    }
}
