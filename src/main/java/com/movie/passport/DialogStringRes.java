package com.movie.passport;

import com.sankuai.moviepro.R;

/** The icons of the passport's tip dialogs and its close button. */
public final class DialogStringRes {
    public static final int mypst_actionbar_close = R.drawable.mypst_actionbar_close;
    public static final int mypst_dlg_newmobile = R.drawable.mypst_dlg_newmobile;
    public static final int mypst_dlg_service = R.drawable.mypst_dlg_service;
    public static final int mypst_dlg_tip = R.drawable.mypst_dlg_tip;
}
