/*
 * The adapter builds a developer list of AB tests. Each row shows a test's key above a horizontal
 * radio group of its values, and the value currently in the shared config map is pre-checked.
 * Tapping a button writes key to value straight into that map, and the adapter itself never
 * persists it.
 */
package com.meituan.android.base.abtestsupport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** One row per AB test: its key and a choice among its values; a choice is written into the config map. */
public class ABTestConfigAdapter extends BaseAdapter {
    private final Context context;
    private final List<ABTestBean> prefs;
    private final Map<String, String> config;

    public ABTestConfigAdapter(Context context, List<ABTestBean> prefs, Map<String, String> config) {
        this.context = context;
        this.prefs = prefs;
        this.config = config;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return prefs == null ? 0 : prefs.size();
    }

    @Override
    public ABTestBean getItem(int position) {
        return prefs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ABTestBean bean = getItem(position);
        // Rows are built fresh on every call and convertView is not reused, so a row never carries
        // a checked state from another test.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView key = new TextView(context);
        key.setText(bean.getKey());
        row.addView(key);
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.HORIZONTAL);
        String current = config.get(bean.getKey());
        for (final String value : bean.getValues()) {
            RadioButton button = new RadioButton(context);
            button.setText(value);
            // RadioGroup.check selects by id, so each button gets a unique generated one.
            button.setId(View.generateViewId());
            group.addView(button);
            // The button whose value equals the stored one is pre-checked; with no stored value,
            // none is.
            if (value != null && value.equals(current)) {
                group.check(button.getId());
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean and value are captured per button, so each click writes that button's
                    // own value under the row's key.
                    config.put(bean.getKey(), value);
                }
            });
        }
        row.addView(group);
        return row;
    }
}
