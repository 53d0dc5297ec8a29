/*
 * Shows a radar search animation in a RelativeLayout: it inflates a layout holding a radar image,
 * two circle images and three point views, and over time adds small red dot views at random spots.
 * startRadar attaches the rotation and circle animations, starts the three point animations and
 * queues delayed messages that DotSpawnHandler turns into dots. The point animations loop because
 * their listener reloads them each time the third one ends. stop empties the handler queue and
 * clears the point animations. Each constructor and each method declared directly in
 * RadarAnimationView or DotSpawnHandler first asks PatchProxy.isSupport; when that returns true,
 * it hands the call to accessDispatch and returns without running its own body.
 */
package com.sankuai.moviepro.common.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.sankuai.moviepro.common.AnimRes;
import com.sankuai.moviepro.common.DrawableResources;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.LayoutRes2;
import com.sankuai.moviepro.common.utils.DensityUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;

public class RadarAnimationView extends RelativeLayout {
    /**
     * Must be set before initViews runs, since the layout is inflated from it.
     */
    public Context context;

    public ImageView radarImage;
    public ImageView smallCircleImage;
    public ImageView bigCircleImage;
    public TextView pointOne;
    public TextView pointTwo;
    public TextView pointThree;

    public Animation rotateAnimation;
    public Animation extendAnimationSmall;
    public Animation extendAnimationBig;

    /**
     * Created in the constructor through the no-argument Handler constructor, so dot messages are
     * handled on the Looper of the thread that built the view.
     */
    public Handler handler;
    /**
     * Bounds for random dot positions, in the same units as layout margins. Both stay 0 until the
     * end of the constructor, and with 0 every dot lands at margins 0,0.
     */
    public int width;
    public int height;

