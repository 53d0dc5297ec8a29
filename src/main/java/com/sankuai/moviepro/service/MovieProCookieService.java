/*
 * Supplies session values to the web container's cookie handling. The token comes from the given
 * LoginStore and the UUID from AppConfig. City id and network type are returned as null.
 */
package com.sankuai.moviepro.service;

import android.content.Context;

import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.titans.DefaultCookieService;

public class MovieProCookieService extends DefaultCookieService {
    public LoginStore accountService;
    public MovieProCookieService(Context context, LoginStore accountService) {
        super(context);
        this.accountService=accountService;
    }

    @Override
    public String getUserToken(Context context) {
        // With no LoginStore the token is an empty string rather than null.
        return accountService!=null?accountService.getToken():"";
    }

    @Override
    public String getCityId(Context context) {
        return null;
    }

    @Override
    public String getNetworkType(Context context) {
        return null;
    }

    @Override
    public String getUUID(Context context) {
        return AppConfig.loadUuid();
    }

}
