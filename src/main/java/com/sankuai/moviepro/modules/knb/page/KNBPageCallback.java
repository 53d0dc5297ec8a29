package com.sankuai.moviepro.modules.knb.page;

import com.sankuai.moviepro.views.base.BaseActivity;

/** The screen of a KNB page: it hands the page-result listener on to its web fragment. */
public interface KNBPageCallback {
    void onProEvent(ProKNBFragment.ResultListener listener);

    BaseActivity getBaseActivity();
}
