/*
 * Shows one zoomable gallery image. setImageUrl or setImageUrlWithType stores the URL and calls
 * getImage, which shows a loading overlay, resets zoom limits and listeners, then picks a loader
 * call by the URL's form and loadType. The load callbacks hide the overlay, set loaded and
 * imageReady, notify loadSuccessListener and raise maxScale for tall images. They then place the
 * image in the PhotoView, or, through showBitmap, in the SubsamplingScaleImageView when its height
 * at screen width exceeds the screen; on failure a retry view appears that reruns getImage. After
 * a gesture leaves the image zoomed out, dispatchTouchEvent animates it back to scale 1 with
 * ZoomAnimation; most methods first offer their call to PatchProxy and return its result when
 * supported.
 */
package com.sankuai.moviepro.modules.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.drarevel.android.image.service.GifLoadCallback;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.AppConfig;

import rx.functions.Action0;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryImageView extends FrameLayout {
    /**
     * Static and shared by every instance; each PatchProxy.isSupport call below is given it before
     * a method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhotoView photoView;

    public SubsamplingScaleImageView subsamplingView;
    public NestedScrollView scrollView;
    /**
     * Screen-width copy made by showBitmap for the subsampling view; getBitmap returns it only
     * while that view is visible.
     */
    public Bitmap loadedBitmap;
    public String imageUrl;
    /**
     * A value of 1 makes getImage pass a non-file, non-gif URL to loadIntoImageMWH unchanged; only
     * setImageUrlWithType sets it, and setImageUrl keeps the last value.
     */
    public int loadType;
    public ImageLoader imageLoader;
    /**
     * Decode size for the default loading branch; a zero here is replaced by the screen size when
     * getImage reaches that branch.
     */
    public int targetWidth;
    public int targetHeight;
    /**
     * Given to the PhotoView only inside getImage, so it must be set before the URL for that load;
     * subsampling view clicks read it at click time and pass coordinates 0,0.
     */
    public PhotoViewAttacher.OnViewTapListener viewTapListener;
    public Context context;
    /**
     * loadingView is created lazily by showLoadingView, so it may be null until the first load;
     * retryView comes from the inflated layout.
     */
    public View loadingView, retryView;
    /**
     * loading is true between showLoadingState and hideLoadingView; imageReady turns true on a
     * successful load and nothing in this class clears it; zoomResetEnabled gates the snap-back in
     * dispatchTouchEvent.
     */
    public boolean loading, imageReady, zoomResetEnabled;
    /**
     * Reset to false by showLoadingState and on failure; set to true only in the success
     * callbacks.
     */
    public boolean loaded;
    public float maxScale;
    /**
     * Invoked on each successful load, before the image is sized and shown.
     */
    public Action0 loadSuccessListener;

    public GalleryImageView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2434184)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2434184);
        }
    }

    public GalleryImageView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4815807)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4815807);
        }
    }

    /**
     * Both shorter constructors chain into this one, so their own PatchProxy checks run only after
     * this body has completed.
     */
    public GalleryImageView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 5212223)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 5212223);
            return;
        }
        this.imageReady = false;
        this.zoomResetEnabled = true;
        // Default upper zoom, applied by getImage. A tall image can raise it to 3 or 6, and
        // getImage restores this default before each load.
        this.maxScale = 2.0f;
        // Loader implementation is looked up through ProviderLoader once per view and reused for
        // every load and retry.
        this.imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        this.context = context;
        // Must run in the constructor because showLoadingState, getImage and the callbacks use
        // photoView, subsamplingView and retryView found here.
        initViews(context);
    }

    /**
     * Starts an asynchronous load of imageUrl; the state set here stays on screen until a callback
     * fires. Called by both URL setters and by the retry button.
     */
    private void getImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7608267)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7608267);
            return;
        }
        showLoadingState();
        // Hides the subsampling view left from an earlier tall image so that the PhotoView shows
        // the new one.
        this.subsamplingView.setVisibility(View.GONE);
        // Restores the default upper zoom, since a previous tall image may have raised it to 3 or
        // 6.
        this.maxScale = 2.0f;
        this.photoView.setMaximumScale(this.maxScale);
        this.photoView.setMinimumScale(0.5f);
        PhotoViewAttacher iPhotoViewImplementation = (PhotoViewAttacher) this.photoView.getIPhotoViewImplementation();
        // A new double-tap listener is bound to the current attacher on each load.
        this.photoView.setOnDoubleTapListener(new PhotoDoubleTapListener(iPhotoViewImplementation));
        this.subsamplingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GalleryImageView.this.viewTapListener != null) {
                    GalleryImageView.this.viewTapListener.onViewTap(view, 0.0f, 0.0f);
                }
            }
        });
        if (this.viewTapListener != null) {
            this.photoView.setOnViewTapListener(this.viewTapListener);
        }
        // A null or empty URL, or any URL without ".gif", takes the bitmap path; any URL
        // containing ".gif" anywhere goes to the GIF loader.
        if (TextUtils.isEmpty(this.imageUrl) || !this.imageUrl.contains(".gif")) {
            ImageLoadCallback callback = new ImageLoadCallback() {
                @Override
                public void onLoadFailed(Exception e) {
                    GalleryImageView.this.hideLoadingView();
                    GalleryImageView.this.loaded = false;
                    GalleryImageView.this.photoView.setVisibility(View.GONE);
                    GalleryImageView.this.retryView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    GalleryImageView.this.hideLoadingView();
                    GalleryImageView.this.retryView.setVisibility(View.GONE);
                    GalleryImageView.this.loaded = true;
                    if (GalleryImageView.this.loadSuccessListener != null) {
                        GalleryImageView.this.loadSuccessListener.call();
                    }
                    GalleryImageView.this.imageReady = true;
                    // An image at least 160 dp wide or tall is fitted to the screen width; a
                    // smaller one is upscaled by passing its pixel sizes through dp2px and shown
                    // centered.
                    if (bitmap.getWidth() >= DensityUtils.dp2px(160.0f) || bitmap.getHeight() >= DensityUtils.dp2px(160.0f)) {
                        // Very tall images get a larger maximum zoom
                        if (bitmap.getHeight() > bitmap.getWidth() * 6) {
                            // Height over six times width, e.g. 150x1000 since 1000 > 900, allows
                            // zoom to 6; 150x500 exceeds only the 3x test and allows 3; otherwise
                            // the default of 2 from getImage stays.
                            GalleryImageView.this.maxScale = 6.0f;
                            GalleryImageView.this.photoView.setMaximumScale(GalleryImageView.this.maxScale);
                        } else if (bitmap.getHeight() > bitmap.getWidth() * 3) {
                            GalleryImageView.this.maxScale = 3.0f;
                            GalleryImageView.this.photoView.setMaximumScale(GalleryImageView.this.maxScale);
                        }
                        // The float cast avoids integer division: a 1080 px screen and a 540x2000
                        // bitmap give ratio 2.0 and height 4000, which showBitmap compares with
                        // the screen height.
                        if (bitmap.getWidth() != DensityUtils.getScreenWidth()) {
                            float ratio = (float) DensityUtils.getScreenWidth() / bitmap.getWidth();
                            GalleryImageView.this.showBitmap(bitmap, bitmap.getHeight() * ratio);
                            return;
                        }
                        GalleryImageView.this.showBitmap(bitmap, bitmap.getHeight());
                        return;
                    }
                    // A small image is copied at its dp2px-converted size and drawn with CENTER,
                    // so the copy is shown unscaled in the middle; the PhotoView is already
                    // visible from showLoadingState.
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, DensityUtils.dp2px(bitmap.getWidth()), DensityUtils.dp2px(bitmap.getHeight()), true);
                    GalleryImageView.this.photoView.setScaleType(ImageView.ScaleType.CENTER);
                    GalleryImageView.this.photoView.setImageDrawable(new BitmapDrawable(GalleryImageView.this.getResources(), createScaledBitmap));
                }
            };
            // A URL starting with "file" loads at screen size without URL rewriting; this test
            // precedes loadType, so a file URL ignores loadType.
            if (!TextUtils.isEmpty(this.imageUrl) && this.imageUrl.indexOf("file") == 0) {
                this.imageLoader.loadIntoImageWH(this.imageUrl, DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight(), callback);
                return;
            } else if (this.loadType == 1) {
                this.imageLoader.loadIntoImageMWH(this.imageUrl, callback);
                return;
            } else {
                // Zero target sizes fall back to the screen size and are stored, so later loads
                // reuse them.
                if (this.targetWidth == 0) {
                    this.targetWidth = DensityUtils.getScreenWidth();
                }
                if (this.targetHeight == 0) {
                    this.targetHeight = DensityUtils.getScreenHeight();
                }
                if (!TextUtils.isEmpty(this.imageUrl) && this.imageUrl.endsWith(".gif")) {
                    this.imageLoader.loadIntoImageMWH(buildQualityUrl(this.context, this.imageUrl), callback);
                    return;
                } else if (!TextUtils.isEmpty(this.imageUrl) && !this.imageUrl.contains("meituan.net")) {
                    this.imageLoader.loadIntoImageMWH(ImageUrlBuilder.buildHeightUrl(this.imageUrl, DensityUtils.px2dp(DensityUtils.getScreenWidth())), callback);
                    return;
                } else {
                    this.imageLoader.loadIntoImageWH(buildQualityUrl(this.context, this.imageUrl), this.targetWidth, this.targetHeight, callback);
                    return;
                }
            }
        } else {
            // The GIF URL is always rewritten by buildHeightUrl for the screen width in dp;
            // loadType and target sizes are not consulted on this path.
            this.imageLoader.loadIntoImageGifMWH(ImageUrlBuilder.buildHeightUrl(this.imageUrl, DensityUtils.px2dp(DensityUtils.getScreenWidth())), new GifLoadCallback() {
                @Override
                public void onLoadSuccess(Drawable drawable) {
                    GalleryImageView.this.hideLoadingView();
                    GalleryImageView.this.loaded = true;
                    GalleryImageView.this.retryView.setVisibility(View.GONE);
                    if (GalleryImageView.this.loadSuccessListener != null) {
                        GalleryImageView.this.loadSuccessListener.call();
                    }
                    GalleryImageView.this.imageReady = true;
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    // Only a Glide GifDrawable is started here; any other drawable is shown as
                    // delivered.
                    if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                        ((com.bumptech.glide.load.resource.gif.GifDrawable) drawable).start();
                    }
                    GalleryImageView.this.photoView.setImageDrawable(drawable);
                    GalleryImageView.this.photoView.setVisibility(View.VISIBLE);
                    // Same 160 dp and aspect tests as the bitmap path, but the PhotoView's layout
                    // is resized instead of the image: 540x2000 on a 1080 px screen gives a
                    // centered 1080x4000 layout, truncated to int, with no subsampling fallback.
                    if (intrinsicWidth >= DensityUtils.dp2px(160.0f) || intrinsicHeight >= DensityUtils.dp2px(160.0f)) {
                        if (intrinsicHeight > intrinsicWidth * 6) {
                            GalleryImageView.this.maxScale = 6.0f;
                            GalleryImageView.this.photoView.setMaximumScale(GalleryImageView.this.maxScale);
                        } else if (intrinsicHeight > intrinsicWidth * 3) {
                            GalleryImageView.this.maxScale = 3.0f;
                            GalleryImageView.this.photoView.setMaximumScale(GalleryImageView.this.maxScale);
                        }
                        if (intrinsicWidth != DensityUtils.getScreenWidth()) {
                            float ratio = (float) DensityUtils.getScreenWidth() / (float) intrinsicWidth;
                            int layoutWidth = DensityUtils.getScreenWidth();
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutWidth, (int) (intrinsicHeight * ratio));
                            layoutParams.gravity = Gravity.CENTER;
                            GalleryImageView.this.photoView.setLayoutParams(layoutParams);
                        }
                    } else {
                        // A small GIF gets a centered layout of its dp2px-converted intrinsic
                        // size.
                        int layoutWidth = DensityUtils.dp2px(intrinsicWidth);
                        int layoutHeight = DensityUtils.dp2px(intrinsicHeight);
                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
                        layoutParams2.gravity = Gravity.CENTER;
                        GalleryImageView.this.photoView.setLayoutParams(layoutParams2);
                    }
                }

                @Override
                public void onLoadFailed(Exception e) {
                    // Failure hides the PhotoView and shows the retry view, whose click runs
                    // getImage again.
                    GalleryImageView.this.hideLoadingView();
                    GalleryImageView.this.loaded = false;
                    GalleryImageView.this.photoView.setVisibility(View.GONE);
                    GalleryImageView.this.retryView.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
    }

    /**
     * Returns the shown image: the scaled copy while the subsampling view is visible, the first
     * frame of a Glide GIF, or a BitmapDrawable's bitmap; any other drawable, including none,
     * gives null.
     */
    public Bitmap getBitmap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8687613)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, redirect, 8687613);
        } else if (this.subsamplingView.getVisibility() == View.VISIBLE) {
            return this.loadedBitmap;
        } else {
            if (this.photoView.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                return ((com.bumptech.glide.load.resource.gif.GifDrawable) this.photoView.getDrawable()).getFirstFrame();
            }
            if (!(this.photoView.getDrawable() instanceof BitmapDrawable)) {
                return null;
            }
            return ((BitmapDrawable) this.photoView.getDrawable()).getBitmap();
        }
    }

    public final void hideLoadingView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8148230)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8148230);
            return;
        }
        this.loading = false;
        View view = this.loadingView;
        // The overlay is created only by showLoadingView, so it can still be null here.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public final void initViews(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1341307)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1341307);
            return;
        }
        // Inflates the layout into this view as parent, so the found children are direct parts of
        // this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.n0, this);
        this.photoView = (PhotoView) findViewById(R.id.a38);
        this.scrollView = findViewById(R.id.bek);
        this.subsamplingView = (SubsamplingScaleImageView) findViewById(R.id.a39);
        this.retryView = findViewById(R.id.ay1);
        setupRetryClick();
    }

    public void showLoadingState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16700597)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16700597);
            return;
        }
        // Also makes the PhotoView visible again, because an earlier failure or tall image leaves
        // it GONE.
        this.loaded = false;
        this.loading = true;
        showLoadingView();
        this.photoView.setVisibility(View.VISIBLE);
        this.retryView.setVisibility(View.GONE);
    }

    /**
     * Shows the bitmap in the photo view, or in the subsampling view when its scaled height exceeds the screen.
     */
    public final void showBitmap(Bitmap bitmap, float f) {
        Object[] objArr = {bitmap, new Float(f)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10188624)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10188624);
        } else if (f <= DensityUtils.getScreenHeight()) {
            this.photoView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            this.photoView.setVisibility(View.VISIBLE);
            this.subsamplingView.setVisibility(View.GONE);
        } else {
            this.photoView.setVisibility(View.GONE);
            this.subsamplingView.setVisibility(View.VISIBLE);
            // The copy is exactly screen width by f, e.g. 540x2000 becomes 1080x4000, and is kept
            // in loadedBitmap for getBitmap.
            this.loadedBitmap = Bitmap.createScaledBitmap(bitmap, DensityUtils.getScreenWidth(), (int) f, true);
            SubsamplingScaleImageView subsamplingScaleImageView = this.subsamplingView;
            // Starts the subsampling view at scale 1 with center point (0,0) and orientation 0.
            subsamplingScaleImageView.setImage(ImageSource.bitmap(this.loadedBitmap), new ImageViewState(1.0f, new PointF(0.0f, 0.0f), 0));
        }
    }

    /**
     * Takes effect on the next getImage; zero for either side means the screen size.
     */
    public void setTargetSize(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
    }

    public final void showLoadingView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16447479)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16447479);
            return;
        }
        if (this.loadingView == null) {
            // Inflated once with no parent and added as the last child, so it draws above the
            // image views; later calls only show it again.
            this.loadingView = LayoutInflater.from(this.context).inflate(R.layout.ah1, null);
            addView(this.loadingView);
        }
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10808172)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 10808172)).booleanValue();
        }
        // The children handle the event first, so the scale checked below is the result of this
        // gesture.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        if (!this.zoomResetEnabled) {
            return dispatchTouchEvent;
        }
        // When a gesture ends zoomed out below 1, animate back to scale 1
        if ((MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_CANCEL || motionEvent.getActionMasked() == MotionEvent.ACTION_UP) && this.photoView.getScale() < 1.0f) {
            RectF displayRect = this.photoView.getDisplayRect();
            // When getDisplayRect returns null no animation is posted.
            if (displayRect != null) {
                this.photoView.clearAnimation();
                PhotoView imageView = this.photoView;
                // Animates from the current scale to 1 around the center of the displayed image;
                // posting runs it after this event has been handled.
                imageView.post(new ZoomAnimation(imageView.getScale(), 1.0f, displayRect.centerX(), displayRect.centerY()));
            }
        }
        return dispatchTouchEvent;
    }

    public PhotoView getImageView() {
        return this.photoView;
    }

    public NestedScrollView getScrollView() {
        return this.scrollView;
    }

    /**
     * Asks for 1.5 times the screen size in dp using integer math: a screen width of 360 dp gives
     * (360*3)/2 = 540. It reads AppConfig's screen size, not DensityUtils'.
     */
    public static String buildQualityUrl(Context context, String url) {
        Object[] objArr = {context, url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, redirect, 14215435) ? (String) PatchProxy.accessDispatch(objArr, null, redirect, 14215435) : ImageUrlBuilder.buildDefaultImageUrl(url, (DensityUtils.px2dp(AppConfig.screenWidth) * 3) / 2, (DensityUtils.px2dp(AppConfig.screenHeight) * 3) / 2, 2);
    }

    public void setImageUrl(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9012101)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9012101);
            return;
        }
        // loadType is left as set by any earlier setImageUrlWithType call.
        this.imageUrl = url;
        getImage();
    }

    public void setImageUrlWithType(String url, int type) {
        Object[] objArr = {url, new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15978085)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 15978085);
            return;
        }
        this.imageUrl = url;
        this.loadType = type;
        getImage();
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        // Only stored; the PhotoView receives it on the next getImage, while subsampling clicks
        // use it at once.
        this.viewTapListener = listener;
    }

    public final void setupRetryClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14585823)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14585823);
            return;
        }
        // A retry reloads the current imageUrl with the current loadType and target sizes.
        this.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GalleryImageView.this.getImage();
            }
        });
    }

    /**
     * Moves the PhotoView scale from startScale to endScale over 200 ms around a fixed focus
     * point, reposting itself each frame until progress reaches 1.
     */
    public class ZoomAnimation implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float endScale;
        public float startScale;
        public Interpolator interpolator;
        public long startTime;
        public float targetX;
        public float targetY;

        public ZoomAnimation(float startScale, float endScale, float focusX, float focusY) {
            Object[] objArr = {GalleryImageView.this, new Float(startScale), new Float(endScale), new Float(focusX), new Float(focusY)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, 5934045)) {
                PatchProxy.accessDispatch(objArr, this, redirect, 5934045);
                return;
            }
            this.interpolator = new AccelerateDecelerateInterpolator();
            this.targetX = focusX;
            this.targetY = focusY;
            // Timing starts at construction, so any delay before the first run shortens the
            // visible animation.
            this.startTime = System.currentTimeMillis();
            this.startScale = startScale;
            this.endScale = endScale;
        }

        public final float getInterpolatedProgress() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, 4509244)) {
                return ((Float) PatchProxy.accessDispatch(objArr, this, redirect, 4509244)).floatValue();
            }
            // Elapsed time over 200 ms, capped at 1, fed through the accelerate-decelerate curve;
            // 100 ms elapsed gives 0.5, which the curve maps to 0.5.
            return this.interpolator.getInterpolation(Math.min(1.0f, (System.currentTimeMillis() - this.startTime) * 1.0f / 200.0f));
        }

        @Override
        public void run() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, 8030805)) {
                PatchProxy.accessDispatch(objArr, this, redirect, 8030805);
                return;
            }
            // Stops without rescheduling if the PhotoView field is null.
            if (GalleryImageView.this.photoView == null) {
                return;
            }
            float progress = getInterpolatedProgress();
            // Example: start 0.6, end 1 and progress 0.5 target 0.8; with the current scale at 0.6
            // the relative factor is 0.8/0.6, about 1.33.
            float startScale = this.startScale;
            // Scale factor relative to the current scale for this frame
            float scaleFactor = (startScale + (this.endScale - startScale) * progress) / GalleryImageView.this.photoView.getScale();
            ((PhotoViewAttacher) GalleryImageView.this.photoView.getIPhotoViewImplementation()).onScale(scaleFactor, this.targetX, this.targetY);
            // Because progress is capped at 1, the last run targets exactly endScale and then
            // stops reposting.
            if (progress < 1.0f) {
                uk.co.senab.photoview.Compat.postOnAnimation(GalleryImageView.this.photoView, this);
            }
        }
    }

    public void setLoadSuccessListener(Action0 listener) {
        this.loadSuccessListener = listener;
    }
}
