/*
 * Shows a screen of push notification switches, one per push type, and sends each toggle to a
 * PushSettingPresenter. When the view is created, the setting list comes from the fragment
 * arguments; if that list is empty, the presenter is asked to load it and returns it through
 * setData. renderSettings then adds header and switch rows to settingContainer, keeps each switch
 * in switchButtons and each state in pushStates, keyed by push type. Switches work only while
 * system notifications are allowed, which is checked after rendering and on every resume. A tap
 * sends the inverted state to the presenter, and onSettingChanged and onSettingSaved then update
 * the stored state and the switch image.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.usercenter.SettingData;
import com.sankuai.moviepro.model.entities.usercenter.SettingItem;
import com.sankuai.moviepro.model.entities.usercenter.SettingStatus;
import com.sankuai.moviepro.mvp.presenters.mine.PushSettingPresenter;
import com.sankuai.moviepro.mvp.views.mine.SettingStatusView;
import com.sankuai.moviepro.utils.notification.NotificationSettingsUtils;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.mine.MineSectionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view and as the click listener for the permission tip, the close
 * button and the error view.
 */
public class PushManageFragment extends MvpFragment<PushSettingPresenter> implements SettingStatusView, View.OnClickListener {
    /**
     * Checked by PatchProxy.isSupport at the start of most methods; when it reports support,
     * accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ImageButton> switchButtons;  // 存储所有开关按钮
    public SettingStatus settingStatus;  // 存储设置状态
    /**
     * Values are the SettingData.isPush numbers; the code treats 1 as on and anything else as off.
     */
    public HashMap<Integer, Integer> pushStates;  // 存储每个设置的当前状态，key 是 pushtype

    public TextView titleView;
    public LinearLayout settingContainer;
    public TextView permissionTipView;
    public View errorView;
    public TextView tipsView;

