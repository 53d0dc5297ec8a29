/*
 * Shows a ranked board of actors in a recycler list. When the screen is opened for one actor, it
 * also shows a pinned panel with that actor's rank. The presenter is built with dataType, and
 * showDateRange asks it to load the board for a range's end date. Results return through setData
 * or onDataLoaded, which finds the intent's actor, puts a placeholder row on top, sets dataLoaded
 * and fills rankLayer 300 ms later. The scroll listener reads dataLoaded to show a header layer,
 * and showError clears it.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.model.entities.board.ActorBoard;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.modules.analyse.Analytics;
import com.sankuai.moviepro.mvp.presenters.ActorBoardPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.ActorBoardView;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.adapter.ActorBoardAdapter;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.List;

/**
 * Description: 影人飙升榜
 */
public class SoarBoardActivity extends PageRcActivity implements View.OnClickListener, ActorBoardView {
    /**
     * Checked by PatchProxy.isSupport at the top of most methods; when support is reported, the
     * call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iz)
    public View layerTitle;
    @BindView(R.id.title)
    public TextView titleTxt;
    @BindView(R.id.bqx)
    public TextView ruleTxt;
    @BindView(R.id.h8)
    public ImageView backBtn;
    /**
     * Passed with the end date to loadBoard; the constructor sets it to 0 and nothing here changes
     * it.
     */
    public int boardType;
    /**
     * Given both to the presenter and to the adapter's listType so they agree; the constructor
     * sets it to 1.
     */
    public int dataType;
    /**
     * Pinned panel for the intent's actor, looked up in onCreate and filled only by the delayed
     * task in onDataLoaded.
     */
    public View rankLayer;
    /**
     * Zero-based index of the intent's actor in the loaded list before the placeholder is added,
     * or -1 when absent; shown as rank selectedIndex + 1.
     */
    public int selectedIndex;
    public ActorBoard selectedActor;
    /**
     * True only after a non-empty load and until showError runs; the scroll listener needs it
     * before it shows the header layer.
     */
    public boolean dataLoaded;
    /**
     * Taken from the "id" extra, -1 when the extra is missing; it stays 0 if there is no intent at
     * all.
     */
    public int actorId;

