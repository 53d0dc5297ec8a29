/*
 * Shows a horizontally scrolling row of presale movie titles and keeps one marked as selected
 * across data refreshes. setData pulls the names from the items and stops early when they match
 * the last list. Otherwise it picks a selection, builds PresaleTitleItem entries and hands them to
 * the adapter. selectedTitle is shared state: setData may reset it, selectTitle and the wrapped
 * listener from setCallback update it, and toTitleItems reads it. setShowTitle must be called
 * before setData to affect the header's visibility.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BusinessDataPresaleTableHeaderView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HorizontalRecyclerView recyclerView;
    public BusinessDataPresaleTableAdapter adapter;

    /**
     * The marked title, matched by text rather than by position.
     */
    public String selectedTitle;
    /**
     * Last list handed to the adapter, used by hasTitleChanged to skip identical refreshes; null
     * until the first non-empty setData.
     */
    public List<String> titles;
    /**
     * Read only in setData, so a change takes effect at the next setData.
     */
    public boolean showTitle;

    /**
     * One cell's text and whether it is drawn selected; toTitleItems builds fresh ones on each
     * accepted refresh.
     */
    public static class PresaleTitleItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public boolean selected;

        public PresaleTitleItem(String title, boolean selected) {
            Object[] objArr = {title, new Byte(selected ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14324311)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14324311);
                return;
            }
            this.title = title;
            this.selected = selected;
        }
    }

    public BusinessDataPresaleTableHeaderView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2529845)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2529845);
        } else {
            initView(context);
        }
    }

    public BusinessDataPresaleTableHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 2851938)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 2851938);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15919771)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15919771);
            return;
        }
        // Inflated into this view, so R.id.v8 and the ids setData looks up are found among its
        // children.
        View.inflate(context, R.layout.gk, this);
        setBackgroundColor(Color.WHITE);
        recyclerView = findViewById(R.id.v8);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BusinessDataPresaleTableAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps item order and duplicates; an item with no name adds null.
     */
    public final List<String> extractTitles(List<CinemaBusinessData.PresaleMoviesListItem> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7225074)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7225074);
        }
        List<String> titleList = new ArrayList<>();
        for (CinemaBusinessData.PresaleMoviesListItem item : items) {
            titleList.add(item.name);
        }
        return titleList;
    }

    public final List<PresaleTitleItem> toTitleItems(List<String> titleTexts) {
        Object[] objArr = {titleTexts};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1490979)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1490979);
        }
        List<PresaleTitleItem> items = new ArrayList<>();
        for (String title : titleTexts) {
            // TextUtils.equals treats two nulls as equal, so a null title matches a null
            // selection.
            items.add(new PresaleTitleItem(title, TextUtils.equals(title, selectedTitle)));
        }
        return items;
    }

    public final boolean hasTitleChanged(List<String> newTitles) {
        Object[] objArr = {newTitles};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9983440)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9983440)).booleanValue();
        }
        // An empty or null previous list, or a different size, counts as changed; e.g. [A, B] then
        // [A, C] returns true at index 1, while [A, B] then [A, B] returns false.
        if (!ListUtils.isEmpty(titles) && newTitles.size() == titles.size()) {
            for (int i = 0; i < newTitles.size(); i++) {
                if (!TextUtils.equals(titles.get(i), newTitles.get(i))) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    public final boolean containsSelectedTitle(List<String> newTitles) {
        Object[] objArr = {newTitles};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12977196)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12977196)).booleanValue();
        }
        for (String title : newTitles) {
            if (TextUtils.equals(title, selectedTitle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The adapter is told the position while this view stores the text, so both arguments should
     * name the same cell.
     */
    public void selectTitle(String title, int position) {
        Object[] objArr = {title, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2316197)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2316197);
            return;
        }
        selectedTitle = title;
        adapter.selectItem(position);
    }

    public void setData(List<CinemaBusinessData.PresaleMoviesListItem> dataList) {
        Object[] objArr = {dataList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 129682)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 129682);
            return;
        }
        // Visibility is applied before the empty check, so even an empty list updates it.
        findViewById(R.id.c_y).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_title).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // A null or empty list leaves the current cells and selection in place.
        if (ListUtils.isEmpty(dataList)) {
            return;
        }
        List<String> newTitles = extractTitles(dataList);
        // Unchanged names leave the adapter untouched, so the current selection survives identical
        // refreshes.
        if (!hasTitleChanged(newTitles)) {
            return;
        }
        // A first load, or a selection missing from the new names, falls back to the first title;
        // e.g. selected B with new list [A, C] becomes A. newTitles has at least one entry here
        // because dataList is non-empty.
        if (ListUtils.isEmpty(titles) || !containsSelectedTitle(newTitles)) {
            selectedTitle = newTitles.get(0);
        }
        adapter.setData(toTitleItems(newTitles));
        // Stored after the adapter update, so the next call compares against what is shown.
        titles = newTitles;
    }

    public void setCallback(OnTitleSelectListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2882584)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2882584);
        } else {
            // Wraps listener so selectedTitle follows taps before the caller hears of them,
            // letting later setData calls keep that choice; each call replaces the previous
            // wrapper.
            adapter.setListener(new OnTitleSelectListener() {
                @Override
                public void onTitleSelected(String title, int position) {
                    selectedTitle = title;
                    listener.onTitleSelected(title, position);
                }
            });
        }
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public interface OnTitleSelectListener {
        void onTitleSelected(String title, int position);
    }
}
