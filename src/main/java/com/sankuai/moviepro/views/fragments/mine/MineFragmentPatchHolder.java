/*
 * Holds only a static Robust ChangeQuickRedirect hook and no logic.
 */
package com.sankuai.moviepro.views.fragments.mine;

import com.meituan.robust.ChangeQuickRedirect;

public class MineFragmentPatchHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