    public RadarAnimationView(Context context, int width, int height) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, width, height}, this, changeQuickRedirect, 5213569)) {
            PatchProxy.accessDispatch(new Object[]{context, width, height}, this, changeQuickRedirect, 5213569);
            return;
        }
        this.width = 0;
        this.height = 0;
        // Built before initViews or startPointAnimations can need it; only its end callback does
        // any work.
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reloading the three point animations here is what makes them loop, and stop
                // detaches this listener to end the loop.
                startPointAnimations();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        this.context = context;
        this.handler = new DotSpawnHandler(context, this);
        // initViews reads the context field, so this call has to follow the assignment above.
        initViews();
        this.width = width;
        this.height = height;
    }

    // Schedules 3 to 6 dots at random positions, each about half a second after the previous one
    @SuppressFBWarnings("DM_NEXTINT_VIA_NEXTDOUBLE")
    public final void spawnDots() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 7890399)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 7890399);
            return;
        }
        // Math.random() is in [0,1), so random times 4 truncates to 0..3 and newCount is 3..6.
        int newCount = (int) (Math.random() * 4) + 3;
        for (int i = 0; i < newCount; ++i) {
            Message message = new Message();
            // Integer division comes first. With width 600, width / 6 is 100 and width / 6 * 4 is
            // 400, so randomX falls in 100..499. With height 500, randomY is 125 plus 0..199, so
            // 125..324.
            int randomX = width / 6 + (int) (Math.random() * (width / 6 * 4));
            int randomY = height / 4 + (int) (Math.random() * (height / 5 * 2));
            message.arg1 = randomX;
            message.arg2 = randomY;

            // Dot i fires somewhere in [500*i, 500*i + 500) ms, so the windows never overlap and
            // dots arrive in loop order. The handler reads arg1 and arg2 as left and top margins.
            handler.sendMessageDelayed(message, i * 500 + (int) (Math.random() * 500));
        }
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14956992)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14956992);
            return;
        }
        // With this as root, the layout is attached to the view and inflate returns this, so the
        // lookups below search the inflated children.
        View viewContainer = LayoutInflater.from(context).inflate(LayoutRes2.radar_animte_progress, this);

        radarImage = viewContainer.findViewById(IdRes2.radar_image);
        smallCircleImage = viewContainer.findViewById(IdRes2.small_circle_Image);
        bigCircleImage = viewContainer.findViewById(IdRes2.big_circle_Image);

        pointOne = viewContainer.findViewById(IdRes2.point_one);
        pointTwo = viewContainer.findViewById(IdRes2.point_two);
        pointThree = viewContainer.findViewById(IdRes2.point_three);

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.rotate_animation);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation at constant speed, without easing at the ends
        // of each cycle.
        rotateAnimation.setInterpolator(lin);

        extendAnimationSmall = AnimationUtils.loadAnimation(getContext(), AnimRes.extend_animation_small);
        extendAnimationBig = AnimationUtils.loadAnimation(getContext(), AnimRes.extend_animation_big);
    }

    public void startRadar() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8831964)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8831964);
            return;
        }
        if (null != rotateAnimation) {
            // setAnimation attaches the animation rather than starting it. An animation loaded
            // without a start time begins at the view's next draw.
            radarImage.setAnimation(rotateAnimation);
        }

        if (null != extendAnimationSmall) {
            smallCircleImage.setAnimation(extendAnimationSmall);
        }

        if (null != extendAnimationBig) {
            bigCircleImage.setAnimation(extendAnimationBig);
        }

        // Starts the point loop before queuing dots. spawnDots reads width and height, which the
        // constructor has already set by the time this can run.
        startPointAnimations();

        spawnDots();
    }

    public final void startPointAnimations() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10508212)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10508212);
            return;
        }
        // Each point gets its own instance, because one Animation object shared by several views
        // would share its timing state.
        Animation pointOneAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.scale_animation_point);
        Animation pointTwoAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.scale_animation_point);
        Animation pointThreeAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.scale_animation_point);

        // The 300 ms steps stagger the three points. All three load the same resource, so the
        // third, with the largest offset, ends last; that is why only it carries the listener.
        pointOneAnimation.setStartOffset(300);
        pointTwoAnimation.setStartOffset(600);
        pointThreeAnimation.setStartOffset(900);

        pointOne.setAnimation(pointOneAnimation);
        pointTwo.setAnimation(pointTwoAnimation);
        pointThree.setAnimation(pointThreeAnimation);

        pointThreeAnimation.setAnimationListener(animationListener);
    }

    public void stop() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8398212)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8398212);
            return;
        }
        if (null != handler) {
            // A null token removes every pending callback and message, so dots already queued by
            // spawnDots never appear.
            handler.removeCallbacksAndMessages(null);
        }

        clearAnimation();
        if (null != pointThree.getAnimation()) {
            // The listener is removed before the clears below, because clearing a started
            // animation reports its end. That would call startPointAnimations and restart the loop
            // after stop.
            pointThree.getAnimation().setAnimationListener(null);
        }
        pointOne.clearAnimation();
        pointTwo.clearAnimation();
        pointThree.clearAnimation();
    }

    // Restarts the point animations each time the last one ends
    public Animation.AnimationListener animationListener;

    /**
     * Static and holding only weak references, so a delayed message waiting in the queue does not
     * keep the view or its context reachable.
     */
    public static class DotSpawnHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WeakReference<Context> contextRef;
        public WeakReference<RadarAnimationView> radarRef;

        public DotSpawnHandler(Context c, RadarAnimationView r) {
            if (PatchProxy.isSupport(new Object[]{c, r}, this, changeQuickRedirect, 16342887)) {
                PatchProxy.accessDispatch(new Object[]{c, r}, this, changeQuickRedirect, 16342887);
                return;
            }
            contextRef = new WeakReference<>(c);
            radarRef = new WeakReference<>(r);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 9005846)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 9005846);
                return;
            }
            super.handleMessage(msg);
            Context context = contextRef.get();
            RadarAnimationView radar = radarRef.get();
            // If either reference has been cleared, the message is dropped and no dot is added.
            if (context != null && radar != null) {
                View point = new View(context);
                point.setBackgroundResource(DrawableResources.bg_circle_red);
                // The dot is a 10 dp square placed by its top-left margins, so it extends 10 dp
                // right of randomX and 10 dp below randomY.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F));
                layoutParams.leftMargin = msg.arg1;
                layoutParams.topMargin = msg.arg2;
                point.setLayoutParams(layoutParams);

                Animation pointAnimation = AnimationUtils.loadAnimation(context, AnimRes.extend_animation_point);

                radar.addView(point);
                // Fill-after keeps the dot in the animation's final state after it ends, instead
                // of snapping back.
                pointAnimation.setFillAfter(true);
                point.setAnimation(pointAnimation);
            }
        }
    }

    /**
     * Passed to every PatchProxy check in the outer class; DotSpawnHandler declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
