/*
 * Wraps a single VersioninfoEntity that carries an app version's details. These are an updated
 * flag, a version number and name, a change log, an appurl, a forceupdate int and an md5 string.
 * The outer class only holds the entity. The nested class is static, so an entity can be built and
 * filled without any outer instance.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class VersionUpdateInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This stays null until setVersioninfo is called, and getVersioninfo hands back the same
     * object as is.
     */
    private VersioninfoEntity versioninfo;

    public void setVersioninfo(VersioninfoEntity versioninfo) {
        this.versioninfo = versioninfo;
    }

    public VersioninfoEntity getVersioninfo() {
        return versioninfo;
    }

    public static class VersioninfoEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * It is written through setIsUpdated and read through isIsUpdated, and it is false until
         * set.
         */
        private boolean isUpdated;
        private int currentVersion;
        private String changeLog;
        private String versionname;
        private String appurl;
        /**
         * This is an int, not a boolean. Nothing in this class gives its values a meaning or
         * checks their range.
         */
        private int forceupdate;
        /**
         * The string is kept exactly as given, and nothing here checks or computes it.
         */
        private String md5;

        public void setIsUpdated(boolean isUpdated) {
            this.isUpdated = isUpdated;
        }

        public void setCurrentVersion(int currentVersion) {
            this.currentVersion = currentVersion;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }

        public void setForceupdate(int forceupdate) {
            this.forceupdate = forceupdate;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public boolean isIsUpdated() {
            return isUpdated;
        }

        public int getCurrentVersion() {
            return currentVersion;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getAppurl() {
            return appurl;
        }

        public int getForceupdate() {
            return forceupdate;
        }

        public String getMd5() {
            return md5;
        }
    }
}
