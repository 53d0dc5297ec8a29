/*
 * Holds typed references to six child views plus the view they were found in. inflate requires a
 * non-null parent, inflates R.layout.ag_ straight into it and then binds that parent, so getRoot
 * returns the parent rather than a view created by the inflation. bind walks the six IDs in a
 * fixed order and throws a NullPointerException naming the first one absent. Every entry point
 * first offers the call to PatchProxy through the shared static changeQuickRedirect and returns
 * the dispatched result when that check passes.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.blur.RealtimeBlurView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class BlurHeaderBinding implements ViewBinding {
    @NonNull
    public LinearLayout container;
    @NonNull
    public AppCompatImageView imageOne;
    @NonNull
    public AppCompatImageView imageTwo;
    @NonNull
    public RealtimeBlurView blurView;
    /**
     * Typed as plain View because bind stores its argument without a cast; when built through
     * inflate it is the parent ViewGroup.
     */
    @NonNull
    public View root;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView titleText;
    /**
     * Passed to every PatchProxy check in the constructor and both static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlurHeaderBinding(@NonNull View root, @NonNull RealtimeBlurView blurView, @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo, @NonNull LinearLayout container, @NonNull APTextView titleText, @NonNull APTextView subtitleText) {
        Object[] objArr = {root, blurView, imageOne, imageTwo, container, titleText, subtitleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If this check passes, the constructor returns before assigning any field.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7501070)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7501070);
            return;
        }
        this.root = root;
        this.blurView = blurView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static BlurHeaderBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12357004)) {
            return (BlurHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12357004);
        }
        // id always holds the ID currently being looked up, so the exception below names the first
        // missing view in this order.
        int id = R.id.ix;
        // findChildViewById looks only inside view's children, so a view that is not a ViewGroup
        // yields null here and the error names R.id.ix.
        RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(view, R.id.ix);
        if (blurView != null) {
            id = R.id.adb;
            AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.adb);
            if (imageOne != null) {
                id = R.id.cm_;
                AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cm_);
                if (imageTwo != null) {
                    id = R.id.cmx;
                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cmx);
                    if (container != null) {
                        id = R.id.cu0;
                        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.cu0);
                        if (titleText != null) {
                            id = R.id.tv_title;
                            APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (subtitleText != null) {
                                // view is passed without a cast, so any ViewGroup holding all six
                                // IDs is accepted.
                                return new BlurHeaderBinding(view, blurView, imageOne, imageTwo, container, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BlurHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15981510)) {
            return (BlurHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15981510);
        }
        // Throws a NullPointerException with the message "parent" before anything is inflated,
        // since the two-argument inflate below needs a parent to attach to.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root, LayoutInflater.inflate(int, ViewGroup) attaches the inflated
        // content to viewGroup; its return value is ignored because bind is given viewGroup.
        layoutInflater.inflate(R.layout.ag_, viewGroup);
        // Binding viewGroup means the lookups search all of the parent's children, including any
        // it held before this call.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
