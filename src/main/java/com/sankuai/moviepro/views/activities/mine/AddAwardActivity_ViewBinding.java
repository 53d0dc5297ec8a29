/*
 * Binds the award screen's views: the constructor looks up each required view by id in the given
 * root view and stores it in the matching field of the activity, and unbind clears those fields
 * again. The binding keeps a reference to its activity until unbind, and calling unbind a second
 * time throws.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

public class AddAwardActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AddAwardActivity target;

    public AddAwardActivity_ViewBinding(AddAwardActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 10462612)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 10462612);
            return;
        }
        // The target is kept so that unbind can later clear the same fields.
        this.target = target;
        // Each lookup fails with the quoted field description if the view is absent or has the
        // wrong type, so the layout must contain every one of these ids.
        target.btnAward = Utils.findRequiredViewAsType(source, R.id.kz, "field 'btnAward'", ImageView.class);
        target.btnPutUp = Utils.findRequiredViewAsType(source, R.id.lp, "field 'btnPutUp'", ImageView.class);
        target.tvBtnAward = Utils.findRequiredViewAsType(source, R.id.l0, "field 'tvBtnAward'", TextView.class);
        target.tvBtnPutUp = Utils.findRequiredViewAsType(source, R.id.lq, "field 'tvBtnPutUp'", TextView.class);
        target.etFilmFestival = Utils.findRequiredViewAsType(source, R.id.a21, "field 'etFilmFestival'", EditItemComponent.class);
        target.etAwardName = Utils.findRequiredViewAsType(source, R.id.a1s, "field 'etAwardName'", EditItemComponent.class);
        target.etAwardtime = Utils.findRequiredViewAsType(source, R.id.a1t, "field 'etAwardtime'", TextView.class);
        target.tvJoinPosition = Utils.findRequiredViewAsType(source, R.id.c00, "field 'tvJoinPosition'", TextView.class);
        target.etAwardWork = Utils.findRequiredViewAsType(source, R.id.a1u, "field 'etAwardWork'", EditItemComponent.class);
        target.llJoinPosition = Utils.findRequiredViewAsType(source, R.id.anc, "field 'llJoinPosition'", LinearLayout.class);
        target.llAwardTime = Utils.findRequiredViewAsType(source, R.id.al5, "field 'llAwardTime'", LinearLayout.class);
        target.actionSave = Utils.findRequiredViewAsType(source, R.id.b9, "field 'actionSave'", TextView.class);
        target.actionHome = Utils.findRequiredViewAsType(source, R.id.a8x, "field 'actionHome'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16682822)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16682822);
            return;
        }
        AddAwardActivity target = this.target;
        // A null target means unbind already ran, and a repeated call is reported as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, then each bound field is set to null, so the binding no
        // longer holds the activity.
        this.target = null;
        target.btnAward = null;
        target.btnPutUp = null;
        target.tvBtnAward = null;
        target.tvBtnPutUp = null;
        target.etFilmFestival = null;
        target.etAwardName = null;
        target.etAwardtime = null;
        target.tvJoinPosition = null;
        target.etAwardWork = null;
        target.llJoinPosition = null;
        target.llAwardTime = null;
        target.actionSave = null;
        target.actionHome = null;
        target.title = null;
    }
}
