/*
 * Serializable date-period option with titles, a default flag, an integer type and start and end
 * bounds; two type codes mark the custom entries.
 */
package com.sankuai.moviepro.model.entities.board.config;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class PeriodType implements Serializable {
    public static final int TYPE_QUERY_CUSTOM = 4;
    public static final int TYPE_PERIOD_CUSTOM = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isDefault;
    public String subTitle;
    public String title;
    public int type;
    public int start;
    public int end;
}
