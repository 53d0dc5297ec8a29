/*
 * Logging contract: a varargs debug call plus a settable integer level.
 */
package com.meituan.android.cipstorage.utils;

public interface Logger {

  void debug(String message, Object... params);

  void setLogLevel(int level);
}
