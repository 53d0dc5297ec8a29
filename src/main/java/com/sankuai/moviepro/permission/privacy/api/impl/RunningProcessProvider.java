/*
 * Reports the running processes as only the calling app's own process, built locally, instead of
 * asking the system for the full list. getRunningProcesses delegates to getCurrentProcessInfo and
 * wraps its result in a list of zero or one entry.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.app.ActivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.moviepro.MovieProApplication;

import java.util.ArrayList;
import java.util.List;

public class RunningProcessProvider {

    public static final RunningProcessProvider INSTANCE = new RunningProcessProvider();

    @Nullable
    public ActivityManager.RunningAppProcessInfo getCurrentProcessInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15364368)) {
            return (ActivityManager.RunningAppProcessInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15364368);
        }
        ActivityManager.RunningAppProcessInfo curInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the record's fields; if it throws, pid and uid are taken from
        // Process so the record still identifies this process.
        try {
            ActivityManager.getMyMemoryState(curInfo);
        } catch (Exception e) {
            e.printStackTrace();
            curInfo.pid = android.os.Process.myPid();
            curInfo.uid = android.os.Process.myUid();
        }
        try {
            curInfo.processName = ProcessUtils.getCurrentProcessName();
            // pkgList holds exactly the app's package name; a failure here, for example from the
            // process name lookup, yields null rather than a partial record.
            curInfo.pkgList = new String[]{MovieProApplication.getAppContext().getPackageName()};
            return curInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    public List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(@Nullable ActivityManager am) {
        if (PatchProxy.isSupport(new Object[]{am}, this, changeQuickRedirect, 7774271)) {
            return (List<ActivityManager.RunningAppProcessInfo>) PatchProxy.accessDispatch(new Object[]{am}, this, changeQuickRedirect, 7774271);
        }
        // A null manager yields an empty list rather than null, keeping the NonNull contract;
        // otherwise am is not consulted at all.
        if (null == am) {
            return new ArrayList<>(0);
        }
        List<ActivityManager.RunningAppProcessInfo> result = new ArrayList<>();
        ActivityManager.RunningAppProcessInfo curInfo = getCurrentProcessInfo();
        // When building the current record failed, the list is returned empty.
        if (curInfo != null) {
            result.add(curInfo);
        }
        return result;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
