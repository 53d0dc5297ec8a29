package com.sankuai.moviepro.utils.compare;

import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.components.CompareVsData;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;

import java.util.List;

/**
 * Turns a movie comparison from the server into the two-sided card of CompareVsComponent: the
 * first movie on the left, the second on the right.
 */
public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * A box figure such as "12.3亿" splits into its number ("12.3") and its unit ("亿"). With
     * splitUnit false the whole figure stays in the box text.
     */
    public static CompareVsData buildCompareData(boolean splitUnit, MovieComparisonVO comparison) {
        if (comparison == null) {
            return null;
        }
        CompareVsData data = new CompareVsData();
        data.title = comparison.desc;
        data.leftImageUrl = itemAt(comparison.images, 0);
        data.rightImageUrl = itemAt(comparison.images, 1);
        String leftBox = itemAt(comparison.boxInfos, 0);
        String rightBox = itemAt(comparison.boxInfos, 1);
        if (splitUnit) {
            data.leftBox = numberPart(leftBox);
            data.leftUnit = leftBox.substring(data.leftBox.length());
            data.rightBox = numberPart(rightBox);
            data.rightUnit = rightBox.substring(data.rightBox.length());
        } else {
            data.leftBox = leftBox;
            data.rightBox = rightBox;
        }
        return data;
    }

    private static String itemAt(List<String> list, int index) {
        if (CollectionUtils.isEmpty(list) || list.size() <= index || list.get(index) == null) {
            return "";
        }
        return list.get(index);
    }

    /** The leading digits and decimal point of the figure. */
    private static String numberPart(String box) {
        int end = 0;
        while (end < box.length() && (Character.isDigit(box.charAt(end)) || box.charAt(end) == '.')) {
            end++;
        }
        return box.substring(0, end);
    }
}
