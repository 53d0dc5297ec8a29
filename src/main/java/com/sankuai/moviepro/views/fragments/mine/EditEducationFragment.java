/*
 * Edits one education entry (school, start and end month, faculty, degree) and returns the result
 * through an event rather than a return value. loadEducation reads the entry and its list index
 * from PageParamsManager and fills the blocks. It keeps the Education object that the month and
 * degree pickers write into as each choice is made. Save validates every field, posts a
 * ResultEvent tagged "to_education" whose Intent holds the position, a delete flag and the entry,
 * then pops the fragment; delete posts the same event with the flag set and no entry. Back looks
 * for edits and asks before throwing them away.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.listener.OnOptionsSelectListener;
import com.sankuai.moviepro.common.views.pickerview.view.OptionsPickerFragment;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.components.BlockData;
import com.sankuai.moviepro.eventbus.events.ResultEvent;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.StringUtils;
import com.sankuai.moviepro.model.entities.usercenter.Education;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.EditEducationPresenter;
import com.sankuai.moviepro.mvp.views.mine.EditEducationView;
import com.sankuai.moviepro.views.activities.PageParams;
import com.sankuai.moviepro.views.activities.PageParamsManager;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;
import com.sankuai.moviepro.views.fragments.FragmentNavigator;

import java.util.Date;

/**
 * The presenter field is cast to EditEducationPresenter throughout, so anything returned by
 * newPresenter must be of that type.
 */
