/*
 * Inflates and binds a list item that has a selection mark and two texts. inflate() builds layout
 * R.layout.aah, adds it to the parent only when asked, and passes the root to bind(). bind() finds
 * the three children by id and hands them to the constructor. A missing child ends the lookups and
 * raises a NullPointerException naming its resource. The constructor, inflate() and bind() each
 * defer to PatchProxy first and return its dispatched result when the static changeQuickRedirect
 * supports the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemTitleBinding2 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView selectedMark;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public APTextView addressText;
    @NonNull
    public APTextView nameText;

    /**
     * Stores each argument under the field of the same name; bind() supplies the root first, then
     * the mark, name text and address text.
     */
    public ItemTitleBinding2(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView selectedMark, @NonNull APTextView nameText, @NonNull APTextView addressText) {
        Object[] objArr = {rootLayout, selectedMark, nameText, addressText};
        ChangeQuickRedirect changeQuickRedirect = ItemTitleBinding2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2271596)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2271596);
            return;
        }
        this.rootLayout = rootLayout;
        this.selectedMark = selectedMark;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    /**
     * This is the only inflate() overload, so callers always pass a parent, which may be null, and
     * choose whether to attach.
     */
    @NonNull
    public static ItemTitleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ItemTitleBinding2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 12136162)) {
            return (ItemTitleBinding2) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 12136162);
        }
        // attachToRoot false makes the call return the item's own root, not the parent. With a
        // null parent, attachToParent must be false, or addView below throws.
        View root = inflater.inflate(R.layout.aah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding2 bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect = ItemTitleBinding2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 11137115)) {
            return (ItemTitleBinding2) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 11137115);
        }
        // A missing selection mark leaves id at R.id.afz; a missing name text sets it to R.id.c5y;
        // a missing address text sets it to R.id.tv_title.
        int id = R.id.afz;
        AppCompatImageView selectedMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.afz);
        if (selectedMark != null) {
            int titleTextId = R.id.c5y;
            APTextView nameText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c5y);
            if (nameText != null) {
                int subtitleTextId = R.id.tv_title;
                // The subtitle field is filled from the tv_title view, while nameText comes from
                // the id looked up above.
                APTextView addressText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (addressText != null) {
                    // rootView must be a ConstraintLayout; the cast runs only after all three
                    // lookups succeed.
                    return new ItemTitleBinding2((ConstraintLayout) rootView, selectedMark, nameText, addressText);
                }
                id = subtitleTextId;
            } else {
                id = titleTextId;
            }
        }
        // The message names the full resource of the id chosen above rather than its numeric
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
