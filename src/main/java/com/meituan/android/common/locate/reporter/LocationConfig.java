/*
 * Holds configuration values as a serializable bean: public fields that the constructor fills with
 * defaults, each with a getter and a setter, a few of them under names that differ from the field.
 * The constructor and every long-valued setter first ask PatchProxy whether to dispatch elsewhere,
 * and return early if it says yes. The int, boolean and String setters and all getters just write
 * or read the field. The fields are public, so callers can also skip the accessors, and no setter
 * checks its argument: negative, zero or null values are stored as given.
 */
package com.meituan.android.common.locate.reporter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Serializable lets an instance be written out as a byte stream with all its instance fields; the
 * static changeQuickRedirect is never part of that state, because static fields are not
 * serialized.
 */
public class LocationConfig implements Serializable {
    /**
     * Shared by every instance and passed to each PatchProxy check in this class; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to true, so reporting is on unless a setter or a direct write turns it off.
     */
    public boolean enableReport;

    /**
     * Defaults to 1; no other value is checked for or mapped anywhere in this class.
     */
    public int gpsMode;

    /**
     * Defaults to 600000; setInterval goes through the PatchProxy guard, but a direct write to
     * this public field does not.
     */
    public long interval;

    /**
     * updateTime starts at 0 and repoUrl at null, so getRepoUrl returns null until something
     * assigns a URL.
     */
    public long updateTime;
    public String repoUrl;

    /**
     * Starts at 0; like updateTime, it is a long whose setter is guarded.
     */
    public long lastUpdateJar;

    public boolean clearCollectorJar;

    /**
     * All five start at 0 in the constructor, and each setter passes through the PatchProxy guard
     * before it stores the value.
     */
    public long locateWifiScanInterval;
    public long collectWifiScanDurationTime;
    public long collectInertDurationTime;
    public long collectInertIntervalTime;
    public long collectWifiScanInterval;

    /**
     * The constructor never sets these, so they begin at Java defaults: 0 for the limit and false
     * for the flags.
     */
    public int crashDailyUploadLimit;
    public boolean enableMegrezSensorModule;

    /**
     * Not set in the constructor, so all three start false.
     */
    public boolean enableAlogWrite;
    public boolean enableAlogUpload;
    public boolean enableSubprocessMegrez;

    /**
     * Defaults are 500 for maxAppsColl, 20 for fsAppsMin and 100 for alogUploadLimit, while both
     * wait times are 0.
     */
    public int maxAppsColl;
    public int fsAppsMin;
    /**
     * The field is spelled gpsFixFirtWaitNormal, but its accessors are getGpsFixFirstWaitNormal
     * and setGpsFixFirstWaitNormal, so a search by the field name misses them.
     */
    public long gpsFixFirtWaitNormal;
    public long gpsFixFirstWaitInstant;
    public int alogUploadLimit;

    /**
     * isReportAppInfo defaults to true and appInfoReportInterval to 30; the unit of that 30 is not
     * set anywhere in this class.
     */
    public boolean isReportAppInfo;
    public long appInfoReportInterval;

    /**
     * Defaults are 3 and a non-null empty string, so getAssistLocChannel returns a non-null value
     * until someone sets it to null.
     */
    public int collectorGpsMinDistanceFilter;
    public String assistLocChannel;

    /**
     * Default 0; the constructor assigns it without "this.", which still writes this instance's
     * field.
     */
    public long AlogByMobileDataVolumn;
    /**
     * Defaults to true. It is read by isEnableNaviReportSensor and written by
     * setNaviReportSensorEnable, whose names do not match the field.
     */
    public boolean isPermitNaviReportSensor;

