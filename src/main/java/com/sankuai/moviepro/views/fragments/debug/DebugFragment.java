/*
 * Debug screen that offers developer tools: copying the push token, opening test activities,
 * showing the current location, clearing the Glide memory cache, wiping shared preferences and the
 * "responses" cache, and forcing a crash. onViewCreated sets up the item rows with this fragment
 * as their click listener, and onClick routes each tap by view id. initToggles binds three
 * checkboxes to boolean keys in the host BaseActivity's preferences. The LocationService is
 * created on the first location tap and stopped in onStop.
 */
package com.sankuai.moviepro.views.fragments.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.location.LocationInfo;
import com.sankuai.moviepro.account.location.LocationService;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.MineItemComponent;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.cache.CacheUtils;
import com.sankuai.moviepro.test.host.ServerHostMappingActivity;
import com.sankuai.moviepro.views.activities.debug.JumpNewActivity;
import com.sankuai.moviepro.views.activities.debug.JumpTestActivity;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.io.File;

import rx.Subscriber;

/**
 * description:调试页面
 */
public class DebugFragment extends BaseFragment implements View.OnClickListener {
    /**
     * When this is null, each PatchProxy guard is skipped and the method body runs normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The rows are injected by ButterKnife and only get their titles and listener in
     * onViewCreated.
     */
    @BindView(R.id.mil_get_push_token)
    MineItemComponent milGetPushToken;
    @BindView(R.id.mil_jump)
    MineItemComponent milJump;
    @BindView(R.id.mil_new_pages)
    MineItemComponent milNewPages;
    @BindView(R.id.mil_clear_memory_cache)
    MineItemComponent milClearMemoryCache;
    @BindView(R.id.mil_clear_sp_data)
    MineItemComponent milClearSPData;
    @BindView(R.id.mic_locate)
    MineItemComponent micLocate;
    @BindView(R.id.make_crash)
    MineItemComponent crash;

    /**
     * Shows fixed build text set in onViewCreated.
     */
    @BindView(R.id.tv_git_info)
    TextView tvGitInfo;
    /**
     * Created on the first location tap and reused afterwards; onStop stops it when it exists.
     */
    LocationService locationService;

