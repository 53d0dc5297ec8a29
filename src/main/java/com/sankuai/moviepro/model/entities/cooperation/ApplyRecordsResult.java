/*
 * Page result for application records. getData hands callers of BasePageResultV2 the list held in
 * the public data field, or null if nothing set it.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class ApplyRecordsResult extends BasePageResultV2<ApplyRecord> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ApplyRecord> data;

    @Override
    public List<ApplyRecord> getData() {
        return this.data;
    }
}
