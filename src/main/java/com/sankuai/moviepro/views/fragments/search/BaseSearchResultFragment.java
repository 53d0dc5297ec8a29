/*
 * Backs paged search-result lists whose loading is started from outside through loadData, not by
 * the list itself. shouldAutoLoad turns the base auto-load off and shows the empty view. onCreate
 * reads the fragment's arguments through the subclass's readArguments. loadData later re-reads a
 * caller's bundle and retries. Both a data arrival (setData) and an error (showError) end in
 * notifyParentFragment, which makes a hosting search fragment hide its loading indicator.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;

import java.util.List;

public abstract class BaseSearchResultFragment<I, P extends AbstractListPresenter> extends PageRcFragment<I, P> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true once onCreate has run; nothing here resets it.
     */
    public boolean created;

    /**
     * Called from onCreate with getArguments(), which is null if no arguments were set, and again
     * from loadData with the caller's bundle.
     */
    public abstract void readArguments(Bundle bundle);

    @Override
    public void setData(List<I> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11273066)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11273066);
            return;
        }
        // The parent is notified before the list is updated here, but after it in showError.
        notifyParentFragment();
        super.setData(list);
    }

    @Override
    public void showError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12346420)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12346420);
            return;
        }
        super.showError(th);
        notifyParentFragment();
    }

    public final void notifyParentFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8195245)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8195245);
            return;
        }
        // No parent, or a parent of neither known type, leaves nothing to do; the two type checks
        // are independent of each other.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return;
        }
        if (parentFragment instanceof SuggestSearchBaseFragment) {
            ((SuggestSearchBaseFragment) parentFragment).hideLoading();
        }
        if (parentFragment instanceof NoticeWithoutSuggestFragment) {
            ((NoticeWithoutSuggestFragment) parentFragment).hideLoading();
        }
    }

    public void loadData(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14662292)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14662292);
        } else if (isAdded()) {
            showEmptyView();
            // readArguments must come before onRetry so that the retry runs with the new bundle's
            // values.
            readArguments(bundle);
            onRetry();
        }
    }

    public boolean shouldLoadOnCreate() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16231037)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16231037);
            return;
        }
        super.onCreate(bundle);
        this.created = true;
        readArguments(getArguments());
        // The default is true, which clears the presenter's loading flag; a subclass returning
        // false leaves the flag as the presenter set it.
        if (shouldLoadOnCreate()) {
            ((AbstractListPresenter) this.presenter).setLoading(false);
        }
    }

    public void scrollToTop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7046537)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7046537);
            return;
        }
        // The list view may not exist yet, or may have no layout manager, so either null simply
        // skips the scroll.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    @Override
    public boolean shouldAutoLoad() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6000762)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6000762)).booleanValue();
        }
        // Returning false keeps the base class from loading by itself, so the empty view stays
        // until loadData is called.
        showEmptyView();
        return false;
    }
}
