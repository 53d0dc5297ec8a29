/*
 * Full-screen tip overlay that plays one fixed, timed animation sequence and then closes itself.
 * Construct it with the host activity and a mode, call setContent to fill in the title, subtitle
 * and image, then call show(TextView, int). That call starts every animator at once and relies on
 * their start delays for ordering: window dim, image zoom-in, flash and ripple bursts, rotating
 * icon and text fade, then the image shrinks and flies toward a point chosen by mode.
 * windowParams, captured in initView, is shared with animateDim. Every exit path goes through the
 * dismiss override, which does nothing once the host activity is finishing or destroyed.
 */
package com.sankuai.moviepro.views.customviews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.utils.MovieProUtils;

public class TipDialog extends Dialog {

    /**
     * Host activity, used to inflate the layout, to measure the status bar and by isActivityAlive.
     */
    public Activity activity;
    public ImageView image;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout contentLayout;
    /**
     * Chooses the flight target in animateImageIn; setContent uses its own mode parameter rather
     * than this field.
     */
    public int mode;
    /**
     * Window attributes captured in initView. animateDim writes dimAmount into this same object on
     * every frame and passes it to setAttributes.
     */
    public WindowManager.LayoutParams windowParams;
    public ImageView rotateImage;
    public ImageView flashImage;
    public ImageView rippleImage;

    public static ChangeQuickRedirect changeQuickRedirect;

