/*
 * Binds a title layout whose children are inflated straight into a caller-supplied parent instead
 * of under a root of their own. inflate adds R.layout.ahx to the parent and then calls bind on the
 * parent itself. As a result, rootView is that parent, and the seven child fields are found among
 * its descendants. bind checks each required id in order and throws, naming the first one absent.
 * The constructor, bind and inflate defer to PatchProxy when a replacement is registered for them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.IcsLinearLayout;

import java.util.Objects;

public final class CommonTitleBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as a plain View because bind stores the view it receives without a cast. After inflate
     * this is the parent ViewGroup, not a view from the layout.
     */
    @NonNull
    public View rootView;

    @NonNull
    public FrameLayout frameContainer;
    @NonNull
    public AppCompatImageView iconStart;
    @NonNull
    public AppCompatImageView iconEnd;
    @NonNull
    public IcsLinearLayout contentLayout;
    @NonNull
    public LinearLayout bottomLayout;
    @NonNull
    public AppCompatTextView countText;
    @NonNull
    public AppCompatTextView titleText;

    /**
     * Assigns the arguments to the fields in parameter order. A dispatched patch skips every
     * assignment.
     */
    public CommonTitleBinding(
            @NonNull View rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatImageView iconEnd,
            @NonNull IcsLinearLayout contentLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView titleText) {
        Object[] objArr = {rootView, frameContainer, iconStart, iconEnd, contentLayout, bottomLayout, countText, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4169094)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4169094);
            return;
        }
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
        this.titleText = titleText;
    }

    /**
     * view is never cast, so a root of any type is accepted. Only the seven children must exist,
     * each with the type it is cast to here.
     */
    @NonNull
    public static CommonTitleBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13452753)) {
            return (CommonTitleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13452753);
        }
        // Lookups search inside the given view. With inflate that view is the parent, so a
        // matching id among the parent's other children can be picked up as well. id tracks the
        // current id for the error message.
        int id = R.id.ckp;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ckp);
        if (frameContainer != null) {
            id = R.id.ac8;
            AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ac8);
            if (iconStart != null) {
                id = R.id.adv;
                AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.adv);
                if (iconEnd != null) {
                    id = R.id.aj4;
                    IcsLinearLayout contentLayout = (IcsLinearLayout) ViewBindings.findChildViewById(view, R.id.aj4);
                    if (contentLayout != null) {
                        id = R.id.amn;
                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.amn);
                        if (bottomLayout != null) {
                            id = R.id.ctv;
                            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ctv);
                            if (countText != null) {
                                id = R.id.tv_title;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (titleText != null) {
                                    return new CommonTitleBinding(view, frameContainer, iconStart, iconEnd, contentLayout, bottomLayout, countText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Takes no attach flag, because the two-argument LayoutInflater.inflate attaches the layout's
     * views to viewGroup. Calling this twice on one parent adds the views twice, and the second
     * bind may match views from the first copy.
     */
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5673205)) {
            return (CommonTitleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5673205);
        }
        // Checked before inflating. A null parent throws NullPointerException with message
        // "parent", and nothing is inflated.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.ahx, viewGroup);
        // bind receives the parent, not the value inflate returned, so getRoot afterwards returns
        // viewGroup.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