    /**
     * Each checkbox mirrors one boolean preference key, read in initToggles and written on every
     * toggle.
     */
    @BindView(R.id.cb_toast_mge_event)
    CheckBox cbMgeEvent;
    @BindView(R.id.cb_toast_mpt_event)
    CheckBox cbMptEvent;
    @BindView(R.id.cb_toast_current_fragment)
    CheckBox cbCurFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10822)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10822);
        }
        return inflater.inflate(R.layout.fragment_debug, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10823)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10823);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Each row gets this fragment as its listener, so row taps arrive in onClick and are told
        // apart by view id.
        milGetPushToken.setup(getString(R.string.get_push_token), "", true, this);
        milJump.setup(getString(R.string.test_jump), "", true, this);
        milClearMemoryCache.setup(getString(R.string.clear_image_cache), "", true, this);
        milClearSPData.setup(getString(R.string.clear_sp_data), "", true, this);
        initToggles();
        tvGitInfo.setText("GIT_SHA: 223dfef\nGIT_BRANCH: HEAD");
        micLocate.setup("定位", "", false, this);
        crash.setup("制造崩溃，测试上报", "", false, this);
        milNewPages.setup("跳转新页面,有新开发的没入口的页面往里加", "", true, this);
    }

    @OnClick(R.id.make_crash)
    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10824)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10824);
            return;
        }
        switch (v.getId()) {
            case R.id.mil_get_push_token:
                copyPushToken();
                break;
            case R.id.tv_hostmapping:
                startActivity(new Intent(getBaseActivity(), ServerHostMappingActivity.class));
                break;
            case R.id.mil_jump:
                startActivity(new Intent(getBaseActivity(), JumpTestActivity.class));
                break;
            case R.id.mil_new_pages:
                startActivity(new Intent(getContext(), JumpNewActivity.class));
                break;
            case R.id.mic_locate:
                //定位
                if (locationService == null) {
                    // Built lazily so that opening the debug page does not start location work
                    // unless it is asked for.
                    locationService = new LocationService(getContext());
                }
                // Each tap adds a new subscription. A result is shown as a toast, and an error
                // toasts its message and prints the stack trace.
                locationService.requestLocation().subscribe(new Subscriber<LocationInfo>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(LocationInfo o) {
                        showLocation(o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 10838)) {
                            PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 10838);
                            return;
                        }
                        ToastUtils.show(getContext(), e.getMessage());
                        e.printStackTrace();
                    }

                    public void showLocation(LocationInfo locationInfo) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{locationInfo}, this, changeQuickRedirect, false, 10839)) {
                            PatchProxy.accessDispatchVoid(new Object[]{locationInfo}, this, changeQuickRedirect, false, 10839);
                            return;
                        }
                        // The toast text has three lines: city name and city id, province and
                        // district, then longitude and latitude.
                        String location = locationInfo.getCityName() + " " + locationInfo.getCityId() + "\n" + locationInfo.getProvince() + " " + locationInfo.getDistrict() + "\n" + locationInfo.getLongitude() + " " + locationInfo.getLatitude();
                        ToastUtils.show(getContext(), location);
                    }

                });
                break;
            case R.id.mil_clear_memory_cache:
                try {
                    // Glide's clearMemory must run on the main thread, which onClick runs on. Any
                    // exception is only printed, and the success toast is then skipped.
                    Glide.get(MovieProApplication.getInstance()).clearMemory();
                    ToastUtils.showWithDuration(getContext(), getString(R.string.image_cache_cleared), Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mil_clear_sp_data:
                // The shared_prefs directory sits beside the files directory inside the app's data
                // directory, so it is built from the files directory's parent.
                File sharedDir = new File(MovieProApplication.getInstance().getFilesDir().getParent()
                        + "/shared_prefs/");
                for (String fileName : sharedDir.list()) {
                    // Each file name without ".xml" is the preference name. Each file is cleared
                    // and committed synchronously rather than deleted, so the files stay but are
                    // empty.
                    MovieProApplication.getInstance().getSharedPreferences(fileName.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
                }
                // After the preferences, the "responses" cache directory is removed together with
                // everything in it.
                deleteRecursively(CacheUtils.getCacheDir(MovieProApplication.getInstance(), "responses"));
                ToastUtils.showWithDuration(getContext(), getString(R.string.sp_data_cleared), Toast.LENGTH_SHORT);
                break;
            case R.id.make_crash:
                String[] crashStrings = {"a", "b", "c"};
                // Index 5 on a three-element array throws ArrayIndexOutOfBoundsException, which is
                // not caught here.
                String crashTest = "crash" + crashStrings[5]; //越界访问，故意制造崩溃
                break;
            default:
                break;
        }
    }


    @Override
    public void onStop() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10825)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10825);
            return;
        }
        super.onStop();
        // Stops location work when the page is no longer visible; the service is kept, so the next
        // tap reuses it.
        if (locationService != null) locationService.stop();
    }


    private void copyPushToken() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10826)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10826);
            return;
        }
        // Below Honeycomb nothing is copied and no toast appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getContext().CLIPBOARD_SERVICE);
            // The clipboard entry is labelled "pushToken" and holds AppConfig.pushToken as plain
            // text.
            ClipData clip = ClipData.newPlainText("pushToken", AppConfig.pushToken);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showResource(getActivity(), R.string.get_push_token_success);
        }
    }

    /**
     * 初始化checkbox
     */
    private void initToggles() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10827)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10827);
            return;
        }
        // Each box is checked before its listener is attached, so restoring the saved state does
        // not trigger a redundant save.
        boolean isTip = loadMgeToast();
        cbMgeEvent.setChecked(isTip);
        cbMgeEvent.setOnCheckedChangeListener(this::onMgeToggle);
        boolean isTipMpt = loadMptToast();
        cbMptEvent.setChecked(isTipMpt);
        cbMptEvent.setOnCheckedChangeListener(this::onMptToggle);
        boolean isTipCurFrament = loadCurFragmentToast();
        cbCurFragment.setChecked(isTipCurFrament);
        cbCurFragment.setOnCheckedChangeListener(this::onCurFragmentToggle);
    }

    /**
     * mge事件
     */
    final void onMgeToggle(CompoundButton button, boolean checked) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{button, checked}, this, changeQuickRedirect, false, 10836)) {
            PatchProxy.accessDispatchVoid(new Object[]{button, checked}, this, changeQuickRedirect, false, 10836);
            return;
        }
        // Writes the new state straight away, so it persists even if the page is left without
        // further action.
        saveMgeToast(checked);
    }

    /**
     * mpt事件
     */
    final void onMptToggle(CompoundButton button, boolean checked) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{button, checked}, this, changeQuickRedirect, false, 10835)) {
            PatchProxy.accessDispatchVoid(new Object[]{button, checked}, this, changeQuickRedirect, false, 10835);
            return;
        }
        // Same pattern as the mge toggle, but stored under the "mpttoast" key.
        saveMptToast(checked);
    }

    /**
     * 当前页面
     */
    final void onCurFragmentToggle(CompoundButton button, boolean checked) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{button, checked}, this, changeQuickRedirect, false, 10834)) {
            PatchProxy.accessDispatchVoid(new Object[]{button, checked}, this, changeQuickRedirect, false, 10834);
            return;
        }
        // Same pattern, stored under the "curFragmenttoast" key.
        saveCurFragmentToast(checked);
    }

    private boolean loadMgeToast() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10828)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10828);
        }
        // A missing key reads as false, so on first run all three boxes start unchecked.
        return getBaseActivity().preferences
                .getBoolean("tag_toast_mge_info", false);
    }

    private void saveMgeToast(boolean isTip) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{isTip}, this, changeQuickRedirect, false, 10829)) {
            PatchProxy.accessDispatchVoid(new Object[]{isTip}, this, changeQuickRedirect, false, 10829);
            return;
        }
        // apply writes in the background, so the toggle does not wait for disk.
        getBaseActivity().preferences.edit()
                .putBoolean("tag_toast_mge_info", isTip).apply();
    }

    private boolean loadMptToast() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10830)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10830);
        }
        return getBaseActivity().preferences
                .getBoolean("mpttoast", false);
    }

    private void saveMptToast(boolean isTip) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{isTip}, this, changeQuickRedirect, false, 10831)) {
            PatchProxy.accessDispatchVoid(new Object[]{isTip}, this, changeQuickRedirect, false, 10831);
            return;
        }
        getBaseActivity().preferences.edit()
                .putBoolean("mpttoast", isTip).apply();
    }


    private boolean loadCurFragmentToast() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10832)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10832);
        }
        return getBaseActivity().preferences
                .getBoolean("curFragmenttoast", false);
    }

    private void saveCurFragmentToast(boolean isTip) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{isTip}, this, changeQuickRedirect, false, 10833)) {
            PatchProxy.accessDispatchVoid(new Object[]{isTip}, this, changeQuickRedirect, false, 10833);
            return;
        }
        getBaseActivity().preferences.edit()
                .putBoolean("curFragmenttoast", isTip).apply();
    }

    /**
     * Files are deleted directly. A directory is emptied depth-first and then removed, because
     * File.delete fails on a directory that still has contents.
     */
    public static void deleteRecursively(File file) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 10821)) {
            PatchProxy.accessDispatchVoid(new Object[]{file}, null, changeQuickRedirect, true, 10821);
            return;
        }
        if (file.isFile())
            file.delete();
        else {
            for (File f : file.listFiles()) {
                deleteRecursively(f);
            }
            file.delete();
        }
    }

    /** The page's host screen, whose "settings" preferences hold the toggles. */
    private BaseActivity getBaseActivity() {
        // The cast assumes the host is a BaseActivity; any other host throws ClassCastException.
        return (BaseActivity) getActivity();
    }
}
