/*
 * Binds the year activity's year picker, floating title layer and root view after the base
 * binding, and sets all three to null on unbind. Each lookup is required, so a layout that lacks
 * R.id.year_layout, R.id.layer_year_title or R.id.root_layout fails at bind time. realYearTitle is
 * not bound here; the activity sets it in initView.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity_ViewBinding;
import com.sankuai.moviepro.views.custom_views.YearLayout;

public class BoardYearActivity_ViewBinding<T extends BoardYearActivity> extends PtrRcActivity_ViewBinding {
    public static ChangeQuickRedirect patchRedirect;

    @UiThread
    public BoardYearActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mYearLayout = Utils.findRequiredViewAsType(source, R.id.year_layout, "field 'mYearLayout'", YearLayout.class);
        target.layerTitle = Utils.findRequiredView(source, R.id.layer_year_title, "field 'layerTitle'");
        target.root = Utils.findRequiredView(source, R.id.root_layout, "field 'root'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12043, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12043, new Class[0], Void.TYPE);
            return;
        }
        // Read into a local before super.unbind, so the three fields can still be cleared on the
        // activity afterward.
        BoardYearActivity target = (BoardYearActivity) this.target;
        super.unbind();
        target.mYearLayout = null;
        target.layerTitle = null;
        target.root = null;
    }
}
