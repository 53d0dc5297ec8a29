/*
 * Shows a titled number that, when updated with diff tracking on, animates to its new value and
 * briefly shows the signed difference from the previous value. setNumber works out the difference
 * against the last committed value, stores it in changeValue and calls applyValueDelayed.
 * applyValueDelayed posts a runnable that plays playDiffAnimation and commits the number, so
 * lastValue and changeValue are shared between the call and that later runnable. setTitle hides
 * the whole view when the title is empty.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;

import java.text.DecimalFormat;

public class IncreaseNumberView extends RelativeLayout {
    public APTextView titleView;
    public NumberIncreaseTextView numberView;
    public APTextView diffView;
    /**
     * Difference between the newest parsed value and lastValue; setNumber writes it and the posted
     * runnable reads it later to decide whether to commit.
     */
    public float changeValue;
    /**
     * String last handed to numberView; it stays empty until the first commit, which is why the
     * first tracked update plays no diff animation.
     */
    public String lastValue;
    /**
     * Always two decimals and at least one integer digit: 0.5 gives "0.50" and -2.5 gives "-2.50".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    public IncreaseNumberView(Context context) {
        super(context);
        initView();
    }

    public final void bindViews(View root) {
        titleView = root.findViewById(R.id.tv_title);
        numberView = root.findViewById(R.id.bww);
        diffView = root.findViewById(R.id.c70);
    }

    public final void initView() {
        View view = RelativeLayout.inflate(getContext(), R.layout.zg, this);
        bindViews(view);
        // diffView starts hidden; only playDiffAnimation makes it visible, and only for as long as
        // the animation runs.
        diffView.setVisibility(GONE);
        numberView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
    }

    public IncreaseNumberView setNumber(String number, boolean changeDiff) {
        // Empty input is ignored, leaving the display, lastValue and changeValue untouched.
        if (TextUtils.isEmpty(number)) return this;
        if (changeDiff) {
            try {
                // Example: lastValue "12.50" and number "13.75" give changeValue 1.25 and text
                // "+1.25"; with no lastValue the difference is the whole number. If either string
                // fails to parse, the catch shows the raw text and lastValue is not updated.
                changeValue = Float.parseFloat(number) - (TextUtils.isEmpty(lastValue) ? 0 : Float.parseFloat(lastValue));
                // Only non-negative differences get an explicit plus, because the formatter
                // already writes the minus sign.
                diffView.setText((changeValue < 0 ? "" : "+") + decimalFormat.format(changeValue));
                diffView.setVisibility(GONE);
                numberView.setTag(String.valueOf(changeValue));
                applyValueDelayed(number);
            } catch (Exception e) {
                numberView.setText(number);
            }
        } else {
            // Without diff tracking the text is set directly and lastValue is not touched, so the
            // next tracked update still diffs against the older value.
            numberView.setText(number);
        }
        return this;
    }

    public IncreaseNumberView setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            setVisibility(GONE);
            return this;
        }
        setVisibility(VISIBLE);
        titleView.setText(title);
        return this;
    }

    public final void playDiffAnimation() {
        // Phase one: for 200 ms the diff slides up 10 px to its resting position while fading in,
        // and then a 1000 ms alpha 1-to-1 animator holds it fully visible.
        final ObjectAnimator diffTranslateYAnim = ObjectAnimator.ofFloat(diffView, "translationY", 10, 0f);
        diffTranslateYAnim.setDuration(200);
        final ObjectAnimator diffAlphaAnim1 = ObjectAnimator.ofFloat(diffView, "alpha", 0f, 1f);
        diffAlphaAnim1.setDuration(200);
        final ObjectAnimator diffAlphaAnim2 = ObjectAnimator.ofFloat(diffView, "alpha", 1f, 1f);
        diffAlphaAnim2.setDuration(1000);

        final AnimatorSet set = new AnimatorSet();
        set.play(diffAlphaAnim1).with(diffTranslateYAnim).before(diffAlphaAnim2);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                diffView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Phase two starts only after the hold ends: for 480 ms it slides up a further 20
                // px while fading out, and then the view is hidden again.
                final ObjectAnimator diffOutTranslateYAnim = ObjectAnimator.ofFloat(diffView, "translationY", 0, -20);
                final ObjectAnimator diffOutAlphaAnim = ObjectAnimator.ofFloat(diffView, "alpha", 1f, 0f);
                final AnimatorSet outAnim = new AnimatorSet();
                outAnim.play(diffOutTranslateYAnim).with(diffOutAlphaAnim);
                outAnim.setDuration(480);
                outAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        diffView.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                outAnim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * 延迟播放差值动画并更新数字
     *
     * @param value 新的数值
     */
    public final void applyValueDelayed(String value) {
        // The 10 ms post runs after setNumber has returned, and changeValue is read when the
        // runnable runs, not when it was posted.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // No animation on the first commit, since there is no earlier value to compare
                // against.
                if (!TextUtils.isEmpty(lastValue)) {
                    playDiffAnimation();
                }
                // After the first value, changes of 0.001 or less leave both the displayed number
                // and lastValue as they were.
                if (TextUtils.isEmpty(lastValue) || Math.abs(changeValue) > 0.001) {
                    numberView.setNumberValue(value, true, null);
                    lastValue = value;
                }
            }
        }, 10);
    }
}
