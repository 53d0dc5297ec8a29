/*
 * Holds direct references to the views of a layout whose root is a LinearLayout. Two of these
 * references are bindings of their own, built from included sub-layouts rather than stored as raw
 * views. The one-argument inflate delegates to the three-argument inflate, which inflates the tree
 * and passes the root to bind. bind looks up thirteen ids in a fixed nested order, wraps the two
 * included roots in their own binding types, and builds the binding only if every lookup
 * succeeded; otherwise it throws with the first missing id. Each method first asks PatchProxy
 * whether to redirect the call and, if so, returns that result instead.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class LinearLayoutBinding implements ViewBinding {
    /**
     * Static hook passed to PatchProxy.isSupport at the top of every method. A true result diverts
     * the call to accessDispatch and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ConstraintLayout bottomLayout;
    @NonNull
    public ConstraintLayout middleLayout;
    @NonNull
    public FrameLayout topFrame;
    /**
     * Holds a PageHeaderBinding created by bind from the view found under R.id.a7n, not that view
     * itself.
     */
    @NonNull
    public PageHeaderBinding includedHeader;
    @NonNull
    public ConstraintLayout topLayout;
    /**
     * Holds a ShadowLottieBinding created by bind from the view found under R.id.b6p.
     */
    @NonNull
    public ShadowLottieBinding includedFooter;
    @NonNull
    public RecyclerView bottomRecyclerView;
    /**
     * Typed as LinearRecyclerView, so the layout must declare that class at R.id.bdg, or the cast
     * in bind fails.
     */
    @NonNull
    public LinearRecyclerView rightRecyclerView;
    @NonNull
    public RelativeLayout rightLayout;
    @NonNull
    public RelativeLayout relativeLayout;
    @NonNull
    public APTextView bottomTitleView;
    @NonNull
    public APTextView bottomSubtitleView;
    @NonNull
    public AppCompatImageView bottomImage;
    @NonNull
    public FrameLayout middleFrame;

    /**
     * bind calls this constructor only after all fifteen arguments exist: the root, thirteen
     * looked-up views, and the two nested bindings built from them.
     */
    public LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout middleLayout, @NonNull FrameLayout topFrame, @NonNull PageHeaderBinding includedHeader, @NonNull ConstraintLayout topLayout, @NonNull ShadowLottieBinding includedFooter, @NonNull RecyclerView bottomRecyclerView, @NonNull LinearRecyclerView rightRecyclerView, @NonNull RelativeLayout rightLayout, @NonNull RelativeLayout relativeLayout, @NonNull APTextView bottomTitleView, @NonNull APTextView bottomSubtitleView, @NonNull AppCompatImageView bottomImage, @NonNull FrameLayout middleFrame) {
        Object[] objArr = {rootView, bottomLayout, middleLayout, topFrame, includedHeader, topLayout, includedFooter, bottomRecyclerView, rightRecyclerView, rightLayout, relativeLayout, bottomTitleView, bottomSubtitleView, bottomImage, middleFrame};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported redirect sends the arguments to accessDispatch and returns, so the
        // assignments below are skipped for this instance.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5789973)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5789973);
            return;
        }
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.topFrame = topFrame;
        this.includedHeader = includedHeader;
        this.topLayout = topLayout;
        this.includedFooter = includedFooter;
        this.bottomRecyclerView = bottomRecyclerView;
        this.rightRecyclerView = rightRecyclerView;
        this.rightLayout = rightLayout;
        this.relativeLayout = relativeLayout;
        this.bottomTitleView = bottomTitleView;
        this.bottomSubtitleView = bottomSubtitleView;
        this.bottomImage = bottomImage;
        this.middleFrame = middleFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates with a null parent and attachToParent false. The root then gets no layout
        // params from a parent and is left unattached, so the caller must add it somewhere.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4455875) ? (LinearLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4455875) : inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is packed as a Byte of 1 or 0 so that the Object array can carry it to
        // PatchProxy.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2352430)) {
            return (LinearLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2352430);
        }
        // Inflates without attaching, so that the parent can still provide layout params, then
        // leaves attaching to the check below.
        View root = inflater.inflate(R.layout.bx, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. Otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs on the newly inflated tree, so a layout missing any required id fails here
        // instead of returning a partly filled binding.
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 897879)) {
            return (LinearLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 897879);
        }
        // id always holds the id of the lookup in progress. When a lookup returns null, the nested
        // ifs fall through with id naming the first missing view. Reordering the lookups changes
        // which id is reported when several are absent.
        int id = R.id.jj;
        // Each cast requires the found view to be of the stated type. A wrong type throws
        // ClassCastException rather than the missing-view message.
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.jj);
        if (bottomLayout != null) {
            id = R.id.jo;
            ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.jo);
            if (middleLayout != null) {
                id = R.id.sn;
                FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.sn);
                if (topFrame != null) {
                    id = R.id.a7n;
                    // Fetched as a plain View because its type is not needed here. It only serves
                    // as the root handed to PageHeaderBinding.bind.
                    View headerView = ViewBindings.findChildViewById(rootView, R.id.a7n);
                    if (headerView != null) {
                        // The nested bind runs before id moves on to R.id.b5t. Anything thrown
                        // inside it comes from PageHeaderBinding, not from the message at the end
                        // of this method.
                        PageHeaderBinding includedHeader = PageHeaderBinding.bind(headerView);
                        id = R.id.b5t;
                        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.b5t);
                        if (topLayout != null) {
                            id = R.id.b6p;
                            // Like the header, this found view is only used as the root passed to
                            // ShadowLottieBinding.bind on the next line.
                            View footerView = ViewBindings.findChildViewById(rootView, R.id.b6p);
                            if (footerView != null) {
                                ShadowLottieBinding includedFooter = ShadowLottieBinding.bind(footerView);
                                id = R.id.b_k;
                                RecyclerView bottomRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.b_k);
                                if (bottomRecyclerView != null) {
                                    id = R.id.bdg;
                                    LinearRecyclerView rightRecyclerView = (LinearRecyclerView) ViewBindings.findChildViewById(rootView, R.id.bdg);
                                    if (rightRecyclerView != null) {
                                        id = R.id.bdi;
                                        RelativeLayout rightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bdi);
                                        if (rightLayout != null) {
                                            id = R.id.bjc;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bjc);
                                            if (relativeLayout != null) {
                                                id = R.id.bwu;
                                                APTextView bottomTitleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bwu);
                                                if (bottomTitleView != null) {
                                                    id = R.id.c50;
                                                    APTextView bottomSubtitleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c50);
                                                    if (bottomSubtitleView != null) {
                                                        id = R.id.c9t;
                                                        AppCompatImageView bottomImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.c9t);
                                                        if (bottomImage != null) {
                                                            id = R.id.c9u;
                                                            FrameLayout middleFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.c9u);
                                                            if (middleFrame != null) {
                                                                // Reached only when all thirteen lookups succeed.
                                                                // rootView is cast to LinearLayout at this point, so
                                                                // a root of any other type throws ClassCastException
                                                                // here.
                                                                return new LinearLayoutBinding((LinearLayout) rootView, bottomLayout, middleLayout, topFrame, includedHeader, topLayout, includedFooter, bottomRecyclerView, rightRecyclerView, rightLayout, relativeLayout, bottomTitleView, bottomSubtitleView, bottomImage, middleFrame);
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
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry name of id, so the message names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the header view exists but R.id.b5t does not, id holds R.id.b5t when the
        // nesting falls through, and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
