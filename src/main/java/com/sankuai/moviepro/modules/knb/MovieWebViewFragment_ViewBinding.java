/*
 * Binds the five view fields of MovieWebViewFragment to their ids inside source when constructed,
 * and nulls them again in unbind. Utils.findRequiredViewAsType throws when an id is missing from
 * source or the view is not of the given class, so a layout lacking any of these views fails at
 * binding.
 */
package com.sankuai.moviepro.modules.knb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.TitansXWebView;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

public class MovieWebViewFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieWebViewFragment fragment;

    public MovieWebViewFragment_ViewBinding(MovieWebViewFragment fragment, View source) {
        if (PatchProxy.isSupport(new Object[]{fragment, source}, this, changeQuickRedirect, false, "ccd83ae2727b1d7cd1f848b58e0bac05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, source}, this, changeQuickRedirect, false, "ccd83ae2727b1d7cd1f848b58e0bac05");
            return;
        }
        // The fragment is kept so that unbind can clear the same fields later.
        this.fragment = fragment;
        fragment.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.my_ptr_frame, "field 'mPtrFrame'", PullRefreshHelper.class);
        fragment.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", TitansXWebView.class);
        fragment.stayHeader = Utils.findRequiredViewAsType(source, R.id.my_stay_header, "field 'stayHeader'", StayOffsetHeader.class);
        fragment.ll_actionbar = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'll_actionbar'", LinearLayout.class);
        fragment.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MovieWebViewFragment fragment = this.fragment;
        // unbind works once: the first call clears this.fragment, so a second call throws
        // IllegalStateException.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.mPtrFrame = null;
        fragment.webView = null;
        fragment.stayHeader = null;
        fragment.ll_actionbar = null;
        fragment.progress = null;
    }
}
