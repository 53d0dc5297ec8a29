/*
 * Hosts a web page and supplies its title bar widgets. The two create methods build a
 * TitansWidgetFactory from the stored page config with mode 2 or 3 and keep the most recent one in
 * webWidget, which share then uses. setPageConfig must therefore run before they do, and share
 * only after one of them. The back action finishes the host activity, and i() returns the
 * drawables and error layout for the page chrome.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.content.Context;
import android.view.View;

import com.dianping.titans.ui.ComplexButton;
import com.dianping.titans.ui.e;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.page.ProKNBFragment;

public class WebMoviePortaitFragment extends ProKNBFragment implements ComplexButton.a {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed into every widget the factory creates. If it is set later, only widgets created
     * afterwards see it.
     */
    public TitansWidgetFactory.WebPageListener pageConfig;
    public TitansWidgetFactory webWidget;

    /**
     * Mode 2 widget; it replaces any widget stored earlier, so share targets whichever create
     * method ran last.
     */
    public com.dianping.titans.widget.a createWebWidget(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0dbe6f96cbf719d5beadc8cf69ccbae6", 4611686018427387904L)) {
            return (com.dianping.titans.widget.a) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0dbe6f96cbf719d5beadc8cf69ccbae6");
        }
        TitansWidgetFactory widget = TitansWidgetFactory.create(context, this.pageConfig, 2);
        this.webWidget = widget;
        return widget;
    }

    /**
     * Same as createWebWidget with mode 3, and it also overwrites webWidget.
     */
    public com.dianping.titans.widget.a createShareWidget(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc634e5cc644edc4a26ba8ad0486bced", 4611686018427387904L)) {
            return (com.dianping.titans.widget.a) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc634e5cc644edc4a26ba8ad0486bced");
        }
        TitansWidgetFactory widget = TitansWidgetFactory.create(context, this.pageConfig, 3);
        this.webWidget = widget;
        return widget;
    }

    public void setPageConfig(TitansWidgetFactory.WebPageListener webPageListener) {
        this.pageConfig = webPageListener;
    }

    /**
     * Forwards the three strings unchanged; webWidget is null until a create method has run, and
     * then this throws.
     */
    public void share(String str, String str2, String str3) {
        Object[] objArr = {str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5c7dfaddeb7e62d68d94b7362a8dc60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5c7dfaddeb7e62d68d94b7362a8dc60");
        } else {
            this.webWidget.share(str, str2, str3);
        }
    }

    /**
     * Writes a static field, so the color is shared by every fragment and widget in the process,
     * not just this one.
     */
    public void applyBackgroundColor(String str) {
        TitansWidgetFactory.backgroundColor = str;
    }

    @Override
    public com.dianping.titans.widget.a h() {
        return new com.dianping.titans.widget.b(getContext());
    }

    /**
     * Finishes the host activity whatever view was passed.
     */
    @Override
    public void a(View view) {
        getActivity().finish();
    }

    @Override
    public e i() {
        // A fresh e on each call, given the back drawable twice, a rounded background, the share
        // icon, a progress drawable and the error layout.
        e eVar = new e();
        eVar.a(R.drawable.back);
        eVar.d(R.drawable.back);
        eVar.e(R.drawable.bg_f2f2f2_corner);
        eVar.b(R.drawable.share_new_black);
        eVar.f(R.drawable.knb_progress);
        eVar.g(R.layout.knb_error);
        return eVar;
    }

    @Override
    public void onResume() {
        super.onResume();
        e.i().a(this);
    }
}
