/*
 * Dialog shown at the bottom of the screen that offers three choices numbered 1, 2 and 3. The
 * constructor inflates the layout and binds the views through ButterKnife, which also wires the
 * four click handlers. A caller marks the current choice with setType, which stores it in
 * selectedType and highlights one row. A tap on a different row reports its number to the
 * TypeSelectListener and dismisses the dialog, while a tap on the row already marked does nothing.
 * Each method except setListener first offers its call to PatchProxy, and when a redirect is
 * reported, the dispatched call replaces the body.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;

public class TypeChooseDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last value passed to setType and is 0 until then, so before that all three rows
     * count as new choices. The click handlers read it but never change it.
     */
    public int selectedType;
    /**
     * This can stay null, in which case the row clicks only dismiss the dialog.
     */
    public TypeSelectListener listener;

    /**
     * These six views are assigned by the generated binding when initViews calls ButterKnife.bind,
     * so they are null before that call.
     */
    @BindView(R.id.byh)
    public TextView tvFirst;

    @BindView(R.id.c4t)
    public TextView tvSecond;

    @BindView(R.id.c6a)
    public TextView tvThird;

    @BindView(R.id.ae1)
    public ImageView ivFirst;

    @BindView(R.id.afy)
    public ImageView ivSecond;

    @BindView(R.id.aga)
    public ImageView ivThird;

    public TypeChooseDialog(Context context) {
        super(context, R.style.y9);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this call, the dispatched call runs instead and
        // initViews is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5780804)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5780804);
            return;
        }
        initViews();
    }

    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8141661)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8141661);
            return;
        }
        // The content must be set before ButterKnife.bind, because the bound ids are looked up in
        // this layout and a missing one makes binding fail.
        setContentView(R.layout.ll);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Writing the width into the live window attributes stretches the dialog across the full
        // screen width, and the bottom gravity keeps it at the lower edge.
        window.getAttributes().width = ScreenConfig.screenWidth;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.xl);
        this.setCanceledOnTouchOutside(true);
    }

    public void setType(int type) {
        Object[] objArr = {new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8161677)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8161677);
            return;
        }
        // For 1, 2 or 3, exactly one row is selected and shows its icon. Any other value, such as
        // 0, clears all three rows and hides every icon, yet it is still stored, so every row then
        // counts as a change.
        this.selectedType = type;
        tvFirst.setSelected(type == 1);
        tvSecond.setSelected(type == 2);
        tvThird.setSelected(type == 3);

        ivFirst.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        ivSecond.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ivThird.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.bc8)
    public void clickOne() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6555191)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6555191);
            return;
        }
        // A tap on the row already set through setType leaves the dialog open and sends no
        // callback. Otherwise the listener hears 1 and the dialog closes. selectedType is not
        // updated here, so to mark the new choice when this instance is shown again, the caller
        // has to pass it to setType.
        if (selectedType != 1) {
            if (listener != null) {
                listener.onTypeSelected(1);
            }
            this.dismiss();
        }
    }

    @OnClick(R.id.bcl)
    public void clickTwo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8018213)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8018213);
            return;
        }
        // This follows the same rule as clickOne, reporting 2.
        if (selectedType != 2) {
            if (listener != null) {
                listener.onTypeSelected(2);
            }
            this.dismiss();
        }
    }

    @OnClick(R.id.bco)
    public void clickThree() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6868791)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6868791);
            return;
        }
        // This follows the same rule as clickOne, reporting 3.
        if (selectedType != 3) {
            if (listener != null) {
                listener.onTypeSelected(3);
            }
            this.dismiss();
        }
    }

    @OnClick(R.id.adb)
    public void close() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4017795)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4017795);
            return;
        }
        // Closes the dialog without notifying the listener, whatever is selected.
        this.dismiss();
    }

    /**
     * Receives 1, 2 or 3, only for a row that differs from selectedType, and just before the
     * dialog is dismissed.
     */
    public interface TypeSelectListener {
        void onTypeSelected(int type);
    }
}
