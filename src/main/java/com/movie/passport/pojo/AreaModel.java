/*
 * Holds one area entry, with its display name, its areaCode and a from value, and getters for the
 * code and the from value.
 */
package com.movie.passport.pojo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class AreaModel {

  public String from;
  public String areaName;
  public String areaCode;

  public String getAreaCode() {
    return areaCode;
  }
  public static ChangeQuickRedirect changeQuickRedirect;

  public String getFrom() {
    return from;
  }
}
