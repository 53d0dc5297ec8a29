/*
 * Binds three views of PredictDailyActivity: the constructor finds each by id under the given root
 * view and writes it into the activity's field, and unbind sets those fields back to null. The
 * activity reference is the binding's only state; unbind clears it, so a second unbind call
 * throws.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PredictDailyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PredictDailyActivity activity;

    public PredictDailyActivity_ViewBinding(PredictDailyActivity target, View view) {
        // When PatchProxy takes the call, accessDispatch runs and the early return skips every
        // lookup, so activity stays null.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false,
                "b839b0fd3710de35d8cd617d94c1b0ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false,
                    "b839b0fd3710de35d8cd617d94c1b0ac");
            return;
        }
        this.activity = target;
        // layerTitle is bound as a plain View with no cast, while home and actionShare are cast to
        // ImageView; a missing id throws, with the quoted field name in the message.
        target.layerTitle = Utils.findRequiredView(view, R.id.forecast_layer_title, "field 'layerTitle'");
        target.home = Utils.findRequiredViewAsType(view, R.id.home, "field 'home'", ImageView.class);
        target.actionShare = Utils.findRequiredViewAsType(view, R.id.action, "field 'actionShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        PredictDailyActivity target = activity;
        // A null activity means unbind already ran, or the constructor did not bind, so clearing
        // twice fails fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.layerTitle = null;
        target.home = null;
        target.actionShare = null;
    }
}
