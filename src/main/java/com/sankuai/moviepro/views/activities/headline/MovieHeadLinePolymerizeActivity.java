/*
 * Shows one publisher's aggregated news page: a header block with the publisher's image, name,
 * theme colour and follow button sits above a paged, pull-to-refresh list of recommended feeds.
 * onCreate builds the header and its scroll listener, and onViewReady reads the publisher id and
 * type from the extras or the launch URI query. It passes them to the HeadLinePolymerizePresenter,
 * then starts the first page load and the publish-permission check. The presenter answers through
 * the HeadLineView callbacks: onHeaderLoaded binds the header and theme, shareFeed shares the feed
 * last tapped, and onError resets the theme on a first-page failure. Follow requests run in an Rx
 * subscription set that onDestroy clears, and event-bus events keep the publish button and like
 * counts in step.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.callback.ActivityCallback;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.FollowEvent;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.headline.HeadLinePolymerizePresenter;
import com.sankuai.moviepro.mvp.views.headline.HeadLineView;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.entities.headline.publish.PublishAuthority;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.activities.WebMovieDetailActivity;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.activities.wb.WbDetailActivity;
import com.sankuai.moviepro.views.adapter.headline.HeadlineRecommendAdapter;
import com.sankuai.moviepro.views.block.headline.HeadLinePolymerizeHeaderBlock;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 资讯聚合页
 */
public class MovieHeadLinePolymerizeActivity extends PageRcActivity implements HeadLineView {
    /**
     * Hook read by the PatchProxy checks at the top of many methods; when isSupport reports true,
     * the call goes to PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Window y of the header block, measured once in the runnable posted from onCreate after the
     * first layout; the scroll listener compares the header's current y against it.
     */
    public int headerY;
    /**
     * Scroll distance (30dp in pixels) the header must move up before the publisher's name
     * replaces the icon in the title bar.
     */
    public int headerOffset;
    /**
     * Starts as an empty string rather than null, so the equals check in the scroll listener can
     * run before any header has loaded.
     */
    public String followeeName;
    /**
     * Starts GONE and becomes visible only when bindHeader gets a non-null header.
     */
    public HeadLinePolymerizeHeaderBlock headerBlock;
    public TextView titleView;
    /**
     * Kept INVISIBLE until loadAuthority gets an authorized result, so it takes its layout space
     * without showing.
     */
    public ImageView publishButton;
    /**
     * Created in onViewReady; the follow button's click handler uses it to send follow requests.
     */
    public MovieService movieRepository;
    /**
     * Holds the follow request subscriptions so that onDestroy can cancel them all at once.
     */
    public CompositeSubscription subscriptions;
    public long publisherId; // 发布者id
    public int publisherType; // 发布者类型
    public Toolbar toolbar;
    public ImageView backButton;
    /**
     * Feed the user tapped most recently; shareFeed reads its time, templates, avatar and type.
     */
    public RecommendFeed feed;
    /**
     * Set when an ApproveEvent changes a feed in the list; onResume then redraws the whole list.
     */
    public boolean feedsChanged;

