/*
 * Holds the flags, ids, size, cache choice, transform and callbacks of one image load as public
 * fields that the loader reads directly. Builder writes into a single ImageOptions it owns, and
 * build hands back that same instance, so any builder call made after build changes the object
 * already returned. Width and height are kept apart in the builder and only turned into an
 * ImageSize at build.
 */
package com.drarevel.android.image.service.builder;

import com.drarevel.android.image.service.GifLoadCallback;
import com.drarevel.android.image.service.ImageLoadCallback;

/**
 * The settings of one advanced load, read by the image loader; made with Builder.
 */
public class ImageOptions {
    public boolean asBitmap;
    public boolean centerCrop;
    public boolean circleCrop;
    public boolean skipMemoryCache;
    /**
     * Loads animate unless dontAnimate is called; the other flags start false, the ids start at 0
     * and the object fields start at null.
     */
    public boolean animate = true;
    public int placeholderId;
    public int errorId;
    public ImageSize size;
    public CacheStrategy cacheStrategy;
    public ImageTransform transform;
    public ImageListener listener;
    public ImageLoadCallback bitmapCallback;
    public GifLoadCallback gifCallback;
    public boolean bindLifecycle;

    public static class Builder {
        private final ImageOptions options = new ImageOptions();
        /**
         * Integer.MIN_VALUE marks a side that was never set; sized records that width or height
         * was called at all.
         */
        private int width = Integer.MIN_VALUE;
        private int height = Integer.MIN_VALUE;
        private boolean sized;

        /** Starts from the default options: drawable load, animated, no crop, cache as Glide decides. */
        public Builder defaults() {
            // Resets only these five fields; ids, size, transform, callbacks, lifecycle and memory
            // cache flags set earlier stay as they were.
            options.asBitmap = false;
            options.animate = true;
            options.centerCrop = false;
            options.circleCrop = false;
            options.cacheStrategy = null;
            return this;
        }

        public Builder asBitmap() {
            options.asBitmap = true;
            return this;
        }

        public Builder staticImage() {
            return asBitmap();
        }

        public Builder asGif() {
            // asBitmap and asGif share one flag, so whichever is called last wins.
            options.asBitmap = false;
            return this;
        }

        public Builder gif() {
            return asGif();
        }

        public Builder centerCrop() {
            options.centerCrop = true;
            return this;
        }

        public Builder circleCrop() {
            options.circleCrop = true;
            return this;
        }

        public Builder placeholder(int resId) {
            options.placeholderId = resId;
            return this;
        }

        public Builder error(int resId) {
            options.errorId = resId;
            return this;
        }

        public Builder transform(ImageTransform transform) {
            options.transform = transform;
            return this;
        }

        public Builder listener(ImageListener listener) {
            options.listener = listener;
            return this;
        }

        public Builder callback(ImageLoadCallback callback) {
            options.bitmapCallback = callback;
            return this;
        }

        public Builder gifCallback(GifLoadCallback callback) {
            options.gifCallback = callback;
            return this;
        }

        public Builder cacheStrategy(CacheStrategy strategy) {
            options.cacheStrategy = strategy;
            return this;
        }

        /** Ties the load to the lifecycle of the screen that starts it. */
        public Builder bindLifecycle(boolean bind) {
            // The builder only records the flag.
            options.bindLifecycle = bind;
            return this;
        }

        public Builder skipMemoryCache(boolean skip) {
            options.skipMemoryCache = skip;
            return this;
        }

        public Builder dontAnimate() {
            options.animate = false;
            return this;
        }

        public Builder size(ImageSize size) {
            options.size = size;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            sized = true;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            sized = true;
            return this;
        }

        public ImageOptions build() {
            // An explicit size() wins over width and height whatever the call order. With only
            // width(300) called, the size becomes 300 by Integer.MIN_VALUE.
            if (sized && options.size == null) {
                options.size = new ImageSize(width, height);
            }
            return options;
        }
    }
}
