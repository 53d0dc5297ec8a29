/*
 * A pull-to-refresh view whose content is a RecyclerView: the overridden a builds that view
 * through createRecyclerView, which keeps it in the recyclerView field. e and f then look at that
 * field's laid-out children to tell whether the list is at its start or at its end. e and f read
 * the field directly, so they depend on createRecyclerView having run first. Every method first
 * asks PatchProxy.isSupport, with the method's own string key, whether a replacement is
 * registered; if one is, accessDispatch runs it, and methods that return a value return its
 * result.
 */
package com.sankuai.android.spawn.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.R;

public class PullToRefreshRecyclerView extends b {
    /**
     * One static field shared by all instances; each method passes it to PatchProxy together with
     * its own key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in createRecyclerView and read by e and f. If the patch path replaces
     * createRecyclerView, this code never sets it.
     */
    public RecyclerView recyclerView;

    @Override
    public View a(Context context, AttributeSet attrs) {
        // Routes view creation through createRecyclerView, so a subclass that overrides that
        // method changes the content view and the field at the same time.
        return createRecyclerView(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The patch check runs after super(context) has returned, so the superclass constructor
        // has already finished when a replacement gets control.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63f1e04c6d3ce0e00ec6cfbba5c3de9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63f1e04c6d3ce0e00ec6cfbba5c3de9b");
        }
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "663f3dd118164717f8988f15f0534484", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "663f3dd118164717f8988f15f0534484");
        }
    }

    public PullToRefreshRecyclerView(Context context, a mode) {
        super(context, mode);
        Object[] objArr = {context, mode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbcd478903bdb09327aa6f920a7317d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbcd478903bdb09327aa6f920a7317d1");
        }
    }

    public RecyclerView createRecyclerView(Context context, AttributeSet attrs) {
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c1b71b8d2cb7659cb8936931d6a7b00", 4611686018427387904L)) {
            // The patched result is returned without this method assigning recyclerView, so e and
            // f then rely on the patch to have set it.
            return (RecyclerView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c1b71b8d2cb7659cb8936931d6a7b00");
        }
        this.recyclerView = new RecyclerView(context, attrs);
        // Gives the list a fixed resource id so it can be looked up by that id.
        this.recyclerView.setId(R.id.recycle_view);
        return this.recyclerView;
    }

    // Ready to pull from the start when the list is empty or its first item sits at the very top.
    @Override // com.handmark.pulltorefresh.library.b
    public boolean e() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e36ceae04d59577d56cc7836e3fc3472", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e36ceae04d59577d56cc7836e3fc3472")).booleanValue();
        } else if (this.recyclerView.getChildCount() > 0) {
            // getChildPosition gives the adapter position of the first laid-out child. With that
            // child at position 0 and top -12, the list is scrolled by 12 pixels and the result is
            // false. A first child at position 3 also gives false.
            return this.recyclerView.getChildPosition(this.recyclerView.getChildAt(0)) == 0 && this.recyclerView.getChildAt(0).getTop() == 0;
        } else {
            // An empty list counts as being at its start.
            return true;
        }
    }

    // Ready to pull from the end when the last adapter item is shown and fully inside the view.
    @Override // com.handmark.pulltorefresh.library.b
    public boolean f() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb13e67acab993327e3a212c01ed8d84", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb13e67acab993327e3a212c01ed8d84")).booleanValue();
        }
        if (this.recyclerView.getChildCount() <= 0) {
            // As in e, having no children counts as being at the edge.
            return true;
        }
        // Example with 20 items: a last child at position 18 gives false. Position 19 with a
        // bottom of 1210, compared against a recyclerView bottom of 1200, also gives false.
        if (this.recyclerView.getChildPosition(this.recyclerView.getChildAt(this.recyclerView.getChildCount() - 1)) < this.recyclerView.getAdapter().getItemCount() - 1 || this.recyclerView.getChildAt(this.recyclerView.getChildCount() - 1).getBottom() > this.recyclerView.getBottom()) {
            return false;
        }
        return true;
    }
}
