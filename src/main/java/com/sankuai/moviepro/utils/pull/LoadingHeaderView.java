/*
 * Pull-to-refresh header that plays a Lottie animation in step with the PtrFrame it belongs to.
 * While the user drags, onPulling moves the stage-1 animation by pull percent. onReleaseToRefresh
 * and onReset load stage 1, onRefreshBegin loops stage 2, and onRefreshComplete plays stage 3 once
 * and notifies the parent frame. The refreshing flag is set by onRefreshBegin and cleared on reset
 * or completion, so completion runs only once per refresh. style picks the red (0) or white (1)
 * asset set; the static helpers report whether content is scrolled to its top.
 */
package com.sankuai.moviepro.utils.pull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.indicator.PullIndicator;

public class LoadingHeaderView extends FrameLayout implements PullHeader {
    /**
     * True only between onRefreshBegin and the next onRefreshComplete or onReset;
     * onRefreshComplete does nothing while it is false.
     */
    public boolean refreshing;
    public LottieAnimationView animationView;
    /**
     * Back-reference set by the owning frame; when null, completion still plays the exit animation
     * but notifies nobody.
     */
    public PtrFrame parent;
    /**
     * Any value other than 0 or 1 loads no asset in the callbacks, so the animation already loaded
     * stays in place.
     */
    public int style;// 0: 红色样式，1: 白色样式
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onPullEnd(PtrFrame frame) {

    }

    @Override
    public void onReleaseToRefresh(PtrFrame frame) {
        // When a replacement is registered through changeQuickRedirect, PatchProxy forwards the
        // call to it and the body below is skipped; the same guard opens most methods in these
        // files.
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, 13444887)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, 13444887);
            return;
        }
        // Release loads the same stage-1 asset that onPulling moves through, so the frame shown
        // does not switch asset at release.
        if (style == 0) {
            animationView.setAnimation("load_red_1.json");
        } else if (style == 1) {
            animationView.setAnimation("load_white_1.json");
        }
    }

    /**
     * initView receives null because the attributes are never read.
     */
    public LoadingHeaderView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1639726)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1639726);
            return;
        }
        initView(null);
    }

    @Override
    public void onReset(PtrFrame frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, 14472790)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, 14472790);
            return;
        }
        // Clearing the flag here means a completion that arrives after a reset plays no exit
        // animation.
        refreshing = false;
        if (style == 0) {
            animationView.setAnimation("load_red_1.json");
        } else if (style == 1) {
            animationView.setAnimation("load_white_1.json");
        }
    }

    @Override
    public void onRefreshBegin(PtrFrame frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, 2697387)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, 2697387);
            return;
        }
        if (style == 0) {
            animationView.setAnimation("load_red_2.json");
        } else if (style == 1) {
            animationView.setAnimation("load_white_2.json");
        }

        // Looping is switched on before play so the stage-2 spinner repeats until
        // onRefreshComplete turns it off.
        animationView.loop(true);
        animationView.playAnimation();
        refreshing = true;
    }

    @Override
    public void onRefreshComplete(PtrFrame frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, 12983361)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, 12983361);
            return;
        }
        if (refreshing) {
            // Looping is turned off before stage 3 loads, so the exit animation plays only once.
            animationView.loop(false);
            if (style == 0) {
                animationView.setAnimation("load_red_3.json");
            } else if (style == 1) {
                animationView.setAnimation("load_white_3.json");
            }

            if (parent != null) {
                // The frame is told first, and the exit animation then runs on its own timer.
                parent.notifyRefreshComplete();
            }


            // Drives Lottie progress from 0.1 to 1 over 1000 ms instead of calling playAnimation,
            // so the first tenth of stage 3 is skipped.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.1f, 1f);
            valueAnimator.setDuration(1000);
            valueAnimator.start();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float aFloat = (Float) animation.getAnimatedValue();
                    animationView.setProgress(aFloat);
                }
            });

            // Cleared at once, while the exit animation is still running, so a repeated completion
            // call is ignored.
            refreshing = false;
        }
    }

    @Override
    public void onPulling(PtrFrame frame, boolean isUnderTouch, byte status, PullIndicator indicator) {
        if (PatchProxy.isSupport(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), status, indicator}, this, changeQuickRedirect, 11390963)) {
            PatchProxy.accessDispatch(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), status, indicator}, this, changeQuickRedirect, 11390963);
            return;
        }
        // Progress trails the pull by 0.1; for example, a pull percent of 0.6 shows progress 0.5.
        float percent = indicator.getCurrentPercent();
        // When status is 3 the progress is left unchanged.
        if (status != 3) {
            animationView.setProgress(percent - 0.1f);
        }
    }


    public void initView(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, 7962665)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, 7962665);
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // The layout is inflated into this view and attached, so the returned view is this header
        // and the lookup below searches its children.
        View headerLayoutView = mInflater.inflate(R.layout.layout_pull_loading_header, this);
        animationView = headerLayoutView.findViewById(R.id.loading_animation_view);
        animationView.enableMergePathsForKitKatAndAbove(true);

    }

    public void setStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{style}, this, changeQuickRedirect, 1852234)) {
            PatchProxy.accessDispatch(new Object[]{style}, this, changeQuickRedirect, 1852234);
            return;
        }
        this.style = style;
        // The cast requires the animation view's parent in the layout to be a LinearLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) animationView.getLayoutParams();
        // Style 0 gets a 10 dp top and 6 dp bottom margin; every other value gets 8 dp on both
        // sides.
        if (this.style == 0) {
            layoutParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(6.0F));
        } else {
            layoutParams.setMargins(0, DensityUtils.dpToPx(8.0F), 0, DensityUtils.dpToPx(8.0F));
        }
        animationView.setLayoutParams(layoutParams);
    }



    public static boolean canChildScrollUp(View mTarget) {
        if (PatchProxy.isSupport(new Object[]{mTarget}, null, changeQuickRedirect, 1103465)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{mTarget}, null, changeQuickRedirect, 1103465);
        }
        // Direction -1 asks about scrolling upward, so this is true while the view is not yet at
        // its top.
        return mTarget.canScrollVertically(-1);
    }

    public static boolean canRefresh(PtrFrame frame, View content, View header) {
        if (PatchProxy.isSupport(new Object[]{frame, content, header}, null, changeQuickRedirect, 8860234)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{frame, content, header}, null, changeQuickRedirect, 8860234);
        }
        // frame and header are ignored; a refresh may start only when content can scroll no
        // further up.
        return !canChildScrollUp(content);
    }

}
