/*
 * Shows a URL received as the "url" extra in an editable field. When back is pressed, the edited
 * text is returned to the caller as the "newurl" extra on the result intent, set with
 * RESULT_CANCELED.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;

public class TestEnvEditUrlActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = getIntent().getExtras().getString("url");
        // Without a url extra the layout is never set, so onBackPressed later finds no field and
        // sets no result.
        if (string == null) {
            return;
        }
        setContentView(ResourceIds.LayoutIds.dev_onekeyswitch_edit_url_layout);
        EditText editText = (EditText) findViewById(ResourceIds.ViewIds.editurl);
        editText.setText(string);
        // Places the cursor after the last character, for example at index 21 for a 21-character
        // URL.
        editText.setSelection(string.length());
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        EditText editText = (EditText) findViewById(ResourceIds.ViewIds.editurl);
        if (editText == null) {
            super.onBackPressed();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("newurl", editText.getText().toString());
        setResult(Activity.RESULT_CANCELED, intent);
        super.onBackPressed();
    }
}
