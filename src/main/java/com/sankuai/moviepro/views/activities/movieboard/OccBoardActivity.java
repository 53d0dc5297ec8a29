/*
 * Shows a ranked actor board. A presenter loads ActorBoard entries; the first three go into a
 * header block, and the rest fill a paged recycler list after a placeholder row. A separate row
 * shows the entry whose id equals the actorId from the intent. onCreate wires the header, a title
 * that appears once the header scrolls away, and the click handlers. showDateRange asks the
 * presenter for a board; results come back through setData or onDataLoaded, and failures through
 * onError and onLoadError. dataLoaded is shared between the load callbacks and the scroll
 * listener, while selfBoard and selfIndex are shared between onDataLoaded and a delayed runnable
 * that fills the self row.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.BackgroundLibrary;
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
import com.sankuai.moviepro.views.block.ActorBoardHeaderBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.List;

public class OccBoardActivity extends PageRcActivity implements View.OnClickListener, ActorBoardView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.h8)
    public ImageView backBtn;
    /**
     * Holds ranks one to three. It is created in onCreate with the presenter and filled in
     * onDataLoaded.
     */
    public ActorBoardHeaderBlock headerBlock;
    public View selfRankView;
    /**
     * selfBoard and selfIndex describe the entry matching actorId in the last non-empty load.
     * selfIndex is its position before the top three are removed; when nothing matches, it is -1
     * and selfBoard is null.
     */
    public ActorBoard selfBoard;
    /**
     * Read from the intent extra "id" in onCreate. It is -1 when the extra is absent, and it stays
     * 0 when there is no intent.
     */
    public int actorId;
    @BindView(R.id.iz)
    public View layerTitle;
    @BindView(R.id.bqx)
    public TextView ruleTxt;
    /**
     * dateType and boardType are set to 0 in the constructor and never changed here. boardType
     * selects the presenter's board and the adapter's listType, and dateType goes with each board
     * request.
     */
    public int dateType;
    public int boardType;
    public int selfIndex;
    /**
     * Becomes true after a successful non-empty load and false on a load error; the scroll
     * listener reads it.
     */
    public boolean dataLoaded;

    public OccBoardActivity() {
        // When a patch is registered, PatchProxy runs it in place of the field defaults below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7921662)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7921662);
            return;
        }
        this.dateType = 0;
        this.boardType = 0;
        this.selfIndex = -1;
        this.dataLoaded = false;
    }

    /**
     * Static accessors that the anonymous listeners below use to reach the flag and the inherited
     * adapter.
     */
    public static boolean isDataLoaded(OccBoardActivity occBoardActivity) {
        return occBoardActivity.dataLoaded;
    }

    public static BaseQuickAdapter getAdapter(OccBoardActivity occBoardActivity) {
        return occBoardActivity.adapter;
    }

    @Override
    public void setData(Object data) {
        // Presenter results arrive here untyped and are passed to onDataLoaded as a raw List.
        onDataLoaded((List) data);
    }

    @Override
    public BasePresenter providePresenter() {
        // Delegates to createPresenter, so the presenter is built with the boardType already set
        // in the constructor.
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10230789)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10230789);
            return;
        }
        // Both this injection and the no-title request come before super.onCreate. Window features
        // must be requested before any content is set, and the library's injection must precede
        // super.onCreate.
        BackgroundLibrary.inject(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            this.actorId = getIntent().getIntExtra("id", -1);
        }
        // This text is shown by the status view when a load returns no boards.
        statusViewManager.emptyText = MovieProApplication.getInstance().getString(R.string.pf);
        // The presenter cast relies on createPresenter returning an ActorBoardPresenter. The
        // header's date and type pickers are hidden, leaving only the top-three area.
        this.headerBlock = new ActorBoardHeaderBlock(this, (ActorBoardPresenter) this.presenter, this.dateType, false);
        this.headerBlock.dateLayout.setVisibility(View.GONE);
        this.headerBlock.typeLayout.setVisibility(View.GONE);
        // As an adapter header it scrolls away with the list; the scroll listener below detects
        // this through the first visible position.
        this.adapter.addHeaderView(this.headerBlock);
        // selfRankView is the fixed row filled by the delayed runnable in onDataLoaded. The title
        // labels are fixed text, and its rank range starts at four because the top three live in
        // the header.
        this.selfRankView = findViewById(R.id.abn);
        ((TextView) this.layerTitle.findViewById(R.id.c1y)).setText("TOP4-100");
        ((TextView) this.layerTitle.findViewById(R.id.bw8)).setText("霸屏值");
        this.layerTitle.findViewById(R.id.bw_).setVisibility(View.GONE);
        // The layout manager is captured once. If the recycler has none, the listener returns
        // without touching the title.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.mRecycleView.getLayoutManager();
        this.mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (linearLayoutManager == null || OccBoardActivity.this.layerTitle == null) {
                    return;
                }
                // The title shows only once data has loaded and the first visible position is at
                // least 1; after an error dataLoaded is false, so it stays hidden.
                if (linearLayoutManager.findFirstVisibleItemPosition() >= 1 && OccBoardActivity.isDataLoaded(OccBoardActivity.this)) {
                    OccBoardActivity.this.layerTitle.setVisibility(View.VISIBLE);
                } else {
                    OccBoardActivity.this.layerTitle.setVisibility(View.GONE);
                }
            }
        });
        ((ActorBoardAdapter) this.adapter).listType = this.boardType;
        // The rule text and the back button both go to onClick below, which tells them apart by
        // view id.
        this.ruleTxt.setOnClickListener(this);
        this.backBtn.setOnClickListener(this);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Positions index the adapter data, where position 0 is the placeholder with id
                // -1. The placeholder, and any entry without a positive id, opens nothing.
                ActorBoard actorBoard = (ActorBoard) OccBoardActivity.getAdapter(OccBoardActivity.this).getData().get(position);
                if (actorBoard == null || actorBoard.id <= 0) {
                    return;
                }
                OccBoardActivity.this.getActivityContext().startActivity(MovieActorDetailActivity.createIntent(OccBoardActivity.this.getActivityContext(), actorBoard.id));
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2211801)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2211801);
        }
        // It must be an ActorBoardAdapter, because onCreate casts the adapter to that type to set
        // listType.
        return new ActorBoardAdapter();
    }

    @Override
    public void onDataLoaded(List boards) {
        if (PatchProxy.isSupport(new Object[]{boards}, this, changeQuickRedirect, 13716172)) {
            PatchProxy.accessDispatch(new Object[]{boards}, this, changeQuickRedirect, 13716172);
            return;
        }
        // For an empty or null list the base class handles it and the empty view replaces the
        // list. dataLoaded, selfBoard and selfIndex keep their previous values, and no runnable is
        // posted, so the self row stays as it was.
        if (ListUtils.isEmpty(boards)) {
            super.onDataLoaded(boards);
            this.adapter.setEmptyView(statusViewManager.getEmptyView((ViewGroup) this.mRoot));
            return;
        }
        // Scans the full list before the top three are removed, so selfIndex + 1 is the overall
        // rank; when ids repeat, the last match wins. For example, ids [5, 9, 12, 7] with actorId
        // 7 give selfIndex 3, which is shown as rank 4.
        this.selfIndex = -1;
        this.selfBoard = null;
        for (int i = 0; i < boards.size(); i++) {
            if (((ActorBoard) boards.get(i)).id == this.actorId) {
                this.selfIndex = i;
            }
        }
        // selfBoard holds the entry itself, so it survives the removals below even when the match
        // is among the top three.
        if (this.selfIndex >= 0) {
            this.selfBoard = (ActorBoard) boards.get(this.selfIndex);
        }
        // The top three move into the header; a placeholder row takes their place in the list.
        this.headerBlock.bindData((ActorBoard) boards.remove(0), (ActorBoard) boards.remove(0), (ActorBoard) boards.remove(0));
        // The three removals need at least three boards and change the caller's list in place.
        // With [5, 9, 12, 7], the header gets 5, 9 and 12, and [7] is left.
        this.headerBlock.occarLayout.setVisibility(View.VISIBLE);
        // The placeholder's id of -1 matches no real actorId read from the intent, and the item
        // click handler ignores it.
        ActorBoard actorBoard = new ActorBoard();
        actorBoard.id = -1;
        boards.add(0, actorBoard);
        super.onDataLoaded(boards);
        // Set only after the list is handed to the base class, so the title appears on scroll only
        // when a list with data is shown.
        this.dataLoaded = true;
        // The self row is filled 300 ms later on the current thread's looper and reads selfBoard
        // at that time; with no match the row is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // selfIndex is also read when the runnable runs, so a newer load within the 300 ms
                // fills the row with its own values.
                if (OccBoardActivity.this.selfBoard == null) {
                    OccBoardActivity.this.selfRankView.setVisibility(View.GONE);
                    return;
                }
                OccBoardActivity.this.selfRankView.setVisibility(View.VISIBLE);
                ((TextView) OccBoardActivity.this.selfRankView.findViewById(R.id.ax9)).setText(OccBoardActivity.this.selfBoard.name);
                ((TextView) OccBoardActivity.this.selfRankView.findViewById(R.id.b6g)).setText(OccBoardActivity.this.selfBoard.works);
                ((TextView) OccBoardActivity.this.selfRankView.findViewById(R.id.b0t)).setText(String.valueOf(OccBoardActivity.this.selfIndex + 1));
                RoundImageView roundImageView = (RoundImageView) OccBoardActivity.this.selfRankView.findViewById(R.id.gp);
                // The avatar loads only when a URL is present, requested at 200 by 200 through
                // ImageUrlBuilder; otherwise the view keeps whatever image it already had.
                if (!TextUtils.isEmpty(OccBoardActivity.this.selfBoard.avatar)) {
                    roundImageView.setImageUrl(ImageUrlBuilder.buildUrl(OccBoardActivity.this, OccBoardActivity.this.selfBoard.avatar, new int[]{200, 200})).loadImage();
                }
                ((TextView) OccBoardActivity.this.selfRankView.findViewById(R.id.qo)).setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                ((TextView) OccBoardActivity.this.selfRankView.findViewById(R.id.qo)).setText(OccBoardActivity.this.selfBoard.occupyScreenDesc);
                OccBoardActivity.this.selfRankView.findViewById(R.id.qn).setVisibility(View.GONE);
                OccBoardActivity.this.selfRankView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // A null tag hides the label with INVISIBLE, so it keeps its space in the row,
                // whereas the rise block below uses GONE.
                if (OccBoardActivity.this.selfBoard.tag == null) {
                    OccBoardActivity.this.selfRankView.findViewById(R.id.bl8).setVisibility(View.INVISIBLE);
                } else {
                    TextView textView = (TextView) OccBoardActivity.this.selfRankView.findViewById(R.id.bl8);
                    textView.setText(OccBoardActivity.this.selfBoard.tag.desc);
                    OccBoardActivity.this.selfRankView.findViewById(R.id.bl8).setVisibility(View.VISIBLE);
                    // The label's gradient runs left to right, from bgColorMax to bgColorMin.
                    int startColor = ColorUtils.parseColor(OccBoardActivity.this.selfBoard.tag.bgColorMax);
                    int endColor = ColorUtils.parseColor(OccBoardActivity.this.selfBoard.tag.bgColorMin);
                    textView.setTextColor(ColorUtils.parseColor(OccBoardActivity.this.selfBoard.tag.color));
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
                    // Radii are given as x,y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the top-left and bottom-right corners are rounded, by
                    // 4dp. Gradient type 0 is linear.
                    gradientDrawable.setCornerRadii(new float[]{DensityUtils.dp2px(4.0f), DensityUtils.dp2px(4.0f), 0.0f, 0.0f, DensityUtils.dp2px(4.0f), DensityUtils.dp2px(4.0f), 0.0f, 0.0f});
                    gradientDrawable.setGradientType(0);
                    textView.setBackground(gradientDrawable);
                }
                LinearLayout linearLayout = (LinearLayout) OccBoardActivity.this.selfRankView.findViewById(R.id.b9a);
                ImageView imageView = (ImageView) OccBoardActivity.this.selfRankView.findViewById(R.id.c9v);
                TextView textView2 = (TextView) OccBoardActivity.this.selfRankView.findViewById(R.id.b94);
                // A null riseRank hides the change block. A value of 0 shows empty text with its
                // own color and icon. A positive value shows the number with one icon, and a
                // negative value shows its absolute value with another, so -3 shows 3.
                if (OccBoardActivity.this.selfBoard.riseRank != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                    if (OccBoardActivity.this.selfBoard.riseRank.intValue() == 0) {
                        textView2.setText("");
                        textView2.setTextColor(OccBoardActivity.this.getResources().getColor(R.color.i7));
                        imageView.setImageResource(R.drawable.aja);
                    } else if (OccBoardActivity.this.selfBoard.riseRank.intValue() > 0) {
                        textView2.setText(Integer.toString(OccBoardActivity.this.selfBoard.riseRank.intValue()));
                        textView2.setTextColor(OccBoardActivity.this.getResources().getColor(R.color.i1));
                        imageView.setImageResource(R.drawable.a4o);
                    } else if (OccBoardActivity.this.selfBoard.riseRank.intValue() < 0) {
                        textView2.setText(Integer.toString(Math.abs(OccBoardActivity.this.selfBoard.riseRank.intValue())));
                        textView2.setTextColor(OccBoardActivity.this.getResources().getColor(R.color.i1));
                        imageView.setImageResource(R.drawable.a4n);
                    }
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }, 300L);
    }

    public ActorBoardPresenter createPresenter() {
        // When a patch is registered, it supplies the presenter instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14664633)) {
            return (ActorBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14664633);
        }
        // Passes this activity, which implements ActorBoardView, to the presenter along with
        // boardType.
        return new ActorBoardPresenter(this.boardType, this);
    }

    @Override
    public void showDateRange(DateRange dateRange) {
        // Only the range's endDate is used; the board is requested for that date together with
        // dateType.
        if (PatchProxy.isSupport(new Object[]{dateRange}, this, changeQuickRedirect, 659835)) {
            PatchProxy.accessDispatch(new Object[]{dateRange}, this, changeQuickRedirect, 659835);
        } else {
            ((ActorBoardPresenter) this.presenter).loadBoard(dateRange.endDate, this.dateType);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 6211853)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 6211853);
        } else {
            // Errors from the view interface take the same path as load errors.
            onLoadError(throwable);
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 15503473)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 15503473);
            return;
        }
        this.dataLoaded = false;
        super.onLoadError(throwable);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14563458)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14563458);
        } else if (view.getId() == R.id.h8) {
            finish();
        } else if (view.getId() == R.id.bqx) {
            Analytics.logEvent("c_moviepro_rbcc18sk", "b_moviepro_bxlucnfu_mc", new Object[0]);
            knbModule.openUrl(this, "https://boxoffice.example/celebrity/chart-rule");
        }
    }

    @Override
    public int getLayoutId() {
        // Returns this screen's layout resource, or the patch's value when a patch is registered.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7781288) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7781288)).intValue() : R.layout.a8p;
    }
}
