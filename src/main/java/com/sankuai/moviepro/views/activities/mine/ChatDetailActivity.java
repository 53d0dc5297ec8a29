/*
 * Opens a one-to-one chat screen. It reads the other user's id and name from the launching intent,
 * and query parameters of a deep link URI can override both. The name becomes the toolbar title,
 * and a ChatDetailFragment receives the id as its "user_id" argument. When the screen is destroyed
 * it may post an event on the shared RxEventBus.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.EmptyEvent4;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.mine.ChatDetailFragment;

public class ChatDetailActivity extends BaseToolbarActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports support for this method id, the call goes to accessDispatch and
        // the rest of the body is skipped; every method here starts the same way.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11776285)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11776285);
            return;
        }
        super.onCreate(savedInstanceState);

        // Absent extras give 0 and null. Example: extras user_id=5 with URI ?userId=42&title=Chat
        // give id 42 and title Chat, while ?userId=abc keeps 5.
        long userId = getIntent().getLongExtra("user_id", 0L);
        String title = getIntent().getStringExtra("user_name");
        // Query parameters of a deep link override the intent extras
        if (getIntent() != null && getIntent().getData() != null) {
            Uri iuri = getIntent().getData();
            if (iuri.getQueryParameterNames().contains("userId")) {
                // A value that is empty or not numeric keeps the id from the extras.
                try {
                    userId = Long.parseLong(iuri.getQueryParameter("userId"));
                } catch (NumberFormatException e) {
                }
            }
            if (iuri.getQueryParameterNames().contains("title")) {
                title = String.valueOf(iuri.getQueryParameter("title"));
            }
        }
        setActionBarTitle(title);

        // After a recreation the fragment manager already holds the tagged fragment, so no second
        // one is added.
        if (getSupportFragmentManager().findFragmentByTag("Fragment Tag") == null) {
            Fragment fragment = new ChatDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("user_id", userId);

            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment, "Fragment Tag").commit();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11611502)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11611502);
            return;
        }
        // The event is posted only when getNetworkType returns non-zero, and before the superclass
        // teardown runs.
        if (MovieProUtils.getNetworkType() != 0) {
            RxEventBus.getInstance().post(new EmptyEvent4());
        }
        super.onDestroy();
    }
}
