/*
 * Gives typed access to a FrameLayout tree that holds a pager, a tab strip, a pull-to-refresh
 * container, a sticky header, several text views, image views and layout containers. bind makes
 * thirteen id lookups in a fixed order, each only after all earlier ones succeeded. It then passes
 * the root view twice to the constructor, once as rootView and once as frameLayout. The first
 * absent id is turned into a NullPointerException. The inflate overloads build the layout,
 * optionally attach it to a parent and pass it to bind, and getRoot returns that root.
 */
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

public final class TabPagerBinding3 implements androidx.viewbinding.ViewBinding {
    /**
     * Static hook read by each method except getRoot. When PatchProxy.isSupport accepts it,
     * PatchProxy.accessDispatch handles the call and the body below does not run.
     */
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
    /**
     * The view found for this id must be a NoScrollViewPager or a subclass, or the cast in bind
     * throws ClassCastException.
     */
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
    /**
     * bind fills this with the same FrameLayout as rootView; it is not a separate child looked up
     * by id.
     */
    @NonNull
    public FrameLayout frameLayout;

    public TabPagerBinding3(@NonNull FrameLayout rootView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull ImageView firstImageView, @NonNull LinearLayout linearLayout, @NonNull ImageView secondImageView, @NonNull NoScrollViewPager viewPager, @NonNull PtrDrarevelFrameLayout ptrFrameLayout, @NonNull RelativeLayout firstRelativeLayout, @NonNull RelativeLayout secondRelativeLayout, @NonNull StayOffsetHeader stayOffsetHeader, @NonNull PagerSlidingTabStrip tabStrip, @NonNull TextView titleTextView, @NonNull FrameLayout frameLayout) {
        Object[] objArr = {rootView, firstTextView, secondTextView, thirdTextView, firstImageView, linearLayout, secondImageView, viewPager, ptrFrameLayout, firstRelativeLayout, secondRelativeLayout, stayOffsetHeader, tabStrip, titleTextView, frameLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the constructor returns before assignment, so all fifteen fields of this
        // object stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3000301)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3000301);
            return;
        }
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.firstImageView = firstImageView;
        this.linearLayout = linearLayout;
        this.secondImageView = secondImageView;
        this.viewPager = viewPager;
        this.ptrFrameLayout = ptrFrameLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.stayOffsetHeader = stayOffsetHeader;
        this.tabStrip = tabStrip;
        this.titleTextView = titleTextView;
        this.frameLayout = frameLayout;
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
        // id is set just before each lookup and the chain only continues on success, so the id
        // left when the chain stops is the first missing child, and later ids are never searched.
        TextView firstTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ol);
        if (firstTextView != null) {
            id = R.id.ox;
            TextView secondTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ox);
            if (secondTextView != null) {
                id = R.id.oy;
                TextView thirdTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.oy);
                if (thirdTextView != null) {
                    id = R.id.a8x;
                    ImageView firstImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a8x);
                    if (firstImageView != null) {
                        id = R.id.ab3;
                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ab3);
                        if (linearLayout != null) {
                            id = R.id.ag1;
                            ImageView secondImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ag1);
                            if (secondImageView != null) {
                                id = R.id.b1b;
                                NoScrollViewPager viewPager = (NoScrollViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.b1b);
                                if (viewPager != null) {
                                    id = R.id.b7a;
                                    // The casts run before the null checks. A found view of a
                                    // different class, such as a plain FrameLayout here, throws
                                    // ClassCastException instead of the missing-view exception.
                                    PtrDrarevelFrameLayout ptrFrameLayout = (PtrDrarevelFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.b7a);
                                    if (ptrFrameLayout != null) {
                                        id = R.id.bbx;
                                        RelativeLayout firstRelativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bbx);
                                        if (firstRelativeLayout != null) {
                                            id = R.id.bcv;
                                            RelativeLayout secondRelativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bcv);
                                            if (secondRelativeLayout != null) {
                                                id = R.id.bje;
                                                StayOffsetHeader stayOffsetHeader = (StayOffsetHeader) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bje);
                                                if (stayOffsetHeader != null) {
                                                    id = R.id.bl6;
                                                    PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bl6);
                                                    if (tabStrip != null) {
                                                        id = R.id.tv_title;
                                                        // This is the last of the thirteen lookups, and only
                                                        // its success reaches the constructor call.
                                                        TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                                        if (titleTextView != null) {
                                                            // The root is cast to FrameLayout twice, so a root
                                                            // of another type throws ClassCastException even
                                                            // when every child was found. It also means rootView
                                                            // and frameLayout always refer to one object after
                                                            // bind.
                                                            return new TabPagerBinding3((FrameLayout) view, firstTextView, secondTextView, thirdTextView, firstImageView, linearLayout, secondImageView, viewPager, ptrFrameLayout, firstRelativeLayout, secondRelativeLayout, stayOffsetHeader, tabStrip, titleTextView, (FrameLayout) view);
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
        // For example, if ol through b7a are found but bbx is not, id was set to R.id.bbx before
        // that lookup, so the message ends with bbx's full resource name as returned by
        // getResourceName.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13957371)) {
            return (TabPagerBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13957371);
        }
        // The parent is passed only so the root gets layout parameters from it. Attachment happens
        // through the explicit addView, so bind receives the same root either way.
        View inflate = layoutInflater.inflate(R.layout.cp, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup throws NullPointerException here, before
            // bind runs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Forwards with a null parent and no attach, so the root comes back unattached and without
        // parent-derived layout parameters.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11610687) ? (TabPagerBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11610687) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same object that is held in frameLayout, since bind passes the root into
        // both fields.
        return this.rootView;
    }
}
