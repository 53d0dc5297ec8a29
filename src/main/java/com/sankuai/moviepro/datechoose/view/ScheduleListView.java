/*
 * Shows a selectable vertical list of schedule periods inside the date chooser and turns a tap
 * into a chosen date range. create builds the view and copies the chooser params. onSelected hands
 * the selected id and any parsed board data to the presenter and starts loading. setData flattens
 * each year's schedules into items, then marks and scrolls to the selected one. A tap marks its
 * row, builds a CustomDate, sends it as the activity result and on the event bus, then closes the
 * host; the static savedPosition and savedOffset carry the scroll point from that tap to the next
 * setData.
 */
package com.sankuai.moviepro.datechoose.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.ChooseActivityView;
import com.sankuai.moviepro.datechoose.interf.SelectionListener;
import com.sankuai.moviepro.datechoose.mvp.PresenterFrameLayout;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;
import com.sankuai.moviepro.mvp.presenters.movieboard.ScheduleBoardPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.adapter.movieboard.ScheduleSimpleAdapter;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ScheduleListView extends PresenterFrameLayout<ScheduleBoardPresenter> implements SelectionListener, DataView<AllDateMarketingEvent> {
    /**
     * When a Robust patch is installed, each method's PatchProxy check sends the call to the patch
     * and skips the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 means no scroll point has been saved yet; being static, it is shared by every instance
     * and outlives this view.
     */
    public static int savedPosition = -1;
    public static int savedOffset = 0;
    public RecyclerView recyclerView;
    public EmptyStatusComponent emptyStatus;
    public ScheduleSimpleAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Day span sent with each DateCell; create sets it, using 93 when params give less than 1.
     */
    public int dayCount;
    public ChooseActivityView host;
    /**
     * Raw board data JSON, parsed only in onSelected.
     */
    public String boardDataJson;
    /**
     * 33 gives the adapter true and tags chosen dates 33; any other value gives false and tags
     * them 32.
     */
    public int dateType;
    /**
     * -1 from the constructor until create copies the id from params.
     */
    public int selectedId;
    /**
     * Flattened rows from setData; entries that are not ScheduleVO are ignored by taps.
     */
    public ArrayList<Object> items;

    /**
     * Can run more than once: create calls it again after removeAllViews for type 33, and each run
     * makes a new layout manager and adapter.
     */
    public final void initView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10241380)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10241380);
            return;
        }
        inflate(getContext(), R.layout.cj, this);
        emptyStatus = (EmptyStatusComponent) findViewById(R.id.a0s);
        recyclerView = (RecyclerView) findViewById(R.id.b9v);
        emptyStatus.setEmptyString(getResources().getString(R.string.on));
        emptyStatus.setEmptyImage(R.drawable.zw);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // dateType is still 0 when the constructor calls this, so the false branch runs unless
        // create rebuilds.
        if (dateType == 33) {
            adapter = new ScheduleSimpleAdapter(getContext(), true);
        } else {
            adapter = new ScheduleSimpleAdapter(getContext(), false);
        }
        recyclerView.setAdapter(adapter);
        // Any status other than 1 hides the list, so it stays hidden until data or an error
        // arrives.
        setStatus(0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps before data arrives, or on rows that are not ScheduleVO, do nothing.
                if (ListUtils.isEmpty(items)) {
                    return;
                }
                if(!(items.get(position) instanceof ScheduleVO)){
                    return;
                }
                // Saved before the refresh below so a later setData returns to this same scroll
                // point.
                getPositionAndOffset();
                // Clears every mark first so only the tapped row ends up selected.
                for (Object item : items) {
                    if (item instanceof ScheduleVO) {
                        ((ScheduleVO) item).isSelect = false;
                    }
                }
                ((ScheduleVO) items.get(position)).isSelect = true;
                adapter.notifyDataSetChanged();
                CustomDate customDate = new CustomDate();
                if (dateType == 33) {
                    customDate.dateType = 33;
                } else {
                    customDate.dateType = 32;
                }
                ScheduleVO scheduleVO = (ScheduleVO) items.get(position);
                // state carries the schedule id; start and end come from parsing the VO's date
                // strings with DateUtils.DATE_FORMAT.
                customDate.state = ((ScheduleVO) items.get(position)).id;
                customDate.startCalendar = DateUtils.parseCalendar(scheduleVO.startDate, DateUtils.DATE_FORMAT);
                customDate.endCalendar = DateUtils.parseCalendar(scheduleVO.endDate, DateUtils.DATE_FORMAT);
                Context context = view.getContext();
                // The result is set before host.finish below runs.
                if(context instanceof ChoiceMutilTypeDateActivity){
                    Intent intent = new Intent();
                    intent.putExtra("date", customDate);
                    ((ChoiceMutilTypeDateActivity)context).setResult(Activity.RESULT_OK, intent);
                }
                // Posted whether or not a result was set, paired with dayCount.
                RxEventBus.getInstance().post(new DateCell(dayCount, customDate));
                if (host != null) {
                    host.finish();
                }
            }
        });
    }

    /**
     * Records the adapter position of the topmost attached row and its top edge in pixels; for
     * example, row 5 scrolled up 20 px gives savedPosition 5 and savedOffset -20, which
     * scrollToPositionWithOffset(5, -20) later restores. With no child laid out, the old values
     * stay.
     */
    private void getPositionAndOffset() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6489259)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6489259);
            return;
        }
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            savedOffset = topView.getTop();
            savedPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * Returns a new ScheduleBoardPresenter on each call.
     */
    @NonNull
    @Override
    public ScheduleBoardPresenter createPresenter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12714845)) {
            return (ScheduleBoardPresenter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12714845);
        }
        return new ScheduleBoardPresenter();
    }

    /**
     * dateType and host are not known here yet, which is why create sets them afterwards.
     */
    public ScheduleListView(@NonNull Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15301557)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15301557);
            return;
        }
        this.selectedId = -1;
        initView();
        initPresenter();
    }

    /**
     * The view is built from chooseActivityView's context, so that argument must be non-null; the
     * type 33 rebuild calls only initView, leaving the presenter the constructor set up in place.
     */
    public static ScheduleListView create(DateChooseWidget.DateChooseParams params, ChooseActivityView chooseActivityView) {
        Object[] args = {params, chooseActivityView};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 10279596)) {
            return (ScheduleListView) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 10279596);
        }
        ScheduleListView scheduleListView = new ScheduleListView(chooseActivityView.getContext());
        scheduleListView.host = chooseActivityView;
        scheduleListView.selectedId = params.selectedScheduleId;
        scheduleListView.dateType = params.sourceType;
        // The constructor built the views before dateType was known, so type 33 builds them again.
        if (scheduleListView.dateType == 33) {
            scheduleListView.removeAllViews();
            scheduleListView.initView();
        }
        scheduleListView.boardDataJson = params.boardDataJson;
        // Example: dayRange 0 gives 93, dayRange 30 gives 30.
        if (params.dayRange < 1) {
            scheduleListView.dayCount = 93; //默认档期
        } else {
            scheduleListView.dayCount = params.dayRange;
        }
        return scheduleListView;
    }

    /**
     * Statuses used in this class: 0 at start, 1 with data, 2 for EmptyDataException, 3 for other
     * errors, 4 for a RetrofitException of kind 1.
     */
    private void setStatus(int status) {
        Object[] args = {new Integer(status)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9561048)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9561048);
            return;
        }
        emptyStatus.setStatus(status);
        // 状态 1 显示列表内容
        if (status != 1) {
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads selectedId and boardDataJson, so it must run after create has copied them; a blank
     * boardDataJson leaves presenter.boardData as it was.
     */
    @Override
    public void onSelected() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7259612)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7259612);
            return;
        }
        if (presenter == null) return;
        if (!TextUtils.isEmpty(boardDataJson)) {
            // The anonymous TypeToken subclass keeps the full target type for Gson.
            Type type = new TypeToken<CalendarDateV1.BoardData>() {
            }.getType();
            presenter.boardData = new Gson().fromJson(boardDataJson, type);
        }
        presenter.currentId = selectedId;
        presenter.setLoading(true);
    }

    @Override
    public void showError(Throwable throwable) {
        Object[] args = {throwable};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2215128)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2215128);
            return;
        }
        // Checks run in order, so any failure that is neither a kind-1 RetrofitException nor an
        // EmptyDataException gives status 3.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            setStatus(4);
        } else if (throwable instanceof EmptyDataException) {
            setStatus(2);
        } else {
            setStatus(3);
        }
    }

    @Override
    public void setData(AllDateMarketingEvent data) {
        Object[] args = {data};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12336630)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12336630);
            return;
        }
        // Status 1 is set first; null data then switches it to 2 through showError.
        setStatus(1);
        if (data == null) {
            showError(new EmptyDataException());
        } else {
            // A new list on every call; when data.all is empty the list stays empty and status
            // stays 1.
            items = new ArrayList<Object>();
            if (!ListUtils.isEmpty(data.all)) {
                for (AllDateMarketingEvent.YearScheduleVO yearScheduleVO : data.all) {
                    items.addAll(yearScheduleVO.scheduleList);
                }
            }
            adapter.setNewData(items);
            // Marks only the first schedule whose id equals selectedId, using the adapter's data
            // at the same index, then scrolls. Example: with no saved point and a match at index
            // 7, row 7 goes to the top; after a tap saved (5, -20), that point is used instead.
            // With no match, nothing is marked or scrolled.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof ScheduleVO && ((ScheduleVO) items.get(i)).id == selectedId) {
                    ((ScheduleVO) adapter.getData().get(i)).isSelect = true;
                    adapter.notifyDataSetChanged();
                    if (savedPosition == -1) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
                    }
                    break;
                }
            }
        }
    }
}
