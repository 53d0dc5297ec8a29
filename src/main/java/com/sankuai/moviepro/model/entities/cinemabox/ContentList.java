/*
 * One selectable option; isDefault is a boxed Boolean, null when absent, and unboxing null throws.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class ContentList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String requestKey;
    public String requestValue;
    public Boolean isDefault;
    public String selectedName;
    public String listShowName;
}
