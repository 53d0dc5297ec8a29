/*
 * Queues a map of report batches onto its own single-thread executor for localSerialize. release
 * shuts the executor down and nulls it, after which startSerialize drops every request without
 * queuing it.
 */
package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.PerfData;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalSerializeManager {

    private static final String LOG_TAG = "LocalSerializeManager";
    private ExecutorService singlePool = Executors.newSingleThreadExecutor();

    LocalSerializeManager(){

    }


    /**
     * Returns at once, and the batches are handled later on the worker thread.
     */
    public void startSerialize(final Map<String, ArrayList<PerfData>> data) {
        if (singlePool == null || singlePool.isShutdown()) {
            return;
        }
        singlePool.submit(new Runnable() {
            @Override
            public void run() {
                localSerialize(data);
            }
        });
    }

    private void localSerialize(Map<String, ArrayList<PerfData>> data){
    }

    public void release(){
        if (singlePool != null) {
            singlePool.shutdown();
        }
        singlePool = null;
    }
}
