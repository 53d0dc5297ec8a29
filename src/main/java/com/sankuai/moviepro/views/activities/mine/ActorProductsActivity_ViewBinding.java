/*
 * Binds the activity's six toolbar and tag-row views by id once the parent binding has bound its
 * own views, and sets them back to null in unbind. findRequiredViewAsType throws when a view is
 * missing or has the wrong type, so the layout returned by getLayoutId must contain all six.
 * target records which activity is bound; it goes to null after unbind, and a second unbind call
 * is rejected.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;
import com.sankuai.moviepro.views.customviews.flowlayout.NotCancelTagFlowLayout;

public class ActorProductsActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorProductsActivity target;

    public ActorProductsActivity_ViewBinding(ActorProductsActivity actorProductsActivity, View view) {
        super(actorProductsActivity, view);
        // The patch check runs after super, so the parent's views are bound even when this body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{actorProductsActivity, view}, this, changeQuickRedirect, 11760161)) {
            PatchProxy.accessDispatch(new Object[]{actorProductsActivity, view}, this, changeQuickRedirect, 11760161);
            return;
        }
        this.target = actorProductsActivity;
        actorProductsActivity.mTvAdd = Utils.findRequiredViewAsType(view, R.id.bte, "field 'mTvAdd'", TextView.class);
        actorProductsActivity.mHome = Utils.findRequiredViewAsType(view, R.id.a8x, "field 'mHome'", ImageView.class);
        actorProductsActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        actorProductsActivity.mAction = Utils.findRequiredViewAsType(view, R.id.b9, "field 'mAction'", ImageView.class);
        actorProductsActivity.mTvCancel = Utils.findRequiredViewAsType(view, R.id.bva, "field 'mTvCancel'", TextView.class);
        actorProductsActivity.mTagLayout = Utils.findRequiredViewAsType(view, R.id.bl9, "field 'mTagLayout'", NotCancelTagFlowLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13000668)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13000668);
            return;
        }
        // Fields are cleared on the stored target, not on a passed-in activity, so unbind needs no
        // arguments.
        ActorProductsActivity actorProductsActivity = this.target;
        if (actorProductsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        actorProductsActivity.mTvAdd = null;
        actorProductsActivity.mHome = null;
        actorProductsActivity.mTitle = null;
        actorProductsActivity.mAction = null;
        actorProductsActivity.mTvCancel = null;
        actorProductsActivity.mTagLayout = null;
        // The parent's views are released only after this class has cleared its own fields.
        super.unbind();
    }
}
