package com.sankuai.moviepro.modules.mrn;

import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d_2;
import com.sankuai.meituan.retrofit2.z;
import com.sankuai.moviepro.account.service.AccountService;

import java.io.IOException;

/**
 * Adds the signed-in user's token and id and the client type to MRN page requests that lack
 * them, as the app's common-params interceptor does for its own requests.
 */
public class HeaderInterceptor implements z {
    public final AccountService accountService;

    public HeaderInterceptor(AccountService accountService) {
        this.accountService = accountService;
    }

    @Override
    public d_2 intercept(z.a_2 chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (accountService != null && accountService.isLoggedIn()) {
            if (TextUtils.isEmpty(request.header("token"))) {
                builder.addHeader("token", accountService.getToken());
            }
            if (TextUtils.isEmpty(request.header("userid"))) {
                builder.addHeader("userid", String.valueOf(accountService.getUserId()));
            }
        }
        if (TextUtils.isEmpty(request.header("clientType"))) {
            builder.addHeader("clientType", "myPro");
        }
        return chain.a(builder.build());
    }
}
