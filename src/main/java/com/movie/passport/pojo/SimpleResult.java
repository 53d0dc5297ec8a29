/*
 * Carries a token string and an encrypt string together as one plain result object.
 */
package com.movie.passport.pojo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SimpleResult {

  public String token;
  public String encrypt;
  public static ChangeQuickRedirect changeQuickRedirect;
}
