/*
 * Connects ProjectLibraryBlock's @BindView fields to views found in a source tree and releases
 * them again. The constructor stores the target and resolves each id, passing the field name for
 * the failure message. unbind nulls the same ten fields and then the target, so a second unbind
 * throws IllegalStateException.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ProjectLibraryBlock_ViewBinding<T extends ProjectLibraryBlock> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays non-null from construction until unbind; its null state is what marks the bindings as
     * cleared.
     */
    protected T target;

    @UiThread
    public ProjectLibraryBlock_ViewBinding(T t, View source) {
        this.target = t;

        // A required lookup fails when the id is missing from source instead of leaving the field
        // null. The AsType variants also cast to the field's declared class.
        t.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        t.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        t.tvCreate = Utils.findRequiredViewAsType(source, R.id.tvCreate, "field 'tvCreate'", TextView.class);
        t.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
        t.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        t.tvStage = Utils.findRequiredViewAsType(source, R.id.tvStage, "field 'tvStage'", TextView.class);
        t.tvDemands = Utils.findRequiredViewAsType(source, R.id.tvDemands, "field 'tvDemands'", TextView.class);
        t.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        t.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        t.llFields = Utils.findRequiredViewAsType(source, R.id.llFields, "field 'llFields'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15633, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15633, new Class[0], Void.TYPE);
            return;
        }
        // The reference is copied to a local before the check, so the fields below are cleared on
        // the instance that was bound.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvCategory = null;
        target.tvCreate = null;
        target.tvTopic = null;
        target.tvStart = null;
        target.tvStage = null;
        target.tvDemands = null;
        target.line1 = null;
        target.line2 = null;
        target.llFields = null;

        this.target = null;
    }
}
