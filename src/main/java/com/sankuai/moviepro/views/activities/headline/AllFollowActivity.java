/*
 * Lets the user pick movies, series and accounts from three horizontal lists and follow them all
 * in one request. onCreate shows a loading view and starts the presenter's load. The outcome comes
 * back through setData, which fills the lists, or showError, which shows the error view. Each
 * FollowAdapter's select buttons add or remove followee ids in the activity's three shared
 * selection lists, and the confirm button is enabled while any of those lists is non-empty.
 * Confirm sends the joined ids to presenter.batchFollow, and showResult or showFailure then
 * reports how the follow went.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.IdCollectionEvent;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.headline.AllFollow;
import com.sankuai.moviepro.model.entities.headline.FollowBean;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.headline.FollowPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * ResultView callbacks fall into two pairs: setData and showError answer the initial load, while
 * showResult and showFailure answer the batch follow started from the confirm button.
 */
public class AllFollowActivity extends MvpActivity<FollowPresenter> implements ResultView<AllFollow>, View.OnClickListener {

    /**
     * Every method here first asks PatchProxy.isSupport with this field and a method-specific
     * number. When that returns true, the body is skipped and accessDispatch's result is used
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView movieList;
    public RecyclerView seriesList;
    public RecyclerView accountList;
    public ImageView backButton;
    public TextView confirmButton;
    public View loadingView;
    public View errorView;
    public ScrollView contentScrollView;
    public View movieSection;
    public View seriesSection;
    public LinearLayout accountSection;
    /**
     * The three selection lists are shared with every FollowAdapter through bindSelectState and
     * hold followee ids in tap order. The toggle checks contains before adding, so an id appears
     * at most once per list, although the same id may sit in two different lists.
     */
    public ArrayList<Long> selectedMovieIds;
    public ArrayList<Long> selectedSeriesIds;
    public ArrayList<Long> selectedAccountIds;

