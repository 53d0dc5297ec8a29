/*
 * Runs a form for a cooperation demand (project, city, position, language, start and end dates,
 * salary, detail) in one of three modes chosen from the launch URI: create, edit an existing
 * demand, or create from a project page. onCreate binds the views and the salary watcher, then
 * handleIntent sets the mode and may start a load, and after that defaults or a JSON draft from
 * SharedPreferences fill the form. Pickers and sub-screens write their choices back into the
 * shared value and id fields through the date listeners, onActivityResult and the two
 * onEventMainThread handlers. Submitting goes through validateInput to CreateDemandPresenter:
 * setCreateParams plus loadData for create, updateDemand for edit. Results come back through
 * setData/onCreateDemand, onSaveDemand and the error callbacks. Leaving a non-edit form that has
 * input stores it as a draft, while edit mode compares the current values with the original copies
 * taken in fillDemand.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.ResultEvent;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.utils.DebugUtils;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.cooperation.LastDemand;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.model.entities.cooperation.SingleDemand;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.modules.filter.FilterDataStore;
import com.sankuai.moviepro.modules.input.MultiInputActivity;
import com.sankuai.moviepro.modules.input.InputConfig;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cooperation.CreateDemandPresenter;
import com.sankuai.moviepro.mvp.views.demand.CreateDemandView;
import com.sankuai.moviepro.views.activities.common.DrarevelCityListActivity;
import com.sankuai.moviepro.views.activities.PageParams;
import com.sankuai.moviepro.views.activities.PageParamsManager;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.modules.DemandDetailRouter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.fragments.cooperate.CreateDemandDialogFragment;
import com.sankuai.moviepro.views.fragments.mine.ChooseLanguageFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the date texts and for every DemandItemBlock and
 * DescComponent row bound with this. It also receives the presenter callbacks through
 * CreateDemandView.
 */
public class CreateDemandActivity extends MvpActivity implements View.OnClickListener, CreateDemandView {
    /**
     * Every PatchProxy.isSupport guard checks this field. When a replacement is registered for a
     * method, the call is forwarded with accessDispatch and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These keys serve both the JSON draft (saveDraft, fillFromSavedDraft, handleIntent) and, for
     * the project and city keys, the result extras read in onActivityResult. Renaming one makes
     * getString/getLong throw JSONException for drafts already stored under the old key.
     */
    public static String projectIdKey = "projectId";
    public static String projectNameKey = "projectName";
    public static String positionKey = "position";
    public static String cityIdKey = "cityId";
    public static String cityNameKey = "cityName";
    public static String languageKey = "language";
    public static String startDateKey = "startDate";
    public static String endDateKey = "endDate";
    public static String salaryKey = "salary";
    public static String detailKey = "detail";
    /**
     * Fragment tag under which showFirstOpenDialog adds CreateDemandDialogFragment.
     */
    public static String dialogTagKey = "dialog_tag";
    @BindView(R.id.save_txt)
    TextView saveTip;
    /**
     * Banner that shows when a draft is restored in create mode, or with edit_tip in edit mode. In
     * create mode any form tap hides it, and clear hides it too.
     */
    @BindView(R.id.save_layout)
    View saveLayout;
    @BindView(R.id.contentLayout)
    View contentLayout;
    /**
     * Shown by onLoadError when loading the demand to edit fails. Both the save menu action and
     * handleBack check its visibility before acting.
     */
    @BindView(R.id.err_layout)
    View errLayout;
    @BindView(R.id.clear_save)
    TextView clearBtn;
    @BindView(R.id.demand_project)
    DemandItemBlock proLayout;
    @BindView(R.id.demand_city)
    DemandItemBlock cityLayout;
    @BindView(R.id.demand_postion)
    DemandItemBlock posLayout;
    @BindView(R.id.demand_language)
    DemandItemBlock lanLayout;
    @BindView(R.id.start)
    TextView starTxt;
    @BindView(R.id.end)
    TextView endTxt;
    @BindView(R.id.salary_txt)
    EditText salaryEdit;
    @BindView(R.id.detail_layout)
    DescComponent detailLayout;
    /**
     * Bottom submit control. doSubmit disables it while a create request runs, and a failure or
     * result 201 enables it again. handleIntent hides it in edit mode, where the menu item saves
     * instead.
     */
    @BindView(R.id.action_text)
    TextView submiTxt;
    @BindView(R.id.no_info_img)
    ImageView retryImg;
    /**
     * Ids of the project and city currently selected, sent to the presenter. clear resets both to
     * 0 for "none".
     */
    long formProjectId;
    int formCityId;
    /**
     * Ids from the demand loaded in edit mode. hasChanges compares them with formProjectId and
     * formCityId.
     */
    long originalProjectId;
    int originalCityId;
    /**
     * Possible values of mode. The salary click listener tests the literal 301, which is the same
     * value as modeCreate.
     */
    private final int modeCreate = 301;
    private final int modeEdit = 302;
    private final int modeFromProject = 303;
    /**
     * Set only in edit mode, inside onCreateOptionsMenu, and null otherwise, so every use checks
     * for null first.
     */
    MenuItem saveMenuItem;
    /**
     * Kept so that onClick can skip opening a second dialog while the same picker is already
     * showing.
     */
    DatePickerDialog startDatePicker;
    DatePickerDialog endDatePicker;
    /**
     * Current form values that the pickers, watchers and event handlers keep in step with the
     * views. Dates hold the Chinese-format text shown in starTxt and endTxt.
     */
    public String positionName = "";
    public String projectTitle = "";
    public String cityName = "";
    public String language = "";
    public String detail = "";
    public String salary = "";
    /**
     * Snapshot of the loaded demand, taken by fillDemand in edit mode and left as empty strings
     * otherwise. Only hasChanges reads these.
     */
    public String originalPosition = "";
    public String originalProjectTitle = "";
    public String originalCityName = "";
    public String originalLanguage = "";
    public String originalDetail = "";
    public String originalSalary = "";
    /**
     * Positions preselected when the position picker opens. They come from
     * FilterDataStore.findPositions for a stored name or from PositionSelectedEvent, and clear
     * empties the list in place.
     */
    private ArrayList<Position> positions;
    /**
     * Draft JSON from the SharedPreferences file "user", key "demand_save", where an empty string
     * means no draft. onCreate reads it before handleIntent because the from-project branch
     * inspects it.
     */
    String savedDraftJson;
    String startDate = "";
    String endDate = "";
    String originalStartDate = "";
    String originalEndDate = "";
    /**
     * Demand id, taken from the URI in edit mode, from the loaded demand in fillDemand, or from
     * the created demand in onCreateDemand. The edit, retry and open-detail requests use it.
     */
    private long demandId;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(Object data) {
        onCreateDemand((SingleDemand) data);
    }

