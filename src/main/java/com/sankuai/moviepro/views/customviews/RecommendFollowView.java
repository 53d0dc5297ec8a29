/*
 * Shows a horizontal row of recommended accounts to follow, loaded through MovieService, and lets
 * a logged-in user follow or unfollow each one. bindHost is needed before loadData, because the
 * load and click paths call the host's actions, activity and fragment. loadData fetches on a new
 * thread and hands the list to loadAction on the main thread. loadAction either calls the empty
 * action or installs a fresh FollowAdapter that reads followList and followedIds at bind time.
 * Follow state lives in followedIds, which changes through the button's own requests and through
 * IdCollectionEvent posts on RxEventBus. release unregisters from the bus and clears pending
 * requests.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.event.IdCollectionEvent;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.headline.FollowBean;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Header view plus a horizontal RecyclerView; it also receives bus events through its
 * onEventMainThread overloads once initView registers it.
 */
public class RecommendFollowView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one value is shared by every instance; it is passed to getRecommendFollow, set
     * true by CodeMessageEvent codes 0 and 1, and reset to false when any result arrives.
     */
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static boolean needRefresh = false;
    public RecyclerView recyclerView;
    public List<FollowBean> followList;
    public MovieService movieRepository;
    public CompositeSubscription subscriptions;
    /**
     * Called when the header's clickable view is tapped and, if set, when loading fails.
     */
    public Action0 moreAction;
    public MovieProBaseActivity hostActivity;
    public PageRcFragment fragment;
    public RxEventBus eventBus;
    /**
     * Ids the user is known to follow; each bound button's selected state and text come from this
     * set, and a type 2 IdCollectionEvent replaces the whole set.
     */
    public Set<Long> followedIds;
    /**
     * Called instead of showing the list when a load returns fewer than five items.
     */
    public Action0 emptyAction;
    public Action1<List<FollowBean>> loadAction;

    public RecommendFollowView(Context context) {
        super(context);
        // When PatchProxy reports support for this method, it handles the call and the rest of the
        // body is skipped; the same check opens every method here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6660300)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6660300);
            return;
        }
        followedIds = new HashSet<>();
        loadAction = new Action1<List<FollowBean>>() {
            @Override
            public void call(List<FollowBean> followBeans) {
                needRefresh = false;
                // A null list, an empty one or one of four items goes to emptyAction; five or more
                // are shown. emptyAction is only set by bindHost, so that call must come first.
                if (ListUtils.isEmpty(followBeans) || followBeans.size() < 5) {
                    emptyAction.call();
                    return;
                }
                EventTracker.writeClickWithArgs("c_jvcexvid", "b_moviepro_c1u337b9_mv");
                followList = followBeans;
                // A new adapter per load makes the RecyclerView rebind every row from the new
                // followList instead of keeping holders bound to the old list.
                FollowAdapter adapter = new FollowAdapter();
                recyclerView.setAdapter(adapter);
            }
        };
        initView();
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 518433)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 518433);
            return;
        }
        RxEventBus.getInstance().unregister(this);
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13435748)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13435748);
            return;
        }
        // Inflates the layout into this view; it must run before the findViewById calls below,
        // which search the inflated children.
        inflate(getContext(), R.layout.p9, this);
        this.setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#ffffff"));
        // 15dp left, 18dp top and 15dp bottom padding, with none on the right so the horizontal
        // list can scroll to the edge.
        this.setPadding(DensityUtils.dp2px(15.0f), DensityUtils.dp2px(18.0f), 0, DensityUtils.dp2px(15.0f));
        // Full width, content height, with 5dp margins above and below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtils.dp2px(5.0f), 0, DensityUtils.dp2px(5.0f));
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.parseColor("#ffffff"));
        recyclerView = findViewById(R.id.b4p);
        // Horizontal, not reversed, so items run left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Taps on this child go to onClick, which calls moreAction.
        findViewById(R.id.q2).setOnClickListener(this);
        movieRepository = new MovieDomainImpl();
        subscriptions = new CompositeSubscription();
        eventBus = RxEventBus.getInstance();
        // Registration is what routes CodeMessageEvent and IdCollectionEvent to the
        // onEventMainThread methods; release undoes it.
        eventBus.register(this);
    }

    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12197302)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12197302);
            return;
        }
        // needRefresh is read when loadData runs. The subscription joins the composite so release
        // can cancel it, and results run on the main thread because loadAction touches views.
        subscriptions.add(movieRepository.getRecommendFollow(needRefresh)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadAction, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the view shows nothing itself and leaves recovery to
                        // moreAction; with no moreAction the error is dropped.
                        if (moreAction != null) {
                            moreAction.call();
                        }
                    }
                }));
    }

    /**
     * Stores the host callbacks; fragment may be null, in which case follow taps do nothing for
     * logged-in users.
     */
    public void bindHost(Action0 action, MovieProBaseActivity activity, PageRcFragment fragment, Action0 emptyAction) {
        if (PatchProxy.isSupport(new Object[]{action, activity, fragment, emptyAction}, this, changeQuickRedirect,
                12917347)) {
            PatchProxy.accessDispatch(new Object[]{action, activity, fragment, emptyAction}, this, changeQuickRedirect,
                    12917347);
            return;
        }
        moreAction = action;
        hostActivity = activity;
        this.fragment = fragment;
        this.emptyAction = emptyAction;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13931884)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13931884);
            return;
        }
        EventTracker.writeClickWithArgs("c_jvcexvid", "b_moviepro_tbd2z2e7_mc");
        // Assumes bindHost has set moreAction before the user can tap.
        moreAction.call();
    }

    /**
     * Inner class so binding can read the outer followList, followedIds, host activity and
     * fragment directly.
     */
    public class FollowAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FollowAdapter() {
            if (PatchProxy.isSupport(new Object[]{RecommendFollowView.this}, this, changeQuickRedirect, 3458716)) {
                PatchProxy.accessDispatch(new Object[]{RecommendFollowView.this}, this, changeQuickRedirect, 3458716);
                return;
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6721104)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6721104);
            }
            // Zero when followList is null or empty, which happens before the first successful
            // load.
            return ListUtils.isEmpty(followList) ? 0 : followList.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 668532)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 668532);
            }
            return new FollowViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.p_, parent, false));
        }

        /**
         * Builds a fresh tracking map on each call so callers may add keys. For example,
         * followeeType 3 at position 0 gives object_id, item 综艺 and index 1, since index is
         * one-based. Types 1 to 4 map to 电影, 剧集, 综艺 and 媒体, and any other value, including 5, maps
         * to 官方.
         */
        public Map<String, Object> buildParams(FollowBean followBean, int position) {
            if (PatchProxy.isSupport(new Object[]{followBean, position}, this, changeQuickRedirect, 9475202)) {
                return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{followBean, position}, this,
                        changeQuickRedirect, 9475202);
            }
            Map<String, Object> params = new ArrayMap<>();
            params.put("object_id", followBean.followeeId);
            if (followBean.followeeType == 1) {
                params.put("item", "电影");
            } else if (followBean.followeeType == 2) {
                params.put("item", "剧集");
            } else if (followBean.followeeType == 3) {
                params.put("item", "综艺");
            } else if (followBean.followeeType == 4) {
                params.put("item", "媒体");
            } else {
                params.put("item", "官方");
            }
            params.put("index", position + 1);
            return params;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, 14825237)) {
                PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, 14825237);
                return;
            }
            // Guards against a bind after the list was cleared; getItemCount would normally
            // already be zero then.
            if (ListUtils.isEmpty(followList)) return;
            FollowBean followBean = followList.get(position);
            FollowViewHolder viewHolder = (FollowViewHolder) holder;
            // Types 4 and 5 use the round avatar loaded at 60 by 60, and every other type uses the
            // 72 by 100 poster. The unused view is made INVISIBLE, not GONE, so both layouts keep
            // the same size.
            if (followBean.followeeType == 5 || followBean.followeeType == 4) {
                viewHolder.posterImage.setVisibility(INVISIBLE);
                viewHolder.avatarImage.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(followBean.followeeImg)) {
                    viewHolder.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(followBean.followeeImg, 60, 60)).loadImage();
                } else {
                    viewHolder.avatarImage.setImageResource(R.drawable.i5);
                }
            } else {
                viewHolder.posterImage.setVisibility(VISIBLE);
                viewHolder.avatarImage.setVisibility(INVISIBLE);
                // The check is on the built URL, not on followeeImg itself, so the fallback
                // drawable appears only when the builder returns an empty string.
                String posterImg = ImageUrlBuilder.buildDefaultImageUrl(followBean.followeeImg, 72, 100);
                if (!TextUtils.isEmpty(posterImg)) {
                    viewHolder.posterImage.setPlaceHolder(R.drawable.ie);
                    viewHolder.posterImage.setUrl(posterImg);
                } else {
                    viewHolder.posterImage.setImageResource(R.drawable.i5);
                }
            }
            viewHolder.nameText.setText(followBean.followeeName);
            // INVISIBLE keeps the label's space so names line up across items with and without a
            // type.
            if (TextUtils.isEmpty(followBean.followeeTypeName)) {
                viewHolder.typeText.setVisibility(INVISIBLE);
            } else {
                viewHolder.typeText.setVisibility(VISIBLE);
                viewHolder.typeText.setText(followBean.followeeTypeName);
            }

            // Both image listeners capture this item and its bind position, so the tracked index
            // is the position at bind time.
            viewHolder.posterImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.writeClick("c_jvcexvid", "b_moviepro_jnz7r4lk_mc", buildParams(followBean, position));
                    hostActivity.activityRouter.openSeriesDetail(hostActivity, followBean.followeeId, followBean.followeeType,
                            0);
                }
            });
            viewHolder.avatarImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.writeClick("c_jvcexvid", "b_moviepro_jnz7r4lk_mc", buildParams(followBean, position));
                    hostActivity.activityRouter.openSeriesDetail(hostActivity, followBean.followeeId, followBean.followeeType,
                            0);
                }
            });
            // Set on every bind because holders are recycled and would otherwise show another
            // item's follow state.
            if (followedIds.contains(followBean.followeeId)) {
                viewHolder.followButton.setSelected(true);
                viewHolder.followButton.setText("已关注");
            } else {
                viewHolder.followButton.setSelected(false);
                viewHolder.followButton.setText("关注");
            }
            viewHolder.followButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users are sent to login instead of making a request.
                    if (MovieProApplication.instance.accountService.isLogin()) {
                        if (fragment == null) return;
                        // The blocking dialog stays up until one of the two callbacks below
                        // dismisses it.
                        fragment.showBlockingDialog();
                        // Membership in followedIds picks the request: already followed sends 0 to
                        // unfollow, otherwise 1 to follow.
                        if (followedIds.contains(followBean.followeeId)) {
                            subscriptions.add(movieRepository.postSingleFollow(followBean.followeeType, followBean.followeeId
                                            , 0)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<ResultEntity>() {
                                                   @Override
                                                   public void call(ResultEntity success) {
                                                       // Posting type 0 lets bus listeners drop this id
                                                       // from their own follow state.
                                                       eventBus.post(new IdCollectionEvent(0,
                                                               followBean.followeeId));
                                                       fragment.dismissBlockingDialog();
                                                       followedIds.remove(followBean.followeeId);
                                                       // view is the tapped button captured by this
                                                       // listener, so its state is updated directly without
                                                       // rebinding.
                                                       view.setSelected(false);
                                                       ((TextView) view).setText("关注");
                                                       Map<String, Object> params = buildParams(followBean, position);
                                                       // is_positive 0 marks an unfollow in the tracking
                                                       // event, and 1 marks a follow in the branch below.
                                                       params.put("is_positive", 0);
                                                       EventTracker.writeClick("c_jvcexvid",
                                                               "b_moviepro_61moa4ny_mc", params);
                                                   }
                                               },
                                            new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    fragment.dismissBlockingDialog();
                                                    // Authentication errors get no toast here; other
                                                    // failures show 取消失败 and leave followedIds
                                                    // unchanged.
                                                    if (!AuthErrorUtils.isAuthError(throwable)) {
                                                        ToastUtils.show(hostActivity, "取消失败");
                                                    }
                                                }
                                            }));
                        } else {
                            subscriptions.add(movieRepository.postSingleFollow(followBean.followeeType, followBean.followeeId
                                            , 1)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<ResultEntity>() {
                                                   @Override
                                                   public void call(ResultEntity success) {
                                                       // Posting type 1 lets bus listeners add this id to
                                                       // their own follow state.
                                                       eventBus.post(new IdCollectionEvent(1,
                                                               followBean.followeeId));
                                                       fragment.dismissBlockingDialog();
                                                       // Adding only after success keeps the set in step
                                                       // with the server; a failed request leaves the
                                                       // button as it was.
                                                       followedIds.add(followBean.followeeId);
                                                       view.setSelected(true);
                                                       ((TextView) view).setText("已关注");
                                                       Map<String, Object> params = buildParams(followBean, position);
                                                       params.put("is_positive", 1);
                                                       EventTracker.writeClick("c_jvcexvid",
                                                               "b_moviepro_61moa4ny_mc", params);
                                                   }
                                               },
                                            new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    // Same failure handling as the unfollow branch, with
                                                    // its own toast text.
                                                    fragment.dismissBlockingDialog();
                                                    if (!AuthErrorUtils.isAuthError(throwable)) {
                                                        // 关注失败 is shown for any failure that is not an
                                                        // authentication error.
                                                        ToastUtils.show(hostActivity, "关注失败");
                                                    }
                                                }
                                            }));
                        }
                    } else {
                        Intent intent = MovieProApplication.instance.createLoginIntent(hostActivity);
                        // These extras go with the login request so the login screen knows where
                        // it was opened from and how to report back.
                        intent.putExtra("backForBroadcast", true);
                        intent.putExtra("from_id", "headline_follow_board");
                        hostActivity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Inner class like the adapter; it only looks up and keeps the row's child views.
     */
    public class FollowViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RemoteImageView posterImage;
        public CircleImageView avatarImage;
        public TextView nameText;
        public TextView followButton;
        public TextView typeText;

        public FollowViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{RecommendFollowView.this, view}, this, changeQuickRedirect,
                    14035319)) {
                PatchProxy.accessDispatch(new Object[]{RecommendFollowView.this, view}, this, changeQuickRedirect,
                        14035319);
                return;
            }
            posterImage = view.findViewById(R.id.bal);
            // Rounds the poster's corners at construction, so every bind shows rounded posters.
            posterImage.setCornerRadius(5);
            avatarImage = view.findViewById(R.id.oz);
            nameText = view.findViewById(R.id.c8s);
            followButton = view.findViewById(R.id.az0);
            typeText = view.findViewById(R.id.bly);
        }
    }

    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15376686)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15376686);
            return;
        }


        // Only codes 0 and 1 act; any other code is ignored.
        switch (event.code) {
            case 0:
            case 1:
                // 清空已关注的数据
                followedIds.clear();
                // 重新拉取推荐关注
                needRefresh = true;
                // With needRefresh true, the reload asks getRecommendFollow for fresh data;
                // loadAction resets the flag once a result arrives.
                loadData();
                break;
        }
    }

    public void onEventMainThread(IdCollectionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 3421326)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 3421326);
            return;
        }


        // Before the first successful load there is no adapter, so these events are dropped and
        // followedIds is not updated.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) return;
        // Type 1 adds an id, type 0 removes one and type 2 replaces the set; any other type is
        // ignored. Each handled case rebinds all rows so the buttons match the set.
        if (event.type == 1) {
            followedIds.add(event.id);
            adapter.notifyDataSetChanged();
        } else if (event.type == 0) {
            followedIds.remove(event.id);
            adapter.notifyDataSetChanged();
        } else if (event.type == 2) {
            // The set reference itself is replaced with event.ids, so later adds and removes act
            // on that set.
            followedIds = event.ids;
            adapter.notifyDataSetChanged();
        }
    }
}
