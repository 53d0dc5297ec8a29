/*
 * Routes log records between immediate upload, an in-memory batch, and a database-backed cache,
 * and decides when the cache is sent to the network. process calls are forwarded along a chain
 * through mNext. reportQuickly and reportCachedLog send converted JSON through mUploader via
 * reportInputLog and fall back to mCacher when an upload fails. Static state is shared by every
 * instance: logArray is written to the database under arrayLock, reportCachedLog runs under
 * cacheLock, and a file holding the time of the last successful cached upload, accessed under
 * ProcessLock, throttles the lifecycle-triggered uploads to one per REQUEST_GAP seconds. Cached
 * uploads are queued on the shared executor when the first instance is built and when the last
 * started activity stops.
 */
package com.meituan.android.common.kitefly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.meituan.android.common.kitefly.utils.CommonInfoUtils;
import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.android.common.kitefly.utils.ProcessLock;
import com.meituan.android.common.kitefly.utils.RobustApkHashUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.ExecutorFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A link in a processor chain that also owns the upload and cache paths; because the batch list,
 * locks and flags are static, any instance acts on the same pending data.
 */
public class LogProcessor {
    /**
     * Hook read by each PatchProxy.isSupport check in this class; when that check succeeds the
     * call goes to PatchProxy.accessDispatch and the method body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LogCacher mCacher;
    /**
     * Next processor in the chain; when it is null the process overloads stop there and return
     * false.
     */
    public LogProcessor mNext;
    public LogUploader mUploader;
    public Context mContext;
    /**
     * Single executor shared by all instances for database flushes, cached uploads and the
     * common-info record; each submitting method checks it for null and does nothing if it is.
     */
    public static ExecutorService mExecutorService = ExecutorFactory.newExecutor("Babel-LogProcessor");
    /**
     * Compared as REQUEST_GAP * 1000 milliseconds in clearDBInner, so the default 5 means 5000 ms.
     */
    public static int REQUEST_GAP = 5; // 两次实时上报后再上报缓存时间间隔 秒
    /**
     * Holds one long written with ObjectOutputStream.writeLong and read back with readLong in
     * obtainRequestTime, so both sides must keep the same stream format.
     */
    public File mRequestTimeFile;
    public static int REQUEST_THRESHOLD = 20;
    public static int BATCH_THRESHOLD = 200;
    /**
     * Read only in reportInputLog, where it must be true together with a Wi-Fi connection before a
     * ratio record is cached.
     */
    public static boolean CALCULATE_INDEX = false; // 是否计算丢失率分母的时间点分片

    /**
     * Set by the first constructor so the startup upload and common-info record are queued by that
     * instance only; volatile makes the write visible to threads that construct later instances.
     */
    public static volatile boolean isFirst = false;
    /**
     * Becomes true only after a lifecycle callback is actually registered, so a context without an
     * Application leaves it false and a later call can try again.
     */
    public static boolean isApplicationRegister = false;
    /**
     * Held for the whole of reportCachedLog so concurrent calls do not query, upload and delete
     * the same rows at once.
     */
    public static final Object cacheLock = new Object();
    /**
     * Guards the flush of logArray; both callers of insertBatchDBInner in this class take it, so
     * one insert and its clear finish before another flush starts.
     */
    public static final Object arrayLock = new Object();
    /**
     * Pending logs shared by every instance, copied into the database by insertBatchDBInner and
     * cleared only when that insert succeeds; the copy-on-write list lets other threads add while
     * a flush iterates over it.
     */
    public static List<Log> logArray = new CopyOnWriteArrayList<>();
    /**
     * Becomes true once the ANR listener is installed, so later registerAnrListener calls do
     * nothing.
     */
    public static boolean isNeedSetAnrListener = false;

