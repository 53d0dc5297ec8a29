/*
 * Wraps one date's list of per-movie show rows with the day's total show count, using the same
 * MovieShowSeatRate row type as MovieSeatRateData. Generic list code reaches the rows through
 * ListWrapper's getList and isEmpty.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieShowRateData extends ListWrapper<MovieShowSeatRate> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson fills this field from the JSON key movieShowNumInfoList, not from the field name.
     */
    @SerializedName("movieShowNumInfoList")
    private List<MovieShowSeatRate> movieShowSeatRateList;
    private String showDate;
    private int totalShowNum;

    /**
     * Lets Gson, or a caller, build an empty instance and fill it through the setters.
     */
    public MovieShowRateData() {
    }

    public MovieShowRateData(List<MovieShowSeatRate> movieShowSeatRateList, String showDate, int totalShowNum) {
        this.movieShowSeatRateList = movieShowSeatRateList;
        this.showDate = showDate;
        this.totalShowNum = totalShowNum;
    }

    public List<MovieShowSeatRate> getMovieShowSeatRateList() {
        return movieShowSeatRateList;
    }

    public void setMovieShowSeatRateList(List<MovieShowSeatRate> movieShowSeatRateList) {
        this.movieShowSeatRateList = movieShowSeatRateList;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public int getTotalShowNum() {
        return totalShowNum;
    }

    public void setTotalShowNum(int totalShowNum) {
        this.totalShowNum = totalShowNum;
    }

    @Override
    public boolean isEmpty() {
        // When a replacement is registered, PatchProxy supplies the result; otherwise null and
        // zero-length lists both count as empty.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,8162,new Class[0],boolean.class)){
            return (boolean)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,8162,new Class[0],boolean.class);
        }else {
            return movieShowSeatRateList == null || movieShowSeatRateList.size() == 0;
        }
    }

    @Override
    public List<MovieShowSeatRate> getList() {
        // Returns the stored list itself, which may be null.
        return movieShowSeatRateList;
    }
}
