/*
 * Connects a PortraitHeaderBlock's four view fields to views looked up by id under a given root
 * view, and detaches them again. The constructor fills the fields and records the target. unbind
 * nulls the same fields and the target, so the pair is meant to run once each, in that order.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PortraitHeaderBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PortraitHeaderBlock target;

    public PortraitHeaderBlock_ViewBinding(PortraitHeaderBlock portraitHeaderBlock, View view) {
        Object[] objArr = {portraitHeaderBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect is registered for this constructor, the call goes there and none
        // of the fields are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9133230)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9133230);
            return;
        }
        this.target = portraitHeaderBlock;
        // Each lookup throws at once, naming the field, if the id is missing under the root or the
        // view is not of the requested TextView or ImageView type, so a layout change surfaces
        // here.
        portraitHeaderBlock.tvPeopleNum = Utils.findRequiredViewAsType(view, R.id.b3v, "field 'tvPeopleNum'", TextView.class);
        portraitHeaderBlock.tvFilter = Utils.findRequiredViewAsType(view, R.id.a3c, "field 'tvFilter'", TextView.class);
        portraitHeaderBlock.tvPeopleText = Utils.findRequiredViewAsType(view, R.id.b3w, "field 'tvPeopleText'", TextView.class);
        portraitHeaderBlock.ivInfo = Utils.findRequiredViewAsType(view, R.id.ab0, "field 'ivInfo'", ImageView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10205839)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10205839);
            return;
        }
        PortraitHeaderBlock portraitHeaderBlock = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (portraitHeaderBlock != null) {
            this.target = null;
            portraitHeaderBlock.tvPeopleNum = null;
            portraitHeaderBlock.tvFilter = null;
            portraitHeaderBlock.tvPeopleText = null;
            portraitHeaderBlock.ivInfo = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
