/*
 * Screen that asks the presenter for the phone-bind status and then puts one of three bind forms
 * into its content area. onCreate creates the presenter, reads the phone passed in the intent and
 * the stored SMS mode, and only then starts the status request, which uses all three. The request
 * is bracketed by callbacks: a wait message is shown on start and hidden on termination. In
 * between, either the result picks and commits a fragment or the error is handed to the presenter.
 */
package com.sankuai.moviepro.account.accountsafe.bindphone;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.views.base.BaseActivity2;

import rx.functions.Action0;
import rx.functions.Action1;

public class BindPhoneActivity extends BaseActivity2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Phone number from the intent's "phone" extra, or null when the extra is missing. It is
     * passed to every form and, together with the bind status, decides whether the two-step form
     * is used.
     */
    private String phone;
    /**
     * Both requestBindStatus and the error callback call this, so it must exist before the request
     * starts.
     */
    private BindPhonePresenter presenter;
    /**
     * Stored SMS mode, 0 when nothing is stored. The value 1 selects UpSmsBindFragment when the
     * two-step case does not apply.
     */
    private int smsMode;

    public BindPhoneActivity() {
        // If the PatchProxy check finds a replacement, that runs instead and the field reset below
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c3ede6ef378110ae70c7156b4fa57922", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c3ede6ef378110ae70c7156b4fa57922", new Class[0], Void.TYPE);
            return;
        }
        this.phone = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "a803c1c3b633bf7f230fe804158c40b7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "a803c1c3b633bf7f230fe804158c40b7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_empty);
        // The presenter must be in place before requestBindStatus at the end of this method, which
        // calls it.
        if (this.presenter == null) {
            this.presenter = new BindPhonePresenter();
        }
        if (getIntent() != null) {
            this.phone = getIntent().getStringExtra("phone");
        }
        getSupportActionBar().setTitle(R.string.bind_bindphone_title);
        // Read before the request because the result callback branches on it.
        this.smsMode = SharedPrefUtils.getInt("smsMode", "sms_mode", 0);
        // Called last so that the presenter, phone and smsMode are all set by the time any
        // callback fires.
        requestBindStatus();
    }

    private void requestBindStatus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "60a3aea3287e3a94366be4009d3f2db1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "60a3aea3287e3a94366be4009d3f2db1", new Class[0], Void.TYPE);
        } else {
            // The start action shows a wait message and the terminate action hides it. Between
            // them, the next action chooses a fragment, or the error action passes the failure to
            // the presenter.
            this.presenter.checkBindStatus(new RequestCallbacks<JsonArray>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public Action0 onStartAction() {
                    return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4e63d8656facc36242ddf599000cd8a0", 4611686018427387904L, new Class[0], Action0.class) ? (Action0) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4e63d8656facc36242ddf599000cd8a0", new Class[0], Action0.class) : new Action0() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void call() {
                            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8ac053ae1b0796b217c14ec71e1787be", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8ac053ae1b0796b217c14ec71e1787be", new Class[0], Void.TYPE);
                            } else {
                                BindPhoneActivity.this.showProgress(BindPhoneActivity.this.getString(R.string.wait_in_progress));
                            }
                        }
                    };
                }

                @Override
                public Action1<JsonArray> onNextAction() {
                    return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "44e72e84f3a7ebe002cd4fdfcec38f1d", 4611686018427387904L, new Class[0], Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "44e72e84f3a7ebe002cd4fdfcec38f1d", new Class[0], Action1.class) : new Action1<JsonArray>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void call(JsonArray jsonArray) {
                            // The form depends on the result. If the first element's status is
                            // true and a non-empty phone was passed, the two-step form is shown.
                            // Otherwise smsMode 1 gives UpSmsBindFragment, and anything else gives
                            // BindFragment. The array must hold at least one object with a boolean
                            // "status" field. Example: status true with a null phone fails the
                            // first test and falls through to the smsMode check.
                            if (PatchProxy.isSupport(new Object[]{jsonArray}, this, patchRedirect, false, "c774d4a74a970a9be92126f69985f06a", 4611686018427387904L, new Class[]{JsonArray.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{jsonArray}, this, patchRedirect, false, "c774d4a74a970a9be92126f69985f06a", new Class[]{JsonArray.class}, Void.TYPE);
                            } else if (jsonArray.get(0).getAsJsonObject().get("status").getAsBoolean() && !TextUtils.isEmpty(BindPhoneActivity.this.phone)) {
                                // The two-step form receives both the phone and smsMode. replace
                                // removes any fragment already in content_layout.
                                BindPhoneActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, TwoStepBindFragment.newInstance(BindPhoneActivity.this.phone, BindPhoneActivity.this.smsMode)).commit();
                            } else if (BindPhoneActivity.this.smsMode == 1) {
                                // Reached only when status is false or the phone is null or empty,
                                // and smsMode is 1. The phone may still be null here.
                                BindPhoneActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, UpSmsBindFragment.newInstance(BindPhoneActivity.this.phone)).commit();
                            } else {
                                BindFragment newInstance = BindFragment.newInstance(BindPhoneActivity.this.phone);
                                // The intent's "fromAddress" flag, false when absent, is copied
                                // into this fragment's arguments before the commit. Only the
                                // BindFragment branch passes it on.
                                newInstance.getArguments().putBoolean("fromAddress", BindPhoneActivity.this.getIntent().getBooleanExtra("fromAddress", false));
                                BindPhoneActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, newInstance).commit();
                            }
                        }
                    };
                }

                @Override
                public Action1<Throwable> onErrorAction() {
                    return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "26e71fcfe84a8a248dd898cc609d91dc", 4611686018427387904L, new Class[0], Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "26e71fcfe84a8a248dd898cc609d91dc", new Class[0], Action1.class) : new Action1<Throwable>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void call(Throwable th) {
                            if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "4b8fcbe96edaceadc26c89daf7236b95", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "4b8fcbe96edaceadc26c89daf7236b95", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // The failure goes only to the presenter, so no fragment is
                                // committed and the content area stays empty.
                                BindPhoneActivity.this.presenter.handleError(th);
                            }
                        }
                    };
                }

                @Override
                public Action0 onTerminateAction() {
                    return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ff9cdf7a32ca66937bf4756b94b37648", 4611686018427387904L, new Class[0], Action0.class) ? (Action0) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ff9cdf7a32ca66937bf4756b94b37648", new Class[0], Action0.class) : new Action0() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void call() {
                            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "08d2a5a9a5335d995a73d9b5b6db2d3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "08d2a5a9a5335d995a73d9b5b6db2d3a", new Class[0], Void.TYPE);
                            } else {
                                // Hides the wait message that the start action showed.
                                BindPhoneActivity.this.hideProgress();
                            }
                        }
                    };
                }
            });
        }
    }
}
