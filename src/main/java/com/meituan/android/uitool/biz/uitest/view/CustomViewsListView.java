/*
 * Holds a list of UI test view items and marks which of them belong to the current page. setPage
 * leaves the list contents unchanged and calls no refresh. It records the page and updates the
 * selected flag of each selectable item.
 */
package com.meituan.android.uitool.biz.uitest.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.uitool.biz.uitest.base.UiTestPage;
import com.meituan.android.uitool.biz.uitest.base.item.UiTestItem;
import com.meituan.android.uitool.biz.uitest.base.item.UiTestSelectableItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CustomViewsListView extends BaseUiListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomViewsListView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7414995)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7414995);
        }
    }

    public CustomViewsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2195413)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2195413);
        }
    }

    @Override
    public void setPage(UiTestPage page) {
        Object[] objArr = {page};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12674814)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12674814);
            return;
        }
        this.currentPage = page;
        // Each selectable item is selected exactly when its page equals the new one, so several
        // can be selected at once and any earlier selection is cleared. page must be non-null,
        // since equals is called on it. Other item kinds are left unchanged.
        for (UiTestItem item : this.items) {
            if (item instanceof UiTestSelectableItem) {
                UiTestSelectableItem clickableItem = (UiTestSelectableItem) item;
                if (page.equals(clickableItem.getPage())) {
                    clickableItem.setSelected(true);
                } else {
                    clickableItem.setSelected(false);
                }
            }
        }
    }

    public List<UiTestItem> getItems() {
        // Returns the live list rather than a copy, so changes made by the caller change this
        // view's items.
        return this.items;
    }
}
