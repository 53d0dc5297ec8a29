/*
 * Detects methods traced too often in a short span and adds their method numbers to a blacklist
 * stored in the "holmes_sp" preferences. Producer's single thread passes each new record to add.
 * The fast check counts repeats within one millisecond timestamp. The slow check hands a pooled
 * snapshot to a background task that counts repeats per method. Producer.trace consults
 * checkMethod and checkThread before queuing, so blacklisted methods and filtered threads stop
 * being recorded. Once the blacklist passes 1500 entries, add does no further checking.
 */
package com.meituan.android.common.holmes.trace;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.holmes.Holmes;
import com.meituan.android.common.holmes.bean.TraceLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异常检测器：通过快检测和慢检测的检测机制将那些在短时间内多次重复调用的方法加入黑名单。加入黑名单以后，这些方法便不会
 * 再添加到写入队列中。
 */

public class Checker {
    /**
     * 过滤的线程名称前缀，这些线程中的调用不会被记录
     */
    private static final String[] FILTER_THREAD = {"Timer-", "daemon", "tunnel_in", "tunnel_send",
            "shark_sdk", "statistic", "analyse", "ping"};

    /**
     * 事件池大小
     */
    private static final int POOL_SIZE = 1000;

    /**
     * 检测时间的最小间隔
     */
    private static final int CHECK_TIME_MIN_INTERVAL = 375;
    /**
     * 黑名单最大个数
     */
    private static final int BLACK_LIST_MAX_SIZE = 1500;
    /**
     * 正在检查状态
     */
    private AtomicBoolean checking = new AtomicBoolean(false);
    /**
     * register replaces this set with a new copy instead of mutating it, and volatile publishes
     * the new reference to threads calling checkMethod.
     */
    private volatile Set<String> blackSet;
    private SharedPreferences preferences;
    private long lastTime;
    /**
     * Time of the first record in the current pool, which opens the slow-check window.
     */
    private long startTime;
    /**
     * Caches each thread's checkThread answer, so a thread's name is examined only once.
     */
    private ThreadLocal<Boolean> threadChecker = new ThreadLocal<>();
    private Map<String, Integer> oneSecondCount = new HashMap<>();
    private List<TraceLog> checkPool = new ArrayList<>(POOL_SIZE);

    Checker() {
        preferences = Holmes.getContext().getSharedPreferences("holmes_sp", Context.MODE_PRIVATE);
        initBlackList();
    }

    /**
     * 黑名单初始化，如果apk hash为空或有变动，黑名单会被清空
     */
    private void initBlackList() {
        // The stored set is reused only when the saved and current apk hashes are both non-empty
        // and equal. The apkHash key is written only by register, so until the first method is
        // blacklisted, each start resets the stored set.
        String apkHash = preferences.getString("apkHash", null);
        String currentApkHash = Holmes.getRobustApkHash();
        if (!TextUtils.isEmpty(currentApkHash) && !TextUtils.isEmpty(apkHash)) {
            if (TextUtils.equals(apkHash, currentApkHash)) {
                blackSet = preferences.getStringSet("methodNumbers", new HashSet<String>());
            } else {
                blackSet = new HashSet<>();
                preferences.edit().putStringSet("methodNumbers", blackSet).apply();
            }
        } else {
            blackSet = new HashSet<>();
            preferences.edit().putStringSet("methodNumbers", blackSet).apply();
        }
    }

    public void add(TraceLog traceLog) {
        if (blackSet.size() > BLACK_LIST_MAX_SIZE) {
            return;
        }
        String methodNumber = traceLog.methodNumber;
        if (checkMethod(methodNumber)) {
            return;
        }
        long executeTime = traceLog.time;
        // The window restarts from the first record added after the pool was last emptied.
        if (checkPool.size() == 0) {
            startTime = executeTime;
        }
        checkPool.add(traceLog);
        fastCheck(methodNumber, executeTime);
        int currentSize = checkPool.size();
        // A pool of 1000 runs the strict check. A method is blacklisted once 50 of its later
        // records each follow its previous record by at most 25 ms, meaning at least 51
        // occurrences; the close gaps need not be consecutive. If a check is still running, the
        // pool is dropped instead.
        if (currentSize >= POOL_SIZE) {
            if (checking.get()) {
                /**
                 * 池满且当前已经在检测流程中。执行clear，丢弃当前的加入池中的值
                 */
                checkPool.clear();
            } else {
                identifyInternal(50, 25L);
            }
        } else if (executeTime - startTime > CHECK_TIME_MIN_INTERVAL && currentSize >= 15) {
            if (!checking.get()) {
                identifyInternal(15, null);
            }
        }
    }

