package com.movie.passport.plugins;

/** Who the device's user is (push token, user id or uuid), written into failure logs as "key". */
public abstract class UserInfoPlugin {
    public abstract String getUserInfo();

    public String getKey() {
        return getUserInfo();
    }
}
