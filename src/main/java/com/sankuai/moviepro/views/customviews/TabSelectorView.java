/*
 * Two-option selector header. The constructor inflates a layout holding two text views and wires
 * both to this view's click handler. setTabs sets both labels and paints the selected one with a
 * small right-hand indicator and a highlight color, leaving the other plain. A tap only reports
 * which text view was hit to the OnTabSelectedListener and repaints nothing, so the listener has
 * to call setTabs again for the highlight to move.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class TabSelectorView extends LinearLayout implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView subtitleView;
    public OnTabSelectedListener listener;

    /**
     * onFirstSelected fires for the title view and onSecondSelected for any other clicked view,
     * whatever the current selection is.
     */
    public interface OnTabSelectedListener {
        void onFirstSelected();

        void onSecondSelected();
    }


    public TabSelectorView(Context context) {
        super(context);
        // When PatchProxy reports a replacement registered under this method's id, the call goes
        // to accessDispatch and the early return skips initView, which leaves titleView and
        // subtitleView null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13426458)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13426458);
            return;
        }
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15680840)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15680840);
            return;
        }
        // The layout's children are attached directly under this view, so the ids below are found
        // among them.
        inflate(getContext(), R.layout.abk, this);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#ffffff"));

        titleView = findViewById(R.id.bwp);
        subtitleView = findViewById(R.id.bwq);
        titleView.setOnClickListener(this);
        subtitleView.setOnClickListener(this);
    }

    public void setTabs(String first, String second, boolean isFirstSelected) {
        if (PatchProxy.isSupport(new Object[]{first, second, new Byte(isFirstSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12213112)) {
            PatchProxy.accessDispatch(new Object[]{first, second, new Byte(isFirstSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12213112);
            return;
        }
        titleView.setText(first);
        subtitleView.setText(second);
        // setCompoundDrawables draws a drawable at its current bounds, so the icon is sized here
        // to 12 x 10 dp. If the resource lookup gives null, the colors still switch but no icon is
        // shown.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.a11);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dp2px(12),
                    DensityUtils.dp2px(10));
        }
        // The single drawable instance goes on exactly one of the two views. The other view's
        // compound drawables are cleared so the icon from a previous selection does not remain.
        if (isFirstSelected) {
            titleView.setCompoundDrawables(null, null, drawable, null);
            subtitleView.setCompoundDrawables(null, null, null, null);
            titleView.setTextColor(getResources().getColor(R.color.jr));
            subtitleView.setTextColor(getResources().getColor(R.color.gm));
        } else {
            titleView.setCompoundDrawables(null, null, null, null);
            subtitleView.setCompoundDrawables(null, null, drawable, null);
            titleView.setTextColor(getResources().getColor(R.color.gm));
            subtitleView.setTextColor(getResources().getColor(R.color.jr));
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 11076609)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 11076609);
            return;
        }
        // Taps are ignored until setSelectedListener has supplied a listener.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.bwp) {
            listener.onFirstSelected();
        } else {
            listener.onSecondSelected();
        }
    }

    public void setSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
