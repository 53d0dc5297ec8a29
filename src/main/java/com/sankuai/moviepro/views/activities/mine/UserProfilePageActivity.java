/*
 * Opens a profile page by handing a Bundle with "userId" to UserProfilePageFragment, which goes
 * into content_layout. The id comes from the launch extras. If there are no extras at all, or the
 * extras hold id 0 and a launch uri exists, the id comes from that uri's "userId" query parameter
 * instead. When no number can be read there, the activity finishes.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.mine.UserProfilePageFragment;

public class UserProfilePageActivity extends BaseActivity3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15698, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15698, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_empty);
            Intent intent = this.getIntent();
            Bundle intentExtras = intent.getExtras();
            // getInt returns 0 for a missing key, so extras without "userId" count as 0. Because
            // && binds tighter than ||, null extras always take this branch, while extras with id
            // 0 take it only when there is a uri. For example, extras {userId:0} plus a uri ending
            // "?userId=42" yield a new Bundle holding 42.
            if (intentExtras == null || intentExtras.getInt("userId") == 0 && intent.getData() != null) {
                // The fresh Bundle drops every other extra the intent carried.
                intentExtras = new Bundle();
                // without extras the user id may come from the launch uri, if there is one
                String userId = intent.getData() != null ? intent.getData().getQueryParameter("userId") : null;
                if (!TextUtils.isEmpty(userId)) {
                    // The query value must be a decimal int. Anything else closes the screen, as a
                    // missing value does.
                    try {
                        intentExtras.putInt("userId", Integer.parseInt(userId));
                    } catch (NumberFormatException e) {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
            }

            this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, UserProfilePageFragment.newInstance(intentExtras)).commit();
        }
    }
}
