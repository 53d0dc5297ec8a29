/*
 * Binds the activity's tab layout and floating title layer from the inflated view after the base
 * binding has run, and clears both again on unbind. findRequiredView and findRequiredViewAsType
 * fail when an id is missing, so the layout must contain both R.id.boardmarketlayout and
 * R.id.market_board_layer.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity_ViewBinding;
import com.sankuai.moviepro.views.custom_views.BoardMarketLayout;

public class BoardMarketActivity_ViewBinding<T extends BoardMarketActivity> extends PtrRcActivity_ViewBinding {
    public static ChangeQuickRedirect patchRedirect;

    @UiThread
    public BoardMarketActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mBoardmarketlayout = Utils.findRequiredViewAsType(source, R.id.boardmarketlayout, "field 'mBoardmarketlayout'", BoardMarketLayout.class);
        target.layerTitle = Utils.findRequiredView(source, R.id.market_board_layer, "field 'layerTitle'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12038, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12038, new Class[0], Void.TYPE);
            return;
        }
        // The target is read into a local before super.unbind runs, and its two fields are set to
        // null afterward, so the activity drops its references to both views.
        BoardMarketActivity target = (BoardMarketActivity) this.target;
        super.unbind();
        target.mBoardmarketlayout = null;
        target.layerTitle = null;
    }
}
