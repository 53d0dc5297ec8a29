package com.sankuai.moviepro.lauch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.sankuai.moviepro.R;

/**
 * The privacy agreement prompt. Until the user agrees, PrivacyInstrumentation withholds Application.onCreate and
 * sends every activity launch here, with the launch it replaced in the extra_pending_intent extra (a Base64 parcel).
 * Agreeing runs the withheld Application.onCreate, which records the agreement, and goes on with that launch.
 */
public class PrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.privacy_policy).setOnClickListener(v -> openPolicy());
        findViewById(R.id.privacy_agree).setOnClickListener(v -> agree());
        findViewById(R.id.privacy_disagree).setOnClickListener(v -> finish());
    }

    public final void openPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme(getString(R.string.t3))
                .authority(getString(R.string.t2)).path("/privacyweb")
                .appendQueryParameter("url", getString(R.string.privacy_policy_url)).build());
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    public final void agree() {
        getApplication().onCreate();
        Intent next = pendingIntent();
        if (next == null) {
            next = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        if (next != null) {
            startActivity(next);
        }
        finish();
    }

    /** The launch that the privacy prompt stood in for, or null when there is none. */
    public final Intent pendingIntent() {
        String pending = getIntent().getStringExtra("extra_pending_intent");
        if (TextUtils.isEmpty(pending)) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(pending, Base64.DEFAULT);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return (Intent) parcel.readValue(Intent.class.getClassLoader());
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
