/*
 * A record section with a title, footer text, a headline count with unit, and a list of RecordList
 * entries, each carrying display texts, icon and jump URLs, ids and a list of Data title pairs.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * RecordList and Data are inner, not static, classes, so each instance holds a reference to an
 * enclosing MilestoneRecord; the annotation silences the FindBugs check about that.
 */
@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class MilestoneRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String moreInfoDesc; // 底部透出更多信息描述
    public int awardNum;
    public String awardUnit;
    public List<RecordList> recordList;

    public class RecordList {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public String title;
        public String subTitle;
        public String rightContent;
        public String subRightContent;
        public String backgroundIcon;
        public String innerTitle;
        public String innerSubTitle;
        public String iconUrl;
        public String jumpUrl;
        public List<Data> data;
        public int lastId;
        public int popupType;

        public RecordList() {
            // The enclosing MilestoneRecord is passed as the one argument, since an inner-class
            // constructor implicitly receives it.
            if (PatchProxy.isSupport(new Object[]{MilestoneRecord.this}, this, changeQuickRedirect, 5642565)) {
                PatchProxy.accessDispatch(new Object[]{MilestoneRecord.this}, this, changeQuickRedirect, 5642565);
            }
        }
    }

    public class Data {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String subTitle;
    }
}
