/*
 * Treats null like an empty collection, map or array, and builds a list from an array.
 */
package com.sankuai.moviepro.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Null-safe emptiness checks and array-to-list conversion. */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static <T> List<T> toList(T[] array) {
        // The copy is a resizable ArrayList that is independent of the array; a null array gives
        // an empty list.
        return array == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(array));
    }
}
