/*
 * Base screen for the contact step of project creation: it sets up seven contact and venue input
 * rows and leaves filling them to a subclass. onCreate works in a fixed order. It hands the action
 * bar to setupActionBar only when one exists, inflates the layout from getLayoutId, and configures
 * each EditItemComponent. Only then does it call fillContactData, so the subclass sees every row
 * ready. Subclasses choose the presenter type P, the action bar content and where the field values
 * come from.
 */
package com.sankuai.moviepro.views.activities.project;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.HintTextUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

public abstract class AbsProjectContactActivity<P extends BasePresenter> extends BaseActivity2<P> {

    /**
     * Read by the PatchProxy checks at the top of each method. When one reports a match,
     * accessDispatch runs in place of the method and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The matching _ViewBinding class assigns these seven fields from the ids given here. They
     * must be non-null by the time the setup calls in onCreate run.
     */
    @BindView(R.id.sl)
    public EditItemComponent mContanctManPosition;
    @BindView(R.id.sj)
    public EditItemComponent mContanctManName;
    @BindView(R.id.sk)
    public EditItemComponent mContanctManPhone;
    @BindView(R.id.sm)
    public EditItemComponent mContanctManWx;
    @BindView(R.id.si)
    public EditItemComponent mContanctManEmail;
    @BindView(R.id.b69)
    public EditItemComponent mPrepareCity;
    @BindView(R.id.b68)
    public EditItemComponent mPrepareAdress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11030861)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11030861);
            return;
        }
        super.onCreate(savedInstanceState);
        // The action bar is set up before setContentView. A screen without an action bar still
        // gets its rows, just no custom bar.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            setupActionBar(actionBar);
        }
        setContentView(getLayoutId());
        // Position, name and phone get a required marker on their label; WeChat, email, city and
        // address do not. Each row's length limit is paired with a tip built from the same number,
        // for example 20 here and 200 for email.
        mContanctManPosition.setup(HintTextUtils.markRequired(getString(R.string.lt)), getString(R.string.aaj), true, false, "", true);
        mContanctManPosition.setMaxLength(20).setMaxLengthTip(getString(R.string.sw, 20));
        mContanctManPosition.applyInputStyle();
        mContanctManName.setup(HintTextUtils.markRequired(getString(R.string.lr)), getString(R.string.aaj), true, false, "", true);
        mContanctManName.setMaxLength(20).setMaxLengthTip(getString(R.string.sw, 20));
        mContanctManName.applyInputStyle();
        mContanctManPhone.setup(HintTextUtils.markRequired(getString(R.string.ls)), getString(R.string.aaj), true, false, "", true);
        mContanctManPhone.setMaxLength(30).setMaxLengthTip(getString(R.string.sw, 30));
        mContanctManPhone.applyInputStyle();
        // Besides the 30-character limit, the phone row is switched to phone input.
        mContanctManPhone.setPhoneInput();
        mContanctManWx.setup(getString(R.string.lu), getString(R.string.aaj), true, false, "", true);
        mContanctManWx.applyInputStyle();
        mContanctManWx.setMaxLength(20).setMaxLengthTip(getString(R.string.sw, 20));

        mContanctManEmail.setup(getString(R.string.lq), getString(R.string.aaj), true, false, "", true);
        mContanctManEmail.setMaxLength(200).setMaxLengthTip(getString(R.string.sw, 200));
        mContanctManEmail.applyInputStyle();

        mPrepareCity.setup(getString(R.string.abh), getString(R.string.aaj), true, false, "", true);
        mPrepareCity.setMaxLength(20).setMaxLengthTip(getString(R.string.sw, 20));
        mPrepareCity.applyInputStyle();

        mPrepareAdress.setup(getString(R.string.abg), getString(R.string.aaj), true, false, "", true);
        mPrepareAdress.setMaxLength(50).setMaxLengthTip(getString(R.string.sw, 50));
        mPrepareAdress.applyInputStyle();
        // Called after every row is configured, so the subclass can write values into fully set-up
        // rows.
        fillContactData();
    }

    /**
     * Default layout. Subclasses may override it, as the add-contact screen does.
     */
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6987877)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6987877);
        }
        return R.layout.abd;
    }

    public abstract void fillContactData();

    public abstract void setupActionBar(ActionBar actionBar);

}
