/*
 * Mirrors MovieSeatRateData for show counts only. It has the same update note, date and show total
 * but no seat total, and reads its list from a different JSON key.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;
import com.sankuai.moviepro.model.entities.common.ListWrapper;

import java.util.List;

/** 场次占比数据返回体 */
@ParseNodePath
public class MovieShowRateData extends ListWrapper<MovieShowSeatRate> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public String updateInfo;
  public String showDate;
  public int totalShowNum;

  /**
   * Gson maps the key movieShowNumInfoList here, though the elements are the same
   * MovieShowSeatRate type used for seat data.
   */
  @SerializedName("movieShowNumInfoList")
  public List<MovieShowSeatRate> movieShowSeatRateList;

  /**
   * Returns the field itself, which may be null.
   */
  @Override
  public List<MovieShowSeatRate> getList() {
    return movieShowSeatRateList;
  }

  @Override
  public boolean isEmpty() {
    if (PatchProxy.isSupport(
        new Object[0],
        this,
        changeQuickRedirect,
        7536710)) {
      return (boolean)
          PatchProxy.accessDispatch(
              new Object[0],
              this,
              changeQuickRedirect,
              7536710);
    }
    // True for null or zero entries; a list with a single entry gives false.
    return movieShowSeatRateList == null || movieShowSeatRateList.size() == 0;
  }
}
