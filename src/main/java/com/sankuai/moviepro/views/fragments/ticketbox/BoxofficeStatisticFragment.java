/*
 * Shows a paged box-office table for a chosen date and city, with a header block, a calendar date
 * controller, an ad banner and a sticky horizontal indicator row. The presenter drives it through
 * view callbacks: setData, addData and showBoxPage fill the table, showBoxCount and showBoxTab
 * patch rows in place, and showError or showBoxTitle handle failures. User actions such as picking
 * a date, flipping the region toggle, a city event or sorting indicators cancel pending requests
 * through resetFilters. They also set flags such as feedback and cityChanged, which the next data
 * or error callback reads to sync the header and then clears.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.adx.bean.ImageAd;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.config.AdBanner;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cat.CatRecord;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.model.entities.cinemabox.MovieHeaderBoxText;
import com.sankuai.moviepro.model.entities.cinemabox.OperatorPosition;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.entities.cinemabox.WarReport;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.CinemaBoxView;
import com.sankuai.moviepro.modelconvert.CatCallAdapterFactory;
import com.sankuai.moviepro.modules.analyse.AnalyseAwareFragment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.model.ShareCardData;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.activities.search.SearchActivity;
import com.sankuai.moviepro.views.adapter.boxoffice.BoxOfficeIndicatorAdapter;
import com.sankuai.moviepro.views.adapter.boxoffice.BoxOfficeTableAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.boxoffice.BoxofficeHeaderBlock;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigatorImpl;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dialog.IndicatorSortDialog;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's CinemaBoxView, the click listener for the toolbar icons and table rows,
 * the sort dialog and region toggle listener, and the calendar's DateSelectionListener, so most
 * public methods here are callbacks.
 */
public class BoxofficeStatisticFragment extends PageRcFragment<MovieBox, BoxOfficePresenter> implements CinemaBoxView, View.OnClickListener, IndicatorSortDialog.SortConfirmListener, SaleSelectButton.ToggleListener, PageListCallback, DateSelectionListener, AnalyseAwareFragment {
    /**
     * Static, so the push type last written by handlePushDate is shared by every instance of this
     * class.
     */
    public static int pushType;
    /**
     * One-shot date handed in from outside: onCreate uses it as the initial selected date and then
     * sets it back to null, so later creations fall back to the default range.
     */
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static CustomDate preDate = null;
    public ImageView searchIcon;
    public LinearLayout indicatorContainer;
    public ImageView ivBackground;
    public ImageView languageImage;
    public View contentView;
    public View rootView;
    /**
     * Set true by showBoxTitle and cleared by setData; while it is true, the scroll listener shows
     * the activity's network-error bar whenever scrolling stops with the header in view.
     */
    public boolean loadFailed3;
    public BoxofficeHeaderBlock boxofficeHeaderBlock;
    public LinearLayoutManager boxlayoutManager;
    public BoxOfficeTableAdapter boxofficeAdapter;
    /**
     * Copy of the latest today-mode rows, including the leading placeholder, so its indexes match
     * the adapter's data list; showBoxCount copies single rows from here, and only while both
     * lists have the same size.
     */
    public List<MovieBox> newlist;
    /**
     * Per-row raw values of the first index item, aligned with newlist; it stays null until
     * addData takes the full-refresh path, and while null showBoxTab only releases the header.
     */
    public List<String> dateList;
    public AdBanner adBanner;
    public String currentCity;
    public CalendarDateController dateView;
    /**
     * True from onCreate until the first setData, so showLoadingView leaves rootView hidden before
     * any data has been shown.
     */
    public boolean initial;
    public BoxOfficeIndicatorAdapter boxIndicatorAdapter;
    public RecyclerView indicatorView;
    public BoxOfficeIndicatorAdapter indicatorAdapter;
    /**
     * Row adapter for the sticky indicator strip, wrapping indicatorAdapter at position 0;
     * refreshIndicatorRow notifies it after new indicators arrive.
     */
    public BoxOfficeTableAdapter.RowAdapter indexAs;
    /**
     * Set by the region toggle callbacks and read by the next setData, showError or showBoxTitle,
     * which each re-sync the date select button once and clear it.
     */
    public boolean feedback;
    /**
     * Set by a RecordDataEvent with cityId 17; the next data or error callback writes the new city
     * name into the header and clears it.
     */
    public boolean cityChanged;
    /**
     * First is the filter event the presenter built before the switch, second is the incoming
     * event; only second is read in this class.
     */
    public Pair<RecordDataEvent, RecordDataEvent> triple;
    public ImageView shareIcon;
    public long bannerId = 1383L;
    /**
     * Holds the placeholder MovieBox with movieId 0 that initIndicatorList adds;
     * refreshIndicatorRow hands it to the strip's adapter as its row data.
     */
    public List<MovieBox> headerMovieBoxList = new ArrayList<>();
    /**
     * Set when showOperator replaces the empty view; showBoxLoadDone then restores the default
     * empty text and view and clears it.
     */
    public boolean titleOverridden = false;
    public CatRecord catRecord = null;
    /**
     * Last vertical scroll offset in pixels, refreshed on each isHeaderVisible call.
     */
    public int scrollYdistance = 0;
    /**
     * Gates the share icon: cleared by errors and by date changes that fire an event, set again by
     * setData or a DateCell event; while false, tapping share shows a toast instead.
     */
    public boolean isShareEnable = true;

