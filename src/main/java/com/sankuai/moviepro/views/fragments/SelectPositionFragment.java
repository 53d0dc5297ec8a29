/*
 * Lets the user pick job positions from a tree of parent positions and their child items, up to a
 * limit taken from the arguments. With a limit of 1, a tap posts the choice and closes the screen;
 * with a higher limit, the choices are shown as removable tags. On view creation the map for
 * positionSource is loaded, each position's choose flag is matched against the preselected list,
 * and the chosen ones are collected into selectedPositions. Taps from SelectPositionComponent come
 * back through onPositionSelected, which flips the flag, updates the list and redraws the
 * component and the tag row.
 */
package com.sankuai.moviepro.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.utils.PositionUtils;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.block.fliter.filter.FilterTagView;
import com.sankuai.moviepro.views.block.fliter.filter.PositionSelectListener;
import com.sankuai.moviepro.views.block.fliter.filter.SelectPositionComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择职位
 */
public class SelectPositionFragment extends BaseFragment implements PositionSelectListener {

    /**
     * When PatchProxy.isSupport reports a redirect for a method, that method hands its arguments
     * to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectPositionComponent positionComponent;
    /**
     * Preselected positions from the arguments; the map's positions are compared to them by equals
     * to restore their chosen state.
     */
    public List<Position> initialPositions;
    /**
     * Positions currently chosen, in the order they were added; it is created in onCreate so later
     * methods can use it without a null check.
     */
    public List<Position> selectedPositions;
    /**
     * Maximum number of positions that may be chosen; 1 switches to single-choice mode, where a
     * tap finishes the screen. The constructor sets 3, and the bundle_select_num argument replaces
     * it.
     */
    public int selectNum;
    public LinearLayout selectedContainer;
    public LinearLayout selectedPanel;
    /**
     * Passed to PositionUtils.getPositionMap to choose which position map is loaded.
     */
    public int positionSource;

