/*
 * Holds a project-list response: a status code, a message and a Data block with a page of
 * projects, a tag list and a total count, where each Project carries its scenes as
 * SceneListInfo.Scene objects.
 */
package com.meituan.android.uitool.biz.mock.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProjectListInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public Data data;
    public String message;

    public static class Project {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long projectId;

        public String projectName;

        public List<SceneListInfo.Scene> sceneList;

        /**
         * Two projects are equal only when projectId matches; name and scenes are ignored, and
         * classes must match exactly, so a subclass instance never equals a Project.
         */
        @Override // java.lang.Object
        public boolean equals(Object obj) {
            Object[] objArr = {obj};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5547586)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5547586)).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                if (obj == null || getClass() != obj.getClass()) {
                    return false;
                }
                return this.projectId == ((Project) obj).projectId;
            }
        }

        /**
         * Folds the 64-bit id into 32 bits by XOR of its halves, consistent with equals; id
         * 0x100000002 gives 2 ^ 1 = 3.
         */
        @Override // java.lang.Object
        public int hashCode() {
            return (int) (this.projectId ^ (this.projectId >>> 32));
        }
    }

    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<Project> projectList;
        public List<String> tagList;
        public long total;
    }
}
