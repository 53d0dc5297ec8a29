/*
 * Shows an account error dialog on an otherwise bare screen. It reads an error code and a source
 * id from the launching intent, hides the action bar, makes the status bar transparent and passes
 * the values to AccountDialogUtils.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.utils.AccountDialogUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public class AccountFailTipActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String fromId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11562903)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11562903);
            return;
        }
        // Extras are read before super.onCreate; with no intent, or without these extras, code
        // stays 0 and fromId stays null.
        Intent intent = getIntent();
        int code = 0;
        if (intent != null) {
            code = intent.getIntExtra("server_error_code", 0);
            fromId = intent.getStringExtra("from_id");
        }

        super.onCreate(savedInstanceState);
        if (getActionBar()!= null) {
            getActionBar().hide();
        }
        MovieProUtils.setTransparentStatusBar(getWindow());
        // activityRouter comes from MovieProBaseActivity and is passed on together with the code
        // and fromId.
        AccountDialogUtils.showAccountDialogOnUi(this, code, activityRouter, fromId);
    }
}
