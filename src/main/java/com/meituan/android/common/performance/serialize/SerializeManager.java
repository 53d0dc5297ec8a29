/*
 * Front for the serializers: routine batches and the crash report trigger go to
 * NetSerializeManager, while crash and ANR storage goes to CrashSerializeManager.
 */
package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.PerfData;

import java.util.ArrayList;
import java.util.Map;

public class SerializeManager {

    private static final String LOG_TAG = "SerializeManager";
    private NetSerializeManager mNetSerializeManager = new NetSerializeManager();
    private CrashSerializeManager mCrashSerializeManager = new CrashSerializeManager();

    public void startSerialize(Map<String, ArrayList<PerfData>> perfDataMap) {
        mNetSerializeManager.startSerialize(perfDataMap);
    }

    public void startCrashSerialize(final PerfData crash, final PerfData anr, final boolean isSync) {
        mCrashSerializeManager.startSerialize(crash,anr,isSync);
    }

    public void startCrashReport(){
        mNetSerializeManager.startCrashReport();
    }


    /**
     * Stops the network serializer, then closes the cache database helper obtained from
     * getInstance before releasing it.
     */
    public void release(){
        mNetSerializeManager.release();
        CacheDBHelper.getInstance().close();
        CacheDBHelper.release();
    }
}
