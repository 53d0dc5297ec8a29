/*
 * Shows a full-screen achievement popup for one PopAchievement and then animates it away toward a
 * given offset. The constructor inflates the layout and caches the views. bindAchievement picks
 * one of three layouts by type (4 is a digit-icon title, 5 a rank number, any other value a bitmap
 * badge), fills it and sizes the title. startAnimations then starts every animator at once, each
 * timed by its own start delay, most of them measured from animDelay. achievementType,
 * dismissCallback and windowParams are shared, so bindAchievement must run before startAnimations.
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
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PopAchievement;
import com.sankuai.moviepro.utils.MovieProUtils;

import rx.functions.Action0;

/**
 * Dialog that outside touches cannot cancel; its content is chosen per achievement type, and every
 * view is a public field resolved once in initViews.
 */
public class AchievementDialog extends Dialog {
    /**
     * Robust hot-patch hook: each method first asks PatchProxy.isSupport, and when a patch is
     * registered the call goes to accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView badgeImage;
    public View rankBackground;
    public ImageView rankMedalImage;
    public ImageView rankTensImage;
    public ImageView rankOnesImage;

    public ImageView titleIconFirst;
    public ImageView titleIconSecond;
    public TextView titleHeadText;
    public TextView titleTailText;

    public TextView titleSubText;
    public TextView titleExtraText;

    /**
     * Decorations run by playSparkleAnimation, playRingAnimation and playHaloAnimation; each
     * becomes visible from the start callback of its first fade-in.
     */
    public ImageView sparkleImage, rippleSmallImage, rippleLargeImage;
    public View titleBackground;

    public TextView titleText;
    public TextView rankTitleText;
    public TextView rankSubTitleText;
    public TextView subTitleText;

    /**
     * Host activity; isActivityAlive checks it before each dim update and before dismiss.
     */
    public Activity activity;
    /**
     * Milliseconds after startAnimations at which the text fades out and the shrink-and-move exit
     * begins; the constructor sets it to 1800. Changing it before startAnimations shifts the exit,
     * but the undim in animateDim stays at a fixed 2000 ms.
     */
    public int animDelay;

    /**
     * Three alternative content groups; the methods below make one of them visible according to
     * achievementType.
     */
    public RelativeLayout badgeContainer, rankContainer, titleContainer;

    /**
     * Called when the shrink stage of the exit ends or is cancelled, 125 ms before the dialog
     * closes itself; may be null.
     */
    public Action0 dismissCallback;
    /**
     * Copied from the bound PopAchievement and read by every animation method. If bindAchievement
     * has not run it stays 0, and the badge path is taken.
     */
    public int achievementType;
    /**
     * The window's own attributes object, kept so that animateDim can change dimAmount and reapply
     * it on every frame.
     */
    public WindowManager.LayoutParams windowParams;

