/*
 * Shows three tappable condition labels in a vertical white panel, marks one as selected, and
 * reports taps by position to a listener. init inflates the layout and binds. It then looks all
 * three labels up again by id and forces the third label and the view cig visible. Callers fill
 * and select the labels with showConditions and receive taps, 0 to 2, through setSelectedListener.
 * The mark moves only when showConditions runs again.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ShowUserPortraitDistanceBlock extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bwp)
    public TextView tvCondition1;
    @BindView(R.id.bwq)
    public TextView tvCondition2;
    /**
     * Unlike the first two labels, this field carries no binding annotation; it is set only by the
     * findViewById call in init.
     */
    public TextView tvCondition3;
    /**
     * Tap receiver; null means taps are ignored.
     */
    public OnConditionSelectedListener selectedListener;

    public interface OnConditionSelectedListener {
        void onConditionSelected(int i);
    }

    public ShowUserPortraitDistanceBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch redirect on this constructor skips init, leaving every field null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14332817)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14332817);
            return;
        }
        init();
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11406008)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11406008);
            return;
        }
        inflate(getContext(), R.layout.abk, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.parseColor("#ffffff"));
        ButterKnife.bind(this);
        // The three fields are read from the inflated layout by id here, so tvCondition3 is set
        // even though the binding step does not fill it.
        this.tvCondition1 = (TextView) findViewById(R.id.bwp);
        this.tvCondition2 = (TextView) findViewById(R.id.bwq);
        this.tvCondition3 = (TextView) findViewById(R.id.bwr);
        // Both views are made visible at runtime, overriding whatever visibility the layout file
        // gives them.
        findViewById(R.id.cig).setVisibility(View.VISIBLE);
        this.tvCondition3.setVisibility(View.VISIBLE);
        this.tvCondition1.setOnClickListener(this);
        this.tvCondition2.setOnClickListener(this);
        this.tvCondition3.setOnClickListener(this);
    }

    /**
     * Sets the three labels from strArr, which needs at least three entries. It marks position i
     * with the a11 end icon and color jz, and clears the icon and sets gm on the others. Each
     * branch styles all three labels, so no separate reset step is needed. Any i other than 0 or 1
     * falls to the last branch and marks tvCondition3; this includes 2, negative values and values
     * above 2, so i = 5 behaves like i = 2.
     */
    public final void showConditions(String[] strArr, int i) {
        Object[] objArr = {strArr, i};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9442449)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9442449);
            return;
        }
        this.tvCondition1.setText(strArr[0]);
        this.tvCondition2.setText(strArr[1]);
        this.tvCondition3.setText(strArr[2]);
        if (i == 0) {
            this.tvCondition1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            this.tvCondition2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.tvCondition3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The two-argument getColor takes a theme, and passing null resolves the color without
            // one. This overload needs API level 23 or later.
            this.tvCondition1.setTextColor(getResources().getColor(R.color.jz, null));
            this.tvCondition2.setTextColor(getResources().getColor(R.color.gm, null));
            this.tvCondition3.setTextColor(getResources().getColor(R.color.gm, null));
            return;
        }
        if (i == 1) {
            this.tvCondition1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.tvCondition3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.tvCondition2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            this.tvCondition1.setTextColor(getResources().getColor(R.color.gm, null));
            this.tvCondition3.setTextColor(getResources().getColor(R.color.gm, null));
            this.tvCondition2.setTextColor(getResources().getColor(R.color.jz, null));
        } else {
            this.tvCondition1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.tvCondition2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.tvCondition1.setTextColor(getResources().getColor(R.color.gm, null));
            this.tvCondition2.setTextColor(getResources().getColor(R.color.gm, null));
            this.tvCondition3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            this.tvCondition3.setTextColor(getResources().getColor(R.color.jz, null));
        }
    }

    public void setSelectedListener(OnConditionSelectedListener onConditionSelectedListener) {
        this.selectedListener = onConditionSelectedListener;
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13015774)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13015774);
            return;
        }
        // Positions 0 to 2 here match the ones showConditions uses; any other id is ignored.
        switch (view.getId()) {
            case R.id.bwp:
                OnConditionSelectedListener onConditionSelectedListener = this.selectedListener;
                if (onConditionSelectedListener != null) {
                    onConditionSelectedListener.onConditionSelected(0);
                    return;
                }
                return;
            case R.id.bwq:
                OnConditionSelectedListener onConditionSelectedListener2 = this.selectedListener;
                if (onConditionSelectedListener2 != null) {
                    onConditionSelectedListener2.onConditionSelected(1);
                    return;
                }
                return;
            case R.id.bwr:
                OnConditionSelectedListener onConditionSelectedListener3 = this.selectedListener;
                if (onConditionSelectedListener3 != null) {
                    onConditionSelectedListener3.onConditionSelected(2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
