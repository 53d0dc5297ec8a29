/*
 * Shows a selectable, scrollable text page with whether the MRN engine is initialized and, when
 * the host has set an AppEnvironment, its app name, version name, version code, channel and uuid.
 * The values are read once, when the page is created.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.android.mrn.config.AppEnvironment;
import com.meituan.android.mrn.config.EnvironmentProvider;
import com.meituan.android.mrn.engine.MRNEnvironment;

/** Dev panel page: the app's base information as the MRN engine sees it (the host's AppEnvironment). */
public class MRNBaseInfoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView infoView = new TextView(this);
        // Sixteen dips are converted to pixels by the display density and truncated; at density
        // 2.75 that gives 44 pixels.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        infoView.setPadding(padding, padding, padding, padding);
        infoView.setTextIsSelectable(true);
        infoView.setText(buildInfo(EnvironmentProvider.getEnvironment()));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(infoView);
        setContentView(scrollView);
    }

    private static String buildInfo(AppEnvironment env) {
        StringBuilder info = new StringBuilder();
        info.append("引擎已初始化: ").append(MRNEnvironment.isInitialized()).append('\n');
        // Without an environment, only the engine line and a notice are shown, so the getters
        // below are never called on null.
        if (env == null) {
            info.append("未设置 AppEnvironment");
            return info.toString();
        }
        info.append("appName: ").append(env.getAppName()).append('\n');
        info.append("versionName: ").append(env.getVersionName()).append('\n');
        info.append("versionCode: ").append(env.getVersionCode()).append('\n');
        info.append("channel: ").append(env.getChannel()).append('\n');
        info.append("uuid: ").append(env.getUuid());
        return info.toString();
    }
}
