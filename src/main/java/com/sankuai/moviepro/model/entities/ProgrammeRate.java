/*
 * A plain data row pairing a channel and a programme with two rate description strings.
 */
package com.sankuai.moviepro.model.entities;

public class ProgrammeRate {
    public int id;

    public String channelName;

    public String programmeName;

    public String attentionRateDesc;

    public String marketRateDesc;
}
