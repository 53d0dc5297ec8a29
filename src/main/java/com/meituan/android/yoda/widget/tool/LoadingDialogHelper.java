/*
 * Shows a modal loading dialog only if loading lasts longer than 100 ms, and builds that dialog in
 * one of two layouts. showDelayed posts message 11 to a main-looper handler. When the message
 * fires, the dialog is shown unless it is already showing or the weakly held activity is gone or
 * invalid. dismiss removes the pending message before hiding, so a dismiss within 100 ms keeps the
 * dialog from ever appearing. BaseLoadingDialog.create picks a layout by theme, setMessage can add
 * text, and build wraps a newly created AlertDialog in a helper bound to the builder's activity.
 */
package com.meituan.android.yoda.widget.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.config.ui.UiConfig2;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.ViewUtils;

import java.lang.ref.WeakReference;

public final class LoadingDialogHelper {
    /**
     * Held weakly so a pending delayed message does not keep the activity alive; only the
     * two-argument constructor sets it, and handleMessage needs it to show the dialog.
     */
    public WeakReference<Activity> activityRef;
    public AlertDialog dialog;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 11 is the delayed-show message posted by showDelayed and removed by dismiss.
            if (msg.what == 11) {
                if (!isShowing()) {
                    try {
                        Activity activity = activityRef.get();
                        if (activity != null) {
                            // Showing a dialog on a window whose activity is finishing or
                            // destroyed throws, so the activity is checked first and the catch
                            // covers remaining failures.
                            if (!ViewUtils.isActivityInvalid(activity)) {
                                dialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    public LoadingDialogHelper(AlertDialog dialog) {
        this.dialog = dialog;
        // Touches outside the dialog do not cancel it, but the builders set it cancelable, so the
        // back key still can.
        dialog.setCanceledOnTouchOutside(false);
    }

    public LoadingDialogHelper(AlertDialog dialog, Activity activity) {
        this(dialog);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * @return 是否需要消隐
     */
    public boolean dismiss() {
        // Removing the pending message first stops a queued show from firing after dismiss; the
        // method returns false when the dialog was never visible, for example when dismissed
        // inside the 100 ms delay.
        handler.removeMessages(11);
        if (this.isShowing()) {
            this.dialog.dismiss();
            return true;
        }
        return false;
    }

    // 展示加载提示框，若加载速度快，则不展示
    public void showDelayed() {
        // The hasMessages check stops repeated calls from stacking messages, so the first call's
        // 100 ms timer stands.
        if (!this.isShowing() && !handler.hasMessages(11)) {
            this.handler.sendMessageDelayed(this.handler.obtainMessage(11), 100);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static abstract class BaseLoadingDialog {
        public AlertDialog.Builder dialogBuilder;
        public LinearLayout container;
        public TextView messageView;
        public Activity activity;

        public BaseLoadingDialog(Activity activity) {
            this.activity = activity;
        }

        public abstract BaseLoadingDialog addContent();

        /**
         * Theme 0 gives the horizontal spinner using the theme from UiConfig2; 1 and any other
         * value fall through to the iOS-style layout.
         */
        public static BaseLoadingDialog create(Activity activity, @IntRange(from = 0, to = 1) int theme) {
            switch (theme) {
                case 0: {
                    return new ProgressLoadingDialog(activity, UiConfig2.getInstance().getProgressBarTheme());
                }
                case 1: // fall through
                default: {
                    return new IosLoadingDialog(activity);
                }
            }
        }

        public BaseLoadingDialog setMessage(String message) {
            if (!TextUtils.isEmpty(message)) {
                // The message view is created lazily and recreated if it has been detached;
                // IosLoadingDialog's addContent adds nothing, so there messageView stays null and
                // the text is dropped.
                if (messageView == null || messageView.getParent() == null) {
                    addContent();
                }
                if (messageView != null) {
                    messageView.setText(message);
                }
            }
            return this;
        }

        /**
         * Each call creates a new AlertDialog from the same builder and container.
         */
        public LoadingDialogHelper build() {
            return new LoadingDialogHelper(dialogBuilder.create(), activity);
        }
    }

    public static class ProgressLoadingDialog extends BaseLoadingDialog {
        /**
         * Computed once from dp when the class loads; the same horizontal value is reused as the
         * gap between spinner and text.
         */
        public static final int horizontalPadding = (int) DisplayUtils.dp2px(30);
        public static final int verticalPadding = (int) DisplayUtils.dp2px(20);

        public ProgressLoadingDialog(@NonNull Activity activity, int theme) {
            super(activity);
            container = new LinearLayout(this.activity);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.CENTER_VERTICAL);
            container.setPadding(horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding);
            // setCancelable(true) lets the back key dismiss the dialog, while the helper's
            // constructor still blocks outside touches.
            dialogBuilder = new AlertDialog.Builder(activity).setCancelable(true)
                    .setView(container);
            ProgressBar progressBar = new ProgressBar(activity);
            ViewUtils.setProgressBarTheme(progressBar, theme);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            container.addView(progressBar, layoutParams);
        }

        @Override
        public BaseLoadingDialog addContent() {
            messageView = new AppCompatTextView(activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // The left margin equals the horizontal padding, separating the text from the spinner
            // by the same 30 dp.
            layoutParams.leftMargin = horizontalPadding;
            container.addView(messageView, layoutParams);
            return this;
        }
    }

    public static class IosLoadingDialog extends BaseLoadingDialog {
        public static final int spacingLarge = (int) DisplayUtils.dp2px(30);
        public static final int spacingSmall = (int) DisplayUtils.dp2px(15);
        public static final int paddingLarge = spacingLarge;
        public static final int paddingTotal = spacingSmall + (int) DisplayUtils.dp2px(10);

        @Override
        public BaseLoadingDialog addContent() {
            return this;
        }

        public IosLoadingDialog(@NonNull Activity activity) {
            super(activity);
            container = new LinearLayout(this.activity);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            // The style resource sets the dialog's look; unlike the progress variant, this layout
            // never adds a message view.
            dialogBuilder = new AlertDialog.Builder(activity, R.style.YodaAlertDialogStyle_IOSLoading)
                    .setCancelable(true).setView(container);
            // Inflated with a null parent, so the root's XML layout params are not applied, and
            // wrap-content params are passed explicitly when the view is added.
            ViewGroup progress = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.yoda_layout_progress, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            container.addView(progress, layoutParams);
        }
    }
}
