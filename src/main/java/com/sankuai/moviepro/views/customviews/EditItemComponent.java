package com.sankuai.moviepro.views.customviews;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.utils.KeyboardHelper;

/**
 * Row with a label, a value shown either as plain text (tvMid) or as an edit box (etMid), a
 * right-hand text and an arrow. After setFocus, only one of tvMid and etMid is visible.
 */
public class EditItemComponent extends BorderLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.aji)
    public TextView tvLeft; //左边的提示文字
    @BindView(R.id.asw)
    public TextView tvMid;  // 内容
    @BindView(R.id.asv)
    public EditText etMid;
    @BindView(R.id.bbm)
    public TextView tvRight;
    @BindView(R.id.fw)
    public ImageView imArrow;

    //当前是否可以编辑
    public boolean editing;

    public KeyboardHelper keyboardHelper;

    public EditClickListener clickEditListener;

    public interface EditClickListener {
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13156965)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13156965);
            return;
        }

        super.onFinishInflate();
        // The row's children are inflated into this view here, so the bind below must come after
        // it. Binding earlier would not find the ids.
        LayoutInflater.from(getContext()).inflate(R.layout.j7, this, true);
        ButterKnife.bind(this);

    }

    public void setFocus(boolean focus) {
        // The boolean is passed to the patch as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{focus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect,
                2697187)) {
            PatchProxy.accessDispatch(new Object[]{focus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect,
                    2697187);
            return;
        }

        // The edit box appears only when the row is editable and focus is requested. Any other
        // combination falls back to read-only text and hides the keyboard.
        if (editing && focus) {
            tvMid.setVisibility(View.GONE);
            etMid.setVisibility(View.VISIBLE);
            // Puts the cursor after the last character, so "abc" gives position 3. This is skipped
            // for empty text.
            if (!TextUtils.isEmpty(etMid.getText().toString())) {
                etMid.setSelection(etMid.getText().toString().length());
            }
            // The keyboard is shown 300 ms later, after etMid has become visible. With no
            // keyboardHelper, nothing is shown.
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

    public void setLockState(boolean locked) {
        if (PatchProxy.isSupport(new Object[]{locked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6322432)) {
            PatchProxy.accessDispatch(new Object[]{locked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6322432);
            return;
        }

        // Disabling the row also disables the edit box, so a locked row takes neither taps nor
        // typing.
        setEnabled(!locked);
        etMid.setEnabled(!locked);
        if (locked) {
            // The locked state greys out every part: the arrow drops to 40% opacity and all text
            // turns #cccccc.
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

        // Both views get the same text, so switching between them with setFocus shows no change.
        tvMid.setText(data);
        etMid.setText(data);
    }

    //获取当前输入的内容
    public String getContentData() {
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

    protected EditItemComponent() {
        super(null);
    }
}