    public MovieHeadLinePolymerizeActivity() {
        // When this check passes, the call is dispatched away and the field defaults below are not
        // set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1973090)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1973090);
            return;
        }
        followeeName = "";
        feedsChanged = false;
    }

    public final int getPageType() {
        return 1;
    }

    public final boolean isRefreshEnabled() {
        return true;
    }

    public final String getPageTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2012598)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2012598);
        }
        return "";
    }

    public final boolean isLazyLoadEnabled() {
        return false;
    }

    // The screen starts its first load itself at the end of onViewReady.
    @Override
    public boolean isAutoLoad() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        // Besides returning the content layout, this inflates the custom action-bar view and fills
        // titleView, publishButton, backButton and toolbar. When there is no support action bar,
        // all four stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12356131)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12356131);
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            View customView = LayoutInflater.from(this).inflate(R.layout.ax, null);
            titleView = (TextView) customView.findViewById(R.id.tv_title);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setLines(1);
            publishButton = (ImageView) customView.findViewById(R.id.afq);
            publishButton.setImageResource(R.drawable.aee);
            // Each tap runs the permission check again instead of trusting the earlier result. The
            // callback below runs only when that check reports the user as authorized.
            publishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadAuthority(new Action1<PublishAuthority>() {
                        @Override
                        public void call(PublishAuthority publishAuthority) {
                            // An authorized user may still be over the publishing limit; in that
                            // case a toast is shown and no editor is opened.
                            if (!publishAuthority.publishMore) {
                                ToastUtils.show(MovieHeadLinePolymerizeActivity.this, MovieHeadLinePolymerizeActivity.this
                                        .getResources().getString(R.string.rn));
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The editor deep link passes the publisher id as its movieId query
                            // parameter.
                            intent.setData(Uri.parse("proapp://www.app.example/editFeed?movieId="
                                    + MovieHeadLinePolymerizeActivity.this.publisherId));
                            MovieHeadLinePolymerizeActivity.this.startActivity(intent);
                            AnalyseTracker.trackClick("", "",
                                    TextViewUtils.buildPublisherParams(MovieHeadLinePolymerizeActivity.this
                                            .publisherId, MovieHeadLinePolymerizeActivity.this.publisherType));
                        }
                    });

                }
            });
            publishButton.setVisibility(View.INVISIBLE);
            backButton = (ImageView) customView.findViewById(R.id.a8x);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieHeadLinePolymerizeActivity.this.onBackPressed();
                }
            });

            actionBar.setCustomView(customView);
            // Gives the custom title view the full width and a fixed height of 50dp.
            customView.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0F)));
            // getParent is read only after setCustomView, because the view has no parent before it
            // is attached to the toolbar.
            toolbar = ((Toolbar) customView.getParent());

            //设置返回图标 和 发布icon 间距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(10.0F);
            layoutParams = (RelativeLayout.LayoutParams) publishButton.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dp2px(12.0F);

            //移除 toolbar 的内容边距
            toolbar.setContentInsetsAbsolute(0, 0);
        }
        return R.layout.e8;
    }

    @Override
    public final BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5761981)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5761981);
        }
        return new HeadlineRecommendAdapter(new HeadlineRecommendAdapter.FeedClickListener() {
            @Override
            public void onFeedClick(RecommendFeed feed) {
                // The tapped feed is stored before the share request is sent, because shareFeed
                // later reads it once the presenter has the share data. When the feed has no
                // feedLike, a like type of 0 is sent.
                MovieHeadLinePolymerizeActivity.this.feed = feed;
                ((HeadLinePolymerizePresenter) getPresenter()).
                        loadShare(true, feed.publisherType, feed.publisherId,
                                feed.feedLike != null ? feed.feedLike.likeType : 0, feed.linkUrl);
            }
        }, true, null);
    }


    @Override
    public final void onViewReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2282292)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2282292);
            return;
        }
        // Without an intent, there is neither an extra nor a URI to read a publisher from.
        if (getIntent() == null) {
            finish();
            return;
        }

        // -1 is the sentinel for a missing id or type.
        publisherId = getIntent().getLongExtra("", -1);
        publisherType = getIntent().getIntExtra("type", -1);

        //如果获取不到，且 从 scheme 进入，则从 url param 中 解析消息获取 id type
        if (publisherId == -1 && publisherType == -1) {

            // Example: a URI with publisherId=42&publisherType=1 gives 42 and 1. With
            // publisherType=x, the id is parsed first and the type then throws. The catch resets
            // both to -1, and the screen finishes.
            if (getIntent() != null && getIntent().getData() != null) {
                Uri uri = getIntent().getData();
                String publisherId = uri.getQueryParameter("publisherId");
                String publisherType = uri.getQueryParameter("publisherType");

                try {
                    this.publisherId = Long.parseLong(publisherId);
                    this.publisherType = Integer.parseInt(publisherType);
                } catch (Exception e) {
                    this.publisherId = -1;
                    this.publisherType = -1;
                }
            }

            // The screen closes only when both values are still -1; if just one is missing from
            // the extras, the screen goes on with it.
            if (publisherId == -1 && publisherType == -1) {
                finish();
                return;
            }
        }
        ((HeadLinePolymerizePresenter) presenter).setPublisher(publisherId, publisherType);

        movieRepository = new MovieDomainImpl();
        subscriptions = new CompositeSubscription();
        // The header is added before any data arrives, so it stays at the top above every feed
        // page.
        adapter.addHeaderView(headerBlock);

        //添加脚布局
        // The base screen gives the adapter its load-more footer (loadMoreHelper).
        adapter.setEnableLoadMore(true);
        // Because isAutoLoad returns false, this is the only place the first page is requested.
        showProgressBar();
        ((HeadLinePolymerizePresenter) getPresenter()).loadData(true);

        // Called with null, the check only updates the publish button's visibility.
        loadAuthority(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1771460)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1771460);
            return;
        }
        // headerBlock is built before super.onCreate and starts GONE, so it exists before the
        // scroll listener and onViewReady use it.
        headerBlock = new HeadLinePolymerizeHeaderBlock(this);
        headerBlock.setVisibility(View.GONE);
        super.onCreate(savedInstanceState);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                // target is how far the header has moved up since its first layout. Example:
                // headerY 300, current y 200 and an offset of 90px (30dp at 3x density) give 100 ≥
                // 90, so the name is shown.
                int[] location = new int[2];
                headerBlock.getLocationInWindow(location);
                int target = headerY - location[1];
                if (target >= headerOffset) {
                    // Once the name is in the title, later scroll events return here and do not
                    // set the same text again.
                    if (followeeName.equals(titleView.getText())) return;
                    TextViewUtils.setText(followeeName, titleView);
                    updateTitleStyle(false);
                } else {
                    // Above the threshold, the title goes back to the icon with no text.
                    updateTitleStyle(true);
                }

            }
        });

        // The header is measured in a posted runnable because its window position is only known
        // after layout. It is measured once, so a later layout change does not update headerY.
        headerBlock.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                headerBlock.getLocationInWindow(location);
                headerY = location[1];
                headerOffset = DensityUtils.dp2px(30.0F);
            }
        });

        mRecycleView.setBackgroundColor(getResources().getColor(R.color.jy));
        mPtrFrame.getHeaderView().setStyle(1);
    }

    // The base screen calls this on retry (statusViewManager's retry listener).
    @Override
    public void onRefresh() {
        // Clears the presenter's paging state, reloads from the first page and checks the publish
        // permission again.
        if (presenter != null) {
            ((HeadLinePolymerizePresenter) presenter).reset();
            ((HeadLinePolymerizePresenter) presenter).loadData(true);
            loadAuthority(null);
        }
    }

    private void applyThemeColor(String colorStr) {
        if (PatchProxy.isSupport(new Object[]{colorStr}, this, changeQuickRedirect, 4771268)) {
            PatchProxy.accessDispatch(new Object[]{colorStr}, this, changeQuickRedirect, 4771268);
            return;
        }

        // A null or empty colour string falls back to the default colour resource.
        int colorId = getResources().getColor(R.color.gi);
        if (!TextUtils.isEmpty(colorStr)) {
            colorId = ColorUtils.parseColor(colorStr + "");
        }
        // The same colour goes on the root, header, toolbar and status bar, so the top of the
        // screen shows as one band.
        mRoot.setBackgroundColor(colorId);
        headerBlock.setBackgroundColor(colorId);
        toolbar.setBackgroundColor(colorId);
        getWindow().setStatusBarColor(colorId);
    }

    @Override
    public final void shareFeed(RecommendShare shareInfo) {
        if (PatchProxy.isSupport(new Object[]{shareInfo}, this, changeQuickRedirect, 5656279)) {
            PatchProxy.accessDispatch(new Object[]{shareInfo}, this, changeQuickRedirect, 5656279);
            return;
        }
        // A null share result is ignored. Otherwise feed must already be set by a tap in the list,
        // since the share data is completed from it.
        if (shareInfo == null)
            return;
        shareInfo.feedTime = feed.feedTime;
        shareInfo.shareTemplate = feed.shareTemplateList;
        shareInfo.imageUrl = feed.publisherAvatar;
        shareInfo.publisherType = feed.publisherType;
        TextViewUtils.share(MovieHeadLinePolymerizeActivity.this, shareInfo);

    }

    @Override
    public final void onHeaderLoaded(final HeadLinePolymerize.PolymerizeHeader header, final long id, final int type) {
        if (PatchProxy.isSupport(new Object[]{header, new Long(id), new Integer(type)}, this, changeQuickRedirect, 2568705)) {
            PatchProxy.accessDispatch(new Object[]{header, new Long(id), new Integer(type)}, this, changeQuickRedirect, 2568705);
            return;
        }
        // A null header keeps the earlier followeeName, and bindHeader then hides the header
        // block.
        if (header != null) {
            followeeName = header.followeeName;
        }
        bindHeader(header, id, type);
    }

    private void bindHeader(final HeadLinePolymerize.PolymerizeHeader header, final long id, final int type) {
        if (PatchProxy.isSupport(new Object[]{header, new Long(id), new Integer(type)}, this, changeQuickRedirect, 9063099)) {
            PatchProxy.accessDispatch(new Object[]{header, new Long(id), new Integer(type)}, this, changeQuickRedirect, 9063099);
            return;
        }

        // When the header is hidden here, the theme colour stays as it was.
        if (header == null) {
            headerBlock.setVisibility(View.GONE);
            return;
        }

        // The title is switched to its icon style at once; the scroll listener later swaps in the
        // name.
        applyThemeColor(header.backgroundColor);
        headerBlock.setVisibility(View.VISIBLE);
        updateTitleStyle(true);

        boolean showTriangle = "".equals(header.followeeTypeName)
                || "".equals(header.followeeTypeName);

        headerBlock.bindAwardInfo(2, showTriangle, header.followeeImg,
                header.followeeName, header.followeeTypeName);
        headerBlock.bindMovieAchievement(header, publisherId, type);

        // The follow state shown comes from header.attentioned, which the click handler below also
        // flips.
        headerBlock.headerView.setFollowed(header.attentioned);

        headerBlock.getFollowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MovieProApplication.instance.accountService.isLogin()) {

                    // Sends the opposite of the current state: 1 to follow when not yet followed,
                    // 0 to unfollow.
                    int operate = !header.attentioned ? 1 : 0;
                    androidx.collection.ArrayMap<String, Object> params = TextViewUtils.buildPublisherParams(id, type);
                    params.put("is_positive", operate);
                    AnalyseTracker.trackClick("", "", params);

                    final String successMagr = header.attentioned ? "" : "";
                    // The request runs on a new thread, and its result is delivered on the main
                    // thread so the UI can be updated. The subscription is added to the set so
                    // that onDestroy can cancel it.
                    subscriptions.add(movieRepository.postSingleFollow(type, header.followeeId, operate)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Action1<ResultEntity>() {
                                        @Override
                                        public void call(ResultEntity result) {
                                            // Only a successful answer flips the local header
                                            // flag, so the next tap sends the opposite operation.
                                            header.attentioned = !header.attentioned;
                                            headerBlock.headerView.setFollowed(header.attentioned);
                                            eventBus.post(new FollowEvent(header.attentioned ? 1 : 0, publisherId));//刷新列表
                                        }
                                    },
                                    new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            //没有登录不弹相同的框
                                            if (!AuthErrorUtils.isAuthError(throwable)) {
                                                // Auth errors show no toast here; any other failure
                                                // leaves the follow state unchanged and only shows a
                                                // toast.
                                                ToastUtils.show(MovieHeadLinePolymerizeActivity.this, successMagr + "");
                                            }
                                        }
                                    }
                            ));
                    // This event is posted right after the request is sent, with the requested
                    // state, and does not wait for the answer. The success handler posts a second
                    // event with the confirmed state.
                    eventBus.post(new FollowEvent(operate, publisherId));//刷新列表
                } else {
                    // A logged-out user is sent to login instead, and no follow request is made.
                    activityRouter.startLogin(MovieHeadLinePolymerizeActivity.this, "headline_follow_board");

                }
            }
        });

        headerBlock.headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseTracker.trackClick("", "", TextViewUtils.buildPublisherParams(id, type));
                // Routes by publisher type: 1 opens movie detail, 6 opens the web movie page, and
                // 2 or 3 open series detail, each with publisherId. Any other type opens
                // header.linkUrl when it is not empty, and otherwise nothing happens.
                if (type == 1) {
                    Intent intent = new Intent(MovieHeadLinePolymerizeActivity.this, MovieDetailActivity.class);
                    intent.putExtra("movieId", publisherId);
                    MovieHeadLinePolymerizeActivity.this.startActivity(intent);
                } else if (type == 6) {
                    WebMovieDetailActivity.launch(MovieHeadLinePolymerizeActivity.this, publisherId);
                } else if (type == 2 || type == 3) {
                    Intent intent = new Intent(MovieHeadLinePolymerizeActivity.this, WbDetailActivity.class);
                    intent.putExtra("seriesId", publisherId);
                    MovieHeadLinePolymerizeActivity.this.startActivity(intent);
                } else if (!TextUtils.isEmpty(header.linkUrl)) {
                    activityRouter.openUri(MovieHeadLinePolymerizeActivity.this, header.linkUrl);
                }

            }
        });
    }

    private void loadAuthority(final Action1<PublishAuthority> action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, 14204910)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, 14204910);
            return;
        }
        // When the user is logged out, nothing runs and the button keeps its current visibility.
        if (!MovieProApplication.instance.accountService.isLogin()) return;
        //没授权的，不显示发布按钮
        if (publisherType == 1 ||
                publisherType == 6 ||
                publisherType == 2 ||
                publisherType == 3) {

            // Only types 1, 6, 2 and 3 are checked; for any other type the button is never shown.
            // An authorized result shows the button and runs the action if one was given, and any
            // other result hides it.
            TextViewUtils.checkPublishAuthority(true, publisherId, new Action1<PublishAuthority>() {
                @Override
                public void call(PublishAuthority publishAuthority) {
                    if (publishAuthority != null && publishAuthority.authorized) {

                        publishButton.setVisibility(View.VISIBLE);
                        if (action != null)
                            action.call(publishAuthority);
                    } else {
                        publishButton.setVisibility(View.INVISIBLE);
                    }
                }

            });
        }

    }

    @Override
    public final void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 5246383)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 5246383);
            return;
        }
        // A failure on the first page means no header colour has arrived, so the default theme is
        // applied before the base screen handles the error.
        if (presenter != null && ((HeadLinePolymerizePresenter) presenter).isFirstPage()) {
            applyThemeColor(null);
        }
        super.onLoadError(e);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15978123)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15978123);
            return;
        }
        super.onDestroy();
        // Clearing the set cancels follow requests still in flight, so their callbacks do not
        // touch views after the screen is gone.
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }
    }

    /** Registers on the event bus, so the login result (CodeMessageEvent) and likes elsewhere (ApproveEvent) reach it. */
    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 1266648)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 1266648);
            return;
        }
        // Code 0 runs the authority check again, code 1 hides the publish button, and any other
        // code is ignored.
        if (event.code == 0) {
            loadAuthority(null);
        } else if (event.code == 1) {
            publishButton.setVisibility(View.INVISIBLE);
        }
    }

    public void onEventMainThread(ApproveEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 10437108)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 10437108);
            return;
        }
        //同步列表中的点赞状态
        if (!"headlinepolymerize".equals(event.from)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Only the first feed with a matching feedId is changed. Example: followNumber 10
                // with like true becomes 11, and with like false becomes 9.
                if (((RecommendFeed) adapter.getData().get(i)).feedId == event.feedId) {
                    ((RecommendFeed) adapter.getData().get(i)).followed = event.like;

                    if (event.like) {
                        ((RecommendFeed) adapter.getData().get(i)).followNumber++;
                    } else {
                        ((RecommendFeed) adapter.getData().get(i)).followNumber--;
                    }

                    // The redraw waits for onResume, which then refreshes the whole list once.
                    feedsChanged = true;
                    break;
                }
            }
        }

    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9979214)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9979214);
            return;
        }
        super.onResume();
        if (feedsChanged && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateTitleStyle(boolean transparent) {
        if (PatchProxy.isSupport(new Object[]{new Byte(transparent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3291885)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(transparent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3291885);
            return;
        }
        // Nothing changes while the title text is empty. true clears the text and adds a 22dp icon
        // with 4dp padding; false removes the icon, and the caller sets the text.
        if (titleView != null && !"".equals(titleView.getText())) {
            if (transparent) {
                titleView.setText("");
                Drawable drawable = getResources().getDrawable(R.drawable.ah5);
                drawable.setBounds(0, 0, DensityUtils.dp2px(22.0F), DensityUtils.dp2px(22.0F));
                titleView.setCompoundDrawablePadding(DensityUtils.dp2px(4.0F));
                titleView.setCompoundDrawables(drawable, null, null, null);
            } else {
                titleView.setCompoundDrawables(null, null, null, null);
                titleView.setCompoundDrawablePadding(0);
            }

        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // Other methods cast the presenter to HeadLinePolymerizePresenter, so this must always
        // return that type.
        return buildPresenter();
    }

    private HeadLinePolymerizePresenter buildPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2789945)) {
            return (HeadLinePolymerizePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2789945);
        }
        // The presenter is built with the application context, not with the activity.
        return new HeadLinePolymerizePresenter(getApplicationContext());
    }
}
