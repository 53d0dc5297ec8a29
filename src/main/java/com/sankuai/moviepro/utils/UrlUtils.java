package com.sankuai.moviepro.utils;

import android.content.Intent;
import android.net.Uri;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;

/**
 * Builds urls and intents of the account pages.
 */
public class UrlUtils {
    /** Adds one query parameter to the url. */
    public static String appendParam(String url, String key, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /** Opens the dialer with the customer service number (R.string.kefu_phone). */
    public static Intent getCustomerServiceIntent() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MovieProApplication.instance.getString(R.string.kefu_phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
