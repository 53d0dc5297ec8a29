/*
 * A two-button dialog on BaseDialogFragment that reports the user's choice through a
 * BackSubmitListener set with setListener. onContentViewCreated wires the ciq view to
 * onFirstButtonClick and the ci4 view to onSecondButtonClick, and initViews narrows the content
 * view to the screen width minus dp2px(60). The first button only calls onConfirm and leaves the
 * dialog open. The second calls onCancel and then dismisses, so closing after a confirm is up to
 * the listener.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

public class ActorBackSubmitDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; both click handlers then skip the callback.
     */
    public BackSubmitListener backSubmitListener;

    public interface BackSubmitListener {
        void onConfirm();

        void onCancel();
    }

    private void onFirstButtonClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13733277)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13733277);
            return;
        }
        BackSubmitListener backSubmitListener = this.backSubmitListener;
        if (backSubmitListener == null) {
            return;
        }
        // There is no dismiss here, so the dialog stays shown after onConfirm unless the listener
        // closes it.
        backSubmitListener.onConfirm();
    }

    private void onSecondButtonClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12781594)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12781594);
            return;
        }
        if (this.backSubmitListener != null) {
            this.backSubmitListener.onCancel();
        }
        // Runs whether or not a listener is set, so the second button closes the dialog in both
        // cases.
        dismiss();
    }

    @Override
    public void onContentViewCreated(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13709884)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13709884);
            return;
        }
        view.findViewById(R.id.ciq).setOnClickListener(clicked -> onFirstButtonClick(clicked));
        view.findViewById(R.id.ci4).setOnClickListener(clicked -> onSecondButtonClick(clicked));
    }

    @Override
    public void initViews(View contentView) {
        Object[] objArr = {contentView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7367911)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7367911);
            return;
        }
        // Width example: if getScreenWidth returns 1080 and dp2px(60) returns 180, the content
        // view becomes 900 wide. This relies on contentView already having layout params.
        contentView.getLayoutParams().width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60.0f);
    }

    @Override
    public int getLayoutRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14004283) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14004283)).intValue() : R.layout.aew;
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

    public void setListener(BackSubmitListener backSubmitListener) {
        this.backSubmitListener = backSubmitListener;
    }
}
