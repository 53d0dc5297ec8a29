package com.meituan.android.yoda.plugins;

/** A value the host hands to the verification (its device id; may be empty). */
public abstract class a_2 {
    public abstract String a();
}
