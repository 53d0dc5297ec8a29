/*
 * Binds four views in SoarBoardActivity's layout to its public fields, on top of the base binding.
 * The constructor runs the base binding first, even when PatchProxy takes the call, and then looks
 * each view up by id. unbind clears the fields and then the base bindings.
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

public class SoarBoardActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null once unbind has run, which is how a repeated unbind is detected and rejected.
     */
    public SoarBoardActivity activity;

    public SoarBoardActivity_ViewBinding(SoarBoardActivity target, View source) {
        super(target, source);
        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15510974)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15510974);
            return;
        }
        this.activity = target;
        // The string names the field in the error raised when the view is absent; the AsType
        // variants also cast the view.
        target.layerTitle = Utils.findRequiredView(source, R.id.iz, "field 'layerTitle'");
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
        target.ruleTxt = Utils.findRequiredViewAsType(source, R.id.bqx, "field 'ruleTxt'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.h8, "field 'backBtn'", ImageView.class);    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12104587)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12104587);
            return;
        }
        SoarBoardActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.layerTitle = null;
        target.titleTxt = null;
        target.ruleTxt = null;
        target.backBtn = null;

        // Base bindings are released only after this class's own fields.
        super.unbind();
    }
}
