/*
 * Web page fragment that replaces the default title bar with a BoxIndexTitleBar. The bar is built
 * from whatever actionListener was set before the fragment's view was created. onViewCreated
 * installs the bar, labels its two tabs with the daily and submit prediction titles, and then
 * passes the page URL, with parameters appended, to knbHelper. setTitles relies on titleBar, so it
 * works only after onViewCreated has run.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.UrlUtils;
import com.sankuai.moviepro.modules.knb.page.KNBFragment;

public class PredictSumBoxFragment extends KNBFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by createTitleBar; it stays null until onViewCreated runs.
     */
    BoxIndexTitleBar titleBar;

    /**
     * Read once when the title bar is created, so changing it later does not reach an existing
     * bar.
     */
    BoxIndexTitleBar.OnActionBarClickListener actionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15185, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15185, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);

        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 15186, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 15186, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The title bar is installed before setTitles runs, because setTitles dereferences
        // titleBar.
        super.onViewCreated(view, savedInstanceState);
        setTitleBar(createTitleBar(this.getContext()));
        this.setTitles(getString(R.string.predicy_daily_title), getString(R.string.predicy_submit_title));
        // The common (utm, device) parameters and then the user's login and location parameters
        // are added, each wrapping the previous result.
        knbHelper.i().b(UrlUtils.appendAuthParams(UrlUtils.appendCommonParams("https://boxoffice.example/prediction")));
    }

    /**
     * Stores the bar it creates in titleBar, so later setTitles calls reach this instance.
     */
    public BaseTitleBar createTitleBar(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 15187, new Class[]{Context.class}, BaseTitleBar.class)) {
            return (BaseTitleBar) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 15187, new Class[]{Context.class}, BaseTitleBar.class);
        } else {
            titleBar = BoxIndexTitleBar.create(context, actionListener);
            return titleBar;
        }
    }

    /**
     * Has to be called before onViewCreated for the forecast tab's clicks to reach this listener.
     */
    public void setActionListener(BoxIndexTitleBar.OnActionBarClickListener onActionBarClickListener) {
        this.actionListener = onActionBarClickListener;
    }

    /**
     * Requires titleBar to be set; title1 labels the forecast tab and title2 labels the index tab.
     */
    public void setTitles(String title1, String title2) {
        if (PatchProxy.isSupport(new Object[]{title1, title2}, this, changeQuickRedirect, false, 15188, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title1, title2}, this, changeQuickRedirect, false, 15188, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            titleBar.setTitles(title1, title2);
        }
    }
}
