/*
 * One row of comparison metrics, such as box office, shows, views and rates, each kept as a
 * numeric value beside its display string. The constructor seeds the nine numeric values with NaN
 * so that an unset value differs from a real 0, and isEmpty relies on that.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MovieComparisonItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float box;
    public String boxInfo;
    public int day;
    public float show;
    public String showInfo;
    public float view;
    public String viewInfo;
    public float boxRateValue;
    public String boxRate;
    public float showRateValue;
    public String showRate;

    public float seatRateValue;
    public String seatRate;
    public float avgSeatViewValue;
    public String avgSeatView;
    public float avgViewBoxValue;
    public String avgViewBox;
    public float avgShowViewValue;
    public String avgShowView;
    public String title;

    public MovieComparisonItem() {
        // On this patch path the NaN defaults below are not set, and the floats stay 0, which
        // isEmpty counts as real values.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14568969)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14568969);
            return;
        }
        box = Float.NaN;
        boxRateValue = Float.NaN;
        showRateValue = Float.NaN;
        seatRateValue = Float.NaN;
        avgSeatViewValue = Float.NaN;
        show = Float.NaN;
        view = Float.NaN;
        avgViewBoxValue = Float.NaN;
        avgShowViewValue = Float.NaN;
    }

    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 6920360)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 6920360);
        }
        // True only if all nine numeric values are NaN. A single 0 makes the item non-empty: box =
        // 0 with the rest NaN returns false. day, title and the text fields play no part.
        return Float.isNaN(box) && Float.isNaN(boxRateValue) && Float.isNaN(showRateValue) && Float.isNaN(seatRateValue) && Float.isNaN(avgSeatViewValue) && Float.isNaN(show) && Float.isNaN(view) && Float.isNaN(avgViewBoxValue) && Float.isNaN(avgShowViewValue);
    }

}
