/*
 * Connects AllFollowActivity's view fields to views in its inflated layout, and later disconnects
 * them. The constructor looks up each view by resource id under the given root and assigns it to
 * the matching activity field. unbind then nulls every one of those fields and drops the activity
 * reference. unbind is meant to follow the constructor once; a second call finds the reference
 * already null and throws.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class AllFollowActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound activity, non-null between construction and unbind; its null value is what makes a
     * repeated unbind fail.
     */
    public AllFollowActivity activity;

    public AllFollowActivity_ViewBinding(AllFollowActivity allFollowActivity, View view) {
        Object[] objArr = {allFollowActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a hotfix patch is registered for this constructor, PatchProxy runs it instead and
        // none of the bindings below happen.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9420267)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9420267);
            return;
        }
        this.activity = allFollowActivity;
        // Each required lookup throws, naming the quoted field, when the id is missing under the
        // root. A layout change that drops one of these ids therefore fails at creation. The
        // AsType variant also casts the view to the given class.
        allFollowActivity.closeBtn = Utils.findRequiredViewAsType(view, R.id.q4, "field 'closeBtn'", ImageView.class);
        allFollowActivity.movieRecy = Utils.findRequiredViewAsType(view, R.id.avu, "field 'movieRecy'", RecyclerView.class);
        allFollowActivity.serieRecy = Utils.findRequiredViewAsType(view, R.id.bg_, "field 'serieRecy'", RecyclerView.class);
        allFollowActivity.accountRecy = Utils.findRequiredViewAsType(view, R.id.b3, "field 'accountRecy'", RecyclerView.class);
        allFollowActivity.selBtn = Utils.findRequiredViewAsType(view, R.id.lt, "field 'selBtn'", TextView.class);
        // statusLayout, actLayout and seriesLayout are bound as plain View with no cast, so any
        // view type satisfies those ids.
        allFollowActivity.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        allFollowActivity.accoutLayout = Utils.findRequiredViewAsType(view, R.id.b4, "field 'accoutLayout'", LinearLayout.class);
        allFollowActivity.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", ScrollView.class);
        allFollowActivity.actLayout = Utils.findRequiredView(view, R.id.bq, "field 'actLayout'");
        allFollowActivity.seriesLayout = Utils.findRequiredView(view, R.id.bgb, "field 'seriesLayout'");
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11092808)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11092808);
            return;
        }
        AllFollowActivity allFollowActivity = this.activity;
        if (allFollowActivity != null) {
            // Clearing the reference before the fields makes any later unbind reach the throw
            // below.
            this.activity = null;
            allFollowActivity.closeBtn = null;
            allFollowActivity.movieRecy = null;
            allFollowActivity.serieRecy = null;
            allFollowActivity.accountRecy = null;
            allFollowActivity.selBtn = null;
            allFollowActivity.statusLayout = null;
            allFollowActivity.accoutLayout = null;
            allFollowActivity.contentLayout = null;
            allFollowActivity.actLayout = null;
            allFollowActivity.seriesLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
