/*
 * Runs a form screen for adding or editing one celebrity award: festival, award name, year, work,
 * role and one of two award types. onCreate switches to edit mode and prefills the form when the
 * launching intent carries an "award_data" award, and reads an optional callbackId from the
 * intent's data URI. Whether Save is active is kept as a Boolean tag on the Save view; type
 * buttons, the year picker and position events turn it on, and onClick submits only while it is
 * true. submitAward validates, then asks a fresh AwardPresenter to add or update; the presenter's
 * onAwardAdded or onAwardUpdated callback sets saved and finishes, and finish posts a reload event
 * for callbackId. The screen is registered on RxEventBus from onCreate until onDestroy to receive
 * PositionSelectedEvent.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityAward;
import com.sankuai.moviepro.mvp.presenters.AwardPresenter;
import com.sankuai.moviepro.mvp.views.mine.AwardEditView;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddAwardActivity extends BaseActivity implements View.OnClickListener, AwardEditView, EditItemComponent.EditClickListener {
    /**
     * Each method first asks PatchProxy.isSupport with this field and a per-method number; when
     * that returns true, the call goes through accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.kz)
    public ImageView btnAward;
    @BindView(R.id.lp)
    public ImageView btnPutUp;
    @BindView(R.id.l0)
    public TextView tvBtnAward;
    @BindView(R.id.lq)
    public TextView tvBtnPutUp;
    @BindView(R.id.a21)
    public EditItemComponent etFilmFestival;
    @BindView(R.id.a1s)
    public EditItemComponent etAwardName;
    @BindView(R.id.a1t)
    public TextView etAwardtime;
    @BindView(R.id.c00)
    public TextView tvJoinPosition;
    @BindView(R.id.a1u)
    public EditItemComponent etAwardWork;
    @BindView(R.id.anc)
    public LinearLayout llJoinPosition;
    @BindView(R.id.al5)
    public LinearLayout llAwardTime;
    @BindView(R.id.b9)
    public TextView actionSave;
    @BindView(R.id.a8x)
    public ImageView actionHome;
    @BindView(R.id.title)
    public TextView title;
    /**
     * Becomes true when either type button is tapped or an existing award is loaded; submitAward
     * refuses without it, and onBackClick then counts the form as touched.
     */
    public boolean typeSelected;
    /**
     * Handed to the position picker as its current selection when the role row is tapped.
     */
    public ArrayList<Position> positions;
    /**
     * Set to 2 by btnAward and to 1 by btnPutUp, or copied from the award being edited.
     */
    public int awardType;
    public CelebrityAward celebrityAward;
    /**
     * 0 means a new award is added; onCreate sets 1 when an award was passed in, which makes
     * submitAward call updateAward instead.
     */
    public int editMode;
    /**
     * Read from the intent's data URI; while empty, finish posts no reload event.
     */
    public String callbackId;
    /**
     * Set only after the presenter reports success, and read by finish to decide whether to post
     * the reload event.
     */
    public boolean saved;

    public AddAwardActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16740909)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16740909);
            return;
        }
        this.typeSelected = false;
        this.editMode = 0;
        this.callbackId = "";
        this.saved = false;
    }

    @Override
    public void onAwardUpdated(boolean succeedRes) {
        // On failure only the progress indicator goes away and the screen stays open with the
        // entered data. On success saved is set before finish, so finish sees it and posts the
        // reload event.
        if (PatchProxy.isSupport(new Object[]{new Byte(succeedRes ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7463022)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(succeedRes ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7463022);
            return;
        }
        dismissProgress();
        if (succeedRes) {
            this.saved = true;
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onAwardAdded(boolean succeedRes) {
        // Mirrors onAwardUpdated for a newly added award: saved must be true before finish runs so
        // the reload event is posted.
        if (PatchProxy.isSupport(new Object[]{new Byte(succeedRes ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 906945)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(succeedRes ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 906945);
            return;
        }
        dismissProgress();
        if (succeedRes) {
            this.saved = true;
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(Throwable t) {
    }

    public void setAwards(List<CelebrityAward> awards) {
    }

    @Override
    public void setData(Object data) {
        // Casts the data to a list and forwards it to setAwards, which leaves the screen
        // unchanged.
        setAwards((List) data);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7552225)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7552225);
            return;
        }
        super.onCreate(savedInstanceState);
        // The position picker hands its choice back as a PositionSelectedEvent.
        RxEventBus.getInstance().register(this);
        DialogUtils.setupWindow(getWindow());
        setContentView(R.layout.az);
        this.actionSave.setBackground(null);
        this.title.setText(getString(R.string.b0));
        // Edit mode is chosen only when the intent has extras and "award_data" yields a non-null
        // award; otherwise the screen stays in add mode with celebrityAward null.
        if (getIntent() != null && getIntent().getExtras() != null && (this.celebrityAward = (CelebrityAward) getIntent().getSerializableExtra("award_data")) != null) {
            this.editMode = 1;
        }
        // Save starts inactive in both modes, so an edited award cannot be resubmitted until
        // something enables Save again.
        disableSaveButton();
        if (getIntent() != null && getIntent().getData() != null) {
            Intent intent = getIntent();
            // The callback id comes only from the data URI's query, not from the intent extras.
            if (intent.getData() != null && intent.getData().getQueryParameter("callbackId") != null) {
                this.callbackId = intent.getData().getQueryParameter("callbackId");
            }
        }
        // Each text item gets its title and hint strings and a length limit (50 characters for the
        // festival, 30 for the award name and the work); the tip string is its message for
        // exceeding the limit.
        this.etFilmFestival.setup(getString(R.string.qe), getString(R.string.qf), true, false, "", true).setMaxLength(50).setMaxLengthTip(getString(R.string.qg)).setOnClickListener(this);
        this.etAwardName.setup(getString(R.string.cf), getString(R.string.cg), true, false, "", true).setMaxLength(30).setMaxLengthTip(getString(R.string.ch)).setOnClickListener(this);
        this.etAwardWork.setup(getString(R.string.cj), getString(R.string.a1s), true, false, "", true).setMaxLength(30).setMaxLengthTip(getString(R.string.ck)).setOnClickListener(this);
        fillFormFromAward();
        this.actionHome.setOnClickListener(this);
        this.actionSave.setOnClickListener(this);
        this.btnAward.setOnClickListener(this);
        this.btnPutUp.setOnClickListener(this);
        this.llJoinPosition.setOnClickListener(this);
        this.llAwardTime.setOnClickListener(this);
        this.etFilmFestival.setClickEditListener(this);
        this.etAwardName.setClickEditListener(this);
        this.etAwardWork.setClickEditListener(this);
    }

    @Override
    public void enableSaveButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3509453)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3509453);
            return;
        }
        // The true tag is what onClick reads before calling submitAward; the colour only shows the
        // state.
        this.actionSave.setTextColor(getResources().getColor(R.color.b4));
        this.actionSave.setTag(true);
    }

    private void disableSaveButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14883117)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14883117);
            return;
        }
        // A false tag makes taps on Save do nothing.
        this.actionSave.setTextColor(getResources().getColor(R.color.j_));
        this.actionSave.setTag(false);
    }

    // Prefills the form when an existing award is being edited.
    private void fillFormFromAward() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16574257)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16574257);
        } else if (this.celebrityAward != null) {
            if (!TextUtils.isEmpty(this.celebrityAward.award)) {
                this.etAwardName.setContentData(this.celebrityAward.award);
            }
            // A year is shown only when positive, as the number followed by the suffix string, the
            // same form the date picker writes and submitAward strips before parsing.
            if (this.celebrityAward.year > 0) {
                this.etAwardtime.setText(this.celebrityAward.year + getResources().getString(R.string.asa));
                this.etAwardtime.setTextColor(getResources().getColor(R.color.hf));
            }
            if (!TextUtils.isEmpty(this.celebrityAward.festival)) {
                this.etFilmFestival.setContentData(this.celebrityAward.festival);
            }
            if (!TextUtils.isEmpty(this.celebrityAward.work)) {
                this.etAwardWork.setContentData(this.celebrityAward.work);
            }
            if (!TextUtils.isEmpty(this.celebrityAward.role)) {
                this.tvJoinPosition.setText(this.celebrityAward.role);
            }
            // Type 2 gives btnAward the y6 image and btnPutUp y5, matching a tap on btnAward; any
            // other stored value is drawn the way a tap on btnPutUp draws it.
            this.awardType = this.celebrityAward.awardType;
            this.btnAward.setImageResource(this.awardType == 2 ? R.drawable.y6 : R.drawable.y5);
            this.btnPutUp.setImageResource(this.awardType == 2 ? R.drawable.y5 : R.drawable.y6);
            this.typeSelected = true;
        }
    }

    // Leaves directly when the form is untouched, otherwise asks before discarding.
    private void onBackClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5180824)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5180824);
            return;
        }
        // The form counts as untouched only when no type was chosen, all three text items are
        // empty, and the year and role rows are empty or still show their placeholder strings. In
        // edit mode typeSelected is already true, so leaving always asks first.
        String contentData = this.etFilmFestival.getContentData();
        String contentData2 = this.etAwardName.getContentData();
        String textStr = this.etAwardtime.getText().toString();
        String textStr2 = this.tvJoinPosition.getText().toString();
        String contentData3 = this.etAwardWork.getContentData();
        if (!this.typeSelected && TextUtils.isEmpty(contentData) && TextUtils.isEmpty(contentData2)
                && (TextUtils.isEmpty(textStr) || textStr.equals(getString(R.string.a0j)))
                && (TextUtils.isEmpty(textStr2) || textStr2.equals(getString(R.string.a1u))) && TextUtils.isEmpty(contentData3)) {
            onBackPressed();
        } else {
            showExitDialog();
        }
    }

    private void submitAward() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8851268)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8851268);
            return;
        }
        // All three checks run before they are combined, so every missing field is marked in one
        // pass; each flag is true for a missing value, as validateField returns.
        boolean festivalError = this.etFilmFestival.checkEmpty(getString(R.string.aa2));
        boolean nameError = this.etAwardName.checkEmpty(getString(R.string.aa4));
        boolean timeError = validateField(this.etAwardtime, getString(R.string.aa5));
        // A missing type is reported by a toast and by colouring both type labels; a later type
        // tap resets both labels to the normal colour.
        if (!this.typeSelected) {
            ToastUtils.show(this, getString(R.string.aa3));
            this.tvBtnAward.setTextColor(getResources().getColor(R.color.b4));
            this.tvBtnPutUp.setTextColor(getResources().getColor(R.color.b4));
        }
        // Nothing is sent unless all fields pass and a type is chosen; otherwise the marked fields
        // and the toast are the only result.
        if (!festivalError && !nameError && !timeError && this.typeSelected) {
            // The progress indicator is dismissed again in onAwardAdded or onAwardUpdated.
            showProgress(null);
            // A new presenter is made for each submission and attached to this screen, so its
            // results come back through the AwardEditView callbacks.
            AwardPresenter fanPresenter = new AwardPresenter(this);
            fanPresenter.attachView(this);
            // The year text carries a one-character suffix that is dropped before parsing.
            String timeTxt = this.etAwardtime.getText().toString();
            // For example, a year text of five characters keeps its first four, which are then
            // parsed as the year; validateField has already refused empty or placeholder text.
            int realYear = Integer.parseInt(timeTxt.substring(0, timeTxt.length() - 1));
            // The role is sent as an empty string while the position row is empty or still shows
            // its placeholder.
            String role = (TextUtils.isEmpty(this.tvJoinPosition.getText().toString()) || this.tvJoinPosition.getText().toString().equals(getString(R.string.a1u))) ? "" : this.tvJoinPosition.getText().toString();
            if (this.editMode == 0) {
                fanPresenter.addAward(this.etFilmFestival.getContentData(), this.etAwardName.getContentData(), Integer.valueOf(realYear), this.etAwardWork.getContentData(), role, Integer.valueOf(this.awardType));
                return;
            } else {
                showProgress(null);
                // An update reuses the id and audit status of the award that was passed in, so
                // celebrityAward must be non-null here, as edit mode guarantees.
                fanPresenter.updateAward(this.celebrityAward.id, this.etFilmFestival.getContentData(), this.etAwardName.getContentData(), Integer.valueOf(realYear), this.etAwardWork.getContentData(), role, Integer.valueOf(this.awardType), Integer.valueOf(this.celebrityAward.auditStatus));
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 427987)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 427987);
            return;
        }
        // Both type cases set typeSelected to true just before testing it, so the tag they store
        // is always true.
        Boolean bool = false;
        switch (v.getId()) {
            case R.id.a8x:
                onBackClick();
                return;
            case R.id.b9:
                // The tag is set in onCreate by disableSaveButton, so it holds a Boolean before
                // any click arrives.
                if (((Boolean) this.actionSave.getTag()).booleanValue()) {
                    submitAward();
                    return;
                }
                return;
            case R.id.al5:
                showDatePicker();
                return;
            case R.id.anc:
                // The chosen position does not come back as an activity result; it arrives through
                // onEventMainThread as a PositionSelectedEvent.
                new ActivityLauncher().launchPositionSelect(this, 1, this.positions, 1);
                return;
            case R.id.kz:
                // Selecting this type swaps the two images, resets both labels from any error
                // highlight, stores type 2 and enables Save.
                this.btnPutUp.setImageResource(R.drawable.y5);
                this.btnAward.setImageResource(R.drawable.y6);
                this.tvBtnAward.setTextColor(getResources().getColor(R.color.hl));
                this.tvBtnPutUp.setTextColor(getResources().getColor(R.color.hl));
                this.typeSelected = true;
                this.awardType = 2;
                this.actionSave.setTextColor(getResources().getColor(R.color.b4));
                TextView textView = this.actionSave;
                if (this.typeSelected) {
                    bool = true;
                }
                textView.setTag(bool);
                break;
            case R.id.lp:
                // Mirror of the btnAward case with the images reversed and type 1.
                this.btnAward.setImageResource(R.drawable.y5);
                this.btnPutUp.setImageResource(R.drawable.y6);
                this.tvBtnAward.setTextColor(getResources().getColor(R.color.hl));
                this.tvBtnPutUp.setTextColor(getResources().getColor(R.color.hl));
                this.typeSelected = true;
                this.awardType = 1;
                this.actionSave.setTextColor(getResources().getColor(R.color.b4));
                TextView textView2 = this.actionSave;
                if (this.typeSelected) {
                    bool = true;
                }
                textView2.setTag(bool);
                return;
            default:
                return;
        }
    }

    private void showDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2609775)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2609775);
            return;
        }
        // The picker covers the years from 1970 to the current year.
        TimeBean startTimebean = new TimeBean(1970, DateUtils.getCurrentYear(), false, 0L, 6);
        TimePickerFragment pickerView = TimePickerFragment.newInstance(startTimebean);
        pickerView.setTimeListener(new TimePickerFragment.TimeSelectListener() {
            @Override
            public void onTimeSelected(Date date) {
                // The year is written with the same suffix that prefill uses, and the colour
                // change replaces the red that validateField may have set; picking a year also
                // enables Save.
                AddAwardActivity.this.etAwardtime.setText(DateUtils.YEAR_FORMAT.get().format(date) + AddAwardActivity.this.getString(R.string.asa));
                AddAwardActivity.this.etAwardtime.setTextColor(AddAwardActivity.this.getResources().getColor(R.color.hf));
                AddAwardActivity.this.actionSave.setTextColor(AddAwardActivity.this.getResources().getColor(R.color.b4));
                AddAwardActivity.this.actionSave.setTag(Boolean.valueOf(true));
            }
        });
        pickerView.show(getSupportFragmentManager(), "baseinfo");
    }

    private void showExitDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13283796)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13283796);
        } else {
            // The Runnable closes the screen with saved still false, so finish posts no reload
            // event; no action is given for the other button.
            DialogUtils.createConfirmDialog(this, R.string.aff, 0, 0, R.string.o4, R.string.o0, null, new Runnable() {
                @Override
                public void run() {
                    AddAwardActivity.this.finish();
                }
            }).show();
        }
    }

    // Returns true and marks the field red when it holds no real value.
    public boolean validateField(TextView editText, String hint) {
        if (PatchProxy.isSupport(new Object[]{editText, hint}, this, changeQuickRedirect, 11504043)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{editText, hint}, this, changeQuickRedirect, 11504043)).booleanValue();
        }
        String value = editText.getText().toString();
        // A value counts as missing when it is blank, the placeholder string, or the hint itself.
        // After one failed submit the field shows the hint in red, and a second submit flags it
        // again because the hint matches.
        if (value == null || TextUtils.isEmpty(value.trim()) || value.equals(getString(R.string.a0j)) || value.equals(hint)) {
            editText.setText(hint);
            editText.setTextColor(Color.parseColor("#ff0000"));
            return true;
        }
        return false;
    }

    /**
     * Called on the main thread for PositionSelectedEvent while the screen is registered on the
     * bus; only the first position's name is used, and an empty list changes nothing.
     */
    public void onEventMainThread(PositionSelectedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15426068)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15426068);
        } else if (!ListUtils.isEmpty(event.positions)) {
            this.tvJoinPosition.setText(event.positions.get(0).name);
            this.tvJoinPosition.setTextColor(getResources().getColor(R.color.hf));
            this.actionSave.setTextColor(getResources().getColor(R.color.b4));
            this.actionSave.setTag(true);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5417028)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5417028);
            return;
        }
        // The reload event goes out only when a callback id was given and a save succeeded, so
        // cancelled or unchanged exits post nothing.
        if (!TextUtils.isEmpty(this.callbackId) && this.saved) {
            RxEventBus.getInstance().post(new CelebrityDetailReloadEvent(this.callbackId));
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in onCreate so the bus stops delivering events to a destroyed
        // screen.
        RxEventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
