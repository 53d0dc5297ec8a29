/*
 * Drives a Lottie animation whose file depends on drawableStyle: style 0 uses the red files, style
 * 1 the white ones. a(float) scrubs the first animation, and c() swaps in a looping second
 * animation and plays it. e() attaches a listener to a parent of type b_2 that reacts to its state
 * values. The overrides b(), d() and the two frame-image setters do nothing.
 */
package com.sankuai.moviepro.modules.mrn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.airbnb.lottie.LottieAnimationView;
import com.handmark.pulltorefresh.library.a_2;
import com.handmark.pulltorefresh.library.b_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MrnRefreshView extends com.handmark.pulltorefresh.library.internal.b_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LottieAnimationView animationView;
    public a_2 prStateListener;
    public int drawableStyle;

    public MrnRefreshView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 16332382)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 16332382);
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.a5a, this);
        animationView = (LottieAnimationView) findViewById(R.id.b7i);
        // Turns on Lottie's merge-path support, which Lottie applies only on KitKat and later.
        animationView.enableMergePathsForKitKatAndAbove(true);
        // drawableStyle is still its default 0 here, so this always loads load_red_1.json until
        // setDrawableStyle runs.
        animationView.setAnimation(drawableStyle == 0 ? "load_red_1.json" : "load_white_1.json");
    }

    @Override
    public void a(float scrollValue) {
        if (PatchProxy.isSupport(new Object[]{new Float(scrollValue)}, this, changeQuickRedirect, 657322)) {
            PatchProxy.accessDispatch(new Object[]{new Float(scrollValue)}, this, changeQuickRedirect, 657322);
            return;
        }
        // setProgress takes a fraction of the animation, so a value of 0.5 shows the middle frame
        // of whichever file is loaded.
        animationView.setProgress(scrollValue);
    }

    @Override
    public void c() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10206556)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10206556);
            return;
        }
        // Loads the second file for the style, then turns looping on and starts it, so it keeps
        // repeating until the listener's state-4 branch turns looping off.
        animationView.setAnimation(drawableStyle == 0 ? "load_red_2.json" : "load_white_2.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    @Override
    public void setFrameImageBackground(Drawable background) {
    }

    @Override
    public void setFrameImageVisibility(int visibility) {
    }

    // Registers a state listener on the enclosing pull-to-refresh container
    @Override
    public void e() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3063053)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3063053);
            return;
        }
        // Nothing happens unless the direct parent is a b_2. The listener is created only once, so
        // repeated calls re-register the same object.
        if (getParent() instanceof b_2) {
            if (prStateListener == null) {
                prStateListener = new a_2() {
                    @Override
                    public void a(b_2 refreshView, int state) {
                        // States -1 and 0 both reset to the first file for the style. State 4
                        // turns looping off and loads load_mrn_red_3.json whatever the style is.
                        // Any other state leaves the animation unchanged.
                        if (state == -1) {
                            animationView.setAnimation(drawableStyle == 0 ? "load_red_1.json" : "load_white_1.json");
                        } else if (state == 0) {
                            animationView.setAnimation(drawableStyle == 0 ? "load_red_1.json" : "load_white_1.json");
                        } else if (state == 4) {
                            animationView.loop(false);
                            animationView.setAnimation("load_mrn_red_3.json");
                        }
                    }

                    @Override
                    public void b(b_2 refreshView, int state, int lastState) {

                    }
                };
            }
            ((b_2) getParent()).setPrStateChangedListener(prStateListener);
        }
    }

    public void setDrawableStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, 15692877)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, 15692877);
            return;
        }
        // Other values are ignored, but the color and file are still reapplied from the stored
        // style. For example, setDrawableStyle(5) after setDrawableStyle(1) keeps the white look.
        if (style == 0 || style == 1) {
            this.drawableStyle = style;
        }
        if (this.drawableStyle == 1) {
            setBackgroundColor(getResources().getColor(R.color.lf));
            animationView.setAnimation("load_white_1.json");
        } else {
            setBackgroundColor(getResources().getColor(R.color.fv));
            animationView.setAnimation("load_red_1.json");
        }
    }
}
