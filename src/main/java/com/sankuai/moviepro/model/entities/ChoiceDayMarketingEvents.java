/*
 * Holds one marketing event as a date string and its description.
 */
package com.sankuai.moviepro.model.entities;

/**
 * 营销事件
 */
public class ChoiceDayMarketingEvents {
    public String date;
    public String desc;
}
