/*
 * Holds one named group of areas, pairing a typeName label with its list of AreaModel entries.
 */
package com.movie.passport.pojo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class AreaDatas {

  public String typeName;
  public List<AreaModel> tAreaModels;
  public static ChangeQuickRedirect changeQuickRedirect;
}
