/*
 * Converts a color string into an ARGB int with Color.parseColor, and returns the caller's default
 * when the string is null, empty or rejected by the parser.
 */
package com.meituan.android.common.ui.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 工具类：处理不同格式颜色的转换
 */
public final class ColorUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将包含颜色信息的字符转换为 int
     *
     * @param colorString 颜色字符串
     * @param defValue    解析失败的返回值
     * @return 对应颜色的十进制表示
     */
    public static int parseColor(String colorString, int defValue) {
        if (TextUtils.isEmpty(colorString)) {
            return defValue;
        }
        int color;
        // Any exception thrown while parsing, such as for an unknown color name or malformed hex,
        // yields the default.
        try {
            color = Color.parseColor(colorString);
        } catch (Exception e) {
            return defValue;
        }
        return color;
    }

}
