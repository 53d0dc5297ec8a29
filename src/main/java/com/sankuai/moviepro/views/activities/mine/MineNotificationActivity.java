/*
 * Shows a notification screen: onCreate records its start time, sets the action-bar title and,
 * unless the fragment manager already holds one under the tag "Fragment Tag", adds a
 * MineNotificationFragment to the content layout. The constructor and onCreate each first let
 * PatchProxy take the call and return early if it does.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.mine.MineNotificationFragment;

public class MineNotificationActivity extends BaseActivity2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String fragmentTag;
    /**
     * Assigned only when onCreate creates a new fragment, so after recreation from saved state it
     * stays null.
     */
    private MineNotificationFragment notificationFragment;
    /**
     * Zero until onCreate runs, then the wall-clock time in milliseconds when the screen was
     * created.
     */
    private long startTimeMillis;

    public MineNotificationActivity() {
        // Robust hot-patch hook: a patch, if present, replaces the body below
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "763a228a337a109465a45494700fd2fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "763a228a337a109465a45494700fd2fc", new Class[0], Void.TYPE);
            return;
        }
        this.fragmentTag = "Fragment Tag";
        this.startTimeMillis = 0L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "28ab2ab19e3aaf48f3f160c31a0a617b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "28ab2ab19e3aaf48f3f160c31a0a617b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.startTimeMillis = System.currentTimeMillis();
        getSupportActionBar().setTitle(R.string.mine_msg);
        // Only add the fragment once; on recreation it is restored by the fragment manager
        if (getSupportFragmentManager().findFragmentByTag("Fragment Tag") == null) {
            this.notificationFragment = new MineNotificationFragment();
            // The tag must match the lookup above, or a recreated activity would stack a second
            // fragment; commit() applies the transaction asynchronously.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, this.notificationFragment, "Fragment Tag").commit();
        }
    }
}
