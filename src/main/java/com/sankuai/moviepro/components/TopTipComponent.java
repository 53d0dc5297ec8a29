/*
 * Shows a colored tip bar that slides down into place, rests, then slides back up by a set
 * distance. The constructor inflates the layout and binds tvTip, then setData copies the text into
 * tvTip and the distance into offset. showTip later animates translationY between -offset and 0.
 * The animating flag, written by the animator listener, makes showTip ignore calls while a run is
 * in progress.
 */
package com.sankuai.moviepro.components;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopTipComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True from the animator's start until it ends or is cancelled; showTip returns early while it
     * is set.
     */
    public boolean animating;
    /**
     * Replaced with a new set on each accepted showTip call.
     */
    public AnimatorSet animatorSet;
    /**
     * Slide distance in pixels from TipData.distance; the bar moves between translationY -offset,
     * above its place, and 0.
     */
    public int offset;

    @BindView(2131493207)
    public TextView tvTip;

    /**
     * Holds the text to show and the slide distance that setData copies into tvTip and offset.
     */
    public static class TipData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int distance;
        public String text;

        public TipData(String text, int distance) {
            Object[] args = {text, new Integer(distance)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "0e8ae0242d8e4e506e63de3edb294e9b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "0e8ae0242d8e4e506e63de3edb294e9b");
                return;
            }
            this.text = text;
            this.distance = distance;
        }
    }

    /**
     * Untyped entry point: any object that is not a TipData throws ClassCastException at the cast,
     * and null reaches the typed overload, which throws.
     */
    public void setData(Object data) {
        setData((TipData) data);
    }

    public TopTipComponent(Context context, TipData tipData) {
        super(context);
        Object[] args = {context, tipData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5a060c1ac79b08e3d7d6c871b0638e8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5a060c1ac79b08e3d7d6c871b0638e8f");
            return;
        }
        // initView must run first: it inflates the layout and binds tvTip, which setData writes
        // to.
        initView();
        setData(tipData);
    }

    private void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "970404f14118cb669b17f724b5320732", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "970404f14118cb669b17f724b5320732");
            return;
        }
        // Inflates into this LinearLayout itself, so the tip views become its children.
        inflate(getContext(), ComponentResources.Layout.component_top_tip, this);
        // The leading E6 in #AARRGGBB form is the alpha, so the background is slightly
        // translucent.
        setBackgroundColor(Color.parseColor("#E6EF4137"));
        // Starts hidden; only showTip makes it visible.
        setVisibility(View.GONE);
        setGravity(Gravity.CENTER_VERTICAL);
        // Fills tvTip through TopTipComponent_ViewBinding; it must follow the inflate above or the
        // required-view lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] args = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8a433da03d8cc430e470146c8c860da7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8a433da03d8cc430e470146c8c860da7");
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setData(TipData tipData) {
        Object[] args = {tipData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "35fa704cd97c70144191977481d7d350", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "35fa704cd97c70144191977481d7d350");
        } else if (tipData != null) {
            this.offset = tipData.distance;
            this.tvTip.setText(tipData.text);
        } else {
            // Null data is rejected with an unchecked exception, which also aborts the
            // constructor.
            throw new RuntimeException("Data is required!");
        }
    }

    /**
     * Ignored while animating is true, so repeated calls during one run neither restart nor stack
     * the animation.
     */
    public void showTip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ffd82c4e626c8a6e9f46d02f0129b818", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ffd82c4e626c8a6e9f46d02f0129b818");
        } else if (this.animating) {
        } else {
            synchronized (this) {
                // Made visible before the set starts; nothing here hides it again, so after the
                // slide-out the bar stays VISIBLE but shifted up by offset.
                setVisibility(View.VISIBLE);
                this.animatorSet = new AnimatorSet();
                this.animatorSet.addListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        Object[] listenerArgs = {animation};
                        ChangeQuickRedirect listenerRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(listenerArgs, this, listenerRedirect, false, "22e525b7166582476e4ba58edd894c9a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(listenerArgs, this, listenerRedirect, false, "22e525b7166582476e4ba58edd894c9a");
                        } else {
                            TopTipComponent.this.animating = true;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Object[] listenerArgs = {animation};
                        ChangeQuickRedirect listenerRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(listenerArgs, this, listenerRedirect, false, "9a22cbd2763f652068e20009251dc675", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(listenerArgs, this, listenerRedirect, false, "9a22cbd2763f652068e20009251dc675");
                        } else {
                            TopTipComponent.this.animating = false;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Object[] listenerArgs = {animation};
                        ChangeQuickRedirect listenerRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(listenerArgs, this, listenerRedirect, false, "e16f5303d5ce3a0629cc30106c8b622e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(listenerArgs, this, listenerRedirect, false, "e16f5303d5ce3a0629cc30106c8b622e");
                        } else {
                            // Cleared on cancel as well as on end, so a cancelled run does not
                            // block later showTip calls.
                            TopTipComponent.this.animating = false;
                        }
                    }
                });
                // Slide in, hold for four seconds, then slide back out
                ObjectAnimator o1 = ObjectAnimator.ofFloat(this, "translationY", -this.offset, 0.0f);
                o1.setDuration(500L);
                ObjectAnimator o2 = ObjectAnimator.ofFloat(this, "translationY", 0.0f, -this.offset);
                o2.setDuration(500L);
                // after(4000L) adds a 4000 ms delay animator that starts together with o1, and o2
                // waits for the later of the two, so it begins at 4000 ms. With offset 120 the bar
                // moves from -120 to 0 during 0 to 500 ms, rests until 4000 ms, and is back at
                // -120 by 4500 ms.
                this.animatorSet.play(o2).after(4000L).after(o1);
                this.animatorSet.start();
            }
        }
    }
}
