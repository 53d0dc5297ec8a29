/*
 * Builds the company-works filter rows and pages through the matching works. loadFilters reads the
 * cached CompanyTags for tagsType, fills filterItems with up to four rows (type, year, category,
 * class) and seeds movieTypeId and the year range. onFilterSelected then updates the query field
 * behind a tapped row and entry, and it logs the click. setLoading sends boardId, type, year
 * range, category, class and the current offset to fetchCompanyWorks with a page size of 10. So
 * loadFilters must run before the first load, or type and years go out as 0.
 */
package com.sankuai.moviepro.mvp.presenters.company;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.company.CompanyTags;
import com.sankuai.moviepro.model.entities.company.Tag;
import com.sankuai.moviepro.model.entities.company.TagMovieYear;
import com.sankuai.moviepro.model.entities.movieboard.MovieProResult;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.manager.CompanyTagsManager;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司筛选器
 */
public class CompanyFilterPresenter
        extends AbstractPagePresenter<Object, MovieProResult<Object>, DataView<List<Object>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows in display order; onFilterSelected indexes into this list with the row position from
     * the view, so the list must match what is shown.
     */
    public List<FilterQueryComponent.FilterRow> filterItems;
    /**
     * Chooses which cached tag set is read, whether a movie-type row exists (types 2, 3 and 4) and
     * which tracking ids are used.
     */
    public int tagsType;
    public int boardId;
    public int movieTypeId;
    /**
     * The year bounds come from the chosen TagMovieYear's fromYear and toYear, not from its id.
     */
    public int movieYearFrom;
    public int movieYearTo;
    public int companyCatId;
    public int companyClassId;
    public int yearSelection;

    public CompanyFilterPresenter(int boardId, int tagsType, int yearSelection, int companyCatId, int companyClassId) {
        Object[] objArr = {new Integer(boardId), new Integer(tagsType), new Integer(yearSelection), new Integer(companyCatId), new Integer(companyClassId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10115588)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10115588);
            return;
        }
        // Type and year range start at 0 until loadFilters or a selection sets them. Category and
        // class keep the values passed in. A 0 there is replaced by the tag default only in the
        // displayed row.
        this.filterItems = new ArrayList();
        this.movieTypeId = 0;
        this.movieYearFrom = 0;
        this.movieYearTo = 0;
        this.boardId = boardId;
        this.tagsType = tagsType;
        this.yearSelection = yearSelection;
        this.companyCatId = companyCatId;
        this.companyClassId = companyClassId;
    }

    @Override
    public void setLoading(boolean isLoading) {
        Object[] objArr = {new Byte(isLoading ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9053775)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9053775);
            return;
        }
        // Every filter field is read at call time; the offset comes from the base presenter.
        subscribeDefault(companyUseCase.fetchCompanyWorks(isLoading, this.boardId, this.movieTypeId, this.movieYearFrom, this.movieYearTo, this.companyCatId, this.companyClassId, this.offset, 10));
    }

    /**
     * Maps each Tag to a tab item with its id and desc, keeping order; input that ListUtils
     * reports empty yields a new empty list.
     */
    public final List<HorizontalScrollComponent.TabItem> toTagItems(List<Tag> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4509379)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4509379);
        }
        ArrayList arrayList = new ArrayList();
        if (ListUtils.isEmpty(list)) {
            return arrayList;
        }
        for (int i = 0; i < list.size(); i++) {
            Tag tag = list.get(i);
            arrayList.add(new HorizontalScrollComponent.TabItem(tag.id, tag.desc));
        }
        return arrayList;
    }

    /**
     * Same as toTagItems, but each item also carries the entry's fromYear and toYear; the year row
     * later reads these back as extraLeft and extraRight.
     */
    public final List<HorizontalScrollComponent.TabItem> toYearItems(List<TagMovieYear> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3448659)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3448659);
        }
        ArrayList arrayList = new ArrayList();
        if (ListUtils.isEmpty(list)) {
            return arrayList;
        }
        for (int i = 0; i < list.size(); i++) {
            TagMovieYear tagMovieYear = list.get(i);
            arrayList.add(new HorizontalScrollComponent.TabItem(tagMovieYear.id, tagMovieYear.fromYear, tagMovieYear.toYear, tagMovieYear.desc));
        }
        return arrayList;
    }

    public void loadFilters() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9546824)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9546824);
            return;
        }
        // Cleared first so repeated calls do not stack rows. If the tags are incomplete, the list
        // stays empty and the query fields keep their old values.
        this.filterItems.clear();
        CompanyTags tags = CompanyTagsManager.getInstance().getTags(this.tagsType);
        // One missing tag list drops every row, not just its own.
        if (tags == null || tags.movieType == null || tags.movieYear == null || tags.companyCat == null || tags.companyClass == null) {
            return;
        }
        int i = this.tagsType;
        // Only types 2 to 4 get a type row, and its selected value is tagsType itself. Other types
        // start with the year row at position 0.
        if (i == 2 || i == 3 || i == 4) {
            FilterQueryComponent.FilterRow filterRow = new FilterQueryComponent.FilterRow();
            filterRow.label = "类型";
            filterRow.key = "movieType";
            filterRow.entries = toTagItems(tags.movieType);
            filterRow.selectedValue = this.tagsType;
            this.filterItems.add(filterRow);
        }
        int i2 = this.tagsType;
        // Type 0 queries the tags' default movie type; any other type is used as the id, e.g.
        // tagsType 2 queries movieTypeId 2.
        if (i2 == 0) {
            i2 = tags.defaultMovieType;
        }
        this.movieTypeId = i2;
        FilterQueryComponent.FilterRow filterRow2 = new FilterQueryComponent.FilterRow();
        filterRow2.label = "年代";
        filterRow2.key = "movieYear";
        // A nonzero yearSelection selects that year. Zero means nothing chosen, so the default
        // year is selected.
        filterRow2.selectedValue = this.yearSelection != 0 ? this.yearSelection : tags.defaultMovieYear;
        filterRow2.entries = toYearItems(tags.movieYear);
        this.filterItems.add(filterRow2);
        // Copies the range of the entry whose id matches the selection. If none matches,
        // movieYearFrom and movieYearTo keep their previous values (0 on first load).
        for (TagMovieYear tagMovieYear : tags.movieYear) {
            if (tagMovieYear.id == filterRow2.selectedValue) {
                this.movieYearFrom = tagMovieYear.fromYear;
                this.movieYearTo = tagMovieYear.toYear;
                break;
            }
        }
        FilterQueryComponent.FilterRow filterRow3 = new FilterQueryComponent.FilterRow();
        filterRow3.label = "方式";
        filterRow3.key = "companyCat";
        // Only the row's selected value gets the default. companyCatId itself stays 0 and is sent
        // as 0 until the user picks an entry.
        int i3 = this.companyCatId;
        if (i3 == 0) {
            i3 = tags.defaultCompanyCat;
        }
        filterRow3.selectedValue = i3;
        filterRow3.entries = toTagItems(tags.companyCat);
        this.filterItems.add(filterRow3);
        FilterQueryComponent.FilterRow filterRow4 = new FilterQueryComponent.FilterRow();
        filterRow4.label = "公司";
        filterRow4.key = "companyClass";
        // Same defaulting as the category row, using the class default; companyClassId is likewise
        // left at 0.
        int i4 = this.companyClassId;
        if (i4 == 0) {
            i4 = tags.defaultCompayClass;
        }
        filterRow4.selectedValue = i4;
        filterRow4.entries = toTagItems(tags.companyClass);
        this.filterItems.add(filterRow4);
    }

    // 更新所选筛选项并上报点击
    public void onFilterSelected(int i, int i2, String str) {
        String cid;
        String bid;
        Object[] objArr = {new Integer(i), new Integer(i2), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5363727)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5363727);
            return;
        }
        // The page id depends only on tagsType: type 1 has its own, types 2 to 4 share one, and
        // other types get an empty id, which suppresses the event.
        int i3 = this.tagsType;
        if (i3 == 1) {
            cid = "c_gv2lt4f7";
        } else {
            cid = (i3 == 2 || i3 == 3 || i3 == 4) ? "c_j5fzfrsd" : "";
        }
        // i is a position in filterItems and i2 a position in that row's entries; an index outside
        // either list throws IndexOutOfBoundsException.
        FilterQueryComponent.FilterRow filterRow = this.filterItems.get(i);
        HorizontalScrollComponent.TabItem tabItem = filterRow.entries.get(i2);
        // The row key decides which query field changes. The type row has a tracking id only for
        // types 2 to 4, the only types that build it.
        if ("movieType".equals(filterRow.key)) {
            this.movieTypeId = tabItem.index;
            int i4 = this.tagsType;
            if (i4 == 2 || i4 == 3 || i4 == 4) {
                bid = "b_jjmr1o1j";
            } else {
                bid = "";
            }
        } else if ("movieYear".equals(filterRow.key)) {
            int i5 = this.tagsType;
            if (i5 == 1) {
                bid = "b_yz6jb429";
            } else if (i5 == 2 || i5 == 3 || i5 == 4) {
                bid = "b_jnyebesm";
            } else {
                bid = "";
            }
            // For the year row, the stored range bounds feed the fetch, not the entry id.
            this.movieYearFrom = tabItem.extraLeft;
            this.movieYearTo = tabItem.extraRight;
        } else if ("companyCat".equals(filterRow.key)) {
            int i6 = this.tagsType;
            if (i6 == 1) {
                bid = "b_fycsm6fv";
            } else if (i6 == 2 || i6 == 3 || i6 == 4) {
                bid = "b_ap854b8q";
            } else {
                bid = "";
            }
            this.companyCatId = tabItem.index;
        } else if ("companyClass".equals(filterRow.key)) {
            int i7 = this.tagsType;
            if (i7 == 1) {
                bid = "b_8zraqajb";
            } else if (i7 == 2 || i7 == 3 || i7 == 4) {
                bid = "b_riezfson";
            } else {
                bid = "";
            }
            this.companyClassId = tabItem.index;
        } else {
            bid = "";
        }
        String text = tabItem.text;
        // Only the click is logged, with the entry's text as the item value; the new filter
        // reaches the server only on a later setLoading call.
        if (!TextUtils.isEmpty(bid) && !TextUtils.isEmpty(cid)) {
            EventTracker.writeClickWithArgs(cid, bid, "item", text);
        }
    }
}
