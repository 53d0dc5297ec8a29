/*
 * Shares a local image to QQ Zone through the Tencent SDK and shows a progress dialog until a
 * callback arrives. doShare stores the activity and dialog in fields that later callbacks read.
 * Both request paths report through showResult, which posts the dialog and toast work to a Handler
 * created when the listener was built. In state 1 the result is delivered by onActivityResult to
 * the callback field, so doShare must have run on that path first.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Qzone share with two paths chosen by state. When state is 1, it calls tencent.publishToQzone with a
 * QzoneCallback kept in a field, so onActivityResult can route to it. Any other state calls
 * tencent.shareToQzone with an inline listener and uses the base onActivityResult. A progress dialog is shown
 * while waiting, and the callbacks dismiss it.
 */
public class QzoneShare extends TencentShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on every doShare call; QzoneCallback reaches the activity only through this field, so it
     * toasts into whichever activity shared last.
     */
    public Activity activity;
    /**
     * Assigned only on the state-1 path; onActivityResult hands it to the SDK when state is 1.
     */
    public QzoneCallback callback;
    /**
     * At most one dialog is kept; each doShare dismisses the old one before making a new one.
     */
    public ProgressDialog progressDialog;

    public QzoneShare() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1775159)) {
            PatchProxy.accessDispatch(params, this, redirect, 1775159);
        } else {
            // Type id 5 marks the Qzone target.
            this.typeId = 5;
        }
    }

    @Override
    public void doShare(final Activity activity) {
        Object[] params = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 303222)) {
            PatchProxy.accessDispatch(params, this, redirect, 303222);
            return;
        }
        // Stored before the image check, so even a refused share replaces the stored activity.
        this.activity = activity;
        // Both request paths need the image, so without it no dialog is shown and no request is
        // sent.
        if (TextUtils.isEmpty(this.imagePath)) {
            ToastUtils.showWithDuration(activity, activity.getString(R.string.ah4), 1);
            return;
        }
        final Bundle bundle = new Bundle();
        // Dismisses and replaces any earlier dialog in the field. The callbacks dismiss whichever
        // dialog the field holds when they run.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage(activity.getString(R.string.agv));
        this.progressDialog.show();
        // The single path is wrapped in a list because both requests take the image under imageUrl
        // as a string list.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(this.imagePath);
        if (this.state == 1) {
            // Request type 3 publishes with only the image list; no title, summary or link is
            // sent.
            bundle.putInt("req_type", 3);
            bundle.putStringArrayList("imageUrl", arrayList);
            this.callback = new QzoneCallback();
            this.tencent.publishToQzone(activity, bundle, this.callback);
        } else {
            bundle.putInt("req_type", 1);
            // An empty title falls back to the app name; for example a null title makes the bundle
            // carry string bw, while summary and targetUrl are passed as they are, even if empty.
            String title = this.shareData.title;
            if (TextUtils.isEmpty(this.shareData.title)) {
                title = activity.getString(R.string.bw);
            }
            bundle.putString("title", title);
            bundle.putString("summary", this.shareData.content);
            bundle.putString("targetUrl", this.shareData.url);
            bundle.putStringArrayList("imageUrl", arrayList);
            this.tencent.shareToQzone(activity, bundle, new com.tencent.tauth.IUiListener() {
                // new Handler() binds to the looper of the thread running doShare, so results
                // posted through showResult run on that thread.
                private Handler handler = new Handler();

                @Override
                public void onComplete(Object obj) {
                    // A fresh weak reference is made for each result, so showResult toasts only if
                    // the activity is still alive.
                    QzoneShare.this.showResult(true, new WeakReference<>(activity), this.handler);
                }

                @Override
                public void onError(com.tencent.tauth.UiError uiError) {
                    QzoneShare.this.showResult(false, new WeakReference<>(activity), this.handler);
                }

                @Override
                public void onWarning(int code) {
                }

                @Override
                public void onCancel() {
                    // Cancel only dismisses the dialog and shows no toast.
                    if (QzoneShare.this.progressDialog != null) {
                        QzoneShare.this.progressDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, redirect, 7568436)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, redirect, 7568436);
        } else if (this.state != 1) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (this.tencent != null) {
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, this.callback);
        }
    }

    /**
     * Listener for the publish path. It reads the outer activity and dialog fields when each
     * result arrives, not when the request was made.
     */
    public class QzoneCallback implements com.tencent.tauth.IUiListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Handler handler;

        public QzoneCallback() {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{QzoneShare.this}, this, redirect, 3688798)) {
                PatchProxy.accessDispatch(new Object[]{QzoneShare.this}, this, redirect, 3688798);
            } else {
                // Built during doShare, so this handler uses the same thread's looper as the
                // inline listener's.
                this.handler = new Handler();
            }
        }

        @Override
        public void onComplete(Object obj) {
            Object[] params = {obj};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, 13710523)) {
                PatchProxy.accessDispatch(params, this, redirect, 13710523);
            } else {
                // The activity is read from the outer field at callback time, so a later doShare
                // with another activity changes who gets the toast.
                QzoneShare.this.showResult(true, new WeakReference<>(QzoneShare.this.activity), this.handler);
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{uiError}, this, redirect, 8069842)) {
                PatchProxy.accessDispatch(new Object[]{uiError}, this, redirect, 8069842);
            } else {
                QzoneShare.this.showResult(false, new WeakReference<>(QzoneShare.this.activity), this.handler);
            }
        }

        @Override
        public void onWarning(int code) {
        }

        @Override
        public void onCancel() {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[0], this, redirect, 6558368)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, 6558368);
            } else if (QzoneShare.this.progressDialog != null) {
                // Cancel dismisses without checking isShowing and shows no toast.
                QzoneShare.this.progressDialog.dismiss();
            }
        }
    }

    @Override
    public int getTitle() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1049494)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, 1049494)).intValue();
        }
        return R.string.ae6;
    }

    @Override
    public int getIcon() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 12215133)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, 12215133)).intValue();
        }
        return R.drawable.acd;
    }

    @Override
    public void share(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 2501683)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 2501683);
            return;
        }
        // Goes through the base session check, so a login may run before doShare.
        super.share(activity);
    }

    /**
     * Dismisses the dialog if it is showing, then toasts success or failure text if the activity is
     * still alive.
     */
    public final void showResult(final boolean success, final WeakReference<Activity> weakReference, Handler handler) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : 0), weakReference, handler}, this, redirect, 4850013)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : 0), weakReference, handler}, this, redirect, 4850013);
        } else {
            // Results may arrive off the main thread, so the dialog and toast are handled on the handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The isShowing check skips a dialog that a cancel or an earlier result has
                    // already closed.
                    if (QzoneShare.this.progressDialog != null && QzoneShare.this.progressDialog.isShowing()) {
                        QzoneShare.this.progressDialog.dismiss();
                    }
                    WeakReference reference = weakReference;
                    // A null reference or a collected activity skips the toast without error, but
                    // the dialog is still dismissed.
                    if (reference != null) {
                        Activity activity = (Activity) reference.get();
                        if (activity != null) {
                            // Success shows ah6 and failure agy, both with duration 1, the same
                            // duration used for the missing-image toast.
                            ToastUtils.showWithDuration(activity, activity.getString(success ? R.string.ah6 : R.string.agy), 1);
                        }
                    }
                }
            });
        }
    }
}
