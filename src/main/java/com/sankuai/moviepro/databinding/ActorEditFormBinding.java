package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.actoredit.ActorEditAuditView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditAvatarView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditBrandView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditContactView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditIntroCompanyView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditPhotosView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditVideoView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditWorkView;
import com.sankuai.moviepro.views.block.actoredit.ActorIntroEditView;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

/**
 * Binding for a FrameLayout root with sixteen required child views plus one nested
 * ShadowLottieBinding. Fields are assigned only by the constructor.
 */
public final class ActorEditFormBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When created through bind this is the same instance as scrollContainer, because the root
     * view is passed for both.
     */
    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    public FrameLayout scrollContainer;
    @NonNull
    public LinearLayout actionLayout;
    @NonNull
    public ActorEditAvatarView avatarView;
    @NonNull
    public ActorEditBrandView brandView;
    @NonNull
    public LinearLayout containerLayout;
    @NonNull
    public ActorEditIntroCompanyView introCompanyView;
    @NonNull
    public ActorIntroEditView introView;
    @NonNull
    public FrameLayout leftPanel;
    @NonNull
    public FrameLayout rightPanel;
    @NonNull
    public NestedScrollView scrollView;
    @NonNull
    public BottomCommonButton submitButton;
    @NonNull
    public ActorEditAuditView auditView;
    @NonNull
    public ActorEditContactView contactView;
    @NonNull
    public ActorEditPhotosView photosView;
    @NonNull
    public ActorEditVideoView videoView;
    @NonNull
    public ActorEditWorkView workView;
    @NonNull
    public ShadowLottieBinding toolbarBinding;

    /**
     * There are eighteen positional arguments and several share a type: three FrameLayouts and two
     * LinearLayouts. A swapped pair still compiles and binds the wrong view to a field.
     */
    public ActorEditFormBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull ActorEditAvatarView avatarView,
            @NonNull ActorEditBrandView brandView,
            @NonNull ActorIntroEditView introView,
            @NonNull FrameLayout leftPanel,
            @NonNull FrameLayout rightPanel,
            @NonNull LinearLayout actionLayout,
            @NonNull BottomCommonButton submitButton,
            @NonNull ActorEditIntroCompanyView introCompanyView,
            @NonNull ShadowLottieBinding toolbarBinding,
            @NonNull FrameLayout scrollContainer,
            @NonNull NestedScrollView scrollView,
            @NonNull ActorEditAuditView auditView,
            @NonNull ActorEditContactView contactView,
            @NonNull ActorEditPhotosView photosView,
            @NonNull ActorEditVideoView videoView,
            @NonNull ActorEditWorkView workView) {
        Object[] objArr = {rootView, containerLayout, avatarView, brandView, introView, leftPanel, rightPanel, actionLayout, submitButton, introCompanyView, toolbarBinding, scrollContainer, scrollView, auditView, contactView, photosView, videoView, workView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement, it runs instead and the fields stay unassigned on
        // this path.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6591130)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6591130);
            return;
        }
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.avatarView = avatarView;
        this.brandView = brandView;
        this.introView = introView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.actionLayout = actionLayout;
        this.submitButton = submitButton;
        this.introCompanyView = introCompanyView;
        this.toolbarBinding = toolbarBinding;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollView;
        this.auditView = auditView;
        this.contactView = contactView;
        this.photosView = photosView;
        this.videoView = videoView;
        this.workView = workView;
    }

    @NonNull
    public static ActorEditFormBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13200074)) {
            return (ActorEditFormBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13200074);
        }
        // i is set before each lookup, so on failure the message carries the resource name of the
        // first missing id in this order.
        int i = R.id.cl;

        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl);
        if (linearLayout != null) {
            i = R.id.cgl;
            ActorEditAvatarView actorEditAvatarView = (ActorEditAvatarView) ViewBindings.findChildViewById(view, R.id.cgl);
            if (actorEditAvatarView != null) {
                i = R.id.cgm;
                ActorEditBrandView actorEditBrandView = (ActorEditBrandView) ViewBindings.findChildViewById(view, R.id.cgm);
                if (actorEditBrandView != null) {
                    i = R.id.cgn;
                    ActorIntroEditView actorIntroEditView = (ActorIntroEditView) ViewBindings.findChildViewById(view, R.id.cgn);
                    if (actorIntroEditView != null) {
                        i = R.id.cgo;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.cgo);
                        if (frameLayout != null) {
                            i = R.id.cgp;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.cgp);
                            if (frameLayout2 != null) {
                                i = R.id.eh;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.eh);
                                if (linearLayout2 != null) {
                                    i = R.id.ciq;
                                    BottomCommonButton bottomCommonButton = (BottomCommonButton) ViewBindings.findChildViewById(view, R.id.ciq);
                                    if (bottomCommonButton != null) {
                                        i = R.id.cjc;
                                        ActorEditIntroCompanyView actorEditIntroCompanyView = (ActorEditIntroCompanyView) ViewBindings.findChildViewById(view, R.id.cjc);
                                        if (actorEditIntroCompanyView != null) {
                                            i = R.id.b6p;
                                            View toolbarView = ViewBindings.findChildViewById(view, R.id.b6p);
                                            if (toolbarView != null) {
                                                // The toolbar child is wrapped in its own binding
                                                // here. Its lookup comes before the scroll view and
                                                // the remaining blocks, so a missing toolbar is
                                                // reported ahead of them.
                                                ShadowLottieBinding toolbarBinding = ShadowLottieBinding.bind(toolbarView);
                                                // The root must be a FrameLayout. Otherwise this
                                                // cast throws ClassCastException even though every
                                                // child before it was found.
                                                FrameLayout frameLayout3 = (FrameLayout) view;
                                                i = R.id.bew;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                                                if (nestedScrollView != null) {
                                                    i = R.id.cur;
                                                    ActorEditAuditView actorEditAuditView = (ActorEditAuditView) ViewBindings.findChildViewById(view, R.id.cur);
                                                    if (actorEditAuditView != null) {
                                                        i = R.id.cux;
                                                        ActorEditContactView actorEditContactView = (ActorEditContactView) ViewBindings.findChildViewById(view, R.id.cux);
                                                        if (actorEditContactView != null) {
                                                            i = R.id.cuy;
                                                            ActorEditPhotosView actorEditPhotosView = (ActorEditPhotosView) ViewBindings.findChildViewById(view, R.id.cuy);
                                                            if (actorEditPhotosView != null) {
                                                                i = R.id.cuz;
                                                                ActorEditVideoView actorEditVideoView = (ActorEditVideoView) ViewBindings.findChildViewById(view, R.id.cuz);
                                                                if (actorEditVideoView != null) {
                                                                    i = R.id.cv0;
                                                                    ActorEditWorkView actorEditWorkView = (ActorEditWorkView) ViewBindings.findChildViewById(view, R.id.cv0);
                                                                    if (actorEditWorkView != null) {
                                                                        // frameLayout3 fills both the root slot and the
                                                                        // scrollContainer slot, so getRoot() and
                                                                        // scrollContainer refer to one view.
                                                                        return new ActorEditFormBinding(frameLayout3, linearLayout, actorEditAvatarView, actorEditBrandView, actorIntroEditView, frameLayout, frameLayout2, linearLayout2, bottomCommonButton, actorEditIntroCompanyView, toolbarBinding, frameLayout3, nestedScrollView, actorEditAuditView, actorEditContactView, actorEditPhotosView, actorEditVideoView, actorEditWorkView);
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
        // Reached only when a lookup returned null. The message is the fixed prefix followed by
        // the resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActorEditFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean is handed to the patch dispatcher boxed as a Byte, 1 for true and 0 for
        // false.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2763574)) {
            return (ActorEditFormBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2763574);
        }
        // The view is inflated with attachToRoot false, so viewGroup only supplies layout params.
        // Attaching happens below when z is set.
        View inflate = layoutInflater.inflate(R.layout.age, viewGroup, false);
        // If z is true, viewGroup must be non-null; otherwise addView is called on null and throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after the optional attach. If a view is missing, the exception is thrown
        // while the inflated tree stays added to viewGroup.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootLayout;
    }
}
