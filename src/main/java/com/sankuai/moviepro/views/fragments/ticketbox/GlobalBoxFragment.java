/*
 * Shows one area's box-office ranking in a pull-to-refresh list, with a date-picking block as its
 * first header, a disclaimer footer, and a floating header strip that appears once the list
 * scrolls. A GlobalBoxOfficePresenter loads the data and calls back through the GlobalBoxView
 * methods. showGlobalBox feeds the date block and the floating header, setData fills the list, and
 * the error and empty methods swap in error views. The hasData and hasError flags are shared by
 * the lifecycle, scroll and share code, and decide whether loading states, hints and the floating
 * header are shown. Sharing builds a title and a date line from the presenter's current date type
 * and serializes the last received box office with Gson.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxOffice;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxVO;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalShareData;
import com.sankuai.moviepro.model.entities.cinemabox.MonthDateVo;
import com.sankuai.moviepro.model.entities.cinemabox.YearWeekDateVo;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficeWeekSelector;
import com.sankuai.moviepro.mvp.presenters.boxoffice.GlobalBoxOfficePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.GlobalBoxView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.indicator.PullIndicator;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.ptrbase.PtrHandlerBase;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.activities.boxoffice.GlobalBoxV2Activity;
import com.sankuai.moviepro.views.adapter.boxoffice.GlobalBoxAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.GlobalBoxBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the presenter's view, as the retry target of the status helper, and as the scroll source
 * for an enclosing PullViewPager through getScrollableView.
 */
public class GlobalBoxFragment extends MvpFragment<GlobalBoxOfficePresenter> implements StatusViewManager.OnRetryListener, GlobalBoxView, PullViewPager.ScrollableContainer {

    /**
     * Every method first asks PatchProxy.isSupport with this field; when the call is supported,
     * accessDispatch runs instead and the rest of that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PtrDrarevelFrameLayout ptrLayout;
    public RecyclerView recyclerView;
    public GlobalBoxAdapter adapter;
    public FrameLayout container;
    public View disclaimerView;
    public GlobalBoxBlock dateBlock;
    /**
     * Floating header strip laid over the list by addHeaderView; it starts GONE, the scroll
     * listener toggles it, and the error paths leave it alone while hasError is set.
     */
    public LinearLayout headerLayout;

    public boolean needsReload;

    // 是否數據已加載
    public boolean hasData;

    // 是否有錯誤
    public boolean hasError;

    /**
     * Read from the "area" argument and set to 0 when it is absent; it becomes the presenter's
     * selectedIndex, picks the week from BoxOfficeWeekSelector and is sent as the share areaType.
     */
    public int areaCode;
    public String areaName;

    /**
     * Set only by showGlobalBox; share attaches its share data to this object and serializes it,
     * so sharing needs a result to have arrived first.
     */
    public GlobalBoxOffice boxOffice;


