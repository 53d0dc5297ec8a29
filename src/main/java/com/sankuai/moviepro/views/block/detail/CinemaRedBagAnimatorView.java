/*
 * Runs a red-envelope animation over a cinema detail screen: a pulsing push image, a tap handler
 * on the container, and a fly-away sequence that ends by revealing an external icon. showRedBag
 * starts the endless pulse and records the show time in shared preferences, which isRedBagShown
 * later checks. flyAwayIfReady launches the flight along a curved path and, at the same moment, a
 * chain of press, release and fade animations, each started from the previous one's end callback,
 * finishing with the container hidden and the icon faded in. The isAnimated flag is shared between
 * the tap handler and flyAwayIfReady so the fly-away runs at most once. Bitmaps for the background
 * and push image and the listener and icon are supplied by the caller through setters.
 */
package com.sankuai.moviepro.views.block.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

public class CinemaRedBagAnimatorView extends FrameLayout {
    /**
     * Shared hook for PatchProxy: in the methods that check it, when PatchProxy.isSupport accepts
     * the arguments, accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView bgImage;
    /**
     * Told when the container is tapped; set through setHbAnimatorListener.
     */
    public HbAnimatorListener hbAnimatorListener;
    /**
     * Caller-supplied view revealed at the end of the fade chain; when null the reveal step does
     * nothing.
     */
    public ImageView icon;
    /**
     * Set once the fly-away has started or the container was tapped; flyAwayIfReady skips when it
     * is true.
     */
    public boolean isAnimated;
    public FrameLayout redBagContainer;
    /**
     * Kept so playPressAnimation can cancel the endless pulse when the flight begins.
     */
    public AnimatorSet repeatAnimatorSet;
    public ImageView redBagPushImage;
    /**
     * Must reach 3 before flyAwayIfReady acts.
     */
    public int tapCount;

    public interface HbAnimatorListener {
        void onFinish();
    }

