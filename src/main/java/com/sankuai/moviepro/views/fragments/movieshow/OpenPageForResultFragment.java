/*
 * Shows a letter-grouped pick list and reports the picked entry. onCreate parses the JSON in the
 * "page_info" argument into OpenPageForSelected. onCreateView flattens the groups into one adapter
 * list, with each group key followed by its values, and records where each key sits. The side
 * alphabetic bar scrolls to a key's position when a letter is touched. Clicking a ValueObject row
 * posts a TextEvent carrying its name through fragmentEvents and finishes the host activity.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.QuickAlphabeticBar;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.eventbus.events.TextEvent;
import com.sankuai.moviepro.model.entities.common.OpenPageForSelected;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.adapter.movieshow.CityGroupAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按字母分组的选择页面，点击条目后发送选中结果并关闭页面
 */
public class OpenPageForResultFragment extends BaseFragment implements QuickAlphabeticBar.TouchLetterListener, BaseQuickAdapter.OnItemClickListener {

    public LinearRecyclerView recyclerView;
    public QuickAlphabeticBar alphabeticBar;
    public OpenPageForSelected selectedData;

    /**
     * Maps a letter's index on the bar to the adapter position of that group's key String; it is
     * filled in onCreateView.
     */
    public SparseArray<Integer> positionIndex;

    /**
     * Bar labels in list order; index i here matches key i in positionIndex.
     */
    public ArrayList<String> letters = new ArrayList<>();

    public String pageInfo;

    public CityGroupAdapter adapter;

    /**
     * The JSON string is stored in the arguments under "page_info" and read back in onCreate.
     */
    public static OpenPageForResultFragment newInstance(String pageInfo) {
        OpenPageForResultFragment fragment = new OpenPageForResultFragment();

        Bundle args = new Bundle();
        args.putString("page_info", pageInfo);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // positionIndex is created only when page_info parses to a non-empty selectedList.
        // onCreateView skips the list and positionIndex when selectedList is missing or empty.
        Bundle args = getArguments();
        if (args != null) {
            pageInfo = args.getString("page_info");
            if (TextUtils.isEmpty(pageInfo)) {
                return;
            } else {
                // If Gson fails on malformed JSON, the exception leaves onCreate.
                selectedData = new Gson().fromJson(pageInfo, OpenPageForSelected.class);

                if (ListUtils.isEmpty(selectedData.selectedList)) {
                    return;
                }
            }
        }

        positionIndex = new SparseArray<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The alphabetic bar is attached only when this root is a FrameLayout; with any other root
        // type it is built but never shown.
        View view = inflater.inflate(R.layout.a56, null);
        recyclerView = view.findViewById(R.id.bdg);
        PtrDrarevelFrameLayout frameLayout = view.findViewById(R.id.b7b);
        // checkCanDoRefresh returns false, so the pull frame never starts a refresh and
        // onRefreshBegin stays empty.
        frameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View contentView, View headerView) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                //刷
            }
        });
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(getContext()));
        adapter = new CityGroupAdapter();
        // The same adapter is given the pinned-section role here and the normal adapter role
        // below, so key rows can pin while scrolling.
        recyclerView.setPinnedSectionAdapter(adapter);

        alphabeticBar = createAlphabeticBar();

        recyclerView.setAdapter(adapter);

        if (view instanceof FrameLayout) {
            FrameLayout fl = (FrameLayout) view;
            fl.addView(alphabeticBar);
        }

        // With no parsed data, the page shows an empty list and a bar without letters.
        if (selectedData == null || ListUtils.isEmpty(selectedData.selectedList)) {
            return view;
        }
        //拍平数据
        List<Object> src = flattenData(selectedData.selectedList);
        //渲染 adapter
        adapter.setNewData(src);
        // Each String item counts as a group key. For ["A", a1, a2, "B", b1], positionIndex
        // becomes {0→0, 1→3} and letters becomes ["A","B"].
        int sortIndex = 0;
        //渲染数据 bar
        for (int i = 0; i < src.size(); i++) {
            Object item = src.get(i);
            if (item instanceof String) {
                positionIndex.append(sortIndex, i);
                sortIndex++;
                letters.add((String) item);
            }
        }
        alphabeticBar.setAlphas(letters.toArray(new String[]{}));
        alphabeticBar.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, which must already have created adapter and recyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.kw));
    }

    /**
     * 拍平 Selected Data  变成 List Object
     */
    @SuppressWarnings("unchecked")
    public final List<Object> flattenData(List<OpenPageForSelected.KeyValue> src) {
        // Example: groups A→[a1,a2] and B→[b1] become ["A", a1, a2, "B", b1], so each key directly
        // precedes its own values.
        List<Object> objectList = new ArrayList<>();

        for (OpenPageForSelected.KeyValue kv : src) {
            objectList.add(kv.key);
            objectList.addAll(kv.value);
        }

        return objectList;
    }


    public final QuickAlphabeticBar createAlphabeticBar() {
        // Inflated without a parent and sized by hand, because onCreateView adds it to the root
        // FrameLayout itself.
        QuickAlphabeticBar bar = (QuickAlphabeticBar) getHostActivity().layoutInflater.inflate(R.layout.ab4, null);
        int w = DensityUtils.dp2px(25);
        // Bar height is the screen minus the status bar, the navigation bar and 250dp. For
        // example, 2000 − 60 − 120 − 750 (when dp2px(250) is 750) gives 1070px.
        int h = (int) (AppConfig.screenHeight - AppConfig.statusBarHeight - AppConfig.navBarHeight - DensityUtils.dp2px(250));


        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(w, h);
        lps.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        lps.bottomMargin = DensityUtils.dp2px(10);
        lps.topMargin = DensityUtils.dp2px(10);

        bar.setLayoutParams(lps);
        bar.setOnTouchingLetterChangedListener(this);
        bar.invalidate();

        return bar;
    }

    @Override
    public void onTouchEnded() {
        //touch 结束
    }

    @Override
    public void onLetterSelected(int s) {
        // Nothing can be scrolled to when the list is empty.
        if (adapter.getItemCount() <= 0) {
            return;
        }

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        // Offset 0 puts the key row at the top of the list, not just somewhere on screen.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(positionIndex.get(s), 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the fragment's own adapter field, not the adapter parameter, which has the same
        // name.
        BaseQuickAdapter mAdapter = this.adapter;
        if (mAdapter == null) {
            return;
        }
        Object o = mAdapter.getItem(position);
        // Group-key Strings are ignored, so only value rows close the page.
        if (o instanceof OpenPageForSelected.ValueObject) {
            OpenPageForSelected.ValueObject vo = (OpenPageForSelected.ValueObject) o;
            fragmentEvents.post(new TextEvent(vo.name));

            Activity activity = getActivity();
            // Closing the page is what returns the choice, and only a MovieProBaseActivity host is
            // finished.
            if (activity instanceof MovieProBaseActivity) {
                ((MovieProBaseActivity) activity).finish();
            }
        }

    }
}
