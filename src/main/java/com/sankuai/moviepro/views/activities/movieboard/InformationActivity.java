/*
 * Runs a ranking hub screen under a pull-to-refresh frame: a three-entry header, a box-office rank
 * list, two recommendation slots and up to two movie comparison cards. onCreate wires the
 * listeners, seeds the rank list with the presenter's default board types and asks the presenter
 * to load; a pull later reloads through onRefresh. Results come back through the show* methods,
 * which carry data, and the on*Result methods, which carry success and hasData flags; each of them
 * ends the refresh indicator. The shouldShowNetTip flag is set again on create and on each
 * refresh, and the three result callbacks share it to gate the network toast. Most methods open
 * with a PatchProxy guard that can forward the call to accessDispatch and skip the local body.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.BoxOfficeContract;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.CompareVsComponent;
import com.sankuai.moviepro.model.entities.board.BoardType;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.model.entities.movieboard.Recommendation;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.InformationPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.InformationView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.utils.pull.PtrUtils;
import com.sankuai.moviepro.utils.compare.ColorUtils;
import com.sankuai.moviepro.views.activities.search.NewMovieSearchActivity;
import com.sankuai.moviepro.views.activities.search.SearchActivity;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.boxoffice.BoxRankBlock;
import com.sankuai.moviepro.views.block.library.InfoBaseTitleBlock;
import com.sankuai.moviepro.views.block.library.InfoRecommendBlock;

import java.util.List;

/**
 * The overridden callbacks below only update views. onRefresh is the only one that starts another
 * load, and every callback that receives a result or error first ends the refresh indicator.
 */
