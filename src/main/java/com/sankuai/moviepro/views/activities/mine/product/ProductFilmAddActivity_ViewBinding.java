/*
 * Finds five required views of ProductFilmAddActivity under source and stores them in its fields,
 * attaching no listeners. unbind nulls the same five fields and throws IllegalStateException if
 * called a second time.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.TopBarBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;
import com.sankuai.moviepro.views.fragments.mine.ProductFilmAddView;
import com.sankuai.moviepro.views.fragments.mine.ProductSearchResultView;

public class ProductFilmAddActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between construction and unbind; unbind uses it both as the object to clear
     * and as the already-cleared flag.
     */
    public ProductFilmAddActivity target;

    public ProductFilmAddActivity_ViewBinding(ProductFilmAddActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 6532148)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 6532148);
            return;
        }
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so a layout mismatch shows up here rather than as a later null.
        target.topBarBlock = Utils.findRequiredViewAsType(source, R.id.brg, "field 'topBarBlock'", TopBarBlock.class);
        target.blockName = Utils.findRequiredViewAsType(source, R.id.a_5, "field 'blockName'", HorizontalTitleEditBlock.class);
        target.fileAddView = Utils.findRequiredViewAsType(source, R.id.a33, "field 'fileAddView'", ProductFilmAddView.class);
        target.searchResultView = Utils.findRequiredViewAsType(source, R.id.bfe, "field 'searchResultView'", ProductSearchResultView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.bek, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 619468)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 619468);
            return;
        }
        ProductFilmAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls exactly the five fields set in the constructor; a field added there needs a
        // matching line here.
        target.topBarBlock = null;
        target.blockName = null;
        target.fileAddView = null;
        target.searchResultView = null;
        target.scrollView = null;

    }
}
