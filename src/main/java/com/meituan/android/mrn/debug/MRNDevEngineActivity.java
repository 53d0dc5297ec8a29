/*
 * Lists the bundle loaders held by LoaderRegistry, and lets a developer set BundleLoader's recycle
 * time. Each row shows a loader's bundle name, version, state, reference count and the bundle
 * entries its React instance lists. The adapter copies the registry's loaders into an array once,
 * when onCreate builds it. getView then reads one loader per row as the ListView draws rows. The
 * loaded-bundle list is read from CatalystInstanceImpl by reflection in readLoadedBundles, which
 * yields null when the field cannot be read. The recycle button parses the text field as an int
 * and passes it to BundleLoader.setRecycleTime.
 */
package com.meituan.android.mrn.debug;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.p;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.engine.BundleLoader;
import com.meituan.android.mrn.engine.LoaderRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public class MRNDevEngineActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView engineList;
    /**
     * The ListView shows this view instead of the list while the adapter's count is 0.
     */
    private View emptyView;
    private EditText recycleTimeInput;
    private Button recycleButton;

    public MRNDevEngineActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c06f7fb36ff6d5e79397fca3cd750bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c06f7fb36ff6d5e79397fca3cd750bf", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor the click listener below uses to reach the given activity's input field.
     */
    public static EditText getRecycleTimeInput(MRNDevEngineActivity activity) {
        return activity.recycleTimeInput;
    }

    /**
     * Public wrapper that lets the nested adapter call the private reflective reader. It returns
     * null whenever that read fails.
     */
    public static List getLoadedBundles(CatalystInstanceImpl catalystInstance) {
        return readLoadedBundles(catalystInstance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dbfc3eb943c83b3e97584e9c8d817c9d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dbfc3eb943c83b3e97584e9c8d817c9d", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.mrn_common_dev_engine_list);
            this.engineList = (ListView)this.findViewById(R.id.mrn_engine_list);
            this.emptyView = this.findViewById(R.id.mrn_engine_empty);
            // The adapter is created only here, and its items are never reassigned, so the list
            // shows the loaders present when onCreate runs.
            this.engineList.setAdapter(new MRNDevEngineActivity.EngineListAdapter(this));
            this.engineList.setEmptyView(this.emptyView);
            this.recycleTimeInput = (EditText)this.findViewById(R.id.mrn_bundle_recycle_time);
            this.recycleButton = (Button)this.findViewById(R.id.mrn_bundle_recycle_btn);
            this.recycleButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d8b6a039e1825766539a867576239f40", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d8b6a039e1825766539a867576239f40", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Empty text only gets a prompt toast. Any other text must parse as a
                        // decimal int before anything is stored.
                        String text = MRNDevEngineActivity.getRecycleTimeInput(MRNDevEngineActivity.this).getText().toString();
                        if(TextUtils.isEmpty(text)) {
                            Toast.makeText(MRNDevEngineActivity.this, "请输入数字", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // Integer.parseInt accepts an optional sign, so "-5" reaches
                                // setRecycleTime as -5. "1.5", " 5", "abc" or "3000000000" (beyond
                                // int range) throw NumberFormatException, which ends in the error
                                // toast with nothing stored.
                                int recycleTime = Integer.parseInt(text);
                                BundleLoader.setRecycleTime(recycleTime);
                                Toast.makeText(MRNDevEngineActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(MRNDevEngineActivity.this, "格式错误，请输入数字", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the mJSBundleHasLoaded field of the given instance by reflection and returns that list
     * object itself, not a copy. getDeclaredField only sees fields declared on the runtime class,
     * not inherited ones. So a subclass instance, a missing field, a non-List value or a null
     * argument throws. The exception is printed and the method returns null.
     */
    private static List<p> readLoadedBundles(CatalystInstanceImpl catalystInstance) {
        if (PatchProxy.isSupport(new Object[]{catalystInstance}, (Object)null, changeQuickRedirect, true, "ab638caf9634d29d7e99645449b11ab4", 4611686018427387904L, new Class[]{CatalystInstanceImpl.class}, List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[]{catalystInstance}, (Object)null, changeQuickRedirect, true, "ab638caf9634d29d7e99645449b11ab4", new Class[]{CatalystInstanceImpl.class}, List.class);
        } else {
            List mJSBundleHasLoaded = null;

            try {
                Field field = catalystInstance.getClass().getDeclaredField("mJSBundleHasLoaded");
                field.setAccessible(true);
                mJSBundleHasLoaded = (List)field.get(catalystInstance);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return mJSBundleHasLoaded;
        }
    }

    /**
     * Adapter over an array of registry loaders. Each row is an item layout filled from one
     * BundleLoader.
     */
    private static final class EngineListAdapter extends BaseAdapter {
        private Object[] items;
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;

        public EngineListAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "af30419880ffa132b80d7de6c9e0b383", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "af30419880ffa132b80d7de6c9e0b383", new Class[]{Context.class}, Void.TYPE);
            } else {
                this.context = context;
                // toArray takes a snapshot, so loaders added to or removed from the registry later
                // do not appear in this adapter.
                this.items = LoaderRegistry.getInstance().getLoaders().toArray();
            }
        }

        public int getCount() {
            // items stays null when the constructor call was redirected by PatchProxy. A null
            // array counts as empty, so the count is 0 and the empty view shows.
            return this.items != null?this.items.length:0;
        }

        public Object getItem(int position) {
            return this.items != null?this.items[position]:null;
        }

        public long getItemId(int position) {
            return (long)position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            if(PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "f820f9a7d283daafd34e2ec404a5357e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "f820f9a7d283daafd34e2ec404a5357e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                // Reuses the recycled row when one is passed in. Inflating with a null parent
                // means the item layout's root layout parameters are not applied.
                if(convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.mrn_common_engine_item, (ViewGroup)null);
                }

                TextView name = (TextView)convertView.findViewById(R.id.mrn_engine_name);
                TextView status = (TextView)convertView.findViewById(R.id.mrn_engine_status);
                TextView reference = (TextView)convertView.findViewById(R.id.mrn_engine_reference);
                TextView version = (TextView)convertView.findViewById(R.id.mrn_engine_version);
                LinearLayout container = (LinearLayout)convertView.findViewById(R.id.mrn_engine_bundle_list);
                // A recycled row still holds the bundle rows of the loader it showed before.
                // Clearing first keeps those rows from piling up each time the row is reused.
                container.removeAllViews();
                // The cast assumes every registry entry is a BundleLoader. Any other type throws
                // ClassCastException here.
                BundleLoader loader = (BundleLoader)this.items[position];
                if(loader != null) {
                    if(loader.bundle != null) {
                        name.setText(loader.bundle.name);
                        version.setText(loader.bundle.version);
                    } else {
                        name.setText("");
                        version.setText("");
                    }

                    status.setText(loader.state.name());
                    reference.setText(String.valueOf(loader.getReferenceCount()));
                    // Bundle rows are added only when the loader has a manager with a current
                    // React context. Otherwise the container stays empty after the clear above.
                    if(loader.getReactInstanceManager() != null && loader.getReactInstanceManager().getCurrentReactContext() != null) {
                        // The catalyst instance is cast to CatalystInstanceImpl, the class whose
                        // declared field the reader looks up. A different implementation throws
                        // ClassCastException here.
                        List loadedBundles = MRNDevEngineActivity.getLoadedBundles((CatalystInstanceImpl)loader.getReactInstanceManager().getCurrentReactContext().getCatalystInstance());
                        if(loadedBundles != null && loadedBundles.size() > 0) {
                            Iterator iterator = loadedBundles.iterator();

                            // Adds one plain TextView per list entry, with that entry's a() value
                            // as its text. An empty or null list adds none.
                            while(iterator.hasNext()) {
                                p bundle = (p)iterator.next();
                                TextView bundleItem = new TextView(this.context);
                                bundleItem.setText(bundle.a());
                                container.addView(bundleItem);
                            }
                        }
                    }
                }

                return convertView;
            }
        }
    }
}
