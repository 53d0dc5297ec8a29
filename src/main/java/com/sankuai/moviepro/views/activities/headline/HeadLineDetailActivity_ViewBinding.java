/*
 * Connects HeadLineDetailActivity to its inflated layout. The constructor looks up nine views by
 * id and writes them into the activity's fields, and unbind sets those fields back to null. Each
 * lookup is required, so a missing id, or a view of the wrong type where a type is checked, throws
 * during binding.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.CircleImageView;

public class HeadLineDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeadLineDetailActivity target;

    public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch replaces the whole constructor, and target and the view fields then
        // stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8be050789502c4e2378820c55109f276", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8be050789502c4e2378820c55109f276");
            return;
        }
        this.target = target2;
        // R.id.content_layout has to be a ScrollView in this layout, or the typed lookup throws.
        target2.mScrollView = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mScrollView'", ScrollView.class);
        target2.headlineImageView = Utils.findRequiredViewAsType(source, R.id.iv_headline_circle_icon, "field 'headlineImageView'", CircleImageView.class);
        target2.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvTitle'", TextView.class);
        target2.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
        target2.contentLayout = Utils.findRequiredViewAsType(source, R.id.headline_content_layout, "field 'contentLayout'", LinearLayout.class);
        target2.tvCheckFailApprove = Utils.findRequiredViewAsType(source, R.id.tv_check_fail_approve, "field 'tvCheckFailApprove'", TextView.class);
        target2.tvCheckFailInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_fail_info, "field 'tvCheckFailInfo'", TextView.class);
        // statusLayout is taken as a plain View with no type check; the activity looks up its
        // statusImg and statusTxt children itself.
        target2.statusLayout = Utils.findRequiredView(source, R.id.statusView, "field 'statusLayout'");
        target2.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HeadLineDetailActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes unbind one-shot; a later call throws IllegalStateException.
        this.target = null;
        target2.mScrollView = null;
        target2.headlineImageView = null;
        target2.tvTitle = null;
        target2.tvCheckState = null;
        target2.contentLayout = null;
        target2.tvCheckFailApprove = null;
        target2.tvCheckFailInfo = null;
        target2.statusLayout = null;
        target2.progressBar = null;
    }
}
