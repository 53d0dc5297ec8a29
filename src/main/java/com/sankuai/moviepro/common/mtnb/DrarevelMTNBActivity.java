/*
 * Builds the intent that opens this screen, packing a target URL into a fixed base URI. The screen
 * itself hides its action-bar title.
 */
package com.sankuai.moviepro.common.mtnb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.sankuai.moviepro.views.base.BaseActivity;

public class DrarevelMTNBActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not every theme gives an action bar, so the title is only hidden when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public static Intent createMtnbIntent(Context context, String url) {
        Intent intent = new Intent();
        Uri.Builder builder = Uri.parse("example://www.host.example/mtnb/").buildUpon();
        // appendQueryParameter encodes the URL, so its own query string and special characters
        // stay inside the single url parameter.
        builder.appendQueryParameter("url", url);
        intent.setData(builder.build());
        // Only activities in this app's own package can resolve the intent.
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