    private void fastCheck(String methodNumber, long executeTime) {
        // The first record in each new millisecond resets all counts but is not itself counted. If
        // method m opens t=1000, its 11th record at t=1000 brings its count to 10 and registers
        // it. Later repeats in the same millisecond register it again.
        if (lastTime != 0 && lastTime != executeTime) {
            oneSecondCount.clear();
        }
        if (lastTime == executeTime) {
            Integer currentCount = oneSecondCount.get(methodNumber);
            if (currentCount == null) {
                currentCount = 0;
            }
            currentCount++;
            if (currentCount >= 10) {
                register(methodNumber);
            }
            oneSecondCount.put(methodNumber, currentCount);
        }
        lastTime = executeTime;
    }

    /**
     * 线程名以FILTER_THREAD中任一前缀开头的线程被过滤掉，结果按线程缓存
     */
    boolean checkThread(String threadName) {
        boolean check = false;
        Boolean checkFlag = threadChecker.get();
        if (checkFlag == null) {
            // An empty or null name is treated as not filtered and is not cached, so it is
            // re-examined on each call.
            if (!TextUtils.isEmpty(threadName)) {
                for (String thread : FILTER_THREAD) {
                    if (threadName.startsWith(thread)) {
                        check = true;
                        break;
                    }
                }
                threadChecker.set(check);
            }
        } else {
            check = checkFlag.booleanValue();
        }
        return check;
    }

    /**
     * 检测methodNumber是否在黑名单中
     */
    boolean checkMethod(String methodNumber) {
        return blackSet != null && blackSet.contains(methodNumber);
    }

    /**
     * Reads the persisted set rather than the in-memory one, returning null when nothing has been
     * stored yet.
     */
    Set<String> getBlackSet() {
        Set<String> blackSet = preferences.getStringSet("methodNumbers", null);
        if (blackSet != null) {
            return blackSet;
        }
        return null;
    }

    private void identifyInternal(final int repeatSize, final Long timeRate) {
        // The copy is made and the pool cleared on the caller's thread, so the task works on a
        // private snapshot while add fills a fresh pool.
        final List<TraceLog> checkList = new ArrayList<>(checkPool);
        checkPool.clear();
        ThreadPool.TRACE_THREAD_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // If another check already holds the flag, this snapshot is discarded unchecked.
                if (checking.compareAndSet(false, true)) {
                    int size = checkList.size();
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        TraceLog traceLog = checkList.get(i);
                        if (traceLog == null) {
                            continue;
                        }
                        if (traceLog.methodNumber == null) {
                            continue;
                        }
                        if (checkMethod(traceLog.methodNumber)) {
                            continue;
                        }
                        // Each method is counted once, from its first occurrence, by scanning only
                        // the records after it.
                        if (mList.contains(traceLog.methodNumber)) {
                            continue;
                        }
                        mList.add(traceLog.methodNumber);
                        int count = 0;
                        long currentTime = traceLog.time;
                        for (int j = i + 1; j < size; j++) {
                            TraceLog currentLog = checkList.get(j);
                            if (currentLog == null) {
                                continue;
                            }
                            if (currentLog.methodNumber != null
                                    && traceLog.methodNumber.equals(currentLog.methodNumber)) {
                                if (timeRate == null) {
                                    count++;
                                    if (count >= repeatSize) {
                                        register(traceLog.methodNumber);
                                        break;
                                    }
                                } else {
                                    long methodTime = currentLog.time;
                                    long difference = methodTime - currentTime;
                                    if (difference <= timeRate) {
                                        count++;
                                    }
                                    if (count >= repeatSize) {
                                        register(traceLog.methodNumber);
                                        break;
                                    }
                                    currentTime = methodTime;
                                }
                            }
                        }
                    }
                    checking.set(false);
                }
            }
        });
    }

    /**
     * register is synchronized because the producer thread (fastCheck) and pool threads (slow
     * check) both call it. Each call copies the set, adds one number and commits synchronously
     * together with the current apk hash.
     */
    private synchronized void register(String methodNumber) {
        Set<String> newBlackSet = new HashSet<>(blackSet);
        newBlackSet.add(methodNumber);
        blackSet = newBlackSet;
        preferences.edit().putStringSet("methodNumbers",
                newBlackSet).putString("apkHash", Holmes.getRobustApkHash()).commit();
    }
}
