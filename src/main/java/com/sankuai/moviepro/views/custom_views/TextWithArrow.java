/*
 * Builds a compound widget that shows a text label beside an arrow image and acts as one clickable
 * control. Each constructor inflates the child layout into this LinearLayout and caches the two
 * children in public fields. The setters then work on those children directly, so they must not
 * run before a constructor has finished initView. Each method first asks PatchProxy whether a
 * replacement is registered under its key; if one is, the replacement runs and the method's own
 * body is skipped.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TextWithArrow extends LinearLayout {
    /**
     * Shared by every instance; while it supports a given method key, that method delegates to it
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView textView;
    public ImageView arrowView;

    public TextWithArrow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If this branch is taken, initView never runs, so textView and arrowView stay null and
        // any later setter would fail on them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77d7b302e6fad6fc10c73c149a0a68bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77d7b302e6fad6fc10c73c149a0a68bc");
        } else {
            initView();
        }
    }

    public TextWithArrow(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44b4e15e8876edf1f3e048ecbf9ab720", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44b4e15e8876edf1f3e048ecbf9ab720");
        } else {
            initView();
        }
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ee93fa89646a790b271a6aaa64e613f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ee93fa89646a790b271a6aaa64e613f");
            return;
        }
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById lookups below can only succeed after this call.
        inflate(getContext(), R.layout.average_layout, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        this.textView = (TextView) findViewById(R.id.avTxt);
        this.arrowView = (ImageView) findViewById(R.id.avImg);
    }

    /**
     * Returns this so calls can be chained. Null or empty text keeps the previous text, and an
     * iconRes of 0 or less keeps the previous image; for example, setTextAndIcon("", 0) changes
     * nothing but the layout request.
     */
    public LinearLayout setTextAndIcon(String text, int iconRes) {
        Object[] objArr = {text, Integer.valueOf(iconRes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e382a302f79229d36678ad60e529e864", 4611686018427387904L)) {
            return (LinearLayout) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e382a302f79229d36678ad60e529e864");
        }
        if (!TextUtils.isEmpty(text)) {
            this.textView.setText(text);
        }
        if (iconRes > 0) {
            this.arrowView.setImageResource(iconRes);
        }
        // Asks for a new layout because the new text or icon can change the width this view needs.
        requestLayout();
        return this;
    }

    public void setSingleLineEllipsis() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4556ffa63e93b2afb7dc58ea9cc228c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4556ffa63e93b2afb7dc58ea9cc228c6");
            return;
        }
        // Limits the label to one line and cuts overflow at the end with an ellipsis instead of
        // wrapping it.
        this.textView.setSingleLine();
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTextColor(int color) {
        Object[] objArr = {Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7e99cb95d7a95a2ac0cda20cbebe51f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7e99cb95d7a95a2ac0cda20cbebe51f");
            return;
        }
        this.textView.setTextColor(color);
    }

    public String getText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Converts whatever CharSequence the text view holds into a plain String, so styled text
        // loses its spans here.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af6ab0befbfeab28d58c1b9d2f111f51", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af6ab0befbfeab28d58c1b9d2f111f51") : this.textView.getText().toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2443b750c354497700bff1bc23c23305", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2443b750c354497700bff1bc23c23305")).booleanValue();
        }
        // Returning true on ACTION_DOWN claims the gesture, which is what lets the later ACTION_UP
        // reach this method at all.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Any action other than DOWN or UP, such as MOVE or CANCEL, is not consumed and does not
        // click.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // On ACTION_UP the click listener fires through performClick, and false is returned
        // afterwards.
        performClick();
        return false;
    }

    public void setChoose(boolean chosen) {
        Object[] objArr = {new Byte(chosen ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f27976e21ee4ece1a6628f529196c1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f27976e21ee4ece1a6628f529196c1e");
            return;
        }
        // The selected flag goes on the text view, and the arrow swaps between two drawables:
        // arrow_press when chosen is true and down_arr_action when it is false.
        this.textView.setSelected(chosen);
        if (chosen) {
            this.arrowView.setImageResource(R.drawable.arrow_press);
        } else {
            this.arrowView.setImageResource(R.drawable.down_arr_action);
        }
    }
}
