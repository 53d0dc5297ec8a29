/*
 * Lists the parameter items for a UI test page, gathered from every provider class named in
 * UiTestRegistry. setPage records the page, rebuilds the inherited items list through loadParams,
 * then calls refresh. PatchProxy can hand setPage or loadParams to a hot patch instead.
 */
package com.meituan.android.uitool.biz.uitest.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.uitool.biz.uitest.UiTestRegistry;
import com.meituan.android.uitool.biz.uitest.base.UiTestItemProvider;
import com.meituan.android.uitool.biz.uitest.base.UiTestPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomParamsListView extends BaseUiListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomParamsListView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The constructor's patch check runs after super and does not return, so a patch here acts
        // in addition to the base construction.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8987794)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8987794);
        }
    }

    public CustomParamsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 52711)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 52711);
        }
    }

    @Override
    public void setPage(UiTestPage page) {
        Object[] objArr = {page};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13658557)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13658557);
            return;
        }
        this.currentPage = page;
        // Loading comes before refresh so that refresh sees the items for the new page.
        loadParams(page);
        refresh();
    }

    private void loadParams(UiTestPage page) {
        Object[] objArr = {page};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7375011)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7375011);
            return;
        }
        // Clearing first keeps only the new page's entries; otherwise each setPage would append to
        // the old list.
        this.items.clear();
        // Each registered provider class is instantiated reflectively and contributes its items
        for (String providerName : UiTestRegistry.getInstance().getProviderClassNames()) {
            // Each provider needs a public no-argument constructor. A missing class, failed
            // instantiation, wrong type or exception from provideItems is printed, and only that
            // provider is skipped. Items keep registry order, and a name listed twice adds its
            // items twice.
            try {
                this.items.addAll(((UiTestItemProvider) Class.forName(providerName).newInstance()).provideItems(page));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
