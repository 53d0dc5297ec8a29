/*
 * Binds the views of the activity's share layout to its fields and wires its share buttons. The
 * constructor looks up each view by id in the given root, casts it to the field's type and stores
 * it on the activity. Seven clickable views also get a debouncing listener that forwards to the
 * activity's single onClick. The binder keeps those seven views so unbind can detach their
 * listeners. unbind then clears every field it set; a second unbind throws.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.views.customviews.CircleImageView;

public final class BreakingNewsShareActivity_ViewBinding implements Unbinder {
    /**
     * Static hook checked at the top of each method: when PatchProxy.isSupport accepts it for the
     * method's numeric id, the call goes to accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields this binder filled; unbind treats null here as "already unbound".
     */
    public BreakingNewsShareActivity target;
    /**
     * This field and the six below hold the views that got click listeners, so unbind can remove
     * those listeners after the activity's own fields are cleared.
     */
    public View viewShareFrame;
    public View viewWechat;
    public View viewWechatFriend;
    public View viewQq;
    public View viewQzone;
    public View viewWeibo;
    public View viewMessage;

    /**
     * Every id looked up here must exist in the root view with a compatible type, or Butterknife
     * throws IllegalStateException carrying the quoted description; fields are assigned in order,
     * so a failure partway leaves the earlier fields already set on the activity.
     */
    public BreakingNewsShareActivity_ViewBinding(final BreakingNewsShareActivity breakingNewsShareActivity, View view) {
        Object[] objArr = {breakingNewsShareActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16528272)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16528272);
            return;
        }
        // Set before any lookup so that unbind sees a non-null target once construction has got
        // this far.
        this.target = breakingNewsShareActivity;
        // findRequiredViewAsType is a lookup plus a cast; the quoted "field ..." text only appears
        // in the exception message when the view is missing or has the wrong class.
        breakingNewsShareActivity.llShareRoot = Utils.findRequiredViewAsType(view, R.id.aov, "field 'llShareRoot'", LinearLayout.class);
        breakingNewsShareActivity.ivBigPoster = Utils.findRequiredViewAsType(view, R.id.acv, "field 'ivBigPoster'", RemoteImageView.class);
        breakingNewsShareActivity.ivPoster = Utils.findRequiredViewAsType(view, R.id.afe, "field 'ivPoster'", CircleImageView.class);
        breakingNewsShareActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        breakingNewsShareActivity.tvReleaseDate = Utils.findRequiredViewAsType(view, R.id.c3z, "field 'tvReleaseDate'", TextView.class);
        breakingNewsShareActivity.tvWantCount = Utils.findRequiredViewAsType(view, R.id.c7v, "field 'tvWantCount'", TextView.class);
        breakingNewsShareActivity.tvEventTime = Utils.findRequiredViewAsType(view, R.id.by_, "field 'tvEventTime'", TextView.class);
        breakingNewsShareActivity.tvMore = Utils.findRequiredViewAsType(view, R.id.c14, "field 'tvMore'", TextView.class);
        // Clickable views are found once and cast separately, so the same View object both fills
        // the activity field and receives the listener. The description names both the field and
        // onClick, so an error names both.
        View shareFrameView = Utils.findRequiredView(view, R.id.aou, "field 'llShareFrame' and method 'onClick'");
        breakingNewsShareActivity.llShareFrame = Utils.castView(shareFrameView, R.id.aou, "field 'llShareFrame'", LinearLayout.class);
        this.viewShareFrame = shareFrameView;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so
        // several taps in quick succession reach onClick once.
        shareFrameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                // All seven listeners call the same onClick, so the activity must tell the buttons
                // apart by the View it is passed.
                breakingNewsShareActivity.onClick(view);
            }
        });
        View wechatView = Utils.findRequiredView(view, R.id.c7x, "field 'tvWechat' and method 'onClick'");
        breakingNewsShareActivity.tvWechat = Utils.castView(wechatView, R.id.c7x, "field 'tvWechat'", TextView.class);
        this.viewWechat = wechatView;
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                breakingNewsShareActivity.onClick(view);
            }
        });
        View wechatFriendView = Utils.findRequiredView(view, R.id.c7y, "field 'tvWechatFriend' and method 'onClick'");
        breakingNewsShareActivity.tvWechatFriend = Utils.castView(wechatFriendView, R.id.c7y, "field 'tvWechatFriend'", TextView.class);
        this.viewWechatFriend = wechatFriendView;
        wechatFriendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                breakingNewsShareActivity.onClick(view);
            }
        });
        View qqView = Utils.findRequiredView(view, R.id.c3h, "field 'tvQq' and method 'onClick'");
        breakingNewsShareActivity.tvQq = Utils.castView(qqView, R.id.c3h, "field 'tvQq'", TextView.class);
        this.viewQq = qqView;
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                breakingNewsShareActivity.onClick(view);
            }
        });
        View qzoneView = Utils.findRequiredView(view, R.id.c3l, "field 'tvQzone' and method 'onClick'");
        breakingNewsShareActivity.tvQzone = Utils.castView(qzoneView, R.id.c3l, "field 'tvQzone'", TextView.class);
        this.viewQzone = qzoneView;
        qzoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                breakingNewsShareActivity.onClick(view);
            }
        });
        View weiboView = Utils.findRequiredView(view, R.id.c80, "field 'tvWeibo' and method 'onClick'");
        breakingNewsShareActivity.tvWeibo = Utils.castView(weiboView, R.id.c80, "field 'tvWeibo'", TextView.class);
        this.viewWeibo = weiboView;
        weiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                breakingNewsShareActivity.onClick(view);
            }
        });
        View messageView = Utils.findRequiredView(view, R.id.c11, "field 'tvMessage' and method 'onClick'");
        breakingNewsShareActivity.tvMessage = Utils.castView(messageView, R.id.c11, "field 'tvMessage'", TextView.class);
        this.viewMessage = messageView;
        messageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                breakingNewsShareActivity.onClick(view);
            }
        });
        // The remaining views take no listener; the five ViewStub fields are bound as stubs and
        // are not inflated here.
        breakingNewsShareActivity.ivQrCode = Utils.findRequiredViewAsType(view, R.id.afh, "field 'ivQrCode'", ImageView.class);
        breakingNewsShareActivity.viewStubBoxDailyChampion = Utils.findRequiredViewAsType(view, R.id.ccj, "field 'viewStubBoxDailyChampion'", ViewStub.class);
        breakingNewsShareActivity.viewStubBoxDailyPoyi = Utils.findRequiredViewAsType(view, R.id.cck, "field 'viewStubBoxDailyPoyi'", ViewStub.class);
        breakingNewsShareActivity.viewStubBoxFestivalRecord = Utils.findRequiredViewAsType(view, R.id.ccl, "field 'viewStubBoxFestivalRecord'", ViewStub.class);
        breakingNewsShareActivity.viewStubDrarevelScore = Utils.findRequiredViewAsType(view, R.id.ccn, "field 'viewStubDrarevelScore'", ViewStub.class);
        breakingNewsShareActivity.viewStubDrarevelClub = Utils.findRequiredViewAsType(view, R.id.ccm, "field 'viewStubDrarevelClub'", ViewStub.class);
        breakingNewsShareActivity.tvNewsShareTitle = Utils.findRequiredViewAsType(view, R.id.c28, "field 'tvNewsShareTitle'", TextView.class);
    }

    /**
     * Must be called at most once per binding; the second call finds target null and throws.
     */
    @Override // butterknife.Unbinder
    public final void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6795388)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 6795388);
            return;
        }
        BreakingNewsShareActivity breakingNewsShareActivity = this.target;
        // A non-null target means the constructor completed, so all seven listener views below are
        // non-null as well.
        if (breakingNewsShareActivity != null) {
            this.target = null;
            // Nulling the activity's fields stops it from keeping references to views of the
            // torn-down layout.
            breakingNewsShareActivity.llShareRoot = null;
            breakingNewsShareActivity.ivBigPoster = null;
            breakingNewsShareActivity.ivPoster = null;
            breakingNewsShareActivity.tvTitle = null;
            breakingNewsShareActivity.tvReleaseDate = null;
            breakingNewsShareActivity.tvWantCount = null;
            breakingNewsShareActivity.tvEventTime = null;
            breakingNewsShareActivity.tvMore = null;
            breakingNewsShareActivity.llShareFrame = null;
            breakingNewsShareActivity.tvWechat = null;
            breakingNewsShareActivity.tvWechatFriend = null;
            breakingNewsShareActivity.tvQq = null;
            breakingNewsShareActivity.tvQzone = null;
            breakingNewsShareActivity.tvWeibo = null;
            breakingNewsShareActivity.tvMessage = null;
            breakingNewsShareActivity.ivQrCode = null;
            breakingNewsShareActivity.viewStubBoxDailyChampion = null;
            breakingNewsShareActivity.viewStubBoxDailyPoyi = null;
            breakingNewsShareActivity.viewStubBoxFestivalRecord = null;
            breakingNewsShareActivity.viewStubDrarevelScore = null;
            breakingNewsShareActivity.viewStubDrarevelClub = null;
            breakingNewsShareActivity.tvNewsShareTitle = null;
            // Each listener is detached before its reference is dropped, because the listener
            // holds the activity and would otherwise stay attached to the view.
            this.viewShareFrame.setOnClickListener(null);
            this.viewShareFrame = null;
            this.viewWechat.setOnClickListener(null);
            this.viewWechat = null;
            this.viewWechatFriend.setOnClickListener(null);
            this.viewWechatFriend = null;
            this.viewQq.setOnClickListener(null);
            this.viewQq = null;
            this.viewQzone.setOnClickListener(null);
            this.viewQzone = null;
            this.viewWeibo.setOnClickListener(null);
            this.viewWeibo = null;
            this.viewMessage.setOnClickListener(null);
            this.viewMessage = null;
            return;
        }
        // Reached only when unbind runs after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
