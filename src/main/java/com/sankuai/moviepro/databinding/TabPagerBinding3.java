package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.meituan.android.common.ui.elastictabbar.NoScrollViewPager;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

/**
 * Holds typed references to the children of layout R.layout.cp, whose root must be a FrameLayout.
 * The fields are public and not final, so any caller can reassign them after binding.
 */
public final class TabPagerBinding3 implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public TextView firstTextView;
    @NonNull
    public TextView secondTextView;
    @NonNull
    public TextView thirdTextView;
    @NonNull
    public ImageView firstImageView;
    @NonNull
    public LinearLayout linearLayout;
    @NonNull
    public ImageView secondImageView;
    @NonNull
    public NoScrollViewPager viewPager;
    @NonNull
    public PtrDrarevelFrameLayout ptrFrameLayout;
    @NonNull
    public RelativeLayout firstRelativeLayout;
    @NonNull
    public RelativeLayout secondRelativeLayout;
    @NonNull
    public StayOffsetHeader stayOffsetHeader;
    @NonNull
    public PagerSlidingTabStrip tabStrip;
    @NonNull
    public TextView titleTextView;
    @NonNull
    public FrameLayout frameLayout;

    /**
     * The field assignments run only when no Robust patch handles this constructor. When one does,
     * the body returns early and sets none of the fields itself.
     */
    public TabPagerBinding3(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView2, @NonNull NoScrollViewPager noScrollViewPager, @NonNull PtrDrarevelFrameLayout ptrDrarevelFrameLayout, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull StayOffsetHeader stayOffsetHeader, @NonNull PagerSlidingTabStrip pagerSlidingTabStrip, @NonNull TextView textView4, @NonNull FrameLayout frameLayout2) {
        Object[] objArr = {frameLayout, textView, textView2, textView3, imageView, linearLayout, imageView2, noScrollViewPager, ptrDrarevelFrameLayout, relativeLayout, relativeLayout2, stayOffsetHeader, pagerSlidingTabStrip, textView4, frameLayout2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // isSupport and accessDispatch get the same argument array and the same method number; if
        // a patch claims the call, the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3000301)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3000301);
            return;
        }
        this.rootView = frameLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.firstImageView = imageView;
        this.linearLayout = linearLayout;
        this.secondImageView = imageView2;
        this.viewPager = noScrollViewPager;
        this.ptrFrameLayout = ptrDrarevelFrameLayout;
        this.firstRelativeLayout = relativeLayout;
        this.secondRelativeLayout = relativeLayout2;
        this.stayOffsetHeader = stayOffsetHeader;
        this.tabStrip = pagerSlidingTabStrip;
        this.titleTextView = textView4;
        this.frameLayout = frameLayout2;
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11684363)) {
            return (TabPagerBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11684363);
        }
        // id of the child being looked up, reported when it is missing
        int id = R.id.ol;
        // findChildViewById searches the descendants of view; a null result means no descendant
        // carries this id.
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ol);
        if (textView != null) {
            id = R.id.ox;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ox);
            if (textView2 != null) {
                id = R.id.oy;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.oy);
                if (textView3 != null) {
                    id = R.id.a8x;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a8x);
                    if (imageView != null) {
                        id = R.id.ab3;
                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ab3);
                        if (linearLayout != null) {
                            id = R.id.ag1;
                            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ag1);
                            if (imageView2 != null) {
                                id = R.id.b1b;
                                NoScrollViewPager noScrollViewPager = (NoScrollViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.b1b);
                                if (noScrollViewPager != null) {
                                    id = R.id.b7a;
                                    PtrDrarevelFrameLayout ptrDrarevelFrameLayout = (PtrDrarevelFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.b7a);
                                    if (ptrDrarevelFrameLayout != null) {
                                        id = R.id.bbx;
                                        RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bbx);
                                        if (relativeLayout != null) {
                                            id = R.id.bcv;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bcv);
                                            if (relativeLayout2 != null) {
                                                id = R.id.bje;
                                                StayOffsetHeader stayOffsetHeader = (StayOffsetHeader) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bje);
                                                if (stayOffsetHeader != null) {
                                                    id = R.id.bl6;
                                                    PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bl6);
                                                    if (pagerSlidingTabStrip != null) {
                                                        id = R.id.tv_title;
                                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                                        if (textView4 != null) {
                                                            // The root view is passed twice, so rootView and
                                                            // frameLayout refer to one object. Casting throws
                                                            // ClassCastException if the root is not a
                                                            // FrameLayout.
                                                            return new TabPagerBinding3((FrameLayout) view, textView, textView2, textView3, imageView, linearLayout, imageView2, noScrollViewPager, ptrDrarevelFrameLayout, relativeLayout, relativeLayout2, stayOffsetHeader, pagerSlidingTabStrip, textView4, (FrameLayout) view);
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
        // Reached only after a lookup returned null, and id still holds that lookup's id. For
        // example, if ol is found but ox is absent, the message names ox.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the patch argument
        // array.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13957371)) {
            return (TabPagerBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13957371);
        }
        View inflate = layoutInflater.inflate(R.layout.cp, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11610687) ? (TabPagerBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11610687) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout given to bind, the same object as frameLayout.
        return this.rootView;
    }
}
