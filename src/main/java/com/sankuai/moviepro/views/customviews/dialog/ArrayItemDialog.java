/*
 * A bottom-anchored dialog that lists strings as tappable rows under an optional title, with a
 * cancel button. The constructor sets the layout, binds the title, the row container and the
 * cancel handler, and sizes the window to the screen width. setItems then adds one row per string
 * and tags each row with its list index. Tapping a row dismisses the dialog and reports that index
 * to the listener, while cancel only dismisses.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BorderTextView;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.config.ScreenConfig;

import java.util.List;

/**
 * The dialog acts as the click listener for every row it adds.
 */
public class ArrayItemDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the zero-based position of the tapped row in the list that was given to setItems.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @BindView(R.id.xk)
    public TextView tvTitle;

    @BindView(R.id.abl)
    public LinearLayout container;

    public OnItemClickListener listener;

    public ArrayItemDialog(Context context) {
        super(context, R.style.y9);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 754319)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 754319);
            return;
        }
        // The content must be set before ButterKnife.bind so that R.id.xk, R.id.abl and R.id.bva
        // exist to be bound.
        setContentView(R.layout.dp);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // The width is written into the window's current attributes object, and the gravity pins
        // the dialog to the bottom edge.
        window.getAttributes().width = ScreenConfig.WIDTH;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.xl);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 入口函数
     *
     * @param title    标题
     * @param list     条目数组
     * @param listener 条目点击后监听事件
     */
    public final void setItems(String title, List<String> list, OnItemClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{title, list, listener}, this, changeQuickRedirect, 715806)) {
            PatchProxy.accessDispatch(new Object[]{title, list, listener}, this, changeQuickRedirect, 715806);
            return;
        }
        // A null or empty list throws IllegalArgumentException before the listener, title or rows
        // are touched.
        if (CollectionUtils.isEmpty(list)) {
            throw new IllegalArgumentException("list data requied.");
        }
        this.listener = listener;
        // An empty or null title hides the title view. A non-empty title only sets the text and
        // does not make the view visible again.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // Rows are appended to whatever the container already holds. Calling setItems twice with
        // two strings each gives four rows tagged 0, 1, 0, 1.
        for (int index = 0; index < list.size(); index++) {
            addItemView(container, list.get(index), index);
        }
    }

    private void addItemView(LinearLayout container, String content, int index) {
        if (PatchProxy.isSupport(new Object[]{container, content, new Integer(index)}, this, changeQuickRedirect, 14036794)) {
            PatchProxy.accessDispatch(new Object[]{container, content, new Integer(index)}, this, changeQuickRedirect, 14036794);
            return;
        }
        BorderTextView borderTextView = new BorderTextView(getContext());
        // Each row fills the container's width at a fixed height of 50dp.
        borderTextView.setLayoutParams(new LinearWrapLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(50f)));
        borderTextView.setTextSize(17f);
        borderTextView.setText(content);
        borderTextView.setTextColor(Color.parseColor("#EB0029"));
        borderTextView.setGravity(Gravity.CENTER);
        // The index is boxed to an Integer tag, and onClick unboxes it to identify the row.
        borderTextView.setTag(index);
        // Only the top border is drawn, so each row shows a line above it and none below.
        borderTextView.setShowTopBorder(true);
        borderTextView.setShowBottomBorder(false);
        borderTextView.setOnClickListener(this);
        container.addView(borderTextView);
    }

    @OnClick(R.id.bva)
    public void clickCancle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11951636)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11951636);
            return;
        }

        dismiss();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13910530)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13910530);
            return;
        }
        // The cast depends on the clicked view carrying an Integer tag. addItemView sets that tag
        // on every row it registers with this listener.
        int index = (int) view.getTag();
        // The dialog is dismissed before the listener is told which index was tapped.
        dismiss();
        // When the listener is null, the tap still closes the dialog.
        if (listener != null) {
            listener.onItemClick(index);
        }
    }
}
