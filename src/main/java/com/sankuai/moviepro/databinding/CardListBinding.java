/*
 * Builds a typed holder for a card view that has already been inflated. bind() looks up, by
 * resource id under the given root, a title text, an included header, a recycler, three texts and
 * a bottom layout, and the constructor stores them in public fields. The constructor and bind()
 * each first ask PatchProxy whether the static changeQuickRedirect supports the call, and if so
 * they return the dispatched result instead of running their own body. bind() stops at the first
 * missing view and throws a NullPointerException naming that view's resource.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class CardListBinding implements ViewBinding {
    /**
     * Static redirect checked by the constructor and bind(); while it reports no support for a
     * call, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout bottomLayout;
    @NonNull
    public TitledItemBinding listHeaderBinding;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;
    @NonNull
    public APTextView thirdText;

    /**
     * Argument order follows the single call in bind(), not the field declarations; the root
     * arrives first and is what getRoot() later returns.
     */
    public CardListBinding(@NonNull ConstraintLayout rootLayout, @NonNull APTextView titleText, @NonNull TitledItemBinding listHeaderBinding, @NonNull RecyclerView recyclerView, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText, @NonNull ConstraintLayout bottomLayout) {
        Object[] objArr = {rootLayout, titleText, listHeaderBinding, recyclerView, firstText, secondText, thirdText, bottomLayout};
        ChangeQuickRedirect changeQuickRedirect = CardListBinding.changeQuickRedirect;
        // When the redirect supports this constructor, the call is dispatched and the field
        // assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4269951)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4269951);
            return;
        }
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.listHeaderBinding = listHeaderBinding;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.bottomLayout = bottomLayout;
    }

    /**
     * The given view must itself be a ConstraintLayout, because it is cast to one and kept as the
     * root once all seven children are found.
     */
    @NonNull
    public static CardListBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CardListBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 9741358)) {
            return (CardListBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 9741358);
        }
        // Each failing branch writes its own id into the id variable of the enclosing level, and
        // that value is carried outward to id. For example, a missing second text sets firstTextId
        // to secondTextId, which then flows into recyclerViewId, listHeaderId and finally id.
        int id = R.id.content_title;
        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.content_title);
        if (titleText != null) {
            int listHeaderId = R.id.t0;
            View listHeaderView = ViewBindings.findChildViewById(view, R.id.t0);
            if (listHeaderView != null) {
                // The header include gets its own binding as soon as its view is found, before the
                // recycler and the texts are looked up.
                TitledItemBinding listHeaderBinding = TitledItemBinding.bind(listHeaderView);
                int recyclerViewId = R.id.b_j;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_j);
                if (recyclerView != null) {
                    int firstTextId = R.id.bp4;
                    APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.bp4);
                    if (firstText != null) {
                        int secondTextId = R.id.bp5;
                        APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.bp5);
                        if (secondText != null) {
                            int thirdTextId = R.id.bp9;
                            APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.bp9);
                            if (thirdText != null) {
                                int bottomLayoutId = R.id.bpz;
                                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                if (bottomLayout != null) {
                                    return new CardListBinding((ConstraintLayout) view, titleText, listHeaderBinding, recyclerView, firstText, secondText, thirdText, bottomLayout);
                                }
                                firstTextId = bottomLayoutId;
                            } else {
                                firstTextId = thirdTextId;
                            }
                        } else {
                            firstTextId = secondTextId;
                        }
                    }
                    // The null-firstText case has no else branch, so firstTextId keeps R.id.bp4;
                    // that value then passes to recyclerViewId, then listHeaderId, and finally id.
                    recyclerViewId = firstTextId;
                }
                listHeaderId = recyclerViewId;
            }
            id = listHeaderId;
        }
        // Reached only after a failed lookup; id then holds the id of the first view not found,
        // and getResourceName turns it into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
