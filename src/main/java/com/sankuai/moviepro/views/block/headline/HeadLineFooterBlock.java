/*
 * Renders the footer of a headline feed card: a date, a like button with a count, a share area
 * and, for one feed type, a bottom link. It also sends like toggles to the server. bindData stores
 * the feed and lays out these parts. A tap on the like area goes through a login-gated listener to
 * toggleFollow, which calls MovieDomainImpl off the main thread. On success it flips the feed's
 * followed flag, adjusts its count, tells the listener set through setApproveClickMge and posts an
 * ApproveEvent on the RxEventBus. The feed field is the shared state, so bindData must run before
 * any tap; toggleFollow returns early while feed is null.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.login.LoginClickListener;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendLikeInfo;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.lang.reflect.Type;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HeadLineFooterBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed into each ApproveEvent this block posts; nothing in this class assigns it.
     */
    public String sourceTag;
    public DrawableCenterTextView shareButton;
    public TextView dateText;
    public TextView likeCountText;
    public RoundImageView likeIcon;
    public LinearLayout likeContainer;
    public LinearLayout shareContainer;
    /**
     * Feed currently bound, replaced on each bindData; a pending toggle compares against it to see
     * whether the view was rebound meanwhile.
     */
    public RecommendFeed feed;
    public MovieDomainImpl followService;
    /**
     * Receives 1 after a toggle leaves the feed liked and 0 after it leaves it unliked; may be
     * null.
     */
    public Action1<Integer> approveClickListener;
    public TextView bottomLinkText;

    public HeadLineFooterBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy.isSupport reports a redirect for this method id, accessDispatch runs in
        // its place and the normal body is skipped; the same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 16600923)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 16600923);
            return;
        }
        initView();
    }

    /**
     * Sends one toggle for the bound feed. The request carries no desired state, and the local
     * followed flag is flipped only after the server call succeeds.
     */
    public final void toggleFollow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 904761)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 904761);
            return;
        }

        if (feed == null) {
            return;
        }
        // Kept disabled until the request finishes, so repeated taps cannot send overlapping
        // toggles; both callbacks enable it again.
        likeContainer.setEnabled(false);
        // Captures the tapped feed, because a recycled view may be rebound to another feed before
        // the response arrives.
        final RecommendFeed clickedFeed = feed;
        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // views may be touched.
        followService
                .setFollowStatus(feed.feedId, feed.feedType, feed.feedEventType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PostSuccessEntity>() {
                               @Override
                               public void call(PostSuccessEntity postSuccessEntity) {
                                   likeContainer.setEnabled(true);
                                   clickedFeed.followed = !clickedFeed.followed;
                                   if (approveClickListener != null) {
                                       approveClickListener.call(clickedFeed.followed ? 1 : 0);
                                   }
                                   // If the view still shows the tapped feed, updateLikeView moves
                                   // the count and redraws; otherwise only the count moves. Either
                                   // way the count changes exactly once, e.g. followed false with
                                   // followNumber 10 becomes followed true with 11.
                                   if (feed == clickedFeed) {
                                       updateLikeView(clickedFeed.followed);
                                   } else {
                                       clickedFeed.followNumber += clickedFeed.followed ? 1 : -1;
                                   }
                                   RxEventBus.getInstance().post(new ApproveEvent(clickedFeed.feedId, clickedFeed.followed, sourceTag));
                               }
                           }

                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                likeContainer.setEnabled(true);
                                // Auth errors show no failure toast here; any other error shows
                                // one.
                                if (!AuthErrorUtils.isAuthError(throwable)) {
                                    ToastUtils.show(getContext(), "点赞失败");
                                }
                            }
                        }
                );
    }


    /**
     * Moves followNumber one step in the direction of flag and redraws the icon, text colour and
     * count from feed.feedLike, so calling it twice with the same flag counts twice. Needs feed
     * and feed.feedLike non-null, and Color.parseColor throws on a malformed colour string.
     */
    public void updateLikeView(boolean flag) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (flag ? 1 : 0))}, this, changeQuickRedirect, 5320857)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (flag ? 1 : 0))}, this, changeQuickRedirect, 5320857);
            return;
        }
        if (flag) {
            feed.followNumber++;
            likeIcon.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(feed.feedLike.likePicSelectedUrl, 20, 20)).loadImage();
            likeCountText.setTextColor(Color.parseColor(feed.feedLike.likeWordsColor));
        } else {
            feed.followNumber--;
            likeIcon.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(feed.feedLike.likePicDefaultUrl, 20, 20)).loadImage();
            likeCountText.setTextColor(Color.parseColor(feed.feedLike.likeWordsDefaultColor));
        }
        likeCountText.setText(HeadLineUtils.appendLikeCount(feed.followNumber, feed.feedLike.likeWords));
    }


    /**
     * Called from the constructor: inflates the layout into this view, finds the child views and
     * wires the like tap.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13648606)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13648606);
            return;
        }

        inflate(getContext(), R.layout.pa, this);
        dateText = findViewById(R.id.byt);
        likeCountText = findViewById(R.id.c0f);
        likeIcon = findViewById(R.id.aeo);
        likeContainer = findViewById(R.id.anl);
        shareContainer = findViewById(R.id.ctr);
        shareButton = findViewById(R.id.bys);
        shareButton.setText(getResources().getString(R.string.rp));
        bottomLinkText = findViewById(R.id.cme);

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 12dp
        // square first; with empty bounds the icon would have no size.
        int size = DensityUtils.dp2px(12f);
        Drawable drawable = getResources().getDrawable(R.drawable.aej);
        drawable.setBounds(0, 0, size, size);
        shareButton.setCompoundDrawables(drawable, null, null, null);
        followService = new MovieDomainImpl();
        // Liking requires a logged-in user; the listener runs the action after login
        LoginClickListener listener = new LoginClickListener(getContext(), MovieProApplication.instance.accountService) {
            @Override
            public void performAction(int actionType) {
                toggleFollow();
            }
        };
        likeContainer.setOnClickListener(listener);

        // Removes whatever padding and background the icon view carries from the layout.
        likeIcon.setPadding(0, 0, 0, 0);
        likeIcon.setBackgroundResource(0);
    }

    public void bindData(RecommendFeed feed, KnbNavigator knbNavigator) {
        if (PatchProxy.isSupport(new Object[]{feed, knbNavigator}, this, changeQuickRedirect, 15466907)) {
            PatchProxy.accessDispatch(new Object[]{feed, knbNavigator}, this, changeQuickRedirect, 15466907);
            return;
        }

        // Assigned before any layout work, so a later toggleFollow targets this feed even when the
        // method returns early below.
        this.feed = feed;
        Type subContentType = new TypeToken<RecommendFeed.SubContent>() {
        }.getType();
        // Gson returns null for a null subContent string, which leaves bottom null; a malformed
        // string makes fromJson throw.
        RecommendFeed.SubContent subContent = new Gson().fromJson(feed.subContent, subContentType);
        RecommendFeed.SubContent.Bottom bottom = null;
        if (subContent != null) {
            bottom = subContent.bottom;
        }
        if (TextUtils.isEmpty(feed.created)) {
            dateText.setVisibility(GONE);
        } else {
            dateText.setText(feed.created);
            dateText.setVisibility(VISIBLE);
        }
        RecommendLikeInfo feedLike = feed.feedLike;
        // A missing feedLike or a likeType of 1 hides the like area and returns here, skipping the
        // icon, count, share and link layout below.
        if (feedLike != null && feedLike.likeType != 1) {
            likeContainer.setVisibility(VISIBLE);
        } else {
            likeContainer.setVisibility(GONE);
            return;
        }

        // customType 10 shows only the bottom link, 13 or 14 hide the share area, and other types
        // follow the followee rule below.
        int customType = HeadLineUtils.getFeedCustomType(feed);
        // Same drawing as updateLikeView but without touching followNumber, since binding only
        // shows the stored count.
        if (feed.followed) {
            likeIcon.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(feed.feedLike.likePicSelectedUrl, 20, 20)).loadImage();
            likeCountText.setTextColor(Color.parseColor(feed.feedLike.likeWordsColor));
        } else {
            likeIcon.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(feed.feedLike.likePicDefaultUrl, 20, 20)).loadImage();
            likeCountText.setTextColor(Color.parseColor(feed.feedLike.likeWordsDefaultColor));
        }
        likeCountText.setText(HeadLineUtils.appendLikeCount(feed.followNumber, feed.feedLike.likeWords));
        if (HeadLineUtils.getFeedCustomType(feed) == 10) {
            likeContainer.setVisibility(GONE);
            shareButton.setVisibility(GONE);
            shareContainer.setVisibility(GONE);
            bottomLinkText.setVisibility(VISIBLE);
            // Text and click are cleared first, so a rebound view never keeps the previous feed's
            // link.
            bottomLinkText.setText("");
            bottomLinkText.setOnClickListener(null);
            if (bottom != null) {
                // Text and click are set only when there is a URL and a navigator. Otherwise the
                // link stays visible with no text and no click action.
                if (!TextUtils.isEmpty(bottom.url) && knbNavigator != null) {
                    bottomLinkText.setText(bottom.desc);
                    String bottomUrl = bottom.url;
                    bottomLinkText.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.writeClickWithArgs("c_jvcexvid", "b_moviepro_0efeni9e_mc");
                            knbNavigator.openLink(getContext(), bottomUrl);
                        }
                    });
                }
            }
        } else if (!(((feed.followeeType == 2 || feed.followeeType == 3) && feed.hiddenShareButton) || customType == 14 || customType == 13)) {
            // Like area sits to the left of the share area
            RelativeLayout.LayoutParams likeContainerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Reached unless a followee type of 2 or 3 has hiddenShareButton set, or customType is
            // 13 or 14; for example followeeType 2 with hiddenShareButton false lands here.
            // R.id.ctr is the id shareContainer was found by, and the like area gets a 5dp end
            // margin.
            likeContainerLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.ctr);
            likeContainerLayoutParams.setMarginEnd(DensityUtils.dp2px(5f));
            likeContainer.setLayoutParams(likeContainerLayoutParams);
            shareButton.setVisibility(VISIBLE);
            likeContainer.setVisibility(VISIBLE);
            shareContainer.setVisibility(VISIBLE);
            bottomLinkText.setVisibility(GONE);
        } else {
            // Without share, the like area is pinned to the parent's right edge with zero end
            // margin, replacing any LEFT_OF rule set by an earlier bind.
            shareButton.setVisibility(GONE);
            shareContainer.setVisibility(GONE);
            RelativeLayout.LayoutParams likeContainerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            likeContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            likeContainerLayoutParams.setMarginEnd(DensityUtils.dp2px(0f));
            likeContainer.setLayoutParams(likeContainerLayoutParams);
            likeContainer.setVisibility(VISIBLE);
            bottomLinkText.setVisibility(GONE);
        }
    }

    /**
     * This block sets no click handler on the share area; callers get the view here.
     */
    public View getShareView() {
        return shareContainer;
    }

    /**
     * Replaces the listener that toggleFollow reports to; null stops the reports.
     */
    public void setApproveClickMge(Action1<Integer> approveClickListener) {
        this.approveClickListener = approveClickListener;
    }
}
