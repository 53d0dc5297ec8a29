/*
 * Shows a bottom sheet of three numbered options with a close icon, highlights the current option,
 * and reports a different pick through TypeSelectListener. Callers build the dialog, call
 * setSelectedType with 1, 2 or 3 to mark the current option, and set a listener. Tapping a row
 * other than the current one reports its number and dismisses the dialog, while tapping the
 * current row does nothing. Only setSelectedType changes selectedType; a tap never does.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;

public class TypeChooseDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_first)
    public TextView tvFirst;
    @BindView(R.id.tv_second)
    public TextView tvSecond;
    @BindView(R.id.tv_third)
    public TextView tvThird;
    @BindView(R.id.iv_first)
    public ImageView ivFirst;
    @BindView(R.id.iv_second)
    public ImageView ivSecond;
    @BindView(R.id.iv_third)
    public ImageView ivThird;

    /**
     * Current option, 1 to 3. It starts at 0, so before setSelectedType is called no row is
     * highlighted and a tap on any row is reported.
     */
    public int selectedType;
    public TypeSelectListener listener;

    public TypeChooseDialog(Context context) {
        super(context, R.style.mShareDialog);
        // Views are bound in initWindow, so setSelectedType can be called right after
        // construction.
        initWindow();
    }

    private void initWindow() {
        setContentView(R.layout.dialog_type_choose);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the window to the full screen width from AppConfig, anchored to the bottom with the
        // given animation style.
        lp.width = AppConfig.screenWidth;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.custom_ticket_box_column);
        setCanceledOnTouchOutside(true);
    }

    public void setSelectedType(int selectedType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectedType)}, this, changeQuickRedirect, false, "1580774cbbbb994ac178a418552ef69f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectedType)}, this, changeQuickRedirect, false, "1580774cbbbb994ac178a418552ef69f");
            return;
        }
        this.selectedType = selectedType;
        // A row's text is selected and its icon shown only when the type matches; any value
        // outside 1 to 3 clears all three. For example, 2 selects tvSecond, shows ivSecond and
        // hides ivFirst and ivThird.
        tvFirst.setSelected(selectedType == 1);
        tvSecond.setSelected(selectedType == 2);
        tvThird.setSelected(selectedType == 3);
        ivFirst.setVisibility(selectedType == 1 ? View.VISIBLE : View.GONE);
        ivSecond.setVisibility(selectedType == 2 ? View.VISIBLE : View.GONE);
        ivThird.setVisibility(selectedType == 3 ? View.VISIBLE : View.GONE);
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Dismisses without calling the listener, so the caller sees no selection change.
     */
    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.rl_first)
    public void clickOne() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2f6232a03e6f7b21b8dae1c8bfded11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2f6232a03e6f7b21b8dae1c8bfded11");
            return;
        }
        // Tapping the row that is already selected leaves the dialog open and reports nothing. For
        // example, with selectedType 2, tapping the first row calls onTypeSelected(1) and
        // dismisses, while selectedType stays 2 until the caller sets it.
        if (selectedType != 1) {
            if (listener != null)
                listener.onTypeSelected(1);
            // Dismisses even when no listener is set.
            dismiss();
        }
    }

    @OnClick(R.id.rl_second)
    public void clickTwo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b7433f8a6ecf468db24521beaa62fe8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b7433f8a6ecf468db24521beaa62fe8");
            return;
        }
        if (selectedType != 2) {
            if (listener != null)
                listener.onTypeSelected(2);
            dismiss();
        }
    }

    @OnClick(R.id.rl_third)
    public void clickThree() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c62f2ccef525202e87e31cf4a31ba18a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c62f2ccef525202e87e31cf4a31ba18a");
            return;
        }
        if (selectedType != 3) {
            if (listener != null)
                listener.onTypeSelected(3);
            dismiss();
        }
    }

    /**
     * Receives 1, 2 or 3 for the tapped row, and only when that differs from selectedType.
     */
    public interface TypeSelectListener {
        void onTypeSelected(int type);
    }
}
