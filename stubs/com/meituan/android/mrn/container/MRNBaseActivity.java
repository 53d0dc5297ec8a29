package com.meituan.android.mrn.container;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;

// Stand-in for MRN's page activity (the React Native runtime is absent here): it opens the mrn link
// it was started with (mrn_biz / mrn_entry / mrn_component ...) in an empty container. X5() gives the
// page's launch options, j6() its React instance, which is null because none is started.
public class MRNBaseActivity extends AppCompatActivity {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final MRNDelegate mrnDelegate = new MRNDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    /** The launch options: the intent's extras and the query parameters of its link. */
    public Bundle X5() {
        Bundle options = new Bundle();
        if (getIntent() == null) {
            return options;
        }
        if (getIntent().getExtras() != null) {
            options.putAll(getIntent().getExtras());
        }
        Uri data = getIntent().getData();
        if (data != null && data.isHierarchical()) {
            for (String key : data.getQueryParameterNames()) {
                options.putString(key, data.getQueryParameter(key));
            }
        }
        return options;
    }

    public ReactInstanceManager j6() {
        return null;
    }

    public MRNDelegate getMRNDelegate() {
        return mrnDelegate;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return j6();
    }

    /** The name of the bundle the page shows, or null while none is loaded. */
    public String getBundleName() {
        return mrnDelegate.getBundle() == null ? null : mrnDelegate.getBundle().getName();
    }
}
