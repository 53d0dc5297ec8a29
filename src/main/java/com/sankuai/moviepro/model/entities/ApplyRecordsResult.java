/*
 * Page result whose items are the ApplyRecord list in the public data field; getData returns that
 * same list, so it is null until data is filled.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class ApplyRecordsResult extends BasePageResultV2<ApplyRecord> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ApplyRecord> data;

    @Override
    public List<ApplyRecord> getData() {
        return data;
    }
}
