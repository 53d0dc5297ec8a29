/*
 * Starts a microphone recording for a JS call and reports its lifecycle back to the page. exec
 * checks the record-audio permission, names a .pcm file after the current millisecond time in the
 * storage directory, and hands itself as listener to the RecordManager singleton. onStart answers
 * the original call, while onCompleted sends a KNB:recorderStop event script with the file's local
 * id, interrupt code and duration. The pause flag is reset by each exec and set by onPause, which
 * onDestroy also reaches.
 */
package com.dianping.titans.js.jshandler.record;

import android.net.Uri;

import androidx.core.content.PermissionChecker;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.utils.JsEventUtils;
import com.dianping.titans.utils.LocalIdUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.util.StorageUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始录音
 */
public class StartRecordJsHandler extends BaseJsHandler
        implements com.dianping.titans.js.jshandler.record.RecordManager.RecordListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean pause;

    @Override
    public void exec() {
        // Reset so that an earlier pause does not mark this new recording as interrupted.
        pause = false;
        // Without the permission, error 543 is returned and no file or recorder is touched.
        if (PermissionChecker.checkSelfPermission(jsHost().getContext(), "android.permission.RECORD_AUDIO") != PermissionChecker.PERMISSION_GRANTED) {
            jsCallbackError(543, "no microphone permission");
            return;
        }

        // fileName
        final String fileName = System.currentTimeMillis() + ".pcm";
        File saveFile = new File(StorageUtil.getInstance().getStorageDir(), fileName);
        RecordManager.getInstance().start(this, saveFile);
    }

    @Override
    public void onStart() {
        // The JS call is answered here, so the finished recording reaches the page later only as
        // an event, not as a callback.
        jsCallback();
    }

    @Override
    public void onCompleted(File saveFile, int interruptCode, int duration) {
        // If PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{saveFile, new Integer(interruptCode), new Integer(duration)}, this, changeQuickRedirect, false, "735dab9ba2cb71afe6512c7a18b4e13a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{saveFile, new Integer(interruptCode), new Integer(duration)}, this, changeQuickRedirect, false, "735dab9ba2cb71afe6512c7a18b4e13a");
            return;
        }
        JSONObject resultData = new JSONObject();
        try {
            resultData.put("fileName", new LocalIdUtils.Builder(Uri.fromFile(saveFile)).build());
            // Example: with pause set, the event reports 1 even if the manager passed 0.
            resultData.put("interruptCode", pause ? 1 : interruptCode);
            resultData.put("duration", duration);
        } catch (JSONException e) {
            // never happen
        }
        String resultStr = resultData.toString();
        RecordManager.log("onCompleted call js:%s", resultStr);
        String jsStr = JsEventUtils.buildEventScript("KNB:recorderStop", resultStr);
        jsHost().loadJs(jsStr);
    }

    @Override
    public void onFail(String message, int resultCode) {
        if (PatchProxy.isSupport(new Object[]{message, new Integer(resultCode)}, this, changeQuickRedirect, false, "131c33b9a1495bc16e406a2b892d99ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, new Integer(resultCode)}, this, changeQuickRedirect, false, "131c33b9a1495bc16e406a2b892d99ba");
            return;
        }
        jsCallbackError(resultCode, message);
    }

    @Override
    public void onPause() {
        pause = true;
        // Stops the shared recorder without a listener of its own.
        RecordManager.getInstance().stop(null);
        RecordManager.log("onPause", null);
    }

    @Override
    public void onDestroy() {
        RecordManager.log("onDestroy", null);
        // Teardown reuses the pause path, so it also stops recording and marks the result as
        // interrupted.
        onPause();
    }
}
