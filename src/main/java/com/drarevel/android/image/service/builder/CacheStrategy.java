package com.drarevel.android.image.service.builder;

/**
 * Disk cache choice of a load: everything, nothing, only the transformed result, or only the source.
 */
public enum CacheStrategy {
    ALL, NONE, RESULT, SOURCE
}
