package com.movie.passport.plugins;

/** Base of the host's session listener: a new token is stored with setToken. */
public abstract class PluginListener implements IPluginPublicListener {
    public abstract void refreshToken();

    public abstract void setToken(String token);

    @Override
    public void onTokenUpdated(String token) {
        setToken(token);
    }

    @Override
    public void onRefreshTokenFailed() {
        refreshToken();
    }
}