    /**
     * Resets the calendar to the limit built from 2011-01-01 with 60 and to the range from
     * createRangeWithOffsets(0, 0), then shows that range in the header; the local preDate hides
     * the static field, so the one-shot static date is not read here.
     */
    @Override
    public void showBoxLoading() {
        CustomDate limitDate = DateUtils.createDateFromSimpleString("2011-01-01", 60);
        CustomDate preDate = DateUtils.createRangeWithOffsets(0, 0);
        dateView.setLimitDate(limitDate);
        dateView.setSelectedDate(preDate);
        boxofficeHeaderBlock.setCurrentDateTime(preDate);
    }

    @Override
    public void showBoxDate(String date) {
        // Skipped until addData has filled dateList on a full refresh; an empty list is skipped
        // the same way.
        if (ListUtils.isEmpty(dateList))
            return;
        boxofficeHeaderBlock.setTitleName(date, presenter.dayInfo);
    }

    /**
     * Failure path that keeps the current table: snapshots the date, consumes the pending toggle
     * and city flags, hides rootView, clears the rate text and sets loadFailed3 so the
     * network-error bar follows the header's visibility from now on.
     */
    @Override
    public void showBoxTitle(String date) {
        dateView.snapshotDate();
        if (feedback) {
            boxofficeHeaderBlock.dateSelectButton.toggleSelected();
            feedback = false;
        }
        if (cityChanged) {
            if (triple != null) {
                boxofficeHeaderBlock.setChooseCity(triple.second.name);
            }
            cityChanged = false;
        }
        ptrFrameLayout.refreshComplete();
        rootView.setVisibility(View.INVISIBLE);
        boxofficeHeaderBlock.setToolbarTitle(date);
        boxofficeHeaderBlock.setRateText("", "");
        loadFailed3 = true;
        // The bar is shown at once only when the header is within the isHeaderVisible threshold;
        // otherwise the scroll listener shows it when scrolling stops near the top.
        if (isHeaderVisible()) {
            Context context = getContext();
            if (context instanceof MainActivity) {
                ((MainActivity) context).setNetworkErrorVisible(true);
            }
        }
    }


    @Override
    public void showBox(Box box) {
        boxofficeAdapter.setBoxData(box);
    }

    /**
     * Replaces one row with its polled copy from newlist; the notify position adds the header
     * count because the adapter's positions include header views, e.g. boxNumber 3 with one header
     * notifies position 4. Nothing happens when newlist and the adapter data differ in size.
     */
    @Override
    public void showBoxCount(int boxNumber) {
        if (boxofficeAdapter.getData() == null || newlist == null || newlist.size() != boxofficeAdapter.getData().size())
            return;
        boxofficeAdapter.getData().set(boxNumber, newlist.get(boxNumber));
        boxofficeAdapter.notifyItemChanged(boxNumber + boxofficeAdapter.getHeaderLayoutCount());
    }

