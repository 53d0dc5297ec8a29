/*
 * Writes crash and ANR records to storage, either queued on its own single-thread executor or on
 * the caller's thread when isSync is true. Crash records go to StoreCrashDao or CrashDao depending
 * on each entity's isStored flag, and ANR records go to AnrDao.
 */
package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.PerfData;
import com.meituan.android.common.performance.statistics.anr.AnrEntity;
import com.meituan.android.common.performance.statistics.crash.CrashEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class CrashSerializeManager {

    private static final String LOG_TAG = "CrashSerializeManager";
    private ExecutorService singlePool = Executors.newSingleThreadExecutor();

    /**
     * Package-private, so instances can only be created within the serialize package, as
     * SerializeManager does.
     */
    CrashSerializeManager(){

    }


    public void startSerialize(final PerfData crash, final PerfData anr, final boolean isSync) {
        if (!isSync) {
            singlePool.submit(new Runnable() {
                @Override
                public void run() {
                    storeData(crash, anr);
                }
            });
        } else {
            storeData(crash, anr);
        }
    }

    private void storeData(PerfData crash, PerfData anr){
        // Either argument may be null, which means there are no records of that kind.
        if(crash != null) {
            for (int i = 0; i < crash.mData.length(); i++) {
                try {
                    // The array holds entity objects placed there by
                    // ReportManagerDefault.startCrashStorage, not JSON, which is what makes this
                    // cast valid.
                    CrashEntity crashEntity = (CrashEntity) crash.mData.get(i);
                    if (crashEntity.isStored()) {//暂存数据入库
                        StoreCrashDao.addCrashData(crashEntity);
                    } else {//local cache
                        CrashDao.addCrashData(crashEntity);
                    }
                } catch (JSONException e) {
                }
            }
        }
        if(anr != null) {
            for (int i = 0; i < anr.mData.length(); i++) {
                try {
                    AnrEntity anrEntity = (AnrEntity) anr.mData.get(i);
                    AnrDao.addAnrData(anrEntity);
                } catch (JSONException e) {
                }
            }
        }
    }
}