    /**
     * Stores the cache and uploader, builds the request-time file path, and on the first
     * construction also queues a cached upload and the common-info record.
     */
    public LogProcessor(Context context,LogCacher mCacher,LogUploader mUploader) {
        Object[] objArr = {context,
                mCacher,
                mUploader};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "be37c75db06adbd3a087801a54f23c84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "be37c75db06adbd3a087801a54f23c84");
            return;
        }
        this.mContext = context;
        this.mCacher = mCacher;
        this.mUploader = mUploader;
        // The file lives under cacheDir/kitefly; that directory is created on demand in
        // cacheRequestTime.
        mRequestTimeFile = new File(context.getCacheDir() + "/kitefly", "last_notrealtime_request_time");
        // Both calls only submit tasks to mExecutorService, so construction does not wait for disk
        // or network work.
        if (!isFirst) {
            // 清除 db
            clearDB();
            reportCommonInfo(context);
            isFirst = true;
        }
    }

    /**
     * 上传公共信息
     */
    private void uploadCommonInfo(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "790f5b45824b107d05e12c2b6a73fddb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "790f5b45824b107d05e12c2b6a73fddb");
            return;
        }
        // Nothing is recorded unless CommonInfoUtils.init reports success; the record, tagged
        // common_info with status 1, the apk hash and the current time, goes into the database
        // through justcachingInDB rather than being uploaded here.
        boolean ret = CommonInfoUtils.init(context);
        if (ret) {
            HashMap<String, Object> customInfo = new HashMap<>();
            String hash = RobustApkHashUtils.readRobustApkHash(context);
            customInfo.put("apkhash", hash);
            justcachingInDB(new Log.Builder("").tag("common_info").status(1).optional(customInfo).ts(System.currentTimeMillis())
                    .build());
        }
    }

    /**
     * 进入子线程
     */
    private void clearDB() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ed653e1244456cecb56c7a4caf3729b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ed653e1244456cecb56c7a4caf3729b");
        } else if (mExecutorService != null) {
            mExecutorService.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Object[] objArr = {};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "2e66aec6a0208c486f2f89c2a9eaf007", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "2e66aec6a0208c486f2f89c2a9eaf007");
                    } else {
                        clearDBInner();
                    }
                }
            });
        }
    }

    private void reportCommonInfo(final Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cbe4b0d635d3d31b925ffa51c65a3c2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cbe4b0d635d3d31b925ffa51c65a3c2e");
        } else if (mExecutorService != null) {
            mExecutorService.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Object[] objArr = {};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "103411130e75041fe209375ee4e67d94", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "103411130e75041fe209375ee4e67d94");
                    } else {
                        uploadCommonInfo(context);
                    }
                }
            });
        }
    }

    public void insertExistLog() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d84b1c16dbcf67ebc04e233f318579b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d84b1c16dbcf67ebc04e233f318579b7");
        } else if (mExecutorService != null) {
            mExecutorService.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Object[] objArr = {};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "5bf77c7960e4b4c1289361f54a29cb13", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "5bf77c7960e4b4c1289361f54a29cb13");
                    } else {
                        synchronized (arrayLock) {
                            insertBatchDBInner();
                        }
                    }
                }
            });
        }
    }

    public boolean insertBatchDBInner() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f9e9fb5df097bf6284d9282020f51539", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f9e9fb5df097bf6284d9282020f51539");
        }
        boolean result = false;
        // Returns false without touching the database when nothing is pending or there is no
        // cacher. Example: 3 pending logs and insertLogs returns true, so the list is emptied and
        // true is returned; if insertLogs returns false, all 3 stay for the next flush.
        if (logArray != null && mCacher != null && logArray.size() != 0) {
            result = mCacher.insertLogs(logArray);
            if (result) {
                logArray.clear();
            }
        }
        return result;
    }

    /**
     * 清DB操作
     */
    private void clearDBInner() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "227ef7bd7c92c178def30ec10ef3f24f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "227ef7bd7c92c178def30ec10ef3f24f");
            return;
        }
        ProcessLock processLock = null;
        try {
            // ProcessLock is held across the time check, the upload and the time write so another
            // process using the same lock cannot make the same check in between.
            processLock = ProcessLock.lock(mContext);
            long lastRequestTime = obtainRequestTime();
            long currentTime = System.currentTimeMillis();
            // A missing or unreadable time file gives -1, so the gap always passes. Example: last
            // 10000, now 14000 gives 4000 < 5000 and nothing is sent; now 15000 gives 5000 >= 5000
            // and the cache is uploaded.
            if ((currentTime - lastRequestTime) >= REQUEST_GAP * 1000) {
                Logw.i("FLY_DEBUG", "clearDBInner~");
                boolean result = reportCachedLog();
                // Only a fully successful pass moves the recorded time forward, so after any
                // failure the next trigger tries again at once; reportCachedLog also writes its
                // own timestamp on success.
                if (result) cacheRequestTime(currentTime);
            }
        } catch (Throwable e) {
        } finally {
            // The lock is released even when the upload throws; errors here are dropped.
            if (processLock != null)
                try {
                    processLock.close();
                } catch (Throwable e2) {
                }
        }
    }

    public void registerApplicationCallback(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d69da8efae04c619fc9d78fc03c60788", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d69da8efae04c619fc9d78fc03c60788");
            return;
        }
        // Accepts an Application or any context whose application context is one; the static flag
        // keeps later calls from registering a second callback.
        if (!isApplicationRegister) {
            if (context instanceof Application) {
                registerApplicationCallbackInner((Application) context);
                isApplicationRegister = true;
            } else {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof Application) {
                    registerApplicationCallbackInner((Application) applicationContext);
                    isApplicationRegister = true;
                }
            }
        }
    }

    public void registerAnrListener() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2cbf2ec89de2bb6d9b0322742f0f3f7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2cbf2ec89de2bb6d9b0322742f0f3f7e");
            return;
        }
        // When AnrWatcher fires, pending logArray entries are written to the database on the spot
        // under arrayLock instead of being queued on the executor.
        if (!isNeedSetAnrListener) {
            AnrWatcher.getInstance().setOnAnrTriggeredListener(new AnrWatcher.OnAnrTriggeredListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnrTriggered() {
                    Object[] objArr = {};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "44b1f4e5c23a09f2351f00c4495a1d1b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "44b1f4e5c23a09f2351f00c4495a1d1b");
                    } else {
                        synchronized (arrayLock) {
                            insertBatchDBInner();
                        }
                    }
                }
            });
            isNeedSetAnrListener = true;
        }
    }

    private void registerApplicationCallbackInner(Application application) {
        Object[] objArr = {application};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7ab21f0287209a110b1ce316833638e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c7ab21f0287209a110b1ce316833638e");
            return;
        }
        // The callback below counts activity starts and stops in its own counter, which starts at
        // zero, so only starts seen after registration are counted.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public AtomicInteger count = new AtomicInteger(0);

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    Object[] objArr = {activity};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "ece990522905d67633b1d9c1868b5a37", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "ece990522905d67633b1d9c1868b5a37");
                    } else {
                        try {
                            if (activity != null) {
                                // Each non-null started activity raises the count;
                                // onActivityStopped lowers it again.
                                count.incrementAndGet();
                            }
                        } catch (Throwable e) {
                        }
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                // Every stop flushes pending logs to the database; when the count falls to zero or
                // below, a cached upload is queued as well.
                @Override
                public void onActivityStopped(Activity activity) {
                    Object[] objArr = {activity};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "827a79224b7bd058b59f76844fdbb1e1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "827a79224b7bd058b59f76844fdbb1e1");
                    } else {
                        try {
                            if (activity != null) {
                                count.decrementAndGet();
                            }
                            insertExistLog();
                            // Example: two starts give 2, the first stop gives 1 and only flushes,
                            // the second stop gives 0 and also calls clearDB. Activities started
                            // before registration can push the count below zero, which this test
                            // still treats as none visible.
                            if (count.get() <= 0) {
                                clearDB();
                            }
                        } catch (Throwable e) {
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    /**
     * 读取上次请求时间
     *
     * @return 返回上次请求时间， -1表示从未请求过或读取失败
     */
    private long obtainRequestTime() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2fae6baba0b2dfc622ab583d98fa3202", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2fae6baba0b2dfc622ab583d98fa3202");
        }
        long result = -1;
        ProcessLock processLock = null;
        try {
            // Taken here as well as in the writers so a read does not run while another process
            // holding the same lock is rewriting the file.
            processLock = ProcessLock.lock(mContext);
            File requestTimeFile = mRequestTimeFile;
            if (requestTimeFile.exists()) {
                FileInputStream fis = new FileInputStream(requestTimeFile);
                try {
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    result = ois.readLong();
                    ois.close();
                } finally {
                    fis.close();
                }
            }
        } catch (Throwable e) {
            result = -1;
        } finally {
            if (processLock != null)
                try {
                    processLock.close();
                } catch (Throwable ex) {
                }
        }
        return result;
    }

    /**
     * 记录请求时间点
     */
    private void cacheRequestTime(long time) {
        Object[] objArr = {Long.valueOf(time)};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eabdf6d1d99a370edf0427b6705f2b02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eabdf6d1d99a370edf0427b6705f2b02");
            return;
        }
        ProcessLock processLock = null;
        File requestTimeFile = mRequestTimeFile;
        try {
            // The old file is removed and recreated before writing; creating the parent
            // directories covers the first write, when cacheDir/kitefly may not exist yet.
            processLock = ProcessLock.lock(mContext);
            if (requestTimeFile.exists()) {
                requestTimeFile.delete();
            }

            requestTimeFile.getParentFile().mkdirs();
            requestTimeFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(requestTimeFile);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeLong(time);
                oos.flush();
                oos.close();
            } finally {
                fos.close();
            }
        } catch (Throwable exception) {
            try {
                // A failed write deletes the file so a partial value is not read back later; the
                // next obtainRequestTime then returns -1 and the gap check passes.
                if (requestTimeFile != null && requestTimeFile.exists()) {
                    requestTimeFile.delete();
                }
            } catch (Exception ex) {
            }
        } finally {
            if (processLock != null)
                try {
                    processLock.close();
                } catch (Throwable e) {
                }
        }
    }

    /**
     * Forwards one log to mNext and returns its result; at the end of the chain it logs and
     * returns false. Any Throwable from later processors is recorded through reportSelf and
     * reported to the caller as false.
     */
    public boolean process(Log log) {
        Object[] objArr = {log};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7a3fddc4bf2e3cc7171ca3e2bfffb0eb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7a3fddc4bf2e3cc7171ca3e2bfffb0eb");
        }
        boolean result = false;
        try {
            if (mNext == null) {
                Logw.i("FLY_DEBUG", "BaseProcessor end request~");
            } else {
                result = mNext.process(log);
            }
        } catch (Throwable e) {
            reportSelf(e);
        }
        return result;
    }

    /**
     * Same forwarding rule as the single-log overload, applied to a whole list in one call.
     */
    public boolean process(List<Log> log) {
        Object[] objArr = {log};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b9ccd8a307dbf14213f7a70308f449c9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b9ccd8a307dbf14213f7a70308f449c9");
        }
        boolean result = false;
        try {
            if (mNext == null) {
                Logw.i("FLY_DEBUG", "BaseProcessor end request~");
            } else {
                result = mNext.process(log);
            }
        } catch (Throwable e) {
            reportSelf(e);
        }
        return result;
    }

    /**
     * Writes one log straight into the cache database with no upload attempt and returns the
     * insert result; null input returns false. It is the fallback for failed uploads and the sink
     * for crash, ratio and common-info records.
     */
    public boolean justcachingInDB(Log hyperLog) {
        Object[] objArr = {hyperLog};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5609f9d15f296b1f67054ce5b425f146", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5609f9d15f296b1f67054ce5b425f146")).booleanValue();
        }
        boolean result = false;
        if (hyperLog != null) {
            result = mCacher.inserLog(hyperLog);
        }
        return result;
    }

    /**
     * Turns a caught Throwable into a crash record built by LogUtils.reportLocalCrash and caches
     * it; any error while doing so is swallowed so reporting an error does not raise a new one.
     */
    public void reportSelf(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7e466b62b66188bf90b3663ea951f6c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7e466b62b66188bf90b3663ea951f6c8");
            return;
        }
        if (e != null) {
            try {
                justcachingInDB(LogUtils.reportLocalCrash(e));
            } catch (Throwable ex) {
            }
        }
    }

    /*
     * 取一批数据上报时间的时间戳平均值 Log json 格式："ts":"1123"
     */
    private long computeMaxCreatedTime(String logJson) {
        Object[] objArr = {logJson};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a56ca4b4c8130ff54a3c16fd150cb321", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a56ca4b4c8130ff54a3c16fd150cb321");
        }
        // Collects every quoted-digit "ts" value in the JSON and returns their mean at scale 0
        // with BigDecimal rounding mode 0 (ROUND_UP). Example: ts 10 and 11 give sum 21, count 2,
        // so 10.5 becomes 11. No matches or any parse error give the current time in seconds.
        long time = -1L;
        try {
            long sum = 0;
            // Group 2 captures the digits; whitespace is allowed only between the colon and the
            // opening quote, so unquoted numbers are not matched.
            Pattern pattern = Pattern.compile("\"ts\":(\\s)*\"(\\d+)\"");
            List<Long> list = new ArrayList<>();
            Matcher matcher = pattern.matcher(logJson);
            while (matcher.find()) {
                String s = matcher.group(2);
                list.add(Long.valueOf(s.trim()));
            }
            if (list.size() == 0) {
                time = System.currentTimeMillis() / 1000;
            } else {
                for (long g : list) {
                    sum += g;
                }
                BigDecimal bigSum = new BigDecimal(sum);
                BigDecimal bigCount = new BigDecimal(list.size());
                time = bigSum.divide(bigCount, 0).longValue();
            }
        } catch (Throwable e) {
            time = System.currentTimeMillis() / 1000;
        }
        return time;
    }

    public boolean reportInputLog(String logInfo) {
        Object[] objArr = {logInfo};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5cd1031adeb3c69ff0ea7d0bd4d4b97", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5cd1031adeb3c69ff0ea7d0bd4d4b97");
        }
        boolean result = false;
        Logw.i("FLY_DEBUG", "reportInputLog content:" + logInfo);
        // The payload is counted for loss statistics before the single upload attempt through
        // mUploader; a null UploaderResult counts as failure and skips the ratio calculation.
        LostRatioStatistics.reportLogic(mContext, logInfo);
        UploaderResult uploaderResult = mUploader.triggerNetOpt(logInfo);
        if (uploaderResult != null) {
            Logw.i("FLY_DEBUG", "reportInputLog result:" + uploaderResult.isResult);
            LostRatioStatistics.calculateRatio(mContext);
            // 仅在 Wifi 下记录上报结果
            if (CommonUtils.isWifiConnected(mContext) && CALCULATE_INDEX) {
                long createdTime = computeMaxCreatedTime(logInfo);
                Logw.i("FLY_DEBUG", "reportInputLog createdTime:" + createdTime);
                justcachingInDB(LogUtils.reportLocalRatio(uploaderResult.isResult, uploaderResult.traffic, createdTime));
            }
            result = uploaderResult.isResult;
        }
        return result;
    }

    /**
     * 立即上报
     *
     * @param log 需要上报的hyperlog
     */
    public boolean reportQuickly(Log log) {
        Object[] objArr = {log};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ec8559e2ff0851ba26d227de1fddacb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ec8559e2ff0851ba26d227de1fddacb");
        }
        boolean result = false;
        // Null logs and logs whose tag is blacklisted are dropped without being cached.
        if (log == null || LogUtils.isInblackList(log.tag))
            return false;
        try {
            // The log is converted to JSON and sent at once; a false result caches the original
            // log so reportCachedLog can send it later. If an exception is thrown instead, only a
            // crash record is cached.
            result = reportInputLog(LogConvertor.populateLog(mContext, log));
            if (!result) {
                justcachingInDB(log);
            }
        } catch (Throwable e) {
            Logw.e("FLY_DEBUG", "LogProcessor reportQuickly", e);
            reportSelf(e);
        }
        return result;
    }

    public boolean reportCachedLog() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = LogProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3ae0a5b9606407b5f07c0adcb8c91c8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3ae0a5b9606407b5f07c0adcb8c91c8");
        }
        // Starts true so an empty cache counts as success and still updates the request time.
        boolean result = true;
        synchronized (cacheLock) {
            try {
                Map<String, List<LogEntity>> allLog = mCacher.queryLogs();
                // Blacklisted groups are removed from this copy, so allLog is never changed while
                // its entries are being iterated.
                Map<String, List<LogEntity>> cachedLog = new HashMap<>(allLog);
                //黑名单里的缓存上报应找出并删除
                for (Map.Entry<String, List<LogEntity>> entry : allLog.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue().size() > 0) {
                        // A group is judged by its first entity's _type only; a blacklisted group
                        // is deleted from the database row by row without any upload.
                        LogEntity logEntity = entry.getValue().get(0);
                        if (logEntity != null && LogUtils.isInblackList(logEntity._type)) {
                            cachedLog.remove(entry.getKey());
                            for (LogEntity blackLog : entry.getValue()) {
                                mCacher.deleteUploadedLog(String.valueOf(blackLog._id));
                            }
                        }
                    }
                }
                // populateCacheLog maps each JSON payload to the entities it was built from, so a
                // successful upload deletes exactly those rows.
                Map<String, List<LogEntity>> retMap = LogConvertor.populateCacheLog(mContext, cachedLog);
                if (retMap.size() > 0) {
                    for (Map.Entry<String, List<LogEntity>> ret : retMap.entrySet()) {
                        boolean state = reportInputLog(ret.getKey());
                        // Failures are ANDed into the result but the loop goes on. Example: three
                        // payloads where the second fails, so rows of the first and third are
                        // deleted, the second stays cached, and the result is false.
                        result &= state;
                        if (state) {
                            for (LogEntity log : ret.getValue()) {
                                mCacher.deleteUploadedLog(String.valueOf(log._id));
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                Logw.e("FLY_DEBUG", "LogProcessor reportCachedLog", ex);
                reportSelf(ex);
                // Any exception marks the pass as failed so the request time is not moved forward.
                result = false;
            }
            // Only a fully successful pass, still under cacheLock, records the current time.
            if (result) {
                cacheRequestTime(System.currentTimeMillis());
            }
        }
        return result;
    }
}
