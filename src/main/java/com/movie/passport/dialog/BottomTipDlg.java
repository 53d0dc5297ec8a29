/*
 * Bottom tip sheet with an icon, title, content text, a confirm button and a close button. Callers
 * store the data with setData or its aliases, and the button text and callbacks with
 * showWithConfirm or showWithCallbacks, then show it. initView copies these fields into the views
 * once, when the view is created. Each button calls its callback when one is set and otherwise
 * dismisses. The tracker records a page view in initView and a page disappear on dismiss and on
 * cancel, each carrying type.
 */
package com.movie.passport.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;
import com.movie.passport.plugins.PassportTracker;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.utils.PassportLog;

import java.util.HashMap;
import java.util.Map;

public class BottomTipDlg extends BaseDialogFragment {
    /**
     * When null or empty, the button keeps the text from the layout; the field is cleared on
     * dismiss and on cancel.
     */
    public String buttonText;
    public int iconRes;
    public String title;
    public String content;
    /**
     * Sent as the "type" parameter with every page event.
     */
    public int type;
    public boolean centerContent;
    public PassportTracker statTracker;
    public ConfirmCallback confirmCallback;
    public CloseCallback closeCallback;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_bottom_ok_tip;
    }

    /**
     * A set close callback replaces dismissal entirely, so it must dismiss the dialog itself if
     * the dialog should close.
     */
    private void onCloseClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9991875)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9991875);
            return;
        }
        if (closeCallback != null) {
            closeCallback.onClose();
        } else {
            this.dismiss();
        }
    }

    private void onKnowClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 707245)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 707245);
            return;
        }
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        } else {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6783552)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6783552);
            return;
        }
        buttonText = null;
        confirmCallback = null;
        if (statTracker != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            statTracker.onPageDisappear(getContext(), "c_moviepro_jdoafjwf", params);
        }
        super.dismiss();
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3024939)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3024939);
            return;
        }
        super.initView(view);
        // Fetched on each view creation; every tracker call below checks it for null.
        statTracker = PluginManager.getInstance().getTracker();
        ((ImageView) view.findViewById(PassportIds.bottom_dlg_img)).setImageResource(iconRes);
        ((TextView) view.findViewById(PassportIds.bottom_dlg_title)).setText(title);
        ((TextView) view.findViewById(PassportIds.bottom_dlg_content)).setText(content);
        if (centerContent) {
            ((TextView) view.findViewById(PassportIds.bottom_dlg_content)).setGravity(Gravity.CENTER);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            ((TextView) view.findViewById(PassportIds.bottom_dlg_know)).setText(buttonText);
        }
        if (statTracker != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            // With type 2, the page view carries {type=2}.
            statTracker.onPageView(getContext(), "c_moviepro_jdoafjwf", params);
        }
        view.findViewById(PassportIds.bottom_dlg_close).setOnClickListener(view1 -> onCloseClick(view1));
        view.findViewById(PassportIds.bottom_dlg_know).setOnClickListener(view12 -> onKnowClick(view12));

        Dialog dialog = getDialog();
        // If getDialog() returns null, the cancel listener and the log line below are skipped.
        if (dialog == null) {
            return;
        }

        // Cancelling with back or an outside touch does not go through the dismiss override above,
        // so the same event and cleanup are repeated here.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel( DialogInterface dialogInterface) {
                if (statTracker != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("type", type);
                    statTracker.onPageDisappear(getContext(), "c_moviepro_jdoafjwf", params);
                }
                buttonText = null;
                confirmCallback = null;
            }
        });

        PassportLog.log("BottomTipDlg.initViewData", "title is : " + title + "content is :  " + content, "");
    }

    /**
     * Only stores the values. It must run before the view is created for the text to show, and it
     * leaves closeCallback as it was.
     */
    public void showWithConfirm(String buttonText, ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        this.buttonText = buttonText;
    }

    public void showWithCallbacks(String buttonText, ConfirmCallback confirmCallback, CloseCallback closeCallback) {
        this.confirmCallback = confirmCallback;
        this.buttonText = buttonText;
        this.closeCallback = closeCallback;
    }

    /**
     * initView reads these fields, so this must run before the dialog's view is created. The
     * boolean is handed to the patch hook as a Byte of 1 or 0.
     */
    public void setData(int iconRes, String title, String content, boolean centerContent, int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(iconRes), title, content, new Byte(centerContent ? (byte) 1 : (byte) 0), new Integer(type)}, this, changeQuickRedirect, 461984)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconRes), title, content, new Byte(centerContent ? (byte) 1 : (byte) 0), new Integer(type)}, this, changeQuickRedirect, 461984);
            return;
        }
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.centerContent = centerContent;
        this.type = type;
    }

    public void showTipDialog(int iconRes, String title, String content, boolean centerContent, int type) {
        setData(iconRes, title, content, centerContent, type);
    }

    public void setTipContent(int iconRes, String title, String content, boolean centerContent, int type) {
        setData(iconRes, title, content, centerContent, type);
    }

    /**
     * Like showTipDialog and setTipContent, this overload only stores the data; the dialog is
     * displayed through the inherited show(FragmentManager, String).
     */
    public void show(int iconRes, String title, String content, boolean centerContent, int type) {
        setData(iconRes, title, content, centerContent, type);
    }

    /**
     * setConfirmButton and setActions forward unchanged to showWithConfirm and showWithCallbacks.
     */
    public void setConfirmButton(String buttonText, ConfirmCallback confirmCallback) {
        showWithConfirm(buttonText, confirmCallback);
    }

    public void setActions(String buttonText, ConfirmCallback confirmCallback, CloseCallback closeCallback) {
        showWithCallbacks(buttonText, confirmCallback, closeCallback);
    }

    /**
     * Goes through the dismiss override, so the disappear event and the cleanup still happen.
     */
    public void dismissDialog() {
        dismiss();
    }
}
