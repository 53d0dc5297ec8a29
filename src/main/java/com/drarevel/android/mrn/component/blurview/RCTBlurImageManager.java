/*
 * Exposes BlurImageView to React Native under the name "RCTBlurImageView". It creates the views,
 * maps JS props onto view setters, and routes four image load events to JS callback props. Setters
 * only record state on the view. onAfterUpdateTransaction then applies all changes of one update
 * through updateView, on the main thread.
 */
package com.drarevel.android.mrn.component.blurview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ImageLoadEvent;
import com.facebook.react.views.image.ImageResizeMode;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.squareup.picasso.h_2;

import java.util.Map;

import javax.annotation.Nullable;

@ReactModule(name = RCTBlurImageManager.REACT_CLASS)
public class RCTBlurImageManager extends SimpleViewManager<BlurImageView> {

    public static final String REACT_CLASS = "RCTBlurImageView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Each ImageLoadEvent type number is turned into its event name and bound to a JS prop,
        // for example type 2 to "onLoad" and type 1 to "onError".
        return MapBuilder.of(
                ImageLoadEvent.eventNameForType(4), MapBuilder.of("registrationName", "onLoadStart"),
                ImageLoadEvent.eventNameForType(2), MapBuilder.of("registrationName", "onLoad"),
                ImageLoadEvent.eventNameForType(1), MapBuilder.of("registrationName", "onError"),
                ImageLoadEvent.eventNameForType(3), MapBuilder.of("registrationName", "onLoadEnd"));
    }

    @Override
    public BlurImageView createViewInstance(ThemedReactContext reactContext) {
        return new BlurImageView(reactContext);
    }

    @ReactProp(name = "src")
    public void setSource(BlurImageView view, @Nullable ReadableMap source) {
        // Unlike the placeholder and error props, a null source is passed through to the view.
        view.setSource(source);
    }

    @ReactProp(name = "placeHolder")
    public void setPlaceHolder(BlurImageView view, ReadableMap placeHolder) {
        // A missing or empty uri makes no call on the view, so the placeholder set earlier stays
        // in effect.
        if (placeHolder != null && placeHolder.hasKey("uri")) {
            String uri = placeHolder.getString("uri");
            if (!TextUtils.isEmpty(uri)) {
                view.setPlaceHolder(uri);
            }
        }
    }

    /**
     * 加载失败时的占位图
     */
    @ReactProp(name = "error")
    public void setError(BlurImageView view, ReadableMap error) {
        if (error != null && error.hasKey("uri")) {
            String uri = error.getString("uri");
            if (!TextUtils.isEmpty(uri)) {
                view.setError(uri);
            }
        }
    }

    @ReactProp(name = "blurRadius")
    public void setBlurRadius(BlurImageView view, @Nullable int blurRadius) {
        view.setBlurRadius(blurRadius);
    }

    @ReactProp(name = "roundedCornerRadius")
    public void setRoundedCornerRadius(BlurImageView view, ReadableMap radius) {
        if (radius == null) {
            return;
        }
        // A uniform cornerRadius wins over the per-corner keys. Values are dp converted to px, so
        // 8 on a density-2 screen gives 16 px for all four corners.
        if (radius.hasKey("cornerRadius")) {
            float cornerRadius = PixelUtil.toPixelFromDIP(radius.getDouble("cornerRadius"));
            view.setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            return;
        }
        // Missing corners default to 0 and are passed clockwise from top-left. So
        // {cornerTopLeftRadius: 4} rounds only that corner.
        float topLeftCornerRadius = radius.hasKey("cornerTopLeftRadius") ? PixelUtil.toPixelFromDIP(radius.getDouble("cornerTopLeftRadius")) : 0f;
        float topRightCornerRadius = radius.hasKey("cornerTopRightRadius") ? PixelUtil.toPixelFromDIP(radius.getDouble("cornerTopRightRadius")) : 0f;
        float bottomRightCornerRadius = radius.hasKey("cornerBottomRightRadius") ? PixelUtil.toPixelFromDIP(radius.getDouble("cornerBottomRightRadius")) : 0f;
        float bottomLeftCornerRadius = radius.hasKey("cornerBottomLeftRadius") ? PixelUtil.toPixelFromDIP(radius.getDouble("cornerBottomLeftRadius")) : 0f;
        view.setCornerRadii(topLeftCornerRadius, topRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius);
    }

    /**
     * When the prop is unset or removed, React supplies true, so the memory cache is skipped by
     * default.
     */
    @ReactProp(defaultBoolean = true, name = "skipMemoryCache")
    public void setSkipMemoryCache(BlurImageView view, boolean noCache) {
        view.setSkipMemoryCache(noCache);
    }

    @ReactProp(name = "diskCacheStrategy")
    public void setDiskCacheStrategy(BlurImageView view, String cacheStrategy) {
        // Only these four strings are recognised. Null or any other value leaves the view's
        // current strategy unchanged.
        if (TextUtils.equals(cacheStrategy, "all")) {
            view.setDiskCacheStrategy(h_2.ALL);
        } else if (TextUtils.equals(cacheStrategy, "none")) {
            view.setDiskCacheStrategy(h_2.NONE);
        } else if (TextUtils.equals(cacheStrategy, "source")) {
            view.setDiskCacheStrategy(h_2.SOURCE);
        } else if (TextUtils.equals(cacheStrategy, "result")) {
            view.setDiskCacheStrategy(h_2.RESULT);
        }
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(BlurImageView view, @Nullable String resizeMode) {
        // Converts React Native resize mode names into an Android ImageView scale type.
        view.setScaleType(ImageResizeMode.toScaleType(resizeMode));
    }

    @ReactProp(name = "borderWidth", defaultFloat = 0f)
    public void setBorderWidth(BlurImageView view, float borderWidth) {
        view.setBorderWidth(borderWidth);
    }

    @ReactProp(customType = "Color", name = "borderColor")
    public void setBorderColor(BlurImageView view, @Nullable Integer borderColor) {
        if (borderColor == null) {
            // A removed or null color resets the border to transparent instead of keeping the old
            // color.
            view.setBorderColor(Color.TRANSPARENT);
        } else {
            view.setBorderColor(borderColor);
        }
    }

    @ReactProp(name = "roundAsCircle")
    public void setRoundAsCircle(BlurImageView view, boolean roundAsCircle) {
        view.setRoundAsCircle(roundAsCircle);
    }

    @ReactProp(defaultInt = 0, name = "fadeDuration")
    public void setFadeDuration(BlurImageView view, int durationMs) {
        view.setFadeDuration(durationMs);
    }

    @ReactProp(name = "loadingIndicatorSrc")
    public void setLoadingIndicatorSource(BlurImageView view, @Nullable String name) {
        // An empty or null name is ignored, keeping any previously set indicator.
        if (!TextUtils.isEmpty(name)) {
            view.setLoadingIndicatorSource(name);
        }
    }

    @ReactProp(name = "ninePatchSrc")
    public void setNinePatchSource(BlurImageView view, @Nullable ReadableArray source) {
        view.setNinePatchSource(source);
    }

    @ReactProp(name = "background")
    public void setBackground(BlurImageView imageView, ReadableMap source) {
        if (source == null || !source.hasKey("uri")) {
            return;
        }
        String backgroundName = source.getString("uri");
        if (TextUtils.isEmpty(backgroundName)) {
            return;
        }
        // The uri is resolved as a drawable resource name in the app. If no drawable is found, the
        // current background stays.
        Drawable backgroundDrawable = ResourceDrawableIdHelper.getInstance().getResourceDrawable(imageView.getContext(), backgroundName);
        if (backgroundDrawable != null) {
            imageView.setBackground(backgroundDrawable);
        }
    }

    @Override
    public void onAfterUpdateTransaction(final BlurImageView view) {
        // 调用可能发生在子线程，此时切到主线程执行
        if (UiThreadUtil.isOnUiThread()) {
            view.updateView();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.updateView();
                }
            });
        }
    }
}
