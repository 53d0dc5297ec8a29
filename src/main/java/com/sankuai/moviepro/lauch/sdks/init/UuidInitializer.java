package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.meituan.uuid.GetUUID;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

/**
 * Fetches the device UUID off the main thread at start-up. AppConfig.getUuid waits on this class (up to 4 s) until
 * uuidReady is set; the UUID itself goes to AppConfig.saveUuid.
 */
public class UuidInitializer extends AbstractSdkInitializer {
    public static volatile boolean uuidReady;

    @Override
    public String tag() {
        return UuidInitializer.class.getSimpleName();
    }

    @Override
    public void asyncInit(Application app) {
        GetUUID.getInstance().getSyncUUID(app, (context, uuid) -> {
            AppConfig.saveUuid(context, uuid);
            synchronized (UuidInitializer.class) {
                uuidReady = true;
                UuidInitializer.class.notifyAll();
            }
        });
    }
}
