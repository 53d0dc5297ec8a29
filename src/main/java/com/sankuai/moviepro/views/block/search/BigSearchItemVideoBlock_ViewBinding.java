/*
 * Binds and releases BigSearchItemVideoBlock's six view fields under the ButterKnife Unbinder
 * contract. The constructor records the target and looks up each view by id in the given view;
 * unbind nulls them and refuses a second call. Each method first lets PatchProxy take the call
 * when it reports support for the method id.
 */
package com.sankuai.moviepro.views.block.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class BigSearchItemVideoBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already released.
     */
    public BigSearchItemVideoBlock target;

    /**
     * findRequiredViewAsType throws if an id is missing from view or the found view is not of the
     * requested class, so construction stops at the first such field, with that field named in the
     * message.
     */
    public BigSearchItemVideoBlock_ViewBinding(BigSearchItemVideoBlock bigSearchItemVideoBlock, View view) {
        Object[] objArr = {bigSearchItemVideoBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6341915)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6341915);
            return;
        }
        this.target = bigSearchItemVideoBlock;
        bigSearchItemVideoBlock.ivFrameVideo = Utils.findRequiredViewAsType(view, R.id.ae6, "field 'ivFrameVideo'", RoundImageView.class);
        bigSearchItemVideoBlock.tvFrameFlag = Utils.findRequiredViewAsType(view, R.id.byu, "field 'tvFrameFlag'", TextView.class);
        bigSearchItemVideoBlock.tvFrameTotalTime = Utils.findRequiredViewAsType(view, R.id.byv, "field 'tvFrameTotalTime'", TextView.class);
        // The lookups run in a different order from the field declarations, but each id still
        // matches its field's @BindView, e.g. c7r for tvVideoTitle.
        bigSearchItemVideoBlock.tvVideoTitle = Utils.findRequiredViewAsType(view, R.id.c7r, "field 'tvVideoTitle'", TextView.class);
        bigSearchItemVideoBlock.tvVideoName = Utils.findRequiredViewAsType(view, R.id.c7p, "field 'tvVideoName'", TextView.class);
        bigSearchItemVideoBlock.tvVideoPublishTime = Utils.findRequiredViewAsType(view, R.id.c7q, "field 'tvVideoPublishTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4249113)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4249113);
            return;
        }
        // Fields are nulled only while a target is still held; otherwise control falls through to
        // the exception below.
        BigSearchItemVideoBlock bigSearchItemVideoBlock = this.target;
        if (bigSearchItemVideoBlock != null) {
            this.target = null;
            bigSearchItemVideoBlock.ivFrameVideo = null;
            bigSearchItemVideoBlock.tvFrameFlag = null;
            bigSearchItemVideoBlock.tvFrameTotalTime = null;
            bigSearchItemVideoBlock.tvVideoTitle = null;
            bigSearchItemVideoBlock.tvVideoName = null;
            bigSearchItemVideoBlock.tvVideoPublishTime = null;
            return;
        }
        // Reached only on a second unbind, after target was already set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
