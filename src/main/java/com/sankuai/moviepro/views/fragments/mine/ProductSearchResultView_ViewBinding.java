/*
 * Binds ProductSearchResultView's list and keyword text from the given view and makes taps on the
 * fallback row call the view's clickNone. That row is kept in this binding rather than in the
 * target, so unbind can remove its listener after the target's fields are nulled.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ProductSearchResultView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductSearchResultView target;
    /**
     * Kept only so unbind can detach the click listener. The target has no field for this view.
     */
    public View viewClickNone;

    public ProductSearchResultView_ViewBinding(final ProductSearchResultView productSearchResultView, View view) {
        Object[] objArr = {productSearchResultView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a replacement, accessDispatch runs instead and no view
        // is bound and no click is wired.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 413308)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 413308);
            return;
        }
        this.target = productSearchResultView;
        productSearchResultView.recyclerView = Utils.findRequiredViewAsType(view, R.id.b9p, "field 'recyclerView'", RecyclerView.class);
        productSearchResultView.tvShow = Utils.findRequiredViewAsType(view, R.id.c59, "field 'tvShow'", TextView.class);
        // The description names a method rather than a field, because this view is needed only for
        // its click.
        View viewClickNone = Utils.findRequiredView(view, R.id.c2c, "method 'clickNone'");
        this.viewClickNone = viewClickNone;
        // The debouncing listener ignores a second tap that comes too soon after the first and
        // forwards the accepted tap to clickNone.
        viewClickNone.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.moviepro.views.fragments.mine.ProductSearchResultView_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                productSearchResultView.clickNone();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1910822)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1910822);
            return;
        }
        ProductSearchResultView productSearchResultView = this.target;
        // A second unbind finds target null and throws.
        if (productSearchResultView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        productSearchResultView.recyclerView = null;
        productSearchResultView.tvShow = null;
        // The anonymous listener holds the target view, so clearing it drops that reference from
        // the row.
        this.viewClickNone.setOnClickListener(null);
        this.viewClickNone = null;
    }
}
