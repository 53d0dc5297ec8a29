/*
 * Buffers accelerometer, magnetometer and gyroscope readings from Android sensor events and sends
 * them in timestamp-sorted batches to the native engine through NativeStub. onStart resets the
 * cache and arms a start-time filter, and onStop empties the cache. Each incoming event, whether
 * real or mock, first checks whether the cache is full and flushes it before the new sample is
 * appended. The first full batch after onStart is thrown away instead of sent, and the largest
 * timestamp of each sent batch is then used to reject any later event that is older.
 */
package com.meituan.android.common.locate.megrez.library.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.meituan.android.common.locate.megrez.library.NativeStub;
import com.meituan.android.common.locate.megrez.library.model.SensorData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SensorDataConsumer implements SensorEventListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Samples waiting for the next batch, held in arrival order and sorted only at flush time; it
     * is emptied by onStart, onStop and every flush.
     */
    public ArrayList<SensorData> mDataCache;

    /**
     * Optional listener told about each accepted real sensor sample before it is cached; it may be
     * null.
     */
    public EngineSensorDataListener listener;
    public double mFilterStartTime;//用于过滤某个时刻前的sensor数据
    public boolean isFirstReportNative;//native解算后第一次上报native时需要clear数据
    public long mLastBatchMaxTimestamp;//上一个批次上报的sensor中最大的时间戳

    public SensorDataConsumer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "60685968ea23aba3da94ffe658e5f775", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "60685968ea23aba3da94ffe658e5f775");
            return;
        }
        mDataCache = new ArrayList<>();
        mFilterStartTime = 0;
        isFirstReportNative = false;
        mLastBatchMaxTimestamp = 0;
    }

    public void setEngineSensorListener(EngineSensorDataListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Call before sensor events arrive: it clears stale samples and sets the cutoff, and it arms
     * the discard of the first full batch.
     */
    public void onStart(double filterStartTime) {
        if (PatchProxy.isSupport(new Object[]{new Double(filterStartTime)}, this, changeQuickRedirect, false, "ed1aaccb854a0aeeda815ec7e8ccbf5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(filterStartTime)}, this, changeQuickRedirect, false, "ed1aaccb854a0aeeda815ec7e8ccbf5c");
            return;
        }
        mDataCache.clear();
        mFilterStartTime = filterStartTime;
        isFirstReportNative = true;
        mLastBatchMaxTimestamp = 0;
    }

    /**
     * Only drops unsent samples; the listener, the cutoff and the last batch timestamp are left as
     * they are.
     */
    public void onStop() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4d66b2883dac98dbcf05757fe9f4d22b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4d66b2883dac98dbcf05757fe9f4d22b");
            return;
        }
        mDataCache.clear();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a6a786ca3bb9556f5e30509639ebb993", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "a6a786ca3bb9556f5e30509639ebb993");
            return;
        }
        // Empty events are ignored; every other event is handed to the barometer listener whatever
        // its sensor type and timestamp.
        if (event == null || event.values == null || event.values.length == 0)
            return;

        // 气压代码放在Sensor数据Consumer中处理
        Barometers.getSensorEventListener().onSensorChanged(event);

        // The flush runs before the type check, so any event can trigger it. With a report size of
        // 100, the cache can reach exactly 100 entries, and the next event sends them.
        report2NativeIfCacheFull();

        SensorData data = null;
        // Samples older than the newest one already sent are dropped, so batches never overlap in
        // time.
        if (event.timestamp < mLastBatchMaxTimestamp) {
            return;
        }
        // 0: accelerometer, 1: magnetometer, 2: gyroscope
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            data = new SensorData(event.timestamp, 0, event.values.clone());
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            data = new SensorData(event.timestamp, 1, event.values.clone());
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            data = new SensorData(event.timestamp, 2, event.values.clone());
        }

        // Other sensor types leave data null, and readings at or before the start cutoff are
        // skipped.
        if (data == null || data.timestamp <= mFilterStartTime) {
            return;
        }
        if (listener != null) {
            listener.onReceiveNewData(data);
        }
        mDataCache.add(data);
    }

    /**
     * Does nothing until the cache holds at least the configured report size.
     */
    private void report2NativeIfCacheFull() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b532ad9cf539e9ae1f774641f00ea124", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b532ad9cf539e9ae1f774641f00ea124");
            return;
        }
        if (mDataCache.size() >= SensorConfigProvider.getNativeReportSize()) {
            // The first full batch after onStart is cleared without reaching the engine, and the
            // flag stays off until the next onStart.
            if (isFirstReportNative) {
                isFirstReportNative = false;
                mDataCache.clear();
                return;
            }

            // Sorting has to come first so that the last element holds the largest timestamp; that
            // raw timestamp becomes the floor for later events.
            sortSensorData(mDataCache);
            mLastBatchMaxTimestamp = mDataCache.get(mDataCache.size() - 1).getRawTimestamp();

            boolean success = reportToEngine(mDataCache);
            // The batch is cleared whether or not the send succeeded, so a failed batch is not
            // retried; only error code 1 is recorded.
            mDataCache.clear();
            if (!success) {
                ErrorProvider.setExceptionHolder(1);
            }
        }
    }

    private void sortSensorData(List<SensorData> sensorData) {
        if (PatchProxy.isSupport(new Object[]{sensorData}, this, changeQuickRedirect, false, "ce68a0f211b97b06a2dd7c58ea81fc85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sensorData}, this, changeQuickRedirect, false, "ce68a0f211b97b06a2dd7c58ea81fc85");
            return;
        }
        // The sort is ascending by the timestamp field. Collections.sort is stable, so samples
        // with equal timestamps keep their arrival order.
        Collections.sort(sensorData, new Comparator<SensorData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(SensorData o1, SensorData o2) {
                if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "3bc8e48e1a1b8d64e4526e09af5d9ff8", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "3bc8e48e1a1b8d64e4526e09af5d9ff8");
                }
                return o1.timestamp < o2.timestamp ? -1 : o1.timestamp == o2.timestamp ? 0 : 1;
            }
        });
    }

    /**
     * Splits the samples into parallel arrays, where index i of timestamps, types and values all
     * describe the same sample, and returns the native call's success flag.
     */
    private boolean reportToEngine(ArrayList<SensorData> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, "73447e85a643d781e323d099aa933433", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, "73447e85a643d781e323d099aa933433");
        }
        double[] timestamps = new double[datas.size()];
        int[] types = new int[datas.size()];
        Object[] values = new Object[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            timestamps[i] = datas.get(i).timestamp;
            types[i] = datas.get(i).sensorType;
            values[i] = datas.get(i).data;
        }
        return NativeStub.sendInertialData(timestamps, types, values, datas.size());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Mock samples skip the empty-event, type, stale-timestamp and start-cutoff checks and are not
     * passed to the listener; they are only cached and flushed.
     */
    public void onMockDataGot(SensorData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "fc53a3bf37a6160bd9046268338a51cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "fc53a3bf37a6160bd9046268338a51cb");
            return;
        }
        report2NativeIfCacheFull();
        mDataCache.add(data);
    }

    public interface EngineSensorDataListener {
        void onReceiveNewData(SensorData sensorData);
    }
}
