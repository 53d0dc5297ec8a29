/*
 * Shows a form row with a title beside an editable text field, filled from a TitleDescData record.
 * After inflation the row inflates its own child layout and binds the title, field, underline and
 * progress views, so every other method needs onFinishInflate to have run first. setData copies
 * the title, text, hint, background choice and length limit into the views. It also keeps the
 * record in titleData, which the text watcher and setRequired read back later. Callers read the
 * typed text through getDesc and change the row's state through setRequired, setEditable,
 * setActive, setEnabled and showHintIfEmpty.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.components.TitleDescData;

public class HorizontalTitleEditBlock extends BorderLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.a0e)
    public EditText edtDesc;

    @BindView(R.id.ajp)
    public View line;

    @BindView(R.id.b6q)
    public ProgressBar progressBar;
    /**
     * Last record passed to setData, null until then; the text watcher restores its hint when the
     * field empties, and setRequired prefers its title over the text on screen.
     */
    public TitleDescData titleData;

    protected HorizontalTitleEditBlock() {
        super(null);
    }

    /** Inflated from layouts (the contact and works forms). */
    public HorizontalTitleEditBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Entry point for callers holding an Object; anything that is not a TitleDescData fails the
     * cast with a ClassCastException before the typed overload runs.
     */
    public void setData(Object data) {
        setData((TitleDescData) data);
    }

    /** 自定义EditText限制字符个数的InputFilter，多余部分去掉 **/
    public final class LengthLimitFilter implements InputFilter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Upper bound on the field's total length in chars; the class is inner (not static) so
         * that filter can reach the block's getContext() for the toast.
         */
        public int maxLength;

        public LengthLimitFilter(int max) {
            if (PatchProxy.isSupport(new Object[]{HorizontalTitleEditBlock.this, new Integer(max)}, this, changeQuickRedirect, 12264386)) {
                PatchProxy.accessDispatch(new Object[]{HorizontalTitleEditBlock.this, new Integer(max)}, this, changeQuickRedirect, 12264386);
                return;
            }
            this.maxLength = max;
        }

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (PatchProxy.isSupport(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, 1225461)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, 1225461);
            }
            // Room left after the edit is the limit minus the chars of dest that survive, which is
            // dest minus the replaced range dstart..dend; for example maxLength 10 and a dest of 8
            // chars with 2 selected and replaced give keep = 10 - (8 - 2) = 4.
            int keep = maxLength - (dest.length() - (dend - dstart));
            int sourceLength = end - start;
            // Any cut, whole or partial, toasts the limit; continuing the example, pasting 6 chars
            // (sourceLength 6 > keep 4) toasts and the last branch keeps only the first 4.
            if (keep < sourceLength) {
                ToastUtils.show(getContext(), "最多输入" + maxLength + "个字");
            }
            // No room left, so returning an empty string drops the whole insertion.
            if (keep <= 0) {
                return "";
            } else if (keep >= sourceLength) {
                return null;// keep original
            } else {
                return source.subSequence(start, start + keep);// truncate
            }

        }
    }

    /**
     * Inflates the child layout into this view and only then binds, because the views the binder
     * looks up live in that layout; every setter below dereferences those fields, so none may run
     * before this.
     */
    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1668393)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1668393);
            return;
        }
        super.onFinishInflate();
        inflate(getContext(), R.layout.j_, this);
        ButterKnife.bind(this);
        edtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public final void afterTextChanged(Editable s) {
                // When the field is emptied again, puts back the record's hint in a fixed grey,
                // replacing any hint and hint colour that showHintIfEmpty set; does nothing before
                // setData has stored a record.
                if (titleData != null && TextUtils.isEmpty(edtDesc.getText().toString())) {
                    edtDesc.setHint(titleData.hint);
                    edtDesc.setHintTextColor(Color.parseColor("#CCCCCC"));
                }
            }
        });
    }


    public void setData(TitleDescData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 6443960)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 6443960);
            return;
        }
        // Stored before the null check, so a null argument clears titleData and then throws.
        titleData = data;
        if (data == null) {
            throw new IllegalArgumentException("TitleDescData requied.");
        }
        tvTitle.setText(data.title);
        // An empty desc leaves whatever text the field already holds; non-empty text gets the
        // cursor moved to its end.
        if (!TextUtils.isEmpty(data.desc)) {
            edtDesc.setText(data.desc);
            edtDesc.setSelection(data.desc.length());
        }
        if (!TextUtils.isEmpty(data.hint)) {
            edtDesc.setHint(data.hint);
        }
        // Unless the record asks to keep it, the row's background is replaced with a resource
        // colour.
        if (!data.keepBackground) {
            setBackgroundColor(getResources().getColor(R.color.un));
        }
        // setFilters replaces every filter on the field; with maxLength 0 or less, filters from an
        // earlier call stay in place.
        if (data.maxLength > 0) {
            edtDesc.setFilters(new InputFilter[]{new LengthLimitFilter(data.maxLength)});
        }
    }

    public void setLeftStr(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 13171992)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 13171992);
            return;
        }
        tvTitle.setText(title);
    }

    public void setRightStr(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 9872144)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 9872144);
            return;
        }
        // Null becomes an empty string, so the call clears the field.
        if (text == null) text = "";
        edtDesc.setText(text);
    }


    public String getDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2511257)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2511257);
        }
        return edtDesc.getText().toString();
    }


    /**
     * Marks the row as required with a red "*" after the title (set the title first).
     */
    public void setRequired(boolean required) {
        // Reads the record's title when there is one, so repeated calls don't stack stars; without
        // a record the on-screen text is used, which may already end with a star from an earlier
        // call.
        CharSequence title = titleData != null ? titleData.title : tvTitle.getText().toString();
        if (title == null) {
            title = "";
        }
        if (required) {
            // For example the title "Name" gives "Name*", with the colour span on index 4 to 5 so
            // only the star is red.
            android.text.SpannableString marked = new android.text.SpannableString(title + "*");
            marked.setSpan(new android.text.style.ForegroundColorSpan(Color.parseColor("#eb0029")), title.length(), title.length() + 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(marked);
        } else {
            tvTitle.setText(title);
        }
    }

    /** Whether the field takes input (it can still show text when not). */
    public void setEditable(boolean editable) {
        // Only focus is switched off, so the user can't type while text set from code still shows
        // and the field stays enabled.
        edtDesc.setFocusable(editable);
        edtDesc.setFocusableInTouchMode(editable);
    }

    /** Marks the row as the one being typed in (its underline is drawn in the active state). */
    public void setActive(boolean active) {
        // Sets the activated state on the underline view; its look comes from that view's
        // drawable.
        line.setActivated(active);
    }

    /**
     * 输入框为空则给输入框提示语; returns true when the field was empty (only whitespace counts as
     * empty).
     */
    public boolean showHintIfEmpty(String hintInfo) {
        // trim() makes whitespace-only text count as empty; the text itself is left as it is, and
        // the hint and its colour change only in the empty case.
        String info = edtDesc.getText().toString();
        if (TextUtils.isEmpty(info.trim())) {
            edtDesc.setHintTextColor(getResources().getColor(R.color.lg));
            edtDesc.setHint(hintInfo);
            return true;
        }
        return false;
    }

    public void setRightColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, 10755682)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, 10755682);
            return;
        }
        edtDesc.setTextColor(color);
    }

    /**
     * Enables or disables the row and its field together, and sets the title colour each time, so
     * it overrides any colour set on tvTitle elsewhere.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{(byte) (enabled ? 1 : 0)}, this, changeQuickRedirect, 8247132)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (enabled ? 1 : 0)}, this, changeQuickRedirect, 8247132);
            return;
        }
        super.setEnabled(enabled);
        edtDesc.setEnabled(enabled);
        if (!enabled) {
            tvTitle.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#333333"));
        }
    }
}
