// Stand-in for the maker's MTMP push SDK: keeps the push token in the SDK's preferences.
package com.sankuai.mtmp.token;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenStore {
    private static volatile TokenStore instance;
    private final SharedPreferences prefs;

    private TokenStore(Context context) {
        prefs = context.getSharedPreferences("mtmp_token", Context.MODE_PRIVATE);
    }

    public static TokenStore getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenStore.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new TokenStore(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public void saveToken(String token) {
        prefs.edit().putString("token", token).apply();
    }
}
