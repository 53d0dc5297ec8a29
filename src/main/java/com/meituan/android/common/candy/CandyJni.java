/*
 * Java side of a native library, with two static wrappers that run native code only after
 * MTGuard.selfExceptionCheck() passes. getCandyDataWithKeyForJava returns null unless that check
 * passes and the input is non-empty, and otherwise returns the native result. ClientKey computes a
 * client key once with CandyClientKey from a fixed string and its bytes, then caches it in the
 * static Client_KEY. A failure is logged and leaves the field null, so the next call tries again.
 */
package com.meituan.android.common.candy;

import android.content.Context;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CandyJni {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null means the key has not been computed yet, or the last attempt failed or returned null.
   */
  public static String Client_KEY = null;

  native public static String CandyClientKey(Object context, byte[] data, String magicString);

  native static public String getCandyData(Object context, byte[] data);

  native static public String getCandyDataWithKey(Object context, byte[] data, String key);

  native static public void test(Context context);

  static public String getCandyDataWithKeyForJava(Context context, byte[] in, String magicString) {
    // Static methods pass null as the receiver and true as the static flag to PatchProxy.
    if(PatchProxy.isSupport(new Object[] { context, in, magicString }, null, changeQuickRedirect, true, "8806cdcfdd305bd7b7224b07a9fb85e3", 4611686018427387904L)){
      return (String)PatchProxy.accessDispatch(new Object[] { context, in, magicString },
              null,
              changeQuickRedirect,
              true,
              "8806cdcfdd305bd7b7224b07a9fb85e3");
    } else {
      // The check runs first. A null or zero-length input then gives null without entering native
      // code.
      return (MTGuard.selfExceptionCheck() && in != null && in.length != 0) ? getCandyDataWithKey(context, in, magicString) : null;
    }
  }
  static public void ClientKey(Context context){
    if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6b2b2f7fd0e6fb47d5c185b88384f2c3", 4611686018427387904L)){
      PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6b2b2f7fd0e6fb47d5c185b88384f2c3");
    } else     if(MTGuard.selfExceptionCheck() ) {
      if (Client_KEY == null) {
        try {
          String magicString = "MTDP";
          // The same string is passed both as bytes in the platform default charset and as text.
          byte[] in = magicString.getBytes();
          Client_KEY = CandyClientKey(context, in, magicString);
        } catch (Throwable t) {
          MTGuardLog.error(t);
        }

      }
    }

  }
}
