/*
 * Fills and later clears the four condition TextView fields of a ShowUserPortraitCustomerBlock,
 * looking each one up by id under the given root view. The block's init reaches this constructor
 * through ButterKnife.bind, and its click wiring depends on these fields being set.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ShowUserPortraitCustomerBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShowUserPortraitCustomerBlock target;

    public ShowUserPortraitCustomerBlock_ViewBinding(ShowUserPortraitCustomerBlock showUserPortraitCustomerBlock, View view) {
        Object[] objArr = {showUserPortraitCustomerBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect handles the constructor, no field is filled and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2767099)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2767099);
            return;
        }
        this.target = showUserPortraitCustomerBlock;
        // A missing id, or a view that is not a TextView, throws at once and names the field in
        // the message.
        showUserPortraitCustomerBlock.tvCondition1 = Utils.findRequiredViewAsType(view, R.id.bwp, "field 'tvCondition1'", TextView.class);
        showUserPortraitCustomerBlock.tvCondition2 = Utils.findRequiredViewAsType(view, R.id.bwq, "field 'tvCondition2'", TextView.class);
        showUserPortraitCustomerBlock.tvCondition3 = Utils.findRequiredViewAsType(view, R.id.bwr, "field 'tvCondition3'", TextView.class);
        showUserPortraitCustomerBlock.tvCondition4 = Utils.findRequiredViewAsType(view, R.id.bws, "field 'tvCondition4'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4986184)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4986184);
            return;
        }
        ShowUserPortraitCustomerBlock showUserPortraitCustomerBlock = this.target;
        // target doubles as the bound flag: after the first unbind it is null, and a further call
        // throws IllegalStateException.
        if (showUserPortraitCustomerBlock != null) {
            this.target = null;
            // Nulling the fields drops the block's references to its views; the block must not
            // touch them after this.
            showUserPortraitCustomerBlock.tvCondition1 = null;
            showUserPortraitCustomerBlock.tvCondition2 = null;
            showUserPortraitCustomerBlock.tvCondition3 = null;
            showUserPortraitCustomerBlock.tvCondition4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
