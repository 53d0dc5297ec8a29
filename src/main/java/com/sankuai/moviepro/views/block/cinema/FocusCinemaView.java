/*
 * Shows a followed cinema as a padded vertical card with its name, city rank, city, box-office,
 * viewing and average-show texts. The constructor runs initView, which inflates the layout, caches
 * the six TextViews through bindViews and gives four of them a custom light font. setData then
 * copies the fields of a FocusCinema into those views, and a null cinema leaves the card
 * unchanged.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;

/**
 * 关注的影院
 */
public class FocusCinemaView extends LinearLayout {


    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView cinemaNameView;

    public TextView cityRankView;

    public TextView cityNameView;

    public TextView boxInfoView;

    public TextView viewInfoView;

    public TextView avgShowView;

    public FocusCinemaView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3269413)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3269413);
            return;
        }
        initView();
    }


    /**
     * The font asset is loaded by path through FontUtils for each view in turn.
     */
    private void setTypefaceTv(TextView[] viewList) {
        if (PatchProxy.isSupport(new Object[]{viewList}, this, changeQuickRedirect, 7864469)) {
            PatchProxy.accessDispatch(new Object[]{viewList}, this, changeQuickRedirect, 7864469);
            return;
        }
        for (TextView tv : viewList) {
            tv.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        }
    }

    public final void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 10337590)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 10337590);
            return;
        }
        cinemaNameView = rootView.findViewById(R.id.bvy);
        cityRankView = rootView.findViewById(R.id.c3n);
        cityNameView = rootView.findViewById(R.id.c3o);
        boxInfoView = rootView.findViewById(R.id.but);
        viewInfoView = rootView.findViewById(R.id.c7s);
        avgShowView = rootView.findViewById(R.id.bty);
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4923403)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4923403);
            return;
        }
        bindViews(inflate(getContext(), R.layout.jg, this));
        setOrientation(VERTICAL);
        setPadding(DensityUtils.dp2px(12.0F), 0, DensityUtils.dp2px(12.0F), 0);
        setBackgroundResource(R.drawable.e2);
        // This runs after bindViews, so the array holds the cached views rather than nulls. The
        // cinema name and city name keep the layout's font.
        setTypefaceTv(new TextView[]{cityRankView, boxInfoView, viewInfoView, avgShowView});
    }

    /**
     * The argument is cast to FocusCinema. A null passes the cast and hits the early return, while
     * any other type throws ClassCastException.
     */
    public void setData(Object data) {
        setData((FocusCinema) data);
    }

    public void setData(final FocusCinema cinema) {
        if (PatchProxy.isSupport(new Object[]{cinema}, this, changeQuickRedirect, 6974943)) {
            PatchProxy.accessDispatch(new Object[]{cinema}, this, changeQuickRedirect, 6974943);
            return;
        }
        if (cinema == null) return;
        cinemaNameView.setText(cinema.cinemaName);
        // A null or empty rank shows "--" instead of a blank.
        cityRankView.setText(TextUtils.isEmpty(cinema.cityRankInfo) ? "--" : cinema.cityRankInfo);
        // The city name is inserted as the format argument of a string resource rather than shown
        // raw.
        cityNameView.setText(getResources().getString(R.string.i5, cinema.cityName));
        boxInfoView.setText(cinema.boxInfo);
        viewInfoView.setText(cinema.viewInfo);
        avgShowView.setText(cinema.avgShowView);
    }
}
