/*
 * A serializable record for a seat voucher: its code, type, value and minimum spend, its time
 * fields, and flags for whether it is checked or used. The constructor sets code, subType,
 * limitDesc and leftDesc to empty strings, so a newly built instance holds no null strings. Other
 * fields keep Java defaults of zero, false or null.
 */
package com.sankuai.meituan.model.datarequest.voucher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class SeatVoucher implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int business;
    public String code;
    public boolean checked;
    public long endTime;
    public long leftTime;
    public double minMoney;
    public long orderId;
    public int platform;
    public String subType;
    public int type;
    public long useTime;
    public boolean used;
    public double value;
    public String limitDesc;
    public String leftDesc;

    public SeatVoucher() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41cdfa5931cdb1895bf495d6f9e48a38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41cdfa5931cdb1895bf495d6f9e48a38");
            // When a patch handles construction, it returns early and the four strings stay null.
            return;
        }
        this.code = "";
        this.subType = "";
        this.limitDesc = "";
        this.leftDesc = "";
    }
}
