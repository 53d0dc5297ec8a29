/*
 * Shows a bottom-anchored dialog that asks for one whole-number session count and hands it to a
 * MovieSelectionListener. onCreateDialog builds the window, binds the views, sets the title from
 * scopeType, asks for the soft keyboard and starts with confirm disabled. The TextWatcher then
 * enables confirm only while the field holds text. On confirm, onClick parses the text and shows a
 * toast for values above 500000, keeping the dialog open; otherwise it passes the number on and
 * dismisses. scopeType is read only when the title is built, while the listener is read at click
 * time.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;

public class SessionCountDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Patch hook used by every method here: when PatchProxy reports that it supports a call, the
     * call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView titleView;
    public EditText inputEditText;
    public InputMethodManager inputMethodManager;
    /**
     * Chooses the title label in updateTitle; only 0, 1, 3, 4 and 6 have a label, and it must be
     * set before onCreateDialog runs to show.
     */
    public int scopeType;

    /**
     * Sizes the whole hint with one AbsoluteSizeSpan in dip units (the true flag), so the hint can
     * differ in size from typed text; with 15, as onCreateDialog passes, the hint draws at 15dp
     * whatever the field's text size is.
     */
    public static void setStyledHint(EditText editText, String hint, int textSize) {
        Object[] objArr = {editText, hint, new Integer(textSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1428546)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1428546);
            return;
        }
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    public SessionCountDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14057313)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14057313);
        } else {
            // Built here so the watcher already exists when onCreateDialog attaches it to the
            // field.
            this.textWatcher = new TextWatcher() {

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable s) {
                    String inputText = s.toString();
                    // A lone leading zero is not accepted
                    if (s.toString().length() == 1 && "0".equals(inputText)) {
                        s.clear();
                    }
                    // The confirm button is only active while there is input
                    if (s.length() > 0) {
                        // Colour, enabled and clickable always change together, matching the
                        // disabled state onCreateDialog sets before any text is typed.
                        SessionCountDialog.this.confirmButton.setTextColor(SessionCountDialog.this.getActivity().getResources().getColor(R.color.b4));
                        SessionCountDialog.this.confirmButton.setEnabled(true);
                        SessionCountDialog.this.confirmButton.setClickable(true);
                    } else {
                        SessionCountDialog.this.confirmButton.setTextColor(SessionCountDialog.this.getActivity().getResources().getColor(R.color.j_));
                        SessionCountDialog.this.confirmButton.setEnabled(false);
                        SessionCountDialog.this.confirmButton.setClickable(false);
                    }
                }
            };
        }
    }

    public TextWatcher textWatcher;

    public MovieSelectionListener listener;

    public final void showKeyboard() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 5390803)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 5390803);
            return;
        }
        this.inputEditText.setFocusable(true);
        this.inputEditText.setFocusableInTouchMode(true);
        this.inputEditText.requestFocus();
        // The keyboard request is retried on each layout pass of the field until showSoftInput
        // returns true, then the listener removes itself; a request made before the field is laid
        // out in the window can fail.
        this.inputEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                // Fetched on every pass and stored in the field, so the latest manager is what
                // later code sees.
                SessionCountDialog.this.inputMethodManager = (InputMethodManager) SessionCountDialog.this.getActivity().getSystemService("input_method");
                if (SessionCountDialog.this.inputMethodManager != null && SessionCountDialog.this.inputMethodManager.showSoftInput(SessionCountDialog.this.inputEditText, 0)) {
                    SessionCountDialog.this.inputEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public final void updateTitle() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 1351188)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 1351188);
            return;
        }
        // The label filling %s is drawn in one colour and the fixed suffix in another;
        // Html.fromHtml turns the font tags into coloured spans.
        String titleFormat = "<font color='#eb0029'>%s</font>" + "<font color='#333333'>\u00b7首映日排片目标</font>";
        TextView textView = this.titleView;
        if (textView != null) {
            int scope = this.scopeType;
            // Each supported scopeType sets its own label; any other value, such as 2 or 5, leaves
            // the title text as the layout set it, and a null titleView changes nothing.
            if (scope != 0) {
                if (scope != 1) {
                    if (scope != 3) {
                        if (scope != 4) {
                            if (scope == 6) {
                                textView.setText(Html.fromHtml(String.format(titleFormat, "影院")));
                            }
                        } else {
                            textView.setText(Html.fromHtml(String.format(titleFormat, "影投")));
                        }
                    } else {
                        textView.setText(Html.fromHtml(String.format(titleFormat, "城市")));
                    }
                } else {
                    textView.setText(Html.fromHtml(String.format(titleFormat, "省份")));
                }
            } else {
                textView.setText(Html.fromHtml(String.format(titleFormat, "全国")));
            }
        }
    }

    /**
     * The listener is read only when confirm is tapped, so it can be set before or after the
     * dialog shows; with null, confirm just dismisses.
     */
    public void setListener(MovieSelectionListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect2, 6730326)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect2, 6730326);
            return;
        }
        // Both ids are the cancel and confirm views bound in onCreateDialog; clicks from any other
        // view are ignored.
        switch (v.getId()) {
            case R.id.bva:
                // Dismiss only applies while the fragment is shown as a dialog; otherwise the tap
                // has no effect.
                if (getShowsDialog()) {
                    dismiss();
                    return;
                }
                return;
            case R.id.c4b:
                MovieSelectionListener movieSelectionListener = this.listener;
                if (movieSelectionListener != null) {
                    String counts = this.inputEditText.getText().toString();
                    // If parsing fails, sessionCount stays 0 and 0 is what reaches the listener.
                    Integer sessionCount = 0;
                    try {
                        sessionCount = Integer.valueOf(counts);
                    } catch (Exception e) {
                    }
                    // The 6-character filter lets the field hold up to 999999, so 600000 shows the
                    // toast and returns before the listener call and dismiss, leaving the dialog
                    // open for editing, while 500000 is passed on.
                    if (sessionCount.intValue() > 500000) {
                        ToastUtils.showToast(getActivity(), "输入的值不能超过500000");
                        return;
                    }
                    movieSelectionListener.onPositionSelected(sessionCount);
                }
                // Reached after the listener call, or directly when no listener is set.
                if (getShowsDialog()) {
                    dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect2, 1625422)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect2, 1625422);
        }
        // Window feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
        // setContentView adds the layout.
        Dialog dialog = new Dialog(getActivity(), R.style.qo);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.l7);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Pins the dialog to the bottom edge at full screen width.
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // The views must be bound before updateTitle and showKeyboard, which read these fields.
        this.inputEditText = (EditText) dialog.findViewById(R.id.a01);
        this.cancelButton = (TextView) dialog.findViewById(R.id.bva);
        this.confirmButton = (TextView) dialog.findViewById(R.id.c4b);
        this.titleView = (TextView) dialog.findViewById(R.id.tv_title);
        updateTitle();
        showKeyboard();
        // Adding a watcher does not fire it for the current empty text, so the disabled state
        // below is set by hand.
        this.inputEditText.addTextChangedListener(this.textWatcher);
        // Caps input at 6 characters, the bound that the 500000 check in onClick works within.
        this.inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.confirmButton.setTextColor(getActivity().getResources().getColor(R.color.j_));
        this.confirmButton.setEnabled(false);
        this.confirmButton.setClickable(false);
        setStyledHint(this.inputEditText, "填写场次", 15);
        return dialog;
    }
}
