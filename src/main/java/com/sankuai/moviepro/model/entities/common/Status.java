/*
 * Wraps one integer status code that is meant to be compared with the TYPE_ constants, which run
 * from 0 to 3.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Status {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 通用的错误状态
     */
    public static final int TYPE_COMM = 0x000000;
    /**
     * 网络不可用
     */
    public static final int TYPE_ERROE_NET = 0x000001;
    /**
     * 服务错误
     */
    public static final int TYPE_ERROE_SERVER = 0x000002;
    /**
     * 空数据
     */
    public static final int TYPE_EMPTY = 0x000003;

    /**
     * With SOURCE retention this annotation is dropped at compilation and leaves nothing to read
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {

    }

    public int statusType;

    public Status(int statusType) {

        Object[] args = {new Integer(statusType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5909727)) {
            PatchProxy.accessDispatch(args, this, redirect, 5909727);
            return;
        }
        // No range check is made, so any int is stored, not only 0 to 3. If PatchProxy takes the
        // call this is skipped and statusType stays 0, which equals TYPE_COMM.
        this.statusType = statusType;
    }
}
