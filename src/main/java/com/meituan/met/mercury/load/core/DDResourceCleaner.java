/*
 * Keeps shared per-business lists of clean callbacks and, when the config flag allows, hands a
 * list of clean records to each callback registered for a business. Records come either from a
 * resource object (name and version) or from a file path, where name and version are the two path
 * segments after "businessName/".
 */
package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.bean.DDResourceCleanData;
import com.meituan.met.mercury.load.utils.LogUtils2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 资源删除的通知
 */
public class DDResourceCleaner {

    /**
     * Keyed by business name; copy-on-write lists let notification iterate over a snapshot while
     * other threads change the list.
     */
    public static final Map<String, CopyOnWriteArrayList<DDResourceCleanCallback>> callbacks = new ConcurrentHashMap<>();

    /**
     * 通知业务清理资源缓存
     */
    public static void notifyCleanCallbacks(String businessName, List<DDResourceCleanData> deleteCleanDatas) {
        // With the flag off, or with no entry for the business, nothing is notified.
        if (!MercuryConfig.enableCleanCallback) {
            return;
        }
        List<DDResourceCleanCallback> callbackList = callbacks.get(businessName);
        if (callbackList != null) {
            LogUtils2.log("notifyDDResourceCleanCallback business: " + businessName + " callback size:" + callbackList.size());
            for (DDResourceCleanCallback callback : callbackList) {
                // Callbacks run synchronously on the caller's thread in list order, so an
                // exception from one skips the rest.
                callback.onResourceCleaned(deleteCleanDatas);
            }
        }
    }

    /**
     * 通过DDResource创建cleanData
     */
    public static DDResourceCleanData buildCleanData(DDResource ddResource, int cleanStrategy) {
        final DDResourceCleanData cleanData = new DDResourceCleanData();
        cleanData.setDelTimestamp(System.currentTimeMillis());
        cleanData.setCleanStrategy(cleanStrategy);
        cleanData.setResourceName(ddResource.getName());
        cleanData.setResourceVersion(ddResource.getVersion());
        return cleanData;
    }

    /**
     * 通过file创建cleanData
     */
    public static DDResourceCleanData buildCleanDataFromFile(File toBeDeleted, int cleanStrategy, String businessName) {
        final DDResourceCleanData cleanData = new DDResourceCleanData();
        //获得当前时间戳并保存
        cleanData.setDelTimestamp(System.currentTimeMillis());
        cleanData.setCleanStrategy(cleanStrategy);
        String resourcePath = toBeDeleted.getPath();
        String tempString = businessName + "/";
        // Example: path "/d/biz/res/1.0/a.zip" with business "biz" gives name "res" and version
        // "1.0"; "/d/biz/res/1.0" gives version "unknown"; "/d/biz/res" leaves both unset.
        int index = resourcePath.indexOf(tempString);
        if (index != -1) {
            int beginIndex = index + tempString.length();
            int endIndex = resourcePath.indexOf('/', beginIndex);
            if (endIndex != -1) {
                cleanData.setResourceName(resourcePath.substring(beginIndex, endIndex));
                beginIndex = endIndex + 1;
                endIndex = resourcePath.indexOf('/', beginIndex);
                if (endIndex != -1) {
                    cleanData.setResourceVersion(resourcePath.substring(beginIndex, endIndex));
                } else {
                    cleanData.setResourceVersion("unknown");
                }
            }
        }
        return cleanData;
    }

}
