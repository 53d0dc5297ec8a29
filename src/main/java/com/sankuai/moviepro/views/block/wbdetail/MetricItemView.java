/*
 * Binds one MetricCell to a vertical tile inflated from a layout, holding a title, a value with an
 * optional unit and icon, and extra text. Every optional numeric field uses -1 to mean keep what
 * the layout set, and empty title or value text leaves the existing text in place. setItemGravity
 * must be called before setData, the only place the gravity is applied.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.block.wbdetail.MetricsBlockData.MetricCell;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

public class MetricItemView extends LinearLayout {

    public int itemGravity = Gravity.CENTER;

    // 标题，数值，额外文本，单位
    public TextView titleView, valueView, extraView, unitView;
    public LinearLayout contentLayout;
    public ImageView iconView;

    public MetricItemView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.acd, this);
        titleView = findViewById(R.id.c70);
        valueView = findViewById(R.id.bvj);
        extraView = findViewById(R.id.bur);
        unitView = findViewById(R.id.bvi);
        contentLayout = findViewById(R.id.alo);
        iconView = findViewById(R.id.adq);
        // The unit starts hidden; setData shows it only for a non-empty unitText.
        unitView.setVisibility(GONE);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setData(MetricCell cell) {
        if (cell == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        titleView.setGravity(itemGravity);
        contentLayout.setGravity(itemGravity);
        extraView.setGravity(itemGravity);

        if (!TextUtils.isEmpty(cell.titleText)) {
            titleView.setText(cell.titleText);
        }
        if (!TextUtils.isEmpty(cell.valueText)) {
            valueView.setText(cell.valueText);
        }
        // extraBold sends extraText through the HTML helper, so markup in it is rendered;
        // otherwise the text goes through the plain-text helper.
        if(cell.extraBold) {
            HeadLineUtils.setHtmlTextOrHide(cell.extraText, extraView);
        }else {
            HeadLineUtils.setTextOrGone(cell.extraText, extraView);
        }

        if (cell.titleSize != -1) {
            titleView.setTextSize(cell.titleSize);
        }
        if (cell.valueSize != -1) {
            valueView.setTextSize(cell.valueSize);
        }
        if (cell.extraSize != -1) {
            extraView.setTextSize(cell.extraSize);
        }

        // Title, value and unit colors are resource ids resolved through getResources, while
        // extraColor is passed straight to setTextColor as a color int, so the two kinds must not
        // be mixed.
        if (cell.titleColor != -1) {
            titleView.setTextColor(getResources().getColor(cell.titleColor));
        }
        if (cell.valueColor != -1) {
            valueView.setTextColor(getResources().getColor(cell.valueColor));
        }
        if (cell.extraColor != -1) {
            extraView.setTextColor(cell.extraColor);
        }

        if (TextUtils.isEmpty(cell.unitText)) {
            unitView.setVisibility(GONE);
        } else {
            unitView.setVisibility(VISIBLE);
            unitView.setText(cell.unitText);
            if (cell.unitSize != -1) {
                unitView.setTextSize(cell.unitSize);
            }
            if (cell.unitColor != -1) {
                unitView.setTextColor(getResources().getColor(cell.unitColor));
            }
        }

        // fontName defaults to a non-null file name in MetricCell, so the value view gets the
        // loaded typeface unless a caller sets it to null.
        if(cell.fontName != null){
            valueView.setTypeface(DrarevelTypeface.loadTypeface(cell.fontName));
        }

        // Only an iconRes other than -1 changes the icon; with -1 the icon's visibility is left as
        // it was.
        if (cell.iconRes != -1) {
            iconView.setImageResource(cell.iconRes);
            iconView.setVisibility(VISIBLE);
        }
    }

    public void setItemGravity(int gravity) {
        this.itemGravity = gravity;
    }
}
