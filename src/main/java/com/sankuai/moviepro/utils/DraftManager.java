package com.sankuai.moviepro.utils;

import com.sankuai.moviepro.model.entities.project.Job;
import com.sankuai.moviepro.model.entities.project.ProjectContact;
import com.sankuai.moviepro.model.entities.project.ProjectInfo;
import com.sankuai.moviepro.model.entities.project.Role;

import java.util.ArrayList;
import java.util.List;

/**
 * Draft of the project being created across the create-project screens: the project info, the
 * roles and jobs (kept as one ordered list of Role and Job items) and the contact. It lives while
 * the app runs and is cleared once the project is saved or the user gives it up.
 */
public final class DraftManager {

    private static final DraftManager INSTANCE = new DraftManager();

    private ProjectInfo projectInfo;
    private ProjectContact contact;
    private List<Object> positions = new ArrayList<>();

    public static DraftManager getInstance() {
        return INSTANCE;
    }

    public synchronized ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public synchronized void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public synchronized ProjectContact getContact() {
        return contact;
    }

    public synchronized void saveContact(ProjectContact contact) {
        this.contact = contact;
    }

    /**
     * The draft's own list of roles and jobs, in the order the user added them; never null. The
     * position step shows it and adds to it, and getRoles/getJobs read it.
     */
    public synchronized List<Object> getPositions() {
        return positions;
    }

    public synchronized void savePositions(List<Object> items) {
        positions = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public synchronized List<Role> getRoles() {
        List<Role> roles = new ArrayList<>();
        for (Object item : positions) {
            if (item instanceof Role) {
                roles.add((Role) item);
            }
        }
        return roles;
    }

    public synchronized List<Job> getJobs() {
        List<Job> jobs = new ArrayList<>();
        for (Object item : positions) {
            if (item instanceof Job) {
                jobs.add((Job) item);
            }
        }
        return jobs;
    }

    public synchronized void clear() {
        projectInfo = null;
        contact = null;
        positions = new ArrayList<>();
    }
}
