/*
 * Holds an int type, a title, and start, default and end dates stored as long rather than String.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.meituan.robust.ChangeQuickRedirect;
import androidx.annotation.Keep;

@Keep
public class DateParamer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public long startDate;
    public long defaultDate;
    public long endDate;
    public String title;
}
