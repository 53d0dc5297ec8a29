package com.movie.passport.plugins;

/** What the passport tells the host about the session. */
public interface IPluginPublicListener {
    void logout();

    void onTokenUpdated(String token);

    void onRefreshTokenFailed();
}
