/*
 * Binds a root View and five required children, found by ID, into public fields. inflate adds the
 * layout's views directly into the given parent and then binds the parent itself, so rootView is
 * the caller's container rather than a view created by inflation. bind checks the children in a
 * fixed order and throws on the first one missing. The constructor, bind and inflate first defer
 * to a PatchProxy redirect when one is reported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.CircleImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemAvatarRowBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public CircleImageView avatarImage;

    @NonNull
    public APTextView nameText;

    /**
     * Typed as plain View because it is whatever container inflate or a caller passes to bind; no
     * cast is applied to it.
     */
    @NonNull
    public View rootView;

    @NonNull
    public ImageView arrowImage;

    @NonNull
    public APTextView dateText;

    @NonNull
    public APTextView valueText;

    /**
     * Stores the views without checking them. bind supplies them only after confirming that each
     * is non-null.
     */
    public ItemAvatarRowBinding(@NonNull View rootView, @NonNull CircleImageView avatarImage, @NonNull APTextView nameText, @NonNull ImageView arrowImage, @NonNull APTextView dateText, @NonNull APTextView valueText) {
        Object[] objArr = {rootView, avatarImage, nameText, arrowImage, dateText, valueText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 739851)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 739851);
            return;
        }
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.arrowImage = arrowImage;
        this.dateText = dateText;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemAvatarRowBinding bind(@NonNull View rootView) {
        String missingId;
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2484912)) {
            return (ItemAvatarRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2484912);
        }
        // id always holds the ID being looked up. When a lookup returns null, the exception below
        // names the first missing view, and later views are never searched.
        int id = R.id.cd;
        CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.ce;
            APTextView nameText = (APTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.cf;
                ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (arrowImage != null) {
                    id = R.id.cg;
                    APTextView dateText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        id = R.id.ch;
                        APTextView valueText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            // rootView is passed uncast, so any ViewGroup holding these five
                            // children can be bound. A root that is not a ViewGroup yields null at
                            // the first lookup and fails there.
                            return new ItemAvatarRowBinding(rootView, avatarImage, nameText, arrowImage, dateText, valueText);
                        }
                    }
                }
            }
        }
        // id is the ID of the lookup that failed. For example, it is R.id.cg when the avatar, name
        // and arrow were found but the date view was not.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAvatarRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] objArr = {inflater, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6451750)) {
            return (ItemAvatarRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6451750);
        } else if (parent != null) {
            inflater.inflate(R.layout.a0m, parent);
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
