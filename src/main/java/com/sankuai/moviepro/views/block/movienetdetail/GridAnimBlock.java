/*
 * Shows a titled value tile whose number can animate on update. setTitle shows or hides the whole
 * tile. setContent either writes the text directly or, for a numeric value, works out the change
 * from the last animated value into difference and the hidden top label, then posts
 * animateContent. That posted task runs animateTopText (skipped for the first value) and passes
 * the number to the counting view, recording it in previousValue. The setter and the posted task
 * share previousValue and difference.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;

import java.text.DecimalFormat;

public class GridAnimBlock extends RelativeLayout {
    /**
     * Robust patch hook: when PatchProxy.isSupport reports a patch for a method, that method hands
     * its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last content given to tvContent on the animated path; null until the first animated update,
     * and only ever a string that Float.parseFloat accepted.
     */
    public String previousValue;
    public DecimalFormat decimalFormat;
    /**
     * Delta from the latest animated setContent call; written right away but read later by the
     * posted task, so it holds whichever call ran last.
     */
    public float difference;
    @BindView(R.id.tv_title)
    public APTextView tvTitle;
    @BindView(R.id.bid)
    public Space spaceLine;
    @BindView(R.id.bww)
    public NumberIncreaseTextView tvContent;
    @BindView(R.id.c70)
    public APTextView tvTopText;
    @BindView(R.id.bxn)
    public APTextView tvDesc;

    public GridAnimBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6943265)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6943265);
            return;
        }
        // At least one integer digit and exactly two decimals, so 2.5 prints "2.50" and -1 prints
        // "-1.00".
        decimalFormat = new DecimalFormat("######0.00");
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14723880)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14723880);
            return;
        }
        // Must come before bind: ButterKnife.bind looks the ids up among these freshly inflated
        // children and throws for any that is missing.
        inflate(getContext(), R.layout.zg, this);
        ButterKnife.bind(this);
        tvTopText.setVisibility(View.GONE);
        tvContent.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
    }

    public final GridAnimBlock setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 2421139)) {
            return (GridAnimBlock) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 2421139);
        }
        // An empty or null title hides the whole tile and leaves the old title text in place; a
        // later non-empty title makes it visible again.
        if (TextUtils.isEmpty(title)) {
            setVisibility(GONE);
            return this;
        } else {
            setVisibility(View.VISIBLE);
        }
        tvTitle.setText(title);
        return this;
    }

    public final GridAnimBlock setContent(String content, boolean animate) {
        if (PatchProxy.isSupport(new Object[]{content, animate ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 3044528)) {
            return (GridAnimBlock) PatchProxy.accessDispatch(new Object[]{content, animate ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 3044528);
        }
        // Empty or null content is ignored, so the shown value, the delta and previousValue all
        // stay unchanged.
        if (TextUtils.isEmpty(content)) {
            return this;
        }
        if (animate) {
            try {
                // Example: previousValue "10" and content "12.5" give difference 2.5 and the label
                // "+2.50"; content "9" gives "-1.00" because the format supplies the minus sign,
                // and no change gives "+0.00". With no previous value the base is 0.
                difference = Float.parseFloat(content)
                        - (TextUtils.isEmpty(previousValue) ? 0 : Float.parseFloat(previousValue));
                tvTopText.setText((difference < 0 ? "" : "+") + decimalFormat.format(difference));
                tvTopText.setVisibility(GONE);
                tvContent.setTag(String.valueOf(difference));
                animateContent(content);
                return this;
            } catch (Exception ex) {
                // not a number: fall back to plain text below
            }
        }
        // Reached by non-animated calls and when parsing throws on non-numeric content; the text
        // is then shown as given, with no delta label.
        tvContent.setText(content);
        return this;
    }

    private void animateContent(final String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, 6979836)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, 6979836);
            return;
        }
        // Runs on the view's queue 10 ms later, and reads difference at that time rather than
        // capturing it now.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(previousValue)) {
                    // 第一次进来不需要从上浮动
                    animateTopText();
                }
                // After the first value, changes of 0.001 or less update neither the text nor
                // previousValue.
                // previousValue is only set here, so non-animated calls never move the base.
                if (TextUtils.isEmpty(previousValue) || Math.abs(difference) > 0.001) {
                    tvContent.setNumberValue(content, true, null);
                    previousValue = content;
                }
            }
        }, 10);
    }

    private void animateTopText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15183399)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15183399);
            return;
        }
        // 上浮消失
        ObjectAnimator translationY = ObjectAnimator.ofFloat(tvTopText, "translationY", 10F, 0F);
        translationY.setDuration(200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tvTopText, "alpha", 0F, 1F);
        alpha.setDuration(200);
        // A 1→1 alpha animator changes nothing visible; placed after the first phase with
        // before(), its 1000 ms holds the label fully shown.
        ObjectAnimator alphaO = ObjectAnimator.ofFloat(tvTopText, "alpha", 1F, 1F);
        alphaO.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        // 一起执行
        animatorSet.play(alpha).with(translationY).before(alphaO);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The label stays GONE until the set starts, because setContent and the previous
                // run's end both hide it.
                tvTopText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Second phase, begun only after the hold: the label rises to -20 px and fades out
                // over 480 ms, then is set GONE.
                ObjectAnimator translationY2 = ObjectAnimator.ofFloat(tvTopText, "translationY", 0F, -20F);
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(tvTopText, "alpha", 1F, 0F);
                AnimatorSet animatorSet1 = new AnimatorSet();
                animatorSet1.play(translationY2).with(alpha2);
                animatorSet1.setDuration(480);
                animatorSet1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tvTopText.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animatorSet1.start();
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

}
