/*
 * Holds the list of CurrentDayBox rows and an update time, which is exposed as a header string
 * that is never null.
 */
package com.sankuai.moviepro.model.entities.board;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings({"NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class CurrentDayBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CurrentDayBox> data;
    public String updateTime;

    // TextUtils.isEmpty is true for both null and "", so either case returns "". Callers can
    // concatenate the result without a null check.
    public String getHeaderDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8413292)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 8413292);
        }
        if (TextUtils.isEmpty(this.updateTime)) {
            return "";
        }
        return this.updateTime;
    }
}
