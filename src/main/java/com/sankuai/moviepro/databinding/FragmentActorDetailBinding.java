/*
 * Gathers the views of a screen layout whose root is a FrameLayout into one object: twenty-two
 * typed child views, one nested ShadowLottieBinding and the root itself. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and passes the new view to bind. bind
 * finds each child by id in a fixed order and wraps the child at b6p with
 * ShadowLottieBinding.bind. It calls the constructor only after every lookup succeeds; the first
 * missing id ends the chain with a NullPointerException. The constructor and both static methods
 * first offer the call to PatchProxy and skip their own body when it takes it.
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
import com.sankuai.moviepro.views.block.actordetail.ActorDetailCloudPackageEntranceView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailContactView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailDynamicView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailHeaderAwardView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailHeaderBrandView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailHeaderHonorView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailHeaderInfluenceView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailHeaderRecentWorks;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailHeaderRoleView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailIntroductionView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailPhotosView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailVideoView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailWorksColumnView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailWorksView;
import com.sankuai.moviepro.views.block.actordetail.ActorErrorCorrectCooperateBlock;
import com.sankuai.moviepro.views.block.actordetail.ActorRelatedPeopleBlock;
import com.sankuai.moviepro.views.block.actordetail.ActorWorkPerformanceBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;

public final class FragmentActorDetailBinding implements ViewBinding {
    /**
     * Read once into a local at the start of the constructor and of each static method, so each
     * PatchProxy check and dispatch pair uses one value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public LinearLayout linearLayout;
    @NonNull
    public ActorDetailCloudPackageEntranceView cloudPackageEntranceView;
    @NonNull
    public ActorDetailDynamicView dynamicView;
    @NonNull
    public ActorDetailHeaderAwardView headerAwardView;
    @NonNull
    public ActorDetailHeaderBrandView headerBrandView;
    @NonNull
    public ActorDetailHeaderHonorView headerHonorView;
    @NonNull
    public ActorDetailHeaderInfluenceView headerInfluenceView;
    @NonNull
    public ActorDetailHeaderRoleView headerRoleView;
    @NonNull
    public ActorDetailIntroductionView introductionView;
    @NonNull
    public FrameLayout frameLayout;
    @NonNull
    public ActorDetailHeaderRecentWorks recentWorks;
    @NonNull
    public LinearLayout secondLinearLayout;
    @NonNull
    public ActorWorkPerformanceBlock workPerformanceBlock;
    @NonNull
    public MovieDetailEmailBlock emailBlock;
    @NonNull
    public ActorErrorCorrectCooperateBlock errorCorrectCooperateBlock;
    @NonNull
    public ShadowLottieBinding shadowLottieBinding;
    @NonNull
    public ActorRelatedPeopleBlock relatedPeopleBlock;
    @NonNull
    public FrameLayout rootLayout;
    @NonNull
    public NestedScrollView scrollView;
    @NonNull
    public ActorDetailContactView contactView;
    @NonNull
    public ActorDetailPhotosView photosView;
    @NonNull
    public ActorDetailVideoView videoView;
    @NonNull
    public ActorDetailWorksView worksView;
    @NonNull
    public ActorDetailWorksColumnView worksColumnView;

    public FragmentActorDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout, @NonNull ActorDetailCloudPackageEntranceView cloudPackageEntranceView, @NonNull ActorDetailDynamicView dynamicView, @NonNull ActorDetailHeaderAwardView headerAwardView, @NonNull ActorDetailHeaderBrandView headerBrandView, @NonNull ActorDetailHeaderHonorView headerHonorView, @NonNull ActorDetailHeaderInfluenceView headerInfluenceView, @NonNull ActorDetailHeaderRoleView headerRoleView, @NonNull ActorDetailIntroductionView introductionView, @NonNull FrameLayout frameLayout, @NonNull ActorDetailHeaderRecentWorks recentWorks, @NonNull LinearLayout secondLinearLayout, @NonNull ActorWorkPerformanceBlock workPerformanceBlock, @NonNull MovieDetailEmailBlock emailBlock, @NonNull ActorErrorCorrectCooperateBlock errorCorrectCooperateBlock, @NonNull ShadowLottieBinding shadowLottieBinding, @NonNull ActorRelatedPeopleBlock relatedPeopleBlock, @NonNull FrameLayout rootLayout, @NonNull NestedScrollView scrollView, @NonNull ActorDetailContactView contactView, @NonNull ActorDetailPhotosView photosView, @NonNull ActorDetailVideoView videoView, @NonNull ActorDetailWorksView worksView, @NonNull ActorDetailWorksColumnView worksColumnView) {
        // All twenty-five arguments go into one array in parameter order, which both PatchProxy
        // calls receive.
        Object[] objArr = {rootView, linearLayout, cloudPackageEntranceView, dynamicView, headerAwardView, headerBrandView, headerHonorView, headerInfluenceView, headerRoleView, introductionView, frameLayout, recentWorks, secondLinearLayout, workPerformanceBlock, emailBlock, errorCorrectCooperateBlock, shadowLottieBinding, relatedPeopleBlock, rootLayout, scrollView, contactView, photosView, videoView, worksView, worksColumnView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, the constructor returns with every field still null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7774271)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7774271);
            return;
        }
        // Plain assignment in parameter order with no validation, so a direct caller passing null
        // ends up with a null field despite @NonNull.
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.cloudPackageEntranceView = cloudPackageEntranceView;
        this.dynamicView = dynamicView;
        this.headerAwardView = headerAwardView;
        this.headerBrandView = headerBrandView;
        this.headerHonorView = headerHonorView;
        this.headerInfluenceView = headerInfluenceView;
        this.headerRoleView = headerRoleView;
        this.introductionView = introductionView;
        this.frameLayout = frameLayout;
        this.recentWorks = recentWorks;
        this.secondLinearLayout = secondLinearLayout;
        this.workPerformanceBlock = workPerformanceBlock;
        this.emailBlock = emailBlock;
        this.errorCorrectCooperateBlock = errorCorrectCooperateBlock;
        this.shadowLottieBinding = shadowLottieBinding;
        this.relatedPeopleBlock = relatedPeopleBlock;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.contactView = contactView;
        this.photosView = photosView;
        this.videoView = videoView;
        this.worksView = worksView;
        this.worksColumnView = worksColumnView;
    }

    @NonNull
    public static FragmentActorDetailBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Being static, the method passes null where the constructor passes this. A dispatched
        // result replaces the whole lookup chain.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6955195)) {
            return (FragmentActorDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6955195);
        }
        // Each lookup runs only if every earlier one returned non-null. The order is cl, cu, cv,
        // cw, cx, cy, cz, d0, d3, d4, ea, eh, ei, ij, a2z, b6p, baa, bew, cb7, cb8, cb9, cb_, cba.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl);
        if (linearLayout != null) {
            ActorDetailCloudPackageEntranceView cloudPackageEntranceView = (ActorDetailCloudPackageEntranceView) ViewBindings.findChildViewById(view, R.id.cu);
            if (cloudPackageEntranceView != null) {
                ActorDetailDynamicView dynamicView = (ActorDetailDynamicView) ViewBindings.findChildViewById(view, R.id.cv);
                if (dynamicView != null) {
                    ActorDetailHeaderAwardView headerAwardView = (ActorDetailHeaderAwardView) ViewBindings.findChildViewById(view, R.id.cw);
                    if (headerAwardView != null) {
                        ActorDetailHeaderBrandView headerBrandView = (ActorDetailHeaderBrandView) ViewBindings.findChildViewById(view, R.id.cx);
                        if (headerBrandView != null) {
                            ActorDetailHeaderHonorView headerHonorView = (ActorDetailHeaderHonorView) ViewBindings.findChildViewById(view, R.id.cy);
                            if (headerHonorView != null) {
                                ActorDetailHeaderInfluenceView headerInfluenceView = (ActorDetailHeaderInfluenceView) ViewBindings.findChildViewById(view, R.id.cz);
                                if (headerInfluenceView != null) {
                                    ActorDetailHeaderRoleView headerRoleView = (ActorDetailHeaderRoleView) ViewBindings.findChildViewById(view, R.id.d0);
                                    if (headerRoleView != null) {
                                        ActorDetailIntroductionView introductionView = (ActorDetailIntroductionView) ViewBindings.findChildViewById(view, R.id.d3);
                                        if (introductionView != null) {
                                            // This FrameLayout is a child found by id d4. It is
                                            // separate from the root, which is cast further down.
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.d4);
                                            if (frameLayout != null) {
                                                ActorDetailHeaderRecentWorks recentWorks = (ActorDetailHeaderRecentWorks) ViewBindings.findChildViewById(view, R.id.ea);
                                                if (recentWorks != null) {
                                                    LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.eh);
                                                    if (secondLinearLayout != null) {
                                                        ActorWorkPerformanceBlock workPerformanceBlock = (ActorWorkPerformanceBlock) ViewBindings.findChildViewById(view, R.id.ei);
                                                        if (workPerformanceBlock != null) {
                                                            MovieDetailEmailBlock emailBlock = (MovieDetailEmailBlock) ViewBindings.findChildViewById(view, R.id.ij);
                                                            if (emailBlock != null) {
                                                                ActorErrorCorrectCooperateBlock errorCorrectCooperateBlock = (ActorErrorCorrectCooperateBlock) ViewBindings.findChildViewById(view, R.id.a2z);
                                                                if (errorCorrectCooperateBlock != null) {
                                                                    // Fetched as a plain View because it is not stored
                                                                    // itself; only the binding made from it is kept.
                                                                    View shadowView = ViewBindings.findChildViewById(view, R.id.b6p);
                                                                    if (shadowView != null) {
                                                                        // The nested bind runs as soon as the shadow child
                                                                        // is found, before relatedPeopleBlock and the later
                                                                        // children are looked up. If it throws, that
                                                                        // exception leaves this method directly and does not
                                                                        // go through the id chain here.
                                                                        ShadowLottieBinding shadowLottieBinding = ShadowLottieBinding.bind(shadowView);
                                                                        ActorRelatedPeopleBlock relatedPeopleBlock = (ActorRelatedPeopleBlock) ViewBindings.findChildViewById(view, R.id.baa);
                                                                        if (relatedPeopleBlock != null) {
                                                                            // The root is cast only after seventeen lookups
                                                                            // succeed. If view is not a FrameLayout, a
                                                                            // ClassCastException is thrown here instead of any
                                                                            // missing-view message, and bew and the later ids
                                                                            // are never checked.
                                                                            FrameLayout root = (FrameLayout) view;
                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                                                                            if (scrollView != null) {
                                                                                ActorDetailContactView contactView = (ActorDetailContactView) ViewBindings.findChildViewById(view, R.id.cb7);
                                                                                if (contactView != null) {
                                                                                    ActorDetailPhotosView photosView = (ActorDetailPhotosView) ViewBindings.findChildViewById(view, R.id.cb8);
                                                                                    if (photosView != null) {
                                                                                        ActorDetailVideoView videoView = (ActorDetailVideoView) ViewBindings.findChildViewById(view, R.id.cb9);
                                                                                        if (videoView != null) {
                                                                                            ActorDetailWorksView worksView = (ActorDetailWorksView) ViewBindings.findChildViewById(view, R.id.cb_);
                                                                                            if (worksView != null) {
                                                                                                ActorDetailWorksColumnView worksColumnView = (ActorDetailWorksColumnView) ViewBindings.findChildViewById(view, R.id.cba);
                                                                                                if (worksColumnView != null) {
                                                                                                    // root appears twice, as rootView and as
                                                                                                    // rootLayout. The 25 arguments are the 23 looked-up
                                                                                                    // children plus the root taken twice.
                                                                                                    return new FragmentActorDetailBinding(root, linearLayout, cloudPackageEntranceView, dynamicView, headerAwardView, headerBrandView, headerHonorView, headerInfluenceView, headerRoleView, introductionView, frameLayout, recentWorks, secondLinearLayout, workPerformanceBlock, emailBlock, errorCorrectCooperateBlock, shadowLottieBinding, relatedPeopleBlock, root, scrollView, contactView, photosView, videoView, worksView, worksColumnView);
                                                                                                }
                                                                                                // Each else branch records only the id of the lookup
                                                                                                // that failed. Exactly one assignment to id happens
                                                                                                // on any failing path.
                                                                                                id = R.id.cba;
                                                                                            } else {
                                                                                                id = R.id.cb_;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.cb9;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.cb8;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.cb7;
                                                                                }
                                                                            } else {
                                                                                id = R.id.bew;
                                                                            }
                                                                        } else {
                                                                            id = R.id.baa;
                                                                        }
                                                                    } else {
                                                                        // A missing shadow child is reported under b6p like
                                                                        // any typed child, because the null check comes
                                                                        // before the nested bind.
                                                                        id = R.id.b6p;
                                                                    }
                                                                } else {
                                                                    id = R.id.a2z;
                                                                }
                                                            } else {
                                                                id = R.id.ij;
                                                            }
                                                        } else {
                                                            id = R.id.ei;
                                                        }
                                                    } else {
                                                        id = R.id.eh;
                                                    }
                                                } else {
                                                    id = R.id.ea;
                                                }
                                            } else {
                                                id = R.id.d4;
                                            }
                                        } else {
                                            id = R.id.d3;
                                        }
                                    } else {
                                        id = R.id.d0;
                                    }
                                } else {
                                    id = R.id.cz;
                                }
                            } else {
                                id = R.id.cy;
                            }
                        } else {
                            id = R.id.cx;
                        }
                    } else {
                        id = R.id.cw;
                    }
                } else {
                    id = R.id.cv;
                }
            } else {
                id = R.id.cu;
            }
        } else {
            // The outermost else, reached only when the very first lookup, cl, fails.
            id = R.id.cl;
        }
        // For example, if every lookup through ea succeeds but eh is missing, the chain stops at
        // eh. The message is then the fixed prefix followed by the full resource name of R.id.eh.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToParent says whether the new view is attached to viewGroup. viewGroup may be null only when attachToParent is
     * false.
     */
    @NonNull
    public static FragmentActorDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can go into the Object
        // array that PatchProxy receives.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, its result is returned and no layout is inflated.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14994193)) {
            return (FragmentActorDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14994193);
        }
        // Passing viewGroup with attachToRoot false lets the inflater take layout params from the
        // parent while leaving attachment to the step below. The inflated root is returned, not
        // the parent.
        View view = layoutInflater.inflate(R.layout.a10, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true and a null viewGroup, this line throws NullPointerException before any
            // binding happens.
            viewGroup.addView(view);
        }
        // Binds the freshly inflated view, so rootView is the layout's own root whether or not it
        // was added to viewGroup. Unlike the column binding's inflate, the parent is never
        // searched.
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final FrameLayout getRoot() {
        // The FrameLayout return type narrows the interface's View, so callers need no cast. When
        // built by bind, this is the same object as rootLayout.
        return this.rootView;
    }
}
