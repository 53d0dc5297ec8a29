package com.meituan.android.base.abtestsupport;

import android.content.Context;

import java.util.Map;

/** Makes the provider of client AB values: while the developer toggle is on, the values set on the developer screen. */
public class ABTestConfigFactory {

    public static ABTestConfigProvider create(final Context context) {
        final Context appContext = context.getApplicationContext();
        return new ABTestConfigProvider() {
            @Override
            public String getValue(String key) {
                if (ABTestStorage.getToggle(appContext) != 1) {
                    return null;
                }
                Map<String, String> config = ABTestStorage.load(appContext);
                return config == null ? null : config.get(key);
            }
        };
    }
}
