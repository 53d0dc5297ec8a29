package com.sankuai.moviepro.modules.knb.jsbrige.data;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that hosts a web page for the bridge: the activity and a way to run script in the page. */
public interface JsBridgeHost {
    AppCompatActivity getHostActivity();

    void executeJs(String script);
}
