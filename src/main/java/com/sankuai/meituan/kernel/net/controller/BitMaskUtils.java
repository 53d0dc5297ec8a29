package com.sankuai.meituan.kernel.net.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 位掩码操作工具类
 */
public class BitMaskUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 组合标志位
     *
     * @param currentFlags 当前的标志位。
     * @param flag         要组合的标志位的权重。
     * @return 组合后的标志位。
     */
    public static int combineFlags(int currentFlags, int flag) {
        // OR is idempotent: combining 1 and 2 gives 3, and adding 2 again stays 3.
        return currentFlags | flag;
    }

    /**
     * 判断是否包含特定标志
     *
     * @param currentFlags 当前的标志位。
     * @param flag         要判断的标志位的权重。
     * @return 是否包含该标志位。
     */
    public static boolean hasFlag(int currentFlags, int flag) {
        if (PatchProxy.isSupport(new Object[]{currentFlags, flag}, null, BitMaskUtils.changeQuickRedirect, 3158601)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{currentFlags, flag}, null, BitMaskUtils.changeQuickRedirect, 3158601);
        }
        // True only when every bit of flag is set: hasFlag(3, 1) and hasFlag(3, 3) are true,
        // hasFlag(1, 3) is false; flag 0 always gives true.
        return (currentFlags & flag) == flag;
    }
}
