/*
 * Abstract base for elder-mode login fragments that opens a chooser of other login services and,
 * for the "tencent" and "weixin" choices only, puts a privacy agreement dialog in front of the
 * OAuth login. showOtherLoginDialog builds an OtherLoginDialogFragment and gives it a listener. On
 * a selection, that listener either calls performOAuthLogin at once or goes through
 * showPrivacyDialog. There, the agree handler calls the caller's listener, which runs
 * onAgreementAccepted and then the login. agreeClickInProgress is true only while that agree
 * callback is running.
 */
package com.meituan.passport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.passport.dialogs.ElderPrivacyAgreementDialog;
import com.meituan.passport.dialogs.OtherLoginDialogFragment;
import com.meituan.passport.login.LoginTypeTracker;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.utils.LoginTrackManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ElderBasePassportFragment extends BasePassportFragment {
    /**
     * Static hook passed to PatchProxy.isSupport at the top of each method; when isSupport reports
     * true, accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Wraps the subclass's onDelayedAction in a Runnable, so it can be handed to anything that
     * takes one.
     */
    public Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            onDelayedAction();
        }
    };

    public boolean privacyAccepted;

    // 同意按钮回调执行期间为 true
    public boolean agreeClickInProgress = false;

    public abstract void onDelayedAction();

    /**
     * Runs inside the privacy dialog's agree callback, before performOAuthLogin, so whatever a
     * subclass does here happens before the OAuth login is started.
     */
    public abstract void onAgreementAccepted();

    /**
     * mLoginWay is not used by the chooser itself; it is captured by the listener and only passed
     * to showPrivacyDialog. If arguments is null, scene is not used for tagging and the dialog
     * gets null arguments.
     */
    public void showOtherLoginDialog(final int mLoginWay, View triggerView, Bundle arguments, LoginTypeTracker.LoginType scene) {
        Object[] args = {Integer.valueOf(mLoginWay), triggerView, arguments, scene};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a431eb81211cf65e610c57f093f86f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5a431eb81211cf65e610c57f093f86f7");
            return;
        }
        // Stores the scene's type name under "arg_fragment_type" in the caller's own Bundle before
        // it is handed to the dialog.
        if (arguments != null) {
            arguments.putString("arg_fragment_type", scene.getTypeName());
        }
        // Final so the selection listener below can call performOAuthLogin on this same dialog
        // instance.
        final OtherLoginDialogFragment dialog = new OtherLoginDialogFragment();
        dialog.setLoginType(scene);
        dialog.setAnchorView(triggerView);
        dialog.setArguments(arguments);
        dialog.setHostFragment(this);
        dialog.setOtherLoginListener(new OtherLoginDialogFragment.OtherLoginListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoginSelected(final String s) {
                Object[] selectArgs = {s};
                if (PatchProxy.isSupport(selectArgs, this, changeQuickRedirect, false, "8cec2f98fd9f5e6f839c59a82f6281e0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(selectArgs, this, changeQuickRedirect, false, "8cec2f98fd9f5e6f839c59a82f6281e0");
                    return;
                }
                // A null or empty selection does nothing, so no login and no privacy dialog.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Only these two values need the user to agree first; any other non-empty value
                // logs in immediately through the else branch.
                if (TextUtils.equals(s, "tencent") || TextUtils.equals(s, "weixin")) {
                    showPrivacyDialog(mLoginWay, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onAgreementAccepted();
                            // OAuthItem.from turns the selected string into the type and name that
                            // performOAuthLogin takes.
                            final OAuthItem authItem = OAuthItem.from(s);
                            dialog.performOAuthLogin(authItem.type, authItem.name);
                        }
                    }, s);
                } else {
                    final OAuthItem authItem = OAuthItem.from(s);
                    dialog.performOAuthLogin(authItem.type, authItem.name);
                }
            }
        });
        // Shown with the child fragment manager, so the chooser belongs to this fragment.
        dialog.show(getChildFragmentManager(), "otherLoginServiceDialog");
    }


    /**
     * Builds and shows the agree/reject dialog and reports its display. listener is run only on
     * agree, and may be null, in which case agree is only reported.
     */
    public void showPrivacyDialog(int loginWay, final View.OnClickListener listener, final String source) {
        Object[] args = {Integer.valueOf(loginWay), listener, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0a845e29058351945d9099a2c9f16d67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0a845e29058351945d9099a2c9f16d67");
            return;
        }

        // The null cancel listener set here is replaced further down by one that reports the
        // reject click.
        ElderPrivacyAgreementDialog.Builder create = ElderPrivacyAgreementDialog.Builder.create()
                .setLoginWay(loginWay)
                .setConfirmText(getString(PassportResource.string.passport_elder_agree))
                .setCancelListener((View.OnClickListener)null)
                .setCancelText(getString(PassportResource.string.passport_elder_reject));

        create.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agree click is reported before listener runs, so it is logged even if the
                // listener starts a login.
                LoginTrackManager.getInstance().reportPrivacyDialogClick(getActivity(), "同意", source);
                if (listener != null) {
                    agreeClickInProgress = true;
                    listener.onClick(v);
                    agreeClickInProgress = false;
                }
            }
        });

        // Reject only reports the click; it runs nothing else.
        create.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginTrackManager.getInstance().reportPrivacyDialogClick(getActivity(), "拒绝", source);
            }
        });

        // Unlike the chooser, this dialog is shown with getFragmentManager rather than the child
        // manager. The show event is reported right after show is called.
        create.setDialogType(2)
                .build()
                .show(getFragmentManager(), "privacyAgreementDialog");
        LoginTrackManager.getInstance().reportPrivacyDialogShow(getActivity(), source);
    }

}
