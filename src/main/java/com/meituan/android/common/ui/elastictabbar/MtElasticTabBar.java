/*
 * Lays out a horizontal row of tabs and paints gradient indicators behind them, with the selected
 * one rounding toward a pill as a collapse progress moves from 0 (expanded) to 1 (collapsed).
 * setTabs wraps each supplied view in a TabView child. setCurrentTab marks the selection and, when
 * fully collapsed, animates the selected highlight from the old tab to the new one.
 * setCollapseProgress, directly or through resetSmoothly, drives the bar height, corner radii, the
 * fade of the normal indicators and each TabView's own collapse state. onLayout creates the two
 * indicator drawables and runs any centering that had to wait for layout, and onDraw paints the
 * indicators beneath the children. Clicks reach TabSwitchListener only when no indicator animation
 * runs and the bar is near either end of its collapse range.
 */
package com.meituan.android.common.ui.elastictabbar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MtElasticTabBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float DP1;
    public float DP2;

    public int collapsedHeight, expandedHeight; // both exclude padding
    public int normalTabWidth; // tab宽度
    public int tabGap; // tab间距

    /**
     * Both drawables are created lazily in onLayout; until the first layout they are null, so
     * setCollapseProgress does nothing and onDraw draws no indicator.
     */
    public GradientDrawable normalIndicator;
    public GradientDrawable selectedIndicator;

    /**
     * Two entries each, the start and end of a left-to-right gradient, handed to the drawables
     * when onLayout creates them.
     */
    public int[] selectedColors;
    public int[] normalColors;

    // pending centering, applied in onLayout
    public boolean centerWithAnimation;
    /**
     * Set by centerView when the target tab has no layout yet; onLayout centers it using
     * centerWithAnimation and then clears it.
     */
    public View viewToBeCentered;

    /**
     * -1 means no tab is selected; setTabs resets it to -1, and onDraw draws nothing while it
     * stays -1.
     */
    public int currentTab;
    public int previousTab;

    public int tabCount;

    /**
     * Collapse progress, 0 fully expanded and 1 fully collapsed; only setCollapseProgress changes
     * it, and only to values in [0, 1].
     */
    public float progress;

    // animation
    public float selectedBgProgress;
    /**
     * Animated from 1 down to 0, it scales both deltas so the selected indicator starts at the
     * previous tab's place and width and ends on the current tab; resting at 0, it cancels both
     * deltas.
     */
    public int selectedBgWidthDelta;
    public int selectedBgXDelta;
    /**
     * Non-null while an indicator animation runs; the tab click handler checks it to ignore taps
     * mid-animation.
     */
    public Animator selectedBgAnimator;

    public TabSwitchListener tabSwitchListener;

    /**
     * setCollapseProgress posts this after editing the layout params height, so the relayout runs
     * in a later main-thread message instead of inside the caller.
     */
    public Runnable requestLayoutRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            MtElasticTabBar.this.requestLayout();
        }
    };

    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    public Animator.AnimatorListener animatorListener;

    public MtElasticTabBar(Context context) {
        this(context, null);
    }

    public MtElasticTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtElasticTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        collapsedHeight = expandedHeight = 0;
        normalTabWidth = 0;
        tabGap = 0;
        selectedColors = new int[]{0xffff0000, 0xffff0000};
        normalColors = new int[]{0xffcccccc, 0xffcccccc};
        setOrientation(LinearLayout.HORIZONTAL);
        setWillNotDraw(false); // required by drawing indicator
        centerWithAnimation = true;
        viewToBeCentered = null;
        currentTab = -1;
        progress = 0f;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        TypedArray segmentStyle = context.obtainStyledAttributes(attrs, R.styleable.MtElasticTabBar, defStyle, 0);
        DP1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm); // indicator corner radius when expanded
        DP2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm); // indicator margin for selected
        // Defaults are 3dp gap, 55dp expanded, 35dp collapsed and 120dp fixed tab width, e.g. 9,
        // 165, 105 and 360 px at density 3; each styled attribute that is present overrides its
        // default below.
        tabGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        expandedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, dm);
        collapsedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, dm);
        normalTabWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, dm);
        if (segmentStyle != null) {
            tabGap = segmentStyle.getDimensionPixelSize(R.styleable.MtElasticTabBar_tab_gap, tabGap);
            expandedHeight = segmentStyle.getDimensionPixelSize(R.styleable.MtElasticTabBar_expand_height, expandedHeight);
            collapsedHeight = segmentStyle.getDimensionPixelSize(R.styleable.MtElasticTabBar_collapse_height, collapsedHeight);
            selectedColors[0] = segmentStyle.getColor(R.styleable.MtElasticTabBar_select_color_start, selectedColors[0]);
            selectedColors[1] = segmentStyle.getColor(R.styleable.MtElasticTabBar_select_color_end, selectedColors[1]);
            normalColors[0] = segmentStyle.getColor(R.styleable.MtElasticTabBar_normal_color_start, normalColors[0]);
            normalColors[1] = segmentStyle.getColor(R.styleable.MtElasticTabBar_normal_color_end, normalColors[1]);
            normalTabWidth = segmentStyle.getDimensionPixelSize(R.styleable.MtElasticTabBar_normal_tab_width,
                    normalTabWidth);
            // Returns the TypedArray for reuse; it must not be read after this call.
            segmentStyle.recycle();
        }

        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stores the animated fraction and redraws; onDraw reads it to place the selected
                // indicator.
                selectedBgProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        };

        animatorListener = new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                selectedBgAnimator = animation;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the field only if it still holds this animator, so an older animator
                // ending does not clear the reference to a newer one that has already started.
                if (selectedBgAnimator == animation) {
                    selectedBgAnimator = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (selectedBgAnimator == animation) {
                    selectedBgAnimator = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Object[] objArr = {animation};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f7c07e4fccfdd8c54456e9b33353590", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f7c07e4fccfdd8c54456e9b33353590");
                } else {
                    selectedBgAnimator = animation;
                }
            }
        };
    }

    /**
     * tab 点击事件
     */
    public interface TabSwitchListener {
        /**
         * position is the tab's index in the list passed to setTabs, and v is the clicked TabView.
         */
        void onTabClick(int position, View v);
    }

    /**
     * set tabs
     */
    public void setTabs(List<View> tabs, int tabIconSize) {
        Object[] objArr = {tabs, Integer.valueOf(tabIconSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc9765c0c1209405886b1ca83481b598", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc9765c0c1209405886b1ca83481b598");
        } else if (tabs != null && !tabs.isEmpty()) {
            this.tabCount = tabs.size();
            // Selection is reset with the children, so no highlight shows until setCurrentTab is
            // called again.
            this.currentTab = -1;
            removeAllViews();

            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams != null) {
                // Fewer than five tabs fill the parent's width; five or more size to their
                // content, so the row can be wider than a scrolling parent.
                layoutParams.width = (tabCount < 5)
                        ? LayoutParams.MATCH_PARENT
                        : LayoutParams.WRAP_CONTENT;
            }

            for (int i = 0; i < tabCount; i++) {
                View resource = tabs.get(i);
                final TabView tv = new TabView(getContext());
                final int tabIndex = i;
                // The TabView wrapper, not the supplied view, becomes this bar's child and
                // receives the click listener.
                tv.setResource(resource, tabIconSize);
                tv.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        // Clicks pass only when no indicator animation is running and progress is
                        // near an end; for example, 0.05 or 0.95 pass but 0.5 is ignored.
                        if (tabSwitchListener != null
                                && selectedBgAnimator == null
                                && (Math.abs(progress) < 0.1f || Math.abs(progress) > 0.9f)) {
                            tabSwitchListener.onTabClick(tabIndex, v);
                        }
                    }
                });

                LinearLayout.LayoutParams lp;
                // With under five tabs, each tab gets zero width and weight 1, so they share the
                // row equally; otherwise each tab is normalTabWidth wide.
                if (this.tabCount < 5) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                    lp.weight = 1.0F;
                } else {
                    lp = new LinearLayout.LayoutParams(normalTabWidth, LayoutParams.WRAP_CONTENT);
                }
                // After removeAllViews the first tab sees zero children, so only the tabs after it
                // get the gap as a left margin.
                if (this.getChildCount() > 0 && this.tabGap > 0) {
                    lp.leftMargin = this.tabGap;
                }
                this.addView(tv, lp);
            }
        }
    }

    public void setTabSwitchListener(TabSwitchListener listener) {
        tabSwitchListener = listener;
    }

    /**
     * switch to tab, center it if needed, redraw indicator
     *
     * @param tab new tab
     */
    public void setCurrentTab(int tab) {
        Object[] objArr = {Integer.valueOf(tab)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcd65866afb9ba40b169d3203407bbfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcd65866afb9ba40b169d3203407bbfe");
        } else if (tab >= 0 && tab < tabCount && tab != currentTab) {
            if (currentTab != -1) {
                getChildAt(currentTab).setSelected(false);
            }

            previousTab = currentTab;
            currentTab = tab;
            TabView current = (TabView) getChildAt(tab);
            current.setSelected(true);
            // Scrolling is animated only when switching from an earlier selection; the first
            // selection jumps straight to place.
            centerView(current, previousTab != -1);

            // indicator animation
            if (previousTab != -1 && progress == 1.0F) {
                TabView previous = (TabView) getChildAt(previousTab);
                final int previousW = previous.getContentWidth(1, tabCount);
                final int currentW = current.getContentWidth(1, tabCount);
                // Both deltas are previous minus current; with previous left 0 and current left
                // 369, selectedBgXDelta is -369, so at selectedBgProgress 1 onDraw shifts the
                // highlight back onto the previous tab, and the shift shrinks to 0 as the animator
                // runs down.
                selectedBgWidthDelta = previousW - currentW;
                selectedBgXDelta = previous.getLeft() - current.getLeft();

                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
                animator.addUpdateListener(animatorUpdateListener);
                animator.setDuration(150);
                animator.addListener(animatorListener);
                animator.start();
            } else {
                invalidate();
            }
        }
    }

    /**
     * collapse it
     *
     * @param progressValue
     */
    public void setCollapseProgress(float progressValue) {
        Object[] objArr = {Float.valueOf(progressValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "719e88428cbe46e72742ab68786ffa24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "719e88428cbe46e72742ab68786ffa24");
            return;
        }
        // Values outside [0, 1], a value equal to the current progress, and calls made before
        // onLayout has created the indicators are all ignored.
        if (progressValue >= 0 && progressValue <= 1 && this.progress != progressValue &&
                selectedIndicator != null && normalIndicator != null) {
            // The radius grows linearly from DP1 at 0 to half the height at 1; with height 165 and
            // DP1 3, progress 0.5 gives (82 - 3) * 0.5 + 3 = 42.5.
            float cornerRadius = (getHeight() / 2 - DP1) * progressValue + DP1;
            selectedIndicator.setCornerRadius(cornerRadius);
            normalIndicator.setCornerRadius(cornerRadius);
            // Normal indicators fade over the first 0.3 of progress: 0.15 gives 1 - 0.5 = 0.5,
            // which is alpha 127, and at 0.3 or above they are invisible.
            float alpha = (progressValue <= 0.3f) ? (1 - progressValue / 0.3f) : 0.0f;
            normalIndicator.setAlpha((int) (alpha * 255));

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);
                if (v instanceof TabView) {
                    ((TabView) v).setCollapseProgress(progressValue);
                }
            }

            final ViewGroup.LayoutParams lp = getLayoutParams();
            // The height moves from padding plus expandedHeight toward padding plus
            // collapsedHeight; with no padding, 165 and 105 px at progress 0.5 give 165 - 60 * 0.5
            // = 135.
            lp.height = (int) ((float) (getPaddingTop() + getPaddingBottom() + expandedHeight) - (float) (expandedHeight - collapsedHeight) * progressValue);
            post(requestLayoutRunnable);
            // Stored last, so the equality check above compares against the previous value.
            this.progress = progressValue;
        }
    }

    /**
     * slowly animate to the nearest end, expanded (0) or collapsed (1)
     *
     * @see #setCollapseProgress(float)
     * @see android.animation.ValueAnimator
     */
    public void resetSmoothly() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a5230143daac98646ee8413e9a7979e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a5230143daac98646ee8413e9a7979e");
            return;
        }
        // start animation
        final float curProgress = progress;
        // Snaps to the closer end, and exactly 0.5 goes to collapsed.
        float newProgress = progress < 0.5F ? 0.0F : 1.0F;
        final float diff = newProgress - curProgress;
        if (Math.abs(diff) > 0) {
            // Animates a magnitude from 0 to |diff| and applies it in the direction of diff; at
            // progress 0.3 the target is 0 and diff is -0.3, so each frame sets 0.3 - value,
            // clamped at 0.
            ValueAnimator animator = ValueAnimator.ofFloat(0, Math.abs(diff));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();

                    if (diff >= 0) {
                        setCollapseProgress((curProgress + value > 1f) ? 1f : (curProgress + value));
                    } else {
                        setCollapseProgress((curProgress - value < 0f) ? 0f : (curProgress - value));
                    }
                }
            });
            animator.setDuration(500);
            animator.start();
        }
    }

    /**
     * 居中一下child
     *
     * @param v
     * @param animation
     */
    public void centerView(View v, boolean animation) {
        Object[] objArr = {v, Byte.valueOf(animation ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93c069ee500b3884ad7cf43ed3db8abb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93c069ee500b3884ad7cf43ed3db8abb");
        } else if (v.getParent() == this && this.tabCount >= 5) {
            ViewParent parent = this.getParent();
            if (parent instanceof HorizontalScrollView) {
                // A tab with no layout yet has no position, so it is stored and centered from
                // onLayout instead.
                if (ViewCompat.isLaidOut(v)) {
                    HorizontalScrollView h = (HorizontalScrollView) parent;
                    // Scrolls so the tab's center meets the scroll view's center; a tab spanning
                    // 720 to 1080 in a 1080-wide view gives 900 - 540 = 360.
                    int scrollX = (v.getLeft() + v.getRight()) / 2 - h.getWidth() / 2;
                    if (animation) {
                        h.smoothScrollTo(scrollX, this.getScrollY());
                    } else {
                        h.scrollTo(scrollX, this.getScrollY());
                    }
                } else {
                    this.viewToBeCentered = v;
                    this.centerWithAnimation = animation;
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputes the radius with the same formula as setCollapseProgress, because the height
        // may have changed in this layout.
        float progress = this.progress;
        float radius = (getHeight() / 2 - DP1) * progress + DP1;
        // Creating the drawables here, on first layout, is what allows setCollapseProgress and
        // onDraw to start working.
        if (normalIndicator == null) {
            normalIndicator = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, normalColors);
        }
        normalIndicator.setCornerRadius(radius);
        if (selectedIndicator == null) {
            selectedIndicator = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, selectedColors);
        }
        selectedIndicator.setCornerRadius(radius);

        // super.onLayout has just placed the children; the pending view is tried once, then
        // cleared.
        if (viewToBeCentered != null) {
            centerView(viewToBeCentered, this.centerWithAnimation);
            viewToBeCentered = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before super.onDraw, and so before the children are drawn, which keeps the
        // indicators behind the tab content.
        if (currentTab != -1 && selectedIndicator != null && normalIndicator != null) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                if (i == currentTab) {
                    TabView v = (TabView) getChildAt(i);
                    // At progress 1 the selected indicator is inset DP2 at top and bottom; at
                    // progress 0 it fills the tab's height.
                    final int shrinkValueH = (int) (DP2 * progress);
                    final float currentW = v.getWidth();
                    // The target width is the tab's content width plus the animated delta, with
                    // the difference split equally across both sides; a 360-wide tab with an
                    // expected width of 200 is inset 80 on each side.
                    final float expectedW = v.getContentWidth(progress, tabCount) + selectedBgWidthDelta * selectedBgProgress;
                    final int shrinkValueW = (int) ((currentW - expectedW) / 2f);
                    final int translateX = (int) (selectedBgXDelta * selectedBgProgress);
                    selectedIndicator.setBounds(v.getLeft() + shrinkValueW + translateX, v.getTop() + shrinkValueH, v.getRight() - shrinkValueW + translateX, v.getBottom() - shrinkValueH);
                    selectedIndicator.draw(canvas);
                } else if (progress < 0.3f) {//normal tab indicators are only drawn before progress 0.3
                    TabView v = (TabView) getChildAt(i);
                    normalIndicator.setBounds(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    normalIndicator.draw(canvas);
                }
            }
        }

        super.onDraw(canvas);
    }

    public int getTabCount() {
        return tabCount;
    }

    public float getProgress() {
        return progress;
    }

    public int getCollapsedHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d917057f26d9feffe412dd7b6bc1a72", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d917057f26d9feffe412dd7b6bc1a72")).intValue();
        }
        // The stored heights exclude padding; both getters add the top and bottom padding back.
        return collapsedHeight + getPaddingTop() + getPaddingBottom();
    }

    public int getExpandedHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "164f765e86dce09b94491a3583c7d232", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "164f765e86dce09b94491a3583c7d232")).intValue();
        }
        return expandedHeight + getPaddingTop() + getPaddingBottom();
    }

    public boolean isCollapsed() {
        // This is an exact comparison: passing 1, or resetSmoothly clamping to 1, counts as
        // collapsed, but a value such as 0.999 does not.
        return progress == 1;
    }
}
