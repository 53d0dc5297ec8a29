/*
 * Drives a profile-editing screen: it fills name, sex, birthday, city, languages, education
 * entries and introduction from a ProUser handed over through PageParamsManager, then lets the
 * user change each field and saves the object through EditBaseInfoPresenter. Picker dialogs, other
 * activities and other fragments return their choices either directly to listeners or as
 * ResultEvent objects, and onEventMainThread(ResultEvent) writes them into user and the matching
 * row. The education rows in llEducation and the entries in user.educations are kept at the same
 * indices, so a click on a row's position opens the editor for that entry. Every public and
 * private method first offers the call to PatchProxy and runs its own body only when no dispatch
 * target is registered in changeRedirect.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.listener.OnOptionsSelectListener;
import com.sankuai.moviepro.common.views.pickerview.view.OptionsPickerFragment;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.components.BlockData;
import com.sankuai.moviepro.components.VerticalTitleDescComponent;
import com.sankuai.moviepro.eventbus.events.ExperienceUpdatedEvent;
import com.sankuai.moviepro.eventbus.events.ResultEvent;
import com.sankuai.moviepro.utils.StringUtils;
import com.sankuai.moviepro.model.entities.usercenter.Education;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.ProUserResult;
import com.sankuai.moviepro.modules.input.InputConfig;
import com.sankuai.moviepro.modules.input.MultiInputActivity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.usercenter.EditBaseInfoPresenter;
import com.sankuai.moviepro.mvp.views.usercenter.EditBaseInfoView;
import com.sankuai.moviepro.views.activities.PageParams;
import com.sankuai.moviepro.views.activities.PageParamsManager;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;
import com.sankuai.moviepro.views.fragments.FragmentNavigator;
import com.sankuai.moviepro.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as both the MVP view for EditBaseInfoPresenter and the click listener for the toolbar and
 * the picker rows, so all taps land in one onClick switch.
 */
