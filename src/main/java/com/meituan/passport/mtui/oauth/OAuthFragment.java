/*
 * Shows third-party login options and carries a chosen one through to a passport login. initData
 * reads the fragment type from the arguments and loads its item list, then initViews hands that
 * list and the click listener to an OAuthItemsLayout. A click either opens a dialog of overflow
 * items or goes straight to doOAuth, which opens a China Mobile or stored-mode login page, or
 * starts the provider's auth activity with request code 1. onActivityResult parses that activity's
 * reply, and submitOAuthResult sends it as an OAuth login request whose success lands in
 * handleLoginSuccess.
 */
package com.meituan.passport.mtui.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.CountryCodes;
import com.meituan.passport.PassportDebug;
import com.meituan.passport.clickaction.ClickActions;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.mtui.LoginArguments;
import com.meituan.passport.mtui.R.Id;
import com.meituan.passport.mtui.R.Layout;
import com.meituan.passport.mtui.R.StringRes;
import com.meituan.passport.mtui.login.LoginPage;
import com.meituan.passport.mtui.login.LoginRecord;
import com.meituan.passport.plugins.PassportPlugins;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.pojo.OAuthResult;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.OAuthLoginParams;
import com.meituan.passport.service.RequestService;
import com.meituan.passport.service.ServiceType;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OAuthReporter;
import com.meituan.passport.utils.SnackbarUtils;
import com.sankuai.meituan.android.ui.widget.SnackbarBuilder;
import com.sankuai.meituan.navigation.PageNavigator;

import java.util.ArrayList;
import java.util.List;

public class OAuthFragment extends BasePassportFragment {

    /**
     * Filled by initData and swapped for an empty list when the provider returns null, so
     * initViews never passes null to the layout.
     */
    public List<OAuthItem> oauthItems;
    /**
     * Read from the "arg_fragment_type" argument; it stays null without arguments. It selects the
     * item list, tags every report, and decides the China Mobile branch in doOAuth.
     */
    public String fragmentType;
    /**
     * Built in initViews; buildMoreItems reads its overflow items, so a "more" click relies on
     * initViews having run.
     */
    public OAuthItemsLayout oauthLayout;

    public OAuthItemsLayout.OnItemClickListener clickListener;

    public OAuthFragment() {
        // Bound in the constructor so the listener already exists when initViews gives it to the
        // layout.
        clickListener = this::onOAuthItemClick;
    }

    public void onOAuthItemClick(final OAuthItem item) {
        final String type = item.type;
        // The "more" entry starts no authentication; it lists the layout's overflow items in a
        // dialog, and picking one runs the same doOAuth path.
        if (TextUtils.equals(type, "more")) {
            final OAuthDialogFragment singleDialogFragment = OAuthDialogFragment.newInstance(buildMoreItems());
            singleDialogFragment.setListener(new OAuthDialogFragment.ItemClickListener() {
                @Override
                public void onItemClicked(final DialogFragment dialogFragment, final OAuthDialogFragment.OAuthItem2 item) {
                    // The dialog is closed before doOAuth runs.
                    if (dialogFragment instanceof OAuthDialogFragment) {
                        ((OAuthDialogFragment) dialogFragment).dismissDialog();
                    } else {
                        dialogFragment.dismissAllowingStateLoss();
                    }
                    doOAuth(item.getKey(), item.getLabel());
                }
            });
            singleDialogFragment.show(getChildFragmentManager(), "dialog");
        } else {
            doOAuth(type, item.name);
        }
    }

    /**
     * Reopens the login page matching the stored login type, prefilled with the stored country
     * code and phone number; any type other than DYNAMIC or ACCOUNT leaves the screen as it is.
     */
    private void navigateToLogin() {
        String cc = LoginRecord.get(getActivity()).getCountryCode();
        String phone = LoginRecord.get(getActivity()).getPhoneNumber();
        Bundle args = new LoginArguments.Builder().setCountryCode(cc)
                .setPhoneNumber(phone).build();
        LoginRecord.LoginType loginMode = LoginRecord.get(getActivity()).getLoginType(true);
        switch (loginMode) {
            case DYNAMIC:
                PageNavigator.from(getView())
                        .navigate(LoginPage.DynamicAccount.getPageId(), args);
                break;
            case ACCOUNT:
                PageNavigator.from(getView())
                        .navigate(LoginPage.AccountPassword.getPageId(), args);
                break;
            default:
                break;
        }
    }


    // 获取更多的选项
    private List<OAuthDialogFragment.OAuthItem2> buildMoreItems() {
        List<OAuthDialogFragment.OAuthItem2> list = new ArrayList<>();
        // A null or empty overflow list yields an empty dialog list rather than an error.
        List<OAuthItem> items = oauthLayout.getMoreItems();
        if (items != null && items.size() > 0) {
            for (OAuthItem item : items) {
                list.add(OAuthDialogFragment.OAuthItem2.create(item.type, item.name));
            }
        }
        return list;
    }

