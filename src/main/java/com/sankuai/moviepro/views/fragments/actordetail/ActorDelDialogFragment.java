/*
 * A confirmation dialog on BaseDialogFragment that reports only the positive choice, through a
 * ConfirmListener set with setListener. onContentViewCreated wires the ciq view to onConfirmClick
 * and the ci4 view to onCancelClick. initViews narrows the content view to the screen width minus
 * dp2px(60). Confirm calls onConfirm without dismissing, which leaves closing to the listener,
 * while cancel only dismisses and notifies no one.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

public class ActorDelDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, in which case the confirm button does nothing at all.
     */
    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    private void onConfirmClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9823399)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9823399);
            return;
        }
        ConfirmListener confirmListener = this.listener;
        if (confirmListener == null) {
            return;
        }
        // The dialog stays open after onConfirm unless the listener dismisses it.
        confirmListener.onConfirm();
    }

    private void onCancelClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8980701)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8980701);
        } else {
            // Cancel has no callback; it just closes the dialog.
            dismiss();
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15614906)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15614906);
            return;
        }
        view.findViewById(R.id.ciq).setOnClickListener(clicked -> onConfirmClick(clicked));
        view.findViewById(R.id.ci4).setOnClickListener(clicked -> onCancelClick(clicked));
    }

    @Override
    public void initViews(View contentView) {
        Object[] objArr = {contentView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3478924)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3478924);
            return;
        }
        // If getScreenWidth returns 720 and dp2px(60) returns 120, the content view becomes 600
        // wide.
        contentView.getLayoutParams().width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60.0f);
    }

    @Override
    public int getLayoutRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4948162) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4948162)).intValue() : R.layout.aex;
    }

    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public int getAnimationRes() {
        return 0;
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