    public PushManageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5085533)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5085533);
            return;
        }
        // Created here so that onViewCreated can write settingStatus.list before any render.
        switchButtons = new ArrayList<>();
        settingStatus = new SettingStatus();
        pushStates = new HashMap<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1433415)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1433415);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSettingSaved(int pushType, int ret) {
        if (PatchProxy.isSupport(new Object[]{pushType, ret}, this, changeQuickRedirect, 16064937)) {
            PatchProxy.accessDispatch(new Object[]{pushType, ret}, this, changeQuickRedirect, 16064937);
            return;
        }
        if (switchButtons.size() > 0) {
            for (int i = 0; i < switchButtons.size(); i++) {
                ImageButton button = switchButtons.get(i);
                // Buttons without a push-type tag are skipped rather than cast.
                if (button.getTag() == null) {
                    continue;
                }
                int viewPushType = (int) button.getTag();
                if (pushType == viewPushType) {
                    // Only buttons whose tag matches pushType change: ret 1 shows zm, any other
                    // value, such as 0, shows zn.
                    button.setImageResource(ret == 1 ? R.drawable.zm : R.drawable.zn);
                }
            }
        }
        // The toast is shown even when no button matched pushType.
        ToastUtils.showToast(getActivity(), R.string.acw, android.widget.Toast.LENGTH_SHORT);
    }


    public final void addSettingItem(String settingName, int isPush, int pushType, boolean isLast) {
        // The boolean is boxed as a Byte, 1 or 0, for the dispatch arguments.
        if (PatchProxy.isSupport(new Object[]{settingName, isPush, pushType, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6591109)) {
            PatchProxy.accessDispatch(new Object[]{settingName, isPush, pushType, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6591109);
            return;
        }
        Context context = getContext();
        // Without a context no row is added and no switch is recorded, although renderSettings has
        // already stored the state in pushStates.
        if (context == null) {
            return;
        }
        // 使用 MineSectionView 创建一个新的推送设置项
        MineSectionView mineSectionView = new MineSectionView(context);
        mineSectionView.bindTitle(settingName, isPush);

        // 设置边距，最后一个添加底部边距
        mineSectionView.setPaddingStart(15);

        // 获取内部开关按钮，并记录其推送类型
        ImageButton switchButton = (ImageButton) mineSectionView.findViewById(R.id.kr);
        // The tag holds the push type, which the click listener and onSettingSaved read back to
        // match the button.
        switchButton.setTag(pushType);
        switchButtons.add(switchButton);

        // Rows are appended after any header already added, so screen order follows the order of
        // the lists.
        settingContainer.addView(mineSectionView);

        if (isLast) {
            mineSectionView.setMarginBottom(8f);
            mineSectionView.updateBorder(false, 0);
        }

    }

    public final void bindViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3214624)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3214624);
            return;
        }
        titleView = view.findViewById(R.id.title);
        settingContainer = view.findViewById(R.id.al7);
        permissionTipView = view.findViewById(R.id.axs);
        errorView = view.findViewById(R.id.bja);
        tipsView = view.findViewById(R.id.c6m);
        // Both lambdas pass through onClick, which branches on the view id.
        view.findViewById(R.id.axs).setOnClickListener(v -> onOpenSettingsClick(v));
        view.findViewById(R.id.a8x).setOnClickListener(v -> onCloseClick(v));
    }

    public final void renderSettings(SettingStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, 6480275)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, 6480275);
            return;
        }
        // An early return here leaves the tips hidden and the switch enabled state unchanged.
        if (status == null || ListUtils.isEmpty(status.list))
            return;
        // Views are appended without clearing settingContainer or switchButtons, so each call adds
        // rows.
        List<SettingItem> settingItems = status.list;
        for (int i = 0; i < settingItems.size(); i++) {
            SettingItem item = settingItems.get(i);
            String headerTitle = item.headerTitle;
            String headerInfo = item.headerInfo;
            // A header is inflated only for a non-empty headerTitle; its info line is shown or
            // removed depending on headerInfo.
            if (!TextUtils.isEmpty(headerTitle)) {
                View headerView = View.inflate(getContext(), R.layout.a83, null);
                ((TextView) headerView.findViewById(R.id.title)).setText(headerTitle);
                TextView infoView = headerView.findViewById(R.id.bjl);
                if (!TextUtils.isEmpty(headerInfo)) {
                    infoView.setText(headerInfo);
                    infoView.setVisibility(View.VISIBLE);
                } else {
                    infoView.setVisibility(View.GONE);
                }
                settingContainer.addView(headerView);
            }
            List<SettingData> secondList = item.secondList;
            if (!ListUtils.isEmpty(secondList)) {
                for (int j = 0; j < secondList.size(); j++) {
                    SettingData secondItem = secondList.get(j);
                    // With three entries, only j = 2 marks the row as last.
                    boolean isLast = j == secondList.size() - 1;
                    // The state is stored before the row is built; a repeated push type overwrites
                    // the earlier value.
                    pushStates.put(secondItem.pushType, secondItem.isPush);
                    addSettingItem(secondItem.settingName, secondItem.isPush, secondItem.pushType, isLast);
                }
            }
        }
        // Enables or dims the switches just created, using the current system notification
        // permission.
        updateSwitchesEnabled((getContext() != null) && NotificationSettingsUtils.isNotificationEnabled(getContext()));
        // With empty tips, tipsView keeps the visibility the layout gave it.
        if (!TextUtils.isEmpty(status.tips)) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(status.tips);
        }
    }

    private void onOpenSettingsClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15611264)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15611264);
            return;
        }
        onClick(view);
    }

    private void onCloseClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3670003)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3670003);
            return;
        }
        onClick(view);
    }

    // 根据通知权限更新开关的可用状态
    public final void updateSwitchesEnabled(boolean notificationsEnabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(notificationsEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15509596)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(notificationsEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15509596);
            return;
        }
        // With no switches, nothing changes, including the permission tip.
        if (switchButtons.size() > 0) {
            permissionTipView.setVisibility(notificationsEnabled ? View.GONE : View.VISIBLE);
            if (notificationsEnabled) {
                for (int i = 0; i < switchButtons.size(); i++) {
                    ImageButton button = switchButtons.get(i);
                    // findViewById on a view whose own id matches returns that view, so
                    // switchButton is the button itself.
                    ImageButton switchButton = button.findViewById(R.id.kr);
                    switchButton.setAlpha(1.0f);
                    switchButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the tag set in addSettingItem and the stored state; pushStates
                            // is not changed here, only in onSettingChanged.
                            int pushType = (int) v.getTag();
                            int ret = pushStates.get(pushType);
                            if (v instanceof ImageButton) {
                                ((ImageButton) v).setImageResource(ret == 1 ? R.drawable.zm : R.drawable.zn);
                            }
                            // The current state is passed, and savePushSetting inverts it for the
                            // request.
                            PushManageFragment.togglePushSetting(PushManageFragment.this, pushType, ret);
                        }
                    });
                }
            } else {
                // Without permission, switches are dimmed to 0.6 alpha and made unclickable;
                // listeners set by an earlier enabled pass stay attached.
                for (int i = 0; i < switchButtons.size(); i++) {
                    ImageButton button = switchButtons.get(i);
                    ImageButton switchButton = button.findViewById(R.id.kr);
                    switchButton.setAlpha(0.6f);
                    switchButton.setClickable(false);
                }
            }
        }
    }

    /**
     * Static route from the anonymous listener back to the fragment instance.
     */
    public static void togglePushSetting(PushManageFragment fragment, int pushType, int ret) {
        // 服务器请求保存状态
        fragment.savePushSetting(pushType, ret);
    }

    // 保存设置状态到服务器
    public final void savePushSetting(int pushType, int ret) {
        if (PatchProxy.isSupport(new Object[]{pushType, ret}, this, changeQuickRedirect, 16128480)) {
            PatchProxy.accessDispatch(new Object[]{pushType, ret}, this, changeQuickRedirect, 16128480);
            return;
        }
        // The current state is inverted: ret 1 sends 0, and any other value, such as 0, sends 1.
        // The user id, uuid, the "android" platform string and the push token go with it.
        getPresenter().updatePushStatus(AppConfig.userId, AppConfig.loadUuid(), "android", pushType, (ret == 1 ? 0 : 1), AppConfig.pushToken);
    }

    @Override
    public void onSettingChanged(int pushType, int ret) {
        if (PatchProxy.isSupport(new Object[]{pushType, ret}, this, changeQuickRedirect, 15512421)) {
            PatchProxy.accessDispatch(new Object[]{pushType, ret}, this, changeQuickRedirect, 15512421);
            return;
        }
        // The state is stored only after a render has put at least one entry in pushStates.
        if (pushStates.size() > 0) {
            // 更新状态
            pushStates.put(pushType, ret);
        }
    }

    @Override
    public void setData(SettingStatus settingStatus) {
        if (PatchProxy.isSupport(new Object[]{settingStatus}, this, changeQuickRedirect, 14755698)) {
            PatchProxy.accessDispatch(new Object[]{settingStatus}, this, changeQuickRedirect, 14755698);
            return;
        }
        // Data arrived, so the retry view and the loading dialog are removed before rendering.
        errorView.setVisibility(View.GONE);
        super.dismissLoadingDialog();
        renderSettings(settingStatus);
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 14118971)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 14118971);
            return;
        }
        // The error view doubles as a retry button through onClick.
        super.dismissLoadingDialog();
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 1489086)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 1489086);
            return;
        }
        int id = v.getId();
        if (id == R.id.axs) { // 打开系统通知设置
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                NotificationSettingsUtils.openNotificationSettings(activity);
            }
        } else if (id == R.id.a8x) {  // 关闭
            Activity act = getActivity();
            if (act != null) {
                act.finish();
            }
        } else if (id == R.id.bja) {
            // A tap on the error view shows the dialog again and asks the presenter to reload.
            super.showLoadingDialog("加载中");
            presenter.setLoading(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 9692345)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 9692345);
        }
        // Hides the host's support bar, since this layout carries its own title and close button.
        if (getSupportBar() != null)
            getSupportBar().hide();
        // attachToRoot is false because the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.ne, container, false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10624107)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10624107);
            return;
        }
        super.onResume();
        // Checks permission again on each resume, so returning from the system notification
        // settings opened by the tip updates the switches.
        updateSwitchesEnabled((getContext() != null) && NotificationSettingsUtils.isNotificationEnabled(getContext()));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 13857422)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 13857422);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Must run first, since every later step uses the bound views.
        bindViews(view);
        titleView.setText(getString(R.string.acx));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments replace the list and tips set in the constructor.
            settingStatus.list = bundle.getParcelableArrayList("SettingDataList");
            settingStatus.tips = bundle.getString("tips");
        }
        errorView.setOnClickListener(this);
        // An empty list triggers a presenter load that ends in setData or showError; otherwise the
        // passed list is rendered at once.
        if (ListUtils.isEmpty(settingStatus.list)) {
            getPresenter().setLoading(true);
            super.showLoadingDialog("加载中");
        } else {
            renderSettings(settingStatus);
        }
    }

    @NonNull
    @Override
    public PushSettingPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4933186)) {
            return (PushSettingPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4933186);
        }
        // Called by the MvpFragment base to get the presenter returned by getPresenter.
        return new PushSettingPresenter();
    }

}