    public AchievementDialog(@NonNull Activity context) {
        super(context, R.style.y3);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 7356893)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 7356893);
            return;
        }
        animDelay = 1800;
        this.activity = context;
        // Views are resolved here, so bindAchievement can be called as soon as the dialog exists.
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12438035)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12438035);
            return;
        }
        // With a null parent the root's own layout params are not applied; setContentView attaches
        // it to the dialog window.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.xx, null);
        setContentView(rootView);
        Window window = getWindow();
        windowParams = window.getAttributes();
        // Full-screen sizing: the width is the screen width and the height is the screen height
        // plus the status-bar height. These values are written into windowParams, which animateDim
        // later passes to setAttributes.
        windowParams.width = DensityUtils.getScreenWidth();
        windowParams.height = DensityUtils.getScreenHeight() + DensityUtils.getStatusBarHeight(activity);
        window.setGravity(Gravity.CENTER);
        // Outside touches do not close the popup; it closes through the exit sequence in
        // playShowAnimation.
        setCanceledOnTouchOutside(false);
        badgeImage = (ImageView) rootView.findViewById(R.id.ah9);
        titleText = (TextView) rootView.findViewById(R.id.ahd);
        subTitleText = (TextView) rootView.findViewById(R.id.ahc);
        badgeContainer = (RelativeLayout) rootView.findViewById(R.id.ah_);
        sparkleImage = (ImageView) rootView.findViewById(R.id.aha);
        rippleSmallImage = (ImageView) rootView.findViewById(R.id.ah8);
        rippleLargeImage = (ImageView) rootView.findViewById(R.id.ahb);
        rankContainer = (RelativeLayout) rootView.findViewById(R.id.ayr);
        rankBackground = rootView.findViewById(R.id.ayg);
        rankMedalImage = (ImageView) rootView.findViewById(R.id.ayd);
        rankTensImage = (ImageView) rootView.findViewById(R.id.aye);
        rankOnesImage = (ImageView) rootView.findViewById(R.id.ayf);

        titleIconFirst = (ImageView) rootView.findViewById(R.id.azb);
        titleIconSecond = (ImageView) rootView.findViewById(R.id.azc);
        titleHeadText = (TextView) rootView.findViewById(R.id.azp);
        titleTailText = (TextView) rootView.findViewById(R.id.azq);

        rankTitleText = (TextView) rootView.findViewById(R.id.ayt);
        rankSubTitleText = (TextView) rootView.findViewById(R.id.ays);

        titleSubText = (TextView) rootView.findViewById(R.id.azt);
        titleExtraText = (TextView) rootView.findViewById(R.id.azs);

        rankBackground = rootView.findViewById(R.id.ayg);
        titleBackground = rootView.findViewById(R.id.azd);
        titleContainer = (RelativeLayout) rootView.findViewById(R.id.azo);
    }

    /**
     * Fills the views for one achievement and stores its type and the callback. achievement and
     * its title must be non-null for every type; bitmap is used only on the badge path. After the
     * layout branch, the title text is resized and may be wrapped according to a weighted length.
     */
    public void bindAchievement(PopAchievement achievement, Bitmap bitmap, Action0 dismissCallback) {
        if (PatchProxy.isSupport(new Object[]{achievement, bitmap, dismissCallback}, this, changeQuickRedirect, 3840499)) {
            PatchProxy.accessDispatch(new Object[]{achievement, bitmap, dismissCallback}, this, changeQuickRedirect, 3840499);
            return;
        }
        achievementType = achievement.type;
        this.dismissCallback = dismissCallback;
        // Type 4 splits the title into a leading text, up to two digit images and a tail. Trace
        // for "A12 wins": 'A' goes to titleHeadText, '1' to titleIconFirst and '2' to
        // titleIconSecond; at the space, the rest " wins" becomes the tail. Each non-digit before
        // the first digit overwrites titleHeadText, so only the last one remains. A third digit in
        // a row overwrites titleIconSecond.
        if (achievementType == 4) {
            boolean isFirstDigit = true;
            StringBuilder titleTailBuilder = new StringBuilder();
            titleContainer.setVisibility(View.VISIBLE);
            //split title to digit and words
            for (int i = 0; i < achievement.title.length(); ++i) {
                if (isFirstDigit) {
                    if (Character.isDigit(achievement.title.charAt(i))) {
                        titleIconFirst.setVisibility(View.VISIBLE);
                        titleIconFirst.setImageResource(getDigitDrawable(String.valueOf(achievement.title.charAt(i))));
                        isFirstDigit = false;
                    } else {
                        titleHeadText.setText(String.valueOf(achievement.title.charAt(i)));
                    }
                } else {
                    if (Character.isDigit(achievement.title.charAt(i))) {
                        titleIconSecond.setVisibility(View.VISIBLE);
                        titleIconSecond.setImageResource(getDigitDrawable(String.valueOf(achievement.title.charAt(i))));
                    } else {
                        // substring(i) takes the whole remainder, so any later digits stay as
                        // text; break then ends the scan.
                        titleTailBuilder.append(achievement.title.substring(i));
                        break;
                    }
                }

            }
            titleTailText.setText(titleTailBuilder.toString());
            titleSubText.setText(achievement.subTitle);
            // titleExtraText is cleared here rather than filled.
            titleExtraText.setText("");
        } else if (achievementType == 5) {
            // Type 5 shows the rank as one or two digit images. rankNum 23 gives 23/10 = 2 in
            // rankTensImage and 23%10 = 3 in rankOnesImage, which is made visible. rankNum 7 gives
            // 7/10 = 0, so 7 goes into rankTensImage and rankOnesImage keeps its layout
            // visibility. From 100 up, the tens value is 10 or more and takes getRankDrawable's
            // default.
            rankContainer.setVisibility(View.VISIBLE);
            rankMedalImage.setImageResource(R.drawable.ajg);
            if (achievement.rankNum / 10 > 0) {
                rankTensImage.setImageResource(getRankDrawable(achievement.rankNum / 10));
                rankOnesImage.setVisibility(View.VISIBLE);
                rankOnesImage.setImageResource(getRankDrawable(achievement.rankNum % 10));
            } else {
                rankTensImage.setImageResource(getRankDrawable(achievement.rankNum % 10));
            }
            rankTitleText.setText(achievement.title);
            rankSubTitleText.setText(achievement.subTitle);
        } else {
            // The badge path resizes the image view per type before setting the bitmap: types 1
            // and 2 get 240x197 dp, type 3 gets 270x210 dp, and any other type gets 180x210 dp.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badgeImage.getLayoutParams();
            if (achievementType == 1 || achievementType == 2) {
                params.height =  DensityUtils.dp2px(197f);
                params.width =  DensityUtils.dp2px(240f);
            } else if (achievementType == 3) {
                params.height =  DensityUtils.dp2px(210f);
                params.width =  DensityUtils.dp2px(270f);
            } else {
                params.height =  DensityUtils.dp2px(210f);
                params.width =  DensityUtils.dp2px(180f);
            }
            badgeImage.setLayoutParams(params);
            titleText.setText(achievement.title);
            subTitleText.setText(achievement.subTitle);
            badgeImage.setImageBitmap(bitmap);
            badgeImage.setVisibility(View.VISIBLE);
        }
        //bigger font size when title width is not more than 8 and title will line wrap when width is 17 or more (digits count as half width)
        if(achievementType == 4) {
            titleSubText.setTextSize(20);
        } else {
            // Weighted title length: each digit counts 0.5 and every other char counts 1, so
            // "12ABCDEF" is 1 + 6 = 7, which gets 28 sp. Type 5 measures rankTitleText and other
            // types measure titleText, both as set above.
            float titleLength = 0;
            String realText = (String) titleText.getText();
            if (achievementType == 5) {
                realText = (String) rankTitleText.getText();
            }

            char[] chars = realText.toCharArray();
            for (int ii = 0; ii < chars.length; ++ii) {
                titleLength += Character.isDigit(chars[ii]) ? 0.5f : 1f;
            }
            if (titleLength <= 8) {
                if (achievementType == 5) {
                    rankTitleText.setTextSize(28);
                } else {
                    titleText.setTextSize(28);
                }
            } else if (titleLength >= 17) {
                if (achievementType == 5) {
                    rankTitleText.setTextSize(20);
                } else {
                    titleText.setTextSize(20);
                }
                StringBuilder builder = new StringBuilder();
                if (titleLength == 17) {
                    builder.append(realText.substring(0,15));
                    builder.append('\n');
                    builder.append(realText.substring(15));
                } else {
                    builder.append(realText.substring(0,16));
                    builder.append('\n');
                    builder.append(realText.substring(16));
                }
                if (achievementType == 5) {
                    rankTitleText.setText(builder.toString());
                } else {
                    titleText.setText(builder.toString());
                }

            } else {
                if (achievementType == 5) {
                    rankTitleText.setTextSize(20);
                } else {
                    titleText.setTextSize(20);
                }
            }
        }
    }

    /**
     * Starts every effect in the same frame; the order on screen comes only from start delays, not
     * from call order. Relative to this call: dim 0–200 ms, content entry 0–200 ms, ripples and
     * text fade-in 100–530 ms, sparkle 200–2000 ms, exit from animDelay, undim 2000–2200 ms.
     * originRight and originBottom are the pixel offsets the content travels during the exit.
     */
    public void startAnimations(int originRight, int originBottom) {
        if (PatchProxy.isSupport(new Object[]{originRight, originBottom}, this, changeQuickRedirect, 4996398)) {
            PatchProxy.accessDispatch(new Object[]{originRight, originBottom}, this, changeQuickRedirect, 4996398);
            return;
        }

        animateDim();
        playSparkleAnimation();
        playMoveAnimation(originRight, originBottom);
        playRingAnimation();
        playHaloAnimation();
        playTextAnimation();
    }

    /**
     * Runs the entry and exit sequence on the lead view of the bound layout (title background,
     * rank background or badge image) and shows the matching container, so achievementType must
     * already be set.
     */
    public final void playMoveAnimation(final int originRight, final int originBottom) {
        if (PatchProxy.isSupport(new Object[]{originRight, originBottom}, this, changeQuickRedirect, 8379537)) {
            PatchProxy.accessDispatch(new Object[]{originRight, originBottom}, this, changeQuickRedirect, 8379537);
            return;
        }
        if (achievementType == 4) {
            playShowAnimation(titleBackground, originRight, originBottom);
            titleContainer.setVisibility(View.VISIBLE);
        } else if (achievementType == 5) {
            playShowAnimation(rankBackground, originRight, originBottom);
            rankContainer.setVisibility(View.VISIBLE);
        } else {
            playShowAnimation(badgeImage, originRight, originBottom);
            badgeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Small ripple: fades in over 60 ms after 100 ms, grows from 1x to 1.67x during 200–530 ms and
     * fades out during 260–530 ms. It therefore ends fully transparent at its largest size.
     */
    public final void playRingAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9173831)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9173831);
            return;
        }
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(rippleSmallImage, "alpha", 0, 1).setDuration(60);
        alphaAnimation.setStartDelay(100);
        alphaAnimation.start();
        alphaAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rippleSmallImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        ObjectAnimator smallAlphaAnimator = ObjectAnimator.ofFloat(rippleSmallImage, "alpha", 1, 0).setDuration(270);
        smallAlphaAnimator.setStartDelay(260);
        smallAlphaAnimator.start();

        AnimatorSet ret = new AnimatorSet();
        ObjectAnimator ringAnimationX = ObjectAnimator.ofFloat(rippleSmallImage, "scaleX", 1, 1.67f);
        ObjectAnimator ringAnimationY = ObjectAnimator.ofFloat(rippleSmallImage, "scaleY", 1, 1.67f);
        ret.setDuration(330);
        ret.playTogether(ringAnimationX, ringAnimationY);
        ret.setStartDelay(200);
        ret.start();
    }

    /**
     * Sparkle: fades in over 1000 ms from 200 ms, rotates from 0 to 40 degrees during 400–2000 ms,
     * and fades out during 890–1990 ms. The two alpha animators overlap between 890 and 1200 ms
     * and both write the same property.
     */
    public final void playSparkleAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6604515)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6604515);
            return;
        }
        ObjectAnimator largeAlphaAnimator = ObjectAnimator.ofFloat(sparkleImage, "alpha", 0, 1).setDuration(1000);
        largeAlphaAnimator.setStartDelay(200);
        largeAlphaAnimator.start();
        largeAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                sparkleImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        ObjectAnimator largeSmallAlphaAnimator = ObjectAnimator.ofFloat(sparkleImage, "alpha", 1, 0).
                setDuration(1100);
        largeSmallAlphaAnimator.setStartDelay(890);
        largeSmallAlphaAnimator.start();

        ObjectAnimator sparkleAnimator = ObjectAnimator.ofFloat(sparkleImage, "rotation", 0, 40).setDuration(1600);
        sparkleAnimator.setStartDelay(400);
        sparkleAnimator.start();
    }

    /**
     * Large ripple: same stages as the small one, but it fades in at 200 ms and grows to 2.58x.
     * Both rings finish together at 530 ms.
     */
    public final void playHaloAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4795874)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4795874);
            return;
        }
        ObjectAnimator haloAlphaAnimator = ObjectAnimator.ofFloat(rippleLargeImage, "alpha", 0, 1).setDuration(60);
        haloAlphaAnimator.setStartDelay(200);
        haloAlphaAnimator.start();
        haloAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rippleLargeImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        ObjectAnimator haloSmallAlphaAnimator = ObjectAnimator.ofFloat(rippleLargeImage, "alpha", 1, 0).setDuration(270);
        haloSmallAlphaAnimator.setStartDelay(260);
        haloSmallAlphaAnimator.start();

        AnimatorSet ret = new AnimatorSet();
        ObjectAnimator haloAnimationX = ObjectAnimator.ofFloat(rippleLargeImage, "scaleX", 1, 2.58f);
        ObjectAnimator haloAnimationY = ObjectAnimator.ofFloat(rippleLargeImage, "scaleY", 1, 2.58f);
        ret.setDuration(330);
        ret.playTogether(haloAnimationX, haloAnimationY);
        ret.setStartDelay(200);
        ret.start();
    }

    /**
     * Picks the text views to fade for each layout. Only type 4 passes a third view (its tail
     * text), with the subtitle and head text in the first two slots.
     */
    public final void playTextAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15301496)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15301496);
            return;
        }
        if(achievementType == 4) {
            playFadeAnimation(titleSubText, titleHeadText, titleTailText, titleContainer);
        } else if(achievementType == 5) {
            playFadeAnimation(rankTitleText, rankSubTitleText, null, rankContainer);
        } else {
            playFadeAnimation(titleText, subTitleText, null, badgeContainer);
        }
    }

    /**
     * Fades the given texts in over 100 ms after a 200 ms delay and shows the container when the
     * title fade starts. It then fades them out over 80 ms from animDelay. extraTitleView may be
     * null and is then left out of both sets; titleView and subTitileView are required.
     */
    public final void playFadeAnimation(View titleView, View subTitileView, View extraTitleView, final View container) {
        if (PatchProxy.isSupport(new Object[]{titleView, subTitileView, extraTitleView, container}, this, changeQuickRedirect, 7264833)) {
            PatchProxy.accessDispatch(new Object[]{titleView, subTitileView, extraTitleView, container}, this, changeQuickRedirect, 7264833);
            return;
        }
        ObjectAnimator titleAlphaAnimation = ObjectAnimator.ofFloat(titleView, "alpha", 0, 1);
        ObjectAnimator subTitleAlphaAnimation = ObjectAnimator.ofFloat(subTitileView, "alpha", 0, 1);
        AnimatorSet ret = new AnimatorSet();
        ObjectAnimator extraTitleAlphaAnimation = null;
        if(extraTitleView != null) {
            extraTitleAlphaAnimation = ObjectAnimator.ofFloat(extraTitleView, "alpha", 0, 1);
        }
        if (extraTitleAlphaAnimation == null) {
            ret.playTogether(titleAlphaAnimation, subTitleAlphaAnimation);
        } else {
            ret.playTogether(titleAlphaAnimation, subTitleAlphaAnimation, extraTitleAlphaAnimation);
        }
        ret.setDuration(100);
        ret.setStartDelay(200);
        ret.start();
        titleAlphaAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet fadeOutAnimation = new AnimatorSet();
        ObjectAnimator titleFadeAnimation = ObjectAnimator.ofFloat(titleView, "alpha", 1, 0);
        ObjectAnimator subTitleFadeAnimation = ObjectAnimator.ofFloat(subTitileView, "alpha", 1, 0);
        ObjectAnimator extraTitleFadeAnimation = null;
        if(extraTitleView != null) {
            extraTitleFadeAnimation = ObjectAnimator.ofFloat(extraTitleView, "alpha", 1, 0);
        }
        if (extraTitleFadeAnimation == null) {
            fadeOutAnimation.playTogether(titleFadeAnimation, subTitleFadeAnimation);
        } else {
            fadeOutAnimation.playTogether(titleFadeAnimation,subTitleFadeAnimation,
                    extraTitleFadeAnimation);
        }
        fadeOutAnimation.setDuration(80);
        // The fade-out starts at animDelay, the same moment the content begins to shrink, so the
        // text is gone 80 ms into the 275 ms shrink.
        fadeOutAnimation.setStartDelay(animDelay);
        fadeOutAnimation.start();
    }

    /**
     * Dims the background from 0 to 0.7 in 200 ms, then back to 0 during 2000–2200 ms. With
     * animDelay at 1800 this matches the end of the final fade (1800 + 275 + 125). Each frame
     * writes dimAmount into windowParams and reapplies it only while the activity is alive.
     */
    public final void animateDim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9306570)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9306570);
            return;
        }
        final ValueAnimator dimAnimation = ValueAnimator.ofFloat(0f, 0.7f);
        dimAnimation.setDuration(200);
        dimAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                windowParams.dimAmount = value.floatValue();
                if (isActivityAlive()) {
                    AchievementDialog.this.getWindow().setAttributes(windowParams);
                }
            }
        });
        dimAnimation.start();

        ValueAnimator undimAnimation = ValueAnimator.ofFloat(0.7f, 0f);
        undimAnimation.setDuration(200);
        undimAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                windowParams.dimAmount = value.floatValue();
                if (isActivityAlive()) {
                    AchievementDialog.this.getWindow().setAttributes(windowParams);
                }
            }
        });
        undimAnimation.setStartDelay(2000);
        undimAnimation.start();
    }

    /**
     * Four stages on one view, all started now and separated by start delays. With animDelay 1800:
     * 0–200 ms entry (scale 3.6 to 1, alpha 0 to 1, fast-out-slow-in); 1800–2075 shrink to 0.25
     * with alpha 0.6; 2075–2200 shrink to 0 with alpha 0; 1800–2200 translate by (originRight,
     * originBottom). Each stage starts from the values the previous one ends on, so the view does
     * not jump between stages.
     */
    public final void playShowAnimation(final View originView, final int originRight, final int originBottom) {
        if (PatchProxy.isSupport(new Object[]{originView, originRight, originBottom}, this, changeQuickRedirect, 3651168)) {
            PatchProxy.accessDispatch(new Object[]{originView, originRight, originBottom}, this, changeQuickRedirect, 3651168);
            return;
        }
        AnimatorSet enterAnimation = new AnimatorSet();
        ObjectAnimator badgeXAnimation = ObjectAnimator.ofFloat(originView, "scaleX", 3.6f, 1);
        ObjectAnimator badgeYAnimation = ObjectAnimator.ofFloat(originView, "scaleY", 3.6f, 1);
        ObjectAnimator badgeAlphaAnimation = ObjectAnimator.ofFloat(originView, "alpha", 0, 1);
        enterAnimation.playTogether(badgeXAnimation, badgeYAnimation, badgeAlphaAnimation);
        enterAnimation.setDuration(200);
        enterAnimation.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        enterAnimation.start();
        badgeAlphaAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet enterMaintainAnimation = new AnimatorSet();
        ObjectAnimator badgeXMaintainAnimation = ObjectAnimator.ofFloat(originView, "scaleX", 1, 0.25f);
        ObjectAnimator badgeYMaintainAnimation = ObjectAnimator.ofFloat(originView, "scaleY", 1, 0.25f);
        ObjectAnimator badgeAlphaMaintainAnimation = ObjectAnimator.ofFloat(originView, "alpha", 1, 0.6f);
        enterMaintainAnimation.playTogether(badgeXMaintainAnimation, badgeYMaintainAnimation, badgeAlphaMaintainAnimation);
        enterMaintainAnimation.setDuration(275);
        enterMaintainAnimation.setStartDelay(animDelay * 1);
        enterMaintainAnimation.start();
        // dismissCallback runs when the shrink stage ends or is cancelled, before the final fade
        // closes the dialog.
        enterMaintainAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (dismissCallback != null) {
                    dismissCallback.call();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (dismissCallback != null) {
                    dismissCallback.call();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet fadePopAnimation = new AnimatorSet();
        ObjectAnimator badgeAlphaFadeAnimation = ObjectAnimator.ofFloat(originView, "alpha", 0.6f, 0);
        ObjectAnimator badgeXFadeAnimation = ObjectAnimator.ofFloat(originView, "scaleX", 0.25f, 0);
        ObjectAnimator badgeYFadeAnimation = ObjectAnimator.ofFloat(originView, "scaleY", 0.25f, 0);
        fadePopAnimation.playTogether(badgeAlphaFadeAnimation, badgeXFadeAnimation, badgeYFadeAnimation);
        fadePopAnimation.setDuration(125);
        fadePopAnimation.setStartDelay(animDelay * 1 + 275);
        fadePopAnimation.start();
        // The final stage closes the dialog on end or cancel through the dismiss override below,
        // which does nothing once the activity is gone.
        fadePopAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet moveAnimation = new AnimatorSet();
        ObjectAnimator badgeMoveX = ObjectAnimator.ofFloat(originView, "translationX", 0,
                originRight);
        ObjectAnimator badgeMoveY = ObjectAnimator.ofFloat(originView, "translationY", 0,
                originBottom);
        // Type 4 applies a cubic-Bezier curve to the whole move set. Other types accelerate only
        // the X move, while Y keeps the default interpolator, so the path is curved rather than
        // straight.
        if(achievementType == 4) {
            moveAnimation.setInterpolator(new CubicBezierInterpolator(0.08f, 0.94f, 0.28f, 1f));
        } else {
            badgeMoveX.setInterpolator(new AccelerateInterpolator());
        }
        moveAnimation.playTogether(badgeMoveX, badgeMoveY);
        moveAnimation.setDuration(400);
        moveAnimation.setStartDelay(animDelay * 1);
        moveAnimation.start();
    }

    /**
     * Returns false when no activity is held or when it is finishing or destroyed. Both the dim
     * updates and dismiss depend on this check.
     */
    public final boolean isActivityAlive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3866567)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3866567);
        }
        boolean isAlive = true;
        Activity act = activity;
        if (act == null) {
            isAlive = false;
        } else {
            isAlive = !(act.isFinishing() || act.isDestroyed());
        }
        return isAlive;
    }

    /**
     * Calls the base dismiss only while isActivityAlive holds; otherwise the call does nothing.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7105101)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7105101);
            return;
        }
        if (isActivityAlive()) {
            super.dismiss();
        }
    }

    /**
     * Maps a rank digit 0–9 to its image. Any other value, such as a tens value of 10 or more,
     * takes the default it shares with 6.
     */
    public int getRankDrawable(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 5036544)) {
            return (int) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 5036544);
        }
        switch (index) {
            case 0:
                return R.drawable.abg;
            case 1:
                return R.drawable.abh;
            case 2:
                return R.drawable.abi;
            case 3:
                return R.drawable.abj;
            case 4:
                return R.drawable.abk;
            case 5:
                return R.drawable.abl;
            case 6:
            default:
                return R.drawable.abm;
            case 7:
                return R.drawable.abn;
            case 8:
                return R.drawable.abo;
            case 9:
                return R.drawable.abp;
        }
    }

    /**
     * Maps a one-char digit string to a title digit image. The string is parsed first, so a
     * non-numeric string throws NumberFormatException; bindAchievement passes only chars that
     * passed Character.isDigit. Values outside 0–9 share the case-6 image.
     */
    public int getDigitDrawable(String index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 11318273)) {
            return (int) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 11318273);
        }
        switch (Integer.parseInt(index)) {
            case 0:
                return R.drawable.abw;
            case 1:
                return R.drawable.abx;
            case 2:
                return R.drawable.aby;
            case 3:
                return R.drawable.abz;
            case 4:
                return R.drawable.ac0;
            case 5:
                return R.drawable.ac1;
            case 6:
            default:
                return R.drawable.ac2;
            case 7:
                return R.drawable.ac3;
            case 8:
                return R.drawable.ac4;
            case 9:
                return R.drawable.ac5;
        }
    }
}
