/*
 * Hosts the multi-step password-retrieval flow inside a navigation container. Phone number and
 * country code come from the intent extras, and non-empty query parameters of the intent's data
 * URI override them. On a fresh start they are passed as arguments to the first step. A navigation
 * listener retitles the shared toolbar for each step and rebinds its back button to onBackPressed.
 */
package com.meituan.passport.mtui.retrieve;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.passport.BaseActivity;
import com.meituan.passport.mtui.PassportArguments.RetrieveArgsBuilder;
import com.meituan.passport.mtui.R.AttrRes;
import com.meituan.passport.mtui.R.Id;
import com.meituan.passport.mtui.R.Layout;
import com.meituan.passport.mtui.R.StringRes;
import com.meituan.passport.mtui.R.StyleRes;
import com.meituan.passport.mtui.widget.PassportToolbar;
import com.meituan.passport.utils.PassportUtils;
import com.sankuai.meituan.navigation.NavController;
import com.sankuai.meituan.navigation.Navigation;
import com.sankuai.meituan.navigation.common.NavDestination;

public class RetrievePassportActivity extends BaseActivity {

    /**
     * The same keys name both the intent extras written by start and the data URI query parameters
     * read in parseIntent.
     */
    private static final String PHONE_NUMBER = "phoneNumber";

    private static final String COUNTRY_CODE = "countryCode";

    public String phoneNumber;

    public String countryCode;

    public PassportToolbar toolbar;

    // Updates the toolbar title and back button whenever the retrieve flow moves to another step.
    public NavController.OnNavigatedListener navigationListener = new NavController.OnNavigatedListener() {
        @Override
        public void onNavigated(NavController navController, NavDestination destination) {
            // Steps InputAccount and CheckSecurity share one title; any other step keeps whatever
            // title the toolbar already shows.
            RetrieveStep step = RetrieveStep.fromValue(destination.getName().toString());
            switch (step) {
                case InputAccount:
                case CheckSecurity:
                    toolbar.setTitle(StringRes.passport_retrieve_login_password);
                    break;
                case InputNewPassword:
                    toolbar.setTitle(StringRes.passport_retrieve_checksecurity_toreset);
                    break;
                default:
                    break;
            }
            // The back button and its colour are reapplied on every navigation, including steps
            // that fall through to default.
            toolbar.setBackButton(AttrRes.passport_actionbar_back, view -> onBackPressed());
            toolbar.setBackImageColor(PassportUtils.getBackImageColor(RetrievePassportActivity.this));
        }
    };

    /**
     * Entry point for callers; either value may be null, and the flow then starts without it.
     */
    public static void start(Context context, String phone, String countryCode) {
        Intent intent = new Intent(context, RetrievePassportActivity.class);
        intent.putExtra(PHONE_NUMBER, phone);
        intent.putExtra(COUNTRY_CODE, countryCode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(StyleRes.LoginTheme);
    }

    @Override
    public void parseIntent(Bundle savedInstanceState) {
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
            countryCode = getIntent().getStringExtra(COUNTRY_CODE);
        }
        // Example: an extra of phoneNumber=123 with a URI of ?phoneNumber= keeps 123, because the
        // empty parameter is ignored; ?phoneNumber=456 replaces it with 456.
        Uri uri = null;
        if (getIntent() != null && getIntent().getData() != null) {
            uri = getIntent().getData();
        }
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter(PHONE_NUMBER))) {
                phoneNumber = uri.getQueryParameter(PHONE_NUMBER);
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter(COUNTRY_CODE))) {
                countryCode = uri.getQueryParameter(COUNTRY_CODE);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(Layout.passport_activity_retrieve);
        initToolbar();
        // Registered after initToolbar because the listener dereferences toolbar on each
        // navigation.
        Navigation.findNavController(findViewById(Id.fragment_container)).addOnNavigatedListener(navigationListener);
        // Skipped when state is being restored, so the first step is not navigated to again.
        if (savedInstanceState == null) {
            showInputAccountFragment();
        }
    }

    private void initToolbar() {
        toolbar = (PassportToolbar) findViewById(Id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().c(false);
    }

    private void showInputAccountFragment() {
        // Fields may still be null here if neither the extras nor the URI supplied them.
        Bundle bundle = new RetrieveArgsBuilder()
                .phoneNumber(phoneNumber)
                .countryCode(countryCode)
                .build();

        Navigation.findNavController(findViewById(Id.fragment_container))
                .navigate(RetrieveStep.InputAccount.getValue(), bundle);
    }
}
