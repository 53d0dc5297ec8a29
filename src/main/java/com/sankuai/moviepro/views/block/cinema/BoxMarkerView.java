/*
 * Fills a chart marker popup with a time label and a box-office label for the entry the chart
 * highlights. The chart calls refreshContent with the selected Entry. The runtime type of its data
 * picks a branch, and the length of the time string picks the label format. CinemaBusinessBox,
 * CommonBoxModel and MovieList share the same year, time-of-day and plain rules. TicketBoxTrend
 * has its own length rules and units, and falls back to formatWeekInfo on its sortNo. Any
 * exception inside is printed and swallowed, so the labels may keep earlier or partly updated
 * text.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;

import java.util.Calendar;
import java.util.Date;

public class BoxMarkerView extends MarkerView {
    /**
     * Static hook checked at the top of every method; when the patch proxy supports a call it
     * dispatches there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView timeText;
    public TextView boxText;

    /**
     * The layout given by layoutResId must hold views with both ids looked up below. Otherwise
     * findViewById returns null and every setText in refreshContent throws into its catch.
     */
    public BoxMarkerView(Context context, int layoutResId) {
        super(context, layoutResId);
        if (PatchProxy.isSupport(new Object[]{context, layoutResId}, this, changeQuickRedirect, 15969742)) {
            PatchProxy.accessDispatch(new Object[]{context, layoutResId}, this, changeQuickRedirect, 15969742);
            return;
        }

        timeText = findViewById(R.id.ce_);
        boxText = findViewById(R.id.cf8);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, 6891191)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, changeQuickRedirect, 6891191);
            return;
        }

        super.refreshContent(e, highlight);

        try {
            // A null timeInfo (or date) throws on length() and ends up in the catch below, with no
            // label changed.
            if (e.getData() instanceof CinemaBusinessBox) {
                CinemaBusinessBox entry = (CinemaBusinessBox) e.getData();
                String timeInfo = entry.timeInfo;
                // A 4-character string is treated as a bare year, e.g. "1234" shows "1234年 ".
                if (timeInfo.length() == 4) {
                    timeText.setText(timeInfo + "年 ");
                    boxText.setText(entry.boxInfo + "票房");
                } else if (timeInfo.length() >= 16) {
                    String YYMMDDhhmm = timeInfo;
                    String hhmm = YYMMDDhhmm.split(" ")[1];
                    timeText.setText(hhmm);
                    boxText.setText(entry.boxInfo + "票房");
                } else {
                    timeText.setText(timeInfo + " ");
                    boxText.setText(entry.boxInfo + "票房");
                }
            } else if (e.getData() instanceof CommonBoxModel) {
                CommonBoxModel entry = (CommonBoxModel) e.getData();
                String timeInfo = entry.timeInfo;
                if (timeInfo.length() == 4) {
                    timeText.setText(timeInfo + "年 ");
                    boxText.setText(entry.boxInfo + "票房");
                } else if (timeInfo.length() >= 16) {
                    String YYMMDDhhmm = timeInfo;
                    String hhmm = YYMMDDhhmm.split(" ")[1];
                    timeText.setText(hhmm);
                    boxText.setText(entry.boxInfo + "票房");
                } else {
                    timeText.setText(timeInfo + " ");
                    boxText.setText(entry.boxInfo + "票房");
                }
            } else if (e.getData() instanceof TicketBoxTrend) {
                TicketBoxTrend entry = (TicketBoxTrend) e.getData();
                String date = entry.date;

                if (date.length() == 4) {
                    timeText.setText(date + "年 ");
                    boxText.setText(entry.box + "亿票房");
                } else if (date.length() == 8) {
                    final String reformat = DateUtils.reformatWithWeekday(date, DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_FORMAT);
                    timeText.setText(!TextUtils.isEmpty(reformat) ? reformat : date);
                    boxText.setText(entry.box + "万票房");
                } else if (date.length() == 23) { // 周
                    String fromTime = date.substring(0, 11);
                    String toTime = date.substring(12, 23);
                    Date from = DateUtils.parseDate(fromTime, DateUtils.DATE_CHINESE_FORMAT);
                    Date to = DateUtils.parseDate(toTime, DateUtils.DATE_CHINESE_FORMAT);
                    Calendar cal = DateUtils.getNowCalendar();
                    cal.setTime(from);
                    Calendar cal2 = DateUtils.getNowCalendar();
                    cal2.setTime(to);
                    int year = cal.get(Calendar.YEAR);
                    int weekofYear = DateUtils.maxWeekOfYear(cal, cal2);
                    timeText.setText(year + "年" + "第" + weekofYear + "周 ");
                    boxText.setText(entry.box + "万票房");
                } else {
                    timeText.setText(formatWeekInfo(entry.sortNo));
                    boxText.setText(entry.box + "万票房");
                }
            } else if (e.getData() instanceof CinemaBusinessBoxListV1.MovieList) {
                CinemaBusinessBoxListV1.MovieList entry = (CinemaBusinessBoxListV1.MovieList) e.getData();
                String timeInfo = entry.timeInfo;
                CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO indexItemDataModelVO = entry.indexItemData.get("boxInfo");
                if (timeInfo.length() == 4) {
                    timeText.setText(timeInfo + "年 ");
                } else if (timeInfo.length() >= 16) {
                    String YYMMDDhhmm = timeInfo;
                    String hhmm = YYMMDDhhmm.split(" ")[1];
                    timeText.setText(hhmm);
                } else {
                    timeText.setText(timeInfo + " ");
                }
                if (indexItemDataModelVO != null && !TextUtils.isEmpty(indexItemDataModelVO.valueInfo)) {
                    boxText.setText(indexItemDataModelVO.valueInfo + "票房");
                } else {
                    boxText.setText(entry.box + "票房");
                }
            }

            // Typefaces are reached only if nothing above threw, including when the data matches
            // no branch and the texts are left untouched.
            timeText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            boxText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads the int as four year digits followed by week digits. For example, 12345 gives
     * "1234年第5周 ", 123407 drops the leading zero to give "1234年第7周 ", and 123412 gives "1234年第12周
     * ". Any other digit count returns an empty string.
     */
    public final String formatWeekInfo(int weekinfo) throws Exception {
        if (PatchProxy.isSupport(new Object[]{weekinfo}, this, changeQuickRedirect, 5550476)) {
            return (String) PatchProxy.accessDispatch(new Object[]{weekinfo}, this, changeQuickRedirect, 5550476);
        }
        String date = String.valueOf(weekinfo);
        StringBuilder stringBuilder = new StringBuilder();
        if (date.length() == 5) {
            stringBuilder.append(date.substring(0, 4)).append("年第").append(date.substring(4, 5)).append("周 ");
        } else if (date.length() == 6) {
            if ('0' == date.charAt(4)) {
                stringBuilder.append(date.substring(0, 4)).append("年第").append(date.substring(5, 6)).append("周 ");
            } else {
                stringBuilder.append(date.substring(0, 4)).append("年第").append(date.substring(4, 6)).append("周 ");
            }
        }
        return stringBuilder.toString();
    }
}
