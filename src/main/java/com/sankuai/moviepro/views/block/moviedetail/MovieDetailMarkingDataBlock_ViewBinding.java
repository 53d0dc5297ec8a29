/*
 * Binds and unbinds the views of a MovieDetailMarkingDataBlock. The constructor looks up each
 * required view by id inside the given root view and stores it on the target. unbind nulls those
 * fields and then the target reference. The binding is marked for the UI thread, and unbind
 * succeeds only once per instance.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieDetailMarkingDataBlock_ViewBinding<T extends MovieDetailMarkingDataBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;
    
    @UiThread
    public MovieDetailMarkingDataBlock_ViewBinding(T t, View view) {
        // When a runtime patch is registered for this constructor, PatchProxy runs it instead, and
        // the default lookups below are skipped, which leaves target unset.
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "72364daf8ade88b252ef6d3697328d0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "72364daf8ade88b252ef6d3697328d0f");
            return;
        }
        this.target = t;
        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of
        // the requested class; the quoted field name is used in that error message.
        t.infoImg = Utils.findRequiredViewAsType(view, R.id.info_img, "field 'infoImg'", ImageView.class);
        t.mLayoutTotalIndex = Utils.findRequiredViewAsType(view, R.id.total_index, "field 'mLayoutTotalIndex'", LinearLayout.class);
        t.mLayoutWeiboIndex = Utils.findRequiredViewAsType(view, R.id.weibo_index, "field 'mLayoutWeiboIndex'", LinearLayout.class);
        t.mLayoutWeixinIndex = Utils.findRequiredViewAsType(view, R.id.weixin_index, "field 'mLayoutWeixinIndex'", LinearLayout.class);
        t.mLayoutBaiduIndex = Utils.findRequiredViewAsType(view, R.id.baidu_index, "field 'mLayoutBaiduIndex'", LinearLayout.class);
        t.mLayoutTitle = Utils.findRequiredViewAsType(view, R.id.marketing_title, "field 'mLayoutTitle'", RelativeLayout.class);
    }
    
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4f657c96501b649a406de82e9a1bdd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4f657c96501b649a406de82e9a1bdd5");
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and fails here instead of silently succeeding.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.infoImg = null;
        t.mLayoutTotalIndex = null;
        t.mLayoutWeiboIndex = null;
        t.mLayoutWeixinIndex = null;
        t.mLayoutBaiduIndex = null;
        t.mLayoutTitle = null;
        // Dropping the target last means a later unbind call is caught by the null check above.
        this.target = null;
    }
}
