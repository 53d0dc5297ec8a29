/*
 * Plugs the OAuth login module into the OAuthProvider interface: it always reports support,
 * delegates intent creation to the shared OAuthIntentFactory instance, and gives each activity
 * result to a new OAuthResultHandler.
 */
package com.meituan.passport.oauthlogin.moduleinterface;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.meituan.passport.interfaces.OAuthProvider;
import com.meituan.passport.oauthlogin.OAuthIntentFactory;
import com.meituan.passport.oauthlogin.OAuthResultHandler;

public class OAuthModuleInterface implements OAuthProvider {
    @Override
    public Intent createIntent(String provider) {
        return OAuthIntentFactory.getInstance().createIntent(provider);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void handleActivityResult(Fragment fragment, String provider, int requestCode, int resultCode, Intent data) {
        new OAuthResultHandler().handleActivityResult(fragment, provider, requestCode, resultCode, data);
    }
}
