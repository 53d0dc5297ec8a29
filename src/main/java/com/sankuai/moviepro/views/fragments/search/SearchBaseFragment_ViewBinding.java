/*
 * Base binding for the search fragments. It finds the search box, the search layout, the history
 * container with its delete icon and tag flow, the cancel button and the scroll container, and
 * stores them in a SearchBaseFragment. Subclass bindings call this constructor before adding their
 * own views and call this unbind after clearing theirs. No listeners are attached at this level,
 * so unbinding only nulls the seven fields. A repeated unbind throws.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.customviews.flowlayout.ShrinkFlowLayout;

public class SearchBaseFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held separately from subclass fields; its null state marks this level as already unbound.
     */
    public SearchBaseFragment baseFragment;

    public SearchBaseFragment_ViewBinding(SearchBaseFragment searchBaseFragment, View view) {
        Object[] args = {searchBaseFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A redirected call returns before any lookup, so all seven fields stay unset while a
        // subclass constructor continues with its own bindings.
        if (PatchProxy.isSupport(args, this, redirect, 4320119)) {
            PatchProxy.accessDispatch(args, this, redirect, 4320119);
            return;
        }
        this.baseFragment = searchBaseFragment;
        // findRequiredViewAsType throws IllegalStateException if an id is missing or the view has
        // another type, so the layout must provide all seven views.
        searchBaseFragment.etSearch = Utils.findRequiredViewAsType(view, R.id.a29, "field 'etSearch'", ClearButtonEditText.class);
        // BigSearchFragment's binding looks up this same id, and R.id.a29 above, again for its own
        // fields, so those fields share these view objects.
        searchBaseFragment.searchLayout = Utils.findRequiredViewAsType(view, R.id.bfb, "field 'searchLayout'", LinearLayout.class);
        searchBaseFragment.searchHistoryContainer = Utils.findRequiredViewAsType(view, R.id.bf9, "field 'searchHistoryContainer'", RelativeLayout.class);
        searchBaseFragment.deleteView = Utils.findRequiredViewAsType(view, R.id.wh, "field 'deleteView'", ImageView.class);
        searchBaseFragment.historyTagContainer = Utils.findRequiredViewAsType(view, R.id.bll, "field 'historyTagContainer'", ShrinkFlowLayout.class);
        searchBaseFragment.cancelButton = Utils.findRequiredViewAsType(view, R.id.bf3, "field 'cancelButton'", Button.class);
        searchBaseFragment.searchScrollLayout = Utils.findRequiredViewAsType(view, R.id.bff, "field 'searchScrollLayout'", ScrollView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12598564)) {
            PatchProxy.accessDispatch(args, this, redirect, 12598564);
            return;
        }
        SearchBaseFragment searchBaseFragment = this.baseFragment;
        if (searchBaseFragment != null) {
            // Nulled before the fields so the guard above rejects any later call.
            this.baseFragment = null;
            searchBaseFragment.etSearch = null;
            searchBaseFragment.searchLayout = null;
            searchBaseFragment.searchHistoryContainer = null;
            searchBaseFragment.deleteView = null;
            searchBaseFragment.historyTagContainer = null;
            searchBaseFragment.cancelButton = null;
            searchBaseFragment.searchScrollLayout = null;
            // The fragment still holds these views' listeners and adapters, if any were set
            // elsewhere; only the field references are dropped here.
            return;
        }
        // Thrown on any unbind after the first, including one reached through a subclass's
        // super.unbind().
        throw new IllegalStateException("Bindings already cleared.");
    }
}
