/*
 * Bottom-anchored, full-width dialog that lists text options and reports the chosen one.
 * showOptions stores the listener, sets or hides the title, and adds one tappable row per entry
 * whose tag holds its index. onClick reads that tag, dismisses the dialog and passes the index on.
 * The cancel button takes the dismissAndCancel path, which dismisses and then calls onCancel. Both
 * paths share the listener field and check it for null.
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

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.BorderTextView;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.config.AppConfig;

import java.util.List;

// 通用的列表选择弹窗
public class ListChoiceDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public LinearLayout optionContainer;
    public ChoiceListener listener;

    public ListChoiceDialog(@NonNull Context context) {
        super(context, R.style.y9);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 754319)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 754319);
            return;
        }
        // The content must be set before initViews, whose findViewById calls look up ids inside
        // this layout.
        setContentView(R.layout.dp);
        initViews();
        // 设置宽度
        Window window = getWindow();
        // The window spans the configured screen width, sits at the bottom edge with the given
        // animation, and tapping outside closes it.
        window.getAttributes().width = AppConfig.screenWidth;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.xl);
        setCanceledOnTouchOutside(true);
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1741744)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1741744);
            return;
        }
        titleView = (TextView) findViewById(R.id.xk);
        optionContainer = (LinearLayout) findViewById(R.id.abl);
        this.findViewById(R.id.bva).setOnClickListener(this::onCancelClick);
    }

    public final void dismissAndCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11951636)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11951636);
            return;
        }
        // Dismissal runs before the callback, so onCancel is reached after the dialog has been
        // told to close.
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14767730)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14767730);
            return;
        }
        dismissAndCancel();
    }

    public void addOption(LinearLayout optionContainer, String text, int index) {
        if (PatchProxy.isSupport(new Object[]{optionContainer, text, new Integer(index)}, this, changeQuickRedirect, 14036794)) {
            PatchProxy.accessDispatch(new Object[]{optionContainer, text, new Integer(index)}, this, changeQuickRedirect, 14036794);
            return;
        }
        BorderTextView option = new BorderTextView(getContext());
        // Each row is full width and 50dp tall, and only its top border is drawn, so each pair of
        // neighbouring rows is split by a single line.
        option.setLayoutParams(new LinearWrapLayout.WrapLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50f)));
        option.setTextSize(17f);
        option.setText(text);
        option.setTextColor(Color.parseColor("#eb0029"));
        option.setGravity(Gravity.CENTER);
        // onClick reads this boxed index back, so the tag must stay an Integer.
        option.setTag(index);
        option.setShowTopBorder(true);
        option.setShowBottomBorder(false);
        option.setOnClickListener(this);
        optionContainer.addView(option);
    }

    public void showOptions(String title, List<String> data, ChoiceListener listener) {
        if (PatchProxy.isSupport(new Object[]{title, data, listener}, this, changeQuickRedirect, 715806)) {
            PatchProxy.accessDispatch(new Object[]{title, data, listener}, this, changeQuickRedirect, 715806);
            return;
        }
        // When ListUtils reports the list empty, an IllegalArgumentException is thrown before the
        // listener or title is touched.
        if (ListUtils.isEmpty(data)) {
            throw new IllegalArgumentException("list data requied.");
        }
        this.listener = listener;
        // A null or empty title hides the title view instead of showing blank text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        for (int i = 0; i < data.size(); i++) {
            addOption(optionContainer, data.get(i), i);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 13910530)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 13910530);
            return;
        }
        // Example: for options A, B, C, tapping B yields tag 1, the dialog dismisses, and then
        // onOptionSelected(1) is called.
        int index = (int) v.getTag();
        this.dismiss();
        if (listener != null) {
            this.listener.onOptionSelected(index);
        }
    }


    public interface ChoiceListener {
        /**
         * Called only from dismissAndCancel in this class.
         */
        void onCancel();

        /**
         * position is the zero-based index into the list passed to showOptions.
         */
        void onOptionSelected(int position);
    }
}
