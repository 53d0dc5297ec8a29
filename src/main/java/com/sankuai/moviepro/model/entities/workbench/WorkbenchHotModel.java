package com.sankuai.moviepro.model.entities.workbench;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Defaults avoid nulls: strings and menus start empty and weights holds four zeros; only
 * expandAction starts null.
 */
public class WorkbenchHotModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title = "";
    public boolean isWantAdd = false;
    public String defaultEmptyStr = "";
    public String[] menus = new String[]{};
    public float[] weights = new float[4];
    public int foldMaxSize = 5;
    public String bottomFoldText = "";
    public String bottomExpandText = "";
    public Action1<Boolean> expandAction;
}
