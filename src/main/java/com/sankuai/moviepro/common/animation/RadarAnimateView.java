/*
 * Builds an animated radar display from an inflated layout: a rotating radar image, two growing
 * circle images, three point labels that scale in turn, and extra red dots dropped at random
 * spots. startAnimation attaches the loaded animations, then starts both the point scaling and a
 * burst of delayed handler messages. Each message becomes a new 10dp dot view placed by the
 * margins it carries. When the third point's scale animation ends, its listener restarts the point
 * scaling, so the three points keep cycling until stopAnimation removes the listener, drops
 * pending messages and clears every animation.
 */
package com.sankuai.moviepro.common.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class RadarAnimateView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView bigCircleImage;
    private Animation bigCircleAnimation;
    /**
     * Keeps the cycle going: when the third point's animation ends, all three point animations are
     * reloaded and reattached.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 9610, new Class[]{Animation.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 9610, new Class[]{Animation.class}, Void.TYPE);
            } else {
                RadarAnimateView.this.startPointScale();
            }
        }
    };
    private Context context;
    /**
     * Each message adds one dot; arg1 and arg2 carry the left and top margins in pixels computed
     * by sendPointMessages.
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 9609, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 9609, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            super.handleMessage(message);
            // Dots are added and not removed here, so each message grows the child list by one.
            View view = new View(RadarAnimateView.this.context);
            view.setBackgroundResource(R.drawable.bg_circle_red);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(10.0f), DensityUtils.dpToPx(10.0f));
            layoutParams.leftMargin = message.arg1;
            layoutParams.topMargin = message.arg2;
            view.setLayoutParams(layoutParams);
            RadarAnimateView.this.pointAnimation = AnimationUtils.loadAnimation(RadarAnimateView.this.getContext(), R.anim.extend_animation_point);
            RadarAnimateView.this.addView(view);
            // setFillAfter keeps the dot in the animation's end state after it finishes.
            RadarAnimateView.this.pointAnimation.setFillAfter(true);
            view.setAnimation(RadarAnimateView.this.pointAnimation);
        }
    };
    /**
     * Read only by sendPointMessages to place dots. Only the width/height constructor sets it, so
     * with the XML constructors both stay 0 and every dot gets margins 0,0.
     */
    private int height = 0;
    ImageView radarImage;
    private Animation rotateAnimation;
    private Animation scalePointOne;
    private Animation scalePointThree;
    private Animation scalePointTwo;
    private Animation pointAnimation;
    ImageView smallCircleImage;
    TextView pointOne;
    TextView pointThree;
    TextView pointTwo;
    private Animation smallCircleAnimation;
    private int width = 0;

    public RadarAnimateView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        initViews();
    }

    public RadarAnimateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
        initViews();
    }

    public RadarAnimateView(Context context, int width, int height) {
        super(context);
        this.context = context;
        initViews();
        // Assigned after initViews, which does not read width or height.
        this.width = width;
        this.height = height;
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9604, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9604, new Class[0], Void.TYPE);
            return;
        }
        // Inflated with this view as root, so the layout's children attach directly to it.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.radar_animte_progress, this);
        this.radarImage = (ImageView) inflate.findViewById(R.id.radar_image);
        this.smallCircleImage = (ImageView) inflate.findViewById(R.id.small_circle_Image);
        this.bigCircleImage = (ImageView) inflate.findViewById(R.id.big_circle_Image);
        this.pointOne = (TextView) inflate.findViewById(R.id.point_one);
        this.pointTwo = (TextView) inflate.findViewById(R.id.point_two);
        this.pointThree = (TextView) inflate.findViewById(R.id.point_three);
        this.rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation);
        // A linear interpolator keeps the rotation speed constant instead of easing in and out.
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.smallCircleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.extend_animation_small);
        this.bigCircleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.extend_animation_big);
    }

    public void startAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9605, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9605, new Class[0], Void.TYPE);
            return;
        }
        if (this.rotateAnimation != null) {
            this.radarImage.setAnimation(this.rotateAnimation);
        }
        if (this.smallCircleAnimation != null) {
            this.smallCircleImage.setAnimation(this.smallCircleAnimation);
        }
        if (this.bigCircleAnimation != null) {
            this.bigCircleImage.setAnimation(this.bigCircleAnimation);
        }
        startPointScale();
        sendPointMessages();
    }

    private void startPointScale() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9606, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9606, new Class[0], Void.TYPE);
            return;
        }
        // New instances are loaded on every call, including each restart from the listener. Their
        // start offsets of 300, 600 and 900 ms make the points scale one after another.
        this.scalePointOne = AnimationUtils.loadAnimation(getContext(), R.anim.scale_animation_point);
        this.scalePointTwo = AnimationUtils.loadAnimation(getContext(), R.anim.scale_animation_point);
        this.scalePointThree = AnimationUtils.loadAnimation(getContext(), R.anim.scale_animation_point);
        this.scalePointOne.setStartOffset(300);
        this.scalePointTwo.setStartOffset(600);
        this.scalePointThree.setStartOffset(900);
        if (this.scalePointOne != null) {
            this.pointOne.setAnimation(this.scalePointOne);
        }
        if (this.scalePointTwo != null) {
            this.pointTwo.setAnimation(this.scalePointTwo);
        }
        if (this.scalePointThree != null) {
            this.pointThree.setAnimation(this.scalePointThree);
            // Only the last-starting point carries the listener, so a new cycle begins after it
            // finishes.
            this.scalePointThree.setAnimationListener(this.animationListener);
        }
    }

    private void sendPointMessages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9607, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9607, new Class[0], Void.TYPE);
            return;
        }
        // Math.random()*4 truncates to 0..3, so between 3 and 6 dots are sent.
        int count = ((int) (Math.random() * 4.0d)) + 3;
        for (int i = 0; i < count; i++) {
            Message message = new Message();
            // With width 600 and height 500: left = 100 + random*400, giving 100..499, and top =
            // 125 + random*200, giving 125..324.
            int left = (this.width / 6) + ((int) (Math.random() * ((double) ((this.width / 6) * 4))));
            int top = (this.height / 4) + ((int) (Math.random() * ((double) ((this.height / 5) * 2))));
            message.arg1 = left;
            message.arg2 = top;
            // Dot i is sent after a delay of i*500 up to i*500+499 ms; for example, the fourth dot
            // (i=3) arrives after 1500 to 1999 ms.
            this.handler.sendMessageDelayed(message, ((i * 500) + ((int) (Math.random() * 500.0d))));
        }
    }

    public void stopAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9608, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9608, new Class[0], Void.TYPE);
            return;
        }
        if (this.handler != null) {
            // Passing null removes every pending message and callback, so no more dots appear
            // after stopping.
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.scalePointThree != null) {
            // The listener is detached before the animations are cleared, which ends the restart
            // loop.
            this.scalePointThree.setAnimationListener(null);
        }
        this.pointOne.clearAnimation();
        this.pointTwo.clearAnimation();
        this.pointThree.clearAnimation();
        this.radarImage.clearAnimation();
        this.smallCircleImage.clearAnimation();
        this.bigCircleImage.clearAnimation();
        clearAnimation();
    }
}
