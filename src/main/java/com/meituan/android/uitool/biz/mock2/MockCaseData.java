/*
 * Response listing mock cases, each with an APIPath, its mockData payload as a string and a
 * numeric mockDataID, wrapped with a code and message.
 */
package com.meituan.android.uitool.biz.mock2;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MockCaseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public List<Case> data;
    public String message;

    public static class Case {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String APIPath;
        public String mockData;
        public int mockDataID;
    }
}
