/*
 * Holds a paged scene-list response whose Data has the scenes and a total, where each Scene points
 * to its ProjectListInfo.Project and Project in turn lists Scene objects.
 */
package com.meituan.android.uitool.biz.mock.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SceneListInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public Data data;
    public String message;

    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<Scene> sceneList;
        public long total;
    }

    public static class Scene {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ProjectListInfo.Project project;
        public long sceneId;

        public String sceneName;
    }
}
