/*
 * Wires five TextView fields of a ShowUserPortraitTimeBlock to child views found in a source view,
 * and clears them again on unbind. The constructor fills the fields in one pass; unbind drops the
 * target reference and nulls every field, so it may run only once per binding.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ShowUserPortraitTimeBlock_ViewBinding implements Unbinder {
public static ChangeQuickRedirect changeQuickRedirect;
    public ShowUserPortraitTimeBlock target;

    public ShowUserPortraitTimeBlock_ViewBinding(ShowUserPortraitTimeBlock target, View source) {
        // When PatchProxy.isSupport reports a replacement for this constructor, the call goes to
        // accessDispatch and no field is bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 10395844)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 10395844);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing from source, so a layout lacking any of the five ids fails here, not later.
        target.tvCondition1 = Utils.findRequiredViewAsType(source, R.id.bwp, "field 'tvCondition1'", TextView.class);
        target.tvCondition2 = Utils.findRequiredViewAsType(source, R.id.bwq, "field 'tvCondition2'", TextView.class);
        target.tvCondition3 = Utils.findRequiredViewAsType(source, R.id.bwr, "field 'tvCondition3'", TextView.class);
        target.tvCondition4 = Utils.findRequiredViewAsType(source, R.id.bws, "field 'tvCondition4'", TextView.class);
        target.tvCondition5 = Utils.findRequiredViewAsType(source, R.id.bwt, "field 'tvCondition5'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14013782)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14013782);
            return;
        }
        ShowUserPortraitTimeBlock target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvCondition1 = null;
        target.tvCondition2 = null;
        target.tvCondition3 = null;
        target.tvCondition4 = null;
        target.tvCondition5 = null;
    }
}
