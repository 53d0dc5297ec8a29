/*
 * Pairs an int type with a list of URL strings; urls stays null until assigned.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.meituan.robust.ChangeQuickRedirect;
import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DownloadData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public List<String> urls;
}
