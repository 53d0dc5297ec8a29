/*
 * Shows one CelebrityContacts entry as a card: contact name, business scope, company, and phone,
 * landline, WeChat and email lines built from contactsMethods. The four filter methods split the
 * methods by methodType and are shared by setData and buildContactParam. Both of them therefore
 * group the same methods under each line. A click on mTvEdit copies the stored contacts into a
 * ProfileContactParam and starts ContactEditActivity through the navigator. setData must run
 * before applyAuditStatus or an edit click does anything, since both read the stored contacts.
 */
package com.sankuai.moviepro.views.block.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityContacts;
import com.sankuai.moviepro.model.entities.zyfw.ProfileContactParam;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.views.activities.mine.ContactEditActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactItemBlock extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.c1y)
    public TextView mTvName;
    @BindView(R.id.bv_)
    public TextView mTvBusiness;
    @BindView(R.id.c2n)
    public TextView mTvMoblilePhone;
    @BindView(R.id.c2o)
    public TextView mTvLandLinePhone;
    @BindView(R.id.c81)
    public TextView mTvWeixin;
    @BindView(R.id.by3)
    public TextView mTvEmail;
    @BindView(R.id.bwo)
    public TextView mTvCompny;
    @BindView(R.id.bxz)
    public TextView mTvEdit;
    @BindView(R.id.p8)
    public ImageView mCkSelect;
    @BindView(R.id.ada)
    public ImageView mIvClock;
    @BindView(R.id.c2p)
    public TextView mTvHidePhone;
    /**
     * Set by setData and null until then. While null, onClick ignores edit clicks.
     */
    public CelebrityContacts contacts;
    /**
     * Used as the context for the intent and as the caller handed to the navigator when starting
     * the edit screen.
     */
    public Activity activity;
    public ActivityLauncher navigator;

    public ContactItemBlock(Activity activity, ActivityLauncher navigator) {
        super(activity);
        // On the redirected path the activity and navigator are not stored and initView is not
        // run.
        if (PatchProxy.isSupport(new Object[]{activity, navigator}, this, changeQuickRedirect, 12127137)) {
            PatchProxy.accessDispatch(new Object[]{activity, navigator}, this, changeQuickRedirect, 12127137);
            return;
        }
        this.activity = activity;
        this.navigator = navigator;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3281602)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3281602);
            return;
        }
        inflate(getContext(), R.layout.r4, this);
        // Binding must happen before initListeners, which puts the listener on the bound mTvEdit.
        ButterKnife.bind(this);
        setBackgroundResource(R.color.kw);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initListeners();
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7238227)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7238227);
            return;
        }
        mTvEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 11823899)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 11823899);
        } else if (v.getId() == R.id.bxz) {
            if (contacts == null) {
                return;
            }
            // Starts ContactEditActivity for a result with request code 18, using the param built
            // from the current contacts.
            navigator.startActivityForResult(activity, 18, ContactEditActivity.createIntent(activity, buildContactParam()));
        }
    }

    /**
     * Only called from onClick after the null check, so contacts is non-null here. Each contact
     * kind maps its filtered list to fields by size; sizes with no matching branch leave those
     * fields as a new ProfileContactParam holds them.
     */
    private ProfileContactParam buildContactParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13362041)) {
            return (ProfileContactParam) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13362041);
        }
        ProfileContactParam param = new ProfileContactParam();
        param.id = contacts.id;
        param.celebrityId = contacts.celebrityId;
        param.contactsName = contacts.contactsName;
        param.companyName = contacts.companyName;
        // Newlines become spaces, matching how setData shows the business scope. A null scope
        // stays null instead of failing in replaceAll.
        param.bizScope = contacts.bizScope == null ? null : contacts.bizScope.replaceAll("\n", " ");
        //电话
        List<CelebrityContacts.CelebrityContactsMethod> celebrityContactsMethodList = filterMobileMethods(contacts.contactsMethods);
        // Up to two mobile numbers are copied, but only the first one's privacyType. A list of
        // three or more matches no branch.
        if (CollectionUtils.isEmpty(celebrityContactsMethodList)) {
            param.mobilePhoneInfo1 = null;
            param.mobilePhonePrivacyType = null;
            param.mobilePhoneInfo2 = null;
        } else if (celebrityContactsMethodList.size() == 1) {
            param.mobilePhoneInfo1 = celebrityContactsMethodList.get(0).info;
            param.mobilePhonePrivacyType = celebrityContactsMethodList.get(0).privacyType;
            param.mobilePhoneInfo2 = null;
        } else if (celebrityContactsMethodList.size() == 2) {
            param.mobilePhoneInfo1 = celebrityContactsMethodList.get(0).info;
            param.mobilePhonePrivacyType = celebrityContactsMethodList.get(0).privacyType;
            param.mobilePhoneInfo2 = celebrityContactsMethodList.get(1).info;
        }
        //固话
        celebrityContactsMethodList = filterLandLineMethods(contacts.contactsMethods);
        // Landline and WeChat are copied only when exactly one method of that kind exists. Two or
        // more leave both fields untouched.
        if (CollectionUtils.isEmpty(celebrityContactsMethodList)) {
            param.landLinePhoneInfo = null;
            param.landLinePhonePrivacyType = null;
        } else if (celebrityContactsMethodList.size() == 1) {
            param.landLinePhoneInfo = celebrityContactsMethodList.get(0).info;
            param.landLinePhonePrivacyType = celebrityContactsMethodList.get(0).privacyType;
        }
        //微信
        celebrityContactsMethodList = filterWechatMethods(contacts.contactsMethods);
        if (CollectionUtils.isEmpty(celebrityContactsMethodList)) {
            param.wechatInfo = null;
            param.wechatPrivacyType = null;
        } else if (celebrityContactsMethodList.size() == 1) {
            param.wechatInfo = celebrityContactsMethodList.get(0).info;
            param.wechatPrivacyType = celebrityContactsMethodList.get(0).privacyType;
        }
        //邮箱
        celebrityContactsMethodList = filterEmailMethods(contacts.contactsMethods);
        // Email copies only info. No privacy type is carried for it.
        if (CollectionUtils.isEmpty(celebrityContactsMethodList)) {
            param.emailInfo = null;
        } else if (celebrityContactsMethodList.size() == 1) {
            param.emailInfo = celebrityContactsMethodList.get(0).info;
        }
        return param;
    }

    /**
     * Keeps methods whose methodType is 1, in input order, in a new list. The result is never
     * null: empty input gives an empty list. The elements are the same objects as in the input.
     */
    private List<CelebrityContacts.CelebrityContactsMethod> filterWechatMethods(List<CelebrityContacts.CelebrityContactsMethod> contactsMethods) {
        if (PatchProxy.isSupport(new Object[]{contactsMethods}, this, changeQuickRedirect, 3423436)) {
            return (List<CelebrityContacts.CelebrityContactsMethod>) PatchProxy.accessDispatch(new Object[]{contactsMethods}, this, changeQuickRedirect, 3423436);
        }
        if (CollectionUtils.isEmpty(contactsMethods)) {
            return new ArrayList<CelebrityContacts.CelebrityContactsMethod>();
        } else {
            List<CelebrityContacts.CelebrityContactsMethod> newCelebrityContactsMethodList = new ArrayList<>();
            for (int i = 0; i < contactsMethods.size(); i++) {
                CelebrityContacts.CelebrityContactsMethod celebrityContactsMethod = contactsMethods.get(i);
                if (celebrityContactsMethod.methodType == 1) {
                    newCelebrityContactsMethodList.add(celebrityContactsMethod);
                }
            }
            return newCelebrityContactsMethodList;
        }
    }

    /**
     * Same filter, keeping methodType 4. Its result drives the mobile line and mobilePhoneInfo1/2.
     */
    private List<CelebrityContacts.CelebrityContactsMethod> filterMobileMethods(List<CelebrityContacts.CelebrityContactsMethod> contactsMethods) {
        if (PatchProxy.isSupport(new Object[]{contactsMethods}, this, changeQuickRedirect, 12076247)) {
            return (List<CelebrityContacts.CelebrityContactsMethod>) PatchProxy.accessDispatch(new Object[]{contactsMethods}, this, changeQuickRedirect, 12076247);
        }
        if (CollectionUtils.isEmpty(contactsMethods)) {
            return new ArrayList<CelebrityContacts.CelebrityContactsMethod>();
        } else {
            List<CelebrityContacts.CelebrityContactsMethod> newCelebrityContactsMethodList = new ArrayList<>();
            for (int i = 0; i < contactsMethods.size(); i++) {
                CelebrityContacts.CelebrityContactsMethod celebrityContactsMethod = contactsMethods.get(i);
                if (celebrityContactsMethod.methodType == 4) {
                    newCelebrityContactsMethodList.add(celebrityContactsMethod);
                }
            }
            return newCelebrityContactsMethodList;
        }
    }

    /**
     * Same filter, keeping methodType 5. Its result drives the landline line and
     * landLinePhoneInfo.
     */
    private List<CelebrityContacts.CelebrityContactsMethod> filterLandLineMethods(List<CelebrityContacts.CelebrityContactsMethod> contactsMethods) {
        if (PatchProxy.isSupport(new Object[]{contactsMethods}, this, changeQuickRedirect, 6464189)) {
            return (List<CelebrityContacts.CelebrityContactsMethod>) PatchProxy.accessDispatch(new Object[]{contactsMethods}, this, changeQuickRedirect, 6464189);
        }
        if (CollectionUtils.isEmpty(contactsMethods)) {
            return new ArrayList<CelebrityContacts.CelebrityContactsMethod>();
        } else {
            List<CelebrityContacts.CelebrityContactsMethod> newCelebrityContactsMethodList = new ArrayList<>();
            for (int i = 0; i < contactsMethods.size(); i++) {
                CelebrityContacts.CelebrityContactsMethod celebrityContactsMethod = contactsMethods.get(i);
                if (celebrityContactsMethod.methodType == 5) {
                    newCelebrityContactsMethodList.add(celebrityContactsMethod);
                }
            }
            return newCelebrityContactsMethodList;
        }
    }

    /**
     * Same filter, keeping methodType 3. Its result drives the email line and emailInfo.
     */
    private List<CelebrityContacts.CelebrityContactsMethod> filterEmailMethods(List<CelebrityContacts.CelebrityContactsMethod> contactsMethods) {
        if (PatchProxy.isSupport(new Object[]{contactsMethods}, this, changeQuickRedirect, 9118253)) {
            return (List<CelebrityContacts.CelebrityContactsMethod>) PatchProxy.accessDispatch(new Object[]{contactsMethods}, this, changeQuickRedirect, 9118253);
        }
        if (CollectionUtils.isEmpty(contactsMethods)) {
            return new ArrayList<>();
        } else {
            List<CelebrityContacts.CelebrityContactsMethod> newCelebrityContactsMethodList = new ArrayList<>();
            for (int i = 0; i < contactsMethods.size(); i++) {
                CelebrityContacts.CelebrityContactsMethod celebrityContactsMethod = contactsMethods.get(i);
                if (celebrityContactsMethod.methodType == 3) {
                    newCelebrityContactsMethodList.add(celebrityContactsMethod);
                }
            }
            return newCelebrityContactsMethodList;
        }
    }

    /**
     * data must be non-null. It is stored as contacts, and every view is set or hidden from it.
     */
    public void setData(CelebrityContacts data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 13050259)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 13050259);
            return;
        }
        contacts = data;
        mTvName.setText(getContext().getResources().getString(R.string.lv) + data.contactsName);
        if (TextUtils.isEmpty(data.bizScope)) {
            mTvBusiness.setVisibility(GONE);
        } else {
            mTvBusiness.setVisibility(VISIBLE);
            // Newlines in the scope are flattened to spaces so it reads as one line after the
            // label.
            mTvBusiness.setText(getContext().getResources().getString(R.string.aft) + data.bizScope.replaceAll("\n", " "));
        }

        StringBuilder sbMobile = new StringBuilder();
        StringBuilder sbLandLine = new StringBuilder();
        StringBuilder sbWechat = new StringBuilder();
        StringBuilder sbEmail = new StringBuilder();

        List<CelebrityContacts.CelebrityContactsMethod> mobilel = filterMobileMethods(contacts.contactsMethods);
        List<CelebrityContacts.CelebrityContactsMethod> landLines = filterLandLineMethods(contacts.contactsMethods);
        List<CelebrityContacts.CelebrityContactsMethod> wechatl = filterWechatMethods(contacts.contactsMethods);
        List<CelebrityContacts.CelebrityContactsMethod> emails = filterEmailMethods(contacts.contactsMethods);

        if (CollectionUtils.isEmpty(mobilel)) {
            mTvMoblilePhone.setVisibility(GONE);
            mTvHidePhone.setVisibility(GONE);
        } else {
            // The first mobile's privacyType decides masking for every number. Empty numbers are
            // skipped without adding a comma.
            for (int i = 0; i < mobilel.size(); i++) {
                String phone = mobilel.get(i).info;
                if (!TextUtils.isEmpty(phone)) {
                    if (0 == mobilel.get(0).privacyType) {
                        // Numbers of seven or more characters keep the first three and everything
                        // from index 7. For example, "13812345678" becomes "138****5678". Shorter
                        // numbers show as "****".
                        phone = phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : "****";
                    }
                    sbMobile.append(phone);
                    sbMobile.append(',');
                }

            }
            // Drops the trailing separator. If every number was empty, nothing is removed and only
            // the label is shown.
            if (sbMobile.toString().endsWith(",")) {
                sbMobile.deleteCharAt(sbMobile.length() - 1);
            }
            // Masked numbers go to mTvHidePhone and unmasked ones to mTvMoblilePhone. Exactly one
            // of the two is visible.
            if (0 == mobilel.get(0).privacyType) {
                mTvMoblilePhone.setVisibility(GONE);
                mTvHidePhone.setVisibility(VISIBLE);
                mTvHidePhone.setText(getContext().getResources().getString(R.string.a_h) + sbMobile.toString());
            } else {
                mTvMoblilePhone.setVisibility(VISIBLE);
                mTvHidePhone.setVisibility(GONE);
                mTvMoblilePhone.setText(getContext().getResources().getString(R.string.a_h) + sbMobile.toString());
            }
        }
        // The whole line is hidden when the first landline's info is empty, even if later entries
        // have values.
        if (CollectionUtils.isEmpty(landLines) || TextUtils.isEmpty(landLines.get(0).info)) {
            mTvLandLinePhone.setVisibility(GONE);
        } else {
            for (int i = 0; i < landLines.size(); i++) {
                String landLine;
                if (0 == landLines.get(0).privacyType) {
                    String landPhone = landLines.get(i).info;
                    if (!TextUtils.isEmpty(landPhone) && landPhone.length() > 2) {
                        // Keeps the first and last character: "01012345678" shows as "0****8".
                        // Values of two characters or fewer, or empty ones, become "****".
                        landLine = landPhone.substring(0, 1) + "****" + landPhone.substring(landPhone.length() - 1, landPhone.length());
                    } else {
                        landLine = "****";
                    }
                } else {
                    landLine = landLines.get(i).info;
                }
                sbLandLine.append(landLine);
                sbLandLine.append(',');
            }
            // The list here has at least one entry, so there is always a trailing comma to delete.
            sbLandLine.deleteCharAt(sbLandLine.length() - 1);
            mTvLandLinePhone.setVisibility(VISIBLE);
            mTvLandLinePhone.setText(getContext().getResources().getString(R.string.a_w) + sbLandLine.toString());
        }
        if (CollectionUtils.isEmpty(wechatl)) {
            mTvWeixin.setVisibility(GONE);
        } else {
            for (int i = 0; i < wechatl.size(); i++) {
                String wechat;
                String weChatId = wechatl.get(i).info;
                if (!TextUtils.isEmpty(weChatId)) {
                    // The first entry's privacyType masks all IDs down to first char + "****" +
                    // last char. For example, "abc123" becomes "a****3". An empty ID still adds a
                    // separator, giving output such as ",x".
                    if (0 == wechatl.get(0).privacyType) {
                        wechat = weChatId.substring(0, 1) + "****" + weChatId.substring(weChatId.length() - 1, weChatId.length());
                    } else {
                        wechat = weChatId;
                    }
                } else {
                    wechat = "";
                }
                sbWechat.append(wechat);
                sbWechat.append(',');
            }
            // The list is non-empty here, so the last character is always the trailing comma.
            sbWechat.deleteCharAt(sbWechat.length() - 1);
            mTvWeixin.setVisibility(VISIBLE);
            mTvWeixin.setText(getContext().getResources().getString(R.string.ari) + sbWechat.toString());
        }
        if (CollectionUtils.isEmpty(emails)) {
            mTvEmail.setVisibility(GONE);
        } else {
            for (int i = 0; i < emails.size(); i++) {
                sbEmail.append(emails.get(i).info).append(',');
            }
            sbEmail.deleteCharAt(sbEmail.length() - 1);
            mTvEmail.setVisibility(VISIBLE);
            // With privacyType 0 on the first email, only the label is shown and none of the
            // addresses collected above.
            if (0 == emails.get(0).privacyType) {
                mTvEmail.setText(getContext().getResources().getString(R.string.oa));
            } else {
                mTvEmail.setText(getContext().getResources().getString(R.string.oa) + sbEmail.toString());
            }
        }
        if (TextUtils.isEmpty(data.companyName)) {
            mTvCompny.setVisibility(GONE);
        } else {
            mTvCompny.setVisibility(VISIBLE);
            mTvCompny.setText(getContext().getResources().getString(R.string.k7) + data.companyName);
        }
        // The selection image mirrors data.isSelect. Its visibility is left to applyAuditStatus.
        mCkSelect.setSelected(data.isSelect);


    }

    /**
     * Mode 1 hides the checkbox and, from contacts.auditStatus, shows mTvEdit for 0 or the clock
     * for 1; other contact statuses leave both as they were. Mode 2 shows the checkbox and hides
     * both. Any other mode changes nothing. Mode 1 reads contacts, so setData must come first.
     */
    public void applyAuditStatus(int auditStatus) {
        if (PatchProxy.isSupport(new Object[]{auditStatus}, this, changeQuickRedirect, 14700756)) {
            PatchProxy.accessDispatch(new Object[]{auditStatus}, this, changeQuickRedirect, 14700756);
            return;
        }
        switch (auditStatus) {
            case 1:
                mCkSelect.setVisibility(GONE);
                if (0 == contacts.auditStatus) {
                    mIvClock.setVisibility(GONE);
                    mTvEdit.setVisibility(VISIBLE);
                } else if (1 == contacts.auditStatus) {
                    mIvClock.setVisibility(VISIBLE);
                    mTvEdit.setVisibility(GONE);
                }
                break;
            case 2:
                mCkSelect.setVisibility(VISIBLE);
                mIvClock.setVisibility(GONE);
                mTvEdit.setVisibility(GONE);
                break;
        }
    }
}
