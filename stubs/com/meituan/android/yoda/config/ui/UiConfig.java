// Stand-in for the maker's Yoda UI config interface: the getters its implementations (YodaUIConfig) provide.
package com.meituan.android.yoda.config.ui;

import org.json.JSONObject;

public interface UiConfig {
    int getThemeRes();

    String getTitle();

    int getFaceMaskMode();

    String getTip();

    JSONObject getExtras();
}
