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

/**
 * Holds the views of layout b8, whose root is a LinearLayout. The child with R.id.bja is held as a
 * nested IncludedBarBinding, not as a plain view.
 */
public final class TabPagerBinding implements ViewBinding {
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
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * bind passes the views in this exact order. imageOne (R.id.acn) and imageTwo (R.id.aew) are
     * both ImageView, and swapping them would still compile.
     */
    public TabPagerBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2, @NonNull ViewPager viewPager, @NonNull PagerSlidingTabStrip pagerSlidingTabStrip, @NonNull IncludedBarBinding includedBarBinding, @NonNull ConstraintLayout constraintLayout) {
        Object[] objArr = {linearLayout, appCompatImageView, appCompatTextView, imageView, imageView2, linearLayout2, viewPager, pagerSlidingTabStrip, includedBarBinding, constraintLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12473597)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12473597);
            return;
        }
        this.root = linearLayout;
        this.iconImage = appCompatImageView;
        this.labelText = appCompatTextView;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.tabContainer = linearLayout2;
        this.viewPager = viewPager;
        this.tabStrip = pagerSlidingTabStrip;
        this.includedBar = includedBarBinding;
        this.contentLayout = constraintLayout;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View view) {
        int i;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8910156)) {
            return (TabPagerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8910156);
        }
        i = R.id.fx;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fx);
        if (appCompatImageView != null) {
            i=R.id.or;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.or);
            if (appCompatTextView != null) {
                i=R.id.acn;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.acn);
                if (imageView != null) {
                    i=R.id.aew;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.aew);
                    if (imageView2 != null) {
                        i=R.id.ai8;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ai8);
                        if (linearLayout != null) {
                            i=R.id.b1b;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.b1b);
                            if (viewPager != null) {
                                i=R.id.b79;
                                PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) ViewBindings.findChildViewById(view, R.id.b79);
                                if (pagerSlidingTabStrip != null) {
                                    i=R.id.bja;
                                    // The included layout is found as a plain View and then bound
                                    // on its own. A failure inside IncludedBarBinding.bind comes
                                    // from that call, not through i; i moves on to R.id.bpz only
                                    // after it returns.
                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.bja);
                                    if (findChildViewById != null) {
                                        IncludedBarBinding bind = IncludedBarBinding.bind(findChildViewById);
                                        i=R.id.bpz;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                        if (constraintLayout != null) {
                                            return new TabPagerBinding((LinearLayout) view, appCompatImageView, appCompatTextView, imageView, imageView2, linearLayout, viewPager, pagerSlidingTabStrip, bind, constraintLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12910685)) {
            return (TabPagerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12910685);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean travels as a Byte of 1 or 0 because the redirect arguments are an Object
        // array.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16111496)) {
            return (TabPagerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16111496);
        }
        // Inflated with attachToRoot false even when z is true. The parent still supplies layout
        // params, but inflate returns the layout's own root, which bind needs, rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.b8, viewGroup, false);
        // z true requires a non-null viewGroup. With null, addView throws NullPointerException
        // after the layout is already inflated.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind gets only the layout's own root, so lookups cannot match other children already in
        // viewGroup.
        return bind(inflate);
    }
}
