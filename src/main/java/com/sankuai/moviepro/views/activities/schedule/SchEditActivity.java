/*
 * Shows the list of monitored entries of one kind (provinces, cities, cinemas, cinema investors,
 * regions or single cinemas), lets the user switch into an edit mode to tick and delete rows, or
 * opens a picker screen to add more. The intent extras pageType and business_type set up the
 * presenter and adapter, and pageType picks every label and target screen. The selectedIds list is
 * shared with the adapter, so row ticks and the delete request read the same selection. When
 * business_type is 2, the first loaded list is kept and compared with the current rows in finish,
 * and an event reports whether anything changed. A successful return from any picker closes this
 * screen, which runs that check.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.eventbus.events.SendPaipianDataToKnbEvent;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.movie.SchManagerBean;
import com.sankuai.moviepro.mvp.presenters.schedule.ScheduleManagerPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapter.schedule.SchManagerAdapter;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class SchEditActivity extends PtrListActivity<SchManagerBean, ScheduleManagerPresenter> implements ResultView<List<SchManagerBean>>, View.OnClickListener {
    public BottomCommonButton bottomButton;
    /**
     * True while the title bar's right action is in delete mode. It decides whether the bottom
     * button deletes the ticked rows or opens an add screen.
     */
    public boolean editing;
    public TextView emptyActionTv;
    public TextView emptyHintTv;
    public View emptyView;
    public TextView deleteButton;
    /**
     * Holds commonId values of the ticked rows. onCreate hands this same object to the adapter, so
     * it is only cleared or changed in place and never reassigned.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Cleared only on the first setData with businessType 2, so originalList captures just that
     * first result.
     */
    public boolean firstLoad = true;
    public boolean single;
    /**
     * Snapshot of the first non-empty load. It stays null if that load was empty, which finish
     * treats as "nothing before".
     */
    public List<SchManagerBean> originalList;
    /**
     * Taken from the picker's result extra and ORed into the event posted in finish.
     */
    public boolean needRefresh = false;
    //1省份 3城市 4影投 6影院 11大区 12单体影院
    public int pageType;
    /**
     * Comes from the business_type extra, defaulting to 1. The value 2 turns on change tracking in
     * finish, and every picker intent gets it forwarded.
     */
    public int businessType;

    @Override
    public void findViews() {
        super.findViews();
        bottomButton = findViewById(R.id.l1);
        deleteButton = findViewById(R.id.l8);
    }

    @Override
    public void afterViewCreated() {
        if (getIntent() != null) {
            pageType = getIntent().getIntExtra("pageType", 1);
            businessType = getIntent().getIntExtra("business_type", 1);
            single = getIntent().getBooleanExtra("single",false);
            // The presenter's pageNum gets businessType and its queryType gets pageType, as
            // assigned here.
            presenter.pageNum = businessType;
            presenter.queryType = pageType;
            ((SchManagerAdapter) adapter).displayType = pageType;
        }

    }

    @Override
    public void setData(List<SchManagerBean> data) {
        super.setData(data);
        if (firstLoad) {
            if (businessType == 2) {
                firstLoad = false;
                //记录进来的原始数据，在退出时比较内容
                if (!ListUtils.isEmpty(data)) {
                    // A new list, so the snapshot keeps its own membership even if the passed list
                    // is later changed.
                    originalList = new ArrayList<>(data);
                }
            }
        }
        // Empty result: hides the bottom button, sets the empty-view texts and title for the
        // pageType, leaves edit mode and hides the delete action. A pageType outside the six
        // listed leaves the texts unchanged.
        if (ListUtils.isEmpty(data)) {
            bottomButton.setVisibility(View.INVISIBLE);
            if (pageType == 1) {
                emptyHintTv.setText("还没有监控的省份");
                emptyActionTv.setText("添加监控省份");
                commonTitleBar.setTitleText("管理监控省份");
            } else if (pageType == 3) {
                emptyHintTv.setText("还没有监控的城市");
                emptyActionTv.setText("添加监控城市");
                commonTitleBar.setTitleText("管理监控城市");
            } else if (pageType == 6) {
                emptyHintTv.setText("还没有监控的影院");
                emptyActionTv.setText("添加监控影院");
                commonTitleBar.setTitleText("管理监控影院");
            } else if (pageType == 4) {
                emptyHintTv.setText("还没有监控的影投");
                emptyActionTv.setText("添加监控影投");
                commonTitleBar.setTitleText("管理监控影投");
            } else if (pageType == 11) {
                emptyHintTv.setText("还没有监控的大区");
                emptyActionTv.setText("添加监控大区");
                commonTitleBar.setTitleText("管理监控大区");
            }else if(pageType==12){
                emptyHintTv.setText("还没有监控的单体影院");
                emptyActionTv.setText("添加监控单体影院");
                commonTitleBar.setTitleText("管理监控单体影院");
            }
            editing = false;
            commonTitleBar.getRightTv().setVisibility(View.INVISIBLE);
            commonTitleBar.getBackIv().setVisibility(View.VISIBLE);
        } else {
            // Non-empty result: relabels the bottom button and adds the row count to the title.
            updateBottomViews();
            commonTitleBar.getRightTv().setVisibility(View.VISIBLE);
            bottomButton.setVisibility(View.VISIBLE);
        }
    }

    public View createEmptyView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.a7n, null);
        emptyActionTv = emptyView.findViewById(R.id.a0w);
        emptyActionTv.setOnClickListener(this);
        emptyHintTv = emptyView.findViewById(R.id.a0u);
        return emptyView;
    }

    /**
     * In edit mode the button shows the delete label with the selection count (2 ticked gives
     * "删除监控(2)") and is unclickable when nothing is ticked. Otherwise it becomes an add button
     * labelled for the pageType. The title then gets a row count suffix.
     */
    public final void updateBottomViews() {
        if (editing) {
            if (selectedIds.size() > 0) {
                deleteButton.setSelected(true);
                deleteButton.setClickable(true);
                deleteButton.setText("删除监控(" + selectedIds.size() + ")");
            } else {
                deleteButton.setSelected(false);
                deleteButton.setClickable(false);
                deleteButton.setText("删除监控");
            }
        } else {
            deleteButton.setSelected(true);
            deleteButton.setClickable(true);
            if (pageType == 1) {
                deleteButton.setText("添加监控省份");
            } else if (pageType == 3) {
                deleteButton.setText("添加监控城市");
            } else if (pageType == 6) {
                deleteButton.setText("添加监控影院");
            } else if (pageType == 4) {
                deleteButton.setText("添加监控影投");
            } else if (pageType == 11) {
                deleteButton.setText("添加监控大区");
            }else if(pageType==12){
                deleteButton.setText("添加监控单体影院");
            }
        }

        String countText = "";
        // The adapter may be null when this runs, and with no rows countText stays empty, so the
        // title has no suffix. Five rows give " (5)".
        if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
            countText = " (" + adapter.getData().size() + ")";
        }

        if (pageType == 1) {
            commonTitleBar.setTitleText("管理监控省份" + countText);
        } else if (pageType == 3) {
            commonTitleBar.setTitleText("管理监控城市" + countText);
        } else if (pageType == 6) {
            commonTitleBar.setTitleText("管理监控影院" + countText);
        } else if (pageType == 4) {
            commonTitleBar.setTitleText("管理监控影投" + countText);
        } else if (pageType == 11) {
            commonTitleBar.setTitleText("管理监控大区" + countText);
        }else if(pageType==12){
            commonTitleBar.setTitleText("管理监控单体影院" + countText);
        }
    }

    @Override
    public void showResult(Object data) {
        // Result of the delete request. showContent first removes the placeholder that the delete
        // confirmation put up.
        if (data instanceof ResponseResult) {
            showContent();
            if (((ResponseResult) data).success) {
                Iterator<SchManagerBean> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    SchManagerBean bean = iterator.next();
                    // Drops locally every row the user ticked, since the server now holds only the
                    // unticked ids.
                    if (selectedIds.contains(bean.commonId)) {
                        iterator.remove();
                    }
                }
                selectedIds.clear();
                // When the last rows are gone, edit mode is left and the title bar and adapter are
                // reset to the normal state.
                if (ListUtils.isEmpty(adapter.getData())) {
                    editing = false;
                    commonTitleBar.getRightTv().setText("删除");
                    commonTitleBar.getBackIv().setVisibility(View.VISIBLE);
                    ((SchManagerAdapter) adapter).setEditMode(editing);
                }
                adapter.notifyDataSetChanged();
                updateBottomViews();
                presenter.setLoading(true);
            }
        }
    }

    @Override
    public void finish() {
        // Decides whether the monitored set changed since the first load: it changed if one list
        // is empty and the other is not, if the sizes differ, or if the ids differ at any
        // position. For example, original ids [7, 9] and current [9, 7] have equal size, but index
        // 0 differs, so the set counts as changed.
        if (businessType == 2) {
            List<SchManagerBean> list = adapter.getData();
            boolean isUpdateKnb = false;
            //1.原数据为空，去回显信息不为空：添加了信息
            if (ListUtils.isEmpty(originalList)) {
                if (!ListUtils.isEmpty(list)) {
                    isUpdateKnb = true;
                }
            } else {
                //2.原数据不为空，去回显信息为空：删除了数据
                if (ListUtils.isEmpty(list)) {
                    isUpdateKnb = true;
                } else {
                    if (list.size() != originalList.size()) {
                        isUpdateKnb = true;
                    } else {
                        for (int i = 0; i < originalList.size(); i++) {
                            //3.原数据和去回显信息不为空且长度相等：对原数据顺序调整
                            if (list.get(i).commonId != originalList.get(i).commonId) {
                                isUpdateKnb = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Posted before super.finish, so listeners learn about the change while this screen is
            // still closing.
            eventBus.post(new SendPaipianDataToKnbEvent(needRefresh || isUpdateKnb));
        }

        super.finish();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // With no list loaded, the delete action and bottom button are hidden so nothing acts on
        // stale rows.
        commonTitleBar.getRightTv().setVisibility(View.INVISIBLE);
        bottomButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFailure(Throwable e) {
        // Restores the content hidden by the delete placeholder. Auth errors get no toast here.
        showContent();
        if (!AuthErrorUtils.isAuthError(e)) {
            ToastUtils.showToast(getAppCompatActivity(), getString(R.string.a0x));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picker and the city list are launched with request code 100. An OK result stores
        // the needRefresh extra and closes this screen, which runs the change check in finish.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                needRefresh = data.getBooleanExtra("needRefresh", false);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The bottom button, id l8, deletes in edit mode and adds otherwise. The empty view's
        // action, id a0w, only adds.
        if (v.getId() == R.id.l8) {
            if (editing) {
                //二次确认弹窗
                new CustomAlertDialogBuilder(this)
                    .addMessage(getDeleteMessage())
                        .addButton("再想想", new Runnable() {
                            @Override
                            public void run() {

                            }
                        })
                        .addButton("删除", new Runnable() {
                            @Override
                            public void run() {
                                showPlaceholder();
                                //未选中的id，以逗号分隔
                                StringBuilder person = new StringBuilder();
                                if (SchEditActivity.this.adapter != null) {
                                    List<SchManagerBean> list = SchEditActivity.this.adapter.getData();
                                    if (!ListUtils.isEmpty(list)) {
                                        for (int i = 0; i < list.size(); i++) {
                                            if (!selectedIds.contains(list.get(i).commonId)) {
                                                person.append(list.get(i).commonId);
                                                person.append(',');
                                            }
                                        }
                                        if (person.length() > 0) {
                                            person.deleteCharAt(person.length() - 1);
                                        }
                                        presenter.updateMonitor(person.toString());
                                    }
                                }
                            }

                        }).getDialog().show();

            } else {
                Intent intent = null;
                if (pageType == 1) {
                    intent = new Intent(SchEditActivity.this, SchProvinceCityActivity.class);
                    // The cast fails at runtime unless the adapter's list class implements
                    // Serializable.
                    intent.putExtra("cities", (Serializable) adapter.getData());
                    intent.putExtra("pageType", 1);
                } else if (pageType == 11) {
                    intent = new Intent(SchEditActivity.this, SchProvinceCityActivity.class);
                    intent.putExtra("cities", (Serializable) adapter.getData());
                    intent.putExtra("pageType", 11);
                }
                else if (pageType == 3) {
                    intent = new Intent(SchEditActivity.this, SchProvinceCityActivity.class);
                    intent.putExtra("cities", (Serializable) adapter.getData());
                    intent.putExtra("pageType", 3);
                } else if(pageType==6||pageType==12){
                    List<SchManagerBean> list = adapter.getData();
                    if (!ListUtils.isEmpty(list)) {
                        for (SchManagerBean bean : list) {
                            // Seeds the shared static map on SchAddCinemaActivity with the cinemas
                            // already monitored, each with value 1, before that screen opens.
                            SchAddCinemaActivity.selectedFocusCinemas.put(new FocusCinema(bean.commonId, bean.name, bean.address), 1);
                        }
                    }
                    int cityId = SharedPrefUtils.getInt("data_set", "city_id", 0);
                    int provinceId = SharedPrefUtils.getInt("data_set", "search_province", 0);
                    // With neither a city nor a province saved under "data_set", the city list
                    // opens first with page 20. Its OK result also finishes this screen through
                    // request code 100.
                    if (cityId == 0 && provinceId == 0) {
                        Intent intent1 = new Intent();
                        intent1.setClass(SchEditActivity.this, CityListActivity.class);
                        intent1.putExtra("page", 20);
                        intent1.putExtra("business_type", businessType);
                        SchEditActivity.this.startActivityForResult(intent1, 100);
                        return;
                    }
                    intent = new Intent(this, SchAddCinemaActivity.class);
                    intent.putExtra("single",single);
                } else if (pageType == 4) {
                    intent = new Intent(SchEditActivity.this, SchAddShadowActivity.class);
                    intent.putExtra("shadows", (Serializable) adapter.getData());
                }
                // intent stays null for a pageType not handled above, and then nothing is
                // launched.
                if (intent != null) {
                    intent.putExtra("business_type", businessType);
                    startActivityForResult(intent, 100);
                }
            }

        } else if (v.getId() == R.id.a0w) {
            // Same targets as the add branch above, but no current rows are passed, since the
            // empty view shows only when there are none.
            Intent intent = null;
            if (pageType == 1) {
                intent = new Intent(SchEditActivity.this, SchProvinceCityActivity.class);
                intent.putExtra("pageType", 1);
            }else if (pageType == 11) {
                intent = new Intent(SchEditActivity.this, SchProvinceCityActivity.class);
                intent.putExtra("pageType", 11);
            } else if (pageType == 3) {
                intent = new Intent(SchEditActivity.this, SchProvinceCityActivity.class);
                intent.putExtra("pageType", 3);
            } else if(pageType==6||pageType==12){
                int cityId = SharedPrefUtils.getInt("data_set", "city_id", 0);
                int provinceId = SharedPrefUtils.getInt("data_set", "search_province", 0);
                if (cityId == 0 && provinceId == 0) {
                    Intent intent1 = new Intent();
                    intent1.setClass(SchEditActivity.this, CityListActivity.class);
                    intent1.putExtra("page", 20);
                    intent1.putExtra("business_type", businessType);
                    SchEditActivity.this.startActivityForResult(intent1, 100);
                    return;
                }
                intent = new Intent(this, SchAddCinemaActivity.class);
                intent.putExtra("single",single);
            } else if (pageType == 4) {
                intent = new Intent(SchEditActivity.this, SchAddShadowActivity.class);
            }
            if (intent != null) {
                intent.putExtra("business_type", businessType);
                startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The background library hooks layout inflation and has to run before super.onCreate
        // inflates the layout.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle("首映日排片监控", false, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                // The title bar's back icon reports RESULT_OK, while the hardware back key below
                // reports RESULT_CANCELED. Both go through finish.
                SchEditActivity.this.setResult(RESULT_OK);
                SchEditActivity.this.finish();
            }
        }, null, false);
        commonTitleBar.setRightTextAction(new Action1<View>() {
            @Override
            public void call(View view) {
                // Entering edit mode hides the back icon. Leaving it clears the selection so the
                // next edit starts with nothing ticked.
                editing = !editing;
                if (editing) {
                    commonTitleBar.setRightText("完成");
                    commonTitleBar.getBackIv().setVisibility(View.INVISIBLE);
                } else {
                    commonTitleBar.setRightText("删除");
                    commonTitleBar.getBackIv().setVisibility(View.VISIBLE);
                    selectedIds.clear();
                }
                ((SchManagerAdapter) adapter).setEditMode(editing);
                updateBottomViews();
            }
        }, "删除", false);
        commonTitleBar.getRightTv().setTextColor(ContextCompat.getColor(this, R.color.jr));
        // Builds the empty view here, which also sets emptyHintTv and emptyActionTv, the fields
        // setData writes to when a load returns no rows.
        statusViewManager.emptyView = createEmptyView();
        deleteButton.setOnClickListener(this);
        // Gives the bottom button its initial add label, because editing starts false.
        updateBottomViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps only toggle selection in edit mode.
                if (!editing) {
                    return;
                }
                SchManagerBean data = (SchManagerBean) adapter.getItem(position);
                if (data != null) {
                    if (selectedIds.contains(data.commonId)) {
                        // Integer.valueOf makes this call ArrayList.remove(Object). A plain int
                        // would remove by index instead.
                        selectedIds.remove(Integer.valueOf(data.commonId));
                    } else {
                        selectedIds.add(data.commonId);
                    }
                }
                SchEditActivity.this.adapter.notifyDataSetChanged();
                // Repeats the delete-button part of updateBottomViews but leaves the title alone.
                if (selectedIds.size() > 0) {
                    deleteButton.setSelected(true);
                    deleteButton.setText("删除监控(" + selectedIds.size() + ")");
                    deleteButton.setClickable(true);
                } else {
                    deleteButton.setText("删除监控");
                    deleteButton.setSelected(false);
                    deleteButton.setClickable(false);
                }
            }
        });

        ((SchManagerAdapter) adapter).selectedIds = selectedIds;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so finish, and with it the change check, runs here instead of the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        return "c_zv5lwiku";
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new SchManagerAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a7m;
    }

    @NonNull
    @Override
    public ScheduleManagerPresenter createPresenter() {
        return new ScheduleManagerPresenter();
    }

    /**
     * Any pageType not matched, including 4, gets the cinema-investor message.
     */
    public final String getDeleteMessage(){
        if (pageType == 1) {
            return "确定删除省份";
        } else if (pageType == 3) {
            return "确定删除城市";
        } else if (pageType == 6) {
            return "确定删除影院";
        } else if(pageType==12){
            return "确定删除单体影院";
        }else if (pageType == 11) {
            return "确定删除大区";
        } else {
            return "确定删除影投";
        }
    }
}
