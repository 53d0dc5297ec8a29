/*
 * Receives update-state and download-progress callbacks through c_2 and turns each one into a
 * dialog or a toast on the host activity. It keeps at most one remind, update and download dialog,
 * creating each lazily when first needed and reusing it until a dismiss step or dismissAll clears
 * the field. Each show and toast first checks isActivityValid, so callbacks that arrive after the
 * activity starts finishing display nothing. dismissAll tears everything down and then calls O()
 * and M() on the manager for this activity.
 */
package com.sankuai.moviepro.update;

import android.app.Activity;

import com.meituan.android.uptodate.UpdateManagerV2;
import com.meituan.android.uptodate.interfac.c_2;
import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.d_2;
import com.sankuai.moviepro.R;

public class UpdateDialogController implements c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DownloadProgressDialog downloadDialog;
    public UpdateDialog updateDialog;
    public UpdateRemindDialog remindDialog;
    /**
     * Host for every dialog and toast. It may be null, which isActivityValid treats as invalid.
     */
    public Activity activity;

    public UpdateDialogController(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 9412011)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 9412011);
            return;
        }
        this.activity = activity;
    }

    @Override
    public void a(long downloadedBytes, long totalBytes) {
        if (PatchProxy.isSupport(new Object[]{new Long(downloadedBytes), new Long(totalBytes)}, this, changeQuickRedirect, 5808284)) {
            PatchProxy.accessDispatch(new Object[]{new Long(downloadedBytes), new Long(totalBytes)}, this, changeQuickRedirect, 5808284);
            return;
        }
        // Progress that arrives before mode 4 or 6 has created the dialog, or after mode 5 or 7
        // has cleared it, is dropped.
        if (downloadDialog == null) return;
        downloadDialog.updateProgress((int) downloadedBytes, (int) totalBytes);
    }

    /**
     * Mode values outside 2 to 12 match no case and do nothing. Dialogs are created even when the
     * activity is no longer valid; only showing them is skipped.
     */
    @Override
    public void c(int mode, VersionInfo versionInfo) {
        if (PatchProxy.isSupport(new Object[]{mode, versionInfo}, this, changeQuickRedirect, 78237)) {
            PatchProxy.accessDispatch(new Object[]{mode, versionInfo}, this, changeQuickRedirect, 78237);
            return;
        }

        // 根据更新状态显示对应的界面或提示
        switch (mode) {
            case 2:
                if (remindDialog == null) {
                    remindDialog = new UpdateRemindDialog(activity);
                }
                if (isActivityValid())
                    remindDialog.show();
                break;
            case 3:
                if (updateDialog == null) {
                    updateDialog = new UpdateDialog(activity);
                }
                if (isActivityValid())
                    updateDialog.bindVersionInfo(versionInfo);
                break;
            case 4:
                // The download dialog keeps the VersionInfo it was built with. While the field is
                // non-null, a later mode 4 or 6 reuses it and ignores the new versionInfo.
                if (downloadDialog == null) {
                    downloadDialog = new DownloadProgressDialog(activity, versionInfo);
                }
                if (isActivityValid())
                    downloadDialog.show();
                break;
            case 5:
                // Clearing the field makes the next mode 4 or 6 build a fresh dialog from that
                // call's versionInfo. It also stops later progress calls from reaching the old
                // dialog.
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                    downloadDialog = null;
                }
                break;
            case 6:
                // Handled exactly like mode 4.
                if (downloadDialog == null) {
                    downloadDialog = new DownloadProgressDialog(activity, versionInfo);
                }
                if (isActivityValid())
                    downloadDialog.show();
                break;
            case 7:
                // Same teardown as mode 5.
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                    downloadDialog = null;
                }
                break;
            case 8:
                showToast(R.string.aq6);
                break;
            case 9:
                showToast(R.string.aq7);
                break;
            case 10:
                showToast(R.string.aqd);
                break;
            case 11:
                showToast(R.string.aqc);
                break;
            case 12:
                showToast(R.string.aqb);
                break;
        }
    }

    @Override
    public boolean b() {
        return true;
    }

    public void dismissAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8903104)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8903104);
            return;
        }
        // Only dialogs that are showing get dismissed, but every field is nulled afterwards, so
        // the next c call builds fresh dialogs.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (remindDialog != null && remindDialog.isShowing()) {
            remindDialog.dismiss();
        }
        downloadDialog = null;
        updateDialog = null;
        remindDialog = null;
        UpdateManagerV2.A(activity).O();
        UpdateManagerV2.A(activity).M();
    }

    public final void showToast(int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, 9208644)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, 9208644);
            return;
        }
        if (isActivityValid()) {
            new d_2(activity, activity.getString(id), -1).p();
        }
    }

    public final boolean isActivityValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6121673)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6121673);
        }
        // False for a null activity or for one that is finishing.
        return activity != null && !activity.isFinishing();
    }
}
