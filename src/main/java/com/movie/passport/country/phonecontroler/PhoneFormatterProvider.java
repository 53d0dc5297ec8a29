/*
 * Provides the single shared PassportRouter, a PassportRouterImpl created when the nested Holder
 * class is first initialized. getInstance and getFormatter return that same object, so the request
 * history kept in PassportRouterImpl is shared by every caller.
 */
package com.movie.passport.country.phonecontroler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.PassportRouterImpl;
import com.movie.passport.interfaces.PassportRouter;

public class PhoneFormatterProvider {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Unless PatchProxy redirects the call, this returns the shared Holder instance.
   */
  public static PassportRouter getFormatter() {
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = PhoneFormatterProvider.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, 5911384)) {
      return (PassportRouter) PatchProxy.accessDispatch(args, null, redirect, 5911384);
    }
    return Holder.getInstance();
  }

  public static PassportRouter getInstance() {
    return getFormatter();
  }

  public static class Holder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The JVM initializes a class once, on first use, so this instance is created lazily and only
     * once, even across threads.
     */
    public static final PassportRouter INSTANCE = new PassportRouterImpl();

    public static PassportRouter getInstance() {
      return INSTANCE;
    }
  }
}
