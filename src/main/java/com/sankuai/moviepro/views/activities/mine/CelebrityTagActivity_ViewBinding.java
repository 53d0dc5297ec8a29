/*
 * Connects the three views of CelebrityTagActivity to its fields when the layout is bound, and
 * clears those fields on unbind. The constructor looks each view up by id and fails if it is
 * missing or of the wrong type; unbind may run only once per binding.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.flowlayout.CelebrityTagLayout;

public class CelebrityTagActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can reach the activity; null after unbind.
     */
    public CelebrityTagActivity target;

    public CelebrityTagActivity_ViewBinding(CelebrityTagActivity celebrityTagActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{celebrityTagActivity, view}, this, changeQuickRedirect, 10810552)) {
            PatchProxy.accessDispatch(new Object[]{celebrityTagActivity, view}, this, changeQuickRedirect, 10810552);
            return;
        }
        this.target = celebrityTagActivity;
        // Each lookup throws if the id is absent or the view has the wrong type, and the quoted
        // field name is used in that error.
        celebrityTagActivity.llSelectLabel = Utils.findRequiredViewAsType(view, R.id.aoq, "field 'llSelectLabel'", LinearLayout.class);
        celebrityTagActivity.llHeader = Utils.findRequiredViewAsType(view, R.id.ane, "field 'llHeader'", LinearLayout.class);
        celebrityTagActivity.personalTagLayout = Utils.findRequiredViewAsType(view, R.id.ahj, "field 'personalTagLayout'", CelebrityTagLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4985039)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4985039);
            return;
        }
        CelebrityTagActivity celebrityTagActivity = this.target;
        if (celebrityTagActivity == null) {
            // A second unbind reaches here because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail fast instead of touching the
        // activity again.
        this.target = null;
        celebrityTagActivity.llSelectLabel = null;
        celebrityTagActivity.llHeader = null;
        celebrityTagActivity.personalTagLayout = null;
    }
}
