/*
 * Shows one library list of movies, celebrities or companies, chosen by the int argument, in a
 * paged RecyclerView, and lets the user narrow it with rows of filter options. onCreate reads the
 * type and takes that type's filter options from the presenter. onViewCreated then builds a
 * FilterQueryComponent for the list and a TabPanelComponent laid over the list's FrameLayout
 * parent, which appears only when the filter row stops moving during a scroll. Picks from either
 * component go through applyFilterSelection, which informs the presenter, mirrors the choice on
 * both components, and then either refreshes or opens a year range picker for the custom time
 * option. Row clicks log an analytics event and open that entry's detail page.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.pickerview.view.SectionTimeFragment;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.components.movieboard.TabPanelComponent;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.model.entities.movieboard.Company;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.mvp.presenter.BasePresenter;
import com.sankuai.moviepro.mvp.presenter.movieboard.MovieProLibraryPresenter;
import com.sankuai.moviepro.views.adapter.movieboard.MovieProLibraryAdapter;
import com.sankuai.moviepro.views.activities.movieboard.MovieProLibraryActivity;
import com.sankuai.moviepro.views.base.PageItemRcFragment;

import java.util.List;

/**
 * The fragment implements both components' selection and scroll listeners itself, so the filter
 * row and the tab panel report to the same methods and are kept in step from here.
 */
public class MovieProLibraryFragment extends PageItemRcFragment implements FilterQueryComponent.OnItemSelectedListener, FilterQueryComponent.OnItemScrollListener, TabPanelComponent.OnTabItemSelectedListener, TabPanelComponent.OnTabItemScrollListener, TabPanelComponent.OnShowTabPanelListener {
    /**
     * Checked at the top of most methods: when PatchProxy.isSupport returns true for a call,
     * accessDispatch handles it, its result is returned, and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect13;
    /**
     * Kept as the concrete type so setDisplayType can be called on it; initRecyclerView and
     * applyFilterSelection rely on createAdapter having set it.
     */
    private MovieProLibraryAdapter adapter5;
    private FilterQueryComponent filterComponent;
    /**
     * Filter rows for this library type, set in onCreate. When null or empty, no filter row or tab
     * panel is built and filterComponent and tabPanel stay null.
     */
    private List<FilterQueryComponent.FilterOption> filterOptions;
    private FrameLayout tabContainer;
    private TabPanelComponent tabPanel;
    /**
     * Holds the int passed to newInstance. It is compared with MovieProLibraryActivity's type
     * constants, and any value that is neither movie nor celebrity is treated as company.
     */
    private int libraryType;
    /**
     * filterComponent's top as seen on the previous scroll callback; two callbacks in a row
     * reporting the same non-zero top make the tab panel appear.
     */
    private int lastFilterTop;
    /**
     * Set before each filter-driven refresh so that the next showData calls a(0) on the list once,
     * then cleared there.
     */
    private boolean needScrollToTop = false;
    /**
     * Set after a refresh triggered by re-picking the custom time option once a range exists.
     * While it is set, another such pick opens the picker instead of refreshing again; any
     * ordinary option clears it.
     */
    private boolean pendingRefresh = false;
    /**
     * Set by applyFilterSelection to 1 for movies and 2 for the other types. It is compared with
     * the row index there to decide whether selectedPosition follows the pick.
     */
    private int queryType = 1;
    /**
     * Becomes true once a year range has been picked and is never reset in this class; it decides
     * whether a custom time pick may refresh or must open the picker.
     */
    private boolean sectionSelected = false;
    /**
     * Last option index recorded for the row whose index equals queryType; while no range has been
     * picked, index 1 is never stored here.
     */
    private int selectedPosition;
    /**
     * Last picked year range. Both being zero means none yet, and the picker then opens on the two
     * years before the current one through the current year.
     */
    private int startYear = 0;
    private int endYear = 0;

    @Override
    public BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public void setData(Object data) {
        // The argument is cast without a check, so anything other than a List fails here with
        // ClassCastException.
        showData((List) data);
    }

