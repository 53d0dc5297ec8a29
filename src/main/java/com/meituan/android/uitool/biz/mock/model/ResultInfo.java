/*
 * Carries a response of code, message and a Data block whose only field is a boolean result.
 */
package com.meituan.android.uitool.biz.mock.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ResultInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public Data data;
    public String message;

    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean result;
    }
}
