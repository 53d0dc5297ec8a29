/*
 * Assigns SearchMovieBlock's single gridView field when ButterKnife.bind(this) runs in the block's
 * initView, and clears it again on unbind.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.NoScrollGridView;

public class SearchMovieBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SearchMovieBlock target;

    /**
     * Throws IllegalStateException if the layout lacks that id or holds a view other than a
     * NoScrollGridView under it.
     */
    public SearchMovieBlock_ViewBinding(SearchMovieBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 7300129)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 7300129);
            return;
        }
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.a73, "field 'gridView'", NoScrollGridView.class);
    }

    /**
     * Nulls this.target before the field, so a repeated call throws "Bindings already cleared."
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13067561)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13067561);
            return;
        }
        SearchMovieBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
