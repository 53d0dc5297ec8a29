/*
 * Builds one cell of the cinema business-data section: it inflates a fixed layout into itself,
 * fills the title, value, optional unit and subtitle from a TodayDataItem, and shows the tip view
 * only when the item has tip text. The constructor runs initViews, setData and
 * setOnTinnyIClickListener in that order, because the last two use the child views that initViews
 * looks up. Calling either of them first would hit null fields. The click listener goes only on
 * the tip view, not on the whole cell.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.utils.GraphicsUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class BusinessDataItemView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public APTextView titleView;
    public APTextView valueView;
    public APTextView unitView;
    public APTextView subTitleView;
    public View tipView;

    public BusinessDataItemView(@NonNull Context context, CinemaBusinessData.TodayData.TodayDataItem item, OnClickListener listener) {
        super(context);
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // none of the setup below runs, so the view fields stay null.
        if (PatchProxy.isSupport(new Object[]{context, item, listener}, this, changeQuickRedirect, 15597167)) {
            PatchProxy.accessDispatch(new Object[]{context, item, listener}, this, changeQuickRedirect, 15597167);
            return;
        }
        initViews(context);
        setData(item);
        setOnTinnyIClickListener(listener);
    }

    public final void initViews(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11425239)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11425239);
            return;
        }
        // Inflating with this view as the root attaches the layout's contents directly to it,
        // which is why the findViewById calls below search this view's own children.
        inflate(context, R.layout.gl, this);
        titleView = findViewById(R.id.tv_title);
        valueView = findViewById(R.id.c7l);
        unitView = findViewById(R.id.c7n);
        subTitleView = findViewById(R.id.c5y);
        tipView = findViewById(R.id.ca0);
    }

    public void setData(CinemaBusinessData.TodayData.TodayDataItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 8589056)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 8589056);
            return;
        }
        // item must be non-null, since its fields are read directly. The name, value and subtitle
        // are set even when empty, while an empty unit or tip hides its view instead.
        titleView.setText(item.name);
        valueView.setText(item.valueDesc);
        if (TextUtils.isEmpty(item.unitDesc)) {
            unitView.setVisibility(GONE);
        } else {
            unitView.setVisibility(VISIBLE);
            unitView.setText(item.unitDesc);
        }
        subTitleView.setText(item.subTitle);
        if (TextUtils.isEmpty(item.tip)) {
            tipView.setVisibility(GONE);
        } else {
            tipView.setVisibility(VISIBLE);
            // Asks GraphicsUtils to expand the tip's touch area by 6dp on every side, with dpToPx
            // converting to pixels for the screen density. This runs only when the tip is shown.
            GraphicsUtils.expandTouchArea(tipView, DensityUtils.dpToPx(6), DensityUtils.dpToPx(6), DensityUtils.dpToPx(6), DensityUtils.dpToPx(6));
        }
    }

    public void setOnTinnyIClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 5594595)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 5594595);
            return;
        }
        // A null listener leaves the tip with no click handler. BusinessDataSectionView passes
        // null for items without tip text.
        tipView.setOnClickListener(listener);
    }
}
