/*
 * Serves trace-log storage and queries for the process through a singleton that wraps a DBHandler,
 * and turns query results into JSON report content. The public fetchTrace calls start a query and
 * wait up to TASK_TIME_OUT milliseconds on a latch; if no answer comes in time, they query the
 * database directly on the calling thread. With an OnTraceListener set, a query is not run at
 * once. Its QueryParam is stored in taskMap under a new id, setTaskTag asks the listener to accept
 * it, and a later notifyTask(id) runs it and fires the callback. Without a listener the query runs
 * immediately. Until init is called, queries return null or zero.
 */
package com.meituan.android.common.holmes.db;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.common.holmes.bean.InstantResult;
import com.meituan.android.common.holmes.bean.ReportContent;
import com.meituan.android.common.holmes.bean.TraceLog;
import com.meituan.android.common.holmes.util.GsonUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 *
 * Tb 表管理
 */

@SuppressWarnings("unused")
public class TraceDBManager {
    /**
     * After this many milliseconds the synchronous fetchTrace overloads stop waiting for the
     * callback and query directly.
     */
    public static final int TASK_TIME_OUT = 800; // 任务超时时间

    public static final int TASK_TYPE_DEFAULT = 1;
    public static final int TASK_TYPE_APP_CRASH = 2;
    public static final int TASK_TYPE_QUERY = 3;
    /**
     * Values for QueryParam.taskType; they are separate from the public TASK_TYPE_* values, and
     * TASK_TYPE_TIME has the same number as TASK_TYPE_DEFAULT.
     */
    private static final int TASK_TYPE_METHODNUMBER = 0;
    private static final int TASK_TYPE_TIME = 1;

    public static final int QUERY_DIRECTION_BACKWARD = 0;
    public static final int QUERY_DIRECTION_FORWARD = 1;
    public static final int QUERY_DIRECTION_BOTH_SIDE = 2;

    private DBHandler dbHandler;
    private OnTraceListener onTraceListener;
    private Context context;

    private boolean isDebug;

    private static final class SubHolder {
        private static final TraceDBManager INSTANCE = new TraceDBManager();
    }

    public static TraceDBManager getInstance() {
        return SubHolder.INSTANCE;
    }

    /**
     * Last id handed out; it is only read or changed inside synchronized(this) through the
     * fetchTrace paths.
     */
    private int taskId = 0;
    /**
     * Pending queries keyed by task id; when ids restart after the reset, a new query overwrites
     * the entry stored under the reused id.
     */
    private SparseArray<QueryParam> taskMap = new SparseArray<>();

    public void init(Context context) {
        init(context, null);
    }

