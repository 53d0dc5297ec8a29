/*
 * Drives a settings screen. After layout, it labels the MineItemLayout rows, names itself as their
 * click handler and sets three switches from flags in the host activity's sharedPreferences. A row
 * click is routed by view id through onClick, which logs an Analytics event and then opens cinema
 * notices, the clear-cache dialog, the app market, a version check or the survey page. Version
 * checks go to MainPresenter.checkUpdate. The MainView methods below show progress, the update
 * dialog, result toasts and the push switch state.
 */
package com.sankuai.moviepro.views.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.VersionUpdateInfo;
import com.sankuai.moviepro.mvp.presenters.mine.MainPresenter;
import com.sankuai.moviepro.test.host.ServerHostMappingActivity;
import com.sankuai.moviepro.update.VersionUpdateListener;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.ToastUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.views.activities.CinemaNoticeActivity;
import com.sankuai.moviepro.views.activities.MainView;
import com.sankuai.moviepro.views.activities.WebMovieDetailActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.custom_views.CommonDialog;
import com.sankuai.moviepro.views.custom_views.ItemClickListener;
import com.sankuai.moviepro.views.custom_views.MineItemLayout;

public class OptionFragment extends MvpFragment<MainPresenter> implements MainView, ItemClickListener {
    /**
     * Package-private so that OptionFragment$$ViewBinder in the same package can assign these
     * fields.
     */
    @Bind(R.id.clear_cache)
    MineItemLayout clearItem;
    @Bind(R.id.to_score)
    MineItemLayout scoreItem;
    @Bind(R.id.version)
    MineItemLayout versionItem;
    @Bind(R.id.check_version)
    MineItemLayout checkItem;
    @Bind(R.id.feedback)
    MineItemLayout surveyItem;
    @Bind(R.id.toast_mge_event)
    CheckBox toast_mge_event;
    @Bind(R.id.toast_mpt_event)
    CheckBox toast_mpt_event;
    @Bind(R.id.cinema_notice)
    MineItemLayout cinemaItem;
    @Bind(R.id.push_event)
    ImageButton push_event;

