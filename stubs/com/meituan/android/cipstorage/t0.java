// Stand-in for the maker's CIP storage SDK: listener for changes of a storage channel.
package com.meituan.android.cipstorage;

public interface t0 {
    /** A key of channel moduleName was written or removed. */
    void c(String moduleName, z kind, String key);

    /** Channel moduleName was cleared. */
    void d(String moduleName, z kind);
}
