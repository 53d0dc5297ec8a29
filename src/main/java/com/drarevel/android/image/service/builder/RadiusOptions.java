package com.drarevel.android.image.service.builder;

/**
 * Which corners a radius applies to.
 */
public enum RadiusOptions {
    ALL, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
