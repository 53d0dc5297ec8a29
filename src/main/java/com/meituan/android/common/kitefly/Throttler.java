/*
 * Funnels single logs from any caller through a producer thread into a capped in-memory queue that
 * a consumer thread drains into LogProcessor. reportThtottle posts each log to the producer
 * thread. There, throttleInner drops tags that are blacklisted or rate-limited, then offers the
 * log under a fair ReentrantLock, waiting on notFull while 500 logs are queued. The consumer task
 * started in the constructor waits on notEmpty, polls one log and processes it outside the lock.
 * While the queue stays full, judgeIsRefuse adds to the static blackList any tag that fills half
 * the queue within 30 ms, and the "catchexception" tag is also capped per hour through a small
 * record in the cache directory.
 */
package com.meituan.android.common.kitefly;

import android.app.AlarmManager;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.android.common.kitefly.utils.ProcessLock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class Throttler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The producer waits once the queue holds this many logs; ConcurrentLinkedQueue has no bound
     * of its own, so the cap exists only in throttleInner's wait loop.
     */
    public final static int QUEUE_SIZE = 500;
    /**
     * Milliseconds; a tag whose queued timestamps span less than this counts as a burst in
     * calSameTypeGap.
     */
    public final static long smallGap = 30;

    /**
     * The producer and consumer paths touch this queue only while holding lock, which keeps each
     * size check paired with its poll or offer.
     */
    public ConcurrentLinkedQueue<Log> logQueues;
    /**
     * Static, so every Throttler in the process shares it; this class only adds tags, and new logs
     * with a listed tag are dropped before they reach the queue.
     */
    public static final Set<String> blackList = Collections.synchronizedSet(new HashSet<String>());
    public Context mContext;
    public LogProcessor mLogProcessor;

    public OperateThread mConsumer;
    public OperateThread productor;

    /**
     * Fair lock guarding logQueues; notEmpty wakes the consumer after an offer, and notFull wakes
     * the producer after a poll.
     */
    public ReentrantLock lock;
    public Condition notEmpty;
    public Condition notFull;

    public Throttler(Context context, final LogProcessor logProcessor) {
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{context, logProcessor}, this, changeQuickRedirect, false, "54de8b8a573f9b2e597a94df37a49298", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, logProcessor}, this, changeQuickRedirect, false, "54de8b8a573f9b2e597a94df37a49298");
            return;
        }

        logQueues = new ConcurrentLinkedQueue<Log>();
        this.mContext = context;
        lock = new ReentrantLock(true);
        notEmpty = lock.newCondition();
        notFull = lock.newCondition();
        // Each instance owns two threads: the producer runs the throttleInner tasks, and the
        // consumer runs the single drain loop posted below.
        if (productor == null) {
            productor = new OperateThread("productor", logProcessor);
            productor.start();
            productor.prepareHandler();
        }

        if (mConsumer == null) {
            mConsumer = new OperateThread("consumer", logProcessor);
            mConsumer.start();
            mConsumer.prepareHandler();
            // This task does not return while it works, so it holds the consumer thread for the
            // life of the Throttler; its counters only change when KiteFly.isDebug is set.
            mConsumer.postTask(new Runnable() {
                public int count = 0;
                public int successCount = 0;
                public int failedCount = 0;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8896dda8fb3c533bc26d68bb5f98296", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8896dda8fb3c533bc26d68bb5f98296");
                        return;
                    }
                    try {
                        Log log;
                        for (; ; ) {
                            // Stays -1 unless debug logging is on, and it is read only inside the
                            // isDebug block, so the printed duration always has a real start.
                            long start = -1;

                            if (KiteFly.isDebug) {
                                start = System.currentTimeMillis();
                            }

                            try {
                                lock.lockInterruptibly();
                            } catch (InterruptedException e) {
                                // ignore
                            }
                            try {
                                // A loop rather than an if, because await can return without a
                                // signal; the size is rechecked under the lock after each wake.
                                while (logQueues.size() == 0) {
                                    notEmpty.await();
                                }

                                // Polling and signalling notFull under the lock lets a producer
                                // blocked at 500 logs recheck the size and offer its log.
                                log = logQueues.poll();
                                notFull.signal();
                            } finally {
                                lock.unlock();
                            }
                            // The log has already been removed from the queue, so when the
                            // processor is null the log is discarded.
                            if (log == null || logProcessor == null) {
                                continue;
                            }
                            boolean isSuccess;
                            // Processing runs outside the lock so the producer can keep filling
                            // the queue; an Exception counts as a failure, is reported, and the
                            // loop goes on to the next log.
                            try {
                                isSuccess = logProcessor.process(log);
                            } catch (Exception e) {
                                isSuccess = false;
                                Logw.e("FLY_DEBUG", "Throttler mConsumer", e);
                                logProcessor.reportSelf(e);
                            }
                            if (KiteFly.isDebug) {
                                if (isSuccess) {
                                    successCount++;
                                } else {
                                    failedCount++;
                                }
                                Logw.i("FLY_DEBUG", "log tag:" + log.tag);
                                Logw.i("FLY_DEBUG", "log info:" + log.log);
                                Logw.i("FLY_DEBUG", "log count:" + ++count);
                                Logw.i("FLY_DEBUG", "log success count:" + successCount);
                                Logw.i("FLY_DEBUG", "log fail count:" + failedCount);
                                Logw.i("FLY_DEBUG", "log duration:" + (System.currentTimeMillis() - start));
                                Logw.i("FLY_DEBUG", "log end:" + System.currentTimeMillis());
                                Logw.i("FLY_DEBUG", "log env:" + Thread.currentThread().getName());
                            }
                        }
                    } catch (Throwable e) {
                        // A throwable outside log processing ends the for loop, so after it is
                        // reported this task takes no more logs from the queue.
                        Logw.e("FLY_DEBUG", "Throttler mConsumer", e);
                        if (mLogProcessor != null) {
                            mLogProcessor.reportSelf(e);
                        }
                    }
                }
            });
        }
        // Assigned after the consumer starts; processing uses the captured parameter, but the
        // outer catch reads this field and skips reporting while it is still null.
        this.mLogProcessor = logProcessor;
    }

    /**
     * Returns true when a log with this tag should be dropped; only "catchexception" is limited,
     * and every other tag returns false. The window is read from and written to the tag's cache
     * file, so Throttler instances that share the cache directory see the same window.
     */
    public boolean needLimit(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "24df0d69ac748ec0bf673d6a1c9df225", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "24df0d69ac748ec0bf673d6a1c9df225");
        }
        if ("catchexception".equals(tag)) {
            long now = System.currentTimeMillis();
            TagInfo tagInfo = obtainInitTime(tag);
            // A failed read, after which obtainInitTime has already deleted the file, drops this
            // log; the next call finds no file and starts a new window.
            if (tagInfo == null) {
                return true;
            }
            long init = tagInfo.lastTime;
            final long duration = now - init;
            // 时间回退或超过一小时则重新计数，否则一小时内最多10次
            if (duration < 0 || duration > AlarmManager.INTERVAL_HOUR) {
                // A missing file reads as lastTime 0, so the first call always lands here; the new
                // window stores count 0 and the log passes.
                cacheInitTime(tag, System.currentTimeMillis(), 0);
            } else {
                // Worked count: after a reset stores 0, calls that see 0 through 9 pass and store
                // 1 through 10, so eleven logs pass per window and the twelfth within the hour
                // returns true.
                if (tagInfo.count >= 10) {
                    return true;
                } else {
                    // init is kept as the window start, so the hour runs from the reset and not
                    // from the latest log.
                    cacheInitTime(tag, init, ++tagInfo.count);
                }
            }
        }
        return false;
    }

    private File getInitFile(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "06b881a83726baaa99fe6d5143becb55", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "06b881a83726baaa99fe6d5143becb55");
        }
        // One file per tag under <cacheDir>/kitefly, for example catchexception_last_report;
        // cacheInitTime creates the directory.
        return new File(mContext.getCacheDir() + "/kitefly", tag + "_last_report");
    }

    /**
     * Reads the tag's record, a long start time followed by an int count in the order
     * cacheInitTime writes them, while holding ProcessLock. When there is no file it returns time
     * 0 and count 0; any error deletes the file and returns null.
     */
    private TagInfo obtainInitTime(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "fce295c0321d2d9801c476f2bcaeb812", 4611686018427387904L)) {
            return (TagInfo) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "fce295c0321d2d9801c476f2bcaeb812");
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        File file = null;
        ProcessLock lock = null;
        try {
            lock = ProcessLock.lock(mContext);
            file = getInitFile(tag);
            TagInfo tagInfo;
            if (!file.exists()) {
                tagInfo = new TagInfo();
                tagInfo.lastTime = 0;
                tagInfo.count = 0;
                return tagInfo;
            }
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            tagInfo = new TagInfo();
            tagInfo.lastTime = ois.readLong();
            tagInfo.count = ois.readInt();
            return tagInfo;
        } catch (Throwable e) {
            // An unreadable record is removed so the next read sees no file and starts a new
            // window.
            try {
                if (file != null && file.exists()) {
                    file.delete();
                }
            } catch (Throwable ignore) {
                // do nothing
            }
        } finally {
            // 关闭流并释放进程锁
            if (ois != null) {
                // Closing the ObjectInputStream also closes the FileInputStream beneath it, so fis
                // is closed directly only when ois was never built, for example when reading its
                // stream header failed.
                try {
                    ois.close();
                } catch (Throwable e) {
                    // ignore;
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e) {
                    // ignore;
                }
            }
            // Released in finally so that a failed read cannot leave ProcessLock held.
            if (lock != null) {
                try {
                    lock.close();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * Replaces the tag's record with (init, count) while holding ProcessLock: the file is deleted,
     * recreated and written in full. On any failure the file is removed, and the next
     * obtainInitTime reads that as no record and so starts a new window.
     */
    private void cacheInitTime(String tag, long init, int count) {
        if (PatchProxy.isSupport(new Object[]{tag, new Long(init), new Integer(count)}, this, changeQuickRedirect, false, "74f6207470554db0cbd10079c6e98152", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, new Long(init), new Integer(count)}, this, changeQuickRedirect, false, "74f6207470554db0cbd10079c6e98152");
            return;
        }
        // 因为要保证原子性，整个操作放到一个锁里面做
        File file = null;
        ObjectOutputStream oos = null;
        ProcessLock lock = null;
        try {
            lock = ProcessLock.lock(mContext);
            file = getInitFile(tag);
            if (file.exists()) {
                file.delete();
            }
            // Creates <cacheDir>/kitefly on first use.
            file.getParentFile().mkdirs();
            file.createNewFile();
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeLong(init);
            oos.writeInt(count);
            oos.flush();
        } catch (Throwable e) {
            // 确保写失败的文件已经被删除掉
            try {
                if (file != null && file.exists()) {
                    file.delete();
                }
            } catch (Exception ignore) {
                // do nothing
            }
        } finally {
            // 关闭流并释放进程锁
            if (oos != null) {
                try {
                    oos.close();
                } catch (Throwable e) {
                    // ignore;
                }
            }

            if (lock != null) {
                try {
                    lock.close();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Runs on the producer thread for each reported log. Logs whose status is not 2 go to
     * LostRatioStatistics before any filtering, so they are counted even when blackList or
     * needLimit then drops them. Accepted logs are offered under the lock, waiting while the queue
     * holds QUEUE_SIZE entries.
     */
    private void throttleInner(Log log) {

        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "0a929467d4e6f6f3b0a94c68181d6efe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "0a929467d4e6f6f3b0a94c68181d6efe");
            return;
        }
        if (log == null) {
            return;
        }
        try {
            if (log.status != 2) {
                LostRatioStatistics.happenLogic(mContext);
            }
            // Both checks run before the lock is taken, so a dropped log never waits on a full
            // queue; needLimit may do file I/O on this thread.
            if (blackList.contains(log.tag) || needLimit(log.tag)) {
                return;
            }
            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                // ignore
            }
            try {
                Logw.i("FLY_DEBUG", "logQueues's length" + logQueues.size());
                // Each pass while the queue is full first updates the blacklist from what is
                // queued and then waits; logs already queued are still delivered, and only later
                // logs of a listed tag are dropped.
                while (QUEUE_SIZE == logQueues.size()) {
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
     * Returns at once because the log is handed to the producer thread, so the caller never blocks
     * on a full queue or on needLimit's file access.
     */
    public void reportThtottle(final Log log) {

        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "4faea09dcf5e3d479fdd4995b03c2f1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "4faea09dcf5e3d479fdd4995b03c2f1e");
            return;
        }
        productor.postTask(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9fe5b64656b93c207e41b42dd7c0b82", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9fe5b64656b93c207e41b42dd7c0b82");
                    return;
                }
                throttleInner(log);
            }
        });
    }

    /**
     * Finds each tag's earliest and latest ts among the queued logs and returns the tags whose
     * span is under smallGap. A log with ts <= 0 is first stamped with the current time, which
     * changes the log itself. Example: tag a queued at 1000, 1010 and 1025 spans 25 < 30 and is
     * returned; a tag with a single log spans 0 and is returned too.
     */
    private Set<String> calSameTypeGap(Queue<Log> logQueues) {
        if (PatchProxy.isSupport(new Object[]{logQueues}, this, changeQuickRedirect, false, "d206150ed2fb6db74e940541d7781c4e", 4611686018427387904L)) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[]{logQueues}, this, changeQuickRedirect, false, "d206150ed2fb6db74e940541d7781c4e");
        }
        Set<String> needRefuse = new HashSet<>();
        if (logQueues == null) {
            return needRefuse;
        }
        Iterator<Log> it = logQueues.iterator();
        Map<String, Long> tagMin = new HashMap<>();
        Map<String, Long> tagMax = new HashMap<>();
        while (it.hasNext()) {
            Log log = it.next();
            String tag = log.tag;
            long ts = log.ts;
            if (ts <= 0) {
                ts = System.currentTimeMillis();
                log.ts = ts;
            }
            Long minTime = tagMin.get(tag);
            if (minTime == null) {
                tagMin.put(tag, ts);
            } else {
                if (ts < minTime) {
                    tagMin.put(tag, ts);
                }
            }
            Long maxTime = tagMax.get(tag);
            if (maxTime == null) {
                tagMax.put(tag, ts);
            } else {
                if (ts > maxTime) {
                    tagMax.put(tag, ts);
                }
            }
        }

        // tagMin and tagMax are filled together for every log, so this null check never skips a
        // tag that was seen.
        for (Map.Entry<String, Long> entry : tagMin.entrySet()) {
            String tag = entry.getKey();
            Long minTime = entry.getValue();
            Long maxTime = tagMax.get(tag);
            if (maxTime == null || minTime == null) {
                continue;
            }
            long gap = maxTime - minTime;
            if (gap < smallGap) {
                needRefuse.add(tag);
            }
            Logw.i("FLY_DEBUG", "calSameTypeGap::" + tag + ":" + gap);
        }
        return needRefuse;
    }

    /**
     * Counts queued logs per non-empty tag and returns the tags with at least 250, which is half
     * of QUEUE_SIZE; in a full queue of 500, at most two tags can reach it.
     */
    private Set<String> calDiffTypeCounts(Queue<Log> logQueues) {
        if (PatchProxy.isSupport(new Object[]{logQueues}, this, changeQuickRedirect, false, "5b36b6afdb5a541481a4b2ba7ffb15ef", 4611686018427387904L)) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[]{logQueues}, this, changeQuickRedirect, false, "5b36b6afdb5a541481a4b2ba7ffb15ef");
        }
        Set<String> needRefuse = new HashSet<>();
        if (logQueues == null) {
            return needRefuse;
        }

        Map<String, Integer> tagCounts = new HashMap<>();
        for (Log log : logQueues) {
            String tag = log.tag;
            // Empty or null tags are never counted, so judgeIsRefuse can never blacklist them.
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            Integer count = tagCounts.get(tag);
            if (count == null) {
                tagCounts.put(tag, 1);
            } else {
                tagCounts.put(tag, count + 1);
            }
        }

        for (Map.Entry<String, Integer> entry : tagCounts.entrySet()) {
            if (entry.getValue() >= 250) {
                needRefuse.add(entry.getKey());
            }
            Logw.i("FLY_DEBUG", "calDiffTypeCounts::" + entry.getKey() + ":" + entry.getValue());
        }
        return needRefuse;
    }

    /**
     * 判断log请求是否被拒绝
     */
    private void judgeIsRefuse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "649e1bb88c6bf56a58d1470071e5b93a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "649e1bb88c6bf56a58d1470071e5b93a");
            return;
        }
        // Runs with the lock held while the queue is full, so both passes see the same contents. A
        // tag is added only when it appears in both sets. Example: 260 logs of tag a stamped
        // within 20 ms are listed, while 260 logs spread over a second are not.
        Set<String> tagCount = calDiffTypeCounts(logQueues);
        Set<String> tagSmallGap = calSameTypeGap(logQueues);
        Set<String> refuseTags = new HashSet<>();
        refuseTags.addAll(tagCount);
        refuseTags.retainAll(tagSmallGap);
        // Nothing in this class removes entries, so a listed tag keeps being dropped for as long
        // as the static set keeps it.
        blackList.addAll(refuseTags);

        if (!blackList.isEmpty()) {
            Logw.i("FLY_DEBUG", "backlist is not empty~" + blackList.toString());
        }
    }

    /**
     * In-memory form of a tag's record: lastTime is the window start in ms, and count is the
     * number of logs passed in that window after the first.
     */
    private static class TagInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long lastTime;
        public int count;
    }
}
