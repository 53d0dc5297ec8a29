/*
 * Builds a developer settings screen that toggles debug features, clears caches and stored data,
 * and opens test pages. onCreate sets the layout, then initViews binds each field to its view and
 * wires click rows to private onXxxClick handlers, which only forward to the public open, clear
 * and fetch methods. init then runs every initXxxSwitch; each one seeds a toggle from the
 * activity's sharedPreferences through an isXxx or getXxx reader and attaches a listener that
 * writes back through the matching setXxxPref. The static webDebugEnabled flag, the Horn local
 * storage and FloatWindow.instance hold the state that is not kept in those preferences.
 */
package com.sankuai.moviepro.views.activities.debug;

import com.sankuai.moviepro.modules.knb.KnbNavigator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dianping.nvnetwork.NVGlobal;
import com.google.gson.Gson;
import com.drarevel.connectx.floatwindow.FloatWindowPermission;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn2.storage.FileLocalStorage;
import com.meituan.android.common.horn2.storage.ILocalStorage;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.uptodate.UpdateManagerV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.DebugComponent;
import com.sankuai.moviepro.model.cache.CacheUtils;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxyTest;
import com.sankuai.moviepro.test.host.ServerHostMappingActivity;
import com.sankuai.moviepro.test.releasetest.ReleaseTestActivity;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;

import rx.Subscriber;

public class DebugActivity extends BaseToolbarActivity {
    /**
     * Kept only in memory, not in preferences, so it outlives this activity while the process
     * lives and is false again after a restart; initWebDebugSwitch reads it and the web debug
     * listener writes it.
     */
    public static boolean webDebugEnabled = false;
    /**
     * Passed to every PatchProxy.isSupport check below. When a check succeeds, accessDispatch
     * handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor. Only its isMock flag is read, to seed the Horn mock toggle;
     * turning that toggle writes through Horn.mock, not through this object.
     */
    public ILocalStorage localStorage;   //hornMock调试变量

    /**
     * This and the view fields below are null until initViews assigns them, so no initXxx method
     * may run before initViews.
     */
    public TextView gitInfoText;
    public DebugComponent mgeToastComponent, mpttoastComponent, curFragmentToastComponent, webDebugComponent;
    public ClearButtonEditText mockUrlEditText;
    public CheckBox mockCheckBox;

    /**
     * Created lazily on the first fetchLocation call and reused on later clicks.
     */
    public CityLocator cityManager;

    public ClearButtonEditText tokenEditText;
    public CheckBox tokenCheckBox;

    public ClearButtonEditText uidEditText;
    public CheckBox uidCheckBox;
    public DebugComponent sharkComponent, hornMockComponent;
    public DebugComponent appUpdateComponent;
    public DebugComponent connectComponent;
    public DebugComponent robustComponent;
    /**
     * Set while the name float window is showing and set to null when it is closed, so the
     * window's broadcast receiver knows whether it may append text.
     */
    public APTextView floatWindowNameText;
    /**
     * Assigned together with floatWindowNameText each time the float window is built; the receiver
     * checks it for null before scrolling.
     */
    public ScrollView floatWindowScrollView;

