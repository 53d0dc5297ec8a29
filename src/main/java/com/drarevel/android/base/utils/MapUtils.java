/*
 * Reports a string map as empty when it is null or has no entries.
 */
package com.drarevel.android.base.utils;

import java.util.Map;

public final class MapUtils {
    public static boolean isEmpty(Map<String ,String> map) {
        if (null == map || map.size() < 1) {
            return true;
        }
        return false;
    }
}
