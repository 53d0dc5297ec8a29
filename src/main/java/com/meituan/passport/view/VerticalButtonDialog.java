/*
 * A vertical LinearLayout that builds simple dialog content through chained calls. addMessage puts
 * a text at the top, and addButton appends a right-aligned, clickable text row below it. Each add
 * method returns this, so calls can be chained. The @StringRes overloads look up the string and
 * hand it to the String versions. Button text uses the theme colour captured once in initView, so
 * button colour does not follow a theme change made after construction.
 */
package com.meituan.passport.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.passport.PassportThemeColors;
import com.meituan.passport.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VerticalButtonDialog extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Theme colour for button text; both constructors set it through initView before any add call
     * can run.
     */
    private int textColor;

    public VerticalButtonDialog(Context context) {
        super(context);
        initView();
    }

    public VerticalButtonDialog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    /**
     * Both constructors call this, so the vertical orientation and textColor are in place before
     * the first button or message is added.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7384, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7384, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        this.textColor = PassportThemeColors.getThemeColor(getContext());
    }

    public VerticalButtonDialog addButton(@StringRes int i, View.OnClickListener onClickListener) {
        // Resolves the string resource and delegates, so both overloads build identical rows.
        return PatchProxy.isSupport(new Object[]{new Integer(i), onClickListener}, this, changeQuickRedirect, false, 7387, new Class[]{Integer.TYPE, View.OnClickListener.class}, VerticalButtonDialog.class) ? (VerticalButtonDialog) PatchProxy.accessDispatch(new Object[]{new Integer(i), onClickListener}, this, changeQuickRedirect, false, 7387, new Class[]{Integer.TYPE, View.OnClickListener.class}, VerticalButtonDialog.class) : addButton(getContext().getResources().getString(i), onClickListener);
    }

    public VerticalButtonDialog addButton(String str, View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{str, onClickListener}, this, changeQuickRedirect, false, 7388, new Class[]{String.class, View.OnClickListener.class}, VerticalButtonDialog.class)) {
            return (VerticalButtonDialog) PatchProxy.accessDispatch(new Object[]{str, onClickListener}, this, changeQuickRedirect, false, 7388, new Class[]{String.class, View.OnClickListener.class}, VerticalButtonDialog.class);
        }
        // Each button is a full-width TextView of fixed height passport_dialog_button_height, 14sp
        // and right-aligned, with right padding from passport_dialog_button_right_padding.
        TextView textView = new TextView(getContext());
        textView.setText(str);
        textView.setTextColor(this.textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textView.setGravity(Gravity.RIGHT);
        textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.passport_dialog_button_right_padding), 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.passport_dialog_button_height)));
        // The listener is attached to this row alone, so each button reacts to its own clicks.
        textView.setOnClickListener(onClickListener);
        // Appended at the end, so buttons stack in call order below any message.
        addView(textView);
        return this;
    }

    public VerticalButtonDialog addMessage(@StringRes int i) {
        // Resolves the string resource and delegates to the String version.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7386, new Class[]{Integer.TYPE}, VerticalButtonDialog.class) ? (VerticalButtonDialog) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7386, new Class[]{Integer.TYPE}, VerticalButtonDialog.class) : addMessage(getContext().getResources().getString(i));
    }

    public VerticalButtonDialog addMessage(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 7385, new Class[]{String.class}, VerticalButtonDialog.class)) {
            return (VerticalButtonDialog) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 7385, new Class[]{String.class}, VerticalButtonDialog.class);
        }
        // The message is 16sp in passport_black2, with horizontal, top and bottom padding taken
        // from dimens, full width and wrap-content height.
        TextView textView = new TextView(getContext());
        textView.setText(str);
        textView.setTextColor(getResources().getColor(R.color.passport_black2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.passport_dialog_left_right_padding), getResources().getDimensionPixelOffset(R.dimen.passport_dialog_message_top_padding), getResources().getDimensionPixelOffset(R.dimen.passport_dialog_left_right_padding), getResources().getDimensionPixelOffset(R.dimen.passport_dialog_message_bottom_padding));
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Index 0 places the message above every existing child, so calling addMessage after
        // addButton still puts it on top; calling addMessage twice leaves the later message
        // uppermost.
        addView(textView, 0);
        return this;
    }
}
