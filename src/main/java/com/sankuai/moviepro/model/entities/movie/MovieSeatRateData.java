/*
 * Holds a show/seat rate response: summary totals, a date and an update note, and a list of
 * MovieShowSeatRate entries. The getList and isEmpty overrides of ListWrapper expose that list.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;
import com.sankuai.moviepro.model.entities.common.ListWrapper;

import java.util.List;

/** 场次/座位占比数据返回体 */
@ParseNodePath
public class MovieSeatRateData extends ListWrapper<MovieShowSeatRate> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public String updateInfo;
  public String showDate;
  public int totalShowNum;
  public int totalSeatNum;

  /**
   * Gson fills this field from the JSON key movieSeatNumInfoList, not from the field name.
   */
  @SerializedName("movieSeatNumInfoList")
  public List<MovieShowSeatRate> movieShowSeatRateList;

  /**
   * Returns the field as it is, so the result is null when the key was absent. Use isEmpty to test
   * for both null and zero entries.
   */
  @Override
  public List<MovieShowSeatRate> getList() {
    return movieShowSeatRateList;
  }

  @Override
  public boolean isEmpty() {
    // A registered Robust patch replaces the check below with its own result.
    if (PatchProxy.isSupport(
        new Object[0],
        this,
        changeQuickRedirect,
        9211481)) {
      return (boolean)
          PatchProxy.accessDispatch(
              new Object[0],
              this,
              changeQuickRedirect,
              9211481);
    }
    // Null and an empty list both count as empty, so movieSeatNumInfoList: [] gives true.
    return movieShowSeatRateList == null || movieShowSeatRateList.size() == 0;
  }
}
