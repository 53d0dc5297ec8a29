/*
 * Turns method-trace calls into batches for Consumer. trace may be called from any thread: it
 * drops blacklisted methods and filtered threads and queues the rest into a 6000-slot LinkedQueue.
 * A single "Trace-producer" thread takes records, stamps sequence and time, feeds Checker and
 * buffers them, sending a batch of 601. Marker records from setTaskType flush the buffer with
 * their type and id, so a task's notification follows the data queued before it.
 */
package com.meituan.android.common.holmes.trace;

import android.support.annotation.NonNull;

import com.meituan.android.common.holmes.Holmes;
import com.meituan.android.common.holmes.bean.TraceLog;
import com.meituan.android.common.holmes.db.ProducerPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 生产者
 */

public class Producer {

    /**
     * The counter is static, so sequence numbers keep rising across Producer instances in the
     * process.
     */
    private static AtomicLong INDEX_GENERATOR = new AtomicLong();
    private List<TraceLog> traceLogList = null;
    private LinkedQueue<TraceLog> productQueue;
    private Consumer consumer;
    private Checker checker;

    public Producer() {
        checker = new Checker();
        productQueue = new LinkedQueue<>(6000);
        traceLogList = new LinkedList<>();
        consumer = new Consumer();
        make();
    }

    private void make() {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                while (TraceDelegate.getInstance().isRun()) {
                    TraceLog log = null;
                    try {
                        // A null from take is skipped, and the loop rechecks isRun.
                        log = productQueue.take();
                    } catch (Throwable throwable) {
                        TraceDelegate.getInstance().error(throwable, false);
                    }
                    if (log != null && TraceDelegate.getInstance().isRun()) {
                        // The lock keeps clear from emptying traceLogList while a record is being
                        // buffered or dispatched.
                        synchronized (Producer.this) {
                            offer(log);
                        }
                    }
                }
            }
        }, "Trace-producer");
        mThread.start();
    }

    private void offer(TraceLog traceLog) {
        if (traceLog.taskType > 0) {
            //保持任务执行的有序性
            dispatch(traceLogList, traceLog);
            // A fresh list is needed because Consumer keeps the dispatched list as its message
            // object.
            traceLogList = new LinkedList<>();
        } else {
            // seq follows the order in which records leave the queue, because this single thread
            // assigns it.
            traceLog.seq = INDEX_GENERATOR.incrementAndGet();
            traceLog.time = System.currentTimeMillis();
            if (Holmes.getStrategy().useChecker()) {
                checker.add(traceLog);
            }
            traceLogList.add(traceLog);
            if (traceLogList.size() > 600) {
                dispatch(traceLogList);
                traceLogList = new ArrayList<>(600);
            }
        }
    }

    private void dispatch(Collection<TraceLog> traceLogList) {
        consumer.dispatch(traceLogList, null);
    }

    private void dispatch(Collection<TraceLog> traceLogList, TraceLog traceLog) {
        consumer.dispatch(traceLogList, traceLog);
    }

    public void trace(@NonNull String methodNumber, Thread thread, String stack) {
        if (TraceDelegate.getInstance().isRun()) {
            if (!checker.checkMethod(methodNumber) && !checker.checkThread(thread.getName())) {
                TraceLog traceLog = ProducerPool.getInstance().fetchTraceLog(methodNumber, thread, stack);
                if (!productQueue.offer(traceLog)) {
                    if (Holmes.isDebug()) {
                        System.err.println("[holmes -- Producer] 丢数据了.............. ");
                    }
                }
            }
        }
    }

    public Set<String> getBlackSet() {
        if (checker != null) {
            return checker.getBlackSet();
        }
        return null;
    }

    public void clear() {
        if (consumer != null) {
            consumer.quit();
        }
        synchronized (this) {
            if (traceLogList != null) {
                traceLogList.clear();
            }
        }
        ProducerPool.getInstance().clear();
        // This placeholder wakes the producer thread if it is blocked in take, so its loop can
        // recheck isRun.
        productQueue.offer(new TraceLog("", "", -1, -1L, ""));
    }

    public boolean setTaskType(int taskType) {
        return setTaskType(-1, taskType);
    }

    /**
     * Returns false when the queue is full, and then no flush or notification happens. A taskType
     * of 0 or less is treated by offer as an ordinary record.
     */
    public boolean setTaskType(int taskId, int taskType) {
        TraceLog traceLog = new TraceLog("", "", -1, -1L, "");
        traceLog.taskId = taskId;
        traceLog.taskType = taskType;
        return productQueue.offer(traceLog);
    }
}
