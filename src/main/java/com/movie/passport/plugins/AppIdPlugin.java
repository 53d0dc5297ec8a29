package com.movie.passport.plugins;

/** The app id the host registered with a login provider; also sent as the request key. */
public abstract class AppIdPlugin {
    public abstract String getAppId();

    public String getRequestKey() {
        return getAppId();
    }
}
