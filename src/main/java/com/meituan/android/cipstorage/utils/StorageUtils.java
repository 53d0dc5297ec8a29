/*
 * Static helpers for storage code: matching a file against an exclusion list of names or paths,
 * turning a JSON array into a string list, and counting whole days between millisecond timestamps.
 */
package com.meituan.android.cipstorage.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StorageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns false as soon as any entry matches the file and true otherwise, including for a null
     * or empty list. judgeName picks the file name instead of the absolute path as the compared
     * text, and empty entries are skipped.
     */
    public static boolean isNotExcluded(List<String> nowhiteFileList, File mDiskFile, boolean judgeName) {
        Object[] objArr = {nowhiteFileList, mDiskFile, judgeName ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = StorageUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2944677)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2944677)).booleanValue();
        } else if (nowhiteFileList != null && nowhiteFileList.size() > 0) {
            for (String black : nowhiteFileList) {
                if (!TextUtils.isEmpty(black)) {
                    // A trailing "*" turns the entry into a prefix match
                    if (black.length() <= 1 || !black.endsWith("*")) {
                        // Without a trailing "*", or for the one-character entry "*" itself, the
                        // match must be exact.
                        if (judgeName && mDiskFile.getName().equals(black)) {
                            return false;
                        }
                        if (!judgeName && mDiskFile.getAbsolutePath().equals(black)) {
                            return false;
                        }
                    } else {
                        // This is a prefix match: "cache*" with judgeName true excludes a file
                        // named "cache_v2".
                        String targetBlack = black.substring(0, black.length() - 1);
                        if (judgeName && mDiskFile.getName().startsWith(targetBlack)) {
                            return false;
                        }
                        if (!judgeName && mDiskFile.getAbsolutePath().startsWith(targetBlack)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static List<String> jsonArrayToList(JSONArray blackArray) {
        Object[] objArr = {blackArray};
        ChangeQuickRedirect changeQuickRedirect = StorageUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 12746528)) {
            return (List<String>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 12746528);
        } else if (blackArray == null || blackArray.length() <= 0) {
            return null;
        } else {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < blackArray.length(); i++) {
                // An element whose getString throws is logged and skipped, so the list can be
                // shorter than the array.
                try {
                    result.add(blackArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }


    /**
     * 计算两个时间戳之间的天数
     */
    public static long daysBetween(long timestamp1, long timestamp2) {
        Object[] objArr = {new Long(timestamp1), new Long(timestamp2)};
        ChangeQuickRedirect changeQuickRedirect = StorageUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 10626729)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 10626729)).longValue();
        }
        // Integer division truncates toward zero: 129,600,000 ms (1.5 days) gives 1, and a
        // timestamp1 later than timestamp2 gives a negative count.
        long difference = timestamp2 - timestamp1;
        return difference / (24 * 60 * 60 * 1000);
    }
}