    private void doOAuth(final String key, final String label) {
        final OAuthItemProvider.OAuthType oAuthProvider = OAuthItemProvider.OAuthType.from(key);
        final OAuthReporter oAuthUtils = OAuthReporter.getInstance();
        // The click is reported before any branch, so it is counted even when no auth intent can
        // be built.
        oAuthUtils.reportClick(getActivity(), fragmentType, oAuthProvider.statName);

        // China Mobile login stays inside the app's own login pages
        if (TextUtils.equals(key, "china_mobile")) {
            // When this fragment already belongs to the China Mobile screen, choosing China Mobile
            // goes to the stored login mode instead of opening that page again.
            if (TextUtils.equals("china_mobile", fragmentType)) {
                navigateToLogin();
            } else {
                PageNavigator.from(
                        getView())
                        .open(LoginPage.ChinaMobile.getPageId());
            }
        } else {
            final Intent intent = PassportPlugins.getInstance().getOAuthHook().getAuthIntent(key);
            // A null intent from the hook leaves the provider unusable; the snackbar message is
            // formatted with the item's label.
            if (intent == null) {
                final String error = this.getResources().getString(StringRes.passport_index_wechat_error, label);
                SnackbarUtils.make(getView(), error).show();
            } else {
                // Request code 1 is the only code onActivityResult handles.
                this.startActivityForResult(intent, 1);
            }
        }
    }

    private void submitOAuthResult(final OAuthResult result) {
        final RequestService service = CountryCodes.getInstance().createService(ServiceType.TYPE_OAUTH_LOGIN);
        service.setContainer(this);
        service.setSuccessCallback(this::handleLoginSuccess);
        service.setErrorCallback(new ErrorCallback() {
            @Override
            public boolean onError(final ApiException exception, final boolean flag) {
                final OAuthReporter oAuthUtils = OAuthReporter.getInstance();
                // Each failed login request is reported under the current fragment type before the
                // callback returns true.
                oAuthUtils.reportLoginFailure(getActivity(), OAuthFragment.this.fragmentType);
                return true;
            }

        });
        // The provider result is converted by ClickActions.fromResult into the login request
        // parameters.
        service.setParams(new OAuthLoginParams(ClickActions.fromResult(result)));
        service.start();
    }


    public void handleLoginSuccess(final User user) {
        // Login handling runs only while the fragment is attached; when it is detached the user is
        // not processed here, yet the success report below is still sent, using getActivity().
        if (isAdded()) {
            if (PassportDebug.isDebug()) {
                System.out.println("OAuthFragment:doSendThirdLoginRequest success:OAuthFragment isAdded()=true");
            }
            LoginHelper.handleLoginSuccess(user, this.getActivity(), 300);
        } else {
            if (PassportDebug.isDebug()) {
                System.out.println("OAuthFragment:doSendThirdLoginRequest success:OAuthFragment isAdded()=false");
            }

        }
        final OAuthReporter oAuthUtils = OAuthReporter.getInstance();
        oAuthUtils.reportLoginSuccess(getActivity(), fragmentType);
    }

    @Override
    public int getLayoutId() {
        return Layout.passport_fragment_login_other;
    }

    @Override
    public void initViews(final View view, final Bundle savedInstanceState) {
        // The layout fills the passport_other_container view with oauthItems, so initData must
        // already have loaded them.
        final LinearLayout container = (LinearLayout) view.findViewById(Id.passport_other_container);
        oauthLayout = new OAuthItemsLayout(oauthItems, container)
                .setOnItemClickListener(clickListener)
                .build();
    }


    @Override
    public void initData(final Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            fragmentType = arguments.getString("arg_fragment_type");
        }
        // The fragment type, possibly null, is mapped to a LoginRecord.LoginType that picks which
        // items are offered.
        oauthItems = OAuthItemProvider.INSTANCE.getItems(LoginRecord.LoginType.from(fragmentType));
        if (oauthItems == null) {
            oauthItems = new ArrayList<>();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // When the result parses to null, the reply is dropped and only a debug line is printed.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final OAuthResult result = PassportPlugins.getInstance().getOAuthHook().parseResult(data);
            if (result != null) {
                if (PassportDebug.isDebug()) {
                    System.out.println("OAuthFragment:onActivityResult:success  result is not null");
                }
                submitOAuthResult(result);
            } else if (PassportDebug.isDebug()) {
                System.out.println("OAuthFragment:onActivityResult:success  result is null");
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            if (PassportDebug.isDebug()) {
                System.out.println("OAuthFragment:onActivityResult:cancel");
            }
            // On cancel the hook may return a message from the reply; nothing is shown when it is
            // empty, or when SnackbarUtils returns null.
            final String errorString = PassportPlugins.getInstance().getOAuthHook().getErrorMessage(data);
            if (!TextUtils.isEmpty(errorString)) {
                final SnackbarBuilder snackbar = SnackbarUtils.make(getView(), errorString);
                if (snackbar != null) {
                    snackbar.show();
                }
            }
        }
    }
}
