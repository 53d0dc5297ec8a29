package com.sankuai.moviepro.lauch;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sankuai.moviepro.R;

/**
 * Shows the privacy policy page named by the url parameter of its /privacyweb link. PrivacyInstrumentation lets it
 * through while the agreement is still open.
 */
public class PrivacyWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        Uri data = getIntent().getData();
        String url = data == null ? null : data.getQueryParameter("url");
        WebView webView = findViewById(R.id.privacy_web);
        webView.loadUrl(TextUtils.isEmpty(url) ? getString(R.string.privacy_policy_url) : url);
    }
}
