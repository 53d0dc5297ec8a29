/*
 * Fills CalendarAnalysisListBlock's view fields by id and sends clicks on the expand control to
 * flExpandOnClick; unbind reverses both steps.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * ButterKnife.bind(this) in the block creates this class and passes the block itself as both
 * target and source.
 */
public class CalendarAnalysisListBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CalendarAnalysisListBlock target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    public View expandView;

    @UiThread
    public CalendarAnalysisListBlock_ViewBinding(final CalendarAnalysisListBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 10872511)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 10872511);
            return;
        }
        this.target = target;
        // Each findRequiredView call throws if the id is missing or the view has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.an_, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.byb, "field 'tvExpand' and method 'flExpandOnClick'");
        target.tvExpand = Utils.castView(view, R.id.byb, "field 'tvExpand'", DisplayMoreLayout.class);
        expandView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so
        // a quick double tap toggles the block only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.flExpandOnClick();
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.a18, "field 'emptyView'");
        target.llContent = Utils.findRequiredViewAsType(source, R.id.am3, "field 'llContent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4788050)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4788050);
            return;
        }
        CalendarAnalysisListBlock target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvExpand = null;
        target.emptyView = null;
        target.llContent = null;

        // Removes the listener so that the view no longer holds a reference to the target.
        expandView.setOnClickListener(null);
        expandView = null;
    }
}
