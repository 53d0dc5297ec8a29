/*
 * Shows the changelog of an available version with a confirm and a cancel button, then reports the
 * choice to UpdateManagerV2 along with the stored uuid. The constructor only inflates the layout.
 * bindVersionInfo fills the views, sets the forced-update lock, wires both buttons and shows the
 * dialog itself. Confirm goes on only when checkUpdateCondition passes its channel, network and
 * d_2.l() checks.
 */
package com.sankuai.moviepro.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.uptodate.UpdateManagerV2;
import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.android.uptodate.util.d_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.config.AppConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 普通升级界面<br>
 */
public class UpdateDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be an Activity at runtime, because bindVersionInfo casts it to check isFinishing before
     * showing.
     */
    public Context context;

    // 这些渠道下 checkUpdateCondition 始终返回 false
    public List<String> excludedChannels;

    public UpdateDialog(Context context) {
        super(context, R.style.qo);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5917417)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5917417);
            return;
        }
        // Arrays.asList gives a fixed-size list, so channels cannot be added to it later with add.
        excludedChannels = Arrays.asList("cmcc", "market");
        this.context = context;
        setContentView(R.layout.a_v);
    }

    /**
     * May be called again on the same dialog: each call rebinds the text and listeners, and show
     * is skipped while the dialog is already showing. A null versionInfo returns before anything
     * is bound or shown.
     */
    public void bindVersionInfo(VersionInfo versionInfo) {
        if (PatchProxy.isSupport(new Object[]{versionInfo}, this, changeQuickRedirect, 6418919)) {
            PatchProxy.accessDispatch(new Object[]{versionInfo}, this, changeQuickRedirect, 6418919);
            return;
        }
        // 绑定标题
        if (versionInfo == null) return;
        ((TextView) findViewById(R.id.bqi)).setText("更新 " + versionInfo.versionname);
        // 绑定描述内容
        View descView = findViewById(R.id.sn);
        // The instanceof check also covers a missing view, since null is never an instance. An
        // empty or null changeLog clears the text instead of being parsed as HTML.
        if (descView instanceof TextView) {
            ((TextView) descView).setText(TextUtils.isEmpty(versionInfo.changeLog) ? "" : Html.fromHtml(versionInfo.changeLog));
        }
        // 绑定点击事件
        TextView positiveButton = (TextView) findViewById(R.id.l2);
        // Only forceupdate == 1 locks the dialog: back and outside-touch cancel are off. The
        // positive button stays enabled either way. Any other value enables all three.
        if (versionInfo.forceupdate == 1) {
            setCanceledOnTouchOutside(false);
            positiveButton.setEnabled(true);
            setCancelable(false);
        } else {
            setCanceledOnTouchOutside(true);
            positiveButton.setEnabled(true);
            setCancelable(true);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog even when checkUpdateCondition blocks the
                // z(true, ...) call.
                dismiss();
                boolean permitted = checkUpdateCondition();
                if (permitted) {
                    UpdateManagerV2.A(getContext()).z(true, AppConfig.loadUuid());
                }
            }
        });
        ((TextView) findViewById(R.id.lj)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports z(false, ...) without any of the channel or network checks.
                dismiss();
                UpdateManagerV2.A(getContext()).z(false, AppConfig.loadUuid());
            }
        });
        // 显示对话框
        if (!isShowing() && !((Activity) context).isFinishing()) {
            show();
        }

    }

    public final boolean checkUpdateCondition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14939026)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14939026);
        }
        // All three conditions must hold, and they are checked left to right with short-circuit.
        // An excluded channel or a network type other than 4 returns false without ever calling
        // d_2.l().
        return !excludedChannels.contains(AppConfig.channel) && (NetworkUtils.getNetworkType(getContext()) == 4) && d_2.l();
    }
}
