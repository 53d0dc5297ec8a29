/*
 * Shows one cinema's business summary as a list row: a name, a description and up to three
 * metrics, each a title and a value (the first also has a unit), plus a bottom divider. The
 * constructor inflates the row layout into the block and binds its views through ButterKnife. The
 * caller then fills the row with bindEntity once per item, and the block is hidden when it gets no
 * data.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.entities.minecenter.CinemaBusniess;

public class MonitorCinemaBusinessItemBlock extends RelativeLayout {
    /**
     * Robust patch hook checked at the top of bindEntity; a registered patch replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_monitor_title)
    public TextView tv_monitor_title;
    @BindView(R.id.tv_monitor_desc)
    public TextView tv_monitor_desc;
    @BindView(R.id.tv_first_piaofang)
    public TextView tv_first_piaofang;
    @BindView(R.id.tv_first_piaofang_num)
    public TextView tv_first_piaofang_num;
    @BindView(R.id.tv_first_piaofang_unit)
    public TextView tv_first_piaofang_unit;
    @BindView(R.id.tv_city_level)
    public TextView tv_city_level;
    @BindView(R.id.tv_city_level_num)
    public TextView tv_city_level_num;
    @BindView(R.id.tv_see_movie)
    public TextView tv_see_movie;
    @BindView(R.id.tv_see_movie_num)
    public TextView tv_see_movie_num;
    @BindView(R.id.view_item_line)
    public View view_item_line;
    @BindView(R.id.ll_item_root)
    public LinearLayout ll_item_root;

    public MonitorCinemaBusinessItemBlock(Context context) {
        this(context, null);
    }

    public MonitorCinemaBusinessItemBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating must come before binding, because the required-view lookups search this
        // block's children and fail on missing views.
        inflate(getContext(), R.layout.monitor_cinema_business_item, this);
        ButterKnife.bind(this, this);
    }


    /**
     * isEnd marks the last row in a list, whose divider is hidden.
     */
    public void bindEntity(CinemaBusniess.CinemaBusniessEntity data, boolean isEnd) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(isEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2732805ede666ec790490ebefca811c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(isEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2732805ede666ec790490ebefca811c7");
            return;
        }
        // A null entity collapses the block with GONE, so it takes no space; a later non-null call
        // shows it again.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        tv_monitor_title.setText(data.cinemaName);
        tv_monitor_desc.setText(data.cinemaDesc);
        // Slots past the end of indexList show "--". For example, a two-entry list fills the first
        // two metrics and sets the third to "--", and an empty list sets all seven metric texts to
        // "--".
        if (!CollectionUtils.isEmpty(data.indexList)) {
            if (data.indexList.size() > 0) {
                tv_first_piaofang.setText(data.indexList.get(0).title);
                tv_first_piaofang_num.setText(data.indexList.get(0).value);
                tv_first_piaofang_unit.setText(data.indexList.get(0).valueUnit);
            }
            if (data.indexList.size() > 1) {
                tv_city_level.setText(data.indexList.get(1).title);
                tv_city_level_num.setText(data.indexList.get(1).value);
            } else {
                tv_city_level.setText("--");
                tv_city_level_num.setText("--");
            }
            if (data.indexList.size() > 2) {
                tv_see_movie.setText(data.indexList.get(2).title);
                tv_see_movie_num.setText(data.indexList.get(2).value);
            } else {
                tv_see_movie.setText("--");
                tv_see_movie_num.setText("--");
            }
        } else {
            tv_first_piaofang.setText("--");
            tv_first_piaofang_num.setText("--");
            tv_first_piaofang_unit.setText("--");
            tv_city_level.setText("--");
            tv_city_level_num.setText("--");
            tv_see_movie.setText("--");
            tv_see_movie_num.setText("--");
        }

        // INVISIBLE hides the last row's divider but keeps its space, so the last row keeps the
        // same layout as the others.
        if (isEnd) {
            view_item_line.setVisibility(INVISIBLE);
        } else {
            view_item_line.setVisibility(VISIBLE);
        }


    }
}
