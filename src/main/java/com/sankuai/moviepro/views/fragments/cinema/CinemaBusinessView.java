/*
 * Shows a cinema's business figures for a chosen date range as a comparison strip, a line chart
 * and a table whose columns the user can choose. initView inflates the layout, binds the views,
 * creates a CinemaBusinessPresenter attached to this view, and configures the date view and the
 * chart. setContext must supply the host activity before rows, dialogs or popups are built.
 * Results come in through setData or onError, which show the empty or error state or store the
 * rows and rebuild the table and chart. Date picks and column choices go back to the presenter,
 * and the table is rebuilt from boxList and the columnIndexes slot-to-field map.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBusinessPresenter;
import com.sankuai.moviepro.mvp.views.BaseDataView;
import com.sankuai.moviepro.model.ServerInnerErrorException;
import com.sankuai.moviepro.model.entities.CinemaBoxModel;
import com.sankuai.moviepro.model.entities.CinemaBoxModelList;
import com.sankuai.moviepro.model.entities.CinemaCompBox;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.utils.analytics.AnalyticsHelper;
import com.sankuai.moviepro.utils.CollectionUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.views.activities.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.ColumnSelectDialog;
import com.sankuai.moviepro.views.custom_views.DateChangeListener;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.OnDateSelectedListener;
import com.sankuai.moviepro.views.custom_views.chart.BaseMarkerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's data view, receives the date view's callbacks, and through
 * onColumnsSelected receives the result of the column selection dialog.
 */
