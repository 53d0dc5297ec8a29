/*
 * Exposes a single ProChart as a paged result, so code that reads a list of page items can consume
 * it.
 */
package com.sankuai.moviepro.model.entities.chart;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.ArrayList;
import java.util.List;

public class ProChartPage extends BasePageResultV2<ProChart> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public List<ProChart> getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9111949)) {
            return (List<ProChart>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9111949);
        }
        // Builds a fresh list on each call. It has one element when data is set and is empty when
        // data is null; the list itself is never null.
        List<ProChart> data = new ArrayList<>();
        if (this.data != null) {
            data.add(this.data);
        }
        return data;
    }

    public ProChart data;

}
