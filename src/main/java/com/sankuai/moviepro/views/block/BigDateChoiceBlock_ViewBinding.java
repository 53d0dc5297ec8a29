/*
 * Generated view binding for BigDateChoiceBlock. The constructor finds the date picker, the
 * update-time and previous/next date labels, a spacer and the date row by id inside the given view
 * and stores them in the target's fields. unbind clears those fields and the target reference so
 * the block's views can be released.
 */
package com.sankuai.moviepro.views.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.SimpleDateView;

public class BigDateChoiceBlock_ViewBinding<T extends BigDateChoiceBlock> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public BigDateChoiceBlock_ViewBinding(T target, View view) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or the view has a different type, so a layout change shows up at bind
        // time.
        target.dateView = Utils.findRequiredViewAsType(view, R.id.sdv_date, "field 'dateView'", SimpleDateView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(view, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvPreDate = Utils.findRequiredViewAsType(view, R.id.tv_pre_date, "field 'tvPreDate'", TextView.class);
        target.tvNextDate = Utils.findRequiredViewAsType(view, R.id.tv_next_date, "field 'tvNextDate'", TextView.class);
        target.spaceTop = Utils.findRequiredView(view, R.id.space_view, "field 'spaceTop'");
        target.llDateContent = Utils.findRequiredViewAsType(view, R.id.date_layout, "field 'llDateContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14568, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14568, new Class[0], Void.TYPE);
            return;
        }
        // The target is read into a local first, so this.target can be nulled while the local is
        // still used to clear its fields.
        T target = this.target;
        if (target != null) {
            target.dateView = null;
            target.tvUpdateTime = null;
            target.tvPreDate = null;
            target.tvNextDate = null;
            target.spaceTop = null;
            target.llDateContent = null;
            this.target = null;
            return;
        }
        // A second unbind on the same binding reaches here, because the first call already set
        // target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
