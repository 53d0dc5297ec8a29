/*
 * Holds typed references to eight child views of one LinearLayout screen plus a nested binding for
 * an included layout. Both inflate overloads end in the three-argument one, which inflates
 * R.layout.b8, optionally adds it to viewGroup and passes the new root to bind. bind looks up nine
 * IDs in order; for R.id.bja it calls IncludedBarBinding.bind and stores the result instead of a
 * view. The constructor and every static method first check PatchProxy through the shared static
 * changeQuickRedirect and return the dispatched result when the check passes.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public final class TabPagerBinding implements ViewBinding {
    /**
     * A binding object, not a view: it is the result of IncludedBarBinding.bind on the child found
     * under R.id.bja.
     */
    @NonNull
    public IncludedBarBinding includedBar;
    @NonNull
    public AppCompatImageView iconImage;
    @NonNull
    public ImageView imageOne;
    @NonNull
    public ImageView imageTwo;
    @NonNull
    public AppCompatTextView labelText;
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public LinearLayout root;
    @NonNull
    public LinearLayout tabContainer;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public PagerSlidingTabStrip tabStrip;
    @NonNull
    public ViewPager viewPager;
    /**
     * Passed with a per-method integer to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Parameters follow bind's lookup order with root first, so includedBar comes second to last
     * and contentLayout last.
     */
    public TabPagerBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull LinearLayout tabContainer, @NonNull ViewPager viewPager, @NonNull PagerSlidingTabStrip tabStrip, @NonNull IncludedBarBinding includedBar, @NonNull ConstraintLayout contentLayout) {
        Object[] objArr = {root, iconImage, labelText, imageOne, imageTwo, tabContainer, viewPager, tabStrip, includedBar, contentLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When this check passes, the constructor returns without setting any field.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12473597)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12473597);
            return;
        }
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.tabContainer = tabContainer;
        this.viewPager = viewPager;
        this.tabStrip = tabStrip;
        this.includedBar = includedBar;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8910156)) {
            return (TabPagerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8910156);
        }
        id = R.id.fx;
        // findChildViewById searches only view's children, so a view that is not a ViewGroup fails
        // here and the error names R.id.fx.
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fx);
        if (iconImage != null) {
            id=R.id.or;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.or);
            if (labelText != null) {
                id=R.id.acn;
                ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, R.id.acn);
                if (imageOne != null) {
                    id=R.id.aew;
                    ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, R.id.aew);
                    if (imageTwo != null) {
                        id=R.id.ai8;
                        LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ai8);
                        if (tabContainer != null) {
                            id=R.id.b1b;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.b1b);
                            if (viewPager != null) {
                                id=R.id.b79;
                                PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) ViewBindings.findChildViewById(view, R.id.b79);
                                if (tabStrip != null) {
                                    id=R.id.bja;
                                    // The included layout is found as a plain View and then bound
                                    // on its own. A failure inside IncludedBarBinding.bind comes
                                    // from that call, not through id; id moves on to R.id.bpz only
                                    // after it returns.
                                    View includedBarView = ViewBindings.findChildViewById(view, R.id.bja);
                                    if (includedBarView != null) {
                                        // Runs before R.id.bpz is searched, so any exception
                                        // thrown here ends bind even when contentLayout is also
                                        // absent.
                                        IncludedBarBinding includedBar = IncludedBarBinding.bind(includedBarView);
                                        id=R.id.bpz;
                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                        if (contentLayout != null) {
                                            // Every lookup succeeded; the cast throws
                                            // ClassCastException if view is not a LinearLayout.
                                            return new TabPagerBinding((LinearLayout) view, iconImage, labelText, imageOne, imageTwo, tabContainer, viewPager, tabStrip, includedBar, contentLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if every lookup through R.id.b79 succeeds but no child has R.id.bja, id is
        // R.id.bja here and IncludedBarBinding.bind is never called.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12910685)) {
            return (TabPagerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12910685);
        }
        // No parent and attachToParent false: the root's layout_ attributes get no parent to apply
        // to, and the view is left detached for the caller to place.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean travels to PatchProxy as a Byte, 1 for true and 0 for false.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16111496)) {
            return (TabPagerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16111496);
        }
        // Inflated with attachToRoot false even when attachToParent is true. The parent still supplies layout
        // params, but inflate returns the layout's own root, which bind needs, rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.b8, viewGroup, false);
        // attachToParent true requires a non-null viewGroup. With null, addView throws NullPointerException
        // after the layout is already inflated.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binds the inflated view, not viewGroup, so getRoot returns the new layout whether or not
        // it was attached.
        return bind(inflate);
    }
}
