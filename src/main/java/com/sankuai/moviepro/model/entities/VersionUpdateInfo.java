/*
 * Holds one nested VersioninfoEntity with version details: an update flag, a version number and
 * name, a change log, appurl, a forceupdate int and an md5 string. The outer class only stores and
 * returns that object, and getVersioninfo gives null until setVersioninfo has been called. Each
 * value sits in a private field behind a plain setter and getter, and nothing checks that the
 * values agree with each other.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;

public class VersionUpdateInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VersioninfoEntity versioninfo;

    public void setVersioninfo(VersioninfoEntity versioninfo) {
        this.versioninfo = versioninfo;
    }

    public VersioninfoEntity getVersioninfo() {
        return versioninfo;
    }

    /**
     * forceupdate is stored as an int rather than a boolean, so callers decide which values count
     * as a forced update; nothing here restricts the range.
     */
    public static class VersioninfoEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean isUpdated;
        private int currentVersion;
        private String changeLog;
        private String versionname;
        private String appurl;
        private int forceupdate;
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

        /**
         * The accessor is named isIsUpdated because the field itself is isUpdated; renaming either
         * changes the name that callers use.
         */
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
