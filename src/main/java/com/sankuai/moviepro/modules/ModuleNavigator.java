package com.sankuai.moviepro.modules;

import android.content.Context;
import android.content.Intent;

import com.sankuai.moviepro.MovieProApplication;

/**
 * Opens pages for the older account page and its header: the login screen, an activity by class,
 * and a fragment by class name in the fragment frame.
 */
public class ModuleNavigator {

    public void startLogin(Context context) {
        ActivityRouter.getInstance().startLogin(context, null);
    }

    public void startActivity(Context context, Class<?> activityClass) {
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, activityClass);
        if (context instanceof MovieProApplication) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startFragment(Context context, String fragmentName) {
        ActivityRouter.getInstance().openFragmentFrame(context, fragmentName, null);
    }

    /**
     * Opens the monitoring workbench's manager on one tab: 0 publicity movies, 1 distribution
     * movies, 2 cinemas.
     */
    public void openMonitorManager(Context context, int tab) {
        Intent intent = new Intent(context, com.sankuai.moviepro.views.activities.workbench.MonitorManagerActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }
}
