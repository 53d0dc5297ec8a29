/*
 * Data holder for a share payload: a title, a Totalbox, paired text and color strings for the time
 * title and subtitle, source and table text, and three lists of summary, index and movie items. No
 * method reads or changes these fields, so each stays null until assigned.
 */
package com.sankuai.moviepro.model.entities.h5sharedata;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.model.entities.movieboard.FillingAreaBox;

import java.util.List;

public class BoxMapShare {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public Totalbox totalBox;
    public String shareTimeTitle;
    public String shareTimeTitleColor;
    public String shareTimeSubTitle;
    public String shareTimeSubTitleColor;
    public String fixedItem;
    public String shareDataSource;
    public List<FillingAreaBox> summaryInfoList;
    public List<IndexItems> indexItems;
    public List<BAMovie> dataList;
    public String tableTitle;
    public String targetDesc;

    /**
     * Total split into separate value, unit and color strings, all null until set.
     */
    public static class Totalbox {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String value;
        public String unit;
        public String color;
    }
}
