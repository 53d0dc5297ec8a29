/*
 * Binds OccBoardActivity's title layer, rule text and back button by id after the base binding has
 * bound the inherited fields. On unbind it clears these three and then lets the base binding clear
 * its own. Each binding can unbind only once.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;

public class OccBoardActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OccBoardActivity target;

    public OccBoardActivity_ViewBinding(OccBoardActivity occBoardActivity, View view) {
        // Java requires the super call first, so the base fields are bound even when a patch then
        // replaces the rest of this constructor.
        super(occBoardActivity, view);
        if (PatchProxy.isSupport(new Object[]{occBoardActivity, view}, this, changeQuickRedirect, 91615)) {
            PatchProxy.accessDispatch(new Object[]{occBoardActivity, view}, this, changeQuickRedirect, 91615);
            return;
        }
        this.target = occBoardActivity;
        occBoardActivity.layerTitle = Utils.findRequiredView(view, R.id.iz, "field 'layerTitle'");
        occBoardActivity.ruleTxt = Utils.findRequiredViewAsType(view, R.id.bqx, "field 'ruleTxt'", TextView.class);
        occBoardActivity.backBtn = Utils.findRequiredViewAsType(view, R.id.h8, "field 'backBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12668227)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12668227);
            return;
        }
        OccBoardActivity occBoardActivity = this.target;
        // target doubles as the guard: null means unbind already ran. It is cleared before the
        // fields, so a second call throws.
        if (occBoardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        occBoardActivity.layerTitle = null;
        occBoardActivity.ruleTxt = null;
        occBoardActivity.backBtn = null;
        // The base binding's unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
