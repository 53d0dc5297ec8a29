/*
 * Shows one horizontal row with a left label, a right label and an optional arrow, centred
 * vertically with 15dp of padding on each side. The row's children come from mine_item, which is
 * inflated into the layout and bound with ButterKnife once XML inflation finishes. setItem then
 * fills in the texts, the arrow visibility and the click listener, and a click anywhere on the row
 * reaches toBoardDetail, which passes this row to that listener.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.DisplayUtils;

public class MineItemLayout extends LinearLayout {
    public MineItemLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MineItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MineItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Bind(R.id.left_txt)
    TextView left;
    @Bind(R.id.right_txt)
    TextView right;
    @Bind(R.id.arrow)
    ImageView arrow;
    ItemClickListener clickListener;
    Context context;

    /**
     * Shared by all three constructors, so the row is styled the same way however it is created.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DisplayUtils.dp(15.0F), 0, DisplayUtils.dp(15.0F), 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches mine_item's views to this layout; left, right and arrow stay null until bind
        // runs on the next line.
        LayoutInflater.from(context).inflate(R.layout.mine_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Must be called after onFinishInflate, because it uses the bound views; a null listener makes
     * clicks do nothing.
     */
    public void setItem(String leftTxt, String rightTxt, boolean showArrow, ItemClickListener clickListener) {
        left.setText(leftTxt);
        right.setText(rightTxt);
        if (showArrow) {
            arrow.setVisibility(VISIBLE);
        } else {
            // GONE removes the arrow from the layout instead of only hiding it.
            arrow.setVisibility(GONE);
        }
        this.clickListener = clickListener;
    }

    /**
     * With no id given, the click binding applies to the row itself.
     */
    @OnClick
    public void toBoardDetail() {
        if (clickListener != null) {
            clickListener.onItemClick(MineItemLayout.this);
        }
    }

    /**
     * Colours only the right-hand text.
     */
    public void setRightColor(int color){
        right.setTextColor(color);
    }
}
