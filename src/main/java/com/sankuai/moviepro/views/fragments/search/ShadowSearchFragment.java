/*
 * Searches ShadowYx entries and manages the picked ones. A child ShadowSearchResultFragment shows
 * the results, and a bottom sheet lists the current picks in a three-column grid. The picks live
 * in the host SchAddShadowActivity's selectedShadows map. This fragment's own selectedShadows list
 * is a snapshot of that map's keys, rebuilt on each detail click, and the grid adapter renders
 * that same list. onViewCreated runs an empty search, which creates the child fragment; later
 * searches reuse it through loadData. Tapping a grid item removes it from both collections and
 * refreshes both adapters and the bottom bar.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYx;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.activities.schedule.SchAddShadowActivity;
import com.sankuai.moviepro.views.customviews.SchEditBottomView;

import java.util.ArrayList;

public class ShadowSearchFragment extends NoticeWithoutSuggestFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds selectedSheetView when shown; the close button and last-item removal set it to PEEKED
     * before dismissing it.
     */
    public BottomSheetLayout bottomSheet;
    public SchEditBottomView bottomEditView;
    /**
     * Snapshot of the host activity's picked keys; the grid adapter is handed this very list, so
     * changes to it appear after notifyDataSetChanged.
     */
    public ArrayList<ShadowYx> selectedShadows;
    /**
     * Assigned only inside buildSelectedSheet, so it stays null until the sheet is first built,
     * which is why callers check it.
     */
    public BaseQuickAdapter selectedAdapter;
    /**
     * Built lazily on the first updateSelectedSheet call and reused for every later show; it stays
     * null while no activity is attached, so building is retried next time.
     */
    public View selectedSheetView;
    public TextView tipText;
    public ImageView tipIcon;
    public View hintView;
    public TextView titleView;

    /**
     * The list is created here so it is non-null before any view or click handler uses it.
     */
    public ShadowSearchFragment() {
        // When PatchProxy reports a replacement registered under this id, the replacement runs and
        // the normal body is skipped; every method in this file starts with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10066714)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10066714);
            return;
        }

        selectedShadows = new ArrayList<>();
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11696081)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11696081);
            return;
        }

        super.bindViews(view);
        tipText = view.findViewById(R.id.ob);
        tipIcon = view.findViewById(R.id.adr);
        bottomEditView = view.findViewById(R.id.jb);
        bottomSheet = view.findViewById(R.id.jd);
        titleView = view.findViewById(R.id.tv_title);
        hintView = view.findViewById(R.id.bte);
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public void startSearch(String key, int businessTypeId) {
        if (PatchProxy.isSupport(new Object[]{key, businessTypeId}, this, changeQuickRedirect, 14680286)) {
            PatchProxy.accessDispatch(new Object[]{key, businessTypeId}, this, changeQuickRedirect, 14680286);
            return;
        }

        // Cleaned once here so the superclass and the child fragment see the same key.
        key = CommonUtils.stripUnsafeChars(key);
        super.startSearch(key, businessTypeId);

        // The back button only appears when there is a query for it to clear; the initial
        // startSearch("", 1) hides it.
        if (!TextUtils.isEmpty(key)) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        Bundle bundle = new Bundle();
        bundle.putString("shadow_key", key);
        Bundle arguments = getArguments();
        // Without arguments the bundle carries no "business_type" entry at all.
        if (arguments != null) {
            bundle.putInt("business_type", arguments.getInt("business_type"));
        }
        // The first call adds the child with the bundle as its arguments; later calls pass the
        // bundle to loadData, so the child is never added twice.
        if (resultFragment == null) {
            resultFragment = new ShadowSearchResultFragment();
            resultFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after the activity's state is
            // saved, instead of throwing.
            getChildFragmentManager().beginTransaction().add(R.id.bf5, resultFragment).commitAllowingStateLoss();
        } else {
            resultFragment.loadData(bundle);
        }
    }

    @Nullable
    public final View buildSelectedSheet() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3320654)) {
            return (View) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3320654);
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        } else {
            View sheetView = View.inflate(activity, R.layout.dh, null);
            TextView title = sheetView.findViewById(R.id.title);
            title.setText("已添加影投");
            ImageView btnClose = sheetView.findViewById(R.id.wl);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting PEEKED before dismissing puts the sheet in its collapsed state for
                    // the next time it is shown.
                    if (bottomSheet != null) {
                        bottomSheet.setState(BottomSheetLayout.SheetState.PEEKED);
                        bottomSheet.dismissSheet();
                    }
                }
            });

            RecyclerView list = new RecyclerView(activity);
            list.setBackgroundResource(R.drawable.f1);
            list.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // 10dp side and bottom padding plus SpacingDecoration's 5dp per edge gives 15dp from
            // each grid edge and 5 + 5 = 10dp between neighbouring items.
            list.setPadding(DensityUtils.dp2px(10.0F), 0, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F));
            selectedAdapter = new SelectedShadowAdapter();
            ((SelectedShadowAdapter) selectedAdapter).setNewData(selectedShadows);
            list.setAdapter(selectedAdapter);
            selectedAdapter.addHeaderView(sheetView);
            list.addItemDecoration(new SpacingDecoration());

            return list;
        }
    }

    /**
     * Acts as a toggle. A showing sheet is dismissed and the bar updated with false. A hidden
     * sheet with at least one pick is refreshed, shown, scrolled to the top, and the bar updated
     * with true. A hidden sheet with no picks is left alone.
     */
    public final void updateSelectedSheet() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 54925)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 54925);
            return;
        }
        if (selectedSheetView == null) {
            selectedSheetView = buildSelectedSheet();
        }
        FragmentActivity activity = getActivity();
        // The pick count comes from the host activity, so outside SchAddShadowActivity nothing is
        // updated or shown.
        if (!(activity instanceof SchAddShadowActivity)) {
            return;
        }
        if (bottomSheet.isSheetShowing()) {
            bottomEditView.updateSelection(((SchAddShadowActivity) activity).selectedShadows.size(), 4, false);
            bottomSheet.dismissSheet();
        } else if (selectedShadows.size() != 0) {
            bottomEditView.updateSelection(((SchAddShadowActivity) activity).selectedShadows.size(), 4, true);
            if (selectedAdapter != null) {
                selectedAdapter.notifyDataSetChanged();
            }
            if (selectedSheetView != null && selectedSheetView instanceof RecyclerView) {
                bottomSheet.showWithSheetView(selectedSheetView);
                ((RecyclerView) selectedSheetView).scrollToPosition(0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 11374695)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 11374695);
        }

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.a7h, container, false);
        emptyImage = view.findViewById(R.id.a2_);
        loadingProgress = view.findViewById(R.id.a2a);

        // Clears every pick in the host activity before finishing it, so no selection is carried
        // out of the screen.
        view.findViewById(R.id.a8x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity instanceof SchAddShadowActivity) {
                    ((SchAddShadowActivity) activity).selectedShadows.clear();
                    activity.finish();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6903350)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6903350);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        tipText.setVisibility(View.GONE);
        tipIcon.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
        titleView.setText("添加监控影投");

        view.findViewById(R.id.ob).setVisibility(View.GONE);
        searchEditText.setHint("搜索影投");
        // Every editor action, including the enter key, only dismisses the search and returns true
        // to consume the event; the query is not resubmitted here.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                dismissSearch();
                return true;
            }
        });

        // Clears the query and hides the button itself, matching the hidden state startSearch
        // gives an empty key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
                searchEditText.setHint("搜索影投");
                backButton.setVisibility(View.GONE);
                dismissSearch();
            }
        });

        bottomEditView.setListener(new SchEditBottomView.SchEditBottomListener() {
            @Override
            public void onToggleClick() {
                if (resultFragment != null) {
                    ((ShadowSearchResultFragment) resultFragment).submitSelectedShadows();
                }
            }

            @Override
            public void onDetailClick() {
                // The snapshot is rebuilt before toggling so the sheet reflects picks made in the
                // result list. For example, three keys in the activity's map give a three-item
                // list in the map's iteration order.
                selectedShadows.clear();
                FragmentActivity activity = getActivity();
                if (activity instanceof SchAddShadowActivity) {
                    selectedShadows.addAll(((SchAddShadowActivity) activity).selectedShadows.keySet());
                }
                updateSelectedSheet();
            }
        });
        FragmentActivity activity = getActivity();
        if (activity instanceof SchAddShadowActivity) {
            // The initial bar state uses false, the same flag updateSelectedSheet passes when it
            // hides the sheet.
            bottomEditView.updateSelection(((SchAddShadowActivity) activity).selectedShadows.size(), 4, false);
        }
        startSearch("", 1);
    }

    /**
     * Renders each picked ShadowYx as its abbrName in R.layout.di, using the layoutInflater
     * inherited from PtrBaseAdapter.
     */
    public class SelectedShadowAdapter extends PtrBaseAdapter<ShadowYx> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SelectedShadowAdapter() {
            if (PatchProxy.isSupport(new Object[]{ShadowSearchFragment.this}, this, changeQuickRedirect, 3083878)) {
                PatchProxy.accessDispatch(new Object[]{ShadowSearchFragment.this}, this, changeQuickRedirect, 3083878);
            }
        }

        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, 7992610)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, 7992610);
            }

            return layoutInflater.inflate(R.layout.di, parent, false);
        }

        @Override
        public void convertItem(QuickViewHolder holder, final ShadowYx item, final int position, int viewType) {
            if (PatchProxy.isSupport(new Object[]{holder, item, position, viewType}, this, changeQuickRedirect, 14528157)) {
                PatchProxy.accessDispatch(new Object[]{holder, item, position, viewType}, this, changeQuickRedirect, 14528157);
                return;
            }
            // The click uses the bound position as the index into selectedShadows. It removes that
            // object from the map too and refreshes both adapters so the result list drops the
            // pick. For example, picks [A, B] with B tapped at position 1 leave [A], and
            // updateSelection receives 1; removing the last pick closes the sheet.
            holder.setText(R.id.tv_title, item.abbrName);
            holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = ShadowSearchFragment.this.getActivity();
                    if (activity instanceof SchAddShadowActivity) {
                        ShadowYx target = selectedShadows.get(position);
                        selectedShadows.remove(position);
                        SchAddShadowActivity addActivity = (SchAddShadowActivity) activity;
                        addActivity.selectedShadows.remove(target);
                        selectedAdapter.notifyDataSetChanged();
                        resultFragment.adapter.notifyDataSetChanged();
                        bottomEditView.updateSelection(addActivity.selectedShadows.size(), 4, true);
                        if (selectedShadows.size() == 0) {
                            bottomSheet.setState(BottomSheetLayout.SheetState.PEEKED);
                            bottomSheet.dismissSheet();
                        }
                    }
                }
            });
        }
    }

    /**
     * Insets every grid item by 5dp on all four sides, together with the list padding set in
     * buildSelectedSheet.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SpacingDecoration() {
            if (PatchProxy.isSupport(new Object[]{ShadowSearchFragment.this}, this, changeQuickRedirect, 14192893)) {
                PatchProxy.accessDispatch(new Object[]{ShadowSearchFragment.this}, this, changeQuickRedirect, 14192893);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 8796293)) {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 8796293);
                return;
            }

            outRect.left = DensityUtils.dp2px(5.0F);
            outRect.top = DensityUtils.dp2px(5.0F);
            outRect.bottom = DensityUtils.dp2px(5.0F);
            outRect.right = DensityUtils.dp2px(5.0F);
        }
    }
}
