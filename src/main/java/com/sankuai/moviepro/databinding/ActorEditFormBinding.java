/*
 * Holds typed references to the views of a form built from ActorEdit* block views, so callers do
 * not need their own findViewById calls. inflate builds the tree from R.layout.age, optionally
 * adds it to a parent, then passes it to bind. bind looks up each required child by id in a fixed
 * order. It either builds the binding through the constructor or throws, naming the first id it
 * did not find. The child under R.id.b6p is not stored as a plain view but wrapped in its own
 * ShadowLottieBinding. The constructor, bind and inflate each first ask PatchProxy whether a
 * replacement is registered, and run that instead of their body when one is.
 */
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

public final class ActorEditFormBinding implements ViewBinding {
    /**
     * Static, so it is shared by every instance. The constructor, bind and inflate each copy it
     * into a local and pass it to PatchProxy.isSupport, so assigning it affects later calls of all
     * three.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot. bind sets it to the view it was handed, cast to FrameLayout. The fields
     * are public and non-final, so any holder of the binding can replace a reference, and nothing
     * here checks them again after construction.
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
    /**
     * A nested binding, not a view: bind creates it with ShadowLottieBinding.bind over the child
     * with R.id.b6p. Reach that child's own views through it.
     */
    @NonNull
    public ShadowLottieBinding toolbarBinding;

    /**
     * Stores each argument in the field of the same name. The parameter order differs from the
     * field declaration order, so a caller such as bind must match it by position.
     */
    public ActorEditFormBinding(
            @NonNull FrameLayout rootLayout,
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
        Object[] objArr = {rootLayout, containerLayout, avatarView, brandView, introView, leftPanel, rightPanel, actionLayout, submitButton, introCompanyView, toolbarBinding, scrollContainer, scrollView, auditView, contactView, photosView, videoView, workView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch claims this constructor, the dispatched call runs instead and none of the
        // field assignments below happen.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6591130)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6591130);
            return;
        }
        this.rootLayout = rootLayout;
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

    /**
     * Checks the required children in a fixed order and stops at the first one absent. A layout
     * lacking both R.id.cgl and R.id.cur therefore reports only R.id.cgl. toolbarBinding is built
     * and view is cast to FrameLayout before R.id.bew is looked up. As a result, a root that is
     * not a FrameLayout throws ClassCastException once the first ten lookups pass.
     */
    @NonNull
    public static ActorEditFormBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched bind returns the dispatched result, cast to this type, without doing any
        // lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13200074)) {
            return (ActorEditFormBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13200074);
        }
        // id is set before each lookup, so on failure the message carries the resource name of the
        // first missing id in this order.
        int id = R.id.cl;

        // findChildViewById searches below view, so each id must belong to one of its descendants.
        // A null result sends control to the throw at the end. If an id matches a view of a
        // different type, the cast throws ClassCastException instead of the missing-view error.
        LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl);
        if (containerLayout != null) {
            id = R.id.cgl;
            ActorEditAvatarView avatarView = (ActorEditAvatarView) ViewBindings.findChildViewById(view, R.id.cgl);
            if (avatarView != null) {
                id = R.id.cgm;
                ActorEditBrandView brandView = (ActorEditBrandView) ViewBindings.findChildViewById(view, R.id.cgm);
                if (brandView != null) {
                    id = R.id.cgn;
                    ActorIntroEditView introView = (ActorIntroEditView) ViewBindings.findChildViewById(view, R.id.cgn);
                    if (introView != null) {
                        id = R.id.cgo;
                        FrameLayout leftPanel = (FrameLayout) ViewBindings.findChildViewById(view, R.id.cgo);
                        if (leftPanel != null) {
                            id = R.id.cgp;
                            FrameLayout rightPanel = (FrameLayout) ViewBindings.findChildViewById(view, R.id.cgp);
                            if (rightPanel != null) {
                                id = R.id.eh;
                                LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.eh);
                                if (actionLayout != null) {
                                    id = R.id.ciq;
                                    BottomCommonButton submitButton = (BottomCommonButton) ViewBindings.findChildViewById(view, R.id.ciq);
                                    if (submitButton != null) {
                                        id = R.id.cjc;
                                        ActorEditIntroCompanyView introCompanyView = (ActorEditIntroCompanyView) ViewBindings.findChildViewById(view, R.id.cjc);
                                        if (introCompanyView != null) {
                                            id = R.id.b6p;
                                            View toolbarView = ViewBindings.findChildViewById(view, R.id.b6p);
                                            if (toolbarView != null) {
                                                // Built before the remaining lookups, so anything
                                                // ShadowLottieBinding.bind throws leaves this method
                                                // before R.id.bew is checked.
                                                ShadowLottieBinding toolbarBinding = ShadowLottieBinding.bind(toolbarView);
                                                FrameLayout root = (FrameLayout) view;
                                                id = R.id.bew;
                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                                                if (scrollView != null) {
                                                    id = R.id.cur;
                                                    ActorEditAuditView auditView = (ActorEditAuditView) ViewBindings.findChildViewById(view, R.id.cur);
                                                    if (auditView != null) {
                                                        id = R.id.cux;
                                                        ActorEditContactView contactView = (ActorEditContactView) ViewBindings.findChildViewById(view, R.id.cux);
                                                        if (contactView != null) {
                                                            id = R.id.cuy;
                                                            ActorEditPhotosView photosView = (ActorEditPhotosView) ViewBindings.findChildViewById(view, R.id.cuy);
                                                            if (photosView != null) {
                                                                id = R.id.cuz;
                                                                ActorEditVideoView videoView = (ActorEditVideoView) ViewBindings.findChildViewById(view, R.id.cuz);
                                                                if (videoView != null) {
                                                                    id = R.id.cv0;
                                                                    ActorEditWorkView workView = (ActorEditWorkView) ViewBindings.findChildViewById(view, R.id.cv0);
                                                                    if (workView != null) {
                                                                        // root fills both the root slot and the
                                                                        // scrollContainer slot, so getRoot() and
                                                                        // scrollContainer refer to one view.
                                                                        return new ActorEditFormBinding(root, containerLayout, avatarView, brandView, introView, leftPanel, rightPanel, actionLayout, submitButton, introCompanyView, toolbarBinding, root, scrollView, auditView, contactView, photosView, videoView, workView);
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
        // the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates R.layout.age and hands the new root to bind. The layout's root must therefore be a
     * FrameLayout and contain every id bind requires.
     */
    @NonNull
    public static ActorEditFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, so it fits the Object[] argument array handed
        // to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2763574)) {
            return (ActorEditFormBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2763574);
        }
        // The view is inflated with attachToRoot false, so viewGroup only supplies layout params.
        // Attaching happens below when attachToParent is set.
        View inflate = layoutInflater.inflate(R.layout.age, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null; otherwise addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView. If a required view is absent, the exception is thrown while the
        // new view is already inside viewGroup.
        return bind(inflate);
    }

    /**
     * Returns rootLayout as currently stored, so reassigning that public field changes what
     * getRoot returns.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootLayout;
    }
}
