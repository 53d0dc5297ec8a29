/*
 * Lets a developer toggle four update and debug flags and run a check-update request whose bundle
 * list is shown as indented JSON. The flags are held by UpdateManager, DowngradeManager and
 * DebugFlags. The button calls doCheckUpdate, which picks the test or production URL, builds a
 * Retrofit client, sends the request on an IO thread and handles the reply on the main thread.
 * There it rebuilds the shared bundles list and calls applyFilter. applyFilter, also driven by the
 * search box, narrows that list through filterBundles, serializes it with Gson and pretty-prints
 * it via formatJson and indent. Until a successful reply arrives, bundles is null and applyFilter
 * changes nothing.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.config.AppEnvironment;
import com.meituan.android.mrn.config.CallFactoryProvider;
import com.meituan.android.mrn.config.EnvironmentProvider;
import com.meituan.passport.UserCenter;
import com.meituan.android.mrn.downgrade.DowngradeManager;
import com.meituan.android.mrn.update.IMRNCheckUpdate;
import com.meituan.android.mrn.update.MRNCheckUpdateRequest;
import com.meituan.android.mrn.update.MRNCheckUpdateResponse;
import com.meituan.android.mrn.update.UpdateManager;
import com.meituan.android.mrn.utils.ConverterFactoryProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MRNDevUpdateConfigActivity extends AppCompatActivity {

    /**
     * Redirect target passed to the PatchProxy guard at the top of this class's own methods; when
     * PatchProxy.isSupport reports a match, the method hands its boxed arguments to
     * PatchProxy.accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView bundleListText;
    private EditText bundleSearchEdit;

    private Button forceButton;
    private Switch testServerSwitch;
    private Switch checkUpdateSwitch;
    private Switch downgradeSwitch;
    private Switch debugKitSwitch;

    /**
     * Bundles from the last successful check-update reply, shared by the reply callback,
     * applyFilter and filterBundles. It stays null until such a reply arrives and is set back to
     * null on each failure, which makes applyFilter a no-op.
     */
    private List<BundleInfo> bundles;
    /**
     * Environment chosen by the latest doCheckUpdate call and read by applyFilter for its header
     * line; false until the button is first pressed.
     */
    private boolean useTestServer;

    public MRNDevUpdateConfigActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9885718b1d5475724d0247f3bd3aeffb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9885718b1d5475724d0247f3bd3aeffb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "645954893e50278b141209fc51049db0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "645954893e50278b141209fc51049db0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null under themes without an action bar; when it is present,
        // the up arrow's click reaches onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setContentView(R.layout.mrn_common_update_config);

        // These views come from the layout set just above, so the lookups must stay after
        // setContentView or they return null.
        testServerSwitch = (Switch) findViewById(R.id.mrn_switch_test_server);
        checkUpdateSwitch = (Switch) findViewById(R.id.mrn_checkupdate_rightnow);
        downgradeSwitch = (Switch) findViewById(R.id.mrn_downgrade_debug);
        debugKitSwitch = (Switch) findViewById(R.id.mrn_debug_kit);
        forceButton = (Button) findViewById(R.id.mrn_dev_force_btn);
        bundleSearchEdit = (EditText) findViewById(R.id.search_bundle_edit);
        bundleListText = (TextView) findViewById(R.id.bundle_list_text);

        forceButton.setOnClickListener((new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "78f176d61c11e27daa42684d72d204e3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "78f176d61c11e27daa42684d72d204e3", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // doCheckUpdate only starts an asynchronous request and returns at once, so
                // requestUpdate runs right after it. The toasts below report on requestUpdate
                // alone; the check-update result replaces the text area later.
                doCheckUpdate();
                try {
                    UpdateManager.getInstance().requestUpdate(0L);
                    Toast.makeText(MRNDevUpdateConfigActivity.this, "发送请求成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("MRN", e.getMessage(), e);
                    Toast.makeText(MRNDevUpdateConfigActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));

        testServerSwitch.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The boolean argument is boxed as a Byte of 1 or 0 for the dispatch arrays.
                if (PatchProxy.isSupport(new Object[]{buttonView, Byte.valueOf((byte) (isChecked ? 1 : 0))}, this, patchRedirect, false, "0a6b588bdfd995183c520b31cfea0543", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, Byte.valueOf((byte) (isChecked ? 1 : 0))}, this, patchRedirect, false, "0a6b588bdfd995183c520b31cfea0543", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Takes effect on the next button press, when doCheckUpdate reads isUseTestServer;
                // if DebugFlags.forceTestEnv is set, the test URL is used even with this switch
                // off.
                UpdateManager.getInstance().setUseTestServer(isChecked);
            }
        }));

        checkUpdateSwitch.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, Byte.valueOf((byte) (isChecked ? 1 : 0))}, this, patchRedirect, false, "5ed2074ce1e1e4d138100b134d51dcd8", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, Byte.valueOf((byte) (isChecked ? 1 : 0))}, this, patchRedirect, false, "5ed2074ce1e1e4d138100b134d51dcd8", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                UpdateManager.getInstance().setCheckUpdateImmediately(isChecked);
            }
        }));
        downgradeSwitch.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, Byte.valueOf((byte) (isChecked ? 1 : 0))}, this, patchRedirect, false, "0815ac865c96c83c979cdce8c71bf025", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, Byte.valueOf((byte) (isChecked ? 1 : 0))}, this, patchRedirect, false, "0815ac865c96c83c979cdce8c71bf025", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                DowngradeManager.getInstance().setDebugEnabled(isChecked);
            }
        }));

        debugKitSwitch.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, Byte.valueOf((byte) (isChecked ? 1 : 0))}, this, patchRedirect, false, "489ea2a044a61733b8095d6499931645", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, Byte.valueOf((byte) (isChecked ? 1 : 0))}, this, patchRedirect, false, "489ea2a044a61733b8095d6499931645", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // The flag goes to DebugFlags with this activity as the Context, and is read back
                // the same way further down.
                DebugFlags.setDebugKitEnabled(MRNDevUpdateConfigActivity.this, isChecked);
            }
        }));
        // The listeners are attached before these calls, so setChecked fires them whenever the
        // read value differs from the switch's current state, writing that same value back to its
        // owner.
        testServerSwitch.setChecked(UpdateManager.getInstance().isUseTestServer());
        checkUpdateSwitch.setChecked(UpdateManager.getInstance().isCheckUpdateImmediately());
        downgradeSwitch.setChecked(DowngradeManager.getInstance().isDebugEnabled());
        debugKitSwitch.setChecked(DebugFlags.isDebugKitEnabled(this));

        bundleSearchEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect patchRedirect;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "87bf6059d28cc056b192e1a7c0ccf4ff", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "87bf6059d28cc056b192e1a7c0ccf4ff", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Every edit refilters the list. While bundles is null or empty, applyFilter
                // returns without touching the text, so typing before a successful reply has no
                // visible effect.
                applyFilter(s.toString());
            }
        });
    }

    /**
     * Rebuilds the text area from bundles: a header naming the environment, then the filtered list
     * as Gson JSON indented by formatJson. A null or empty filter shows every bundle; while
     * bundles is null or empty nothing happens and the previous text stays.
     */
    private void applyFilter(String filter) {
        if (PatchProxy.isSupport(new Object[]{filter}, this, patchRedirect, false, "afba0bec09103b0f45fb42a4c1a5543a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filter}, this, patchRedirect, false, "afba0bec09103b0f45fb42a4c1a5543a", new Class[]{String.class}, Void.TYPE);
        } else if (bundles != null && bundles.size() > 0) {
            List<BundleInfo> filteredList = filterBundles(filter);

            StringBuilder stringBuilder = new StringBuilder();
            // The header reflects useTestServer as set by the last doCheckUpdate, not where the
            // switch currently stands.
            stringBuilder.append("当前请求环境 :").append(useTestServer ? "测试环境" : "正式环境").append("\n");
            // Gson leaves out null fields by default, so a bundle without meta shows only its name
            // and version.
            stringBuilder.append(formatJson((new Gson()).toJson(filteredList)));
            bundleListText.setText(stringBuilder.toString());
        }
    }

    /**
     * Keeps the bundles whose bundleName contains filter as a case-sensitive substring, and each
     * match keeps its meta entries; meta names are not searched. With filter "home", a bundle
     * named "rn-home" matches and one named "rn-Home" does not.
     */
    private List<BundleInfo> filterBundles(String filter) {
        if (PatchProxy.isSupport(new Object[]{filter}, this, patchRedirect, false, "621628141a71f61780395a910141a872", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{filter}, this, patchRedirect, false, "621628141a71f61780395a910141a872", new Class[]{String.class}, List.class);
        }
        if (bundles != null && bundles.size() > 0) {
            List<BundleInfo> result;
            if (TextUtils.isEmpty(filter)) {
                // A null or empty filter returns the bundles list itself rather than a copy, so
                // callers must not modify the result.
                result = bundles;
            } else {
                result = new ArrayList<>();

                Iterator iterator = bundles.iterator();

                while (iterator.hasNext()) {
                    BundleInfo info = (BundleInfo) iterator.next();
                    if (info.bundleName.contains(filter)) {
                        result.add(info);
                    }
                }
            }

            return result;
        } else {
            // Returned only when there are no bundles; applyFilter performs the same check before
            // calling here.
            return null;
        }
    }

    /**
     * Sends one check-update request and shows its outcome in bundleListText when it arrives.
     * useTestServer is set before the client is built, so applyFilter's header matches the URL
     * actually used. The reply is observed on the main thread, so the callbacks below can update
     * views directly.
     */
    private void doCheckUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7c450fb8728f57d956bb339c351690d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7c450fb8728f57d956bb339c351690d0", new Class[0], Void.TYPE);
            return;
        }
        AppEnvironment mrnEnv = EnvironmentProvider.getEnvironment();
        // With DebugFlags.forceTestEnv set, the test URL is chosen whatever isUseTestServer
        // returns.
        useTestServer = DebugFlags.forceTestEnv || UpdateManager.getInstance().isUseTestServer();
        String baseUrl = useTestServer ? "http://api-test.example/" : "https://api.example/";
        // A new Retrofit client is built on every press. It combines the chosen base URL, the
        // shared call factory, an RxJava call adapter (so checkUpdate yields an observable) and
        // the shared converter factory.
        IMRNCheckUpdate checkUpdateAPI = (new Retrofit.Builder()).baseUrl(baseUrl).callFactory(CallFactoryProvider.getCallFactory(this)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(ConverterFactoryProvider.getConverterFactory()).build().create(IMRNCheckUpdate.class);
        // A null channel or UUID is sent as an empty string, the version code goes as its decimal
        // string (1234 becomes "1234"), and the last argument is left null.
        MRNCheckUpdateRequest request = new MRNCheckUpdateRequest("Android", mrnEnv.getAppName(), String.valueOf(mrnEnv.getVersionCode()), mrnEnv.getChannel() == null ? "" : mrnEnv.getChannel(), mrnEnv.getVersionName(), mrnEnv.getUuid() == null ? "" : mrnEnv.getUuid(), null);
        long userId = UserCenter.getInstance(this).getUserId();
        // Fall back to a placeholder id when no user is available
        if (userId <= 0L) {
            userId = 1L;
        }

        // Each request gets its own log buffer, so failure text from an earlier press does not
        // carry over.
        final StringBuilder log = new StringBuilder();
        checkUpdateAPI.checkUpdate(userId, "", request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MRNCheckUpdateResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            public void onCompleted() {
            }

            // On failure, the text area shows the failure line plus the throwable's message, the
            // search box is hidden, and bundles is cleared so later filtering does nothing.
            public void onError(Throwable t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, patchRedirect, false, "d79c75e9c10b08f167e317093a94f2af", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, patchRedirect, false, "d79c75e9c10b08f167e317093a94f2af", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                log.append("请求失败").append("\n");
                log.append(t.getMessage());
                bundleListText.setText(log.toString());

                bundleSearchEdit.setVisibility(View.GONE);
                bundles = null;
            }

            public void onNext(MRNCheckUpdateResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "dd57974d07001573b4cd3fa524369cf5", 4611686018427387904L, new Class[]{MRNCheckUpdateResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "dd57974d07001573b4cd3fa524369cf5", new Class[]{MRNCheckUpdateResponse.class}, Void.TYPE);
                    return;
                }
                // Success requires a non-null reply with code 0 and non-null body.bundles;
                // anything else falls through to the failure text below, which has no error
                // message.
                if (response != null && response.code == 0 && response.body != null && response.body.bundles != null) {
                    bundleSearchEdit.setVisibility(View.VISIBLE);

                    java.util.List<com.meituan.android.mrn.update.Bundle> bundleList = response.body.bundles;
                    // The list is created on the first success and reused afterwards. Clearing it
                    // replaces earlier results instead of appending, so pressing the button twice
                    // still shows one entry per bundle.
                    if (bundles == null) {
                        bundles = new ArrayList<BundleInfo>();
                    }

                    List<BundleInfo> temp = bundles;
                    temp.clear();
                    if (bundleList != null) {
                        Iterator iterator = bundleList.iterator();

                        while (iterator.hasNext()) {
                            com.meituan.android.mrn.update.Bundle bundle = (com.meituan.android.mrn.update.Bundle) iterator.next();
                            BundleInfo info = new BundleInfo(bundle.bundleName, bundle.bundleVersion);
                            // meta is copied one level deep, each child getting only a name and
                            // version. It stays null when the bundle has no meta, which keeps it
                            // out of the JSON.
                            if (bundle.meta != null && bundle.meta.size() > 0) {
                                info.meta = new ArrayList<>();

                                Iterator metaIterator = bundle.meta.iterator();

                                while (metaIterator.hasNext()) {
                                    com.meituan.android.mrn.update.Bundle metaBundle = (com.meituan.android.mrn.update.Bundle) metaIterator.next();
                                    BundleInfo metaInfo = new BundleInfo(metaBundle.bundleName, metaBundle.bundleVersion);
                                    info.meta.add(metaInfo);
                                }
                            }

                            bundles.add(info);
                        }
                    }

                    // A null filter shows every bundle and ignores any text still in the search
                    // box until its next edit.
                    applyFilter(null);
                    return;
                }

                log.append("请求失败").append("\n");
                bundleListText.setText(log.toString());

                bundleSearchEdit.setVisibility(View.GONE);
                bundles = null;
            }
        });
    }

    /**
     * Handles the up arrow enabled in onCreate by closing the screen; other items get the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "808ab873a2f7cd59fce90341cae2e989", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "808ab873a2f7cd59fce90341cae2e989", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Pretty-prints a JSON string with line breaks and tab indentation
    private String formatJson(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, patchRedirect, false, "78acb538700c5e17eef60bcfff4d45ac", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{json}, this, patchRedirect, false, "78acb538700c5e17eef60bcfff4d45ac", new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        // level counts the open braces and brackets and sets how many tabs follow each line break.
        // Tracing {"a":[],"b":1}: { raises level to 1 and breaks, "a" is copied, : gains a space,
        // [ followed directly by ] stays inline, the comma breaks at level 1, and } drops to level
        // 0 on its own line, giving four lines in all.
        int level = 0;
        StringBuilder jsonForMatStr = new StringBuilder();
        char preChar = 0;

        for (int index = 0; index < json.length(); ++index) {
            char c = json.charAt(index);
            if (c == '{') {
                ++level;
                jsonForMatStr.append(c).append("\n");
                jsonForMatStr.append(indent(level));
            } else if (c == '}') {
                --level;
                jsonForMatStr.append("\n");
                jsonForMatStr.append(indent(level));
                jsonForMatStr.append(c);
            } else if (c == ',') {
                jsonForMatStr.append(c).append("\n");
                jsonForMatStr.append(indent(level));
            } else if (c == ':') {
                jsonForMatStr.append(c).append(" ");
            } else if (c == '[') {
                ++level;
                // Looks one character ahead (93 is the char code of ']') so an empty array stays
                // on one line instead of opening an indented block.
                char next = json.charAt(index + 1);
                if (next == 93) {
                    jsonForMatStr.append(c);
                } else {
                    jsonForMatStr.append(c).append("\n");
                    jsonForMatStr.append(indent(level));
                }
            } else if (c == ']') {
                --level;
                // 91 is the char code of '[': a ] right after [ closes the empty array inline,
                // matching the lookahead above; otherwise ] goes on a new line at the reduced
                // level.
                if (preChar == 91) {
                    jsonForMatStr.append(c);
                } else {
                    jsonForMatStr.append("\n").append(indent(level)).append(c);
                }
            } else {
                jsonForMatStr.append(c);
            }

            // preChar is the previous input character and is used only by the ] case.
            preChar = c;
        }

        return jsonForMatStr.toString();
    }

    /**
     * Returns tabCount tab characters, so 2 gives two tabs; 0 or a negative count gives an empty
     * string.
     */
    private String indent(int tabCount) {
        if (PatchProxy.isSupport(new Object[]{tabCount}, this, patchRedirect, false, "748f658592b809a095bc126ca3e8f9a8", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tabCount}, this, patchRedirect, false, "748f658592b809a095bc126ca3e8f9a8", new Class[]{Integer.TYPE}, String.class);
        }
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < tabCount; ++i) {
            result.append('\t');
        }

        return result.toString();
    }

    /**
     * Shape of each displayed entry. Gson serializes its three fields by name, so renaming them
     * changes the JSON shown on screen.
     */
    private static class BundleInfo {
        public String bundleName;
        public String bundleVersion;
        public List<BundleInfo> meta;

        public BundleInfo(String bundleName, String bundleVersion) {
            this.bundleName = bundleName;
            this.bundleVersion = bundleVersion;
        }
    }
}
