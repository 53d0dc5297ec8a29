package com.sankuai.moviepro.common;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class LayoutRes2 {
    public static final int boxoffice_select_btn = R.layout.boxoffice_select_btn;
    public static final int ellipsistextview = R.layout.ellipsistextview;
    public static final int icon_ellipsis_view = R.layout.icon_ellipsis_view;
    public static final int listitem_content_row = R.layout.listitem_content_row;
    public static final int listitem_title_row = R.layout.listitem_title_row;
    public static final int pickerview_xun = R.layout.pickerview_xun;
    public static final int radar_animte_progress = R.layout.radar_animte_progress;
    public static final int toast_text = R.id.toast_text;
    public static final int view_scrollable_panel = R.layout.view_scrollable_panel;
}
