/*
 * A two-level filter category: each ProgramsCategory has a name, an int value and an isSelect
 * flag, and holds SubListBean children with the same three fields; nothing here keeps selection to
 * a single item.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProgramsCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public List<SubListBean> subList;
    public int value;
    public boolean isSelect;

    public static class SubListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public boolean isSelect;
        public int value;
    }
}
