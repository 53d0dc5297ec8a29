package com.sankuai.moviepro.mvp.presenters.usercenter;

import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.usercenter.Education;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * The texts of a profile's base section: the languages on one line and each education as
 * "school admission-graduation faculty degree". The profile itself is loaded by the page.
 */
public class ProfilePresenter extends BasePresenter<DataView<ProUser>> {

    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    /** The languages joined with "/", empty for none. */
    public String formatLanguages(List<String> languages) {
        return languages == null ? "" : TextUtils.join("/", languages);
    }

    public String formatEducation(Education education) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(education.school)) {
            text.append(education.school).append(' ');
        }
        text.append(DateUtils.convertFormat(education.admissionDate, DateUtils.YEAR_MONTH_FORMAT, DateUtils.YEAR_MONTH_CHINESE_FORMAT))
                .append('-')
                .append(DateUtils.convertFormat(education.graduationDate, DateUtils.YEAR_MONTH_FORMAT, DateUtils.YEAR_MONTH_CHINESE_FORMAT));
        if (!TextUtils.isEmpty(education.faculty)) {
            text.append(' ').append(education.faculty);
        }
        return text.append(' ').append(Education.getDegree(education.degree)).toString();
    }
}
