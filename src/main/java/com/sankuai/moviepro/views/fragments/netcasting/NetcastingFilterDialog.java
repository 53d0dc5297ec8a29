/*
 * Bottom-sheet filter over a list of at least three categories, with all selection state kept in
 * their isSelect flags. The first two tabs are single choices that exclude each other. The third
 * tab only expands a sub-list whose entry 0 acts as "all" and excludes the other entries. Any tab
 * choice clears the sub-list, and any sub-list tap clears both tabs. setData fills the views once
 * and saves a JSON snapshot of the categories. Confirm reports the selection to the listener and
 * refreshes the snapshot. Each show rebuilds the state from the snapshot, so changes that were
 * cancelled or dismissed are thrown away.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.views.custom_views.ListInScrollView;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsCategory;
import com.sankuai.moviepro.views.adapter.netcasting.SubCategoryAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NetcastingFilterDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public TextView firstTabTitle;
    public ImageView firstTabCheck;
    public RelativeLayout firstTabLayout;

    public TextView secondTabTitle;
    public ImageView secondTabCheck;
    public RelativeLayout secondTabLayout;

    public TextView thirdTabTitle;
    public ImageView thirdTabArrow;
    public RelativeLayout thirdTabLayout;

    public ListInScrollView subListView;

    public TextView cancelButton;
    public TextView confirmButton;

    public View backgroundMask;

    public ScrollView scrollView;

    public Context context;
    public OnConfirmListener confirmListener;
    /**
     * Holds the third category's sub items and is the same list instance the adapter was given, so
     * it is refilled in place rather than replaced.
     */
    public List<ProgramsCategory.SubListBean> subItems;
    public SubCategoryAdapter subItemAdapter;
    public List<ProgramsCategory> categories;
    /**
     * Last committed selection as JSON. Being non-empty also marks that setData has already run.
     */
    public String categoriesJson;

    public NetcastingFilterDialog(@NonNull Context context) {
        super(context, R.style.y3);

        this.context = context;

        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.mr, null);
        setContentView(view);

        Window window = getWindow();
        // Full screen width anchored to the bottom, with its own window animation.
        window.getAttributes().width = DensityUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.xl);

        firstTabTitle = (TextView) view.findViewById(R.id.bwp);
        firstTabCheck = (ImageView) view.findViewById(R.id.adg);
        firstTabLayout = (RelativeLayout) view.findViewById(R.id.bc1);
        secondTabTitle = (TextView) view.findViewById(R.id.bwq);
        secondTabCheck = (ImageView) view.findViewById(R.id.adh);
        secondTabLayout = (RelativeLayout) view.findViewById(R.id.bc2);
        thirdTabTitle = (TextView) view.findViewById(R.id.bwr);
        thirdTabArrow = (ImageView) view.findViewById(R.id.adi);
        thirdTabLayout = (RelativeLayout) view.findViewById(R.id.bc3);
        subListView = (ListInScrollView) view.findViewById(R.id.bdo);
        cancelButton = (TextView) view.findViewById(R.id.bw3);
        confirmButton = (TextView) view.findViewById(R.id.c60);
        backgroundMask = view.findViewById(R.id.ari);
        scrollView = view.findViewById(R.id.bew);
        // The mask reuses the window's decor background.
        backgroundMask.setBackground(window.getDecorView().getBackground());
        setCanceledOnTouchOutside(true);
        bindListeners();
    }

    public final void bindListeners() {
        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);
        thirdTabLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        backgroundMask.setOnClickListener(this);
        subListView.setOnItemClickListener(this);
    }

    public void setData(List<ProgramsCategory> content) {
        // Only the first call with data takes effect, and later content is ignored. Indexes 0 to 2
        // are read without checks, so fewer than three categories throws.
        if (!TextUtils.isEmpty(categoriesJson)) return;
        categories = content;
        //初始默认选中第二项
        categories.get(1).isSelect = true;
        firstTabTitle.setText(categories.get(0).name);
        secondTabTitle.setText(categories.get(1).name);
        thirdTabTitle.setText(categories.get(2).name);

        // Aliases categories.get(2).subList, so sub-item toggles change the objects that get
        // serialized into the snapshot.
        subItems = categories.get(2).subList;

        subItemAdapter = new SubCategoryAdapter(getContext(), subItems);
        subListView.setAdapter(subItemAdapter);
        // Snapshot of the initial state, where only the second tab is selected.
        categoriesJson = new Gson().toJson(categories);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bc1:
                //点击第一个tab之后，第二个tab取消选中，并清空子项选中
                if (ListUtils.isEmpty(categories)) return;
                // Tapping the same tab again turns it off, leaving nothing selected, so a
                // following confirm only shows the empty-selection toast.
                categories.get(0).isSelect = !categories.get(0).isSelect;
                categories.get(1).isSelect = false;
                updateFirstTabState(categories.get(0).isSelect);
                clearSubSelections();
                break;
            case R.id.bc2:
                //点击第二个tab之后，第一个tab取消选中，并清空子项选中
                if (ListUtils.isEmpty(categories)) return;
                categories.get(1).isSelect = !categories.get(1).isSelect;
                categories.get(0).isSelect = false;
                updateSecondTabState(categories.get(1).isSelect);
                clearSubSelections();
                break;
            case R.id.bc3:
                // Only expands or collapses the list and leaves every selection unchanged.
                if (subListView.getVisibility() == View.VISIBLE) {
                    setSubListVisible(View.GONE);
                } else {
                    setSubListVisible(View.VISIBLE);
                }
                break;
            case R.id.ari:
            // Closing through the mask or cancel skips the snapshot update, so the next show
            // restores the last confirmed state.
            case R.id.bw3:
                dismiss();
                break;
            case R.id.c60:
                //点击之后，判断选中情况并且将tab名字和选中的tab内容返回出去
                if (ListUtils.isEmpty(categories)) return;
                // An empty value means nothing is selected: the toast is shown and the dialog
                // stays open.
                String selectedValues = getSelectedValues();
                if (TextUtils.isEmpty(selectedValues)) {
                    ToastUtils.showToast(context, R.string.al2);
                    return;
                }
                String selectedName = getSelectedNameText();
                if (confirmListener != null) {
                    confirmListener.onConfirm(selectedName, selectedValues, getDisplayText());
                }
                // Saved after the listener runs so that reopening shows this confirmed choice.
                categoriesJson = new Gson().toJson(categories);
                dismiss();
                break;
        }
    }

    /**
     * Highlights the third tab (color b4, arrow a56) while its list is open, and uses color hl
     * with arrow a57 when it is closed.
     */
    public final void setSubListVisible(int visibility) {
        if (visibility == View.VISIBLE) {
            subListView.setVisibility(View.VISIBLE);
            thirdTabTitle.setTextColor(context.getResources().getColor(R.color.b4));
            thirdTabArrow.setImageResource(R.drawable.a56);
        } else {
            subListView.setVisibility(View.GONE);
            thirdTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
            thirdTabArrow.setImageResource(R.drawable.a57);
        }
    }

    /**
     * Always writes both tabs, because at most one can be active; false leaves both inactive.
     */
    public final void updateFirstTabState(boolean isSelected) {
        if (isSelected) {
            firstTabTitle.setTextColor(context.getResources().getColor(R.color.b4));
            firstTabCheck.setVisibility(View.VISIBLE);

            secondTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
            secondTabCheck.setVisibility(View.INVISIBLE);
        } else {
            firstTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
            firstTabCheck.setVisibility(View.INVISIBLE);

            secondTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
            secondTabCheck.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateSecondTabState(boolean isSelected) {
        if (isSelected) {
            secondTabTitle.setTextColor(context.getResources().getColor(R.color.b4));
            secondTabCheck.setVisibility(View.VISIBLE);

            firstTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
            firstTabCheck.setVisibility(View.INVISIBLE);
        } else {
            secondTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
            secondTabCheck.setVisibility(View.INVISIBLE);

            firstTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
            firstTabCheck.setVisibility(View.INVISIBLE);
        }
    }

    public final void resetTabStates() {
        firstTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
        firstTabCheck.setVisibility(View.INVISIBLE);

        secondTabTitle.setTextColor(context.getResources().getColor(R.color.hl));
        secondTabCheck.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks in this order: first tab, then second tab, then the "all" entry (which returns the
     * third category's value, not the sub item's), then the selected sub items joined by commas.
     * For example, items with values 5 and 8 give "5,8", and no selection gives "".
     */
    public final String getSelectedValues() {
        if (categories.get(0).isSelect) {
            return Integer.toString(categories.get(0).value);
        }
        if (categories.get(1).isSelect) {
            return Integer.toString(categories.get(1).value);
        }
        if (subItems.get(0).isSelect) {
            return Integer.toString(categories.get(2).value);
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < subItems.size(); i++) {
            if (subItems.get(i).isSelect) {
                result.append(subItems.get(i).value).append(',');
            }
        }
        // Drops the trailing separator added after the last value.
        if (result.toString().endsWith(",")) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    /**
     * Uses the same order as getSelectedValues. One picked sub item gives its own name, several
     * give a fixed string, and none gives "".
     */
    public final String getSelectedNameText() {
        if (categories.get(0).isSelect) {
            return getContext().getString(R.string.bq);
        } else if (categories.get(1).isSelect) {
            return getContext().getString(R.string.apq);
        } else if (subItems.get(0).isSelect) {
            return getContext().getString(R.string.abz);
        } else {
            List<ProgramsCategory.SubListBean> selected = new ArrayList<>();
            // Starts at 1 to skip the "all" entry.
            for (int i = 1; i < subItems.size(); i++) {
                if (subItems.get(i).isSelect) {
                    selected.add(subItems.get(i));
                }
            }
            if (selected.size() == 1) {
                return selected.get(0).name; // 单选
            } else if (selected.size() > 1) {
                return getContext().getString(R.string.a0b); // 多选
            } else {
                return "";
            }
        }
    }

    /**
     * Unlike getSelectedNameText, this lists every selected sub-item name joined by commas, e.g.
     * "A,B", instead of collapsing several into one label.
     */
    public final String getDisplayText() {

        if (categories.get(0).isSelect) {
            return getContext().getString(R.string.bq);
        } else if (categories.get(1).isSelect) {
            return getContext().getString(R.string.apq);
        } else if (subItems.get(0).isSelect) {
            return getContext().getString(R.string.abz);
        } else {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < subItems.size(); i++) {
                if (subItems.get(i).isSelect) {
                    result.append(subItems.get(i).name).append(',');
                }
            }
            if (result.toString().endsWith(",")) {
                result.deleteCharAt(result.length() - 1);
            }
            return result.toString();
        }
    }

    public final void clearSubSelections() {
        // Returns early when setData has not run. Otherwise it clears every entry, including
        // "all", and refreshes the list.
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            subItems.get(i).isSelect = false;
        }
        subItemAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the current state with the snapshot and then syncs the views. The sub-list is
     * expanded only when neither tab is selected.
     */
    public final void restoreSelection() {
        Type listType = new TypeToken<List<ProgramsCategory>>() {
        }.getType();
        // Parsing builds new category objects, so any unconfirmed edits to the old ones are
        // dropped.
        categories = new Gson().fromJson(categoriesJson, listType);
        if (categories.get(0).isSelect) {
            updateFirstTabState(categories.get(0).isSelect);
            setSubListVisible(View.GONE);
        } else if (categories.get(1).isSelect) {
            setSubListVisible(View.GONE);
            updateSecondTabState(categories.get(1).isSelect);
        } else {
            resetTabStates();
            setSubListVisible(View.VISIBLE);
        }
        // Refilling in place keeps the adapter's list instance. Its elements become the same
        // objects as the new categories.get(2).subList, so later toggles still reach what is
        // serialized.
        subItems.clear();
        subItems.addAll(categories.get(2).subList);
        subItemAdapter.notifyDataSetChanged();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }

    @Override
    public void show() {
        // The dialog is shown first, and restoring is skipped if setData never ran.
        super.show();
        if (TextUtils.isEmpty(categoriesJson)) return;
        restoreSelection();
        // Posted so the scroll to the top happens after the restored layout has been applied.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

    }

    @Override
    public void dismiss() {
        // Guarded so that repeated dismiss calls do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * When "all" is on, one tap turns every entry off. Otherwise "all" is turned on and every
     * specific entry off.
     */
    public final void toggleSelectAll() {
        if (subItems.get(0).isSelect) {
            for (int i = 0; i < subItems.size(); i++) {
                subItems.get(i).isSelect = false;
            }
        } else {
            subItems.get(0).isSelect = true;
            for (int i = 1; i < subItems.size(); i++) {
                subItems.get(i).isSelect = false;
            }
        }
    }

    /**
     * Picking an item always clears "all". If the pick completes entries 1..n-1, they collapse
     * into "all" alone. For example, with "all" plus three items where 1 and 2 are on, tapping 3
     * leaves only "all" on.
     */
    public final void toggleSubItem(int position) {
        if (subItems.get(position).isSelect) {
            subItems.get(0).isSelect = false;
            subItems.get(position).isSelect = false;
        } else {
            subItems.get(0).isSelect = false;
            subItems.get(position).isSelect = true;
            if (allSubItemsSelected()) {
                subItems.get(0).isSelect = true;
                for (int i = 1; i < subItems.size(); i++) {
                    subItems.get(i).isSelect = false;
                }
            }
        }
    }

    /**
     * Checks entries from index 1 only. With no entries besides "all", it returns true.
     */
    public final boolean allSubItemsSelected() {
        for (int i = 1; i < subItems.size(); i++) {
            if (!subItems.get(i).isSelect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ListUtils.isEmpty(categories)) return;
        // Any sub-list tap deselects both tabs, keeping tabs and sub items mutually exclusive.
        resetTabStates();
        categories.get(0).isSelect = false;
        categories.get(1).isSelect = false;
        if (position == 0) {
            // 全部
            toggleSelectAll();
        } else {
            toggleSubItem(position);
        }

        // The toggles only change flags, so the adapter must be told to redraw.
        subItemAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the label from getSelectedNameText, the value from getSelectedValues and the text
     * from getDisplayText, in that order.
     */
    public interface OnConfirmListener {
        void onConfirm(String name, String value, String displayText);
    }
}
