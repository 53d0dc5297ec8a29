/*
 * Binds the views of one layout into typed public fields: a RecyclerView, a FrameLayout, two image
 * views, a LinearLayout, two text views and an ActorEditCommonFilterView. inflate() adds the
 * layout into a caller's parent and passes that parent to bind(). bind() looks up each child by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The constructor and each static method first ask PatchProxy whether a replacement is registered
 * under that method's own numeric key, and if so run it instead of their own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.actoredit.ActorEditCommonFilterView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ActorEditFilterBinding implements ViewBinding {

    /**
     * Static hook handed to PatchProxy at the top of the constructor and each static method; the
     * same field is passed on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public FrameLayout container;

    @NonNull
    public AppCompatImageView firstIcon;

    @NonNull
    public ActorEditCommonFilterView filterView;

    @NonNull
    public LinearLayout filterBar;

    @NonNull
    public APTextView nameText;

    @NonNull
    public View root;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public AppCompatImageView secondIcon;

    @NonNull
    public AppCompatTextView titleText;

    public ActorEditFilterBinding(@NonNull View root, @NonNull RecyclerView recyclerView, @NonNull FrameLayout container, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull LinearLayout filterBar, @NonNull AppCompatTextView titleText, @NonNull APTextView nameText, @NonNull ActorEditCommonFilterView filterView) {
        // Arguments are boxed in parameter order so that PatchProxy can pass them to a replacement
        // constructor.
        Object[] obj = new Object[]{root, recyclerView, container, firstIcon, secondIcon, filterBar, titleText, nameText, filterView};
        // When a replacement is reported, only the dispatched code runs and none of the field
        // assignments below take place.
        if (PatchProxy.isSupport(obj, this, changeQuickRedirect, 16288458)) {
            PatchProxy.accessDispatch(obj, this, changeQuickRedirect, 16288458);
            return;
        }
        // Holds whatever view bind() received; after inflate() that is the caller's parent, so
        // getRoot() returns that parent and not a view created from this layout.
        this.root = root;
        this.recyclerView = recyclerView;
        this.container = container;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.filterBar = filterBar;
        this.titleText = titleText;
        this.nameText = nameText;
        this.filterView = filterView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActorEditFilterBinding bind(@NonNull View rootView) {
        Object[] obj = new Object[]{rootView};
        if (PatchProxy.isSupport(obj, null, changeQuickRedirect, 12419001)) {
            return (ActorEditFilterBinding) PatchProxy.accessDispatch(obj, null, changeQuickRedirect, 12419001);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.e9;
        // Each lookup runs only if the previous one succeeded, so the first absent view ends the
        // chain; this lookup order, not the constructor's parameter order, decides which id ends
        // up in the error.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.e9);
        if (recyclerView != null) {
            id = R.id.ckp;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ckp);
            if (container != null) {
                id = R.id.adv;
                AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.adv);
                if (firstIcon != null) {
                    id = R.id.cm8;
                    AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cm8);
                    if (secondIcon != null) {
                        id = R.id.amn;
                        LinearLayout filterBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.amn);
                        if (filterBar != null) {
                            id = R.id.ctv;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ctv);
                            if (titleText != null) {
                                id = R.id.cu8;
                                APTextView nameText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.cu8);
                                if (nameText != null) {
                                    id = R.id.cbj;
                                    ActorEditCommonFilterView filterView = (ActorEditCommonFilterView) ViewBindings.findChildViewById(rootView, R.id.cbj);
                                    if (filterView != null) {
                                        // Reached only when all eight lookups returned non-null;
                                        // rootView is stored as root without a cast because the
                                        // field is a plain View.
                                        return new ActorEditFilterBinding(rootView, recyclerView, container, firstIcon, secondIcon, filterBar, titleText, nameText, filterView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first four views are found but the lookup of R.id.amn returns null,
        // id still holds R.id.amn and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActorEditFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] obj = new Object[]{inflater, parent};
        if (PatchProxy.isSupport(obj, null, changeQuickRedirect, 3046306)) {
            return (ActorEditFilterBinding) PatchProxy.accessDispatch(obj, null, changeQuickRedirect, 3046306);
        }
        // A null parent fails here with the message "parent" before anything is inflated, because
        // bind() below needs the parent as its root.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to parent, which is why bind() can find
        // them by searching beneath parent.
        inflater.inflate(R.layout.ae_, parent);
        return bind(parent);
    }
}