public class CinemaBusinessView extends LinearLayout implements BaseDataView<CinemaBoxModelList>, OnDateSelectedListener, DateChangeListener {
    @Bind(R.id.comp_layout)
    RelativeLayout compLayout;
    @Bind(R.id.title_comp)
    TextView tvCompTitle;
    @Bind(R.id.comp_date)
    TextView tvCompDate;
    @Bind(R.id.score_comp)
    RelativeLayout scoreComp;
    @Bind(R.id.box_comp)
    RelativeLayout boxComp;
    @Bind(R.id.viewer_comp)
    RelativeLayout viewerComp;
    @Bind(R.id.day_comp)
    RelativeLayout dayComp;
    @Bind(R.id.dateList)
    LinearLayout dataContainer;
    @Bind(R.id.emptyView)
    View emptyView;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.date_view)
    DateView dateView;
    @Bind(R.id.linechart)
    LineChart lineChart;
    /**
     * Host activity; it must be set through setContext before addRow, onDateClick, clickMore or
     * showTipWindow run, since all of them dereference it.
     */
    public BaseActivity activity;
    /**
     * Header names for the current date type, reloaded from business_column_order for type 4 and
     * from business_column_list otherwise.
     */
    protected String[] columnNames;
    /**
     * The four column TextView ids of one row layout; the value mapped to slot i is written into
     * the view columnIds[i].
     */
    private int[] columnIds;
    /**
     * Maps a display slot (keys 0 to 3) to a field value. That value is used as the getCellText
     * index as is for type 4 and plus one for other types, and it indexes columnNames for the
     * header.
     */
    private SparseIntArray columnIndexes;
    public CinemaBusinessPresenter presenter;
    /**
     * Rows of the last non-empty load; refreshTable iterates it, so setBoxData must have set it
     * first.
     */
    List<CinemaBoxModel> boxList;

    /**
     * Non-null while the tip popup was opened by showTipWindow, which uses it to toggle between
     * opening and closing.
     */
    PopupWindow tipWindow;
    /**
     * The layout's original empty-state image, kept so that setBoxData can restore it after
     * showErrorView has replaced it with the server-error image.
     */
    private Drawable emptyImage;

    public CinemaBusinessView(Context context) {
        super(context);
        initView();
    }

    public CinemaBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setContext(BaseActivity activity) {
        this.activity = activity;
    }

    public void setCinemaId(int cinemaId) {
        this.presenter.setCinemaId(cinemaId);
    }

    private void initView() {
        // The order matters: inflating comes before ButterKnife.bind so the ids exist, binding
        // comes before emptyView is read, and the presenter is created before loadColumnOrder and
        // the date view setup, which both read from it.
        setBackgroundColor(this.getResources().getColor(R.color.hex_ffffff));
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.cinema_business_tab, this);
        ButterKnife.bind(this);
        emptyImage = ((ImageView) emptyView.findViewById(R.id.emptyImg)).getDrawable();
        presenter = new CinemaBusinessPresenter();
        presenter.attachView(this);

        // 表单和图表
        columnNames = getContext().getResources().getStringArray(R.array.business_column_order);
        // addRow and the fill methods index this array by slot, so the slot map must never hold
        // more keys than it has entries.
        columnIds = new int[]{R.id.tv_column1, R.id.tv_column2, R.id.tv_column3, R.id.tv_column4};
        loadColumnOrder();
        setupChart();

        // 日期
        dateView.setMutilModel(true);
        dateView.setCriticalDate(presenter.getCriticalDate());
        dateView.setCurrentDate(presenter.getCurrentDate());
        dateView.setCalendarTextModel(true);
        dateView.setOnDateClickListener(this);
        // Hides the date view's own divider line inside this layout.
        dateView.findViewById(R.id.date_line).setVisibility(View.GONE);
    }

    @Override
    public void onDateStart() {
    }

    @Override
    public void onDateDismiss() {
    }

    @Override
    public void onDateClick() {
        // Builds the picker's extras from the presenter's current CustomDate and starts the picker
        // from the host activity.
        AnalyticsHelper.logEvent(null, "影院详情页", "点击日期控件", "1");
        CustomDate customDate = presenter.getCurrentDate();
        Calendar startCal = customDate.getStartCalendar();
        Calendar endCal = customDate.getEndCalendar();
        long startDate = startCal.getTimeInMillis();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtra("page", 9);
        intent.putExtra("start", startDate);
        // Only type 4 passes an explicit end time; other types send only the start, plus the week,
        // month and year fields below.
        if (customDate.getType() == 4) {
            intent.putExtra("end", endCal.getTimeInMillis());
        }
        intent.putExtra("date_type", customDate.getType());
        intent.putExtra("single_model", false);
        intent.putExtra("show_day", false);
        intent.putExtra("max_choice_days", 30);
        intent.putExtra("max_choice_weeks", 8);
        intent.putExtra("max_choice_months", 12);
        intent.putExtra("max_choice_years", 10);
        intent.putExtra("selected_startyear", startCal.get(Calendar.YEAR));
        intent.putExtra("selected_startweek", customDate.getWeek());
        // Calendar.MONTH is zero-based, so January is sent as 0, and the same holds for
        // selected_endmonth.
        intent.putExtra("selected_startmonth", startCal.get(Calendar.MONTH));
        intent.putExtra("selected_endyear", endCal.get(Calendar.YEAR));
        intent.putExtra("selected_endmonth", endCal.get(Calendar.MONTH));
        intent.putExtra("selected_endweek", customDate.getEndWeek());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void onDateRangeChanged(int index, Integer begin, Integer end) {
        // The changed index and bounds are ignored; the presenter's own current date decides what
        // is requested.
        presenter.requestData(false);
    }

    public void setSelectedDate(CustomDate customDate) {
        // Stores the range in the presenter first and then reads it back, so the date view shows
        // the presenter's value and not necessarily the argument.
        presenter.setCurrentDate(customDate);
        dateView.setCurrentDate(presenter.getCurrentDate());
        presenter.requestData(false);
    }

    public void loadColumnOrder() {
        // Uses the saved slot map, or, when none is saved, the type-4 default. That default fills
        // slots 0 to 3 with getCellText indexes 0, 1, 8 and 4, which are rank, boxShowInfo,
        // avgShowPerson and seatIncomeShowInfo.
        columnIndexes = presenter.getSavedColumns();
        if (columnIndexes == null) {
            columnIndexes = new SparseIntArray();
            columnIndexes.put(0, 0);
            columnIndexes.put(1, 1);
            columnIndexes.put(2, 8);
            columnIndexes.put(3, 4);
        }
    }

    // region 初始化图表 -----------------------------------------------------------

    // 初始化线图
    private void setupChart() {
        // Clears the description and the no-data text and hides the legend, so nothing extra is
        // drawn on an empty chart. It disables scaling and double-tap zoom so the chart stays at
        // its fitted size.
        int borderColor = getResources().getColor(R.color.hex_cccccc);

        lineChart.setDescription("");
        lineChart.setNoDataText("");

        lineChart.getLegend().setEnabled(false);

        com.github.mikephil.charting.components.XAxis xAxis = lineChart.getXAxis();
        xAxis.b(10f);
        xAxis.b(getResources().getColor(R.color.hex_666666));
        xAxis.a(true);
        xAxis.b(false);
        xAxis.c(true);
        xAxis.a(borderColor);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.d(true);
        xAxis.a(4f);

        com.github.mikephil.charting.components.YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.b(getResources().getColor(R.color.hex_999999));
        leftAxis.a(true);
        leftAxis.a(borderColor);

        lineChart.getAxisRight().c(false);

        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(borderColor);
        lineChart.setGridBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
    }
    // endregion

    // region 设置视图 --------------------------------------------------------------

    public int getListHeaderPos() {
        // Returns the absolute screen y of the table container's top edge, which
        // getLocationOnScreen writes into the second array slot.
        int[] location = new int[2];
        dataContainer.getLocationOnScreen(location);
        return location[1];
    }

    public void loadData() {
        this.presenter.loadData();
    }

    // 点击更多指标
    @OnClick(R.id.tv_more_indicant)
    public void clickMore() {
        // Picks the name array for the current date type, the same choice fillColumnHeaders makes,
        // then opens the dialog with the current map. This view, which implements
        // onColumnsSelected, is passed as the callback.
        if (presenter.getCurrentDate().getType() == 4) {
            columnNames = getContext().getResources().getStringArray(R.array.business_column_order);
        } else {
            columnNames = getContext().getResources().getStringArray(R.array.business_column_list);
        }
        ColumnSelectDialog dialog = new ColumnSelectDialog(activity, columnIndexes, columnNames, this, 2);
        dialog.show();
    }

    // 帮助
    @OnClick(R.id.tip_img)
    public void clickTip(View view) {
        showTipWindow(view);
    }

    // 对比数据
    public void setCompData(CinemaCompBox compBoxModel) {
        // Hides the strip for a null model or an empty dateTag. Otherwise it fills four cells: a
        // count change for the rank cell and percent changes for the box office, viewer and
        // per-show average cells.
        if (compBoxModel == null) {
            compLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(compBoxModel.dateTag)) {
            compLayout.setVisibility(View.VISIBLE);
            tvCompTitle.setText(compBoxModel.dateTag + "数据");
            tvCompDate.setText(compBoxModel.date);
            setIntValue(scoreComp, compBoxModel.dailyRank);
            TextView numContent2 = (TextView) scoreComp.findViewById(R.id.num_content);
            numContent2.setText(compBoxModel.cityName + "排名");
            setIntChange(scoreComp, compBoxModel.changeRank);
            setIntValue(boxComp, compBoxModel.dailyBox);
            TextView numContent = (TextView) boxComp.findViewById(R.id.num_content);
            numContent.setText(getResources().getString(R.string.day_box_str));
            setPercentChange(boxComp, compBoxModel.boxChangeRate);
            setIntValue(viewerComp, compBoxModel.dailyViewerNum);
            TextView numContent3 = (TextView) viewerComp.findViewById(R.id.num_content);
            numContent3.setText(getResources().getString(R.string.show_num));
            setPercentChange(viewerComp, compBoxModel.viewerChangerRate);
            setIntValue(dayComp, compBoxModel.dailyAvgShowPerson);
            // Only the last cell drops its right divider.
            dayComp.findViewById(R.id.right_line).setVisibility(View.GONE);
            TextView numContent4 = (TextView) dayComp.findViewById(R.id.num_content);
            numContent4.setText(getResources().getString(R.string.show_people_average));
            setPercentChange(dayComp, compBoxModel.avgShowPersonChangerRate);
        } else {
            compLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only positive values are shown as bold dark numbers. Zero or a negative value, such as a
     * rank of 0, shows the grey placeholder - -.
     */
    private void setIntValue(View view, int value) {
        TextView textView = (TextView) view.findViewById(R.id.num_title);
        if (value > 0) {
            textView.setText(String.valueOf(value));
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextColor(getResources().getColor(R.color.hex_222222));
        } else {
            textView.setText("- -");
            textView.setTypeface(null, Typeface.NORMAL);
            textView.setTextColor(getResources().getColor(R.color.hex_aaaaaa));
        }
    }

    /**
     * The sign picks the arrow and colour while the text shows the magnitude. For example, +3
     * shows 3 with up_arrow in hex_f34d41, -3 shows 3 with down_arrow in hex_67b92f, and 0 removes
     * the arrow and shows - -.
     */
    private void setIntChange(View view, int changeValue) {
        TextView textView = (TextView) view.findViewById(R.id.num_small);
        if (changeValue == 0) {
            textView.setText("- -");
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.hex_aaaaaa));
        } else if (changeValue > 0) {
            textView.setText(String.valueOf(changeValue));
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.hex_f34d41));
        } else {
            textView.setText(String.valueOf(Math.abs(changeValue)));
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_arrow, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.hex_67b92f));
        }
    }

    /**
     * Same scheme as setIntChange, applied to a float rate with a percent sign. String.valueOf
     * keeps the float form, so 12.5 shows as 12.5% and 3 as 3.0%; only an exact 0 gets the
     * placeholder.
     */
    private void setPercentChange(View view, float changeValue) {
        TextView textView = (TextView) view.findViewById(R.id.num_small);
        if (changeValue == 0) {
            textView.setText("- -");
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.hex_aaaaaa));
        } else if (changeValue > 0) {
            textView.setText(String.valueOf(changeValue) + "%");
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.hex_f34d41));
        } else {
            textView.setText(String.valueOf(Math.abs(changeValue)) + "%");
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_arrow, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.hex_67b92f));
        }
    }

    // endregion

    // region 设置表格 ----------------------------------------------------------

    private void showErrorView() {
        // Swaps in the server-error image and text and hides the content. The empty branch of
        // setBoxData restores the saved emptyImage and the empty text afterwards.
        emptyView.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(340f)));
        emptyView.setVisibility(View.VISIBLE);
        ImageView imgView = (ImageView) emptyView.findViewById(R.id.emptyImg);
        imgView.setImageResource(R.drawable.error_server);
        TextView txtView = (TextView) emptyView.findViewById(R.id.emptyTxt);
        txtView.setText(getResources().getString(R.string.error_server));
        contentLayout.setVisibility(View.GONE);
    }

    // 设置票房数据
    public void setBoxData(CinemaBoxModelList model) {

        // A null model and an empty list both take this branch. It resets both image and text
        // because showErrorView may have changed them.
        if (model == null || CollectionUtils.isEmpty(model.cinemaBoxModelList)) {
            emptyView.setLayoutParams(
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(340f)));
            TextView txtView = (TextView) emptyView.findViewById(R.id.emptyTxt);
            txtView.setText(getResources().getString(R.string.empty_ticketbox));
            ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageDrawable(emptyImage);
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // boxList must be assigned before refreshTable, which iterates it.
            boxList = model.cinemaBoxModelList;

            refreshTable();

            // 图表
            com.github.mikephil.charting.data.LineData lineData = presenter.buildLineData(model.cinemaBoxModelList);
            int yAxisMax = presenter.getMaxYValue(model.cinemaBoxModelList);
            lineChart.setVisibility(View.VISIBLE);
            // The marker is built from the first data set, so buildLineData must return at least
            // one.
            lineChart.setMarkerView(new BaseMarkerView(getContext(), R.layout.view_base_markview, lineData.getDataSetByIndex(0).s()));
            lineChart.getAxisLeft().c((float) yAxisMax);
            lineChart.setData(lineData);
            lineChart.invalidate();
        }
    }

    // 构建表格
    public void refreshTable() {
        // Types 4 and 5 to 7 reload the saved map or fall back to their own default, and any other
        // type keeps the current map. For types 5 to 7 the default 0, 7, 3, 4 becomes getCellText
        // indexes 1, 8, 4, 5 once fillRowCells adds one: boxShowInfo, avgShowPerson,
        // seatIncomeShowInfo and avgPrice.
        switch (presenter.getCurrentDate().getType()) {
            case 4:
                columnIndexes = presenter.getSavedColumns();
                if (columnIndexes == null) {
                    columnIndexes = new SparseIntArray();
                    columnIndexes.put(0, 0);
                    columnIndexes.put(1, 1);
                    columnIndexes.put(2, 8);
                    columnIndexes.put(3, 4);
                }
                break;
            case 5:
            case 6:
            case 7:
                columnIndexes = presenter.getSavedColumns();
                if (columnIndexes == null) {
                    columnIndexes = new SparseIntArray();
                    columnIndexes.put(0, 0);
                    columnIndexes.put(1, 7);
                    columnIndexes.put(2, 3);
                    columnIndexes.put(3, 4);
                }
                break;
            default:
                break;
        }
        // Rebuilds the table from scratch: a header row at position -1, then one row for each
        // entry of boxList.
        dataContainer.removeAllViews();
        addRow(-1, null);
        for (int i = 0; i < boxList.size(); i++) {
            addRow(i, boxList.get(i));
        }
    }

    // 添加某行
    public void addRow(int position, CinemaBoxModel model) {
        View rowLayout = LayoutInflater.from(activity).inflate(R.layout.cinema_business_item, dataContainer, false);
        // Java's % keeps the sign, so the header (-1 % 2 is -1) gets the shaded background, data
        // row 0 is white, row 1 is shaded, and so on.
        if (position % 2 == 0) {
            rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.hex_ffffff));
        } else {
            rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.hex_7ff5f5f5));
        }

        // Together the two loops leave slots below the map size visible and the rest gone. With 3
        // slots, the first loop hides slots 2 and 3 and the second shows 0, 1 and 2 again.
        for (int i = columnIndexes.size() - 1; i < columnIds.length; i++) {
            rowLayout.findViewById(columnIds[i]).setVisibility(View.GONE);
        }
        for (int i = 0; i < columnIndexes.size(); i++) {
            rowLayout.findViewById(columnIds[i]).setVisibility(View.VISIBLE);
        }

        TextView nameView = (TextView) rowLayout.findViewById(R.id.tv_name);
        TextView labelView = (TextView) rowLayout.findViewById(R.id.tv_label);

        if (position == -1) {
            nameView.setText("日期");
            nameView.setTextColor(activity.getResources().getColor(R.color.hex_666666));
            labelView.setVisibility(View.GONE);
            fillColumnHeaders(rowLayout);
            // The header row is 42dp high, while data rows below are 50dp.
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(42f)));
        } else {
            // timely is split at spaces. A value such as X Y puts X in the name and Y in the
            // label, and a value without a space hides the label.
            String[] temp = model.timely.split(" ");
            if (temp.length > 1) {
                nameView.setText(temp[0]);
                labelView.setText(temp[1]);
                labelView.setVisibility(View.VISIBLE);
            } else {
                nameView.setText(temp[0]);
                labelView.setVisibility(View.GONE);
            }
            // Highlighting by the first token takes priority over the type-5 week formatting.
            if (DateUtils.shouldHighlight(temp[0])) {
                nameView.setTextColor(activity.getResources().getColor(R.color.hex_f34d41));
                labelView.setTextColor(activity.getResources().getColor(R.color.hex_f34d41));
            } else if (presenter.getCurrentDate().getType() == 5) {
                // For type 5 the text is read as two dates joined by 至, and both halves are parsed
                // with DateUtils.DATE_FORMAT. The name becomes the two short dates, and the label
                // becomes the start string's first four characters plus the week number.
                String[] strings = model.timely.split("至");
                try {
                    Date start = DateUtils.DATE_FORMAT.get()
                            .parse(strings[0]);
                    Date end = DateUtils.DATE_FORMAT.get()
                            .parse(strings[1]);
                    labelView.setVisibility(VISIBLE);
                    Calendar startcal = Calendar.getInstance();
                    startcal.setTime(start);
                    Calendar endcal = Calendar.getInstance();
                    endcal.setTime(end);
                    int i = DateUtils.getWeekNumber(startcal, endcal);
                    nameView.setText(DateUtils.formatShortDate(strings[0]) + " - " + DateUtils.formatShortDate(strings[1]));
                    labelView.setText(strings[0].substring(0, 4) + "年第" + i + "周");
                } catch (Exception e) {
                    nameView.setText(model.timely);
                }
            }

            fillRowCells(rowLayout, model);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(50f)));
        }

        dataContainer.addView(rowLayout);
    }

    // 填充单元格数据
    private void fillRowCells(View rowLayout, CinemaBoxModel model) {
        // Writes nothing when more than four slots are mapped, since a row has only four column
        // views. Type 4 passes the mapped value as is; other types add one, so a value of 0 yields
        // boxShowInfo instead of rank.
        int columnSize = columnIndexes.size();
        if (columnSize <= 4) {
            for (int i = 0; i < columnSize; i++) {
                if (presenter.getCurrentDate().getType() == 4) {
                    TextView textView = (TextView) rowLayout.findViewById(columnIds[i]);
                    textView.setText(getCellText(columnIndexes.get(i), model));
                } else {
                    TextView textView = (TextView) rowLayout.findViewById(columnIds[i]);
                    textView.setText(getCellText(columnIndexes.get(i) + 1, model));
                }
            }
        }
    }

    // 获取某格数据
    public String getCellText(int index, CinemaBoxModel model) {
        // Indexes 0 to 8 each pick one model field; any other index returns an empty string.
        String text = "";
        switch (index) {
            case 0:
                text = String.valueOf(model.rank);
                break;
            case 1:
                text = model.boxShowInfo;
                break;
            case 2:
                text = model.viewNumShowInfo;
                break;
            case 3:
                text = model.showNumShowInfo;
                break;
            case 4:
                text = model.seatIncomeShowInfo;
                break;
            case 5:
                text = String.valueOf(model.avgPrice);
                break;
            case 6:
                text = model.avgShowIncomeShowInfo;
                break;
            case 7:
                text = model.screenIncomeShowInfo;
                break;
            case 8:
                text = String.valueOf(model.avgShowPerson);
                break;
        }
        return text;
    }

    // 填充表格头部
    private void fillColumnHeaders(View rowLayout) {
        // Unlike the cells, the header indexes columnNames with the raw mapped value for every
        // type. So for types other than 4, entry k of business_column_list labels the column that
        // shows getCellText index k+1. It also leaves columnNames set to the current type's array.
        int columnSize = columnIndexes.size();
        if (columnSize <= 4) {
            for (int i = 0; i < columnSize; i++) {
                TextView textView = (TextView) rowLayout.findViewById(columnIds[i]);
                if (presenter.getCurrentDate().getType() == 4) {
                    columnNames = getContext().getResources().getStringArray(R.array.business_column_order);
                } else {
                    columnNames = getContext().getResources().getStringArray(R.array.business_column_list);
                }
                String columnName = columnNames[columnIndexes.get(i)];
                // Names longer than four characters have the characters from index 4 up to, but
                // not including, the last one drawn at 10dp. A 7-character name shrinks characters
                // 4 and 5 and keeps the last one at full size.
                if (columnName.length() > 4) {
                    SpannableString spannableString = new SpannableString(columnName);
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), 4, columnName.length() - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                } else {
                    textView.setText(columnName);
                }
            }
        }
    }
    // endregion

    // region 回调 ------------------------------------------------------------------

    @Override
    public void setData(CinemaBoxModelList data) {
        setBoxData(data);
    }

    @Override
    public void onError(Throwable e) {
        // Only ServerInnerErrorException shows the server-error view; every other failure is shown
        // as the empty state.
        if (e instanceof ServerInnerErrorException) {
            showErrorView();
        } else {
            setBoxData(null);
        }
    }

    @Override
    public void onColumnsSelected(SparseIntArray columnIndexes) {
        // Stores and persists the new map before refreshTable runs, because for types 4 to 7
        // refreshTable reads the saved map back.
        this.columnIndexes = columnIndexes;
        presenter.saveColumns(this.columnIndexes);
        refreshTable();
    }

    // endregion

    public SparseIntArray getSelectedArray() {
        // Returns the field itself, not a copy, so changes made by the caller affect later table
        // builds.
        return columnIndexes;
    }

    private void showTipWindow(View view) {
        // Acts as a toggle: a call while tipWindow is set dismisses and forgets it instead of
        // opening a second popup.
        if (tipWindow != null) {
            tipWindow.dismiss();
            tipWindow = null;
        } else {
            int tipWidth = DisplayUtils.dp2px(192f);
            int displayWidth = DisplayUtils.getScreenWidth();
            int defaultOffset = DisplayUtils.dp2px(35f);

            tipWindow = new PopupWindow(activity);
            View contentView =
                    LayoutInflater.from(activity).inflate(R.layout.view_statistic_tip_window, null);
            TextView tvTip = (TextView) contentView.findViewById(R.id.tv_desc);
            tvTip.setText(getResources().getString(R.string.cinema_detail_tips));
            ImageView ivArrow = (ImageView) contentView.findViewById(R.id.iv_arrow);
            tvTip.setOnClickListener(new TipWindowClickListener(this));
            tipWindow.setContentView(contentView);
            tipWindow.setOutsideTouchable(true);
            tipWindow.setBackgroundDrawable(new BitmapDrawable());
            tipWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            tipWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // 设置pop弹出的位置
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // x centres a 192dp-wide window on the screen and then shifts it 35dp to the left; y
            // is 20dp below the anchor's top. For example, with dp2px giving 576 for the width,
            // 105 for the offset and a 1080 screen, x = (1080 - 576) / 2 - 105 = 147.
            tipWindow.showAtLocation(view, Gravity.NO_GRAVITY, (displayWidth - tipWidth) / 2 - defaultOffset, location[1] + DisplayUtils.dp2px(20f));

            // marginRight - defaultOffset is the distance from the window's right edge,
            // (displayWidth + tipWidth) / 2 - defaultOffset, to the anchor's left edge, and the
            // arrow's right margin is that distance less 18dp more. With the numbers above, 18dp
            // as 54 and an anchor at x 600, 828 - 600 - 105 - 54 = 69.
            int marginRight = (tipWidth + displayWidth) / 2 - location[0];
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivArrow.getLayoutParams();
            layoutParams.rightMargin = marginRight - defaultOffset - DisplayUtils.dp2px(18f);
            ivArrow.setLayoutParams(layoutParams);
        }
    }
}
