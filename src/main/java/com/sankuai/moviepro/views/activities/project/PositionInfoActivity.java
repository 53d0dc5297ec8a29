/*
 * Lets the user enter or edit one job position for a project and returns it to the calling screen.
 * onCreate builds a custom action bar with back and save buttons, reads any earlier values from
 * the launching Intent, and shows them through fillData. Taps on the rows go through onClick to
 * date pickers, a position selector and a multi-line input screen. Their results update the shared
 * fields positions, startTime and endTime, and the millisecond forms of the dates. Saving
 * validates the form, then submitJob either sends the job through the presenter when net_save was
 * set, or hands a Job back in the result Intent and finishes.
 */
package com.sankuai.moviepro.views.activities.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.entities.project.Job;
import com.sankuai.moviepro.model.entities.project.ProjectInfo;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.modules.input.InputConfig;
import com.sankuai.moviepro.modules.input.MultiInputActivity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.PositionInfoPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.DraftManager;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PositionInfoActivity extends BaseActivity2 implements View.OnClickListener, DataView {
    /**
     * Checked by every PatchProxy.isSupport call below; when a call is supported, accessDispatch
     * runs instead and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for the multi-line description input; onActivityResult reads the text back only
     * for this code.
     */
    private static final int INPUT_CODE = 204;
    @BindView(R.id.bdy)
    public TextView saveBtn;
    @BindView(R.id.b5y)
    public EditItemComponent positionName;
    @BindView(R.id.ces)
    public EditItemComponent workStartTime;
    @BindView(R.id.ceq)
    public EditItemComponent workEndTime;
    @BindView(R.id.ceo)
    public EditItemComponent workCity;
    @BindView(R.id.cer)
    public DescComponent workRequest;

    /**
     * Selected positions; submitJob reads only the first entry, for both its id and its name.
     */
    public ArrayList<Position> positions;
    public int positionId;
    public long jobId,projectId;
    /**
     * Millisecond forms of the chosen dates, 0 meaning unset; the pickers compare against them to
     * keep the start no later than the end.
     */
    public long startTimeMillis,endTimeMillis;
    /**
     * startTime and endTime are the strings actually submitted; a date chosen in a picker rewrites
     * them in DATE_CHINESE_FORMAT.
     */
    public String positionNameText,startTime,endTime;
    /**
     * Taken from the net_save extra; it picks the save path in submitJob.
     */
    public boolean netSave;

    public PositionInfoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14151502)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14151502);
            return;
        }
        positions = new ArrayList<>();
        netSave = false;
        startTime = null;
        endTime = null;
    }

    @Override
    public void setData(Object data) {
        // Expects the delivered data to be a ResultEntity and treats it as a successful save.
        onSaveSuccess((ResultEntity) data);
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6618655)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6618655);
            return;
        }
        super.onCreate(savedInstanceState);
        // Filled from the Intent when present; place may later fall back to the project draft.
        String place = null,request = null;//修改时带的信息

        final ActionBar actionBar = getSupportActionBar();
        // All view setup, including setContentView and reading the Intent, runs only inside this
        // branch, so without an action bar the screen gets no content.
        if (actionBar != null) {
            final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            actionBar.setDisplayOptions(16);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            // The custom title layout holds the back button and the save button, both routed to
            // onClick.
            View customLayout = this.layoutInflater.inflate(R.layout.xn, null);
            TextView mTitle = customLayout.findViewById(R.id.title);
            mTitle.setText(getString(R.string.ab0));
            View leftBtn2 = customLayout.findViewById(R.id.mp);
            leftBtn2.setOnClickListener(this);
            saveBtn = customLayout.findViewById(R.id.bdy);
            saveBtn.setOnClickListener(this);
            actionBar.setCustomView(customLayout, layoutParams);
            ((Toolbar) customLayout.getParent()).setContentInsetsAbsolute(0, 0);

            setContentView(R.layout.d2);


            // initViews needs the content layout in place, since the rows it sets up live in it.
            initViews();

            if (getIntent() != null) {
                // Missing ids default to -1 and are passed on unchanged by submitJob.
                jobId = getIntent().getLongExtra("id", -1);
                projectId = getIntent().getLongExtra("projectId", -1);
                netSave = getIntent().getBooleanExtra("net_save", false);
                positionId = getIntent().getIntExtra("positionId", -1);
                positionNameText = getIntent().getStringExtra("positionName");
                startTime = getIntent().getStringExtra("startTime");
                if(!TextUtils.isEmpty(startTime)) {
                    // Accepts DATE_FORMAT or DATE_CHINESE_FORMAT; if neither parses, startTimeMillis
                    // stays 0 and the end picker then accepts any end date.
                    Date d = DateUtils.parseDate(startTime, DateUtils.DATE_FORMAT);
                    if(d==null) {
                        d = DateUtils.parseDate(startTime, DateUtils.DATE_CHINESE_FORMAT);
                    }
                    if(d!=null) {
                        startTimeMillis = d.getTime();
                    }
                }
                endTime = getIntent().getStringExtra("endTime");
                if(!TextUtils.isEmpty(endTime)) {
                    // Parsed the same way as the start time; if neither format parses,
                    // endTimeMillis stays 0 and the start picker then accepts any start date.
                    Date d = DateUtils.parseDate(endTime, DateUtils.DATE_FORMAT);
                    if(d==null) {
                        d = DateUtils.parseDate(endTime, DateUtils.DATE_CHINESE_FORMAT);
                    }
                    if(d!=null) {
                        endTimeMillis = d.getTime();
                    }
                }
                // Seeds positions with the incoming position, even when its name is null and its
                // id is -1, so submitJob has a first entry to read.
                Position p = new Position();
                p.name = positionNameText;
                p.id = positionId;
                positions.add(p);
                //前岗位页传过过来的数据
                place = getIntent().getStringExtra("city");
                request = getIntent().getStringExtra("request");
            }
            //未传入城市时使用项目信息中的地点
            if(TextUtils.isEmpty(place)) {
                // The draft may hold no project info, in which case place stays empty.
                ProjectInfo projectInfo = DraftManager.getInstance().getProjectInfo();
                if (projectInfo != null) {
                    place = projectInfo.place;
                }
            }
            // Shows whatever was collected, nulls included; fillData passes each value straight to
            // its row.
            fillData(positionNameText,startTime,endTime,place,request);
        }

    }


    @Override
    public void onError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 2426729)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 2426729);
            return;
        }
        // Any reported error only shows a toast; the form stays open with its values.
        ToastUtils.show(this, getString(R.string.pj));
    }


    public void onSaveSuccess(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 2873654)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 2873654);
            return;
        }
        // The net_save extra set to true marks a remote save, unlike the false flag and Job object
        // returned by the local path in submitJob.
        ToastUtils.show(this, getString(R.string.aic));
        Intent intent = new Intent();
        intent.putExtra("net_save", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    public PositionInfoPresenter buildPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3927079)) {
            return (PositionInfoPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3927079);
        }
        return new PositionInfoPresenter();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 305603)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 305603);
            return;
        }
        // Each row forwards its clicks to onClick, which dispatches on the view id.
        positionName.setup(getString(R.string.aaz), getString(R.string.aa7), false, true, "", false).setOnClickListener(this);

        workStartTime.setup(getString(R.string.ab4), getString(R.string.aa7), false, true, "", false).setOnClickListener(this);

        workEndTime.setup(getString(R.string.aay), getString(R.string.aa7), false, true, "", false).setOnClickListener(this);

        // Only the city row is made editable with keyboardHelper; onClick just focuses it rather
        // than opening a picker.
        workCity.setup(getString(R.string.aav), getString(R.string.aad), true, false, "", false).setEditable(true, keyboardHelper).setOnClickListener(this);

        // The description component gets this activity as its click listener, which opens the
        // multi-line input.
        workRequest.setData(getString(R.string.ab1), "", getString(R.string.aad), this);

        // The same title width on all four rows keeps their titles aligned.
        workCity.setTitleWidth(95);
        workEndTime.setTitleWidth(95);
        workStartTime.setTitleWidth(95);
        positionName.setTitleWidth(95);
    }

    /**填充初始化编辑过的信息*/
    public void fillData(String positionName,String startTime,String endTime,String place,String request){
        if (PatchProxy.isSupport(new Object[]{positionName, startTime, endTime, place, request}, this, changeQuickRedirect, 8125544)) {
            PatchProxy.accessDispatch(new Object[]{positionName, startTime, endTime, place, request}, this, changeQuickRedirect, 8125544);
            return;
        }
        //从上层页面传过来的初始值
        this.positionName.setContentData(positionName);
        workStartTime.setContentData(startTime);
        workEndTime.setContentData(endTime);
        workCity.setContentData(place);
        workRequest.setDesc(request);
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7728216)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7728216);
            return;
        }
        TimePickerFragment startPickerFragment;
        switch (view.getId()) {
            case R.id.mp:
                // Only the Runnable passed here finishes the activity.
                DialogUtils.createConfirmDialog(this, 0, R.string.o1, 0, R.string.o4, R.string.o0, null, new Runnable() {
                    @Override
                    public void run() {
                        PositionInfoActivity.this.finish();
                    }
                }).show();
                break;
            case R.id.bdy:
                // Both checks run before just() is called, so both fields show their hints at
                // once; all() emits true only when every value is true. Example: if the
                // description check returns true, its negation is false, so all() emits false and
                // the toast shows instead of submitJob running.
                Observable.just(!workRequest.showHintIfEmpty(getString(R.string.aae)),
                        !positionName.checkEmpty(getString(R.string.aab))
                ).all(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean b) {
                        return b;
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            submitJob();
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.aeq));
                        }
                    }
                });
                break;
            case R.id.ces://起始时间
                // Opens on the stored start date, or on the current time when none is set.
                startPickerFragment = TimePickerFragment.newInstance(buildTimeBean(startTimeMillis != 0 ? new Date(startTimeMillis) : null));
                startPickerFragment.setCancelable(true);
                startPickerFragment.setTimeListener(new TimePickerFragment.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(Date chosenDate) {
                        // Rejects a start later than a set end. Example: with the end stored as
                        // the first of a month, choosing the fifth shows the toast and keeps the
                        // old start.
                        if (endTimeMillis != 0 && endTimeMillis< chosenDate.getTime()) {
                            ToastUtils.show(getActivity(), R.string.ahu);
                        } else {
                            startTimeMillis = chosenDate.getTime();
                            // The displayed and stored strings both use DATE_CHINESE_FORMAT,
                            // whatever format the Intent supplied.
                            workStartTime.setContentData(DateUtils.formatWithFormat(chosenDate, DateUtils.DATE_CHINESE_FORMAT));
                            startTime = DateUtils.formatWithFormat(chosenDate, DateUtils.DATE_CHINESE_FORMAT);
                        }
                    }
                });
                startPickerFragment.show(getSupportFragmentManager(), "baseinfo");

                break;
            case R.id.ceq://结束时间
                startPickerFragment = TimePickerFragment.newInstance(buildTimeBean(endTimeMillis != 0 ? new Date(endTimeMillis) : null));
                startPickerFragment.setCancelable(true);
                startPickerFragment.setTimeListener(new TimePickerFragment.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(Date chosenDate) {
                        // With startTimeMillis 0 any end passes; otherwise an end before the start
                        // is refused and the previous end is kept. An end equal to the start is
                        // accepted.
                        if (chosenDate.getTime() != 0 && chosenDate.getTime()< startTimeMillis) {
                            ToastUtils.show(getActivity(), R.string.p7);
                        } else {
                            endTimeMillis = chosenDate.getTime();
                            workEndTime.setContentData(DateUtils.formatWithFormat(chosenDate, DateUtils.DATE_CHINESE_FORMAT));
                            endTime = DateUtils.formatWithFormat(chosenDate, DateUtils.DATE_CHINESE_FORMAT);
                        }
                    }
                });
                // Both pickers use the same fragment tag.
                startPickerFragment.show(getSupportFragmentManager(), "baseinfo");
                break;
            case R.id.ceo://地点
                workCity.setFocus(true);
                break;
            case R.id.b5y://岗位
                // The current positions are handed to the selector; onEventMainThread replaces
                // this list when a PositionSelectedEvent arrives.
                new ActivityLauncher().launchPositionSelect(this, 1, positions, 1);
                break;
            case R.id.cer://岗位描述
                // The current description is passed as the starting text; the edited text comes
                // back in onActivityResult under INPUT_CODE.
                MultiInputActivity.launch(this, INPUT_CODE,
                        new InputConfig(0, 1000, getString(R.string.ab2), getString(R.string.ab3), workRequest.getDesc(), false));
                break;
            default:
                break;
        }

    }

    public TimeBean buildTimeBean(Date startDate) {
        if (PatchProxy.isSupport(new Object[]{startDate}, this, changeQuickRedirect, 8087214)) {
            return (TimeBean) PatchProxy.accessDispatch(new Object[]{startDate}, this, changeQuickRedirect, 8087214);
        }
        // The initial picker value is the given date, or now when it is null; this builder serves
        // both the start and the end picker.
        Calendar current = startDate != null ? DateUtils.toCalendar(startDate) : Calendar.getInstance();

        // The selectable range runs from the current moment to five years ahead. Example: called
        // today, the latest selectable date is the same day five years on.
        Calendar futureDate = Calendar.getInstance();
        futureDate.add(Calendar.YEAR, 5);
        Date futureDates = futureDate.getTime();
        Calendar currentDate = Calendar.getInstance();

        TimeBean timeBean = new TimeBean(currentDate.getTimeInMillis(), futureDates.getTime(), true, current.getTimeInMillis(), 2, 1);
        return timeBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 9593524)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 9593524);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the description input is read; other request codes go to the
        // superclass alone. The data Intent must be non-null here.
        if (resultCode == RESULT_OK && requestCode == INPUT_CODE) {
            workRequest.setDesc(data.getStringExtra("Input Text"));
        }
    }

    public void submitJob() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14945860)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14945860);
            return;
        }
        // Network path: the presenter saves the job and the activity stays open here;
        // onSaveSuccess later sets the result and finishes.
        if(netSave) {
            ((PositionInfoPresenter) presenter).saveJob(jobId, projectId, positions.get(0).id, startTime, endTime, workCity.getContentData(), workRequest.getDesc());
        } else {
            // Local path: the edited job goes back to the caller as a Job extra under role_or_job
            // with net_save false, and nothing is sent over the network.
            Intent currentIntent = new Intent();
            currentIntent.putExtra("net_save", false);
            Job job = new Job();
            job.id = jobId;
            job.projectId = projectId;
            // Only the first selected position is stored, even if the selector returned several.
            job.typePair = new ConnectDataPair(positions.get(0).id, positions.get(0).name);
            job.type = positions.get(0).id;
            job.startTime = startTime;
            job.endTime = endTime;
            job.city = workCity.getContentData();
            job.detailRequirement = workRequest.getDesc();
            currentIntent.putExtra("role_or_job", job);

            setResult(RESULT_OK, currentIntent);
            finish();
        }

    }

    /**
     * 所有的岗位
     */
    public void onEventMainThread(PositionSelectedEvent positionSelectedEvent) {
        if (PatchProxy.isSupport(new Object[]{positionSelectedEvent}, this, changeQuickRedirect, 9648746)) {
            PatchProxy.accessDispatch(new Object[]{positionSelectedEvent}, this, changeQuickRedirect, 9648746);
            return;
        }
        List<Position> datas = positionSelectedEvent.getPositions();
        // A non-empty selection replaces the list and shows the names joined by slashes; an empty
        // one clears both the list and the shown name.
        if(!ListUtils.isEmpty(datas)) {
            if(positions.size()>0) {
                positions.clear();
            }
            positions.addAll(datas);
            positionName.setContentData(joinPositionNames(datas));
        } else {//列表为空时清空岗位
            positions.clear();
            positionName.setContentData("");
        }
    }

    /**
     * 仅作为展示岗位数据
     */
    public String joinPositionNames(List<Position> posis){
        if (PatchProxy.isSupport(new Object[]{posis}, this, changeQuickRedirect, 11942009)) {
            return (String)PatchProxy.accessDispatch(new Object[]{posis}, this, changeQuickRedirect, 11942009);
        } else {
            // Example: names A and B give A/B/, and the trailing slash is cut to leave A/B; an
            // empty list stays an empty string. A null name is appended as the text null.
            StringBuffer stringBuffer = new StringBuffer();
            for (Position position : posis) {
                stringBuffer.append(position.name);
                stringBuffer.append('/');
            }
            String company = stringBuffer.toString();
            if(company.length()>0) {
                company = company.substring(0, company.length() - 1);
            }
            return company;
        }
    }


}
