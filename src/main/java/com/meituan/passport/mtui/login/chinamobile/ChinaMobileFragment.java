/*
 * Runs a one-tap phone login screen. It shows a logo and a phone number that the presenter
 * supplies. The login button first makes sure READ_PHONE_STATE is granted and then calls
 * presenter.performLogin. Request code 1000 is shared by the permission request and the
 * app-settings screen, so coming back from either one re-enters the same permission check. The
 * change-number button leaves for the dynamic-code or password route chosen from LoginRecord. An
 * optional LoginHelper, switched on through the arguments, is started in onStart and stopped in
 * onStop.
 */
package com.meituan.passport.mtui.login.chinamobile;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.TextLinkHelper;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.mtui.R;
import com.meituan.passport.mtui.args.LoginArgs;
import com.meituan.passport.mtui.args.RetrieveArgsBuilder;
import com.meituan.passport.mtui.login.LoginHelper;
import com.meituan.passport.mtui.login.LoginRecord;
import com.meituan.passport.mtui.login.LoginRoute;
import com.meituan.passport.mtui.oauth.OAuthFragment;
import com.meituan.passport.mtui.oauth.OAuthManager;
import com.meituan.passport.plugins.ImageDownloader;
import com.meituan.passport.plugins.PassportPlugins;
import com.meituan.passport.sso.SsoUtils;
import com.meituan.passport.utils.PassportAnalytics;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.utils.ViewUtils;
import com.sankuai.meituan.navigation.Navigation;

