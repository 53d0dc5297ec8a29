/*
 * Wraps an EditText with a character counter and an error line, holding the text between a
 * configurable minimum and maximum length. The view is its own text watcher and focus listener:
 * each edit refreshes the counter, afterTextChanged can resize the input to its lines and cut
 * over-long text before notifying the TextChangeListener, and losing focus can show a too-short
 * error. setConfig supplies bounds, hint and initial text. The host context must be a
 * MovieProBaseActivity, whose keyboardHelper is used to hide the keyboard after long drags.
 */
package com.sankuai.moviepro.modules.input;

import android.content.Context;
import android.graphics.PointF;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.utils.KeyboardHelper;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public class MultiInputView extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText input;
    public TextView countView;
    public TextView errorView;
    public int maxLength;
    public int minLength;
    public String hintText;
    public KeyboardHelper keyboardHelper;
    public TextChangeListener textChangeListener;
    /**
     * Where the last ACTION_DOWN landed while the keyboard was showing; set back to 0,0 once the
     * keyboard is hidden.
     */
    public PointF touchDownPoint;
    public boolean errorOnFocusLost;
    public boolean useHintFormat;
    public boolean autoHeight;
    /**
     * Off by default and not changed by any method here; when true, afterTextChanged cuts text
     * longer than maxLength.
     */
    public boolean limitLength;
    /**
     * Height in pixels last applied by the autoHeight branch, kept so setLayoutParams runs only
     * when the line count changes.
     */
    public int lastHeight;

    public MultiInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1437947)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1437947);
            return;
        }
        this.minLength = 0;
        // Integer.MAX_VALUE means no upper limit applies until setConfig sets one.
        this.maxLength = Integer.MAX_VALUE;
        this.hintText = null;
        this.touchDownPoint = null;
        this.errorOnFocusLost = false;
        this.useHintFormat = true;
        this.autoHeight = false;
        this.limitLength = false;
        this.lastHeight = 0;
        initViews();
    }

    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9661099)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9661099);
            return;
        }
        inflate(getContext(), R.layout.ab9, this);
        this.input = (EditText) findViewById(R.id.ab6);
        this.input.addTextChangedListener(this);
        this.input.setOnFocusChangeListener(this);
        this.countView = (TextView) findViewById(R.id.a5m);
        this.errorView = (TextView) findViewById(R.id.a7z);
        this.touchDownPoint = new PointF();
        // The cast throws ClassCastException when the view is created with any context that is not
        // a MovieProBaseActivity.
        this.keyboardHelper = ((MovieProBaseActivity) getContext()).keyboardHelper;
    }

    public void setConfig(int minLength, int maxLength, String hintText, String str2, boolean useHintFormat) {
        Object[] objArr = {Integer.valueOf(minLength), Integer.valueOf(maxLength), hintText, str2, Byte.valueOf(useHintFormat ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10541749)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10541749);
        } else if (minLength < 0 || maxLength < minLength) {
            ToastUtils.show(getContext().getApplicationContext(), getContext().getString(R.string.akw), 0);
        } else {
            this.minLength = minLength;
            this.maxLength = maxLength;
            this.hintText = hintText;
            this.useHintFormat = useHintFormat;
            // The hint is set before any initial text; setText then fires the watcher, so the
            // counter also reflects the initial text.
            updateHint();
            if (!TextUtils.isEmpty(str2)) {
                this.input.setText(str2);
                this.input.setSelection(str2.length());
            }
        }
    }

    public String getText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6192753) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6192753) : this.input.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Object[] objArr = {charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8852206)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8852206);
            return;
        }
        updateCount();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Object[] objArr = {editable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15232360)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15232360);
            return;
        }
        if (this.autoHeight) {
            // Target height is line count times line height, e.g. 3 lines at 40 px give 120 px.
            // The new RelativeLayout.LayoutParams carries no rules or margins, so it replaces any
            // the input had before.
            int lineCount = this.input.getLineCount() * this.input.getLineHeight();
            if (lineCount != this.lastHeight) {
                this.input.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineCount));
                this.lastHeight = lineCount;
            }
        }
        if (this.limitLength) {
            int length = editable.length();
            String obj = editable.toString();
            // Truncate to the maximum length and keep the cursor within the new text
            if (length > this.maxLength) {
                // Example: maxLength 10 and a paste leaving 14 characters with the cursor at 14
                // cuts the text to 10 and clamps the cursor to 10. setText re-enters
                // afterTextChanged with exactly maxLength characters, which passes the check and
                // notifies the listener, so returning here keeps the longer text from being
                // reported too.
                int selectionEnd = Selection.getSelectionEnd(editable);
                String substring = obj.substring(0, this.maxLength);
                this.input.setText(substring);
                Editable text = this.input.getText();
                int length2 = text.length();
                if (selectionEnd > length2) {
                    selectionEnd = length2;
                }
                Selection.setSelection(text, selectionEnd);
                return;
            }
        }
        TextChangeListener textChangeListener2 = this.textChangeListener;
        if (textChangeListener2 != null) {
            textChangeListener2.onTextChange(editable.toString());
        }
    }

    public final void setCountVisible(boolean countVisible) {
        Object[] objArr = {Byte.valueOf(countVisible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11425424)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11425424);
        } else if (countVisible) {
            this.countView.setVisibility(View.VISIBLE);
        } else {
            this.countView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1948620)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1948620)).booleanValue();
        }
        // Children get the event first, and its result is returned unchanged, so the tracking
        // below never consumes a touch.
        boolean booleanValue = super.dispatchTouchEvent(motionEvent);
        // Hide the keyboard when the finger moved far between down and up
        if (this.keyboardHelper.isKeyboardShowing()) {
            int action = motionEvent.getAction();
            // The down point is stored only while the keyboard shows; on up or cancel, a move of
            // 400 px or more on either axis hides it, so a drag from y 100 to 600 does and one
            // from 100 to 450 does not.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (Math.abs(motionEvent.getX() - this.touchDownPoint.x) >= 400.0f || Math.abs(motionEvent.getY() - this.touchDownPoint.y) >= 400.0f) {
                        this.keyboardHelper.hideKeyboardFromToken(this.input.getWindowToken());
                        this.touchDownPoint.set(0.0f, 0.0f);
                    }
                }
            } else {
                this.touchDownPoint.set(motionEvent.getX(), motionEvent.getY());
            }
        }
        return booleanValue;
    }

    public final void updateCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10979915)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10979915);
            return;
        }
        // Trimmed length is used, so leading and trailing spaces are not counted here, unlike
        // getErrorTip and onFocusChange, which use the raw length.
        int length = this.input.getText().toString().trim().length();
        int i = this.maxLength;
        // With maxLength 100, 120 characters show 20 over, 95 show 5 left, and 90 hides the
        // counter since the test is strictly above 90.0. The product is a double, so the default
        // Integer.MAX_VALUE needs no special case.
        if (length > i) {
            setCountVisible(true);
            this.countView.setTextColor(getResources().getColor(R.color.lg));
            this.countView.setText(getFormattedString(R.string.su, Integer.valueOf(length - this.maxLength)));
        } else if (((double) length) > ((double) i) * 0.9d) {
            setCountVisible(true);
            this.countView.setTextColor(getResources().getColor(R.color.hl));
            this.countView.setText(getFormattedString(R.string.t1, Integer.valueOf(this.maxLength - length)));
        } else {
            setCountVisible(false);
            // A hint only shows in an empty field, so it is refreshed only then.
            if (length == 0) {
                updateHint();
            }
        }
    }

    public final void updateHint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8892407)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8892407);
            return;
        }
        // An empty hintText uses R.string.t0 with the bounds; otherwise useHintFormat picks
        // R.string.sz with hint and bounds, or the raw hintText. The formatted string is built
        // even when it is then discarded.
        String formattedString = this.useHintFormat ? getFormattedString(R.string.sz, this.hintText, Integer.valueOf(this.minLength), Integer.valueOf(this.maxLength)) : this.hintText;
        this.input.setHint(TextUtils.isEmpty(this.hintText) ? getFormattedString(R.string.t0, Integer.valueOf(this.minLength), Integer.valueOf(this.maxLength)) : formattedString);
    }

    public String getErrorTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6183220)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6183220);
        }
        // Inclusive range check on the raw length, minimum first: with min 2 and max 10, one
        // character gives R.string.sy with 2, eleven give R.string.sv with 10, and five give null.
        int length = this.input.getText().toString().length();
        int i = this.minLength;
        if (length < i) {
            return getFormattedString(R.string.sy, Integer.valueOf(i));
        }
        int i2 = this.maxLength;
        if (length > i2) {
            return getFormattedString(R.string.sv, Integer.valueOf(i2));
        }
        return null;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Object[] objArr = {view, Byte.valueOf(hasFocus ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2208701)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2208701);
        } else if (!hasFocus && this.errorOnFocusLost) {
            int length2 = this.input.getText().toString().length();
            if (length2 < this.minLength && length2 != 0) {
                this.countView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                this.errorView.setTextColor(getResources().getColor(R.color.lg));
                this.errorView.setText(getFormattedString(R.string.sy, Integer.valueOf(this.minLength)));
            }
        } else if (this.errorView.getVisibility() == View.VISIBLE) {
            this.errorView.setVisibility(View.GONE);
        }
    }

    public final String getFormattedString(int i, Object... objArr) {
        Object[] objArr2 = {Integer.valueOf(i), objArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, 8604792) ? (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, 8604792) : getContext().getString(i, objArr);
    }

    public void setContentListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface TextChangeListener {
        void onTextChange(String str);
    }
}
