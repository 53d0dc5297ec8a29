/*
 * Builds a vertical form of one host field and two buttons over the app's default shared
 * preferences. The field starts with the stored host, or empty. Saving trims the text, refuses an
 * empty value with a toast, stores it and closes the page. Resetting removes the key, clears the
 * field and keeps the page open.
 */
package com.meituan.android.mrn.debug;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dev panel page: sets or resets the dev server host JS bundles are loaded from
 * ("debug_http_host", the preference MRNDevScanActivity writes).
 */
public class MRNDevSetBundleHostActivity extends AppCompatActivity {
    private static final String KEY_DEBUG_HTTP_HOST = "debug_http_host";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final EditText hostEdit = new EditText(this);
        hostEdit.setHint("ip:port");
        // The empty default means a missing key shows an empty field with only the hint visible.
        hostEdit.setText(preferences.getString(KEY_DEBUG_HTTP_HOST, ""));
        Button saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed first, input of only spaces counts as empty and is
                // refused rather than stored.
                String host = hostEdit.getText().toString().trim();
                if (TextUtils.isEmpty(host)) {
                    Toast.makeText(MRNDevSetBundleHostActivity.this, "请输入 host", Toast.LENGTH_SHORT).show();
                    return;
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so finish can follow right away.
                preferences.edit().putString(KEY_DEBUG_HTTP_HOST, host).apply();
                Toast.makeText(MRNDevSetBundleHostActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        Button resetButton = new Button(this);
        resetButton.setText("重置");
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the key means the next visit starts with an empty field, the same as
                // when no host was ever saved.
                preferences.edit().remove(KEY_DEBUG_HTTP_HOST).apply();
                hostEdit.setText("");
                Toast.makeText(MRNDevSetBundleHostActivity.this, "已重置", Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(hostEdit);
        root.addView(saveButton);
        root.addView(resetButton);
        setContentView(root);
    }
}
