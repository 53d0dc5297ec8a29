/*
 * Declares only static native methods, each returning a String, plus a patch hook field. There are
 * no Java bodies, so every call goes straight to a native implementation bound at runtime through
 * JNI. Several names are overloaded, and Java picks the overload from the static types of the
 * arguments at the call site.
 */
package com.meituan.android.common.dfingerprint.v3;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public class DFPTest {
  /**
   * Holds a patch redirect, but no method here consults it, since native methods have no Java body
   * to check it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The nine interface10 overloads differ only in argument count, order and type. For example,
   * interface10(ctx, "x", 1) binds to the (Context, String, int) form, while interface10(ctx, "x",
   * "y") binds to the (Context, String, String) form.
   */
  public static native String interface10(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4);

  public static native String interface10(Context paramContext, String paramString);

  public static native String interface10(Context paramContext, String paramString1, int paramInt);

  public static native String interface10(Context paramContext, String paramString1, int paramInt, String paramString2, String paramString3);

  public static native String interface10(Context paramContext, String paramString1, String paramString2);

  public static native String interface10(Context paramContext, String paramString1, String paramString2, int paramInt);

  public static native String interface10(Context paramContext, String paramString1, String paramString2, String paramString3);

  public static native String interface10(Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5);

  public static native String interface10(String paramString1, String paramString2, String paramString3, String paramString4);

  public static native String interface11(Context paramContext);

  public static native String interface12(Context paramContext, String paramString, int paramInt);

  public static native String interface13(Context paramContext, int paramInt, String paramString);

  public static native String interface14(Context paramContext, String paramString1, String paramString2, String paramString3);

  public static native String interface15(Context paramContext);

  /**
   * If no native implementation is registered for a declared method, calling it throws
   * UnsatisfiedLinkError rather than returning a value.
   */
  public static native String interface16();

  public static native String interface16(Context paramContext, int paramInt);

  public static native String interface16(Context paramContext, String paramString);

  public static native String interface16(Context paramContext, String paramString1, String paramString2, String paramString3);

  public static native String interface18(Context paramContext, String paramString, int paramInt);

  public static native String interface21();

  public static native String interface21(Context paramContext, int paramInt);

  public static native String interface21(Context paramContext, String paramString);

  public static native String interface21(Context paramContext, String paramString, int paramInt);

  public static native String interface22(Context paramContext, String paramString1, String paramString2, String paramString3);
}
