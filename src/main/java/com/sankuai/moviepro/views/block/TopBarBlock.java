/*
 * Lays out a title bar in code with a back icon, a centered title and a text button, then binds
 * those views to fields and click handlers. Taps on the icon or the button go to the
 * OnTopBarClickListener given through setOnTopbarClickListener, and are dropped while no listener
 * is set. setRightEnable switches the button between enabled red text and disabled grey text.
 */
package com.sankuai.moviepro.views.block;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TopBarBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bvf)
    public TextView tvCenter;
    @BindView(R.id.c0a)
    public ImageView tvLeft;
    @BindView(R.id.c45)
    public TextView tvRight;
    public OnTopBarClickListener listener;

    public interface OnTopBarClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public TopBarBlock(Context context) {
        // Passes null attrs, so both constructors build the same views.
        this(context, null);
    }

    /**
     * Builds the bar in code: back icon on the left, title in the center, text button on the right.
     */
    public TopBarBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal padding of 15 dp converted to pixels and truncated to an int. At a density of
        // 2.0 this is 30 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        ImageView left = new ImageView(context);
        // Each child gets the id that its @BindView field names, so ButterKnife.bind at the end
        // can find all three.
        left.setId(R.id.c0a);
        left.setImageResource(R.drawable.back);
        left.setPadding(pad, 0, pad, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(left, leftParams);
        TextView center = new TextView(context);
        center.setId(R.id.bvf);
        center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        center.setTextColor(Color.parseColor("#222222"));
        center.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center, centerParams);
        TextView right = new TextView(context);
        right.setId(R.id.c45);
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        right.setTextColor(Color.parseColor("#eb0029"));
        right.setGravity(Gravity.CENTER);
        right.setPadding(pad, 0, pad, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);
        // Runs after all three addView calls, because binding earlier would not find the children
        // by id.
        ButterKnife.bind(this);
    }

    /**
     * The left text is the back icon's description; center is the title and right the button text.
     */
    public void setTexts(String left, String center, String right) {
        tvLeft.setContentDescription(left);
        tvCenter.setText(center);
        tvRight.setText(right);
    }

    @OnClick({R.id.c0a})
    public void leftClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16738856)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16738856);
        } else if (listener != null) {
            listener.onLeftClick();
        }
    }

    @OnClick({R.id.c45})
    public void rightClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3596695)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3596695);
        } else if (listener != null) {
            listener.onRightClick();
        }
    }

    public void setOnTopbarClickListener(OnTopBarClickListener topBarClickListener) {
        this.listener = topBarClickListener;
    }

    public void setRightEnable(boolean enable) {
        Object[] objArr = {new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2983426)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2983426);
        } else if (enable) {
            // A disabled view does not dispatch clicks, so rightClick is not reached while the
            // button is disabled. The grey color only makes that state visible.
            this.tvRight.setEnabled(true);
            this.tvRight.setTextColor(Color.parseColor("#eb0029"));
        } else {
            this.tvRight.setEnabled(false);
            this.tvRight.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }
}
