/*
 * A serializable record for a voucher: its code, title, description, discount and spend limits,
 * begin, end and use times, and status values. The constructor explicitly sets checked and
 * verifyOnlyVoucher to false, which is already the Java default. So only a registered patch can
 * make construction differ from a plain zeroed object.
 */
package com.sankuai.meituan.model.datarequest.voucher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class Voucher implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int business;
    public String cid;
    public boolean checked;
    public String code;
    public String comment;
    public String dealType;
    public String description;
    public String detailUrl;
    public String discountDesc;
    public int discountType;
    public long endTime;
    public int expired;
    public long id;
    public double maxReduce;
    public double minMoney;
    public long orderId;
    public int platformLimit;
    public long useTime;
    /**
     * used and expired are ints, unlike the boolean used field in SeatVoucher, so values other
     * than 0 and 1 can be stored here.
     */
    public int used;
    public double value;
    public String voucheTypeDesc;
    public int voucherType;
    public String title;
    public String type;
    public boolean verifyOnlyVoucher;
    public long beginTime;
    public boolean appOnly;

    public Voucher() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f02f791f5f50cf1bc667eaadc90edcd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f02f791f5f50cf1bc667eaadc90edcd4");
            // The patched path skips the two assignments below; for a new object they would not
            // change anything.
            return;
        }
        this.checked = false;
        this.verifyOnlyVoucher = false;
    }
}
