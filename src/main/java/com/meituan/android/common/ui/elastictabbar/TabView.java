/*
 * Shows one tab's content and collapses it into a centered title. setResource must run first. It
 * adds the content and a CloneView attached to the content's TextView title as overlapping
 * children, collects every other leaf view into allSubViews, and after layout offsets the copy
 * onto the title. onLayout measures the title's first line and works out how far the copy must
 * move to be centered. setCollapseProgress then fades or hides the other leaves and slides the
 * copy by progress times that distance, while getContentWidth gives a width that shrinks toward
 * the title plus side room.
 */
package com.meituan.android.common.ui.elastictabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TabView extends FrameLayout {
    public static final String TAG = "TabView";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Leaf views of the content other than the title, filled by findAndCollectSubViews; view
     * groups themselves are never added.
     */
    public List<View> allSubViews;
    public View content;
    public CloneView cloneView;
    /**
     * Width of the title's first text line, set in onLayout and read by getContentWidth; it stays
     * 0 until a layout pass finds the title laid out.
     */
    public int collapsedTitleWidth;
    public Context context;
    public int mainId;
    public View mainView;
    /**
     * Last applied collapse progress in 0..1. It starts at 0, so the view begins expanded.
     */
    public float progress;
    /**
     * Offsets that move the copy from the title's spot to the center of this view, recomputed in
     * onLayout.
     */
    public int titleDeltaX;
    public int titleDeltaY;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TabView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.allSubViews = new ArrayList();
        this.context = context;
        this.progress = 0.0f;
        this.collapsedTitleWidth = 0;
    }

    /**
     * Depth-first walk that skips any view whose id is mainId, adds non-group views and recurses
     * into groups. Example: a group holding an icon, the title and a nested group with a badge
     * yields [icon, badge]. The list is only appended to.
     */
    private void findAndCollectSubViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91be391939ba24cffa3f491ebc693eac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91be391939ba24cffa3f491ebc693eac");
        } else if (view != null) {
            if (view.getId() == this.mainId) {
                return;
            }
            if (view instanceof ViewGroup) {
                int i = 0;
                while (true) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (i >= viewGroup.getChildCount()) {
                        return;
                    }
                    // A non-group child with mainId goes to the recursive call, which returns at
                    // once, so the title is never added.
                    if (!(viewGroup.getChildAt(i) instanceof ViewGroup) && viewGroup.getChildAt(i).getId() != this.mainId) {
                        this.allSubViews.add(viewGroup.getChildAt(i));
                    } else {
                        findAndCollectSubViews(viewGroup.getChildAt(i));
                    }
                    i++;
                }
            } else {
                this.allSubViews.add(view);
            }
        }
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        Object[] objArr = {view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e99122b34b57ceb5dd9ae1d67c61d99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e99122b34b57ceb5dd9ae1d67c61d99");
            return;
        }
        // Views whose params are not MarginLayoutParams are left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public void setResource(View view, int mainViewId) {
        Object[] objArr = {view, new Integer(mainViewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "976e8db4384e4367a33b112670583302", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "976e8db4384e4367a33b112670583302");
            return;
        }
        // Throws IllegalArgumentException unless view is non-null and contains a TextView with id
        // mainViewId.
        if (view != null) {
            this.mainView = view.findViewById(mainViewId);
            if (this.mainView != null && (this.mainView instanceof TextView)) {
                this.content = view;
                this.mainId = mainViewId;
                // The copy starts invisible; setCollapseProgress shows it once progress moves away
                // from 0.
                this.cloneView = new CloneView(this.context);
                this.cloneView.setVisibility(View.INVISIBLE);
                this.cloneView.attach(this.mainView);
                // Content is added before the copy, so the copy is drawn on top of it.
                addView(this.content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                addView(this.cloneView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                findAndCollectSubViews(view);
                // Posted so that it runs after layout, when screen positions are real. The copy's
                // margins become the title's offset within the content: a title at screen (120,
                // 40) with content at (100, 30) gives left 20 and top 10, so the copy sits over
                // the title before any translation.
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        int[] mainLocation = {0, 0};
                        int[] viewLocation = {0, 0};
                        TabView.this.mainView.getLocationOnScreen(mainLocation);
                        view.getLocationOnScreen(viewLocation);
                        TabView.this.setMargins(TabView.this.cloneView, mainLocation[0] - viewLocation[0], mainLocation[1] - viewLocation[1], 0, 0);
                    }
                });
                return;
            }
        }
        throw new IllegalArgumentException("(content == null) || (content.findViewById(titleResId) == null) || !(mainView instanceof TextView)");
    }

    public int getContentWidth(float fraction, int i) {
        Object[] objArr = {new Float(fraction), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af2d84157f05acf501c1b81c8615bed5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af2d84157f05acf501c1b81c8615bed5")).intValue();
        }
        int width = getWidth();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The target is 20dp on each side of the collapsed title, and the current width is kept if
        // the target would be wider. Example: width 300, density 2, title 100 gives a target of
        // 180. fraction 0.5 gives 240 and fraction 1 gives 180.
        int targetWidth = (((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, displayMetrics)) * 2) + this.collapsedTitleWidth;
        if (targetWidth > width) {
            return width;
        }
        return (int) (width + ((targetWidth - width) * fraction));
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // setResource must have run before the first layout, because content is read here without
        // a null check.
        TextView textView = (TextView) this.content.findViewById(this.mainId);
        // Skipped until the title has a text layout and both views have size, so the deltas never
        // come from a zero-sized layout.
        if (textView != null && textView.getLayout() != null && textView.getHeight() > 0 && getWidth() > 0) {
            this.collapsedTitleWidth = textView.getLayout() == null ? textView.getWidth() : (int) textView.getLayout().getLineWidth(0);
            // Example: a tab 200 wide with a title line of 80 at left 10 gives deltaX (200 - 80) /
            // 2 - 10 = 50. A tab 100 high with a title 40 high at top 10 gives deltaY 30 - 10 =
            // 20.
            this.titleDeltaX = ((getWidth() - this.collapsedTitleWidth) / 2) - textView.getLeft();
            this.titleDeltaY = ((getHeight() - textView.getHeight()) / 2) - textView.getTop();
            // Reapplying the stored progress keeps the copy in place when a new layout changes the
            // deltas.
            this.cloneView.setTranslationX(this.progress * this.titleDeltaX);
            this.cloneView.setTranslationY(this.progress * this.titleDeltaY);
        }
    }

    public void setCollapseProgress(float progress) {
        // Acts only after setResource has succeeded, and only for progress in 0..1 that differs from the
        // stored progress. Setting 0 before any other value is therefore a no-op.
        if (this.content != null && this.content.findViewById(this.mainId) != null && progress >= 0.0f && progress <= 1.0f && progress != this.progress) {
            // Progress below 0.0001 restores the expanded look: every leaf is visible and opaque,
            // the real title is shown and the copy is hidden.
            if (Math.abs(progress) < 1.0E-4f) {
                for (View subView : this.allSubViews) {
                    if (subView != null) {
                        subView.setVisibility(View.VISIBLE);
                        subView.setAlpha(1.0f);
                    }
                }
                this.mainView.setVisibility(View.VISIBLE);
                this.cloneView.setVisibility(View.INVISIBLE);
            } else if (progress != 1.0f) {
                // Up to 0.3 the subviews fade with alpha 1 - progress/0.5, so 0.2 gives 0.6 and 0.3 gives
                // 0.4. Above 0.3 they are hidden outright.
                if (progress > 0.3f) {
                    for (View subView : this.allSubViews) {
                        if (subView != null) {
                            subView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    for (View subView : this.allSubViews) {
                        if (subView != null) {
                            subView.setVisibility(View.VISIBLE);
                            subView.setAlpha(1.0f - (progress / 0.5f));
                        }
                    }
                }
                // Between 0 and 1 the copy stands in for the title and moves by progress times each
                // delta.
                this.mainView.setVisibility(View.INVISIBLE);
                this.cloneView.setVisibility(View.VISIBLE);
                this.cloneView.setTranslationX(this.titleDeltaX * progress);
                this.cloneView.setTranslationY(progress * this.titleDeltaY);
            } else {
                for (View subView : this.allSubViews) {
                    if (subView != null) {
                        subView.setVisibility(View.INVISIBLE);
                    }
                }
                this.mainView.setVisibility(View.INVISIBLE);
                this.cloneView.setVisibility(View.VISIBLE);
                this.cloneView.setTranslationX(this.titleDeltaX * progress);
                this.cloneView.setTranslationY(progress * this.titleDeltaY);
            }
            // Storing the value makes a repeat call with the same value a no-op and lets onLayout
            // reapply the translation.
            this.progress = progress;
        }
    }
}
