/*
 * Carries out the ButterKnife binding for HeadLinePolymerizeItem. The constructor looks up six
 * views by id in the inflated source and assigns them to the item's fields, and unbind sets those
 * fields back to null. ButterKnife.bind in the item's initView creates this object, so the layout
 * has to be inflated by then.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HeadLinePolymerizeItem_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeadLinePolymerizeItem target;

    public HeadLinePolymerizeItem_ViewBinding(HeadLinePolymerizeItem target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 13759094)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 13759094);
            return;
        }
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; lineView uses
        // the untyped lookup because its field is a plain View.
        target.leftLineView = Utils.findRequiredViewAsType(source, R.id.b5q, "field 'leftLineView'", TextView.class);
        target.leftCircleView = Utils.findRequiredViewAsType(source, R.id.b5p, "field 'leftCircleView'", TextView.class);
        target.subContent = Utils.findRequiredViewAsType(source, R.id.ao9, "field 'subContent'", LinearLayout.class);
        target.footerBlock = Utils.findRequiredViewAsType(source, R.id.a87, "field 'footerBlock'", HeadLineFooterBlock.class);
        target.lineView = Utils.findRequiredView(source, R.id.ajx, "field 'lineView'");
        target.root = Utils.findRequiredViewAsType(source, R.id.b5r, "field 'root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9991211)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9991211);
            return;
        }
        HeadLinePolymerizeItem target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftLineView = null;
        target.leftCircleView = null;
        target.subContent = null;
        target.footerBlock = null;
        target.lineView = null;
        target.root = null;
    }
}