    /**
     * startDatePicker calls this. Besides storing the text, it resets the hint color that
     * validateInput may have turned red for an empty field.
     */
    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 16433, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 16433, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // monthOfYear is zero-based, so January (0) becomes "1月". This text is later parsed
            // with DateUtils.DATE_CHINESE_FORMAT in validateInput, doSubmit and submitEdit, so the two
            // must agree.
            startDate = year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日";
            starTxt.setText(startDate);
            starTxt.setHintTextColor(CreateDemandActivity.this.getResources().getColor(R.color.hex_cccccc));
        }
    };
    /**
     * Builds the same year-month-day Chinese text as the start listener, so validateInput,
     * doSubmit and submitEdit can convert both dates with one format.
     */
    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 16435, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 16435, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            endDate = year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日";
            endTxt.setText(endDate);
            endTxt.setHintTextColor(CreateDemandActivity.this.getResources().getColor(R.color.hex_cccccc));
        }
    };
    /**
     * Starts as create (301). Only handleIntent changes it, and that happens once during onCreate.
     */
    private int mode = 301;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16450, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16450, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView has to run before ButterKnife.bind, because binding looks up the
        // @BindView ids in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_layout);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(R.string.sendout_demand_form);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The draft is loaded before handleIntent because the from-project branch there decides
        // between draft and server prefill based on it.
        savedDraftJson = SharedPrefUtils.getString("user", "demand_save", "");
        starTxt.setOnClickListener(this);
        endTxt.setOnClickListener(this);
        // A tap on the salary box in create mode hides the draft banner, just as onClick does for
        // the other rows.
        salaryEdit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16436, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 16436, new Class[]{View.class}, Void.TYPE);
                } else if (CreateDemandActivity.this.mode == 301) {
                    CreateDemandActivity.this.saveLayout.setVisibility(View.GONE);
                }
            }
        });
        // Keeps the salary field equal to the edit text and limits its length, so hasChanges and
        // the submit paths see every keystroke.
        salaryEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 16437, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 16437, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                String salaryTxt = s.toString();
                // Only a text that is exactly "0" gets cleared, so typing 0 first leaves the box
                // empty and no leading zero can be typed. A pasted "05" has length 2 and stays.
                if (salaryTxt.length() == 1 && salaryTxt.equals("0")) {
                    s.clear();
                } else if (salaryTxt.length() > 9) {
                    s.delete(9, salaryTxt.length());
                    CreateDemandActivity.this.showSalaryLimitTip();
                }
                CreateDemandActivity.this.salary = s.toString();
            }
        });
        // handleIntent must run before the checks below, because it sets mode and, in from-project
        // mode, fills the form on its own.
        handleIntent();

        // Edit mode binds empty labeled rows while the demand loads, and fillDemand later fills
        // them with setRightStr. From-project mode was already filled in handleIntent. Create mode
        // restores the draft if there is one and falls back to defaults otherwise.
        if (mode == modeEdit) {
            fillDefaults();
        } else if (mode != modeFromProject) {
            if (TextUtils.isEmpty(savedDraftJson)) {
                fillDefaults();
            } else {
                if (mode == modeCreate) {
                    saveLayout.setVisibility(View.VISIBLE);
                }
                fillFromSavedDraft();
            }
        }

    }


    /**
     * Restores the form from savedDraftJson. getLong, getString and getInt throw JSONException
     * when a key is missing, and the catch only logs. In that case the fields read before the
     * missing key keep their new values and the rest stay as they were.
     */
    private void fillFromSavedDraft() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16451, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16451, new Class[0], Void.TYPE);
        } else {
            try {
                JSONObject topObject = new JSONObject(savedDraftJson);

                formProjectId = topObject.getLong(projectIdKey);
                positionName = topObject.getString(positionKey);
                projectTitle = topObject.getString(projectNameKey);
                cityName = topObject.getString(cityNameKey);
                language = topObject.getString(languageKey);
                detail = topObject.getString(detailKey);
                startDate = topObject.getString(startDateKey);
                endDate = topObject.getString(endDateKey);

                // bindData sets each row's label, value and hint and registers the activity as its
                // click listener. Without it, the row never reaches onClick.
                posLayout.bindData(getString(R.string.position), positionName, getString(R.string.tip_choose_position), true, this);
                proLayout.bindData(getString(R.string.subject), projectTitle, getString(R.string.tip_choose_subject), true, this);
                cityLayout.bindData(getString(R.string.workcity), cityName, getString(R.string.tip_choose_workcity), true, this);
                formCityId = topObject.getInt(cityIdKey);
                lanLayout.bindData(getString(R.string.worklanguage), language, getString(R.string.tip_choose_worklanguage), true, this);
                salary = topObject.getString(salaryKey);
                starTxt.setHint(R.string.tip_choose_start_time);
                endTxt.setHint(R.string.tip_choose_end_time);
                starTxt.setText(startDate);
                endTxt.setText(endDate);
                // setText fires the salary TextWatcher, which stores salary again from the box.
                // setSelection then puts the cursor after the restored digits.
                salaryEdit.setText(salary);
                if (!TextUtils.isEmpty(salary)) {
                    salaryEdit.setSelection(salary.length());
                }
                detailLayout.setData(getString(R.string.detail_demand), detail, getString(R.string.tip_describe_detail_demand), this);

                // The draft stores only the position name, so the preselected positions list is
                // rebuilt from that name.
                positions = FilterDataStore.findPositions(positionName, 0);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives every row its label and hint with no value. Language is preset to standard Chinese in
     * both the row and the field, and hasUnsavedInput treats that value as untouched.
     */
    private void fillDefaults() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16452, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16452, new Class[0], Void.TYPE);
        } else {
            posLayout.bindData(getString(R.string.position), null, getString(R.string.tip_choose_position), true, this);
            proLayout.bindData(getString(R.string.subject), null, getString(R.string.tip_choose_subject), true, this);
            cityLayout.bindData(getString(R.string.workcity), null, getString(R.string.tip_choose_workcity), true, this);
            lanLayout.bindData(getString(R.string.worklanguage), getString(R.string.standard_chinese), getString(R.string.tip_choose_worklanguage), true, this);
            detailLayout.setData(getString(R.string.detail_demand), null, getString(R.string.tip_describe_detail_demand), this);

            starTxt.setHint(getString(R.string.tip_choose_start_time));
            endTxt.setHint(getString(R.string.tip_choose_end_time));

            language = getString(R.string.standard_chinese);
        }
    }

    /**
     * The flag is written before the dialog shows, so later focus changes see true and the
     * first-open dialog appears once per install. Only create mode shows it; from-project mode
     * never does.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16453, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16453, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        boolean isFirstOpen = SharedPrefUtils.getBoolean("first_open", "first_open_create_demand", false);
        if (!isFirstOpen && mode == modeCreate) {
            SharedPrefUtils.putBoolean("first_open", "first_open_create_demand", true);
            showFirstOpenDialog(true);
        }
    }

    /**
     * In edit mode the menu item becomes a Save text with its own click listener, and returning
     * true from that listener keeps onOptionsItemSelected from handling it. Other modes show a
     * rule icon, which onOptionsItemSelected answers.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, 16454, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, 16454, new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        } else {
            getMenuInflater().inflate(R.menu.activity_menu_text, menu);
            if (mode == modeEdit) {
                saveMenuItem = menu.findItem(R.id.action_text).setTitle(getString(R.string.save));
                saveMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 16438, new Class[]{MenuItem.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 16438, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
                        } else if (CreateDemandActivity.this.errLayout.getVisibility() == View.VISIBLE) {
                            return true;
                        } else {
                            // With nothing changed, Save just closes the screen instead of sending
                            // an identical update.
                            if (CreateDemandActivity.this.hasChanges()) {
                                CreateDemandActivity.this.submitEdit();
                            } else {
                                CreateDemandActivity.this.finish();
                            }
                            return true;
                        }
                    }
                });
            } else {
                menu.findItem(R.id.action_text).setIcon(getResources().getDrawable(R.drawable.icon_rule));
            }
            return super.onCreateOptionsMenu(menu);
        }
    }

    /**
     * Runs from the clear button and from onCreateDemand after a successful create. It resets
     * every field and view, then writes an empty draft so the next opening starts from defaults.
     * The language field becomes "" while the row shows standard Chinese.
     */
    @OnClick(R.id.clear_save)
    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16455, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16455, new Class[0], Void.TYPE);
        } else {
            savedDraftJson = "";
            positionName = "";
            projectTitle = "";
            cityName = "";
            language = "";
            detail = "";
            salary = "";

            startDate = "";
            endDate = "";

            formCityId = 0;
            formProjectId = 0l;

            posLayout.setRightStr(null);
            proLayout.setRightStr(null);
            lanLayout.setRightStr(getString(R.string.standard_chinese));
            cityLayout.setRightStr(null);
            starTxt.setText("");
            endTxt.setText("");
            starTxt.setHint(getString(R.string.tip_choose_start_time));
            endTxt.setHint(getString(R.string.tip_choose_end_time));
            salaryEdit.setText("");
            detailLayout.setDesc(null);
            saveLayout.setVisibility(View.GONE);
            // Clears the existing list in place instead of replacing it, so the same instance is
            // empty the next time it is passed to the position picker.
            if (!CollectionUtils.isEmpty(positions)) {
                positions.clear();
            }
            AnalyticsTracker.trackClick("b_bGHB2");
            SharedPrefUtils.putString("user", "demand_save", "");
        }
    }

    /**
     * Copies a loaded demand into both the current fields and the original copies. Because of
     * that, hasChanges returns false until the user edits something.
     */
    public void fillDemand(Demand demand) {
        if (PatchProxy.isSupport(new Object[]{demand}, this, changeQuickRedirect, false, 16456, new Class[]{Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{demand}, this, changeQuickRedirect, false, 16456, new Class[]{Demand.class}, Void.TYPE);
        } else {
            demandId = demand.id;
            originalProjectId = demand.projectId;
            originalCityId = demand.cityId;
            originalPosition = demand.position;
            formProjectId = demand.projectId;
            formCityId = demand.cityId;
            positionName = demand.position;
            setPositionData(demand.position);
            originalProjectTitle = demand.projectTitle;
            projectTitle = demand.projectTitle;
            proLayout.setRightStr(demand.projectTitle);
            language = demand.language;
            originalLanguage = demand.language;
            lanLayout.setRightStr(demand.language);
            cityName = demand.cityName;
            originalCityName = demand.cityName;
            cityLayout.setRightStr(demand.cityName);
            // Server dates arrive in DATE_FORMAT and are converted to the Chinese text the pickers
            // produce. This lets hasChanges compare like with like and lets validateInput convert
            // them back.
            startDate = DateUtils.convertFormat(demand.startDate, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
            originalStartDate = DateUtils.convertFormat(demand.startDate, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
            starTxt.setText(startDate);
            endDate = DateUtils.convertFormat(demand.endDate, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
            originalEndDate = DateUtils.convertFormat(demand.endDate, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
            endTxt.setText(endDate);
            // A salary of 0 shows as an empty box. The TextWatcher then stores "" as well,
            // matching originalSalary. For example, 5000 gives "5000" for both values, so
            // hasChanges sees no difference.
            if (demand.salary == 0) {
                originalSalary = "";
            } else {
                originalSalary = String.valueOf(demand.salary);
            }
            salary = originalSalary;
            salaryEdit.setText(originalSalary);
            if (!TextUtils.isEmpty(salary)) {
                salaryEdit.setSelection(salary.length());
            }

            detail = demand.detail;
            originalDetail = demand.detail;
            detailLayout.setDesc(demand.detail);
        }
    }

    /**
     * Shows the name and rebuilds the preselected list for the position picker from that single
     * name.
     */
    private void setPositionData(String positionName) {
        if (PatchProxy.isSupport(new Object[]{positionName}, this, changeQuickRedirect, false, 16457, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{positionName}, this, changeQuickRedirect, false, 16457, new Class[]{String.class}, Void.TYPE);
        } else {
            posLayout.setRightStr(positionName);
            positions = FilterDataStore.findPositions(positionName, 0);

        }
    }

    /**
     * Reads the launch URI. action=edit with an id loads that demand for editing.
     * from=projectDetail with action=create and an id starts the from-project mode. Every other
     * URI, or no data at all, keeps create mode.
     */
    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16458, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16458, new Class[0], Void.TYPE);
        } else {
            if (getIntent() != null && getIntent().getData() != null) {
                Uri uri = getIntent().getData();
                // The load is only requested when id is present. The edit UI is set up in any
                // case.
                if (!TextUtils.isEmpty(uri.getQueryParameter("action")) && uri.getQueryParameter("action").equals("edit")) {
                    mode = modeEdit;
                    String id = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(id)) {
                        demandId = Long.parseLong(id);
                        ((CreateDemandPresenter) getPresenter()).loadDemand(demandId);
                    }
                    // Edit mode reuses the draft banner to show edit_tip, hides the clear button
                    // and the bottom submit control, and opens the dialog that onLoadDemand or
                    // onLoadError closes with dismissDialogs.
                    saveLayout.setVisibility(View.VISIBLE);
                    clearBtn.setVisibility(View.GONE);
                    saveTip.setText(getString(R.string.edit_tip));
                    saveTip.setGravity(Gravity.CENTER);
                    getSupportActionBar().setTitle(R.string.edit_demand_form);
                    showDialog(null, false, false);
                    submiTxt.setVisibility(View.GONE);
                } else if ("projectDetail".equals(uri.getQueryParameter("from")) && "create".equals(uri.getQueryParameter("action"))) {
                    mode = modeFromProject;
                    String id = uri.getQueryParameter("id");
                    // Without a project id this falls back to plain create mode, and onCreate then
                    // applies the draft-or-defaults logic.
                    if (TextUtils.isEmpty(id)) {
                        mode = modeCreate;
                    } else {
                        mode = modeFromProject;
                        // With no draft, the form starts empty for the URI's project, and
                        // loadLastDemand asks the server to prefill it from that project's latest
                        // demand.
                        if (TextUtils.isEmpty(savedDraftJson)) {
                            fillDefaults();
                            formProjectId = Long.parseLong(id);
                            showDialog(null, false, false);
                            ((CreateDemandPresenter) presenter).loadLastDemand(true, formProjectId);
                        } else {
                            try {
                                JSONObject topObject = new JSONObject(savedDraftJson);
                                long projectId = topObject.getLong(projectIdKey);
                                // A draft that belongs to a different project is ignored, though
                                // not deleted from preferences, and the server prefill is used
                                // instead. A draft for the same project is restored as it is.
                                if (projectId != Long.parseLong(id)) {
                                    fillDefaults();
                                    showDialog(null, false, false);
                                    formProjectId = Long.parseLong(id);
                                    ((CreateDemandPresenter) presenter).loadLastDemand(true, formProjectId);
                                } else {
                                    fillFromSavedDraft();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                fillDefaults();
                            }
                        }
                    }
                }
            }

            // Both create flows show a close icon in place of the up arrow. Edit mode keeps the
            // default indicator.
            if (mode == modeCreate || mode == modeFromProject) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.topbar_close);
            }
        }
    }

    /**
     * Only the salary TextWatcher calls this, after it has cut the text to 9 characters.
     */
    private void showSalaryLimitTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16459, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16459, new Class[0], Void.TYPE);
        } else {
            ToastUtils.makeText(this, "薪酬最多9位数", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports input by reading the views rather than the fields, so whatever is on screen counts.
     * Language counts only when it differs from the standard Chinese default. handleBack uses the
     * result to decide whether to save a draft.
     */
    public boolean hasUnsavedInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16460, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16460, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!TextUtils.isEmpty(posLayout.getTxt())) {
            return true;
        } else if (!TextUtils.isEmpty(proLayout.getTxt())) {
            return true;
        } else if (!TextUtils.isEmpty(cityLayout.getTxt())) {
            return true;
        } else if (!lanLayout.getTxt().equals(getString(R.string.standard_chinese))) {
            return true;
        } else if (!TextUtils.isEmpty(starTxt.getText())) {
            return true;
        } else if (!TextUtils.isEmpty(endTxt.getText())) {
            return true;
        } else if (!TextUtils.isEmpty(salaryEdit.getText().toString())) {
            return true;
        } else if (!TextUtils.isEmpty(detailLayout.getDesc())) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.action_text)
    public void doSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16461, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16461, new Class[0], Void.TYPE);
        } else if (validateInput()) {
            // Disabling the button blocks duplicate create requests. onCreateDemand on failure,
            // showError and result 201 from PublishActivity enable it again.
            submiTxt.setEnabled(false);
            AnalyticsTracker.trackClick("b_3pSdB");
            showDialog(null, false, false);
            ((CreateDemandPresenter) getPresenter()).setCreateParams(formProjectId, DateUtils.convertFormat(startDate, DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT), DateUtils.convertFormat(endDate, DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT), formCityId, language, positionName, TextUtils.isEmpty(salaryEdit.getText().toString()) ? 0 : Integer.parseInt(salaryEdit.getText().toString()), detailLayout.getDesc());
            ((CreateDemandPresenter) getPresenter()).loadData(true);
        }
    }

    /**
     * Checks every required field without returning early, so one tap marks all the empty ones.
     * The block rows use showHintIfEmpty, and the date texts get a red hint. Salary is optional.
     */
    private boolean validateInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16462, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16462, new Class[0], Boolean.TYPE)).booleanValue();
        }
        boolean valid = true;
        if (posLayout.showHintIfEmpty(posLayout.hintText)) {
            valid = false;
        }
        if (proLayout.showHintIfEmpty(proLayout.hintText)) {
            valid = false;
        }
        if (cityLayout.showHintIfEmpty(cityLayout.hintText)) {
            valid = false;
        }
        if (lanLayout.showHintIfEmpty(lanLayout.hintText)) {
            valid = false;
        }
        if (TextUtils.isEmpty(starTxt.getText())) {
            starTxt.setHintTextColor(getResources().getColor(R.color.main_red));
            valid = false;
        }
        if (TextUtils.isEmpty(endTxt.getText())) {
            endTxt.setHintTextColor(getResources().getColor(R.color.main_red));
            valid = false;
        }
        // The detail component is checked against its own input hint, which serves as the text it
        // shows when empty.
        if (detailLayout.showHintIfEmpty(String.valueOf(detailLayout.content.getHint()))) {
            valid = false;

        }
        if (!valid) {
            ToastUtils.makeText(this, getString(R.string.tip_empty_require_fields), Toast.LENGTH_SHORT).show();
        } else {
            // The date order is checked only once both dates are present. The converted strings
            // are compared with compareTo, and a positive result means the start is after the end.
            // Equal dates pass.
            int compareRes = DateUtils.convertFormat(startDate, DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT).compareTo(DateUtils.convertFormat(endDate, DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT));
            if (compareRes > 0) {
                ToastUtils.makeText(this, getString(R.string.tip_limit_starttime_endtime), Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Used only in edit mode, by the Save menu action and by handleBack. It compares ids and shown
     * names separately, so changing either one counts as a change.
     */
    private boolean hasChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16463, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16463, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (originalProjectId != formProjectId) {
            return true;
        } else if (!originalProjectTitle.equals(projectTitle)) {
            return true;
        } else if (originalCityId != formCityId) {
            return true;
        } else if (!originalCityName.equals(cityName)) {
            return true;
        } else if (!originalPosition.equals(positionName)) {
            return true;
        } else if (!originalLanguage.equals(language)) {
            return true;
        } else if (!originalStartDate.equals(startDate)) {
            return true;
        } else if (!originalEndDate.equals(endDate)) {
            return true;
        } else if (!originalSalary.equals(salary)) {
            return true;
        } else if (!originalDetail.equals(detail)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The presenter is created with an inferred type argument.
     */
    public CreateDemandPresenter newPresenter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16464, new Class[0], CreateDemandPresenter.class) ? (CreateDemandPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16464, new Class[0], CreateDemandPresenter.class) : new CreateDemandPresenter<>();
    }

    /**
     * Handles the create response. Any response hides the error layout and closes the progress
     * dialog.
     */
    public void onCreateDemand(SingleDemand createDem) {
        if (PatchProxy.isSupport(new Object[]{createDem}, this, changeQuickRedirect, false, 16465, new Class[]{SingleDemand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{createDem}, this, changeQuickRedirect, false, 16465, new Class[]{SingleDemand.class}, Void.TYPE);
            return;
        }
        errLayout.setVisibility(View.GONE);
        dismissDialogs();
        if (createDem.success) {
            if (createDem.data != null) {
                // The new id is kept so that result 203 from PublishActivity can open the detail
                // page of this demand.
                demandId = createDem.data.id;
                Bundle params = new Bundle();
                params.putString("title", createDem.data.title);
                params.putString("pro_title", createDem.data.projectTitle);
                params.putLong("pro_id", createDem.data.projectId);
                params.putString("start", createDem.data.startDate);
                params.putString("end", createDem.data.endDate);
                params.putString("cityname", createDem.data.cityName);
                params.putString("detail", createDem.data.detail);
                // The form and the stored draft are cleared before PublishActivity starts, so a
                // created demand is never offered again as a draft.
                clear();
                // Request 105 is answered in onActivityResult with the custom result codes 201,
                // 202 and 203.
                startActivityForResult(new Intent(this, PublishActivity.class).putExtras(params), 105);
            }
        } else {
            // A rejected create enables the submit control again so the user can fix the form and
            // retry.
            submiTxt.setEnabled(true);
            ToastUtils.makeText(this, "创建失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Error path for the create request. It always closes the dialog and enables submit again, and
     * only a RetrofitException also gets a retry dialog.
     */
    @Override
    public void showError(final Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 16466, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 16466, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        dismissDialogs();
        submiTxt.setEnabled(true);
        if (e instanceof RetrofitException) {
            // A SERVER-kind failure shows the server retry message. Any other RetrofitException
            // shows the network message with the demand error text.
            if (((RetrofitException) e).kind == RetrofitException.SERVER) {
                DebugUtils.createDialog(this, R.string.server_err_retry, 0, 0, R.string.retry, R.string.button_cancel, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16446, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16446, new Class[0], Void.TYPE);
                        } else {
                            // The retry reruns loadData with the parameters stored by the last
                            // setCreateParams; it does not read the form again.
                            CreateDemandActivity.this.showDialog(null, false, false);
                            ((CreateDemandPresenter) CreateDemandActivity.this.presenter).loadData(true);
                        }
                    }
                }, null).show();

            } else {
                DebugUtils.createDialog(this, R.string.net_retry, R.string.demand_err, 0, R.string.retry, R.string.button_cancel, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16447, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16447, new Class[0], Void.TYPE);
                        } else {
                            CreateDemandActivity.this.showDialog(null, false, false);
                            ((CreateDemandPresenter) CreateDemandActivity.this.presenter).loadData(true);
                        }
                    }
                }, null).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16467, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 16467, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // In create mode any tap on the form hides the draft banner.
        if (mode == modeCreate) {
            saveLayout.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.start:
                // Builds a new dialog on each opening unless one is already showing, so the
                // initial date and the limits reflect the current value.
                if (startDatePicker == null || !startDatePicker.isShowing()) {
                    // c is the earlier of today and the current start date. Outside create mode it
                    // becomes the minimum, so an existing past start date stays selectable.
                    Calendar c = parseCalendar(startDate);
                    Calendar tmpStart;
                    // The picker opens on the chosen start date, or on today when none is set.
                    if (TextUtils.isEmpty(startDate)) {
                        tmpStart = DateUtils.getNowCalendar();
                    } else {
                        tmpStart = DateUtils.parseCalendar(DateUtils.convertFormat(startDate, DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT), DateUtils.DATE_FORMAT);
                    }
                    // Create mode moves the opening day one day later. For example, with no date
                    // set on the 10th, the picker opens on the 11th.
                    if (mode == modeCreate) {
                        tmpStart.add(Calendar.DATE, 1);
                    }
                    startDatePicker = new DatePickerDialog(this, startDateListener, tmpStart.get(Calendar.YEAR), tmpStart.get(Calendar.MONTH), tmpStart.get(Calendar.DAY_OF_MONTH));
                    DatePicker datePicker = startDatePicker.getDatePicker();
                    Calendar cCopy = DateUtils.getNowCalendar();
                    // Create mode allows dates from today through today plus 24 months. The other
                    // modes only change the lower bound, to c.
                    if (mode == modeCreate) {
                        datePicker.setMinDate(cCopy.getTimeInMillis());
                        cCopy.add(Calendar.MONTH, 24);
                        datePicker.setMaxDate(cCopy.getTimeInMillis());
                    } else {
                        datePicker.setMinDate(c.getTimeInMillis());
                        cCopy.add(Calendar.MONTH, 24);
                        datePicker.setMaxDate(cCopy.getTimeInMillis());
                    }
                    startDatePicker.show();
                }
                break;
            case R.id.end:
                if (endDatePicker == null || !endDatePicker.isShowing()) {

                    Calendar c = parseCalendar(endDate);
                    Calendar tmpEnd;
                    if (TextUtils.isEmpty(endDate)) {
                        tmpEnd = DateUtils.getNowCalendar();
                    } else {
                        // The end date text is parsed directly in the Chinese format, whereas the
                        // start date is first converted to DATE_FORMAT.
                        tmpEnd = DateUtils.parseCalendar(endDate, DateUtils.DATE_CHINESE_FORMAT);
                    }
                    // Create mode opens the end picker two days later than the base date, for
                    // example on the 12th when today is the 10th and no end date is set.
                    if (mode == modeCreate) {
                        tmpEnd.add(Calendar.DATE, 2);
                    }
                    endDatePicker = new DatePickerDialog(this, endDateListener, tmpEnd.get(Calendar.YEAR), tmpEnd.get(Calendar.MONTH), tmpEnd.get(Calendar.DAY_OF_MONTH));
                    DatePicker datePicker = endDatePicker.getDatePicker();
                    Calendar cCopy2 = DateUtils.getNowCalendar();

                    if (mode == modeCreate) {
                        datePicker.setMinDate(cCopy2.getTimeInMillis());
                        cCopy2.add(Calendar.MONTH, 24);
                        datePicker.setMaxDate(cCopy2.getTimeInMillis());
                    } else {
                        datePicker.setMinDate(c.getTimeInMillis());
                        cCopy2.add(Calendar.MONTH, 24);
                        datePicker.setMaxDate(cCopy2.getTimeInMillis());
                    }

                    endDatePicker.show();
                }
                break;
            case R.id.demand_postion:
                // Opens the position chooser with the current preselected list. The choice comes
                // back through onEventMainThread(PositionSelectedEvent), not onActivityResult.
                new ActivityLauncher().launchPositionSelect(this, 1, positions, 0);
                break;
            case R.id.demand_project:
                // Passes the current project so the list can mark it. Result code 104 returns the
                // new id and title.
                Intent projectIntent = new Intent(this, DProjectListActivity.class);
                projectIntent.putExtra("project_id", formProjectId);
                startActivityForResult(projectIntent, 104);
                break;
            case R.id.demand_city: {
                // Passes the current city name. Result code 103 returns the city name and id.
                Intent intent = new Intent(this, DrarevelCityListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("city_name", cityName);
                bundle.putInt("page", 12);
                intent.putExtras(bundle);
                startActivityForResult(intent, 103);
                break;
            }
            case R.id.demand_language: {
                // Hands the current language and request code to the language fragment through
                // PageParamsManager under the key "language". The choice returns as a ResultEvent
                // of type "to_language".
                PageParamsManager router = PageParamsManager.getInstance();
                PageParams args = new PageParams();
                args.selectedData = language;
                args.requestCode = 101;
                args.sourceType = 1;
                router.put(ChooseLanguageFragment.class.getName(), "language", args);
                activityRouter.openFragmentFrame(this, ChooseLanguageFragment.class.getName(), null);
                break;
            }
            case R.id.detail_layout: {
                // Opens the multi-line editor with the current detail text. Result code 4096
                // returns the edited text under "Input Text".
                MultiInputActivity.launch(this, 4096, new InputConfig(2, 1500, getString(R.string.tip_describe_detail_demand_1), this.getString(R.string.detail_demand), detail, true));
                break;
            }
        }

    }


    /**
     * Picker results are applied only with RESULT_OK. PublishActivity (request 105) answers with
     * its own result codes instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16468, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16468, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103:
                    // The city and project pickers return their values under the same static keys
                    // the draft uses, with 0 as the fallback id.
                    cityName = data.getStringExtra(cityNameKey);
                    cityLayout.setRightStr(cityName);
                    formCityId = data.getIntExtra(cityIdKey, 0);
                    break;
                case 104:
                    formProjectId = data.getLongExtra(projectIdKey, 0);
                    projectTitle = data.getStringExtra(projectNameKey);
                    proLayout.setRightStr(projectTitle);
                    break;
                case 4096:
                    detail = data.getStringExtra("Input Text");
                    detailLayout.setDesc(detail);
                    break;
            }

        } else if (requestCode == 105) {
            switch (resultCode) {
                // 201 reopens the form for another demand on the returned project. Submit is
                // enabled again, and the last demand of that project prefills the empty form left
                // by clear.
                case 201:
                    submiTxt.setEnabled(true);
                    if (data != null) {
                        formProjectId = data.getLongExtra("pro_id", 0l);
                    }
                    if (formProjectId > 0l) {
                        if (presenter != null) {
                            showDialog(null, false, false);
                            ((CreateDemandPresenter) presenter).loadLastDemand(true, formProjectId);
                        }
                    }
                    break;
                // 202 simply closes the form.
                case 202:
                    finish();
                    break;

                // 203 opens the detail page of the just-created demand, when its id is known, and
                // then closes this screen.
                case 203:
                    if ((demandId) > 0) {
                        if (presenter != null) {
                            DemandDetailRouter.openDemandDetail(this, demandId);
                        }
                    }
                    finish();
                    break;
            }

        }
    }

    /**
     * Stores the form as JSON in the same preference entry onCreate reads. Names are taken from
     * the row texts, dates and ids from the fields. fillFromSavedDraft and the from-project check
     * in handleIntent read it back.
     */
    private void saveDraft() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16469, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16469, new Class[0], Void.TYPE);
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put(projectIdKey, formProjectId);
                object.put(projectNameKey, proLayout.getTxt());
                object.put(cityIdKey, formCityId);
                object.put(cityNameKey, cityLayout.getTxt());
                object.put(positionKey, posLayout.getTxt());
                object.put(languageKey, lanLayout.getTxt());
                object.put(startDateKey, startDate);
                object.put(endDateKey, endDate);
                object.put(salaryKey, salaryEdit.getText());
                object.put(detailKey, detailLayout.getDesc());

                SharedPrefUtils.putString("user", "demand_save", object.toString());


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The hardware back key is consumed and sent to handleBack, the same path as the toolbar home
     * button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 16470, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 16470, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Edit mode may ask for confirmation before discarding edits. The other modes quietly keep
     * unsaved input as a draft.
     */
    private void handleBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16471, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16471, new Class[0], Void.TYPE);
        } else if (mode == modeEdit) {
            // The prompt appears only when something changed and the demand actually loaded. With
            // the error layout showing, back closes at once.
            if (hasChanges() && errLayout.getVisibility() == View.GONE) {
                // One dialog choice has no Runnable and leaves the user in the form. The other
                // runs finish and drops the edits.
                DebugUtils.createDialog(this, 0, R.string.save_tip, 0, R.string.edit_going, R.string.drop, null, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16448, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16448, new Class[0], Void.TYPE);
                        } else {
                            CreateDemandActivity.this.finish();
                        }
                    }
                }).show();
            } else {
                finish();
            }
        } else {
            // The draft is written only when hasUnsavedInput finds something. Otherwise the
            // previous draft in preferences stays untouched.
            if (hasUnsavedInput()) {
                saveDraft();
            }
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 16472, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 16472, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else {
            // The text or rule item opens the tips dialog in the create flows. In edit mode the
            // item's own listener handles the tap first.
            switch (item.getItemId()) {
                case R.id.action_text:
                    if (mode == modeCreate || mode == modeFromProject) {
                        showFirstOpenDialog(false);
                        AnalyticsTracker.trackClick("b_Q1KKf");
                    }
                    return true;
                case android.R.id.home:
                    handleBack();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Loading succeeded at the network level, so the Save item and the content return and the
     * error layout hides. The form is filled only when the response reports success and otherwise
     * keeps its empty defaults.
     */
    @Override
    public void onLoadDemand(SingleDemand responseData) {
        if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 16473, new Class[]{SingleDemand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, 16473, new Class[]{SingleDemand.class}, Void.TYPE);
            return;
        }
        if (saveMenuItem != null) {
            saveMenuItem.setVisible(true);
            saveMenuItem.setEnabled(true);
        }
        dismissDialogs();
        contentLayout.setVisibility(View.VISIBLE);
        errLayout.setVisibility(View.GONE);

        if (responseData.success) {
            fillDemand(responseData.data);
        }
    }

    /**
     * true is passed for the automatic showing on first focus, and false when the user taps the
     * rule icon.
     */
    public void showFirstOpenDialog(boolean isFirsteOpen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isFirsteOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16474, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFirsteOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16474, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        CreateDemandDialogFragment createDemandTipFragment = CreateDemandDialogFragment.newInstance(isFirsteOpen);
        createDemandTipFragment.show(getSupportFragmentManager(), dialogTagKey);
    }

    /**
     * Replaces the form with the error layout. setVisible receives false here because the error
     * layout has just been made visible, so Save stays hidden until a retry succeeds.
     */
    @Override
    public void onLoadError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 16475, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 16475, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        dismissDialogs();
        contentLayout.setVisibility(View.GONE);
        errLayout.setVisibility(View.VISIBLE);
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
            saveMenuItem.setVisible(errLayout.getVisibility() == View.GONE);
        }

    }

    /**
     * Reloads the demand with the id taken from the URI. Its result arrives again in onLoadDemand
     * or onLoadError.
     */
    @OnClick({R.id.no_info_img, R.id.retry_txt})
    public void retryDemand() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16476, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16476, new Class[0], Void.TYPE);
        } else {
            ((CreateDemandPresenter) getPresenter()).loadDemand(demandId);
            showDialog(null, false, false);
        }
    }

    /**
     * Result of updateDemand. On success RESULT_OK tells the caller the demand changed before the
     * screen closes. On failure the form stays open with a toast.
     */
    @Override
    public void onSaveDemand(SingleDemand responseData) {
        if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 16477, new Class[]{SingleDemand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, 16477, new Class[]{SingleDemand.class}, Void.TYPE);
            return;
        }
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
        }
        dismissDialogs();
        if (responseData.success) {
            ToastUtils.makeText(this, getString(R.string.tip_save_success), Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.makeText(this, getString(R.string.server_err_retry), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Error path for updateDemand. A RetrofitException offers a retry, and the retry reruns
     * submitEdit, which validates the current form again before sending.
     */
    @Override
    public void onSaveError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 16478, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 16478, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
        }
        dismissDialogs();
        if (throwable instanceof RetrofitException) {
            if (((RetrofitException) throwable).kind == RetrofitException.SERVER) {
                DebugUtils.createDialog(this, R.string.server_err_retry, 0, 0, R.string.retry, R.string.button_cancel, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16449, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16449, new Class[0], Void.TYPE);
                        } else {
                            CreateDemandActivity.this.submitEdit();
                        }
                    }
                }, null).show();

            } else {
                DebugUtils.createDialog(this, R.string.net_retry, 0, 0, R.string.retry, R.string.button_cancel, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16499, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16499, new Class[0], Void.TYPE);
                        } else {
                            CreateDemandActivity.this.submitEdit();
                        }
                    }
                }, null).show();
            }
        }
    }

    /**
     * Prefill for a new demand from a project. It copies city, project title, language and dates
     * from the project's latest demand. Position, salary and detail are not copied, and
     * formProjectId keeps the id already set.
     */
    @Override
    public void onLastDemand(LastDemand responseData) {
        if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 16479, new Class[]{LastDemand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, 16479, new Class[]{LastDemand.class}, Void.TYPE);
            return;
        }

        dismissDialogs();
        if (responseData.success) {
            Demand demand = responseData.data.latestDemand;
            if (demand != null) {
                formCityId = demand.cityId;
                projectTitle = demand.projectTitle;
                proLayout.setRightStr(demand.projectTitle);
                language = demand.language;
                lanLayout.setRightStr(demand.language);
                cityName = demand.cityName;
                cityLayout.setRightStr(demand.cityName);
                startDate = DateUtils.convertFormat(demand.startDate, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
                starTxt.setText(startDate);
                endDate = DateUtils.convertFormat(demand.endDate, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
                endTxt.setText(endDate);
            } else {
                // With no earlier demand, only the project title is shown, and language is reset
                // to the standard Chinese default.
                Project project = responseData.data.project;
                if (project != null) {
                    projectTitle = project.title;
                    proLayout.setRightStr(projectTitle);
                }
                language = getString(R.string.standard_chinese);
                lanLayout.bindData(getString(R.string.worklanguage), getString(R.string.standard_chinese), getString(R.string.tip_choose_worklanguage), true, this);
            }
        } else {
            // An unsuccessful response goes through the same path as a network error.
            onLastDemandError(new IllegalStateException("request last demand error !"));
        }


    }

    /**
     * After a failed prefill the form keeps its other values, and language is reset so the
     * required field still has its default.
     */
    @Override
    public void onLastDemandError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 16480, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 16480, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        dismissDialogs();
        language = getString(R.string.standard_chinese);
        lanLayout.bindData(getString(R.string.worklanguage), getString(R.string.standard_chinese), getString(R.string.tip_choose_worklanguage), true, this);
    }

    /**
     * Update path of edit mode, called by the Save menu action and the save retry. It sends
     * demandId along with the current fields. Detail comes from the detail field, which the 4096
     * result keeps current.
     */
    private void submitEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16481, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16481, new Class[0], Void.TYPE);
        } else if (validateInput()) {
            // Save is disabled until onSaveDemand or onSaveError enables it again, which blocks a
            // second update while one is running.
            if (saveMenuItem != null) {
                saveMenuItem.setEnabled(false);
            }
            showDialog(null, false, false);
            ((CreateDemandPresenter) getPresenter()).updateDemand(true, formProjectId, DateUtils.convertFormat(startDate, DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT), DateUtils.convertFormat(endDate, DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT), demandId, formCityId, language, positionName, TextUtils.isEmpty(salaryEdit.getText().toString()) ? 0 : Integer.parseInt(salaryEdit.getText().toString()), detail);
        }
    }

    /**
     * Answers the position chooser. An empty or null list leaves the current position unchanged.
     */
    public void onEventMainThread(PositionSelectedEvent mEvent) {
        if (PatchProxy.isSupport(new Object[]{mEvent}, this, changeQuickRedirect, false, 16482, new Class[]{PositionSelectedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEvent}, this, changeQuickRedirect, false, 16482, new Class[]{PositionSelectedEvent.class}, Void.TYPE);
            return;
        }
        List<Position> selPositions = mEvent.getPositions();

        if (!CollectionUtils.isEmpty(selPositions)) {
            // The whole selection is copied into a new list so the next launch preselects it, but
            // only the first position's name is shown and submitted.
            positions = new ArrayList<>();
            positions.addAll(selPositions);
            positionName = selPositions.get(0).getName();
            posLayout.setRightStr(positionName);
        }
    }

    public void onEventMainThread(ResultEvent lanEvent) {
        if (PatchProxy.isSupport(new Object[]{lanEvent}, this, changeQuickRedirect, false, 16483, new Class[]{ResultEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lanEvent}, this, changeQuickRedirect, false, 16483, new Class[]{ResultEvent.class}, Void.TYPE);
            return;
        }
        // Other ResultEvent types are ignored. The chosen language arrives in the event's intent
        // under "sel_lan".
        if (lanEvent.type.equals("to_language")) {
            language = lanEvent.intent.getStringExtra("sel_lan");
            lanLayout.setRightStr(language);
        }
    }

    /** 1 registers this screen on the event bus, for the position and language choosers' events. */
    @Override
    public int getDefaultStatus() {
        return 1;
    }


    // Returns the earlier of today and the given date.
    public Calendar parseCalendar(String dateStr) {
        if (PatchProxy.isSupport(new Object[]{dateStr}, this, changeQuickRedirect, false, 16484, new Class[]{String.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{dateStr}, this, changeQuickRedirect, false, 16484, new Class[]{String.class}, Calendar.class);
        } else if (TextUtils.isEmpty(dateStr)) {
            return DateUtils.getNowCalendar();
        } else {
            Calendar now = DateUtils.getNowCalendar();
            Calendar beforeC = DateUtils.parseCalendar(dateStr, DateUtils.DATE_CHINESE_FORMAT);
            // For example, with today on the 10th, a stored date of the 5th returns the 5th, and
            // the 15th returns today.
            if (now.compareTo(beforeC) <= 0) {
                return now;
            } else {
                return beforeC;
            }
        }
    }

    public boolean needsPageTrack() {
        return true;
    }
}