    @Override
    public MainPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Each call builds a new MainPresenter; createPresenter only returns that result.
     */
    public MainPresenter buildPresenter() {
        return new MainPresenter(j());
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        // attachToRoot is false, so container only supplies layout parameters and the returned
        // view is not added to it here.
        return inflater.inflate(R.layout.option_fragment, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Rows given this as listener have their clicks dispatched by id in onClick; the version
        // row is the only one given a null listener and just shows AppConfig.versionName.
        clearItem.setItem(e_(R.string.clear_cache), "", true, this);
        scoreItem.setItem("去评分", "", true, this);
        surveyItem.setItem(e_(R.string.feedback), "", true, this);
        checkItem.setItem(e_(R.string.check_update), "", true, this);
        versionItem.setItem("版本号", AppConfig.versionName, false, null);
        initSwitches();
    }

    private void initSwitches() {
        // The stored state is applied before the listener is attached, so restoring it does not
        // fire the listener and write the same value back to preferences.
        boolean isMgeOpen = isMgeToastEnabled();
        toast_mge_event.setChecked(isMgeOpen);
        toast_mge_event.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMgeToastEnabled(isChecked);
            }
        });

        boolean isMptOpen = isMptToastEnabled();
        toast_mpt_event.setChecked(isMptOpen);
        toast_mpt_event.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMptToastEnabled(isChecked);
            }
        });

        // Only the off state is set here; when push is enabled the button keeps the image it
        // already has.
        if (!isPushEnabled()) {
            push_event.setImageResource(R.drawable.ic_switch_off);
        }
        push_event.setOnClickListener(new PushSwitchClickListener(this));
    }

    @Override
    public void t() {
        super.t();
        // The row is rebuilt on every call: for example, a count of 3 shows "3" on the right in
        // hex_f34d41, and a count of 0 or less shows an empty right text.
        if (((MainPresenter) presenter).getCinemaNoticeCount() > 0) {
            cinemaItem.setItem("我关注的影院", String.valueOf(((MainPresenter) presenter).getCinemaNoticeCount()), true, this);
            cinemaItem.setRightColor(k().getColor(R.color.hex_f34d41));
        } else {
            cinemaItem.setItem("我关注的影院", "", true, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here, such as the version row, do nothing.
        switch (v.getId()) {
            case R.id.cinema_notice:
                Analytics.trackEvent(null, "我的页面", "点击我关注的影院");
                a(new Intent(getBaseActivity(), CinemaNoticeActivity.class));
                break;
            case R.id.clear_cache:
                Analytics.trackEvent(null, "我的页面", "点击清空缓存");
                showClearCacheDialog();
                break;
            case R.id.to_score:
                Analytics.trackEvent(null, "我的页面", "点击赏个好评");
                openMarket();
                break;
            case R.id.check_version:
                Analytics.trackEvent(null, "我的页面", "点击检查新版本");
                checkVersion();
                break;
            case R.id.feedback:
                Analytics.trackEvent(null, "我的页面", "点击意见反馈");
                openSurvey();
                break;
        }
    }

    @OnClick(R.id.to_host)
    public void toHost() {
        a(new Intent(getBaseActivity(), ServerHostMappingActivity.class));
    }


    private void showClearCacheDialog() {
        // Accepting goes to ClearCacheConfirmListener, which is handed this fragment.
        DialogUtils.showDialog(j(), R.string.tip_clean_cache_title, R.string.tip_clean_cache_message, 0, R.string.button_accept, R.string.button_cancel, new ClearCacheConfirmListener(this), null).show(l());
    }

    public void checkVersion() {
        ((MainPresenter) getPresenter()).checkUpdate();
    }

    public void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + j().getPackageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            a(it);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(j(), "您手机尚未安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    private void openSurvey() {
        Intent intent = new Intent(j(), WebMovieDetailActivity.class);
        Bundle b = new Bundle();
        // The URL and the title travel as the "web_url" and "web_title" extras of the intent.
        b.putString("web_url", "http://survey.example/?r=survey/index/sid/197988/lang/zh-Hans");
        b.putString("web_title", "用户问卷调查");
        intent.putExtras(b);
        a(intent);
    }

    /**
     * 显示一个dialog提示用户正在更新
     */
    @Override
    public void showUpdateProgress() {
        showProgressDialog(e_(R.string.update_progress));
    }

    @Override
    public void showVersionUpdate(VersionUpdateInfo info) {
        VersionUpdateInfo.VersioninfoEntity versioninfo = info.getVersioninfo();
        // The title is the update string with the version name appended, and a null or empty
        // change log becomes "" instead of being passed to Html.fromHtml.
        String title = e_(R.string.update).concat(versioninfo.getVersionname());
        CharSequence content = TextUtils.isEmpty(versioninfo.getChangeLog()) ? "" : Html.fromHtml(versioninfo.getChangeLog());
        CommonDialog commonDialog;
        /**
         * 如果是强制更新
         */
        if (versioninfo.getForceupdate() == 1) {
            commonDialog = DialogUtils.showDialog(j(), title, content, 0, R.string.button_accept, 0, VersionUpdateListener.createListener(info, j()), null);
            commonDialog.setCancelable(false);
            commonDialog.setCanceledOnTouchOutside(false);
        } else {
            commonDialog = DialogUtils.showDialog(j(), title, content, 0, R.string.button_accept, R.string.button_cancel, VersionUpdateListener.createListener(info, j()), null);
            commonDialog.setCancelable(true);
            commonDialog.setCanceledOnTouchOutside(true);
        }
        commonDialog.show(j().getSupportFragmentManager());
    }

    @Override
    public void showResultToast(int state) {
        // State 1 shows update_tips and state 2 shows push_fail; any other value shows nothing.
        switch (state) {
            case 1:
                ToastUtils.showToast(j(), R.string.update_tips, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                ToastUtils.showToast(j(), R.string.push_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void setPushSwitch(boolean isOpen) {
        // The flag is saved before the icon changes. Unlike initSwitches, both states set their
        // image explicitly.
        setPushEnabled(isOpen);
        if (isOpen) {
            push_event.setImageResource(R.drawable.ic_switch_on);
        } else {
            push_event.setImageResource(R.drawable.ic_switch_off);
        }

    }

    private boolean isMgeToastEnabled() {
        // The defaults are false for both toast flags and true for push, so a fresh install starts
        // with the toasts off and push on.
        return getBaseActivity().sharedPreferences.getBoolean("tag_toast_mge_info", false);
    }

    private void setMgeToastEnabled(boolean isEnabled) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read of this key already sees the new value.
        getBaseActivity().sharedPreferences.edit().putBoolean("tag_toast_mge_info", isEnabled).apply();
    }

    private boolean isMptToastEnabled() {
        return getBaseActivity().sharedPreferences.getBoolean("mpttoast", false);
    }

    private void setMptToastEnabled(boolean isEnabled) {
        getBaseActivity().sharedPreferences.edit().putBoolean("mpttoast", isEnabled).apply();
    }

    final boolean isPushEnabled() {
        return getBaseActivity().sharedPreferences.getBoolean("push_set", true);
    }

    private void setPushEnabled(boolean isEnabled) {
        getBaseActivity().sharedPreferences.edit().putBoolean("push_set", isEnabled).apply();
    }
}
