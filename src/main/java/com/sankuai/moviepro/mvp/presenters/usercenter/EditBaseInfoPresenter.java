package com.sankuai.moviepro.mvp.presenters.usercenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.ProUserResult;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.api.UserAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.usercenter.EditBaseInfoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Saves the signed-in user's base profile and supplies the form's choices: the gender labels
 * (a gender's code is its row, as ProUser.getGender names them), the birthday picker and the
 * "/"-joined language text.
 */
public class EditBaseInfoPresenter extends BasePresenter<EditBaseInfoView> {
    public final UserAPI service = YsqApiProvider.create(UserAPI.class);
    public LoginStore userStore = accountService;

    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    public void saveUser(ProUser user) {
        subscribeTo(service.updateBaseInfo(user.nickname, user.gender, user.birthday, user.cityId,
                StringUtils.join(user.languages, '/'), user.introduction, new Gson().toJson(user.educations)),
                new Action1<ProUserResult>() {
                    @Override
                    public void call(ProUserResult result) {
                        if (isViewAttached() && getView() != null) {
                            getView().onSaveResult(result);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (isViewAttached() && getView() != null) {
                            getView().onSaveError(e);
                        }
                    }
                });
    }

    public void cancelRequest() {
        cancelRequests();
    }

    /** A date picker from 1900 to today, opened on the stored birthday (1990-01-01 when none). */
    public TimeBean parseBirthday(String birthday) {
        Date date = TextUtils.isEmpty(birthday) ? null : DateUtils.parseDate(birthday, DateUtils.DATE_FORMAT);
        long selected = date != null ? date.getTime() : DateUtils.parseDate("1990-01-01", DateUtils.DATE_FORMAT).getTime();
        return new TimeBean(DateUtils.parseDate("1900-01-01", DateUtils.DATE_FORMAT).getTime(), System.currentTimeMillis(), false, selected, 2, 1);
    }

    /** The gender rows: code 0 (not given), 1 and 2. */
    public String[] getGenderOptions() {
        return new String[]{getGenderName(0), getGenderName(1), getGenderName(2)};
    }

    public String getGenderName(int position) {
        return position == 0 ? "保密" : ProUser.getGender(position);
    }

    /** Splits the chooser's "/"-joined text; empty text gives an empty list. */
    public List<String> parseLanguages(String text) {
        return TextUtils.isEmpty(text) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(text.split("/")));
    }
}
