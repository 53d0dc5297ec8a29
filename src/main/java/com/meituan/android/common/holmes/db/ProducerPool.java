/*
 * Recycles TraceLog objects through one process-wide instance, so the tracing path can reuse
 * objects instead of allocating a new one on each call. fetchTraceLog polls the shared lock-free
 * queue and overwrites a pooled object's identifying fields, or builds a new object when the queue
 * is empty. recycle puts objects back while the counter is at or below OBJECT_POOL_SIZE. The
 * AtomicInteger tracks the queue length apart from the queue itself, so every add or poll adjusts
 * it, and clear resets both.
 */
package com.meituan.android.common.holmes.db;

import android.support.annotation.NonNull;

import com.meituan.android.common.holmes.bean.TraceLog;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class ProducerPool {

    public static final int OBJECT_POOL_SIZE = 1000; //可重复定义 pool 大小

    private ConcurrentLinkedQueue<TraceLog> freeList = new ConcurrentLinkedQueue<>(); // 使用队列
    /**
     * Kept in step with freeList by hand, so the size limit can be checked without counting the
     * queue.
     */
    private AtomicInteger size = new AtomicInteger(0);
    /**
     * Read once when the pool is built, and copied into every TraceLog the pool hands out, whether
     * new or reused.
     */
    private int pid = android.os.Process.myPid();

    private static class SubHolder {
        private static final ProducerPool INSTANCE = new ProducerPool();
    }

    public static ProducerPool getInstance() {
        return SubHolder.INSTANCE;
    }


    /**
     * 从池里拿出一个 TraceLog 没有则创建
     */
    public TraceLog fetchTraceLog(@NonNull String methodNumber, @NonNull Thread thread, String versionName) {
        TraceLog traceLog = freeList.poll();
        if (traceLog != null) {
            // A reused object keeps, from its earlier use, any field that is not reassigned here.
            traceLog.methodNumber = methodNumber;
            traceLog.threadName = thread.getName();
            traceLog.threadId = thread.getId();
            traceLog.processId = pid;
            traceLog.versionName = versionName;

            size.decrementAndGet();
        } else {
            traceLog = createObject(methodNumber, thread, versionName);
        }
        return traceLog;
    }

    private TraceLog createObject(@NonNull String methodNumber, @NonNull Thread thread, String versionName) {
        return new TraceLog(methodNumber, versionName, pid, thread.getId(), thread.getName());
    }

    public void recycle(TraceLog traceLog) {
        // The limit is read before the increment, so with size at 1000 one more object is still
        // accepted and the count reaches 1001.
        if (traceLog != null && size.get() <= OBJECT_POOL_SIZE) {
                size.incrementAndGet();
                freeList.add(traceLog);
        }
    }

    public void recycle(Collection<TraceLog> traceLogs) {
        // The collection is taken or refused as a whole, based on the count before adding.
        if (traceLogs != null && !traceLogs.isEmpty() && size.get() <= OBJECT_POOL_SIZE) {
            size.addAndGet(traceLogs.size());
            freeList.addAll(traceLogs);
        }
    }

    public void clear() {
        freeList.clear();
        size.set(0);
    }
}
