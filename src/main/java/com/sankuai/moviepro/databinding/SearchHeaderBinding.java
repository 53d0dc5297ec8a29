package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.mvp.views.ProgressRemoteView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Holds typed references to the children of layout R.layout.aeh, whose root must be a
 * LinearLayout. itemTextIcon is a nested binding for an included layout rather than a plain view.
 */
public final class SearchHeaderBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ItemTextIconBinding itemTextIcon;
    @NonNull
    public TextView firstTextView;
    @NonNull
    public RelativeLayout relativeLayout;
    @NonNull
    public ImageView firstImageView;
    @NonNull
    public CardView cardView;
    @NonNull
    public HorizontalScrollComponent horizontalScrollComponent;
    @NonNull
    public APTextView apTextView;
    @NonNull
    public TextView secondTextView;
    @NonNull
    public ImageView secondImageView;
    @NonNull
    public LinearLayout firstLinearLayout;
    @NonNull
    public LinearLayout secondLinearLayout;
    @NonNull
    public TextView thirdTextView;
    @NonNull
    public ProgressRemoteView progressRemoteView;
    @NonNull
    public EditText editText;

    /**
     * The field assignments run only when no Robust patch handles this constructor. When one does,
     * the body returns early and sets none of the fields itself.
     */
    public SearchHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull ItemTextIconBinding itemTextIconBinding, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull HorizontalScrollComponent horizontalScrollComponent, @NonNull APTextView aPTextView, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView3, @NonNull ProgressRemoteView progressRemoteView, @NonNull EditText editText) {
        Object[] objArr = {linearLayout, itemTextIconBinding, textView, relativeLayout, imageView, cardView, horizontalScrollComponent, aPTextView, textView2, imageView2, linearLayout2, linearLayout3, textView3, progressRemoteView, editText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // isSupport and accessDispatch get the same argument array and method number; a claiming
        // patch skips the body below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16153789)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16153789);
            return;
        }
        this.rootView = linearLayout;
        this.itemTextIcon = itemTextIconBinding;
        this.firstTextView = textView;
        this.relativeLayout = relativeLayout;
        this.firstImageView = imageView;
        this.cardView = cardView;
        this.horizontalScrollComponent = horizontalScrollComponent;
        this.apTextView = aPTextView;
        this.secondTextView = textView2;
        this.secondImageView = imageView2;
        this.firstLinearLayout = linearLayout2;
        this.secondLinearLayout = linearLayout3;
        this.thirdTextView = textView3;
        this.progressRemoteView = progressRemoteView;
        this.editText = editText;
    }

    @NonNull
    public static SearchHeaderBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13268047)) {
            return (SearchHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13268047);
        }
        // id of the child being looked up, reported when it is missing
        int id = R.id.cgv;
        // The included child is fetched as a plain View and handed straight to
        // ItemTextIconBinding.bind. Any exception from that call propagates before the later
        // lookups are made.
        View itemView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cgv);
        if (itemView != null) {
            ItemTextIconBinding itemTextIconBinding = ItemTextIconBinding.bind(itemView);
            // id moves on only after the nested bind has returned, so a missing cgv is reported
            // here but a failure inside the nested bind is not.
            id = R.id.cgw;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cgw);
            if (textView != null) {
                id = R.id.chg;
                RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chg);
                if (relativeLayout != null) {
                    id = R.id.cir;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cir);
                    if (imageView != null) {
                        id = R.id.ciu;
                        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ciu);
                        if (cardView != null) {
                            id = R.id.civ;
                            HorizontalScrollComponent horizontalScrollComponent = (HorizontalScrollComponent) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.civ);
                            if (horizontalScrollComponent != null) {
                                id = R.id.cj4;
                                APTextView aPTextView = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cj4);
                                if (aPTextView != null) {
                                    id = R.id.co_;
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.co_);
                                    if (textView2 != null) {
                                        id = R.id.b57;
                                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.b57);
                                        if (imageView2 != null) {
                                            id = R.id.cpa;
                                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cpa);
                                            if (linearLayout != null) {
                                                id = R.id.brj;
                                                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.brj);
                                                if (linearLayout2 != null) {
                                                    id = R.id.c60;
                                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c60);
                                                    if (textView3 != null) {
                                                        id = R.id.car;
                                                        ProgressRemoteView progressRemoteView = (ProgressRemoteView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.car);
                                                        if (progressRemoteView != null) {
                                                            id = R.id.caw;
                                                            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.caw);
                                                            if (editText != null) {
                                                                // The root must be a LinearLayout or the cast throws
                                                                // ClassCastException. The argument order matters:
                                                                // local linearLayout becomes firstLinearLayout and
                                                                // linearLayout2 becomes secondLinearLayout.
                                                                return new SearchHeaderBinding((LinearLayout) view, itemTextIconBinding, textView, relativeLayout, imageView, cardView, horizontalScrollComponent, aPTextView, textView2, imageView2, linearLayout, linearLayout2, textView3, progressRemoteView, editText);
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
        }
        // Reached only after a lookup returned null; id still holds that lookup's id, for example
        // cir if cgv, cgw and chg were found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the patch argument
        // array.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2593087)) {
            return (SearchHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2593087);
        }
        View inflate = layoutInflater.inflate(R.layout.aeh, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 17268) ? (SearchHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 17268) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind.
        return this.rootView;
    }
}
