/*
 * Debug screen that points the app at a React Native development server, reached by scanning a QR
 * code, typing a host, or launching with a server query parameter. A scanned or supplied host goes
 * to ServerConfigTask, which downloads index.config off the main thread and stores the returned
 * moduleName as mrn_server_component in default preferences. It then rewrites the dev URL field
 * with that component and hands the host to saveHostAndReturn. That method stores the host as
 * debug_http_host, then either opens a reload link built from the dev URL or returns the host to
 * the caller. The dev URL text persists across launches in the mrn preferences file, written in
 * onDestroy and read in onCreate; most methods first offer their call to PatchProxy and run their
 * own body only when no redirect is dispatched.
 */
package com.meituan.android.mrn.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.facebook.common.logging.FLog;
import com.facebook.debug.holder.PrinterHolder;
import com.facebook.debug.tags.ReactDebugOverlayTags;
import com.facebook.react.bridge.UiThreadUtil;
import com.meituan.android.mrn.CustomCaptureActivity;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.utils.ThreadUtils;
import com.meituan.metrics.traffic.hook.TrafficHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MRNDevScanActivity extends Activity {
    /**
     * Redirect target consulted by every PatchProxy check in this class, its inner class and its
     * anonymous listeners; while the checks report no support, the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Dev page URL whose mrn_biz, mrn_entry and mrn_component query parameters feed the reload
     * link; its text is persisted in onDestroy.
     */
    private EditText devUrlEdit;
    /**
     * Host typed by hand, passed to saveHostAndReturn by two buttons.
     */
    private EditText hostEdit;
    /**
     * This class assigns it only inside saveHostAndReturn, so it is null until that method first
     * runs.
     */
    public SharedPreferences preferences;

    // Matches an IPv4 address anywhere in the scanned text
    private Pattern ipPattern;
    /**
     * Read from the type intent extra, default 0: 0 makes saveHostAndReturn launch the reload
     * link, any other value returns the host as an activity result.
     */
    private int launchType;

    public MRNDevScanActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52f79ef2eeef781513cef18ca190c85b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52f79ef2eeef781513cef18ca190c85b", new Class[0], Void.TYPE);
            return;
        }
        ipPattern = Pattern.compile("((25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))");
    }

    // Loads index.config from the dev server and applies the returned module
    private class ServerConfigTask extends AsyncTask {
        /**
         * Stays null unless both the download and the JSON parse succeed, so null is how failure
         * reaches handleConfigResult.
         */
        private JSONObject config;

        private ServerConfigTask() {
            if (PatchProxy.isSupport(new Object[]{MRNDevScanActivity.this}, this, changeQuickRedirect, false, "f32ef30f4f069bb8fa32dcbca2ae1924", 4611686018427387904L, new Class[]{MRNDevScanActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MRNDevScanActivity.this}, this, changeQuickRedirect, false, "f32ef30f4f069bb8fa32dcbca2ae1924", new Class[]{MRNDevScanActivity.class}, Void.TYPE);
                return;
            }
            config = null;
        }

        public Object doInBackground(Object... urls) {
            // Runs on the AsyncTask background thread, so no view work happens here.
            return fetchConfig((String[]) urls);
        }

        public void onPostExecute(Object result) {
            // Runs on the main thread after doInBackground, receiving the config or null.
            handleConfigResult((JSONObject) result);
        }

        public JSONObject fetchConfig(String... urls) {
            if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, false, "b970a0ab837515b2e6e8cda9c2aaf952", 4611686018427387904L, new Class[]{String[].class}, JSONObject.class)) {
                return (JSONObject) PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, false, "b970a0ab837515b2e6e8cda9c2aaf952", new Class[]{String[].class}, JSONObject.class);
            }
            try {
                String[] urlsCopy = urls.clone();
                String uri = Uri.parse(buildConfigUrl(urlsCopy[0])).buildUpon().build().toString();
                OkHttpClient client = new OkHttpClient();
                // The client is registered with TrafficHook before the request is made on it.
                TrafficHook.hookClient(client);
                // Blocking call; the body must be a JSON object, otherwise JSONException is thrown
                // and config stays null.
                this.config = new JSONObject(client.newCall(new Request.Builder().url(uri).get().build()).execute().body().string());
                // The host is kept in the config under mrnurl so handleConfigResult can pass it on
                // to saveHostAndReturn.
                this.config.put("mrnurl", urlsCopy[0]);
            } catch (JSONException e) {
                // Toasts are posted to the UI thread because this method runs on the background
                // thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "636cd9f67cedf31bbe288c2e573c8565", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "636cd9f67cedf31bbe288c2e573c8565", new Class[0], Void.TYPE);
                        } else {
                            Toast.makeText(MRNDevScanActivity.this, "本地server返回数据异常", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                e.printStackTrace();
            } catch (IOException e2) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "215656b95f0c8656c6e1f5951b3f4e0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "215656b95f0c8656c6e1f5951b3f4e0a", new Class[0], Void.TYPE);
                        } else {
                            Toast.makeText(MRNDevScanActivity.this, "连接异常,请确保手机和电脑在同一网段", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Network failure: the user is told to put phone and computer on the same network,
                // and null is returned.
                FLog.w("ReactNative", "Failed not talk to server", e2);
            }
            return this.config;
        }

        public void handleConfigResult(JSONObject result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e793fdb5ba77927d4b46c85ce9fefb9f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "e793fdb5ba77927d4b46c85ce9fefb9f", new Class[]{JSONObject.class}, Void.TYPE);
                return;
            }
            // Result handling touches views and toasts, so it must run on the main thread.
            UiThreadUtil.assertOnUiThread();
            if (result != null) {
                super.onPostExecute(result);
                PrinterHolder.getPrinter().logMessage(ReactDebugOverlayTags.RN_CORE, "RNCore: load from Server");
                try {
                    // Expects a data object holding a moduleName string; a missing key throws
                    // JSONException and falls to the branch that shows the layout again.
                    String moduleName = result.getJSONObject("data").getString("moduleName");
                    if (!TextUtils.isEmpty(moduleName)) {
                        // An empty moduleName leaves any previously stored component in place.
                        PreferenceManager.getDefaultSharedPreferences(MRNDevScanActivity.this.getApplicationContext()).edit().putString("mrn_server_component", moduleName).apply();
                    }
                    // Order matters: applyStoredComponent must rewrite the dev URL before
                    // saveHostAndReturn reads its query parameters to build the reload link.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d18574da10adcb86dcb13bf429895f7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d18574da10adcb86dcb13bf429895f7a", new Class[0], Void.TYPE);
                                return;
                            }
                            try {
                                MRNDevScanActivity.this.applyStoredComponent();
                                MRNDevScanActivity.this.saveHostAndReturn(result.getString("mrnurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    cancel(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed data from the server gets the same message as a parse failure in
                    // fetchConfig.
                    Toast.makeText(MRNDevScanActivity.this, "本地server返回数据异常", Toast.LENGTH_LONG).show();
                    // Restores the layout hidden by onCreate's automatic fetch, so the user can
                    // scan or type instead.
                    MRNDevScanActivity.this.findViewById(R.id.mrn_scan_root).setVisibility(View.VISIBLE);
                }
            } else {
                // fetchConfig already told the user why; the layout comes back so they can retry.
                MRNDevScanActivity.this.findViewById(R.id.mrn_scan_root).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Puts the stored server component into the dev URL only when the URL already has a non-empty
     * mrn_component and a component is stored; otherwise the field is left as is. E.g. stored Home
     * and URL a?mrn_component=Old give a?mrn_component=Home.
     */
    private void applyStoredComponent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b071bb7a6d3df1d1b8855872e9101b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b071bb7a6d3df1d1b8855872e9101b", new Class[0], Void.TYPE);
            return;
        }
        String devUrl = this.devUrlEdit.getText().toString();
        Uri devUri = Uri.parse(devUrl);
        String component = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("mrn_server_component", "");
        if (!TextUtils.isEmpty(devUri.getQueryParameter("mrn_component")) && !TextUtils.isEmpty(component)) {
            this.devUrlEdit.setText(replaceQueryParam(devUrl, "mrn_component", component));
        }
    }

    public String buildConfigUrl(String host) {
        return PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "2e238b7e3470831d28ea0b2322e45990", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "2e238b7e3470831d28ea0b2322e45990", new Class[]{String.class}, String.class) : String.format(Locale.US, "http://%s/index.config", new Object[]{host});
    }

    /**
     * Persists the host and leaves this screen by one of two routes chosen by launchType.
     */
    private void saveHostAndReturn(String host) {
        Uri uri;
        String action;
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "e9b702902e6c2c3d6357acfcabfd5b0d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "e9b702902e6c2c3d6357acfcabfd5b0d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (host.endsWith("/")) {
            host = host.replace("/", "");
        }
        // Written before either route, so the host is saved whichever way the screen is left.
        this.preferences.edit().putString("debug_http_host", host).apply();
        if (this.launchType == 0) {
            // Builds the reload link from the dev URL's mrn_biz and mrn_entry; a missing parameter
            // gives null, which append writes as the text null.
            uri = Uri.parse(this.devUrlEdit.getText().toString());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("exampleapp://www.app.example/mrn/reload?");
            stringBuilder.append("mrn_biz=");
            stringBuilder.append(uri.getQueryParameter("mrn_biz"));
            stringBuilder.append("&");
            stringBuilder.append("mrn_entry=");
            stringBuilder.append(uri.getQueryParameter("mrn_entry"));
            stringBuilder.append("&");
            String component = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("mrn_server_component", "");
            stringBuilder.append("mrn_component=");
            StringBuilder stringBuilder2 = new StringBuilder();
            // The stored server component wins; the dev URL's own mrn_component is used only when
            // nothing is stored.
            if (TextUtils.isEmpty(component)) {
                component = uri.getQueryParameter("mrn_component");
            }
            stringBuilder2.append(component);
            stringBuilder2.append("");
            stringBuilder.append(stringBuilder2.toString());
            uri = Uri.parse(stringBuilder.toString());
            action = "android.intent.action.VIEW";
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("url", host);
            // Nonzero launch type: the caller receives the host under url and no link is opened.
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
            return;
        }
        Intent reloadIntent = new Intent(action, uri);
        reloadIntent.putExtra("url", host);
        // The reload link also carries the host under url; request code 222 is the one the test
        // button uses, whose result runs applyStoredComponent.
        startActivityForResult(reloadIntent, 222);
        finish();
    }

    /**
     * Dispatches on two request codes: 111 from the QR scanner, 222 from the reload or test link;
     * any other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "5d895a7238e6392dfe68c23da04df73b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "5d895a7238e6392dfe68c23da04df73b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        String server;
        if (requestCode == 111) {
            String scannedUrl;
            // A scan that returns no data or no extras ends silently.
            if (data != null && data.getExtras() != null) {
                scannedUrl = data.getExtras().getString("result_url").replace("http://", "");
                Log.d("MRN", "url:" + scannedUrl);
                Uri scannedUri = Uri.parse(scannedUrl);
                String scheme = scannedUri.getScheme();
                // Deep-link codes with either scheme must carry the host in their server
                // parameter; anything else is accepted only if it contains an IPv4 address.
                if (scheme != null && (scheme.equalsIgnoreCase("exampleapp") || scheme.equalsIgnoreCase("examplereviews"))) {
                    server = scannedUri.getQueryParameter("server");
                    if (server == null) {
                        Toast.makeText(this, "二维码协议不正确:" + scannedUrl, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        StringBuilder stringBuilder;
                        // Removes every slash so only host and port reach ServerConfigTask;
                        // appending the empty string changes nothing.
                        if (server.contains("/")) {
                            server = server.replace("/", "");
                            stringBuilder = new StringBuilder();
                            stringBuilder.append(server);
                            stringBuilder.append("");
                            server = stringBuilder.toString();
                        }
                        new ServerConfigTask().execute(new String[]{server});
                        return;
                    }
                } else if (isValidIp(scannedUrl)) {
                    StringBuilder stringBuilder2;
                    if (scannedUrl.contains("/")) {
                        scannedUrl = scannedUrl.replace("/", "");
                        stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(scannedUrl);
                        stringBuilder2.append("");
                        scannedUrl = stringBuilder2.toString();
                    }
                    new ServerConfigTask().execute(new String[]{scannedUrl});
                    return;
                } else {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("二维码协议不正确:");
                    stringBuilder3.append(scannedUrl);
                    Toast.makeText(this, stringBuilder3.toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            return;
        } else if (requestCode == 222) {
            // Back from the dev page, the dev URL is refreshed with the stored component.
            applyStoredComponent();
            return;
        } else {
            return;
        }
    }

    /**
     * Sets up the layout, starts an automatic fetch when the launching intent has a server
     * parameter, wires four buttons, and restores the last dev URL.
     */
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1bfbdc1af4d6717fc48672e551b0555c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1bfbdc1af4d6717fc48672e551b0555c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.mrn_common_dev_scan);
        this.launchType = getIntent().getIntExtra("type", 0);
        Uri data = getIntent().getData();
        // Only a non-empty server parameter triggers the fetch; the layout stays hidden until a
        // failed fetch shows it again.
        if (!(data == null || TextUtils.isEmpty(data.getQueryParameter("server")))) {
            String server = data.getQueryParameter("server").replace("http://", "");
            new ServerConfigTask().execute(new String[]{server});
            findViewById(R.id.mrn_scan_root).setVisibility(View.GONE);
        }
        // These views are looked up after the task starts, but its result is delivered on the main
        // thread only after onCreate returns, so devUrlEdit is set by then.
        this.devUrlEdit = (EditText) findViewById(R.id.mrn_dev_url);
        this.hostEdit = (EditText) findViewById(R.id.mrn_host_edit);
        findViewById(R.id.mrn_test_text).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f6364e062576c0cf04a0729ac714ccf6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f6364e062576c0cf04a0729ac714ccf6", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MRNDevScanActivity.this.devUrlEdit.getText().toString()));
                // Opens whatever the dev URL field holds; the 222 result then reapplies the stored
                // component.
                MRNDevScanActivity.this.startActivityForResult(intent, 222);
            }
        });
        findViewById(R.id.mrn_test_text2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f1882352c1bb3a2bdb82b0afb13f1d0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f1882352c1bb3a2bdb82b0afb13f1d0", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Passes the typed host on unchanged apart from the slash removal inside
                // saveHostAndReturn.
                MRNDevScanActivity.this.saveHostAndReturn(MRNDevScanActivity.this.hostEdit.getText().toString());
            }
        });
        findViewById(R.id.mrn_host_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de6bc517c92fd6e1727663e494fe610e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de6bc517c92fd6e1727663e494fe610e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same action as the other host button.
                MRNDevScanActivity.this.saveHostAndReturn(MRNDevScanActivity.this.hostEdit.getText().toString());
            }
        });
        findViewById(R.id.mrn_test_text3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "257147a016e2fb87b3110b78424f7450", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "257147a016e2fb87b3110b78424f7450", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The scanner's result arrives under request code 111 with its text under the
                // result_url extra.
                MRNDevScanActivity.this.startActivityForResult(new Intent(MRNDevScanActivity.this, CustomCaptureActivity.class), 111);
            }
        });
        // Restores the dev URL saved by onDestroy; an empty saved value keeps the layout's default
        // text.
        String savedUrl = getSharedPreferences("mrn", Context.MODE_PRIVATE).getString("url", "");
        if (!TextUtils.isEmpty(savedUrl)) {
            this.devUrlEdit.setText(savedUrl);
        }
    }

    /**
     * Saves the dev URL for the next launch and syncs the stored component from it.
     */
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "352a85da015bd6d88d361e4adfdb9d35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "352a85da015bd6d88d361e4adfdb9d35", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        SharedPreferences sharedPreferences = getSharedPreferences("mrn", Context.MODE_PRIVATE);
        Uri devUri = Uri.parse(this.devUrlEdit.getText().toString());
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String component = defaultSharedPreferences.getString("mrn_server_component", "");
        // Only when both the URL's mrn_component and the stored component are non-empty does the
        // URL's value overwrite the stored one; an empty stored value is never filled here.
        if (!(TextUtils.isEmpty(devUri.getQueryParameter("mrn_component")) || TextUtils.isEmpty(component))) {
            defaultSharedPreferences.edit().putString("mrn_server_component", devUri.getQueryParameter("mrn_component")).apply();
        }
        sharedPreferences.edit().putString("url", this.devUrlEdit.getText().toString()).apply();
    }

    /**
     * True when an IPv4 address appears anywhere in the text, so a value with a port or path still
     * passes.
     */
    public boolean isValidIp(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "d476ed8ac416a703b982609cac4337d2", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "d476ed8ac416a703b982609cac4337d2", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return this.ipPattern.matcher(url).find() ? true : false;
    }

    // Replaces the value of the given query parameter in the url
    public static String replaceQueryParam(String url, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{url, key, value}, null, changeQuickRedirect, true, "59ac8980473c2748780e546626dd46c4", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, key, value}, null, changeQuickRedirect, true, "59ac8980473c2748780e546626dd46c4", new Class[]{String.class, String.class, String.class}, String.class);
        } else if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        } else {
            // Builds the regex key=[^&]* and replaces each match with key=value: url
            // a?mrn_component=Old&x=1, key mrn_component and value New give
            // a?mrn_component=New&x=1. A url without the key comes back unchanged.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(");
            stringBuilder.append(key);
            stringBuilder.append("=[^&]*)");
            String pattern = stringBuilder.toString();
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(key);
            stringBuilder3.append("=");
            stringBuilder3.append(value);
            return url.replaceAll(pattern, stringBuilder3.toString());
        }
    }
}
