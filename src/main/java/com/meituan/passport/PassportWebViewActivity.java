/*
 * Shows a web page in a KNBWebCompat container. onCreate takes the target url from the "url" extra
 * or, failing that, from the "url" query parameter of the intent data, and finishes at once if
 * neither is present. Otherwise it passes the container an arguments bundle built from all the
 * extras plus the data URI's query parameters. Each later lifecycle callback is forwarded to the
 * same container after the superclass call, and back presses go to the container alone.
 */
package com.meituan.passport;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.meituan.passport.utils.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.util.UriUtil;

public class PassportWebViewActivity extends PassportBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with the activity object, before onCreate, so the lifecycle forwards below always
     * have a container to call.
     */
    public KNBWebCompat webCompat = KNBWebCompactFactory.getKNBCompact(1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = null;
        // The extra wins; the data URI is used only when the extra is missing, and its query value
        // only when it is non-empty.
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        } else {
            Uri uri = getIntent().getData();
            if (uri != null && uri.getPath() != null && !TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                url = uri.getQueryParameter("url");
            }
        }

        // Without a url the activity closes before the container gets onCreate or a content view
        // is set.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        // The container receives create, then create view, then activity-created, in the order of
        // the fragment lifecycle.
        webCompat.onCreate(this, buildArguments());
        setContentView(webCompat.onCreateView(getLayoutInflater(), null));
        webCompat.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        webCompat.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        webCompat.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webCompat.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        webCompat.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        webCompat.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webCompat.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webCompat.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run here and the container
        // handles the press.
        webCompat.onBackPressed();
    }

    @Override
    public void applyLoginTheme() {
        setTheme(R.style.LoginTheme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through the same back handling as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A failure while copying the extras is logged, and the URI query parameters are still added
     * to the bundle that is returned.
     */
    public Bundle buildArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "722b974d4fc058090021707ccc73f88c", 4611686018427387904L)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "722b974d4fc058090021707ccc73f88c");
        }
        Bundle arguments = new Bundle();
        Bundle extraBundle = getIntent().getExtras();
        if (null != extraBundle) {
            try {
                arguments.putAll(extraBundle);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }

        Uri uri = getIntent().getData();
        if (uri != null) {
            UriUtil.fillQueryParameterInBundle(uri, arguments);
        }

        return arguments;
    }
}
