/*
 * Binds the progress bar and status view of TvProgramsRootFragment by id in the constructor and
 * sets both fields back to null in unbind, which may be called only once.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TvProgramsRootFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TvProgramsRootFragment target;

    public TvProgramsRootFragment_ViewBinding(TvProgramsRootFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 5939642)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 5939642);
            return;
        }
        this.target = target;

        target.mProgress = Utils.findRequiredViewAsType(source, R.id.b6p, "field 'mProgress'", ProgressBar.class);
        // statusLayout is fetched as a plain View, so only its presence is checked, not its type.
        target.statusLayout = Utils.findRequiredView(source, R.id.bja, "field 'statusLayout'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9082340)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9082340);
            return;
        }
        TvProgramsRootFragment target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, fragment code that reads either field after unbind gets null.
        target.mProgress = null;
        target.statusLayout = null;
    }
}
