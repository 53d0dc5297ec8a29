/*
 * Describes one scene in a response: SceneDetail gives its name, scheme, api count and Api
 * entries, each with two ids, a name, a url and its data as a string.
 */
package com.meituan.android.uitool.biz.mock.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SceneDetailInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public SceneDetail data;
    public String message;

    public static class Api {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String data;
        public long id;
        public long mockId;
        public String name;
        public String url;
    }

    public static class SceneDetail {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored as its own field; nothing here keeps it equal to the size of apiList.
         */
        public int apiCount;

        public List<Api> apiList;
        public String sceneName;
        public String scheme;
    }
}
