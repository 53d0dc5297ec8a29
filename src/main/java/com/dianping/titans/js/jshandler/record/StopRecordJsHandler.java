/*
 * Stops the recording held by the RecordManager singleton for a JS call and answers that call
 * through an anonymous listener. The call succeeds when the listener's onStart runs, fails with
 * the given code and message when onFail runs, and gets nothing from onCompleted.
 */
package com.dianping.titans.js.jshandler.record;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

/**
 * 结束录音
 */
public class StopRecordJsHandler extends BaseJsHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        RecordManager.log("StopRecordJsHandler", null);
        RecordManager.getInstance().stop(new com.dianping.titans.js.jshandler.record.RecordManager.RecordListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
                jsCallback();
            }

            // Completion data is ignored here, because the starting handler sends it as the
            // recorderStop event.
            @Override
            public void onCompleted(File saveFile, int interruptCode, int duration) {
            }

            @Override
            public void onFail(String message, int resultCode) {
                jsCallbackError(resultCode, message);
            }
        });
    }
}
