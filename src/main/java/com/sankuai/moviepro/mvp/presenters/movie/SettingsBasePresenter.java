/*
 * Shared base for ConnectView presenters that offer an app update check. It opens the private
 * "settings" preferences when state is restored, runs an update check through UpdateManagerV2, and
 * dismisses any update dialogs when the view is destroyed.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.meituan.android.uptodate.UpdateManagerV2;
import com.meituan.android.uptodate.interfac.b_2;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.update.UpdateDialogController;
import com.sankuai.moviepro.views.activities.ConnectView;
import com.sankuai.moviepro.views.fragments.settings.SettingsFragment;

public class SettingsBasePresenter extends BasePresenter<ConnectView> {
    public SharedPreferences settingsPrefs;

    public UpdateDialogController updateTask;

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // checkUpdate reads settingsPrefs, so onRestoreState must have run before it.
        settingsPrefs = MovieProApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroyView () {
        // updateTask is still null unless a check has found an update.
        if (updateTask != null) {
            updateTask.dismissAll();
        }
        super.onDestroyView();
    }

    public void checkUpdate() {
        // Without a view there is no activity in which to show the dialogs.
        if (getView() == null) return;
        // The settings screen is a fragment: its activity shows the dialogs.
        Activity activity = getView() instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) getView()).getActivity() : (Activity) getView();
        UpdateManagerV2.A(activity).F(true);
        // The stored app_update_status flag, false when it is absent, is handed to the update
        // manager before the check.
        UpdateManagerV2.N(settingsPrefs.getBoolean("app_update_status", false));
        UpdateManagerV2.A(activity).D(AppConfig.versionCode, AppConfig.channel, "MoviePro", -1, -1, true, new b_2() {
            @Override
            public void a(VersionInfo versionInfo) {
                // A null version result ends the check silently.
                if (versionInfo == null) return;
                if (!versionInfo.isUpdated) {
                    // Only the settings screen reports that the app is already up to date.
                    if (getView() instanceof SettingsFragment)
                        ToastUtils.show(activity, R.string.aqf, 0);
                } else {
                    // Each available update gets a new controller, which is kept so that
                    // onDestroyView can dismiss its dialogs.
                    updateTask = new UpdateDialogController(activity);
                    UpdateManagerV2.A(activity).J(updateTask);
                    UpdateManagerV2.A(activity).P(versionInfo, "UPDATE_APP_KEY_PLACEHOLDER");
                }
            }
        });
    }

    /**
     * This does nothing here; SettingPresenter overrides it to fetch the push status.
     */
    @Override
    public void setLoading(boolean fromHome) {

    }
}
