/*
 * Wraps one date's list of per-movie seat rows together with that day's total seat and show
 * counts, as parsed from JSON. It extends ListWrapper so generic list code can reach the rows
 * through getList and can test for no rows with isEmpty.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieSeatRateData extends ListWrapper<MovieShowSeatRate> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson fills this field from the JSON key movieSeatNumInfoList, not from the field name.
     */
    @SerializedName("movieSeatNumInfoList")
    private List<MovieShowSeatRate> movieShowSeatRateList;
    private String showDate;
    private int totalSeatNum;
    private int totalShowNum;

    /**
     * Lets Gson, or a caller, build an empty instance and then fill it through the setters.
     */
    public MovieSeatRateData() {
    }

    public MovieSeatRateData(List<MovieShowSeatRate> movieShowSeatRateList, String showDate, int totalSeatNum, int totalShowNum) {
        this.movieShowSeatRateList = movieShowSeatRateList;
        this.showDate = showDate;
        this.totalSeatNum = totalSeatNum;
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

    public int getTotalSeatNum() {
        return totalSeatNum;
    }

    public void setTotalSeatNum(int totalSeatNum) {
        this.totalSeatNum = totalSeatNum;
    }

    public int getTotalShowNum() {
        return totalShowNum;
    }

    public void setTotalShowNum(int totalShowNum) {
        this.totalShowNum = totalShowNum;
    }

    @Override
    public boolean isEmpty() {
        // When a replacement is registered, PatchProxy supplies the result; otherwise a null list
        // and a zero-length list both count as empty.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,8161,new Class[0],boolean.class)){
            return (boolean)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,8161,new Class[0],boolean.class);
        }else {
            return movieShowSeatRateList == null || movieShowSeatRateList.size() == 0;
        }

    }

    @Override
    public List<MovieShowSeatRate> getList() {
        // Returns the stored list itself, which may be null, so check isEmpty before iterating.
        return movieShowSeatRateList;
    }
}
