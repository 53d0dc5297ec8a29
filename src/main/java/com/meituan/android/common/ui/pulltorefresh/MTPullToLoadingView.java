/*
 * Drives one centered image through the pull-to-refresh states: onPullY rotates it with the pull
 * offset, refreshing swaps in the refreshing drawable and starts an endless spin, and
 * pullToRefresh, releaseToRefresh and reset stop that spin. pullToRefresh and reset put the pull
 * drawable back, so the refreshing drawable shows only while refreshing. The typedArray argument
 * is not read.
 */
package com.meituan.android.common.ui.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The default loading indicator of a pull-to-refresh header: an image that turns with the pull distance and spins
 * while refreshing. The mode tells which way the header is pulled (down: the image turns clockwise as it is pulled).
 */
public class MTPullToLoadingView extends MTPullToBaseLoadingView {
    public final MTPullToRefreshBaseView.Mode mode;
    public final ImageView pullImage;
    public Drawable refreshingDrawable;
    public Drawable pullDrawable;

    public MTPullToLoadingView(Context context, MTPullToRefreshBaseView.Mode mode, TypedArray typedArray) {
        super(context);
        this.mode = mode;
        pullImage = new ImageView(context);
        addView(pullImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starting in the reset state zeroes the rotation; no drawable is shown yet because
        // pullDrawable is still null.
        reset();
    }

    @Override
    public void onPullY(float offsetY) {
        // The offset is used directly as degrees: a 90-pixel pull-down turns the image 90 degrees
        // clockwise, while a null or any other mode negates it.
        pullImage.setRotation(mode == MTPullToRefreshBaseView.Mode.PULL_DOWN_TO_REFRESH ? offsetY : -offsetY);
    }

    @Override
    public void pullToRefresh() {
        pullImage.clearAnimation();
        if (pullDrawable != null) {
            pullImage.setImageDrawable(pullDrawable);
        }
    }

    @Override
    public void releaseToRefresh() {
        pullImage.clearAnimation();
    }

    @Override
    public void refreshing() {
        if (refreshingDrawable != null) {
            pullImage.setImageDrawable(refreshingDrawable);
        }
        // Pivots at half width and half height spin the image about its own center, one linear
        // turn every 800 ms, repeating until clearAnimation.
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(800);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        pullImage.startAnimation(spin);
    }

    @Override
    public void reset() {
        pullImage.clearAnimation();
        // The rotation left by onPullY is separate from the spin animation, so it must be zeroed
        // here as well.
        pullImage.setRotation(0);
        if (pullDrawable != null) {
            pullImage.setImageDrawable(pullDrawable);
        }
    }

    @Override
    public void setRefreshingDrawable(Drawable drawable) {
        refreshingDrawable = drawable;
    }

    @Override
    public void setPullImageDrawable(Drawable drawable) {
        pullDrawable = drawable;
        pullImage.setImageDrawable(drawable);
    }

    @Override
    public void setPullImageVisibility(int visibility) {
        pullImage.setVisibility(visibility);
    }
}
