/*
 * Shows a debug screen that lists installed bundles, filters them by name as the user types,
 * installs a picked zip, and lets a tapped bundle be deleted or locked. The full list is copied
 * once from the bundle manager in onCreate, and the filtered list is the one the adapter reads.
 * Search, install and delete all change these two lists in place and then call
 * notifyDataSetChanged so the ListView redraws. Row taps, dialog buttons and text changes all go
 * through small static helpers that forward to the private instance methods.
 */
package com.meituan.android.mrn.debug;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.engine.BundleInfo;
import com.meituan.android.mrn.engine.BundleLoader;
import com.meituan.android.mrn.engine.BundleStore;
import com.meituan.android.mrn.engine.LoaderRegistry;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.utils.ZipUtils;
import com.sankuai.meituan.android.ui.widget.MessageToast;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MRNDevBundleListActivity extends AppCompatActivity {
    private ListView listView;
    private EditText nameInput;
    private View emptyView;
    private Button addButton;
    private BundleAdapter adapter;
    /**
     * Turns a zip name into a bundle directory name: it keeps the leading match of "rn_", two
     * underscore-separated parts and a trailing run of digits and dots. For example,
     * "rn_a_b_1.0.0-debug" yields "rn_a_b_1.0.0", because the match stops at the "-".
     */
    private Pattern versionPattern = Pattern.compile("^rn_.+_.+_[.0-9]+");

    /**
     * Holds every known bundle; filteredBundles is the subset whose name contains the current
     * search text, and the adapter shows only that subset.
     */
    private List<BundleInfo> allBundles = new ArrayList<>();
    private List<BundleInfo> filteredBundles = new ArrayList<>();

    /**
     * Both storage permissions are requested together, but only a missing write permission
     * triggers the request.
     */
    private static String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static int permissionRequestCode = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mrn_common_dev_bundle_list);
        listView = (ListView) findViewById(R.id.mrn_bundle_list);
        emptyView = findViewById(R.id.mrn_bundle_empty);
        adapter = new BundleAdapter(this);

        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleItemClick(MRNDevBundleListActivity.this, position);
            }
        });
        nameInput = (EditText) findViewById(R.id.mrn_bundle_add_edit);
        // The manager's list is copied, so later adds and removes here change only this screen's
        // list, not the manager's collection.
        allBundles = new ArrayList<>(MRNBundleManager.sharedInstance().getAllBundles());
        // No search text has been entered yet, so every bundle starts out visible.
        filteredBundles.addAll(allBundles);
        adapter.notifyDataSetChanged();
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchChanged(MRNDevBundleListActivity.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addButton = (Button) findViewById(R.id.mrn_bundle_add_btn);
        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);

                    // Request code 1 is the only code onActivityResult handles, so the picked file
                    // goes to installBundle.
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    Log.e("MRNTest", e.getMessage(), e);
                    Toast.makeText(MRNDevBundleListActivity.this, "安装异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only runs on API levels above Lollipop; the grant result is just logged in
        // onRequestPermissionsResult and does not change the screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
            }
        }
    }

    /**
     * Rebuilds the visible list from scratch on each text change; String.contains is
     * case-sensitive, and an empty query matches every bundle, so clearing the box restores the
     * full list.
     */
    private void filterBundles(String query) {
        filteredBundles.clear();
        for (int i = 0; i < allBundles.size(); i++) {
            BundleInfo b = allBundles.get(i);
            if (b.name.contains(query)) {
                filteredBundles.add(b);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored; any error thrown
        // while resolving the path or installing is caught and shown in a toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri uri = data.getData();
                    Toast.makeText(this, "文件路径：" + uri.getPath().toString(), Toast.LENGTH_SHORT).show();
                    try {
                        installBundle(getPathFromUri(this, uri));
                    } catch (Exception e) {
                        Log.e("MRNTest", e.getMessage(), e);
                        Toast.makeText(this, "安装异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Unzips the picked archive into the app's files directory under mrn/assets, reads the bundle
     * from the directory named after the zip, and registers it with BundleStore and both on-screen
     * lists. An empty path or a file that does not exist returns without any message.
     */
    private void installBundle(String zipPath) throws IOException {
        if (TextUtils.isEmpty(zipPath)) {
            return;
        }

        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            return;
        }
        // String.replace removes every ".zip" in the name, not only the suffix, so
        // "rn_x.zip_y_1.0.zip" becomes "rn_x_y_1.0".
        String bundleName = zipFile.getName().replace(".zip", "");
        // If the name does not match the pattern, the name with ".zip" removed is used as the
        // directory name unchanged, and any error while matching is ignored.
        try {
            Matcher m = versionPattern.matcher(bundleName);
            if (m.find()) {
                String tempBundleName = m.group();
                if(!TextUtils.isEmpty(tempBundleName)) {
                    bundleName = tempBundleName;
                }
            }
        } catch (Throwable e){}

        File cacheDir = this.getFilesDir();
        final File outputDir = new File(cacheDir,"mrn/assets");

        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        Log.d("BundlList", "bundleName:"+bundleName + " and zipFile:"+zipFile+ " and outputDir:"+outputDir);
        boolean rst = false;
        int count = 0;
        // Tries the unzip up to three times and stops at the first success; for example, if the
        // first attempt fails and the second succeeds, count ends at 2. If all three attempts
        // fail, an IOException is thrown and onActivityResult shows it in a toast.
        while (!rst && count < 3) {
            rst = ZipUtils.unzip(zipFile, outputDir);
            count++;
        }

        if (!rst) {
            throw new IOException(String.format("unzip %s failed", zipPath));
        }
        // The archive is expected to contain a top-level folder with the derived bundle name; if
        // fromDirectory returns null for it, only a failure toast is shown and nothing is
        // registered.
        File bundleDir = new File(outputDir,bundleName);
        BundleInfo bundleInfo = BundleInfo.fromDirectory(bundleDir);

        if (bundleInfo != null) {
            BundleStore.getInstance().addBundle(bundleInfo);
            allBundles.add(bundleInfo);
            // The new bundle is added to the visible list even when it does not match the current
            // search text, and stays there until the text changes again.
            filteredBundles.add(bundleInfo);
            Toast.makeText(MRNDevBundleListActivity.this, "安装成功:" + bundleDir.getPath(), Toast.LENGTH_SHORT).show();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(MRNDevBundleListActivity.this, "安装失败:", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("MainActivity","申请的权限为："+permissions[i]+",申请结果："+grantResults[i]);
            }
        }
    }

    /**
     * Resolves a picker URI to a file path: content URIs are looked up through the MediaStore DATA
     * column, and file URIs return their path directly. Any other scheme, an empty cursor or any
     * query error returns null, which installBundle treats as nothing to install.
     */
    public static String getPathFromUri(final Context context, final Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Files.FileColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection,
                        selectionArgs, null);
                final int column_indext = cursor.getColumnIndexOrThrow(
                        MediaStore.Files.FileColumns.DATA);
                if (cursor.moveToFirst()) {
                    // Only the first row is read, since a single document URI is expected to
                    // resolve to one row.
                    return cursor.getString(column_indext);
                }
            } catch (Exception e) {
                // an unreadable content URI yields no path
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * The position is captured when the dialog is built, so both buttons act on the row that was
     * tapped, indexed into the filtered list.
     */
    private void showActionDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDeleteConfirmed(MRNDevBundleListActivity.this, position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("锁定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onLockConfirmed(MRNDevBundleListActivity.this, position);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Deletes the tapped bundle's directory and, only if that succeeds, removes it from
     * BundleStore and from both lists. It returns without doing anything in read-only debug mode,
     * for a position outside the filtered list, or when the store has no entry or directory for
     * that name and version.
     */
    private void deleteBundle(int position) {
        if (DebugFlags.readOnly || adapter == null || position < 0 || position >= filteredBundles.size() ||
                filteredBundles.get(position) == null) {
            return;
        }

        String bundleName = filteredBundles.get(position).name;
        String bundleVersion = filteredBundles.get(position).version;

        BundleStore store = BundleStore.getInstance();
        if (store == null || TextUtils.isEmpty(bundleName) || TextUtils.isEmpty(bundleVersion)) {
            return;
        }

        // The store's own record is looked up by name and version, so the directory path comes
        // from BundleStore rather than from the list entry.
        BundleInfo delBi = store.getBundle(bundleName, bundleVersion);
        if (delBi == null || TextUtils.isEmpty(delBi.dirPath)) {
            return;
        }

        if (MRNBundleManager.deleteBundleDir(delBi.dirPath)) {
            store.removeBundles(Collections.singletonList(delBi));
            store.refreshBundle(bundleName);
            // filteredBundles.remove returns the removed entry, and the same object is then
            // removed from allBundles, keeping the two lists in step.
            allBundles.remove(filteredBundles.remove(position));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the lock flag on a main bundle and clears the flag on other entries with the same name
     * in the filtered list, so that at most one version of it stays locked. Dependency bundles are
     * not changed and only a toast is shown; read-only mode does nothing.
     */
    private void toggleLock(int position) {
        if (DebugFlags.readOnly || adapter == null) {
            return;
        }

        BundleInfo bundle = filteredBundles.get(position);
        // type 1 is a main bundle
        if (bundle.type == 1) {
            bundle.locked = !bundle.locked;
            // 同一个主包只允许一个版本锁定
            for (BundleInfo other : filteredBundles) {
                // Matching is by name only, so every other version of the same main bundle in the
                // filtered list is unlocked, whatever its version.
                if (!other.equals(bundle) && other.name.equals(bundle.name)) {
                    if (other.locked) {
                        other.locked = false;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            new MessageToast(this, "依赖包暂不支持版本锁定，一般主包会指定其依赖包的版本", 0).show();
        }
    }

    /**
     * Static entry points called from the listeners; each one forwards to the matching private
     * method on the given activity.
     */
    public static void handleItemClick(MRNDevBundleListActivity activity, int position) {
        activity.showActionDialog(position);
    }

    public static void onSearchChanged(MRNDevBundleListActivity activity, String query) {
        activity.filterBundles(query);
    }

    public static void onDeleteConfirmed(MRNDevBundleListActivity activity, int position) {
        activity.deleteBundle(position);
    }

    public static void onLockConfirmed(MRNDevBundleListActivity activity, int position) {
        activity.toggleLock(position);
    }


    /**
     * Returns the live list itself rather than a copy; the adapter reads it on every call, so
     * changes to filteredBundles show up after notifyDataSetChanged.
     */
    public static List getFilteredBundles(MRNDevBundleListActivity activity) {
        return activity.filteredBundles;
    }

    /**
     * Draws one row per filtered bundle, showing its name, version, load status, type labels and
     * dependencies. Rows are reused through convertView, so every text field is set again on each
     * call.
     */
    private final class BundleAdapter extends BaseAdapter {

        private Context context;

        public BundleAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public int getCount() {
            return getFilteredBundles(MRNDevBundleListActivity.this) != null ? getFilteredBundles(MRNDevBundleListActivity.this).size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getFilteredBundles(MRNDevBundleListActivity.this) != null ? getFilteredBundles(MRNDevBundleListActivity.this).get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids change when the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.mrn_common_bundle_item, null);
            }
            TextView name = (TextView) convertView.findViewById(R.id.mrn_bundle_name);
            TextView version = (TextView) convertView.findViewById(R.id.mrn_bundle_version);
            TextView status = (TextView) convertView.findViewById(R.id.mrn_bundle_status);
            TextView type = (TextView) convertView.findViewById(R.id.mrn_bundle_type);
            TextView dependency = (TextView) convertView.findViewById(R.id.mrn_bundle_dependency);
            BundleInfo b = (BundleInfo) getFilteredBundles(MRNDevBundleListActivity.this).get(position);
            if (b != null) {
                name.setText(b.name);
                version.setText(b.version);
                String bundleStatus = "已安装";
                // The status becomes the loaded label if any loader with a runtime reports the
                // bundle as loaded; otherwise it stays the installed label.
                for (BundleLoader loader : LoaderRegistry.getInstance().getLoaders()) {
                    if (loader != null && loader.getRuntime() != null && loader.isLoaded(b)) {
                        bundleStatus = "已加载";
                    }
                }
                status.setText(bundleStatus);
                String bundleType = "依赖包";
                // Only main bundles (type 1) get extra labels: one when this version equals the
                // manager's highest local version of that name, and one when it is locked.
                // Dependency bundles show only the dependency label.
                if (b.type == 1) {
                    bundleType = "主包";
                    BundleInfo highest = MRNBundleManager.sharedInstance().getHighestBundle(b.name);
                    // compareTo returning 0 means the two version strings are exactly equal, so
                    // "1.0" and "1.0.0" count as different versions.
                    if (highest != null && b.version.compareTo(highest.version) == 0) {
                        bundleType += "&本地最高版本";
                    }
                    if (b.locked) {
                        bundleType += "&已锁定";
                    }
                }
                type.setText(bundleType);
                String dependencyStr = "";
                List<BundleInfo.Dependency> ds = b.dependencies;
                if (ds != null && ds.size() > 0) {
                    for (BundleInfo.Dependency d : ds) {
                        dependencyStr += d.name + "_" + d.version + ",";
                    }

                }
                dependency.setText(dependencyStr);

            }

            return convertView;
        }


    }
}
