/*
 * Turns a hovered chart entry that carries CinemaBusinessBox data into a one-line label: the time
 * text, then the box value followed by the 票房 suffix.
 */
package com.sankuai.moviepro.views.customviews.chart;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;

public class CinemaBoxHoverFormatter implements MovieLineChart.MarkerConverter {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public String format(Entry value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 3290180)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 3290180);
        }
        // Stays empty if anything in the try block throws, for example when the entry data is not
        // a CinemaBusinessBox or timeInfo is null.
        String result = "";
        try {
            CinemaBusinessBox box = (CinemaBusinessBox) value.getData();
            String timeInfo = box.timeInfo;
            // 4位为年份；16位及以上只取空格后的部分
            if (timeInfo.length() == 4) {
                result = timeInfo + "年" + " " + (box.boxInfo + "票房");
            } else if (timeInfo.length() >= 16) {
                // split(" ")[1] keeps only the second space-separated token, so the 16-character
                // "abcdefghij 12:34" yields "12:34". Text without a space throws, and the label is
                // then empty.
                result = timeInfo.split(" ")[1] + " " + box.boxInfo + "票房";
            } else {
                result = timeInfo + " " + box.boxInfo + "票房";
            }
        } catch (Exception e) {
        }
        return result;
    }
}
