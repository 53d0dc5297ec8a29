/*
 * Screen for entering or editing a contact card: a contact name, business scope, up to two mobile
 * numbers, a landline, email, WeChat ID and company, plus checkboxes for the mobile, landline and
 * WeChat entries. onCreate reads an optional callbackId from the launch URI, builds the fields in
 * initView, prefills them in initData when a ProfileContactParam arrives under the "contact_data"
 * extra, and only then attaches the watchers that enable the save button. Saving runs every
 * validator, marks bad fields through their hint text and color, and hands the trimmed values to
 * ContactEditPresenter. The result comes back through setData or onError, and finish posts a
 * CelebrityDetailReloadEvent once a save has succeeded and a callbackId was given. Each method
 * first asks PatchProxy whether the call should be dispatched elsewhere by its numeric id, and
 * runs its own body only when it should not.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.EditItemData;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.model.entities.zyfw.ProfileContactParam;
import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.ContactEditPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.TopBarBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataView so the presenter can deliver the save response through setData and failures
 * through onError.
 */
public class ContactEditActivity extends BaseActivity2 implements DataView {
    /**
     * Static and shared by all instances; every PatchProxy check in this class passes it together
     * with the method's numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.a_1)
    public HorizontalTitleEditBlock businessBlock;
    @BindView(R.id.bki)
    public CheckBox cbMobile;
    @BindView(R.id.bkn)
    public CheckBox cbWechat;
    @BindView(R.id.a_2)
    public HorizontalTitleEditBlock contactBlock;
    @BindView(R.id.a0d)
    public EditText edtCompany;
    @BindView(R.id.a0f)
    public EditText edtMobile1;
    @BindView(R.id.a0g)
    public EditText edtMobile2;
    @BindView(R.id.a0h)
    public EditText edtPhone;
    @BindView(R.id.a0i)
    public EditText edtWechat;
    @BindView(R.id.a_3)
    public HorizontalTitleEditBlock emailBlock;
    /**
     * Set only by initData when contact data was passed in; it makes the back button always ask
     * for confirmation, even if every field is empty.
     */
    public boolean isEditMode;
    @BindView(R.id.brg)
    public TopBarBlock topBar;
    @BindView(R.id.bkj)
    public CheckBox cbPhone;

    /**
     * Becomes true only in onSubmitResult on a successful save, and finish reads it to decide
     * whether to post the reload event.
     */
    public boolean submitted;
    /**
     * Starts empty, so finish posts nothing unless the launch URI carried a callbackId query
     * parameter.
     */
    public String callbackId;

