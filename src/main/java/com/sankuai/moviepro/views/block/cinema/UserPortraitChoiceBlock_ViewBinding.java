/*
 * Binds three TextView fields of a UserPortraitChoiceBlock to views in a source view, and nulls
 * them on unbind, which is allowed only once per binding.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class UserPortraitChoiceBlock_ViewBinding implements Unbinder {
public static ChangeQuickRedirect changeQuickRedirect;
    public UserPortraitChoiceBlock target;

    public UserPortraitChoiceBlock_ViewBinding(UserPortraitChoiceBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 13636403)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 13636403);
            return;
        }
        this.target = target;
        // Each lookup throws IllegalStateException with the quoted field description if the id is
        // absent or the view is not a TextView.
        target.timeType = Utils.findRequiredViewAsType(source, R.id.bo1, "field 'timeType'", TextView.class);
        target.customerType = Utils.findRequiredViewAsType(source, R.id.uo, "field 'customerType'", TextView.class);
        target.distanceType = Utils.findRequiredViewAsType(source, R.id.y4, "field 'distanceType'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10726676)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10726676);
            return;
        }
        UserPortraitChoiceBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes any later unbind fail at the null check above instead
        // of touching the block again.
        this.target = null;
        target.timeType = null;
        target.customerType = null;
        target.distanceType = null;
    }
}
