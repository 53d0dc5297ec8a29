/*
 * Shows the download progress of a new version in a dialog whose buttons and cancel behaviour
 * depend on whether the update is forced. The constructor builds the layout, title and click
 * handlers once from the VersionInfo, and updateProgress later moves the bar as bytes arrive.
 * UpdateDialogController creates the dialog, feeds it progress and dismisses it.
 */
package com.sankuai.moviepro.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.uptodate.UpdateManagerV2;
import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.selfpro.LineProgress;

/**
 * 下载进度界面<br>
 *
 */

public class DownloadProgressDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LineProgress progressBar;

    @SuppressLint("SetTextI18n")
    public DownloadProgressDialog(Activity activity, VersionInfo info) {
        super(activity, R.style.qo);
        // When PatchProxy reports support, the whole constructor body goes to accessDispatch
        // instead, so the layout, bar and listeners below are never set up.
        if (PatchProxy.isSupport(new Object[]{activity, info}, this, changeQuickRedirect, 6864837)) {
            PatchProxy.accessDispatch(new Object[]{activity, info}, this, changeQuickRedirect, 6864837);
            return;
        }
        // The content view must be set before the findViewById lookups below, which would
        // otherwise find nothing. The title gets the 强制 prefix only when forceupdate is 1.
        setContentView(R.layout.a_x);
        //绑定ui
        TextView positiveButton = (TextView) findViewById(R.id.l2);
        progressBar = (LineProgress) findViewById(R.id.ak5);
        progressBar.setRoundEdge(true);
        progressBar.setShadow(true);

        //绑定标题
        ((TextView) findViewById(R.id.title)).setText((info.forceupdate == 1 ? "强制" : "") + "更新版本：" + info.versionname);

        //绑定ui事件
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button shows only for a non-forced update. It calls w() on the manager for
                // this context before closing.
                UpdateManagerV2.A(getContext()).w();
                dismiss();
            }
        });

        TextView negativeButton = (TextView) findViewById(R.id.z3);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A forced update hides both buttons and blocks both back and outside-touch cancel. Only
        // code can close it then, such as the controller's dismiss on modes 5 and 7 or dismissAll.
        if (info.forceupdate == 1) {
            setCanceledOnTouchOutside(false);
            positiveButton.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateProgress(long downloadedBytes, long totalBytes) {
        if (PatchProxy.isSupport(new Object[]{new Long(downloadedBytes), new Long(totalBytes)}, this, changeQuickRedirect, 14170444)) {
            PatchProxy.accessDispatch(new Object[]{new Long(downloadedBytes), new Long(totalBytes)}, this, changeQuickRedirect, 14170444);
            return;
        }
        // The float cast keeps the ratio from being truncated by long division: 512 of 2048 bytes
        // gives 0.25 * 100 = 25. When totalBytes is 0, the result is NaN if nothing is downloaded
        // (cast to 0), or Infinity otherwise (cast to Integer.MAX_VALUE).
        progressBar.setProgress((int) ((float) downloadedBytes / totalBytes * 100f));
    }
}
