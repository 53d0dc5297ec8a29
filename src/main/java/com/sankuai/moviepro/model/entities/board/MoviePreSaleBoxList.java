/*
 * Presale box-office response holding the MoviePreSellSumVO rows and an update description.
 * getHeaderDate normalizes that description to a non-null string.
 */
package com.sankuai.moviepro.model.entities.board;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@ParseNodePath
@SuppressFBWarnings({"NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class MoviePreSaleBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MoviePreSellSumVO> list;
    public String updateTimeDesc;

    // Returns "" for a null or empty updateTimeDesc and the text unchanged otherwise, matching
    // CurrentDayBoxList.getHeaderDate.
    public String getHeaderDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15953263)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 15953263);
        }
        if (TextUtils.isEmpty(this.updateTimeDesc)) {
            return "";
        }
        return this.updateTimeDesc;
    }
}