    public void init(Context context, OnTraceListener onTraceListener) {
        // The listener is replaced on every call, but the DBHandler is built only by the first
        // call, from the context passed rather than the application context.
        this.context = context.getApplicationContext();
        this.onTraceListener = onTraceListener;
        if (dbHandler == null) {
            dbHandler = new DBHandler(context);
        }
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public String getDbPath() {
        return dbHandler == null ? null : dbHandler.getDbPath();
    }

    /**
     * 数据库中 log 的条数
     */
    public int getTraceLogCount() {
        // Returns 0 before init, the same as an empty database.
        return dbHandler == null ? 0 : dbHandler.count();
    }

    /**
     * 从数据库查询 TraceLog
     */

    private List<TraceLog> query(int id) {
        // Returns null before init; toJson then turns that into a null JSON string.
        return dbHandler == null ? null : dbHandler.query(id);
    }

    /**
     * 查询某个方法之前、之后、或者前后指定条数的
     * 精确
     */
    private List<TraceLog> query(String methodNumber, int size, @DIRECTION int queryDirection) {
        return dbHandler == null ? null : dbHandler.query(methodNumber, size, queryDirection);
    }

    /**
     * 查询某个时间段的，或者某个时间段指定某个线程的
     * 精确
     */
    private List<TraceLog> query(long startTime , long endTime, String threadName, int limit) {
        return dbHandler == null ? null : dbHandler.query(startTime, endTime, threadName, limit);
    }

    /**
     * 查询某个方法所在的线程的方法信息
     * 时间排序
     */
    public List<List<TraceLog>> queryTraceLog(String methodNumber, int size, @DIRECTION int queryDirection, int limit) {
        return dbHandler == null ? null : dbHandler.queryTraceLog(methodNumber, size, queryDirection, limit);
    }

    public void insert(Collection<TraceLog> traceLogs) {
        if (traceLogs != null && !traceLogs.isEmpty() && dbHandler != null) {
            dbHandler.insert(traceLogs);
        }
    }

    public void insert(TraceLog traceLog) {
        if (traceLog != null && dbHandler != null) {
            dbHandler.insert(traceLog);
        }
    }

    public int getMaxMethodCount() {
        // Returns -1 when there is no listener or the listener reports zero or less, otherwise the
        // listener's value, which is asked for twice in that case.
        return onTraceListener == null || onTraceListener.getMaxMethodCount() <= 0 ? -1 : onTraceListener.getMaxMethodCount();
    }

    public void onError(Throwable throwable, boolean fileType) {
        if (onTraceListener != null) {
            onTraceListener.onError(throwable, fileType);
        }
    }

    /**
     * 获取最新的方法运行信息
     * 默认线程
     */
    @Nullable
    public String fetchTrace(@NonNull String methodNumber, int size, @DIRECTION int queryDirection) {
        // A one-element array lets the anonymous callback hand its result back to this method,
        // since a captured local must be effectively final.
        final String[] string = {null};
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        fetchTrace(methodNumber, size, queryDirection, new OnTraceTaskListener() {
            @Override
            public void onComplete(String json) {
                string[0] = json;
                countDownLatch.countDown();
            }
        });

        try {
            // If the wait is interrupted, the latch count below still decides whether to fall
            // back.
            countDownLatch.await(TASK_TIME_OUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignore) {

        }

        // A count of 1 means the callback has not fired yet, for example when the listener
        // accepted the task but notifyTask has not been called. The query then runs here instead,
        // and a later callback write no longer affects what was returned.
        if (countDownLatch.getCount() > 0) {
            string[0] = toJson(query(methodNumber, size, queryDirection));
        }
        return string[0];
    }

    /**
     * 异步
     */
    private void fetchTrace(@NonNull String methodNumber, int size, @DIRECTION int queryDirection, final OnTraceTaskListener onTraceTaskListener) {
        synchronized (this) {
            QueryParam queryParam = new QueryParam();
            queryParam.taskType = TASK_TYPE_METHODNUMBER;
            // An empty method number or a non-positive size leaves the QueryParam defaults of null
            // and 0.
            if (!TextUtils.isEmpty(methodNumber)) {
                queryParam.methodNumber = methodNumber;
            }
            if (size > 0) {
                queryParam.size = size;
            }
            queryParam.queryDirection = queryDirection;
            queryParam.onTraceTaskListener = onTraceTaskListener;
            // Without a listener, the callback fires inside this call, so the latch is already at
            // zero before the caller waits.
            fetchTrace(queryParam, onTraceTaskListener);
        }
    }



    @Nullable
    public String fetchTrace(long startTime, long endTime) {
        final String[] string = {null};
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        fetchTrace(startTime, endTime, new OnTraceTaskListener() {
            @Override
            public void onComplete(String json) {
                string[0] = json;
                countDownLatch.countDown();
            }
        });

        try {
            countDownLatch.await(TASK_TIME_OUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignore) {
        }

        if (countDownLatch.getCount() > 0) {
            // Uses the same arguments as the immediate path in the private time overload.
            string[0] = toJson(query(startTime, endTime, "", 0));
        }
        return string[0];
    }

    /**
     * 获取某个时间段的方法信息
     */
    private void fetchTrace(long startTime, long endTime, OnTraceTaskListener onTraceTaskListener) {
        synchronized (this) {
            // A time range ending before dbHandler.getRecordTime() is answered at once, skipping
            // the listener handshake.
            if (dbHandler != null && endTime < dbHandler.getRecordTime()) {
                onTraceTaskListener.onComplete(toJson(query(startTime, endTime, "", 0)));
            } else {

                QueryParam queryParam = new QueryParam();
                queryParam.taskType = TASK_TYPE_TIME;
                // Non-positive bounds stay at 0, and threadName and size are never set here, so a
                // deferred time query passes a null thread name and a limit of 0.
                if (startTime > 0) {
                    queryParam.startTime = startTime;
                }
                if (endTime > 0) {
                    queryParam.endTime = endTime;
                }
                queryParam.onTraceTaskListener = onTraceTaskListener;
                fetchTrace(queryParam, onTraceTaskListener);
            }
        }
    }


    private void fetchTrace(QueryParam param, OnTraceTaskListener onTraceTaskListener) {
        // The callback gets null when uninitialised, which releases the caller's latch at once.
        // The synchronous caller then sees a count of 0 and returns null without falling back.
        if (context == null || dbHandler == null) {
            onTraceTaskListener.onComplete(null);
            if (isDebug) {
                System.err.println("[holmes -- TraceDBManager] context or dbHandler is null ");
            }
            return;
        }

        if (onTraceListener != null) {
            // Trace: with taskId at 500 the next id is 501; on the following call 501 > 500 resets
            // it to 0, so that id is 1. Ids therefore run from 1 to 501.
            if (taskId > 500) { // 重置一下，防止数量太大
                taskId = 0;
            }
            int id = ++taskId;
            taskMap.put(id, param);
            boolean enableTask;
            // The param is stored before asking, so it stays in taskMap even when the listener
            // refuses. When the listener accepts, nothing else happens until notifyTask(id).
            enableTask = onTraceListener.setTaskTag(id, TASK_TYPE_QUERY);
            if (!enableTask) {
                onTraceTaskListener.onComplete(null); // 超过6000 次方法，死都不拿回来的
                if (isDebug) {
                    System.err.println("[holmes -- TraceDBManager] method count too much, the counts > 6000 ");
                }
            }

        } else {

            switch (param.taskType) {
                case TASK_TYPE_METHODNUMBER:
                    onTraceTaskListener.onComplete(toJson(query(param.methodNumber, param.size, param.queryDirection)));
                    break;
                case TASK_TYPE_TIME:
                    onTraceTaskListener.onComplete(toJson(query(param.startTime, param.endTime, param.threadName, param.size)));
                    break;

                    // For any other task type the callback never fires, so a synchronous caller
                    // waits the full timeout and then queries directly.
                    default:
            }
        }
    }

    @Nullable
    private static String toJson(@Nullable List<TraceLog> traceLogs) {
        // A null list gives null JSON, while an empty list still produces a report. The logs are
        // wrapped in one InstantResult with id "-1" and name "instant_trace", inside a
        // ReportContent whose id set is {"-1"}, and serialised with the shared Gson.
        String string = null;
        if (traceLogs != null) {
            ReportContent content = new ReportContent();
            content.setIds(Collections.singleton("-1"));
            InstantResult instantResult = new InstantResult("-1", "instant_trace", null);
            // setTraceLog takes a list of lists, so the whole query result becomes its single
            // inner list.
            instantResult.setTraceLog(Collections.singletonList(traceLogs));
            content.setInstantResults(Collections.singletonList(instantResult));
            string = GsonUtil.getGson().toJson(content);
        }
        return string;
    }


    /**
     * Runs the query stored for id on the calling thread while holding the lock, then delivers the
     * JSON. An unknown id, or one with no callback, does nothing. Because the entry stays in
     * taskMap, calling again with the same id repeats the query.
     */
    public void notifyTask(int id) {
        synchronized (this) {
            QueryParam queryParam = taskMap.get(id);
            if (queryParam != null && queryParam.onTraceTaskListener != null) {
                List<TraceLog> logs = null;

                switch (queryParam.taskType) {
                    case TASK_TYPE_METHODNUMBER:
                        logs =  query(queryParam.methodNumber, queryParam.size, queryParam.queryDirection);
                        break;
                    case TASK_TYPE_TIME:
                        logs = query(queryParam.startTime, queryParam.endTime, queryParam.threadName, queryParam.size);
                        break;
                    default:
                }

                queryParam.onTraceTaskListener.onComplete(toJson(logs));
            }
        }
    }

    /**
     * 任务类型
     * 查询回调
     */
    public interface OnTraceTaskListener {
        /**
         * json is null when the manager is uninitialised, when the listener refused the task, or
         * when the query returned null.
         */
        void onComplete(@Nullable String json);

    }

    /**
     * 暂停方法所用 listener
     */
    public interface OnTraceListener {
        // 获取保存的方法条数
        int getMaxMethodCount();
        // 错误传递
        void onError(Throwable throwable, boolean fileType);
        // 通知暂停一段时间，防止卡顿一直执行
        boolean setTaskTag(int taskId, int tag);
    }

    /**
     * Source-retention IntDefs exist only for lint checks on annotated int parameters and have no
     * effect at runtime.
     */
    @IntDef({TASK_TYPE_METHODNUMBER, TASK_TYPE_TIME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TASKTYPE {
    }

    @IntDef({QUERY_DIRECTION_BACKWARD, QUERY_DIRECTION_FORWARD, QUERY_DIRECTION_BOTH_SIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DIRECTION {}

    /**
     * Carries one query from fetchTrace to notifyTask; fields that its task type does not use keep
     * their default values.
     */
    private static class QueryParam {
        public int taskType; // 任务类型
        public String methodNumber;// 可以精确查找
        public int queryDirection;
        public int size;
        public long startTime;// 精确
        public long endTime;
        public String threadName; // 两者可以同时存在
        public long threadId;

        public OnTraceTaskListener onTraceTaskListener;
    }
}
