package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.zyfw.ProfileContactParam;
import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import rx.functions.Action1;

/**
 * Saves a contact of the celebrity profile (ContactEditActivity): a new one, or, when isEdit is
 * set, the one in param, keeping its id. The view gets the server's ZfNoDataBean, or the error.
 */
public class ContactEditPresenter extends BasePresenter<DataView> {
    public boolean isEdit;
    /** The contact being edited; null when a new one is added. */
    public ProfileContactParam param;

    @Override
    public void setLoading(boolean refresh) {
    }

    /** The privacy flags are 1 for private, 0 for public. */
    public void submit(String contactsName, String companyName, String bizScope, String mobile1, Integer mobilePrivacy,
                       String mobile2, String landLine, Integer landLinePrivacy, String wechat, Integer wechatPrivacy,
                       String email) {
        ProfileContactParam body = new ProfileContactParam();
        if (isEdit && param != null) {
            body.id = param.id;
            body.celebrityId = param.celebrityId;
        }
        body.contactsName = contactsName;
        body.companyName = companyName;
        body.bizScope = bizScope;
        body.mobilePhoneInfo1 = mobile1;
        body.mobilePhonePrivacyType = mobilePrivacy;
        body.mobilePhoneInfo2 = mobile2;
        body.landLinePhoneInfo = landLine;
        body.landLinePhonePrivacyType = landLinePrivacy;
        body.wechatInfo = wechat;
        body.wechatPrivacyType = wechatPrivacy;
        body.emailInfo = email;
        subscribeTo(isEdit ? commonUseCase.service.updateProfileContact(body) : commonUseCase.service.addProfileContact(body),
                new Action1<ZfNoDataBean>() {
                    @Override
                    public void call(ZfNoDataBean result) {
                        if (isViewAttached()) {
                            getView().setData(result);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (isViewAttached()) {
                            getView().showError(e);
                        }
                    }
                });
    }
}
