/*
 * A form row with a left label, a middle value and a right side that shows either a text or an
 * arrow. The middle value is shown either as the read-only tvMid or as the editable etMid. The
 * constructors only set orientation, padding and background. The child views exist only after
 * onFinishInflate inflates j7 and ButterKnife.bind assigns the fields, so setup and the other
 * setters must run after that. setup chooses the visible middle view, and for input rows it
 * mirrors typed text into tvMid and cuts it at maxLength. The editing flag, set by setEditable or
 * applyInputStyle, then steers setFocus and getContentData.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.utils.KeyboardHelper;

public class EditItemComponent extends BorderLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.aji)
    public TextView tvLeft; //左边的提示文字
    @BindView(R.id.asw)
    public TextView tvMid;  // 内容
    /**
     * Shares hint, gravity and text with tvMid. Once setup, setFocus or applyInputStyle has run,
     * only one of the two is visible.
     */
    @BindView(R.id.asv)
    public EditText etMid;
    /**
     * Shown only when setup gets showRight with non-empty rightData, and then in place of imArrow.
     */
    @BindView(R.id.bbm)
    public TextView tvRight;
    @BindView(R.id.fw)
    public ImageView imArrow;

    //当前是否可以编辑
    public boolean editing;

    /**
     * Null until setEditable is called. Every keyboard call checks it for null, so a row without a
     * helper switches views but never touches the keyboard.
     */
    public KeyboardHelper keyboardHelper;

    public EditClickListener clickEditListener;

    public interface EditClickListener {
    }

    @Override
    public void onFinishInflate() {
        // If dispatched, the super call, the inflation and the binding are all skipped, and the
        // fields stay null.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13156965)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13156965);
            return;
        }

        super.onFinishInflate();
        // attachToRoot true makes the inflated views children of this row. The bind call must come
        // after it, because the ids it looks up exist only after inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.j7, this, true);
        ButterKnife.bind(this);

    }

    /**
     * Switches to the edit box only when focus is true and editing is set. Any other combination,
     * for example focus true with editing false, hides the keyboard and shows the read-only text.
     */
    public void setFocus(boolean focus) {
        if (PatchProxy.isSupport(new Object[]{focus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect,
                2697187)) {
            PatchProxy.accessDispatch(new Object[]{focus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect,
                    2697187);
            return;
        }

        if (editing && focus) {
            tvMid.setVisibility(View.GONE);
            etMid.setVisibility(View.VISIBLE);
            // Puts the cursor after the last character; with text "abc" it goes to 3. The call is
            // skipped when the text is empty.
            if (!TextUtils.isEmpty(etMid.getText().toString())) {
                etMid.setSelection(etMid.getText().toString().length());
            }
            // The keyboard request runs 300 ms later, and it reads keyboardHelper at run time, not
            // at the moment the runnable is posted.
            etMid.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (keyboardHelper != null) {
                        keyboardHelper.requestShowKeyboard(etMid);
                    }
                }
            }, 300);
        } else {
            if (keyboardHelper != null) {
                keyboardHelper.hideKeyboardFromToken(etMid.getWindowToken());
            }
            tvMid.setVisibility(View.VISIBLE);
            etMid.setVisibility(View.GONE);

        }


    }

    /**
     * When locked, disables the row and etMid, greys all texts with #cccccc and sets the arrow to
     * alpha 0.4. Unlocking restores #333333 on the label, #666666 on both middle views and full
     * alpha. tvRight's color is left as it is.
     */
    public void setLockState(boolean locked) {
        if (PatchProxy.isSupport(new Object[]{locked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6322432)) {
            PatchProxy.accessDispatch(new Object[]{locked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6322432);
            return;
        }

        setEnabled(!locked);
        etMid.setEnabled(!locked);
        if (locked) {
            imArrow.setAlpha(0.4f);
            tvLeft.setTextColor(Color.parseColor("#cccccc"));
            tvMid.setTextColor(Color.parseColor("#cccccc"));
            etMid.setTextColor(Color.parseColor("#cccccc"));
        } else {
            imArrow.setAlpha(1.0f);
            tvLeft.setTextColor(Color.parseColor("#333333"));
            tvMid.setTextColor(Color.parseColor("#666666"));
            etMid.setTextColor(Color.parseColor("#666666"));
        }
    }

    //设置编辑框内容
    public void setContentData(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 628625)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 628625);
            return;
        }

        // Both middle views get the text, so whichever is visible shows it. In an input row,
        // etMid.setText also runs the setup watcher, which copies the text into tvMid and applies
        // maxLength.
        tvMid.setText(data);
        etMid.setText(data);
    }

    //获取当前输入的内容
    public String getContentData() {
        // The checks run in order. With editing set, etMid's text is returned even if etMid is
        // hidden. Otherwise the visible view wins, tvMid first. If neither view is visible the
        // result is the empty string.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                8119034)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    8119034);
        } else if (editing) {
            return etMid.getText().toString();
        } else if (tvMid.getVisibility() == View.VISIBLE) {
            return tvMid.getText().toString();
        } else if (etMid.getVisibility() == View.VISIBLE) {
            return etMid.getText().toString();
        }
        return "";
    }

    public void setClickEditListener(EditClickListener listener){
        this.clickEditListener = listener;
    }

    /** Input limit in characters; text beyond it is cut and maxLengthTip is shown. */
    public int maxLength = 50;
    /**
     * Shown as a toast each time input is cut; when it is null or empty no toast appears.
     */
    public String maxLengthTip;

    /**
     * Each constructor only calls initView. The child views are not there yet, so setup and the
     * setters must wait for onFinishInflate.
     */
    public EditItemComponent(Context context) {
        super(context);
        initView();
    }

    public EditItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp in pixels, truncated by the cast: density 2.75 gives 41.25, so 41 px of left and
        // right padding.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Sets up the row.
     *
     * @param label         left label; hidden when empty, and the middle column then starts at the padding
     * @param mid           hint of the middle column, for both the text and the edit box
     * @param showInput     true if the middle column is an edit box
     * @param showRight     true if the right side shows: the arrow when rightData is empty, else rightData
     * @param rightData     text on the right side
     * @param isLeftAligned true if the middle text is aligned to the left, otherwise to the right
     */
    public EditItemComponent setup(CharSequence label, final String mid, boolean showInput, boolean showRight, String rightData, boolean isLeftAligned) {
        // Resets tvMid's hint color to grey, which also undoes a red hint left there by
        // checkEmpty.
        tvMid.setHintTextColor(Color.parseColor("#cccccc"));
        if (TextUtils.isEmpty(label)) {
            tvLeft.setVisibility(GONE);
            // Both middle views drop their left margin. The cast requires their layout params to
            // be this layout's LayoutParams type.
            LayoutParams params = (LayoutParams) tvMid.getLayoutParams();
            params.leftMargin = 0;
            tvMid.setLayoutParams(params);
            params = (LayoutParams) etMid.getLayoutParams();
            params.leftMargin = 0;
            etMid.setLayoutParams(params);
        } else {
            tvLeft.setText(label);
        }
        tvMid.setHint(mid);
        etMid.setHint(mid);
        // For example, isLeftAligned false gives CENTER_VERTICAL|RIGHT, so the value sits on the
        // right in both views.
        int gravity = Gravity.CENTER_VERTICAL | (isLeftAligned ? Gravity.LEFT : Gravity.RIGHT);
        tvMid.setGravity(gravity);
        etMid.setGravity(gravity);
        if (showInput) {
            etMid.setVisibility(View.VISIBLE);
            tvMid.setVisibility(View.GONE);
            // A watcher is added on each setup call that has showInput. It fires for every change,
            // including setText from setContentData.
            etMid.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // tvMid mirrors the raw input first, so getContentData and checkEmpty on tvMid
                    // see the text before any cut below.
                    String input = s.toString();
                    tvMid.setText(input);
                    // Cuts input beyond maxLength once, keeping the cursor inside the new text.
                    if (input.length() > maxLength) {
                        // With maxLength 50, pasting up to 53 characters with the cursor at 53
                        // leaves 50 characters with the cursor at 50, while a cursor at 20 stays
                        // at 20. etMid.setText re-enters this watcher, but the length is then 50,
                        // so the cut does not repeat.
                        int selEnd = Selection.getSelectionEnd(s);
                        String cut = input.substring(0, maxLength);
                        etMid.setText(cut);
                        tvMid.setText(cut);
                        Editable now = etMid.getText();
                        Selection.setSelection(now, Math.min(selEnd, now.length()));
                        if (!TextUtils.isEmpty(maxLengthTip)) {
                            ToastUtils.showToast(getContext(), maxLengthTip);
                        }
                    }
                    // An emptied field gets its grey hint back after a red checkEmpty hint.
                    if (TextUtils.isEmpty(etMid.getText().toString())) {
                        etMid.setHintTextColor(Color.parseColor("#cccccc"));
                        etMid.setHint(mid);
                    }
                }
            });
        } else {
            tvMid.setVisibility(View.VISIBLE);
            etMid.setVisibility(View.GONE);
        }
        // showRight false hides both. showRight true with empty rightData shows only the arrow,
        // and with text shows only tvRight.
        if (showRight) {
            if (TextUtils.isEmpty(rightData)) {
                tvRight.setVisibility(View.GONE);
                imArrow.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
                imArrow.setVisibility(View.GONE);
                tvRight.setText(rightData);
            }
        } else {
            tvRight.setVisibility(View.GONE);
            imArrow.setVisibility(View.GONE);
        }
        return this;
    }

    /** Width of the left label in dp, so the content columns of several rows line up. */
    public EditItemComponent setTitleWidth(int widthDp) {
        // The params object is changed in place and set again so the new width takes effect; dp2px
        // converts the dp value to pixels.
        ViewGroup.LayoutParams params = tvLeft.getLayoutParams();
        params.width = DensityUtils.dp2px(widthDp);
        tvLeft.setLayoutParams(params);
        return this;
    }

    /** Lets setFocus edit the row and show or hide the keyboard through helper. */
    public EditItemComponent setEditable(boolean editing, KeyboardHelper helper) {
        // Only stores the values; nothing changes on screen until setFocus runs.
        this.editing = editing;
        this.keyboardHelper = helper;
        return this;
    }

    public EditItemComponent setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public EditItemComponent setMaxLengthTip(String tip) {
        this.maxLengthTip = tip;
        return this;
    }

    /** Makes the row an input row: the edit box shows and is what getContentData reads. */
    public EditItemComponent applyInputStyle() {
        // Unlike setup with showInput, this adds no watcher. Text typed here is therefore neither
        // mirrored into tvMid nor cut at maxLength unless setup also ran with showInput.
        editing = true;
        tvMid.setVisibility(View.GONE);
        etMid.setVisibility(View.VISIBLE);
        return this;
    }

    public EditItemComponent setPhoneInput() {
        // Only the input type changes; the watcher and maxLength still apply as setup left them.
        etMid.setInputType(InputType.TYPE_CLASS_PHONE);
        return this;
    }

    public void setSelection(int position) {
        // EditText.setSelection throws IndexOutOfBoundsException when position is beyond the
        // current text length.
        etMid.setSelection(position);
    }

    /**
     * Returns true when the visible middle view is empty, and then shows hint there in red.
     */
    public boolean checkEmpty(String hint) {
        // tvMid is checked first: when it is visible, its emptiness alone decides and etMid is not
        // examined. The setup watcher turns etMid's red hint grey again once the field becomes
        // empty. tvMid's hint color stays red until setup runs again.
        if (tvMid.getVisibility() == VISIBLE) {
            if (TextUtils.isEmpty(tvMid.getText())) {
                tvMid.setHint(hint);
                tvMid.setHintTextColor(Color.parseColor("#ff0000"));
                return true;
            }
            return false;
        } else if (etMid.getVisibility() == VISIBLE && TextUtils.isEmpty(etMid.getText().toString())) {
            etMid.setHint(hint);
            etMid.setHintTextColor(Color.parseColor("#ff0000"));
            return true;
        }
        return false;
    }
}
