/*
 * A single compared cell: the raw float used for charting and the text shown for it, plus
 * transTitle and transHoverTitle strings, all set by the constructor.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompareValue {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float value; //数值
    public String valueDesc; //展示的数值
    public String transTitle;
    public String transHoverTitle;

    public CompareValue(float value, String valueDesc, String transTitle, String transHoverTitle) {
        // The float is boxed into a Float so it can sit in the Object[] handed to the patch proxy.
        if (PatchProxy.isSupport(new Object[]{new Float(value), valueDesc, transTitle, transHoverTitle}, this, changeQuickRedirect, 7564189)) {
            PatchProxy.accessDispatch(new Object[]{new Float(value), valueDesc, transTitle, transHoverTitle}, this, changeQuickRedirect, 7564189);
            return;
        }
        this.value = value;
        this.valueDesc = valueDesc;
        this.transTitle = transTitle;
        this.transHoverTitle = transHoverTitle;
    }
}
