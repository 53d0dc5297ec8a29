/*
 * Regroups a schedule list, supplied through the public boardData field, into per-year blocks and
 * hands them with currentId to the view as one marketing event. Nothing is fetched here: callers
 * set boardData and currentId and then call setLoading. A null or empty list shows an error
 * instead.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class ScheduleBoardPresenter extends BasePresenter<DataView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CalendarDateV1.BoardData boardData;
    /**
     * Copied unchanged into the event sent to the view.
     */
    public int currentId;

    @SuppressFBWarnings(value = "NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    @Override
    public void setLoading(boolean isLoading) {
        Object[] params = {new Byte(isLoading ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 12842008)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 12842008);
            return;
        }
        if (boardData != null && !ListUtils.isEmpty(boardData.list)) {
            AllDateMarketingEvent marketingEvent = new AllDateMarketingEvent();
            // Year of the previous schedule; -1 means none seen yet. Because the split test needs
            // flag > 0, the first schedule never closes a block.
            int flag = -1;
            List<AllDateMarketingEvent.YearScheduleVO> scheduleVOList = new ArrayList<>();
            List<ScheduleVO> scheduleVOS = new ArrayList<>();
            AllDateMarketingEvent.YearScheduleVO scheduleVO = new AllDateMarketingEvent.YearScheduleVO();
            // Group consecutive schedules by their year
            for (ScheduleVO schedule : boardData.list) {
                // Only adjacent schedules share a block: years A, A, B give blocks of 2 and 1,
                // while A, B, A give three blocks.
                if (flag > 0 && flag != schedule.year) {
                    // The first block joins the result only at the first year change; each later
                    // block is added as soon as it is created.
                    if (ListUtils.isEmpty(scheduleVOList)) {
                        scheduleVOList.add(scheduleVO);
                    }
                    scheduleVO = new AllDateMarketingEvent.YearScheduleVO();
                    scheduleVOS = new ArrayList<>();
                    scheduleVOList.add(scheduleVO);
                }
                flag = schedule.year;
                scheduleVO.year = flag;
                scheduleVO.scheduleList = scheduleVOS;
                scheduleVOS.add(schedule);
            }
            // With a single year no change was seen, so the one block is added here.
            if (scheduleVOList.size() == 0) {
                scheduleVOList.add(scheduleVO);
            }
            marketingEvent.currentId = currentId;
            marketingEvent.all = scheduleVOList;
            if (isViewAttached()) {
                getView().setData(marketingEvent);
            }
        } else {
            if (isViewAttached()) {
                getView().showError(new EmptyDataException());
            }
        }
    }

}
