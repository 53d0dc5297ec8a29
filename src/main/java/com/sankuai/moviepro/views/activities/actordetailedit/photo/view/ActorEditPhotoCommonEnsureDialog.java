/*
 * A centered confirmation dialog with a title, a subtitle and two buttons whose texts come from
 * setContent. setContent and setListener only store values in fields; onContentViewCreated later
 * copies them into the views and wires the buttons, and initViews narrows the dialog to the screen
 * width minus 60 dp. Each button dismisses the dialog and then calls one EnsureDialogListener
 * method when a listener is set.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.view;

import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * 图片管理： 通用 确认对话框
 *
 */
public class ActorEditPhotoCommonEnsureDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These texts are read only in onContentViewCreated, so setContent must run before the view is
     * created for them to appear.
     */
    public String titleText;
    public String subtitleText;
    public String confirmButtonText;
    public String rightButtonText;
    /**
     * Optional; both click handlers null-check it before calling it.
     */
    public EnsureDialogListener listener;

    @Override
    public int getLayoutRes() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActorEditPhotoCommonEnsureDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 3125848)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 3125848);
        }
        // Layout whose title, subtitle and two buttons are looked up by id in
        // onContentViewCreated.
        return R.layout.aez;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimationRes() {
        return 0;
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    private void onConfirmClick(View view) {
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = ActorEditPhotoCommonEnsureDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 10734093)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 10734093);
            return;
        }
        // Dismissal comes before the callback, and with no listener set the tap only closes the
        // dialog.
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onCancelClick(View view) {
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = ActorEditPhotoCommonEnsureDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 5352986)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 5352986);
            return;
        }
        // Same order as the other handler: close first, then notify the listener if one was set.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = ActorEditPhotoCommonEnsureDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 7372429)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 7372429);
            return;
        }
        // The four views are found by id in the inflated layout; each button exposes its label
        // through labelText.
        APTextView title = view.findViewById(R.id.tv_title);
        APTextView subtitle = view.findViewById(R.id.c5y);
        BottomCommonButton confirm = view.findViewById(R.id.ci4);
        BottomCommonButton cancel = view.findViewById(R.id.ciq);

        title.setText(titleText);
        subtitle.setText(subtitleText);

        confirm.labelText.setText(confirmButtonText);
        // Method references route each button to its own handler, which dismisses the dialog and
        // then notifies the listener.
        confirm.setOnClickListener(this::onConfirmClick);
        // The cancel button's label comes from the fourth setContent argument, stored as
        // rightButtonText.
        cancel.labelText.setText(rightButtonText);
        cancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initViews(View view) {
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = ActorEditPhotoCommonEnsureDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 4427160)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 4427160);
            return;
        }
        // Fixes the width in pixels to the screen width less 60 dp; on a 1080 px screen at density
        // 3 this gives 1080 − 180 = 900 px.
        view.getLayoutParams().width = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(60f);
    }

    /**
     * Only stores values. Call it before the dialog's view is created, since nothing here updates
     * views that are already shown.
     */
    public void setContent(String title, String subtitle, String confirmText, String cancelText) {
        Object[] os = {title, subtitle, confirmText, cancelText};
        ChangeQuickRedirect changeQuickRedirect = ActorEditPhotoCommonEnsureDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 5810443)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 5810443);
            return;
        }
        titleText = title;
        subtitleText = subtitle;
        confirmButtonText = confirmText;
        rightButtonText = cancelText;
    }

    /**
     * Replaces any earlier listener; with null, both buttons only close the dialog.
     */
    public void setListener(EnsureDialogListener listener) {
        this.listener = listener;
    }

    public interface EnsureDialogListener {
        void onConfirm();

        void onCancel();
    }
}
