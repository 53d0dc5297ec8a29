/*
 * Pairs a value with an origin code that the constructors accept only as 1 or 2. The two-argument
 * constructor delegates to the deprecated one with maxAge 8, so both paths run the same check. The
 * fields are public and mutable, so the check covers construction only.
 */
package com.meituan.android.movie.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OriginValue {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object data; // 数据
    @Deprecated
    public int maxAge; // 最大年龄 废弃
    public int origin; // 来源

    @Deprecated
    public OriginValue(Object data, int origin, int maxAge) {
        Object[] objArr = {data, new Integer(origin), new Integer(maxAge)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4172746)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4172746);
            return;
        }
        //来源 只能从 网络或磁盘获取
        if ((origin == 1 || origin == 2) ? false : true) {
            throw new IllegalArgumentException("origin must be ORIGIN_NETWORK or ORIGIN_DISK");
        }
        this.data = data;
        this.origin = origin;
        this.maxAge = maxAge;
    }

    public OriginValue(Object data, int origin) {
        // this(...) must come first, so validation and field assignment finish before this
        // constructor's own PatchProxy check.
        this(data, origin, 8);
        Object[] objArr = {data, new Integer(origin)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12758700)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12758700);
        }
    }
}
