/*
 * Gives typed access to the ConstraintLayout root of layout R.layout.a8f and eighteen descendants,
 * among them a NetMovieShareHeaderView, a Guideline and several APTextView fields. The
 * three-argument inflate creates the layout and hands its root to bind. The one-argument inflate
 * delegates to it with no parent and no attaching. bind, which can also be called on an already
 * inflated view, looks up every descendant by id in a fixed order and calls the constructor only
 * once all eighteen are found. getRoot returns the root passed to the constructor.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareHeaderView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class NetMovieShareBinding implements ViewBinding {
    /**
     * Every constructor and method reads this before its own body. When PatchProxy.isSupport
     * accepts it for a call, PatchProxy.accessDispatch takes the call over and the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    /**
     * Found by R.id.k_ as a descendant, so it is a different view from rootView.
     */
    @NonNull
    public ConstraintLayout clContent;
    @NonNull
    public ImageView ivPoster;
    @NonNull
    public LinearLayout llShare;
    @NonNull
    public NetMovieShareHeaderView shareHeader;
    @NonNull
    public TextView tvDate;
    @NonNull
    public TextView tvDateAndTime;
    @NonNull
    public TextView tvInfo;
    @NonNull
    public LinearLayout llContainer;
    @NonNull
    public TextView tvTime;
    /**
     * Looked up by R.id.bqf.
     */
    @NonNull
    public TextView tvTitle;
    @NonNull
    public Guideline guideline;
    @NonNull
    public APTextView wantSee;
    @NonNull
    public APTextView wantSeeMark;
    @NonNull
    public APTextView wantSeeText;
    /**
     * Looked up by R.id.tv_title, while tvTitle uses R.id.bqf.
     */
    @NonNull
    public APTextView tvIntro;
    @NonNull
    public APTextView tvName;
    /**
     * Despite the name, this is an APTextView, found by R.id.c7g.
     */
    @NonNull
    public APTextView line;
    /**
     * A plain View found by R.id.cbe. It is the last lookup in bind, so it is reported only when
     * every other view exists.
     */
    @NonNull
    public View vDrver;

    public NetMovieShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
            @NonNull ImageView ivPoster, @NonNull LinearLayout llShare,
            @NonNull NetMovieShareHeaderView shareHeader, @NonNull TextView tvDate,
            @NonNull TextView tvDateAndTime, @NonNull TextView tvInfo,
            @NonNull LinearLayout llContainer, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull Guideline guideline, @NonNull APTextView wantSee, @NonNull APTextView wantSeeMark,
            @NonNull APTextView wantSeeText, @NonNull APTextView tvIntro, @NonNull APTextView tvName,
            @NonNull APTextView line, @NonNull View vDrver) {
        // All nineteen arguments are boxed in parameter order, so accessDispatch receives them
        // exactly as the caller passed them.
        Object[] objArr = {rootView, clContent, ivPoster, llShare, shareHeader, tvDate, tvDateAndTime, tvInfo, llContainer, tvTime, tvTitle, guideline, wantSee, wantSeeMark, wantSeeText, tvIntro, tvName, line, vDrver};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13668919)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13668919);
            // After a dispatch the constructor returns with every field still null.
            return;
        }
        // Arguments are stored as given, with no null checks. bind is what ensures each one was
        // found.
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivPoster = ivPoster;
        this.llShare = llShare;
        this.shareHeader = shareHeader;
        this.tvDate = tvDate;
        this.tvDateAndTime = tvDateAndTime;
        this.tvInfo = tvInfo;
        this.llContainer = llContainer;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.guideline = guideline;
        this.wantSee = wantSee;
        this.wantSeeMark = wantSeeMark;
        this.wantSeeText = wantSeeText;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.line = line;
        this.vDrver = vDrver;
    }

    @NonNull
    public static NetMovieShareBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7654452)) {
            return (NetMovieShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7654452);
        }
        // id always holds the id of the lookup in progress, so the exception names the first
        // missing view. For example, if clContent is found but ivPoster is not, id is R.id.aer.
        int id = R.id.k_;
        // Each nested lookup runs only after the previous one succeeded. The first null skips
        // every remaining lookup and falls through to the throw below.
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.k_);
        if (clContent != null) {
            id = R.id.aer;
            ImageView ivPoster = (ImageView) ViewBindings.findChildViewById(view, R.id.aer);
            if (ivPoster != null) {
                id = R.id.cmq;
                LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cmq);
                if (llShare != null) {
                    id = R.id.bgv;
                    NetMovieShareHeaderView shareHeader = (NetMovieShareHeaderView) ViewBindings.findChildViewById(view, R.id.bgv);
                    if (shareHeader != null) {
                        id = R.id.bpd;
                        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.bpd);
                        if (tvDate != null) {
                            id = R.id.bpf;
                            TextView tvDateAndTime = (TextView) ViewBindings.findChildViewById(view, R.id.bpf);
                            if (tvDateAndTime != null) {
                                id = R.id.bpn;
                                TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, R.id.bpn);
                                if (tvInfo != null) {
                                    id = R.id.bpz;
                                    LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                    if (llContainer != null) {
                                        id = R.id.bq_;
                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.bq_);
                                        if (tvTime != null) {
                                            id = R.id.bqf;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.bqf);
                                            if (tvTitle != null) {
                                                id = R.id.brk;
                                                // The Guideline is required like any other child, so
                                                // a layout without R.id.brk fails binding here.
                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.brk);
                                                if (guideline != null) {
                                                    id = R.id.but;
                                                    APTextView wantSee = (APTextView) ViewBindings.findChildViewById(view, R.id.but);
                                                    if (wantSee != null) {
                                                        id = R.id.buu;
                                                        APTextView wantSeeMark = (APTextView) ViewBindings.findChildViewById(view, R.id.buu);
                                                        if (wantSeeMark != null) {
                                                            id = R.id.c6d;
                                                            APTextView wantSeeText = (APTextView) ViewBindings.findChildViewById(view, R.id.c6d);
                                                            if (wantSeeText != null) {
                                                                id = R.id.tv_title;
                                                                APTextView tvIntro = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                if (tvIntro != null) {
                                                                    id = R.id.c74;
                                                                    APTextView tvName = (APTextView) ViewBindings.findChildViewById(view, R.id.c74);
                                                                    if (tvName != null) {
                                                                        id = R.id.c7g;
                                                                        APTextView line = (APTextView) ViewBindings.findChildViewById(view, R.id.c7g);
                                                                        if (line != null) {
                                                                            id = R.id.cbe;
                                                                            View vDrver = ViewBindings.findChildViewById(view, R.id.cbe);
                                                                            if (vDrver != null) {
                                                                                // The cast requires view to be a ConstraintLayout.
                                                                                // Another root type throws ClassCastException, even
                                                                                // when all eighteen descendants are present.
                                                                                return new NetMovieShareBinding((ConstraintLayout) view, clContent, ivPoster, llShare, shareHeader, tvDate, tvDateAndTime, tvInfo, llContainer, tvTime, tvTitle, guideline, wantSee, wantSeeMark, wantSeeText, tvIntro, tvName, line, vDrver);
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
        // Reached only when a lookup returned null. getResourceName turns the id held in id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NetMovieShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte holding 1 for true and 0 for false so it can travel in
        // the Object array.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15828894)) {
            return (NetMovieShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15828894);
        }
        // Passing false for attachToRoot makes inflate return the layout's own root. When
        // viewGroup is non-null, it is still used to build that root's layout params.
        View inflate = layoutInflater.inflate(R.layout.a8f, viewGroup, false);
        // Attaching happens after inflation by a direct addView, so this branch needs a non-null
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind checks the freshly inflated tree, so a layout missing any required id fails here
        // with bind's NullPointerException.
        return bind(inflate);
    }

    @NonNull
    public static NetMovieShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a redirect, this inflates with a null parent and no attaching. The root then
        // gets no layout params from a parent.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13097233) ? (NetMovieShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13097233) : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received as its view.
        return this.rootView;
    }
}
