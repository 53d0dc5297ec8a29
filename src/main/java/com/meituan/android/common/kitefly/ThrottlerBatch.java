/*
 * Runs the same producer-to-consumer handoff as Throttler, but each queued item is a whole List of
 * logs and nothing is filtered: there is no blacklist, no rate limit and no LostRatioStatistics
 * call. reportThtottle posts each list to the producer thread, and throttleInner offers it under a
 * fair lock, waiting while 5 lists are queued. The consumer task waits for a list and passes it to
 * LogProcessor.process outside the lock.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 限流模块
 */
public class ThrottlerBatch {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The cap counts lists, not logs, so the number of queued logs depends on the batch sizes.
     */
    public final static int QUEUE_SIZE = 5;
    public ConcurrentLinkedQueue<List<Log>> logQueues;
    public Context mContext;
    public LogProcessor mLogProcessor;

    // 执行的线程
    public OperateThread mConsumer;
    // 压入队列的线程
    public OperateThread productor;

    // 队列锁
    public ReentrantLock lock;
    public Condition notEmpty;
    public Condition notFull;

    public ThrottlerBatch(Context context, final LogProcessor logProcessor) {
        if(PatchProxy.isSupport(new Object[]{context,logProcessor}, this, changeQuickRedirect, false, "398ef5db028228156f11f07f63df4a98", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{context,logProcessor}, this, changeQuickRedirect, false, "398ef5db028228156f11f07f63df4a98");
            return;
        }
        
        // The producer and consumer read and change this queue only while holding lock.
        logQueues = new ConcurrentLinkedQueue<List<Log>>();
        this.mContext = context;
        lock = new ReentrantLock(true);
        notEmpty = lock.newCondition();
        notFull = lock.newCondition();
        if (productor == null) {
            productor = new OperateThread("productor", logProcessor);
            productor.start();
            productor.prepareHandler();
        }

        if (mConsumer == null) {
            mConsumer = new OperateThread("consumer", logProcessor);
            mConsumer.start();
            mConsumer.prepareHandler();
            // Runs for the life of the consumer thread; a throwable outside log processing ends it
            // after being reported.
            mConsumer.postTask(new Runnable() {

                @Override
                public void run() {
                    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62edebbf860bd91b80dd6b534dd47382", 4611686018427387904L)){
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62edebbf860bd91b80dd6b534dd47382");
                        return;
                    }
                    try {
                        List<Log> log;
                        for (;;) {
                            try {
                                lock.lockInterruptibly();
                            } catch (InterruptedException e) {
                                // ignore
                            }
                            try {
                                // 如果队列为空进行等待
                                while (logQueues.size() == 0) {
                                    notEmpty.await();
                                }

                                // Signalling notFull under the lock wakes a producer that is
                                // waiting at five lists.
                                log = logQueues.poll();
                                notFull.signal();
                            } finally {
                                lock.unlock();
                            }
                            if (log == null) {
                                continue;
                            }
                            // The result of process is ignored; an Exception is reported and the
                            // loop moves on, so one failing batch does not stop the draining.
                            if (logProcessor != null) {
                                try {
                                    logProcessor.process(log);
                                } catch (Exception e) {
                                    Logw.e("FLY_DEBUG", "Throttler mConsumer", e);
                                    logProcessor.reportSelf(e);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Logw.e("FLY_DEBUG", "Throttler mConsumer", e);
                        if (mLogProcessor != null) {
                            mLogProcessor.reportSelf(e);
                        }
                    }
                }
            });
        }
        // Set after the consumer starts; until then, the consumer's outer catch skips reporting.
        this.mLogProcessor = logProcessor;
    }

    /**
     * Runs on the producer thread. A null list is ignored, but an empty list is still queued and
     * handed to the processor.
     */
    private void throttleInner(List<Log> log) {

        if(PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "5c998d237a50d6faf7ae2cdc2f6befe1", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "5c998d237a50d6faf7ae2cdc2f6befe1");
            return;
        }
        if (log == null) {
            return;
        }
        try {
            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                // ignore
            }
            try {
                Logw.i("FLY_DEBUG", "logQueues's length" + logQueues.size());
                // 如果队列满了进行等待
                while (QUEUE_SIZE == logQueues.size()) {
                    // judgeIsRefuse is empty here, so a full queue only waits, and each list is
                    // queued unless the wait throws.
                    judgeIsRefuse();
                    notFull.await();
                }
                logQueues.offer(log);
                notEmpty.signal();
            } finally {
                lock.unlock();
            }
            return;
        } catch (Throwable e) {
            Logw.e("FLY_DEBUG", "Throttler productor", e);
            if (mLogProcessor != null) {
                mLogProcessor.reportSelf(e);
            }
            return;
        }
    }

    /**
     * 上报拦截管理类
     *
     * @param logs 新加入的log
     */
    public void reportThtottle(final List<Log> logs) {

        if(PatchProxy.isSupport(new Object[]{logs}, this, changeQuickRedirect, false, "4235e7b80600bee560b482af452b64b8", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{logs}, this, changeQuickRedirect, false, "4235e7b80600bee560b482af452b64b8");
            return;
        }
        // Posting keeps the caller away from the lock; only the producer thread blocks while five
        // lists are waiting.
        productor.postTask(new Runnable() {
            @Override
            public void run() {
                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6bffbb518c75a744aec3541c0238f01", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6bffbb518c75a744aec3541c0238f01");
                    return;
                }
                throttleInner(logs);
            }
        });
    }

    /**
     * 批量模式下不做拒绝判断
     */
    private void judgeIsRefuse() {
    }
}
