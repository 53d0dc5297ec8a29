package com.drarevel.android.image.service.builder;

/**
 * Told of the outcome of a load started with ImageOptions.
 */
public interface ImageListener<M, R> {
    void onException(Exception e, M model, boolean isFirstResource);

    void onResourceReady(R resource, M model, boolean isFromMemoryCache, boolean isFirstResource);
}
