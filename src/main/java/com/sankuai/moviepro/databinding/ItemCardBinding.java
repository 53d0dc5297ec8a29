/*
 * Holds typed references to the views of one card layout: a root ConstraintLayout, a divider, a
 * tips image, a subline row with its own icon, title and count, title and subtitle texts, an arrow
 * image, a RecyclerView and a third text. Callers can call inflate, which creates the layout from
 * R.layout.aau and hands it to bind. They can also call bind directly on a view that already
 * exists. bind looks up eleven children by id in a fixed order and returns a binding only when
 * every one is found; otherwise it throws at the first gap. The constructor, bind and inflate each
 * first ask PatchProxy whether to hand the call to accessDispatch, and when it does, they return
 * without running their own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemCardBinding implements ViewBinding {
    
    /**
     * Static and shared by every instance and by the static methods. Each guarded method reads it
     * once into a local and passes it to PatchProxy along with that method's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public View divider;
    @NonNull
    public ImageView tipsButton;
    @NonNull
    public RoundImageView sublineIcon;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public ConstraintLayout sublineLayout;
    @NonNull
    public RecyclerView movieRecycler;
    @NonNull
    public ImageView arrowImage;
    @NonNull
    public APTextView sublineTitle;
    @NonNull
    public APTextView sublineCount;
    @NonNull
    public APTextView thirdText;
    
    public ItemCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull ImageView tipsButton, @NonNull RoundImageView sublineIcon, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull ConstraintLayout sublineLayout, @NonNull RecyclerView movieRecycler, @NonNull ImageView arrowImage, @NonNull APTextView sublineTitle, @NonNull APTextView sublineCount, @NonNull APTextView thirdText) {
        // Packs the arguments so PatchProxy can inspect them and, if it takes the call, receive
        // them; in that case the return below leaves every field unassigned.
        Object[] objArr = {rootLayout, divider, tipsButton, sublineIcon, titleText, subtitleText, sublineLayout, movieRecycler, arrowImage, sublineTitle, sublineCount, thirdText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7135232)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7135232);
            return;
        }
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.tipsButton = tipsButton;
        this.sublineIcon = sublineIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sublineLayout = sublineLayout;
        this.movieRecycler = movieRecycler;
        this.arrowImage = arrowImage;
        this.sublineTitle = sublineTitle;
        this.sublineCount = sublineCount;
        this.thirdText = thirdText;
    }
    
    /**
     * Works only on a view whose root is a ConstraintLayout. Each lookup searches view's
     * descendants by id. A child found with the wrong class fails its cast with ClassCastException
     * instead of reaching the NullPointerException at the end.
     */
    @NonNull
    public static ItemCardBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15875189)) {
            return (ItemCardBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15875189);
        }
        // id always holds the id currently being looked up, so the exception names the first
        // missing view. Reordering the lookups changes which id gets reported.
        int id = R.id.y8;
        View divider = ViewBindings.findChildViewById(view, R.id.y8);
        if (divider != null) {
            id = R.id.agg;
            ImageView tipsButton = (ImageView) ViewBindings.findChildViewById(view, R.id.agg);
            if (tipsButton != null) {
                id = R.id.aj9;
                RoundImageView sublineIcon = (RoundImageView) ViewBindings.findChildViewById(view, R.id.aj9);
                if (sublineIcon != null) {
                    id = R.id.aje;
                    APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.aje);
                    if (titleText != null) {
                        id = R.id.av3;
                        APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.av3);
                        if (subtitleText != null) {
                            id = R.id.b7d;
                            ConstraintLayout sublineLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.b7d);
                            if (sublineLayout != null) {
                                id = R.id.b_l;
                                RecyclerView movieRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_l);
                                if (movieRecycler != null) {
                                    id = R.id.bb3;
                                    ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bb3);
                                    if (arrowImage != null) {
                                        id = R.id.bbg;
                                        APTextView sublineTitle = (APTextView) ViewBindings.findChildViewById(view, R.id.bbg);
                                        if (sublineTitle != null) {
                                            id = R.id.c5y;
                                            APTextView sublineCount = (APTextView) ViewBindings.findChildViewById(view, R.id.c5y);
                                            if (sublineCount != null) {
                                                // thirdText comes from R.id.tv_title, while the
                                                // titleText field came from R.id.aje; the field
                                                // names do not follow the ids.
                                                id = R.id.tv_title;
                                                APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                if (thirdText != null) {
                                                    // Reached only after all eleven lookups succeed. The
                                                    // cast of view to ConstraintLayout happens here, so
                                                    // a root of another type fails with
                                                    // ClassCastException only after every child was
                                                    // found.
                                                    return new ItemCardBinding((ConstraintLayout) view, divider, tipsButton, sublineIcon, titleText, subtitleText, sublineLayout, movieRecycler, arrowImage, sublineTitle, sublineCount, thirdText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Always inflates with attachToParent false and then adds the view itself, so bind receives
     * the new layout rather than viewGroup. viewGroup must be non-null whenever attachToParent is
     * true, because addView is called on it.
     */
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the
        // Object array.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7281198)) {
            return (ItemCardBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7281198);
        }
        View inflate = layoutInflater.inflate(R.layout.aau, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The inflated view passes through the same checks as any other. If a child is missing,
        // bind throws after the view was already added to viewGroup.
        return bind(inflate);
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that bind cast from its input view.
        return this.rootLayout;
    }
}
