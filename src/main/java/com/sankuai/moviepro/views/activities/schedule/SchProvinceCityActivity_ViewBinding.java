/*
 * Binds the search, list-container and bottom-area views of SchProvinceCityActivity on top of the
 * page-list parent binding. The parent constructor runs first, then this constructor looks up
 * seven views and stores them in the activity; two of them are plain View with no type check.
 * unbind nulls the same seven fields and the held activity, then calls the parent's unbind, so the
 * parent is cleared only while this binding is still bound. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.customviews.SchEditBottomView;

public class SchProvinceCityActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SchProvinceCityActivity boundActivity;

    public SchProvinceCityActivity_ViewBinding(SchProvinceCityActivity schProvinceCityActivity, View view) {
        super(schProvinceCityActivity, view);
        Object[] objArr = {schProvinceCityActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes over, this method sets neither boundActivity nor any of the seven
        // fields.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11424506)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11424506);
            return;
        }
        this.boundActivity = schProvinceCityActivity;
        schProvinceCityActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.a29, "field 'etSearch'", ClearButtonEditText.class);
        // findRequiredView only checks that the id exists and returns a plain View, so
        // searchLayout can be any view type in the layout.
        schProvinceCityActivity.searchLayout = Utils.findRequiredView(view, R.id.bfb, "field 'searchLayout'");
        schProvinceCityActivity.bottomView = Utils.findRequiredViewAsType(view, R.id.jb, "field 'bottomView'", SchEditBottomView.class);
        schProvinceCityActivity.bottomSheetLayout = Utils.findRequiredViewAsType(view, R.id.jd, "field 'bottomSheetLayout'", BottomSheetLayout.class);
        schProvinceCityActivity.mContainer = Utils.findRequiredViewAsType(view, R.id.sc, "field 'mContainer'", RelativeLayout.class);
        // Like searchLayout, this is bound without a cast, so only a missing id fails here.
        schProvinceCityActivity.addLayout = Utils.findRequiredView(view, R.id.bte, "field 'addLayout'");
        schProvinceCityActivity.barTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'barTitle'", TextView.class);
    }

    @Override // com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13559363)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13559363);
            return;
        }
        SchProvinceCityActivity schProvinceCityActivity = this.boundActivity;
        if (schProvinceCityActivity != null) {
            this.boundActivity = null;
            schProvinceCityActivity.etSearch = null;
            schProvinceCityActivity.searchLayout = null;
            schProvinceCityActivity.bottomView = null;
            schProvinceCityActivity.bottomSheetLayout = null;
            schProvinceCityActivity.mContainer = null;
            schProvinceCityActivity.addLayout = null;
            schProvinceCityActivity.barTitle = null;
            // Parent cleanup follows this class's own, the reverse of the constructor, where the
            // parent binds first.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
