/*
 * Holds typed references to the four required child views of layout R.layout.da: a title TextView,
 * a RecyclerView, an ImageView and an ActorDetailCommonFilterView. inflate adds the layout's views
 * into a caller-supplied parent and then passes that parent to bind, so the parent itself becomes
 * the binding's root. bind looks each child up by id in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find. The constructor, bind and inflate each
 * first ask PatchProxy whether a replacement is registered and, if so, hand the call over instead
 * of running their own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailCommonFilterView;

import java.util.Objects;

public final class FilterListBinding implements ViewBinding {
    /**
     * Read by the PatchProxy check in the constructor, bind and inflate; getRoot never consults
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public View root;

    @NonNull
    public ActorDetailCommonFilterView filterView;

    @NonNull
    public ImageView iconView;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public TextView titleView;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must pass
     * them positionally as title, list, icon, filter.
     */
    public FilterListBinding(@NonNull View root,
                             @NonNull TextView titleView,
                             @NonNull RecyclerView recyclerView,
                             @NonNull ImageView iconView,
                             @NonNull ActorDetailCommonFilterView filterView) {
        // If PatchProxy dispatches the call, the early return skips every assignment below.
        if (PatchProxy.isSupport(new Object[]{root, titleView, recyclerView, iconView, filterView}, this, changeQuickRedirect, 15778611)) {
            PatchProxy.accessDispatch(new Object[]{root, titleView, recyclerView, iconView, filterView}, this, changeQuickRedirect, 15778611);
            return;
        }
        this.root = root;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.filterView = filterView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FilterListBinding bind(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 8950832)) {
            return (FilterListBinding) PatchProxy.accessDispatch(new Object[]{rootView}, null, changeQuickRedirect, 8950832);
        }
        // id holds the resource id of the lookup in progress, so when the labeled block is left
        // without returning, it names the view that was missing. With e8 and cbj both absent, the
        // message reports e8, because the search stops at the first gap.
        int id;
        missingId:
        {
            id = R.id.e8;
            TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.e8);
            if (titleView != null) {
                id = R.id.e9;
                RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.e9);
                if (recyclerView != null) {
                    id = R.id.ac9;
                    ImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ac9);
                    if (iconView != null) {
                        id = R.id.cbj;
                        ActorDetailCommonFilterView filterView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cbj);
                        if (filterView != null) {
                            return new FilterListBinding(rootView, titleView, recyclerView, iconView, filterView);
                        }
                    }
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FilterListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{inflater, parent}, null, changeQuickRedirect, 15813443)) {
            return (FilterListBinding) PatchProxy.accessDispatch(new Object[]{inflater, parent}, null, changeQuickRedirect, 15813443);
        }
        // Two-argument inflate attaches the inflated views to parent, which is why bind runs on
        // parent rather than on a returned view.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.da, parent);
        return bind(parent);
    }
}
