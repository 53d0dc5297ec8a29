/*
 * Wires MineProjectBlock's five @BindView fields from a source view and clears them on unbind.
 * Each id is resolved to its field as a TextView, and a missing id fails the lookup. unbind nulls
 * the fields and then the target, so a second call throws IllegalStateException.
 */
package com.sankuai.moviepro.views.block.delete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MineProjectBlock_ViewBinding<T extends MineProjectBlock> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public MineProjectBlock_ViewBinding(T t, View source) {
        this.target = t;

        // Ids differ from field names, for example project_name maps to tvProjectName, so renaming
        // either side means editing the matching pair here.
        t.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
        t.tvProjectCat = Utils.findRequiredViewAsType(source, R.id.project_cat, "field 'tvProjectCat'", TextView.class);
        t.tvDemandNum = Utils.findRequiredViewAsType(source, R.id.tvDemandNum, "field 'tvDemandNum'", TextView.class);
        t.tvProjectStage = Utils.findRequiredViewAsType(source, R.id.project_stage, "field 'tvProjectStage'", TextView.class);
        t.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'tvCreateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15677, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15677, new Class[0], Void.TYPE);
            return;
        }
        // A null target is the marker that the bindings were already cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProjectName = null;
        target.tvProjectCat = null;
        target.tvDemandNum = null;
        target.tvProjectStage = null;
        target.tvCreateTime = null;

        this.target = null;
    }
}
