/*
 * Writes tagged debug messages to standard output, joining the message and its arguments with
 * spaces. debug passes the stored tag to printLog, and printLog prints only when the level last
 * given to setLogLevel is exactly 2. formatMessage builds the printed text.
 */
package com.meituan.android.cipstorage.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConsoleLogger implements Logger {
  public static ChangeQuickRedirect changeQuickRedirect;
  public String tag;
  public int logLevel;

  public ConsoleLogger(String tag) {
    Object[] objArr = {tag};
    ChangeQuickRedirect changeQuickRedirect = ConsoleLogger.changeQuickRedirect;
    // When PatchProxy reports a redirect, the call goes there and returns, so tag and logLevel are
    // set only on the normal path.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7690044)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7690044);
      return;
    }
    // The default level 6 prints nothing until setLogLevel(2) is called.
    this.logLevel = 6;
    this.tag = tag;
  }

  public final String formatMessage(String message, Object... params) {
    Object[] objArr = {message, params};
    ChangeQuickRedirect changeQuickRedirect = ConsoleLogger.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14479276)) {
      return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14479276);
    }
    StringBuilder sb = new StringBuilder();
    sb.append(message);
    // An empty varargs array leaves the message unchanged; formatMessage("size", 3, null) gives
    // "size 3 null".
    for (Object param : params) {
      sb.append(' ');
      if (param == null) {
        sb.append("null");
      } else {
        sb.append(param.toString());
      }
    }
    return sb.toString();
  }

  public void printLog(String tag, String message, Object... params) {
    Object[] objArr = {tag, message, params};
    ChangeQuickRedirect changeQuickRedirect = ConsoleLogger.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7655249)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7655249);
    } else if (this.logLevel == 2) {
      System.out.println(tag + ": " + formatMessage(message, params));
    }
  }

  @Override
  public void debug(String message, Object... params) {
    Object[] objArr = {message, params};
    ChangeQuickRedirect changeQuickRedirect = ConsoleLogger.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12953852)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12953852);
    } else {
      printLog(this.tag, message, params);
    }
  }

  @Override
  public void setLogLevel(int logLevel) {
    this.logLevel = logLevel;
  }
}
