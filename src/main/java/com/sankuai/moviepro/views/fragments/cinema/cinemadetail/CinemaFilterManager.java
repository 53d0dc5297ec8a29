/*
 * Keeps one FilterColumnHeader per integer key, each built from and bound to a FixedTableSource,
 * and controls which header is visible. addScrollView stores a header and its source under the
 * same key in two parallel SparseArrays, and every new header starts invisible. setSelectedKey
 * picks the active key. refreshSelection takes the list's visible range and shows only the
 * selected header once that source's header position is on screen; otherwise it hides them all.
 * clear drops both maps, after which hideAll and showSelected return early.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FixedTableSource;

import java.security.InvalidParameterException;

public class CinemaFilterManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SparseArray<FilterColumnHeader> scrollViews;
    public SparseArray<FixedTableSource> scrollUsers;
    /**
     * Boxed key of the header to show; it must name a key already added before showSelected or
     * refreshSelection is called.
     */
    public Integer selectedKey;

    public CinemaFilterManager() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11909691)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11909691);
            return;
        }
        scrollViews = new SparseArray<>();
        scrollUsers = new SparseArray<>();
    }

    public FilterColumnHeader addScrollView(Context context, Integer key, FixedTableSource user) {
        if (PatchProxy.isSupport(new Object[]{context, key, user}, this, changeQuickRedirect, 4385303)) {
            return (FilterColumnHeader) PatchProxy.accessDispatch(new Object[]{context, key, user}, this, changeQuickRedirect, 4385303);
        }
        if (user == null)
            throw new InvalidParameterException("IScrollUser is required!");
        FilterColumnHeader filterScrollView = createScrollView(context, user);
        // Putting under an existing key replaces both the earlier header and its source, keeping
        // the two arrays in step.
        scrollViews.put(key, filterScrollView);
        scrollUsers.put(key, user);
        // New headers stay hidden until showSelected makes the selected one visible.
        filterScrollView.setVisibility(View.INVISIBLE);
        user.getScrollLayout().setBindHeader(filterScrollView);
        return filterScrollView;
    }

    public FilterColumnHeader createScrollView(Context context, FixedTableSource user) {
        if (PatchProxy.isSupport(new Object[]{context, user}, this, changeQuickRedirect, 7917861)) {
            return (FilterColumnHeader) PatchProxy.accessDispatch(new Object[]{context, user}, this, changeQuickRedirect, 7917861);
        }

        // The header is built from the source's column descriptions, table name, selected array
        // and width array, so those must be ready when the header is added.
        return FilterColumnHeader.create(context, FilterColumnHeader.createDataColored(user.getColumnDescs(), null, "", user.getFixationTableName(), 0)
                , -1, user.getSelectedArray(), user.getWidthArray());
    }


    public void hideAll() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8161672)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8161672);
            return;
        }
        if (scrollViews == null)
            return;
        for (int i = 0; i < scrollViews.size(); i++) {
            FilterColumnHeader view = scrollViews.valueAt(i);
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void showSelected() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1241173)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1241173);
            return;
        }
        if (scrollViews == null)
            return;
        for (int i = 0; i < scrollViews.size(); i++) {
            int key = scrollViews.keyAt(i);
            FilterColumnHeader view = scrollViews.valueAt(i);
            // selectedKey is unboxed here, so the match is by value; every other header is set
            // INVISIBLE, which keeps its layout space.
            view.setVisibility(key == selectedKey ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11586175)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11586175);
            return;
        }
        if (scrollViews != null) {
            scrollViews.clear();
            // Nulling the arrays, not just emptying them, makes the null checks in hideAll and
            // showSelected turn those calls into no-ops afterwards.
            scrollViews=null;
        }
        if (scrollUsers != null) {
            scrollUsers.clear();
            scrollUsers=null;
        }
    }

    // Shows the selected header once its list position has scrolled into view, otherwise hides all headers.
    public void refreshSelection(int firstVisibleItem, int visibleItemCount) {
        if (PatchProxy.isSupport(new Object[]{firstVisibleItem, visibleItemCount}, this, changeQuickRedirect, 13626078)) {
            PatchProxy.accessDispatch(new Object[]{firstVisibleItem, visibleItemCount}, this, changeQuickRedirect, 13626078);
            return;
        }
        // Needs selectedKey set to a registered key and clear not yet called, because the
        // looked-up source is used directly.
        int pos = scrollUsers.get(selectedKey).getListHeaderPos();
        // Visible rows run from firstVisibleItem up to but not including firstVisibleItem +
        // visibleItemCount. With first 5 and count 8, a header position of 12 shows the selected
        // header, because 12 < 13. A position of 13 hides every header.
        if (pos < firstVisibleItem + visibleItemCount) {
            showSelected();
        } else {
            hideAll();
        }
    }

    public void setSelectedKey(Integer selectedKey) {
        this.selectedKey = selectedKey;
    }
}
