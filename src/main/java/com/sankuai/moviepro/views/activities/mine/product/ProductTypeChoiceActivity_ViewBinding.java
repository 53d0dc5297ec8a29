/*
 * Binds the activity's RecyclerView and top bar from the root view in the constructor and clears
 * both fields in unbind(), which throws on a second call.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.TopBarBlock;

public class ProductTypeChoiceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind(); a null here means the bindings were already
     * cleared.
     */
    public ProductTypeChoiceActivity target;

    public ProductTypeChoiceActivity_ViewBinding(ProductTypeChoiceActivity productTypeChoiceActivity, View view) {
        Object[] args = {productTypeChoiceActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1525295)) {
            PatchProxy.accessDispatch(args, this, redirect, 1525295);
            return;
        }
        // Both ids must exist in the layout, and each found view must be of the stated type, or
        // binding fails.
        this.target = productTypeChoiceActivity;
        productTypeChoiceActivity.rcView = Utils.findRequiredViewAsType(view, R.id.b9p, "field 'rcView'", RecyclerView.class);
        productTypeChoiceActivity.topBar = Utils.findRequiredViewAsType(view, R.id.brg, "field 'topBar'", TopBarBlock.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 617781)) {
            PatchProxy.accessDispatch(args, this, redirect, 617781);
            return;
        }
        ProductTypeChoiceActivity productTypeChoiceActivity = this.target;
        // Only the two activity fields need clearing, as no click listeners were attached.
        if (productTypeChoiceActivity != null) {
            this.target = null;
            productTypeChoiceActivity.rcView = null;
            productTypeChoiceActivity.topBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
