/*
 * A form row that shows a label on the left, a value or hint on the right, and an arrow when it
 * can be tapped. The constructors set the layout, and onFinishInflate inflates the child views and
 * binds them through ButterKnife. bindData or the setters then fill the row. The hint given to
 * bindData is stored in hintText so that setRightStr and restoreHint can put it back after
 * showHintIfEmpty has swapped in its own prompt. A tap reaches toBoardDetail, which forwards it to
 * whichever click listener was stored last.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;

public class DemandItemBlock extends BorderLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.aji)
    public TextView left;
    @BindView(R.id.bbm)
    public TextView right;
    @BindView(R.id.fw)
    public ImageView arrow;
    /**
     * Last non-empty hint given to bindData. setRightStr and restoreHint apply it again, replacing
     * any prompt set by showHintIfEmpty.
     */
    public String hintText;
    /**
     * Receives the new text from setRightStr, the only method in this class that calls it; it may
     * be null.
     */
    public TextChangeListener textListener;
    /**
     * Stored by bindData or setClickListener and run by toBoardDetail; when null, taps do nothing.
     */
    public View.OnClickListener clickListener;
    /**
     * Kept so that onFinishInflate can inflate the layout and the methods can look up resources.
     */
    public Context context;

    public DemandItemBlock(Context context) {
        super(context);
        // When a patch is registered under this method id, PatchProxy runs the patch and the rest
        // of the body is skipped; every guarded method below follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2363423)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2363423);
            return;
        }
        this.context = context;
        initView();
    }

    public DemandItemBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 639127)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 639127);
            return;
        }
        this.context = context;
        // isInEditMode is true in the layout editor's preview, so the padding and orientation
        // setup is skipped there.
        if (!isInEditMode()) {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10019607)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10019607);
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Adds 15dp of horizontal padding on each side and no vertical padding.
        setPadding(DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(15.0f), 0);
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9149176)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9149176);
            return;
        }
        super.onFinishInflate();
        // left, right and arrow stay null until this inflate and the bind below have run, so
        // bindData and the setters depend on onFinishInflate having finished.
        inflate(context, R.layout.kf, this);
        // Creates a DemandItemBlock_ViewBinding, which fills the three view fields and wires the
        // tap on this block to toBoardDetail.
        ButterKnife.bind(this);
    }

    public void bindData(CharSequence leftStr, String rightStr, String hint, boolean enableClick, View.OnClickListener click) {
        if (PatchProxy.isSupport(new Object[]{leftStr, rightStr, hint, new Byte(enableClick ? (byte) 1 : (byte) 0), click}, this, changeQuickRedirect, 9790629)) {
            PatchProxy.accessDispatch(new Object[]{leftStr, rightStr, hint, new Byte(enableClick ? (byte) 1 : (byte) 0), click}, this, changeQuickRedirect, 9790629);
            return;
        }
        // An empty label hides the left view; this branch never sets it visible again.
        if (TextUtils.isEmpty(leftStr)) {
            left.setVisibility(GONE);
        }
        left.setText(leftStr);
        // An empty or null rightStr leaves the text already shown on the right unchanged.
        if (!TextUtils.isEmpty(rightStr)) {
            right.setText(rightStr);
        }
        if (!TextUtils.isEmpty(hint)) {
            right.setHint(hint);
            hintText = hint;
        }
        // A clickable row gets the arrow and the ua drawable as its background; otherwise it gets
        // no arrow and the flat un colour.
        if (enableClick) {
            arrow.setVisibility(VISIBLE);
            setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ua));
        } else {
            arrow.setVisibility(GONE);
            setBackgroundColor(context.getResources().getColor(R.color.un));
        }
        // Replaces the listener even when click is null, which makes later taps no-ops.
        this.clickListener = click;
    }

    public void setLeftStr(String leftText) {
        if (PatchProxy.isSupport(new Object[]{leftText}, this, changeQuickRedirect, 2357773)) {
            PatchProxy.accessDispatch(new Object[]{leftText}, this, changeQuickRedirect, 2357773);
            return;
        }
        left.setText(leftText);
    }

    public void setRightStr(String rightText) {
        if (PatchProxy.isSupport(new Object[]{rightText}, this, changeQuickRedirect, 7551687)) {
            PatchProxy.accessDispatch(new Object[]{rightText}, this, changeQuickRedirect, 7551687);
            return;
        }
        if (rightText == null) {
            right.setText("");
        }
        // Resets the hint colour to j_, undoing the lg colour that showHintIfEmpty may have
        // applied.
        right.setHintTextColor(context.getResources().getColor(R.color.j_));
        right.setText(rightText);
        // Puts the stored hint back, so a prompt set by showHintIfEmpty does not stay after new
        // text arrives.
        if (!TextUtils.isEmpty(hintText)) {
            right.setHint(hintText);
        }
        // The listener gets rightText as it was passed in, including null.
        if (textListener != null) {
            textListener.onTextChanged(rightText);
        }
    }

    public void restoreHint() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8934706)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8934706);
            return;
        }
        if (!TextUtils.isEmpty(hintText)) {
            right.setHint(hintText);
        }
    }

    public String getTxt() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14187741)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14187741);
        }
        // Returns only the real text, never the hint, so a row that shows just a hint yields an
        // empty string.
        return right.getText().toString();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick
    public void toBoardDetail() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 163058)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 163058);
            return;
        }
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    public void setRightColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, 13404230)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, 13404230);
            return;
        }
        right.setTextColor(color);
    }

    /**
     * 输入框为空则给输入框提示语
     */
    public boolean showHintIfEmpty(String hintInfo) {
        if (PatchProxy.isSupport(new Object[]{hintInfo}, this, changeQuickRedirect, 10252894)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{hintInfo}, this, changeQuickRedirect, 10252894);
        }
        // The text is trimmed before the check, so "  " counts as empty. The method returns true
        // when it showed hintInfo, which tells the caller that the field was blank.
        String info = right.getText().toString();
        if (info == null || TextUtils.isEmpty(info.trim())) {
            right.setHintTextColor(getResources().getColor(R.color.lg));
            right.setHint(hintInfo);
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4864399)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4864399);
            return;
        }
        super.setEnabled(enabled);
        // Disabled turns both labels #CCCCCC. Enabled sets #333333 and #666666, which overwrites
        // any colour given earlier through setRightColor.
        if (!enabled) {
            left.setTextColor(Color.parseColor("#CCCCCC"));
            right.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            left.setTextColor(Color.parseColor("#333333"));
            right.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Implemented by callers that want to hear the values pushed through setRightStr.
     */
    public interface TextChangeListener {
        void onTextChanged(CharSequence text);

    }
}
