/*
 * Shows a vertical, tappable list of fixed name entries and returns the tapped entry's name to the
 * calling screen as an activity result. onCreate lays out the screen, binds the RecyclerView
 * field, sets up the title bar, and then builds the list and its adapter. The same nations list
 * backs both the adapter and the click lookups, so adapter positions map directly to list entries.
 * A tap goes through onItemClick to selectNation, which sets RESULT_OK with the name and finishes.
 * Each method first asks PatchProxy whether a replacement exists for its numeric id; if one does,
 * it hands off and returns without running its own body.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.zyfw.Nation;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.adapter.mine.NationListAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class SelectNationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.bdo)
    public RecyclerView mRv;

    /**
     * Filled in initRecyclerView and also read by onItemClick, so it must keep the same order as
     * the adapter's data.
     */
    public List<Nation> nations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a patch handles this id, all of the setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8175513)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8175513);
            return;
        }
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, or the RecyclerView id is not yet in
        // the view tree to be bound.
        setContentView(R.layout.cn);
        ButterKnife.bind(this);
        TitleBarView titleBar = new TitleBarView(this);
        titleBar.setTitleText(getString(R.string.aaa));
        titleBar.attachToActionBarDefault(this);
        DialogUtils.setWindowStyle(getWindow());
        // Runs last because it uses mRv, which is only set once bind has returned.
        initRecyclerView();
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 697395)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 697395);
            return;
        }
        // Keeps the list in the field so that clicks can look entries up by position.
        nations = createNationList();
        NationListAdapter adapter = new NationListAdapter();
        adapter.setData(nations);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);
        // The activity itself receives clicks, which are routed to onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, 8714233)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, 8714233);
            return;
        }
        // The position comes from the adapter that was given this same list, so a tap on row 0
        // picks the first entry added in createNationList.
        selectNation(nations.get(position));
    }

    // Returns the chosen name to the caller and closes the screen.
    private void selectNation(Nation nation) {
        if (PatchProxy.isSupport(new Object[]{nation}, this, changeQuickRedirect, 2614255)) {
            PatchProxy.accessDispatch(new Object[]{nation}, this, changeQuickRedirect, 2614255);
            return;
        }
        Intent intent = new Intent();
        // The caller reads the name back under the "nation_name" extra key.
        intent.putExtra("nation_name", nation.name);
        setResult(RESULT_OK, intent);
        getActivity().finish();
    }

    private List<Nation> createNationList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9974311)) {
            // A patched version supplies the whole list in place of the fixed one below.
            return (List<Nation>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9974311);
        }
        // Builds 45 entries in fixed display order, and a new entry added here appears as a new
        // row with no other change.
        List<Nation> list = new ArrayList<>();
        list.add(new Nation("汉族"));
        list.add(new Nation("壮族"));
        list.add(new Nation("回族"));
        list.add(new Nation("满族"));
        list.add(new Nation("维吾尔族"));
        list.add(new Nation("苗族"));
        list.add(new Nation("彝族"));
        list.add(new Nation("土家族"));
        list.add(new Nation("藏族"));
        list.add(new Nation("蒙古族"));
        list.add(new Nation("侗族"));
        list.add(new Nation("布依族"));
        list.add(new Nation("瑶族"));
        list.add(new Nation("白族"));
        list.add(new Nation("朝鲜族"));
        list.add(new Nation("哈尼族"));
        list.add(new Nation("羌族"));
        list.add(new Nation("土族"));
        list.add(new Nation("仫佬族"));
        list.add(new Nation("锡伯族"));
        list.add(new Nation("柯尔克孜族"));
        list.add(new Nation("景颇族"));
        list.add(new Nation("达斡尔族"));
        list.add(new Nation("撒拉族"));
        list.add(new Nation("布朗族"));
        list.add(new Nation("毛南族"));
        list.add(new Nation("塔吉克族"));
        list.add(new Nation("普米族"));
        list.add(new Nation("阿昌族"));
        list.add(new Nation("怒族"));
        list.add(new Nation("鄂温克族"));
        list.add(new Nation("基诺族"));
        list.add(new Nation("德昂族"));
        list.add(new Nation("保安族"));
        list.add(new Nation("俄罗斯族"));
        list.add(new Nation("裕固族"));
        list.add(new Nation("乌孜别克族"));
        list.add(new Nation("门巴族"));
        list.add(new Nation("鄂伦春族"));
        list.add(new Nation("独龙族"));
        list.add(new Nation("赫哲族"));
        list.add(new Nation("高山族"));
        list.add(new Nation("珞巴族"));
        list.add(new Nation("塔塔尔族"));
        list.add(new Nation("其他"));
        return list;
    }
}
