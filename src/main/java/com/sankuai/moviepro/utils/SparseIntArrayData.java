/*
 * Plain Gson model: keys, values and size are read and written under the JSON names mKeys, mValues
 * and mSize.
 */
package com.sankuai.moviepro.utils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class SparseIntArrayData {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("mKeys")
    public int[] keys;
    @SerializedName("mSize")
    public int size;
    @SerializedName("mValues")
    public int[] values;
}
