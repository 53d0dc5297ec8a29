/*
 * Checks once, when the class is initialized, whether a field read by reflection from the object
 * returned by a static currentActivityThread call holds a java.lang.reflect.Proxy whose invocation
 * handler's class name contains two markers, and records the result in pmsinfo. The class name,
 * the field name and both markers are Base64-decoded at run time.
 */
package com.meituan.android.common.pmsprotector;

import android.util.Base64;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PMSProtector {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stays 0 unless both markers are found, then becomes 3; reading it from another class runs the
   * static check first.
   */
  public static int pmsinfo=0;

  static {
    lsPMS();
  }

  public static void lsPMS(){
    if (PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"70e53dab801ad9e9975e2fe5852efdab",4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"70e53dab801ad9e9975e2fe5852efdab");
      return;
    }
    try {
      Class activityThreadClass = Class.forName(new String(Base64.decode("YW5kcm9pZC5hcHAuQWN0aXZpdHlUaHJlYWQ=",Base64.DEFAULT)));
      Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
      Object activityThread = method.invoke(null);
      Field pms = activityThreadClass.getDeclaredField(new String(Base64.decode("c1BhY2thZ2VNYW5hZ2Vy",Base64.DEFAULT)));
      pms.setAccessible(true);
      Object packageManager = pms.get(activityThread);
      // Only a Proxy instance has an InvocationHandler to inspect; a plain object leaves pmsinfo
      // at 0.
      if(packageManager instanceof Proxy) {
        InvocationHandler handler = Proxy.getInvocationHandler(packageManager);
        String handlerClassName = handler.getClass().getName();
        if (handlerClassName.length() > 0) {
          boolean m = handlerClassName.contains(new String(Base64.decode("dmlydHVhbA==",Base64.DEFAULT)));
          boolean c = handlerClassName.contains(new String(Base64.decode("aG9vaw==",Base64.DEFAULT)));
          if (m && c) {
              pmsinfo = 3;
          }
        }
      }
    } catch (Throwable t1) {
      // Any reflective failure is logged and swallowed here, so class initialization goes on with
      // pmsinfo still 0.
      MTGuardLog.error(t1);
    }
  }
}
