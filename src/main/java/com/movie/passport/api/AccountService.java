/*
 * Supplies the account API's base URL for each environment and its interface class to the shared
 * Retrofit setup, through one lazily created instance.
 */
package com.movie.passport.api;

public class AccountService extends BaseRetrofitService<AccountApi> {
    public static AccountService instance;

    public static AccountService getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    @Override
    public String getBaseUrl(int envVersion) {
        // Case 3 gives the test host, 2 gives the staging host switched to http, and any other
        // value gives the production host.
        switch (envVersion) {
            case 3:
                return "http://api.test.example".replace("https://", "http://");
            case 2:
                return "https://api.staging.example".replace("https://", "http://");
            default:
                return "https://api.example";
        }
    }


    @Override
    public Class<AccountApi> getApiClass() {
        return AccountApi.class;
    }
}
