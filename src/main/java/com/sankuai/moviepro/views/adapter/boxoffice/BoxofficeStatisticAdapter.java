/*
 * Supplies the column setup and cell values for a box-office statistics table built on
 * BaseBoxofficeAdapter. While the base constructor runs, initColumns picks day columns when
 * columnConfig's custom column index is 0 and custom columns otherwise, and records the choice in
 * totalMode. getColumnValue then maps each column index through the matching switch. setBoxData
 * copies page-level figures from a Box response into the inherited fields.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.mvp.presenter.boxoffice.BoxofficeColumnPresenter;

public class BoxofficeStatisticAdapter extends BaseBoxofficeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initColumns while the base constructor runs. It has no initializer, so this class's
     * own field initialization, which happens afterwards, does not overwrite that value.
     */
    private boolean totalMode;

    public BoxofficeStatisticAdapter(Context context, BoxofficeColumnPresenter conf) {
        super(context, conf);
        showTotalRow = true;
        showDateRow = true;
    }

    @Override
    public void initColumns() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13387, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13387, new Class[0], Void.TYPE);
        } else {
            selectColumnMode();
        }
    }

    /**
     * Can also be called after construction to switch modes. Either branch rewrites the column
     * descriptions and the selection through columnConfig.
     */
    public void selectColumnMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13388, new Class[0], Void.TYPE);
        } else if (columnConfig.getCustomColumnIndex() == 0) {
            selectDayColumns();
        } else {
            selectCustomColumns(columnConfig.getCustomColumnIndex());
        }
    }

    public void selectDayColumns() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13389, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13389, new Class[0], Void.TYPE);
            return;
        }
        // Day mode reads values through getTotalColumnValue. Its descriptions are the
        // day_column_list array loaded in the base constructor.
        totalMode = true;
        columnConfig.setDayColumnDescs(dayColumnNames);
        columnConfig.initDayColumns();
    }

    public void selectCustomColumns(int idx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(idx)}, this, changeQuickRedirect, false, 13390, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(idx)}, this, changeQuickRedirect, false, 13390, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // idx is passed along with the custom names so columnConfig can pick that custom set.
        // Values then come from getCustomColumnValue.
        totalMode = false;
        columnConfig.setCustomColumnDescs(customColumnNames, idx);
        columnConfig.initCustomColumns();
    }

    public void setBoxData(Box boxBoxData) {
        if (PatchProxy.isSupport(new Object[]{boxBoxData}, this, changeQuickRedirect, false, 13391, new Class[]{Box.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boxBoxData}, this, changeQuickRedirect, false, 13391, new Class[]{Box.class}, Void.TYPE);
            return;
        }
        // A null server timestamp becomes 0. The totals follow showSplitBox, and queryDate is kept
        // only for calendar type 0, matching the rule for the cumulative box in bindMilestone.
        serverTimestamp = boxBoxData.serverTimestamp == null ? 0 : boxBoxData.serverTimestamp;
        serverTime = boxBoxData.serverTime;
        updateInfo = boxBoxData.updateInfo;
        if (columnConfig.showSplitBox) {
            totalBoxInfo = boxBoxData.splitTotalBoxInfo;
            totalBoxUnitInfo = boxBoxData.splitTotalBoxUnitInfo;
        } else {
            totalBoxInfo = boxBoxData.totalBoxInfo;
            totalBoxUnitInfo = boxBoxData.totalBoxUnitInfo;
        }
        queryDate = columnConfig.getCalendarConfig().getType() == 0 ? boxBoxData.queryDate : "";
        crystal = boxBoxData.crystal;
    }

    @Override
    public String getColumnValue(int pos, MovieBox movie) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos), movie}, this, changeQuickRedirect, false, 13392, new Class[]{Integer.TYPE, MovieBox.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(pos), movie}, this, changeQuickRedirect, false, 13392, new Class[]{Integer.TYPE, MovieBox.class}, String.class);
        }
        // totalMode decides which index table applies, and the same index means different fields
        // in each. For example, 2 is showRate in day mode but avgShowView in custom mode.
        if (totalMode) {
            return getTotalColumnValue(pos, movie);
        } else {
            return getCustomColumnValue(pos, movie);
        }
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    @Override
    public boolean isHighlighted() {
        // Always true, so the value for column index 0 is bold and #EF4238 in every movie row.
        return true;
    }

    //日期列模式下各列的值
    private String getTotalColumnValue(int pos, MovieBox movie) {
        String movieStr;
        // Indexes 0 to 9 map to day-mode fields. Indexes 0, 1 and 5 switch to split-box fields
        // when showSplitBox is set, and any other index yields an empty string.
        switch (pos) {
            case 0:
                movieStr = columnConfig.showSplitBox ? movie.splitBoxInfo : movie.boxInfo;
                break;
            case 1:
                movieStr = columnConfig.showSplitBox ? movie.splitBoxRate : movie.boxRate;
                break;
            case 2:
                movieStr = movie.showRate;
                break;
            case 3:
                movieStr = movie.avgSeatView;
                break;
            case 4:
                movieStr = movie.seatRate;
                break;
            case 5:
                movieStr = columnConfig.showSplitBox ? movie.splitAvgViewBox : movie.avgViewBox;
                break;
            case 6:
                movieStr = movie.avgShowView;
                break;
            case 7:
                movieStr = movie.showInfo;
                break;
            case 8:
                movieStr = movie.viewInfo;
                break;
            case 9:
                movieStr = movie.onlineBoxRate;
                break;
            default:
                movieStr = "";
                break;
        }
        return movieStr;
    }

    //自定义列模式下各列的值
    private String getCustomColumnValue(int pos, MovieBox movieBox) {
        String movieStr;
        // Custom mode has six fields, indexes 0 to 5. Indexes 0, 1 and 3 follow showSplitBox, and
        // any other index yields an empty string.
        switch (pos) {
            case 0:
                movieStr = columnConfig.showSplitBox ? movieBox.splitBoxInfo : movieBox.boxInfo;
                break;
            case 1:
                movieStr = columnConfig.showSplitBox ? movieBox.splitBoxRate : movieBox.boxRate;
                break;
            case 2:
                movieStr = movieBox.avgShowView;
                break;
            case 3:
                movieStr = columnConfig.showSplitBox ? movieBox.splitAvgViewBox : movieBox.avgViewBox;
                break;
            case 4:
                movieStr = movieBox.showInfo;
                break;
            case 5:
                movieStr = movieBox.viewInfo;
                break;
            default:
                movieStr = "";
                break;
        }
        return movieStr;
    }

}
