/*
 * Feeds a list that starts with a pie chart header and continues with one row per movie, showing
 * either show share or seat share depending on showRateMode. updateData copies the incoming list,
 * puts a placeholder with movie id -1 at the front and hands the list to the base adapter. It then
 * builds the shared pieData from that list through the presenter, and getViewType maps the
 * placeholder to the chart layout. pieData is built inside updateData, while the labels read
 * showRateMode at bind time, so setShowRateMode must come before updateData for the chart and the
 * rows to match. Row colors and chart slices both draw from ChartPalette.colors, and rows with a
 * positive movie id open the movie detail page when tapped.
 */
package com.sankuai.moviepro.views.adapter.movieshow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.ActionBarUtil;
import com.sankuai.moviepro.common.utils.ArrayIndexUtil;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.views.CircleView;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.movieshow.BoardMarketShowPresenter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.activities.movieshow.BoardMarketTrendActivity;
import com.sankuai.moviepro.views.custom_views.chart.ChartPalette;

import java.util.ArrayList;
import java.util.List;

public class BoardMarketShowAdapter extends BaseTypeAdapter<MovieShowSeatRate> implements View.OnClickListener{

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Type used for every row whose movie id is not -1.
     */
    private static final int VIEWTYPE_LARGECAP_MOVIE=2168;
    /**
     * Type for the chart header, chosen for any item whose movie id is -1.
     */
    private static final int VIEWTYPE_LARGECAP_PIE=-1;
    /**
     * Context passed to the constructor, used for string lookups alongside the inherited mContext.
     */
    private Context context;
    /**
     * Built in updateData from the list that includes the header row; bindPieChart sets it on the
     * chart.
     */
    private PieData pieData;
    private BoardMarketShowPresenter presenter;
    private int highlightColor;
    private String subtitle;
    /**
     * True shows show counts and show share; false shows seat counts and seat share. Defaults to
     * true.
     */
    private boolean showRateMode=true;
    /**
     * Unit passed to ArrayIndexUtil.formatNumber for the chart caption.
     */
    private int displayUnit;
    /**
     * Parent height recorded by the one-shot layout listener in adjustChartSize.
     */
    private int chartHeight;
    /**
     * Index of the slice last picked in the chart. It starts at 0, the slice that bindPieChart
     * highlights.
     */
    private int selectedIndex=0;

