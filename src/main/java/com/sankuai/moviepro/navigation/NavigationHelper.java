package com.sankuai.moviepro.navigation;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Applies a screen's navigation mode once: full screen (no status bar) or translucent status and
 * navigation bars. It remembers which activities it has handled until they detach.
 */
public class NavigationHelper {

    private static final NavigationHelper INSTANCE = new NavigationHelper();

    private final Map<Activity, Boolean> handled = Collections.synchronizedMap(new WeakHashMap<Activity, Boolean>());

    public static NavigationHelper getInstance() {
        return INSTANCE;
    }

    public boolean isHandled(Activity activity) {
        return handled.containsKey(activity);
    }

    public void applyFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        handled.put(activity, Boolean.TRUE);
    }

    public void applyTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        handled.put(activity, Boolean.TRUE);
    }

    public void detach(Activity activity) {
        handled.remove(activity);
    }
}
