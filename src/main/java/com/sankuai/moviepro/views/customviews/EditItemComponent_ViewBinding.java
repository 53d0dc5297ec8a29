/*
 * Butter Knife binding for EditItemComponent, run by ButterKnife.bind in onFinishInflate. It looks
 * up the five required child views by id in source and stores them, typed, in the component's
 * fields. No click handlers are wired, so unbind only clears target and those five fields.
 */
package com.sankuai.moviepro.views.customviews;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class EditItemComponent_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared by unbind. A null here afterwards marks the binding as
     * used up.
     */
    public EditItemComponent target;

    public EditItemComponent_ViewBinding(EditItemComponent target, View source) {
        // A dispatched call returns before any lookup, leaving every field of the component null.
        if (PatchProxy.isSupport(new Object[]{target, source},
                this, changeQuickRedirect, 10055631)) {
            PatchProxy.accessDispatch(new Object[]{target, source},
                    this, changeQuickRedirect, 10055631);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the inflated layout must hold all five ids with matching types.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.aji, "field 'tvLeft'", TextView.class);
        target.tvMid = Utils.findRequiredViewAsType(source, R.id.asw, "field 'tvMid'", TextView.class);
        target.etMid = Utils.findRequiredViewAsType(source, R.id.asv, "field 'etMid'", EditText.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.bbm, "field 'tvRight'", TextView.class);
        target.imArrow = Utils.findRequiredViewAsType(source, R.id.fw, "field 'imArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, 13095458)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    13095458);
            return;
        }
        EditItemComponent target = this.target;
        // A second unbind throws here instead of clearing an already released component.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the component's setters would reach null fields, so unbind has to follow the
        // last use of the row.
        target.tvLeft = null;
        target.tvMid = null;
        target.etMid = null;
        target.tvRight = null;
        target.imArrow = null;


    }
}
