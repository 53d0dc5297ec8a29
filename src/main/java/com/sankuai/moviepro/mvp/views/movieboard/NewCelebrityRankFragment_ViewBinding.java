/*
 * Connects the fragment's pinned title layer views to the inflated layout after the base binding
 * has run, and clears them again on unbind. Both methods begin with the same patch-dispatch check
 * the fragment uses.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class NewCelebrityRankFragment_ViewBinding<T extends NewCelebrityRankFragment> extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewCelebrityRankFragment_ViewBinding(T target, View view) {
        super(target, view);
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{NewCelebrityRankFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "", new Class[]{NewCelebrityRankFragment.class, View.class}, Void.TYPE);
            return;
        }
        // Each required-view lookup throws, naming the field, if its id is missing from the layout
        // or the view has the wrong type.
        target.layerTitle = Utils.findRequiredView(view, R.id.layer_title, "field 'layerTitle'");
        target.layerTitleTwo = Utils.findRequiredViewAsType(view, R.id.title_two, "field 'layerTitleTwo'", TextView.class);
        target.layerTitleThree = Utils.findRequiredViewAsType(view, R.id.title_three, "field 'layerTitleThree'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        NewCelebrityRankFragment newCelebrityRankFragment = (NewCelebrityRankFragment) this.target;
        super.unbind();
        // The fields are nulled after the base unbind so the fragment keeps no references to these
        // views once unbound.
        newCelebrityRankFragment.layerTitle = null;
        newCelebrityRankFragment.layerTitleTwo = null;
        newCelebrityRankFragment.layerTitleThree = null;
    }
}
