/*
 * List of SeatRate rows read from the JSON "data" field through Gson's SerializedName, plus a
 * date. The rows are exposed through ListWrapper's getList and isEmpty.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.common.ListWrapper;

import java.util.List;

public class SeatRateList extends ListWrapper<SeatRate> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("data")
    public List<SeatRate> rateList;
    public long date;

    @Override
    public List<SeatRate> getList() {
        return rateList;
    }

    @Override
    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, SeatRateList.changeQuickRedirect, 13457706)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, SeatRateList.changeQuickRedirect, 13457706);
        }

        // A null list and a zero-size list both count as empty, so getList is non-null and
        // non-empty whenever this returns false.
        return rateList == null || rateList.size() == 0;
    }

}
