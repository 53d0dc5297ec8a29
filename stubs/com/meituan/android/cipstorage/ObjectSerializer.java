// Stand-in for the maker's CIP storage SDK: turns an object stored under a key into text and back.
package com.meituan.android.cipstorage;

public interface ObjectSerializer<T> {
    T deserializeFromString(String s);

    String serializeAsString(T t);
}
