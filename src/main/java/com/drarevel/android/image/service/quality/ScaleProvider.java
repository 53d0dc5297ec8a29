/*
 * Supplies the factor that scaleSizes applies to requested widths and heights.
 */
package com.drarevel.android.image.service.quality;

public interface ScaleProvider {
    double getScale();
}
