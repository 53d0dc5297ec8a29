/*
 * Shows five tappable condition labels in a vertical white panel, marks one as selected, and
 * reports taps by position to a listener. The constructor runs init, which inflates the layout
 * into this view, binds the five fields and registers this block as their click listener. Callers
 * set the labels and the selection through showConditions and receive taps, 0 to 4, through
 * setSelectedListener. Tapping does not move the mark, so the listener must call showConditions to
 * show the new choice.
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

public class ShowUserPortraitTimeBlock extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bwp)
    public TextView tvCondition1;
    @BindView(R.id.bwq)
    public TextView tvCondition2;
    @BindView(R.id.bwr)
    public TextView tvCondition3;
    @BindView(R.id.bws)
    public TextView tvCondition4;
    @BindView(R.id.bwt)
    public TextView tvCondition5;
    /**
     * Receiver for taps; it may be null, in which case clicks are dropped.
     */
    public OnConditionSelectedListener selectedListener;

    /**
     * Receives the tapped position, 0 for tvCondition1 up to 4 for tvCondition5.
     */
    public interface OnConditionSelectedListener {
        void onConditionSelected(int i);
    }

    public ShowUserPortraitTimeBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect takes this constructor, init does not run here and the fields stay
        // null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5039574)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5039574);
            return;
        }
        init();
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2388743)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2388743);
            return;
        }
        // Inflation has to come before ButterKnife.bind, because binding looks the five labels up
        // among the children added here.
        inflate(getContext(), R.layout.abq, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.parseColor("#ffffff"));
        ButterKnife.bind(this);
        // These calls rely on bind having filled every field; a null field would throw here.
        this.tvCondition1.setOnClickListener(this);
        this.tvCondition2.setOnClickListener(this);
        this.tvCondition3.setOnClickListener(this);
        this.tvCondition4.setOnClickListener(this);
        this.tvCondition5.setOnClickListener(this);
    }

    /**
     * Fills the five labels from strArr and highlights position i. strArr must hold at least five
     * entries, or an ArrayIndexOutOfBoundsException is thrown after the first four labels are set
     * and before any styling. Every label is first reset to no end icon and color gm, then at most
     * one gets the a11 end icon and color jz. For i = 4, tvCondition5 is marked. For i = 7 or -1,
     * no branch matches and all five stay plain.
     */
    public final void showConditions(String[] strArr, int i) {
        Object[] objArr = {strArr, i};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5511193)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5511193);
            return;
        }
        this.tvCondition1.setText(strArr[0]);
        this.tvCondition2.setText(strArr[1]);
        this.tvCondition3.setText(strArr[2]);
        this.tvCondition4.setText(strArr[3]);
        this.tvCondition5.setText(strArr[4]);
        // Resetting all five first is what clears a selection left by an earlier call.
        this.tvCondition1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvCondition2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvCondition3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvCondition4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvCondition5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvCondition1.setTextColor(getResources().getColor(R.color.gm));
        this.tvCondition2.setTextColor(getResources().getColor(R.color.gm));
        this.tvCondition3.setTextColor(getResources().getColor(R.color.gm));
        this.tvCondition4.setTextColor(getResources().getColor(R.color.gm));
        this.tvCondition5.setTextColor(getResources().getColor(R.color.gm));
        if (i == 0) {
            this.tvCondition1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            this.tvCondition1.setTextColor(getResources().getColor(R.color.jz));
        } else if (i == 1) {
            this.tvCondition2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            this.tvCondition2.setTextColor(getResources().getColor(R.color.jz));
        } else if (i == 2) {
            this.tvCondition3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            this.tvCondition3.setTextColor(getResources().getColor(R.color.jz));
        } else if (i == 3) {
            this.tvCondition4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            this.tvCondition4.setTextColor(getResources().getColor(R.color.jz));
        } else if (i == 4) {
            this.tvCondition5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            this.tvCondition5.setTextColor(getResources().getColor(R.color.jz));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops tap reports.
     */
    public void setSelectedListener(OnConditionSelectedListener onConditionSelectedListener) {
        this.selectedListener = onConditionSelectedListener;
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5903471)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5903471);
            return;
        }
        // Translates the clicked view's id into its position; the numbering matches
        // showConditions, and unknown ids are ignored.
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
            case R.id.bws:
                OnConditionSelectedListener onConditionSelectedListener4 = this.selectedListener;
                if (onConditionSelectedListener4 != null) {
                    onConditionSelectedListener4.onConditionSelected(3);
                    return;
                }
                return;
            case R.id.bwt:
                OnConditionSelectedListener onConditionSelectedListener5 = this.selectedListener;
                if (onConditionSelectedListener5 != null) {
                    onConditionSelectedListener5.onConditionSelected(4);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