    /**
     * The type travels in the arguments Bundle under KEY_LIBRARY_TYPE, so it survives fragment
     * re-creation; onCreate reads it back.
     */
    public static MovieProLibraryFragment newInstance(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, null, patchRedirect13, true, 12833, new Class[]{Integer.TYPE}, MovieProLibraryFragment.class)) {
            return (MovieProLibraryFragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, patchRedirect13, true, 12833, new Class[]{Integer.TYPE}, MovieProLibraryFragment.class);
        }
        MovieProLibraryFragment movieProLibraryFragment = new MovieProLibraryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MovieProLibraryActivity.KEY_LIBRARY_TYPE, i);
        movieProLibraryFragment.setArguments(bundle);
        return movieProLibraryFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect13, false, 12834, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect13, false, 12834, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Runs after the base class has handled the view, and needs presenter, adapter5 and
        // filterOptions from the earlier lifecycle calls.
        initRecyclerView();
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect13, false, 12835, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect13, false, 12835, new Class[0], Void.TYPE);
            return;
        }
        // The display type comes from the presenter's current filter state; applyFilterSelection
        // repeats this after each movie filter change.
        this.adapter5.setDisplayType(((MovieProLibraryPresenter) this.presenter).getDisplayType());
        if (this.filterOptions != null && this.filterOptions.size() > 0) {
            this.filterComponent = new FilterQueryComponent(getContext());
            this.filterComponent.setData(this.filterOptions);
            this.tabPanel = new TabPanelComponent(getContext(), this.filterOptions);
            View view = new View(getContext());
            // A full-width spacer 7 dp high (-1 is MATCH_PARENT), shaded with a fixed colour and
            // handed to j right after the filter component.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dp2px(7.0f)));
            view.setBackgroundResource(R.color.hex_f2f2f2);
            this.filterComponent.setOnItemSelectedListener(this);
            this.filterComponent.setOnItemScrollListener(this);
            getRecyclerView().j(this.filterComponent);
            getRecyclerView().j(view);
            // The list's parent is cast to FrameLayout, so the layout must wrap the RecyclerView
            // in one. The tab panel is added as that frame's last child, so it is drawn over the
            // list rather than scrolling with it.
            this.tabContainer = (FrameLayout) getRecyclerView().getParent();
            this.tabContainer.addView(this.tabPanel);
            this.tabPanel.setOnTabItemSelectedListener(this);
            this.tabPanel.setOnTabItemScrollListener(this);
            this.tabPanel.setOnShowTabPanleListener(this);
            // setOnScrollListener holds a single listener, so this replaces any scroll listener
            // set earlier through the same method.
            getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, patchRedirect, false, 12910, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, patchRedirect, false, 12910, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    super.onScrolled(recyclerView, i, i2);
                    // The filter header has stopped moving: pin the tab panel on top
                    if (MovieProLibraryFragment.this.filterComponent.getTop() != 0 && MovieProLibraryFragment.this.filterComponent.getTop() == MovieProLibraryFragment.this.lastFilterTop) {
                        MovieProLibraryFragment.this.tabPanel.setVisibility(0);
                        // The title is rebuilt from the filter component's current picks on every
                        // qualifying callback, so it reflects the latest selection.
                        MovieProLibraryFragment.this.tabPanel.setSimpleTitle(MovieProLibraryFragment.this.buildSimpleTitle());
                        MovieProLibraryFragment.this.tabPanel.refreshPanel();
                        return;
                    }
                    // Any callback where the top changed, or is 0, hides the panel and records the
                    // top. For example, tops of -20 then -45 hide it twice, and a following -45
                    // shows it.
                    MovieProLibraryFragment.this.tabPanel.setVisibility(8);
                    MovieProLibraryFragment.this.lastFilterTop = MovieProLibraryFragment.this.filterComponent.getTop();
                }
            });
        }
    }

    @Override
    public void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect13, false, 12836, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect13, false, 12836, new Class[0], Void.TYPE);
        } else {
            // Reloading is left entirely to the list view's c(); no presenter call is made here.
            getRecyclerView().c();
        }
    }

    private String buildSimpleTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect13, false, 12837, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect13, false, 12837, new Class[0], String.class);
        }
        // Starts empty, and each kept name is appended with a leading '/'.
        String str = "";
        for (HorizontalScrollComponent.ScrollOption scrollOption : this.filterComponent.getSelectedEntries()) {
            // Skips options whose name equals this fixed literal, so they don't appear in the
            // panel title.
            if (!scrollOption.name.equals("\u4e0d\u9650")) {
                str = str + "/" + scrollOption.name;
            }
        }
        // Drops the leading '/'. For example, picks A, the skipped value and B build "/A/B" and
        // return "A/B"; if every pick is skipped, the empty string is returned.
        return str.length() > 0 ? str.substring(1) : str;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect13, false, 12838, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect13, false, 12838, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Set before super.onCreate so that code run from the base class already sees this
        // fragment's type; this.presenter must be non-null by the lines below.
        this.libraryType = getArguments().getInt(MovieProLibraryActivity.KEY_LIBRARY_TYPE);
        super.onCreate(bundle);
        // Any type other than movie or celebrity falls through to the company options.
        if (this.libraryType == MovieProLibraryActivity.TYPE_MOVIE) {
            this.filterOptions = ((MovieProLibraryPresenter) this.presenter).getMovieFilterOptions();
        } else if (this.libraryType == MovieProLibraryActivity.TYPE_CELEBRITY) {
            this.filterOptions = ((MovieProLibraryPresenter) this.presenter).getCelebrityFilterOptions();
        } else {
            this.filterOptions = ((MovieProLibraryPresenter) this.presenter).getCompanyFilterOptions();
        }
    }

    public MovieProLibraryPresenter createPresenterImpl() {
        // Builds the presenter from libraryType, so if called before onCreate has read the
        // arguments it gets the field's default 0.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect13, false, 12839, new Class[0], MovieProLibraryPresenter.class) ? (MovieProLibraryPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect13, false, 12839, new Class[0], MovieProLibraryPresenter.class) : new MovieProLibraryPresenter(this.libraryType);
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect13, false, 12840, new Class[0], RecyclerViewAdapter.class)) {
            return (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect13, false, 12840, new Class[0], RecyclerViewAdapter.class);
        }
        // Stored in adapter5 as well as returned, so this fragment can reach the concrete
        // adapter's setDisplayType.
        this.adapter5 = new MovieProLibraryAdapter(getContext(), this, this.libraryType);
        return this.adapter5;
    }

    @Override
    public void showData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect13, false, 12841, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect13, false, 12841, new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.showData(list);
        // Only the first showData after a filter change calls a(0); later showData calls leave the
        // list alone because the flag is cleared here.
        if (this.needScrollToTop) {
            getRecyclerView().a(0);
            this.needScrollToTop = false;
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, patchRedirect13, false, 12842, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, patchRedirect13, false, 12842, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onItemClick(view, i);
        // Skips clicks when the adapter or its data is missing or empty; i is then used directly
        // as an index into the adapter's data.
        if (getRecyclerAdapter() != null && getRecyclerAdapter().getData() != null && getRecyclerAdapter().getData().size() > 0) {
            // The row is cast by library type, so the data must hold Movie, Celebrity or Company
            // objects matching libraryType, or the cast throws.
            if (this.libraryType == MovieProLibraryActivity.TYPE_MOVIE) {
                Movie movie = (Movie) getRecyclerAdapter().getData().get(i);
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("movieid", movie.id);
                params.put("movie_name", movie.name);
                // Each type logs its own event id, with id and name parameters, before opening the
                // detail page.
                Analytics.logEvent("b_beEeL", "click", params);
                MovieNavigator.openMovie(getActivity(), movie.id, movie.name, "");
            } else if (this.libraryType == MovieProLibraryActivity.TYPE_CELEBRITY) {
                Celebrity celebrity = (Celebrity) getRecyclerAdapter().getData().get(i);
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("filmmakerid", celebrity.id);
                params.put("filmmaker_name", celebrity.name);
                Analytics.logEvent("b_kpjGc", "click", params);
                MovieNavigator.openCelebrity(getActivity(), celebrity.id, celebrity.name, "");
            } else {
                Company company = (Company) getRecyclerAdapter().getData().get(i);
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("companyId", company.id);
                params.put("company_name", company.name);
                Analytics.logEvent("b_CD42s", "click", params);
                // Companies are opened by id alone; the name is only logged.
                MovieNavigator.openCompany(getActivity(), company.id);
            }
        }
    }

    @Override // com.sankuai.moviepro.views.base.PageItemRcFragment
    public boolean isFilterEnabled() {
        return true;
    }

    @Override // com.sankuai.moviepro.components.FilterQueryComponent.OnItemSelectedListener
    public void onFilterItemSelected(int i, int i2, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), str}, this, patchRedirect13, false, 12843, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), str}, this, patchRedirect13, false, 12843, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Filter row picks and tab panel picks share applyFilterSelection, so both follow the
            // same refresh and picker rules.
            applyFilterSelection(i, i2, str);
        }
    }

    @Override // com.sankuai.moviepro.components.movieboard.TabPanelComponent.OnTabItemScrollListener
    public void onTabItemScrolled(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect13, false, 12844, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect13, false, 12844, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Scrolls reported by the tab panel move the tab panel itself, with the callback's
            // second argument passed first to scrollToItem.
            this.tabPanel.scrollToItem(i2, i);
        }
    }

    @Override // com.sankuai.moviepro.components.movieboard.TabPanelComponent.OnTabItemSelectedListener
    public void onTabItemSelected(int i, int i2, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), str}, this, patchRedirect13, false, 12845, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), str}, this, patchRedirect13, false, 12845, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            applyFilterSelection(i, i2, str);
        }
    }

    @Override // com.sankuai.moviepro.components.FilterQueryComponent.OnItemScrollListener
    public void onFilterItemScrolled(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect13, false, 12846, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect13, false, 12846, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Same argument order as onTabItemScrolled, applied to the filter row instead.
            this.filterComponent.scrollToItem(i2, i);
        }
    }

    private void applyFilterSelection(int i, int i2, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), str}, this, patchRedirect13, false, 12847, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), str}, this, patchRedirect13, false, 12847, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // i is the row index and i2 the option index within it; the presenter gets both plus the
        // current label of row i from filterComponent.
        if (this.libraryType == MovieProLibraryActivity.TYPE_MOVIE) {
            this.queryType = 1;
            ((MovieProLibraryPresenter) this.presenter).selectMovieFilter(i, i2, this.filterComponent.getSelectedEntries().get(i).name);
            // Only movie filters change the adapter's display type here.
            this.adapter5.setDisplayType(((MovieProLibraryPresenter) this.presenter).getDisplayType());
        } else if (this.libraryType == MovieProLibraryActivity.TYPE_CELEBRITY) {
            this.queryType = 2;
            ((MovieProLibraryPresenter) this.presenter).selectCelebrityFilter(i, i2, this.filterComponent.getSelectedEntries().get(i).name);
        } else {
            this.queryType = 2;
            ((MovieProLibraryPresenter) this.presenter).selectCompanyFilter(i, i2, this.filterComponent.getSelectedEntries().get(i).name);
        }
        // Mirrored on the tab panel at once, so its highlight matches even when the picker opens
        // instead of a refresh.
        this.tabPanel.selectItem(i, i2);
        // Custom time option. Before any range has been picked, updateFilterState gets queryType
        // as the row and selectedPosition as the option, then the picker opens. Once a range
        // exists, a pick differing from selectedPosition refreshes with the stored range unless
        // pendingRefresh is set; otherwise the picker opens. Example: with a range picked and
        // selectedPosition 0, choosing custom at index 3 refreshes and sets pendingRefresh, and
        // choosing it again opens the picker.
        if (((MovieProLibraryPresenter) this.presenter).isCustomTimeOption(i, i2)) {
            if (!this.sectionSelected) {
                updateFilterState(this.queryType, this.selectedPosition);
                showSectionTimePicker(i, i2);
            } else {
                if (!this.pendingRefresh && i2 != this.selectedPosition) {
                    showFooterLoading();
                    this.needScrollToTop = true;
                    refresh();
                    this.pendingRefresh = true;
                } else {
                    showSectionTimePicker(i, i2);
                }
            }
        } else {
            // Ordinary options select in both components, refresh, and clear pendingRefresh so
            // that the next custom pick may refresh again.
            updateFilterState(i, i2);
            showFooterLoading();
            this.needScrollToTop = true;
            refresh();
            this.pendingRefresh = false;
        }
        // Only picks in the row whose index equals queryType (1 for movies, 2 otherwise) update
        // selectedPosition.
        if (i != this.queryType) {
            return;
        }
        if (this.sectionSelected) {
            this.selectedPosition = i2;
        } else if (i2 != 1) {
            this.selectedPosition = i2;
        }
    }

    private void showSectionTimePicker(final int i, final int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect13, false, 12848, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect13, false, 12848, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        SectionTimeFragment.SectionTimeArgs sectionTimeArgs = new SectionTimeFragment.SectionTimeArgs();
        // Movies allow years from 2000 to three past the current year, other types from 2011 to
        // the current year; the start and end pickers share these limits.
        if (this.libraryType == MovieProLibraryActivity.TYPE_MOVIE) {
            sectionTimeArgs.startMinYear = 2000;
            sectionTimeArgs.startMaxYear = DateUtils.getCurrentYear() + 3;
            sectionTimeArgs.endMinYear = 2000;
            sectionTimeArgs.endMaxYear = DateUtils.getCurrentYear() + 3;
        } else {
            sectionTimeArgs.startMinYear = 2011;
            sectionTimeArgs.startMaxYear = DateUtils.getCurrentYear();
            sectionTimeArgs.endMinYear = 2011;
            sectionTimeArgs.endMaxYear = DateUtils.getCurrentYear();
        }
        // With no earlier range the picker opens on the current year minus two through the current
        // year; otherwise it reopens on the last picked range.
        if (this.endYear == 0 && this.startYear == 0) {
            sectionTimeArgs.startYear = DateUtils.getCurrentYear() - 2;
            sectionTimeArgs.endYear = DateUtils.getCurrentYear();
        } else {
            sectionTimeArgs.startYear = this.startYear;
            sectionTimeArgs.endYear = this.endYear;
        }
        SectionTimeFragment fragment = SectionTimeFragment.newInstance(sectionTimeArgs);
        fragment.setOnRangeSelectedListener(new SectionTimeFragment.OnRangeSelectedListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.moviepro.common.views.pickerview.view.SectionTimeFragment.OnRangeSelectedListener
            public void onRangeSelected(int start, int end) {
                String str;
                if (PatchProxy.isSupport(new Object[]{new Integer(start), new Integer(end)}, this, patchRedirect, false, 12911, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(end)}, this, patchRedirect, false, 12911, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                ((MovieProLibraryPresenter) MovieProLibraryFragment.this.presenter).setCustomTimeRange(start, end);
                MovieProLibraryFragment.this.startYear = start;
                MovieProLibraryFragment.this.endYear = end;
                // The label is a single year when both ends are equal, otherwise start and end
                // joined by '-'.
                if (start == end) {
                    str = "" + start;
                } else {
                    str = start + "-" + end;
                }
                MovieProLibraryFragment.this.updateCustomFilterState(i, i2, str);
                MovieProLibraryFragment.this.updateFilterState(i, i2);
                // Recording the option and setting sectionSelected lets the next custom time pick
                // in applyFilterSelection compare against this choice, and possibly refresh
                // without reopening the picker.
                MovieProLibraryFragment.this.selectedPosition = i2;
                MovieProLibraryFragment.this.tabPanel.setSimpleTitle(MovieProLibraryFragment.this.buildSimpleTitle());
                MovieProLibraryFragment.this.sectionSelected = true;
                MovieProLibraryFragment.this.showFooterLoading();
                MovieProLibraryFragment.this.needScrollToTop = true;
                MovieProLibraryFragment.this.refresh();
            }
        });
        // Cancelling does nothing: there is no refresh, and the stored range and selections stay
        // as applyFilterSelection left them.
        fragment.setOnCancelListener(new SectionTimeFragment.OnRangeCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        // Shown through getFragmentManager under the tag "sectiontime", so the fragment must be
        // attached when this runs.
        fragment.show(getFragmentManager(), "sectiontime");
    }

    private void updateFilterState(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect13, false, 12849, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect13, false, 12849, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Keeps the filter row and the tab panel on the same option.
        this.filterComponent.selectItem(i, i2);
        this.tabPanel.selectItem(i, i2);
    }

    private void updateCustomFilterState(int i, int i2, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), str}, this, patchRedirect13, false, 12850, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), str}, this, patchRedirect13, false, 12850, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Both components get the same label, the fixed prefix literal followed by the range text,
        // so the filter row and tab panel agree.
        this.filterComponent.setItemText(i, i2, "自定义" + str);
        this.tabPanel.setItemText(i, i2, "自定义" + str);
    }
}
