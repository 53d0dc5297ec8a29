/*
 * Holds one experiment setting read from the storage key netlab_key_value, stored as a version
 * number and a text value joined by an underscore. The constructor gets the storage center for the
 * Application held by NetBaseConfig, so that Application must be set first; it registers this
 * object with that storage, then parses the current entry. c reparses whenever it is called with
 * that key, d falls back to the reset pair, and isValidConfig and isTypeEight only check values
 * the caller passes in.
 */
package com.sankuai.meituan.kernel.net.base;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.t0;
import com.meituan.android.cipstorage.z;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.utils.CipStorageProvider;

public class NetlabConfigStore implements t0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NetlabConfigStore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11259861)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11259861);
            return;
        }
        CIPStorageCenter storage = CipStorageProvider.getStorageCenter(NetBaseConfig.getApplication());
        storage.registerCIPStorageChangeListener(this);
        loadConfig(storage);
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16628977)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16628977);
            return;
        }
        // Reset pair: version -1 and an empty value, used whenever the stored entry is missing or
        // malformed.
        version = -1;
        value = "";
    }

    /**
     * Volatile so a read on another thread sees the latest write; after construction they hold
     * either a parsed pair or the reset pair.
     */
    public volatile int version;
    public volatile String value;

    @Override
    public void c(String moduleName, z cipStorageWrapper, String key) {
        if (PatchProxy.isSupport(new Object[]{moduleName, cipStorageWrapper, key}, this, changeQuickRedirect, 10016392)) {
            PatchProxy.accessDispatch(new Object[]{moduleName, cipStorageWrapper, key}, this, changeQuickRedirect, 10016392);
            return;
        }

        // Storage is looked up by the moduleName passed in, and any key other than
        // netlab_key_value leaves the fields unchanged.
        CIPStorageCenter storage = CIPStorageCenter.instance(NetBaseConfig.getApplication(), moduleName);
        if ("netlab_key_value".equals(key))
            loadConfig(storage);
    }

    public final void loadConfig(CIPStorageCenter storage) {
        if (PatchProxy.isSupport(new Object[]{storage}, this, changeQuickRedirect, 14273730)) {
            PatchProxy.accessDispatch(new Object[]{storage}, this, changeQuickRedirect, 14273730);
            return;
        }

        String fullConfig = storage.getString("netlab_key_value", null);
        if (!TextUtils.isEmpty(fullConfig)) {
            // Example: "3_abc" gives version 3 and value "abc"; "3_a_b" splits into three parts
            // and resets; "3_" splits to one part because split drops trailing empty strings, so
            // it resets too.
            String[] config = fullConfig.split("_");
            if (config.length == 2) {
                try {
                    // Integer.valueOf throws before version is assigned for input such as "_abc"
                    // or "x_abc", so the catch resets both fields.
                    version = Integer.valueOf(config[0]);
                    value = config[1];
                } catch (NumberFormatException e) {
                    reset();
                }
            } else {
                //解析网络实验配置信息错误 解析后合法参数个数为2 尝试解析成版本号id和config字段数值类型
                reset();
            }
        } else {
            reset();
        }
    }

    public int getVersion() {
        return version;
    }

    @Override
    public void d(String moduleName, z cipStorageWrapper) {
        if (PatchProxy.isSupport(new Object[]{moduleName, cipStorageWrapper}, this, changeQuickRedirect, 12805404)) {
            PatchProxy.accessDispatch(new Object[]{moduleName, cipStorageWrapper}, this, changeQuickRedirect, 12805404);
            return;
        }
        reset();
    }

    public String getValue() {
        return value;
    }

    public boolean isTypeEight(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 10553048)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 10553048);
        }
        return type == 8;
    }

    public boolean isValidConfig(int type, String config) {
        if (PatchProxy.isSupport(new Object[]{type, config}, this, changeQuickRedirect, 13626082)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{type, config}, this, changeQuickRedirect, 13626082);
        }
        // False for a null or empty config or a type of -1; for example (2, "a") passes and (-1,
        // "a") fails.
        if (config == null) {
            //该类型配置数值非法
            return false;
        }
        return type != -1 && !TextUtils.equals(config, "");
    }
}