public class InformationActivity extends BaseActivity2<InformationPresenter> implements BoxOfficeContract.View, InformationView {
    /**
     * Redirect target that the PatchProxy guards in the outer class's methods consult. Each
     * anonymous listener below declares its own changeQuickRedirect field and passes that one
     * instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Pull-to-refresh container. Its handler is set in onCreate, and stopRefresh calls
     * refreshComplete on it to end the indicator.
     */
    @BindView(R.id.root)
    public PtrDrarevelFrameLayout root;
    @BindView(R.id.info_header)
    public InfoBaseTitleBlock infoTitleBlock;
    /**
     * Entry that opens NewMovieSearchActivity. It becomes visible once at least one comparison is
     * shown, and onCompareResult hides it when there is no data.
     */
    @BindView(R.id.compare_more)
    public RelativeLayout compareMore;
    /**
     * Divider between the two comparison cards; it is visible only while a second card is shown.
     */
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.movie_compare)
    public CompareVsComponent compareVsComponent;
    @BindView(R.id.movie_compare_2)
    public CompareVsComponent compareVsComponent2;
    @BindView(R.id.box_rank)
    public BoxRankBlock boxRankBlock;
    @BindView(R.id.block1_recommend)
    public InfoRecommendBlock mRecommendBlock1;
    @BindView(R.id.block2_recommend)
    public InfoRecommendBlock mRecommendBlock2;
    /**
     * Gate for the network toast: true means the next qualifying result may show it. The
     * constructor, onCreate and onRefresh set it, and showNetErrorTip clears it right after
     * showing the toast.
     */
    private boolean shouldShowNetTip;

    public InformationActivity() {
        // The constructor only initialises the toast gate, and it skips even that when the guard
        // forwards the call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "829eb284de884813df9dc04bd302ad57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "829eb284de884813df9dc04bd302ad57", new Class[0], Void.TYPE);
        } else {
            this.shouldShowNetTip = true;
        }
    }

    /**
     * No stored instance is returned here. Each call goes through createPresenter, which builds a
     * new InformationPresenter unless its guard forwards, so two calls give two distinct objects.
     */
    @Override
    public InformationPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Guard pattern used throughout: when PatchProxy.isSupport reports a redirect for this
        // method, the arguments go to accessDispatch and the return skips the body below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "4ceaf4a8cccf1d704ae50fe49cb612e0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "4ceaf4a8cccf1d704ae50fe49cb612e0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout is inflated before any bound field such as root is touched, because the setup
        // steps below dereference those fields.
        setContentView(R.layout.layout_information_base);
        setActionBarTitle(R.string.rank_list);
        this.root.setPtrHandler(new PtrHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // Whether a pull may start is decided entirely by PtrUtils, from the frame,
                // content and header views.
                return PtrUtils.canDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, "b1a78b143bc61998908dc06fff076b81", 4611686018427387904L, new Class[]{PtrFrame.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, "b1a78b143bc61998908dc06fff076b81", new Class[]{PtrFrame.class}, Void.TYPE);
                    return;
                }
                // A pull runs the same onRefresh that the outer class overrides, so a pull and a
                // direct refresh share one path.
                InformationActivity.this.onRefresh();
            }
        });
        // Re-arms the toast gate so the results of this first load may show the toast again.
        this.shouldShowNetTip = true;
        // The rank list gets the presenter's default board types before any request, so it already
        // has rows while loading. showBoardTypes later replaces them.
        setupBoxRankBlock();
        setHeaderClickListeners();
        // The initial load passes false while onRefresh passes true; what the flag changes is
        // decided inside the presenter.
        this.presenter.loadData(false);
    }

    /**
     * Each of the three header entries records a click under the same event id with its own name.
     * It then opens MovieProLibraryActivity with a boxapp URI that differs only in the type query
     * value: 5 for the movie entry, 2 for the actor entry and 3 for the company entry.
     */
    private void setHeaderClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6601c8cea1c96d008124b80574544b94", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6601c8cea1c96d008124b80574544b94", new Class[0], Void.TYPE);
        } else {
            this.infoTitleBlock.setHeaderClickListener(new InfoBaseTitleBlock.OnHeaderClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMovieClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df409f878092005fcf5aa88e69b7a802", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df409f878092005fcf5aa88e69b7a802", new Class[0], Void.TYPE);
                        return;
                    }
                    AnalyticsTracker.trackClickWithParam("b_g6KB1", "name", "\u5f71\u7247\u699c");
                    // An explicit intent to MovieProLibraryActivity, with the URI attached as
                    // intent data; only its type value differs between the three entries.
                    Intent intent = new Intent(InformationActivity.this, MovieProLibraryActivity.class);
                    intent.setData(Uri.parse("boxapp://www.app.example/boxOffice/infoRank?type=5"));
                    InformationActivity.this.startActivity(intent);
                }

                @Override
                public void onActorClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cac9585776f6520219a7c99b083dbad0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cac9585776f6520219a7c99b083dbad0", new Class[0], Void.TYPE);
                        return;
                    }
                    // Same steps as the movie entry, except for the tracked name and type=2.
                    AnalyticsTracker.trackClickWithParam("b_g6KB1", "name", "\u5f71\u4eba\u699c");
                    Intent intent = new Intent(InformationActivity.this, MovieProLibraryActivity.class);
                    intent.setData(Uri.parse("boxapp://www.app.example/boxOffice/infoRank?type=2"));
                    InformationActivity.this.startActivity(intent);
                }

                @Override
                public void onCompanyClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9a3b96a0df6ae331ccf85ad0c93a29b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9a3b96a0df6ae331ccf85ad0c93a29b", new Class[0], Void.TYPE);
                        return;
                    }
                    // Same steps again, with its own tracked name and type=3.
                    AnalyticsTracker.trackClickWithParam("b_g6KB1", "name", "\u516c\u53f8\u699c");
                    Intent intent = new Intent(InformationActivity.this, MovieProLibraryActivity.class);
                    intent.setData(Uri.parse("boxapp://www.app.example/boxOffice/infoRank?type=3"));
                    InformationActivity.this.startActivity(intent);
                }
            });
        }
    }

    /**
     * Seeds the rank list with the presenter's defaults and attaches an item listener whose only
     * visible effect is analytics for positions 0 to 2.
     */
    private void setupBoxRankBlock() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "04e20229ee5b3ea79acd840c24f9a80f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "04e20229ee5b3ea79acd840c24f9a80f", new Class[0], Void.TYPE);
        } else {
            this.boxRankBlock.setData(getMvpPresenter().getDefaultBoardTypes());
            this.boxRankBlock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "698fba62baa5a50b26d754dc8d786857", 4611686018427387904L, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "698fba62baa5a50b26d754dc8d786857", new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE);
                        return;
                    }
                    // Positions 0, 1 and 2 each log the same event id with a different name; any
                    // other position, such as 3, logs nothing.
                    switch (position) {
                        case 0:
                            AnalyticsTracker.trackClickWithParam("b_3aO15", "name", "\u5f71\u7247\u603b\u7968\u623f\u699c");
                            break;
                        case 1:
                            AnalyticsTracker.trackClickWithParam("b_3aO15", "name", "\u5f71\u7247\u65e5\u7968\u623f\u699c");
                            break;
                        case 2:
                            AnalyticsTracker.trackClickWithParam("b_3aO15", "name", "\u5927\u76d8\u7968\u623f\u699c");
                            break;
                        default:
                            break;
                    }
                    new Bundle().putInt("box_index", position);
                }
            });
        }
    }

    /**
     * ButterKnife binds this method to a click on the view with that resource id. The click is
     * tracked before SearchActivity starts, using getActivityContext as the intent's context.
     */
    @OnClick({2131298450})
    public void searchClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "172a6457f44c70b01b9b3bfcf75ba782", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "172a6457f44c70b01b9b3bfcf75ba782", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsTracker.trackClick("b_md9s6");
        startActivity(new Intent(getActivityContext(), SearchActivity.class));
    }

    /**
     * Constructs the presenter unless the guard supplies one through accessDispatch, whose result
     * is cast back to InformationPresenter.
     */
    public InformationPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "428df59b7f9cd39c83ffe9cc67cb0442", 4611686018427387904L, new Class[0], InformationPresenter.class)) {
            return (InformationPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "428df59b7f9cd39c83ffe9cc67cb0442", new Class[0], InformationPresenter.class);
        }
        return new InformationPresenter();
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fbae6fe0d838c60bcb953b32e20ac3d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fbae6fe0d838c60bcb953b32e20ac3d1", new Class[0], Void.TYPE);
            return;
        }
        this.shouldShowNetTip = true;
        this.presenter.loadData(true);
    }

    @Override
    public void showRecommendations(List<Recommendation> recommendations) {
        if (PatchProxy.isSupport(new Object[]{recommendations}, this, patchRedirect, false, "4bb41b0a531e018d6a314b908e7bb66d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendations}, this, patchRedirect, false, "4bb41b0a531e018d6a314b908e7bb66d", new Class[]{List.class}, Void.TYPE);
            return;
        }
        stopRefresh();
        // Both slots are hidden first, so a slot with no matching valid entry in this result stays
        // hidden instead of keeping old content.
        this.mRecommendBlock1.setVisibility(View.GONE);
        this.mRecommendBlock2.setVisibility(View.GONE);
        if (!CollectionUtils.isEmpty(recommendations)) {
            // Duplicate ids are not rejected: a later entry with the same id binds the same block
            // again and replaces its data and click handler, so the last valid one wins. An empty
            // list leaves both slots hidden.
            for (Recommendation recommendation : recommendations) {
                if (recommendation.id == 1 && isValidRecommendation(recommendation)) {
                    bindRecommendBlock(this.mRecommendBlock1, recommendation);
                }
                if (recommendation.id == 2 && isValidRecommendation(recommendation)) {
                    bindRecommendBlock(this.mRecommendBlock2, recommendation);
                }
            }
        }
    }

    /**
     * Shows the block, wraps title, recWord and imgUrl into RecommendData, and installs a click
     * handler that tracks the slot id and routes a VIEW intent through
     * activityRouter.startActivitySafely.
     */
    private void bindRecommendBlock(InfoRecommendBlock block, Recommendation recommendation) {
        if (PatchProxy.isSupport(new Object[]{block, recommendation}, this, patchRedirect, false, "56b16ce9dd7e3141b6e5d40e543340b5", 4611686018427387904L, new Class[]{InfoRecommendBlock.class, Recommendation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, recommendation}, this, patchRedirect, false, "56b16ce9dd7e3141b6e5d40e543340b5", new Class[]{InfoRecommendBlock.class, Recommendation.class}, Void.TYPE);
            return;
        }
        block.setVisibility(View.VISIBLE);
        InfoRecommendBlock.RecommendData data = new InfoRecommendBlock.RecommendData(recommendation.title, recommendation.recWord, recommendation.imgUrl);
        block.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c7cbe47b8685825eb39c43e561b24b6e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c7cbe47b8685825eb39c43e561b24b6e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The tap is tracked under one event id, with the recommendation id placed in
                // front of a fixed label as the rank value.
                AnalyticsTracker.trackClickWithParam("b_8j0kq", "rank", recommendation.id + "\u53f7\u63a8\u8350\u4f4d");
                // The click handler captures the recommendation, so a tap opens the id that was
                // bound, even after later results rebind the block.
                // The recommendation's own screen exists nowhere: the link is ours and finds no handler.
                InformationActivity.this.activityRouter.startActivitySafely(InformationActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse("moviepro://www.app.example/recommend?id=" + recommendation.id)));
            }
        });
        // Data is applied after the listener is installed; every bind replaces both.
        block.setData(data);
    }

    /**
     * Shows at most the first two comparisons; the list must not be null, because size() is read
     * directly. One entry shows card 1 and the more entry, with card 2 and the divider hidden.
     * Three entries show both cards and the divider, and the third entry is ignored.
     */
    @Override
    public void showCompareList(List<MovieComparisonVO> movieComparisonVOS) {
        if (PatchProxy.isSupport(new Object[]{movieComparisonVOS}, this, patchRedirect, false, "d330019abd3b23a5a8e04aceade5d081", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{movieComparisonVOS}, this, patchRedirect, false, "d330019abd3b23a5a8e04aceade5d081", new Class[]{List.class}, Void.TYPE);
            return;
        }
        stopRefresh();
        // Cards and divider are reset first. compareMore is not reset here, so with an empty list
        // it keeps its previous visibility; onCompareResult hides it when that callback reports no
        // data.
        this.compareVsComponent.setVisibility(View.GONE);
        this.compareVsComponent2.setVisibility(View.GONE);
        this.line.setVisibility(View.GONE);
        if (movieComparisonVOS.size() >= 1) {
            this.compareVsComponent.setVisibility(View.VISIBLE);
            MovieComparisonVO vo1 = movieComparisonVOS.get(0);
            // Both cards are built with buildCompareData(true, …), each from the item at its own
            // index.
            this.compareVsComponent.setData(ColorUtils.buildCompareData(true, vo1));
            this.compareVsComponent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d541e6c9cf037d4f4eea70d642ff57b7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d541e6c9cf037d4f4eea70d642ff57b7", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The listener captured vo1, so a tap tracks and opens the movie ids of the
                    // comparison that was bound, not those of a later result.
                    List<Long> movieIds = vo1.movieIds;
                    AnalyticsTracker.trackClickWithParam("b_gJjJy", "name", StringUtils.join(vo1.movieNames, '&'));
                    InformationActivity.this.activityRouter.openMovieCompareDetailByIds(InformationActivity.this, movieIds);
                }
            });
            this.compareMore.setVisibility(View.VISIBLE);
            // This listener only records a click and opens NewMovieSearchActivity; it does not
            // depend on which comparison is shown.
            this.compareMore.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c67c8f2ec71b2a973c8c7a5d92f69385", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c67c8f2ec71b2a973c8c7a5d92f69385", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    AnalyticsTracker.trackClick("b_3BT2t");
                    InformationActivity.this.startActivity(new Intent(InformationActivity.this, NewMovieSearchActivity.class));
                }
            });
        }
        // The second card and the divider appear together only with two or more entries; otherwise
        // they stay hidden from the reset above.
        if (movieComparisonVOS.size() >= 2) {
            this.line.setVisibility(View.VISIBLE);
            this.compareVsComponent2.setVisibility(View.VISIBLE);
            MovieComparisonVO vo2 = movieComparisonVOS.get(1);
            this.compareVsComponent2.setData(ColorUtils.buildCompareData(true, vo2));
            this.compareVsComponent2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f57e600f01adc6c2d16f718719be281c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f57e600f01adc6c2d16f718719be281c", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    List<Long> movieIds = vo2.movieIds;
                    AnalyticsTracker.trackClickWithParam("b_gJjJy", "name", StringUtils.join(vo2.movieNames, '&'));
                    InformationActivity.this.activityRouter.openMovieCompareDetailByIds(InformationActivity.this, movieIds);
                }
            });
        }
    }

    /**
     * Accepts a recommendation only when it is non-null and its title is neither null nor empty;
     * recWord, imgUrl and id are not checked here.
     */
    private boolean isValidRecommendation(Recommendation recommendation) {
        if (PatchProxy.isSupport(new Object[]{recommendation}, this, patchRedirect, false, "05de9ad1d38571100e71e1b559207ed1", 4611686018427387904L, new Class[]{Recommendation.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{recommendation}, this, patchRedirect, false, "05de9ad1d38571100e71e1b559207ed1", new Class[]{Recommendation.class}, Boolean.TYPE)).booleanValue();
        }
        return recommendation != null && !TextUtils.isEmpty(recommendation.title);
    }

    /**
     * Replaces the rank list's rows with the board types from the result, overriding the defaults
     * set in onCreate.
     */
    @Override
    public void showBoardTypes(List<BoardType> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "bfc5b9a9eed6cfe2dd08f5ac22a589ef", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "bfc5b9a9eed6cfe2dd08f5ac22a589ef", new Class[]{List.class}, Void.TYPE);
            return;
        }
        stopRefresh();
        this.boxRankBlock.setData(data);
    }

    // The network tip is shown at most once per load.
    private void showNetErrorTip(boolean netError) {
        if (PatchProxy.isSupport(new Object[]{new Byte(netError ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "dd817a8dec0339ec4a5b5fb94b93b7b8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(netError ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "dd817a8dec0339ec4a5b5fb94b93b7b8", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.shouldShowNetTip && netError) {
            ToastUtils.show(this, getString(R.string.tip_net_ka));
            this.shouldShowNetTip = false;
        }
    }

    /**
     * Status of the recommendation request: it ends the indicator, consults the toast gate and,
     * when hasData is false, hides both slots. That undoes anything showRecommendations had
     * displayed.
     */
    @Override
    public void onRecommendResult(boolean success, boolean hasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "332907034f3035d4ea5365664fcb6123", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "332907034f3035d4ea5365664fcb6123", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        stopRefresh();
        showNetErrorTip(success);
        if (!hasData) {
            this.mRecommendBlock1.setVisibility(View.GONE);
            this.mRecommendBlock2.setVisibility(View.GONE);
        }
    }

    /**
     * Box rank status: with no data the list falls back to the presenter's default board types, so
     * it is neither empty nor left with old rows.
     */
    @Override
    public void onBoxRankResult(boolean success, boolean hasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c4f04d8a7a788e7c9cd0fe8fb0a3ad8a", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c4f04d8a7a788e7c9cd0fe8fb0a3ad8a", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        stopRefresh();
        showNetErrorTip(success);
        if (!hasData) {
            this.boxRankBlock.setData(getMvpPresenter().getDefaultBoardTypes());
        }
    }

    /**
     * Comparison status callback; it follows the same order as the other two result callbacks: end
     * the indicator, then consult the toast gate.
     */
    @Override
    public void onCompareResult(boolean success, boolean hasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b1bce0a28b8f51e126525642eefb60c0", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b1bce0a28b8f51e126525642eefb60c0", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        stopRefresh();
        showNetErrorTip(success);
        // With no data, both comparison cards, the divider and the "more" entry are hidden.
        if (!hasData) {
            this.compareVsComponent.setVisibility(View.GONE);
            this.compareVsComponent2.setVisibility(View.GONE);
            this.line.setVisibility(View.GONE);
            this.compareMore.setVisibility(View.GONE);
        }
    }

    /**
     * Every result and error callback calls this, so the indicator ends as soon as the first
     * response arrives, not only after all requests have finished.
     */
    private void stopRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "17dc63c5912fdeb1a48e13f37a05976f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "17dc63c5912fdeb1a48e13f37a05976f", new Class[0], Void.TYPE);
        } else {
            this.root.refreshComplete();
        }
    }

    /**
     * Fixed page id for this screen, returned without a guard.
     */
    @Override
    public String getPageCid() {
        return "c_2wznjke";
    }

    /**
     * Always reports the page as visible, with no guard and no state check.
     */
    @Override
    public boolean isPageVisible() {
        return true;
    }

    /**
     * Releases the comparison cards and recommendation images, drops the references to those views
     * and the header block, then lets the base class finish destruction.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e19e18e2b68aadfa3b645b9394c18e34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e19e18e2b68aadfa3b645b9394c18e34", new Class[0], Void.TYPE);
            return;
        }
        // The release calls run before the fields are nulled because they need the live
        // references; in the reverse order they would dereference null.
        this.compareVsComponent.release();
        this.compareVsComponent2.release();
        this.mRecommendBlock1.releaseImage();
        this.mRecommendBlock2.releaseImage();
        // Only the header, the two cards and the two recommendation blocks are nulled; root,
        // boxRankBlock, compareMore and line keep their references.
        this.infoTitleBlock = null;
        this.compareVsComponent = null;
        this.compareVsComponent2 = null;
        this.mRecommendBlock1 = null;
        this.mRecommendBlock2 = null;
        // The base onDestroy runs last, after this screen's own cleanup.
        super.onDestroy();
    }

    /**
     * Generic data callback: any object only ends the refresh indicator, and the argument is not
     * read.
     */
    @Override
    public void setData(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "5d5599b6a4915f6c05fe617a53212243", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "5d5599b6a4915f6c05fe617a53212243", new Class[]{Object.class}, Void.TYPE);
        } else {
            stopRefresh();
        }
    }

    /**
     * An error only ends the refresh indicator. No toast or view change happens here, and
     * shouldShowNetTip is left as it is.
     */
    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "70559cb1eb2d2bf446813c1ab5252c9f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "70559cb1eb2d2bf446813c1ab5252c9f", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            stopRefresh();
        }
    }
}
