package com.sankuai.moviepro.modules.analyse;

import android.util.SparseIntArray;

/**
 * The "item" label of a column filter: the names of the selected columns, joined as
 * AnalyseUtils.joinNames does.
 */
public final class AnalyseHelper extends AnalyseUtils {
    private AnalyseHelper() {
    }

    public static String getSelectedColumns(SparseIntArray selected, String[] names) {
        return joinNames(selected, names);
    }

    public static String buildItemValue(SparseIntArray selected, String[] names) {
        return joinNames(selected, names);
    }
}
