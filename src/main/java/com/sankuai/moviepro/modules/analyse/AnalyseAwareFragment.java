package com.sankuai.moviepro.modules.analyse;

import androidx.fragment.app.Fragment;

/**
 * A container fragment whose page events belong to the child it currently shows: BaseFragment
 * reports show/hide for getCurrentFragment() instead of the container.
 */
public interface AnalyseAwareFragment {
    Fragment getCurrentFragment();
}
