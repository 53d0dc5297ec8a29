/*
 * Places a new AttendanceFragment in the content_layout of activity_empty under the
 * module_attendance title. It reads nothing from the launch intent, so every launch shows the same
 * screen.
 */
package com.sankuai.moviepro.views.activities.movieshow;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.movieshow.AttendanceFragment;

public class AttendanceActivity extends BaseActivity3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15864, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15864, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The layout must be set first, since the transaction below targets content_layout
            // inside it.
            this.setContentView(R.layout.activity_empty);
            this.getSupportActionBar().setTitle(R.string.module_attendance);
            this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new AttendanceFragment()).commit();
        }
    }
}
