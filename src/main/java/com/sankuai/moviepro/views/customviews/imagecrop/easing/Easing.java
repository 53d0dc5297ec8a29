/*
 * Interpolation curves, each giving the value at a time within a duration.
 */
package com.sankuai.moviepro.views.customviews.imagecrop.easing;

public interface Easing {
    double easeInOut(double time, double begin, double end, double duration);

    double easeOut(double time, double begin, double end, double duration);
}
