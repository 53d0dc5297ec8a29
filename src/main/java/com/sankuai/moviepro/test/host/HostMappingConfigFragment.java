/*
 * Debug screen for redirecting the app's network hosts. It lets a tester pick a backend
 * environment preset, switch the piaofang and cashier page targets, add a custom source-to-target
 * mapping, reset everything, and toggle a floating debug window. Each choice edits the shared
 * HostMappingManager and then asks the hosting ServerHostMappingActivity to refresh its list. The
 * preset index lives in the static envIndex, while the piaofang and cashier choices live in static
 * UrlHelper fields copied into the "dataStore" preferences. onViewCreated binds the views and only
 * then assigns serverActivity, so handlers and dialogs depend on it having run.
 */
package com.sankuai.moviepro.test.host;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.debug.PatchDebugFlags;
import com.sankuai.moviepro.debug.PatchDebugSwitch;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.customviews.dialog.ListChoiceDialog;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

public class HostMappingConfigFragment extends BaseFragment {
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int envIndex;

    public HostMappingManager mappingManager;
    public ServerHostMappingActivity serverActivity;

    public EditText sourceHostInput;
    public EditText targetHostInput;
    public EditText mappingNameInput;
    public TextView environmentLabel;
    public TextView urlMappingLabel;
    public TextView cashierMappingLabel;
    public SwitchCompat floatWindowSwitch;

    /**
     * Uses the process-wide manager singleton; the other constructor lets a caller supply its own
     * manager.
     */
    public HostMappingConfigFragment() {
        this.mappingManager = HostMappingManager.getInstance();
    }

