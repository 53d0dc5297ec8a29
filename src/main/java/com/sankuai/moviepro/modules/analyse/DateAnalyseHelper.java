package com.sankuai.moviepro.modules.analyse;

/**
 * The "change_date" label value of a date pick, under the name the cinema business view uses; see
 * AnalyseUtils.getDateType.
 */
public final class DateAnalyseHelper extends AnalyseUtils {
    private DateAnalyseHelper() {
    }
}
