/*
 * Props from JS either set dirty, which calls for a new Glide request, or only invalidate, for the
 * corner, circle and border state that onDraw applies on every draw. updateView takes one of three
 * paths. An empty source shows the placeholder, and a name that resolves to a local drawable is
 * shown at once. Any other source is loaded through Glide as a Uri, with an optional blur. onDraw
 * clips the image to a circle or rounded rectangle and strokes a border over it.
 */
package com.drarevel.android.mrn.component.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drarevel.android.imageloader.glide.transformations.BlurTransformation;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.views.image.ImageLoadEvent;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.squareup.picasso.h_2;

/**
 * Image view for JS that loads its source, optionally blurred, with rounded or circular corners
 * and a border. Props only collect state; updateView starts the load once per prop batch. Load
 * events (start, load, error, end) go to JS under this view's tag.
 */
public class BlurImageView extends AppCompatImageView {
    public String sourceUri;
    public String placeHolderUri;
    public String errorUri;
    public String loadingIndicatorName;
    public int blurRadius;
    /** Clockwise from top-left, in px. */
    public final float[] cornerRadii = new float[4];
    public boolean roundAsCircle;
    public float borderWidth;
    public int borderColor = Color.TRANSPARENT;
    public int fadeDuration;
    /**
     * Loads skip Glide's memory cache unless JS turns this off, and cache the transformed result
     * on disk by default.
     */
    public boolean skipMemoryCache = true;
    public h_2 diskCacheStrategy = h_2.RESULT;
    public boolean dirty;
    public String loadedUri;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public BlurImageView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setSource(ReadableMap source) {
        String uri = source != null && source.hasKey("uri") ? source.getString("uri") : null;
        // An unchanged uri leaves dirty alone, so resending the same source does not restart the
        // load.
        if (!TextUtils.equals(uri, sourceUri)) {
            sourceUri = uri;
            dirty = true;
        }
    }

    public void setPlaceHolder(String uri) {
        placeHolderUri = uri;
        // Unlike setSource, this setter and setError mark the view dirty even when the value is
        // the same.
        dirty = true;
    }

    public void setError(String uri) {
        errorUri = uri;
        dirty = true;
    }

    public void setBlurRadius(int radius) {
        if (radius != blurRadius) {
            blurRadius = radius;
            dirty = true;
        }
    }

    /**
     * Corners only change drawing, so this invalidates instead of setting dirty.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topRight;
        cornerRadii[2] = bottomRight;
        cornerRadii[3] = bottomLeft;
        invalidate();
    }

    public void setSkipMemoryCache(boolean skip) {
        // Cache choices and fade duration do not set dirty; they take effect at the next load
        // started by another change.
        skipMemoryCache = skip;
    }

    public void setDiskCacheStrategy(h_2 strategy) {
        // Null is ignored, which keeps a value that toGlide can switch on.
        if (strategy != null) {
            diskCacheStrategy = strategy;
        }
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setRoundAsCircle(boolean circle) {
        roundAsCircle = circle;
        invalidate();
    }

    public void setFadeDuration(int durationMs) {
        fadeDuration = durationMs;
    }

    public void setLoadingIndicatorSource(String name) {
        loadingIndicatorName = name;
        dirty = true;
    }

    /** The first entry's uri names a local nine-patch drawable shown behind the image. */
    public void setNinePatchSource(ReadableArray source) {
        // Only the first entry is used; a missing or unresolved entry leaves the current
        // background in place.
        if (source == null || source.size() == 0 || source.getMap(0) == null || !source.getMap(0).hasKey("uri")) {
            return;
        }
        Drawable drawable = localDrawable(source.getMap(0).getString("uri"));
        if (drawable != null) {
            setBackground(drawable);
        }
    }

    public final Drawable localDrawable(String name) {
        // Empty or null names return null without a lookup; updateView treats null as not a local
        // resource.
        return TextUtils.isEmpty(name) ? null : ResourceDrawableIdHelper.getInstance().getResourceDrawable(getContext(), name);
    }

    public static DiskCacheStrategy toGlide(h_2 strategy) {
        switch (strategy) {
            case ALL:
                return DiskCacheStrategy.ALL;
            case NONE:
                return DiskCacheStrategy.NONE;
            case SOURCE:
                return DiskCacheStrategy.SOURCE;
            default:
                return DiskCacheStrategy.RESULT;
        }
    }

