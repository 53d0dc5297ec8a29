/*
 * Binds a merged layout with one AppCompatImageView and four APTextView children to typed public
 * fields. inflate merges R.layout.a0n straight into the given parent and then calls bind on that
 * parent, so the parent becomes root. bind can also be called on its own with any view that
 * already holds the five children. Each method gives PatchProxy the first chance to handle the
 * call under its own number and returns early if it does.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class StatsItemBinding2 implements ViewBinding {
    /**
     * Static hook read into a local at the start of every method and passed to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView icon;
    /**
     * Typed as a plain View because, for the merged layout, it is whatever parent the children
     * were added to.
     */
    @NonNull
    public View root;
    @NonNull
    public APTextView text1;
    @NonNull
    public APTextView text2;
    @NonNull
    public APTextView text3;
    @NonNull
    public APTextView text4;

    public StatsItemBinding2(@NonNull View root, @NonNull AppCompatImageView icon, @NonNull APTextView text1, @NonNull APTextView text2, @NonNull APTextView text3, @NonNull APTextView text4) {
        Object[] objArr = {root, icon, text1, text2, text3, text4};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If the call is dispatched, none of the six fields are assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14457636)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14457636);
            return;
        }
        this.root = root;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @NonNull
    public static StatsItemBinding2 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 120585)) {
            return (StatsItemBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 120585);
        }
        // id tracks the ID under lookup so the exception names the first missing view of the five.
        int id = R.id.cm;
        // Example: if R.id.cn and R.id.cp are both absent, the chain stops at R.id.cn while id
        // still holds it. The message names the resource for R.id.cn, and R.id.cp is never
        // searched.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cm);
        if (icon != null) {
            id = R.id.cn;
            APTextView text1 = (APTextView) ViewBindings.findChildViewById(view, R.id.cn);
            if (text1 != null) {
                id = R.id.co;
                APTextView text2 = (APTextView) ViewBindings.findChildViewById(view, R.id.co);
                if (text2 != null) {
                    id = R.id.cp;
                    APTextView text3 = (APTextView) ViewBindings.findChildViewById(view, R.id.cp);
                    if (text3 != null) {
                        id = R.id.cq;
                        APTextView text4 = (APTextView) ViewBindings.findChildViewById(view, R.id.cq);
                        if (text4 != null) {
                            // Unlike the detached layouts, view is passed as root without a cast,
                            // so any view type is accepted as the container.
                            return new StatsItemBinding2(view, icon, text1, text2, text3, text4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Inflates a <merge> layout into the parent, which then serves as the root.
    @NonNull
    public static StatsItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2164361)) {
            return (StatsItemBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2164361);
        }
        // The explicit check fails fast with the message "parent", because a merged layout needs a
        // parent to receive its children.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate with a non-null parent adds the children directly to viewGroup.
        // If the parent already contains views with these IDs, bind may find those earlier views
        // first.
        layoutInflater.inflate(R.layout.a0n, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
