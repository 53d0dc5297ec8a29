/*
 * Turns the in-memory caches passed in by key into batches for storage and reporting. startReport
 * builds report batches on a private single-thread executor and hands them to SerializeManager.
 * startCrashStorage runs on the calling thread and forwards crash and ANR caches, with their
 * entity objects left unconverted. After release the executor is gone, and later startReport calls
 * return without doing anything.
 */
package com.meituan.android.common.performance.report;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.cache.ICache;
import com.meituan.android.common.performance.serialize.SerializeManager;
import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportManagerDefault implements IReportManager {

    /**
     * A single worker thread, so report batches are built one at a time in submission order;
     * release sets it to null.
     */
    private ExecutorService singlePool = Executors.newSingleThreadExecutor();
    private SerializeManager mSerializeManager = new SerializeManager();

    @Override
    public void startReport(final Map<String,ICache<Entity>> cacheMap){
        try {
            // A released or shut-down pool means the manager is finished, so the request is
            // dropped silently.
            if (singlePool == null || singlePool.isShutdown()) {
                return;
            }
            singlePool.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Caches sharing a URL key land in one list: two caches that both report
                        // key K give one entry K holding two PerfData items, one per cache.
                        Map<String,ArrayList<PerfData>> perfDataMap = new HashMap<>();
                        for (String key : cacheMap.keySet()) {
                            ICache<Entity> cache = cacheMap.get(key);
                            // Crash and ANR caches are left to startCrashStorage, and checking
                            // size first avoids copying out an empty cache.
                            if (cache == null || cache.isCrashCache() || cache.isAnrCache() || cache.size() == 0) {
                                continue;
                            }
                            ArrayList<Entity> entities = new ArrayList<>();
                            cache.getAllData(entities);
                            // getAllData can still yield nothing, and that would add a PerfData
                            // with no data, so it is skipped.
                            if (entities.size() != 0) {
                                ArrayList<PerfData> perfDataList = perfDataMap.get(cache.getUrlKey());
                                if (perfDataList == null) {
                                    perfDataList = new ArrayList<>();
                                    perfDataMap.put(cache.getUrlKey(), perfDataList);
                                }
                                PerfData perfData = new PerfData();
                                perfData.mJsonKey = cache.getJsonKey();
                                perfData.mLocalKey = cache.getLocalKey();
                                perfData.mLocalCount = cache.getLocalCacheCount();
                                perfData.mIsLog = cache.isLogCache();
                                for (Entity e : entities) {
                                    perfData.mData.put(e.toJson());
                                }
                                perfDataList.add(perfData);
                            }
                        }
                        if (perfDataMap.size() != 0) {
                            mSerializeManager.startSerialize(perfDataMap);
                        }
                    } catch (Throwable e){
                        PerformanceManager.storeCrash(e, "perf", false);
                    }
                }
            });
        } catch (Throwable e){
            // Reached when submit itself fails, for example when it is rejected because the pool
            // shut down between the check and the call.
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public void startCrashStorage(Map<String,ICache<Entity>> cacheMap, boolean isSync) {
        // Each stays null unless a non-empty cache of that kind is found, and null tells the
        // serializer to skip that kind.
        PerfData crash = null;
        PerfData anr = null;
        for(String key : cacheMap.keySet()){
            ICache<Entity> cache = cacheMap.get(key);
            if (cache != null && cache.size() != 0){
                if (cache.isCrashCache()){
                    crash = new PerfData();
                    crash.mJsonKey = cache.getJsonKey();
                    crash.mLocalKey = cache.getLocalKey();
                    crash.mLocalCount = cache.getLocalCacheCount();
                    ArrayList<Entity> entities = new ArrayList<>();
                    cache.getAllData(entities);
                    for(Entity e : entities) {
                        // Entities are put as objects rather than JSON, because
                        // CrashSerializeManager casts each element back to CrashEntity or
                        // AnrEntity.
                        crash.mData.put(e);
                    }
                }else if (cache.isAnrCache()){
                    anr = new PerfData();
                    anr.mJsonKey = cache.getJsonKey();
                    anr.mLocalKey = cache.getLocalKey();
                    anr.mLocalCount = cache.getLocalCacheCount();
                    ArrayList<Entity> entities = new ArrayList<>();
                    cache.getAllData(entities);
                    for(Entity e : entities) {
                        anr.mData.put(e);
                    }
                }
            }
        }
        if (crash!=null || anr !=null) {
            LogUtil.d("PerformanceManager","crash,anr数据存储");
            // isSync is passed through unchanged; when it is true, storage runs on this thread
            // before the call returns.
            mSerializeManager.startCrashSerialize(crash, anr, isSync);
        }
    }

    @Override
    public void startCrashReport(){
        try {
            mSerializeManager.startCrashReport();
        } catch (Throwable e){
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public void release(){
        try {
            if (singlePool != null) {
                // shutdown refuses new tasks, and nulling the field makes startReport return early
                // from then on.
                singlePool.shutdown();
            }
            singlePool = null;
            // This also stops the network serializer and closes the cache database helper.
            mSerializeManager.release();
        } catch (Throwable e){
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }
}
