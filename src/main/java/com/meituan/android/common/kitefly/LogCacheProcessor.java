/*
 * Chooses for each log between caching and sending, using state and helpers inherited from
 * LogProcessor. Status 1 logs are buffered in memory or written to the database, and a report of
 * cached logs starts once the database count reaches REQUEST_THRESHOLD. Status 4 logs are reported
 * at once, after which insertExistLog runs; every other status goes to the inherited process.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ContextUtils;

/**
 * 日志缓存 processor
 * 根据缓存条件进行缓存
 * 如果缓存条件不满足，则传递给下一个 processor 处理。
 */
public class LogCacheProcessor extends LogProcessor {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LogCacheProcessor(Context context, LogCacher cacher, LogUploader uploader) {
        super(context, cacher, uploader);
        Object[] objArr = {context, cacher, uploader};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "476f6a01121e2612711bc4be80217fc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "476f6a01121e2612711bc4be80217fc6");
        } else {
            // Sets the next processor in the chain to a LogPickupProcessorNew that shares the same
            // context, cacher and uploader.
            mNext = new LogPickupProcessorNew(context, cacher, uploader);
        }
    }

    @Override
    public boolean process(Log log) {
        Object[] objArr = {log};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49d2c9bb535b17f11af65ddb7b5eb9ec", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49d2c9bb535b17f11af65ddb7b5eb9ec")).booleanValue();
        }
        try {
            // Both registrations run before any status check, so every branch below finds them
            // done.
            registerApplicationCallback(mContext);
            registerAnrListener();
            if (log.status == 1) {
                if (ContextUtils.canBatchInMemory(mContext)) {
                    // arrayLock guards logArray, so the add, the size check and the batch insert
                    // happen as one step. When the buffered count reaches BATCH_THRESHOLD,
                    // insertBatchDBInner runs, and the returned result is that of the last step
                    // taken, not of the add.
                    synchronized (arrayLock) {
                        boolean result = logArray.add(log);
                        if (logArray.size() >= BATCH_THRESHOLD) {
                            result = insertBatchDBInner();
                            if (mCacher.calculateDBCount().get() >= REQUEST_THRESHOLD) {
                                Logw.i("FLY_DEBUG", "LogCacheProcessor over threshold~  " + REQUEST_THRESHOLD);
                                result = reportCachedLog();
                            }
                        } else if (mCacher.calculateDBCount().get() >= REQUEST_THRESHOLD) {
                            Logw.i("FLY_DEBUG", "LogCacheProcessor over threshold~  " + REQUEST_THRESHOLD);
                            result = reportCachedLog();
                        }
                        return result;
                    }
                }

                // Reached when in-memory batching is not allowed: the single log is written
                // straight to the database, and the same threshold check follows.
                boolean result = justcachingInDB(log);
                if (mCacher.calculateDBCount().get() >= REQUEST_THRESHOLD) {
                    Logw.i("FLY_DEBUG", "LogCacheProcessor over threshold~  " + REQUEST_THRESHOLD);
                    result = reportCachedLog();
                }
                return result;
            }

            if (log.status == 4) {
                boolean result = reportQuickly(log);
                insertExistLog();
                return result;
            }

            boolean result = super.process(log);
            return result;
        } catch (Throwable t) {
            // Any failure, including a null log reaching the status check, is passed to reportSelf
            // and the method returns false.
            reportSelf(t);
        }
        return false;
    }

}
