/*
 * Names a page to open and the selections to pass to it. Each selection is a string key with a
 * list of ValueObject entries that carry just a name.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class OpenPageForSelected {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<KeyValue> selectedList;

    public String pageName;

    public static class KeyValue {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public List<ValueObject> value;
    }

    public static class ValueObject {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
    }
}