    public TipDialog(@NonNull Activity context, int mode) {
        super(context, R.style.y3);
        // A replacement registered with PatchProxy for this id takes over the constructor. The
        // return then skips storing activity and mode and building the views.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(mode)}, this, changeQuickRedirect, 13206120)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(mode)}, this, changeQuickRedirect, 13206120);
            return;
        }
        this.activity = context;
        this.mode = mode;
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4143108)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4143108);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The view is inflated with no parent, so the root's XML layout params are not applied;
        // the window size is set explicitly below instead.
        View view = inflater.inflate(R.layout.yk, null);
        setContentView(view);
        Window window = getWindow();
        windowParams = window.getAttributes();
        windowParams.width = DensityUtils.getScreenWidth();
        // The height is the screen height plus the status bar height, so the window also covers
        // the status bar area; for example, 1920 + 72 gives 1992 px.
        windowParams.height = DensityUtils.getScreenHeight() + DensityUtils.getStatusBarHeight(activity);
        window.setGravity(Gravity.CENTER);
        // Outside taps cannot close the overlay; it ends through the dismiss calls in
        // animateImageIn.
        setCanceledOnTouchOutside(false);

        image = (ImageView) view.findViewById(R.id.ah9);
        titleText = (TextView) view.findViewById(R.id.ahd);
        subtitleText = (TextView) view.findViewById(R.id.ahc);
        contentLayout = (LinearLayout) view.findViewById(R.id.ah_);
        rotateImage = view.findViewById(R.id.aha);
        flashImage = view.findViewById(R.id.ah8);
        rippleImage = view.findViewById(R.id.ahb);
    }

    /**
     * 为防止在activity已经finish或销毁之后执行dismiss，此处加入了校验。
     */
    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8181293)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8181293);
            return;
        }
        // When the activity is gone, the call is dropped silently and the dialog stays in its
        // current state.
        if (isActivityAlive())
            super.dismiss();
    }

    /**
     * Must run after initView has found the views. Only mode 1 resizes the image and may wrap the
     * title. The bitmap is set in every mode, and a null bitmap just clears the image.
     */
    public void setContent(String title, String subtitle, Bitmap bitmap, int mode) {
        if (PatchProxy.isSupport(new Object[]{title, subtitle, bitmap, new Integer(mode)}, this, changeQuickRedirect, 349910)) {
            PatchProxy.accessDispatch(new Object[]{title, subtitle, bitmap, new Integer(mode)}, this, changeQuickRedirect, 349910);
            return;
        }
        titleText.setText(title);
        subtitleText.setText(subtitle);
        if (mode == 1) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(218);
            layoutParams.height = DensityUtils.dp2px(90);

            // The title is read back and measured in display widths: each half-width character
            // counts 0.5 and every other character counts 1.
            String titleStr = (String) titleText.getText();
            titleText.setTextSize(20);
            char[] charArray = titleStr.toCharArray();
            float width = 0;
            for (int i = 0; i < charArray.length; ++i) {
                if (MovieProUtils.isHalfWidthChar(charArray[i])) {
                    width += 0.5;
                } else {
                    width += 1;
                }
            }
            //设置超过15个字时换行
            if (width >= 17) {
                StringBuilder stringBuilder = new StringBuilder();
                if (width == 17) {
                    stringBuilder.append(titleStr.substring(0, 15));
                    stringBuilder.append('\n');
                    stringBuilder.append(titleStr.substring(15));
                } else {
                    stringBuilder.append(titleStr.substring(0, 16));
                    stringBuilder.append('\n');
                    stringBuilder.append(titleStr.substring(16));
                }
                titleText.setText(stringBuilder.toString());
            }
        }
        image.setImageBitmap(bitmap);
    }

    // 图标闪现
    public final void animateFlashIn() {
        // Flash burst, timed from the call: it fades in over 200–260 ms, fades out over 260–530
        // ms, and grows from 1x to 1.67x over 200–530 ms.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8654282)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8654282);
            return;
        }
        ObjectAnimator flashInAnimator = ObjectAnimator.ofFloat(flashImage, "alpha", 0, 1);
        flashInAnimator.setDuration(60);
        flashInAnimator.setStartDelay(200);
        flashInAnimator.start();
        flashInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The flash view is switched to visible only when its fade-in begins.
                flashImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator flashOutAnimator = ObjectAnimator.ofFloat(flashImage, "alpha", 1, 0);
        flashOutAnimator.setDuration(270);
        // The 260 ms delay is the fade-in's delay plus its duration, so the fade-out begins as the
        // fade-in ends.
        flashOutAnimator.setStartDelay(60 + 200);
        flashOutAnimator.start();
        AnimatorSet flashScaleOutAnimator = new AnimatorSet();
        ObjectAnimator flashScaleXAnimator = ObjectAnimator.ofFloat(flashImage, "scaleX", 1, 1.67f);
        ObjectAnimator flashScaleYAnimator = ObjectAnimator.ofFloat(flashImage, "scaleY", 1, 1.67f);
        flashScaleOutAnimator.setDuration(330);
        flashScaleOutAnimator.playTogether(flashScaleXAnimator, flashScaleYAnimator);
        flashScaleOutAnimator.setStartDelay(200);
        flashScaleOutAnimator.start();
    }

    // 图标的旋转
    public final void animateRotateIcon() {
        // Rotating icon, timed from the call: it fades in over 200–1200 ms, fades out over
        // 890–1990 ms, and turns from 0 to 40 degrees over 400–2000 ms.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 676184)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 676184);
            return;
        }
        ObjectAnimator imageStartAnimator = ObjectAnimator.ofFloat(rotateImage, "alpha", 0, 1);
        imageStartAnimator.setDuration(1000);
        imageStartAnimator.setStartDelay(200);
        imageStartAnimator.start();
        imageStartAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rotateImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator imageEndAnimator = ObjectAnimator.ofFloat(rotateImage, "alpha", 1, 0);
        imageEndAnimator.setDuration(1100);
        imageEndAnimator.setStartDelay(890);
        imageEndAnimator.start();

        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(rotateImage, "rotation", 0, 40.0f);
        rotateAnimator.setDuration(1600);
        rotateAnimator.setStartDelay(400);
        rotateAnimator.start();
    }

    // 图标出现处的光圈
    public final void animateRippleIn() {
        // Ripple ring with the same timing as animateFlashIn (in over 200–260 ms, out over 260–530
        // ms), but it grows further, to 2.58x.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14988524)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14988524);
            return;
        }
        ObjectAnimator flashInAnimator = ObjectAnimator.ofFloat(rippleImage, "alpha", 0, 1);
        flashInAnimator.setDuration(60);
        flashInAnimator.setStartDelay(200);
        flashInAnimator.start();
        flashInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rippleImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator flashOutAnimator = ObjectAnimator.ofFloat(rippleImage, "alpha", 1, 0);
        flashOutAnimator.setDuration(270);
        flashOutAnimator.setStartDelay(60 + 200);
        flashOutAnimator.start();

        AnimatorSet flashScaleOutAnimator = new AnimatorSet();
        ObjectAnimator flashScaleXAnimator = ObjectAnimator.ofFloat(rippleImage, "scaleX", 1, 2.58f);
        ObjectAnimator flashScaleYAnimator = ObjectAnimator.ofFloat(rippleImage, "scaleY", 1, 2.58f);
        flashScaleOutAnimator.setDuration(330);
        flashScaleOutAnimator.playTogether(flashScaleXAnimator, flashScaleYAnimator);
        flashScaleOutAnimator.setStartDelay(200);
        flashScaleOutAnimator.start();
    }

    // 文字信息显示出来
    public final void animateTextFade() {
        // Title and subtitle fade in together over 200–300 ms and fade out over 1800–1880 ms,
        // which is when the image starts its flight in animateImageIn.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6470926)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6470926);
            return;
        }
        AnimatorSet allTextFadeInAnimation = new AnimatorSet();
        ObjectAnimator titleFadeInAnimator = ObjectAnimator.ofFloat(titleText, "alpha", 0, 1);
        ObjectAnimator subtitleFadeInAnimator = ObjectAnimator.ofFloat(subtitleText, "alpha", 0, 1);
        allTextFadeInAnimation.playTogether(titleFadeInAnimator, subtitleFadeInAnimator);
        allTextFadeInAnimation.setDuration(100);
        allTextFadeInAnimation.setStartDelay(200);
        allTextFadeInAnimation.start();
        titleFadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // contentLayout is made visible only when the title's fade-in starts.
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet allTextFadeOutAnimation = new AnimatorSet();
        ObjectAnimator titleFadeOutAnimator = ObjectAnimator.ofFloat(titleText, "alpha", 1, 0);
        ObjectAnimator subtitleFadeOutAnimator = ObjectAnimator.ofFloat(subtitleText, "alpha", 1, 0);
        allTextFadeOutAnimation.playTogether(titleFadeOutAnimator, subtitleFadeOutAnimator);
        allTextFadeOutAnimation.setDuration(80);
        allTextFadeOutAnimation.setStartDelay(800 + 1000);
        allTextFadeOutAnimation.start();
    }

    // 文字的来回抖动（通过右侧内边距变化实现）
    public final void startTextShake(TextView titleText) {
        // The titleText parameter is the caller's view passed through from show, not this dialog's
        // titleText field.
        if (PatchProxy.isSupport(new Object[]{titleText}, this, changeQuickRedirect, 16577094)) {
            PatchProxy.accessDispatch(new Object[]{titleText}, this, changeQuickRedirect, 16577094);
            return;
        }
        // The value runs from 0 to -10 dp over 170 ms, then back once in reverse, 340 ms in all,
        // starting 2 s after this call. animateImageIn calls this when the image fade begins, at
        // about 100 ms, so the shake runs at roughly 2100–2440 ms after show.
        ValueAnimator shakeTextValueAnimator = ValueAnimator.ofFloat(0, -DensityUtils.dp2px(10));
        shakeTextValueAnimator.setDuration(170);
        shakeTextValueAnimator.setStartDelay(2000);
        shakeTextValueAnimator.start();
        shakeTextValueAnimator.setRepeatCount(1);
        shakeTextValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shakeTextValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = Float.valueOf(animation.getAnimatedValue().toString());
                // The right padding is 5 dp minus the value, so it swings 5 → 15 → 5 dp; at 3 px
                // per dp that is 15 → 45 → 15 px. The left padding is pinned to 8 dp and the
                // vertical padding to zero, overwriting whatever the view had.
                int left = (int) (DensityUtils.dp2px(5) - value);
                titleText.setPadding(DensityUtils.dp2px(8), 0, left, 0);
            }
        });
    }

    public final void animateDim() {
        // Dims behind the window from 0 to 0.7 over the first 200 ms, then back to 0 over
        // 2000–2200 ms.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7332307)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7332307);
            return;
        }
        ValueAnimator startValueAnimator = ValueAnimator.ofFloat(0, 0.7f);
        startValueAnimator.setDuration(200);
        startValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = Float.valueOf(animation.getAnimatedValue().toString());
                // Each frame writes into the shared windowParams, which is pushed to the window
                // only while the host activity is alive.
                windowParams.dimAmount = value;
                if (isActivityAlive()) {
                    getWindow().setAttributes(windowParams);
                }
            }
        });
        startValueAnimator.start();

        ValueAnimator endValueAnimator = ValueAnimator.ofFloat(0.7f, 0);
        endValueAnimator.setDuration(200);
        endValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = Float.valueOf(animation.getAnimatedValue().toString());
                windowParams.dimAmount = value;
                if (isActivityAlive()) {
                    getWindow().setAttributes(windowParams);
                }
            }
        });
        endValueAnimator.setStartDelay(2000);
        endValueAnimator.start();
    }

    public void show(TextView mTmpTitle, int defaultOffset) {
        if (PatchProxy.isSupport(new Object[]{mTmpTitle, new Integer(defaultOffset)}, this, changeQuickRedirect, 105364)) {
            PatchProxy.accessDispatch(new Object[]{mTmpTitle, new Integer(defaultOffset)}, this, changeQuickRedirect, 105364);
            return;
        }
        // All six animations start now, and their order comes only from their start delays. The
        // image's final 30 ms fade, ending at 2160 ms, is what calls dismiss.
        animateDim();
        animateRotateIcon();
        animateImageIn(mTmpTitle, defaultOffset);
        animateFlashIn();
        animateRippleIn();
        animateTextFade();
    }

    public final void animateImageIn(TextView mTmpTitle, int defaultOffset) {
        if (PatchProxy.isSupport(new Object[]{mTmpTitle, new Integer(defaultOffset)}, this, changeQuickRedirect, 6659686)) {
            PatchProxy.accessDispatch(new Object[]{mTmpTitle, new Integer(defaultOffset)}, this, changeQuickRedirect, 6659686);
            return;
        }
        // Entry: the image shrinks from 3.6x to 1x while fading in, over 100–300 ms, on a
        // fast-out-slow-in curve.
        AnimatorSet imageInAnimation = new AnimatorSet();
        ObjectAnimator imageScalePlayXAnimator = ObjectAnimator.ofFloat(image, "scaleX", 3.6f, 1.00f);
        ObjectAnimator imageScalePlayYAnimator = ObjectAnimator.ofFloat(image, "scaleY", 3.6f, 1.00f);
        ObjectAnimator imageAlphaPlayAnimator = ObjectAnimator.ofFloat(image, "alpha", 0, 1);
        imageInAnimation.playTogether(imageScalePlayXAnimator, imageScalePlayYAnimator, imageAlphaPlayAnimator);
        imageInAnimation.setDuration(200);
        imageInAnimation.setStartDelay(100);
        imageInAnimation.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        imageInAnimation.start();

        // The listener sits on the alpha animator, so the image becomes visible and the caller's
        // title starts shaking when the entry begins.
        imageAlphaPlayAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                image.setVisibility(View.VISIBLE);

                startTextShake(mTmpTitle);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet imageInAnimation2 = new AnimatorSet();
        ObjectAnimator imageScalePlayXAnimator2 = ObjectAnimator.ofFloat(image, "scaleX", 1.00f, 0.05f);
        ObjectAnimator imageScalePlayYAnimator2 = ObjectAnimator.ofFloat(image, "scaleY", 1.00f, 0.05f);
        ObjectAnimator imageAlphaPlayAnimator2 = ObjectAnimator.ofFloat(image, "alpha", 1f, 0.6f);
        ObjectAnimator imageTranslationAnimator, imageTranslationYAnimator;
        // Flight targets are offsets from the image's laid-out position. In mode 1, x =
        // screenWidth/2 − 90 dp and y = −screenHeight/2 + defaultOffset − status bar height. For
        // example, 1080 x 1920 px at 3 px/dp with offset 300 and a 72 px status bar gives x = 540
        // − 270 = 270 and y = −960 + 300 − 72 = −732. Other modes ignore defaultOffset and use x =
        // screenWidth/2 − 55 dp and y = −screenHeight/2 + 100 dp.
        if (mode == 1) {
            imageTranslationAnimator = ObjectAnimator.ofFloat(image, "translationX", 0, DensityUtils.getScreenWidth() / 2 - DensityUtils.dp2px(90));
            imageTranslationYAnimator = ObjectAnimator.ofFloat(image, "translationY", 0, -DensityUtils.getScreenHeight() / 2 + defaultOffset - DensityUtils.getStatusBarHeight(activity));
        } else {
            imageTranslationAnimator = ObjectAnimator.ofFloat(image, "translationX", 0, DensityUtils.getScreenWidth() / 2 - DensityUtils.dp2px(55));
            imageTranslationYAnimator = ObjectAnimator.ofFloat(image, "translationY", 0, -DensityUtils.getScreenHeight() / 2 + DensityUtils.dp2px(100));
        }
        imageInAnimation2.playTogether(imageScalePlayXAnimator2, imageScalePlayYAnimator2, imageAlphaPlayAnimator2, imageTranslationAnimator, imageTranslationYAnimator);
        imageInAnimation2.setDuration(330);
        // The flight runs over 1800–2130 ms, shrinking the image to 0.05x and fading it to 0.6.
        imageInAnimation2.setStartDelay(800 + 1000);
        imageInAnimation2.start();

        ObjectAnimator imageAlphaPlayAnimator3 = ObjectAnimator.ofFloat(image, "alpha", 0.6f, 0);
        imageAlphaPlayAnimator3.setDuration(30);
        // Starts exactly when the flight ends (330 + 1800 ms) and drops the remaining alpha to 0
        // by 2160 ms.
        imageAlphaPlayAnimator3.setStartDelay(330 + 800 + 1000);
        imageAlphaPlayAnimator3.start();
        imageAlphaPlayAnimator3.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Both end and cancel close the dialog, so a cancelled sequence still tears it down,
            // subject to the activity check in dismiss.
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 检查宿主activity是否未finish且未销毁
     */
    public final boolean isActivityAlive() {
        // Returns false for a null activity as well as for a finishing or destroyed one. dismiss
        // and both dim listeners consult it before touching the window.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5299801)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5299801);
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
