/*
 * A page of Demand entries. getData is answered from the data list declared in this class rather
 * than from any state in BasePageResultV2.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class DemandsResult extends BasePageResultV2<Demand> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<Demand> getData() {
        return data;
    }

    public List<Demand> data;
}