public class ChinaMobileFragment extends BasePassportFragment implements View.OnClickListener,
        ChinaMobileContract.LoginView,
        ImageDownloader.Callback {
    public ChinaMobileContract.Presenter presenter;
    /**
     * Set just before the permission request is sent. It keeps whether the system wanted a
     * rationale at that point, so the result handler can compare it with the value after the
     * request.
     */
    public boolean needPermissionRationale;
    public TextView phoneNumberView;
    public ImageView logoImage;
    public TextView loginButton;
    public TextView changeNumberButton;
    /**
     * Stays 0 when no UI plugin is installed, and is then passed as-is to setImageResource.
     */
    public int defaultImageRes;
    /**
     * False unless the fragment arguments turn it on. When it is false, loginHelper stays null and
     * every helper call below is skipped.
     */
    public boolean useLoginHelper;
    public LoginHelper loginHelper;


    @Override
    public int getLayoutId() {
        return R.layout.passport_fragment_china_mobile;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Both the presenter and the optional loginHelper are created here. initViews, onStart and
        // onStop then use them and null-check the helper.
        if (PassportPlugins.getInstance().getUiPlugin() != null) {
            defaultImageRes = PassportPlugins.getInstance().getUiPlugin().getUiConfig().getDefaultLogoRes();
        }
        presenter = new ChinaMobileLoginPresenter(this, this);
        if (getArguments() != null) {
            LoginArgs builder = new LoginArgs(getArguments());
            useLoginHelper = builder.isUseLoginHelper();
        }
        if (useLoginHelper) {
            loginHelper = new LoginHelper(this);
        }
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        PassportAnalytics.logView(this, "b_uqf59186", "c_gdkxlx2v");
        // Looking the OAuth child up by tag first means a fragment the child manager already holds
        // is reused. The isAdded check then keeps it from being added a second time.
        if (OAuthManager.INSTANCE.hasOAuthTypes()) {
            Fragment oauthFragment = getChildFragmentManager().findFragmentByTag("flag_fragment_oauth");
            if (oauthFragment == null) {
                Bundle args = new Bundle();
                args.putString("arg_fragment_type", LoginRecord.LoginType.CHINA_MOBILE.getTypeName());
                oauthFragment = OAuthFragment.newInstance(OAuthFragment.class, args);
            }
            if (!oauthFragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.passport_index_other, oauthFragment, "flag_fragment_oauth")
                        .d();
            }
        }
        logoImage = (ImageView) view.findViewById(R.id.image);
        // A non-empty cached URL is handed to the image downloader, which reports back through the
        // ImageDownloader.Callback this fragment implements. An empty URL falls straight back to
        // the default logo.
        String phoneNumber = SsoUtils.getCachedImageUrl(getContext());
        if (!TextUtils.isEmpty(phoneNumber)) {
            PassportPlugins.getInstance().getImageDownloader().download(phoneNumber, this);
        } else {
            logoImage.setImageResource(defaultImageRes);
        }
        phoneNumberView = (TextView) view.findViewById(R.id.phone_number);
        loginButton = (TextView) view.findViewById(R.id.login);
        loginButton.setOnClickListener(this);
        PassportAnalytics.logView(this, "b_kpxy14rd", "c_lfb1eao8");

        changeNumberButton = (TextView) view.findViewById(R.id.change_number);
        changeNumberButton.setOnClickListener(this);
        PassportAnalytics.logView(this, "b_group_nyuhpvw8_mv", "c_lfb1eao8");

        Drawable securityDrawable = getResources().getDrawable(R.drawable.passport_ic_chinamobile_security);
        // setCompoundDrawables draws the drawable at its current bounds, so the bounds must be set
        // first. They are converted from 10dp by 11.5dp into pixels.
        securityDrawable.setBounds(0, 0, PassportUtils.dp2px(getContext(), 10f), PassportUtils.dp2px(getContext(), 11.5f));
        TextView tipsView = (TextView) view.findViewById(R.id.passport_mobile_security_tips);
        tipsView.setCompoundDrawables(securityDrawable, null, null, null);
        //服务协议
        TextView serviceTermsView = (TextView) view.findViewById(R.id.passport_index_term_agree);
        // Without this movement method, the links that setupTermsText puts in the terms text could
        // not be clicked.
        serviceTermsView.setMovementMethod(TextLinkHelper.getInstance());
        ViewUtils.setupTermsText(serviceTermsView);

        // Called last, after every view is bound, so that presenter callbacks such as
        // showPhoneNumber find their views.
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The helper is started and re-enabled each time the fragment becomes visible. This undoes
        // the disabling done when login is clicked.
        if (loginHelper != null) {
            loginHelper.start();
            loginHelper.setEnabled(true);
        }
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        // The presenter may call this when the view is not bound, so a null view is skipped.
        if (phoneNumberView != null) {
            phoneNumberView.setText(phoneNumber);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == loginButton) {
            if (loginHelper != null) {
                // The helper is disabled while the tap-to-login attempt runs. onStart or onStop
                // turn it back on.
                loginHelper.setEnabled(false);
            }
            requestPhonePermission();
            PassportAnalytics.logClick(this, "b_978tvyjh", "c_gdkxlx2v");
            PassportAnalytics.logClick(this, "b_7036d6g6", "c_lfb1eao8");
        } else if (view == changeNumberButton) {
            //切换尾号
            navigateToLogin();
            PassportAnalytics.logClick(this, "b_group_nyuhpvw8_mc", "c_lfb1eao8");
        }
    }

    private void navigateToLogin() {
        // The saved login and platform are passed on so the next screen can be filled in. Any
        // login type other than DYNAMIC or ACCOUNT leaves this button with no effect.
        String login = LoginRecord.getInstance(getActivity()).getLogin();
        String platform = LoginRecord.getInstance(getActivity()).getPlatform();
        Bundle args = new RetrieveArgsBuilder()
                .setLogin(login)
                .setPlatform(platform)
                .build();
        LoginRecord.LoginType type = LoginRecord.getInstance(getActivity()).getLoginType(true);
        switch (type) {
            case DYNAMIC:
                Navigation.findNavController(getView()).navigate(LoginRoute.DynamicAccount.getId(),
                        args);
                break;
            case ACCOUNT:
                Navigation.findNavController(getView()).navigate(LoginRoute.AccountPassword.getId(),
                        args);
                break;
            default:
                break;
        }

    }

    @Override
    public void showLoading() {
        ProgressDialogFragment.show(getChildFragmentManager(), R.string.passport_login_loading);
    }

    private void requestPhonePermission() {
        // If the permission is already granted, login starts at once. Otherwise the rationale
        // state is recorded before asking, because after a denial it is the only way to tell a
        // plain refusal from "don't ask again".
        boolean hasPermission = ActivityCompat.checkSelfPermission(
                getActivity(), Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            fetchPhoneNumber();
        } else {
            needPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(), Manifest.permission.READ_PHONE_STATE
            );
            requestPermissions(
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    1000
            );
        }
    }

    private void fetchPhoneNumber() {
        presenter.performLogin();
    }

    /**
     * An empty grantResults array, which happens when the request is interrupted, is treated the
     * same as a denial.
     */
    private void handlePermissionResult(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission Granted
            fetchPhoneNumber();
        } else {
            // Permission Denied
            showPermissionRationale();
        }
    }

    private void showPermissionRationale() {
        // The settings dialog appears only when neither the earlier nor the current check asks for
        // a rationale. Example: denied with "don't ask again" gives false before and false after,
        // so the dialog shows. A plain denial gives true after, so nothing is shown.
        boolean needRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(), Manifest.permission.READ_PHONE_STATE
        );
        // 本次请求授权、用户选择了"下次不提醒"
        if (!(needPermissionRationale || needRationale)) {
            //提示用户到设置页面打开电话权限
            showPermissionDialog(getActivity(), getString(R.string.group_permission_sdcard_message));
        }
    }

    /**
     * Does nothing with a null activity, and builds no dialog on screen while the activity is
     * finishing. The dialog cannot be cancelled; the cancel button only closes it.
     */
    private void showPermissionDialog(Activity activity, String permissionHint) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setMessage(permissionHint);
            builder.setPositiveButton(getString(R.string.group_permission_btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    // Uses request code 1000, so returning from app settings runs onActivityResult
                    // and starts the permission check again.
                    startActivityForResult(intent, 1000);
                }
            });
            builder.setNegativeButton(getString(R.string.group_permission_btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            if (!activity.isFinishing()) {
                builder.create().show();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1000 is handled. Other codes are left to the super call above.
        switch (requestCode) {
            case 1000: {
                handlePermissionResult(grantResults);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from settings re-runs requestPhonePermission. That either logs in, if the
        // permission is now granted, or asks again. All other codes go to the superclass.
        switch (requestCode) {
            case 1000: {
                requestPhonePermission();
            }
            break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The helper is stopped and left enabled, so a click that disabled it does not carry over
        // to the next onStart.
        if (loginHelper != null) {
            loginHelper.stop();
            loginHelper.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initVariables. The null check covers the case where
        // initVariables never ran.
        if (presenter != null) {
            presenter.destroy();
        }
    }


    @Override
    public void showDefaultLogo() {
        // A null check, because this can arrive from the image download or the presenter when the
        // view is not bound.
        if (logoImage != null) {
            logoImage.setImageResource(defaultImageRes);
        }
    }

    @Override
    public void showLogo(Bitmap logo) {
        // Shows the downloaded bitmap, skipped when the logo view is not bound.
        if (logoImage != null) {
            logoImage.setImageBitmap(logo);
        }
    }
}
