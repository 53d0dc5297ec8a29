/*
 * Connects BigSearchCommComponent's view fields to the views in an inflated tree and later clears
 * them, under the ButterKnife Unbinder contract. The constructor stores the target and looks up
 * all sixteen views by resource id; unbind releases them and rejects a second call. Both methods
 * first let PatchProxy take the call when it reports support for the method id.
 */
package com.sankuai.moviepro.views.block.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class BigSearchCommComponent_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    public BigSearchCommComponent target;

    /**
     * source is the tree that is searched; ButterKnife.bind(this) in initView passes the component
     * itself. findRequiredViewAsType throws, naming the field description, if an id is absent or
     * has another view type, so layout il must contain every id listed.
     */
    public BigSearchCommComponent_ViewBinding(BigSearchCommComponent target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5397737)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5397737);
            return;
        }
        this.target = target;
        // Each id here must match the @BindView id on the same field; otherwise the wrong view is
        // bound or the type check fails.
        target.postLayout = Utils.findRequiredViewAsType(source, R.id.aoa, "field 'postLayout'", ConstraintLayout.class);
        target.imgPoster = Utils.findRequiredViewAsType(source, R.id.aam, "field 'imgPoster'", RoundImageView.class);
        target.valueLefTxt = Utils.findRequiredViewAsType(source, R.id.caf, "field 'valueLefTxt'", TextView.class);
        target.oneLeft = Utils.findRequiredViewAsType(source, R.id.b06, "field 'oneLeft'", TextView.class);
        target.twoLeft = Utils.findRequiredViewAsType(source, R.id.c87, "field 'twoLeft'", TextView.class);
        target.type1Txt = Utils.findRequiredViewAsType(source, R.id.c97, "field 'type1Txt'", TextView.class);
        target.type2Txt = Utils.findRequiredViewAsType(source, R.id.c98, "field 'type2Txt'", TextView.class);
        target.threeLeft = Utils.findRequiredViewAsType(source, R.id.bnk, "field 'threeLeft'", TextView.class);
        target.fourTxt = Utils.findRequiredViewAsType(source, R.id.ajz, "field 'fourTxt'", TextView.class);
        target.fiveTxt = Utils.findRequiredViewAsType(source, R.id.ajy, "field 'fiveTxt'", TextView.class);
        target.orangeValue = Utils.findRequiredViewAsType(source, R.id.b08, "field 'orangeValue'", TextView.class);
        target.orangeUnit = Utils.findRequiredViewAsType(source, R.id.b07, "field 'orangeUnit'", TextView.class);
        target.twoRight = Utils.findRequiredViewAsType(source, R.id.c88, "field 'twoRight'", TextView.class);
        target.threeRight = Utils.findRequiredViewAsType(source, R.id.bnl, "field 'threeRight'", TextView.class);
        target.twoLayout = Utils.findRequiredViewAsType(source, R.id.c86, "field 'twoLayout'", LinearLayout.class);
        target.threeLayout = Utils.findRequiredViewAsType(source, R.id.bnj, "field 'threeLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3585454)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3585454);
            return;
        }
        BigSearchCommComponent target = this.target;
        // A null target means unbind already ran, and throwing makes the double call visible.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.postLayout = null;
            target.imgPoster = null;
            target.valueLefTxt = null;
            target.oneLeft = null;
            target.twoLeft = null;
            target.type1Txt = null;
            target.type2Txt = null;
            target.threeLeft = null;
            target.fourTxt = null;
            target.fiveTxt = null;
            target.orangeValue = null;
            target.orangeUnit = null;
            target.twoRight = null;
            target.threeRight = null;
            target.twoLayout = null;
            target.threeLayout = null;
        }
    }
}
