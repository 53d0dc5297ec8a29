/*
 * Routes app events, request records and image load results to one shared AppCatMonitor. A holder
 * class creates the single CatReporter when getInstance() first touches it, and sendEvent,
 * startEvent and reportRecord each create the monitor if it does not exist yet. reportImgFailure
 * never creates it, so image results are dropped until one of those three has run. Request records
 * and image results both end in pvCat, with the image path turning its outcome into a status code.
 */
package com.sankuai.moviepro.config.catmonitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.model.entities.cat.CatRecord;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public class CatReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first sendEvent, startEvent or reportRecord call.
     */
    public AppCatMonitor reporter;

    /**
     * Holder is initialized on first use, and the JVM initializes a class once, so instance is
     * built exactly once.
     */
    public static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static CatReporter instance = new CatReporter();

        public static CatReporter getInstance() {
            return instance;
        }
    }

    public static CatReporter getInstance() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static method, so PatchProxy is given null as the target.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, 4806262) ? (CatReporter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, 4806262) : Holder.getInstance();
    }

    public void sendEvent(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, 631162)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, 631162);
            return;
        }
        if (this.reporter == null) {
            // Built with the application context, so callers never pass a Context.
            this.reporter = new AppCatMonitor(MovieProApplication.getAppContext(), 53);
        }
        this.reporter.sendEvent(str);
    }

    public void startEvent(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, 5500455)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, 5500455);
            return;
        }
        if (this.reporter == null) {
            this.reporter = new AppCatMonitor(MovieProApplication.getAppContext(), 53);
        }
        this.reporter.startEvent(str);
    }

    public void reportRecord(CatRecord catRecord) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{catRecord}, this, changeQuickRedirect2, 8623467)) {
            PatchProxy.accessDispatch(new Object[]{catRecord}, this, changeQuickRedirect2, 8623467);
        } else {
            if (this.reporter == null) {
                this.reporter = new AppCatMonitor(MovieProApplication.getAppContext(), 53);
            }
            // Sends the record's start time, command, result code, response time and error message
            // together with the current network type; the error message fills two argument slots.
            this.reporter.pvCat(catRecord.startTime, catRecord.command, MovieProUtils.getNetworkType(), 0, 0, catRecord.resultCode, 0, 0, catRecord.responseTime, null, catRecord.errMsg, 100, null, null, null, null, null, null, catRecord.errMsg);
        }
    }

    public void reportImgFailure(Exception exc, String str, boolean z) {
        int i;
        // The boolean is boxed as a Byte, 1 or 0, to fit PatchProxy's Object array.
        Object[] objArr = {exc, str, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11558417)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11558417);
            return;
        }
        // 2000 on success; -801 for connect/timeout errors, -802 for other I/O errors, -803 otherwise
        if (z) {
            i = 2000;
        } else if (exc == null) {
            return;
        } else {
            // The timeout and connect checks come first because those exceptions are also
            // IOExceptions; for example a ConnectException gives -801, a FileNotFoundException
            // -802 and an IllegalStateException -803.
            i = ((exc instanceof SocketTimeoutException) || (exc instanceof ConnectTimeoutException) || (exc instanceof ConnectException)) ? -801 : exc instanceof IOException ? -802 : -803;
        }
        AppCatMonitor appCatMonitor = this.reporter;
        // Unlike the other methods, this never creates the reporter; with none yet, the result is
        // discarded.
        if (appCatMonitor != null) {
            // Fixed command name; str goes in both the detail slot and the last slot.
            appCatMonitor.pvCat(0L, "moviepro_img_success_status", 0, 0, 0, i, 0, 0, 0, null, str, 100, null, null, null, null, null, null, str);
        }
    }
}
