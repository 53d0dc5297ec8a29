/*
 * Works performance table: a list of rows, each with a type and columns of figures for each work.
 * Box office and work value are each split into a value string and a unit string, alongside role,
 * link and bottom text.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ActorWorkPerformance {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ItemRow> data;

    public static class ItemRow {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public List<ItemColumn> worksPerformances;
    }

    public static class ItemColumn {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int mbox;
        public int role;
        public String roleDesc;
        public String url;
        public String bottomDesc;
        public String mboxValueUnit;
        public String mboxValue;
        public String workValue;
        public String workValueUnit;
        public int type;
    }
}
