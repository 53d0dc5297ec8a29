/*
 * Binds eight views of the JumpNewActivity layout to fields on the activity and clears them again
 * in unbind. No click handlers are wired, so the binding keeps only the activity and no views of
 * its own.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.MineItemComponent;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

public class JumpNewActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public JumpNewActivity target;

    /**
     * Each lookup is required and typed: a missing id or a wrong view class throws, leaving any
     * fields assigned before it set. A patch reported by PatchProxy replaces the whole body.
     */
    public JumpNewActivity_ViewBinding(JumpNewActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 10995312)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 10995312);
            return;
        }
        this.target = target;
        target.company = Utils.findRequiredViewAsType(source, R.id.at2, "field 'company'", MineItemComponent.class);
        target.etCompanyId = Utils.findRequiredViewAsType(source, R.id.r2, "field 'etCompanyId'", EditText.class);
        target.milMovieCompare = Utils.findRequiredViewAsType(source, R.id.at5, "field 'milMovieCompare'", MineItemComponent.class);
        target.compareIds = Utils.findRequiredViewAsType(source, R.id.auh, "field 'compareIds'", ClearButtonEditText.class);
        target.milActor = Utils.findRequiredViewAsType(source, R.id.asz, "field 'milActor'", MineItemComponent.class);
        target.etActorId = Utils.findRequiredViewAsType(source, R.id.a1r, "field 'etActorId'", ClearButtonEditText.class);
        target.milActorEditPhoto = Utils.findRequiredViewAsType(source, R.id.cjw, "field 'milActorEditPhoto'", MineItemComponent.class);
        target.etActorIdForEditPhoto = Utils.findRequiredViewAsType(source, R.id.cik, "field 'etActorIdForEditPhoto'", ClearButtonEditText.class);
    }

    /**
     * Nulls the same eight activity fields; with no listeners, no views need detaching.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5692451)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5692451);
            return;
        }
        JumpNewActivity target = this.target;
        // Guards against a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.company = null;
        target.etCompanyId = null;
        target.milMovieCompare = null;
        target.compareIds = null;
        target.milActor = null;
        target.etActorId = null;
        target.milActorEditPhoto = null;
        target.etActorIdForEditPhoto = null;
    }
}
