/*
 * Shows a centered confirmation dialog with two buttons. Confirming posts an empty result under
 * the key "key_close" to the parent fragment manager and then dismisses, so a listener registered
 * there for that key learns that the user agreed. Cancelling only dismisses and posts nothing.
 * Each patchable method first lets PatchProxy take the call if it supports the method's id.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

public class EventCloseTipDialogFragment extends BaseDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10999470)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10999470)).intValue();
        }
        return R.layout.l5;
    }

    @Override
    public void initViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1105625)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1105625);
        } else {
            // The width is the screen width less 60dp in pixels. For example, a 1080px screen at a
            // density of 3 loses 180px and gives a 900px dialog.
            view.getLayoutParams().width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60.0f);
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10192967)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10192967);
            return;
        }
        // Each target gets its listener here, so without this call neither button reacts to taps.
        view.findViewById(R.id.l6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventCloseTipDialogFragment.this.onConfirmClick(view);
            }
        });
        view.findViewById(R.id.l2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventCloseTipDialogFragment.this.onCancelClick(view);
            }
        });
    }

    private void onConfirmClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4534002)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4534002);
            return;
        }
        // The result is set before dismissing, and its Bundle is empty, so the key alone carries
        // the answer. Under the fragment result API, a result set while no started listener exists
        // is kept until one registers for the key.
        getParentFragmentManager().setFragmentResult("key_close", new Bundle());
        dismissAllowingStateLoss();
    }

    private void onCancelClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1260008)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1260008);
        } else {
            // Closing here sends no result, so a listener for "key_close" is not called.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getAnimationRes() {
        // These overrides have no patch check and return fixed values: no animation resource, the
        // gravity value 17, and false for full width alongside the width set in initViews.
        return 0;
    }

    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
