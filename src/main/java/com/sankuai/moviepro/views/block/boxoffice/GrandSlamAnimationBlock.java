/*
 * Plays a one-shot entrance animation across the whole block. bindData fills the avatar, bracketed
 * title, cover image and optional description, makes the block visible, and posts
 * playEnterAnimation onto the container's message queue. That method starts every animator at once
 * and staggers them only by start delays. The scrim and card fade in with a zoom from 3.6x over
 * roughly 0–300ms, hold until 1500ms, then shrink, fade and slide toward targetY, and the block is
 * set GONE at about 2075ms. An optional anchor view then pops in, spins and shrinks away, ending
 * at about 2725ms.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.ShareCardBinding;

public class GrandSlamAnimationBlock extends ConstraintLayout {

    public ShareCardBinding binding;
    /**
     * Vertical distance in px from the container's centre to targetY; it is recomputed on each
     * play and used as the end value of the slide.
     */
    public int targetOffset = 0;

    public GrandSlamAnimationBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrandSlamAnimationBlock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The block starts hidden with a transparent background, an invisible container and cover,
        // and zero-alpha texts and card, so nothing shows until the animators raise these values.
        setVisibility(GONE);

        binding = ShareCardBinding.inflate(LayoutInflater.from(getContext()), this);
        setPadding(DensityUtils.dp2px(15), 0, DensityUtils.dp2px(15), 0);

        binding.getRoot().setBackgroundColor(Color.argb(0, 0, 0, 0));
        binding.container.setVisibility(INVISIBLE);
        binding.coverImage.setVisibility(INVISIBLE);
        binding.symbolText.setAlpha(0);
        binding.nameText.setAlpha(0);
        binding.cardView.setAlpha(0);

        // Setting any listener makes the block clickable, which is what lets it consume taps.
        setOnClickListener(GrandSlamAnimationBlock::onBlockClick);
    }

    // 仅用于拦截点击，避免点击穿透到下层视图
    public static void onBlockClick(View view) {
    }

    public void bindData(String avatarUrl, String title, String image, String desc, int targetY, View anchorView) {
        if (binding == null) return;
        setVisibility(VISIBLE);
        // Both URLs go through the image URL builder: the avatar at the shared avatar size, and
        // the cover at the screen width converted to dp.
        avatarUrl = ImageUrlBuilder.buildDefaultImageUrl(avatarUrl, ImageSizeConfig.AVATAR_SIZE);
        binding.avatarImage.setImageUrl(avatarUrl).loadImage();
        // The title is wrapped in book-title brackets before display.
        title = "《" + title + "》";
        binding.symbolText.setText(title);
        image = ImageUrlBuilder.buildDefaultImageUrl(image, DensityUtils.px2dp(DensityUtils.getScreenWidth()));
        binding.coverImage.setImageUrl(image).loadImage();
        // With a null or empty desc, the description text and its card are removed from layout
        // instead of being left blank.
        if (!TextUtils.isEmpty(desc)) {
            binding.nameText.setText(desc);
            binding.nameText.setVisibility(VISIBLE);
            binding.cardView.setVisibility(VISIBLE);
        } else {
            binding.nameText.setVisibility(GONE);
            binding.cardView.setVisibility(GONE);
        }
        schedulePlayAnimation(targetY, anchorView);
    }

    public void schedulePlayAnimation(int targetY, View anchorView) {
        if (binding == null) return;
        // Posting defers the start until the container's queued work runs, giving layout a chance
        // to finish so that getLocationOnScreen and getHeight, used for the slide offset, reflect
        // laid-out geometry.
        binding.container.post(() -> playEnterAnimation(targetY, anchorView));
    }

    private void playEnterAnimation(int targetY, View anchorView) {
        // 整体蒙层淡入
        ValueAnimator in = ValueAnimator.ofFloat(0f, 0.8f).setDuration(200);
        // The scrim peaks at 0.8 alpha, which is 204 of 255 in the black background, and the
        // second animator fades it back out from 1500 to 2000ms.
        in.addUpdateListener(this::onFadeInUpdate);
        in.start();
        // 整体蒙层淡出
        ValueAnimator out = ValueAnimator.ofFloat(0.8f, 0f).setDuration(500);
        out.addUpdateListener(this::onFadeOutUpdate);
        out.setStartDelay(1500);
        out.start();

        // The three scale groups chain by delay rather than by listeners: 3.6x to 1x at 100–300ms,
        // 1x to 0.35x at 1500–1900ms, then 0.35x to 0.05x at 1900–2075ms. Changing one duration or
        // delay can therefore leave gaps or overlaps.
        AnimatorSet scaleGroup1 = new AnimatorSet();
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(binding.container, "scaleX", 3.6f, 1f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(binding.container, "scaleY", 3.6f, 1f);
        scaleGroup1.setDuration(200);
        scaleGroup1.play(scaleX1).with(scaleY1);
        scaleGroup1.setStartDelay(100);
        scaleGroup1.start();

        AnimatorSet scaleGroup2 = new AnimatorSet();
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(binding.container, "scaleX", 1f, 0.35f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(binding.container, "scaleY", 1f, 0.35f);
        scaleGroup2.setDuration(400);
        scaleGroup2.play(scaleX2).with(scaleY2);
        scaleGroup2.setStartDelay(1500);
        scaleGroup2.start();

        AnimatorSet scaleGroup3 = new AnimatorSet();
        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(binding.container, "scaleX", 0.35f, 0.05f);
        ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(binding.container, "scaleY", 0.35f, 0.05f);
        scaleGroup3.setDuration(175);
        scaleGroup3.play(scaleX3).with(scaleY3);
        scaleGroup3.setStartDelay(1900);
        scaleGroup3.start();

        // 出场动画
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(binding.container, "alpha", 0f, 1f).setDuration(150);
        alpha1.setStartDelay(150);
        // The container switches from INVISIBLE to VISIBLE only when this fade begins at 150ms, so
        // the frames before that delay stay hidden.
        alpha1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.container.setVisibility(VISIBLE);
            }
        });
        alpha1.start();

        // 在场动画
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(binding.container, "alpha", 1f, 0.6f).setDuration(500);
        alpha2.setStartDelay(1500);
        alpha2.start();

        // 退场动画
        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(binding.container, "alpha", 0.6f, 0f).setDuration(75);
        alpha3.setStartDelay(2000);
        // When the final fade ends at 2075ms, the whole block goes GONE, hiding the container and
        // the scrim together.
        alpha3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                GrandSlamAnimationBlock.this.setVisibility(GONE);
            }
        });
        alpha3.start();

        // 移动到目标位置
        targetOffset = 0;
        // The offset is targetY minus the container's on-screen vertical centre. For example, a
        // top of 800px and a height of 200px give a centre of 900, so a targetY of 300 yields -600
        // and the container slides 600px up.
        if (targetOffset == 0) {
            int[] location = new int[2];
            binding.container.getLocationOnScreen(location);
            int height = binding.container.getHeight();
            targetOffset = targetY - (location[1] + height / 2);
        }

        // With a single value, the animator starts from the current translationY; the end listener
        // snaps it back to 0 so the next play starts from the laid-out position.
        ObjectAnimator move = ObjectAnimator.ofFloat(binding.container, "translationY", targetOffset).setDuration(600);
        move.setStartDelay(1500);
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.container.setTranslationY(0);
            }
        });
        move.start();

        AnimatorSet t1 = new AnimatorSet();
        ObjectAnimator tAlpha1 = ObjectAnimator.ofFloat(binding.symbolText, "alpha", 0f, 1f);
        ObjectAnimator tAlpha2 = ObjectAnimator.ofFloat(binding.coverImage, "alpha", 0f, 1f);
        ObjectAnimator tAlpha3 = ObjectAnimator.ofFloat(binding.nameText, "alpha", 0f, 1f);
        ObjectAnimator tAlpha4 = ObjectAnimator.ofFloat(binding.cardView, "alpha", 0f, 1f);
        t1.playTogether(tAlpha1, tAlpha2, tAlpha3, tAlpha4);
        t1.setDuration(100);
        t1.setStartDelay(200);
        // The listener sits on the cover's own animator, which starts with the set at 200ms, and
        // flips the cover from INVISIBLE to VISIBLE at that moment.
        tAlpha2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.coverImage.setVisibility(VISIBLE);
            }
        });
        t1.start();

        // All four content views fade out together from 1500 to 1750ms, before the container
        // itself reaches zero alpha.
        AnimatorSet t2 = new AnimatorSet();
        ObjectAnimator tAlpha5 = ObjectAnimator.ofFloat(binding.symbolText, "alpha", 1f, 0f);
        ObjectAnimator tAlpha6 = ObjectAnimator.ofFloat(binding.coverImage, "alpha", 1f, 0f);
        ObjectAnimator tAlpha7 = ObjectAnimator.ofFloat(binding.nameText, "alpha", 1f, 0f);
        ObjectAnimator tAlpha8 = ObjectAnimator.ofFloat(binding.cardView, "alpha", 1f, 0f);
        t2.playTogether(tAlpha5, tAlpha6, tAlpha7, tAlpha8);
        t2.setDuration(250);
        t2.setStartDelay(1500);
        t2.start();


        // The anchor animates only when one is passed. It fades in from 1900 to 2100ms, becoming
        // visible as that fade starts. It then scales to zero while turning a full 360 degrees
        // from 2200 to 2725ms, and fades out from 2525ms, ending at alpha and scale zero.
        if (anchorView != null) {
            // 锚点视图的动画
            ObjectAnimator ai1 = ObjectAnimator.ofFloat(anchorView, "alpha", 0, 1f);
            ai1.setDuration(200);
            ai1.setStartDelay(1900);
            ai1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    anchorView.setVisibility(VISIBLE);
                }
            });
            ai1.start();
            ObjectAnimator ai2 = ObjectAnimator.ofFloat(anchorView, "alpha", 1f, 0f);
            ai2.setDuration(200);
            ai2.setStartDelay(2525);
            ai2.start();
            // scaleX和scaleY的动画组合
            AnimatorSet scaleSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(anchorView, "scaleX", 1f, 0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(anchorView, "scaleY", 1f, 0f);
            scaleSet.setDuration(525);
            scaleSet.play(scaleX).with(scaleY);
            scaleSet.setStartDelay(2200);
            scaleSet.start();
            // rotation动画
            ObjectAnimator rotation = ObjectAnimator.ofFloat(anchorView, "rotation", 0f, 360f);
            rotation.setDuration(525);
            rotation.setStartDelay(2200);
            rotation.start();
        }
    }

    private void onFadeOutUpdate(ValueAnimator valueAnimator) {
        // The animated fraction becomes the alpha of a black background, so 0.5 gives 127 after
        // the int cast; the colour is replaced on every frame.
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        binding.getRoot().setBackgroundColor(Color.argb((int) (255 * animatedValue), 0, 0, 0));
    }

    private void onFadeInUpdate(ValueAnimator valueAnimator) {
        // Same mapping as the fade-out handler, driven by the 0 to 0.8 animator.
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        binding.getRoot().setBackgroundColor(Color.argb((int) (255 * animatedValue), 0, 0, 0));
    }

}
