/*
 * Binds layout R.layout.o9, a LinearLayout holding two APTextView children with ids be9 and title.
 * inflate always creates a new root, adds it to parent only when asked, and hands it to bind. bind
 * looks up be9 and then title, and either returns the binding or throws a NullPointerException
 * naming the missing id. PatchProxy checks at the top of the constructor, bind and inflate can
 * substitute another implementation.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TitleTextBinding3 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public LinearLayout root;

    @NonNull
    public APTextView primaryText;

    @NonNull
    public APTextView titleText;

    public TitleTextBinding3(@NonNull LinearLayout root,
                             @NonNull APTextView primaryText,
                             @NonNull APTextView titleText) {
        if (PatchProxy.isSupport(new Object[]{root, primaryText, titleText}, this, changeQuickRedirect, 7530594)) {
            PatchProxy.accessDispatch(new Object[]{root, primaryText, titleText}, this, changeQuickRedirect, 7530594);
            return;
        }
        this.root = root;
        this.primaryText = primaryText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleTextBinding3 bind(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 13684714)) {
            return (TitleTextBinding3) PatchProxy.accessDispatch(new Object[]{rootView}, null, changeQuickRedirect, 13684714);
        }
        // The block has no break: when either lookup returns null, the nested ifs simply end and
        // control leaves the block. id still names the failed lookup, for example title when be9
        // was found.
        int id;
        missingId:
        {
            id = R.id.be9;
            APTextView primaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.be9);
            if (primaryText != null) {
                id = R.id.title;
                APTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
                if (titleText != null) {
                    // rootView is cast to LinearLayout only here, after both children were found.
                    return new TitleTextBinding3((LinearLayout) rootView, primaryText, titleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 2962405)) {
            return (TitleTextBinding3) PatchProxy.accessDispatch(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 2962405);
        }
        // parent only supplies layout params here; attaching happens below, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.o9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
