// Stand-in for the maker's Horn config SDK storage: configs as JSON files under the app's files folder, times in preferences.
package com.meituan.android.common.horn2.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meituan.android.common.horn.extra.monitor.IHornMonitorService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/**
 * The app context is static, so one initContext serves every instance; before it, loads give a new
 * StorageBean and other calls do nothing or answer 0, false or empty. Each type is a Gson file
 * horn2/<type>.json, deleted when it cannot be read; write failures are dropped.
 */
public class FileLocalStorage implements ILocalStorage {
    private static Context appContext;
    private final Gson gson = new Gson();
    private IHornMonitorService monitor;

    public void setMonitorService(IHornMonitorService monitor) {
        this.monitor = monitor;
    }

    @Override
    public void initContext(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void initStorage() {
        File dir = dir();
        if (dir != null) {
            dir.mkdirs();
        }
    }

    private File dir() {
        return appContext == null ? null : new File(appContext.getFilesDir(), "horn2");
    }

    private SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences("horn2_storage", Context.MODE_PRIVATE);
    }

    @Override
    public StorageBean loadConfig(String type, int source) {
        File dir = dir();
        File f = dir == null ? null : new File(dir, type + ".json");
        if (f != null && f.exists()) {
            try {
                StorageBean bean = gson.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), StorageBean.class);
                if (bean != null) {
                    return bean;
                }
            } catch (Exception e) {
                f.delete();
            }
        }
        return new StorageBean(type, source);
    }

    @Override
    public void storeConfig(StorageBean bean) {
        File dir = dir();
        if (dir == null || bean == null || bean.type == null) {
            return;
        }
        dir.mkdirs();
        try {
            Files.write(new File(dir, bean.type + ".json").toPath(), gson.toJson(bean).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // the config is fetched again next time
        }
    }

    @Override
    public void clearConfig(String type) {
        File dir = dir();
        if (dir != null) {
            new File(dir, type + ".json").delete();
        }
    }

    @Override
    public long lastRequestMs(String type) {
        SharedPreferences p = prefs();
        return p == null ? 0 : p.getLong("last_" + type, 0);
    }

    @Override
    public void setLastRequestMs(String type, long ms) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putLong("last_" + type, ms).apply();
        }
    }

    @Override
    public boolean isLaunchException() {
        SharedPreferences p = prefs();
        return p != null && p.getBoolean("launch_exception", false);
    }

    @Override
    public Set<String> debugTypes() {
        SharedPreferences p = prefs();
        return p == null ? new HashSet<>() : new HashSet<>(p.getStringSet("debug_types", new HashSet<>()));
    }

    @Override
    public boolean isMock() {
        SharedPreferences p = prefs();
        return p != null && p.getBoolean("mock", false);
    }
}