public class EditEducationFragment extends MvpFragment implements EditEducationView, View.OnClickListener {
    @BindView(R.id.cpt_school)
    HorizontalTitleEditBlock cptSchool;
    @BindView(R.id.cpt_starttime)
    DemandItemBlock cptStarttime;
    @BindView(R.id.cpt_endtime)
    DemandItemBlock cptEndtime;
    @BindView(R.id.cpt_faculty)
    HorizontalTitleEditBlock cptFaculty;
    @BindView(R.id.cpt_degree)
    DemandItemBlock cptDegree;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.action)
    TextView action;
    private FragmentNavigator navigator = FragmentNavigator.getInstance();
    /**
     * Stays -1 when no PageParams were found, and the delete button does nothing while it is -1.
     */
    private int educationPosition = -1;
    /**
     * Working copy that the pickers write into directly; it is null until loadEducation finds
     * PageParams, then holds either the passed entry or a new empty one.
     */
    private Education education;
    /**
     * Set by any picker selection and by handleBack when the text differs from the entry; nothing
     * resets it, so later back presses keep prompting unless every field is blank.
     */
    private boolean hasChanged;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout carries its own title, home and action views in place of the host's bar.
        getHostActivity().hideActionBar();
        return inflater.inflate(R.layout.activity_edit_education, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the lines below, since the listeners and loadEducation use the
        // bound view fields.
        ButterKnife.bind(this, view);
        action.setText(getString(R.string.save));
        action.setOnClickListener(this);
        home.setOnClickListener(this);
        loadEducation();
    }

    private void loadEducation() {
        // Parameters are keyed by this class's name plus "education"; when none are stored the
        // blocks stay unbound and education stays null.
        PageParams p = PageParamsManager.getInstance().get(getClass().getName(), "education");
        if (p != null) {
            // The form leaves the entry's index as the selected data and the entry itself in the second slot.
            educationPosition = (Integer) p.selectedData;
            education = (Education) p.multiSelect;
            BlockData dataSchool = new BlockData(getString(R.string.education_school), "", getString(R.string.education_school_hint));
            cptSchool.setData(dataSchool);
            // The fragment is passed as the listener, and onClick tells the picker blocks apart by
            // their view ids.
            cptStarttime.bindData(getString(R.string.education_starttime), "", getString(R.string.go_choice_hint), true, this);
            cptEndtime.bindData(getString(R.string.education_endtime), "", getString(R.string.go_choice_hint), true, this);
            BlockData dataFaculty = new BlockData(getString(R.string.education_faculty), "", getString(R.string.education_faculty_hint));
            cptFaculty.setData(dataFaculty);
            cptDegree.bindData(getString(R.string.education_degree), "", getString(R.string.go_choice_hint), true, this);
            // Only an existing entry can be deleted
            boolean isDelete = (education != null);
            tvDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
            if (education != null) {
                cptSchool.setRightStr(education.school);
                // Stored dates use YEAR_MONTH_FORMAT and are shown in YEAR_MONTH_CHINESE_FORMAT;
                // showTimePicker writes them back in the same two forms.
                cptStarttime.setRightStr(DateUtils.convertFormat(education.admissionDate, DateUtils.YEAR_MONTH_FORMAT, DateUtils.YEAR_MONTH_CHINESE_FORMAT));
                cptEndtime.setRightStr(DateUtils.convertFormat(education.graduationDate, DateUtils.YEAR_MONTH_FORMAT, DateUtils.YEAR_MONTH_CHINESE_FORMAT));
                cptFaculty.setRightStr(education.faculty);
                // The presenter is given the current degree so the degree picker opens on it.
                cptDegree.setRightStr(Education.getDegree(education.degree));
                ((EditEducationPresenter) presenter).setDegree(education.degree);
            }else {
                // A new entry starts empty so the pickers have an object to write into.
                education = new Education();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored whenever this page comes back to the
        // front.
        title.setText(getString(R.string.base_education));
    }

    public EditEducationPresenter newPresenter() {
        return new EditEducationPresenter();
    }

    private void save() {
        if (validateInput()){
            // Dates and degree are already in education from the pickers; only the two text fields
            // are copied here, and only after validation passes.
            education.school = cptSchool.getDesc();
            education.faculty = cptFaculty.getDesc();
            fragmentEvents.post(new ResultEvent("to_education", buildResultIntent(false, educationPosition, education)));
            // The event is posted before the pop; the receiver reads the bundle keys built below.
            navigator.popFragment();
        }
    }

    /**
     * Save and delete use the same keys: delete_action tells the receiver which one it is, and
     * education is null on delete.
     */
    private Intent buildResultIntent(boolean isDelete, int position, Education education){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("education_position", position);
        bundle.putBoolean("delete_action", isDelete);
        bundle.putParcelable("education", education);
        intent.putExtras(bundle);
        return intent;
    }

    private boolean validateInput() {
        // Every check runs, none is skipped once one fails
        boolean ret = true;
        boolean schoolOk = validateSchool();
        // A true from showHintIfEmpty counts as a failure, so each blank block shows its hint and
        // the remaining blocks are still checked.
        ret &= !cptStarttime.showHintIfEmpty(cptStarttime.hintText);
        ret &= !cptEndtime.showHintIfEmpty(cptEndtime.hintText);
        ret &= !cptDegree.showHintIfEmpty(cptDegree.hintText);
        ret &= !cptFaculty.showHintIfEmpty(getString(R.string.education_faculty_hint));
        // A school that is only too long has already shown its own toast
        if (ret && !schoolOk && StringUtils.getLength(cptSchool.getDesc()) > 20) {
            return false;
        }
        // Example: school blank, all else filled, so schoolOk is false and the length is not over
        // 20; ret turns false here and the empty-data toast below is shown.
        ret &= schoolOk;
        if (ret){
            // Faculty length and date order are checked only once every field is filled, and each
            // failure shows its own toast and stops.
            if (StringUtils.getLength(cptFaculty.getDesc()) > 20){
                ToastUtils.show(getActivity(), getString(R.string.toast_faculty_check_fail));
                return false;
            }
            // Compares the stored YEAR_MONTH_FORMAT strings written by the time pickers, not the
            // displayed text.
            if (!((EditEducationPresenter) presenter).checkTime(education.admissionDate, education.graduationDate)) {
                ToastUtils.show(getActivity(), getString(R.string.toast_education_time_constraint_fail));
                return false;
            }
        }else {
            ToastUtils.showWithDuration(getActivity(), getString(R.string.tip_empty_data), 0);
        }
        return ret;
    }

    private boolean validateSchool() {
        // Returns false with only the hint when blank, false with a toast when
        // StringUtils.getLength gives more than 20, and true otherwise.
        if (!cptSchool.showHintIfEmpty(getString(R.string.education_school_hint))){
            if (StringUtils.getLength(cptSchool.getDesc()) > 20) {
                ToastUtils.show(getActivity(), getString(R.string.toast_school_check_fail));
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showError(Throwable throwable) {
        // Any presenter error is reported the same way as a failed submit.
        onSubmitError(throwable);
    }

    @Override
    public void onSubmitError(Throwable throwable) {
        ToastUtils.show(getActivity(), R.string.submit_error);
    }

    /**
     * One handler for all clicks: home and action are set in onViewCreated, the blocks pass this
     * fragment as listener, and tv_delete is wired by the binding class.
     */
    @Override
    @OnClick(R.id.tv_delete)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                handleBack();
                break;
            case R.id.action:
                save();
                break;
            case R.id.cpt_starttime:
                // The presenter builds the start picker's config from the stored admission date
                // and the text shown in the end block; the end case mirrors this.
                TimeBean config = ((EditEducationPresenter) presenter).getStartTimeConfig(education.admissionDate, cptEndtime.getTxt());
                showTimePicker(true, cptStarttime, config);
                break;
            case R.id.cpt_endtime:
                TimeBean configend = ((EditEducationPresenter) presenter).getEndTimeConfig(education.graduationDate, cptStarttime.getTxt());
                showTimePicker(false, cptEndtime, configend);
                break;
            case R.id.cpt_degree:
                // Opens on the position the presenter holds, which setDegree keeps in step with
                // education.degree.
                OptionsPickerFragment fragment = OptionsPickerFragment.newInstance(((EditEducationPresenter) presenter).getDegreeList(), true,
                        ((EditEducationPresenter) presenter).getSelectedDegreePosition());
                fragment.setCancelable(true);
                fragment.setOnOptionsSelectListener(new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        hasChanged = true;
                        // The chosen index is stored as the degree value and also used to look up
                        // the name that is shown.
                        education.degree = options1;
                        ((EditEducationPresenter) presenter).setDegree(education.degree);
                        cptDegree.setRightStr(((EditEducationPresenter) presenter).getDegreeName(options1));
                    }
                });
                fragment.show(getActivity().getSupportFragmentManager(), "education");
                break;
            case R.id.tv_delete:
                // A delete result carries no entry, and nothing happens when no index was passed
                // in.
                if (educationPosition != -1) {
                    fragmentEvents.post(new ResultEvent("to_education", buildResultIntent(true, educationPosition, null)));
                    navigator.popFragment();
                }
                break;
        }
    }

    private void showExitDialog() {
        // Only the Runnable leaves the page by popping the fragment; the other action is passed as
        // null.
        DialogUtils.createDialog(getActivity(), R.string.save_tip, 0, 0,
                R.string.edit_going, R.string.drop, null, new Runnable() {
                    @Override
                    public void run() {
                        navigator.popFragment();
                    }
                }).show();
    }

    private void handleBack() {
        // Null text is read as an empty string so it can be compared with the stored school and
        // faculty.
        String newSchool = cptSchool.getDesc() == null ? "" : cptSchool.getDesc();
        String newFaculty = cptFaculty.getDesc() == null ? "" : cptFaculty.getDesc();
        if (!newSchool.equals(education.school) || !newFaculty.equals(education.faculty)) {
            hasChanged = true;
        }
        // Example: with all five blocks blank, back pops at once even when hasChanged is true;
        // with one block filled and a change made, the dialog opens.
        if(hasChanged && !(TextUtils.isEmpty(cptSchool.getDesc()) && TextUtils.isEmpty(cptStarttime.getTxt()) && TextUtils.isEmpty(cptEndtime.getTxt())
                           && TextUtils.isEmpty(cptFaculty.getDesc()) && TextUtils.isEmpty(cptDegree.getTxt()))){
            showExitDialog();
        }else {
            navigator.popFragment();
        }
    }

    /**
     * start chooses which stored date is written, while the block shows the same date in the
     * Chinese year-month format.
     */
    private void showTimePicker(boolean start, final DemandItemBlock item, final TimeBean config) {
        TimePickerFragment timeFragment = TimePickerFragment.newInstance(config);
        timeFragment.setCancelable(true);
        timeFragment.setTimeListener(new TimePickerFragment.TimeSelectListener() {
            @Override
            public void onTimeSelected(Date date) {
                hasChanged = true;
                if(start){
                    education.admissionDate = DateUtils.formatWithFormat(date, DateUtils.YEAR_MONTH_FORMAT);
                }else {
                    education.graduationDate = DateUtils.formatWithFormat(date, DateUtils.YEAR_MONTH_FORMAT);
                }
                String time = DateUtils.formatWithFormat(date, DateUtils.YEAR_MONTH_CHINESE_FORMAT);
                item.setRightStr(time);
            }
        });
        timeFragment.show(getActivity().getSupportFragmentManager(), "education");
    }
}
