/*
 * Binds the six views that PositionInfoActivity uses to their layout ids, and releases them again.
 * The constructor looks each id up in the given source view, checks its type, and writes it into
 * the activity's fields. unbind sets those same fields back to null and may run only once per
 * binding.
 */
package com.sankuai.moviepro.views.activities.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

public class PositionInfoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;//class's changeQuickRedirect
    public PositionInfoActivity target;//目标poistion页面

    public PositionInfoActivity_ViewBinding(PositionInfoActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 14213782)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 14213782);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, when an id is missing or its view
        // has another type.
        target.positionName = Utils.findRequiredViewAsType(source, R.id.b5y, "field 'positionName'", EditItemComponent.class);
        target.workStartTime = Utils.findRequiredViewAsType(source, R.id.ces, "field 'workStartTime'", EditItemComponent.class);
        target.workEndTime = Utils.findRequiredViewAsType(source, R.id.ceq, "field 'workEndTime'", EditItemComponent.class);
        target.workCity = Utils.findRequiredViewAsType(source, R.id.ceo, "field 'workCity'", EditItemComponent.class);
        target.workRequest = Utils.findRequiredViewAsType(source, R.id.cer, "field 'workRequest'", DescComponent.class);
        // onCreate later replaces saveBtn with the button from the action bar layout.
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.bdy, "field 'saveBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4548619)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4548619);
            return;
        }
        PositionInfoActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.positionName = null;
        target.workStartTime = null;
        target.workEndTime = null;
        target.workCity = null;
        target.workRequest = null;
        target.saveBtn = null;
    }
}
