/*
 * Shows one headline feed item in detail: a publisher header, content blocks built by the inner
 * HeadLineContentBuilder, a review-state label, and a share button in a custom action bar.
 * onCreate sets up the action bar and views, shows progress and starts loadFeed. Results arrive
 * through setData, which calls showFeed, and failures through onError, which calls showError.
 * showFeed keeps the item in feed, and the share button and share() read it. Tapping the status
 * view resets the loading state and loads again.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.headline.HeadLineDetailPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.headline.HeadLineView;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.headline.HeadLineBlockView;
import com.sankuai.moviepro.views.customviews.CircleImageView;

public class HeadLineDetailActivity extends BaseActivity2 implements View.OnClickListener, HeadLineView {
    /**
     * Patch hook checked by PatchProxy at the start of most methods here; while a patch is
     * registered for a method, its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The publisher avatar is requested at this size (dp). */
    private static final int AVATAR_SIZE = 40;
    /**
     * Holds the last non-null item passed to showFeed. It stays null until the first successful
     * load, which is what the share button checks before requesting a share.
     */
    public RecommendFeed feed;
    @BindView(R.id.content_layout)
    public ScrollView mScrollView;
    @BindView(R.id.iv_headline_circle_icon)
    public CircleImageView headlineImageView;
    @BindView(R.id.tv_header_title)
    public TextView tvTitle;
    @BindView(R.id.tv_check_state)
    public TextView tvCheckState;
    @BindView(R.id.headline_content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.tv_check_fail_approve)
    public TextView tvCheckFailApprove;
    @BindView(R.id.tv_check_fail_info)
    public TextView tvCheckFailInfo;
    @BindView(R.id.statusView)
    public View statusLayout;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    /**
     * The action bar's right icon, assigned in initActionBar before the layout is set. showFeed
     * shows it for state 1 and hides it for states 2 and 3.
     */
    public View shareButton;
    /**
     * Created in onCreate and reused by every showFeed call to build the blocks added to
     * contentLayout.
     */
    public HeadLineContentBuilder contentBuilder;
    /**
     * Image used in the content for states 1 and 3; state 2 uses the publisher avatar instead.
     */
    public String defaultImageUrl;
    /**内容类型，1通过2审核中3未通过*/
    public int feedState;

    public HeadLineDetailActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aea63247705f6a11afcdf1e9c74e894d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aea63247705f6a11afcdf1e9c74e894d");
            return;
        }
        // These defaults are assigned only when no patch takes over the constructor. With
        // feedState at 1, showFeed takes the published-state layout unless the field is changed.
        feedState = 1;
        defaultImageUrl = "http://img.example/movie/default_headline.jpg";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2d1475ae3997f5331abf6a49621b83f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2d1475ae3997f5331abf6a49621b83f");
            return;
        }
        super.onCreate(savedInstanceState);
        // initActionBar runs before setContentView; it only touches the support action bar and its
        // own inflated view, not the bound fields.
        initActionBar();
        setContentView(R.layout.headline_detail_main_activity);
        // Binding must come before the next lines, which use progressBar and mScrollView.
        ButterKnife.bind(this);
        // Loading state: the content stays invisible until showFeed or showError changes the
        // visibilities.
        progressBar.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.INVISIBLE);
        ((HeadLineDetailPresenter) this.presenter).loadFeed(true);
        contentBuilder = new HeadLineContentBuilder(this);
        // The status view acts as the retry button; see onClick.
        statusLayout.setOnClickListener(this);
    }

    /**
     * Replaces the default action bar content with a custom centred-title view that holds back and
     * share icons. If getSupportActionBar returns null, the view is still inflated and shareButton
     * still assigned, but nothing is attached.
     */
    private void initActionBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fd101f482091bdd5fb970bdc4e0444a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fd101f482091bdd5fb970bdc4e0444a");
            return;
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The standard home, title and icon are turned off so only the custom view is
            // displayed.
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setHomeButtonEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayShowCustomEnabled(true);
        }
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_title_center, null);
        TextView titleView = (TextView) customNav.findViewById(R.id.tv_title);
        // The title is kept to one line and cut with an ellipsis at the end.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setLines(1);
        titleView.setTextSize(16.0f);
        titleView.setTextColor(getResources().getColor(R.color.hex_333333));
        titleView.setText("头条详情");
        // The back icon acts like the system back key.
        customNav.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // android.view.View.OnClickListener
            public void onClick(View v) {
                HeadLineDetailActivity.this.getActivity().onBackPressed();
            }
        });
        ((ImageView) customNav.findViewById(R.id.home)).setImageResource(R.drawable.knb_back);
        ((ImageView) customNav.findViewById(R.id.iv_right)).setImageResource(R.drawable.knb_share);
        shareButton = customNav.findViewById(R.id.iv_right);
        // Passes the current feed's publisher type and id, its like type and its link to
        // requestShare; when feedLike is null, like type 0 is sent.
        shareButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Before the first successful load there is no feed, so the tap is ignored.
                if (feed == null) {
                    return;
                }
                ((HeadLineDetailPresenter) HeadLineDetailActivity.this.getPresenter()).requestShare(true, feed.publisherType, feed.publisherId, feed.feedLike != null ? feed.feedLike.likeType : 0, feed.linkUrl);
            }
        });
        customNav.findViewById(R.id.actionbar_line).setVisibility(View.VISIBLE);
        if (supportActionBar != null) {
            supportActionBar.setCustomView(customNav);
        }
        // Fixed height of 50dp, converted to pixels, given as Toolbar layout params because the
        // custom view is hosted in a Toolbar.
        customNav.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0f)));
        // Styled only when setCustomView has placed customNav inside a Toolbar.
        Toolbar parent = (Toolbar) customNav.getParent();
        if (parent != null) {
            parent.setBackgroundColor(getResources().getColor(R.color.hex_f9f9f9));
            // Zero content insets let the custom view start at the Toolbar's left edge instead of
            // after the default inset.
            parent.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * Builds a new HeadLineDetailPresenter bound to this view on every call.
     */
    public HeadLineDetailPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91448271985e8c301cdf6359f7468eb8", 4611686018427387904L)) {
            return (HeadLineDetailPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91448271985e8c301cdf6359f7468eb8");
        }
        return new HeadLineDetailPresenter(this, 248172L, 1);
    }

    /**
     * Renders a loaded item. A null item shows the empty-state image and text, leaving feed and
     * any earlier content as they were. Otherwise it stores the item, rebuilds contentLayout and
     * picks the blocks, label and share button by feedState. Each of the three states reads
     * items.content[0], so content needs at least one entry.
     */
    public void showFeed(RecommendFeed items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe881d496dadad06b9b8b0c9a1185a2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe881d496dadad06b9b8b0c9a1185a2d");
            return;
        }
        // Progress is hidden on both paths, whether the item is empty or not.
        progressBar.setVisibility(View.INVISIBLE);
        if (items == null) {
            statusLayout.setVisibility(View.VISIBLE);
            ((ImageView) statusLayout.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_new_empty_statue);
            ((TextView) statusLayout.findViewById(R.id.statusTxt)).setText("数据为空");
            return;
        }
        feed = items;
        statusLayout.setVisibility(View.INVISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        // Clearing first keeps a retry or a repeated call from stacking blocks left from earlier
        // items.
        contentLayout.removeAllViews();
        // The avatar URL is built for a 40 by 40 request, taken from AVATAR_SIZE.
        headlineImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(items.publisherAvatar, new int[]{AVATAR_SIZE, AVATAR_SIZE})).loadImage();
        tvTitle.setText(items.publisherBody);
        // Failure detail views start hidden; only state 3 shows them.
        tvCheckFailApprove.setVisibility(View.INVISIBLE);
        tvCheckFailInfo.setVisibility(View.INVISIBLE);
        //审核内容
        if (feedState == 1) {
            // State 1: share is enabled and the review label is GONE. The content is text at size
            // 17 in #333333, then the default image at 10, then a grey line at size 12 and 15
            // below.
            shareButton.setVisibility(View.VISIBLE);
            tvCheckState.setVisibility(View.GONE);
            contentLayout.addView(contentBuilder.createTextBlock(17, "#333333", items.content[0], 0, false));
            contentLayout.addView(contentBuilder.createImageBlock(defaultImageUrl, 10));
            contentLayout.addView(contentBuilder.createTextBlock(12, "#999999", "12月-11日", 15, false));
        } else if (feedState == 2) {
            shareButton.setVisibility(View.INVISIBLE);
            contentLayout.addView(contentBuilder.createTextBlock(17, "#333333", items.content[0], 0, false));
            contentLayout.addView(contentBuilder.createImageBlock(items.publisherAvatar, 10));
            contentLayout.addView(contentBuilder.createTextBlock(12, "#999999", "2018.11.24 23:23提交审核", 15, false));
            tvCheckState.setTextColor(getResources().getColor(R.color.hex_ff9400));
            tvCheckState.setText("审核中");
        } else if (feedState == 3) {
            shareButton.setVisibility(View.INVISIBLE);
            contentLayout.addView(contentBuilder.createTextBlock(17, "#333333", items.content[0], 0, true));
            contentLayout.addView(contentBuilder.createImageBlock(defaultImageUrl, 10));
            tvCheckState.setTextColor(getResources().getColor(R.color.brand_color));
            tvCheckState.setText("审核失败");
            tvCheckFailApprove.setVisibility(View.VISIBLE);
            tvCheckFailInfo.setVisibility(View.VISIBLE);
            contentLayout.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    HeadLineDetailActivity.this.tvCheckFailApprove.setText("2018.10.12 10:23 星影客服审核意见");
                    HeadLineDetailActivity.this.tvCheckFailInfo.setText("参考的因素会比较多，比如工作、收入、稳定性、个人信用等各方面的情况，并不是单方面的因素所决定的。可能您当初申请的时候所附的资料未能全面的显示您的个人情况，所以导致了申请未能通过。");
                }
            });
        }
    }

    /**
     * Shows the status view in place of the content. A RetrofitException of kind 1 gets the busy
     * image and text; any other kind gets the network-error pair. For any other Throwable, the
     * status view appears with whatever image and text it already holds.
     */
    @Override
    public void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5c52e6156ba1d36e9807b52dc0e143c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5c52e6156ba1d36e9807b52dc0e143c");
            return;
        }
        progressBar.setVisibility(View.INVISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.INVISIBLE);
        if (e instanceof RetrofitException) {
            if (((RetrofitException) e).kind == 1) {
                ((ImageView) statusLayout.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_get_lost_new);
                ((TextView) statusLayout.findViewById(R.id.statusTxt)).setText("小喵现在很忙，请稍后重试");
                return;
            }
            ((ImageView) statusLayout.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_network_error_new);
            ((TextView) statusLayout.findViewById(R.id.statusTxt)).setText("网络不给力，请稍后重试");
        }
    }

    /**
     * Returns a fresh presenter from createPresenter on each call rather than a stored instance;
     * the share button goes through here.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Entry point for loaded data. Anything that is not a RecommendFeed makes the cast throw
     * ClassCastException, while null reaches the empty state in showFeed.
     */
    @Override
    public void setData(Object data) {
        showFeed((RecommendFeed) data);
    }

    /**
     * Only the status view is registered with this listener, so any click here is a retry: it
     * returns to the loading state and calls loadFeed again.
     */
    @Override
    public void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e55f47b08755f135352cc2a9f36581c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e55f47b08755f135352cc2a9f36581c1");
            return;
        }
        statusLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.INVISIBLE);
        ((HeadLineDetailPresenter) this.presenter).loadFeed(true);
    }

    /**
     * Fills the share data from the current feed (time, templates, publisher type, and the avatar
     * as image, replacing any imageUrl already set) and hands it to TextViewUtils.share. A null
     * share is ignored. feed is non-null when the request came from the share button, which
     * returns early without one.
     */
    @Override // com.sankuai.moviepro.mvp.views.headline.HeadLineView
    public void share(RecommendShare share) {
        Object[] objArr = {share};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f14a96ea1f6b3ef568ff5b030d46566", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f14a96ea1f6b3ef568ff5b030d46566");
        } else if (share == null) {
        } else {
            share.feedTime = feed.feedTime;
            share.shareTemplate = feed.shareTemplateList;
            share.imageUrl = feed.publisherAvatar;
            share.publisherType = feed.publisherType;
            TextViewUtils.share(this, share);
        }
    }

    /**
     * Network trouble only raises a toast here; the current views stay as they are.
     */
    @Override // com.sankuai.moviepro.mvp.views.headline.HeadLineView
    public void showNetworkError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a51d7e1f29627327727018fd00d3de1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a51d7e1f29627327727018fd00d3de1d");
        } else {
            ToastUtils.makeToast(this, "当前网络不可用，请稍后再试", 0L).show();
        }
    }

    /**
     * Same handling as share.
     */
    @Override // com.sankuai.moviepro.mvp.views.headline.HeadLineView
    public void shareFeed(RecommendShare shareInfo) {
        share(shareInfo);
    }

    /**
     * Never called here: HeadLineDetailPresenter loads no publisher header, the publisher is shown
     * with the feed in showFeed.
     */
    @Override // com.sankuai.moviepro.mvp.views.headline.HeadLineView
    public void onHeaderLoaded(HeadLinePolymerize.PolymerizeHeader header, long id, int type) {
    }

    /**
     * Routes to showError, so load failures end up on the status view.
     */
    @Override // com.sankuai.moviepro.mvp.views.headline.HeadLineView
    public void onError(Throwable e) {
        showError(e);
    }

    /**
     * Inner builder that reuses HeadLineBlockView's view factories to produce standalone text and
     * image blocks, which showFeed adds to contentLayout.
     */
    public class HeadLineContentBuilder extends HeadLineBlockView {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Java requires super to run first, so the patch check comes after it; nothing follows the
         * dispatch, so no early return is needed.
         */
        public HeadLineContentBuilder(Context context) {
            super(context);
            Object[] objArr = {HeadLineDetailActivity.this, context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca60f81cf4486ab8c3c83e7394e0de40", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca60f81cf4486ab8c3c83e7394e0de40");
            }
        }

        @Override // com.sankuai.moviepro.views.block.headline.HeadLineBlockView
        public void onReset() {
        }

        /**
         * Packs size, color and text into a FeedTemplate. With changeColorAble set, it builds a
         * folded text view, passing 3 and contentBuilder, which is this same builder when called
         * through that field. Otherwise it builds a plain text view, passing Integer.MAX_VALUE
         * where the folded path passes 3.
         */
        public View createTextBlock(int textSize, String color, String content, int spaceTop, boolean changeColorAble) {
            Object[] objArr = {Integer.valueOf(textSize), color, content, Integer.valueOf(spaceTop), Byte.valueOf(changeColorAble ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c618b4f3fe6f3e0f5e50857aa17d75da", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c618b4f3fe6f3e0f5e50857aa17d75da");
            }
            FeedTemplate template = new FeedTemplate();
            template.size = textSize;
            template.color = color;
            template.content = content;
            if (changeColorAble) {
                return createFoldedTextView(template, spaceTop, 3, contentBuilder, true);
            }
            return createTextView(template, spaceTop, Integer.MAX_VALUE, 0, false);
        }

        /**
         * Builds an image block with the fixed sizes 67 and 120 and the given top padding.
         */
        public View createImageBlock(String url, int topPadding) {
            Object[] objArr = {url, Integer.valueOf(topPadding)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b15e151b0476c6f5555fdc8d1c9bb576", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b15e151b0476c6f5555fdc8d1c9bb576");
            }
            return createImageView(url, 67, 120, topPadding, new int[]{67, 120}, true, null);
        }
    }
}
