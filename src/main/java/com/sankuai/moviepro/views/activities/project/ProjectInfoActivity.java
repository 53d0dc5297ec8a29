/*
 * Edits the details of a film project, either a new one or an existing one loaded by id. onCreate
 * builds the form and the custom action bar, then reads a project id from the launching intent and
 * asks the ProjectInfoPresenter to load it. Results from the presenter come back through setData
 * and onError, which fill the form, show or clear an error view, and finish on a successful save.
 * Pickers, child activities (request codes 204, 33, 34) and the permission-gated photo flow write
 * into the shared fields projectType, projectGenres, posterUrl and the three dates. The submit
 * button checks the required fields and the date order, then either updates the existing project
 * or stores a draft and moves on to AddProjectPositionActivity.
 */
package com.sankuai.moviepro.views.activities.project;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.HintTextUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.common.views.pickerview.view.XunPickerFragment;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.eventbus.events.ProjectSavedEvent;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;
import com.sankuai.moviepro.model.entities.project.CreateProjectEntity;
import com.sankuai.moviepro.model.entities.project.ProjectInfo;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.modules.input.InputConfig;
import com.sankuai.moviepro.modules.input.MultiInputActivity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.PresenterException;
import com.sankuai.moviepro.mvp.presenters.project.ProjectInfoPresenter;
import com.sankuai.moviepro.mvp.presenters.upload.UploadException;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.permission.FragmentManagerProvider;
import com.sankuai.moviepro.permission.PermissionAspect;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.DraftManager;
import com.sankuai.moviepro.utils.images.ImagePicker;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.customviews.EditItemComponent;
import com.sankuai.moviepro.views.customviews.dialog.PhotoSourceDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as the click listener for every form row and for the action-bar buttons. As a DataView it
 * receives every presenter result, whatever its type, through setData or onError.
 */
