/*
 * One major event inside a RadarModule, given as a time description string and an event
 * description string.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class ModuleEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String timeDesc;
    public String eventDesc;
}