    /**
     * The selection lists are created here, so they exist before any adapter binds a row and
     * before onClick reads them.
     */
    public AllFollowActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6882729)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6882729);
            return;
        }
        selectedMovieIds = new ArrayList();
        selectedSeriesIds = new ArrayList();
        selectedAccountIds = new ArrayList();
    }

    /**
     * Looks up every view except loadingView, which onCreate fetches separately after calling
     * this. It must run after setContentView, or findViewById returns null and later calls on
     * these fields throw.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10558046)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10558046);
            return;
        }
        this.backButton = (ImageView) findViewById(R.id.q4);
        this.movieList = (RecyclerView) findViewById(R.id.avu);
        this.seriesList = (RecyclerView) findViewById(R.id.bg_);
        this.accountList = (RecyclerView) findViewById(R.id.b3);
        this.confirmButton = (TextView) findViewById(R.id.lt);
        this.errorView = findViewById(R.id.bja);
        this.accountSection = (LinearLayout) findViewById(R.id.b4);
        this.contentScrollView = (ScrollView) findViewById(R.id.st);
        this.movieSection = findViewById(R.id.bq);
        this.seriesSection = findViewById(R.id.bgb);
    }

    /**
     * Builds the analytics arguments for a list item: its followeeId under "object_id" and a label
     * chosen from followeeType under "item". For example, type 2 with id 42 gives object_id 42 and
     * item "剧集". Any type outside 1 to 4 falls through to "官方".
     */
    public final androidx.collection.ArrayMap<String, Object> buildItemParams(FollowBean followBean) {
        if (PatchProxy.isSupport(new Object[]{followBean}, this, changeQuickRedirect, 8863319)) {
            return (androidx.collection.ArrayMap) PatchProxy.accessDispatch(new Object[]{followBean}, this, changeQuickRedirect, 8863319);
        }
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        params.put("object_id", Long.valueOf(followBean.followeeId));
        int followeeType = followBean.followeeType;
        if (followeeType == 1) {
            params.put("item", "电影");
        } else if (followeeType == 2) {
            params.put("item", "剧集");
        } else if (followeeType == 3) {
            params.put("item", "综艺");
        } else if (followeeType == 4) {
            params.put("item", "媒体");
        } else {
            params.put("item", "官方");
        }
        return params;
    }

    // Joins the ids into a comma-separated string, or "" when there are none.
    public final String joinIds(ArrayList<Long> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, 12622217)) {
            return (String) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, 12622217);
        }
        if (ListUtils.isEmpty(arrayList)) {
            return "";
        }
        // Each id is followed by a comma, and the last comma is then cut, so [12, 34] builds
        // "12,34," and returns "12,34". The empty check above is needed because deleteCharAt(-1)
        // on an empty builder would throw.
        StringBuilder sb = new StringBuilder();
        Iterator<Long> it = arrayList.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append(',');
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    public void setData(AllFollow allFollow) {
        if (PatchProxy.isSupport(new Object[]{allFollow}, this, changeQuickRedirect, 8746043)) {
            PatchProxy.accessDispatch(new Object[]{allFollow}, this, changeQuickRedirect, 8746043);
            return;
        }
        // Called when the load succeeds: it hides the loading view and shows the scroll content.
        // The error view's visibility is not changed here.
        this.loadingView.setVisibility(View.INVISIBLE);
        this.contentScrollView.setVisibility(View.VISIBLE);
        // A null result leaves all lists without adapters and hides only the movie section.
        if (allFollow != null) {
            this.movieSection.setVisibility(View.VISIBLE);
            // Movies always get an adapter, even when the list is empty. The 1 routes selections
            // into selectedMovieIds.
            this.movieList.setAdapter(new FollowAdapter((ArrayList) allFollow.movies, 1));
            // Series and accounts are hidden entirely when empty. They are shown again only if an
            // earlier state hid them, and their adapters use types 2 and 5.
            if (ListUtils.isEmpty(allFollow.series)) {
                this.seriesSection.setVisibility(View.GONE);
            } else {
                if (this.seriesSection.getVisibility() != View.VISIBLE) {
                    this.seriesSection.setVisibility(View.VISIBLE);
                }
                this.seriesList.setAdapter(new FollowAdapter((ArrayList) allFollow.series, 2));
            }
            if (ListUtils.isEmpty(allFollow.accounts)) {
                this.accountSection.setVisibility(View.GONE);
                return;
            }
            if (this.accountSection.getVisibility() != View.VISIBLE) {
                this.accountSection.setVisibility(View.VISIBLE);
            }
            // Type 5 makes the adapter draw round avatars and record picks in selectedAccountIds.
            this.accountList.setAdapter(new FollowAdapter((ArrayList) allFollow.accounts, 5));
            return;
        }
        this.movieSection.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showResult(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 9273423)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 9273423);
            return;
        }
        // Closes the progress shown by the confirm click, for both success and failure.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // result must be a ResultEntity, or the cast throws.
        if (((ResultEntity) result).success) {
            // On success the activity returns RESULT_OK and closes. On failure it only shows a
            // toast and stays, with the current selections still in place.
            ToastUtils.showToast(this, "关注成功");
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        ToastUtils.showToast(this, "关注失败");
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 16072061)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 16072061);
            return;
        }
        // Called when the initial load fails: it swaps the content for the tappable error view,
        // and a tap on that view goes to onClick's reload branch.
        this.loadingView.setVisibility(View.INVISIBLE);
        this.errorView.setVisibility(View.VISIBLE);
        this.contentScrollView.setVisibility(View.INVISIBLE);
        this.movieSection.setVisibility(View.INVISIBLE);
        if (throwable instanceof RetrofitException) {
            // A RetrofitException of kind 1 gets one image and message, and any other kind gets
            // the alternative pair. A throwable that is not a RetrofitException leaves the error
            // view's image and text as they already were.
            if (((RetrofitException) throwable).kind == 1) {
                ((ImageView) this.errorView.findViewById(R.id.bj9)).setImageResource(R.drawable.zh);
                ((TextView) this.errorView.findViewById(R.id.bj_)).setText("小喵现在很忙，请稍后重试");
                return;
            }
            ((ImageView) this.errorView.findViewById(R.id.bj9)).setImageResource(R.drawable.zu);
            ((TextView) this.errorView.findViewById(R.id.bj_)).setText("网络不给力，请稍后重试");
        }
    }

    @Override
    public void showFailure(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 12374461)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 12374461);
            return;
        }
        // Called when the follow request fails. Unlike showError, the lists and selections stay
        // visible, so the user can tap confirm again.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        ToastUtils.showToast(this, "关注失败");
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1340312)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1340312);
        } else if (view.getId() == R.id.q4) {
            EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_9i4f61ii_mc");
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (view.getId() == R.id.lt) {
            EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_g3y5bex0_mc");
            // Each group is sent as its own comma-joined string, and an empty group is sent as "".
            this.presenter.batchFollow(joinIds(this.selectedMovieIds), joinIds(this.selectedSeriesIds), joinIds(this.selectedAccountIds));
            statusViewManager.showProgress(getSupportFragmentManager());
            // The union of all three selections is posted at once, without waiting for the follow
            // result. The HashSet collapses an id picked in two groups into one entry.
            Set<Long> hashSet = new HashSet<>();
            hashSet.addAll(this.selectedMovieIds);
            hashSet.addAll(this.selectedSeriesIds);
            hashSet.addAll(this.selectedAccountIds);
            this.eventBus.post(new IdCollectionEvent(2, hashSet));
        } else {
            // Error view tapped: reload
            this.errorView.setVisibility(View.INVISIBLE);
            this.loadingView.setVisibility(View.VISIBLE);
            this.contentScrollView.setVisibility(View.INVISIBLE);
            // Restarts the load the same way onCreate does. Any click that is neither back nor
            // confirm lands here, and onCreate gives this listener only to those two buttons and
            // the error view.
            this.presenter.setLoading(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 929585)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 929585);
            return;
        }
        // Runs before super.onCreate and setContentView, so it is already in place when the layout
        // is inflated.
        com.noober.background.BackgroundLibrary.inject(this);
        super.onCreate(bundle);
        hideActionBar();
        setContentView(R.layout.m1);
        initViews();
        // Confirm starts disabled. Only the select toggles in bindSelectState enable it, once
        // something is picked.
        this.confirmButton.setEnabled(false);
        // Starts the load whose outcome arrives in setData or showError. Both of those use
        // loadingView, which is assigned just below.
        this.presenter.setLoading(true);
        View loading = findViewById(R.id.b6p);
        this.loadingView = loading;
        loading.setVisibility(View.VISIBLE);
        this.contentScrollView.setVisibility(View.INVISIBLE);
        this.backButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.errorView.setOnClickListener(this);
        // All three lists scroll horizontally in a single row.
        this.movieList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.seriesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.accountList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4696787)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4696787);
        }
        // This page id is passed to every EventTracker call on this screen.
        return "c_moviepro_mbci9t61";
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    @NonNull
    public FollowPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14790565)) {
            return (FollowPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14790565);
        }
        return new FollowPresenter();
    }

    /**
     * Each row holds both a poster and a round avatar, and onBindViewHolder shows whichever suits
     * the adapter's viewType. The class is an inner class, so its listeners can reach the
     * activity's fields.
     */
    public class FollowViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CircleImageView avatarImage;
        public TextView nameText;
        public RemoteImageView posterImage;
        public TextView selectText;

        public FollowViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{AllFollowActivity.this, view}, this, changeQuickRedirect, 4025241)) {
                PatchProxy.accessDispatch(new Object[]{AllFollowActivity.this, view}, this, changeQuickRedirect, 4025241);
                return;
            }
            this.posterImage = (RemoteImageView) view.findViewById(R.id.bal);
            this.avatarImage = (CircleImageView) view.findViewById(R.id.oz);
            this.nameText = (TextView) view.findViewById(R.id.c8s);
            this.selectText = (TextView) view.findViewById(R.id.az0);
        }
    }

    /**
     * One adapter is created per group, and its viewType decides both the image style and which
     * activity selection list its select buttons write to. getItemViewType is not overridden, so
     * this field is separate from RecyclerView's own view type.
     */
    public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<FollowBean> items;

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13368068)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13368068)).intValue();
            }
            // A null or empty list counts as zero rows.
            if (ListUtils.isEmpty(this.items)) {
                return 0;
            }
            return this.items.size();
        }

        /**
         * setData passes 1 for movies, 2 for series and 5 for accounts. Any other value would show
         * posters and attach no select handler.
         */
        public int viewType;

        public FollowAdapter(ArrayList<FollowBean> arrayList, int i) {
            if (PatchProxy.isSupport(new Object[]{AllFollowActivity.this, arrayList, new Integer(i)}, this, changeQuickRedirect, 7070232)) {
                PatchProxy.accessDispatch(new Object[]{AllFollowActivity.this, arrayList, new Integer(i)}, this, changeQuickRedirect, 7070232);
                return;
            }
            this.items = arrayList;
            this.viewType = i;
        }

        public final void bindSelectState(final ArrayList<Long> arrayList, final TextView textView, final FollowBean followBean) {
            if (PatchProxy.isSupport(new Object[]{arrayList, textView, followBean}, this, changeQuickRedirect, 10260011)) {
                PatchProxy.accessDispatch(new Object[]{arrayList, textView, followBean}, this, changeQuickRedirect, 10260011);
                return;
            }
            // The button's state is set from the list on every bind, so a recycled row shows the
            // selection of the item it now displays rather than the previous one.
            if (arrayList.contains(Long.valueOf(followBean.followeeId))) {
                textView.setSelected(true);
                textView.setText("已选");
            } else {
                textView.setSelected(false);
                textView.setText("选择");
            }
            // A new listener replaces the old one on each bind, tying the button to the current
            // item's id and to the given selection list.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.contains(Long.valueOf(followBean.followeeId))) {
                        // The id is passed as a Long, so it is removed by value, not by index.
                        arrayList.remove(Long.valueOf(followBean.followeeId));
                        textView.setSelected(false);
                        textView.setText("选择");
                    } else {
                        arrayList.add(Long.valueOf(followBean.followeeId));
                        textView.setSelected(true);
                        textView.setText("已选");
                    }
                    // Confirm is only enabled while something is selected
                    if (ListUtils.isEmpty(AllFollowActivity.this.selectedMovieIds) && ListUtils.isEmpty(AllFollowActivity.this.selectedSeriesIds) && ListUtils.isEmpty(AllFollowActivity.this.selectedAccountIds)) {
                        AllFollowActivity.this.confirmButton.setEnabled(false);
                    } else {
                        AllFollowActivity.this.confirmButton.setEnabled(true);
                    }
                    // The tap is logged after the state has changed, with the same item arguments
                    // used for image taps.
                    EventTracker.writeClick(AllFollowActivity.this.getPageName(), "b_moviepro_ioh0zuq4_mc", AllFollowActivity.this.buildItemParams(followBean));
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, 10573250)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, 10573250);
                return;
            }
            final FollowBean followBean = this.items.get(i);
            // The cast holds because onCreateViewHolder only ever creates FollowViewHolder.
            FollowViewHolder followViewHolder = (FollowViewHolder) viewHolder;
            // Accounts use a round avatar, movies and series a poster
            if (this.viewType == 5) {
                followViewHolder.posterImage.setVisibility(View.GONE);
                followViewHolder.avatarImage.setVisibility(View.VISIBLE);
                // An empty followeeImg shows the default drawable without making a request.
                // Otherwise a 72 by 72 URL is built and loaded into the avatar.
                if (!TextUtils.isEmpty(followBean.followeeImg)) {
                    followViewHolder.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(followBean.followeeImg, 72, 72)).loadImage();
                } else {
                    followViewHolder.avatarImage.setImageResource(R.drawable.i5);
                }
            } else {
                followViewHolder.posterImage.setVisibility(View.VISIBLE);
                followViewHolder.avatarImage.setVisibility(View.INVISIBLE);
                // The poster tests the built 72 by 100 URL, not followeeImg itself, and uses a
                // placeholder while the image loads.
                String imageUrl = ImageUrlBuilder.buildDefaultImageUrl(followBean.followeeImg, 72, 100);
                if (!TextUtils.isEmpty(imageUrl)) {
                    followViewHolder.posterImage.setPlaceHolder(R.drawable.ie);
                    followViewHolder.posterImage.setUrl(imageUrl);
                } else {
                    followViewHolder.posterImage.setImageResource(R.drawable.i5);
                }
            }
            followViewHolder.nameText.setText(followBean.followeeName);
            // Rows get their select handler from the list that matches this adapter's group.
            int type = this.viewType;
            if (type == 1) {
                bindSelectState(AllFollowActivity.this.selectedMovieIds, followViewHolder.selectText, followBean);
            } else if (type == 2) {
                bindSelectState(AllFollowActivity.this.selectedSeriesIds, followViewHolder.selectText, followBean);
            } else if (type == 5) {
                bindSelectState(AllFollowActivity.this.selectedAccountIds, followViewHolder.selectText, followBean);
            }
            // Both image views log the same event and open the detail screen with the item's id
            // and followeeType. Whichever view is hidden cannot be tapped, so each tap fires
            // exactly once.
            followViewHolder.posterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.writeClick(AllFollowActivity.this.getPageName(), "b_moviepro_ixfpboe6_mc", AllFollowActivity.this.buildItemParams(followBean));
                    AllFollowActivity allFollowActivity = AllFollowActivity.this;
                    allFollowActivity.activityRouter.openSeriesDetail(allFollowActivity.getAppCompatActivity(), followBean.followeeId, followBean.followeeType, 0);
                }
            });
            followViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.writeClick(AllFollowActivity.this.getPageName(), "b_moviepro_ixfpboe6_mc", AllFollowActivity.this.buildItemParams(followBean));
                    AllFollowActivity allFollowActivity = AllFollowActivity.this;
                    allFollowActivity.activityRouter.openSeriesDetail(allFollowActivity.getAppCompatActivity(), followBean.followeeId, followBean.followeeType, 0);
                }
            });
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, 6603191)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, 6603191);
            }
            AllFollowActivity allFollowActivity = AllFollowActivity.this;
            // The view is inflated with the parent for layout params but not attached, as
            // RecyclerView requires. The view-type argument is ignored.
            return new FollowViewHolder(allFollowActivity.layoutInflater.inflate(R.layout.m2, viewGroup, false));
        }
    }
}
