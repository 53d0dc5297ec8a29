/*
 * Hands out one shared Logger, a ConsoleLogger tagged "CipStorage", created lazily under
 * double-checked locking on the volatile field. Each call resets its level from
 * DebugConfig.debugEnabled, to 2 to print or 7 to stay silent, so a change to the flag takes
 * effect on the next getLogger call.
 */
package com.meituan.android.cipstorage.utils;

import com.meituan.android.cipstorage.DebugConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoggerProvider {

  public static volatile Logger logger;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Logger getLogger() {
    ChangeQuickRedirect changeQuickRedirect = LoggerProvider.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 16341266)) {
      return (Logger) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 16341266);
    }
    if (logger == null) {
      synchronized (LoggerProvider.class) {
        if (logger == null) {
          logger = new ConsoleLogger("CipStorage");
        }
      }
    }
    if (DebugConfig.debugEnabled) {
      logger.setLogLevel(2);
    } else {
      logger.setLogLevel(7);
    }
    return logger;
  }
}
