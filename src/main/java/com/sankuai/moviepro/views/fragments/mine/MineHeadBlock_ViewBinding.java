/*
 * ButterKnife binding for MineHeadBlock: the constructor looks up each view by id under source and
 * writes it into the block's public fields, and unbind clears them again. findRequiredViewAsType
 * throws when a view is missing or has the wrong type, so a layout without any of these ids fails
 * at bind time rather than later. The pair is meant to be used once: bind, then one unbind.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class MineHeadBlock_ViewBinding implements Unbinder {

    /**
     * Patch hook used by the PatchProxy checks in the constructor and in unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public MineHeadBlock target;

    public MineHeadBlock_ViewBinding(MineHeadBlock target, View source) {

        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 1103968)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 1103968);
            return;
        }

        this.target = target;

        // Each string names the field in the exception message when its view cannot be found or
        // cast.
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.c0k, "field 'mTvLogin'", TextView.class);
        target.mLlUnlogin = Utils.findRequiredViewAsType(source, R.id.apl, "field 'mLlUnlogin'", LinearLayout.class);
        target.mTvNameLoginUnhead = Utils.findRequiredViewAsType(source, R.id.c22, "field 'mTvNameLoginUnhead'", TextView.class);
        target.mTvSubLoginUnhead = Utils.findRequiredViewAsType(source, R.id.c5v, "field 'mTvSubLoginUnhead'", TextView.class);
        target.mAuthLoginUnhead = Utils.findRequiredViewAsType(source, R.id.ge, "field 'mAuthLoginUnhead'", AuthStateBlock.class);
        target.mIvIntoLoginUnhead = Utils.findRequiredViewAsType(source, R.id.aem, "field 'mIvIntoLoginUnhead'", ImageView.class);
        target.mLlLoginUnhead = Utils.findRequiredViewAsType(source, R.id.anp, "field 'mLlLoginUnhead'", RelativeLayout.class);
        target.mIvHeadLoginHead = Utils.findRequiredViewAsType(source, R.id.ae_, "field 'mIvHeadLoginHead'", RemoteImageView.class);
        target.mTvNameLoginHead = Utils.findRequiredViewAsType(source, R.id.c21, "field 'mTvNameLoginHead'", TextView.class);
        target.mTvSubLoginHead = Utils.findRequiredViewAsType(source, R.id.c5u, "field 'mTvSubLoginHead'", TextView.class);
        target.mAuthLoginHead = Utils.findRequiredViewAsType(source, R.id.gd, "field 'mAuthLoginHead'", AuthStateBlock.class);
        target.mIvIntoLoginHead = Utils.findRequiredViewAsType(source, R.id.ael, "field 'mIvIntoLoginHead'", ImageView.class);
        // mLine and mIvMask are declared as plain View, so they use findRequiredView with no type
        // check.
        target.mLine = Utils.findRequiredView(source, R.id.ajp, "field 'mLine'");
        target.mLlLoginHead = Utils.findRequiredViewAsType(source, R.id.ano, "field 'mLlLoginHead'", RelativeLayout.class);
        target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.c3_, "field 'mTvProductCount'", TextView.class);
        target.mTvPhotoCount = Utils.findRequiredViewAsType(source, R.id.c2r, "field 'mTvPhotoCount'", TextView.class);
        target.mTvHonorCount = Utils.findRequiredViewAsType(source, R.id.bzm, "field 'mTvHonorCount'", TextView.class);
        target.mTvContactCount = Utils.findRequiredViewAsType(source, R.id.bwv, "field 'mTvContactCount'", TextView.class);
        target.mLlHeadDetail = Utils.findRequiredViewAsType(source, R.id.amx, "field 'mLlHeadDetail'", LinearLayout.class);
        target.mMineHeaderBg = Utils.findRequiredViewAsType(source, R.id.atc, "field 'mMineHeaderBg'", ImageView.class);
        target.mIvMask = Utils.findRequiredView(source, R.id.aet, "field 'mIvMask'");

    }

    @Override
    public void unbind() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14249627)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14249627);
            return;
        }

        MineHeadBlock target = this.target;
        // A second unbind throws instead of silently doing nothing; target is cleared first so the
        // fields below are nulled exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected while the block object lives on; any
        // later setData call would then dereference these null fields, so setData must not run
        // after unbind.
        target.mTvLogin = null;
        target.mLlUnlogin = null;
        target.mTvNameLoginUnhead = null;
        target.mTvSubLoginUnhead = null;
        target.mAuthLoginUnhead = null;
        target.mIvIntoLoginUnhead = null;
        target.mLlLoginUnhead = null;
        target.mIvHeadLoginHead = null;
        target.mTvNameLoginHead = null;
        target.mTvSubLoginHead = null;
        target.mAuthLoginHead = null;
        target.mIvIntoLoginHead = null;
        target.mLine = null;
        target.mLlLoginHead = null;
        target.mTvProductCount = null;
        target.mTvPhotoCount = null;
        target.mTvHonorCount = null;
        target.mTvContactCount = null;
        target.mLlHeadDetail = null;
        target.mMineHeaderBg = null;
        target.mIvMask = null;
    }
}