    /**
     * Swaps the empty view for an operator image, and titleOverridden tells showBoxLoadDone to
     * restore the default later. The content image is loaded first: on success the header banner
     * is set, the default header content is hidden and the inflated view becomes the empty view;
     * on failure a plain empty view is shown and the header content is kept visible.
     */
    @Override
    public void showOperator(final OperatorPosition operatorPosition) {
        titleOverridden = true;
        // 更换空视图内容
        if (!TextUtils.isEmpty(operatorPosition.errorTip)) {
            viewHelper.emptyText = operatorPosition.errorTip;
        }
        // Inflated without attaching to the parent, so it can be handed to viewHelper as the empty
        // view only if the image loads.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.g4, ptrFrameLayout, false);
        getHostActivity().imageLoader.loadIntoImageMWH(operatorPosition.contentPicUrl, new ImageLoadCallback() {
            @Override
            public void onLoadFailed(final Exception e) {
                viewHelper.emptyText = "暂无数据";
                boxofficeHeaderBlock.contentContainer.setVisibility(View.VISIBLE);
                adapter.setEmptyView(createEmptyView(null));
            }

            @Override
            public void onLoadSuccess(final Bitmap resource) {
                boxofficeHeaderBlock.setBannerImage(operatorPosition.titlePicUrl, operatorPosition.titleJumperUrl);
                try {
                    ImageView imageView = (ImageView) view.findViewById(R.id.a2e);
                    imageView.setImageBitmap(resource);
                    // 隐藏默认顶部
                    boxofficeHeaderBlock.contentContainer.setVisibility(View.GONE);
                    // 支持点击跳转
                    if (!TextUtils.isEmpty(operatorPosition.contentJumperUrl)) {
                        // Taps open the content URL with a VIEW intent; a parse or launch failure
                        // is caught and only logged, so the tap then does nothing.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_uri_browsers = Uri.parse(operatorPosition.contentJumperUrl);
                                    intent.setData(content_uri_browsers);
                                    getHostActivity().startActivity(intent);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
                    }
                    viewHelper.emptyView = view;
                    adapter.setEmptyView(createEmptyView(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Two paths: when the presenter is serving cached data, the header is released and the
     * network-error bar shown while the table stays as it is; otherwise the progress is dismissed,
     * the bar hidden, and the adapter shows an error empty view with the header reset to its empty
     * state. Sharing is disabled either way.
     */
    @Override
    public void showError(Throwable error) {
        dateView.snapshotDate();
        isShareEnable = false;
        rootView.setVisibility(View.INVISIBLE);
        dismissLoadingDialog();
        ptrFrameLayout.refreshComplete();
        // This early return keeps the cached rows on screen and leaves the feedback and
        // cityChanged flags set, so a later callback consumes them.
        if (presenter.isUsingCache) {
            boxofficeHeaderBlock.release();
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity)
                ((MainActivity) activity).setNetworkErrorVisible(true);
            return;
        }
        viewHelper.dismissProgress(getChildFragmentManager());
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setNetworkErrorVisible(false);
        }
        adapter.setEmptyView(createEmptyView(error));
        if (feedback) {
            boxofficeHeaderBlock.dateSelectButton.toggleSelected();
            feedback = false;
        }
        if (cityChanged){
            if (triple!=null) {
                boxofficeHeaderBlock.setChooseCity(triple.second.name);
            }
            cityChanged = false;
        }
        contentView.setVisibility(View.VISIBLE);
        ptrFrameLayout.refreshComplete();
        showBoxRetry();
        boxofficeHeaderBlock.resetBoxoffice();
        boxofficeHeaderBlock.crystalBlock.setCrystalData(null);                // 更新右侧水晶球迷你图标和总和
        boxofficeHeaderBlock.setOneKeyDirect(null);
    }

    @Override
    public void showHeaderTexts(List<MovieHeaderBoxText> headerBoxes) {
        // headerTop can be null, in which case the texts are dropped.
        if(boxofficeHeaderBlock.headerTop != null) {
            boxofficeHeaderBlock.headerTop.setData(headerBoxes);
        }
    }

    @Override
    public void showGrandSlam(MovieChampionReport.GrandSlamInfo info) {
        // Serialises the info to JSON and opens the default share-to-image flow with type 19.
        moduleManager.openShareToImageDefault(getActivity(), 19, new Gson().toJson(info), "");
    }

    @Override
    public void showWarReports(List<WarReport> warReportList) {
        boxofficeHeaderBlock.setWarReports(warReportList);
    }

    /**
     * Flattens every year's schedule list into one list, publishes it as the controller's static
     * defaultSchedules and stores it as JSON under schedule_data and schedule_key. A null dateView
     * or event, or an empty event.all, leaves both unchanged.
     */
    @Override
    public void showMarketingEvent(final AllDateMarketingEvent event) {
        if (dateView != null && event != null) {
            ArrayList<ScheduleVO> arrayList = new ArrayList<>();
            if (!ListUtils.isEmpty(event.all)) {
                for (AllDateMarketingEvent.YearScheduleVO list : event.all) {
                    arrayList.addAll(list.scheduleList);
                }
                CalendarDateController.defaultSchedules = arrayList;
                // The TypeToken keeps the generic element type, so the stored JSON can be read
                // back as a List of ScheduleVO.
                SharedPrefUtils.putString("schedule_data", "schedule_key", new Gson().toJson(arrayList, new TypeToken<List<ScheduleVO>>() {
                }.getType()));
            }
        }
    }


    @Override
    public void showBoxRetry() {
        boxofficeHeaderBlock.showEmptyState();
    }

    @Override
    public void showBoxEmpty() {
        ToastUtils.show(getActivity(), R.string.s2);
    }

    /**
     * Applies a date from a push link and logs the outcome to CatCallAdapterFactory.records with
     * one of three codes: -6000 when the push and current dates are both type 0 and the push value
     * equals the current start date, -6001 when the date is applied, -6002 when no date was given.
     * Exceptions are caught and logged, so a failure part-way keeps whatever had already changed.
     */
    public void handlePushDate(String originUrl, int pushTypeTag, String pushDateValue, CustomDate genDate) {
        pushType = pushTypeTag;
        catRecord = new CatRecord();
        catRecord.command = "moviepro_one_keydirect";
        try {
            if (!TextUtils.isEmpty(pushDateValue) && genDate != null) {
                // The current start date is formatted in the compact format so it can be compared
                // with pushDateValue as a string.
                String curDate = com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(dateView.currentDate.startCalendar, com.sankuai.moviepro.common.utils.DateUtils.DATE_COMPACT_FORMAT);
                if (genDate.dateType == 0 && dateView.currentDate.dateType == 0 && pushDateValue.equals(curDate)) {
                    catRecord.resultCode = -6000;
                    catRecord.errMsg = "code = -6000  ******  date is equal today,   originUrl =  " + originUrl;
                    CatCallAdapterFactory.records.add(catRecord);
                    return;
                }
                // 点击智能排期如果选中退出，默认展示全国数据
                if (genDate.dateType == 27) {
                    currentCity = "全国";
                    boxofficeHeaderBlock.setChooseCity("全国");
                    presenter.setFilter("全国", 0, 0, 0, 0);
                }
                // Cancels polling and the pending box request for the old date before the new date
                // is selected.
                resetFilters();
                dateView.setSelectedDate(genDate);
                // Assigned directly as well, so later reads of currentDate see genDate.
                dateView.currentDate = genDate;
                catRecord.resultCode = -6001;
                catRecord.errMsg = "code = -6001  ******  curdate is " + curDate + ", pushDate is  " + pushDateValue + " ,genDate is " + com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(genDate.startCalendar, com.sankuai.moviepro.common.utils.DateUtils.DATE_COMPACT_FORMAT) + " , originUrl =  " + originUrl;
                CatCallAdapterFactory.records.add(catRecord);
            } else {
                catRecord.resultCode = -6002;
                catRecord.errMsg = "code = -6002  ******  date is null,   originUrl =  " + originUrl;
                CatCallAdapterFactory.records.add(catRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Region toggle on: feedback makes the next result re-sync the toggle button, the header's
     * last box-office state is reset, rootView is shown, isSpecialArea is cleared and the click is
     * logged with is_positive 0. The presenter gets setLoading(false) and both stored box payloads
     * in dataStore are blanked.
     */
    @Override
    public void onSelected() {
        feedback = true;
        boxofficeHeaderBlock.resetLastBoxoffice();
        rootView.setVisibility(View.VISIBLE);
        getPresenter().isSpecialArea = false;
        EventTracker.writeClickWithArgs("c_fyauv9b","b_soMbF","is_positive",0);
        presenter.setLoading(false);
        SharedPrefUtils.putString("dataStore","history_box_data","");
        SharedPrefUtils.putString("dataStore","now_box_data","");
    }

    /**
     * Same steps as onSelected except that isSpecialArea is set, the click is logged with
     * is_positive 1 and the first two view steps run in the other order.
     */
    @Override
    public void onUnselected() {
        feedback = true;
        rootView.setVisibility(View.VISIBLE);
        boxofficeHeaderBlock.resetLastBoxoffice();
        getPresenter().isSpecialArea = true;
        EventTracker.writeClickWithArgs("c_fyauv9b","b_soMbF","is_positive",1);
        presenter.setLoading(false);
        SharedPrefUtils.putString("dataStore","history_box_data","");
        SharedPrefUtils.putString("dataStore","now_box_data","");
    }

    /**
     * Keeps a typed reference so table-specific calls need no cast; the adapter is built with the
     * presenter and the dateView that exists at that moment.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        boxofficeAdapter = new BoxOfficeTableAdapter(getContext(), presenter, dateView);
        return boxofficeAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mg;
    }

    /**
     * Compares the list's vertical scroll offset with 120dp, plus 35dp while the banner container
     * is visible; with the banner shown, offsets below 155dp count as visible. Returns false while
     * the list is not bound.
     */
    public boolean isHeaderVisible() {
        if (recyclerView == null) {
            return false;
        }
        scrollYdistance = recyclerView.computeVerticalScrollOffset();
        int distance = DensityUtils.dp(120.0F);
        if (boxofficeHeaderBlock.extraContainer.getVisibility() == View.VISIBLE) {
            distance += DensityUtils.dp(35.0F);
        }
        return scrollYdistance < distance;
    }

    /**
     * Reveals rootView only after the first load (initial false), then puts the presenter into
     * loading mode with setLoading(true).
     */
    public void showLoadingView() {
        if (rootView != null && !initial) {
            rootView.setVisibility(View.VISIBLE);
        }
        if (getPresenter() != null) {
            getPresenter().setLoading(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays true until setData runs once.
        initial = true;
        currentCity = getString(R.string.uc);


        // The default selection is the range from createRangeWithOffsets(0, 0) unless a static
        // date is waiting; the class-qualified name below is needed because this local variable
        // hides the field.
        CustomDate limitDate = DateUtils.createDateFromSimpleString("2011-01-01", 60);
        CustomDate preDate = DateUtils.createRangeWithOffsets(0, 0);

        if (BoxofficeStatisticFragment.preDate != null) {
            preDate = BoxofficeStatisticFragment.preDate;
            // Cleared after use so it applies to one fragment creation only.
            BoxofficeStatisticFragment.preDate = null;
        }
        // The cast requires the host activity to be a MainActivity, or a ClassCastException is
        // thrown.
        boxofficeHeaderBlock = new BoxofficeHeaderBlock((MainActivity) getHostActivity(), presenter, moduleManager);
        boxofficeHeaderBlock.scheduleDateView.setShowLabel(false);
        // The controller drives the header's schedule date view and a navigator over the header's
        // title and subtitle views.
        dateView = new CalendarDateController(limitDate, preDate, boxofficeHeaderBlock.scheduleDateView, new DateNavigatorImpl(boxofficeHeaderBlock.titleView, boxofficeHeaderBlock.subtitleView),  true);
        dateView.rangeSize = 60;
        // Both range ends report the change to the presenter for tracking, disable sharing only
        // when the change fires an event, and reset the header's last box-office state.
        dateView.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate startDate, boolean fireEvent) {
                presenter.trackDateChange(false, startDate);
                if (fireEvent) {
                    isShareEnable = false;
                }
                boxofficeHeaderBlock.resetLastBoxoffice();
            }

            @Override
            public void onEndChanged(CustomDate endDate, boolean fireEvent) {
                presenter.trackDateChange(true, endDate);
                if (fireEvent) {
                    isShareEnable = false;
                }
                boxofficeHeaderBlock.resetLastBoxoffice();
            }
        });
        dateView.setSelectListener(this);
        dateView.crossMonthEnabled = true;
        boxofficeHeaderBlock.dateController = dateView;
        viewHelper.emptyText = getResources().getString(R.string.og);
        viewHelper.emptyIcon = R.drawable.zw;
        boxIndicatorAdapter = new BoxOfficeIndicatorAdapter();
        // The retry tap calls showLoadingView, and rootView is made visible again here because
        // showLoadingView skips it while initial is still true.
        viewHelper.errorView = viewHelper.createBackgroundView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                rootView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Looks up the toolbar icons, the sticky indicator container and the overlay views;
     * onViewCreated uses all of them.
     */
    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        shareIcon = (ImageView) view.findViewById(R.id.by);
        searchIcon = (ImageView) view.findViewById(R.id.bx);
        indicatorContainer = (LinearLayout) view.findViewById(R.id.a4u);
        ivBackground = (ImageView) view.findViewById(R.id.ac2);
        languageImage = (ImageView) view.findViewById(R.id.kj);
        contentView = view.findViewById(R.id.cbf);
        rootView = view.findViewById(R.id.b6u);
    }

    /**
     * Enables load more and installs the header block as the adapter header, which is why row
     * positions elsewhere are offset by getHeaderLayoutCount. When auto-loading, a box cached on
     * the presenter is shown at once; otherwise presenter.setLoading(false) is called.
     */
    @Override
    public void onAdapterReady() {
        super.onAdapterReady();
        adapter.setEnableLoadMore(true);
        adapter.addHeaderView(boxofficeHeaderBlock);
        if (shouldAutoLoad()) {
            if (getPresenter().box != null) {
                showBox(getPresenter().box);
                setData(getPresenter().box.list);
            } else {
                presenter.setLoading(false);
            }
        }
    }

    /**
     * Besides the base retry, reloads the top buttons, logs the click and refreshes the banner if
     * it has been created.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        presenter.loadTopButtons();
        EventTracker.writeClickWithArgs("c_fyauv9b","b_moviepro_vuvrhv9l_mc");
        if (adBanner != null) {
            adBanner.refresh();
        }
    }

    @Override
    public CustomDate getDate() {
        return dateView.getCurrentDate();
    }

    /**
     * Destroys the banner after the base teardown; adBanner stays null if onViewCreated never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adBanner != null) {
            adBanner.destroy();
        }
    }

    /**
     * Event bus handler for calendar cells: every cell re-enables sharing, but only cells with
     * index 0 or 34 change the selection. Before selecting, milestones are saved and pending
     * requests cancelled, and a date type other than 27 sets scheduleIndex to -1, which
     * shareOrOpenFloatWindow and onReset read as no schedule.
     */
    public void onEventMainThread(DateCell dateCell) {
        isShareEnable = true;
        if (dateCell.index == 0
                || dateCell.index == 34) {
            presenter.saveMilestones();
            resetFilters();
            //如果不是智能排期，那么需要清除排期标志
            if (dateCell.date.dateType != 27) {
                dateView.scheduleIndex = -1;
            }
            dateView.setSelectedDate(dateCell.date);
        }
    }

    /**
     * Hiding the fragment calls presenter.onDestroy and showing it calls presenter.onResume, so
     * the presenter stops and restarts with the fragment's visibility; exceptions are logged and
     * swallowed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (hidden) {
                presenter.onDestroy();
            } else {
                presenter.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here: the banner renders into the header's extra container, the adapter is
     * bound before the scroll listener is added, and boxlayoutManager is read from the list only
     * after binding.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background's height is the status bar height plus the navigation bar height from
        // AppConfig.
        ivBackground.getLayoutParams().height = (int) (AppConfig.statusBarHeight + AppConfig.navBarHeight);

        updateLanguageIcon();

        initBanner();

        bindClickListeners();

        bindHeaderListeners();

        adapter.bindToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops after a failed load, the error bar is shown only while the
                // header is within the isHeaderVisible threshold.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //拉动停止时，如果加载失败，就展示
                    if (loadFailed3) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof MainActivity)
                            ((MainActivity) activity).setNetworkErrorVisible(isHeaderVisible());
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Shows the sticky indicator row once the first visible item is a data row; with
                // one header, position 1 or more shows it and position 0 hides it.
                if (boxlayoutManager.findFirstVisibleItemPosition() >= boxofficeAdapter.getHeaderLayoutCount())
                    indicatorContainer.setVisibility(View.VISIBLE);
                else
                    indicatorContainer.setVisibility(View.GONE);
            }
        });
        // With no item animator, the notifyItemChanged calls from polling and tab switches redraw
        // rows without change animations.
        recyclerView.setItemAnimator(null);
        // Used later by onScrolled and showBoxTab to find visible positions.
        boxlayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The header container is hidden when today is shown while the presenter is ticking.
        if (presenter.isToday() && presenter.isTicking)
            boxofficeHeaderBlock.hideContainer();
        boxofficeHeaderBlock.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        initIndicatorList();
        // Header texts may come in the arguments under movie_header_box; with no arguments
        // headerTop receives null.
        Bundle owner = getArguments();
        ArrayList<MovieHeaderBoxText> boxTexts = owner != null ? owner.getParcelableArrayList("movie_header_box") : null;
        boxofficeHeaderBlock.headerTop.setJumpHelpers(knbManager, moduleManager);
        boxofficeHeaderBlock.headerTop.setData(boxTexts);
        // The empty click listener makes rootView take taps while it is shown, so they don't reach
        // the views beneath it.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }

    /**
     * Restores the normal header, with the date button and content shown and the image hidden. If
     * showOperator had replaced the empty view, the default empty text returns and the custom view
     * is cleared.
     */
    @Override
    public void showBoxLoadDone() {
        boxofficeHeaderBlock.dateSelectButton.setVisibility(View.VISIBLE);
        boxofficeHeaderBlock.contentContainer.setVisibility(View.VISIBLE);
        boxofficeHeaderBlock.imageContainer.setVisibility(View.GONE);
        if (titleOverridden) {
            viewHelper.emptyView = null;
            viewHelper.emptyText = getResources().getString(R.string.og);
            titleOverridden = false;
        }
    }

    /**
     * Animates the row shift for the new page and sets the data only in the callback, which
     * re-checks the adapter, list and refresh layout because the views may be gone by the time the
     * animation ends.
     */
    @Override
    public void showBoxPage(final int page, final List<MovieBox> list) {
        if (boxofficeAdapter == null || recyclerView == null) {
            return;
        }
        boxofficeAdapter.animateRowsShift(page, () -> {
            if (boxofficeAdapter != null && recyclerView != null && ptrFrameLayout != null) {
                setData(list);
            }
        });
    }

    public final void bindHeaderListeners() {
        boxofficeHeaderBlock.setDialogListener(this, this);
    }

    /**
     * Builds the sticky strip as a horizontal list with a RowAdapter at position 0 wrapping its
     * own BoxOfficeIndicatorAdapter. The placeholder MovieBox gives the strip its row data, and
     * refreshIndicatorRow later supplies the indicators.
     */
    public final void initIndicatorList() {
        MovieBox movieBox = new MovieBox();
        movieBox.movieId = 0L;
        headerMovieBoxList.add(movieBox);
        indicatorContainer.setBackgroundColor(getResources().getColor(R.color.k4));
        indicatorView = indicatorContainer.findViewById(R.id.b_r);
        indicatorView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new BoxOfficeIndicatorAdapter();
        indexAs = new BoxOfficeTableAdapter.RowAdapter(0, indicatorAdapter);
        indicatorView.setAdapter(indexAs);
    }

    /**
     * Falls back from the fragment context to the activity and then the application context, so
     * the drawable still loads while detached; the zh language picks one icon and every other
     * value picks the other.
     */
    public final void updateLanguageIcon() {
        Context context = getContext();
        if (context == null) context = getActivity();
        if (context == null) context = MovieProApplication.getAppContext();
        int langResId = "zh".equals(AppConfig.language) ? R.drawable.agq : R.drawable.agp;
        languageImage.setImageDrawable(ContextCompat.getDrawable(context, langResId));
    }

    /**
     * Creates the banner once, with margin 35 or 50 when the context is a MovieProBaseActivity on
     * a large screen, and renders it into the header's extra container on every call.
     */
    public final void initBanner() {
        if (adBanner == null) {
            Context context = getContext();
            // Before attach, getContext returns null, so the header container's context is used
            // for the screen check.
            if (context == null) context = boxofficeHeaderBlock.extraContainer.getContext();
            int margin = 35;
            if (context instanceof MovieProBaseActivity && ScreenUtils.isLargeScreen((MovieProBaseActivity) context)) {
                margin = 50;
            }
            adBanner = new AdBanner(getActivity(), 1383L, knbManager, margin, 3);
            adBanner.setClickListener(new AdBanner.AdClickListener() {
                @Override
                public void onAdClick(int index, ImageAd ad, View view) {

                }
            });
        }
        adBanner.renderTo(boxofficeHeaderBlock.extraContainer);
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Success path for a full data set: restores any pending date, re-enables sharing, hides
     * rootView and consumes the city and toggle flags before the base class fills the table.
     * Header labels are then read from the adapter; a non-empty list also rebuilds the indicator
     * adapters and header state, while an empty one resets the header and ends load more when a
     * header is present.
     */
    @Override
    public void setData(List<MovieBox> totalData) {
        dateView.restorePendingDate();
        dateView.refresh();
        isShareEnable = true;
        rootView.setVisibility(View.INVISIBLE);
        if (cityChanged) {
            if (triple != null) {
                boxofficeHeaderBlock.setChooseCity(triple.second.name);
            }
            cityChanged = false;
        }
        if (feedback) {
            boxofficeHeaderBlock.dateSelectButton.refreshSelected();
            feedback = false;
        }
        // The header labels below are read from boxofficeAdapter only after this call.
        super.setData(totalData);
        // Clears the failure flag, so scrolls that stop no longer show the error bar.
        loadFailed3 = false;
        Context context = getContext();
        if (context instanceof MainActivity) {
            ((MainActivity) context).setNetworkErrorVisible(false);
        }
        boxofficeHeaderBlock.setBoxoffice(boxofficeAdapter.dateLabel);
        boxofficeHeaderBlock.setBoxofficeUnit(boxofficeAdapter.unitLabel);
        boxofficeHeaderBlock.setCityAndRefresh(presenter.updateInfo, presenter.isToday(), presenter.dayInfo);
        boxofficeHeaderBlock.setRateText(boxofficeAdapter.priceUnit, boxofficeAdapter.tabLabel);
        if (!ListUtils.isEmpty(totalData)) {
            boxofficeAdapter.resetScroll();
            boxIndicatorAdapter.setData(totalData, presenter.getIndicators());
            boxofficeAdapter.setBoxAdapter(boxIndicatorAdapter);
            refreshIndicatorRow(presenter.displayIndicators);
            updateHeaderState();

        } else {
            boxofficeHeaderBlock.resetBoxoffice();
            boxofficeHeaderBlock.setOneKeyDirect(null);
            if (boxofficeAdapter.getHeaderLayoutCount() > 0) {
                adapter.loadMoreEnd();
            }
        }
        boxofficeHeaderBlock.setCrystalData(boxofficeAdapter.crystals);                // 更新右侧水晶球迷你图标和总和
        // From here on showLoadingView may reveal rootView.
        if (initial) {
            initial = false;
        }
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Registers indicatorView with the table adapter's scroll sync, gives the strip the
     * placeholder row with the new indicators and redraws it.
     */
    public final void refreshIndicatorRow(List<Indicator> indicators) {
        boxofficeAdapter.attachScrollSync(indicatorView, -1);
        indicatorAdapter.setData(headerMovieBoxList, indicators);
        indexAs.notifyDataSetChanged();
    }

    /**
     * For past dates the placeholder is prepended and the rows appended. For today the rows are
     * appended only when movies changed, data is stale, either list is empty, or the new count
     * differs from the adapter's count minus its placeholder; e.g. 20 new rows against 21 adapter
     * items keep the current rows and start polling with 21 instead.
     */
    @Override
    public void addData(List newData) {
        // Copied so inserting the placeholder does not change the caller's list.
        List<MovieBox> newdata = new ArrayList<>(newData);
        if (!presenter.isToday()) {
            addHeaderPlaceholder(newdata);
            super.addData(newdata);
            return;
        }
        // The size check runs before the placeholder is added, so it compares data rows only.
        boolean isVoicePoll = presenter.hasMovieChanged() || presenter.isDataStale || ListUtils.isEmpty(newdata)
                || ListUtils.isEmpty(boxofficeAdapter.getData()) || newdata.size() != (boxofficeAdapter.getData().size() - 1);
        addHeaderPlaceholder(newdata);
        // Kept with the placeholder so its indexes match the adapter data used by showBoxCount.
        newlist = new ArrayList<>(newdata);

        if (isVoicePoll) {
            dateList = new ArrayList<>();
            // Each row's value for the first index item's key is stored by position, with an empty
            // string when a row has no index data, so dateList lines up with newlist.
            if (presenter.box != null && !ListUtils.isEmpty(presenter.box.indexItems)) {
                String key = presenter.box.indexItems.get(0).key;
                for (int i = 0; i < newlist.size(); i++) {
                    if (newlist.get(i).indexItemData != null) {
                        dateList.add(newlist.get(i).indexItemData.get(key));
                    } else {
                        dateList.add("");
                    }
                }
            }
            super.addData(newdata);
        } else {
            if (presenter.isToday())
                presenter.startPolling(newdata.size());
        }
    }

    /**
     * Reformats the box value of on-screen rows for a tab: each row's dateList value passes
     * through formatBoxValue with 50 and goes into that row's boxInfo entry. Layout positions
     * serve as data indexes, position 0 is skipped, and so are positions beyond the adapter data.
     * When tabPosition is 49 and update info exists, the header city line is refreshed as today.
     */
    @Override
    public void showBoxTab(final int tabPosition) {
        if (dateList == null) {
            boxofficeHeaderBlock.release();
            return;
        }
        boxofficeHeaderBlock.release();
        int start = boxlayoutManager.findFirstVisibleItemPosition();
        int end = boxlayoutManager.findLastVisibleItemPosition();
        for (int i = start; i < end; i++) {
            if (i == 0) continue;
            String dateStr = presenter.formatBoxValue(dateList.get(i), tabPosition, 50);
            if (ListUtils.isEmpty(boxofficeAdapter.getData()) || !(boxofficeAdapter.getData().size() > i)) {
                continue;
            }
            boxofficeAdapter.getData().get(i).indexItemData.put("boxInfo", dateStr);
            boxofficeAdapter.notifyItemChanged(i);
        }
        if (tabPosition + 1 == 50 && !TextUtils.isEmpty(presenter.updateInfo) && !ListUtils.isEmpty(dateList)) {
            boxofficeHeaderBlock.setCityAndRefresh(presenter.updateInfo, true, presenter.dayInfo);
        }
    }

    /**
     * Enables and shows the header's date controls, then disables them for past dates; otherwise
     * the date container is clickable unless the current date type is 4 or 27. Finally passes the
     * adapter's one-key-direct data to the header.
     */
    public final void updateHeaderState() {
        boxofficeHeaderBlock.setDateEnabled();
        boxofficeHeaderBlock.showContainer();
        if (presenter.isPastDate()) {
            boxofficeHeaderBlock.setDateDisabled();
        } else {
            boxofficeHeaderBlock.dateContainer.setClickable(dateView.currentDate.dateType != 4
                    && dateView.currentDate.dateType != 27);
        }
        boxofficeHeaderBlock.setOneKeyDirect(boxofficeAdapter.oneKeyDirect);
    }

    /**
     * Used before date switches: resets the header's last box-office state and cancels both the
     * polling subscription and the pending box request.
     */
    public final void resetFilters() {
        boxofficeHeaderBlock.resetLastBoxoffice();
        presenter.cancelPollSubscription();
        presenter.cancelBoxRequest();
    }

    public final void bindClickListeners() {
        searchIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
    }

    /**
     * Dispatches by view id: search opens SearchActivity, and share needs a network connection and
     * isShareEnable. A row tap casts the view tag to MovieBox and opens the movie unless it is the
     * placeholder with movieId 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bx:
                EventTracker.writeClickWithArgs("c_fyauv9b","b_mafoqudf");
                moduleManager.openActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.by:
                if (!MovieProUtils.isNetworkConnected()) {
                    ToastUtils.show(getActivity(), R.string.s2);
                    return;
                }
                if (isShareEnable) {
                    shareBoxoffice();
                } else {
                    ToastUtils.show(getActivity(), R.string.a2t);
                }
                break;
            case R.id.ana:
                MovieBox movieBox = (MovieBox) v.getTag();
                if (movieBox.movieId == 0) {
                    return;
                } else {
                    knbManager.openMovie(getActivity(), movieBox.movieId);
                    presenter.trackMovieClick(movieBox.movieId, movieBox.movieName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request 0 selects the share-helper path in shareOrOpenFloatWindow.
     */
    public void shareBoxoffice() {
        shareOrOpenFloatWindow(0);
        EventTracker.writeOtherEvent("c_fyauv9b","b_moviepro_43xhlq1e_mc");
    }

    /**
     * Builds a ShareCardData snapshot of the table rows, labels, city, date and optional schedule
     * and serialises it with Gson. Request 0 opens the share helper with type 12; any other value
     * starts FloatWindowActivity with type 12 and the same JSON in its extras. Returns silently
     * when the list adapter is not the table adapter or needed state is null, and shows a toast
     * when there are no rows.
     */
    public void shareOrOpenFloatWindow(int request) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof BoxOfficeTableAdapter)) {
            return;
        }
        BoxOfficeTableAdapter boxOfficeTableAdapter = (BoxOfficeTableAdapter) adapter;
        if (ListUtils.isEmpty(boxOfficeTableAdapter.getData())) {
            ToastUtils.show(getActivity(), R.string.s2);
            return;
        }
        if (boxofficeAdapter == null || dateView == null || dateView.currentDate == null || presenter == null || presenter.box == null) {
            return;
        }
        ScheduleVO scheduleVO = null;
        // A schedule is attached only when defaultSchedules is loaded and scheduleIndex is not
        // negative; -1 means none.
        if (!ListUtils.isEmpty(CalendarDateController.defaultSchedules) && dateView.scheduleIndex >= 0) {
            scheduleVO = CalendarDateController.defaultSchedules.get(dateView.scheduleIndex);
        }
        List<MovieBox> movieItemList = boxOfficeTableAdapter.getData();
        ShareCardData shareCardData = new ShareCardData(presenter.isSpecialArea,
                movieItemList, presenter.indexItems, boxofficeAdapter.dateLabel, boxofficeAdapter.unitLabel,
                currentCity, boxofficeAdapter.crystals, boxofficeAdapter.tabLabel, boxofficeAdapter.boxUnit,
                presenter.boxOfficeType, presenter.updateInfo, presenter.box.dayInfo,
                dateView.currentDate, scheduleVO);
        if (request == 0) {
            moduleManager.openShareHelper(getContext(), 12, new Gson().toJson(shareCardData));
        } else {
            Intent shareBoxIntent = new Intent(getActivity(), FloatWindowActivity.class);
            Bundle extra = new Bundle();
            extra.putInt("share_fragment_type", 12);
            extra.putString("share_data_gson", new Gson().toJson(shareCardData));
            shareBoxIntent.putExtras(extra);
            startActivity(shareBoxIntent);
        }
    }

    /**
     * Prepends a blank MovieBox unless the first row already has movieId 0, so a second call adds
     * no second placeholder; the list must have at least one element, since get(0) throws on an
     * empty list.
     */
    public final void addHeaderPlaceholder(List<MovieBox> newdata) {
        if (newdata.get(0).movieId != 0) {
            newdata.add(0, new MovieBox());
        }
    }

    /**
     * Cancels pending work first; when loadDirect is false it also shows rootView and calls
     * presenter.setLoading(false). The header always shows the new date.
     */
    @Override
    public void onDateSelected(CustomDate date, boolean loadDirect) {
        resetFilters();
        if (!loadDirect) {
            rootView.setVisibility(View.VISIBLE);
            presenter.setLoading(false);
        }
        boxofficeHeaderBlock.setCurrentDateTime(date);
    }

    /**
     * Tracks the current date and opens the presenter's date picker with the current city and
     * date. Setting isDataStale makes the next today-mode addData replace rows instead of polling,
     * and the schedule state is passed only while a schedule is active, otherwise -1.
     */
    @Override
    public void onReset() {
        EventTracker.writeClickWithArgs("c_fyauv9b","b_iIMVg");
        presenter.trackDateSelected(dateView.currentDate);
        presenter.isDataStale = true;
        int scheduleState = -1;
        if (!ListUtils.isEmpty(CalendarDateController.defaultSchedules) && dateView.scheduleIndex >= 0) {
            scheduleState = dateView.currentDate.state;
        }

        presenter.showDatePicker(getHostActivity(), currentCity, dateView.currentDate, scheduleState);
    }

    /**
     * Stores the chosen indicators and indexes on the presenter and updates the table's indicator
     * adapter. Rows from the header count onward are then redrawn, or the whole list when there is
     * no header, and the sticky strip is refreshed to match.
     */
    @Override
    public void onSortConfirmed(SparseIntArray selected, List<Indicator> indicators) {
        presenter.displayIndicators = indicators;
        presenter.saveIndexes(selected);
        boxIndicatorAdapter.setIndicators(indicators);

        if (boxofficeAdapter.getHeaderLayoutCount() > 0) {
            boxofficeAdapter.notifyItemRangeChanged(boxofficeAdapter.getHeaderLayoutCount(), boxofficeAdapter.getItemCount());
        } else {
            boxofficeAdapter.notifyDataSetChanged();
        }
        refreshIndicatorRow(indicators);
    }

    @Override
    public String getFragmentName() {
        return "c_fyauv9b";
    }

    @Override
    public void onButtonClick() {

    }

    /**
     * Assigns the field itself as well as returning the new presenter.
     */
    @Override
    public BoxOfficePresenter createPresenter() {
        BoxOfficePresenter boxOfficePresenter = new BoxOfficePresenter();
        presenter = boxOfficePresenter;
        return boxOfficePresenter;
    }

    @Nullable
    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    /**
     * A reset from the presenter reuses the retry path, reloading the top buttons and the banner.
     */
    @Override
    public void showBoxReset() {
        onRetry();
    }


    @Nullable
    @Override
    public String getSpeedPageName() {
        return "票房首页";
    }

    /**
     * With presenter.box null, onAdapterReady takes the setLoading path instead of showing cached
     * data.
     */
    @Override
    public void clearCache() {
        getPresenter().box = null;
    }

    /**
     * Every event sets the header's isInitial, but only events with cityId 17 change the city. The
     * previous filter is then kept as triple.first, the city's name and ids become the presenter
     * filter and the header city info, and cityChanged tells the next result callback to update
     * the city label.
     */
    public void onEventMainThread(RecordDataEvent domain) {
        boxofficeHeaderBlock.isInitial = true;
        if (domain.cityId == 17) {
            cityChanged = true;
            triple = new Pair<>(presenter.createFilterEvent(), domain);
            currentCity = domain.name;
            presenter.setFilter(currentCity, domain.id, domain.type, domain.provinceId, domain.count);
            boxofficeHeaderBlock.setCityInfo(currentCity, domain.id, domain.provinceId);
            presenter.setLoading(false);
        }
    }
}
