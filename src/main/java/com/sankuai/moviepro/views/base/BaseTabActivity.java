package com.sankuai.moviepro.views.base;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;

/**
 * Older base of the tabbed home screen: a {@link BaseActivity2} whose subclass lays out the tabs.
 */
public abstract class BaseTabActivity<P extends BasePresenter> extends BaseActivity2<P> {
}
