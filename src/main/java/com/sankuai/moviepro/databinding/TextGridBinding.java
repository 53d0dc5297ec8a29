/*
 * Gives typed access to thirteen APTextView labels inside one ConstraintLayout inflated from
 * R.layout.a0v. inflate creates the tree and calls bind. bind resolves label1 through label13 in
 * numeric order and throws at the first label it cannot find. On success the root is stored twice,
 * as rootView and as contentLayout. The constructor, bind and both inflate methods first hand
 * control to PatchProxy when it accepts the call, using the shared static changeQuickRedirect.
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

public final class TextGridBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fields are declared in the text order of their names (label1, label10, label11, and so
     * on), but they are assigned and looked up in numeric order, label1 through label13.
     */
    @NonNull
    public APTextView label1;
    @NonNull
    public APTextView label10;
    @NonNull
    public APTextView label11;
    @NonNull
    public APTextView label12;
    @NonNull
    public APTextView label13;
    @NonNull
    public APTextView label2;
    @NonNull
    public APTextView label3;
    @NonNull
    public APTextView label4;
    @NonNull
    public APTextView label5;
    @NonNull
    public APTextView label6;
    @NonNull
    public APTextView label7;
    @NonNull
    public APTextView label8;
    @NonNull
    public APTextView label9;
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Not a separate child: bind passes the root view here as well, so for any binding built by
     * bind, contentLayout and rootView are the same object.
     */
    @NonNull
    public ConstraintLayout contentLayout;

    /**
     * The labels come in numeric order; only a direct constructor call can supply a contentLayout
     * different from rootView.
     */
    public TextGridBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView label1, @NonNull APTextView label2, @NonNull APTextView label3, @NonNull APTextView label4, @NonNull APTextView label5, @NonNull APTextView label6, @NonNull APTextView label7, @NonNull APTextView label8, @NonNull APTextView label9, @NonNull APTextView label10, @NonNull APTextView label11, @NonNull APTextView label12, @NonNull APTextView label13, @NonNull ConstraintLayout contentLayout) {
        Object[] objArr = {rootView, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13, contentLayout};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy takes the call, none of the fifteen fields is assigned.
        if (PatchProxy.isSupport(objArr, this, redirect, 10449927)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10449927);
            return;
        }
        this.rootView = rootView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static TextGridBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 5367222)) {
            return (TextGridBinding) PatchProxy.accessDispatch(objArr, null, redirect, 5367222);
        }
        // id is updated before each lookup, from label1 to label13, so the error below reports the
        // first id that could not be found.
        int id = R.id.dk;
        APTextView label1 = (APTextView) ViewBindings.findChildViewById(view, R.id.dk);
        if (label1 != null) {
            id = R.id.dl;
            APTextView label2 = (APTextView) ViewBindings.findChildViewById(view, R.id.dl);
            if (label2 != null) {
                id = R.id.dm;
                APTextView label3 = (APTextView) ViewBindings.findChildViewById(view, R.id.dm);
                if (label3 != null) {
                    id = R.id.dn;
                    APTextView label4 = (APTextView) ViewBindings.findChildViewById(view, R.id.dn);
                    if (label4 != null) {
                        // label5 is looked up by an int literal rather than an R.id field; id
                        // receives the same literal, so the error message can still resolve its
                        // name.
                        id = 2131296423;
                        APTextView label5 = (APTextView) ViewBindings.findChildViewById(view, 2131296423);
                        if (label5 != null) {
                            id = R.id.dp;
                            APTextView label6 = (APTextView) ViewBindings.findChildViewById(view, R.id.dp);
                            if (label6 != null) {
                                id = R.id.dq;
                                APTextView label7 = (APTextView) ViewBindings.findChildViewById(view, R.id.dq);
                                if (label7 != null) {
                                    id = R.id.dr;
                                    APTextView label8 = (APTextView) ViewBindings.findChildViewById(view, R.id.dr);
                                    if (label8 != null) {
                                        id = R.id.ds;
                                        APTextView label9 = (APTextView) ViewBindings.findChildViewById(view, R.id.ds);
                                        if (label9 != null) {
                                            id = R.id.dt;
                                            APTextView label10 = (APTextView) ViewBindings.findChildViewById(view, R.id.dt);
                                            if (label10 != null) {
                                                id = R.id.du;
                                                APTextView label11 = (APTextView) ViewBindings.findChildViewById(view, R.id.du);
                                                if (label11 != null) {
                                                    id = R.id.dv;
                                                    APTextView label12 = (APTextView) ViewBindings.findChildViewById(view, R.id.dv);
                                                    if (label12 != null) {
                                                        id = R.id.dw;
                                                        APTextView label13 = (APTextView) ViewBindings.findChildViewById(view, R.id.dw);
                                                        if (label13 != null) {
                                                            // The root is cast once and reused for both rootView
                                                            // and contentLayout.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            return new TextGridBinding(root, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13, root);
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
        // Thrown for the first missing label only. getResourceName must also be able to resolve id
        // to produce the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, so it fits the Object array passed to
        // PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 632355)) {
            return (TextGridBinding) PatchProxy.accessDispatch(objArr, null, redirect, 632355);
        }
        // attachToRoot is false, so a non-null viewGroup only supplies layout parameters here.
        View inflate = layoutInflater.inflate(R.layout.a0v, viewGroup, false);
        // Calling with attachToParent true and a null viewGroup throws at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attaching, so a missing label throws with the view already added to
        // viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static TextGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Without a redirect this delegates to the three-argument inflate, which repeats the
        // PatchProxy check under its own constant.
        return PatchProxy.isSupport(objArr, null, redirect, 12864090) ? (TextGridBinding) PatchProxy.accessDispatch(objArr, null, redirect, 12864090) : inflate(layoutInflater, null, false);
    }
}