    @Override
    public int getViewType(int position, MovieShowSeatRate movieShowSeatRate) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), movieShowSeatRate}, this, patchRedirect, false, 13234, new Class[]{Integer.TYPE, MovieShowSeatRate.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position), movieShowSeatRate}, this, patchRedirect, false, 13234, new Class[]{Integer.TYPE, MovieShowSeatRate.class}, Integer.TYPE))
                    .intValue();
        }
        // Any item with movie id -1 becomes the chart header; addHeaderRow inserts one such item
        // at index 0.
        if(movieShowSeatRate.getMovieId()==-1){
            return VIEWTYPE_LARGECAP_PIE;
        }else{
            return VIEWTYPE_LARGECAP_MOVIE;
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13235, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13235, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // A view type other than the two cases leaves convertView null, and null is returned.
        View convertView=null;
        switch (viewType){
            case VIEWTYPE_LARGECAP_MOVIE:
                convertView=inflater.inflate(R.layout.item_large_cap,parent,false);
                break;
            case VIEWTYPE_LARGECAP_PIE:
                convertView=inflater.inflate(R.layout.header_boardmarket_pie,parent,false);
                break;
        }
        return convertView;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, MovieShowSeatRate item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13236, new Class[]{BaseViewHolder.class, MovieShowSeatRate.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13236, new Class[]{BaseViewHolder.class, MovieShowSeatRate.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (viewType) {
            case VIEWTYPE_LARGECAP_PIE:
                bindPieChart(holder);
                holder.getView(R.id.tv_trend).setOnClickListener(this);
                // The caption is the converted date, a space, then the presenter's city name (or
                // the country label when that name is empty), a space, and the mode's description
                // with displayUnit formatted into it.
                String chartDesc1 = mContext.getString(showRateMode ? R.string.large_cap_chart_show_desc :
                        R.string.large_cap_chart_seat_desc, ArrayIndexUtil.formatNumber(displayUnit));
                String country=presenter.getCityName();
                country=TextUtils.isEmpty(country)?context.getString(R.string.label_country):country;
                holder.setText(R.id.tv_piechar_desc, DateUtils.convertFormat(subtitle,DateUtils.SOURCE_FORMAT,DateUtils.TARGET_FORMAT)
                +" "+country+" "+chartDesc1);
                // The column headings change with the mode so they match the values shown in the
                // movie rows.
                holder.setText(R.id.tv_rate, showRateMode ? context.getString(R.string.label_show_rate) : context.getString(R.string.label_seat_rate));
                holder.setText(R.id.tv_count, showRateMode ? context.getString(R.string.label_show_num) : context.getString(R.string.codition_show_rate));
                break;
            case VIEWTYPE_LARGECAP_MOVIE:
                holder.setText(R.id.tv_name,item.getMovieName());
                CircleView circleView=(CircleView)holder.getView(R.id.circle);
                // Position 0 is the chart header, so the first movie row at position 1 takes
                // colors[0]. With n palette colors, position n+1 wraps back to colors[0].
                circleView.setColor(mContext.getResources().getColor(ChartPalette.colors[(position - 1) % ChartPalette.colors.length]));
                if(showRateMode){
                    holder.setText(R.id.tv_rate,item.getShowRate()+"%");
                    holder.setText(R.id.tv_count,ArrayIndexUtil.formatNumber(item.getShowNum())+context.getString(R.string.yard));
                }else{
                    holder.setText(R.id.tv_rate,item.getRate()+"%");
                    holder.setText(R.id.tv_count,ArrayIndexUtil.formatNumber(item.getSeatNum())+context.getString(R.string.seat));
                }
                // An empty or null show info hides the tag; otherwise the tag is shown over a
                // background built from highlightColor.
                if(TextUtils.isEmpty(item.getShowInfo())){
                    holder.getView(R.id.tv_show_info).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_show_info).setVisibility(View.VISIBLE);
                    ActionBarUtil.setBackground(holder.getView(R.id.tv_show_info), DrawableUtils.createBackground(highlightColor));
                    holder.setText(R.id.tv_show_info,item.getShowInfo());
                }
                // The item is stored on the view tag so the shared itemClickListener can read it
                // back without looking up the position.
                holder.itemView.setTag(R.id.tag_first, item);
                // Only rows with a positive movie id get the click listener and the pressed
                // background; other rows get a plain white background.
                if(item.getMovieId()>0){
                    holder.itemView.setOnClickListener(itemClickListener);
                    ActionBarUtil.setBackgroundRes(mContext, holder.itemView, R.drawable.white_item_press);
                }else{
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
                break;
        }
    }

    /**
     * A single listener shared by every clickable movie row; it reads the item from the tag set in
     * bindItemView.
     */
    private View.OnClickListener itemClickListener=new View.OnClickListener() {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 13242, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 13242, new Class[]{View.class}, Void.TYPE);
                return;
            }
            MovieShowSeatRate movieInfoEntity = (MovieShowSeatRate) view.getTag(R.id.tag_first);
            // The id is checked again because a recycled row view keeps this listener when it is
            // rebound to an item whose id is not positive; that branch of bindItemView does not
            // clear it.
            if(movieInfoEntity.getMovieId()>0){
                knbComponent.startMovieDetail(mContext, movieInfoEntity.getMovieId(),"&ref=schedule");
            }
        }
    };

    /**
     * Configures the header's chart: sizes it, applies the shared styling and the mode's value
     * prefix, and sets pieData. It then highlights slice 0 with matching center text and listens
     * for slice taps to update that text.
     */
    private void bindPieChart(BaseViewHolder holder) {

        if (PatchProxy.isSupport(new Object[]{holder}, this, patchRedirect, false, 13237, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, patchRedirect, false, 13237, new Class[]{BaseViewHolder.class}, Void.TYPE);
            return;
        }
        final MoviePieChart pieChart= (MoviePieChart) holder.getView(R.id.piechart);
        adjustChartSize(pieChart, (ViewGroup) holder.getView(R.id.ll_root));
        ChartPalette.setupPieChart(pieChart);
        pieChart.settings.valuePrefix = showRateMode ? context.getString(R.string.label_show_rate) : context.getString(R.string.label_seat_rate);
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(pieData);
        // Preselects the first slice so the center text set below, built for index 0, matches what
        // is highlighted.
        pieChart.highlightValue(new Highlight(0.0F, 0, 0));
        pieChart.invalidate();
        // This replaces the height set by adjustChartSize, so the chart ends up 260dp tall while
        // keeping the screen-wide width.
        pieChart.getLayoutParams().height=DensityUtils.dp2px(260.0F);
        pieChart.setLayoutParams(pieChart.getLayoutParams());
        pieChart.setCenterText(ChartPalette.getCenterText(mContext, (MoviePieChart) pieChart, 0));
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (PatchProxy.isSupport(new Object[]{e, h}, this, patchRedirect, false, 13243, new Class[]{Entry.class, Highlight.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e, h}, this, patchRedirect, false, 13243, new Class[]{Entry.class, Highlight.class}, Void.TYPE);
                    return;
                }
                // The highlight's x value is used as the slice index, which getCenterText uses to
                // pick the slice it describes.
                int index = (int) h.getX();
                pieChart.setCenterText(ChartPalette.getCenterText(mContext, pieChart, index));
                pieChart.invalidate();
                selectedIndex=index;
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Sizes the chart to the screen width and to 0.43 of that width plus the chart's extra height.
     * For example, a 1080 px screen gives 464.4 px plus the extra, truncated to int. It then
     * records the parent's height once, after the next layout pass.
     */
    private void adjustChartSize(final MoviePieChart chart, final ViewGroup parent) {

        if (PatchProxy.isSupport(new Object[]{chart, parent}, this, patchRedirect, false, 13238, new Class[]{MoviePieChart.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chart, parent}, this, patchRedirect, false, 13238, new Class[]{MoviePieChart.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        //饼图控件的宽高
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chart.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = (int) (layoutParams.width * 0.43 + chart.getExtraHeight());
        chart.setLayoutParams(layoutParams);
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13248, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13248, new Class[0], Void.TYPE);
                    return;
                }
                // The height is read here because it is only known after layout has run. The
                // listener then removes itself so later layouts don't overwrite chartHeight. A new
                // listener is added on each bind.
                chartHeight= parent.getHeight();
                ActionBarUtil.removeGlobalLayoutListener(parent.getViewTreeObserver(), this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 13239, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 13239, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // In bindItemView only the header's trend label is registered with this listener. Tapping
        // it opens the market trend screen and logs an analytics event.
        switch (view.getId()) {
            case R.id.tv_trend:
                Intent intent = new Intent();
                intent.setClass(mContext, BoardMarketTrendActivity.class);
                mContext.startActivity(intent);
                AnalyticsTracker.logEvent("b_RAQ76");
                break;

            default:
                break;
        }
    }

    /**
     * Keeps the context and the presenter, and resolves the tag highlight color once rather than
     * on every bind.
     */
    public BoardMarketShowAdapter(Context context, BoardMarketShowPresenter presenter){
        this.context=context;
        this.presenter=presenter;
        highlightColor=context.getResources().getColor(R.color.hex_ff9900);
    }

    /**
     * Labels pick up the new mode on the next bind, but pieData is only rebuilt when updateData
     * runs.
     */
    public void setShowRateMode(boolean showRateMode) {
        this.showRateMode = showRateMode;
    }

    public void updateData(List<MovieShowSeatRate> list,String subtitle,int displayUnit){

        if (PatchProxy.isSupport(new Object[]{list, subtitle, new Integer(displayUnit)}, this, patchRedirect, false, 13240, new Class[]{List.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, subtitle, new Integer(displayUnit)}, this, patchRedirect, false, 13240, new Class[]{List.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.subtitle=subtitle;
        this.displayUnit=displayUnit;
        // Copying keeps the header insertion from changing the caller's list. An empty or null
        // list becomes null, so no header row is added and the base adapter receives null.
        List<MovieShowSeatRate> seatRates=CollectionUtils.isEmpty(list)?null:new ArrayList<>(list);
        addHeaderRow(seatRates);
        setNewData(seatRates);
        // This runs after setNewData so getData() returns the new list, header row included, and
        // it uses the current showRateMode.
        pieData=presenter.buildPieData(showRateMode,1,getData(), ChartPalette.colors,context);
    }

    /**
     * Inserts a placeholder with movie id -1 at index 0 so getViewType renders the chart there. A
     * null list is left alone.
     */
    private void addHeaderRow(List<MovieShowSeatRate> list){
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 13241, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 13241, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if(list != null){
            MovieShowSeatRate startOfDayItem = new MovieShowSeatRate();
            startOfDayItem.setMovieId(-1L);
            list.add(0, startOfDayItem);
        }
    }
}
