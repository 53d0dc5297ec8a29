/*
 * Binds a ConstraintLayout layout holding thirteen required children: two LinearLayouts, five
 * AppCompatImageViews, one ImageView, three TextViews, one AppCompatTextView and a plain View.
 * inflate creates the tree from one layout resource, attaches it to the parent only if asked, and
 * passes the root to bind, which resolves each child by id in a fixed order and either builds the
 * binding or throws NullPointerException naming the first absent id. getRoot returns the root
 * given to bind. Each method first lets PatchProxy take the call when isSupport returns true.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class StatsItemBinding implements ViewBinding {
    /**
     * Static and shared by every instance; each method reads it into a local and passes it to
     * PatchProxy unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    /**
     * Fields are declared in a different order from the constructor parameters; the constructor,
     * not this order, defines how bind's lookups map onto fields.
     */
    @NonNull
    public View dividerView;
    @NonNull
    public TextView firstTextView;
    @NonNull
    public AppCompatImageView secondImageView;
    @NonNull
    public TextView secondTextView;
    @NonNull
    public AppCompatImageView thirdImageView;
    @NonNull
    public AppCompatImageView fourthImageView;
    @NonNull
    public AppCompatImageView fifthImageView;
    @NonNull
    public LinearLayout secondLayout;
    @NonNull
    public TextView thirdTextView;
    @NonNull
    public ImageView sixthImageView;
    @NonNull
    public AppCompatTextView fourthTextView;
    @NonNull
    public LinearLayout firstLayout;
    @NonNull
    public AppCompatImageView firstImageView;

    /**
     * Parameters run root first, then in the exact order bind looks the children up, ending with
     * dividerView; bind passes them positionally, so two views of the same type swapped here would
     * compile and bind the wrong child.
     */
    public StatsItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout firstLayout, @NonNull AppCompatImageView firstImageView, @NonNull TextView firstTextView, @NonNull AppCompatImageView secondImageView, @NonNull TextView secondTextView, @NonNull AppCompatImageView thirdImageView, @NonNull AppCompatImageView fourthImageView, @NonNull AppCompatImageView fifthImageView, @NonNull LinearLayout secondLayout, @NonNull TextView thirdTextView, @NonNull AppCompatTextView fourthTextView, @NonNull ImageView sixthImageView, @NonNull View dividerView) {
        Object[] objArr = {rootView, firstLayout, firstImageView, firstTextView, secondImageView, secondTextView, thirdImageView, fourthImageView, fifthImageView, secondLayout, thirdTextView, fourthTextView, sixthImageView, dividerView};
        ChangeQuickRedirect changeQuickRedirect = StatsItemBinding.changeQuickRedirect;
        // When isSupport returns true, accessDispatch gets all fourteen arguments and the return
        // skips every assignment below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4835411)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4835411);
            return;
        }
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.firstImageView = firstImageView;
        this.firstTextView = firstTextView;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.secondLayout = secondLayout;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.sixthImageView = sixthImageView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static StatsItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = StatsItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 12555260)) {
            return (StatsItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 12555260);
        }
        // missingId always holds the id about to be searched; for example, if the first four
        // lookups succeed and R.id.ajh returns null, the chain exits with missingId equal to
        // R.id.ajh and the throw names it.
        int missingId = R.id.n_;
        // findChildViewById searches only below view and returns null if view is not a ViewGroup,
        // so such a root fails here with this first id in the message.
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.n_);
        if (firstLayout != null) {
            missingId = R.id.ciw;
            AppCompatImageView firstImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ciw);
            if (firstImageView != null) {
                missingId = R.id.ng;
                TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.ng);
                if (firstTextView != null) {
                    missingId = R.id.cmn;
                    AppCompatImageView secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cmn);
                    if (secondImageView != null) {
                        missingId = R.id.ajh;
                        TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.ajh);
                        if (secondTextView != null) {
                            missingId = R.id.cq9;
                            AppCompatImageView thirdImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cq9);
                            if (thirdImageView != null) {
                                missingId = R.id.cq_;
                                AppCompatImageView fourthImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cq_);
                                if (fourthImageView != null) {
                                    missingId = R.id.cqa;
                                    AppCompatImageView fifthImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cqa);
                                    if (fifthImageView != null) {
                                        missingId = R.id.cqb;
                                        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cqb);
                                        if (secondLayout != null) {
                                            missingId = R.id.bbl;
                                            TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, R.id.bbl);
                                            if (thirdTextView != null) {
                                                missingId = R.id.bjs;
                                                AppCompatTextView fourthTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.bjs);
                                                if (fourthTextView != null) {
                                                    missingId = R.id.bpe;
                                                    // This child is cast only to ImageView, so any
                                                    // ImageView subclass with this id binds, whereas the
                                                    // five other image children must be
                                                    // AppCompatImageView or a subclass of it.
                                                    ImageView sixthImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bpe);
                                                    if (sixthImageView != null) {
                                                        missingId = R.id.cc4;
                                                        // No cast is applied to this child, so a view of any
                                                        // type with this id is accepted.
                                                        View dividerView = ViewBindings.findChildViewById(view, R.id.cc4);
                                                        if (dividerView != null) {
                                                            // Reached only after all thirteen lookups return
                                                            // non-null; the root cast assumes view is a
                                                            // ConstraintLayout.
                                                            return new StatsItemBinding((ConstraintLayout) view, firstLayout, firstImageView, firstTextView, secondImageView, secondTextView, thirdImageView, fourthImageView, fifthImageView, secondLayout, thirdTextView, fourthTextView, sixthImageView, dividerView);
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
            }
        }
        // All null lookups converge on this line, and getResourceName turns the tracked id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static StatsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = StatsItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15403162)) {
            return (StatsItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15403162);
        }
        // The parent is given for layout params only; attachment happens in the addView below,
        // which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.adi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws while the root may already be a
        // child of viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
