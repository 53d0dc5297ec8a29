/*
 * Bottom bar of a selection screen that shows how many items are picked and a title chosen by a
 * page type code. It inflates its layout when built and registers itself as click listener on four
 * children. Taps on the title, count or icon go to the listener's onDetailClick, and taps on the
 * add view go to onToggleClick. updateSelection switches the bar between a picked state and an
 * empty prompt state.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class SchEditBottomView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView addView;
    public TextView countView;
    public ImageView iconView;
    /**
     * Stays null until setListener is called. Clicks are ignored while it is null.
     */
    public SchEditBottomListener listener;
    public TextView titleView;

    public interface SchEditBottomListener {
        void onDetailClick();

        void onToggleClick();
    }

    public SchEditBottomView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14526504)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14526504);
        } else {
            initView();
        }
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5932073)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5932073);
            return;
        }
        // Inflating with this as root attaches the layout's children to this view. The four
        // lookups below need those ids in that layout, or the listener calls fail on null.
        RelativeLayout.inflate(getContext(), R.layout.a7f, this);
        this.titleView = (TextView) findViewById(R.id.jt);
        this.countView = (TextView) findViewById(R.id.aza);
        this.iconView = (ImageView) findViewById(R.id.je);
        this.addView = (TextView) findViewById(R.id.l8);
        this.titleView.setOnClickListener(this);
        this.countView.setOnClickListener(this);
        this.iconView.setOnClickListener(this);
        this.addView.setOnClickListener(this);
    }

    /**
     * Always makes the bar visible first. A count above zero shows the picked state, and zero or
     * less shows the prompt.
     */
    public void updateSelection(int selectedCount, int pageType, boolean z) {
        Object[] objArr = {Integer.valueOf(selectedCount), Integer.valueOf(pageType), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12365494)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12365494);
            return;
        }
        setVisibility(View.VISIBLE);
        // selectedCount is the selected count and z picks the icon. The type codes 3, 1, 6, 4, 11 and 12 each
        // pick a title; any other code leaves the previous title in place.
        if (selectedCount > 0) {
            // Dark title text marks the picked state, and the red set below marks the prompt.
            this.titleView.setTextColor(Color.parseColor("#FF333333"));
            TextView textView = this.countView;
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(selectedCount));
            this.iconView.setVisibility(View.VISIBLE);
            // The add view's selected state tracks whether anything is picked.
            this.addView.setSelected(true);
            if (z) {
                this.iconView.setImageResource(R.drawable.wy);
            } else {
                this.iconView.setImageResource(R.drawable.ww);
            }
            // For example, updateSelection(5, 3, true) shows "5", the wy icon and the added-cities
            // title. Codes 1, 4, 6, 11 and 12 give the province, cinema-investor, cinema, region
            // and single-cinema titles.
            if (pageType == 3) {
                this.titleView.setText("已添加城市");
            } else if (pageType == 1) {
                this.titleView.setText("已添加省份");
            } else if (pageType != 6) {
                if (pageType == 4) {
                    this.titleView.setText("已添加影投");
                } else if (pageType == 11) {
                    this.titleView.setText("已添加大区");
                } else if (pageType == 12) {
                    this.titleView.setText("已添加单体影院");
                }
            } else {
                this.titleView.setText("已添加影院");
            }
            this.countView.setText(String.valueOf(selectedCount));
            return;
        }
        this.addView.setSelected(false);
        this.titleView.setTextColor(Color.parseColor("#FFEB0029"));
        // INVISIBLE keeps the count and icon's layout space, so the title does not shift between
        // states.
        this.countView.setVisibility(View.INVISIBLE);
        this.iconView.setVisibility(View.INVISIBLE);
        // Each type code is mapped to the same category as in the picked branch, here worded as a
        // prompt to add items to monitor.
        if (pageType == 3) {
            this.titleView.setText("请添加您要监控的城市");
        } else if (pageType == 1) {
            this.titleView.setText("请添加您要监控的监控省份");
        } else if (pageType != 6) {
            if (pageType == 4) {
                this.titleView.setText("请添加您要监控的监控影投");
            } else if (pageType == 11) {
                this.titleView.setText("请添加您要监控的大区");
            } else if (pageType == 12) {
                this.titleView.setText("请添加您要监控的单体影院");
            }
        } else {
            this.titleView.setText("请添加您要监控的影院");
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4856660)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4856660);
        } else if (this.listener == null) {
        } else {
            // Three ids share the detail action. Any other id is ignored.
            switch (view.getId()) {
                case R.id.je:
                case R.id.jt:
                case R.id.aza:
                    this.listener.onDetailClick();
                    return;
                case R.id.l8:
                    this.listener.onToggleClick();
                    return;
                default:
                    return;
            }
        }
    }

    public void setListener(SchEditBottomListener schEditBottomListener) {
        // Passing null turns off click forwarding.
        this.listener = schEditBottomListener;
    }
}