    public ContactEditActivity() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1166808)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1166808);
            return;
        }
        this.callbackId = "";
        this.submitted = false;
    }

    /**
     * Collects the valid mobile numbers and marks missing or invalid ones in their hints.
     */
    public List<String> getMobiles() {
        String validMobile1;
        String validMobile2;
        Object[] objArr = new Object[0];
        // Example: "abc" in the first field and a valid number in the second returns an empty
        // list, because any non-empty invalid entry is cleared instead of being skipped, so the
        // save is blocked until it is corrected.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3690237)) {
            ArrayList mobiles = new ArrayList();
            String mobile1 = this.edtMobile1.getText().toString().trim();
            String mobile2 = this.edtMobile2.getText().toString().trim();
            // A number counts as valid only when it is non-empty and DialogUtils.isMobile accepts
            // it; the raw trimmed text is kept too, so empty input can be told apart from invalid
            // input below.
            if (TextUtils.isEmpty(mobile1) || !DialogUtils.isMobile(mobile1)) {
                validMobile1 = null;
            } else {
                validMobile1 = mobile1;
            }
            if (TextUtils.isEmpty(mobile2) || !DialogUtils.isMobile(mobile2)) {
                validMobile2 = null;
            } else {
                validMobile2 = mobile2;
            }
            // The list holds both numbers only when both are valid; it holds one when that one is
            // valid and the other field is empty. Each field is cleared before its error hint is
            // set, because clearing fires the hint-reset watcher, which would otherwise overwrite
            // the error hint with the neutral one.
            if (validMobile1 != null) {
                if (validMobile2 != null) {
                    mobiles.add(mobile1);
                    mobiles.add(mobile2);
                } else if (TextUtils.isEmpty(mobile2)) {
                    mobiles.add(mobile1);
                } else {
                    this.edtMobile2.setText("");
                    showHint(this.edtMobile2, true, getString(R.string.ali));
                }
            } else if (TextUtils.isEmpty(mobile1)) {
                if (validMobile2 != null) {
                    mobiles.add(mobile2);
                } else if (TextUtils.isEmpty(mobile2)) {
                    this.edtMobile1.setText("");
                    this.edtMobile2.setText("");
                    showHint(this.edtMobile1, true, getString(R.string.alc));
                    showHint(this.edtMobile2, false, getString(R.string.a2h));
                } else {
                    this.edtMobile2.setText("");
                    showHint(this.edtMobile2, true, getString(R.string.ak_));
                }
            } else {
                this.edtMobile1.setText("");
                showHint(this.edtMobile1, true, getString(R.string.ali));
                if (validMobile2 == null && !TextUtils.isEmpty(mobile2)) {
                    this.edtMobile2.setText("");
                    showHint(this.edtMobile2, true, getString(R.string.ali));
                }
            }
            return mobiles;
        }
        return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3690237);
    }

    /**
     * The EditText checks use untrimmed text, so a field holding only spaces counts as filled and
     * leads to the discard prompt.
     */
    public boolean isAllEmpty() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7907360)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7907360)).booleanValue();
        }
        return TextUtils.isEmpty(this.contactBlock.getDesc()) && TextUtils.isEmpty(this.businessBlock.getDesc()) && TextUtils.isEmpty(this.edtMobile1.getText().toString()) && TextUtils.isEmpty(this.edtMobile2.getText().toString()) && TextUtils.isEmpty(this.edtPhone.getText().toString()) && TextUtils.isEmpty(this.emailBlock.getDesc()) && TextUtils.isEmpty(this.edtWechat.getText().toString()) && TextUtils.isEmpty(this.edtCompany.getText().toString());
    }

    /**
     * When one of these fields becomes empty again, its watcher restores the neutral grey hint,
     * and that removes any error hint left by a failed validation. The hints match those set in
     * initView for the two mobile fields.
     */
    private void addHintResetWatchers() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12895115)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12895115);
            return;
        }
        addHintResetWatcher(this.edtMobile1, getString(R.string.aes));
        addHintResetWatcher(this.edtMobile2, getString(R.string.a2h));
        addHintResetWatcher(this.edtPhone, getString(R.string.a2h));
        addHintResetWatcher(this.edtWechat, getString(R.string.aes));
        addHintResetWatcher(this.emailBlock.edtDesc, getString(R.string.aes));
    }

    /**
     * Each text edit or checkbox toggle enables the save button; there is no path here that
     * disables it again.
     */
    public void addChangeListeners() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16095877)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16095877);
            return;
        }
        watchTextChange(this.contactBlock.edtDesc);
        watchTextChange(this.businessBlock.edtDesc);
        watchTextChange(this.edtMobile1);
        watchTextChange(this.edtMobile2);
        watchTextChange(this.edtPhone);
        watchTextChange(this.emailBlock.edtDesc);
        watchTextChange(this.edtWechat);
        watchTextChange(this.edtCompany);
        watchCheckChange(this.cbMobile);
        watchCheckChange(this.cbPhone);
        watchCheckChange(this.cbWechat);
    }

    /**
     * The base class stores this result in presenter, which the casts to ContactEditPresenter in
     * this class rely on.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 272678)) {
            super.onCreate(bundle);
            DialogUtils.setupWindow(getWindow());
            setContentView(R.layout.bc);
            // Listeners are attached only after initView and initData. Prefilling the fields and
            // setting the checkboxes therefore does not enable the save button, which starts
            // disabled.
            // setContentView (BaseActivity2) has bound the views.
            if (getIntent() != null && getIntent().getData() != null) {
                // Both getData and the callbackId parameter are checked for null, so a launch by a
                // plain Intent without a URI leaves callbackId empty.
                Intent intent = getIntent();
                if (intent.getData() != null && intent.getData().getQueryParameter("callbackId") != null) {
                    this.callbackId = intent.getData().getQueryParameter("callbackId");
                }
            }
            // initData casts presenter and fills views, so it has to run after super.onCreate and
            // setContentView and after initView has set up the blocks.
            initView();
            initData();
            this.topBar.setRightEnable(false);
            addChangeListeners();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 272678);
    }

    /**
     * Whitespace-only names fail; clearing the field before setting the error hint lets the reset
     * watcher run first, so the red hint stays.
     */
    public boolean checkContact() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3183589)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3183589)).booleanValue();
        }
        String contactName = this.contactBlock.getDesc().trim();
        if (TextUtils.isEmpty(contactName)) {
            this.contactBlock.edtDesc.setText("");
            showHint(this.contactBlock.edtDesc, true, "请输入联系人");
            return false;
        }
        return true;
    }

    /**
     * The presenter's result arrives here as an Object and is handled as a ZfNoDataBean.
     */
    @Override
    public void setData(Object obj) {
        onSubmitResult((ZfNoDataBean) obj);
    }

    public ContactEditPresenter createPresenter() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9414402)) {
            return (ContactEditPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9414402);
        }
        return new ContactEditPresenter();
    }

    /**
     * Every exit goes through here: the back button, the discard dialog and a successful save. The
     * event is posted only when the save succeeded and the screen was opened with a callbackId.
     */
    @Override
    public void finish() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8362834)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8362834);
            return;
        }
        if (this.submitted && !TextUtils.isEmpty(this.callbackId)) {
            eventBus.post(new CelebrityDetailReloadEvent(this.callbackId));
        }
        super.finish();
    }

    /**
     * Sets the top bar texts, the labels and limits of the three edit blocks, the hints and grey
     * hint color of the mobile fields, and the click handling for both top-bar buttons.
     */
    private void initView() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8422738)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8422738);
            return;
        }
        this.topBar.setTexts(getString(R.string.fi), getString(R.string.lo), getString(R.string.afc));
        EditItemData editItemData = new EditItemData(getString(R.string.lw), "", getString(R.string.ak2), false);
        editItemData.maxLength = 50;
        this.contactBlock.setData(editItemData);
        this.contactBlock.setEditable(true);
        EditItemData editItemData2 = new EditItemData(getString(R.string.ff), "", getString(R.string.ajo), false);
        editItemData2.maxLength = 50;
        this.businessBlock.setData(editItemData2);
        this.businessBlock.setEditable(true);
        this.edtMobile1.setHint(getString(R.string.aes));
        this.edtMobile1.setHintTextColor(Color.parseColor("#CCCCCC"));
        this.edtMobile2.setHint(getString(R.string.a2h));
        this.edtMobile2.setHintTextColor(Color.parseColor("#CCCCCC"));
        EditItemData editItemData3 = new EditItemData(getString(R.string.ob), "", getString(R.string.aes), false);
        editItemData3.maxLength = 50;
        this.emailBlock.setData(editItemData3);
        this.emailBlock.setEditable(true);
        // 32 is the value of InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS.
        this.emailBlock.edtDesc.setInputType(32);
        this.topBar.setOnTopbarClickListener(new TopBarBlock.OnTopBarClickListener() {
            @Override
            public void onLeftClick() {
                // A new, untouched form closes at once; edit mode or any typed text opens a
                // confirmation dialog first.
                if (ContactEditActivity.this.isAllEmpty() && !ContactEditActivity.this.isEditMode) {
                    ContactEditActivity.this.finish();
                } else {
                    // Only the Runnable passed last calls finish; the other action is null, so it
                    // does nothing beyond what DialogUtils does with the dialog.
                    DialogUtils.createDialog((Context) ContactEditActivity.this, ContactEditActivity.this.getString(R.string.ak7), "", 0, ContactEditActivity.this.getString(R.string.av), ContactEditActivity.this.getString(R.string.fl), (Runnable) null, new Runnable() {
                        @Override
                        public void run() {
                            ContactEditActivity.this.finish();
                        }
                    }).show();
                }
            }

            @Override
            public void onRightClick() {
                // Each check runs into its own local before the combined test, so all four run on
                // every click and every bad field gets its error hint at once instead of stopping
                // at the first failure.
                List<String> mobiles = ContactEditActivity.this.getMobiles();
                boolean hasMobile = !ListUtils.isEmpty(mobiles);
                boolean contactValid = ContactEditActivity.this.checkContact();
                boolean emailValid = ContactEditActivity.this.checkEmail();
                boolean wechatValid = ContactEditActivity.this.checkWechat();
                // The company, business scope and landline are not validated and go through as
                // trimmed text, even when empty.
                if (hasMobile && contactValid && emailValid && wechatValid) {
                    ContactEditPresenter presenter = (ContactEditPresenter) ContactEditActivity.this.presenter;
                    String contactName = ContactEditActivity.this.contactBlock.getDesc().trim();
                    String bizScope = ContactEditActivity.this.businessBlock.getDesc().trim();
                    String landLine = ContactEditActivity.this.edtPhone.getText().toString().trim();
                    String email = ContactEditActivity.this.emailBlock.getDesc().trim();
                    String wechat = ContactEditActivity.this.edtWechat.getText().toString().trim();
                    String company = ContactEditActivity.this.edtCompany.getText().toString().trim();
                    // an unchecked box marks the entry as private
                    boolean mobilePrivate = !ContactEditActivity.this.cbMobile.isChecked();
                    boolean landLinePrivate = !ContactEditActivity.this.cbPhone.isChecked();
                    boolean wechatPrivate = !ContactEditActivity.this.cbWechat.isChecked();
                    String mobile1 = null;
                    String mobile2 = null;
                    // With one valid number, mobile2 stays null. Whichever field held it, that number
                    // goes in the first mobile slot.
                    if (mobiles.size() >= 1) {
                        mobile1 = mobiles.get(0);
                    }
                    if (mobiles.size() >= 2) {
                        mobile2 = mobiles.get(1);
                    }
                    // Each privacy flag is sent as 1 when its box is unchecked and 0 when checked,
                    // which matches initData, where 0 checks the box. The progress indicator is
                    // hidden again in onSubmitResult or onError.
                    presenter.submit(contactName, company, bizScope, mobile1, Integer.valueOf(mobilePrivate ? 1 : 0), mobile2, landLine, Integer.valueOf(landLinePrivate ? 1 : 0), wechat, Integer.valueOf(wechatPrivate ? 1 : 0), email);
                    ContactEditActivity.this.showProgress(null, null);
                }
            }
        });
        addHintResetWatchers();
        // A new contact starts with all three entries checked; in edit mode initData then
        // overwrites these with the stored privacy types.
        this.cbMobile.setChecked(true);
        this.cbPhone.setChecked(true);
        this.cbWechat.setChecked(true);
    }

    /**
     * Returns true only for a non-empty address that DialogUtils.isEmail accepts; empty and
     * malformed input get different error hints.
     */
    public boolean checkEmail() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15579995)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15579995)).booleanValue();
        }
        String email = this.emailBlock.getDesc().trim();
        boolean valid = false;
        if (TextUtils.isEmpty(email)) {
            this.emailBlock.setRightStr("");
            showHint(this.emailBlock.edtDesc, true, getString(R.string.ak8));
        } else {
            valid = DialogUtils.isEmail(email);
            if (!valid) {
                this.emailBlock.setRightStr("");
                showHint(this.emailBlock.edtDesc, true, getString(R.string.pb));
            }
        }
        return valid;
    }

    /**
     * Accepts trimmed IDs of 4 to 20 characters. Example: "abc" has length 3, so it is cleared and
     * gets the length error hint, while an empty field gets its own hint.
     */
    public boolean checkWechat() {
        boolean valid = false;
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4696317)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4696317)).booleanValue();
        }
        String wechat = this.edtWechat.getText().toString().trim();
        if (TextUtils.isEmpty(wechat)) {
            this.edtWechat.setText("");
            showHint(this.edtWechat, true, getString(R.string.akq));
        } else if (wechat.length() >= 4 && wechat.length() <= 20) {
            valid = true;
        } else {
            this.edtWechat.setText("");
            showHint(this.edtWechat, true, getString(R.string.uq));
        }
        return valid;
    }

    /**
     * Marks the presenter as editing and gives it the passed contact, so the presenter sees the
     * original and the toasts in onSubmitResult and onError use the edit wording.
     */
    public void initData() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3751407)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3751407);
        } else if (getIntent().getSerializableExtra("contact_data") != null) {
            this.isEditMode = true;
            ProfileContactParam profileContactParam = (ProfileContactParam) getIntent().getSerializableExtra("contact_data");
            ((ContactEditPresenter) this.presenter).isEdit = true;
            ((ContactEditPresenter) this.presenter).param = profileContactParam;
            this.contactBlock.setRightStr(profileContactParam.contactsName);
            this.businessBlock.setRightStr(profileContactParam.bizScope);
            this.edtMobile1.setText(profileContactParam.mobilePhoneInfo1);
            this.edtMobile2.setText(profileContactParam.mobilePhoneInfo2);
            this.edtPhone.setText(profileContactParam.landLinePhoneInfo);
            this.emailBlock.setRightStr(profileContactParam.emailInfo);
            this.edtWechat.setText(profileContactParam.wechatInfo);
            this.edtCompany.setText(profileContactParam.companyName);
            boolean wechatPublic = false;
            // A box is checked only when its privacy type is exactly 0; null or any other value
            // leaves it unchecked. Example: mobilePhonePrivacyType 1 leaves cbMobile unchecked,
            // and a save without changes sends 1 again.
            this.cbMobile.setChecked(profileContactParam.mobilePhonePrivacyType != null && profileContactParam.mobilePhonePrivacyType.intValue() == 0);
            this.cbPhone.setChecked(profileContactParam.landLinePhonePrivacyType != null && profileContactParam.landLinePhonePrivacyType.intValue() == 0);
            CheckBox checkBox = this.cbWechat;
            if (profileContactParam.wechatPrivacyType != null && profileContactParam.wechatPrivacyType.intValue() == 0) {
                wechatPublic = true;
            }
            checkBox.setChecked(wechatPublic);
        }
    }

    /**
     * Adds one more TextWatcher without removing earlier ones, so each call should happen once per
     * field, as addChangeListeners does.
     */
    private void watchTextChange(EditText editText) {
        Object[] objArr = {editText};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11661379)) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The null check keeps a late text event from failing when topBar is not
                    // bound.
                    if (ContactEditActivity.this.topBar != null) {
                        ContactEditActivity.this.topBar.setRightEnable(true);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11661379);
        }
    }

    /**
     * The watcher captures the field and its hint, so each field restores its own default hint.
     */
    private void addHintResetWatcher(final EditText editText, final String defaultHint) {
        Object[] objArr = {editText, defaultHint};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4788849)) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs on every change, including the setText("") calls made by the
                    // validators, and acts only when the field ends up empty.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        ContactEditActivity.this.showHint(editText, false, defaultHint);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4788849);
        }
    }

    /**
     * A response with success false is handled like a network error, so both give the same failure
     * toast.
     */
    public void onSubmitResult(ZfNoDataBean zfNoDataBean) {
        Object[] objArr = {zfNoDataBean};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1952949)) {
            if (zfNoDataBean.success) {
                hideProgress();
                // submitted has to be set before finish, since finish reads it to decide whether
                // to post the reload event.
                this.submitted = true;
                ToastUtils.show(this, ((ContactEditPresenter) this.presenter).isEdit ? getString(R.string.aqo) : getString(R.string.aib));
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                onError((Throwable) null);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1952949);
        }
    }

    /**
     * Also called by onSubmitResult with a null Throwable; th is not read, and the toast wording
     * depends only on the presenter's isEdit flag.
     */
    @Override
    public void onError(Throwable th) {
        Object[] objArr = {th};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14735106)) {
            hideProgress();
            ToastUtils.show(this, getString(((ContactEditPresenter) this.presenter).isEdit ? R.string.pe : R.string.pa));
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14735106);
    }

    /**
     * setOnCheckedChangeListener replaces any listener set before, unlike the text watchers, which
     * add up.
     */
    private void watchCheckChange(CheckBox checkBox) {
        Object[] objArr = {checkBox};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3671225)) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (ContactEditActivity.this.topBar != null) {
                        ContactEditActivity.this.topBar.setRightEnable(true);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3671225);
        }
    }

    /**
     * Error hints use the color resource lg; the neutral one uses #CCCCCC, the same grey initView
     * gives the mobile hints.
     */
    private void showHint(EditText editText, boolean isError, String hint) {
        // The boolean argument is packed as a Byte in the argument array passed to PatchProxy.
        Object[] objArr = {editText, Byte.valueOf(isError ? (byte) 1 : (byte) 0), hint};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14494115)) {
            editText.setHint(hint);
            if (isError) {
                editText.setHintTextColor(getResources().getColor(R.color.lg));
                return;
            } else {
                editText.setHintTextColor(Color.parseColor("#CCCCCC"));
                return;
            }
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14494115);
    }

    /**
     * Passing null for the contact puts a null extra, so initData finds nothing and the screen
     * opens in create mode.
     */
    public static Intent createIntent(Context context, ProfileContactParam profileContactParam) {
        Object[] objArr = {context, profileContactParam};
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13244230)) {
            Intent intent = new Intent(context, ContactEditActivity.class);
            intent.putExtra("contact_data", profileContactParam);
            return intent;
        }
        return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13244230);
    }
}
