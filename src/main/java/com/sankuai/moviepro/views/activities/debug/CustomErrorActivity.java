/*
 * Shows the error details carried by the launching intent and offers buttons whose behaviour
 * depends on whether that intent names an activity to restart. With a restart target, the main
 * button relaunches the app at that activity and the copy button puts the displayed text on the
 * clipboard. Without one, the main button closes the application and the copy button gets no
 * listener. ErrorLogHelper does all the intent parsing and the restart or close handling.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;

/**
 * 启动捕获页activity
 */

public class CustomErrorActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a field so the copy listener reads the text actually shown, rather than parsing the
     * intent again.
     */
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5994829)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5994829);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bf);

        messageView = (TextView) findViewById(R.id.a1m);
        messageView.setText(ErrorLogHelper.getErrorDetails(getIntent()));
        Button button = (Button) findViewById(R.id.bax);
        Button copy = (Button) findViewById(R.id.t_);
        Class targetActivity = ErrorLogHelper.getRestartActivityClass(getIntent());
        // The button's label is changed only in this branch; in the else branch, it keeps the text
        // from the layout.
        if (targetActivity != null) {
            button.setText(R.string.aet);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent restartIntent = new Intent(CustomErrorActivity.this, targetActivity);
                    ErrorLogHelper.restartApplication(CustomErrorActivity.this, restartIntent);
                }
            });
            // Copies the text under the clip label crashlog, then confirms with a toast.
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("crashlog", messageView.getText().toString()));
                    ToastUtils.showToastRes(CustomErrorActivity.this, R.string.r9);
                }
            });
        } else {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ErrorLogHelper.closeApplication(CustomErrorActivity.this);
                }
            });
        }
    }

}
