/*
 * Wires JumpTestFragment's three text inputs (goal, addUri, params) and its submit Button to views
 * in the inflated layout, after the parent PageRcFragment_ViewBinding has bound its own views, and
 * nulls them again in unbind. Each lookup throws if its view is missing or of another class, so
 * the layout must contain all four ids.
 */
package com.sankuai.moviepro.views.fragments.debug;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class JumpTestFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public JumpTestFragment target;

    public JumpTestFragment_ViewBinding(JumpTestFragment jumpTestFragment, View view) {
        super(jumpTestFragment, view);
        Object[] objArr = {jumpTestFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a patch in place the patched code takes over and none of the four fields are bound,
        // though the parent bindings from super already exist.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7027433)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7027433);
            return;
        }
        this.target = jumpTestFragment;
        jumpTestFragment.goal = Utils.findRequiredViewAsType(view, R.id.a6k, "field 'goal'", EditText.class);
        jumpTestFragment.addUri = Utils.findRequiredViewAsType(view, R.id.c_7, "field 'addUri'", EditText.class);
        jumpTestFragment.params = Utils.findRequiredViewAsType(view, R.id.b1h, "field 'params'", EditText.class);
        jumpTestFragment.submit = Utils.findRequiredViewAsType(view, R.id.bjv, "field 'submit'", Button.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7476431)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7476431);
            return;
        }
        JumpTestFragment jumpTestFragment = this.target;
        // A second unbind finds target null and throws here, so each binding can be released only
        // once.
        if (jumpTestFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        jumpTestFragment.goal = null;
        jumpTestFragment.addUri = null;
        jumpTestFragment.params = null;
        jumpTestFragment.submit = null;
        // super.unbind runs only after all four of this class's fields are cleared.
        super.unbind();
    }
}
