/*
 * One row of a programme rating list: channel, programme and series identity, start and end times,
 * and rating and release texts, all kept as ready-made strings except id and seriesId.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

public class ProgrammeRate {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String attentionRateDesc;

    public String audienceView;

    public String channelName;

    public String endTime;

    public int id;

    public String marketRateDesc;

    public String programmeName;

    public String releaseDesc;

    public long seriesId;

    public String seriesNumDesc;

    public String startTime;

}
