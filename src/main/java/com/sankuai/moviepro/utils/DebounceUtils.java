/*
 * Tells callers whether a call falls within a time window after the last accepted call, using one
 * static timestamp shared by every caller of the class.
 */
package com.sankuai.moviepro.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @desc 防抖动工具类
 */
public class DebounceUtils {

    public static long lastCallTime;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 防抖动判断
     *
     * @param debounceTime 防抖动时间
     * @return 是否需要拦截
     */
    public static boolean isDebounced(final long debounceTime) {
        Object[] objArr = {new Long(debounceTime)};
        ChangeQuickRedirect changeQuickRedirect = DebounceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 6470945)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 6470945);
        }
        final long curTime = System.currentTimeMillis();
        // Math.abs also blocks when the clock has moved back. Blocked calls leave lastCallTime
        // alone, so with debounceTime 500 and a last accept at 1000, a call at 1300 returns true
        // and one at 1600 returns false.
        if (Math.abs(curTime - lastCallTime) < debounceTime) {
            return true;
        }

        lastCallTime = curTime;
        return false;
    }
}
