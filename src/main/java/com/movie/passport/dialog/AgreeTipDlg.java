/*
 * Shows a centered confirmation dialog on top of BaseDialogFragment. The base class inflates the
 * layout and sizes the window as wrap-content. It then calls initView, which wires the submit and
 * close buttons and makes links in the content text clickable. Finally it calls adjustWidth, which
 * sets the width to the screen width minus 60dp. A tracker from PluginManager logs the view and
 * each click whenever it is available. Submit only forwards to the confirm callback and leaves
 * dismissal to it, while close dismisses directly.
 */
package com.movie.passport.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;
import com.movie.passport.plugins.PassportTracker;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.utils.LinkMovementFactory;
import com.movie.passport.utils.SpannableHelper;
import com.movie.passport.utils.Utils;

public class AgreeTipDlg extends BaseDialogFragment {
    public PassportTracker statTracker;

    public ConfirmCallback confirmCallback;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing, not even logging, when no confirm callback is set. Otherwise it logs the click
     * and calls onConfirm without dismissing, so the callback decides whether the dialog closes.
     */
    private void onSubmitClick( View view) {
        // When a patch is registered for this method, PatchProxy runs it in place of the body
        // below; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11490248)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11490248);
            return;
        }
        if (confirmCallback != null) {
            if (statTracker != null) {
                statTracker.logClick("c_moviepro_w05foncq", "b_moviepro_shtzkkfj_mc");
            }
            confirmCallback.onConfirm();
        }
    }

    private void onCloseClick( View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6577140)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6577140);
            return;
        }//关闭弹窗
        if (statTracker != null) {
            statTracker.logClick("c_moviepro_w05foncq", "b_moviepro_nxzdlcx1_mc");
        }
        dismiss();
    }

    @Override
    public void show( @NonNull FragmentManager manager, @Nullable String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, 6107910)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, 6107910);
            return;
        }
        try {
            // An exception from the base show called with a null manager is ignored. The dialog is
            // added by the transaction below, and commitAllowingStateLoss lets that commit go
            // through even after the host has saved its state.
            super.show((FragmentManager) null, tag);
        } catch (Exception e) {
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9317561)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9317561);
            return;
        }
        //初始化监听事件
        statTracker = PluginManager.getInstance().getTracker();
        if (statTracker != null) {
            statTracker.logView("c_moviepro_w05foncq", "b_moviepro_vtqp2tzs_mv");
        }
        view.findViewById(PassportIds.btn_submit).setOnClickListener(view1 -> onSubmitClick(view1));
        view.findViewById(PassportIds.btn_close).setOnClickListener(view12 -> onCloseClick(view12));

        TextView contentView = view.findViewById(PassportIds.tv_content);
        contentView.setMovementMethod(LinkMovementFactory.getInstance());
        SpannableHelper.removeUnderline(contentView);
    }

    @Override
    public void adjustWidth(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1708718)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1708718);
            return;
        }
        // Runs from onViewCreated after initView. On a 1080px screen at density 3, 60dp is 180px,
        // so the root view gets 900px.
        view.getLayoutParams().width = Utils.getScreenWidth() - Utils.dp2px(60f);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_dlg_actor_edit_submit;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 0 is passed to setWindowAnimations in place of the base class's slide style.
     */
    @Override
    public int getAnimStyle() {
        return 0;
    }

    /**
     * Makes setupWindow use WRAP_CONTENT and keep the decor padding, so the width set in
     * adjustWidth decides the size.
     */
    @Override
    public boolean isFullWidth() {
        return false;
    }
}