    /**
     * Fragments are recreated through this public no-argument constructor, so the area values
     * travel in the arguments bundle rather than through constructor parameters.
     */
    public GlobalBoxFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5977594)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5977594);
            return;
        }
        needsReload = true;
    }

    /**
     * Stores the area under the "area" and "areaName" keys, which onCreate reads back with
     * defaults, so the values survive fragment recreation.
     */
    public static GlobalBoxFragment newInstance(int areaCode, String areaName) {
        if (PatchProxy.isSupport(new Object[]{areaCode, areaName}, null, changeQuickRedirect, 14936284)) {
            return (GlobalBoxFragment) PatchProxy.accessDispatch(new Object[]{areaCode, areaName}, null, changeQuickRedirect, 14936284);
        }
        GlobalBoxFragment globalBoxFragment = new GlobalBoxFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("area", areaCode);
        bundle.putString("areaName", areaName);
        globalBoxFragment.setArguments(bundle);
        return globalBoxFragment;
    }

    /**
     * Must run before addHeaderView and bindScrollListener, because both use the container field
     * set here.
     */
    public final void findViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 2369766)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 2369766);
            return;
        }
        ptrLayout = view.findViewById(R.id.b7b);
        container = view.findViewById(R.id.bde);
        recyclerView = view.findViewById(R.id.bdg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3111715)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3111715);
            return;
        }
        super.onCreate(savedInstanceState);

        // The error background retries along the same path as the status helper: it first shows
        // the hint inside container, then calls onRetry, which asks the presenter to load with the
        // flag true.
        viewHelper.errorView = viewHelper.createBackgroundView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHelper.showHintInLayout(container);
                onRetry();
            }
        });
        hasData = false;
        viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.og);
        viewHelper.emptyIcon = R.drawable.zw;
        viewHelper.setRetryListener(this);

        Bundle bundle = getArguments();
        // Without arguments the fragment falls back to area 0 named 全球, the same defaults that the
        // bundle reads below use.
        if (null == bundle) {
            areaCode = 0;
            areaName = "全球";
        } else {
            areaCode = bundle.getInt("area", 0);
            areaName = bundle.getString("areaName", "全球");
        }

        // The presenter may not exist yet at this point; when it does, its selectedIndex is
        // aligned with the area code.
        if (null != presenter) {
            presenter.selectedIndex = areaCode;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8736997)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8736997);
        }
        return inflater.inflate(R.layout.aek, container, false);
    }

    public final void addHeaderView(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, 10704322)) {
            PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, 10704322);
            return;
        }
        // The strip takes its layout params from container but is attached by addView, so it lies
        // over the list inside the FrameLayout and stays GONE until the scroll listener shows it.
        headerLayout = (LinearLayout) inflater.inflate(R.layout.a_l, this.container, false);
        headerLayout.setVisibility(View.GONE);
        this.container.addView(headerLayout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 11355499)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 11355499);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        findViews(view);

        // findViews has already run, so container is set before the header strip is added to it.
        addHeaderView(getHostActivity().layoutInflater);

        // 设置列表
        Context context = getActivity();
        // Falls back from the activity to getContext and then to the root view's context, so
        // RecyclerViewUtils.init and the adapter still get a context when the fragment is not
        // attached.
        if (context == null)
            context = getContext();
        if (context == null)
            context = view.getContext();
        RecyclerViewUtils.init(context, recyclerView);

        // A pull-to-refresh gesture reuses onRetry, the same entry point as the error view and the
        // status helper.
        ptrLayout.setPtrHandler(new PtrHandlerBase() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                onRetry();
            }
        });

        // The date block must exist before the adapter is built, because the adapter takes its
        // dateController and then adds the block as its header.
        initDateBlock();

        initDisclaimer();

        viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.og);
        viewHelper.emptyIcon = R.drawable.zw;
        viewHelper.setRetryListener(this);

        // adapter
        adapter = new GlobalBoxAdapter(context, dateBlock.dateController);
        recyclerView.setAdapter(adapter);

        // The date block becomes the list's only header; the scroll listener relies on this item
        // leaving the screen to reveal the floating header.
        adapter.addHeaderView(dateBlock);
        bindScrollListener(container);

        // Lets the adapter show the empty view that showError installs.
        adapter.isUseEmpty(true);

        // 下拉刷新过程中切换宿主 ViewPager2 的横滑
        ptrLayout.setPullHeader(new PullHeader() {
            @Override
            public void onPullBack(PtrFrame frame) {}

            @Override
            public void onStartPull(PtrFrame frame) {}

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                setPagerInputEnabled(true);
            }

            @Override
            public void onRefreshComplete(PtrFrame frame) {
                setPagerInputEnabled(false);
            }

            @Override
            public void onPulling(PtrFrame frame, boolean isUnderTouch, byte status, PullIndicator indicator) {}

            @Override
            public void onReset(PtrFrame frame) {
                setPagerInputEnabled(true);
            }
        });
    }

    public void initDisclaimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8167290)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8167290);
            return;
        }
        // Built on each view creation; showGlobalLoading adds this block to the adapter as a
        // footer and showError removes it.
        disclaimerView = new MovieDetailEmailBlock(getContext());
        ((MovieDetailEmailBlock) disclaimerView).setDisclaimer(knbManager);
    }

    public final void initDateBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2450557)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2450557);
            return;
        }
        // Created INVISIBLE, so the date controls stay hidden until a loading, result, error or
        // empty callback makes them VISIBLE.
        dateBlock = new GlobalBoxBlock(this, getPresenter(), areaCode);
        dateBlock.setDividerVisible(false);
        dateBlock.setVisibility(View.INVISIBLE);

        dateBlock.setOnDateChangeListener(new GlobalBoxBlock.Listener() {

            @Override
            public void onReset() {
                // A reset shows the hint over the container only after setData has marked the data
                // as loaded.
                if (isDataLoaded()) {
                    viewHelper.showHintInLayout(getContainer());
                }
            }

            @Override
            public void onUpdate(String title, boolean from) {
                // The boolean from the block is passed straight to the presenter's loadDateData to
                // reload for the new date.
                getPresenter().loadDateData(from);
            }
        });
    }

    public void bindScrollListener(View container) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, 7541276)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, 7541276);
            return;
        }
        // Registered on the container's ViewTreeObserver, so it fires for scroll changes anywhere
        // in that view tree, including scrolls of the list.
        container.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // While an error is shown, the header keeps whatever visibility the error path
                // gave it.
                if (hasError) {
                    return;
                }
                // Without a list there is nothing to follow, so the floating header is hidden.
                if (getRecyclerView() == null) {
                    getHeaderLayout().setVisibility(View.GONE);
                    return;
                }
                // The cast requires the list's layout manager to be a LinearLayoutManager; when no
                // manager is set yet, the update is skipped.
                final LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // The header layout shows only while findFirstVisibleItemPosition() returns 1 or more and is hidden
                // otherwise.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    getHeaderLayout().setVisibility(View.VISIBLE);
                } else {
                    getHeaderLayout().setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onResume() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13296232)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13296232);
            return;
        }
        super.onResume();
        // Until setData has run, each resume shows the loading state of a GlobalBoxV2Activity host
        // and starts a presenter load with the flag false. onRetry passes true instead.
        if (!isDataLoaded()) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof GlobalBoxV2Activity) {
                ((GlobalBoxV2Activity) fragmentActivity).showLoading();
            }
            presenter.setLoading(false);
        }
    }

    public void share(int shareDest) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{shareDest}, this, changeQuickRedirect, 15184445)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{shareDest}, this, changeQuickRedirect, 15184445);
            return;
        }
        // The guards run in order: no network, missing presenter or activity, a request still in
        // flight, then an empty list. Each guard except the second shows a toast before it stops.
        if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.showToast(getActivity(), R.string.s2);
            return;
        }

        if (presenter == null || getActivity() == null) {
            return;
        }

        if (presenter != null && (presenter.dayRequested || presenter.loading)) {
            ToastUtils.showToast(getActivity(), R.string.a2t);
            return;
        }

        if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
            ToastUtils.showToast(getActivity(), R.string.s2);
            return;
        }

        // The payload records the area and the date type, and fillShareData adds the title and
        // date strings before the payload is attached to boxOffice.
        GlobalShareData shareData = new GlobalShareData();
        shareData.areaName = areaName;
        shareData.areaType = areaCode;
        shareData.dateType = presenter.dateView.currentDate.dateType;
        fillShareData(shareData);
        boxOffice.shareData = shareData;

        Bundle data = new Bundle();
        // The whole box office, including its shareData, travels as JSON under share_data_gson,
        // tagged with share fragment type 15.
        data.putInt("share_fragment_type", 15);
        data.putString("share_data_gson", new Gson().toJson(boxOffice));

        // A destination of 0 renders the share as an image through the module manager; any other
        // value opens FloatWindowActivity with the same bundle.
        if (shareDest == 0) {
            moduleManager.openShareToImageWithBundle(getContext(), data);

        } else {
            Intent intent = new Intent(getActivity(), FloatWindowActivity.class);
            intent.putExtras(data);
            startActivity(intent);
        }

    }

    public final void fillShareData(GlobalShareData shareData) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{shareData}, this, changeQuickRedirect, 798995)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{shareData}, this, changeQuickRedirect, 798995);
            return;
        }
        // Each branch below reads the current date's dateType. A type that no branch matches
        // leaves the title and date strings unset, and so does a missing current date.
        CustomDate custom = presenter.dateView.currentDate;
        if (custom == null) {
            return;
        }
        BoxOfficeWeekSelector.WeekDateItem item = BoxOfficeWeekSelector.getInstance().getSelectedWeek(areaCode);
        // This branch needs dateType 1 and a week selected for this area. With weekNum 12 and
        // areaName 全球, the title reads <year>年第12周全球票房榜, with the year taken from the selected
        // item.
        if ((null != item) && presenter.dateView.currentDate.dateType == 1) {
            int year = item.year;
            int weekNo = item.week.weekNum;
            String areaStr = "周" + areaName + "票房榜";
            shareData.shareTitleStr = year + "年第" + weekNo + areaStr;

            // The week's weekly string holds the begin and end dates separated by a colon. Each
            // half is converted from DATE_FORMAT to MONTH_DAY_DOT_FORMAT, and the year on the date
            // line comes from the current date's endCalendar.
            String[] time = item.week.weekly.split(":");
            String begin = time[0];
            String end = time[1];
            begin = DateUtils.convertFormat(begin, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT);
            end = DateUtils.convertFormat(end, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT);

            shareData.shareDateStr = custom.endCalendar.get(Calendar.YEAR) + "年 第" + item.week.weekNum + "周/" + begin + "-" + end;

        } else if (presenter.dateView.currentDate.dateType == 3) {
            Calendar calendar;
            if (custom.startCalendar != null) {
                // The start calendar is cloned, so the presenter's own calendar is left untouched;
                // without a start calendar, no year title is built.
                calendar = (Calendar) custom.startCalendar.clone();
            } else {
                return;
            }
            int today = calendar.get(Calendar.YEAR);
            shareData.shareTitleStr = today + "年" + areaName + "票房榜";

            String timeStr = "";
            // With a year list, the date line uses the range of the entry whose year matches and
            // stays empty when none matches. Without a list, the current year runs from 01.01 to
            // the start calendar's month and day, and any other year spans 01.01-12.31.
            if (!ListUtils.isEmpty(presenter.yearList)) {
                for (YearWeekDateVo yearWeekDateVo : presenter.yearList) {
                    if (yearWeekDateVo.year == today) {
                        timeStr = today + "年 " + DateUtils.convertFormat(yearWeekDateVo.startDate, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT) + "-"
                                + DateUtils.convertFormat(yearWeekDateVo.endDate, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT);
                        break;
                    }
                }
            } else {
                if (calendar.get(Calendar.YEAR) == DateUtils.getYear()) {
                    timeStr = today + "年 01.01-" + DateUtils.formatCalendar(calendar, DateUtils.MONTH_DAY_DOT_FORMAT);
                } else {
                    timeStr = today + "年 01.01-12.31";
                }
            }
            shareData.shareDateStr = timeStr;
        } else if (presenter.dateView.currentDate.dateType == 0) {
            // The dateType 0 branch titles the share with the area name and formats the start
            // calendar with DATE_CHINESE_PADDED_FORMAT.
            shareData.shareTitleStr = areaName + "单日票房榜";
            shareData.shareDateStr = "" + DateUtils.formatCalendar(custom.startCalendar, DateUtils.DATE_CHINESE_PADDED_FORMAT);
        } else if (presenter.dateView.currentDate.dateType == 2){
            Calendar calendar;
            if (custom.startCalendar != null) {
                calendar = (Calendar) custom.startCalendar.clone();
            } else {
                return;
            }
            int today = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 gives the monthNum used for matching. A
            // start in the third month gives 3 and a title such as <year>年全球3票房榜.
            int month = calendar.get(Calendar.MONTH) + 1;
            shareData.shareTitleStr = today + "年" + areaName +  month + "票房榜";
            StringBuilder sb = new StringBuilder();
            // Walks the year list for the start year and then its month list for that month. The
            // month's start and end dates are appended as stored, and shareDateStr stays unset
            // when no month matches.
            for (YearWeekDateVo yearWeekDateVo : presenter.yearList) {
                if (yearWeekDateVo.year == today) {
                    for (MonthDateVo monthDateVo : yearWeekDateVo.monthDateList) {
                        if (monthDateVo.monthNum == month) {
                            sb.append(today).append("年 ").append("第").append(monthDateVo.monthNum).append("月/").append(monthDateVo.startDate).append('-').append(monthDateVo.endDate);
                            shareData.shareDateStr = sb.toString();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setData(List<GlobalBoxVO> data) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 14171893)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 14171893);
            return;
        }

        // A successful result clears the day-request flag that share checks, and marks the data as
        // loaded for onResume and the date block's reset.
        presenter.dayRequested = false;
        hasData = true;
        FragmentActivity fragmentActivity = getActivity();
        // Only a GlobalBoxV2Activity host gets its right button enabled and its loading state
        // hidden.
        if (fragmentActivity instanceof GlobalBoxV2Activity) {
            needsReload = true;
            ((GlobalBoxV2Activity) fragmentActivity).enableRightButton();
            ((GlobalBoxV2Activity) fragmentActivity).hideLoading();
        }
        viewHelper.hideHint();
        ptrLayout.refreshComplete();
        adapter.setNewData(data);
        // The first row's titleUnit labels both header columns in parentheses, so a unit X shows
        // as (X). An empty unit clears both labels, and an empty list leaves them as they were.
        if (!ListUtils.isEmpty(data)) {
            GlobalBoxVO globalBoxVO = data.get(0);
            if (headerLayout != null) {
                if (TextUtils.isEmpty(globalBoxVO.titleUnit)) {
                    ((TextView) headerLayout.findViewById(R.id.bw9)).setText("");
                    ((TextView) headerLayout.findViewById(R.id.bwa)).setText("");
                } else {
                    ((TextView) headerLayout.findViewById(R.id.bw9)).setText("(" + globalBoxVO.titleUnit + ")");
                    ((TextView) headerLayout.findViewById(R.id.bwa)).setText("(" + globalBoxVO.titleUnit + ")");
                }
            }
        }
    }

    /**
     * 控制宿主 ViewPager2 是否允许横滑
     */
    public final void setPagerInputEnabled(boolean enabled) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4208896)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4208896);
            return;
        }

        // The pager is looked up by id in the host activity on each call; other hosts are left
        // unchanged.
        Activity activity = getHostActivity();
        if (activity instanceof GlobalBoxV2Activity) {
            ((ViewPager2) activity.findViewById(R.id.b1b)).setUserInputEnabled(enabled);
        }
    }

    @Override
    public void onRetry() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11361519)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11361519);
            return;
        }

        // Every retry path comes here, including pull-to-refresh, the error view and the status
        // helper, and each passes true to setLoading.
        presenter.setLoading(true);
    }

    @Override
    public void onDestroy() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10389976)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10389976);
            return;
        }

        // The date block was built with this fragment and the presenter, so it is detached before
        // the base class destroys the fragment.
        if (dateBlock != null) {
            dateBlock.detach();
        }
        super.onDestroy();
    }

    @Override
    @NonNull
    public GlobalBoxOfficePresenter createPresenter() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6775335)) {
            return (GlobalBoxOfficePresenter) com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6775335);
        }
        return new GlobalBoxOfficePresenter();
    }

    @Override
    public void showGlobalLoading() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9357046)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9357046);
            return;
        }

        // Clearing hasError lets the scroll listener control the floating header again.
        hasError = false;
        dateBlock.setVisibility(View.VISIBLE);
        // Removing the footer before adding it keeps repeated loading calls from stacking more
        // than one disclaimer footer.
        adapter.removeFooterView(disclaimerView);
        adapter.addFooterView(disclaimerView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGlobalBox(GlobalBoxOffice movieDetailBox) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{movieDetailBox}, this, changeQuickRedirect, 5667778)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{movieDetailBox}, this, changeQuickRedirect, 5667778);
            return;
        }

        hasError = false;
        boxOffice = movieDetailBox;
        if (dateBlock != null) {
            dateBlock.setVisibility(View.VISIBLE);
            // The date block receives the result together with marketBoxInfo.weekEnd, and the same
            // index items are stored on the adapter and bound into the floating header.
            dateBlock.setData(movieDetailBox, movieDetailBox.marketBoxInfo.weekEnd);
        }
        if (headerLayout == null) {
            return;
        }
        GlobalBoxAdapter.bindIndexItems(headerLayout, adapter.indexItems = movieDetailBox.indexItems);
    }

    @Override
    public void showError(Throwable e) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 12973815)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 12973815);
            return;
        }

        // The error path clears the day-request flag as setData does, drops the disclaimer footer,
        // ends the refresh and installs the error view as the adapter's empty view.
        hasError = true;
        presenter.dayRequested = false;

        adapter.removeFooterView(disclaimerView);
        viewHelper.hideHint();
        ptrLayout.refreshComplete();
        View errorView = viewHelper.getViewForError(e, container);
        adapter.setEmptyView(errorView);
        // An EmptyDataException carries a GlobalBoxOffice in obj, which is passed on to the date
        // block; any other error passes null. Both cases pass false as the second argument.
        if (e instanceof EmptyDataException) {
            if (null != dateBlock) {
                dateBlock.setVisibility(View.VISIBLE);
                dateBlock.setData((GlobalBoxOffice) ((EmptyDataException) e).obj, false);
            }
        } else {
            if (null != dateBlock) {
                dateBlock.setVisibility(View.VISIBLE);
                dateBlock.setData(null, false);
            }
        }
    }

    @Override
    public void showGlobalError(Throwable e) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 15796430)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 15796430);
            return;
        }

        // The flag is set first, so the scroll listener leaves the header INVISIBLE. The call then
        // hands off to showError for the shared error handling.
        hasError = true;
        headerLayout.setVisibility(View.INVISIBLE);
        if (null != dateBlock) {
            dateBlock.setVisibility(View.GONE);
        }
        showError(e);
    }



    @Override
    public void showGlobalEmpty() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8404697)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8404697);
            return;
        }

        // An empty result only reveals the date block and leaves the list as it is.
        if (null != dateBlock) {
            dateBlock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }


    public FrameLayout getContainer() {
        return container;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    /**
     * Set true only by setData, and reset to false in onCreate.
     */
    private boolean isDataLoaded() {
        return hasData;
    }

}
