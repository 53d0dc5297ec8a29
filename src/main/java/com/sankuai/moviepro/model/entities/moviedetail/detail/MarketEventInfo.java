/*
 * Holds a movie's marketing-event data as plain public fields: a header with date and release
 * texts plus a list of figure entries, and events grouped by time, each with titled, linked and
 * tagged items. Instances are filled field by field from outside, and only WishModelsBean sets
 * default values.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MarketEventInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeadInfoBean headerInfo;
    /**
     * Each entry groups the TimeEventsBean items that share one time string.
     */
    public List<EventBean> events;
    public String marketingJumpUrl;
    public boolean release;

    public static class HeadInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public String dateDesc;
        public String releaseDesc;
        public String timeSlot;
        public List<WishModelsBean> wishModels;
    }

    public static class WishModelsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String valueDesc;
        public String unitDesc;

        public WishModelsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3482645)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3482645);
                return;
            }
            // Empty strings rather than null, so each figure starts with non-null text even if the
            // data never sets a field; these lines are skipped when a Robust patch handles the
            // constructor.
            this.title = "";
            this.valueDesc = "";
            this.unitDesc = "";
        }
    }

    public static class EventBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String time;
        public List<TimeEventsBean> timeEvents;
    }

    public static class TimeEventsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String url;
        public List<String> tags;
    }
}
