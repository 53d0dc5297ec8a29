/*
 * Root of the radar data: a schedule string, a title and a list of RadarModule entries, each of
 * which carries its own indicators and events.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class Radar {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String schedule;

    public String titleName;

    public List<RadarModule> modules;
}