public class EditBaseInfoFragment extends MvpFragment implements View.OnClickListener, EditBaseInfoView {
    /**
     * Dispatch hook checked by PatchProxy at the top of each method; when it supplies a target,
     * that target's result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.cpt_name)
    HorizontalTitleEditBlock cptName;
    @BindView(R.id.cpt_sex)
    DemandItemBlock cptSex;
    @BindView(R.id.cpt_birthday)
    DemandItemBlock cptBirthday;
    @BindView(R.id.cpt_place)
    DemandItemBlock cptPlace;
    @BindView(R.id.cpt_language)
    DemandItemBlock cptLanguage;
    @BindView(R.id.cpt_intro)
    VerticalTitleDescComponent cptIntro;
    @BindView(R.id.home)
    ImageView home;
    /**
     * Created lazily on the first sex tap and reused afterwards, so its initial selection is the
     * gender at the moment it was first built.
     */
    private OptionsPickerFragment sexPicker;
    /**
     * Set by every picker result, every ResultEvent and a changed name; handleBack reads it to
     * decide whether to ask before leaving.
     */
    private boolean hasChanges;
    /**
     * Working copy that all edits are written into and that submit sends to the presenter; never
     * null after bindUserData.
     */
    private ProUser user;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_add_education)
    TextView tvAddEducation;
    @BindView(R.id.tv_add_education_tip)
    TextView tvAddEducationTip;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_education_section)
    View vEducationSection;

    /**
     * Used to open the language and education fragments, which receive their input through
     * PageParamsManager rather than arguments.
     */
    private FragmentNavigator fragmentSwitcher = FragmentNavigator.getInstance();

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Hides the host activity's action bar because the inflated layout carries its own home
     * button, title and action view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 14306, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 14306, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        getHostActivity().hideActionBar();
        return inflater.inflate(R.layout.activity_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 14307, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 14307, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initData and bindUserData, since both write into the bound
        // rows.
        ButterKnife.bind(this, view);
        initData();
        bindUserData();
    }

    /**
     * Reads the user to edit, gives every row its label and hint, and creates the loading dialog
     * without showing it.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14308, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14308, new Class[0], Void.TYPE);
            return;
        }
        // The caller stores the ProUser under this fragment's class name and the key "prouser";
        // with no entry, user stays null and bindUserData starts an empty profile.
        PageParams params = PageParamsManager.getInstance().get(getClass().getName(), "prouser");
        if (params != null && params.selectedData != null) {
            // A selectedData that is not a ProUser throws ClassCastException here, which finishes
            // the host activity instead of editing the wrong object.
            try {
                user = (ProUser) params.selectedData;
            } catch (Exception e) {
                getActivity().finish();
            }
        }
        BlockData nameBlockData = new BlockData(getString(R.string.profile_edit_name), "", getString(R.string.profile_edit_name_hint));
        cptName.setData(nameBlockData);
        cptSex.bindData(getString(R.string.profile_edit_sex), "", getString(R.string.profile_edit_sex_hint), true, this);
        cptBirthday.bindData(getString(R.string.profile_edit_birthday), "", getString(R.string.profile_edit_birthday_hint), true, this);
        cptPlace.bindData(getString(R.string.profile_edit_place), "", getString(R.string.profile_edit_place_hint), true, this);
        cptLanguage.bindData(getString(R.string.profile_edit_language), "", getString(R.string.profile_edit_language_hint), true, this);
        BlockData introBlockData = new BlockData(getString(R.string.profile_edit_intro), "", "", false);
        cptIntro.setData(introBlockData);
        // Only builds loadingDialog; submit later calls loadingDialog.show(), so this call must
        // happen before any submit.
        showLoadingDialog();
        loadingDialog.setCanceledOnTouchOutside(false);
        home.setOnClickListener(this);
        action.setOnClickListener(this);
    }

    /**
     * Creates the shared fullscreen progress dialog once; later calls leave an existing dialog
     * untouched and never show it.
     */
    public void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14309, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14309, new Class[0], Void.TYPE);
        } else if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity(), R.style.fullscreen_progress_dialog_style);
            loadingDialog.setContentView(R.layout.fullscreen_loading_progress_bar);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (PatchProxy.isSupport(new Object[]{dialog}, this, changeRedirect, false, 14290, new Class[]{DialogInterface.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog}, this, changeRedirect, false, 14290, new Class[]{DialogInterface.class}, Void.TYPE);
                        return;
                    }
                    hideLoading();
                }
            });
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (PatchProxy.isSupport(new Object[]{dialog}, this, changeRedirect, false, 14289, new Class[]{DialogInterface.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog}, this, changeRedirect, false, 14289, new Class[]{DialogInterface.class}, Void.TYPE);
                        return;
                    }
                    hideLoading();
                }
            });
        }
    }

    /**
     * Copies a loaded user into the rows, or, when none was passed in, creates a blank ProUser for
     * the signed-in account.
     */
    private void bindUserData() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14310, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14310, new Class[0], Void.TYPE);
        } else if (user != null) {
            cptName.setRightStr(user.nickname);
            cptSex.setRightStr(ProUser.getGender(user.gender));
            if (!TextUtils.isEmpty(user.birthday)) {
                cptBirthday.setRightStr(DateUtils.convertFormat(user.birthday, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT));
            }
            cptPlace.setRightStr(user.cityName);
            // Languages are shown joined with '/', e.g. two entries "A" and "B" give "A/B"; the
            // language picker receives the same joined form.
            cptLanguage.setRightStr(com.sankuai.moviepro.common.utils.StringUtils.join(user.languages, '/'));
            // Each entry gets a row in list order, so row i matches user.educations index i; with
            // no entries the section keeps its layout state.
            if (!CollectionUtils.isEmpty(user.educations)) {
                for (int i = 0; i < user.educations.size(); i++) {
                    addEducationView(user.educations.get(i));
                }
                refreshEducationVisibility();
            }
            // An empty introduction shows the hint text in light grey while user.introduction
            // stays empty; real text is shown in the darker colour.
            if (TextUtils.isEmpty(user.introduction)) {
                cptIntro.setDesc(getString(R.string.profile_intro_hint));
                cptIntro.setDescColor(Color.parseColor("#CCCCCC"));
            } else {
                cptIntro.setDesc(user.introduction);
                cptIntro.setDescColor(Color.parseColor("#ff606266"));
            }
        } else {
            // A new profile takes the id from the presenter's user store and an empty education
            // list, so addEducation and refreshEducationVisibility can use the list without a null
            // check.
            user = new ProUser();
            user.id = ((EditBaseInfoPresenter) presenter).userStore.getUserId();
            user.educations = new ArrayList();
        }
    }

    /**
     * Builds one clickable education row whose bottom border starts after the page margin, lining
     * it up with the page content.
     */
    private View createEducationView(final Education education) {
        if (PatchProxy.isSupport(new Object[]{education}, this, changeRedirect, false, 14311, new Class[]{Education.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{education}, this, changeRedirect, false, 14311, new Class[]{Education.class}, View.class);
        }
        int pageMargin = (int) getResources().getDimension(R.dimen.page_margin);
        VerticalTitleDescComponent cptEducation = new VerticalTitleDescComponent(getActivity());
        cptEducation.setData(buildEducationData(education));
        cptEducation.setBottomBorderWithStartX(true, pageMargin);
        cptEducation.setShowTopBorder(false);
        cptEducation.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 14294, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 14294, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The row's position is read at click time, so earlier rows removed since creation
                // do not leave a stale index.
                int index = ((ViewGroup) v.getParent()).indexOfChild(v);
                openEducationEditor(index, education);
            }
        });
        return cptEducation;
    }

    /**
     * Builds the row's title from the school and a subtitle of the form "<admission>-<graduation>
     * <faculty><degree>", with both dates converted from YEAR_MONTH_FORMAT to
     * YEAR_MONTH_CHINESE_FORMAT and the degree name appended directly after the faculty.
     */
    private BlockData buildEducationData(Education education) {
        if (PatchProxy.isSupport(new Object[]{education}, this, changeRedirect, false, 14312, new Class[]{Education.class}, BlockData.class)) {
            return (BlockData) PatchProxy.accessDispatch(new Object[]{education}, this, changeRedirect, false, 14312, new Class[]{Education.class}, BlockData.class);
        }
        StringBuffer subStr = new StringBuffer();
        subStr.append(DateUtils.convertFormat(education.admissionDate, DateUtils.YEAR_MONTH_FORMAT, DateUtils.YEAR_MONTH_CHINESE_FORMAT)).append("-").append(DateUtils.convertFormat(education.graduationDate, DateUtils.YEAR_MONTH_FORMAT, DateUtils.YEAR_MONTH_CHINESE_FORMAT)).append(" ").append(education.faculty).append(Education.getDegree(education.degree));
        return new BlockData(education.school, subStr.toString());
    }

    public EditBaseInfoPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14313, new Class[0], EditBaseInfoPresenter.class)) {
            return (EditBaseInfoPresenter) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14313, new Class[0], EditBaseInfoPresenter.class);
        }
        return new EditBaseInfoPresenter();
    }

    /**
     * Saves only when validateForm passes; the presenter answers through onSaveResult, or through
     * onSaveError or showError on failure.
     */
    private void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14314, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14314, new Class[0], Void.TYPE);
        } else if (validateForm()) {
            // The name row is read only here, so edits to the name reach user.nickname only when
            // saving.
            loadingDialog.show();
            user.nickname = cptName.getDesc();
            ((EditBaseInfoPresenter) presenter).saveUser(user);
            // Disabling the action stops a second save while one is running; enableSubmit turns it
            // back on after an error or a cancelled dialog.
            action.setEnabled(false);
        }
    }

    /**
     * Combines the per-field checks with a non-short-circuit AND; at present the name is the only
     * check.
     */
    private boolean validateForm() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14315, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14315, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return true & validateName();
    }

    private boolean validateName() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14316, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14316, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (cptName.showHintIfEmpty(getString(R.string.profile_edit_name_hint))) {
            return false;
        } else if (StringUtils.getLength(cptName.getDesc()) > 20) {
            ToastUtils.show(getActivity(), getString(R.string.toast_name_check_fail));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The presenter pushes no general data to this screen, so this view callback does nothing.
     */
    @Override
    public void setData(Object data) {
    }

    /**
     * Any presenter error is handled like a failed save: dialog closed, error toast shown, action
     * button enabled.
     */
    @Override
    public void showError(Throwable e) {
        onSaveError(e);
    }

    /**
     * The Throwable is not inspected and may be null when onSaveResult reports an unsuccessful
     * result.
     */
    @Override
    public void onSaveError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeRedirect, false, 14317, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeRedirect, false, 14317, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        dismissLoadingDialog();
        ToastUtils.show(getActivity(), R.string.submit_error);
        enableSubmit();
    }

    /**
     * action is null until ButterKnife binds it, so this check keeps a callback that arrives
     * outside the bound lifetime from throwing.
     */
    private void enableSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14318, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14318, new Class[0], Void.TYPE);
        } else if (action != null) {
            action.setEnabled(true);
        }
    }

    /**
     * Also reached from the loading dialog's cancel listener, so backing out of the spinner makes
     * the action button usable again.
     */
    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14319, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14319, new Class[0], Void.TYPE);
            return;
        }
        dismissLoadingDialog();
        enableSubmit();
    }

    /**
     * A successful save posts ExperienceUpdatedEvent on fragmentEvents so other screens can
     * reload, then closes this screen; an unsuccessful result takes the onSaveError path with a
     * null error.
     */
    @Override
    public void onSaveResult(ProUserResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeRedirect, false, 14320, new Class[]{ProUserResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeRedirect, false, 14320, new Class[]{ProUserResult.class}, Void.TYPE);
        } else if (result.success) {
            ToastUtils.showWithDuration(getActivity(), getString(R.string.save_success), 0);
            dismissLoadingDialog();
            fragmentEvents.post(new ExperienceUpdatedEvent());
            getActivity().finish();
        } else {
            onSaveError(null);
        }
    }

    /**
     * Appends the row at the end of llEducation, matching the append to user.educations done by
     * the callers.
     */
    private void addEducationView(Education education) {
        if (PatchProxy.isSupport(new Object[]{education}, this, changeRedirect, false, 14321, new Class[]{Education.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{education}, this, changeRedirect, false, 14321, new Class[]{Education.class}, Void.TYPE);
        } else {
            llEducation.addView(createEducationView(education), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    @OnClick({2131624146, 2131624153, 2131624151, 2131624154})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 14322, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 14322, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Bundle cityExtras;
        // Routes taps on the home button, the action button and each picker row; unknown ids fall
        // through to default and do nothing.
        switch (v.getId()) {
            case R.id.home:
                ((EditBaseInfoPresenter) presenter).cancelRequest();
                dismissLoadingDialog();
                handleBack();
                return;
            case R.id.cpt_birthday:
                // The picker opens on the date the presenter parses from user.birthday; the chosen
                // date is stored in DATE_FORMAT and displayed in DATE_CHINESE_FORMAT.
                TimePickerFragment timePickerFragment = TimePickerFragment.newInstance(((EditBaseInfoPresenter) presenter).parseBirthday(user.birthday));
                timePickerFragment.setCancelable(true);
                timePickerFragment.setTimeListener(new TimePickerFragment.TimeSelectListener() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void onTimeSelected(Date date) {
                        if (PatchProxy.isSupport(new Object[]{date}, this, changeRedirect, false, 14295, new Class[]{Date.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{date}, this, changeRedirect, false, 14295, new Class[]{Date.class}, Void.TYPE);
                            return;
                        }
                        hasChanges = true;
                        user.birthday = DateUtils.formatWithFormat(date, DateUtils.DATE_FORMAT);
                        cptBirthday.setRightStr(DateUtils.convertFormat(user.birthday, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT));
                    }
                });
                timePickerFragment.show(getActivity().getSupportFragmentManager(), "baseinfo");
                return;
            case R.id.action:
                submit();
                return;
            case R.id.cpt_sex:
                // The picker is built once with the current user.gender; its selection goes
                // through onSexSelected.
                if (sexPicker == null) {
                    sexPicker = OptionsPickerFragment.newInstance(((EditBaseInfoPresenter) presenter).getGenderOptions(), false, user.gender);
                    sexPicker.setCancelable(true);
                    sexPicker.setOnOptionsSelectListener(new OnOptionsSelectListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onOptionsSelect(int position, int option2, int options3) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeRedirect, false, 14293, new Class[]{Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeRedirect, false, 14293, new Class[]{Integer.TYPE}, Void.TYPE);
                            } else {
                                onSexSelected(position);
                            }
                        }
                    });
                }
                sexPicker.show(getActivity().getSupportFragmentManager(), "baseinfo");
                return;
            case R.id.cpt_place:
                cityExtras = new Bundle();
                // The city picker is opened without recent cities or areas. Its answer arrives as
                // a RecordDataEvent for page 13 (see onEventMainThread(RecordDataEvent)).
                cityExtras.putInt("page", 13);
                cityExtras.putString("city_name", user.cityName);
                cityExtras.putBoolean("show_recent", false);
                cityExtras.putBoolean("showArea", false);
                startActivity(new android.content.Intent(getActivity(), CityListActivity.class).putExtras(cityExtras));
                return;
            // The language page reads its input from PageParamsManager under this fragment's class
            // name and the key "language", with multi-select on and the current languages as one
            // '/'-joined string.
            case R.id.cpt_language:
                PageParamsManager router = PageParamsManager.getInstance();
                PageParams intentParams = new PageParams();
                intentParams.selectedData = com.sankuai.moviepro.common.utils.StringUtils.join(user.languages, '/');
                intentParams.multiSelect = true;
                intentParams.selectState = 3;
                intentParams.sourceType = 0;
                router.put(ChooseLanguageFragment.class.getName(), "language", intentParams);
                fragmentSwitcher.navigateTo(getActivity(), ChooseLanguageFragment.class.getName(), null);
                return;
            // Both add links open the education editor with index -1 and no entry, which
            // handleEducationResult treats as adding a new entry.
            case R.id.tv_add_education_tip:
            case R.id.tv_add_education:
                openEducationEditor(-1, null);
                return;
            case R.id.cpt_intro:
                InputConfig config = new InputConfig();
                config.minLength = 0;
                // The introduction is optional and limited to 0 to 500 characters. The text comes
                // back as this fragment's activity result, handled as "persion_info".
                config.maxLength = 500;
                config.hint = getString(R.string.profile_intro_hint);
                config.title = getString(R.string.profile_edit_intro);
                config.content = user.introduction;
                config.required = false;
                startActivityForResult(new android.content.Intent(getActivity(), MultiInputActivity.class).putExtra("multiInput data", config), 0);
                return;
            default:
                return;
        }
    }

    /**
     * Passes the row index and the entry to EditEducationFragment through PageParamsManager under
     * the key "education" before navigating, since the fragment is opened with no arguments.
     */
    private void openEducationEditor(int index, Education education) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), education}, this, changeRedirect, false, 14323, new Class[]{Integer.TYPE, Education.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), education}, this, changeRedirect, false, 14323, new Class[]{Integer.TYPE, Education.class}, Void.TYPE);
            return;
        }
        PageParamsManager router = PageParamsManager.getInstance();
        PageParams intentParams = new PageParams();
        // The index travels in selectedData and the Education object in multiSelect; -1 with null
        // marks a new entry.
        intentParams.selectedData = index;
        intentParams.multiSelect = education;
        router.put(EditEducationFragment.class.getName(), "education", intentParams);
        fragmentSwitcher.navigateTo(getActivity(), EditEducationFragment.class.getName(), null);
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The introduction input page answers request 0 with the text under "Input Text".
        if (requestCode == 0 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            onEventMainThread(new ResultEvent("persion_info", data));
        }
    }

    /**
     * The city list answers with a RecordDataEvent whose cityId is the page (13); the chosen id is
     * in id for its city mode (count 3) and in provinceId otherwise.
     */
    public void onEventMainThread(com.sankuai.moviepro.eventbus.events.RecordDataEvent event) {
        // Any other page value belongs to a different listener and is ignored; a match is turned
        // into a "to_city" ResultEvent so the city goes through the same update path and also sets
        // hasChanges.
        if (event.cityId == 13) {
            onEventMainThread(new ResultEvent("to_city", new android.content.Intent().putExtra("city_name", event.name).putExtra("city_id", event.count == 3 ? event.id : event.provinceId)));
        }
    }

    /**
     * Applies a choice returned by a child page, selected by event.type, to both the row and user.
     */
    public void onEventMainThread(ResultEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeRedirect, false, 14324, new Class[]{ResultEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeRedirect, false, 14324, new Class[]{ResultEvent.class}, Void.TYPE);
            return;
        }
        // Set before the switch, so every event, even an unknown type, counts as a change for
        // handleBack.
        hasChanges = true;
        String stringExtra;
        int cityId;
        switch (event.type) {
            case "to_city":
                stringExtra = event.intent.getStringExtra("city_name");
                cptPlace.setRightStr(stringExtra);
                // A missing "city_id" extra gives 0, which is stored as the user's city id.
                cityId = event.intent.getIntExtra("city_id", 0);
                user.cityId = cityId;
                user.cityName = stringExtra;
                return;
            case "to_language":
                stringExtra = event.intent.getStringExtra("sel_lan");
                cptLanguage.setRightStr(stringExtra);
                // The presenter turns the returned selection string back into the language list
                // kept in user.languages.
                user.languages = ((EditBaseInfoPresenter) presenter).parseLanguages(stringExtra);
                return;
            case "to_education":
                handleEducationResult(event.intent.getExtras());
                return;
            case "persion_info":
                String intro = event.intent.getStringExtra("Input Text");
                // The raw text is stored first, so an empty introduction is saved as empty even
                // though the row then shows the hint.
                user.introduction = intro;
                if (TextUtils.isEmpty(intro)) {
                    intro = getString(R.string.profile_intro_hint);
                    cptIntro.setDescColor(Color.parseColor("#CCCCCC"));
                } else {
                    cptIntro.setDescColor(Color.parseColor("#ff606266"));
                }
                BlockData introBlockData = new BlockData(getString(R.string.profile_edit_intro), intro, "", false);
                cptIntro.setData(introBlockData);
                return;
            default:
                return;
        }
    }

    /**
     * Shows the label for the picked position, then stores the position as the gender code capped
     * at 2; for example position 3 shows getGenderName(3) but stores 2.
     */
    private void onSexSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeRedirect, false, 14325, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeRedirect, false, 14325, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        hasChanges = true;
        cptSex.setRightStr(((EditBaseInfoPresenter) presenter).getGenderName(position));
        if (position > 2) {
            position = 2;
        }
        user.gender = position;
    }

    /**
     * Applies the education editor's answer; "delete_action" wins over the index, so a delete
     * never adds or updates.
     */
    private void handleEducationResult(Bundle result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeRedirect, false, 14326, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeRedirect, false, 14326, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Bundle.getInt returns 0 when the key is missing, so an answer without
        // "education_position" updates the first entry rather than adding one.
        int index = result.getInt("education_position");
        boolean delete = result.getBoolean("delete_action");
        Education education = (Education) result.getParcelable("education");
        if (delete) {
            removeEducation(index);
        } else if (index == -1) {
            addEducation(education);
        } else {
            updateEducation(index, education);
        }
    }

    /**
     * Removes the row and, when the index is inside the list, the matching entry, keeping rows and
     * entries aligned; then refreshes the add controls.
     */
    private void removeEducation(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeRedirect, false, 14327, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeRedirect, false, 14327, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        llEducation.removeViewAt(index);
        if (!(CollectionUtils.isEmpty(user.educations) || user.educations.size() <= index)) {
            user.educations.remove(index);
        }
        refreshEducationVisibility();
    }

    /**
     * Indices outside the current rows are ignored, leaving both the list and the rows as they
     * were.
     */
    private void updateEducation(final int index, final Education education) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), education}, this, changeRedirect, false, 14328, new Class[]{Integer.TYPE, Education.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), education}, this, changeRedirect, false, 14328, new Class[]{Integer.TYPE, Education.class}, Void.TYPE);
        } else if (index >= 0 && index < llEducation.getChildCount()) {
            // The list entry is replaced first so that save sends the edited entry at the same
            // position as its row.
            user.educations.set(index, education);
            View eduItem = llEducation.getChildAt(index);
            if (eduItem instanceof VerticalTitleDescComponent) {
                VerticalTitleDescComponent component = (VerticalTitleDescComponent) eduItem;
                component.setData(buildEducationData(education));
                // A new listener replaces the one from createEducationView, which still captured
                // the old Education object; without it the editor would reopen with stale values.
                component.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 14292, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 14292, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // The item may have moved since it was updated, so look up its current position
                            openEducationEditor(((ViewGroup) v.getParent()).indexOfChild(v), education);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the section before adding, since the first entry arrives while the section may still
     * be hidden.
     */
    private void addEducation(Education education) {
        if (PatchProxy.isSupport(new Object[]{education}, this, changeRedirect, false, 14329, new Class[]{Education.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{education}, this, changeRedirect, false, 14329, new Class[]{Education.class}, Void.TYPE);
            return;
        }
        tvAddEducationTip.setVisibility(View.GONE);
        vEducationSection.setVisibility(View.VISIBLE);
        // Creates a fresh list when there is none or it is empty, so the add below cannot hit a
        // null list.
        if (CollectionUtils.isEmpty(user.educations)) {
            user.educations = new ArrayList();
        }
        user.educations.add(education);
        addEducationView(education);
        refreshEducationVisibility();
    }

    /**
     * Picks one of three states from the entry count: 4 or more hide both add controls, 0 shows
     * only the tip, and 1 to 3 show the section with the add link; for example adding a fourth
     * entry hides the add link.
     */
    private void refreshEducationVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14330, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14330, new Class[0], Void.TYPE);
        } else if (user.educations.size() >= 4) {
            vEducationSection.setVisibility(View.VISIBLE);
            tvAddEducation.setVisibility(View.GONE);
            tvAddEducationTip.setVisibility(View.GONE);
        } else if (user.educations.size() == 0) {
            vEducationSection.setVisibility(View.GONE);
            tvAddEducation.setVisibility(View.GONE);
            tvAddEducationTip.setVisibility(View.VISIBLE);
        } else {
            vEducationSection.setVisibility(View.VISIBLE);
            tvAddEducation.setVisibility(View.VISIBLE);
            tvAddEducationTip.setVisibility(View.GONE);
        }
    }

    /**
     * Asks whether to keep editing or drop the edits; only the runnable is given an action, and it
     * finishes the activity without saving.
     */
    private void showDiscardDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14331, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14331, new Class[0], Void.TYPE);
        } else {
            DialogUtils.createDialog(getActivity(), R.string.save_tip, 0, 0, R.string.edit_going, R.string.drop, null, new Runnable() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14291, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14291, new Class[0], Void.TYPE);
                    } else {
                        getActivity().finish();
                    }
                }
            }).show();
        }
    }

    /**
     * Leaves directly when nothing changed or every field is empty, otherwise asks through
     * showDiscardDialog.
     */
    private void handleBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14332, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14332, new Class[0], Void.TYPE);
            return;
        }
        // A null row text is treated as empty, so for a new user with a null nickname "" differs
        // and marks a change, yet an all-empty form still closes at once.
        String nameText = "";
        if (cptName.getDesc() != null) {
            nameText = cptName.getDesc();
        }
        if (!nameText.equals(user.nickname)) {
            hasChanges = true;
        }
        // Ask before discarding edits when something was changed and the form is not empty
        if (!(!hasChanges || (TextUtils.isEmpty(cptName.getDesc()) && TextUtils.isEmpty(cptSex.getTxt()) && TextUtils.isEmpty(cptBirthday.getTxt()) && TextUtils.isEmpty(cptPlace.getTxt()) && TextUtils.isEmpty(cptLanguage.getTxt()) && CollectionUtils.isEmpty(user.educations) && TextUtils.isEmpty(user.introduction)))) {
            showDiscardDialog();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 14333, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 14333, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The title is set on every resume, so it is shown again when returning from the picker
        // and editor pages.
        title.setText(getString(R.string.profile_edit));
    }
}