    public HostMappingConfigFragment(HostMappingManager mappingManager) {
        this.mappingManager = mappingManager;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root does not take layout params from the
        // container.
        return inflater.inflate(R.layout.mu, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        this.environmentLabel.setText(getEnvironmentName(envIndex));
        this.urlMappingLabel.setText(UrlHelper.piaofangEnvDescription(UrlHelper.piaofangEnv));
        this.cashierMappingLabel.setText(UrlHelper.cashierEnvDescription(UrlHelper.cashierEnv));
        // The switch is restored before its listener is attached, so restoring the saved state
        // neither rewrites the preference nor posts a PatchDebugFlags event.
        boolean isShowFloatWindow = SharedPrefUtils.getBoolean("debug", "debug_show", false);
        this.floatWindowSwitch.setChecked(isShowFloatWindow);
        this.floatWindowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                floatWindowSwitch.setText(isChecked ? "悬浮窗已开启" : "悬浮窗已关闭");
                SharedPrefUtils.putBoolean("debug", "debug_show", isChecked);
                RxEventBus.getInstance().post(new PatchDebugFlags());
            }
        });
        // Sets the initial caption directly, because the listener only fires on later changes.
        this.floatWindowSwitch.setText(this.floatWindowSwitch.isChecked() ? "悬浮窗已开启" : "悬浮窗已关闭");
        // Assigned last and cast without a check, so hosting this fragment in any other activity
        // type throws ClassCastException here.
        this.serverActivity = (ServerHostMappingActivity) getActivity();
    }

    public final void bindViews(View view) {
        this.sourceHostInput = view.findViewById(R.id.a24);
        this.targetHostInput = view.findViewById(R.id.a26);
        this.mappingNameInput = view.findViewById(R.id.a25);
        this.environmentLabel = view.findViewById(R.id.a9i);
        this.urlMappingLabel = view.findViewById(R.id.ce0);
        this.cashierMappingLabel = view.findViewById(R.id.cdy);
        this.floatWindowSwitch = view.findViewById(R.id.w9);
        // The environment, piaofang and cashier labels are also the click targets that open their
        // selection dialogs.
        view.findViewById(R.id.a9i).setOnClickListener(v -> this.onEnvironmentClick(v));
        view.findViewById(R.id.ce0).setOnClickListener(v -> this.onPiaofangClick(v));
        view.findViewById(R.id.cdy).setOnClickListener(v -> this.onCashierClick(v));
        view.findViewById(R.id.lf).setOnClickListener(v -> this.onSubmitClick(v));
        view.findViewById(R.id.lg).setOnClickListener(v -> this.onResetClick(v));
    }

    /**
     * Maps a preset index to its display name; an index outside 0 to 3 yields empty text.
     */
    public static String getEnvironmentName(int index) {
        switch (index) {
            case 0:
                return "online环境";
            case 1:
                return "stage环境";
            case 2:
                return "dev环境";
            case 3:
                return "test环境";
            default:
                return "";
        }
    }

    /**
     * 重置环境选择
     */
    public void resetMappingState() {
        // The env codes are restored before resetHostMapping runs, so the preferences and labels
        // written below show the default piaofang code 10 and cashier code 20.
        UrlHelper.piaofangEnv = 10;
        UrlHelper.cashierEnv = 20;
        resetHostMapping();
        SharedPrefUtils.putInt("dataStore", "hostMappingstate", 0);
        SharedPrefUtils.putInt("dataStore", "urlMappingstate", UrlHelper.piaofangEnv);
        SharedPrefUtils.putInt("dataStore", "urlCashierMappingstate", UrlHelper.cashierEnv);
        // Posts PatchDebugSwitch so other subscribers see the new env codes; the labels are still
        // set directly below.
        RxEventBus.getInstance().post(new PatchDebugSwitch());
        // envIndex is 0 here because resetHostMapping has just cleared it, so the label reads as
        // the first preset.
        environmentLabel.setText(getEnvironmentName(envIndex));
        urlMappingLabel.setText(UrlHelper.piaofangEnvDescription(UrlHelper.piaofangEnv));
        cashierMappingLabel.setText(UrlHelper.cashierEnvDescription(UrlHelper.cashierEnv));
    }

    public void resetHostMapping() {
        envIndex = 0;
        // Empties the whole mapping set and saves that empty set, which drops custom, piaofang and
        // cashier entries too.
        mappingManager.clearMappings().saveMappings();
        refreshActivity();
    }

    public void refreshActivity() {
        // Null until onViewCreated has run, so calls made earlier change the mappings without
        // refreshing any list.
        if (serverActivity != null) {
            serverActivity.reloadMappingList();
        }
    }

    /**
     * 选择后台环境
     */
    public final void showEnvironmentDialog() {
        if (serverActivity == null) {
            return;
        }
        ListChoiceDialog listChoiceDialog = new ListChoiceDialog(serverActivity);
        ArrayList<String> options = new ArrayList<>();
        // Options are built from indices 0 to 3, so the position the dialog reports is the same
        // number as envIndex.
        for (int i = 0; i <= 3; i++) {
            options.add(getEnvironmentName(i));
        }
        listChoiceDialog.showOptions("选择后台环境", options, new ListChoiceDialog.ChoiceListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOptionSelected(int index) {
                // The index and label are updated before applyEnvironment, which reads envIndex to
                // pick the preset.
                envIndex = index;
                environmentLabel.setText(getEnvironmentName(index));
                applyEnvironment();
            }
        });
        listChoiceDialog.show();

    }

    public void applyEnvironment() {
        // Every preset first clears all existing mappings, so any custom or cashier entry is lost
        // on a switch; preset 0 reuses resetHostMapping, which also refreshes the activity once
        // before the shared refresh below.
        switch (envIndex) {
            case 0:
                resetHostMapping();
                break;
            case 1:
                mappingManager
                        .clearMappings()
                        .addSourceTarget("https://api.movies.example/mmdb/", "http://api.movie.st.internal.example/api/mmdb/")
                        .addSourceTarget("https://npro.movies.example", "http://pro.movie.st.internal.example")
                        .addSourceTarget("https://connect.movies.example", "http://pro-connect.movie.st.internal.example")
                        .addSourceTarget("https://api.movies.example/prosrv/", "http://api.movie.st.internal.example/api/prosrv/")
                        .addSourceTarget("https://prosrv.movies.example/api/prosrv/connect/", "http://api.movie.st.internal.example/api/prosrv/connect/")
                        .addSourceTarget("https://ad.movies.example/api/", "http://ad.movie.st.internal.example/api/")
                        .addSourceTarget("https://open.platform.example", "http://open.wpt.st.internal.example")
                        .addSourceTarget("https://promotion-movie.movies.example/", "http://promotion.movie.st.internal.example/")
                        .addSourceTarget("https://api.movies.example/", "http://api.be.movie.st.internal.example/api/")
                        .addSourceTarget("https://xuanfaapi.movies.example/", "http://xuanfaapi.st.movies.example/")
                        .saveMappings();
                break;
            case 2:
                mappingManager
                        .clearMappings()
                        .addSourceTarget("https://open.platform.example", "http://open.wpt.dev.internal.example")
                        .addSourceTarget("https://ad.movies.example/api/", "http://ad.movie.test.internal.example/api/")
                        .saveMappings();
                break;
            case 3:
                mappingManager
                        .clearMappings()
                        .addSourceTarget("https://api.movies.example/mmdb/", "http://api.be.avatar.movie.test.internal.example/api/mmdb/")
                        .addSourceTarget("https://npro.movies.example", "http://pro.movie.test.internal.example")
                        .addSourceTarget("https://connect.movies.example", "http://pro.movie.test.internal.example")
                        .addSourceTarget("https://open.platform.example", "http://open.wpt.test.internal.example")
                        .addSourceTarget("https://promotion-movie.movies.example/", "http://promotion.movie.test.internal.example/")
                        .addSourceTarget("https://api.movies.example/", "http://api.be.avatar.movie.test.internal.example/api/")
                        .addSourceTarget("https://xuanfaapi.movies.example/", "http://xuanfaapi.test.movies.example/")
                        .saveMappings();
            default:
                break;
        }
        // Runs for every index, so preset 0 refreshes the activity twice.
        refreshActivity();
    }




    /**
     * 添加映射
     */
    private void onSubmitClick(View v) {
        submitMapping();
    }

    /**
     * 重置环境
     */
    private void onResetClick(View v) {
        resetMappingState();
    }

    /**
     * 切换环境
     *
     * @param v view
     */
    private void onEnvironmentClick(View v) {
        showEnvironmentDialog();
    }

    /**
     * cashier环境切换
     */
    private void onCashierClick(View v) {
        showCashierDialog();
    }

    /**
     * The cashier list shows codes 20, 21 and 22; the chosen position maps back by adding 20, for
     * example the second option gives index 1 and cashierEnv 21.
     */
    public final void showCashierDialog() {
        if (serverActivity == null) {
            return;
        }
        ListChoiceDialog listChoiceDialog = new ListChoiceDialog(serverActivity);
        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i <= 2; i++) {
            options.add(UrlHelper.cashierEnvDescription(i + 20));
        }
        listChoiceDialog.showOptions("选择i版收银台环境", options, new ListChoiceDialog.ChoiceListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOptionSelected(int index) {
                UrlHelper.cashierEnv = index + 20;
                // The old cashier entry is removed before one is added, so the manager keeps only
                // one target for this source.
                mappingManager.removeSource("https://mcashier.movies.example/cashier/pay");
                if (index == 0) {
                    // The first option maps the source onto itself, so a mapping entry still
                    // exists while traffic goes to the same host.
                    mappingManager.addSourceTarget("https://mcashier.movies.example/cashier/pay", "https://mcashier.movies.example/cashier/pay");
                } else if (index == 1) {
                    mappingManager.addSourceTarget("https://mcashier.movies.example/cashier/pay", "http://mcashier.st.movies.example/cashier/pay");
                } else {
                    mappingManager.addSourceTarget("https://mcashier.movies.example/cashier/pay", "http://mcashier.test.movies.example/cashier/pay");
                }
                cashierMappingLabel.setText(UrlHelper.cashierEnvDescription(UrlHelper.cashierEnv));
                // Only the env code is written to preferences; this handler calls no saveMappings.
                SharedPrefUtils.putInt("dataStore", "urlCashierMappingstate", UrlHelper.cashierEnv);
                if (serverActivity != null) {
                    // Calls resetMappingList, whereas the piaofang handler calls
                    // refreshMappingList and also posts PatchDebugSwitch.
                    serverActivity.resetMappingList();
                }
            }
        });
        listChoiceDialog.show();
    }

    /**
     * Same scheme as the cashier dialog with base 10: position 2 gives piaofangEnv 12 and the last
     * target.
     */
    public final void showPiaofangDialog() {
        if (serverActivity == null) {
            return;
        }
        ListChoiceDialog listChoiceDialog = new ListChoiceDialog(serverActivity);
        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i <= 2; i++) {
            options.add(UrlHelper.piaofangEnvDescription(i + 10));
        }
        listChoiceDialog.showOptions("选择i版环境", options, new ListChoiceDialog.ChoiceListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOptionSelected(int index) {
                UrlHelper.piaofangEnv = index + 10;
                // Removing first keeps a single target for the piaofang source when the dialog is
                // used repeatedly.
                mappingManager.removeSource("https://piaofang.movies.example");
                if (index == 0) {
                    mappingManager.addSourceTarget("https://piaofang.movies.example", "https://piaofang.movies.example");
                } else if (index == 1) {
                    mappingManager.addSourceTarget("https://piaofang.movies.example", "http://pf.st.movies.example");
                } else {
                    mappingManager.addSourceTarget("https://piaofang.movies.example", "http://pf.movie.test.internal.example");
                }
                urlMappingLabel.setText(UrlHelper.piaofangEnvDescription(UrlHelper.piaofangEnv));
                SharedPrefUtils.putInt("dataStore", "urlMappingstate", UrlHelper.piaofangEnv);
                RxEventBus.getInstance().post(new PatchDebugSwitch());
                if (serverActivity != null) {
                    serverActivity.refreshMappingList();
                }
            }
        });
        listChoiceDialog.show();
    }

    /**
     * 切换pf环境
     *
     * @param v view
     */
    private void onPiaofangClick(View v) {
        showPiaofangDialog();
    }

    /**
     * Event handler for PatchDebugSwitch; it writes both env codes back to preferences and
     * relabels from the static UrlHelper values, so it needs the views bound by onViewCreated.
     */
    public void onEventMainThread(PatchDebugSwitch list) {
        SharedPrefUtils.putInt("dataStore", "urlMappingstate", UrlHelper.piaofangEnv);
        SharedPrefUtils.putInt("dataStore", "urlCashierMappingstate", UrlHelper.cashierEnv);
        urlMappingLabel.setText(UrlHelper.piaofangEnvDescription(UrlHelper.piaofangEnv));
        cashierMappingLabel.setText(UrlHelper.cashierEnvDescription(UrlHelper.cashierEnv));
    }

    public void submitMapping() {
        String sourceHost = sourceHostInput.getText().toString();
        String targetHost = targetHostInput.getText().toString();
        // Adds nothing when either host is empty; the name may be empty and is passed on as is.
        if (TextUtils.isEmpty(sourceHost) || TextUtils.isEmpty(targetHost)) {
            return;
        }
        String label = mappingNameInput.getText().toString();
        addMapping(label, sourceHost, targetHost);
    }

    public void addMapping(String label, String sourceHost, String targetHost) {
        // Saves right after adding, so a custom mapping persists even though the preset switches
        // above clear it.
        mappingManager.addLabeledMapping(label, sourceHost, targetHost).saveMappings();
        refreshActivity();
    }


}
