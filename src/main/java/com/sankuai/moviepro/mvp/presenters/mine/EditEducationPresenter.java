package com.sankuai.moviepro.mvp.presenters.mine;

import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.model.entities.usercenter.Education;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.EditEducationView;

import java.util.Calendar;
import java.util.Date;

/**
 * The choices of the education entry editor: the degree list (a degree's code is its index, as
 * Education.getDegree names them) and the year-month pickers of the admission and graduation
 * dates, each bounded by the other one once it is set. Nothing is loaded; the entry goes back to
 * the base info form, which saves it.
 */
public class EditEducationPresenter extends BasePresenter<EditEducationView> {
    /** The earliest year the date pickers offer. */
    private static final int FIRST_YEAR = 1950;
    /** Year-month wheels, bounded by start and end millis. */
    private static final int TIME_TYPE = 1;
    private static final int LIMIT_BY_MILLIS = 1;

    private int degree = -1;

    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String[] getDegreeList() {
        String[] degrees = new String[Education.UNKNOWN_DEGREE + 1];
        for (int i = 0; i < degrees.length; i++) {
            degrees[i] = Education.getDegree(i);
        }
        return degrees;
    }

    /** The current degree's row in getDegreeList, the first row when none is set. */
    public int getSelectedDegreePosition() {
        return degree >= 0 && degree <= Education.UNKNOWN_DEGREE ? degree : 0;
    }

    public String getDegreeName(int position) {
        return Education.getDegree(position);
    }

    /** True when both dates are set and admission is not after graduation. */
    public boolean checkTime(String admissionDate, String graduationDate) {
        Date start = parse(admissionDate);
        Date end = parse(graduationDate);
        return start != null && end != null && !start.after(end);
    }

    /**
     * The admission picker: from FIRST_YEAR to the shown graduation date (today when none is
     * shown), opened on the stored admission date.
     */
    public TimeBean getStartTimeConfig(String admissionDate, String graduationText) {
        Date end = parseDisplay(graduationText);
        long endMillis = end != null ? end.getTime() : System.currentTimeMillis();
        return new TimeBean(firstMillis(), endMillis, false, selected(admissionDate, endMillis), TIME_TYPE, LIMIT_BY_MILLIS);
    }

    /**
     * The graduation picker: from the shown admission date (FIRST_YEAR when none is shown) to ten
     * years ahead, for a study not finished yet, opened on the stored graduation date.
     */
    public TimeBean getEndTimeConfig(String graduationDate, String admissionText) {
        Date start = parseDisplay(admissionText);
        long startMillis = start != null ? start.getTime() : firstMillis();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.YEAR, 10);
        long selected = selected(graduationDate, System.currentTimeMillis());
        return new TimeBean(startMillis, last.getTimeInMillis(), false, Math.max(selected, startMillis), TIME_TYPE, LIMIT_BY_MILLIS);
    }

    private static long firstMillis() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(FIRST_YEAR, Calendar.JANUARY, 1);
        return first.getTimeInMillis();
    }

    private static long selected(String stored, long fallback) {
        Date date = parse(stored);
        return date != null ? date.getTime() : fallback;
    }

    private static Date parse(String stored) {
        return TextUtils.isEmpty(stored) ? null : DateUtils.parseDate(stored, DateUtils.YEAR_MONTH_FORMAT);
    }

    private static Date parseDisplay(String shown) {
        return TextUtils.isEmpty(shown) ? null : DateUtils.parseDate(shown, DateUtils.YEAR_MONTH_CHINESE_FORMAT);
    }
}
