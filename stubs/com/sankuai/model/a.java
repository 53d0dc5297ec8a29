// Stand-in for the maker's model library's collection helper: a(c) tells whether a collection is null or empty.
package com.sankuai.model;

import java.util.Collection;

public class a {
    public static boolean a(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
