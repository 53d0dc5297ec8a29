/*
 * Builds a movie seat-rate board: a header row with a pie chart and summary text, followed by one
 * row per movie with its rate, count and an optional info badge. setData copies the incoming list
 * and prepends a placeholder with movieId -1, which getItemViewType maps to header type -1; every
 * other item becomes type 2168. setData then stores the list and asks the presenter to build
 * pieData from it. The showRate flag, changed through setShowRate, switches the header labels and
 * row values between show rate/show count and seat rate/seat count. pieData only picks up that
 * flag on the next setData, so set the flag first. A global layout listener records the chart
 * container's height for getContainerHeight.
 */
package com.sankuai.moviepro.views.adapter.movieshow;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.views.CircleView;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;
import com.sankuai.moviepro.mvp.presenters.movieshow.ShowRatePresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action0;

public class MovieShowSeatRateAdapter extends PtrBaseAdapter<MovieShowSeatRate> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by the presenter in setData and handed to the chart each time the header row binds.
     */
    public PieData pieData;
    /**
     * Date string in DateUtils.DATE_FORMAT, parsed again on every header bind.
     */
    public String date;
    public int totalCount;
    public boolean showRate;
    public Action0 moreAction;
    public ShowRatePresenter presenter;
    public Context context;
    /**
     * Colour used as the fill of the info badge in movie rows.
     */
    public int textColor;

    /**
     * Stays zero until the chart container has been laid out once.
     */
    public int containerHeight;

    public MovieShowSeatRateAdapter(Context context, ShowRatePresenter presenter) {
        Object[] args = {context, presenter};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6726068)) {
            PatchProxy.accessDispatch(args, this, redirect, 6726068);
            return;
        }
        // Rate mode is the default, so a new adapter shows show rates and show counts.
        showRate = true;
        seatClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // convertItem stores each movie row's item under R.id.bli, so this one shared
                // listener serves every row. Only positive movie ids open the movie page.
                MovieShowSeatRate movieShowSeatRate = (MovieShowSeatRate) v.getTag(R.id.bli);
                if (movieShowSeatRate.movieId > 0) {
                    MovieShowSeatRateAdapter.this.knbModule.openMovieWithParams(MovieShowSeatRateAdapter.this.context, movieShowSeatRate.movieId, "&ref=schedule");
                }
            }
        };
        this.context = context;
        this.presenter = presenter;
        textColor = context.getResources().getColor(R.color.km);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] args = {new Integer(viewType), parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16555783)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 16555783);
        }
        // getItemViewType only returns -1 and 2168, so this adapter's own types never reach the
        // null branch.
        switch (viewType) {
            case -1:
                return mLayoutInflater.inflate(R.layout.oh, parent, false);
            case 2168:
                return mLayoutInflater.inflate(R.layout.rd, parent, false);
            default:
                return null;
        }
    }

    /**
     * Inserts into the given list at index 0. setData passes a copy, so the caller's list is left
     * unchanged. A null list gets nothing, so empty input yields no header row.
     */
    public final void insertPlaceholder(List<MovieShowSeatRate> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16608969)) {
            PatchProxy.accessDispatch(args, this, redirect, 16608969);
        } else if (list != null) {
            MovieShowSeatRate movieShowSeatRate = new MovieShowSeatRate();
            movieShowSeatRate.movieId = -1;
            list.add(0, movieShowSeatRate);
        }
    }

    @Override
    public void convertItem(QuickViewHolder holder, MovieShowSeatRate item, int position, int viewType) {
        Object[] args = {holder, item, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7037553)) {
            PatchProxy.accessDispatch(args, this, redirect, 7037553);
            return;
        }
        // Odd positions take one background and even positions another, except position 0, the
        // header, which keeps its layout background. For example, rows 1, 2 and 3 get ua, jh and
        // ua.
        if (position % 2 == 0) {
            if (position != 0) {
                holder.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.jh));
            }
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ua));
        }
        switch (viewType) {
            case -1:
                bindPieChart(holder);
                holder.getView(R.id.be6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MovieShowSeatRateAdapter.this.moreAction != null) {
                            MovieShowSeatRateAdapter.this.moreAction.call();
                        }
                    }
                });
                // Picks the show-count or seat-count format string for the total, so the
                // totalCount from setData appears in the header title after the city name.
                String showString = MovieShowSeatRateAdapter.this.context.getString(MovieShowSeatRateAdapter.this.showRate ? R.string.uj : R.string.ui, CommonUtils.formatCount(MovieShowSeatRateAdapter.this.totalCount));
                String cityName = MovieShowSeatRateAdapter.this.presenter.getCityName();
                if (TextUtils.isEmpty(cityName)) {
                    // Falls back to a fixed string resource when the presenter has no city name.
                    cityName = MovieShowSeatRateAdapter.this.context.getString(R.string.uc);
                }
                Calendar calendar = DateUtils.parseCalendar(MovieShowSeatRateAdapter.this.date, DateUtils.DATE_FORMAT);
                // Shows the date in Chinese format, with the weekday label added after a slash.
                // this.date must be set by setData before the header binds.
                String dateString = DateUtils.formatCalendar(calendar, DateUtils.DATE_CHINESE_FORMAT) + "/" + DateUtils.weekdayLabel(calendar);
                // The title uses the default typeface only when the app language is "en";
                // otherwise it uses a bundled font.
                if ("en".equals(AppConfig.language)) {
                    ((TextView) holder.getView(R.id.c2s)).setTypeface(Typeface.DEFAULT);
                } else {
                    ((TextView) holder.getView(R.id.c2s)).setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                }
                holder.setText(R.id.c2s, cityName + showString);
                holder.setText(R.id.c2t, dateString);
                holder.setText(R.id.c3t, MovieShowSeatRateAdapter.this.showRate ? MovieShowSeatRateAdapter.this.context.getString(R.string.uh) : MovieShowSeatRateAdapter.this.context.getString(R.string.uf));
                holder.setText(R.id.bx0, MovieShowSeatRateAdapter.this.showRate ? MovieShowSeatRateAdapter.this.context.getString(R.string.ug) : MovieShowSeatRateAdapter.this.context.getString(R.string.it));
                return;
            case 2168:
                // The dot colour set next is offset by one for the header: row 1 takes
                // pieColors[0], row 2 takes pieColors[1], and the index wraps back to 0 after
                // pieColors.length rows.
                holder.setText(R.id.c1y, item.movieName);
                ((CircleView) holder.getView(R.id.p0)).setColor(context.getResources().getColor(ChartUtils.pieColors[(position - 1) % ChartUtils.pieColors.length]));
                if (this.showRate) {
                    holder.setText(R.id.c3t, item.showRate + "%");
                    holder.setText(R.id.bx0, CommonUtils.formatCount(item.showNum));
                } else {
                    holder.setText(R.id.c3t, item.rate + "%");
                    holder.setText(R.id.bx0, CommonUtils.formatCount(item.seatNum));
                }
                holder.setTypeface(R.id.c3t, FontUtils.loadTypeface(context, "fonts/maoyanheiti_light.otf"));
                holder.setTypeface(R.id.bx0, FontUtils.loadTypeface(context, "fonts/maoyanheiti_light.otf"));
                // The badge is hidden when showInfo is null or empty, and made visible again
                // otherwise because rows are recycled.
                if (TextUtils.isEmpty(item.showInfo)) {
                    holder.getView(R.id.c5a).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.c5a).setVisibility(View.VISIBLE);
                    ViewUtils.setViewBackground(holder.getView(R.id.c5a), DrawableUtils.createPaddedSolidDrawable(this.textColor));
                    holder.setText(R.id.c5a, item.showInfo);
                }
                holder.itemView.setTag(R.id.bli, item);
                // Rows whose movieId is not positive get no click listener set here.
                if (item.movieId > 0) {
                    holder.itemView.setOnClickListener(this.seatClickListener);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void bindPieChart(QuickViewHolder holder) {
        Object[] args = {holder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9888339)) {
            PatchProxy.accessDispatch(args, this, redirect, 9888339);
            return;
        }
        MoviePieChart chart = (MoviePieChart) holder.getView(R.id.b4k);
        // Sizing comes first, so the chart is at screen width and 250dp before styling and data
        // are applied.
        setupChartLayout(chart, (ViewGroup) holder.getView(R.id.aoo));
        ChartUtils.stylePieChart(chart);
        // Clears any prefix the shared style may have set before values are drawn.
        chart.settings.valuePrefix = "";
        chart.getLegend().setEnabled(false);
        chart.setData(this.pieData);
        // Highlights the first slice (x 0, dataset 0) and shows that slice's label in the centre,
        // so the header opens with index 0 selected.
        chart.highlightValue(new Highlight(0.0f, 0, 0));
        chart.invalidate();
        chart.getLayoutParams().height = DensityUtils.dpToPx(250.0f);
        chart.setLayoutParams(chart.getLayoutParams());
        chart.setCenterText(ChartUtils.buildPieLabel(context, chart, 0));
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The highlight's x is the slice index, used to rebuild the centre label for the
                // selected slice. Deselecting leaves the last label in place.
                int index = (int) highlight.getX();
                chart.setCenterText(ChartUtils.buildPieLabel(MovieShowSeatRateAdapter.this.context, chart, index));
                chart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    public final void setupChartLayout(MoviePieChart chart, ViewGroup container) {
        Object[] args = {chart, container};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15904328)) {
            PatchProxy.accessDispatch(args, this, redirect, 15904328);
            return;
        }
        // The cast requires the chart's parent to give it FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) chart.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.dpToPx(250.0f);
        chart.setLayoutParams(params);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Records the height once, on the first layout pass, then unregisters so later
                // layouts don't overwrite it.
                MovieShowSeatRateAdapter.this.containerHeight = container.getHeight();
                ViewUtils.removeLayoutListener(container.getViewTreeObserver(), this);
            }
        });
    }

    public void setData(List<MovieShowSeatRate> seatRateList, String date, int totalCount) {
        Object[] args = {seatRateList, date, new Integer(totalCount)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13778458)) {
            PatchProxy.accessDispatch(args, this, redirect, 13778458);
            return;
        }
        this.date = date;
        this.totalCount = totalCount;
        List<MovieShowSeatRate> list = null;
        // A null or empty list leaves list null, so no placeholder is added and the adapter gets
        // null data.
        if (!ListUtils.isEmpty(seatRateList)) {
            list = new ArrayList<>(seatRateList);
        }
        insertPlaceholder(list);
        setNewData(list);
        // getData() here already contains the placeholder at index 0.
        this.pieData = this.presenter.buildPieData(this.showRate, 1, getData(), ChartUtils.pieColors, this.context);
    }

    @Override
    public int getItemViewType(int position, MovieShowSeatRate item) {
        Object[] args = {new Integer(position), item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15220303)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 15220303)).intValue();
        } else if (item.movieId == -1) {
            // The placeholder's -1 id marks the header; item must be non-null.
            return -1;
        } else {
            return 2168;
        }
    }

    public int getContainerHeight() {
        return this.containerHeight;
    }

    public void setShowRate(boolean showRate) {
        this.showRate = showRate;
    }

    public void setMoreAction(Action0 moreAction) {
        this.moreAction = moreAction;
    }

    public View.OnClickListener seatClickListener;
}
