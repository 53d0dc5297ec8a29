/*
 * Callback run after each finished time sync, whether or not a server answered.
 */
package com.sankuai.moviepro.common.time;

public interface TimeSyncListener {

    void onTimeSynced();
}
