/*
 * Connects the library to remote configuration. init initializes the reporting SDK and registers
 * two listeners with the same query. One listener feeds trace settings to TraceDelegate; the other
 * passes changed command payloads to CommandManager.parse and cancels on a negative callback.
 * initOnPush registers only the command listener, routes it to parseOnPush and does no
 * deduplication.
 */
package com.meituan.android.common.holmes;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.holmes.trace.TraceDelegate;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;

import java.util.HashMap;
import java.util.Map;

/*
* holmes配置
 */
public class Config {

    public static void init(@NonNull Context context) {
        Babel.initSDK(context, "holmes", "BABEL_APP_KEY_PLACEHOLDER");
        Map<String, Object> query = getHolmesConfigQuery();
        Horn.register("holmes_trace", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // A negative callback stops tracing instead of parsing the payload.
                if (b) {
                    TraceDelegate.getInstance().parse(s);
                } else {
                    TraceDelegate.getInstance().setRunStatus(false);
                }
            }
        }, query);

        Horn.register("holmes", new HornCallback() {
            // Holds the last parsed payload for this callback only. It is not reset on cancel, so
            // a later delivery equal to it is skipped.
            private String preConfig;

            @Override
            public void onChanged(boolean b, String s) {
                if (b) {
                    //监听到更新才去解析
                    if (!TextUtils.equals(s, preConfig)) {
                        CommandManager.parse(s);
                        preConfig = s;
                    }
                } else {
                    CommandManager.cancel();
                }
            }
        }, query);
    }

    public static void initOnPush(@NonNull Context context) {
        Babel.initSDK(context, "holmes", "BABEL_APP_KEY_PLACEHOLDER");
        Map<String, Object> query = getHolmesConfigQuery();
        Horn.register("holmes", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                if (b) {
                    CommandManager.parseOnPush(s);
                } else {
                    CommandManager.cancel();
                }
            }
        }, query);
    }

    /**
     * Both listeners send the same query: the APK hash from Holmes and a fixed library version
     * string.
     */
    @NonNull
    private static Map<String, Object> getHolmesConfigQuery() {
        Map<String, Object> query = new HashMap<>();
        query.put("appHash", Holmes.getRobustApkHash());
        query.put("holmesVersion", "0.8.3");
        return query;
    }

}
