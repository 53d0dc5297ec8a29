package com.meituan.android.common.horn.i;

import com.meituan.robust.ChangeQuickRedirect;

public final class R {

    public static ChangeQuickRedirect changeQuickRedirect;

}
