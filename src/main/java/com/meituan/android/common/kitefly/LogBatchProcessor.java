/*
 * Handles a list of logs in one call. It drops null entries and those whose tag is blacklisted,
 * groups the rest through LogConvertor.populateLog, and reports each group; the logs of any group
 * whose report fails are stored in the database cache instead.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogBatchProcessor extends LogProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogBatchProcessor(Context context, LogCacher cacher, LogUploader uploader) {
        super(context, cacher, uploader);
        Object[] objArr = {context, cacher, uploader};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21db5d84cc31bec7fde2c0ec2db2f2aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21db5d84cc31bec7fde2c0ec2db2f2aa");
        }
    }

    @Override
    public boolean process(List<Log> logs) {
        Object[] objArr = {logs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0945ed6b183a71acd8afa50f8dfbecb8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0945ed6b183a71acd8afa50f8dfbecb8")).booleanValue();
        }
        // Starts true, so a null list, or one that yields no groups, returns true. Each report is
        // ANDed in: with two groups where only the second fails, the method returns false and
        // caches only the second group's logs.
        boolean flag = true;
        if (logs != null) {
            List<Log> validLogs = new ArrayList<>();
            for (Log log : logs) {
                if (log != null && !LogUtils.isInblackList(log.tag)) {
                    validLogs.add(log);
                }
            }
            Map<String, List<Log>> logMap = LogConvertor.populateLog(mContext, validLogs);
            for (Map.Entry<String, List<Log>> entry : logMap.entrySet()) {
                // The map key is what gets reported; the value list is used only to cache those
                // logs one by one when the report fails.
                boolean reported = reportInputLog(entry.getKey());
                flag &= reported;
                if (!reported) {
                    for (Log log : entry.getValue()) {
                        justcachingInDB(log);
                    }
                }
            }
        }
        return flag;
    }
}
