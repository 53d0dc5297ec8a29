/*
 * Binds a header layout of three labels, an icon, a subtitle, a title and a divider view. inflate
 * inflates the layout directly into a required parent, then passes that parent to bind. bind
 * resolves the seven children by id in a fixed order and builds the binding, so the parent itself
 * becomes the root that getRoot returns. Each method except getRoot first lets PatchProxy redirect
 * the call when a redirect is active.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class DetailHeaderBinding implements ViewBinding {

    /**
     * Static and shared by all instances; it is passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView iconView;
    @NonNull
    public AppCompatTextView subtitleView;
    @NonNull
    public APTextView titleView;
    @NonNull
    public View dividerView;
    @NonNull
    public APTextView firstLabel;
    @NonNull
    public APTextView secondLabel;
    @NonNull
    public APTextView thirdLabel;
    /**
     * Typed as a plain View because bind accepts any view. After inflate it is the caller's
     * parent, not a view created here.
     */
    @NonNull
    public View rootView;

    public DetailHeaderBinding(@NonNull View rootView, @NonNull APTextView firstLabel, @NonNull APTextView secondLabel,
            @NonNull APTextView thirdLabel, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView subtitleView, @NonNull APTextView titleView, @NonNull View dividerView) {
        // Arguments are listed in parameter order. The assignments below run only when no redirect
        // is active.
        Object[] objArr = {
            rootView, firstLabel, secondLabel, thirdLabel, iconView, subtitleView, titleView,
            dividerView
        };
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5821996)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5821996);
            return;
        }
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12015531)) {
            return (DetailHeaderBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 12015531);
        }
        // The seven lookups run in this order: three labels, icon, subtitle, title, divider. Each
        // later lookup happens only if every earlier one succeeded. id is reassigned before each
        // one, so the thrown message names the first id not found. For example, if the labels and
        // icon are found but the subtitle is not, the message names the subtitle's id.
        int id = R.id.dy;
        APTextView firstLabel = (APTextView) ViewBindings.findChildViewById(view, id);
        if (firstLabel != null) {
            id = R.id.dz;
            APTextView secondLabel = (APTextView) ViewBindings.findChildViewById(view, id);
            if (secondLabel != null) {
                id = R.id.e0;
                APTextView thirdLabel = (APTextView) ViewBindings.findChildViewById(view, id);
                if (thirdLabel != null) {
                    id = R.id.cm7;
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (iconView != null) {
                        id = R.id.cto;
                        AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleView != null) {
                            id = R.id.tv_title;
                            APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                id = R.id.c_y;
                                // Found without a cast, so any view type with this id is accepted
                                // as the divider.
                                View dividerView = ViewBindings.findChildViewById(view, id);
                                if (dividerView != null) {
                                    // The root is stored as given, with no cast, unlike bindings
                                    // whose root must be a specific layout type.
                                    return new DetailHeaderBinding(view, firstLabel, secondLabel,
                                            thirdLabel, iconView, subtitleView,
                                            titleView, dividerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10319223)) {
            return (DetailHeaderBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 10319223);
        }
        // Fails fast with a NullPointerException whose message is "parent" before anything is
        // inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate with a non-null parent attaches the inflated content to
        // viewGroup. If the parent already holds children with these ids, bind may pick up those
        // instead of the new ones.
        layoutInflater.inflate(R.layout.agb, viewGroup);
        // bind runs on the parent, so the binding's root is viewGroup rather than a view created
        // by this call.
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
