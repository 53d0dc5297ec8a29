/*
 * Nests mock content three levels deep: each SubCategory holds Tasks, and each Task holds Cases
 * and a landPageURL, all wrapped with a code and message. This Case is a separate class from
 * MockCaseData.Case and has only an id and a name.
 */
package com.meituan.android.uitool.biz.mock2;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MockSubCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public List<SubCategory> data;
    public String message;

    public static class Case {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int caseID;
        public String caseName;
    }

    public static class SubCategory {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int subCategoryID;
        public String subCategoryName;
        public List<Task> taskList;
    }

    public static class Task {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Case> caseList;
        public String landPageURL;
        public int taskID;
        public String taskName;
    }
}
