/*
 * Serializable contact record for a celebrity: a contact name, the contact kind in bizScope, an
 * agency name, and several contact channels, some paired with privacy type fields.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ProfileContactParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * id and celebrityId are boxed, so they can be null when unset, which 0 could not express.
     */
    public Integer id;
    public Long celebrityId;

    public String contactsName;//联系人姓名
    //1 若联系人为本人 CelebrityContactsType.SELF (无经纪公司，只有公司)
    //2 若联系人为经纪人 CelebrityContactsType.BROKER (有经纪公司)
    //3 若联系人为经纪公司 CelebrityContactsType.COMPANY(有经纪公司)
    public String bizScope;

    public String companyName;// 经纪公司名称，bizScope为2和3时

    public String wechatInfo;// 微信
    public String landLinePhoneInfo;// 座机
    // 隐私类型 ZFEnum.TPrivacyType
    public Integer wechatPrivacyType;
    public Integer landLinePhonePrivacyType;
    public String mobilePhoneInfo1;
    public Integer mobilePhonePrivacyType;
    public String mobilePhoneInfo2;
    public String emailInfo;
}
