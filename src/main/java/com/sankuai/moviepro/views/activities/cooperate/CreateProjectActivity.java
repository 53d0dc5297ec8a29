/*
 * Runs a form that either creates a new project or edits an existing one, chosen from the
 * launching Intent: a Uri with action=edit loads a project by id, a "state" extra of 403 selects a
 * second create flavour, and anything else is plain creation. Picked values live in the saved*
 * fields and are mirrored into the row widgets, and the chooser screens and in-page pickers update
 * both. Creation goes through CreateProjectPresenter.setCreateParams and createProject, with the
 * answer arriving at onCreateResult (through setData) or showError. Editing loads through
 * loadProject into showProjectData, then saves through updateProject into onSubmitResult or
 * onSubmitError. Leaving an unsent create form stores a JSON draft in shared preferences that the
 * next onCreate restores, and templateFlag decides whether the topic, stage, start and cost rows
 * are shown, validated and compared.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.listener.OnOptionsSelectListener;
import com.sankuai.moviepro.common.views.pickerview.view.OptionsPickerFragment;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.XunPickerFragment;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.components.NameFieldData;
import com.sankuai.moviepro.utils.DebugUtils;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.model.entities.cooperation.SingleProject;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.modules.input.MultiInputActivity;
import com.sankuai.moviepro.modules.input.InputConfig;
import com.sankuai.moviepro.mvp.presenters.cooperation.CreateProjectPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.cooperation.ProjectView;
import com.sankuai.moviepro.views.activities.common.ChooseCatActivity;
import com.sankuai.moviepro.views.activities.common.ChooseStageActivity;
import com.sankuai.moviepro.views.activities.common.ChooseTopicActivity;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建项目
 */
public class CreateProjectActivity extends MvpActivity implements View.OnClickListener, ProjectView {
    /**
     * Submit text for create modes. It is disabled while a create request runs and enabled again
     * by onCreateResult on failure or by showError. Edit mode hides it and saves through the menu
     * item instead.
     */
    @BindView(R.id.action_text)
    TextView submiTxt; //提交
    /**
     * Category row. A choice coming back under request code 205 sets its text and, through the
     * category list, templateFlag.
     */
    @BindView(R.id.project_cat)
    DemandItemBlock catLayout; //分类
    @BindView(R.id.topic)
    DemandItemBlock topicLayout; //主题
    @BindView(R.id.stage)
    DemandItemBlock stageLayout; //阶段
    @BindView(R.id.start)
    DemandItemBlock startLayout; //开机时间
    @BindView(R.id.cost)
    DemandItemBlock costLayout; //制作成本
    /**
     * Project name field. Validation, drafts and hasChanges read its live text through getDesc,
     * whereas most other rows are compared through their saved* fields.
     */
    @BindView(R.id.name_layout)
    HorizontalTitleEditBlock nameEdit;
    @BindView(R.id.introduce_layout)
    DescComponent introLayout; //简介
    @BindView(R.id.summary_layout)
    DescComponent sumLayout; //故事概要
    /**
     * Clear button inside the draft banner. parseIntentData hides it in edit mode.
     */
    @BindView(R.id.clear_save)
    TextView clearBtn; //恢复默认按钮

    /**
     * Banner shown after a draft is restored in a create mode, or holding the centred edit tip in
     * edit mode. In create modes any row tap hides it.
     */
    @BindView(R.id.save_layout)
    View saveLayout;

    @BindView(R.id.save_txt)
    TextView saveTip;


    /**
     * showProjectData and showLoadError swap contentLayout and errLayout. While errLayout is
     * visible, the save item does nothing and the exit dialog is skipped.
     */
    @BindView(R.id.contentLayout)
    View contentLayout;
    @BindView(R.id.err_layout)
    View errLayout;


    @BindView(R.id.no_info_img)
    ImageView retryImg;

    /**
     * Holds the topic, stage, start and cost rows, and is visible only while templateFlag is 1.
     */
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;

    /**
     * Inflated only in edit mode and null in the other modes, hence the null checks before each
     * use.
     */
    MenuItem saveMenuItem;

    /**
     * Page modes held in pageMode. A third value, 403, comes from the "state" extra and acts like
     * createMode except for the success toast in onCreateResult.
     */
    private final int createMode = 401;//新建项目
    private final int editMode = 402;//编辑项目
    /**
     * JSON keys of the draft kept under "project_save" in the "user" preferences. saveDraft writes
     * them and onCreate reads them, so a key renamed on one side only makes getString throw during
     * restore.
     */
    public String categoryKey = "category"; //分类
    public String categoryTemplateKey = "category_template"; //分类
    public String topicsKey = "topics"; //主题
    /**
     * 1 when the category needs the extra rows. It is set from the draft, from Category.template
     * after a category pick, or from Project.needAdditionalFields, and clear() resets it to 0.
     */
    int templateFlag = 0;
    private String titleKey = "title";
    private String stageKey = "stage";
    private String startKey = "start";
    private String costKey = "cost";
    private String introKey = "introduction";
    private String summaryKey = "summary";
    /**
     * Current value of each row in display form: stage as its name, start in YEAR_MONTH_FORMAT,
     * topics joined by "/". Choosers and pickers update these together with the widgets, and open
     * preselected from them.
     */
    private String savedTitle = "";
    private String savedCategory = "";
    private String savedTopics = "";
    private String savedStage = "";
    private String savedStart = "";
    private String savedCost = "";
    private String savedSummary = "";
    private String savedIntro = "";

