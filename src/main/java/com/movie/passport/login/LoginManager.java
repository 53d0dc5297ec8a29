package com.movie.passport.login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, in the "mypst_login" preferences, how the user last logged in (password or SMS
 * code), the account number to prefill on the login screen, and the mobile bound to the account.
 */
public class LoginManager {
    public static final String DEFAULT_AREA_CODE = "86";
    public static volatile LoginManager instance;

    public final SharedPreferences prefs;

    public enum LoginType {
        ACCOUNT, DYNAMIC
    }

    public LoginManager(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = app.getSharedPreferences("mypst_login", Context.MODE_PRIVATE);
    }

    public static LoginManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context);
                }
            }
        }
        return instance;
    }

    /** SMS-code login unless password login was chosen last. */
    public LoginType getLoginType() {
        return LoginType.ACCOUNT.name().equals(prefs.getString("login_type", null)) ? LoginType.ACCOUNT : LoginType.DYNAMIC;
    }

    public void setLoginType(LoginType type) {
        prefs.edit().putString("login_type", type.name()).apply();
    }

    /** The account that logged in (or tried to): prefilled next time, and the bound mobile. */
    public void saveAccount(String areaCode, String phone) {
        prefs.edit().putString("account_area_code", areaCode).putString("account_phone", phone)
                .putString("area_code", areaCode).putString("mobile", phone).apply();
    }

    /** The account's new mobile after a change of phone. */
    public void saveMobile(String areaCode, String mobile) {
        saveAccount(areaCode, mobile);
    }

    /** The binding was given up: only the number typed is kept, to prefill the login screen. */
    public void cancelBind(String areaCode, String phone) {
        prefs.edit().putString("account_area_code", areaCode).putString("account_phone", phone).apply();
    }

    public String getPhoneNumber() {
        return prefs.getString("account_phone", "");
    }

    public String getCountryCode() {
        return prefs.getString("account_area_code", DEFAULT_AREA_CODE);
    }

    public String getMobile() {
        return prefs.getString("mobile", "");
    }

    public String getAreaCode() {
        return prefs.getString("area_code", DEFAULT_AREA_CODE);
    }
}