    /** Starts a load when the source or a load option changed since the last one. */
    public void updateView() {
        // Nothing that needs a reload changed since the last load, so only a redraw is needed.
        if (!dirty && TextUtils.equals(loadedUri, sourceUri)) {
            invalidate();
            return;
        }
        dirty = false;
        // Recorded before the load starts, so a later call with the same source and no new props
        // does not reload even if this load fails.
        loadedUri = sourceUri;
        Drawable placeholder = localDrawable(placeHolderUri);
        if (placeholder == null) {
            placeholder = localDrawable(loadingIndicatorName);
        }
        final Drawable error = localDrawable(errorUri);
        // Clears any earlier request on this view first, so its late result cannot replace what
        // this call shows.
        Glide.clear(this);
        if (TextUtils.isEmpty(sourceUri)) {
            setImageDrawable(placeholder);
            return;
        }
        Drawable local = localDrawable(sourceUri);
        if (local != null) {
            setImageDrawable(local);
            // A local drawable needs no request, so load and load-end are sent at once, with no
            // load-start.
            dispatchLoadEvent(ImageLoadEvent.ON_LOAD);
            dispatchLoadEvent(ImageLoadEvent.ON_LOAD_END);
            return;
        }
        dispatchLoadEvent(ImageLoadEvent.ON_LOAD_START);
        DrawableRequestBuilder<Uri> request = Glide.with(getContext()).load(Uri.parse(sourceUri))
                .diskCacheStrategy(toGlide(diskCacheStrategy))
                .skipMemoryCache(skipMemoryCache)
                .listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                        dispatchLoadEvent(ImageLoadEvent.ON_ERROR);
                        dispatchLoadEvent(ImageLoadEvent.ON_LOAD_END);
                        // Returning false lets Glide go on to set the error drawable or the loaded
                        // image on the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        dispatchLoadEvent(ImageLoadEvent.ON_LOAD);
                        dispatchLoadEvent(ImageLoadEvent.ON_LOAD_END);
                        return false;
                    }
                });
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (error != null) {
            request = request.error(error);
        }
        if (blurRadius > 0) {
            // The box radius is capped at MAX_RADIUS, so a blurRadius of 40 blurs with 25, and
            // sampling 1 keeps the full size. The wrapper adapts the ImageTransform to Glide. Its
            // id is built from the uncapped radius and keeps results of different radii apart in
            // Glide's caches.
            final BlurTransformation blur = new BlurTransformation(getContext(), Math.min(blurRadius, BlurTransformation.MAX_RADIUS), 1);
            final int radius = blurRadius;
            request = request.bitmapTransform(new BitmapTransformation(getContext()) {
                @Override
                protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                    return blur.transform(toTransform, outWidth, outHeight);
                }

                @Override
                public String getId() {
                    return "BlurImageView.blur(" + radius + ")";
                }
            });
        }
        // A positive fade duration cross-fades over that many milliseconds; zero or less shows the
        // image without animation.
        if (fadeDuration > 0) {
            request = request.crossFade(fadeDuration);
        } else {
            request = request.dontAnimate();
        }
        request.into(this);
    }

    public final void dispatchLoadEvent(int type) {
        // Events need a React context to reach JS; outside one they are dropped.
        if (!(getContext() instanceof ReactContext)) {
            return;
        }
        UIManagerModule module = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class);
        if (module != null) {
            // getId() here is the View id, which the event uses as its target.
            module.getEventDispatcher().dispatchEvent(new ImageLoadEvent(getId(), type, sourceUri));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds follow the current size on every draw. The circle's diameter is the shorter side
        // and it is centred, so a 200 by 100 view gets radius 50.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        boolean clip = roundAsCircle || cornerRadii[0] > 0 || cornerRadii[1] > 0 || cornerRadii[2] > 0 || cornerRadii[3] > 0;
        if (roundAsCircle) {
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        } else if (clip) {
            // addRoundRect takes an x and a y radius per corner, in the order top-left, top-right,
            // bottom-right, bottom-left, so each radius is repeated.
            clipPath.addRoundRect(bounds, new float[]{cornerRadii[0], cornerRadii[0], cornerRadii[1], cornerRadii[1],
                    cornerRadii[2], cornerRadii[2], cornerRadii[3], cornerRadii[3]}, Path.Direction.CW);
        }
        if (clip) {
            // The clip is saved and restored so that the border drawn next is not clipped along
            // with the image.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            if (clip) {
                canvas.drawPath(clipPath, borderPaint);
            } else {
                // Without a clip, the stroke is inset by half its width because a stroke is
                // centred on its line; a 4 px border is drawn on a rectangle inset 2 px, so it
                // stays fully inside the view.
                float half = borderWidth / 2f;
                canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
            }
        }
    }
}
