/*
 * Butter Knife binding for HorizontalTitleEditBlock: the constructor looks up the four views by id
 * in source and stores them in the block's public fields, and unbind clears them again. The binder
 * keeps its target so that unbind can run once; a second call finds the target null and throws.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HorizontalTitleEditBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HorizontalTitleEditBlock target;

    public HorizontalTitleEditBlock_ViewBinding(HorizontalTitleEditBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 14854343)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 14854343);
            return;
        }
        this.target = target;

        // findRequiredView throws when an id is missing from source, and the AsType variants also
        // check the view's class, so a layout lacking any of these views fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.a0e, "field 'edtDesc'", EditText.class);
        target.line = Utils.findRequiredView(source, R.id.ajp, "field 'line'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.b6q, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3955350)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3955350);
            return;
        }
        HorizontalTitleEditBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind hits the exception above.
        this.target = null;

        target.tvTitle = null;
        target.edtDesc = null;
        target.line = null;
        target.progressBar = null;
    }
}
