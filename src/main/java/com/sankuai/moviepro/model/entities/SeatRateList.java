/*
 * Wraps a list of SeatRate rows with a long date value and gives ListWrapper users access to it
 * through getList and isEmpty.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.entities.movie.SeatRate;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SeatRateList extends ListWrapper<SeatRate> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The rows come from the JSON key data, not from seatRateList.
     */
    @SerializedName("data")
    private List<SeatRate> seatRateList;
    private long date;

    public List<SeatRate> getSeatRateList() {
        return seatRateList;
    }

    public void setSeatRateList(List<SeatRate> seatRateList) {
        this.seatRateList = seatRateList;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public boolean isEmpty() {
        // When a replacement is registered, PatchProxy supplies the answer. Otherwise null and
        // zero-length lists both count as empty, so getList may still return null when this method
        // returns true.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,8160,new Class[0],boolean.class)){
            return (boolean)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,8160,new Class[0],boolean.class);
        }else {
            return seatRateList == null || seatRateList.size() == 0;
        }

    }

    @Override
    public List<SeatRate> getList() {
        // Returns the stored list itself, which may be null.
        return seatRateList;
    }
}