public class ProjectInfoActivity extends BaseActivity2<BasePresenter>
        implements View.OnClickListener, DataView<Object> {
    /**
     * Every guarded method first asks PatchProxy whether this redirect handles its id. If it does,
     * the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.b6z)
    public RemoteImageView projectImg;
    @BindView(R.id.aak)
    public RelativeLayout imgLayout;
    @BindView(R.id.b6e)
    public TextView proTxNm;
    @BindView(R.id.b72)
    public EditItemComponent txProjectNm;
    @BindView(R.id.b70)
    public DescComponent txProjectIntroduce;
    @BindView(R.id.c96)
    public EditItemComponent txType;
    @BindView(R.id.a6d)
    public EditItemComponent txGenre;
    @BindView(R.id.ht)
    public EditItemComponent txBegin;
    @BindView(R.id.cj)
    public EditItemComponent txActorBegin;
    @BindView(R.id.db)
    public EditItemComponent txActorEnd;
    @BindView(R.id.td)
    public EditItemComponent txCostMoney;
    @BindView(R.id.b4s)
    public EditItemComponent txPlace;
    @BindView(R.id.te)
    public EditItemComponent txCostTime;
    @BindView(R.id.b6k)
    public EditItemComponent txPublishCompany;
    @BindView(R.id.b6l)
    public EditItemComponent txPublishMan;
    @BindView(R.id.aqs)
    public EditItemComponent txMaker;
    @BindView(R.id.bej)
    public EditItemComponent txScreenWriter;
    @BindView(R.id.xs)
    public EditItemComponent txDirector;
    @BindView(R.id.bgf)
    public EditItemComponent txSetActor;
    /**
     * Assigned only in onCreate, and only when the activity has an action bar, because the button
     * lives in the custom action-bar view.
     */
    public TextView submitButton;
    @BindView(R.id.bde)
    public FrameLayout rootFrame;
    @BindView(R.id.a09)
    public ScrollView mScroll;
    /**
     * Zero means a new project. Submit uses this value to choose between updateProject (when it is
     * greater than 0) and the draft flow.
     */
    public long projectId = 0;
    /**
     * Set either by a successful image upload or by a loaded project. It is copied into
     * ProjectInfo on submit, so a null here submits no poster.
     */
    public String posterUrl;
    /**
     * Filled from ChooseTypeActivity or from a loaded project. Submit reads projectType.id without
     * a null check. It relies on txType showing text only when this is non-null, which both places
     * that set txType keep by writing "" for a null pair.
     */
    public ConnectDataPair projectType;
    /**
     * These Date fields only seed the pickers and feed validateDates. Submit sends the text shown
     * in the rows, converted back to the server format, not these values.
     */
    public Date beginDate;
    public Date actorBeginDate;
    public Date actorEndDate;
    /**
     * Passed to the presenter's toGenreIds on submit and to genreNames for display. It may be null
     * when no genre was ever chosen or loaded.
     */
    public ArrayList<ConnectDataPair> projectGenres;

    //权限changeImg start
    public static JoinPoint.StaticPart changeImgJoinPoint;

    /**
     * Builds the static join point that describes changeImg, so that changeImg can create a
     * JoinPoint and hand it to the permission advice below. It runs once, from the static
     * initializer.
     */
    private static void initJoinPoints() {

        Factory factory = new Factory("ProjectInfoActivity.java", ProjectInfoActivity.class);
        changeImgJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "changeImg", "com.sankuai.moviepro.views.activities.project.ProjectInfoActivity",
                        "", "", "", "void"), 456);
    }

    static {
        initJoinPoints();
    }

    /**
     * The annotation is read back through reflection in handleChangeImgAdvice, so this permission
     * list is the one that is actually checked.
     */
    @CheckPermissions(permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void changeImg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11450857)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11450857);
            return;
        }
        // Builds a join point for this call and runs the permission advice directly instead of the
        // method body. The photo dialog is therefore reached only through that advice.
        JoinPoint point = Factory.makeJP(changeImgJoinPoint, this, this);
        handleChangeImgAdvice(this, point, PermissionAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Needs a FragmentManager so it can host a PermissionFragment when permissions are missing. It
     * takes the manager from the host object's type and throws for any other host type.
     */
    private static final Object handleChangeImgAdvice(ProjectInfoActivity activity, JoinPoint jp, PermissionAspect instance, ProceedingJoinPoint joinPoint) {
        FragmentManager fm = null;
        Object host = joinPoint.getThis();
        if (host instanceof AppCompatActivity) {
            fm = ((AppCompatActivity) host).getSupportFragmentManager();
        } else if (host instanceof Fragment) {
            fm = ((Fragment) host).getChildFragmentManager();
        } else if (host instanceof FragmentManagerProvider) {
            fm = ((FragmentManagerProvider) host).getFragmentManager();
        } else {
            throw new RuntimeException("使用 CheckPermissions 注解的类必须为 AppCompatActivity 或 support Fragment 或实现 IGetFragmentManager 接口");
        }
        // Reads the required permissions from the @CheckPermissions annotation on the intercepted
        // method. The list therefore stays in one place.
        MethodSignature sign = (MethodSignature) joinPoint.getSignature();
        Method method = sign.getMethod();
        CheckPermissions checkPermission = method.getAnnotation(CheckPermissions.class);
        String[] permissions = checkPermission.permissions();
        //检查权限
        if (PermissionChecker.areAllPermissionsGranted(permissions)) {
            // All permissions are granted, so the photo source dialog opens at once.
            showPhotoSourceDialog(activity, joinPoint);
        } else {
            // Some permission is missing, so a PermissionFragment asks for it. The dialog is not
            // opened on this path.
            PermissionFragment.newInstance(fm, -1, true, true, permissions);
        }
        return null;
    }

    /**
     * The dialog is created once and reused. The title and the listener are set again on every
     * call before it is shown.
     */
    private static final void showPhotoSourceDialog(ProjectInfoActivity activity, JoinPoint joinPoint) {
        if (activity.photoDialog == null) {
            activity.photoDialog = new PhotoSourceDialog(activity);
        }
        activity.photoDialog.setTitleText(activity.getString(R.string.ac1));
        activity.photoDialog.setPhotoSourceListener(activity.photoSourceListener);
        activity.photoDialog.show();
    }
    //权限changeImg end

    public PhotoSourceDialog photoDialog = null;
    /**
     * Both sources pass the same size arguments to ImageUtils. A failed or empty pick shows an
     * error toast. Otherwise the content URI is turned into a file path and uploaded through the
     * presenter.
     */
    public PhotoSourceDialog.PhotoSourceListener photoSourceListener = new PhotoSourceDialog.PhotoSourceListener() {
        @Override
        public void onCameraSelected() {
            // The callback receives the captured image's URI, a success flag and an error.
            ImageUtils.pickImage(ProjectInfoActivity.this, true, 375, 528,
                    (uri, success, error) -> onCameraResult(uri, success, error));
        }

        private void onCameraResult(Uri uri, boolean success, Throwable error) {
            if (!success || uri == null) {
                ToastUtils.show(ProjectInfoActivity.this, getString(R.string.pe));
            } else {
                ((ProjectInfoPresenter) presenter).uploadImage(ImagePicker.getPath(getContentResolver(), uri));
            }
        }

        @Override
        public void onAlbumSelected() {
            ImageUtils.pickMedia(ProjectInfoActivity.this, true, 375, 528,
                    (selectedImage, success, error) -> onAlbumResult(selectedImage, success, error));
        }

        private void onAlbumResult(Uri selectedImage, boolean success, Throwable error) {
            if (!success || selectedImage == null) {
                ToastUtils.show(ProjectInfoActivity.this, getString(R.string.pe));
            } else {
                ((ProjectInfoPresenter) presenter).uploadImage(ImagePicker.getPath(getContentResolver(), selectedImage));
            }
        }

        // Only dismisses the dialog. It changes no state of the activity.
        public void onCancel() {
            photoDialog.dismiss();
        }
    };

    public ProjectInfoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15283323)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15283323);
            return;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Always yields a ProjectInfoPresenter, which is why the many casts of presenter in this
        // class hold.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The action bar gets a full-width custom view with a close button, a title and the submit
        // button. The system title and the up arrow are turned off.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11894735)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11894735);
            return;
        }
        super.onCreate(savedInstanceState);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            View customNav = layoutInflater.inflate(R.layout.a54, null);
            customNav.findViewById(R.id.mo).setOnClickListener(this);
            TextView title = (TextView) customNav.findViewById(R.id.tv_title);
            title.setText(R.string.acf);
            // The submit button is taken from the custom action-bar view, not from the content
            // layout, so the later calls on submitButton depend on this branch having run.
            submitButton = (TextView) customNav.findViewById(R.id.aya);
            submitButton.setOnClickListener(this);
            actionBar.setCustomView(customNav, lp);
            //去除 ToolBar 的空白间距
            ((Toolbar) customNav.getParent()).setContentInsetsAbsolute(0, 0);
        }
        // Must come before any use of the bound views below, because those fields are bound
        // against this layout.
        setContentView(R.layout.a53);

        projectImg.setPlaceHolder(R.drawable.wr);
        proTxNm.setText(HintTextUtils.markRequired(getString(R.string.ac2)));

        // The name row is the only editable row that is also clickable. A tap on it gives it focus
        // through onClick.
        txProjectNm.setup("", getString(R.string.abq), true, false, "", true)
                .setMaxLength(50).setMaxLengthTip(getString(R.string.sw, 50)).setEditable(true, keyboardHelper)
                .setOnClickListener(this);
        txProjectIntroduce.setSpannableData(HintTextUtils.markRequired(getString(R.string.abp)), "", getString(R.string.aaj) + getString(R.string.abp), this);
        txType.setup(HintTextUtils.markRequired(getString(R.string.as_)), getString(R.string.aai), false, true, "", false)
                .setOnClickListener(this);
        txGenre.setup(getString(R.string.ap9), getString(R.string.aai), false, true, "", false)
                .setOnClickListener(this);
        txBegin.setup(HintTextUtils.markRequired(getString(R.string.as9)), getString(R.string.aai), false, true, "", false)
                .setOnClickListener(this);
        txActorBegin.setup(getString(R.string.r7), getString(R.string.aai), false, true, "", false)
                .setOnClickListener(this);
        txActorEnd.setup(getString(R.string.r8), getString(R.string.aai), false, true, "", false)
                .setOnClickListener(this);
        // Free-text rows cap their input length and show a tip with the same number. For example,
        // 20 characters for cost and 200 for the people and company rows.
        txCostMoney.setup(getString(R.string.m4), "500万", true, false, "", true)
                .setMaxLength(20).setMaxLengthTip(getString(R.string.sw, 20));
        txPlace.setup(getString(R.string.vh), getString(R.string.aa1), true, false, "", true)
                .setMaxLength(50).setMaxLengthTip(getString(R.string.sw, 50));
        txCostTime.setup(getString(R.string.m5), getString(R.string.n3), true, false, "", true).applyInputStyle();
        txPublishCompany.setup(getString(R.string.acd), getString(R.string.aaj) + getString(R.string.acd), true, false, "", true)
                .setMaxLength(200).setMaxLengthTip(getString(R.string.sw, 200));
        txPublishMan.setup(getString(R.string.ace), getString(R.string.aaj) + getString(R.string.ace), true, false, "", true)
                .setMaxLength(200).setMaxLengthTip(getString(R.string.sw, 200));
        txMaker.setup(getString(R.string.vg), getString(R.string.aaj) + getString(R.string.vg), true, false, "", true)
                .setMaxLength(200).setMaxLengthTip(getString(R.string.sw, 200));
        txDirector.setup(getString(R.string.no), getString(R.string.aaj) + getString(R.string.no), true, false, "", true)
                .setMaxLength(200).setMaxLengthTip(getString(R.string.sw, 200));
        txScreenWriter.setup(getString(R.string.afu), getString(R.string.aaj) + getString(R.string.afu), true, false, "", true)
                .setMaxLength(200).setMaxLengthTip(getString(R.string.sw, 200));
        txSetActor.setup(getString(R.string.agg), getString(R.string.aaj) + getString(R.string.agg), true, false, "", true)
                .setMaxLength(200).setMaxLengthTip(getString(R.string.sw, 200));

        // Required fields get a "*" mark with the same two spacing values on each row.
        imgLayout.setOnClickListener(this);
        HintTextUtils.appendMark(proTxNm, proTxNm, "*", 15, 15);
        txProjectIntroduce.adjustTitlePadding("*", 15, 15, 15, 15);
        HintTextUtils.appendMark(txType, txType.tvLeft, "*", 15, 15);
        HintTextUtils.appendMark(txBegin, txBegin.tvLeft, "*", 15, 15);
        if (getIntent() != null) {
            Intent intent = getIntent();
            // A project id in the deep-link query wins over the long extra. A non-numeric query
            // value makes Long.parseLong throw here.
            if (intent.getData() != null && intent.getData().getQueryParameter("projectId") != null) {
                projectId = Long.parseLong(intent.getData().getQueryParameter("projectId"));
            } else if (getIntent().getLongExtra("projectId", 0) != 0) {
                projectId = getIntent().getLongExtra("projectId", 0);
            }
            // Only an existing project is loaded. The progress view stays up until setData or
            // onError dismisses it, and the submit label changes to its edit form.
            if (projectId != 0) {
                ((ProjectInfoPresenter) presenter).loadProject(projectId);
                statusViewManager.showProgress(getSupportFragmentManager());
                submitButton.setText(R.string.afc);
            }
        }
        // A retry reloads with the current projectId, which setData may have updated from a loaded
        // project.
        statusViewManager.setRetryListener(new StatusViewManager.OnRetryListener() {
            @Override
            public void onRetry() {
                ((ProjectInfoPresenter) presenter).loadProject(projectId);
            }
        });
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7914584)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7914584);
            return;
        }
        // Every finish reports RESULT_OK, whether it follows a save, a saved-project event or a
        // discard from the exit dialog.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    public ProjectInfoPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11635200)) {
            return (ProjectInfoPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11635200);
        }
        return new ProjectInfoPresenter();
    }

    @Override
    public int getDefaultStatus() {
        // The status value the base activity starts in.
        return 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 14229662)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 14229662)).booleanValue();
        }
        // The back key never closes the screen directly. It always asks through the exit dialog
        // and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Confirming clears the shared draft and then finishes. The cancel action is null, so
     * cancelling only closes the dialog.
     */
    private void showExitDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15405889)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15405889);
            return;
        }
        //退出提示
        DialogUtils.createConfirmDialog(ProjectInfoActivity.this, 0, R.string.o1, 0, R.string.o4, R.string.o0, null, new Runnable() {
            @Override
            public void run() {
                DraftManager.getInstance().clear();
                ProjectInfoActivity.this.finish();
            }
        }).show();


    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8967285)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8967285);
            return;
        }
        // The date rows open pickers, the type and genre rows open chooser activities, the
        // introduction opens a multi-line editor, and the text rows only take focus.
        switch (view.getId()) {
            case R.id.cj:
                // The picker starts at the current actorBeginDate, converted by the presenter.
                // Picking stores the Date and shows it in the Chinese date format.
                TimePickerFragment beginPicker = TimePickerFragment.newInstance(((ProjectInfoPresenter) presenter).toPickerDate(actorBeginDate));
                beginPicker.setCancelable(true);
                beginPicker.setTimeListener(new TimePickerFragment.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(Date date) {
                        actorBeginDate = date;
                        txActorBegin.setContentData(DateUtils.formatWithFormat(date, DateUtils.DATE_CHINESE_FORMAT));
                    }
                });
                beginPicker.show(getSupportFragmentManager(), "begin");
                break;
            case R.id.db:
                TimePickerFragment endPicker = TimePickerFragment.newInstance(((ProjectInfoPresenter) presenter).toPickerDate(actorEndDate));
                endPicker.setCancelable(true);
                endPicker.setTimeListener(new TimePickerFragment.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(Date date) {
                        actorEndDate = date;
                        txActorEnd.setContentData(DateUtils.formatWithFormat(date, DateUtils.DATE_CHINESE_FORMAT));
                    }
                });
                endPicker.show(getSupportFragmentManager(), "end");
                break;
            case R.id.ht:
                XunPickerFragment picker = new XunPickerFragment();
                // The start row uses a picker with its own text form. The row shows
                // getSelectedText(), and submit turns that text back into a start time with
                // toStartTime.
                final XunPickerFragment xunPicker = XunPickerFragment.newInstance(((ProjectInfoPresenter) presenter).toPickerDate(beginDate));
                xunPicker.setCancelable(true);
                xunPicker.setOnTimeSelectListener(new XunPickerFragment.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        beginDate = date;
                        txBegin.setContentData(xunPicker.getSelectedText());
                    }
                });
                xunPicker.show(getSupportFragmentManager(), "xun");
                break;
            case R.id.mo:
                showExitDialog();
                break;
            case R.id.td:
                txCostMoney.setFocus(true);
                break;
            case R.id.te:
                txCostTime.setFocus(true);
                break;
            case R.id.b4s:
                txPlace.setFocus(true);
                break;
            case R.id.b6k:
                txPublishCompany.setFocus(true);
                break;
            case R.id.b6l:
                txPublishMan.setFocus(true);
                break;
            case R.id.aqs:
                txMaker.setFocus(true);
                break;
            case R.id.bej:
                txScreenWriter.setFocus(true);
                break;
            case R.id.xs:
                txDirector.setFocus(true);
                break;
            case R.id.bgf:
                txSetActor.setFocus(true);
                break;
            case R.id.b70:
                // The introduction is edited in MultiInputActivity, starting from the current text
                // with a limit of 2000. The result comes back as request code 204.
                MultiInputActivity.launch(ProjectInfoActivity.this, 204,
                        new InputConfig(0, 2000, getString(R.string.aaj) + getString(R.string.abp),
                                getString(R.string.abp), this.txProjectIntroduce.getDesc(), false));
                break;
            case R.id.c96:
                // The current text is sent as the preselected type. The chosen ConnectDataPair
                // returns under the same "sel_type" key with request code 33.
                Intent intent = new Intent(this, ChooseTypeActivity.class);
                intent.putExtra("sel_type", this.txType.getContentData());
                startActivityForResult(intent, 33);
                break;
            case R.id.a6d:
                Intent intent2 = new Intent(this, ChooseGenreActivity.class);
                intent2.putExtra("sel_genre", this.txGenre.getContentData());
                startActivityForResult(intent2, 34);
                break;
            case R.id.b72:
                txProjectNm.setFocus(true);
                break;
            case R.id.aak:
                // Goes through the permission advice, which opens the photo source dialog only
                // when every requested permission is granted.
                changeImg();
                break;
            case R.id.aya:
                // all() emits a single value, which is true only if the name, introduction, type
                // and start fields are all filled. An empty field shows the given hint
                // string in red (checkEmpty / showHintIfEmpty).
                Observable.just(!txProjectNm.checkEmpty(getString(R.string.abq)),
                        !txProjectIntroduce.showHintIfEmpty(getString(R.string.aaj)),
                        !txType.checkEmpty(getString(R.string.aai)),
                        !txBegin.checkEmpty(getString(R.string.aai)))
                        .all(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean) {
                                return aBoolean;
                            }
                        })
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean valid) {
                                // The date order is checked only after the required fields pass. A
                                // failure shows its own toast and sends nothing.
                                if (valid) {
                                    if (!validateDates()) {
                                        return;
                                    }
                                    ProjectInfo projectInfo = new ProjectInfo();
                                    projectInfo.projectId = projectId;
                                    projectInfo.posterUrl = posterUrl;
                                    projectInfo.name = txProjectNm.getContentData();
                                    projectInfo.storySummary = txProjectIntroduce.getDesc();
                                    // The type is sent as its id and the genres as ids derived by
                                    // the presenter. The start time and recruiting dates are
                                    // rebuilt from the row texts.
                                    projectInfo.projectType = projectType.id;
                                    projectInfo.projectGenres = ((ProjectInfoPresenter) presenter).toGenreIds(projectGenres);
                                    projectInfo.startTime = XunPickerFragment.toStartTime(txBegin.getContentData());

                                    // Converts the displayed Chinese-format text back to
                                    // DATE_FORMAT. For example, a row left empty gives whatever
                                    // convertFormat returns for that input.
                                    projectInfo.recruitStartTime = DateUtils.convertFormat(txActorBegin.getContentData(), DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT);
                                    projectInfo.recruitEndTime = DateUtils.convertFormat(txActorEnd.getContentData(), DateUtils.DATE_CHINESE_FORMAT, DateUtils.DATE_FORMAT);

                                    projectInfo.cost = txCostMoney.getContentData();
                                    projectInfo.place = txPlace.getContentData();
                                    projectInfo.period = txCostTime.getContentData();
                                    projectInfo.publishCompany = txPublishCompany.getContentData();
                                    projectInfo.executiveProducer = txPublishMan.getContentData();
                                    projectInfo.producer = txMaker.getContentData();
                                    projectInfo.screenWriter = txScreenWriter.getContentData();
                                    projectInfo.director = txDirector.getContentData();
                                    projectInfo.confirmedActor = txSetActor.getContentData();
                                    // An existing project is updated in place. Its result comes
                                    // back through setData as a ResultEntity or a ZfNoDataBean.
                                    if (projectId > 0) {
                                        CreateProjectEntity entity =
                                                new CreateProjectEntity(2,
                                                        new CreateProjectEntity.Data(projectInfo, null, null, null));
                                        ((ProjectInfoPresenter) presenter).updateProject(entity);
                                    } else {
                                        // A new project is not sent from here. Its info goes into
                                        // the shared DraftManager, and the next screen continues
                                        // the flow. This activity stays open until a
                                        // ProjectSavedEvent or the exit dialog closes it.
                                        DraftManager dm = DraftManager.getInstance();
                                        dm.setProjectInfo(projectInfo);
                                        Intent intent = new Intent(ProjectInfoActivity.this, AddProjectPositionActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    // Shown when any required field is empty. The empty rows have
                                    // already been marked by the checks above.
                                    ToastUtils.show(getActivityContext(), getString(R.string.alf));
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 6504836)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 6504836);
            return;
        }
        // The first result after a load or a retry also takes down any error view that onError
        // added.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // In normal state rootFrame holds one child. onError adds the error view as a second
        // child, so more than one child means that view is present. It is removed, and the submit
        // button and form are restored.
        if (rootFrame.getChildCount() > 1) {
            submitButton.setEnabled(true);
            submitButton.setTextColor(Color.parseColor("#eb0029"));
            rootFrame.removeViewAt(rootFrame.getChildCount() - 1);
            mScroll.setVisibility(View.VISIBLE);
        }
        // Branches on the result type: a save result finishes, an upload result sets the poster, a
        // ZfNoDataBean finishes only when its success flag is true, and a ProjectInfo fills the
        // form.
        if (data instanceof ResultEntity) {
            ToastUtils.show(this, getString(R.string.aic), Toast.LENGTH_SHORT);
            finish();
        } else if (data instanceof UploadImageResult) {
            UploadImageResult uploadImageResult = (UploadImageResult) data;
            // An empty upload URL leaves the previous poster in place.
            if (!TextUtils.isEmpty(uploadImageResult.data)) {
                posterUrl = uploadImageResult.data;
                projectImg.setUrl(ImageUrlBuilder.buildUrl(this, posterUrl, new int[]{28, 40}));
            }
        } else if (data instanceof ZfNoDataBean) {
            ZfNoDataBean result = (ZfNoDataBean) data;
            if (!result.success) {
                ToastUtils.show(this, getString(R.string.pj));
            } else {
                ToastUtils.show(this, getString(R.string.aic));
                finish();
            }
        } else if (data instanceof ProjectInfo) {
            // Fills every field and row from the loaded project, so that a later submit sends the
            // same values back with any edits applied.
            ProjectInfo projectInfo = (ProjectInfo) data;
            if (!TextUtils.isEmpty(projectInfo.posterUrl)) {
                projectImg.setUrl(ImageUrlBuilder.buildUrl(this, projectInfo.posterUrl, new int[]{30, 42}));
            }
            projectId = projectInfo.projectId;
            posterUrl = projectInfo.posterUrl;
            projectType = projectInfo.projectTypePair;
            // The cast assumes the pair list is an ArrayList, which getParcelableArrayListExtra
            // also yields in onActivityResult.
            projectGenres = (ArrayList<ConnectDataPair>) projectInfo.projectGenresPair;
            txProjectNm.setContentData(projectInfo.name);
            txProjectIntroduce.setDesc(projectInfo.storySummary);
            txType.setContentData(projectInfo.projectTypePair == null ? "" : projectInfo.projectTypePair.name);
            txGenre.setContentData(((ProjectInfoPresenter) presenter).genreNames(projectInfo.projectGenresPair));

            // The Date fields are parsed from DATE_FORMAT for the pickers. The rows are filled
            // separately with the display formats.
            beginDate = DateUtils.parseDate(projectInfo.startTime, DateUtils.DATE_FORMAT);
            actorBeginDate = DateUtils.parseDate(projectInfo.recruitStartTime, DateUtils.DATE_FORMAT);
            actorEndDate = DateUtils.parseDate(projectInfo.recruitEndTime, DateUtils.DATE_FORMAT);

            txBegin.setContentData(XunPickerFragment.formatStartTime(projectInfo.startTime));
            txActorBegin.setContentData(DateUtils.convertFormat(projectInfo.recruitStartTime, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT));
            txActorEnd.setContentData(DateUtils.convertFormat(projectInfo.recruitEndTime, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT));

            txCostMoney.setContentData(projectInfo.cost);
            txPlace.setContentData(projectInfo.place);
            txCostTime.setContentData(projectInfo.period);
            txPublishCompany.setContentData(projectInfo.publishCompany);
            txPublishMan.setContentData(projectInfo.executiveProducer);
            txMaker.setContentData(projectInfo.producer);
            txDirector.setContentData(projectInfo.director);
            txScreenWriter.setContentData(projectInfo.screenWriter);
            txSetActor.setContentData(projectInfo.confirmedActor);
        }

    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 11272886)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 11272886);
            return;
        }
        // Error kinds are handled differently. Upload errors show their own message, presenter
        // errors a generic toast, and anything else replaces the form with an error view.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        if (throwable instanceof UploadException) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else if (throwable instanceof PresenterException) {
            ToastUtils.show(this, getString(R.string.pj), Toast.LENGTH_SHORT);
        } else {
            // The error view is added only when none is present. A second error therefore does not
            // stack another view, and setData can remove it by taking the last child.
            if (rootFrame.getChildCount() == 1) {
                submitButton.setEnabled(false);
                submitButton.setTextColor(Color.parseColor("#cccccc"));
                rootFrame.addView(statusViewManager.getViewForError(throwable, rootFrame));
                mScroll.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 16620218)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 16620218);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing. Any request code other than
        // 204, 33 and 34 is ignored.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            case 204:
                txProjectIntroduce.setDesc(data.getStringExtra("Input Text"));
                break;
            // A null type writes "" into the row, which keeps the row's text and projectType in
            // step for the submit check.
            case 33:
                this.projectType = data.getParcelableExtra("sel_type");
                txType.setContentData(projectType == null ? "" : projectType.name);
                break;
            case 34:
                this.projectGenres = data.getParcelableArrayListExtra("sel_genre");
                txGenre.setContentData(((ProjectInfoPresenter) presenter).genreNames(projectGenres));
                break;
        }
    }

    /**
     * Finishes this screen once a ProjectSavedEvent is posted on the main thread, which lets the
     * later steps of the new-project flow close it.
     */
    public void onEventMainThread(ProjectSavedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 4682503)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 4682503);
            return;
        }
        finish();
    }

    /**
     * Fails only when both recruiting dates are set and the start is strictly after the end. For
     * example, the 10th to the 5th shows a toast and returns false, while equal dates or a missing
     * date pass.
     */
    private boolean validateDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8525902)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8525902)).booleanValue();
        }
        if (actorBeginDate != null && actorEndDate != null && actorBeginDate.after(actorEndDate)) {
            ToastUtils.show(this, R.string.akv);
            return false;
        }
        return true;
    }
}
