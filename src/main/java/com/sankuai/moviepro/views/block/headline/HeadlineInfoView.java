/*
 * Inflates a layout holding a title, a subtitle and a tag TextView into this RelativeLayout, and
 * gives the subtitle a custom typeface. bindTexts fills each view from HTML through HeadLineUtils,
 * or hides it, with each argument handled on its own.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

public class HeadlineInfoView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public TextView subtitleView;
    public TextView tagView;

    public HeadlineInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14631096)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14631096);
            return;
        }
        initViews();
    }

    /**
     * Looks the views up in the given inflated root. It must run before anything touches
     * subtitleView, because the fields stay null until then.
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15466770)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15466770);
            return;
        }
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.c2f);
        tagView = view.findViewById(R.id.c2g);
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9609283)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9609283);
            return;
        }
        // Because this view is passed as root, the layout is attached as its child.
        View rootView = inflate(getContext(), R.layout.pb, this);
        bindViews(rootView);
        // The typeface is loaded by asset file name after binding, because subtitleView is null
        // until bindViews runs.
        subtitleView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
    }

    public void bindTexts(String text, String subtitle, String tag) {
        if (PatchProxy.isSupport(new Object[]{text, subtitle, tag}, this, changeQuickRedirect, 9889410)) {
            PatchProxy.accessDispatch(new Object[]{text, subtitle, tag}, this, changeQuickRedirect, 9889410);
            return;
        }
        HeadLineUtils.setHtmlTextOrHide(text, titleView);
        HeadLineUtils.setHtmlTextOrHide(subtitle, subtitleView);
        HeadLineUtils.setHtmlTextOrHide(tag, tagView);
    }

}
