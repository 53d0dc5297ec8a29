/*
 * Declares no data of its own, only the static Robust patch hook.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class PolymerizeTab {

    public static ChangeQuickRedirect changeQuickRedirect;
}
