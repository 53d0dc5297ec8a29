/*
 * Plain data holder: an int status, a message string, and a nested record of a long id, a name and
 * an image string.
 */
package com.meituan.android.uitool.biz.mark;

import com.meituan.robust.ChangeQuickRedirect;

public class PxeMarkPicModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;
    public String message;
    public DataModel data;

    public class DataModel {

        public static ChangeQuickRedirect changeQuickRedirect;

        public long id;
        public String name;
        public String img;
    }
}
