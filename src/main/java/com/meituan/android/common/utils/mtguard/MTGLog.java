package com.meituan.android.common.utils.mtguard;

import android.util.Log;

/** MTGuard's log: debug and info lines under a tag, errors printed with their stack. */
public class MTGLog {

  public static class MTGuardLog {
    public static final String TAG = "MTGuard";

    public static void debug(String tag, String msg) {
      Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
      Log.i(tag, msg);
    }

    public static void error(String msg) {
      Log.e(TAG, msg);
    }

    public static void error(Throwable t) {
      Log.e(TAG, String.valueOf(t), t);
    }

    /** Errors meant for the Logan upload; without Logan they go to the error log. */
    public static void setErrorLogan(Throwable t) {
      error(t);
    }
  }
}
