/*
 * Nested holders for a table to share. FilingsData wraps one FilingsShareData, which carries
 * heading and description strings, a TargetBox of unit and value text, a list of TableSource rows
 * and a list of TableColumn definitions.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.meituan.robust.ChangeQuickRedirect;
import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
public class FilingsData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FilingsShareData data;

    @Keep
    public static class FilingsShareData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String fixedName;
        public String title;
        public String tableTitle;
        public TargetBox targetBox;
        public String targetDesc;
        public String updateInfo;
        public String allBoxDesc;
        public String dataSourceDesc;
        public List<TableSource> tableSource;
        public List<TableColumn> tableColumns;
        public boolean dynamicRightColWidth;
    }

    @Keep
    public static class TableSource {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Rows carry a header flag and their cells as a String-to-String map, not a positional
         * list.
         */
        public boolean isHeader;
        public Map<String, String> indexItemData;
    }

    @Keep
    public static class TableColumn {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String key;
        public String color;
        /**
         * widthRatio is a per-column float, while dynamicRightColWidth on FilingsShareData is a
         * separate boolean switch.
         */
        public float widthRatio;
    }

    @Keep
    public static class TargetBox {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String unit;
        public String value;
    }
}
