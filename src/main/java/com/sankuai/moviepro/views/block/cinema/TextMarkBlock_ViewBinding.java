/*
 * Binds the title, info icon and line views of a TextMarkBlock from a source view and releases
 * them on unbind; unbind may be called only once.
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

public class TextMarkBlock_ViewBinding implements Unbinder {
public static ChangeQuickRedirect changeQuickRedirect;
    public TextMarkBlock target;

    public TextMarkBlock_ViewBinding(TextMarkBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 10725445)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 10725445);
            return;
        }
        // The target is stored so unbind can later clear the same block's fields.
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.bqd, "field 'tvTitle'", TextView.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ab0, "field 'ivInfo'", ImageView.class);
        // vLine is fetched as a plain View, so unlike the two typed lookups above only its
        // presence is checked.
        target.vLine = Utils.findRequiredView(source, R.id.a6z, "field 'vLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6897364)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6897364);
            return;
        }
        TextMarkBlock target = this.target;
        // A second unbind reaches here with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.ivInfo = null;
        target.vLine = null;
    }
}