    /**
     * When no patch takes over, the constructor only creates the file-backed Horn storage that
     * initHornMockSwitch later queries.
     */
    public DebugActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13682232)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13682232);
        } else {
            this.localStorage = new FileLocalStorage();
        }
    }

    /**
     * Deletes a file, or a directory with everything under it, depth first. For a plain file the
     * first delete usually succeeds and nothing more happens. For a directory such as
     * cache/responses holding a.json and sub/b.json, the order is: delete a.json, recurse into
     * sub, delete b.json, delete sub, and finally delete responses itself.
     */
    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public static void deleteRecursively(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, 13141253)) {
            PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, 13141253);
            return;
        }
        // A directory fails isFile, and a file whose delete fails also falls through; for such a
        // file listFiles returns null, so only the second delete attempt below runs.
        if (!file.isFile() || !file.delete()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            }
            // Runs after all children are gone, because a directory that still has entries cannot
            // be deleted. Its boolean result is ignored, as with every delete here.
            file.delete();
        }
    }

    /**
     * Clears the text view reference before dismissing, so a broadcast that arrives during
     * teardown finds null and skips its update.
     */
    private void closeNameFloatWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15836811)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15836811);
            return;
        }
        this.floatWindowNameText = null;
        FloatWindow.instance.dismissByTag("NameFloatWindow");
    }

    /**
     * Acts as a toggle. Without overlay permission it only opens the system settings page, and the
     * user must tap again after granting it. With permission it closes an attached window, or else
     * builds and shows a new one.
     */
    private void toggleNameFloatWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5344407)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5344407);
        } else if (!Settings.canDrawOverlays(getApplicationContext())) {
            Intent intent = new Intent();
            intent.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            startActivity(intent);
        } else {
            FloatWindow floatWindow = FloatWindow.instance;
            // isAttached is read on the shared instance, so tapping again while the window is up
            // closes it instead of opening a second one.
            if (floatWindow.isAttached()) {
                this.floatWindowNameText = null;
                floatWindow.dismissByTag("NameFloatWindow");
                return;
            }
            // Fresh content is inflated on every open, so the receiver below always writes into
            // the views of the current window.
            LinearLayout linearLayout = new LinearLayout(this);
            LayoutInflater.from(this).inflate(R.layout.ut, linearLayout, true);
            linearLayout.findViewById(R.id.bw4).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    DebugActivity.this.closeNameFloatWindow(v);
                }
            });
            this.floatWindowNameText = (APTextView) linearLayout.findViewById(R.id.c24);
            this.floatWindowScrollView = (ScrollView) linearLayout.findViewById(R.id.bep);
            // Shown first in the window; the receiver below adds later names underneath it, one
            // per line.
            this.floatWindowNameText.setText(getClass().getName());
            // The window is 300 by 200 dp converted to pixels. The receiver runs for each
            // broadcast that carries a "name" extra, for as long as the window stays attached.
            FloatWindow.FloatWindowInfo floatWindowInfo = new FloatWindow.FloatWindowInfo(linearLayout, DensityUtils.dp2px(300.0f), DensityUtils.dp2px(200.0f), new BroadcastReceiver() {
                @Override // android.content.BroadcastReceiver
                public void onReceive(Context context, Intent intent) {
                    if (FloatWindow.instance.isAttached() && DebugActivity.this.floatWindowNameText != null) {
                        // A name ending in "Activity" clears the log first. Receiving
                        // "MainActivity" gives "\nMainActivity"; then "HomeFragment" gives
                        // "\nMainActivity\nHomeFragment", so each new activity begins a fresh
                        // list.
                        if (intent.getStringExtra("name").endsWith("Activity")) {
                            DebugActivity.this.floatWindowNameText.setText("");
                        }
                        DebugActivity.this.floatWindowNameText.setText(((Object) DebugActivity.this.floatWindowNameText.getText()) + "\n" + intent.getStringExtra("name"));
                        // canScrollVertically(1) is true only when content reaches below the
                        // visible area, so fullScroll runs once the list is longer than the
                        // window.
                        if (DebugActivity.this.floatWindowScrollView != null && DebugActivity.this.floatWindowScrollView.canScrollVertically(1)) {
                            DebugActivity.this.floatWindowScrollView.fullScroll(130);
                        }
                    }
                }
            });
            // The window is registered under the same "NameFloatWindow" tag that both close paths
            // pass to dismissByTag.
            floatWindow.onShow(getApplicationContext(), "NameFloatWindow", floatWindowInfo, 0, 0, true, true, false);
        }
    }

    /**
     * Removes the whole "responses" cache directory, including the directory itself, then shows a
     * toast; rebuilding that directory is left to whatever code uses it next.
     */
    public final void clearRetrofitCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3891525)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3891525);
            return;
        }
        deleteRecursively(CacheUtils.getCacheDir(MovieProApplication.getAppContext(), "responses"));
        ToastUtils.showWithDuration(this, "retrofit缓存已清理", 0);
    }

    /**
     * Empties every preference file rather than deleting it. The shared_prefs directory beside the
     * files directory is listed, and a name like "choose.xml" becomes "choose", which is then
     * opened and cleared. This includes the activity's own sharedPreferences, so every toggle here
     * reads its default value the next time the screen opens.
     */
    public final void clearSharedPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 613112)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 613112);
            return;
        }
        String[] fileNames = new File(MovieProApplication.getAppContext().getFilesDir().getParent() + "/shared_prefs/").list();
        // If the directory is missing or cannot be listed, the method returns with no toast.
        if (fileNames == null) {
            return;
        }
        for (String fileName : fileNames) {
            // apply writes asynchronously, so the toast can appear before the files on disk are
            // empty.
            MovieProApplication.getAppContext().getSharedPreferences(fileName.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().apply();
        }
        ToastUtils.showWithDuration(this, "SharedPreferences数据已清理", 0);
    }

    /**
     * Receives the scanned text from onActivityResult and routes it by its prefix.
     */
    public void openScannedUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 11198769)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 11198769);
            return;
        }
        // If startActivity finds no handler for a deep link, the ActivityNotFoundException is
        // caught and ignored, and the toast below is also skipped.
        try {
            // Only the two app schemes on this host are launched as deep links. Other strings
            // starting with "http" (so both http and https) go to KnbNavigator.open. Anything else is only
            // shown in the toast.
            if (url.startsWith("moviepro://www.app.example") || url.startsWith("filmpro://www.app.example")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("http")) {
                KnbNavigator.getInstance().open(this, url);
            }
            // Runs for every prefix when nothing throws, so an unmatched string is only shown to
            // the user.
            ToastUtils.show(this, url);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * The checked state is restored before the listener is attached, so restoring it does not
     * rewrite the preference or request the permission.
     */
    public final void initConnectSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11752964)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11752964);
            return;
        }
        this.connectComponent.setChecked(isConnectEnabled());
        this.connectComponent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the toggle on is kept only when FloatWindowPermission.hasPermission
                // passes. Otherwise the code shows a toast, asks for the permission, turns the
                // toggle back off and stores false, so the preference never records true without
                // the permission.
                if (isChecked) {
                    if (FloatWindowPermission.hasPermission(DebugActivity.this)) {
                        DebugActivity.this.setConnectEnabledPref(true);
                        return;
                    }
                    Toast.makeText(DebugActivity.this, "需要悬浮窗权限", Toast.LENGTH_SHORT).show();
                    FloatWindowPermission.requestPermission(DebugActivity.this);
                    DebugActivity.this.connectComponent.setChecked(false);
                    DebugActivity.this.setConnectEnabledPref(false);
                    return;
                }
                DebugActivity.this.setConnectEnabledPref(false);
            }
        });
    }

    /**
     * Seeds the toggle from "curFragmenttoast" and then stores each later change under the same
     * key.
     */
    public final void initCurFragmentToastSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 736143)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 736143);
            return;
        }
        this.curFragmentToastComponent.setChecked(isCurFragmentToastEnabled());
        this.curFragmentToastComponent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DebugActivity.this.setCurFragmentToastPref(isChecked);
            }
        });
    }

    /**
     * Its state comes from the Horn storage, not from sharedPreferences, so it shows what Horn
     * reports even after the preferences are cleared.
     */
    public final void initHornMockSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 658426)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 658426);
            return;
        }
        this.hornMockComponent.setChecked(this.localStorage.isMock());
        this.hornMockComponent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DebugActivity.this.setHornMock(compoundButton, isChecked);
            }
        });
    }

    /**
     * The window size is set on the dialog's layout params before show, at 340 by 600 dp converted
     * to pixels; the dialog's contents are defined in CityLocationDialog.
     */
    public final void showCityLocationDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15983235)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15983235);
            return;
        }
        // getWindow is called on the new dialog and assumed non-null, so this must run on a live
        // activity.
        Dialog cityLocationDialog = new CityLocationDialog(this);
        WindowManager.LayoutParams attributes = cityLocationDialog.getWindow().getAttributes();
        attributes.width = DensityUtils.dp2px(340.0f);
        attributes.height = DensityUtils.dp2px(600.0f);
        cityLocationDialog.getWindow().setAttributes(attributes);
        cityLocationDialog.show();
    }

    /**
     * Seeds the toggle from "tag_toast_mge_info", then stores every change under that key through
     * setMgeToastPref.
     */
    public final void initMgeToastSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 281701)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 281701);
            return;
        }
        this.mgeToastComponent.setChecked(isMgeToastEnabled());
        this.mgeToastComponent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DebugActivity.this.setMgeToastPref(isChecked);
            }
        });
    }

    /**
     * Starts an Intent that carries only a data URI, so the system picks the target activity by
     * matching that URI.
     */
    public final void openMrnDebug() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13268428)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13268428);
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("filmpro://www.app.example/mrn/debug"));
        startActivity(intent);
    }

    /**
     * Restores both the checkbox and the URL text before the listener is attached, so neither the
     * Statistics mock calls nor the preference writes run during setup.
     */
    public final void initMockSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5142742)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5142742);
            return;
        }
        this.mockCheckBox.setChecked(isMockEnabled());
        this.mockUrlEditText.setText(getMockUrl());
        this.mockCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // With an empty URL, setChecked(false) fires this listener again with false, so
                // the off branch below also runs: mock and debug are disabled and the stored URL
                // and text are cleared, followed by the toast.
                if (isChecked) {
                    if (TextUtils.isEmpty(DebugActivity.this.mockUrlEditText.getEditableText().toString())) {
                        DebugActivity.this.mockCheckBox.setChecked(false);
                        ToastUtils.show(DebugActivity.this, "DaJie，mock url 不能为空，注册地址  http://mock-register.example/validation_fe/#/");
                        return;
                    } else {
                        // Debug and mock are enabled before the URI is set, and the URL is then
                        // saved so the next opening of the screen restores it into the text field.
                        Statistics.enableDebug();
                        Statistics.enableMock();
                        Statistics.setMockUri(Uri.parse(DebugActivity.this.mockUrlEditText.getText().toString()));
                        DebugActivity.this.setMockUrlPref(DebugActivity.this.mockUrlEditText.getText().toString());
                        DebugActivity.this.setMockEnabledPref(true);
                        return;
                    }
                }
                // Turning the toggle off undoes both Statistics switches and removes the saved
                // URL, so re-enabling requires typing the URL again.
                Statistics.disableMock();
                Statistics.disableDebug();
                DebugActivity.this.setMockUrlPref("");
                DebugActivity.this.mockUrlEditText.setText("");
                DebugActivity.this.setMockEnabledPref(false);
            }
        });
    }

    /**
     * Sets the package to this app's own package, so only an activity inside this app can receive
     * the VIEW intent.
     */
    public final void openRobustDevMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9692338)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9692338);
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("ihostapp://www.app.example/robust/devMode"));
        intent.setPackage(getAppCompatActivity().getPackageName());
        startActivity(intent);
    }

    /**
     * Seeds the toggle from "mpttoast", then stores each change under that key.
     */
    public final void initMpttoastSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7605993)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7605993);
            return;
        }
        this.mpttoastComponent.setChecked(isMpttoastEnabled());
        this.mpttoastComponent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DebugActivity.this.setMpttoastPref(isChecked);
            }
        });
    }

    /**
     * Makes the entry row visible and routes its taps to toggleNameFloatWindow.
     */
    public final void initNameFloatWindowEntry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14715180)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14715180);
            return;
        }
        findViewById(R.id.w1).setVisibility(View.VISIBLE);
        findViewById(R.id.w1).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.toggleNameFloatWindow(view);
            }
        });
    }

    /**
     * Seeds the toggle from "shark_status"; each change goes through setSharkPref, which also
     * updates the NVGlobal settings.
     */
    public final void initSharkSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11767912)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11767912);
            return;
        }
        this.sharkComponent.setChecked(isSharkEnabled());
        this.sharkComponent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DebugActivity.this.setSharkPref(isChecked);
            }
        });
    }

    /**
     * Restores the checkbox and the token text before the listener is attached, so the saved token
     * is not written again during setup.
     */
    public final void initTokenSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15132829)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15132829);
            return;
        }
        this.tokenCheckBox.setChecked(isTokenEnabled());
        this.tokenEditText.setText(getToken());
        this.tokenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // An empty field turns the box back off; that setChecked(false) fires this
                // listener with false, which clears the stored token and the text and stores
                // disabled.
                if (isChecked) {
                    if (TextUtils.isEmpty(DebugActivity.this.tokenEditText.getText().toString())) {
                        DebugActivity.this.tokenCheckBox.setChecked(false);
                        ToastUtils.show(DebugActivity.this, "token 不能为空");
                        return;
                    } else {
                        DebugActivity.this.setTokenPref(DebugActivity.this.tokenEditText.getText().toString());
                        DebugActivity.this.setTokenEnabledPref(true);
                        return;
                    }
                }
                // Disabling removes both the saved token and the visible text, so the field is
                // empty when the screen is next opened.
                DebugActivity.this.setTokenPref("");
                DebugActivity.this.tokenEditText.setText("");
                DebugActivity.this.setTokenEnabledPref(false);
            }
        });
    }

    /**
     * When no test user id has been saved, getTestUserId returns -1, so the field shows "-1".
     */
    public final void initUidSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4280846)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4280846);
            return;
        }
        this.uidCheckBox.setChecked(isUidEnabled());
        this.uidEditText.setText(getTestUserId().toString());
        this.uidCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (TextUtils.isEmpty(DebugActivity.this.uidEditText.getText().toString())) {
                        DebugActivity.this.uidCheckBox.setChecked(false);
                        ToastUtils.show(DebugActivity.this, "uid 不能为空");
                        return;
                    } else {
                        // Long.parseLong accepts "123" but throws on "12a" or on a value beyond
                        // the long range such as "99999999999999999999"; the catch turns the box
                        // off and skips setUidEnabledPref(true).
                        try {
                            DebugActivity.this.setUserIdPref(Long.parseLong(DebugActivity.this.uidEditText.getText().toString()));
                        } catch (NumberFormatException e) {
                            DebugActivity.this.uidCheckBox.setChecked(false);
                            ToastUtils.show(DebugActivity.this, "uid 格式不正确");
                            return;
                        }
                        DebugActivity.this.setUidEnabledPref(true);
                        return;
                    }
                }
                // Only the text and the enabled flag are cleared; "user_id_test" keeps the last
                // number, and the field shows it again on the next opening.
                DebugActivity.this.uidEditText.setText("");
                DebugActivity.this.setUidEnabledPref(false);
            }
        });
    }

    /**
     * Seeds the toggle from "app_update_status". Each change is passed to UpdateManagerV2.N and
     * then stored under that key.
     */
    public final void initAppUpdateSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13186881)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13186881);
            return;
        }
        this.appUpdateComponent.setChecked(isAppUpdateEnabled());
        this.appUpdateComponent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                UpdateManagerV2.N(isChecked);
                DebugActivity.this.sharedPreferences.edit().putBoolean("app_update_status", isChecked).apply();
            }
        });
    }

    /**
     * Reads the in-memory static flag instead of a preference, so the toggle shows off after every
     * process restart.
     */
    public void initWebDebugSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5251355)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5251355);
            return;
        }
        this.webDebugComponent.setChecked(webDebugEnabled);
        this.webDebugComponent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The new state is handed to SystemPrivacyProxy first and then mirrored into the
                // static flag that seeds this toggle.
                SystemPrivacyProxy.INSTANCE.setWebContentsDebuggingEnabled(isChecked);
                DebugActivity.webDebugEnabled = isChecked;
            }
        });
    }

    /**
     * Every call below dereferences fields assigned in initViews, so this must run after it, as
     * onCreate does.
     */
    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12662068)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12662068);
            return;
        }
        this.gitInfoText.setText("GIT_SHA: ee6183453d  GIT_BRANCH: HEAD");
        initMgeToastSwitch();
        initMpttoastSwitch();
        initCurFragmentToastSwitch();
        initWebDebugSwitch();
        initMockSwitch();
        initTokenSwitch();
        initUidSwitch();
        initSharkSwitch();
        initAppUpdateSwitch();
        initNameFloatWindowEntry();
        initConnectSwitch();
        initRobustComponent();
        initHornMockSwitch();
    }

    /**
     * Only a result with request code 51, RESULT_OK and non-null data is handled; its
     * "codedContent" extra goes to openScannedUrl.
     */
    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, 6626901)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, 6626901);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 51 && resultCode == Activity.RESULT_OK && intent != null) {
            openScannedUrl(intent.getStringExtra("codedContent"));
        }
    }

    /**
     * setContentView must come before initViews because findViewById searches the inflated layout,
     * and initViews must come before init.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 1134892)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 1134892);
            return;
        }
        super.onCreate(bundle);
        setActionBarTitle(R.string.ait);
        setContentView(R.layout.ue);
        initViews();
        init();
    }

    /**
     * Binds the fields used by the initXxx methods, then attaches one listener per action row;
     * each listener only calls a private onXxxClick handler, which forwards to the public method.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5250033)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5250033);
            return;
        }
        this.gitInfoText = (TextView) findViewById(R.id.byw);
        this.webDebugComponent = (DebugComponent) findViewById(R.id.cjv);
        this.mgeToastComponent = (DebugComponent) findViewById(R.id.vz);
        this.mpttoastComponent = (DebugComponent) findViewById(R.id.w0);
        this.curFragmentToastComponent = (DebugComponent) findViewById(R.id.vu);
        this.mockUrlEditText = (ClearButtonEditText) findViewById(R.id.ato);
        this.mockCheckBox = (CheckBox) findViewById(R.id.atn);
        this.tokenEditText = (ClearButtonEditText) findViewById(R.id.br_);
        this.tokenCheckBox = (CheckBox) findViewById(R.id.bra);
        this.uidEditText = (ClearButtonEditText) findViewById(R.id.c9i);
        this.uidCheckBox = (CheckBox) findViewById(R.id.c9j);
        this.sharkComponent = (DebugComponent) findViewById(R.id.w3);
        this.appUpdateComponent = (DebugComponent) findViewById(R.id.vq);
        this.robustComponent = (DebugComponent) findViewById(R.id.cjt);
        this.hornMockComponent = (DebugComponent) findViewById(R.id.cju);
        this.connectComponent = (DebugComponent) findViewById(R.id.cjs);
        findViewById(R.id.c9h).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onPxeClick(view);
            }
        });
        findViewById(R.id.ah1).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onKnbLabClick(view);
            }
        });
        findViewById(R.id.aw0).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onMrnDebugClick(view);
            }
        });
        findViewById(R.id.bd9).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onRobustDevClick(view);
            }
        });
        findViewById(R.id.ahg).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onHfeBlockClick(view);
            }
        });
        findViewById(R.id.vw).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onJumpTestClick(view);
            }
        });
        findViewById(R.id.cua).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onReleaseTestClick(view);
            }
        });
        findViewById(R.id.mh).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onTestPrivacyClick(view);
            }
        });
        findViewById(R.id.vt).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onClearSharedPrefsClick(view);
            }
        });
        findViewById(R.id.vs).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onClearRetrofitClick(view);
            }
        });
        findViewById(R.id.vr).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onClearGlideClick(view);
            }
        });
        findViewById(R.id.vx).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onFetchLocationClick(view);
            }
        });
        findViewById(R.id.c0i).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onClearLocationClick(view);
            }
        });
        findViewById(R.id.c67).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onDialogClick(view);
            }
        });
        findViewById(R.id.w2).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onJumpNewClick(view);
            }
        });
        findViewById(R.id.vy).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onTriggerErrorClick(view);
            }
        });
        findViewById(R.id.bzo).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DebugActivity.this.onServerHostClick(view);
            }
        });
    }

    /**
     * Writes empty strings rather than removing the keys, so readers get "" instead of their own
     * default; "sy_real_location" is the same key that fetchLocation fills.
     */
    public final void clearLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11463850)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11463850);
            return;
        }
        SharedPrefUtils.putString("choose", "sy_history_location", "");
        SharedPrefUtils.putString("choose", "sy_real_location", "");
        SharedPrefUtils.putString("choose", "sy_bottom_loc_tips_last_time", "");
    }

    /**
     * Glide's clearMemory clears only the in-memory caches, and the disk cache is left as is.
     * Glide requires it to run on the main thread, as it does from a click. Any exception is
     * printed and the toast is skipped.
     */
    public final void clearImageCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10258957)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10258957);
            return;
        }
        try {
            Glide.get(MovieProApplication.getAppContext()).clearMemory();
            ToastUtils.showWithDuration(this, getString(R.string.sj), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each click subscribes again; no subscription is kept, so several location requests can be in
     * flight at once.
     */
    public final void fetchLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4898391)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4898391);
            return;
        }
        if (this.cityManager == null) {
            this.cityManager = CityLocator.getInstance(MovieProApplication.getAppContext());
        }
        this.cityManager.observeLocation().subscribe(new Subscriber<CityLocation>() {
            @Override // rx.Observer
            public void onCompleted() {
            }

            @Override // rx.Observer
            public void onError(Throwable th) {
                // Shows the error message in a toast; a Throwable without a message displays null.
                ToastUtils.show(DebugActivity.this, th.getMessage());
                th.printStackTrace();
            }

            @Override // rx.Observer
            public void onNext(CityLocation cityLocation) {
                // Shows some fields of the location in a toast and stores the whole object as Gson
                // JSON under "sy_real_location" in the "choose" file, where clearLocation later
                // blanks it.
                ToastUtils.show(DebugActivity.this, cityLocation.longitude + " " + cityLocation.name + "\n" + cityLocation.id + " " + cityLocation.district + "\n" + cityLocation.detail + " " + cityLocation.cityName);
                SharedPrefUtils.putString("choose", "sy_real_location", new Gson().toJson(cityLocation));
            }
        });
    }

    // Deliberately reads past the array end to trigger a crash for testing
    @SuppressFBWarnings({"RANGE_ARRAY_INDEX", "UC_USELESS_VOID_METHOD", "DLS_DEAD_LOCAL_STORE"})
    public final void triggerCrash() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9334774)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9334774);
            return;
        }
        String[] strArr = {"a", "b", "c"};
        // Valid indexes are 0 to 2, so index 5 throws ArrayIndexOutOfBoundsException, which
        // nothing here catches.
        String str = strArr[5];
    }

    /**
     * Sets NVGlobal debug mode to the toggle state, picks forced tunnel value 3 when enabled and 2
     * when disabled, and then stores the state. Within this class the stored flag is read only by
     * isSharkEnabled.
     */
    public final void setSharkPref(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4235195)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4235195);
            return;
        }
        NVGlobal.setDebug(enabled);
        if (enabled) {
            NVGlobal.setForceTunnel(3);
        } else {
            NVGlobal.setForceTunnel(2);
        }
        this.sharedPreferences.edit().putBoolean("shark_status", enabled).apply();
    }

    /**
     * This and the handlers below exist so the listeners in initViews have a single target each.
     * Every one forwards to exactly one public action, and the view argument is not used.
     */
    private void onTestPrivacyClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 568384)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 568384);
        } else {
            testPrivacy();
        }
    }

    private void onClearSharedPrefsClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16358759)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16358759);
        } else {
            clearSharedPreferences();
        }
    }

    private void onClearRetrofitClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15262864)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15262864);
        } else {
            clearRetrofitCache();
        }
    }

    private void onClearGlideClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3744255)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3744255);
        } else {
            clearImageCache();
        }
    }

    private void onFetchLocationClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7806861)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7806861);
        } else {
            fetchLocation();
        }
    }

    private void onClearLocationClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4280936)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4280936);
        } else {
            clearLocation();
        }
    }

    private void onDialogClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1457104)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1457104);
        } else {
            showCityLocationDialog();
        }
    }

    private void onJumpNewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4697788)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4697788);
        } else {
            openJumpNew();
        }
    }

    private void onTriggerErrorClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4329233)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4329233);
        } else {
            triggerCrash();
        }
    }

    private void onServerHostClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7498979)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7498979);
        } else {
            openServerHostMapping();
        }
    }

    private void onPxeClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8634136)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8634136);
        } else {
            openPxe();
        }
    }

    private void onKnbLabClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14058336)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14058336);
        } else {
            openKnbLab();
        }
    }

    private void onMrnDebugClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6171095)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6171095);
        } else {
            openMrnDebug();
        }
    }

    private void onRobustDevClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5565653)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5565653);
        } else {
            openRobustDevMode();
        }
    }

    private void onHfeBlockClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8552905)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8552905);
        } else {
            openHfeBlock();
        }
    }

    private void onJumpTestClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13409387)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13409387);
        } else {
            openJumpTest();
        }
    }

    private void onReleaseTestClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3246557)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3246557);
        } else {
            openReleaseTest();
        }
    }

    /**
     * The state goes straight to Horn.mock; the toggle's next seeding reads it back through
     * localStorage.isMock, not through sharedPreferences.
     */
    private void setHornMock(CompoundButton compoundButton, boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13464741)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13464741);
        } else {
            Horn.mock(getApplicationContext(), enabled);
        }
    }

    /**
     * Stored under "mpttoast", the same key that isMpttoastEnabled reads.
     */
    public final void setMpttoastPref(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7559926)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7559926);
        } else {
            this.sharedPreferences.edit().putBoolean("mpttoast", enabled).apply();
        }
    }

    /**
     * Stored under "mock_enable", the key read by isMockEnabled when the mock checkbox is seeded.
     */
    public final void setMockEnabledPref(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11202617)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11202617);
        } else {
            this.sharedPreferences.edit().putBoolean("mock_enable", enabled).apply();
        }
    }

    /**
     * Called with "" when the mock is turned off, so getMockUrl then returns an empty field.
     */
    public final void setMockUrlPref(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 13179309)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 13179309);
        } else {
            this.sharedPreferences.edit().putString("mock_url", url).apply();
        }
    }

    /**
     * Stored under "app_my_connect_status", the key that isConnectEnabled reads.
     */
    public final void setConnectEnabledPref(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5152472)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5152472);
        } else {
            this.sharedPreferences.edit().putBoolean("app_my_connect_status", enabled).apply();
        }
    }

    /**
     * Defaults to "" when no URL has been saved, which leaves the mock URL field blank.
     */
    public final String getMockUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15401737)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15401737);
        }
        return this.sharedPreferences.getString("mock_url", "");
    }

    /**
     * Stored under "tag_toast_mge_info", the key that isMgeToastEnabled reads.
     */
    public final void setMgeToastPref(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11561847)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11561847);
        } else {
            this.sharedPreferences.edit().putBoolean("tag_toast_mge_info", enabled).apply();
        }
    }

    /**
     * Defaults to "" when no token has been saved or after the token toggle has been turned off.
     */
    public final String getToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5296107)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5296107);
        }
        return this.sharedPreferences.getString("token_test", "");
    }

    /**
     * Stored under "token_enable", which isTokenEnabled reads to seed the checkbox.
     */
    public final void setTokenEnabledPref(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5587568)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5587568);
        } else {
            this.sharedPreferences.edit().putBoolean("token_enable", enabled).apply();
        }
    }

    /**
     * Boxed so that initUidSwitch can call toString on it; the default is -1 when "user_id_test"
     * is absent.
     */
    public final Long getTestUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8405759)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8405759);
        }
        return Long.valueOf(this.sharedPreferences.getLong("user_id_test", -1L));
    }

    /**
     * Called with the field's text when the toggle is enabled and with "" when it is disabled.
     */
    public final void setTokenPref(String token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, 13025035)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, 13025035);
        } else {
            this.sharedPreferences.edit().putString("token_test", token).apply();
        }
    }

    /**
     * Stored under "uid_enable"; it is set to true only after the number has parsed and been
     * saved.
     */
    public final void setUidEnabledPref(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10958150)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10958150);
        } else {
            this.sharedPreferences.edit().putBoolean("uid_enable", enabled).apply();
        }
    }

    /**
     * Called only with a value that Long.parseLong accepted.
     */
    public final void setUserIdPref(long userId) {
        if (PatchProxy.isSupport(new Object[]{new Long(userId)}, this, changeQuickRedirect, 1224198)) {
            PatchProxy.accessDispatch(new Object[]{new Long(userId)}, this, changeQuickRedirect, 1224198);
        } else {
            this.sharedPreferences.edit().putLong("user_id_test", userId).apply();
        }
    }

    /**
     * Defaults to false, so the toggle starts off until it is changed.
     */
    public final boolean isCurFragmentToastEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9153714)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9153714)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("curFragmenttoast", false);
    }

    public final void initRobustComponent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 904543)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 904543);
        } else {
            this.robustComponent.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Runs SystemPrivacyProxyTest.INSTANCE.test on the calling thread, which is the main thread
     * when started from a click.
     */
    public final void testPrivacy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14693421)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14693421);
        } else {
            SystemPrivacyProxyTest.INSTANCE.test();
        }
    }

    /**
     * Defaults to false. Only the connect listener writes this key, and it stores true only when
     * the float window permission is present.
     */
    public final boolean isConnectEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12944491)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12944491)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("app_my_connect_status", false);
    }

    /**
     * Defaults to false; this is the key that setSharkPref writes.
     */
    public final boolean isSharkEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14612523)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14612523)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("shark_status", false);
    }

    /**
     * Opens a fixed page through KnbNavigator, the same path openScannedUrl uses for strings
     * starting with "http".
     */
    public final void openKnbLab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3416771)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3416771);
        } else {
            KnbNavigator.getInstance().open(this, "http://pf.st.movie.example/knblab");
        }
    }

    /**
     * Opens a fixed https page through KnbNavigator.
     */
    public final void openHfeBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15820084)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15820084);
        } else {
            KnbNavigator.getInstance().open(this, "https://i.app.example/awp/hfe/block/6152/index.html");
        }
    }

    /**
     * Sends an implicit VIEW intent with no package set, so the system chooses the handler from
     * the URI alone.
     */
    public final void openPxe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12344480)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12344480);
        } else {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("ihostapp://www.app.example/food/pxe?&functionType=7")));
        }
    }

    /**
     * Defaults to false and is read only while the mock checkbox is seeded.
     */
    public final boolean isMockEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10053588)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10053588)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("mock_enable", false);
    }

    /**
     * Defaults to false and is read only to seed its toggle.
     */
    public final boolean isMgeToastEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8028952)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8028952)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("tag_toast_mge_info", false);
    }

    /**
     * Defaults to false and is read only to seed its toggle.
     */
    public final boolean isMpttoastEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1220988)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1220988)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("mpttoast", false);
    }

    /**
     * Defaults to false; it is true only after a non-empty token was saved.
     */
    public final boolean isTokenEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10450179)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10450179)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("token_enable", false);
    }

    /**
     * Defaults to false; it is true only after a parsed user id was saved.
     */
    public final boolean isUidEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6410344)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6410344)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("uid_enable", false);
    }

    /**
     * Defaults to false and is read only to seed the update toggle.
     */
    public final boolean isAppUpdateEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 126049)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 126049)).booleanValue();
        }
        return this.sharedPreferences.getBoolean("app_update_status", false);
    }

    /**
     * Opens ServerHostMappingActivity with an explicit intent, so no intent matching is involved.
     */
    public final void openServerHostMapping() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2886145)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2886145);
        } else {
            startActivity(new Intent(this, ServerHostMappingActivity.class));
        }
    }

    /**
     * Opens JumpTestActivity with an explicit intent.
     */
    public final void openJumpTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5192326)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5192326);
        } else {
            startActivity(new Intent(this, JumpTestActivity.class));
        }
    }

    /**
     * Opens ReleaseTestActivity with an explicit intent.
     */
    public final void openReleaseTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10290320)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10290320);
        } else {
            startActivity(new Intent(this, ReleaseTestActivity.class));
        }
    }

    /**
     * Stored under "curFragmenttoast", the same key that isCurFragmentToastEnabled reads.
     */
    public final void setCurFragmentToastPref(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7786135)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7786135);
        } else {
            this.sharedPreferences.edit().putBoolean("curFragmenttoast", enabled).apply();
        }
    }

    /**
     * Opens JumpNewActivity with an explicit intent.
     */
    public final void openJumpNew() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8637909)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8637909);
        } else {
            startActivity(new Intent(this, JumpNewActivity.class));
        }
    }
}
