/*
 * A vertical panel that shows a day's cinema summary as four figure tiles and a table of MovieBox
 * rows, with data columns the user can pick and day-by-day or calendar date navigation. init
 * builds its own CinemaMoviePresenter and attaches this view, so results come back through setData
 * or onError. The host must call setContext and setControlProgress before data or clicks arrive,
 * because rows, dialogs and the progress display use those fields. selectedColumns is shared by
 * the header row, every data row and the column dialog; a new choice re-renders the cached rows
 * and is saved through the presenter.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.ServerInnerErrorException;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.model.entities.MovieBox;
import com.sankuai.moviepro.model.entities.MovieBoxList;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaMoviePresenter;
import com.sankuai.moviepro.mvp.views.BaseDataView;
import com.sankuai.moviepro.utils.CollectionUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.analytics.AnalyticsHelper;
import com.sankuai.moviepro.views.activities.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.views.activities.ProgressController;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.ColumnSelectDialog;
import com.sankuai.moviepro.views.custom_views.DateChangeListener;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.OnDateSelectedListener;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class CinemaMovieView extends LinearLayout implements BaseDataView<MovieBoxList>, OnDateSelectedListener, DateChangeListener {
	/**
	 * Four column TextView ids, one per table slot; slot i shows the column index stored under key
	 * i in selectedColumns.
	 */
	private int[] columnIds;
	@Bind(R.id.day_box)
	RelativeLayout dayView;
	@Bind(R.id.sum_show)
	RelativeLayout sumView;
	@Bind(R.id.movie_sum)
	RelativeLayout movieView;
	@Bind(R.id.new_sum)
	RelativeLayout newView;
	@Bind(R.id.boxList)
	LinearLayout dataContainer;
	@Bind(R.id.emptyView)
	View emptyView;
	@Bind(R.id.date_view)
	DateView dateView;
	public BaseActivity activity;
	public ProgressController progressController;
	/**
	 * Maps a slot position to a column index. The index picks both the header title in
	 * columnTitles and the cell text in getColumnValue.
	 */
	protected SparseIntArray selectedColumns;
	List<MovieBox> movieBoxes;
	@Bind(R.id.content_layout)
	LinearLayout contentLayout;

	protected DecimalFormat decimalFormat = new DecimalFormat("##0.00");
	/**
	 * Header titles indexed by column number, loaded from a string array in init.
	 */
	protected String columnTitles[];
	CinemaMoviePresenter presenter;

	public CinemaMovieView(Context context) {
		super(context);
		init();
	}

	public CinemaMovieView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setControlProgress(ProgressController f) {
		this.progressController = f;
	}

	public void setContext(BaseActivity activity) {
		this.activity = activity;
	}

	private void init() {
		setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);
		inflate(getContext(), R.layout.cinema_movie_tab, this);
		// Binding has to follow inflate, because the bound ids live in the inflated layout.
		ButterKnife.bind(this);
		columnIds = new int[] {R.id.tv_column1, R.id.tv_column2, R.id.tv_column3, R.id.tv_column4};
		columnTitles = getContext().getResources().getStringArray(R.array.movie_column_list);
		presenter = new CinemaMoviePresenter();
		// Attached before the date view is primed, since the critical and current dates are read
		// from the presenter.
		presenter.attachView(this);
		initSelectedColumns();
		dateView.setCriticalDate(presenter.getCriticalDate());
		dateView.setCurrentDate(presenter.getCurrentDate());
		dateView.setOnDateClickListener(this);

	}

	public void onColumnSelected(int cursor) {
		progressController.showProgress();
		presenter.setCursor(cursor);
		// Progress is hidden again in setData or onError once the reload reports back.
		presenter.reload();
	}

	public void refreshDate() {
		dateView.setCurrentDate(presenter.getCurrentDate());
	}

	public void setSelectedDate(CustomDate customDate) {
		// The date view is fed from the presenter after the date is set, so the two agree before
		// refresh(false) fetches.
		presenter.setCurrentDate(customDate);
		dateView.setCurrentDate(presenter.getCurrentDate());
		presenter.refresh(false);
	}

	public void release() {
		presenter.release();
	}

	private void showServerError() {
		// The placeholder height fills the space under the table: screen height minus 50dp, the
		// status bar and dataContainer's top. For example, with 1920, 150, 72 and 400 px it is
		// 1298 px.
		emptyView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(50) - DisplayUtils.getStatusBarHeight() - dataContainer.getTop()));
		emptyView.setVisibility(View.VISIBLE);
		((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.error_server);
		((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_server));
		contentLayout.setVisibility(View.GONE);
	}

	public void setCinemaMovieList(MovieBoxList MovieBoxList) {
		// A null list and an empty movie list both show the no-data placeholder and hide the
		// content.
		if (MovieBoxList == null || CollectionUtils.isEmpty(MovieBoxList.movieBoxList)) {
			emptyView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(50) - DisplayUtils.getStatusBarHeight() - dataContainer.getTop()));
			emptyView.setVisibility(View.VISIBLE);
			((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.empty_movie_data);
			((TextView) emptyView.findViewById(R.id.emptyTxt)).setText("暂无影片数据");
			contentLayout.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			setNumText(dayView, MovieBoxList.totalBox);
			setNumContent(dayView, R.string.day_box_str);
			setNumText(sumView, MovieBoxList.totalShowNum);
			setNumContent(sumView, R.string.sum_shows);
			setNumText(movieView, MovieBoxList.movieCount);
			setNumContent(movieView, R.string.movie_num);
			setNumText(newView, MovieBoxList.newMovieCount);
			// Only the fourth tile hides its right_line.
			newView.findViewById(R.id.right_line).setVisibility(View.GONE);
			setNumContent(newView, R.string.new_show);
			// Cached so that column changes can re-render without a new fetch.
			this.movieBoxes = MovieBoxList.movieBoxList;
			renderMovies();
		}
	}

	public void renderMovies() {
		// Cleared first so a re-render replaces the rows instead of adding to them. Position -1
		// builds the header row, then comes one row per movie, with the tips footer last.
		dataContainer.removeAllViews();
		// 生成表头
		addRow(-1, null);

		//生成所有行
		for (int i = 0; i < movieBoxes.size(); i++) {
			addRow(i, movieBoxes.get(i));
		}
		TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.footer_seat_rate, dataContainer, false);
		tv.setText(getResources().getString(R.string.cinema_movie_tips));
		dataContainer.addView(tv);
	}

	private SparseIntArray initSelectedColumns() {
		selectedColumns = presenter.getSelectedColumns();

		if (selectedColumns == null) {
			// By default slots 0 to 3 show columns 0, 1, 3 and 4, which getColumnValue maps to
			// daily box office, box rate, seat-rate info and total box office.
			selectedColumns = new SparseIntArray();
			selectedColumns.put(0, 0);
			selectedColumns.put(1, 1);
			selectedColumns.put(2, 3);
			selectedColumns.put(3, 4);
		}
		return selectedColumns;
	}

	private void setNumText(View view, int number) {
		TextView textView = (TextView) view.findViewById(R.id.num_title);
		// A zero or negative count shows a grey placeholder in normal weight instead of the
		// number.
		if (number > 0) {
			textView.setText(String.valueOf(number));
			textView.setTypeface(null, Typeface.BOLD);
			textView.setTextColor(getResources().getColor(R.color.hex_222222));
		} else {
			textView.setText("- -");
			textView.setTypeface(null, Typeface.NORMAL);
			textView.setTextColor(getResources().getColor(R.color.hex_aaaaaa));
		}
	}

	/**
	 * Sets the caption and hides num_small on every tile.
	 */
	private void setNumContent(View view, int content) {
		((TextView) view.findViewById(R.id.num_content)).setText(getResources().getString(content));
		((TextView) view.findViewById(R.id.num_small)).setVisibility(View.GONE);
	}

	@OnClick(R.id.tv_more_indicant)
	public void clickMore() {
		// The dialog works on the current selection and reports back through onColumnsSelected on
		// this view.
		new ColumnSelectDialog(activity, selectedColumns, columnTitles, this).show();
	}

	@Override
	public void setData(MovieBoxList movieBoxList) {
		progressController.hideProgress();
		setCinemaMovieList(movieBoxList);
	}

	@Override
	public void onError(Throwable throwable) {
		progressController.hideProgress();
		// A ServerInnerErrorException gets the server-error placeholder; any other failure falls
		// through to the empty-data state.
		if (throwable instanceof ServerInnerErrorException) {
			showServerError();
		} else {
			setCinemaMovieList(null);
		}
	}

	@Override
	public void onColumnsSelected(SparseIntArray selectedArray) {
		// Re-renders from the cached movieBoxes without fetching, then stores the choice through
		// the presenter.
		this.selectedColumns = selectedArray;
		renderMovies();
		presenter.saveSelectedColumns(selectedArray);
	}

	@Override
	public void onPreviousDay() {
		progressController.showProgress();
		AnalyticsHelper.sendEvent(0, "影院详情页", "点击前后天切换");
		// The presenter moves the date first so the date view shows the new day; the progress
		// shown above is cleared when the fetch reports back.
		presenter.previousDay();
		dateView.setCurrentDate(presenter.getCurrentDate());
	}

	@Override
	public void onNextDay() {
		progressController.showProgress();
		AnalyticsHelper.sendEvent(1, "影院详情页", "点击前后天切换");
		presenter.nextDay();
		dateView.setCurrentDate(presenter.getCurrentDate());
	}

	@Override
	public void onDateClick() {
		AnalyticsHelper.sendEvent(null, "影院详情页", "点击日期控件", "2");

		// Opens the date picker tagged page 10 with the current start time, date type, year, week
		// and month; all four show_ extras are false.
		final Intent intent = new Intent();
		intent.setClass(activity, ChoiceMutilTypeDateActivity.class);
		intent.putExtra("page", 10);
		CustomDate customDate = presenter.getCurrentDate();
		Calendar calendar = customDate.getStartCalendar();
		long start = calendar.getTimeInMillis();
		int year = calendar.get(Calendar.YEAR);
		int week = calendar.get(Calendar.WEEK_OF_YEAR);
		// Type 1 dates pass their own year and week instead of the values read from the start
		// calendar.
		if (customDate.getType() == 1) {
			year = customDate.getYear();
			week = customDate.getWeek();
		}
		intent.putExtra("start", start);
		intent.putExtra("date_type", customDate.getType());
		intent.putExtra("selected_startyear", year);
		intent.putExtra("selected_startweek", week);
		intent.putExtra("selected_startmonth", calendar.get(Calendar.MONTH));
		// An end time is sent only for type 4 dates that carry an end calendar.
		if (customDate.getType() == 4 && customDate.getEndCalendar() != null) {
			long end = customDate.getEndCalendar().getTimeInMillis();
			intent.putExtra("end", end);
		}
		intent.putExtra("show_week", false);
		intent.putExtra("show_month", false);
		intent.putExtra("show_year", false);
		intent.putExtra("show_custom", false);
		activity.startActivity(intent);

	}

	public void addRow(int position, MovieBox item) {
		View rowView = LayoutInflater.from(activity).inflate(R.layout.cinema_business_item, dataContainer, false);
		// Java's % keeps the sign, so the header at -1 gives -1 and takes the tinted colour. Row 0
		// is white, row 1 tinted, row 2 white.
		if (position % 2 == 0) {
			rowView.setBackgroundColor(activity.getResources().getColor(R.color.hex_ffffff));
		} else {
			rowView.setBackgroundColor(activity.getResources().getColor(R.color.hex_7ff5f5f5));
		}
		// With up to four selected columns, slots 0 to size−1 end up visible and the rest hidden.
		// For example, with 3 selected, slot 3 is GONE.
		for (int i = selectedColumns.size() - 1; i < columnIds.length; i++) {
			rowView.findViewById(columnIds[i]).setVisibility(View.GONE);
		}
		for (int i = 0; i < selectedColumns.size(); i++) {
			rowView.findViewById(columnIds[i]).setVisibility(View.VISIBLE);
		}
		TextView nameView = (TextView) rowView.findViewById(R.id.tv_name);
		TextView releaseTextView = (TextView) rowView.findViewById(R.id.tv_label);
		// The header row is 42dp tall with grey title text; data rows are 50dp.
		if (position == -1) {
			nameView.setText("片名");
			nameView.setTextColor(activity.getResources().getColor(R.color.hex_666666));
			releaseTextView.setVisibility(View.GONE);
			setColumnTitles(rowView);
			rowView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(42)));
		} else {
			nameView.setText(item.getMovieName());
			nameView.setTextColor(activity.getResources().getColor(R.color.hex_222222));
			// Release days above 1 get grey text; day 1 and all zero or negative values get
			// orange.
			if (item.getReleaseDay() > 1) {
				releaseTextView.setTextColor(activity.getResources().getColor(R.color.hex_666666));
				releaseTextView.setText(getReleaseDayText(item));
			} else {
				releaseTextView.setTextColor(activity.getResources().getColor(R.color.hex_ff9900));
				releaseTextView.setText(getReleaseDayText(item));
			}
			// The row's tag carries its MovieBox for MovieRowClickListener.
			rowView.setTag(item);
			rowView.setOnClickListener(new MovieRowClickListener(this));
			bindColumns(rowView, item);
			rowView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(50)));
		}
		dataContainer.addView(rowView);
	}

	private void setColumnTitles(View rowView) {
		int selectedSize = selectedColumns.size();
		// More than four selections leave the titles unset, since only four slots exist.
		if (selectedSize <= 4) {
			for (int i = 0; i < selectedSize; i++) {
				TextView textView = (TextView) rowView.findViewById(columnIds[i]);
				String title = columnTitles[selectedColumns.get(i)];
				if (title.length() > 4) {
					SpannableString s = new SpannableString(title);
					// In titles longer than four characters, characters from index 4 up to the
					// second-to-last shrink to 10dp. For a 7-character title, characters 4 and 5
					// shrink and the last keeps full size.
					s.setSpan(new AbsoluteSizeSpan(10, true), 4, title.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					textView.setText(s);
				} else {
					textView.setText(title);
				}
			}
		}
	}

	private void bindColumns(View rowView, MovieBox item) {
		int selectedSize = selectedColumns.size();
		if (selectedSize <= 4) {
			for (int i = 0; i < selectedSize; i++) {
				TextView textView = (TextView) rowView.findViewById(columnIds[i]);
				textView.setText(getColumnValue(selectedColumns.get(i), item));
			}
		}
	}

	/**
	 * Turns a column index into cell text. Columns 1 and 2 gain a percent sign, 6 and 7 are
	 * numbers converted to text, and an unknown index gives an empty string.
	 */
	private String getColumnValue(int column, MovieBox item) {
		String value;
		switch (column) {
		case 0:
			value = item.getDailyBoxOffice();
			break;
		case 1:
			value = item.getBoxRate() + "%";
			break;
		case 2:
			value = item.getShowRate() + "%";
			break;
		case 3:
			value = item.getSeatRateShowInfo();
			break;
		case 4:
			value = item.getSumBoxOffice();
			break;
		case 5:
			value = item.getAvgPrice();
			break;
		case 6:
			value = String.valueOf(item.getAvgPeople());
			break;
		case 7:
			value = String.valueOf(item.getTotalShow());
			break;
		case 8:
			value = item.getTotalViewer();
			break;
		default:
			value = "";
			break;
		}
		return value;
	}

	public int getListHeaderPos() {
		// Returns the table's top Y position on screen, taken from getLocationOnScreen.
		int[] location = new int[2];
		dataContainer.getLocationOnScreen(location);
		return location[1];
	}

	private String getReleaseDayText(MovieBox item) {
		// 1 gives the first-day label, -1 the midnight-show label and anything below -1 the
		// preview label. Any other value builds "上映" + days + "天", so 5 gives 上映5天 and 0 gives
		// 上映0天.
		return item.getReleaseDay() == 1 ? "上映首日" : item.getReleaseDay() == -1 ? "零点场" : item.getReleaseDay() < -1 ? "点映" : "上映" + item.getReleaseDay() + "天";
	}

	public SparseIntArray getSelectedArray() {
		return selectedColumns;
	}
}
