/*
 * Handles each log by calling registerApplicationCallback and registerAnrListener and then
 * returning the result of reportQuickly; any Throwable along the way goes to reportSelf and the
 * log counts as not processed.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogReportProcessor extends LogProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogReportProcessor(Context context, LogCacher pickupCacher, LogUploader pickUploader) {
        super(context, pickupCacher, pickUploader);
        Object[] args = {context, pickupCacher, pickUploader};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5ee83c84c7b3259ebfbdf9be44a0878e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5ee83c84c7b3259ebfbdf9be44a0878e");
        }
    }

    @Override
    public boolean process(Log log) {
        Object[] args = {log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "12750719f877a47179feb05eb934887d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "12750719f877a47179feb05eb934887d");
        }
        boolean success = false;
        try {
            // The registrations run before every report, not only the first; if either throws,
            // reportQuickly is skipped and process returns false.
            registerApplicationCallback(mContext);
            registerAnrListener();
            success = reportQuickly(log);
        } catch (Throwable e) {
            reportSelf(e);
        }
        return success;
    }
}
