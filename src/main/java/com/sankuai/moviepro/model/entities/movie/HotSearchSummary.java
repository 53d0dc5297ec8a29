/*
 * Hot-search summary: a same-schedule TopInfo plus topics, each a title with value/unit pairs.
 * CommonSummaryModel turns each TopicListItem into parallel number and unit lists.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HotSearchSummary {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SummaryModel.TopInfo sameSchedule;
    public List<TopicListItem> topicList;

    public static class TopicListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public List<TopicItem> valueList;
    }

    public static class TopicItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String value;
        public String unit;
    }
}
