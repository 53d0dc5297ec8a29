/*
 * Binds the views of a MarketFragment layout into that fragment's fields and later clears them.
 * The constructor looks up fifteen views by id under the given root view and stores each one on
 * the target. unbind nulls the same fifteen fields and drops the target, so it must run after the
 * constructor and only once; a second call throws. MovieMarkingListFragment later reads the bound
 * content field to capture a share image.
 */
package com.sankuai.moviepro.views.fragments.markinglist;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.custom_views.DateView;

public class MarketFragment_ViewBinding<T extends MarketFragment> implements Unbinder {
    /**
     * Hot-patch hook shared by all instances. When PatchProxy reports a patch for a method, the
     * call goes to accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fragment whose fields get filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    public MarketFragment_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "b98716cde6261c34497e4b7e638554a6", 4611686018427387904L, new Class[]{MarketFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "b98716cde6261c34497e4b7e638554a6", new Class[]{MarketFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = t;
        // Each lookup is required. A missing id, or a view of another type, makes ButterKnife
        // throw with the quoted field name in the message, so a field is never left null here.
        t.contentLayout = Utils.findRequiredViewAsType(view, R.id.content, "field 'contentLayout'", RelativeLayout.class);
        t.progress = Utils.findRequiredViewAsType(view, R.id.progress_ll, "field 'progress'", FrameLayout.class);
        t.llBoxForecast = Utils.findRequiredViewAsType(view, R.id.ll_box_forecast, "field 'llBoxForecast'", NestedScrollView.class);
        t.headerDate = Utils.findRequiredViewAsType(view, R.id.header_date, "field 'headerDate'", DateView.class);
        t.llMovieData = Utils.findRequiredViewAsType(view, R.id.movie_data, "field 'llMovieData'", LinearLayout.class);
        t.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.ptr_root, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        t.content = Utils.findRequiredViewAsType(view, R.id.content_ll, "field 'content'", LinearLayout.class);
        t.forecastTitle = Utils.findRequiredViewAsType(view, R.id.forecast_title, "field 'forecastTitle'", RelativeLayout.class);
        // bottomLine is kept as a plain View, so no type check is made for it.
        t.bottomLine = Utils.findRequiredView(view, R.id.bottom_line, "field 'bottomLine'");
        t.titleTwo = Utils.findRequiredViewAsType(view, R.id.title_two, "field 'titleTwo'", TextView.class);
        t.titleOne = Utils.findRequiredViewAsType(view, R.id.title_one, "field 'titleOne'", TextView.class);
        t.hoverTitleTwo = Utils.findRequiredViewAsType(view, R.id.hover_two, "field 'hoverTitleTwo'", TextView.class);
        t.hoverTitleOne = Utils.findRequiredViewAsType(view, R.id.hover_one, "field 'hoverTitleOne'", TextView.class);
        t.hoverTitle = Utils.findRequiredViewAsType(view, R.id.hover_title, "field 'hoverTitle'", RelativeLayout.class);
        t.tipsTv = Utils.findRequiredViewAsType(view, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a7b2498bc3c968642945a42cb543cf67", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a7b2498bc3c968642945a42cb543cf67", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After these assignments, any code that reads these fields on the fragment sees null
        // instead of views from the old layout.
        t.contentLayout = null;
        t.progress = null;
        t.llBoxForecast = null;
        t.headerDate = null;
        t.llMovieData = null;
        t.mPtrFrame = null;
        t.content = null;
        t.forecastTitle = null;
        t.bottomLine = null;
        t.titleTwo = null;
        t.titleOne = null;
        t.hoverTitleTwo = null;
        t.hoverTitleOne = null;
        t.hoverTitle = null;
        t.tipsTv = null;
        this.target = null;
    }
}
