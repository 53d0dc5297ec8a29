/*
 * Looks up six views by id in a given root view and stores them in NetMovieFragment's fields, then
 * clears those fields in unbind. The constructor needs a view that contains every id with a
 * matching view class. unbind may follow only once, and the fragment's fields are null before
 * binding and after unbinding.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.netcasting.TypeListTitleView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class NetMovieFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NetMovieFragment target;

    public NetMovieFragment_ViewBinding(NetMovieFragment netMovieFragment, View view) {
        Object[] objArr = {netMovieFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12537626)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12537626);
            return;
        }
        this.target = netMovieFragment;
        // The quoted text only labels the error message when the lookup fails and need not match
        // the field, so a failure here reports 'layerTypeListTitle' for typeListTitleView.
        netMovieFragment.typeListTitleView = Utils.findRequiredViewAsType(view, R.id.c9c, "field 'layerTypeListTitle'", TypeListTitleView.class);
        netMovieFragment.rankTypeIcon = Utils.findRequiredViewAsType(view, R.id.ae4, "field 'ivFloatLogo'", ImageView.class);
        netMovieFragment.stickyTitleText = Utils.findRequiredViewAsType(view, R.id.byp, "field 'tvFloatTitle'", APTextView.class);
        netMovieFragment.stickyDateText = Utils.findRequiredViewAsType(view, R.id.byo, "field 'tvFloatRightTime'", APTextView.class);
        netMovieFragment.stickyLayout = Utils.findRequiredViewAsType(view, R.id.ams, "field 'llFloatTitleTime'", LinearLayout.class);
        // Typed only as ViewGroup, so any layout class is accepted for this id.
        netMovieFragment.typeTitleContainer = Utils.findRequiredViewAsType(view, R.id.apk, "field 'llTypeListLayout'", ViewGroup.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11332449)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11332449);
            return;
        }
        NetMovieFragment netMovieFragment = this.target;
        // On a second call target is already null, so this throws IllegalStateException.
        if (netMovieFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so a later unbind fails fast. Then each field set in the
        // constructor is nulled so the fragment no longer holds the views.
        this.target = null;
        netMovieFragment.typeListTitleView = null;
        netMovieFragment.rankTypeIcon = null;
        netMovieFragment.stickyTitleText = null;
        netMovieFragment.stickyDateText = null;
        netMovieFragment.stickyLayout = null;
        netMovieFragment.typeTitleContainer = null;
    }
}
