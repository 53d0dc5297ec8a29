/*
 * Lets a vertical LinearLayout drive an elastic tab bar from a RecyclerView's nested scrolling.
 * setup stores both views in shared fields and adds a scroll listener to the list.
 * onStartNestedScroll accepts vertical scrolls. onNestedPreScroll then spends vertical deltas on
 * collapsing or expanding the bar while the list's first item is fully visible, and reports what
 * it used in consumed[1]. When the gesture stops, the bar gets resetSmoothly, and the listener
 * sets the bar fully expanded when a fling reaches the list's top.
 */
package com.meituan.android.common.ui.elastictabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MtElasticTabBarContentLayout extends LinearLayout implements NestedScrollingParent {
    /**
     * Passed to PatchProxy.isSupport at the top of guarded methods; when that returns true,
     * accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by setup. onNestedPreScroll needs both this and recyclerView to be non-null, while
     * onStopNestedScroll needs only the bar.
     */
    public MtElasticTabBar mtElasticTabBar;
    public RecyclerView recyclerView;

    public MtElasticTabBarContentLayout(Context context) {
        super(context);
        init();
    }

    public MtElasticTabBarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MtElasticTabBarContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Null arguments are allowed: the fields are still overwritten, and the listener is attached
     * only when the list is non-null.
     */
    public void setup(MtElasticTabBar elasticTabBar, RecyclerView recyclerView) {
        Object[] objArr = {elasticTabBar, recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0b9b358916ca5cec5f700fe8189c57c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0b9b358916ca5cec5f700fe8189c57c");
            return;
        }
        this.mtElasticTabBar = elasticTabBar;
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // True only while the list is in SCROLL_STATE_SETTLING, moving on its own after
                // release; any other state clears it.
                public boolean isFling = false;

                @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        this.isFling = true;
                    } else {
                        this.isFling = false;
                    }
                }

                @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Suppose a fling toward the top stops with findFirstVisibleItemPosition() at 0 and the first child's top
                    // at 0. Progress is then set to 0, so the bar ends fully expanded.
                    if (dy < 0 && (recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        View childAt = recyclerView.getChildAt(0);
                        // The first child must sit exactly at top 0, so a fling that stops short
                        // of the list's start leaves the progress unchanged.
                        if (this.isFling && firstPosition == 0 && childAt != null && childAt.getTop() == 0 && elasticTabBar != null) {
                            elasticTabBar.setCollapseProgress(0.0f);
                        }
                    }
                }
            });
        }
    }

    @Override // androidx.core.view.NestedScrollingParent
    public void onStopNestedScroll(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67923c4057b5c217189f44a4b8a6fb07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67923c4057b5c217189f44a4b8a6fb07");
            return;
        }
        // Runs when the nested scroll ends. mtElasticTabBar is reset only if setup has set it
        // to a non-null bar.
        if (this.mtElasticTabBar != null) {
            this.mtElasticTabBar.resetSmoothly();
        }
        super.onStopNestedScroll(view);
    }

    /**
     * Adds no fling handling of its own; outside patch dispatch the base class decides.
     */
    @Override // androidx.core.view.NestedScrollingParent
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        Object[] objArr = {target, new Float(velocityX), new Float(velocityY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2e5802fc48f71835cababa726464796", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2e5802fc48f71835cababa726464796")).booleanValue() : super.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * Runs before the list scrolls. It acts only when both views are set, the layout manager is a
     * LinearLayoutManager whose findFirstCompletelyVisibleItemPosition() returns 0, and dy is nonzero. The part of dy the bar absorbs
     * goes into consumed[1], so the list scrolls only the rest.
     */
    @Override // androidx.core.view.NestedScrollingParent
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        Object[] objArr = {target, new Integer(dx), new Integer(dy), consumed};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74cd279d21bdf1d8f396f67d76f9c456", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74cd279d21bdf1d8f396f67d76f9c456");
        } else if (this.mtElasticTabBar != null && this.recyclerView != null && this.recyclerView.getLayoutManager() != null && (this.recyclerView.getLayoutManager() instanceof LinearLayoutManager) && ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0 && Math.abs(dy) > 0) {
            View childAt = this.recyclerView.getChildAt(0);
            if (childAt != null) {
                // Positive dy collapses the bar. Take expanded 200, collapsed 100 and current
                // height 160: the range is 100, 60 is left and 40 is already collapsed. dy 30
                // fits, so progress becomes (30 + 40) / 100 = 0.7 and all 30 px are consumed. dy
                // 80 does not fit, so progress is 1 and 60 px are consumed, leaving 20 for the
                // list.
                if (dy > 0) {
                    // At progress 1 the bar is fully collapsed, nothing is consumed and the list
                    // scrolls the whole dy.
                    if (this.mtElasticTabBar.getProgress() != 1.0f) {
                        int expandedHeight = this.mtElasticTabBar.getExpandedHeight() - this.mtElasticTabBar.getCollapsedHeight();
                        int height = this.mtElasticTabBar.getHeight() - this.mtElasticTabBar.getCollapsedHeight();
                        int expandedHeight2 = this.mtElasticTabBar.getExpandedHeight() - this.mtElasticTabBar.getHeight();
                        // The test is strictly greater, so when dy equals the room left the else
                        // path sets progress to exactly 1 rather than a computed float.
                        if (height > dy) {
                            this.mtElasticTabBar.setCollapseProgress(((float) dy + expandedHeight2) / expandedHeight);
                            consumed[1] = dy;
                            return;
                        }
                        this.mtElasticTabBar.setCollapseProgress(1.0f);
                        consumed[1] = height;
                    }
                } else if (dy < 0 && childAt.getTop() == 0 && this.mtElasticTabBar.getProgress() != 0.0f) {
                    int expandedHeight3 = this.mtElasticTabBar.getExpandedHeight() - this.mtElasticTabBar.getCollapsedHeight();
                    int expandedHeight4 = this.mtElasticTabBar.getExpandedHeight() - this.mtElasticTabBar.getHeight();
                    int height2 = this.mtElasticTabBar.getHeight() - this.mtElasticTabBar.getCollapsedHeight();
                    int upwardDy = -dy;
                    if (expandedHeight4 > upwardDy) {
                        this.mtElasticTabBar.setCollapseProgress(1.0f - (((float) upwardDy + height2) / expandedHeight3));
                        consumed[1] = dy;
                        return;
                    }
                    this.mtElasticTabBar.setCollapseProgress(0.0f);
                    consumed[1] = -expandedHeight4;
                }
            }
        }
    }

    /**
     * Accepts the scroll only when axes has bit 2 set, the vertical axis flag, so the other nested
     * callbacks here run only for vertical scrolls.
     */
    @Override // androidx.core.view.NestedScrollingParent
    public boolean onStartNestedScroll(View child, View target, int axes) {
        Object[] objArr = {child, target, new Integer(axes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c16028044548281d8221cbe8fe1b4cca", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c16028044548281d8221cbe8fe1b4cca")).booleanValue() : (axes & 2) != 0;
    }
}
