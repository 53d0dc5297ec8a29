/*
 * Starts BLE data collection through the shared BLEInfoProvider when the trigger starts. The
 * provider is fetched only on API 18 and above, and any failure while fetching it leaves the field
 * null, so onStart then does nothing.
 */
package com.meituan.android.common.locate.locator.trigger;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.meituan.android.common.locate.provider.BLEInfoProvider;
import com.meituan.android.common.locate.util.LogUtils;

public class BleTrigger implements Trigger {

    public Context mContext;
    public BLEInfoProvider bleInfoProvider;

    public BleTrigger(@NonNull Context context) {
        bleInfoProvider = null;
        mContext = context;
        // API 18 is the Android level that introduced Bluetooth LE support.
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                bleInfoProvider = BLEInfoProvider.getInstance(context);
            } catch (Throwable e) {
                LogUtils.log(e);
            }
        }
    }

    @Override
    public void onStart() {
        if (bleInfoProvider != null) {
            bleInfoProvider.start();
        }
    }

    @Override
    public void onStop() {

    }

}
