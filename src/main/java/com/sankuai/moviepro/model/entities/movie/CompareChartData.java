/*
 * One named series for a comparison chart: an id, a display name, its CompareValue points and the
 * label color as an int.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CompareChartData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String name;
    public List<CompareValue> values;
    public int labelColor;

    public boolean isEmpty() {
        return false;
    }

}