    /**
     * If PatchProxy.isSupport returns true, the call goes to accessDispatch and the constructor
     * returns at once. In that case none of the defaults below are assigned in this body, so each
     * field keeps its Java default (false, 0 or null) unless the dispatched code sets it.
     */
    public LocationConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a6f340e9d87d623b31ebada5463d750", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a6f340e9d87d623b31ebada5463d750");
            return;
        }
        // The defaults are assigned one after another with no dependency between them, so their
        // order does not matter.
        this.enableReport = true;
        this.gpsMode = 1;
        this.interval = 600000L;
        this.updateTime = 0L;
        this.repoUrl = null;
        this.lastUpdateJar = 0L;
        this.clearCollectorJar = false;
        this.locateWifiScanInterval = 0L;
        this.collectWifiScanDurationTime = 0L;
        this.collectInertDurationTime = 0L;
        this.collectInertIntervalTime = 0L;
        this.collectWifiScanInterval = 0L;
        this.maxAppsColl = 500;
        this.fsAppsMin = 20;
        this.gpsFixFirtWaitNormal = 0L;
        this.gpsFixFirstWaitInstant = 0L;
        this.alogUploadLimit = 100;
        this.isReportAppInfo = true;
        this.appInfoReportInterval = 30L;
        this.collectorGpsMinDistanceFilter = 3;
        this.assistLocChannel = "";
        AlogByMobileDataVolumn = 0L;
        isPermitNaviReportSensor = true;
    }

    /**
     * Returns the same field that setNaviReportSensorEnable writes; the two names differ, but
     * there is only one backing value.
     */
    public boolean isEnableNaviReportSensor() {
        return isPermitNaviReportSensor;
    }

    public void setNaviReportSensorEnable(boolean navireportsensor) {
        isPermitNaviReportSensor = navireportsensor;
    }

    public long getAlogByMobileDataVolumn() {
        return AlogByMobileDataVolumn;
    }

    /**
     * Uses the same guard as the constructor: if a redirect is supported, the new value goes to
     * accessDispatch and the field is left unchanged here.
     */
    public void setAlogByMobileDataVolumn(long alogByMobileDataVolumn) {
        if (PatchProxy.isSupport(new Object[]{alogByMobileDataVolumn}, this, changeQuickRedirect, false, "48c07d529eaecdd738aa4cbb2fa2d8f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{alogByMobileDataVolumn}, this, changeQuickRedirect, false, "48c07d529eaecdd738aa4cbb2fa2d8f8");
            return;
        }
        AlogByMobileDataVolumn = alogByMobileDataVolumn;
    }

    public int getCollectorGpsMinDistanceFilter() {
        return collectorGpsMinDistanceFilter;
    }

    /**
     * A plain assignment with no PatchProxy check, like every int, boolean and String setter in
     * this class.
     */
    public void setCollectorGpsMinDistanceFilter(int collectorGpsMinDistanceFilter) {
        this.collectorGpsMinDistanceFilter = collectorGpsMinDistanceFilter;
    }

    public boolean isReportAppInfo() {
        return isReportAppInfo;
    }

    public void setReportAppInfo(boolean reportAppInfo) {
        isReportAppInfo = reportAppInfo;
    }

    public long getAppInfoReportInterval() {
        return appInfoReportInterval;
    }

    /**
     * A guarded long setter: once a redirect is supported, this body never stores the value.
     */
    public void setAppInfoReportInterval(long appInfoReportInterval) {
        if (PatchProxy.isSupport(new Object[]{appInfoReportInterval}, this, changeQuickRedirect, false, "b8cd4723beadd0648405870ba0fafe8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{appInfoReportInterval}, this, changeQuickRedirect, false, "b8cd4723beadd0648405870ba0fafe8a");
            return;
        }
        this.appInfoReportInterval = appInfoReportInterval;
    }

    public boolean isEnableSubprocessMegrez() {
        return enableSubprocessMegrez;
    }

    /**
     * Unguarded; the flag is stored as given.
     */
    public void setEnableSubprocessMegrez(boolean enableSubprocessMegrez) {
        this.enableSubprocessMegrez = enableSubprocessMegrez;
    }

    public int getAlogUploadLimit() {
        return alogUploadLimit;
    }

    public void setAlogUploadLimit(int alogUploadLimit) {
        this.alogUploadLimit = alogUploadLimit;
    }

    public boolean isEnableMegrezSensorModule() {
        return enableMegrezSensorModule;
    }

    public void setEnableMegrezSensorModule(boolean enableMegrezSensorModule) {
        this.enableMegrezSensorModule = enableMegrezSensorModule;
    }

    public long getCollectWifiScanDurationTime() {
        return collectWifiScanDurationTime;
    }

    /**
     * The duration and interval setters that follow all use the same guard pattern before storing
     * the value.
     */
    public void setCollectWifiScanDurationTime(long collectWifiScanDurationTime) {
        if (PatchProxy.isSupport(new Object[]{collectWifiScanDurationTime}, this, changeQuickRedirect, false, "939bdb77e2f3c5c73044711292244140", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{collectWifiScanDurationTime}, this, changeQuickRedirect, false, "939bdb77e2f3c5c73044711292244140");
            return;
        }
        this.collectWifiScanDurationTime = collectWifiScanDurationTime;
    }

    public long getCollectInertDurationTime() {
        return collectInertDurationTime;
    }

    public void setCollectInertDurationTime(long collectInertDurationTime) {
        if (PatchProxy.isSupport(new Object[]{collectInertDurationTime}, this, changeQuickRedirect, false, "a3467816244f5bbf289b37d80507322e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{collectInertDurationTime}, this, changeQuickRedirect, false, "a3467816244f5bbf289b37d80507322e");
            return;
        }
        this.collectInertDurationTime = collectInertDurationTime;
    }

    public long getCollectInertIntervalTime() {
        return collectInertIntervalTime;
    }

    public void setCollectInertIntervalTime(long collectInertIntervalTime) {
        if (PatchProxy.isSupport(new Object[]{collectInertIntervalTime}, this, changeQuickRedirect, false, "85721ea3f8185547991debed12e02b7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{collectInertIntervalTime}, this, changeQuickRedirect, false, "85721ea3f8185547991debed12e02b7c");
            return;
        }
        this.collectInertIntervalTime = collectInertIntervalTime;
    }

    public int getCrashDailyUploadLimit() {
        return crashDailyUploadLimit;
    }

    public void setCrashDailyUploadLimit(int crashDailyUploadLimit) {
        this.crashDailyUploadLimit = crashDailyUploadLimit;
    }

    public long getLocateWifiScanInterval() {
        return locateWifiScanInterval;
    }

    /**
     * Guarded like the other long setters; any value, including a negative one, is stored
     * unchanged.
     */
    public void setLocateWifiScanInterval(long locateWifiScanInterval) {
        if (PatchProxy.isSupport(new Object[]{locateWifiScanInterval}, this, changeQuickRedirect, false, "1466649ac276888b2d3bb009603b8e40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{locateWifiScanInterval}, this, changeQuickRedirect, false, "1466649ac276888b2d3bb009603b8e40");
            return;
        }
        this.locateWifiScanInterval = locateWifiScanInterval;
    }

    public long getCollectWifiScanInterval() {
        return collectWifiScanInterval;
    }

    public void setCollectWifiScanInterval(long collectWifiScanInterval) {
        if (PatchProxy.isSupport(new Object[]{collectWifiScanInterval}, this, changeQuickRedirect, false, "4b05b54e79d8bc0f61688173b4eab588", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{collectWifiScanInterval}, this, changeQuickRedirect, false, "4b05b54e79d8bc0f61688173b4eab588");
            return;
        }
        this.collectWifiScanInterval = collectWifiScanInterval;
    }

    public boolean isClearCollectorJar() {
        return clearCollectorJar;
    }

    public void setClearCollectorJar(boolean clearCollectorJar) {
        this.clearCollectorJar = clearCollectorJar;
    }

    public long getLastUpdateJar() {
        return lastUpdateJar;
    }

    /**
     * Guarded; lastUpdateJar otherwise keeps its default of 0.
     */
    public void setLastUpdateJar(long lastUpdateJar) {
        if (PatchProxy.isSupport(new Object[]{lastUpdateJar}, this, changeQuickRedirect, false, "9ca509064fd2b37ed5a9fbc7ef865f61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{lastUpdateJar}, this, changeQuickRedirect, false, "9ca509064fd2b37ed5a9fbc7ef865f61");
            return;
        }
        this.lastUpdateJar = lastUpdateJar;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        if (PatchProxy.isSupport(new Object[]{updateTime}, this, changeQuickRedirect, false, "fbf84fede0327cf33c0ca110f924521a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{updateTime}, this, changeQuickRedirect, false, "fbf84fede0327cf33c0ca110f924521a");
            return;
        }
        this.updateTime = updateTime;
    }

    public String getRepoUrl() {
        return repoUrl;
    }

    /**
     * Accepts null with no check, so getRepoUrl may return null even after a call to this setter.
     */
    public void setRepoUrl(String repoUrl) {
        this.repoUrl = repoUrl;
    }

    public boolean isEnableReport() {
        return enableReport;
    }

    public void setEnableReport(boolean enableReport) {
        this.enableReport = enableReport;
    }

    public int getGpsMode() {
        return gpsMode;
    }

    public void setGpsMode(int gpsMode) {
        this.gpsMode = gpsMode;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Any long value, including 0 or a negative one, is stored as given once the guard lets the
     * call through.
     */
    public void setInterval(long interval) {
        if (PatchProxy.isSupport(new Object[]{interval}, this, changeQuickRedirect, false, "718eefcb9960587274a5bc1691b6846c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{interval}, this, changeQuickRedirect, false, "718eefcb9960587274a5bc1691b6846c");
            return;
        }
        this.interval = interval;
    }

    public boolean isEnableAlogWrite() {
        return enableAlogWrite;
    }

    public void setEnableAlogWrite(boolean enableAlogWrite) {
        this.enableAlogWrite = enableAlogWrite;
    }

    /**
     * Writes maxAppsColl, whose getter is getMaxAppsColl; the setter's name drops the "s".
     */
    public void setMaxAppColl(int maxAppColl) {
        this.maxAppsColl = maxAppColl;
    }

    public int getMaxAppsColl() {
        return maxAppsColl;
    }

    public void setFsAppsMin(int fsAppsMin) {
        this.fsAppsMin = fsAppsMin;
    }

    public int getFsAppsMin() {
        return fsAppsMin;
    }

    /**
     * Stores into gpsFixFirtWaitNormal, the field with the differing spelling, and
     * getGpsFixFirstWaitNormal reads the same field.
     */
    public void setGpsFixFirstWaitNormal(long gpsFixFirstWaitNormal) {
        if (PatchProxy.isSupport(new Object[]{gpsFixFirstWaitNormal}, this, changeQuickRedirect, false, "b8818cc71ed4d8492bb9ec0877430863", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{gpsFixFirstWaitNormal}, this, changeQuickRedirect, false, "b8818cc71ed4d8492bb9ec0877430863");
            return;
        }
        this.gpsFixFirtWaitNormal = gpsFixFirstWaitNormal;
    }

    public long getGpsFixFirstWaitNormal() {
        return gpsFixFirtWaitNormal;
    }

    /**
     * Guarded long setter; with no redirect, it stores the value directly.
     */
    public void setGpsFixFirstWaitInstant(long gpsFixFirstWaitInstant) {
        if (PatchProxy.isSupport(new Object[]{gpsFixFirstWaitInstant}, this, changeQuickRedirect, false, "35bdbf5fcb75f044b7869dd6d4c356cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{gpsFixFirstWaitInstant}, this, changeQuickRedirect, false, "35bdbf5fcb75f044b7869dd6d4c356cf");
            return;
        }
        this.gpsFixFirstWaitInstant = gpsFixFirstWaitInstant;
    }

    public long getGpsFixFirstWaitInstant() {
        return gpsFixFirstWaitInstant;
    }

    public boolean isEnableAlogUpload() {
        return enableAlogUpload;
    }

    public void setEnableAlogUpload(boolean enableAlogUpload) {
        this.enableAlogUpload = enableAlogUpload;
    }

    public String getAssistLocChannel() {
        return assistLocChannel;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setAssistLocChannel(String assistLocChannel) {
        this.assistLocChannel = assistLocChannel;
    }

}
