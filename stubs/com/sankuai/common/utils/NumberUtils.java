// Stand-in for the maker's common utils SDK: number parsing with a fallback.
package com.sankuai.common.utils;

public class NumberUtils {
    public static int parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
