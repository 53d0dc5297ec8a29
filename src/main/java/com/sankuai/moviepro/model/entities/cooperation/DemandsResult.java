/*
 * Page result for demands. getData returns the public data list, which is null when nothing set
 * it.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class DemandsResult extends BasePageResultV2<Demand> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Demand> data;

    @Override
    public List<Demand> getData() {
        return this.data;
    }
}
