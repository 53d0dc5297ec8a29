/*
 * Shows a row of circular logo avatars that cycles through a list of icons: a dimmed left one, a
 * larger centred one and a dimmed right one, with a fourth entering from the right on each step.
 * setLogoList loads the images and, if no loop is running, posts the first animateAvatars call
 * after 1000 ms. Each step appends a view and runs four 480 ms animations. When the fade-in ends,
 * the leftmost view is dropped and kept in pendingAvatar for reuse, and the handler runs the next
 * step 1500 ms later.
 */
package com.sankuai.moviepro.views.block.headline;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.views.customviews.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoopScrollAvatar extends RelativeLayout {


    /**
     * Position in logoList of the next logo loadNextAvatar shows; it wraps by modulo
     * logoList.size().
     */
    public int currentIndex = 0;
    /**
     * Views in slot order, leftmost first; it holds four views between loadNextAvatar and the end
     * of the fade-in, otherwise three.
     */
    public List<CircleImageView> avatarViews = new ArrayList<>();
    public List<RecommendFeed.SubContent.Icon> logoList = new ArrayList<>();
    public Handler handler;
    /**
     * Holds the view dropped at the end of the last step, so loadNextAvatar can reuse it instead
     * of creating a new one.
     */
    public CircleImageView pendingAvatar;
    /**
     * Set when setLogoList starts a loop, so a second call does not start another; only
     * animateAvatars clears it, when the logo list or view list is empty.
     */
    public boolean animating = false;




    public LoopScrollAvatar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopScrollAvatar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The handler holds this view only through a WeakReference, so a pending tick does not
        // keep the view alive.
        handler = new AvatarHandler(this);

        // These views have no image until setLogoList calls refreshLogos.
        addInitialAvatars();

    }

    // Drives the next animation step unless the view or its activity is gone
    public static class AvatarHandler extends Handler {
        public WeakReference<LoopScrollAvatar> avatarRef;

        public AvatarHandler(LoopScrollAvatar avatar) {
            avatarRef = new WeakReference<>(avatar);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LoopScrollAvatar scroller = avatarRef.get();
            if (scroller != null) {
                // Returning here schedules no further tick, so the loop ends while animating stays
                // true.
                if (scroller.getContext() instanceof Activity && ((Activity) scroller.getContext()).isDestroyed()) {
                    return;
                }
                scroller.animateAvatars();
            }
        }
    }

    public final void addInitialAvatars() {
        for (int i = 0; i < 3; i++) {
            addAvatarAt(i);
        }
        // The right avatar was added after the centre one, so this raises the centre avatar above
        // both side views.
        avatarViews.get(1).bringToFront();
    }

    public final void addAvatarAt(int index) {
        CircleImageView imageView = createAvatarView();
        // Every slot starts at 21dp square; only the centre slot is enlarged to 24dp below.
        LayoutParams params = new LayoutParams(DensityUtils.dp2px(21f), DensityUtils.dp2px(21f));

        // Set alpha and z-order based on position
        if(index == 0){
            imageView.setAlpha(0.6f);
            params.addRule(ALIGN_PARENT_LEFT);
        } else if(index == 1){
            params.addRule(CENTER_IN_PARENT);
            params.height = DensityUtils.dp2px(24f);
            params.width = DensityUtils.dp2px(24f);
            imageView.bringToFront();
        } else if(index == 2){
            imageView.setAlpha(0.6f);
            params.addRule(ALIGN_PARENT_RIGHT);
        } else if (index == 3){
            params.addRule(ALIGN_PARENT_RIGHT);
        }

        // Vertical centring applies to every slot, including ones that match none of the branches
        // above.
        params.addRule(CENTER_VERTICAL);
        imageView.setLayoutParams(params);

        addView(imageView);
        avatarViews.add(imageView);
    }

    public final void animateAvatars() {
        loadNextAvatar();
        // With an empty logo list nothing was appended, and no fade-in end will schedule a tick,
        // so clearing the flag here ends the loop.
        if(ListUtils.isEmpty(logoList) || ListUtils.isEmpty(avatarViews)){
            animating = false;
            return;
        }

        // With four views, view 0 fades out, view 1 shrinks and moves left, view 2 grows into the
        // centre and view 3 fades in; all last 480 ms, so they finish together.
        for (int i = 0; i < avatarViews.size(); i++) {
            CircleImageView avatar = avatarViews.get(i);
            if (i == 0) {
                fadeOutAvatar(avatar);
            } else if (i == 1) {
                moveAvatarLeft(avatar);

            } else if (i == 2) {
                moveAvatarRight(avatar);
            } else if (i == 3) {
                fadeInAvatar(avatar);
            }
        }
    }

    public final void loadNextAvatar() {
        // After the first step a removed view is always available here, so no new view is created.
        CircleImageView nextAvatar = pendingAvatar != null ? pendingAvatar : createAvatarView();

        if(!ListUtils.isEmpty(logoList)){
            // Loads the logo at currentIndex and then advances; with 5 logos and currentIndex 4 it
            // loads index 4 and wraps to 0.
            nextAvatar.setImageUrl(logoList.get(currentIndex).url).loadImage();
            currentIndex = (currentIndex + 1) % logoList.size();

            // The new view sits in the right slot at 21dp, where the right avatar was before it
            // moves.
            LayoutParams params = new LayoutParams(DensityUtils.dp2px(21f), DensityUtils.dp2px(21f));
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_VERTICAL);
            nextAvatar.setLayoutParams(params);

            addView(nextAvatar);
            avatarViews.add(nextAvatar);
        }
    }

    public final CircleImageView createAvatarView() {
        CircleImageView imageView = new CircleImageView(getContext());
        imageView.setBorderResInt(R.color.kx,1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public final void fadeOutAvatar(CircleImageView avatar) {
        // Starts at 0.6, the dimmed alpha of a side slot.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(avatar, "alpha", 0.6f, 0f);
        alphaAnimator.setDuration(480);
        alphaAnimator.start();
    }

    public final void moveAvatarLeft(CircleImageView avatar) {
        // Scale and translation start from their current values, so offsets add up over steps; a
        // view at scale 1 ends at 0.875, which takes a 24dp view to 21dp.
        float currentTranslateX = avatar.getTranslationX();

        AnimatorSet animatorSet = new AnimatorSet();
        float avatarScaleX = avatar.getScaleX();
        float avatarScaleY = avatar.getScaleY();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(avatar, "scaleX", avatarScaleX, avatarScaleX * 0.875f),
                ObjectAnimator.ofFloat(avatar, "scaleY", avatarScaleY, avatarScaleY * 0.875f),
                ObjectAnimator.ofFloat(avatar, "translationX", currentTranslateX, currentTranslateX - DensityUtils.dp2px(15f)),
                ObjectAnimator.ofFloat(avatar, "alpha", 1f, 0.6f) // 从1变到0.6
        );
        animatorSet.setDuration(480);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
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
        animatorSet.start();
    }

    public final void moveAvatarRight(CircleImageView avatar) {
        float currentTranslateX = avatar.getTranslationX();

        AnimatorSet animatorSet = new AnimatorSet();
        // Scale always runs from 1 to 1.125 whatever the current scale; 21dp times 1.125 is about
        // 23.6dp, close to the 24dp centre size.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(avatar, "scaleX", 1f, 1.125f),
                ObjectAnimator.ofFloat(avatar, "scaleY", 1f, 1.125f),
                ObjectAnimator.ofFloat(avatar, "translationX", currentTranslateX, currentTranslateX - DensityUtils.dp2px(18f)),
                ObjectAnimator.ofFloat(avatar, "alpha", 0.6f, 1f) // 从0.6变到1
        );
        animatorSet.setDuration(480);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Raising it when it starts makes the growing avatar draw over the one shrinking
                // beside it.
                avatar.bringToFront();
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
        animatorSet.start();
    }

    public final void fadeInAvatar(CircleImageView avatar) {

        // The reused view had its alpha reset to 1 on removal; the animator sets 0 at its start,
        // so it appears from nothing.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(avatar, "alpha", 0f, 0.6f);
        alphaAnimator.setDuration(480);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (ListUtils.isEmpty(avatarViews)) {
                    return;
                }
                // Index 0 is the view that just faded out; its transforms are reset so it starts
                // clean when loadNextAvatar appends it again.
                final CircleImageView removedAvatar = avatarViews.get(0);
                removedAvatar.clearAnimation();
                removedAvatar.setTranslationX(0f);
                removedAvatar.setScaleX(1f);
                removedAvatar.setScaleY(1f);
                removedAvatar.setAlpha(1f);
                removeView(removedAvatar);
                // Removing it from both the layout and the list leaves three views for the next
                // step.
                avatarViews.remove(removedAvatar);
                pendingAvatar = removedAvatar;

                // This is the only place the next step is scheduled, so a cancelled fade-in stops
                // the loop.
                scheduleTick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alphaAnimator.start();

    }

    public final void scheduleTick() {
        // handleMessage ignores the message code; every message triggers one step after a 1500 ms
        // pause.
        handler.sendEmptyMessageDelayed(11,1500);
    }
    /**
     * Wraps round the logos when there are more views than logos. setLogoList only calls this
     * with three or more.
     */
    public final void refreshLogos() {
        for (int i = 0; i < avatarViews.size(); i++) {
            CircleImageView avatar = avatarViews.get(i);
            avatar.setImageUrl(logoList.get(i % logoList.size()).url).loadImage();
        }
        // With 3 views and 5 logos the views show logos 0, 1 and 2 and currentIndex becomes 3;
        // with 4 views and 3 logos they show 0, 1, 2 and 0 and currentIndex becomes 1.
        currentIndex = avatarViews.size() % logoList.size();
    }

    public void setLogoList(List<RecommendFeed.SubContent.Icon> logoList) {
        // The list is stored even when null or empty; in that case visibility and any running loop
        // are left unchanged here.
        this.logoList = logoList;
        if (!ListUtils.isEmpty(logoList)) {
            if (logoList.size() < 3) {
                // A loop that is already running keeps ticking with the new list while the view is
                // hidden.
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                refreshLogos();
                // When no loop is running, the first step starts 1000 ms after the logos are set.
                // After that, scheduleTick keeps the loop going.
                if (!animating) {
                    animating = true;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animateAvatars();
                        }
                    }, 1000);
                }
            }
        }

    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the superclass handling runs; size changes do not reposition the avatars.
        super.onSizeChanged(w, h, oldw, oldh);

    }
}
