/*
 * Shows a box-office trend screen: a header holding a line chart and a date view, above a list of
 * TicketBoxTrend rows. The fragment reads date and type from its arguments and passes them to a
 * TicketBoxTrendPresenter. The presenter later delivers rows through setData, which feeds the
 * adapter and has the presenter turn the same rows into chart lines. Date events and retries clear
 * the chart until new rows arrive. The hasData flag gates share, which captures the top of the
 * list and the chart into a bitmap sized from the row count.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.LineData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.boxoffice.TicketBoxTrendPresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.boxoffice.BoxOfficeTrendAdapter;
import com.sankuai.moviepro.views.block.cinema.BoxMarkerView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;

import java.util.List;

public class BoxofficeTrendFragment extends PageRcFragment<TicketBoxTrend, TicketBoxTrendPresenter> implements DateSelectionListener {
    /**
     * Every method with a numbered PatchProxy guard first asks whether this redirect handles the
     * call; if so, the dispatched result is returned and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public DateView dateView;
    public BoxOfficeTrendAdapter trendAdapter;
    public MovieLineChart chart;
    /**
     * date and type are copied from the arguments in onCreate, and createPresenter then hands them
     * to the presenter.
     */
    public long date;
    public int type;
    /**
     * Becomes true when setData draws a chart and false again on showError; share does nothing
     * while it is false.
     */
    public boolean hasData;

    /**
     * The values go into the arguments bundle rather than fields, so Android hands them back when
     * it recreates the fragment and onCreate can read them again.
     */
    public static BoxofficeTrendFragment newInstance(long date, int type) {
        if (PatchProxy.isSupport(new Object[]{new Long(date), new Integer(type)}, null, changeQuickRedirect, 11581948)) {
            return (BoxofficeTrendFragment) PatchProxy.accessDispatch(new Object[]{new Long(date), new Integer(type)}, null, changeQuickRedirect, 11581948);
        }
        BoxofficeTrendFragment fragment = new BoxofficeTrendFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("date", date);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setData(List<TicketBoxTrend> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 10768934)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 10768934);
            return;
        }
        dismissLoadingDialog();
        ptrFrameLayout.refreshComplete();
        viewHelper.dismissProgress(getChildFragmentManager());
        // With no rows, only the empty view is set; the chart, hasData and loadFailed keep
        // whatever values they had before.
        if (ListUtils.isEmpty(data)) {
            adapter.setEmptyView(viewHelper.getEmptyView(ptrFrameLayout));
        } else {
            if (!ListUtils.isEmpty(data)) {
                // The chart is built from the rows as delivered, before the placeholder below is
                // inserted, so buildChartData sees only real entries.
                showChart(presenter.buildChartData(data, getResources()));
                hasData = true;
            }
            adapter.setNewData(data);
            loadFailed = false;
            if (data != null) {
                // After the chart and setNewData calls, a TicketBoxTrend whose date is "desc" is
                // inserted at index 0 of the list that was passed in.
                TicketBoxTrend item = new TicketBoxTrend();
                item.date = "desc";
                data.add(0, item);
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 8047107)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 8047107);
            return;
        }
        super.showError(e);
        // Clearing the flag here stops share from capturing a screen that is showing an error.
        hasData = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9399748)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9399748);
            return;
        }
        // These fields are filled before the superclass onCreate runs, and createPresenter reads
        // both; without arguments they stay 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            date = bundle.getLong("date");
            type = bundle.getInt("type");
        }
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewHelper.emptyIcon = R.drawable.zw;
        viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.p1);
    }

    public final View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9950964)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9950964);
        }
        // The header is inflated with no parent because onViewCreated adds it to the adapter as a
        // header view.
        View v = LayoutInflater.from(getHostActivity()).inflate(R.layout.oy, null);
        chart = (MovieLineChart) v.findViewById(R.id.akd);
        dateView = (DateView) v.findViewById(R.id.vb);
        // Registering with the presenter's date view and setting this fragment as its listener
        // routes date choices to onDateSelected.
        presenter.dateView.addDateView(dateView, dateView);
        presenter.dateView.setSelectListener(this);
        dateView.findViewById(R.id.v5).setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9218486)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9218486);
            return;
        }
        super.onRetry();
        // chart is null until createHeaderView has run, so a retry before the view exists only
        // runs the superclass retry.
        if (chart != null) {
            chart.clear();
        }
    }

    @Override
    public PtrBaseAdapter<TicketBoxTrend> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6092987)) {
            return (PtrBaseAdapter<TicketBoxTrend>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6092987);
        }
        // A typed reference to the adapter is kept, while the superclass receives it as a
        // PtrBaseAdapter.
        trendAdapter = new BoxOfficeTrendAdapter(presenter);
        return trendAdapter;
    }

    @Override
    public TicketBoxTrendPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6372339)) {
            return (TicketBoxTrendPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6372339);
        }
        return new TicketBoxTrendPresenter(date, type, getActivity());
    }

    public void onEventMainThread(DateCell event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 457549)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 457549);
            return;
        }
        // Only DateCell events whose index is 14 are acted on; the presenter applies the new date,
        // and the old lines are cleared until setData draws fresh ones.
        if (event.index == 14) {
            presenter.applyDate(event.date);
            if (chart != null) {
                chart.clear();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6611336)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6611336);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // createHeaderView assigns chart, so it must run before styleLineChart, which styles that
        // same chart.
        adapter.addHeaderView(createHeaderView());
        ChartUtils.styleLineChart(chart, getResources(), getActivity());
    }

    public final void showChart(LineData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 14193744)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 14193744);
            return;
        }
        // The left-axis ceiling is computed from the data sets before setData, so the axis range
        // is fixed when the lines are drawn.
        float max = ChartUtils.computeAxisMax(data.getDataSets());
        ChartUtils.styleLineChart(chart, getResources(), getContext());
        chart.setParent(recyclerView);
        chart.getAxisLeft().setAxisMaximum(max);
        chart.getXAxis().setValueFormatter(new LabelAxisFormatter(presenter.getDateLabels()));
        // The x-axis label count comes from findDivisor applied to the number of date labels, and
        // passing false leaves the count unforced.
        chart.getXAxis().setLabelCount(ChartUtils.findDivisor(presenter.getDateLabels().length), false);
        // A time type of 3 sets the left-axis formatter's unit to 4, and every other time type
        // sets it to 3; the cast assumes styleLineChart installed a UnitAxisFormatter.
        if (presenter.getTimeType() == 3) {
            ((UnitAxisFormatter) chart.getAxisLeft().getValueFormatter()).setUnit(4);
        } else {
            ((UnitAxisFormatter) chart.getAxisLeft().getValueFormatter()).setUnit(3);
        }
        // The marker shows values for the highlighted point, drawn in CUSTOMTOP mode and offset 8
        // dp from the marker line.
        BoxMarkerView markerView = new BoxMarkerView(getContext(), R.layout.hm);
        chart.setExtraLeftOffset(0.0F);
        chart.setExtraTopOffset(64.0F);
        chart.setMarker(markerView);
        chart.setMarkerLineOffsetY(DensityUtils.dp2px(8.0F));
        chart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);

        chart.setData(data);
        // Highlights the last x position on data set 0; for example, 7 date labels highlight x =
        // 6, so the newest point shows its marker at once.
        chart.highlightValue(presenter.getDateLabels().length - 1, 0);
        chart.invalidate();
    }

    @Override
    public void onDateSelected(CustomDate date, boolean needDataInfo) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(needDataInfo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12892637)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(needDataInfo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12892637);
            return;
        }
        // Only the presenter's loading flag is reset; the chosen date and needDataInfo are not
        // used here.
        presenter.setLoading(false);

    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    public void share() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1459087)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1459087);
            return;
        }
        // Without a drawn chart there is nothing to share, so the call returns without opening a
        // share session.
        if (!hasData) return;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            final BoxofficeTrendFragment that = this;
            // The provider defers the capture until the share session asks for the bitmap, so
            // createShareBitmap runs only then.
            new ImageShareSession.Builder(activity, new ImageShareSession.BitmapProvider() {
                @Nullable
                @Override
                public Bitmap getBitmap() {
                    return that.createShareBitmap();
                }
            }).shareDefault();
        }
    }

    public final Bitmap createShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14633112)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14633112);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Scrolling to the top first makes the capture start at the header chart rather than
            // the current scroll position.
            layoutManager.scrollToPosition(0);
        }
        // For fewer than 10 adapter rows, the per-row dp height is itemHeight[itemSize - 1];
        // otherwise each row counts as 61 dp.
        int itemHeight[] = {70, 70, 69, 68, 65, 65, 63, 63, 62, 62};
        int itemSize = adapter.getData().size();
        int height = 61;
        if (itemSize < 10) {
            height = itemHeight[itemSize - 1];
        }
        // The capture height is a 260 dp base plus height times the row count; for example, 3 rows
        // use 69 dp each, giving dp2px(260 + 207) = dp2px(467).
        int realHeight = DensityUtils.dp2px(260 + height * itemSize);
        int width = DensityUtils.getScreenWidth();
        Bitmap shareBitmap = ShotImageUtils.captureView(recyclerView, width, realHeight);
        // The captured list image is placed into the R.layout.v4 share layout, with two joined
        // strings as one text and a third string beside it.
        return ShotImageUtils.buildLayoutBitmap(getActivity(), shareBitmap, R.layout.v4,
            getResources().getString(R.string.agz) + getResources().getString(R.string.ajd), getResources().getString(R.string.ags), false);
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9728642)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9728642);
            return;
        }
        // A reset opens the presenter's date chooser instead of reloading data directly.
        presenter.openDateChooser(getActivity());
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4545203)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4545203);
        }
        return "c_741k6pr";
    }
}
