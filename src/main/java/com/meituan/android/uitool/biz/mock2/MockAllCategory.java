/*
 * Gson fills this from the /allCategory reply, and each Category becomes one pager tab, its
 * categoryID picking the page and categoryName the title.
 */
package com.meituan.android.uitool.biz.mock2;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MockAllCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public List<Category> data;
    public String message;

    public static class Category {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int categoryID;
        public String categoryName;
    }
}
