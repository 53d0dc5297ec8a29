/*
 * Shows a developer screen that lists the A/B test entries passed in the starting intent, plus a
 * toggle that stores an on/off flag in ABTestStorage. onCreate sets up the views and the config
 * provider, initialises the toggle, then loads the stored config map. It hands that map, together
 * with the intent's filtered list, to ABTestConfigAdapter. onStop writes the same map back through
 * ABTestStorage, so changes made to it while the screen is open are saved. Each method first asks
 * PatchProxy whether to redirect; if so, it calls accessDispatch and skips its own body.
 */
package com.meituan.android.base.abtestsupport;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ABTestDevConfigActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Static handle passed to every PatchProxy check in this class, including the toggle
     * listener's.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ListView listView;
    public ABTestConfigProvider configProvider;
    /**
     * Key-to-value config that loadAbTestList fills and onStop saves. The adapter receives this
     * same instance.
     */
    public Map<String, String> abTestConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4bd35ae79a751f28301ab1a3af963f37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4bd35ae79a751f28301ab1a3af963f37");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.android.abtest.R.layout.abtest_config_layout);
        listView = (ListView) findViewById(com.sankuai.android.abtest.R.id.list);
        configProvider = ABTestConfigFactory.create(ABTestDevConfigActivity.this);
        // Both calls must come after setContentView and the provider lookup, because they use
        // views found in the layout and configProvider.
        initToggle();
        loadAbTestList();
    }


    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "068271bfe8b0d6386b78a03655982db7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "068271bfe8b0d6386b78a03655982db7");
            return;
        }
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "0ee93f87cddf6d2c0b17d9472f6feea5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "0ee93f87cddf6d2c0b17d9472f6feea5");
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30f205e8edf852ed7808b6ad20aa4a1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30f205e8edf852ed7808b6ad20aa4a1f");
            return;
        }
        super.onStop();
        // Saves after super.onStop, on every stop, using the map instance that was given to the
        // adapter.
        ABTestStorage.save(this, abTestConfig);
    }

    private void loadAbTestList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5e0ee909a75c1e1dce63398eba6cd00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5e0ee909a75c1e1dce63398eba6cd00");
            return;
        }
        abTestConfig = ABTestStorage.load(this);
        boolean changed = false;
        // A null or empty stored map counts as fresh, so each valid entry below is seeded with its
        // current value from configProvider. A non-empty stored map is kept as it is, and nothing
        // is seeded.
        if (abTestConfig == null) {
            abTestConfig = new HashMap<>();
            changed = true;
        } else {
            if (abTestConfig.isEmpty()) {
                changed = true;
            }
        }
        // The stored map has already been loaded at this point, but without the extra the screen
        // closes before any list is set up.
        if (!getIntent().hasExtra("client_abtest_pref")) {
            finish();
            return;
        }
        // Unchecked cast: the extra must hold a List of ABTestBean.
        final List<ABTestBean> prefs = (List<ABTestBean>) getIntent().getSerializableExtra("client_abtest_pref");
        if (prefs != null && prefs.size() > 0) {
            for (Iterator<ABTestBean> iterator = prefs.iterator(); iterator.hasNext(); ) {
                ABTestBean abTestPref = iterator.next();
                // Entries that are null or have no values are removed from prefs itself, so the
                // adapter only sees entries with at least one value. Removing through the iterator
                // avoids a ConcurrentModificationException.
                if (abTestPref != null && abTestPref.getValues() != null && abTestPref.getValues().length > 0) {
                    if (changed) {
                        abTestConfig.put(abTestPref.getKey(), configProvider.getValue(abTestPref.getKey()));
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        // The adapter gets the filtered list and the map that onStop will save.
        ABTestConfigAdapter adapter = new ABTestConfigAdapter(ABTestDevConfigActivity.this, prefs, abTestConfig);
        listView.setAdapter(adapter);

    }

    private void initToggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e7a65b01a3ad3adfbe0e412d01485e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e7a65b01a3ad3adfbe0e412d01485e0");
            return;
        }
        ToggleButton toggleButton = (ToggleButton) findViewById(com.sankuai.android.abtest.R.id.toggle_button);
        // The button shows as on only when the stored toggle equals 1; any other value shows it
        // off.
        toggleButton.setChecked(ABTestStorage.getToggle(ABTestDevConfigActivity.this) == 1);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each state change stores 1 or 0 and shows a short toast, unless PatchProxy takes
                // the call.
                if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2c96e45c962acea1baea7c3d8763c399", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2c96e45c962acea1baea7c3d8763c399");
                } else if (isChecked) {
                    ABTestStorage.setToggle(ABTestDevConfigActivity.this, 1);
                    Toast.makeText(ABTestDevConfigActivity.this, "已经打开abtest", Toast.LENGTH_SHORT).show();
                } else {
                    ABTestStorage.setToggle(ABTestDevConfigActivity.this, 0);
                    Toast.makeText(ABTestDevConfigActivity.this, "已经关闭abtest", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "e87d16257e8ea8777aaa69996c12a28e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "e87d16257e8ea8777aaa69996c12a28e");
        }
        // The action bar home button acts as back unless the activity is already finishing, and
        // the event is reported as handled either way.
        if (item.getItemId() == android.R.id.home) {
            if (!isFinishing()) {
                onBackPressed();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
