/*
 * Holds typed references to twenty-four child views of one block plus its root, so callers can
 * reach them without looking them up again. bind finds each child under the given root by resource
 * id in a fixed order. It builds the binding only when every child is found; otherwise it throws a
 * NullPointerException naming the first id that was not found. inflate adds the layout's views
 * straight into a non-null parent and then binds that parent, so the parent becomes the root. The
 * constructor, bind and inflate each first offer the call to PatchProxy through the shared static
 * changeQuickRedirect, and return early when PatchProxy takes it.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.blur.RealtimeBlurView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

/**
 * getRoot returns a plain View rather than a specific layout class, because after inflate the root
 * is the caller's parent rather than a view built from the layout.
 */
public final class ActorInfoBlockBinding implements ViewBinding {
    /**
     * Static and shared by the constructor, bind and inflate. Each copies it into a local before
     * the PatchProxy check, so the check and the dispatch use the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RealtimeBlurView blurView;
    @NonNull
    public RoundImageView avatarImage;
    @NonNull
    public AppCompatImageView imageA;
    @NonNull
    public AppCompatImageView imageB;
    @NonNull
    public AppCompatImageView imageC;
    @NonNull
    public AppCompatImageView imageD;
    @NonNull
    public AppCompatImageView imageE;
    @NonNull
    public AppCompatImageView imageF;
    @NonNull
    public LinearLayout layoutA;
    @NonNull
    public LinearLayout layoutB;
    @NonNull
    public LinearLayout layoutC;
    @NonNull
    public LinearLayout layoutD;
    @NonNull
    public LinearLayout layoutE;
    @NonNull
    public APTextView textA;
    @NonNull
    public APTextView textB;
    @NonNull
    public APTextView textC;
    @NonNull
    public APTextView textD;
    @NonNull
    public APTextView textE;
    @NonNull
    public APTextView titleText;
    /**
     * Typed as plain View with no cast in bind, so any view class under its id is accepted; only a
     * missing view stops binding.
     */
    @NonNull
    public View viewA;
    @NonNull
    public View viewB;
    @NonNull
    public ConstraintLayout constraintA;
    @NonNull
    public ConstraintLayout constraintB;
    @NonNull
    public ConstraintLayout constraintC;
    /**
     * The View passed to bind. After inflate this is the caller's parent ViewGroup, not a view
     * created from the layout.
     */
    @NonNull
    public View rootView;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. Several
     * parameters share a type, so swapping two APTextView or LinearLayout arguments still compiles
     * but wires the wrong views. For example, passing textB in textA's slot makes the textA field
     * point at the view found under R.id.dc.
     */
    public ActorInfoBlockBinding(@NonNull View rootView, @NonNull APTextView titleText, @NonNull LinearLayout layoutA,
                                  @NonNull AppCompatImageView imageA, @NonNull APTextView textA, @NonNull LinearLayout layoutB,
                                  @NonNull AppCompatImageView imageB, @NonNull APTextView textB,
                                  @NonNull AppCompatImageView imageC, @NonNull AppCompatImageView imageD,
                                  @NonNull LinearLayout layoutC, @NonNull APTextView textC, @NonNull LinearLayout layoutD,
                                  @NonNull AppCompatImageView imageE, @NonNull APTextView textD,
                                  @NonNull ConstraintLayout constraintA, @NonNull LinearLayout layoutE,
                                  @NonNull AppCompatImageView imageF, @NonNull RealtimeBlurView blurView,
                                  @NonNull ConstraintLayout constraintB, @NonNull ConstraintLayout constraintC,
                                  @NonNull View viewA, @NonNull RoundImageView avatarImage,
                                  @NonNull APTextView textE, @NonNull View viewB) {
        // Packs all twenty-five arguments in parameter order, so PatchProxy sees the whole call.
        Object[] objArr = {rootView, titleText, layoutA, imageA, textA, layoutB, imageB, textB, imageC, imageD,
                layoutC, textC, layoutD, imageE, textD, constraintA, layoutE, imageF, blurView, constraintB,
                constraintC, viewA, avatarImage, textE, viewB};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, accessDispatch runs and the early return skips every
        // assignment below, so all fields keep their default null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16510923)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16510923);
            return;
        }
        // Plain reference copies with no null checks. Non-null values come from bind, which has
        // already tested each view.
        this.rootView = rootView;
        this.titleText = titleText;
        this.layoutA = layoutA;
        this.imageA = imageA;
        this.textA = textA;
        this.layoutB = layoutB;
        this.imageB = imageB;
        this.textB = textB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.layoutC = layoutC;
        this.textC = textC;
        this.layoutD = layoutD;
        this.imageE = imageE;
        this.textD = textD;
        this.constraintA = constraintA;
        this.layoutE = layoutE;
        this.imageF = imageF;
        this.blurView = blurView;
        this.constraintB = constraintB;
        this.constraintC = constraintC;
        this.viewA = viewA;
        this.avatarImage = avatarImage;
        this.textE = textE;
        this.viewB = viewB;
    }

    @NonNull
    public static ActorInfoBlockBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // bind is static, so null is passed as the target where the constructor passes this.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 49215)) {
            return (ActorInfoBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 49215);
        }
        // Lookups run in a fixed order and stop at the first null, and id keeps that id for the
        // error message. Each lookup searches the root's children, never the root itself.
        int id = R.id.cr;
        // Each cast assumes the layout declares that widget class under the id. A view of another
        // class makes the cast throw ClassCastException, which the missing-view message at the end
        // does not cover.
        APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.cs;
            LinearLayout layoutA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutA != null) {
                id = R.id.ct;
                AppCompatImageView imageA = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageA != null) {
                    id = R.id.d9;
                    APTextView textA = (APTextView) ViewBindings.findChildViewById(rootView, id);
                    if (textA != null) {
                        id = R.id.d_;
                        LinearLayout layoutB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutB != null) {
                            id = R.id.da;
                            AppCompatImageView imageB = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageB != null) {
                                id = R.id.dc;
                                APTextView textB = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textB != null) {
                                    id = R.id.dd;
                                    AppCompatImageView imageC = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageC != null) {
                                        id = R.id.di;
                                        AppCompatImageView imageD = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageD != null) {
                                            id = R.id.dx;
                                            LinearLayout layoutC = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutC != null) {
                                                id = R.id.e1;
                                                APTextView textC = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textC != null) {
                                                    id = R.id.e2;
                                                    LinearLayout layoutD = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutD != null) {
                                                        id = R.id.e3;
                                                        AppCompatImageView imageE = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageE != null) {
                                                            id = R.id.e4;
                                                            APTextView textD = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textD != null) {
                                                                id = R.id.e5;
                                                                ConstraintLayout constraintA = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (constraintA != null) {
                                                                    id = R.id.e6;
                                                                    LinearLayout layoutE = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutE != null) {
                                                                        id = R.id.e7;
                                                                        AppCompatImageView imageF = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (imageF != null) {
                                                                            id = R.id.ch4;
                                                                            // A missing blur view is reported only when all
                                                                            // seventeen earlier lookups, from titleText through
                                                                            // imageF, have succeeded. Otherwise the first
                                                                            // earlier miss is reported instead.
                                                                            RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (blurView != null) {
                                                                                id = R.id.gb;
                                                                                ConstraintLayout constraintB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (constraintB != null) {
                                                                                    id = R.id.pl;
                                                                                    ConstraintLayout constraintC = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (constraintC != null) {
                                                                                        id = R.id.yi;
                                                                                        View viewA = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewA != null) {
                                                                                            id = R.id.cly;
                                                                                            RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (avatarImage != null) {
                                                                                                id = R.id.btu;
                                                                                                APTextView textE = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textE != null) {
                                                                                                    id = R.id.ca1;
                                                                                                    // Last lookup in the chain. If it returns null, id
                                                                                                    // still holds R.id.ca1, so the exception names this
                                                                                                    // view.
                                                                                                    View viewB = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewB != null) {
                                                                                                        // All twenty-five locals are non-null here. The
                                                                                                        // argument order must match the constructor's
                                                                                                        // parameter order exactly, or views land in the
                                                                                                        // wrong fields.
                                                                                                        return new ActorInfoBlockBinding(rootView, titleText, layoutA, imageA, textA, layoutB, imageB, textB, imageC, imageD, layoutC, textC, layoutD, imageE, textD, constraintA, layoutE, imageF, blurView, constraintB, constraintC, viewA, avatarImage, textE, viewB);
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
        // Thrown for any missing view. getResourceName turns the numeric id held in id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActorInfoBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        Object[] objArr = {layoutInflater, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14958066)) {
            return (ActorInfoBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14958066);
        }
        // Throws NullPointerException with the message "parent" before anything is inflated. The
        // views have to be attached somewhere that bind can then search.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, the two-argument inflate attaches the layout's views to parent.
        // The returned view is ignored, because bind searches parent's children instead.
        layoutInflater.inflate(R.layout.a0y, parent);
        // Binding the parent makes it the root, so getRoot on the result returns the same
        // ViewGroup the caller passed in.
        return bind(parent);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
