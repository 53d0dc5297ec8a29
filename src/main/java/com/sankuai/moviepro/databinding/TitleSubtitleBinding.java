/*
 * Binds the two required text views of a layout whose root is a ConstraintLayout. The one-argument
 * inflate delegates to the three-argument inflate, which inflates the layout and passes the root
 * to bind. bind looks up both ids in order and returns a binding only when both resolve; otherwise
 * it throws with the first missing id. Each method first checks PatchProxy and returns the
 * redirected result when one is supported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TitleSubtitleBinding implements ViewBinding {
    /**
     * Static hook passed to PatchProxy.isSupport at the start of each method. A true result runs
     * accessDispatch in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView titleView;
    @NonNull
    public APTextView subtitleView;

    /**
     * bind calls this constructor only after both text views have been found.
     */
    public TitleSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView titleView, @NonNull APTextView subtitleView) {
        Object[] objArr = {rootView, titleView, subtitleView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a supported redirect the constructor returns early, leaving the fields below
        // unassigned on this instance.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7801829)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7801829);
            return;
        }
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates with a null parent and attachToParent false, so the root gets no layout params
        // from a parent and stays detached until the caller adds it.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14781562) ? (TitleSubtitleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14781562) : inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 so it can be passed in the Object array.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7277536)) {
            return (TitleSubtitleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7277536);
        }
        // Inflates against parent without attaching, so the root can take layout params from the
        // parent. Attaching is decided below.
        View root = inflater.inflate(R.layout.r0, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11015918)) {
            return (TitleSubtitleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11015918);
        }
        // id is set before each lookup, so when one returns null the exception names that id. With
        // two lookups, titleView's id is reported if both are absent.
        int id = R.id.bjs;
        // The view at R.id.bjs must be an APTextView, or this cast throws ClassCastException
        // before the missing-view message is built.
        APTextView titleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bjs);
        if (titleView != null) {
            id = R.id.title;
            // subtitleView is found under the R.id.title id resource, so the layout must use that
            // id for this view.
            APTextView subtitleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (subtitleView != null) {
                // rootView is cast to ConstraintLayout only after both lookups succeed, so a root
                // of another type fails at this line.
                return new TitleSubtitleBinding((ConstraintLayout) rootView, titleView, subtitleView);
            }
        }
        // The full resource name of id makes the message name the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if R.id.bjs is found but R.id.title is not, id equals R.id.title, and the
        // message reports that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
