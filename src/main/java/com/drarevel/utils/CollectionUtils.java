/*
 * Reports whether a collection is null or has no elements, treating both cases alike.
 */
package com.drarevel.utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(final Collection collection) {
        if (null == collection || collection.size() == 0) {
            return true;
        }
        return false;
    }
}
