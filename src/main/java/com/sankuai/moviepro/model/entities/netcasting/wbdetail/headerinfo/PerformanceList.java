/*
 * One performance entry with title, tag, value, unit and link. Once deserialization finishes, it
 * swaps an empty or zero value for placeholder text.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.IAfterDeserializeAction;
import com.sankuai.moviepro.model.ParseUtils;

public class PerformanceList implements IAfterDeserializeAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String tag;//单集均播放量
    public String tagColor;
    public String value;
    public String unit;
    public String jumpUrl;

    @Override
    public void doAfterDeserialize() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PerformanceList.changeQuickRedirect;
        // With a redirect registered, dispatch replaces this method and the placeholder rewrite
        // does not run.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 9064501)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 9064501);
            return;
        }
        if (ParseUtils.isEmptyOrZero(value)) {
            value = "暂无";
            unit = "";
        }
    }
}
