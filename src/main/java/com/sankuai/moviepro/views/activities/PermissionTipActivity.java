/*
 * Shows a permission tip screen with one clickable view. Tapping that view stores a
 * "show_permission_tip" true flag in the private "settings" preferences and closes the screen.
 */
package com.sankuai.moviepro.views.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public class PermissionTipActivity extends MovieProBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11135807)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11135807);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a8o);
        TextView settings = (TextView) findViewById(R.id.ahh);
        // Only this view gets the listener, so onClick does not need to check which view was
        // tapped.
        settings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 16575214)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 16575214);
            return;
        }
        SharedPreferences sp = MovieProApplication.getAppContext().getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("show_permission_tip", true); //标记已经弹出了一次
        // apply writes the flag asynchronously, so finish is not held up by the disk write.
        editor.apply();

        finish();
    }
}
