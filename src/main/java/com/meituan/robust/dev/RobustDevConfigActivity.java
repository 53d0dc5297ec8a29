/*
 * Developer panel with four controls: a switch for the patch test environment, an entry to the
 * patch list, the hash read by RobustApkHashUtils, and an entry to the test screen. On opening, it
 * checks the test server with a FetchPatchServerTask and closes itself if the server cannot be
 * reached. Turning the switch on stores the setting through HostConfig and checks the server
 * again. Turning it off only stores the setting. The task borrows the activity's OkHttpClient and
 * reaches the activity's views through a weak reference.
 */
package com.meituan.robust.dev;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.meituan.metrics.traffic.reflection.TrafficHook;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.robust.assistant.HostConfig;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 研发人员控制面板
 */
public class RobustDevConfigActivity extends AppCompatActivity {

    private Switch testEnvironmentSwitch;
    private ProgressBar loadingProgressBar;
    private TextView patchListTextView;
    private TextView hashValueTextView;
    private OkHttpClient client;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The builder is passed to TrafficHook.install before the timeouts are applied and the
        // client is built.
        TrafficHook.install(builder);
        // A 300 ms limit on connect, read and write keeps the check short. A slow server is
        // treated the same as an unreachable one.
        client = builder
                .connectTimeout(300, TimeUnit.MILLISECONDS)
                .readTimeout(300, TimeUnit.MILLISECONDS)
                .writeTimeout(300, TimeUnit.MILLISECONDS)
                .build();
        setContentView(R.layout.robust_activity_dev_config);
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading);
        testEnvironmentSwitch = (Switch) findViewById(R.id.switch_test_environment);
        patchListTextView = (TextView) findViewById(R.id.patch_list);
        hashValueTextView = (TextView) findViewById(R.id.hash_value);

        boolean isTestEnvironment = HostConfig.isTestEnvironment(getApplicationContext());
        // The switch is set before its listener is attached, so restoring the saved state neither
        // writes it back nor starts a second check.
        testEnvironmentSwitch.setChecked(isTestEnvironment);
        // Opening check: with isNeedFinish true, the spinner is shown and the panel closes on
        // failure, whether or not the test environment is on.
        tryConnectTestEnvironment(true, isTestEnvironment);
        testEnvironmentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HostConfig.switchTestEnvironment(getApplicationContext(), isChecked);
                // Only switching on is checked, because switching off needs no server.
                if(isChecked) {
                    tryConnectTestEnvironment(false, true);
                }
            }
        });
        findViewById(R.id.patch_list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RobustDevConfigActivity.this, PatchListActivity.class);
                startActivity(intent);
            }
        });
        hashValueTextView.setText(RobustApkHashUtils.readRobustApkHash(getApplicationContext()));

        findViewById(R.id.trigger_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RobustDevConfigActivity.this, RobustTestActivity.class);
                startActivity(intent);
            }
        });
    }

    private void tryConnectTestEnvironment(boolean isNeedFinish, boolean isSwitchOn) {
        new FetchPatchServerTask(this, isNeedFinish, isSwitchOn).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs one server check. isNeedFinish marks the opening check, and isSwitchOn says whether the
     * result should drive the switch and the snackbars.
     */
    public static class FetchPatchServerTask extends AsyncTask<Void, Void, Boolean> {

        private OkHttpClient client;
        private boolean isNeedFinish;
        private boolean isSwitchOn;
        private WeakReference<RobustDevConfigActivity> developerActivityReference;

        public FetchPatchServerTask(RobustDevConfigActivity developerActivity, boolean isNeedFinish, boolean isSwitchOn) {
            developerActivityReference = new WeakReference<>(developerActivity);
            client = developerActivity.client;
            this.isNeedFinish = isNeedFinish;
            this.isSwitchOn = isSwitchOn;
        }

        @Override
        public void onPreExecute() {
            RobustDevConfigActivity developerActivity = developerActivityReference.get();
            if(developerActivity != null && !developerActivity.isFinishing()) {
                developerActivity.loadingProgressBar.setVisibility(isNeedFinish ? View.VISIBLE : View.GONE);
                // The opening check uses the progress bar. A check started by the switch instead
                // shows a snackbar and disables the switch until the result arrives.
                if(!isNeedFinish && isSwitchOn) {
                    Snackbar.make(developerActivity.patchListTextView, "尝试连接补丁测试服务器，连接中...", Snackbar.LENGTH_SHORT).show();
                    developerActivity.testEnvironmentSwitch.setEnabled(false);
                }
            }
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            return DevModeUtils.canConnectPatchTestServer(client);
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            RobustDevConfigActivity developerActivity = developerActivityReference.get();
            if(developerActivity != null && !developerActivity.isFinishing()) {
                if(isNeedFinish) {
                    if(!aBoolean) {
                        // Returns early because the activity is closing, which skips the switch
                        // handling below.
                        developerActivity.finish();
                        return;
                    } else {
                        developerActivity.loadingProgressBar.setVisibility(View.GONE);
                    }
                }
                // Example: switching on with no server reachable. The switch is re-enabled, a
                // failure snackbar appears, and setChecked(false) fires the listener. The listener
                // stores false through HostConfig and starts no new check.
                if(isSwitchOn) {
                    developerActivity.testEnvironmentSwitch.setEnabled(true);
                    if(aBoolean) {
                        Snackbar.make(developerActivity.patchListTextView, "成功连接上补丁测试服务器", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(developerActivity.patchListTextView, "连接补丁测试服务器失败，请确保已连上公司内网", Snackbar.LENGTH_SHORT).show();
                        developerActivity.testEnvironmentSwitch.setChecked(false);
                    }
                }
            }

        }
    }
}
