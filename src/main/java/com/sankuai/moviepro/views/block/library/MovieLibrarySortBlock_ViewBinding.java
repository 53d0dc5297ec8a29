/*
 * Connects a MovieLibrarySortBlock to its three sort tabs. The constructor finds each view by id
 * under source, casts it into the block's DrawableTextView field, and attaches a debouncing
 * listener that calls the matching click method. It keeps each view so that unbind can detach
 * those listeners and clear the block's fields. Binding must come after the block's layout is
 * inflated, or the lookups fail.
 */
package com.sankuai.moviepro.views.block.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableTextView;

public class MovieLibrarySortBlock_ViewBinding<T extends MovieLibrarySortBlock> implements Unbinder {

    /**
     * As in the block, each method returns early when PatchProxy.isSupport reports true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The block being bound. It is set to null by unbind, and that is how a second unbind is
     * detected.
     */
    public T target;

    /**
     * The tab views are kept only so that unbind can remove their listeners.
     */
    public View boxView;

    public View wantView;

    public View scoreView;

    /**
     * Reached through ButterKnife.bind(this) in the block's initView. If an id is missing,
     * findRequiredView throws, and its description string names the field and method in that
     * error.
     */
    @UiThread
    public MovieLibrarySortBlock_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6125251160347f5cdd3287100d9bb8c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6125251160347f5cdd3287100d9bb8c1");
            return;
        }
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sort_box, "field 'mTvSortBox' and method 'tvSortBoxClick'");
        // castView throws if the found view is not a DrawableTextView.
        target.mTvSortBox = Utils.castView(view, R.id.tv_sort_box, "field 'mTvSortBox'", DrawableTextView.class);
        boxView = view;
        // A DebouncingOnClickListener ignores a click that arrives right after the previous one,
        // so a fast double tap calls tvSortBoxClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "437955d8fee5c523ad722e3097fa1884", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "437955d8fee5c523ad722e3097fa1884");
                    return;
                }
                // castParam hands the clicked view to tvSortBoxClick as the TextView that method
                // takes.
                target.tvSortBoxClick(Utils.<TextView>castParam(clicked, "doClick", 0, "tvSortBoxClick", 0));
            }
        });
        // The want tab and then the score tab follow the same lookup, cast and listener steps.
        view = Utils.findRequiredView(source, R.id.tv_sort_want, "field 'mTvSortWant' and method 'tvSortWantClick'");
        target.mTvSortWant = Utils.castView(view, R.id.tv_sort_want, "field 'mTvSortWant'", DrawableTextView.class);
        wantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "d0842b59b4747693d3ccd99d4e01c9af", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "d0842b59b4747693d3ccd99d4e01c9af");
                    return;
                }
                target.tvSortWantClick(Utils.<TextView>castParam(clicked, "doClick", 0, "tvSortWantClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_score, "field 'mTvSortScore' and method 'tvSortScoreClick'");
        target.mTvSortScore = Utils.castView(view, R.id.tv_sort_score, "field 'mTvSortScore'", DrawableTextView.class);
        scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "e1b74a6f68708ed806008222efb03946", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "e1b74a6f68708ed806008222efb03946");
                    return;
                }
                target.tvSortScoreClick(Utils.<TextView>castParam(clicked, "doClick", 0, "tvSortScoreClick", 0));
            }
        });
    }

    /**
     * Clears the block's fields, then detaches each listener so that later clicks no longer reach
     * the block. target is cleared last, so a repeated call throws.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe4d3e4c0b3f54c2d608e6be34666396", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe4d3e4c0b3f54c2d608e6be34666396");
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSortBox = null;
        target.mTvSortWant = null;
        target.mTvSortScore = null;

        boxView.setOnClickListener(null);
        boxView = null;
        wantView.setOnClickListener(null);
        wantView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;

        this.target = null;
    }
}
