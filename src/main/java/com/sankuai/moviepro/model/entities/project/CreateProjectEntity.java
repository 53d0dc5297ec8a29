/*
 * Request body for creating a project. saveType picks the creation mode, and Data bundles project
 * info, contact details, roles and jobs. Both constructors only store references, so callers must
 * build the parts first.
 */
package com.sankuai.moviepro.model.entities.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 创建项目实体类
 */
public class CreateProjectEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 创建方式
    public int saveType;
    // 需要保存的数据
    public Data data;

    /**
     * Static nested, so it can be built without a CreateProjectEntity instance.
     */
    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ProjectInfo projectInfo;
        public ProjectContact projectContact;
        public List<Role> roles;
        public List<Job> jobs;

        /**
         * Keeps the given objects and lists by reference, so later changes to the caller's lists
         * show up here; null arguments are stored as null.
         */
        public Data(ProjectInfo projectInfo, ProjectContact projectContact, List<Role> roles, List<Job> jobs) {
            if (!(PatchProxy.isSupport(new Object[]{projectInfo, projectContact, roles, jobs}, this, changeQuickRedirect, 12167931))) {
                this.projectInfo = projectInfo;
                this.projectContact = projectContact;
                this.roles = roles;
                this.jobs = jobs;
            } else {
                PatchProxy.accessDispatch(new Object[]{projectInfo, projectContact, roles, jobs}, this, changeQuickRedirect, 12167931);
            }
        }
    }

    /**
     * Like Data, assigns its arguments directly when no patch is installed.
     */
    public CreateProjectEntity(int saveType, Data data) {
        if (!(PatchProxy.isSupport(new Object[]{saveType, data}, this, changeQuickRedirect, 11863833))) {
            this.saveType = saveType;
            this.data = data;
        } else {
            PatchProxy.accessDispatch(new Object[]{saveType, data}, this, changeQuickRedirect, 11863833);
        }
    }
}
