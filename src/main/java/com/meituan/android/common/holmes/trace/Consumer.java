/*
 * Performs database inserts on one background HandlerThread named "Trace-Consumer". dispatch posts
 * a batch of records as a single message. The handler inserts the batch through TraceDBManager,
 * then acts on the message's what: 2 notifies the crash latch, and 3 notifies the task id held in
 * arg1. A single looper handles messages in order, so a task notification is handled only after
 * every batch dispatched before it has been inserted.
 */
package com.meituan.android.common.holmes.trace;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.common.holmes.bean.TraceLog;
import com.meituan.android.common.holmes.db.TraceDBManager;

import java.util.Collection;

/**
 * 队列消费者
 */
public class Consumer {

    private volatile Looper mConsumerLooper;
    private volatile ConsumerHandler mConsumerHandler;

    public Consumer() {
        HandlerThread consumerThread = new HandlerThread("Trace-Consumer",
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        consumerThread.start();
        mConsumerLooper = consumerThread.getLooper();
        mConsumerHandler = new ConsumerHandler(mConsumerLooper);
    }

    public void dispatch(Collection<TraceLog> data, TraceLog traceLog) {
        if (data == null) {
            return;
        }
        Message message = mConsumerHandler.obtainMessage();
        // Without a task record, what and arg1 keep their default 0, so the handler only inserts.
        if (traceLog != null) {
            message.what = traceLog.taskType;
            message.arg1 = traceLog.taskId;
        }
        message.obj = data;
        mConsumerHandler.sendMessage(message);
    }

    /**
     * Looper.quit discards pending messages, so batches not yet handled are never inserted.
     */
    public void quit() {
        if (mConsumerLooper != null) {
            mConsumerLooper.quit();
        }
    }

    private final class ConsumerHandler extends Handler {

        ConsumerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Collection<TraceLog> logList = (Collection<TraceLog>) msg.obj;
            TraceDBManager.getInstance().insert(logList);
            switch (msg.what) {
                case 2:
                    TraceDelegate.getInstance().notifyCrashCountDownLatch();
                    break;
                case 3:
                    TraceDBManager.getInstance().notifyTask(msg.arg1);
                    break;
            }
        }
    }
}