    public SelectPositionFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3739440)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3739440);
            return;
        }
        selectNum = 3;
    }

    public List<Position> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3613370)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3613370);
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists, so updateSelectedViews and onPositionSelected
        // always see the final selectNum.
        Bundle b = getArguments();
        if (b != null) {
            selectNum = b.getInt("bundle_select_num");
            positionSource = b.getInt("pos_source");
        }
        if (selectedPositions == null) {
            selectedPositions = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 28060)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 28060);
        }
        View view = inflater.inflate(R.layout.ng, container, false);
        positionComponent = view.findViewById(R.id.cbt);
        selectedContainer = (LinearLayout) view.findViewById(R.id.aor);
        selectedPanel = view.findViewById(R.id.amy);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4051719)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4051719);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        positionComponent.setOnItemClick(this);
        Bundle b = getArguments();
        if (b != null) {
            //缓存选择项
            initialPositions = (List<Position>) b.getSerializable("bundle_select_positions");
        }
        // Loading the map, syncing flags and handing data to the component share one try block.
        // Any exception is printed and the remaining steps are skipped, and updateSelectedViews
        // then draws whatever selectedPositions already holds.
        try {
            LinkedHashMap<Position, List<FilterItem>> map = PositionUtils.getPositionMap(positionSource);
            fillSelectedPositions(map);
            // fillSelectedPositions replaces a null initialPositions with an empty list, so once
            // it has run this check passes. With no preselection the component gets the
            // R.string.t4 text as parent name; otherwise it gets the parent name of the first
            // preselected position.
            if (initialPositions != null) {
                String parentPositionName = initialPositions.size() < 1 ? getString(R.string.t4) : initialPositions.get(0).parentName;
                positionComponent.setDataAndSelect(map, parentPositionName, selectNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateSelectedViews();
    }

    /**
     * Called by SelectPositionComponent on each tap, and a parent tap first clears the component's
     * items. In multi-choice mode a tap on an unchosen position is refused with a toast once the
     * limit is reached. For example, with selectNum 3 and three chosen, a fourth is rejected,
     * while tapping one of the three unchooses it.
     */
    @Override
    public void onPositionSelected(Position position, boolean isParent) {
        if (PatchProxy.isSupport(new Object[]{position, new Byte(isParent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4986755)) {
            PatchProxy.accessDispatch(new Object[]{position, new Byte(isParent ? (byte)1 : 0)}, this, changeQuickRedirect, 4986755);
            return;
        }
        if(isParent) {
            positionComponent.clearItems();
        }
        if (selectNum != 1 && selectedPositions.size() >= selectNum && !position.choose) {
            ToastUtils.showToast(getContext(), getString(R.string.ha, selectNum), 0);
            return;
        }
        position.choose = !position.choose;
        if (position.choose) {
            // Single choice keeps at most one entry by emptying the list before adding.
            if (selectNum == 1) {
                selectedPositions.clear();
            }
            selectedPositions.add(position);
        } else {
            selectedPositions.remove(position);
        }
        // Single choice posts the list on RxEventBus as a PositionSelectedEvent and closes the
        // host activity. Multi choice stays open and redraws the component and the tag row.
        if (selectNum == 1) {
            // 单选立即返回
            List<Position> selects = getSelectedPositions();
            RxEventBus.getInstance().post(new PositionSelectedEvent(selects));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            positionComponent.refreshItems();
            updateSelectedViews();
        }
    }

    /**
     * Sets p.choose to whether p equals a preselected position. It stops at the first match with
     * true and writes false on each earlier miss. With an empty initialPositions the loop never
     * runs and p.choose keeps its old value.
     */
    private void syncChooseState(Position p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, 2973293)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, 2973293);
            return;
        }
        for(Position q : initialPositions) {

            if (q.equals(p)) {
                p.choose = true;
                break;
            } else {
                p.choose = false;
            }
        }
    }

    /**
     * Rebuilds selectedPositions from scratch by walking the map in insertion order. Each parent
     * key, then each child item whose Position has level 3, has its flag synced and is added if
     * chosen. Children at other levels are neither synced nor added, and the resulting order
     * follows the map, not the preselection.
     */
    private void fillSelectedPositions(LinkedHashMap<Position, List<FilterItem>> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, 15787991)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, 15787991);
            return;
        }
        // syncChooseState iterates initialPositions, so it must not be null when no preselection
        // was passed.
        if (initialPositions == null) {
            initialPositions = new ArrayList<>();
        }
        selectedPositions.clear();
        for (Map.Entry<Position, List<FilterItem>> entry : map.entrySet()) {
            syncChooseState(entry.getKey());
            if (entry.getKey().choose)
                selectedPositions.add(entry.getKey());
            for (FilterItem item : entry.getValue()) {
                // Assumes every FilterItem in the map carries a Position as its data.
                Position p = (Position) item.data;
                if (p.level == 3) {
                    syncChooseState(p);
                    if (p.choose)
                        selectedPositions.add(p);
                }
            }
        }
    }

    /**
     * Redraws the tag row from selectedPositions, emptying the container first so repeated calls
     * don't stack tags. The panel is hidden when nothing is chosen or in single-choice mode.
     */
    private void updateSelectedViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4878426)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4878426);
            return;
        }
        selectedContainer.removeAllViews();
        if(selectedPositions == null || selectedPositions.size()==0 || selectNum == 1) {
            selectedPanel.setVisibility(View.GONE);
            return;
        }
        int tagWidth = 105;
        int padding = 30;
        // Gap that spreads three 105dp tags across the screen after 30dp of padding, used as the
        // left and right margin of the middle tag. Example at 1 px per dp on a 360 px screen: (360
        // - 30 - 315) / 2 = 7 px by integer division.
        int gap = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(padding) - DensityUtils.dp2px(tagWidth) * 3) / 2;
        // Only the first three chosen positions get tags, even when selectNum allows more.
        int count = Math.min(selectedPositions.size(), 3);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(tagWidth), DensityUtils.dp2px(35));
            if (i == 1)
                lp.setMargins(gap, 0, gap, 0);
            FilterTagView itemView = new FilterTagView(getContext());
            itemView.setBackgroundResource(R.drawable.f9);
            itemView.setLayoutParams(lp);
            itemView.setData(selectedPositions.get(i).name);
            selectedContainer.addView(itemView);
            // The tag carries its Position so the click handler can tell which one to remove.
            itemView.setTag(selectedPositions.get(i));
            itemView.setOnClickListener(new View.OnClickListener() {
                // Tapping a tag clears its position's flag, drops it from the list, and redraws
                // both the tag row and the component so flag, list and views agree.
                @Override
                public void onClick(View v) {
                    Position p = (Position) v.getTag();
                    p.choose = false;
                    getChosenPositions(SelectPositionFragment.this).remove(p);
                    refreshSelection(SelectPositionFragment.this);
                    getPositionComponent(SelectPositionFragment.this).refreshItems();
                }
            });
        }
        selectedPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors the tag click listener uses to reach this fragment's chosen list, its tag
     * redraw and its component.
     */
    public static List getChosenPositions(SelectPositionFragment fragment) {
        return fragment.selectedPositions;
    }

    public static void refreshSelection(SelectPositionFragment fragment) {
        fragment.updateSelectedViews();
    }

    public static SelectPositionComponent getPositionComponent(SelectPositionFragment fragment) {
        return fragment.positionComponent;
    }
}
