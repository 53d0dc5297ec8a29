/*
 * Binds a MovieCompareBasicBlock to its content layout and three sort labels, and routes taps on
 * those labels to the block's clickSort1, clickSort2 and clickSort3. Besides filling the block's
 * fields, the binding keeps its own reference to each clickable view in viewSort1..3. That lets
 * unbind detach the listeners after it has nulled the block's fields. Construction must precede
 * unbind, and unbind may run only once.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableTextView;

public class MovieCompareBasicBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieCompareBasicBlock target;
    /**
     * Held apart from the block's tvSort1 so the listener can still be removed in unbind after
     * tvSort1 has been set to null.
     */
    public View viewSort1;
    public View viewSort2;
    public View viewSort3;

    public MovieCompareBasicBlock_ViewBinding(MovieCompareBasicBlock movieCompareBasicBlock, View view) {
        Object[] objArr = {movieCompareBasicBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12470749)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12470749);
            return;
        }
        this.target = movieCompareBasicBlock;
        movieCompareBasicBlock.llContent = Utils.findRequiredViewAsType(view, R.id.am3, "field 'llContent'", LinearLayout.class);
        // The view is fetched untyped first because it serves two uses: castView turns it into the
        // DrawableTextView field, and the same instance receives the click listener and is kept in
        // viewSort1.
        View findRequiredView = Utils.findRequiredView(view, R.id.c5i, "field 'tvSort1' and method 'clickSort1'");
        movieCompareBasicBlock.tvSort1 = Utils.castView(findRequiredView, R.id.c5i, "field 'tvSort1'", DrawableTextView.class);
        this.viewSort1 = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the main thread posts its reset,
        // so a fast double tap reaches clickSort1 once. The listener captures the block itself,
        // not the binding.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                movieCompareBasicBlock.clickSort1(view2);
            }
        });
        // Same pattern as the first label. Each id, field, retained view and click method must
        // stay paired one to one, or a tap would sort by the wrong label.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.c5j, "field 'tvSort2' and method 'clickSort2'");
        movieCompareBasicBlock.tvSort2 = Utils.castView(findRequiredView2, R.id.c5j, "field 'tvSort2'", DrawableTextView.class);
        this.viewSort2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                movieCompareBasicBlock.clickSort2(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.c5k, "field 'tvSort3' and method 'clickSort3'");
        movieCompareBasicBlock.tvSort3 = Utils.castView(findRequiredView3, R.id.c5k, "field 'tvSort3'", DrawableTextView.class);
        this.viewSort3 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                movieCompareBasicBlock.clickSort3(view2);
            }
        });
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4896355)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4896355);
            return;
        }
        MovieCompareBasicBlock movieCompareBasicBlock = this.target;
        // target is cleared just below, so a repeated unbind lands here and throws instead of
        // calling setOnClickListener on a null viewSort field.
        if (movieCompareBasicBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        movieCompareBasicBlock.llContent = null;
        movieCompareBasicBlock.tvSort1 = null;
        movieCompareBasicBlock.tvSort2 = null;
        movieCompareBasicBlock.tvSort3 = null;
        // Listeners are removed through the retained views, because tvSort1..3 were just nulled.
        // Without this, each view would keep its anonymous listener and, through it, the block.
        this.viewSort1.setOnClickListener(null);
        this.viewSort1 = null;
        this.viewSort2.setOnClickListener(null);
        this.viewSort2 = null;
        this.viewSort3.setOnClickListener(null);
        this.viewSort3 = null;
    }
}
