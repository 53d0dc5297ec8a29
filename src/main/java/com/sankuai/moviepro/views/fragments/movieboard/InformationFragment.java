/*
 * Drives a pull-to-refresh screen that shows a release-calendar row, two recommendation slots, up
 * to two movie comparisons, a box-office rank block and a short list of upcoming movies, acting as
 * the InformationView that an InformationPresenter fills. The presenter comes from getPresenter,
 * and results come back through the show and on...Result callbacks. Every one of those callbacks
 * first calls resetLoadingState to end the loading and refresh indicators. Each show method fills
 * or hides its own section, while the result callbacks hide a section, or restore defaults, when
 * its load brought no data. The networkToastEnabled flag is shared by all callbacks so a
 * network-failure toast appears once per load, and refresh and onViewCreated re-arm it.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.CompareVsComponent;
import com.sankuai.moviepro.components.ShortListIntroduceComponent;
import com.sankuai.moviepro.utils.text.StringUtils;
import com.sankuai.moviepro.utils.convert.DataConverter;
import com.sankuai.moviepro.model.entities.MYComingMovie;
import com.sankuai.moviepro.model.entities.board.BoardType;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.model.entities.movieboard.Recommendation;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.InformationPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.InformationView;
import com.sankuai.moviepro.views.activities.movieboard.MovieProLibraryActivity;
import com.sankuai.moviepro.views.activities.search.NewMovieSearchActivity;
import com.sankuai.moviepro.views.base.PullToRefreshFragment;
import com.sankuai.moviepro.views.block.boxoffice.BoxRankBlock;
import com.sankuai.moviepro.views.block.library.InfoBaseTitleBlock;
import com.sankuai.moviepro.views.block.library.InfoRecommendBlock;

import java.util.List;

public class InformationFragment extends PullToRefreshFragment implements InformationView {
    /**
     * Every method below starts by passing this field to PatchProxy.isSupport; when that reports
     * true the call is handed to PatchProxy.accessDispatch and the method's own body is skipped,
     * so each body runs only when the check is false.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * View fields bound by id; infoTitleBlock, slMovieList, both comparison components and both
     * recommendation blocks are set to null in onDestroyView, so none of them may be touched after
     * the view is destroyed.
     */
    @BindView(R.id.info_header)
    InfoBaseTitleBlock infoTitleBlock;
    @BindView(R.id.movie_compare)
    CompareVsComponent compareVsComponent;
    @BindView(R.id.compare_more)
    RelativeLayout compareMore;
    @BindView(R.id.movie_compare_2)
    CompareVsComponent compareVsComponent2;
    @BindView(R.id.block1_recommend)
    InfoRecommendBlock mRecommendBlock1;
    @BindView(R.id.block2_recommend)
    InfoRecommendBlock mRecommendBlock2;
    @BindView(R.id.box_rank)
    BoxRankBlock boxRankBlock;
    @BindView(R.id.movie_list)
    ShortListIntroduceComponent slMovieList;
    @BindView(R.id.tv_release_calendar_left)
    TextView mTvReleaseCalendarLeft;
    @BindView(R.id.tv_release_calendar_right)
    TextView mTvReleaseCalendarRight;
    @BindView(R.id.fl_release_calendar_right)
    FrameLayout mFlReleaseCalendarRight;
    @BindView(R.id.ll_release_calendar)
    LinearLayout mLlReleaseCalendar;
    @BindView(R.id.line)
    View line;

    /**
     * Cleared once a network-error toast has been shown, to stop repeats; refresh and
     * onViewCreated set it back to true. For example, if both the recommendations and the box rank
     * fail with a network error after one refresh, onRecommendationsResult shows the toast and
     * clears the flag, and onBoxRankResult then shows nothing.
     */
    private boolean networkToastEnabled = true;

    /**
     * Builds a fresh InformationPresenter through createInnerView on each call; initBoxRank and
     * onBoxRankResult cast getCurrentPresenter to InformationPresenter, so the presenter in use
     * must be of that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return createInnerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 12852, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 12852, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        // The base class's view is kept and later added below the search header, so the
        // pull-to-refresh content sits under it in a vertical wrapper that fills the parent.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Inflated against container only to get layout params; attachToRoot is false because the
        // header is added to the wrapper instead, and a view may have only one parent.
        linearLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_info_search, container, false));
        linearLayout.addView(view);
        return linearLayout;
    }

    /**
     * Tapping the title logs a click event and opens search through cinemaRouter using the host
     * activity.
     */
    @OnClick(R.id.title)
    public void searchClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12853, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12853, new Class[0], Void.TYPE);
            return;
        }

        Analytics.trackClick("b_md9s6");
        cinemaRouter.openSearch(getHostActivity());
    }

    /**
     * Re-arms the network toast after the base refresh, so a failure during the new load can toast
     * again even if the previous load already showed one.
     */
    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12854, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12854, new Class[0], Void.TYPE);
            return;
        }
        super.refresh();
        networkToastEnabled = true;
    }

    /**
     * Sets up the screen once the view exists: resets the state and the toast flag, then wires the
     * release-calendar tap, fills the box rank block with defaults and hooks the header's three
     * rank shortcuts, all of which use the bound view fields.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 12855, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 12855, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        setState(1);
        networkToastEnabled = true;
        initReleaseCalendarClick();
        initBoxRank();
        bindHeaderClicks();
    }

    /**
     * Registers one listener for the header whose three callbacks open MovieProLibraryActivity in
     * different modes.
     */
    private void bindHeaderClicks() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12856, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12856, new Class[0], Void.TYPE);

        } else {
            infoTitleBlock.setHeaderClickListener(new InfoBaseTitleBlock.HeaderClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                // The three callbacks differ only in the name value logged with the same event key
                // and in the EXTRA_TYPE put in the Intent, which selects the movie, actor or
                // company listing.
                @Override
                public void onMovieRankClick() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12876, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12876, new Class[0], Void.TYPE);
                        return;
                    }
                    Analytics.trackClick("b_g6KB1", "name", "影片榜");
                    // The fragment's context is named explicitly because this code runs inside the
                    // anonymous listener, where this is the listener.
                    Intent intent = new Intent(InformationFragment.this.getContext(), MovieProLibraryActivity.class);
                    intent.putExtra(MovieProLibraryActivity.EXTRA_TYPE, MovieProLibraryActivity.TYPE_MOVIE);
                    startActivity(intent);
                }

                @Override
                public void onPersonRankClick() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12877, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12877, new Class[0], Void.TYPE);
                        return;
                    }
                    Analytics.trackClick("b_g6KB1", "name", "影人榜");
                    Intent intent = new Intent(InformationFragment.this.getContext(), MovieProLibraryActivity.class);
                    intent.putExtra(MovieProLibraryActivity.EXTRA_TYPE, MovieProLibraryActivity.TYPE_ACTOR);
                    startActivity(intent);
                }

                @Override
                public void onCompanyRankClick() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12878, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12878, new Class[0], Void.TYPE);
                        return;
                    }
                    Analytics.trackClick("b_g6KB1", "name", "公司榜");
                    Intent intent = new Intent(InformationFragment.this.getContext(), MovieProLibraryActivity.class);
                    intent.putExtra(MovieProLibraryActivity.EXTRA_TYPE, MovieProLibraryActivity.TYPE_COMPANY);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Fills the block with the presenter's default board types right away, so it has entries
     * before any server data; setBoardTypes later replaces them and onBoxRankResult puts them back
     * when a load returns nothing.
     */
    private void initBoxRank() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12857, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12857, new Class[0], Void.TYPE);
        } else {

            boxRankBlock.setData(((InformationPresenter) getCurrentPresenter()).getDefaultBoardTypes());
            boxRankBlock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect patchRedirect;
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 12884, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 12884, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // Only positions 0 to 2 have an analytics label; any other position logs
                    // nothing but still opens box office below. Position 1, for example, logs the
                    // second label and then opens box office with box_index 1.
                    switch (position) {
                        case 0:
                            Analytics.trackClick("b_3aO15","name","影片总票房榜");
                            break;
                        case 1:
                            Analytics.trackClick("b_3aO15","name","影片日票房榜");
                            break;
                        case 2:
                            Analytics.trackClick("b_3aO15","name","大盘票房榜");
                            break;
                        default:
                            break;
                    }
                    // The tapped position is passed unchanged as box_index, for every position
                    // including those without a label.
                    Bundle bundle = new Bundle();
                    bundle.putInt("box_index", position);
                    cinemaRouter.openBoxOffice(getContext(), bundle);
                }
            });
        }
    }

    /**
     * Only the right-hand frame of the release-calendar row gets a listener; it logs and opens the
     * release calendar, the same target as the item after the last upcoming movie.
     */
    private void initReleaseCalendarClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12858, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12858, new Class[0], Void.TYPE);
        } else {
            mFlReleaseCalendarRight.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 12885, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 12885, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Analytics.trackClick("b_eXX8c");
                    cinemaRouter.openReleaseCalendar(getContext());
                }
            });
        }
    }

    /**
     * Returns a new presenter on every call; nothing here keeps or reuses it.
     */
    public InformationPresenter createInnerView() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12859, new Class[0], InformationPresenter.class) ? (InformationPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12859, new Class[0], InformationPresenter.class) : new InformationPresenter();
    }

    @Override
    public View createContentView() {
        // Inflates the section layout with no parent and without attaching it, so the caller
        // decides where the returned view goes.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12860, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12860, new Class[0], View.class) : LayoutInflater.from(getActivity()).inflate(R.layout.layout_information_base, null, false);
    }

    /**
     * Sets the left text of the release-calendar row and makes the row visible whatever the counts
     * are.
     */
    @Override
    public void showReleaseCount(int monthReleaseCount, int weekReleaseCount) {

        if (PatchProxy.isSupport(new Object[]{new Integer(monthReleaseCount), new Integer(weekReleaseCount)}, this, patchRedirect, false, 12861, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(monthReleaseCount), new Integer(weekReleaseCount)}, this, patchRedirect, false, 12861, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        resetLoadingState();
        String leftString;
        // The formatted count string is used only when both counts are positive. Month 12 and week
        // 3 give the formatted text with 12 and 3, while month 12 and week 0 fall back to the
        // fixed label.
        if (monthReleaseCount > 0 && weekReleaseCount > 0) {
            leftString = getContext().getString(R.string.component_movie_cal_count, monthReleaseCount, weekReleaseCount);
        } else {
            leftString = "即将上映";
        }
        mTvReleaseCalendarLeft.setText(leftString);
        mLlReleaseCalendar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecommendations(List<Recommendation> recommendations) {
        if (PatchProxy.isSupport(new Object[]{recommendations}, this, patchRedirect, false, 12862, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendations}, this, patchRedirect, false, 12862, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Both slots are hidden first so a slot filled by an earlier load stays hidden unless this
        // list fills it again; an empty list leaves both hidden.
        resetLoadingState();
        mRecommendBlock1.setVisibility(View.GONE);
        mRecommendBlock2.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(recommendations))
            return;
        // Only ids 1 and 2 map to slots, and only when isValidRecommendation passes; other ids are
        // skipped. If two valid entries share an id, the later one is bound last and its data and
        // click target win. For ids [1, 3, 2], slot one gets the first entry, slot two the third,
        // and id 3 is dropped.
        for (Recommendation recommendation : recommendations) {
            if (recommendation.id == 1 && isValidRecommendation(recommendation)) {
                bindRecommendBlock(mRecommendBlock1, recommendation);
            }
            if (recommendation.id == 2 && isValidRecommendation(recommendation)) {
                bindRecommendBlock(mRecommendBlock2, recommendation);
            }
        }
    }

    /**
     * Shows the block, sets a click listener that logs the slot number and opens that
     * recommendation by id, then hands the title, recommendation word and image URL to the block.
     */
    private void bindRecommendBlock(InfoRecommendBlock infoRecommendBlock, Recommendation recommendation) {

        if (PatchProxy.isSupport(new Object[]{infoRecommendBlock, recommendation}, this, patchRedirect, false, 12863, new Class[]{InfoRecommendBlock.class, Recommendation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoRecommendBlock, recommendation}, this, patchRedirect, false, 12863, new Class[]{InfoRecommendBlock.class, Recommendation.class}, Void.TYPE);
            return;
        }
        infoRecommendBlock.setVisibility(View.VISIBLE);
        InfoRecommendBlock.RecommendData data = new InfoRecommendBlock.RecommendData(recommendation.title, recommendation.recWord, recommendation.imgUrl);
        infoRecommendBlock.setOnClickListener(new View.OnClickListener() {
                                                  public static ChangeQuickRedirect patchRedirect;
                                                  @Override
                                                  public void onClick(View v) {
                                                      if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 12879, new Class[]{View.class}, Void.TYPE)) {
                                                          PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 12879, new Class[]{View.class}, Void.TYPE);
                                                          return;
                                                      }
                                                      Analytics.trackClick("b_8j0kq", "rank", recommendation.id + "号推荐位");
                                                      cinemaRouter.openRecommendation(getHostActivity(), recommendation.id);
                                                  }
                                              }
        );
        infoRecommendBlock.setData(data);
    }

    @Override
    public void showComparisons(List<MovieComparisonVO> movieComparisonVOS) {
        if (PatchProxy.isSupport(new Object[]{movieComparisonVOS}, this, patchRedirect, false, 12864, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{movieComparisonVOS}, this, patchRedirect, false, 12864, new Class[]{List.class}, Void.TYPE);
            return;
        }
        resetLoadingState();
        // All four comparison views are hidden first, then shown again by list size, so views from
        // an earlier load do not linger when the new list is shorter; an empty list leaves
        // everything hidden.
        compareVsComponent.setVisibility(View.GONE);
        compareVsComponent2.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        compareMore.setVisibility(View.GONE);
        if (movieComparisonVOS.size() >= 1) {
            compareVsComponent.setVisibility(View.VISIBLE);
            // Kept final so the click listener reads this comparison's movie ids and names at tap
            // time.
            final MovieComparisonVO comparison = movieComparisonVOS.get(0);
            compareVsComponent.setData(DataConverter.toCompareData(true, comparison));
            compareVsComponent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 12883, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 12883, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    List<Integer> movies = comparison.movieIds;
                    // Logs the movie names joined with '&' and opens the comparison screen with
                    // this comparison's ids.
                    Analytics.trackClick("b_gJjJy","name", StringUtils.join(comparison.movieNames, '&'));
                    cinemaRouter.openMovieCompare(getContext(), movies);
                }
            });
            compareVsComponent.render();
            // The more button appears only when at least one comparison is shown, and opens
            // NewMovieSearchActivity rather than a comparison screen.
            compareMore.setVisibility(View.VISIBLE);
            compareMore.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 12889, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 12889, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Analytics.trackClick("b_3BT2t");
                    startActivity(new Intent(getContext(), NewMovieSearchActivity.class));
                }
            });
        }
        // Checked separately from the first block, so a list of two or more passes both checks and
        // fills both rows plus the divider line; entries past the second are never shown.
        if (movieComparisonVOS.size() >= 2) {
            line.setVisibility(View.VISIBLE);
            compareVsComponent2.setVisibility(View.VISIBLE);
            final MovieComparisonVO comparison = movieComparisonVOS.get(1);
            compareVsComponent2.setData(DataConverter.toCompareData(true, comparison));
            compareVsComponent2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 12891, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 12891, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    List<Integer> movies = comparison.movieIds;
                    Analytics.trackClick("b_gJjJy","name",StringUtils.join(comparison.movieNames, '&'));
                    cinemaRouter.openMovieCompare(getContext(), movies);
                }
            });
            compareVsComponent2.render();
        }
    }

    /**
     * A recommendation counts only if it is non-null and its title is non-empty; TextUtils.isEmpty
     * treats a null title as empty, so such entries never reach a block.
     */
    private boolean isValidRecommendation(Recommendation recommendation) {
        return PatchProxy.isSupport(new Object[]{recommendation}, this, patchRedirect, false, 12865, new Class[]{Recommendation.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{recommendation}, this, patchRedirect, false, 12865, new Class[]{Recommendation.class}, Boolean.TYPE)).booleanValue() : recommendation != null && !TextUtils.isEmpty(recommendation.title);
    }

    /**
     * Replaces whatever the box rank block held, including the defaults set in initBoxRank, with
     * the presenter's board types.
     */
    @Override
    public void setBoardTypes(List<BoardType> boardTypes) {
        if (PatchProxy.isSupport(new Object[]{boardTypes}, this, patchRedirect, false, 12866, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boardTypes}, this, patchRedirect, false, 12866, new Class[]{List.class}, Void.TYPE);
        } else {
            resetLoadingState();
            boxRankBlock.setData(boardTypes);
        }
    }

    /**
     * Converts the movies to list data, shows and renders the list, then sets the item listener,
     * which keeps a reference to this movies list.
     */
    @Override
    public void showComingMovies(final List<MYComingMovie> movies) {
        if (PatchProxy.isSupport(new Object[]{movies}, this, patchRedirect, false, 12867, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{movies}, this, patchRedirect, false, 12867, new Class[]{List.class}, Void.TYPE);
        } else {
            resetLoadingState();
            ShortListIntroduceComponent.ShortListData data = DataConverter.toShortListData(movies);
            slMovieList.setData(data);
            slMovieList.setVisibility(View.VISIBLE);
            slMovieList.render();
            slMovieList.setOnListItemClickListener(new ShortListIntroduceComponent.OnListItemClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onItemClick(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 12888, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 12888, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // the item after the last movie opens the release calendar
                    if (position == movies.size()) {
                        Analytics.trackClick("b_yJNzv");
                        cinemaRouter.openReleaseCalendar(getContext());
                    } else {
                        // With three movies, positions 0 to 2 reach here and open that movie's
                        // detail by id and name, while position 3 took the branch above.
                        MYComingMovie movie = movies.get(position);
                        Analytics.trackClick("b_L2Cy3", "id", Long.valueOf(movie.id));
                        cinemaRouter.openMovieDetail(getContext(), movie.id, movie.nm, null);
                    }
                }
            });
        }
    }

    /**
     * Toasts only when the error is a network one and the flag is still set, then clears the flag;
     * non-network errors neither toast nor use up the flag.
     */
    private void showNetworkToastOnce(boolean isNetworkError) {

        if (PatchProxy.isSupport(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12868, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12868, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (networkToastEnabled && isNetworkError) {
            ToastUtils.show(getContext(), "网络有点卡");
            networkToastEnabled = false;
        }
    }

    /**
     * When hasData is true the release-calendar row is left as it was; otherwise the error decides
     * it.
     */
    @Override
    public void showError(Throwable error, boolean isNetworkError, boolean hasData) {

        if (PatchProxy.isSupport(new Object[]{error, new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12869, new Class[]{Throwable.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error, new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12869, new Class[]{Throwable.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        resetLoadingState();
        showNetworkToastOnce(isNetworkError);
        if (!hasData) {
            // A RetrofitException of kind NETWORK hides the row, any other RetrofitException keeps
            // it visible with the fallback label, and any other throwable hides it.
            if (error instanceof RetrofitException) {
                if (((RetrofitException) error).getKind() == RetrofitException.Kind.NETWORK) {
                    mLlReleaseCalendar.setVisibility(View.GONE);
                } else {
                    mTvReleaseCalendarLeft.setText("即将上映");
                    mLlReleaseCalendar.setVisibility(View.VISIBLE);
                }
            } else {
                mLlReleaseCalendar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the upcoming list only when the load brought no data; otherwise whatever
     * showComingMovies set stays on screen.
     */
    @Override
    public void onMovieListResult(boolean isNetworkError, boolean hasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12870, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12870, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        resetLoadingState();
        showNetworkToastOnce(isNetworkError);
        if (!hasData) {
            slMovieList.setVisibility(View.GONE);
        }
    }

    /**
     * With no data both recommendation slots are hidden, the same state showRecommendations leaves
     * for an empty list.
     */
    @Override
    public void onRecommendationsResult(boolean isNetworkError, boolean hasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12871, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12871, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        resetLoadingState();
        showNetworkToastOnce(isNetworkError);
        if (!hasData) {
            mRecommendBlock1.setVisibility(View.GONE);
            mRecommendBlock2.setVisibility(View.GONE);
        }
    }

    /**
     * With no data the block is refilled with the presenter's default board types instead of being
     * hidden, so it still lists those defaults.
     */
    @Override
    public void onBoxRankResult(boolean isNetworkError, boolean hasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12872, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12872, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        resetLoadingState();
        showNetworkToastOnce(isNetworkError);
        if (!hasData) {
            boxRankBlock.setData(((InformationPresenter) getCurrentPresenter()).getDefaultBoardTypes());
        }
    }

    /**
     * With no data all four comparison views are hidden, the same state showComparisons starts
     * from.
     */
    @Override
    public void onComparisonResult(boolean isNetworkError, boolean hasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12873, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12873, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        resetLoadingState();
        showNetworkToastOnce(isNetworkError);
        if (!hasData) {
            compareVsComponent.setVisibility(View.GONE);
            compareVsComponent2.setVisibility(View.GONE);
            compareMore.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Called first by every data and error callback, so whichever section answers first ends the
     * pull-to-refresh spinner; later calls repeat the same two steps. setState(1) is also the
     * state onViewCreated sets.
     */
    private void resetLoadingState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12874, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12874, new Class[0], Void.TYPE);
        } else {
            setState(1);
            stopRefreshing();
        }
    }

    /**
     * Returns true, so pull-to-refresh stays enabled for this screen.
     */
    @Override
    public boolean isPullToRefreshEnabled() {
        return true;
    }

    /**
     * Releases the comparison and recommendation components before their fields are set to null,
     * since release would otherwise be called on null; the bound references are dropped next and
     * the base class runs last.
     */
    @Override
    public void onDestroyView() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12875, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12875, new Class[0], Void.TYPE);
        } else {
            compareVsComponent.release();
            compareVsComponent2.release();
            mRecommendBlock1.release();
            mRecommendBlock2.release();
            infoTitleBlock = null;
            slMovieList = null;
            compareVsComponent = null;
            compareVsComponent2 = null;
            mRecommendBlock1 = null;
            mRecommendBlock2 = null;
            super.onDestroyView();
        }
    }

}
