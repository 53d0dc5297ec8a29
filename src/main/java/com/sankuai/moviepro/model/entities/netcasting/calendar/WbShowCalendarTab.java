/*
 * Choices for a calendar tab: one ValueDesc for the movie type and a list of ValueDesc entries for
 * the platforms.
 */
package com.sankuai.moviepro.model.entities.netcasting.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.netcasting.ValueDesc;

import java.util.List;

@ParseNodePath
public class WbShowCalendarTab {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ValueDesc movieType;
    public List<ValueDesc> platformList;
}
