/*
 * Uploads daily log files kept in a folder under the app cache directory, and applies reporting
 * settings pushed as JSON. Each upload path first copies a source file to a sibling with a "_tobe"
 * suffix. It then hands that copy to an uploader loaded by reflection, along with a FlushConfig
 * whose id and net travel with the upload. On success, the callback logs the returned URL through
 * the shared LogProcessor on its executor and deletes the copy once the log is accepted; on
 * failure it caches a crash log instead. deploy writes JSON values straight into static
 * LogProcessor and LostRatioStatistics fields, so those settings apply to the whole process.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.fileuploader.PickupUploadCallback;
import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PickupCacher {
    /**
     * Folder name added to the cache directory's path string. It starts with a slash because it is
     * joined by string concatenation, not passed as a child name to File.
     */
    public static final String PARENT_DIR = "/kitefly_pickup";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to find the cache directory and, in flush(String), to check whether Wi-Fi is connected.
     */
    public Context mContext;
    /**
     * Passed to every upload callback, which uses it to log the uploaded URL or to cache a crash
     * report.
     */
    public LogProcessor mLogProcessor;

    public PickupCacher(Context context, LogProcessor processor) {
        // When a patch is registered for this method, the call is forwarded to it and the body
        // below is skipped. The same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{context, processor}, this, changeQuickRedirect, false, "6b33947bfab6e7df31abc5494e275747", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, processor}, this, changeQuickRedirect, false, "6b33947bfab6e7df31abc5494e275747");
            return;
        }
        mContext = context;
        this.mLogProcessor = processor;
    }

    /**
     * Uploads a copy of every file in the folder with net 1 and id 900. Files already named
     * "_tobe" are skipped.
     */
    public void flush() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab1e146c9811d6cab35a53da7809eb50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab1e146c9811d6cab35a53da7809eb50");
            return;
        }
        try {
            StringBuilder builder = new StringBuilder(mContext.getCacheDir() + PARENT_DIR);
            File file = new File(builder.toString());
            if (file.exists()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        String name = f.getName();
                        // Copies left by earlier runs are not copied again, so each pass works
                        // only from the source files.
                        if (name.contains("_tobe")) {
                            continue;
                        }
                        // The copy's name is the source name up to ".txt" plus "_tobe.txt", so
                        // a.txt becomes a_tobe.txt.
                        int index = name.indexOf(".txt");
                        String substring = name.substring(0, index);
                        File ff = new File(file, substring + "_tobe.txt");
                        // The upload works on the copy. The callback later deletes only the copy
                        // and leaves the source file in place.
                        copyToFileOrThrow(f, ff);
                        FlushConfig config = new FlushConfig();
                        config.net = 1;
                        config.id = 900;
                        uploadFile(ff, config);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends only today's file, with id 902, and records today as its date.
     */
    public void flushToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12158b24a8356afacba18c9ebc6fa088", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12158b24a8356afacba18c9ebc6fa088");
        } else {
            flushInner(0);
        }
    }


    /**
     * minus is a day offset added to the current date before that date is stored in config.dates.
     * With 0 the stored date is today. The file sent is always the one named for today, and the
     * callback reports only id and net.
     */
    private void flushInner(int minus) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(minus)}, this, changeQuickRedirect, false, "732631cc86b162f3be225b71b12af550", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(minus)}, this, changeQuickRedirect, false, "732631cc86b162f3be225b71b12af550");
            return;
        }
        try {
            StringBuilder builder = new StringBuilder(mContext.getCacheDir() + PARENT_DIR);
            File file = new File(builder.toString());
            if (file.exists()) {
                // Day names use the pattern yyyy_MM_dd, the prefix of the files in the folder, so
                // the file read is "<yyyy_MM_dd>v2.txt".
                String time = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date());
                Logw.i("FLY_DEBUG", "current time " + time);
                File f = new File(file, time + "v2.txt");
                if (f.exists()) {
                    File ff = new File(file, time + "v2" + "_tobe.txt");
                    copyToFileOrThrow(f, ff);
                    FlushConfig config = new FlushConfig();
                    config.net = 1;
                    config.id = 902;
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.add(Calendar.DAY_OF_MONTH, minus);
                    config.dates.add(calendar);
                    uploadFile(ff, config);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a command shaped like
     * {"pick":{"net":..,"id":..,"pickup":..,"dates":["yyyy_MM_dd",..]}} and uploads the matching
     * daily files. Missing keys read as 0 or false through the opt getters, so nothing is sent
     * unless "pickup" is true.
     */
    public void flush(String pickStr) {
        if (PatchProxy.isSupport(new Object[]{pickStr}, this, changeQuickRedirect, false, "871d6eca90cb5cda51ca9991670718fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pickStr}, this, changeQuickRedirect, false, "871d6eca90cb5cda51ca9991670718fc");
            return;
        }
        FlushConfig config = null;
        try {
            if (TextUtils.isEmpty(pickStr)) {
                return;
            }
            JSONObject json = new JSONObject(pickStr);
            JSONObject pick = json.optJSONObject("pick");
            config = new FlushConfig();
            config.net = pick.optInt("net");
            config.id = pick.optInt("id");
            config.pickup = pick.optBoolean("pickup");
            config.dates.clear();
            JSONArray dates = pick.optJSONArray("dates");
            if (dates != null) {
                int length = dates.length();
                for (int i = 0; i < length; i++) {
                    String dateStr = dates.getString(i);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    // A date that fails to parse ends this loop. Dates already added stay in the
                    // list and are still uploaded below, because pickup was set before the loop.
                    calendar.setTime(format.parse(dateStr));
                    config.dates.add(calendar);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (config.pickup) {
                // net == 0 means upload only over wifi
                if (config.net == 0 && !CommonUtils.isWifiConnected(mContext)) {
                    return;
                }

                // With no dates listed, only today's file is sent, as in flushInner but with the
                // command's net and id.
                if (config.dates.size() == 0) {
                    File dir = new File(mContext.getCacheDir() + PARENT_DIR);
                    if (dir.exists()) {
                        String time = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date());
                        Logw.i("FLY_DEBUG", "current time " + time);
                        File f = new File(dir, time + "v2.txt");
                        if (f.exists()) {
                            File ff = new File(dir, time + "v2_tobe.txt");
                            copyToFileOrThrow(f, ff);
                            uploadFile(ff, config);
                        }
                    }
                } else {
                    // A listed date with no file is skipped, and later dates are still uploaded.
                    for (Calendar calendar : config.dates) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                        Date date = calendar.getTime();
                        String dateStr;
                        if (date == null) {
                            Date nowDate = new Date();
                            dateStr = formatter.format(nowDate);
                        } else {
                            dateStr = formatter.format(date);
                        }
                        // Each listed date maps to "<date>v2.txt" in the folder, and its copy is
                        // "<date>v2_tobe.txt".
                        File file = new File(mContext.getCacheDir() + PARENT_DIR, dateStr + "v2.txt");
                        if (file.exists()) {
                            File tobeFile = new File(mContext.getCacheDir() + PARENT_DIR, dateStr + "v2_tobe.txt");
                            copyToFileOrThrow(file, tobeFile);
                            uploadFile(tobeFile, config);
                        } else {
                            continue;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites dst with src's bytes in 4096-byte chunks, deleting any existing dst first. The
     * output is flushed, synced and closed even if reading fails; in that case dst is left partial
     * or empty and the IOException reaches the caller.
     */
    private void copyToFileOrThrow(File src, File dst) throws IOException {
        if (PatchProxy.isSupport(new Object[]{src, dst}, this, changeQuickRedirect, false, "6c0ca84e8753d178ad27e1153bfb99fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{src, dst}, this, changeQuickRedirect, false, "6c0ca84e8753d178ad27e1153bfb99fc");
            return;
        }
        if (dst.exists()) {
            dst.delete();
        }
        FileOutputStream out = new FileOutputStream(dst);
        try {
            final byte[] buf = new byte[4096];
            int len;
            InputStream ins = new FileInputStream(src);
            try {
                // read returns -1 only at end of stream, so a zero-length read simply loops again.
                while ((len = ins.read(buf)) >= 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                ins.close();
            }
        } finally {
            out.flush();
            try {
                // A failed sync is ignored; the written bytes stay and the stream is still closed.
                out.getFD().sync();
            } catch (IOException e) {
            }
            out.close();
        }
    }

    /**
     * Settings for one flush. net 0 means Wi-Fi only (checked in flush(String)). id and net are
     * reported with the uploaded URL, pickup gates the command path, and dates lists the days to
     * send.
     */
    private static class FlushConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int net;
        public int id;
        public boolean pickup;
        public List<Calendar> dates;

        private FlushConfig() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a2ce238735e83cff91f9e0e3bebd091", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a2ce238735e83cff91f9e0e3bebd091");
            } else {
                // dates must not be null, because every flush path adds to it without a check.
                dates = new ArrayList<>();
            }
        }
    }

    /**
     * Reads {"direct":{...}} and writes each value into a static field as soon as it is read.
     * Absent keys yield 0 or false and overwrite the current values. A missing "direct" object
     * throws before any field changes, and the catch leaves all of them as they were.
     */
    public void deploy(String direct) {
        if (PatchProxy.isSupport(new Object[]{direct}, this, changeQuickRedirect, false, "2cc48790ed5543c8b539a47a3e9ea314", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{direct}, this, changeQuickRedirect, false, "2cc48790ed5543c8b539a47a3e9ea314");
            return;
        }
        try {
            if (TextUtils.isEmpty(direct)) {
                return;
            }
            JSONObject json = new JSONObject(direct);
            JSONObject directJson = json.optJSONObject("direct");
            KiteflyConfig config = new KiteflyConfig();
            config.threshold = directJson.optInt("report_threshold");
            LogProcessor.REQUEST_THRESHOLD = config.threshold;
            config.gap = directJson.optInt("report_gap");
            LogProcessor.REQUEST_GAP = config.gap;
            config.calculate_index = directJson.optBoolean("calculate_index");
            LogProcessor.CALCULATE_INDEX = config.calculate_index;
            config.calculate_loss = directJson.optBoolean("calculate_loss");
            LostRatioStatistics.ISNEED = config.calculate_loss;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Short-lived holder for the values deploy reads. The instance is dropped when deploy returns;
     * the settings persist only in the static fields.
     */
    private static class KiteflyConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int threshold;
        public int gap;
        public boolean calculate_index;
        public boolean calculate_loss;
    }

    /**
     * Finds the uploader class by name at run time, calls its static init, then calls
     * fileUpload(File, PickupUploadCallback) with a callback bound to this file and config. If the
     * class or a method is absent, the exception is printed and the _tobe copy stays on disk.
     */
    private void uploadFile(File file, FlushConfig config) {
        if (PatchProxy.isSupport(new Object[]{file, config}, this, changeQuickRedirect, false, "35c6accbbcb3e404db2e7bce9181729f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{file, config}, this, changeQuickRedirect, false, "35c6accbbcb3e404db2e7bce9181729f");
            return;
        }
        try {
            Class<?> clazz = Class.forName("com.meituan.android.common.fileuploader.PickupUploader");
            clazz.getMethod("init").invoke(null);
            Class<?> clazzCallback = Class.forName("com.meituan.android.common.fileuploader.PickupUploadCallback");
            clazz.getMethod("fileUpload", File.class, clazzCallback).invoke(null, file, new CustomerPickupUploadCallback(file, mLogProcessor, config));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the uploader's result for one file and keeps the file, processor and config it
     * needs to log the outcome.
     */
    private static class CustomerPickupUploadCallback implements PickupUploadCallback {
        public File mFile;
        public LogProcessor mLogProcessor;
        public static ChangeQuickRedirect changeQuickRedirect;
        public FlushConfig mConfig;

        public CustomerPickupUploadCallback(File file, LogProcessor processor, FlushConfig config) {
            if (PatchProxy.isSupport(new Object[]{file, processor, config}, this, changeQuickRedirect, false, "ea853cb8bf5f2ea04e3f1b0476d7c0d2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{file, processor, config}, this, changeQuickRedirect, false, "ea853cb8bf5f2ea04e3f1b0476d7c0d2");
                return;
            }
            mFile = file;
            mLogProcessor = processor;
            this.mConfig = config;
        }

        @Override
        public void onSuccess(URL url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "81d3e726459e6bd50e3887260e1256a3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "81d3e726459e6bd50e3887260e1256a3");
                return;
            }
            try {
                // Anything thrown while reporting, such as a null url, is stored as a crash log
                // and does not reach the uploader.
                reportFileUrl(mFile, url.toString());
            } catch (Throwable e) {
                mLogProcessor.justcachingInDB(LogUtils.reportLocalCrash(e));
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "91cd836962a4515dd68f1b684c7f0660", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "91cd836962a4515dd68f1b684c7f0660");
                return;
            }
            // A failed upload is cached as a crash log, and the copy is kept on disk.
            mLogProcessor.justcachingInDB(LogUtils.reportLocalCrash(throwable));
        }


        private void reportFileUrl(final File file, final String url) {
            if (PatchProxy.isSupport(new Object[]{file, url}, this, changeQuickRedirect, false, "26502ad947c456cf2b8bf69143a57efd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{file, url}, this, changeQuickRedirect, false, "26502ad947c456cf2b8bf69143a57efd");
                return;
            }
            // Logging runs on LogProcessor's shared executor, not on the thread that delivered the
            // callback.
            LogProcessor.mExecutorService.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15edc7ad84ef22af6f5885f031b46154", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15edc7ad84ef22af6f5885f031b46154");
                        return;
                    }
                    // An empty URL logs nothing and keeps the file.
                    if (!TextUtils.isEmpty(url)) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("babelUploaderId", mConfig.id);
                        data.put("net", mConfig.net);
                        // The log is built from the URL, with tag babelUploader, status 0, and the
                        // config's id and net as optional data.
                        Log log = new Log.Builder(url)
                                .status(0)
                                .tag("babelUploader")
                                .optional(data)
                                .build();
                        // The copy is deleted only when the processor accepts the log. If the log
                        // is rejected, the copy remains until a later flush overwrites it.
                        if (mLogProcessor.process(log)) {
                            file.delete();
                        }
                    }
                }
            });
        }
    }
}
