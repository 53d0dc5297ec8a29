/*
 * Shows the developer menu as a set of text entries. Each entry opens a debug screen or acts on
 * the current React engine from EngineProvider. newInstance stores a type in the fragment's
 * arguments, onCreate reads it back, and onCreateView uses it to decide whether the dev-options
 * and close entries are visible. One click handler dispatches every entry by view id. The scan
 * screen is started for a result, and an OK result carrying a non-empty url extra reloads the
 * current engine's JS and finishes the host activity.
 */
package com.meituan.android.mrn.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.ReactInstanceManager;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.engine.EngineProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNDevFragment extends Fragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView rnView;
    private TextView engineView;
    private TextView bundleView;
    private TextView logView;
    private TextView testView;
    private TextView scanView;
    private TextView closeView;
    private TextView appInfoView;
    private TextView resetBundleHostView;
    /**
     * Stays 0 when the fragment has no arguments, which hides the dev-options and close entries.
     */
    private int type;

    public MRNDevFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "919f8a22125f11789e8a8f7dcfae60b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "919f8a22125f11789e8a8f7dcfae60b1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Storing the type in the arguments Bundle, not only in a field, lets it survive the system
     * recreating the fragment through its no-argument constructor.
     */
    public static MRNDevFragment newInstance(int type) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, (Object)null, changeQuickRedirect, true, "86ddf9a1cc683d77b8191773cb4286e6", 4611686018427387904L, new Class[]{Integer.TYPE}, MRNDevFragment.class)) {
            return (MRNDevFragment)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, (Object)null, changeQuickRedirect, true, "86ddf9a1cc683d77b8191773cb4286e6", new Class[]{Integer.TYPE}, MRNDevFragment.class);
        } else {
            MRNDevFragment fragment = new MRNDevFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "727f16468a006ab23a8c2f7eb4c5d544", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "727f16468a006ab23a8c2f7eb4c5d544", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            Bundle args = this.getArguments();
            if(args != null) {
                // getInt returns 0 when the key is absent, which matches the field's default.
                this.type = args.getInt("type");
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cc03a0c4d0dc6741f9a4349d48d5758c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cc03a0c4d0dc6741f9a4349d48d5758c", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "1ad04208f96568544d080e4408b67259", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "1ad04208f96568544d080e4408b67259", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The superclass result is discarded. The menu comes from mrn_common_dev inflated
            // without a parent, so the root's layout parameters are ignored.
            super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.mrn_common_dev, (ViewGroup)null);
            this.rnView = (TextView) view.findViewById(R.id.mrn_dev_rn);
            if(this.type == 0) {
                // INVISIBLE, unlike GONE, keeps the entry's space, so the other entries stay in
                // place.
                this.rnView.setVisibility(View.INVISIBLE);
            }

            this.engineView = (TextView) view.findViewById(R.id.mrn_dev_engine);
            this.bundleView = (TextView) view.findViewById(R.id.mrn_dev_bundle);
            this.logView = (TextView) view.findViewById(R.id.mrn_dev_log);
            this.testView = (TextView) view.findViewById(R.id.mrn_dev_test);
            this.scanView = (TextView) view.findViewById(R.id.mrn_dev_scan);
            this.closeView = (TextView) view.findViewById(R.id.mrn_dev_close);
            this.appInfoView = (TextView) view.findViewById(R.id.mrn_app_info);
            this.resetBundleHostView = (TextView) view.findViewById(R.id.resetBundleHost);
            this.rnView.setOnClickListener(this);
            this.engineView.setOnClickListener(this);
            this.bundleView.setOnClickListener(this);
            this.logView.setOnClickListener(this);
            this.testView.setOnClickListener(this);
            this.scanView.setOnClickListener(this);
            this.closeView.setOnClickListener(this);
            this.appInfoView.setOnClickListener(this);
            // All nine entries share this fragment as their click listener, so onClick tells them
            // apart by view id.
            this.resetBundleHostView.setOnClickListener(this);
            if(this.type == 0) {
                this.closeView.setVisibility(View.INVISIBLE);
            }

            return view;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ca25858edc9f1dc14d4f76a2e74e5701", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ca25858edc9f1dc14d4f76a2e74e5701", new Class[]{View.class}, Void.TYPE);
        } else {
            // Ids are compared in an if-else chain. A click from a view with none of these ids
            // does nothing.
            if(v.getId() == R.id.mrn_dev_rn) {
                // Dev support is enabled on the current engine's manager before it is asked for
                // the dev-options dialog. The menu's host activity is finished afterwards even
                // when the manager is null.
                ReactInstanceManager manager = EngineProvider.getInstance().getCurrent().getReactInstanceManager();
                Log.d("MRNDevFragment", manager + " null?");
                if (manager != null) {
                    manager.getDevSupportManager().setDevSupportEnabled(true);
                    Log.d("MRNDevFragment", manager.getDevSupportManager().getDevSupportEnabled() + " boolean?");
                    manager.showDevOptionsDialog();
                }

                this.getActivity().finish();
            } else if(v.getId() == R.id.mrn_dev_engine) {
                this.startActivity(new Intent(this.getActivity(), MRNDevEngineActivity.class));
            } else if(v.getId() == R.id.mrn_dev_bundle) {
                this.startActivity(new Intent(this.getActivity(), MRNDevBundleListActivity.class));
            } else if(v.getId() == R.id.mrn_dev_log) {
                this.startActivity(new Intent(this.getActivity(), MRNJNIErrorActivity.class));
            } else if(v.getId() == R.id.mrn_dev_scan) {
                Intent intent = new Intent(this.getActivity(), MRNDevScanActivity.class);
                // Forwards this fragment's type to the scan screen. Its result comes back through
                // onActivityResult with request code 1234.
                intent.putExtra("type", this.type);
                this.startActivityForResult(intent,1234);
            } else if(v.getId() == R.id.mrn_dev_test) {
                this.startActivity(new Intent(this.getActivity(), MRNDevUpdateConfigActivity.class));
            } else if(v.getId() == R.id.mrn_dev_close) {
                // The menu's own activity is finished first, then the activity the current React
                // context reports. A null context or activity raises NullPointerException, which
                // the empty catch swallows so the click still completes.
                this.getActivity().finish();
                ReactInstanceManager manager = EngineProvider.getInstance().getCurrent().getReactInstanceManager();
                if (manager != null) {
                    try {
                        manager.getCurrentReactContext().getCurrentActivity().finish();
                    } catch (Exception e) {

                    }
                }
            } else if(v.getId() == R.id.mrn_app_info) {
                this.startActivity(new Intent(this.getActivity(), MRNBaseInfoActivity.class));
            } else if(v.getId() == R.id.resetBundleHost) {
                this.startActivity(new Intent(this.getActivity(), MRNDevSetBundleHostActivity.class));
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "a3869216bd0be10276460ca3175b852e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "a3869216bd0be10276460ca3175b852e", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // For request code 100 on API 23 and above, a toast reports when drawing over other
            // apps is not allowed. Below API 23 no check is made.
            if(requestCode == 100) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(!Settings.canDrawOverlays(this.getActivity())) {
                        Toast.makeText(this.getActivity(), "ACTION_MANAGE_OVERLAY_PERMISSION权限已被拒绝", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // This check ignores requestCode. Any RESULT_OK whose Intent has a non-empty url extra
            // triggers a JS reload of the current engine and finishes the host activity. A
            // cancelled result, a null Intent, or a missing or empty url does nothing.
            if(resultCode == Activity.RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("url"))) {
                ReactInstanceManager manager = EngineProvider.getInstance().getCurrent().getReactInstanceManager();
                if (manager != null) {
                    manager.getDevSupportManager().handleReloadJS();
                }
                this.getActivity().finish();
            }

        }
    }
}
