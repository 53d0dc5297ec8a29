package com.sankuai.moviepro.views.base;

import com.sankuai.moviepro.R;

/**
 * Single-fragment screen whose container has the id {@code R.id.st}.
 */
public class FragmentContainerActivity extends BaseActivity3 {

    @Override
    public int getContainerId() {
        return R.id.st;
    }
}
