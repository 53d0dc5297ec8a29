/*
 * Pill-shaped "expand more" bar that inflates its own label layout, sizes and styles itself when
 * built, and uses setData to show how many items are hidden or to hide itself when there are none.
 * Each public method first asks PatchProxy whether a patch is registered under its numeric id; if
 * one is, the patch runs instead of the body.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class ExpandMoreView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExpandMoreView(Context context) {
        // Delegating to the two-argument constructor means initView runs before this constructor's
        // own patch check, and that check has no early return.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3786738)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3786738);
        }
    }

    public ExpandMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 9976482)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 9976482);
        } else {
            initView();
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11139106)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11139106);
            return;
        }
        inflate(getContext(), R.layout.y9, this);
        // Height is fixed at 25dp with 10dp above and 5dp below; the width wraps the label plus
        // the 10dp side padding set below.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(25f));
        params.topMargin = DensityUtils.dp2px(10f);
        params.bottomMargin = DensityUtils.dp2px(5f);
        setLayoutParams(params);
        setPadding(DensityUtils.dp2px(10f), 0, DensityUtils.dp2px(10f), 0);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d6));
        setGravity(Gravity.CENTER);
    }


    public void setData(int count){
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, 10237974)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, 10237974);
            return;
        }

        // Zero or negative counts hide the bar entirely, and GONE also gives up its layout space.
        if (count <=0 ){
            setVisibility(GONE);
            return;
        }
        // Restores visibility in case an earlier call with zero hid the bar.
        setVisibility(VISIBLE);
        TextView tvTitle = findViewById(R.id.tv_title);
        // The count is spliced between the two fixed parts of the label, so setData(3) shows 3
        // inside the text.
        tvTitle.setText("展开更多"+count+"项");
    }
}
