package com.meituan.passport.jsbridge;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.JsonObject;
import com.movie.passport.UiConfig;

/**
 * "meituan.getUIConfig": tells an account web page how the app's login screens are set up
 * (title, hint, number length, theme colour), so the page can match them.
 */
public class UIConfigJSHandler extends BaseJsHandler {
    public static final String THEME_COLOR = "#eb0029";

    @Override
    public void exec() {
        JsonObject config = new JsonObject();
        config.addProperty("navTitle", UiConfig.getNavTitle() != null ? UiConfig.getNavTitle() : "");
        config.addProperty("hintText", UiConfig.getHintText() != null ? UiConfig.getHintText() : "");
        config.addProperty("maxLength", UiConfig.getMaxLength());
        config.addProperty("themeColor", THEME_COLOR);
        jsCallback(config.toString());
    }
}
