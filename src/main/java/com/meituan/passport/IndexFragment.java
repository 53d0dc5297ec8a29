/*
 * Runs the first login screen. It shows a terms notice with a tappable link and three buttons: one
 * swaps in LoginActivity's login fragment, one launches a third-party login intent, and one opens
 * OtherLoginFragment. Results that come back through onActivityResult are pushed into
 * resultSubject. The pipelines that setupLoginFlow and subscribeLoginResults build once in
 * onCreate turn each result into progress-dialog state, error dialogs or a saved user that
 * finishes the activity. Every method first calls PatchProxy.isSupport with its own arguments;
 * when that reports true, it hands the same arguments to PatchProxy.accessDispatch and returns
 * that instead of running its own body.
 */
package com.meituan.passport;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.passport.api.AccountApi;
import com.meituan.passport.dialogs.AlertDialogFragment.SimpleTipsWithKnownButton;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.dialogs.UserLockDialogFragment;
import com.meituan.passport.exception.BindPhoneException;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.pojo.OAuthResult;
import com.meituan.passport.pojo.User;
import com.meituan.passport.service.AccountManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Notification;
import rx.Observable;

public class IndexFragment extends RxFragment implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport and accessDispatch call in this class; the anonymous span
     * class below declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AccountApi accountApi;
    /**
     * Created when the fragment is constructed, so it exists before onCreate derives the login
     * streams from it and before onActivityResult calls onNext on it.
     */
    final rx.g.b_2<OAuthResult> resultSubject = rx.g.b_2.n();
    /**
     * Assigned in onCreate and used only by finishWithUser, so saving a user requires onCreate to
     * have run.
     */
    private UserCache userCache;

    public static IndexFragment newInstance() {
        return !PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8133, new Class[0], IndexFragment.class) ? new IndexFragment() : (IndexFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8133, new Class[0], IndexFragment.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8134, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(savedInstanceState);
            // The API and cache are assigned before setupLoginFlow builds the streams;
            // connectAccount needs accountApi and finishWithUser needs userCache.
            this.accountApi = AccountManager.getInstance().getServiceFactory().create(AccountApi.class);
            this.userCache = UserCache.getInstance(getActivity());
            // Runs before any view exists, so this step only wires streams from resultSubject and
            // touches no widgets.
            setupLoginFlow();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8134, new Class[]{Bundle.class}, Void.TYPE);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8135, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return inflater.inflate(R.layout.passport_fragment_index, container, false);
        }
        return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8135, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8136, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            // The terms text and the button listeners need the inflated view, which is why they
            // are set here and not in onCreate.
            setupTermsText(view);
            setButtonListeners(view);
            // The host must be a LoginActivity, because this cast is made without a check. A null
            // action bar is tolerated; the title is then simply left alone.
            ActionBar actionBar = ((LoginActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator((int) R.drawable.passport_close);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8136, new Class[]{View.class, Bundle.class}, Void.TYPE);
    }

    private void setButtonListeners(View rootView) {
        if (!PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 8137, new Class[]{View.class}, Void.TYPE)) {
            // All three buttons share this fragment as their listener, and onClick tells them
            // apart by view id.
            rootView.findViewById(R.id.passport_button_wechat).setOnClickListener(this);
            rootView.findViewById(R.id.passport_button_meituan).setOnClickListener(this);
            rootView.findViewById(R.id.passport_button_other).setOnClickListener(this);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, 8137, new Class[]{View.class}, Void.TYPE);
    }

    private void setupTermsText(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8138, new Class[]{View.class}, Void.TYPE)) {
            // The notice is the start string followed by the end string, and only the end string
            // carries the click and colour spans.
            SpannableStringBuilder termsBuilder = new SpannableStringBuilder();
            SpannableString spannedTerms = new SpannableString(getString(R.string.passport_index_term_agreed_end));
            spannedTerms.setSpan(new ClickableSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View widget) {
                    if (!PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, 7207, new Class[]{View.class}, Void.TYPE)) {
                        // Tries one named browser activity first. If that is not installed, it
                        // clears the component so any app that handles the VIEW action can open
                        // the page. A second failure is swallowed, so the tap then does nothing.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://i.passport.example/about/terms?f=android"));
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                        try {
                            IndexFragment.this.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            intent.setComponent(null);
                            try {
                                IndexFragment.this.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, 7207, new Class[]{View.class}, Void.TYPE);
                }
            }, 0, spannedTerms.length(), 17);
            // The colour span covers the same 0..length range as the click span, so exactly the
            // tappable part is recoloured.
            spannedTerms.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), 17170443)), 0, spannedTerms.length(), 17);
            termsBuilder.append(getString(R.string.passport_index_term_agreed_start)).append(spannedTerms);
            TextView termsText = (TextView) view.findViewById(R.id.passport_index_term_argee);
            // Without LinkMovementMethod, a TextView does not pass taps to its ClickableSpan, and
            // the link would be dead.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
            termsText.setText(termsBuilder);
            termsText.setAlpha(0.7f);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 8138, new Class[]{View.class}, Void.TYPE);
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8139, new Class[]{View.class}, Void.TYPE)) {
            // Only acts when the host is a LoginActivity; with any other host this button does
            // nothing.
            if (view.getId() == R.id.passport_button_meituan) {
                if (getActivity() instanceof LoginActivity) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Adding to the back stack under this class's name means Back returns to this
                    // screen. commitAllowingStateLoss lets the swap go through even after the
                    // activity state has been saved.
                    transaction.addToBackStack(getClass().getName());
                    transaction.replace(R.id.activity_container, ((LoginActivity) getActivity()).getLoginFragment()).commitAllowingStateLoss();
                }
            } else if (view.getId() == R.id.passport_button_wechat) {
                // The provider returns null when it cannot build a login intent for this type. The
                // user then gets a toast that uses a fixed display name rather than a lookup
                // through getOAuthItemName.
                Intent intent = AccountManager.getInstance().getOAuthProvider().getLoginIntent("weixin");
                if (intent == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.passport_index_wechat_error, new Object[]{"微信"}), 0).show();
                } else {
                    // Request code 0 is what onActivityResult checks before it takes the
                    // parseResult path.
                    startActivityForResult(intent, 0);
                }
            } else if (view.getId() == R.id.passport_button_other) {
                OtherLoginFragment.show(getActivity()).bindClickListeners(gr.a(this));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 8139, new Class[]{View.class}, Void.TYPE);
        }
    }

    /**
     * The general form of the WeChat branch in onClick for any login type: the same null-intent
     * toast and the same request code 0. The only difference is that the name in the message comes
     * from getOAuthItemName.
     */
    private void launchOAuthLogin(String type) {
        if (!PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 8159, new Class[]{String.class}, Void.TYPE)) {
            Intent intent = AccountManager.getInstance().getOAuthProvider().getLoginIntent(type);
            if (intent == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.passport_index_wechat_error, new Object[]{getOAuthItemName(type)}), 0).show();
            } else {
                startActivityForResult(intent, 0);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 8159, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Does a linear scan of the provider's items and returns the name of the first item whose type
     * matches. TextUtils.equals also handles a null type or null item type.
     */
    private String getOAuthItemName(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 8140, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 8140, new Class[]{String.class}, String.class);
        }
        List<OAuthItem> oAuthItems = AccountManager.getInstance().getOAuthProvider().getOAuthItems();
        if (oAuthItems != null) {
            for (OAuthItem item : oAuthItems) {
                if (TextUtils.equals(item.type, type)) {
                    return item.name;
                }
            }
        }
        // Reached when the provider returns no list or no item matches, so an unknown type still
        // produces a string for the toast format.
        return "";
    }

    private void setupLoginFlow() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8141, new Class[0], Void.TYPE)) {
            // Read once here and captured both in the per-result transform and in
            // subscribeLoginResults, so every result in this fragment's life uses the same value.
            boolean hasMergeFragment = AccountManager.getInstance().getOAuthProvider().hasMergeFragment();
            Observable userResultWithoutToast = this.resultSubject.k(hb.a(this, hasMergeFragment)).k();
            // The progress stream is built from resultSubject together with the stream derived
            // from it on the line above. Both are handed to subscribeLoginResults, which
            // subscribes them.
            Observable toastObservable = this.resultSubject.g(hc.a()).e(userResultWithoutToast.e(hd.a()).g(he.a()));
            subscribeLoginResults(userResultWithoutToast, toastObservable, hasMergeFragment);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8141, new Class[0], Void.TYPE);
    }

    private Observable createLoginObservable(boolean hasMergeFragment, OAuthResult oAuthResult) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(hasMergeFragment ? (byte) 1 : 0), oAuthResult}, this, changeQuickRedirect, false, 8155, new Class[]{Boolean.TYPE, OAuthResult.class}, Observable.class)) {
            // The OAuth result and the merge flag are captured for the first stage, which
            // SchedulerWrapper wraps. Two further stages built around this fragment are chained
            // after it.
            return SchedulerWrapper.create(gy.a(this, oAuthResult, hasMergeFragment)).h(gz.a(this)).h(ha.a(this)).f();
        }
        return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(hasMergeFragment ? (byte) 1 : 0), oAuthResult}, this, changeQuickRedirect, false, 8155, new Class[]{Boolean.TYPE, OAuthResult.class}, Observable.class);
    }

    final Observable connectAccount(OAuthResult oAuthResult, boolean checkMerge, String str, String str2) {
        if (!PatchProxy.isSupport(new Object[]{oAuthResult, new Byte(checkMerge ? (byte) 1 : 0), str, str2}, this, changeQuickRedirect, false, 8158, new Class[]{OAuthResult.class, Boolean.TYPE, String.class, String.class}, Observable.class)) {
            // Passes the type, token and openid of the result, plus checkMerge and the two
            // strings, straight to AccountApi.connect. oAuthResult must not be null because its
            // fields are read directly.
            return this.accountApi.connect(oAuthResult.type, oAuthResult.token, oAuthResult.openid, checkMerge, str, str2);
        }
        return (Observable) PatchProxy.accessDispatch(new Object[]{oAuthResult, new Byte(checkMerge ? (byte) 1 : 0), str, str2}, this, changeQuickRedirect, false, 8158, new Class[]{OAuthResult.class, Boolean.TYPE, String.class, String.class}, Observable.class);
    }

    final Observable showUserLockDialog(Throwable throwable) {
        if (!PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 8157, new Class[]{Throwable.class}, Observable.class)) {
            // Hands the error and the host activity to UserLockDialogFragment.checkUserLock and
            // returns its stream unchanged.
            return UserLockDialogFragment.checkUserLock(throwable, "", getActivity());
        }
        return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 8157, new Class[]{Throwable.class}, Observable.class);
    }

    private Observable startBindPhone(Throwable throwable) {
        if (!PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 8156, new Class[]{Throwable.class}, Observable.class)) {
            // Hands the error and the host activity to BindPhoneActivity.checkBindPhone and
            // returns its stream unchanged.
            return BindPhoneActivity.checkBindPhone(throwable, getActivity());
        }
        return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 8156, new Class[]{Throwable.class}, Observable.class);
    }

    /**
     * Ignores its argument and returns true for any input, null included.
     */
    private static Boolean alwaysTrue(OAuthResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, 8154, new Class[]{OAuthResult.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, 8154, new Class[]{OAuthResult.class}, Boolean.class);
        }
        return Boolean.valueOf(true);
    }

    private void handleLoginResult(boolean checkMerge, Notification<User> notification) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(checkMerge ? (byte) 1 : 0), notification}, this, changeQuickRedirect, false, 8148, new Class[]{Boolean.TYPE, Notification.class}, Void.TYPE)) {
            // Finishes at once when checkMerge is false or the user's needVerifyUnion is neither 1
            // nor 2. For example, checkMerge true with needVerifyUnion 2 opens the merge screen,
            // while needVerifyUnion 0 finishes directly. When checkMerge is true, the user from
            // the notification must be non-null because its field is read.
            if (!checkMerge || (notification.c().needVerifyUnion != 1 && notification.c().needVerifyUnion != 2)) {
                finishWithUser(notification.c());
            } else {
                // In this branch, finishing waits for AccountMergeFragment's merged listener
                // instead of happening here.
                AccountMergeFragment.show(notification.c(), getActivity()).setOnMergedListener(gx.a(this));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(checkMerge ? (byte) 1 : 0), notification}, this, changeQuickRedirect, false, 8148, new Class[]{Boolean.TYPE, Notification.class}, Void.TYPE);
        }
    }

    private void finishCurrentLogin(User user) {
        if (!PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 8149, new Class[]{User.class}, Void.TYPE)) {
            // Forwards to finishWithUser, so a null user likewise leaves the activity open.
            finishWithUser(user);
        } else {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 8149, new Class[]{User.class}, Void.TYPE);
        }
    }

    private static SimpleTipsWithKnownButton buildTipsDialog(BindPhoneException be) {
        if (PatchProxy.isSupport(new Object[]{be}, null, changeQuickRedirect, true, 8147, new Class[]{BindPhoneException.class}, SimpleTipsWithKnownButton.class)) {
            return (SimpleTipsWithKnownButton) PatchProxy.accessDispatch(new Object[]{be}, null, changeQuickRedirect, true, 8147, new Class[]{BindPhoneException.class}, SimpleTipsWithKnownButton.class);
        }
        // The exception's message becomes the dialog text as it stands.
        return SimpleTipsWithKnownButton.newInstance(be.getMessage());
    }

    private SimpleTipsWithKnownButton buildErrorDialog(Throwable throwable) {
        if (!PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 8146, new Class[]{Throwable.class}, SimpleTipsWithKnownButton.class)) {
            // Shows the system-clock text when PassportThemeColors.isSystemClockError reports true
            // for the error, and the generic IO-error text for every other error.
            return SimpleTipsWithKnownButton.newInstance(getString(PassportThemeColors.isSystemClockError(throwable) ? R.string.passport_login_tips_system_clock_error : R.string.passport_tips_io_error));
        }
        return (SimpleTipsWithKnownButton) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 8146, new Class[]{Throwable.class}, SimpleTipsWithKnownButton.class);
    }

    private void showTips(SimpleTipsWithKnownButton dialog) {
        if (!PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 8145, new Class[]{SimpleTipsWithKnownButton.class}, Void.TYPE)) {
            // Shown on the fragment's own FragmentManager under the tag "tips", unlike the
            // progress dialog, which uses the child manager.
            dialog.show(getFragmentManager(), "tips");
        } else {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 8145, new Class[]{SimpleTipsWithKnownButton.class}, Void.TYPE);
        }
    }

    private void finishWithUser(User user) {
        if (!PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 8143, new Class[]{User.class}, Void.TYPE)) {
            // A null user is ignored: nothing is saved and the activity stays open.
            if (user != null) {
                // The user is saved before the result is set and the activity finished, while
                // getActivity is still attached.
                this.userCache.saveUser(user, 300);
                getActivity().setResult(-1);
                getActivity().finish();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 8143, new Class[]{User.class}, Void.TYPE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8144, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            OAuthResult result;
            // Only request code 0 with result code -1 goes through parseResult. Every other pair
            // goes through parseOtherResult. For example, request 0 with result 0 is not dropped;
            // it is handed to parseOtherResult.
            if (requestCode == 0 && resultCode == -1) {
                result = AccountManager.getInstance().getOAuthProvider().parseResult(data);
                if (result != null) {
                    // A null parse result is never emitted, so the pipelines only ever see
                    // non-null OAuthResult values.
                    this.resultSubject.onNext(result);
                    return;
                }
                return;
            }
            result = AccountManager.getInstance().getOAuthProvider().parseOtherResult(data);
            if (result != null) {
                this.resultSubject.onNext(result);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8144, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
    }

    static Boolean hideProgress(Notification n) {
        if (PatchProxy.isSupport(new Object[]{n}, null, changeQuickRedirect, true, 8152, new Class[]{Notification.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{n}, null, changeQuickRedirect, true, 8152, new Class[]{Notification.class}, Boolean.class);
        }
        // Returns false for any notification, whatever its content.
        return Boolean.valueOf(false);
    }

    static Boolean isTerminal(Notification notification) {
        if (PatchProxy.isSupport(new Object[]{notification}, null, changeQuickRedirect, true, 8153, new Class[]{Notification.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{notification}, null, changeQuickRedirect, true, 8153, new Class[]{Notification.class}, Boolean.class);
        }
        // Combines two checks on the notification with OR, and returns a boxed Boolean so it can
        // serve as a stream predicate.
        return Boolean.valueOf(notification.h() || notification.g());
    }

    private void subscribeLoginResults(Observable<Notification<User>> results, Observable<Boolean> toastResults, boolean hasMergeFragment) {
        if (!PatchProxy.isSupport(new Object[]{results, toastResults, new Byte(hasMergeFragment ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8142, new Class[]{Observable.class, Observable.class, Boolean.TYPE}, Void.TYPE)) {
            // Both error streams are derived from the same results stream. The first ends with a
            // step keyed on BindPhoneException.class, so its later stages work with that type.
            Observable bindPhoneException = results.e(hf.a()).g(hg.a()).a(BindPhoneException.class);
            Observable otherError = results.e(hh.a()).g(hi.a());
            // Every subscription made here passes through bindToLifecycle. The merge flag from
            // setupLoginFlow is captured for the stage that handles each user result.
            results.e(gs.a()).a(bindToLifecycle()).a(gt.a(this, hasMergeFragment));
            // Uses the child fragment manager, so the progress dialog belongs to this fragment
            // rather than to the activity.
            ProgressDialogFragment.bind(getChildFragmentManager(), toastResults.a(bindToLifecycle()));
            // The two error streams are mapped separately, one of them with this fragment
            // captured, and then combined into a single lifecycle-bound subscription.
            Observable.b(bindPhoneException.g(gu.a()), otherError.g(gv.a(this))).a(bindToLifecycle()).a(gw.a(this));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{results, toastResults, new Byte(hasMergeFragment ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8142, new Class[]{Observable.class, Observable.class, Boolean.TYPE}, Void.TYPE);
    }

    static Boolean isBindPhoneError(Notification n) {
        if (PatchProxy.isSupport(new Object[]{n}, null, changeQuickRedirect, true, 8151, new Class[]{Notification.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{n}, null, changeQuickRedirect, true, 8151, new Class[]{Notification.class}, Boolean.class);
        }
        // Shares the n.g() test with isOtherError and differs only in whether n.b() is a
        // BindPhoneException, so no notification satisfies both predicates.
        return Boolean.valueOf(n.g() && n.b() instanceof BindPhoneException);
    }

    static Boolean isOtherError(Notification n) {
        if (PatchProxy.isSupport(new Object[]{n}, null, changeQuickRedirect, true, 8150, new Class[]{Notification.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{n}, null, changeQuickRedirect, true, 8150, new Class[]{Notification.class}, Boolean.class);
        }
        // The complement of isBindPhoneError under the same n.g() test. When n.g() is false, both
        // predicates return false.
        return Boolean.valueOf(n.g() && !(n.b() instanceof BindPhoneException));
    }
}
