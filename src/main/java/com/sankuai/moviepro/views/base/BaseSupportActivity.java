package com.sankuai.moviepro.views.base;

/**
 * Older name of the single-fragment screen with an action bar; see {@link BaseActivity3}.
 */
public class BaseSupportActivity extends BaseActivity3 {
}
