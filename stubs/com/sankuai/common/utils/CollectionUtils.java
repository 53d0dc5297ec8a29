// Stand-in for the maker's common utils SDK: collection checks.
package com.sankuai.common.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
