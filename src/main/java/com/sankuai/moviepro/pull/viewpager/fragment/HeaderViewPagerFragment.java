/*
 * Declares an abstract Fragment base for PagerContract.PagerCallback, leaving its callbacks for
 * concrete subclasses to implement.
 */
package com.sankuai.moviepro.pull.viewpager.fragment;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.pull.viewpager.PagerContract;

public abstract class HeaderViewPagerFragment extends Fragment implements PagerContract.PagerCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
}
