/*
 * Builds a form row from a left label, a middle value shown either as a read-only text view or as
 * an edit text, and an optional right-side text or arrow. The child views come from a layout
 * inflated in onFinishInflate, so every setter here needs that inflation to have happened first.
 * Callers chain setLabel or setStyledLabel, which both route into configureFields, then use
 * setEditMode together with setFocus to swap between the text view and the edit text. Typed text
 * is mirrored into the text view, truncated to maxLength and reported through ClickEditListener.
 * getContentData and showEmptyError read or check whichever middle view is showing.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AppConfig;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.utils.FocusListener;

/**
 * Displays a two-column (left, middle) layout with an optional right side arrow or text field
 */
public class EditItemComponent extends BorderLinearLayout {

    /**
     * Shared by all three constructors: lays the row out horizontally with children centred
     * vertically, 15 dp of side padding and no vertical padding, over a white background.
     */
    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtils.dpToPx(15.0F), 0, DimenUtils.dpToPx(15.0F), 0);
        setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @BindView(R.id.left_txt)public TextView tvLeft;
    @BindView(R.id.middle_txt)public TextView tvMid;
    @BindView(R.id.middle_edit)public EditText etMid;
    @BindView(R.id.right_txt)public TextView tvRight;
    @BindView(R.id.arrow)public ImageView imArrow;
    /**
     * When true, setFocus(true) swaps the middle text view for the edit text, and getContentData
     * reads the edit text whether or not it is visible.
     */
    public boolean editMode;
    public FocusListener focusListener;//光标监听，是否显示键盘，输入改变
    /**
     * Called on every text change in the edit text, including the extra change that truncation
     * causes.
     */
    public ClickEditListener clickEditListener;
    /**
     * Character limit enforced by the text watcher in configureFields; it is read on each change,
     * so setMaxLength still takes effect after the watcher is attached.
     */
    public int maxLength = 50;
    public String toastMessage; //超过最大限制后的toastmessage

    public interface ClickEditListener {
        void onInputChanged();
    }

    public EditItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EditItemComponent(Context context) {
        super(context);
        initView();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must follow inflation because the bound views exist only after it; until then
        // tvLeft, tvMid, etMid, tvRight and imArrow are null.
        LayoutInflater.from(AppConfig.context).inflate(R.layout.component_edit_layout, this, true);
        ButterKnife.bind(this);
    }

    public EditItemComponent setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    /**
     * Restricts the edit text to digits by replacing its input type outright.
     */
    public EditItemComponent setNumericInput() {
        etMid.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        return this;
    }

    // 设置初始光标位置
    public EditItemComponent setCursorPosition(int pos) {
        // pos must lie between 0 and the current text length, or setSelection throws
        // IndexOutOfBoundsException, so set the content before calling this.
        etMid.setSelection(pos);
        return this;
    }

    public EditItemComponent setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
        return this;
    }

    /**
     * @param editable true if the middle edittext must be shown when the row gets focus,
     *                 false if the middle textview only is required
     */
    public EditItemComponent setEditMode(boolean editable, FocusListener focusListener) {
        // Always resets to the read-only look; the edit text is revealed only by a later
        // setFocus(true).
        this.editMode = editable;
        this.focusListener = focusListener;
        tvMid.setVisibility(VISIBLE);
        etMid.setVisibility(GONE);
        return this;
    }

    public void setFocus(boolean hasFocus) {
        // A focus gain without edit mode falls through to the blur branch, so onBlur fires in that
        // case too.
        if (editMode && hasFocus) {
            tvMid.setVisibility(GONE);
            etMid.setVisibility(VISIBLE);
            // Puts the cursor after any existing text, e.g. "abc" gives selection 3; empty text
            // keeps its default selection.
            if (!TextUtils.isEmpty(etMid.getText().toString())) {
                etMid.setSelection(etMid.getText().toString().length());
            }
            // The listener is read when the Runnable runs 300 ms later on the UI thread, so a
            // listener replaced or cleared within that time decides what happens.
            etMid.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (focusListener != null) {
                        focusListener.onFocus(etMid);
                    }
                }
            }, 300);
        } else {
            if (focusListener != null) {
                focusListener.onBlur();
            }
            tvMid.setVisibility(VISIBLE);
            etMid.setVisibility(GONE);
        }
    }

    /**
     * tvLeft's params must already be set and be of this row's LayoutParams type, otherwise the
     * cast or the width write throws.
     */
    public EditItemComponent setLeftWidthWrap() {
        LayoutParams params = (LayoutParams) tvLeft.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        tvLeft.setLayoutParams(params);
        return this;
    }

    /**
     * When tvLeft has no params yet, new ones are created with the converted width and a
     * wrap-content height.
     */
    public void setLeftWidth(int dpWidth) {
        ViewGroup.LayoutParams params = tvLeft.getLayoutParams();
        if (params != null) {
            params.width = DimenUtils.dpToPx(dpWidth);
        } else {
            params = new ViewGroup.LayoutParams(DimenUtils.dpToPx(dpWidth), LayoutParams.WRAP_CONTENT);
        }
        tvLeft.setLayoutParams(params);
    }

    /**
     * Put label on left, blank will be hidden
     *
     * @param label         shows on left, hidden if blank
     * @param mid           hint shown in middle, used in both textview and edittext
     * @param showInput     TRUE if middle is editable
     * @param showRight     TRUE if right side is shown
     * @param rightData     The label on the right side of row, NULL or empty if it should show arrow icon
     * @param isLeftAligned TRUE if the text on middle column is aligned to left, otherwise to right.
     */
    public EditItemComponent setStyledLabel(SpannableString label, String mid,
                                            boolean showInput, boolean showRight, String rightData, boolean isLeftAligned) {
        tvMid.setHintTextColor(Color.parseColor("#cccccc"));
        // A null or empty label hides the left column and clears the left margins of both middle
        // views, so the middle text starts right at the row's padding.
        if (TextUtils.isEmpty(label)) {
            tvLeft.setVisibility(GONE);
        } else {
            tvLeft.setText(label);
        }
        if (TextUtils.isEmpty(label)) {
            //左边的label为空，设置文本区域居左
            LayoutParams params = (LayoutParams) tvMid.getLayoutParams();
            params.leftMargin = 0;
            tvMid.setLayoutParams(params);
            params = (LayoutParams) etMid.getLayoutParams();
            params.leftMargin = 0;
            etMid.setLayoutParams(params);
        }
        return configureFields(mid, showInput, showRight, rightData, isLeftAligned);
    }

    /**
     * Same as setStyledLabel, but the label is a plain String.
     */
    public EditItemComponent setLabel(String label, String mid,
                                      boolean showInput, boolean showRight, String rightData, boolean isLeftAligned) {
        tvMid.setHintTextColor(Color.parseColor("#cccccc"));
        if (TextUtils.isEmpty(label)) {
            tvLeft.setVisibility(GONE);
        } else {
            tvLeft.setText(label);
        }
        if (TextUtils.isEmpty(label)) {
            //左边的label为空，设置文本区域居左
            LayoutParams params = (LayoutParams) tvMid.getLayoutParams();
            params.leftMargin = 0;
            tvMid.setLayoutParams(params);
            params = (LayoutParams) etMid.getLayoutParams();
            params.leftMargin = 0;
            etMid.setLayoutParams(params);
        }
        return configureFields(mid, showInput, showRight, rightData, isLeftAligned);
    }

    private EditItemComponent configureFields(final String mid, boolean showInput, boolean showRight, String rightData, boolean isLeftAligned) {
        // The hint goes to both middle views so it stays the same whichever one is showing.
        tvMid.setHint(mid);
        etMid.setHint(mid);
        if (isLeftAligned) {
            tvMid.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            etMid.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else {
            tvMid.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            etMid.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
        // With showInput, the edit text is shown straight away, independent of editMode and
        // setFocus.
        if (showInput) {
            etMid.setVisibility(View.VISIBLE);
            tvMid.setVisibility(View.GONE);
            etMid.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int length = s.length();
                    if (clickEditListener != null) {
                        clickEditListener.onInputChanged();
                    }
                    String input = s.toString();
                    // Mirrors every edit into the text view, so switching back to it with
                    // setFocus(false) shows the typed value.
                    tvMid.setText(input);
                    // Truncate input beyond maxLength and keep the cursor within the new text
                    if (length > maxLength) {
                        int selEndIndex = Selection.getSelectionEnd(s);
                        String str = input.substring(0, maxLength);
                        etMid.setText(str);
                        // setText installs a new Editable, so s is re-read; setting the selection
                        // on the old one would not move the visible cursor.
                        s = etMid.getText();
                        tvMid.setText(str);
                        int newPostion = selEndIndex > s.length() ? s.length() : selEndIndex;
                        Selection.setSelection(s, newPostion);
                        // The toast appears only when setToastMessage supplied a non-empty
                        // message.
                        if (!TextUtils.isEmpty(toastMessage)) {
                            ToastUtils.showToast(AppConfig.context, toastMessage);
                        }
                    }
                    // Once the text is emptied, the hint returns to gray and to the original mid,
                    // undoing any red error hint set by showEmptyError.
                    if (TextUtils.isEmpty(s.toString())) {
                        etMid.setHintTextColor(Color.parseColor("#cccccc"));
                        etMid.setHint(mid);
                    }
                }
            });
        } else {
            tvMid.setVisibility(View.VISIBLE);
            etMid.setVisibility(View.GONE);
        }
        // A non-empty rightData is shown as text in place of the arrow, a null or empty one shows
        // the arrow, and showRight false hides both.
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

    /**
     * Locking disables both this row and the edit text, dims the arrow to 40% opacity and grays
     * all the text; unlocking restores the normal colors, which also overwrites any text color set
     * elsewhere.
     */
    public void setLockState(boolean isLocked) {
        this.setEnabled(!isLocked);
        etMid.setEnabled(!isLocked);
        if (isLocked) {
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

    public boolean showEmptyError(final String hint) {
        // Checks only the visible middle view: a visible, non-empty text view returns false
        // without looking at the edit text. An empty visible field gets hint in red and returns
        // true.
        if (tvMid.getVisibility() == VISIBLE) {  //TextView下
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

    /**
     * Writing to both views keeps them in step; when configureFields has attached its watcher,
     * setting the edit text also runs it, which can truncate content to maxLength.
     */
    public void setContentData(String content) {
        tvMid.setText(content);
        etMid.setText(content);
    }

    public String getContentData() {
        // In edit mode the edit text is the source even while it is hidden; otherwise the visible
        // view is read, and "" is returned when both are gone.
        if (editMode) {
            return etMid.getText().toString();
        }
        if (tvMid.getVisibility() == VISIBLE) {
            return tvMid.getText().toString();
        } else if (etMid.getVisibility() == VISIBLE) {
            return etMid.getText().toString();
        }
        return "";
    }

    public void setClickEditListener(ClickEditListener clickEditListener) {
        this.clickEditListener = clickEditListener;
    }
}