    public CinemaRedBagAnimatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15752021)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15752021);
            return;
        }
        this.isAnimated = false;
        this.tapCount = 0;
        // Inflating here means bgImage, redBagPushImage and redBagContainer are ready before any
        // setter or animation method touches them.
        initViews();
    }

    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7030815)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7030815);
            return;
        }
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this FrameLayout's only child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.yx, this, false);
        addView(inflate);
        this.redBagPushImage = (ImageView) inflate.findViewById(R.id.agy);
        this.bgImage = (ImageView) inflate.findViewById(R.id.ae8);
        this.redBagContainer = (FrameLayout) inflate.findViewById(R.id.a4e);
        this.redBagContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CinemaRedBagAnimatorView.this.isAnimated = true;
                // hbAnimatorListener is called without a null check, so it has to be set before
                // the container can be tapped.
                CinemaRedBagAnimatorView.this.hbAnimatorListener.onFinish();
            }
        });
    }

    public final void startPulseAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6245049)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6245049);
            return;
        }
        this.repeatAnimatorSet = new AnimatorSet();
        // Each axis goes 1.0 to 0.7 and back to 1.0 in 1000 ms and repeats forever; X and Y run
        // together so the image shrinks and grows uniformly.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.redBagPushImage, "scaleY", new float[]{1.0f, 0.7f, 1.0f});
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setDuration(1000);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.redBagPushImage, "scaleX", new float[]{1.0f, 0.7f, 1.0f});
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimator.setDuration(1000);
        this.repeatAnimatorSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator});
        this.repeatAnimatorSet.start();
    }

    public boolean isRedBagShown(String showTime) {
        Object[] objArr = {showTime};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1474162)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1474162)).booleanValue();
        }
        // Reads the value stored under a key built from showTime, splits it on commas and returns
        // true if any piece equals showTime. After saveRedBagShown("20") the key is
        // key_red_bag_showed20 with value 20, which splits to the single piece 20 and matches.
        for (String shownTime : SharedPrefUtils.getString("red_bag_showed", "key_red_bag_showed" + showTime, "").split(",")) {
            if (shownTime.equals(showTime)) {
                return true;
            }
        }
        return false;
    }

    public void showRedBag(String showTime) {
        Object[] objArr = {showTime};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6045553)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6045553);
            return;
        }
        // Starts the pulse and records the time in one step, so a later isRedBagShown call with
        // the same time returns true.
        startPulseAnimation();
        saveRedBagShown(String.valueOf(showTime));
    }

    public void flyAwayIfReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2811740)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2811740);
        } else if (this.tapCount >= 3 && !this.isAnimated) {
            this.isAnimated = true;
            // Posting to the container runs the path code after pending layout, so getLeft,
            // getTop, getWidth and getHeight are set.
            this.redBagContainer.post(new Runnable() {
                @Override
                public void run() {
                    // curve from the container's position towards the top right corner of the screen
                    Path path = new Path();
                    path.moveTo((float) CinemaRedBagAnimatorView.this.redBagContainer.getLeft(), (float) CinemaRedBagAnimatorView.this.redBagContainer.getTop());
                    // The curve starts at the container's current corner, bends through a control
                    // point at one seventh of screen width and half its height, and ends with the
                    // container's right edge 10dp from the screen's right and half its height
                    // above the top. On a 1080 by 1920 screen with a 200 by 200 container and 10dp
                    // as 30px, the control point is about (154, 960) and the end point (850,
                    // -100).
                    path.quadTo((float) (DensityUtils.getScreenWidth() / 7.0d), (float) (DensityUtils.getScreenHeight() / 2.0d), (float) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(10.0f)) - CinemaRedBagAnimatorView.this.redBagContainer.getWidth()), (float) ((-CinemaRedBagAnimatorView.this.redBagContainer.getHeight()) / 2.0d));
                    ObjectAnimator flyAwayAnimator = ObjectAnimator.ofFloat(CinemaRedBagAnimatorView.this.redBagContainer, View.X, View.Y, path);
                    // 466 ms equals the chained press, release, fade and hide durations, 100 + 166
                    // + 134 + 66, so the container vanishes as the flight lands.
                    flyAwayAnimator.setDuration(466);
                    flyAwayAnimator.start();
                    // Started right away, so the scale and rotation chain plays during the flight
                    // rather than after it.
                    CinemaRedBagAnimatorView.this.playPressAnimation();
                }
            });
        }
    }

    public final void playPressAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14091469)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14091469);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Each stage starts from the values the previous one ended on, avoiding visible jumps:
        // here alpha 1 to 0.8, rotation 0 to -15 degrees, scale 1 to 1.2.
        animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.redBagContainer, "alpha", new float[]{1.0f, 0.8f}), ObjectAnimator.ofFloat(this.redBagContainer, "rotation", new float[]{0.0f, -15.0f}), ObjectAnimator.ofFloat(this.redBagContainer, "scaleX", new float[]{1.0f, 1.2f}), ObjectAnimator.ofFloat(this.redBagContainer, "scaleY", new float[]{1.0f, 1.2f})});
        animatorSet.setDuration(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                CinemaRedBagAnimatorView.this.playReleaseAnimation();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (CinemaRedBagAnimatorView.this.repeatAnimatorSet != null) {
                    // Cancelling at the start of the press stops the pulse from fighting the new
                    // scale values; it is null when showRedBag was never called.
                    CinemaRedBagAnimatorView.this.repeatAnimatorSet.cancel();
                }
            }
        });
        animatorSet.start();
    }

    public final void playReleaseAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14106330)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14106330);
            return;
        }
        AnimatorSet releaseAnimatorSet = new AnimatorSet();
        // Continues from the press end values: alpha to 0.5, rotation swings to +15 degrees, scale
        // drops to 0.7.
        releaseAnimatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.redBagContainer, "alpha", new float[]{0.8f, 0.5f}), ObjectAnimator.ofFloat(this.redBagContainer, "rotation", new float[]{-15.0f, 15.0f}), ObjectAnimator.ofFloat(this.redBagContainer, "scaleX", new float[]{1.2f, 0.7f}), ObjectAnimator.ofFloat(this.redBagContainer, "scaleY", new float[]{1.2f, 0.7f})});
        releaseAnimatorSet.setDuration(166);
        releaseAnimatorSet.start();
        // The listener is added after start() yet still gets onAnimationEnd, since the end arrives
        // on a later frame after the 166 ms run.
        releaseAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                CinemaRedBagAnimatorView.this.playFadeAnimation();
            }
        });
    }

    public final void playFadeAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13207720)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13207720);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Last shrink step: alpha to 0.2, rotation back to 0, scale to 0.3.
        animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.redBagContainer, "alpha", new float[]{0.5f, 0.2f}), ObjectAnimator.ofFloat(this.redBagContainer, "rotation", new float[]{15.0f, 0.0f}), ObjectAnimator.ofFloat(this.redBagContainer, "scaleX", new float[]{0.7f, 0.3f}), ObjectAnimator.ofFloat(this.redBagContainer, "scaleY", new float[]{0.7f, 0.3f})});
        animatorSet.setDuration(134);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding and icon reveal start together, so the container's 66 ms fade-out and the
                // icon's 66 ms fade-in overlap as a cross-fade.
                CinemaRedBagAnimatorView.this.hideRedBagContainer();
                CinemaRedBagAnimatorView.this.showRedBagIcon();
            }
        });
    }

    public final void hideRedBagContainer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10752242)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10752242);
            return;
        }
        ObjectAnimator fadeAway = ObjectAnimator.ofFloat(this.redBagContainer, "alpha", new float[]{0.2f, 0.0f});
        fadeAway.setDuration(66);
        fadeAway.start();
        fadeAway.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE after the alpha reaches 0 takes the container out of layout and out of
                // reach of further taps.
                CinemaRedBagAnimatorView.this.redBagContainer.setVisibility(View.GONE);
            }
        });
    }

    public final void showRedBagIcon() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10818588)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10818588);
            return;
        }
        ImageView imageView = this.icon;
        if (imageView != null) {
            // Made visible first because an alpha animation alone cannot show a view that is not
            // visible; the fade from 0 then hides the jump.
            imageView.setVisibility(View.VISIBLE);
            ObjectAnimator show = ObjectAnimator.ofFloat(this.icon, "alpha", new float[]{0.0f, 1.0f});
            show.setDuration(66);
            show.start();
        }
    }

    public void saveRedBagShown(String showTime) {
        Object[] objArr = {showTime};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10122070)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10122070);
            return;
        }
        // One entry per show time, its key holding the time itself, which is the shape
        // isRedBagShown splits and compares.
        SharedPrefUtils.putString("red_bag_showed", "key_red_bag_showed" + showTime, showTime);
    }

    public void setHbAnimatorListener(HbAnimatorListener hbAnimatorListener) {
        this.hbAnimatorListener = hbAnimatorListener;
    }

    public void setRedBagBgBitmap(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2360773)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2360773);
        } else {
            this.bgImage.setImageBitmap(bitmap);
        }
    }

    public void setRedBagIcon(ImageView icon) {
        this.icon = icon;
    }

    public void setRedBagPushBitmap(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2353170)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2353170);
        } else {
            this.redBagPushImage.setImageBitmap(bitmap);
        }
    }
}
