/*
 * Assigns a SuggestCelebrityBlock's annotated view fields from views found under a source view,
 * and clears them again. The constructor resolves each id once and keeps the target. unbind nulls
 * every field and may succeed only once per binding.
 */
package com.sankuai.moviepro.views.block.library;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class SuggestCelebrityBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SuggestCelebrityBlock target;

    public SuggestCelebrityBlock_ViewBinding(SuggestCelebrityBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 13630531)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 13630531);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent under source or the
        // view is not of the given class. Layout ids and field types must therefore agree.
        target.companyAvatar = Utils.findRequiredViewAsType(source, R.id.qv, "field 'companyAvatar'", RemoteImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.r4, "field 'companyName'", TextView.class);
        target.companyNatrue = Utils.findRequiredViewAsType(source, R.id.r5, "field 'companyNatrue'", TextView.class);
        target.representativeWork = Utils.findRequiredViewAsType(source, R.id.baq, "field 'representativeWork'", TextView.class);
        // lineView is declared as a plain View, so only presence is checked, not type.
        target.lineView = Utils.findRequiredView(source, R.id.aka, "field 'lineView'");
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.bqy, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14319285)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14319285);
            return;
        }
        SuggestCelebrityBlock target = this.target;
        // A second unbind finds target already null and throws. Nulling this.target first makes
        // that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyAvatar = null;
        target.companyName = null;
        target.companyNatrue = null;
        target.representativeWork = null;
        target.lineView = null;
        target.tvSure = null;
    }
}
