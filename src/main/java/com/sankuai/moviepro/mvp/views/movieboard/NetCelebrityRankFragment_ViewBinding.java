/*
 * Binds NetCelebrityRankFragment's three title views from an inflated layout with ButterKnife
 * helpers, on top of the base page binding, and clears them again on unbind. The constructor fills
 * the fields after the base class has bound its own; unbind lets the base run first, then nulls
 * them.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class NetCelebrityRankFragment_ViewBinding<T extends NetCelebrityRankFragment> extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NetCelebrityRankFragment_ViewBinding(T target, View source) {
        super(target, source);
        // When Robust has a patch loaded for this constructor, PatchProxy runs it instead and the
        // lookups below are skipped.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "0c1abc83a962b257f27ced42bce02b07", 4611686018427387904L, new Class[]{NetCelebrityRankFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "0c1abc83a962b257f27ced42bce02b07", new Class[]{NetCelebrityRankFragment.class, View.class}, Void.TYPE);
            return;
        }
        // Each lookup throws if the id is absent from source, and the description string names the
        // field in that error.
        target.layerTitle = Utils.findRequiredView(source, R.id.layer_title, "field 'layerTitle'");
        target.layerTitleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'layerTitleTwo'", TextView.class);
        target.layerTitleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'layerTitleThree'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "456dbe369b1dac4f351e0f4a9843e74d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "456dbe369b1dac4f351e0f4a9843e74d", new Class[0], Void.TYPE);
            return;
        }
        // The superclass is used raw, so the inherited target needs a cast to T; it is read before
        // super.unbind() so the clearing below still has a reference.
        T target = (T) this.target;
        super.unbind();
        target.layerTitle = null;
        target.layerTitleTwo = null;
        target.layerTitleThree = null;
    }
}
