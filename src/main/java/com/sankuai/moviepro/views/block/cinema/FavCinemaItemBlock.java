/*
 * Shows one favourite cinema as a vertical row. The constructor inflates a layout into the block,
 * binds its text fields and styles them, and setData later copies a FocusCinema's name, city rank
 * and figures into those fields. Binding has to finish before any field is touched, so initView
 * binds right after inflating and only then sets fonts.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;

public class FavCinemaItemBlock extends LinearLayout {
    /**
     * When this is set and reports support for a method's id, that method hands its arguments to
     * PatchProxy.accessDispatch and returns without running its own body; the same check opens
     * every method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.bvy)
    public TextView tvCinemaName;
    @BindView(R.id.c3n)
    public TextView tvRank;
    @BindView(R.id.c3o)
    public TextView tvRankDesc;
    @BindView(R.id.but)
    public TextView tvBox;
    @BindView(R.id.c7s)
    public TextView tvView;
    @BindView(R.id.bty)
    public TextView tvAverage;

    public FavCinemaItemBlock(Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3269413)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3269413);
            return;
        }
        initView();
    }

    private void initView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 4923403)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 4923403);
            return;
        }
        // Inflating with this as the root attaches the layout's children to the block, and
        // ButterKnife.bind needs those children present, so it must follow the inflate call.
        inflate(getContext(), R.layout.jg, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(DensityUtils.dp2px(12.0F), 0, DensityUtils.dp2px(12.0F), 0);
        setBackgroundResource(R.drawable.e2);
        // The name and rank description keep the default typeface; only the four figure fields in
        // this array get the font asset.
        setTypefaceTv(new TextView[]{tvRank, tvBox, tvView, tvAverage});
    }

    private void setTypefaceTv(TextView[] textViews) {
        Object[] args = {textViews};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7864469)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7864469);
            return;
        }
        for (TextView textView : textViews) {
            textView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        }
    }

    public void setData(FocusCinema cinema) {
        Object[] args = {cinema};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6974943)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6974943);
            return;
        }
        // A null cinema returns early and leaves whatever text the fields already show.
        if (cinema == null) {
            return;
        }
        tvCinemaName.setText(cinema.cinemaName);
        // An empty or null cityRankInfo shows "--", while the other fields are set as given, even
        // when empty.
        tvRank.setText(TextUtils.isEmpty(cinema.cityRankInfo) ? "--" : cinema.cityRankInfo);
        // The R.string.i5 resource is formatted with the city name as its single argument.
        tvRankDesc.setText(getResources().getString(R.string.i5, cinema.cityName));
        tvBox.setText(cinema.boxInfo);
        tvView.setText(cinema.viewInfo);
        tvAverage.setText(cinema.avgShowView);
    }
}
