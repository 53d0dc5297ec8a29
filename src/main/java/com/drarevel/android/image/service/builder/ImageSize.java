package com.drarevel.android.image.service.builder;

/**
 * A fixed size to load at; Integer.MIN_VALUE or -1 keeps the source size.
 */
public class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
