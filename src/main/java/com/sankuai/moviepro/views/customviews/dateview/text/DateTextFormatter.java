/*
 * Defines the text a date tab needs: the tab title for a CustomDate, previous/next labels and
 * hints keyed by the selected position, week labels, and schedule-range text. The WithSchedules
 * variants also take the schedule list used to name neighbouring schedules.
 */
package com.sankuai.moviepro.views.customviews.dateview.text;

import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;

import java.util.ArrayList;

/**
 * 日期Tab 文案控制
 */
public interface  DateTextFormatter {


    String getWeekLabel(int pos);

    /**
     * 当前选择的日期对应的向后的文案
     */
    String getNextLabelWithSchedules(int selectedPos, Object data, ArrayList<ScheduleVO> schedules);


    /**
     * Same lookup as getNextLabelWithSchedules but with no schedule list supplied.
     */
    String getNextLabel(int selectedPos, Object data);

    String getNextHint(int selectedPos);

    /**
     * 当前选择的日期对应的向前的文案
     */
    String getPreLabelWithSchedules(int selectedPos, Object data, ArrayList<ScheduleVO> schedules);

    String getPreHint(int selectedPos);
    /**
     * 日期的文案,放在日期Tab
     */
    String formatDate(CustomDate selectable);

    /**
     * 格式化档期
     */
    String formatScheduleRange(int selectedPos, ScheduleVO schedule);

    /**
     * 获取当前标签对应的向前的文案
     */
    String getPreLabel(int type, Object data);

}
