/*
 * Keeps the filter state for a library screen with several tabs, builds rows for the filter bar
 * from the server's label lists, and starts the paged request that matches the current tab. The
 * queryTag field must be set first. One of the load*Filters methods then fills filterGroups and
 * defaultGroup from it and sets the request fields (yearId, catId, srcId, platform and others) to
 * their defaults. When a chip is tapped, the select*Option methods take a row position and an
 * entry position and copy that entry's index into a field. setLoading reads all these fields to
 * choose and subscribe to one use-case call. IP-label tabs go another way: labels are stored in
 * labelTagIds under keys from resolveLabelName, and buildQueryParams and loadIpCards build the
 * request from that map and the valuation bounds.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.meta.Tag;
import com.sankuai.moviepro.model.entities.movie.LibraryResult;
import com.sankuai.moviepro.model.entities.movieboard.IpCardVO;
import com.sankuai.moviepro.model.entities.movieboard.LibraryLabel;
import com.sankuai.moviepro.model.entities.movieboard.LibraryLabelList;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.movieboard.MovieLibraryResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieProResult;
import com.sankuai.moviepro.model.entities.movieboard.QueryTag;
import com.sankuai.moviepro.model.entities.page.PageInfo;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.LibrarySummaryView;
import com.sankuai.moviepro.views.activities.movieboard.MovieProLibraryActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class MovieLibraryPresenter extends AbstractPagePresenter<Object, LibraryResult<Object>, LibrarySummaryView<Object>> {
    /**
     * Factor used by toScaledLong to turn a valuation given in units of one hundred million into a
     * whole number.
     */
    public static final BigDecimal HUNDRED_MILLION = new BigDecimal("100000000");
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer curMarket;
    /**
     * Chooses the branch in setLoading, and for value 2 it also lets loadLabelFilters set
     * celebrityTag.
     */
    public int tabType; // 大类别
    /**
     * Set from the defaultTagId of the label that has no requestName. buildQueryParams replaces a
     * value of 0 or less with 1.
     */
    public int rank;
    public int celebrityTag;
    public Integer celebrityRole;
    public Integer catId; // 类型
    public Integer yearId; // 年份
    /**
     * Only sent when yearId is negative, as a custom range together with toYear. Otherwise
     * setLoading sends 0 for both.
     */
    public int fromYear; //起始年份
    public int toYear; //终止年份
    public Integer srcId;
    public Integer subTypeId; //标签

    public Integer companyCat;
    public Integer companyClass;
    public Integer classification; //分类(电视剧, 综艺)
    public Integer platform;//播放平台
    public QueryTag queryTag;
    /**
     * Kept as plain doubles. loadIpCards scales them with toScaledLong, and only when the
     * ipValuation tag is negative. cacheLabels resets both to null.
     */
    public Double minValuation;
    public Double maxValuation;
    /**
     * Built from the label that has no requestName, so it is not among the rows of filterGroups.
     * If a list holds more than one such label, the last one wins.
     */
    public FilterQueryComponent.FilterRow defaultGroup;
    /**
     * Maps the key from resolveLabelName to the selected tag id for IP-label tabs. It is the base
     * map that buildQueryParams copies.
     */
    public Map<String, Integer> labelTagIds;
    /**
     * Rows for the filter bar. Every select*Option method reads its position argument as an index
     * into this list, so the list order decides which field is set.
     */
    public List<FilterQueryComponent.FilterRow> filterGroups;

    public MovieLibraryPresenter() {
        // Every guarded method here follows the same pattern: when PatchProxy.isSupport reports a
        // redirect for this method id, the call goes through accessDispatch and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9573631)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9573631);
            return;
        }
        defaultGroup = null;
        labelTagIds = new HashMap<>();
        filterGroups = new ArrayList<>();
    }

    public void selectCompanyOption(int position, int pos, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 16496773)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 16496773);
            return;
        }
        // The row index decides the field: 0 is companyCat, 1 catId, 2 yearId, 3 companyClass.
        // This only holds if the rows were loaded in that order, and any other position changes
        // nothing.
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        if (position == 0) {
            companyCat = minTimeTab.index;
        } else if (position == 1) {
            catId = minTimeTab.index;
        } else if (position == 2) {
            yearId = minTimeTab.index;
        } else if (position == 3) {
            companyClass = minTimeTab.index;
        }
    }

    /**
     * Same pattern as the other selectors, but with only two rows: 0 sets yearId and 1 sets catId.
     */
    public void selectYearOption(int position, int pos, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 12528021)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 12528021);
            return;
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        if (position == 0) {
            yearId = minTimeTab.index;
        } else if (position == 1) {
            catId = minTimeTab.index;
        }
    }

    @Override
    public void setLoading(boolean boo) {
        if (PatchProxy.isSupport(new Object[]{(byte) (boo ? 1 : 0)}, this, changeQuickRedirect, 6297682)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (boo ? 1 : 0)}, this, changeQuickRedirect, 6297682);
            return;
        }
        // Both bounds stay 0 unless yearId is negative. A negative yearId selects the custom range
        // held in fromYear and toYear.
        int minYear = 0;
        int maxYear = 0;
        if (yearId != null && yearId < 0) {
            minYear = fromYear;
            maxYear = toYear;
        }
        // IP-label tabs skip the switch completely and page through loadIpCards, 20 per page,
        // instead of 10.
        if (MovieProLibraryActivity.isIpLabelKey(tabType)) {
            loadIpCards(boo);
        } else {
            // Every call passes the inherited offset with a page size of 10. A tabType that is
            // neither an IP key nor one of these cases starts no request.
            switch (tabType) {
                case 1:
                    subscribeTo(movieBoardUseCase.getMovieLibrary(boo, catId, yearId, srcId, rank, minYear, maxYear, offset, 10, curMarket, subTypeId),
                            new Action1<MovieLibraryResult<Movie>>() {
                                @Override
                                public void call(MovieLibraryResult<Movie> movieLibraryResult) {
                                    // A missing summary clears the view only on the first page
                                    // (offset 0). Later pages without a summary leave the one
                                    // already shown.
                                    if (movieLibraryResult.data != null && isViewAttached()) {
                                        if (movieLibraryResult.data.summary != null) {
                                            getView().showLibrarySummary(movieLibraryResult.data.summary);
                                        } else if (movieLibraryResult.paging.offset == 0) {
                                            getView().showLibrarySummary(null);
                                        }
                                    }
                                    // Runs even when data is null or the view is detached, so
                                    // paging and the result always reach the base presenter.
                                    handleResult(new LibraryResult<>(movieLibraryResult));
                                }
                            },
                            createErrorAction());
                    break;
                case 2:
                    subscribeDefault(movieBoardUseCase.getCelebrities(boo, celebrityRole, catId, yearId, minYear, maxYear, celebrityTag, offset, 10));
                    break;
                case 3:
                    subscribeDefault(movieBoardUseCase.getCompanies(boo, companyCat, yearId, catId, companyClass, minYear, maxYear, offset, 10));
                    break;
                case 4:
                    subscribeDefault(movieBoardUseCase.requestSeriesList(boo, catId, yearId, rank, srcId, minYear, maxYear, platform, offset, 10, classification));
                    break;
                case 5:
                    subscribeDefault(movieBoardUseCase.getSeriesNetMovies(boo, catId, yearId, rank, srcId, minYear, maxYear,
                            platform, offset, 10, classification));
                    break;
                case 6:
                    subscribeDefault(movieBoardUseCase.getSeriesNetLibrary(boo, catId, yearId, rank, minYear, maxYear, platform, offset, 10));
                    break;
                case 8:
                    subscribeDefault(movieBoardUseCase.getSeriesNetMovieLibrary(boo, catId, yearId, srcId, rank, platform, offset, 10, curMarket));
                    break;
                case 18:
                    subscribeDefault(movieBoardUseCase.getGameCards(boo, yearId, catId, rank, minYear, maxYear, offset, 10));
                    break;
            }
        }
    }

    /**
     * Rebuilds labelTagIds from a label list and drops any valuation range set before. Labels that
     * are null or have no requestName are skipped. If two labels resolve to the same key, the
     * later one wins. For example, requestName "startYear" resolves to "ipYear", so its
     * defaultTagId also becomes yearId.
     */
    public final void cacheLabels(List<LibraryLabel> labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, 4452776)) {
            PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, 4452776);
            return;
        }
        labelTagIds.clear();
        minValuation = null;
        maxValuation = null;
        for (LibraryLabel label : labels) {
            if (label != null && !TextUtils.isEmpty(label.requestName)) {
                String key = resolveLabelName(label.requestName, label.tagLineName);
                labelTagIds.put(key, label.defaultTagId);
                if ("ipYear".equals(key)) {
                    yearId = label.defaultTagId;
                }
            }
        }
    }

    /**
     * Stores the chosen entry's index under the row's resolved key. It returns early when the key
     * is empty or the entry is null, so nothing is changed. A year row also updates yearId, which
     * setLoading and buildQueryParams read for the custom-range test.
     */
    public void selectFilterOption(int position, int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos)}, this, changeQuickRedirect, 14875348)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos)}, this, changeQuickRedirect, 14875348);
            return;
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        String key = resolveLabelName(dataList.key, dataList.label);
        if (TextUtils.isEmpty(key) || minTimeTab == null) {
            return;
        }
        labelTagIds.put(key, minTimeTab.index);
        if ("ipYear".equals(key)) {
            yearId = minTimeTab.index;
        }
    }

    /**
     * Reloads only when rows are already present. On an empty list nothing is cleared or loaded.
     * The clear is needed because loadMovieFilters appends to filterGroups.
     */
    public void resetMovieGroups(int marketIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(marketIndex)}, this, changeQuickRedirect, 1939189)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(marketIndex)}, this, changeQuickRedirect, 1939189);
            return;
        }
        if (filterGroups != null && filterGroups.size() > 0) {
            filterGroups.clear();
            loadMovieFilters(marketIndex);
        }
    }

    /**
     * Resets the movie request fields from the label list of the market given. The first entry
     * whose curMarket matches is used. A name missing from that list sets its field to null.
     * curMarket changes only when a non-empty label list was found.
     */
    public void applyMarketLabels(int market) {
        if (PatchProxy.isSupport(new Object[]{market}, this, changeQuickRedirect, 10467803)) {
            PatchProxy.accessDispatch(new Object[]{market}, this, changeQuickRedirect, 10467803);
            return;
        }
        if (queryTag == null || queryTag.movieTabVO == null || ListUtils.isEmpty(queryTag.movieTabVO.movieLabelVOS)) {
            return;
        }
        List<LibraryLabelList> shortTvLabels = queryTag.movieTabVO.movieLabelVOS;
        if (ListUtils.isEmpty(shortTvLabels)) {
            return;
        }
        List<LibraryLabel> searchLabels = null;
        for (int i = 0; i < shortTvLabels.size(); i++) {
            LibraryLabelList item = shortTvLabels.get(i);
            if (item.curMarket == market) {
                searchLabels = item.label;
                break;
            }
        }
        if (ListUtils.isEmpty(searchLabels)) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        for (LibraryLabel libLabel : searchLabels) {
            map.put(libLabel.requestName, libLabel.defaultTagId);
        }
        yearId = map.get("movieYear");
        catId = map.get("movieCat");
        srcId = map.get("movieSrc");
        subTypeId = map.get("movieTag");
        curMarket = market;
    }

    /**
     * Row order is 0 curMarket, 1 yearId, 2 catId, 3 srcId, 4 subTypeId. Only curMarket is changed
     * here. The labels of the new market are not applied until resetMovieGroups or
     * applyMarketLabels runs.
     */
    public void selectMovieOption(int position, int pos, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 4299703)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 4299703);
            return;
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        if (position == 0) {
            curMarket = minTimeTab.index;
        } else if (position == 1) {
            yearId = minTimeTab.index;
        } else if (position == 2) {
            catId = minTimeTab.index;
        } else if (position == 3) {
            srcId = minTimeTab.index;
        } else if (position == 4) {
            subTypeId = minTimeTab.index;
        }

    }

    /**
     * Row 0 sets yearId, row 1 catId and row 2 platform.
     */
    public void selectNetMovieOption(int position, int pos, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 13895318)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 13895318);
            return;
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        if (position == 0) {
            yearId = minTimeTab.index;
        } else if (position == 1) {
            catId = minTimeTab.index;
        } else if (position == 2) {
            platform = minTimeTab.index;
        }
    }

    public void applyLabelListByKey(int key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 7573344)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 7573344);
            return;
        }
        // Picks the first labelVOList entry whose labelKey equals key. When nothing is found or
        // the labels are empty, all fields keep their values.
        if (queryTag == null || ListUtils.isEmpty(queryTag.labelVOList)) {
            return;
        }
        List<LibraryLabelList> shortTvLabels = queryTag.labelVOList;
        if (ListUtils.isEmpty(shortTvLabels)) {
            return;
        }
        List<LibraryLabel> searchLabels = null;
        for (int i = 0; i < shortTvLabels.size(); i++) {
            LibraryLabelList item = shortTvLabels.get(i);
            if (item.labelKey == key) {
                searchLabels = item.label;
                break;
            }
        }
        if (ListUtils.isEmpty(searchLabels)) {
            return;
        }
        // IP keys store their defaults in labelTagIds through cacheLabels. None of the per-tab
        // fields in the switch below are set for them.
        if (MovieProLibraryActivity.isIpLabelKey(key)) {
            cacheLabels(searchLabels);
            return;
        }
        // On a duplicate requestName the last label wins. A name that is absent sets its field to
        // null, except the int rank, which keeps its value.
        Map<String, Integer> map = new HashMap<>();
        for (LibraryLabel libLabel : searchLabels) {
            map.put(libLabel.requestName, libLabel.defaultTagId);
        }
        switch (key) {
            case 2:
                celebrityRole = map.get("celebrityRole");
                catId = map.get("celebrityMovieCat");
                yearId = map.get("celebrityMovieYear");
                break;
            case 3:
                companyCat = map.get("companyCat");
                yearId = map.get("movieYear");
                catId = map.get("companyMovieCat");
                companyClass = map.get("companyClass");
                break;
            case 4:
                classification = map.get("seriesClassification");
                catId = map.get("seriesCat");
                srcId = map.get("seriesSrc");
                yearId = map.get("seriesYear");
                platform = map.get("seriesPlatform");
                break;
            case 5:
                classification = map.get("varietyClassification");
                yearId = map.get("varietyYear");
                catId = map.get("varietyCat");
                srcId = map.get("varietySrc");
                platform = map.get("varietyPlatform");
                break;
            case 6:
                yearId = map.get("netMovieYear");
                catId = map.get("netMovieCat");
                platform = map.get("netMoviePlatform");
                break;
            case 8:
                catId = map.get("cat");
                srcId = map.get("src");
                yearId = map.get("year");
                platform = map.get("platform");
                rank = map.get("rank") != null ? map.get("rank") : rank;
                subTypeId = map.get("subType");
                break;
            case 18:
                yearId = map.get("gameYear");
                catId = map.get("gameLanguage");
                break;
        }
    }

    /**
     * Row 0 sets classification, then rows 1 to 4 set yearId, catId, srcId and platform in turn.
     */
    public void selectVarietyOption(int position, int pos, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 13956738)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 13956738);
            return;
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        if (position == 0) {
            classification = minTimeTab.index;
        } else if (position == 1) {
            yearId = minTimeTab.index;
        } else if (position == 2) {
            catId = minTimeTab.index;
        } else if (position == 3) {
            srcId = minTimeTab.index;
        } else if (position == 4) {
            platform = minTimeTab.index;
        }
    }

    /**
     * Works like applyMarketLabels, but reads the short-TV tab, uses keys with no prefix, and also
     * sets platform.
     */
    public void applyShortTvMarket(int market) {
        if (PatchProxy.isSupport(new Object[]{market}, this, changeQuickRedirect, 16217450)) {
            PatchProxy.accessDispatch(new Object[]{market}, this, changeQuickRedirect, 16217450);
            return;
        }
        List<LibraryLabelList> shortTvLabels = queryTag.shortTvTabVO.movieLabelVOS;
        if (ListUtils.isEmpty(shortTvLabels)) {
            return;
        }
        List<LibraryLabel> searchLabels = null;
        for (int i = 0; i < shortTvLabels.size(); i++) {
            LibraryLabelList item = shortTvLabels.get(i);
            if (item.curMarket == market) {
                searchLabels = item.label;
                break;
            }
        }
        if (ListUtils.isEmpty(searchLabels)) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        for (LibraryLabel libLabel : searchLabels) {
            map.put(libLabel.requestName, libLabel.defaultTagId);
        }
        yearId = map.get("year");
        catId = map.get("cat");
        srcId = map.get("src");
        subTypeId = map.get("subType");
        platform = map.get("platform");
        curMarket = market;
    }

    /**
     * Like resetMovieGroups: only a list that is not empty is cleared and rebuilt, through
     * loadShortTvFilters.
     */
    public void resetShortTvGroups(int marketIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(marketIndex)}, this, changeQuickRedirect, 950592)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(marketIndex)}, this, changeQuickRedirect, 950592);
            return;
        }
        if (filterGroups != null && filterGroups.size() > 0) {
            filterGroups.clear();
            loadShortTvFilters(marketIndex);
        }
    }

    /**
     * Same row order as selectVarietyOption, except that row 0 sets curMarket.
     */
    public void selectMarketOption(int position, int pos, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 16277265)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 16277265);
            return;
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        if (position == 0) {
            curMarket = minTimeTab.index;
        } else if (position == 1) {
            yearId = minTimeTab.index;
        } else if (position == 2) {
            catId = minTimeTab.index;
        } else if (position == 3) {
            srcId = minTimeTab.index;
        } else if (position == 4) {
            platform = minTimeTab.index;
        }
    }

    /**
     * Same mapping as selectVarietyOption, field for field.
     */
    public void selectVarietyTagOption(int position, int pos, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 3650848)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 3650848);
            return;
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        if (position == 0) {
            classification = minTimeTab.index;
        } else if (position == 1) {
            yearId = minTimeTab.index;
        } else if (position == 2) {
            catId = minTimeTab.index;
        } else if (position == 3) {
            srcId = minTimeTab.index;
        } else if (position == 4) {
            platform = minTimeTab.index;
        }
    }

    /**
     * Not guarded like the other methods. Either bound may be null, and then that bound is left
     * out of the IP request.
     */
    public void setValuationRange(@Nullable Double min, @Nullable Double max) {
        minValuation = min;
        maxValuation = max;
    }

    public void setYearRange(int min, int max) {
        this.fromYear = min;
        this.toYear = max;
    }

    /**
     * Starts from a copy, so adding the range and rank keys never changes labelTagIds. Example:
     * yearId -1, fromYear 2010, toYear 2020, rank 0 gives ipYear -1, fromYear 2010, toYear 2020,
     * ipRank 1, plus every stored label key.
     */
    public Map<String, Integer> buildQueryParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5677725)) {
            return (Map<String, Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5677725);
        }
        Map<String, Integer> params = new HashMap<>(labelTagIds);
        if (yearId != null && yearId < 0) {
            params.put("ipYear", yearId);
            params.put("fromYear", fromYear);
            params.put("toYear", toYear);
        }
        params.put("ipRank", rank > 0 ? rank : 1);
        return params;
    }

    /**
     * Gives an empty list for null input. Each Tag becomes a TabItem with the same id and text,
     * and its flag is set only when the id is -1.
     */
    public final List<HorizontalScrollComponent.TabItem> convertTags(List<Tag> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 4534475)) {
            return (List<HorizontalScrollComponent.TabItem>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 4534475);
        }
        List<HorizontalScrollComponent.TabItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        for (int i = 0; i < data.size(); i++) {
            Tag moviePro = data.get(i);
            items.add(new HorizontalScrollComponent.TabItem(moviePro.id, moviePro.desc, moviePro.id == -1));
        }
        return items;
    }

    /**
     * Appends rows and does not clear first. The caller or resetMovieGroups must clear
     * filterGroups beforehand. Index -1 means the tab's defaultMarket.
     */
    public List<FilterQueryComponent.FilterRow> loadMovieFilters(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 8047896)) {
            return (List<FilterQueryComponent.FilterRow>) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 8047896);
        }
        if (queryTag == null || queryTag.movieTabVO == null || ListUtils.isEmpty(queryTag.movieTabVO.movieLabelVOS)) {
            return filterGroups;
        }
        if (index == -1) {
            index = queryTag.movieTabVO.defaultMarket;
        }
        // position is the index of the market list whose curMarket matches. If none matches,
        // position stays -1 and first ends up as the last list in the loop, so its labels are
        // used.
        int position = -1;
        int defaultSize = queryTag.movieTabVO.movieLabelVOS.size();
        LibraryLabelList first = null;
        for (int i = 0; i < defaultSize; i++) {
            first = queryTag.movieTabVO.movieLabelVOS.get(i);
            if (first.curMarket == index) {
                position = i;
                break;
            }
        }

        if (first != null && !ListUtils.isEmpty(first.label)) {
            for (LibraryLabel it : first.label) {
                if (!TextUtils.isEmpty(it.requestName)) {
                    FilterQueryComponent.FilterRow data = new FilterQueryComponent.FilterRow();
                    data.label = it.tagLineName;
                    data.key = it.requestName;
                    data.hint = it.bid;
                    data.selectedValue = it.defaultTagId;
                    // The market row opens with the matched list's index as its selected position.
                    if ("movieMarket".equals(it.requestName)) {
                        data.selectedPosition = position;
                    }
                    data.entries = convertTags(it.data);
                    filterGroups.add(data);
                } else {
                    // 没有requestName的标签作为默认分组，其默认值即排序
                    FilterQueryComponent.FilterRow data = new FilterQueryComponent.FilterRow();
                    rank = it.defaultTagId;
                    data.selectedValue = it.defaultTagId;
                    data.entries = convertTags(it.data);
                    defaultGroup = data;
                }
            }
        }
        // Gets the resolved index, so a call with -1 applies the defaultMarket labels and sets
        // curMarket to that market.
        applyMarketLabels(index);
        return filterGroups;
    }

    /**
     * Builds the short-TV rows the same way loadMovieFilters does, from shortTvTabVO, and appends
     * to filterGroups without clearing.
     */
    public List<FilterQueryComponent.FilterRow> loadShortTvFilters(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 12955206)) {
            return (List<FilterQueryComponent.FilterRow>) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 12955206);
        }
        if (queryTag == null || queryTag.shortTvTabVO == null || ListUtils.isEmpty(queryTag.shortTvTabVO.movieLabelVOS)) {
            return filterGroups;
        }
        if (index == -1) {
            index = queryTag.shortTvTabVO.defaultMarket;
        }
        int position = -1;
        int defaultSize = queryTag.shortTvTabVO.movieLabelVOS.size();
        LibraryLabelList first = null;
        for (int i = 0; i < defaultSize; i++) {
            first = queryTag.shortTvTabVO.movieLabelVOS.get(i);
            if (first.curMarket == index) {
                position = i;
                break;
            }
        }

        if (first != null && !ListUtils.isEmpty(first.label)) {
            for (LibraryLabel it : first.label) {
                if (!TextUtils.isEmpty(it.requestName)) {
                    FilterQueryComponent.FilterRow data = new FilterQueryComponent.FilterRow();
                    data.label = it.tagLineName;
                    data.key = it.requestName;
                    data.hint = it.bid;
                    data.selectedValue = it.defaultTagId;
                    // 子类型特殊处理,根据当前index选中
                    if ("subType".equals(it.requestName)) {
                        data.selectedPosition = position;
                    }
                    data.entries = convertTags(it.data);
                    filterGroups.add(data);
                } else {
                    // 没有requestName的标签作为默认分组，其默认值即排序
                    FilterQueryComponent.FilterRow data = new FilterQueryComponent.FilterRow();
                    rank = it.defaultTagId;
                    data.selectedValue = it.defaultTagId;
                    data.entries = convertTags(it.data);
                    defaultGroup = data;
                }
            }
        }
        // Sets the short-TV request fields and curMarket for the resolved index after the rows are
        // built.
        applyShortTvMarket(index);
        return filterGroups;
    }

    /**
     * Every labelVOList entry with a matching labelKey adds rows, because the loop never breaks.
     * The list is also not cleared first, so calling it again doubles the rows.
     */
    public List<FilterQueryComponent.FilterRow> loadLabelFilters(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 16410279)) {
            return (List<FilterQueryComponent.FilterRow>) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 16410279);
        }
        if (queryTag == null || ListUtils.isEmpty(queryTag.labelVOList)) {
            return filterGroups;
        }

        for (LibraryLabelList labelList : queryTag.labelVOList) {
            if (labelList.labelKey == index) {
                for (LibraryLabel it : labelList.label) {
                    if (!TextUtils.isEmpty(it.requestName)) {
                        FilterQueryComponent.FilterRow data = new FilterQueryComponent.FilterRow();
                        data.label = it.tagLineName;
                        data.key = it.requestName;
                        data.hint = it.bid;
                        data.selectedValue = it.defaultTagId;
                        data.entries = convertTags(it.data);
                        filterGroups.add(data);
                    } else {
                        // 没有requestName的标签作为默认分组，其默认值即排序
                        FilterQueryComponent.FilterRow data = new FilterQueryComponent.FilterRow();
                        rank = it.defaultTagId;
                        data.selectedValue = it.defaultTagId;
                        // Only on the celebrity tab, and only for a default label with tagType 1:
                        // its default becomes celebrityTag and maxCount is set to 1.
                        if (tabType == 2 && it.tagType == 1) {
                            celebrityTag = it.defaultTagId;
                            data.maxCount = it.tagType;
                        }
                        data.entries = convertTags(it.data);
                        defaultGroup = data;
                    }
                }

            }
        }

        // Runs after the loop, so its field defaults come after the rank taken from the default
        // group. For IP keys this also fills labelTagIds.
        applyLabelListByKey(index);
        return filterGroups;
    }

    /**
     * Matching on requestName ignores case, so "CountryId" counts. A null requestName falls back
     * to comparing the label text with three fixed Chinese labels.
     */
    public final boolean isRegionLabel(String requestName, String label) {
        if (PatchProxy.isSupport(new Object[]{requestName, label}, this, changeQuickRedirect, 9281022)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{requestName, label}, this, changeQuickRedirect, 9281022);
        }
        if (requestName != null) {
            String lowerCase = requestName.toLowerCase();
            if (lowerCase.contains("region") || lowerCase.contains("country")) {
                return true;
            }
        }
        return "国家".equals(label) || "产地".equals(label) || "地区".equals(label);
    }

    /**
     * Any requestName containing "type" in any case matches. Otherwise the label must equal one of
     * two fixed Chinese texts.
     */
    public final boolean isTypeLabel(String requestName, String label) {
        if (PatchProxy.isSupport(new Object[]{requestName, label}, this, changeQuickRedirect, 3350533)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{requestName, label}, this, changeQuickRedirect, 3350533);
        }
        if (requestName != null && requestName.toLowerCase().contains("type")) {
            return true;
        }
        return "类型".equals(label) || "作品类型".equals(label);
    }

    public final boolean isValuationLabel(String requestName, String label) {
        if (PatchProxy.isSupport(new Object[]{requestName, label}, this, changeQuickRedirect, 13746383)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{requestName, label}, this, changeQuickRedirect, 13746383);
        }
        if (requestName != null && requestName.toLowerCase().contains("valuation")) {
            return true;
        }
        return "估值".equals(label);
    }

    /**
     * An out-of-range position gives false instead of throwing.
     */
    public boolean isValuationFilterAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 910612)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 910612);
        }
        if (position < 0 || position >= filterGroups.size()) {
            return false;
        }
        FilterQueryComponent.FilterRow row = filterGroups.get(position);
        return row != null && isValuationLabel(row.key, row.label);
    }

    /**
     * Case-insensitive "year" in requestName, or an exact match on the Chinese label text.
     */
    public final boolean isYearLabel(String requestName, String label) {
        if (PatchProxy.isSupport(new Object[]{requestName, label}, this, changeQuickRedirect, 6635553)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{requestName, label}, this, changeQuickRedirect, 6635553);
        }
        if (requestName != null && requestName.toLowerCase().contains("year")) {
            return true;
        }
        return "年份".equals(label);
    }

    /**
     * Same bounds check as isValuationFilterAt, with the year test applied to the row's key and
     * label.
     */
    public boolean isYearFilterAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 4441097)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 4441097);
        }
        if (position < 0 || position >= filterGroups.size()) {
            return false;
        }
        FilterQueryComponent.FilterRow row = filterGroups.get(position);
        return row != null && isYearLabel(row.key, row.label);
    }

    /**
     * The order of checks decides the key when more than one test matches. For example,
     * "regionType" contains both "region" and "type" and resolves to "ipRegion", because region is
     * checked before type. A name that matches no test is returned unchanged, and that can be
     * null.
     */
    public final String resolveLabelName(String requestName, String label) {
        if (PatchProxy.isSupport(new Object[]{requestName, label}, this, changeQuickRedirect, 4621598)) {
            return (String) PatchProxy.accessDispatch(new Object[]{requestName, label}, this, changeQuickRedirect, 4621598);
        }
        if (isValuationLabel(requestName, label)) {
            return "ipValuation";
        }
        if (isYearLabel(requestName, label)) {
            return "ipYear";
        }
        if (isRegionLabel(requestName, label)) {
            return "ipRegion";
        }
        if (isTypeLabel(requestName, label)) {
            return "ipType";
        }
        return requestName;
    }

    /**
     * An entry counts as unlimited when its index is -1, the same id that convertTags flags. This
     * has no bounds check, so an invalid position throws.
     */
    public boolean isUnlimitedOption(int position, int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos)}, this, changeQuickRedirect, 14104566)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos)}, this, changeQuickRedirect, 14104566);
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        return dataList.entries.get(pos).index == -1;
    }

    public void setCelebrityTag(int celebrityTag) {
        this.celebrityTag = celebrityTag;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Works on a copy and never changes the input. hasMore is only recomputed when the server sent
     * false and a full page came back. Example: offset 0, limit 20, total 45, count 20 gives 0+20
     * < 45, so hasMore becomes true. A count of 15 keeps it false.
     */
    public final PageInfo adjustPageInfo(PageInfo paging, int count) {
        if (PatchProxy.isSupport(new Object[]{paging, new Integer(count)}, this, changeQuickRedirect, 15147074)) {
            return (PageInfo) PatchProxy.accessDispatch(new Object[]{paging, new Integer(count)}, this, changeQuickRedirect, 15147074);
        }
        if (paging == null) {
            return null;
        }
        PageInfo info = new PageInfo();
        info.offset = paging.offset;
        info.limit = paging.limit;
        info.total = paging.total;
        info.page = paging.page;
        info.hasMore = paging.hasMore;
        if (!info.hasMore && info.limit > 0 && count >= info.limit) {
            info.hasMore = info.offset + info.limit < info.total;
        }
        return info;
    }

    /**
     * BigDecimal.valueOf keeps the decimal form of the double before scaling. Example: 0.123456789
     * becomes 12345678.9, which HALF_UP rounds to 12345679.
     */
    public final Long toScaledLong(double value) {
        if (PatchProxy.isSupport(new Object[]{new Double(value)}, this, changeQuickRedirect, 16016716)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{new Double(value)}, this, changeQuickRedirect, 16016716);
        }
        return BigDecimal.valueOf(value)
                .multiply(HUNDRED_MILLION)
                .setScale(0, RoundingMode.HALF_UP)
                .longValue();
    }

    public final void loadIpCards(boolean boo) {
        if (PatchProxy.isSupport(new Object[]{(byte) (boo ? 1 : 0)}, this, changeQuickRedirect, 13668891)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (boo ? 1 : 0)}, this, changeQuickRedirect, 13668891);
            return;
        }
        Map<String, Integer> params = buildQueryParams();
        Integer year = params.get("ipYear");
        // The range bounds are sent only when the year tag is negative. Otherwise both are null.
        Integer startYear = (year != null && year < 0) ? params.get("fromYear") : null;
        Integer endYear = (year != null && year < 0) ? params.get("toYear") : null;
        Integer valuation = params.get("ipValuation");
        Long minValuationLong = null;
        Long maxValuationLong = null;
        // The valuation bounds are used only when the ipValuation tag is negative, and each one
        // only if it is set.
        if (valuation != null && valuation < 0) {
            if (minValuation != null) {
                minValuationLong = toScaledLong(minValuation);
            }
            if (maxValuation != null) {
                maxValuationLong = toScaledLong(maxValuation);
            }
        }
        // Sends 20 items per page from the inherited offset. ipRank is always present because
        // buildQueryParams adds it.
        subscribeTo(movieBoardUseCase.getIpCards(boo, params.get("ipType"), params.get("ipRegion"),
                year, startYear, endYear, params.get("ipValuation"), minValuationLong, maxValuationLong, params.get("ipRank"), offset, 20),
                new Action1<MovieProResult<IpCardVO>>() {
                    @Override
                    public void call(MovieProResult<IpCardVO> movieProResult) {
                        // Only a successful result gets its paging fixed, using the number of
                        // items actually returned. A null result reaches handleResult as null.
                        if (movieProResult != null && movieProResult.isSuccess()) {
                            int size = movieProResult.data == null ? 0 : movieProResult.data.size();
                            movieProResult.paging = adjustPageInfo(movieProResult.paging, size);
                        }
                        handleResult(movieProResult == null ? null : new LibraryResult<>(movieProResult));
                    }
                }, createErrorAction());
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * Row 0 sets celebrityRole, row 1 catId and row 2 yearId, the same fields applyLabelListByKey
     * sets for key 2.
     */
    public void selectRoleOption(int position, int pos, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 8188415)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(pos), name}, this, changeQuickRedirect, 8188415);
            return;
        }
        FilterQueryComponent.FilterRow dataList = filterGroups.get(position);
        HorizontalScrollComponent.TabItem minTimeTab = dataList.entries.get(pos);
        if (position == 0) {
            celebrityRole = minTimeTab.index;
        } else if (position == 1) {
            catId = minTimeTab.index;
        } else if (position == 2) {
            yearId = minTimeTab.index;
        }
    }

    public Integer getCelebrityRole() {
        return this.celebrityRole;
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.LIBRARY;
    }
}
