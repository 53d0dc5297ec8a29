package com.movie.passport.plugins;

import java.io.IOException;

import rx.Observable;

/** The host's device fingerprint, sent with the token refresh and the login requests. */
public abstract class FingerprintPlugin {
    public abstract String getFingerprint() throws IOException;

    public Observable<String> observe() {
        return Observable.fromCallable(this::getFingerprint);
    }
}