    public SoarBoardActivity() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3429341)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3429341);
            return;
        }
        boardType = 0;
        dataType = 1;
        // -1 marks that no list entry has been matched yet.
        selectedIndex = -1;
        dataLoaded = false;
    }

    /**
     * Builds a new presenter on every call with the current dataType and this activity as its
     * view; providePresenter also comes through here.
     */
    public ActorBoardPresenter createPresenter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3634011)) {
            return (ActorBoardPresenter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3634011);
        }
        return new ActorBoardPresenter(dataType, this);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 237229)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 237229);
        }
        return new ActorBoardAdapter();
    }

    @Override
    public int getLayoutId() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13348210)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13348210);
        }
        return R.layout.a8p;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14536131)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14536131);
            return;
        }
        // Window features can only be requested before content is added, so this must come ahead
        // of super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            actorId = getIntent().getIntExtra("id", -1);
        }
        // Text for the empty view that onDataLoaded installs when a load returns no rows.
        statusViewManager.emptyText = MovieProApplication.getInstance().getString(R.string.pf);
        rankLayer = findViewById(R.id.abn);
        titleTxt.setText("综合飙升榜");
        ((TextView) layerTitle.findViewById(R.id.c1y)).setText("TOP100影人");
        ((TextView) layerTitle.findViewById(R.id.bw8)).setText("飙升排名");
        layerTitle.findViewById(R.id.bw_).setVisibility(View.VISIBLE);
        // Null if the recycler has no LinearLayoutManager, in which case the listener below does
        // nothing.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager == null || layerTitle == null) {
                    return;
                }
                // The header layer is shown only after a successful non-empty load and while the
                // first visible position is at least 1; in every other case it is hidden.
                if (layoutManager.findFirstVisibleItemPosition() >= 1 && dataLoaded) {
                    layerTitle.setVisibility(View.VISIBLE);
                } else {
                    layerTitle.setVisibility(View.GONE);
                }
            }
        });
        ((ActorBoardAdapter) adapter).listType = dataType;
        ruleTxt.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data already holds the placeholder at index 0, so the click
                // position indexes that list directly.
                final ActorBoard board = (ActorBoard) SoarBoardActivity.this.adapter.getData().get(position);
                // Skips the placeholder row, whose id is -1, and any entry that has no real id.
                if (board != null && board.id != -1) {
                    Intent intent = MovieActorDetailActivity.createIntent(getActivity(), board.id);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setData(Object data) {
        // Casts the presenter's result to a List; any other type fails here with
        // ClassCastException.
        onDataLoaded((List) data);
    }

    @Override
    public void onDataLoaded(List list) {
        Object[] args = {list};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7122697)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7122697);
            return;
        }
        // On an empty list the base class is still notified and then the empty view is set; the
        // previous selection and dataLoaded are left as they were.
        if (ListUtils.isEmpty(list)) {
            super.onDataLoaded(list);
            adapter.setEmptyView(statusViewManager.getEmptyView((ViewGroup) mRoot));
            return;
        }
        // Reset so that a match from an earlier load does not carry over to this list.
        selectedIndex = -1;
        selectedActor = null;
        // The scan does not stop at a match, so with duplicate ids the last one wins; e.g. actorId
        // 7 at indexes 2 and 5 gives selectedIndex 5.
        for (int i = 0; i < list.size(); i++) {
            if (((ActorBoard) list.get(i)).id == actorId) {
                selectedIndex = i;
            }
        }
        if (selectedIndex >= 0) {
            selectedActor = (ActorBoard) list.get(selectedIndex);
        }
        // placeholder item at the top of the list for the header layer
        ActorBoard layerBoard = new ActorBoard();
        layerBoard.id = -1;
        // Inserting at 0 changes the caller's list, so it must accept add; each real row then
        // moves one position down, which is why the scroll listener tests position >= 1.
        list.add(0, layerBoard);
        super.onDataLoaded(list);
        dataLoaded = true;
        // The Handler uses the current thread's looper; the task reads selectedActor when it runs,
        // so it shows whatever the latest load left there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedActor == null) {
                    return;
                }
                // Rank is one-based, so selectedIndex 4 is shown as 5.
                rankLayer.setVisibility(View.VISIBLE);
                ((TextView) rankLayer.findViewById(R.id.ax9)).setText(selectedActor.name);
                ((TextView) rankLayer.findViewById(R.id.b6g)).setText(selectedActor.works);
                ((TextView) rankLayer.findViewById(R.id.b0t)).setText(String.valueOf(selectedIndex + 1));
                RoundImageView avatar = (RoundImageView) rankLayer.findViewById(R.id.gp);
                // The avatar is requested at 200 x 200 only when the actor has one; otherwise the
                // view keeps its earlier image.
                if (!TextUtils.isEmpty(selectedActor.avatar))
                    avatar.setImageUrl(ImageUrlBuilder.buildUrl(SoarBoardActivity.this, selectedActor.avatar, new int[]{200, 200}))
                            .loadImage();
                ((TextView) rankLayer.findViewById(R.id.qo))
                        .setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                ((TextView) rankLayer.findViewById(R.id.qn))
                        .setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                ((TextView) rankLayer.findViewById(R.id.qo)).setText("+" + selectedActor.soarRank);
                ((TextView) rankLayer.findViewById(R.id.qn)).setText(String.valueOf(selectedActor.occupyScreenRank));
                // Setting a click listener makes the panel clickable, so taps on it are consumed
                // rather than passed to views beneath.
                rankLayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // With no tag the label is made INVISIBLE, which keeps its space in the layout
                // instead of collapsing it.
                if (selectedActor.tag == null) {
                    rankLayer.findViewById(R.id.bl8).setVisibility(View.INVISIBLE);
                } else {
                    TextView labelTxt = (TextView) rankLayer.findViewById(R.id.bl8);
                    labelTxt.setText(selectedActor.tag.desc);
                    rankLayer.findViewById(R.id.bl8).setVisibility(View.VISIBLE);

                    int bgColor = ColorUtils.parseColor(selectedActor.tag.bgColorMax);
                    // Left-to-right gradient running from bgColorMax to bgColorMin.
                    int colors[] = new int[2];
                    colors[0] = bgColor;
                    colors[1] = ColorUtils.parseColor(selectedActor.tag.bgColorMin);

                    labelTxt.setTextColor(ColorUtils.parseColor(selectedActor.tag.color));

                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    // Radii come as x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the top-left and bottom-right corners get 4 dp.
                    gradientDrawable.setCornerRadii(new float[]{DensityUtils.dp2px(4.0F), DensityUtils.dp2px(4.0F), 0, 0, DensityUtils.dp2px(4.0F), DensityUtils.dp2px(4.0F), 0, 0});
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    labelTxt.setBackground(gradientDrawable);
                }
                // Hidden in every case, with or without a tag.
                rankLayer.findViewById(R.id.b9a).setVisibility(View.GONE);
            }
        }, 300);
    }

    @Override
    public void showDateRange(DateRange range) {
        Object[] args = {range};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12595322)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12595322);
            return;
        }
        ((ActorBoardPresenter) presenter).loadBoard(range.endDate, boardType);
    }

    @Override
    public void onError(Throwable e) {
        Object[] args = {e};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13633386)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13633386);
            return;
        }
        // Errors from the presenter go through showError so dataLoaded is cleared the same way.
        showError(e);
    }

    @Override
    public void showError(Throwable e) {
        Object[] args = {e};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5112100)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5112100);
            return;
        }
        // Clearing the flag makes the scroll listener hide the header layer on the next scroll
        // event.
        dataLoaded = false;
        super.showError(e);
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void onClick(View v) {
        Object[] args = {v};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6691612)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6691612);
            return;
        }
        // The back button closes the screen; the rule text logs a click event and opens the rule
        // page through knbModule.
        if (v.getId() == R.id.h8) {
            finish();
        } else if (v.getId() == R.id.bqx) {
            Analytics.logClick("c_moviepro_rbcc18sk", "b_moviepro_bxlucnfu_mc", new Object[0]);
            knbModule.openUrl(this, "https://boxoffice.example/celebrity/chart-rule");
        }
    }
}
