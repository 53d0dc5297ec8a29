/*
 * Uploads one image as a form post built from an S3Parameter through the callback fragment's
 * uploadImage, then records the outcome for a batch of such tasks. Tasks in a batch share one
 * CountDownLatch and one JsonArray. Every exit from run's try block, including the early return
 * when s3Parameter is null, appends one {index, status, duration} object and counts the latch down
 * once, so a caller waiting on the latch is released after each task has run. A successful upload
 * also increments the counter that the callback shares.
 */
package com.meituan.android.yoda.widget.tool;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.yoda.bean.AESKeys;
import com.meituan.android.yoda.bean.S3Parameter;
import com.meituan.android.yoda.fragment.FaceDetectionFragment;
import com.meituan.android.yoda.monitor.log.LogMonitor;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class FaceImageUploadTask implements Runnable {
    /**
     * Supplies the fragment that performs the upload, the parameters for the statistics event
     * written on exception, and a success counter shared across tasks.
     */
    public interface UploadCallback {
        FaceDetectionFragment getFragment();

        Map<String, Object> getParams();

        AtomicInteger getCounter();
    }

    public UploadCallback callback;

    public String fileName;
    public byte[] imageData;
    public CountDownLatch latch;
    public ByteArrayOutputStream buffer = null;
    /**
     * Position of this image in its batch, copied into the result object because entries reach the
     * shared array in completion order.
     */
    public int index = 0;
    public int attempts = 0;
    public boolean flag = false;
    public S3Parameter s3Parameter;
    public AESKeys aesKeys;
    /**
     * Shared by all tasks of a batch, so appends are serialized by locking on the array itself.
     */
    public JsonArray results;

    public FaceImageUploadTask(
            String fileName,
            int index,
            byte[] imageData,
            S3Parameter s3Parameter,
            AESKeys aesKeys,
            CountDownLatch latch,
            JsonArray results,
            UploadCallback callback) {

        this.callback = callback;

        this.fileName = fileName;
        this.imageData = imageData;
        this.latch = latch;
        buffer = new ByteArrayOutputStream();
        this.s3Parameter = s3Parameter;
        this.aesKeys = aesKeys;
        this.results = results;
        this.index = index;
    }

    @Override
    public void run() {
        LogMonitor.log("FaceImageUpload", "Upload image task: " + getTaskId() + " start " + System.currentTimeMillis(), true);

        int duration = 0;
        boolean isSuccess = false;
        try {
            HashMap postMap;
            // Without S3 parameters nothing is sent, but the finally block still records status 0
            // with duration 0 and counts the latch down.
            if (s3Parameter == null) {
                return;
            }

            postMap = new HashMap<>();
            // Each form field is added only when its value is non-empty; the key is dir followed
            // directly by fileName, so "face/" and "a.jpg" give "face/a.jpg".
            if (!TextUtils.isEmpty(s3Parameter.dir)) {
                postMap.put("key", s3Parameter.dir + fileName);
            }

            if (!TextUtils.isEmpty(s3Parameter.accessid)) {
                postMap.put("AWSAccessKeyId", s3Parameter.accessid);
            }

            if (!TextUtils.isEmpty(s3Parameter.policy)) {
                postMap.put("policy", s3Parameter.policy);
            }

            if (!TextUtils.isEmpty(s3Parameter.signature)) {
                postMap.put("signature", s3Parameter.signature);
            }

            // Taken after the form map is built, so the measured duration covers only the upload
            // calls, including the second attempt.
            long startTime = System.currentTimeMillis();

            // A failed upload is retried once
            if (callback != null && callback.getFragment() != null && (
                    callback.getFragment()
                            .uploadImage(s3Parameter.url, null,
                                    postMap, fileName, imageData, aesKeys)
                            || callback.getFragment().uploadImage(s3Parameter.url, null,
                            postMap, fileName, imageData, aesKeys))
            ) {
                // The || short-circuits, so the second uploadImage call happens only when the
                // first returns false, and success means either attempt succeeded.
                isSuccess = true;

                if (callback.getCounter() != null) {
                    callback.getCounter().incrementAndGet();
                }
            }
            // Elapsed milliseconds for both attempts; it stays 0 when an exception is thrown
            // before this line.
            duration = (int) (System.currentTimeMillis() - startTime);
            if (isSuccess) {
                LogMonitor.log("FaceImageUpload", "Upload image task: " + getTaskId() + " success " + System.currentTimeMillis(), true);
            } else {
                LogMonitor.log("FaceImageUpload", "Upload image  task: " + getTaskId() + " fail " + System.currentTimeMillis(), true);
            }
        } catch (Exception e) {
            // On any exception a statistics event is written using the callback's fragment and
            // params before the failure is logged.
            Statistics.getChannel("techportal").writeModelView(AppUtil.generatePageInfoKey(callback.getFragment()),
                    "b_techportal_sftain21_mv", callback.getParams(), "c_qbkemhd7");
            LogMonitor.log("FaceImageUpload", "Upload image  task: " + getTaskId() + " Exception fail " + System.currentTimeMillis() + " ,e:" + e.getMessage(), true);
        } finally {
            JsonObject result = new JsonObject();
            result.addProperty("index", index);
            if (isSuccess) {
                result.addProperty("status", 1);
            } else {
                result.addProperty("status", 0);
            }
            result.addProperty("duration", duration);
            // Appending inside the lock keeps concurrent tasks from corrupting the JsonArray.
            synchronized (results) {
                results.add(result);
            }
            // Counted down only after the result is added, so a thread released by await sees this
            // task's entry.
            latch.countDown();
            LogMonitor.log("FaceImageUpload", "Upload image task: " + getTaskId() + " countDown " + System.currentTimeMillis(), true);
        }
    }

    /**
     * Joins the latch's and the task's hash codes, so log lines from one batch share a common
     * prefix.
     */
    public String getTaskId() {
        return latch.hashCode() + "_" + this.hashCode();
    }
}
