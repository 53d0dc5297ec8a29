/*
 * Shows a settings screen with one switch that mirrors the ToastSettings toast flag and updates
 * it.
 */
package com.sankuai.netlimiter;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.netlimiter.utils.ToastSettings;

public class SettingsActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6888754)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6888754);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nl_activity_setting);
        Switch switchCompat = (Switch) findViewById(R.id.show_toast_switch);
        // The switch takes the stored value before the listener is attached, so this first
        // setChecked does not write back to ToastSettings.
        switchCompat.setChecked(ToastSettings.isToastEnabled());
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes straight to ToastSettings, with no separate save step, so the
                // new setting applies as soon as the switch moves.
                ToastSettings.setToastEnabled(isChecked);
            }
        });
    }
}