    /**
     * Values as loaded by showProject in edit mode, left empty in the create modes. hasChanges
     * compares them with the saved* fields, or with the name field for the title.
     */
    private String originalTitle = "";
    private String originalCategory = "";
    private String originalTopics = "";
    private String originalStage = "";
    private String originalStart = "";
    private String originalCost = "";
    private String originalSummary = "";
    private String originalIntro = "";
    /**
     * Starts as createMode. parseIntentData may switch it to editMode or 403 before any row is
     * bound.
     */
    private int pageMode = createMode;
    /**
     * Parsed from the Uri "id" parameter in edit mode and passed to loadProject, retryProject and
     * updateProject. clear() sets it back to 0.
     */
    private long projectId;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * ProjectView callback for a finished create. data must be a SingleProject; any other type
     * throws ClassCastException at the cast.
     */
    @Override
    public void setData(Object data) {
        onCreateResult((SingleProject) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // When PatchProxy.isSupport reports a redirect for this method, PatchProxy.accessDispatch
        // runs instead and the body below is skipped. The other guarded methods and listeners in
        // this class open the same way.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16502, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16502, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_layout);
        // No base class binds the @BindView fields of this screen.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(R.string.mine_project_create);
        // The draft is read before the mode is known; only the create branch below uses it. An
        // empty string means no draft, which is also what clear() and onCreateResult write.
        String val = SharedPrefUtils.getString("user", "project_save", "");


        parseIntentData();
        // Edit mode binds empty rows and ignores any draft. The loaded project is filled in by
        // showProject through showProjectData.
        if (pageMode == editMode) {
            //编辑模式下不填充本地存储的数据
            fillEmptyForm();
        } else {
            // Tapping the name field hides the draft banner, as tapping any other row does through
            // onClick.
            nameEdit.edtDesc.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {

                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16417, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 16417, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    if (pageMode == createMode || pageMode == 403) {
                        saveLayout.setVisibility(View.GONE);
                    }
                }
            });
            if (TextUtils.isEmpty(val)) {
                fillEmptyForm();

            } else {
                if (pageMode == createMode || pageMode == 403) {
                    saveLayout.setVisibility(View.VISIBLE);
                }
                // JSONObject.getString and getInt throw JSONException on a missing key. The
                // restore then stops at the first absent key, the exception is only printed, and
                // the rows after it stay unbound.
                try {
                    JSONObject jsonObject = new JSONObject(val);
                    // Each value goes into its saved* field before its row is bound, so a picker
                    // opened later starts from the restored value.
                    this.savedTitle = jsonObject.getString(titleKey);
                    nameEdit.setData(new NameFieldData(getString(R.string.project_name), savedTitle, getString(R.string.tip_input_project_name), false));
                    this.savedCategory = jsonObject.getString(categoryKey);
                    this.savedTopics = jsonObject.getString(topicsKey);
                    this.savedStage = jsonObject.getString(stageKey);
                    this.savedStart = jsonObject.getString(startKey);
                    this.savedCost = jsonObject.getString(costKey);
                    // The stored flag brings back the extra rows without looking the category up
                    // again.
                    this.templateFlag = jsonObject.getInt(categoryTemplateKey);

                    if (templateFlag == 1) {
                        moreLayout.setVisibility(View.VISIBLE);
                    }

                    // Passing this as the listener routes every row tap to onClick.
                    catLayout.bindData(getString(R.string.title_choose_cat), this.savedCategory, getString(R.string.tip_choose_project_category), true, this);
                    topicLayout.bindData(getString(R.string.project_subject), this.savedTopics, getString(R.string.tip_choose_project_subject), true, this);
                    stageLayout.bindData(getString(R.string.project_progress), this.savedStage, getString(R.string.tip_choose_project_progress), true, this);
                    startLayout.bindData(getString(R.string.shooting_time), this.savedStart, getString(R.string.tip_choose_shooting_time), true, this);
                    costLayout.bindData(getString(R.string.production_cost), this.savedCost, getString(R.string.tip_choose_production_cost), true, this);

                    this.savedIntro = jsonObject.getString(introKey);
                    introLayout.setData(getString(R.string.brief_introduce), this.savedIntro, getString(R.string.tip_write_brief_introduce), this);

                    this.savedSummary = jsonObject.getString(summaryKey);
                    sumLayout.setData(getString(R.string.story_summary), this.savedSummary, getString(R.string.tip_write_story_summary), this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Toast for a name that validateInput finds longer than 20 by DebugUtils.getTextLength.
     */
    private void showNameLimitTip() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16503, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16503, new Class[0], Void.TYPE);
            return;
        }

        ToastUtils.makeText(this, getString(R.string.tip_limt_project_name), Toast.LENGTH_SHORT).show();

    }

    /**
     * Binds every row with its title and hint but no value, for edit mode and for create mode
     * without a draft. The saved* fields are left as they are.
     */
    private void fillEmptyForm() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16504, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16504, new Class[0], Void.TYPE);
            return;
        }

        catLayout.bindData(getString(R.string.title_choose_cat), null, getString(R.string.tip_choose_project_category), true, this);
        topicLayout.bindData(getString(R.string.project_subject), null, getString(R.string.tip_choose_project_subject), true, this);
        stageLayout.bindData(getString(R.string.project_progress), null, getString(R.string.tip_choose_project_progress), true, this);
        startLayout.bindData(getString(R.string.shooting_time), null, getString(R.string.tip_choose_shooting_time), true, this);
        costLayout.bindData(getString(R.string.production_cost), null, getString(R.string.tip_choose_production_cost), true, this);
        nameEdit.setData(new NameFieldData(getString(R.string.project_name), "", getString(R.string.tip_input_project_name), false));
        introLayout.setData(getString(R.string.brief_introduce), null, getString(R.string.tip_write_brief_introduce), this);
        sumLayout.setData(getString(R.string.story_summary), null, getString(R.string.tip_write_story_summary), this);
    }

    /**
     * Chooses the mode from the launching Intent. In edit mode it also starts the load and
     * switches the page to its editing look.
     */
    private void parseIntentData() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16505, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16505, new Class[0], Void.TYPE);
            return;
        }

        // Example: a Uri with action=edit&id=42 sets editMode and projectId 42 and calls
        // loadProject(42). With action=edit and no id, projectId stays 0 and no load starts, but
        // the page still switches to edit mode and opens the dialog.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri url = getIntent().getData();
            if (!TextUtils.isEmpty(url.getQueryParameter("action")) && url.getQueryParameter("action").equals("edit")) {
                pageMode = editMode;
                String idStr = url.getQueryParameter("id");
                if (!TextUtils.isEmpty(idStr)) {
                    // Long.parseLong throws NumberFormatException on a non-numeric id, and nothing
                    // here catches it.
                    projectId = Long.parseLong(idStr);
                    ((CreateProjectPresenter) getPresenter()).loadProject(projectId);

                }
                // In edit mode the banner carries the centred edit tip instead of the clear
                // button. The submit text is hidden because saving goes through the menu item.
                saveLayout.setVisibility(View.VISIBLE);
                clearBtn.setVisibility(View.GONE);
                saveTip.setText(getString(R.string.edit_tip));
                saveTip.setGravity(Gravity.CENTER);
                getSupportActionBar().setTitle(R.string.edit_project);
                showDialog(null, false, false);
                submiTxt.setVisibility(View.GONE);
            }
        }

        // This extra is read after the Uri, so state 403 replaces editMode when both are present.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("state", 0) == 403) {
            pageMode = 403;

        }

        // Both create modes get a close icon for Up and start with the banner hidden; onCreate
        // shows it again when a draft exists.
        if (pageMode == createMode || pageMode == 403) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.topbar_close);
            saveLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, 16506, new Class[]{Menu.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, 16506, new Class[]{Menu.class}, Boolean.TYPE);
        }

        // Only edit mode gets the save item, and saveMenuItem stays null otherwise.
        if (pageMode == editMode) {
            getMenuInflater().inflate(R.menu.activity_menu_text, menu);
            saveMenuItem = menu.findItem(R.id.action_text);
            saveMenuItem.setTitle("保存");
            saveMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public boolean onMenuItemClick(MenuItem item) {

                    if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 16427, new Class[]{MenuItem.class}, Boolean.TYPE)) {
                        return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 16427, new Class[]{MenuItem.class}, Boolean.TYPE);
                    }

                    // While the load error shows there is nothing to save, so the tap is consumed
                    // and ignored.
                    if (errLayout.getVisibility() == View.VISIBLE) {
                        return true;
                    }
                    // An unchanged form closes without a request. A changed one goes through
                    // validation in submitEdit.
                    if (hasChanges()) {
                        submitEdit();
                    } else {
                        finish();
                    }
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the CreateProjectPresenter that createPresenter hands to the base activity.
     */
    public CreateProjectPresenter newPresenter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16507, new Class[0], CreateProjectPresenter.class)) {
            return (CreateProjectPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16507, new Class[0], CreateProjectPresenter.class);
        }

        return new CreateProjectPresenter<>();
    }


    @OnClick(R.id.action_text)
    public void doSubmit() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16508, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16508, new Class[0], Void.TYPE);
            return;
        }

        // Validation runs first; on failure nothing is disabled or sent.
        if (!validateInput()) return;
        // A disabled view takes no clicks, so a second create cannot start until onCreateResult
        // (on failure) or showError enables the text again.
        submiTxt.setEnabled(false);
        AnalyticsTracker.trackClick("b_nEbDY");
        showDialog(null, false, false);

        // Topics are held joined by "/", so "A/B" splits to [A, B], and an empty topic text gives
        // one empty string. The stage goes as its index, and the start is converted from
        // YEAR_MONTH_FORMAT to DATE_FORMAT, before setCreateParams receives everything and
        // createProject is called.
        String[] topicArray = topicLayout.getTxt().split("/");
        ((CreateProjectPresenter) getPresenter()).setCreateParams(nameEdit.getDesc(), catLayout.getTxt(),
                CollectionUtils.toList(topicArray), stageIndex(stageLayout.getTxt()),
                DateUtils.convertFormat(startLayout.getTxt(), DateUtils.YEAR_MONTH_FORMAT, DateUtils.DATE_FORMAT), costLayout.getTxt(), introLayout.getDesc(), sumLayout.getDesc());
        ((CreateProjectPresenter) getPresenter()).createProject(true);
    }

    /**
     * Checks the required rows, marking each empty one through showHintIfEmpty. It collects the
     * result instead of returning early, so every empty row is marked in one pass.
     */
    private boolean validateInput() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16509, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16509, new Class[0], Boolean.TYPE);
        }

        boolean ret = true;
        if (nameEdit.showHintIfEmpty(nameEdit.titleData.hint)) {
            ret = false;
        }
        if (catLayout.showHintIfEmpty(catLayout.hintText)) {
            ret = false;
        }


        // The four extra rows are required only when templateFlag is 1. The summary is never
        // required.
        if (templateFlag == 1) {
            //如果需要更多信息

            if (topicLayout.showHintIfEmpty(topicLayout.hintText)) {
                ret = false;
            }
            if (stageLayout.showHintIfEmpty(stageLayout.hintText)) {
                ret = false;
            }
            if (startLayout.showHintIfEmpty(startLayout.hintText)) {
                ret = false;
            }
            if (costLayout.showHintIfEmpty(costLayout.hintText)) {
                ret = false;
            }
        }
        if (introLayout.showHintIfEmpty(String.valueOf(introLayout.content.getHint()))) {
            ret = false;
        }
        // One toast covers all empty rows.
        if (!ret) {
            ToastUtils.makeText(this, getString(R.string.tip_empty_require_fields), Toast.LENGTH_SHORT).show();
        }

        // The length limit is tested after the empty check. An over-long name returns false even
        // when every row is filled, and with empty rows both toasts appear. Example: a
        // getTextLength of 21 fails, 20 passes.
        if (DebugUtils.getTextLength(nameEdit.getDesc()) > 20) {
            showNameLimitTip();
            return false;
        }
        return ret;
    }

    /**
     * Tells whether a create form holds anything worth a draft. It reads the widgets, returns at
     * the first non-empty one, and skips the extra rows unless templateFlag is 1. The summary is
     * not checked here, so handleExit tests it separately.
     */
    private boolean hasAnyInput() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16510, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16510, new Class[0], Boolean.TYPE);
        }

        if (!TextUtils.isEmpty(nameEdit.getDesc())) {
            return true;
        }
        if (!TextUtils.isEmpty(catLayout.getTxt())) {
            return true;
        }

        if (templateFlag == 1) {

            if (!TextUtils.isEmpty(topicLayout.getTxt())) {
                return true;
            }
            if (!TextUtils.isEmpty(stageLayout.getTxt())) {
                return true;
            }
            if (!TextUtils.isEmpty(startLayout.getTxt())) {
                return true;
            }
            if (!TextUtils.isEmpty(costLayout.getTxt())) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(introLayout.getDesc())) {
            return true;
        }


        return false;
    }

    /**
     * Edit-mode change check. The title is compared with the live name field and every other row
     * with its saved* field, which choosers and pickers keep current. The extra rows count only
     * when templateFlag is 1: originalCost "X" against savedCost "Y" with templateFlag 0 is no
     * change.
     */
    private boolean hasChanges() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16511, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16511, new Class[0], Boolean.TYPE);
        }

        if (!originalTitle.equals(nameEdit.getDesc())) {
            return true;
        }
        if (!originalCategory.equals(savedCategory)) {
            return true;
        }

        if (templateFlag == 1) {

            if (!originalTopics.equals(savedTopics)) {
                return true;
            }
            if (!originalStage.equals(savedStage)) {
                return true;
            }
            if (!originalStart.equals(savedStart)) {
                return true;
            }
            if (!originalCost.equals(savedCost)) {
                return true;
            }
        }

        if (!originalIntro.equals(savedIntro)) {
            return true;
        }
        if (!originalSummary.equals(savedSummary)) {
            return true;
        }
        return false;

    }

    @Override
    public void onClick(View v) {

        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16512, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 16512, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Any row tap in a create mode hides the draft banner.
        if (pageMode == createMode || pageMode == 403) {
            saveLayout.setVisibility(View.GONE);
        }


        Bundle extras;
        switch (v.getId()) {
            // Each chooser is launched for a result with the current value preselected. Each
            // request code must match the case in onActivityResult that reads its answer: 205
            // category, 201 topics, 202 stage.
            case R.id.project_cat:
                extras = new Bundle();
                extras.putString(ChooseCatActivity.CAT_NAME_EXTRA, savedCategory);
                activityRouter.startActivityForResultOf(this, 205, ChooseCatActivity.class, extras);
                break;
            case R.id.topic:
                extras = new Bundle();
                extras.putString(ChooseTopicActivity.TOPIC_EXTRA, savedTopics);
                activityRouter.startActivityForResultOf(this, 201, ChooseTopicActivity.class, extras);
                break;
            case R.id.stage:
                extras = new Bundle();
                extras.putString("sel_stage", savedStage);
                activityRouter.startActivityForResultOf(this, 202, ChooseStageActivity.class, extras);
                break;
            // The date picker opens at savedStart. A value that does not parse in
            // YEAR_MONTH_FORMAT, such as an empty one, throws ParseException, and the picker opens
            // with a selection of 0 instead.
            case R.id.start:

                XunPickerFragment dateFragment;
                try {
                    long selectTime = DateUtils.YEAR_MONTH_FORMAT.get().parse(savedStart).getTime();
                    dateFragment = XunPickerFragment.newInstance(new TimeBean(1486275953000l, 1512455153000l, false, selectTime));

                } catch (ParseException e) {
                    dateFragment = XunPickerFragment.newInstance(new TimeBean(1486275953000l, 1512455153000l, false, 0));
                }

                dateFragment.show(getSupportFragmentManager(), "time");
                dateFragment.setOnTimeSelectListener(new XunPickerFragment.OnTimeSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTimeSelect(Date date) {

                        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 16414, new Class[]{Date.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, 16414, new Class[]{Date.class}, Void.TYPE);
                            return;
                        }

                        Calendar calendar = DateUtils.getCalendar();
                        calendar.setTime(date);
                        // Written in YEAR_MONTH_FORMAT, the form a loaded project shows and submit parses.
                        savedStart = DateUtils.formatCalendar(calendar, DateUtils.YEAR_MONTH_FORMAT);
                        startLayout.setRightStr(savedStart);
                    }
                });
                return;
            // Example: with options [a, b, c] and savedCost "b", index 1 is preselected. A
            // savedCost not in the list gives indexOf -1, which Math.max raises to 0.
            case R.id.cost:
                final String[] option = AppConfigManager.getInstance().getCostOptions().toArray(new String[]{});
                OptionsPickerFragment optionsPicker = OptionsPickerFragment.newInstance(option, false, Math.max(0, Arrays.asList(option).indexOf(savedCost)));
                optionsPicker.show(getSupportFragmentManager(), "cost");
                optionsPicker.setOnOptionsSelectListener(new OnOptionsSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onOptionsSelect(int options1, int option2, int option3) {

                        if (PatchProxy.isSupport(new Object[]{new Integer(options1), new Integer(option2), new Integer(option3)}, this, changeQuickRedirect, false, 16416, new Class[]{int.class, int.class, int.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(options1), new Integer(option2), new Integer(option3)}, this, changeQuickRedirect, false, 16416, new Class[]{int.class, int.class, int.class}, Void.TYPE);
                            return;
                        }

                        // options1 indexes the same array the picker was built from, so the stored
                        // text is always one of the listed options.
                        savedCost = option[options1];
                        costLayout.setRightStr(option[options1]);
                    }
                });
                return;
            // Introduction and summary open the multi-line input screen. Their text comes back
            // under 204 and 203 in the "Input Text" extra.
            case R.id.introduce_layout:
                InputConfig params = new InputConfig(2, 500, getString(R.string.tip_write_brief_introduce), getString(R.string.brief_introduce), savedIntro, true);
                MultiInputActivity.launch(this, 204, params);
                return;
            case R.id.summary_layout:
                params = new InputConfig(0, 1000, getString(R.string.tip_write_story_summary), getString(R.string.story_summary), savedSummary, false);
                MultiInputActivity.launch(this, 203, params);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16513, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16513, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are read, so backing out of a chooser keeps the current value.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 201:
                savedTopics = data.getStringExtra(ChooseTopicActivity.TOPIC_EXTRA);
                topicLayout.setRightStr(savedTopics);
                break;
            case 202:
                savedStage = data.getStringExtra("sel_stage");
                stageLayout.setRightStr(savedStage);
                break;
            case 203:
                String txt = data.getStringExtra("Input Text");
                savedSummary = txt;
                sumLayout.setDesc(txt);
                break;
            case 204:
                txt = data.getStringExtra("Input Text");
                savedIntro = txt;
                introLayout.setDesc(txt);
                break;
            case 205:
                // 项目分类
                savedCategory = data.getStringExtra(ChooseCatActivity.CAT_NAME_EXTRA);

                // templateFlag keeps its old value until the loop reaches the matching category
                // name, and the visibility block runs on every pass, so the state after the last
                // pass is what stays. Any pass with a flag other than 1 also blanks topics, stage,
                // start and cost. If no name matches, the old flag stays.
                List<Category> cateList = AppConfigManager.getInstance().getCategories();

                for (Category c : cateList) {
                    if (c.getName().equals(savedCategory)) {
                        templateFlag = c.template;
                    }

                    // Example: flag 1 and a pick matching the second of two entries, whose
                    // template is 0. The first pass keeps the rows; the second sets 0, then hides
                    // and blanks them.
                    if (templateFlag == 1) {
                        //如果需要更多信息
                        moreLayout.setVisibility(View.VISIBLE);
                    } else {
                        moreLayout.setVisibility(View.GONE);

                        topicLayout.setRightStr(null);
                        savedTopics = "";
                        stageLayout.setRightStr(null);
                        savedStage = "";
                        startLayout.setRightStr(null);
                        savedStart = "";
                        costLayout.setRightStr(null);
                        savedCost = "";
                    }

                }
                catLayout.setRightStr(savedCategory);
                break;
            default:
                break;
        }
    }

    /**
     * Writes the current widget texts, not the saved* fields, as JSON under "project_save";
     * onCreate reads them back on the next create-mode start. Every key that onCreate reads is
     * written here.
     */
    private void saveDraft() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16514, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16514, new Class[0], Void.TYPE);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(titleKey, nameEdit.getDesc());
            jsonObject.put(categoryKey, catLayout.getTxt());
            jsonObject.put(categoryTemplateKey, templateFlag);
            jsonObject.put(topicsKey, topicLayout.getTxt());
            jsonObject.put(stageKey, stageLayout.getTxt());
            jsonObject.put(startKey, startLayout.getTxt());
            jsonObject.put(costKey, costLayout.getTxt());
            jsonObject.put(introKey, introLayout.getDesc());
            jsonObject.put(summaryKey, sumLayout.getDesc());
            SharedPrefUtils.putString("user", "project_save", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Empties the saved* fields, the rows, projectId and templateFlag, and hides both the banner
     * and the extra rows. Writing an empty draft makes the next onCreate take the no-draft path.
     */
    @OnClick(R.id.clear_save)
    public void clear() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16515, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16515, new Class[0], Void.TYPE);
            return;
        }

        savedTitle = "";
        savedCategory = "";
        savedTopics = "";
        savedStage = "";
        savedStart = "";
        savedCost = "";
        savedSummary = "";
        savedIntro = "";
        projectId = 0;
        templateFlag = 0;
        nameEdit.setRightStr(null);
        catLayout.setRightStr(null);
        topicLayout.setRightStr(null);
        stageLayout.setRightStr(null);
        startLayout.setRightStr(null);
        costLayout.setRightStr(null);
        introLayout.setDesc(null);
        sumLayout.setDesc(null);
        SharedPrefUtils.putString("user", "project_save", "");
        saveLayout.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        AnalyticsTracker.trackClick("b_Ov8zL");
    }

    /**
     * Fills the form from a loaded project, giving each original* field and its saved* twin the
     * same value so the two start equal for hasChanges.
     */
    public void showProject(Project project) {

        if (PatchProxy.isSupport(new Object[]{project}, this, changeQuickRedirect, false, 16516, new Class[]{Project.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{project}, this, changeQuickRedirect, false, 16516, new Class[]{Project.class}, Void.TYPE);
            return;
        }

        originalTitle = project.title;
        savedTitle = project.title;
        nameEdit.setRightStr(project.title);
        savedCategory = project.category;
        originalCategory = project.category;
        catLayout.setRightStr(project.category);
        // Topics arrive as a list and are joined with "/": [A, B] builds "A/B/", and deleting the
        // last character gives "A/B", the form doSubmit and submitEdit split. An empty list leaves
        // the topic fields untouched.
        if (!CollectionUtils.isEmpty(project.topics)) {
            StringBuilder topicBuilder = new StringBuilder();
            for (String topic : project.topics) {
                topicBuilder.append(topic).append("/");
            }
            topicBuilder.deleteCharAt(topicBuilder.length() - 1);
            savedTopics = topicBuilder.toString();


            originalTopics = topicBuilder.toString();
            topicLayout.setRightStr(savedTopics);
        }

        // The stage number indexes ChooseStageActivity.stageNames. A value below 0, or at or past
        // the array length, gives an empty name.
        savedStage = (project.stage >= 0 && project.stage < ChooseStageActivity.stageNames.length ? ChooseStageActivity.stageNames[project.stage] : "");
        originalStage = (project.stage >= 0 && project.stage < ChooseStageActivity.stageNames.length ? ChooseStageActivity.stageNames[project.stage] : "");
        stageLayout.setRightStr(savedStage);
        // The server date in DATE_FORMAT is shown in YEAR_MONTH_FORMAT, the form the date picker
        // parses and the submit converts back.
        savedStart = DateUtils.convertFormat(project.startDate, DateUtils.DATE_FORMAT, DateUtils.YEAR_MONTH_FORMAT);
        originalStart = DateUtils.convertFormat(project.startDate, DateUtils.DATE_FORMAT, DateUtils.YEAR_MONTH_FORMAT);
        startLayout.setRightStr(savedStart);
        savedCost = project.cost;
        originalCost = project.cost;
        costLayout.setRightStr(project.cost);
        savedIntro = project.introduction;
        originalIntro = project.introduction;
        introLayout.setDesc(project.introduction);
        // A null or empty summary becomes "", so the equals in hasChanges always has a non-null
        // receiver for the summary.
        if (!TextUtils.isEmpty(project.summary)) {
            originalSummary = project.summary;
        } else {
            originalSummary = "";
        }
        savedSummary = originalSummary;
        sumLayout.setDesc(originalSummary);
        // Here needAdditionalFields, not the category list, decides the extra rows.
        if (project.needAdditionalFields) {
            templateFlag = 1;
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            templateFlag = 0;
            moreLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the answer to createProject. The draft is dropped before success is checked, so it
     * is gone after a failure too; the widgets still hold the values.
     */
    public void onCreateResult(SingleProject project) {

        if (PatchProxy.isSupport(new Object[]{project}, this, changeQuickRedirect, false, 16517, new Class[]{SingleProject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{project}, this, changeQuickRedirect, false, 16517, new Class[]{SingleProject.class}, Void.TYPE);
            return;
        }

        errLayout.setVisibility(View.GONE);
        dismissDialogs();
        SharedPrefUtils.putString("user", "project_save", "");

        if (project.success) {

            // 403 mode gets its own success text; both create modes return the new project's id
            // and title.
            if (pageMode == 403) {
                ToastUtils.makeText(this, getString(R.string.tip_create_success_in_audit), Toast.LENGTH_SHORT).show();
            } else {
                ToastUtils.makeText(this, getString(R.string.tip_cteate_success), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent();
            // Hands the new project's id and title back to the caller.
            // The keys of CreateDemandActivity.projectIdKey/projectNameKey, written out while that
            // screen is still out of the build.
            intent.putExtra("projectId", project.data.id);
            intent.putExtra("projectName", project.data.title);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            submiTxt.setEnabled(true);
            ToastUtils.makeText(this, getString(R.string.tip_create_error), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Handles a failed create. A throwable that is not a RetrofitException only closes the dialog
     * and re-enables submit. Server errors and other kinds get different retry dialogs, and their
     * retry calls createProject without calling setCreateParams again.
     */
    @Override
    public void showError(Throwable e) {

        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 16518, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 16518, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        dismissDialogs();
        submiTxt.setEnabled(true);
        if (e instanceof RetrofitException) {
            if (((RetrofitException) e).kind == RetrofitException.SERVER) {
                DebugUtils.createDialog(this, R.string.server_err_retry, 0, 0, R.string.retry, R.string.button_cancel, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {

                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16429, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16429, new Class[0], Void.TYPE);
                            return;
                        }

                        showDialog(null, false, false);
                        ((CreateProjectPresenter) presenter).createProject(true);

                    }
                }, null).show();

            } else {
                DebugUtils.createDialog(this, R.string.net_retry, R.string.demand_err, 0,
                        R.string.retry, R.string.button_cancel, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {

                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16430, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16430, new Class[0], Void.TYPE);
                                    return;
                                }

                                showDialog(null, false, false);
                                ((CreateProjectPresenter) presenter).createProject(true);

                            }
                        }, null).show();
            }
        }
    }

    public boolean needsPageTrack() {

        return true;
    }

    /**
     * Back goes through handleExit and is consumed, so the default handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 16519, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 16519, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Decides how the page closes. Edit mode with changes and no load error asks first; of the two
     * Runnables passed, the first is null and the second calls finish(). Create modes store a
     * draft when anything was entered, including only a summary, then close.
     */
    private void handleExit() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16520, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16520, new Class[0], Void.TYPE);
            return;
        }

        if (pageMode == editMode) {
            if (hasChanges() && errLayout.getVisibility() == View.GONE) {
                DebugUtils.createDialog(this, 0, R.string.save_tip, 0, R.string.edit_going, R.string.drop, null, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {

                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16428, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16428, new Class[0], Void.TYPE);
                            return;
                        }

                        finish();
                    }
                }).show();
            } else {
                finish();
            }
        } else {

            if (hasAnyInput() || !TextUtils.isEmpty(sumLayout.getDesc())) {
                saveDraft();
            }
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 16521, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 16521, new Class[]{MenuItem.class}, Boolean.TYPE);
        }

        // Up (the close icon in create modes) takes the same exit path as Back.
        switch (item.getItemId()) {

            case android.R.id.home:
                handleExit();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a stage name to its index in ChooseStageActivity.stageNames. An unknown or empty name
     * gives 0, the same as the first stage.
     */
    private int stageIndex(String stage) {

        if (PatchProxy.isSupport(new Object[]{stage}, this, changeQuickRedirect, false, 16522, new Class[]{String.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{stage}, this, changeQuickRedirect, false, 16522, new Class[]{String.class}, Integer.TYPE);
        }

        // Linear scan, so with duplicate names the first index wins.
        int i = 0;
        while (i < ChooseStageActivity.stageNames.length) {
            if (ChooseStageActivity.stageNames[i].equals(stage)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Sends the edited project. Validation runs again here, so a retry from onSubmitError
     * re-checks the current form. Topics, stage and start are read from the widgets and converted
     * as in doSubmit; cost, introduction and summary come from the saved* fields.
     */
    private void submitEdit() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16523, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16523, new Class[0], Void.TYPE);
            return;
        }

        if (!validateInput()) {
            return;
        }

        // Stays disabled until onSubmitResult or onSubmitError enables it, so one tap sends one
        // update.
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(false);
        }
        showDialog(null, false, false);
        String[] topicArray = topicLayout.getTxt().split("/");
        ((CreateProjectPresenter) getPresenter()).updateProject(true, projectId, nameEdit.getDesc(), catLayout.getTxt(),
                CollectionUtils.toList(topicArray), stageIndex(stageLayout.getTxt()), DateUtils.convertFormat(startLayout.getTxt(), DateUtils.YEAR_MONTH_FORMAT, DateUtils.DATE_FORMAT),
                savedCost, savedIntro, savedSummary);
    }

    /**
     * Load answer in edit mode. The content and the save item are shown whatever success says, but
     * the form is filled only on success.
     */
    @Override
    public void showProjectData(SingleProject project) {

        if (PatchProxy.isSupport(new Object[]{project}, this, changeQuickRedirect, false, 16524, new Class[]{SingleProject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{project}, this, changeQuickRedirect, false, 16524, new Class[]{SingleProject.class}, Void.TYPE);
            return;
        }

        if (saveMenuItem != null) {
            saveMenuItem.setVisible(true);
            saveMenuItem.setEnabled(true);
        }
        dismissDialogs();
        contentLayout.setVisibility(View.VISIBLE);
        errLayout.setVisibility(View.GONE);
        if (project.success) {
            showProject(project.data);
        }


    }

    /**
     * Load failure swaps the content for errLayout. errLayout is made visible just before the
     * test, so the test hides the save item.
     */
    @Override
    public void showLoadError(Throwable e) {

        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 16525, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 16525, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        dismissDialogs();
        errLayout.setVisibility(View.VISIBLE);
        if (saveMenuItem != null) {

            saveMenuItem.setEnabled(true);
            saveMenuItem.setVisible(errLayout.getVisibility() == View.GONE);
        }
        contentLayout.setVisibility(View.GONE);
    }


    /**
     * Bound to both the error image and the retry view. It loads again with the same projectId,
     * which stays 0 when the Uri had no id.
     */
    @OnClick({R.id.no_info_img, R.id.retry})
    public void retryProject() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16526, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16526, new Class[0], Void.TYPE);
            return;
        }

        ((CreateProjectPresenter) getPresenter()).loadProject(projectId);
        showDialog(null, false, false);
    }

    /**
     * On success the page closes with RESULT_OK; on failure the save item is re-enabled and a
     * toast is shown.
     */
    @Override
    public void onSubmitResult(SingleProject project) {

        if (PatchProxy.isSupport(new Object[]{project}, this, changeQuickRedirect, false, 16527, new Class[]{SingleProject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{project}, this, changeQuickRedirect, false, 16527, new Class[]{SingleProject.class}, Void.TYPE);
            return;
        }

        // Re-enabled before the result is checked, so a failed save can be sent again.
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
        }
        dismissDialogs();
        if (project.success) {
            ToastUtils.makeText(CreateProjectActivity.this, "保存成功，请等待审核", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.makeText(CreateProjectActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Update failure shows the same two retry dialogs as showError, but their retry goes through
     * submitEdit, which revalidates and reads the current form. A throwable that is not a
     * RetrofitException only re-enables the item and closes the dialog.
     */
    @Override
    public void onSubmitError(Throwable e) {

        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 16528, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 16528, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
        }

        dismissDialogs();


        if (e instanceof RetrofitException) {
            if (((RetrofitException) e).kind == RetrofitException.SERVER) {
                DebugUtils.createDialog(this, R.string.server_err_retry, 0, 0, R.string.retry, R.string.button_cancel, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {

                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16432, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16432, new Class[0], Void.TYPE);
                            return;
                        }

                        submitEdit();
                    }
                }, null).show();
            } else {
                DebugUtils.createDialog(this, R.string.net_retry, 0, 0,
                        R.string.retry, R.string.button_cancel, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {

                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16434, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16434, new Class[0], Void.TYPE);
                                    return;
                                }

                                submitEdit();
                            }
                        }, null).show();
            }
        }
    }

    /**
     * Redirect checked by PatchProxy in this class's guarded methods; each anonymous listener
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
