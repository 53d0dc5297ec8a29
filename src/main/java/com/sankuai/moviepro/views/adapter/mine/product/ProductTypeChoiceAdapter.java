/*
 * Presents a single-choice list of works types grouped by category, flattening the categories into
 * ChoiceItem rows with a divider item after each non-empty group. Tapping a row toggles it as the
 * one selected entry, which is tracked both by its adapter position and by the item itself.
 * Rebinding then draws the red mark on the selected row only. When finishOnSelect is true, the
 * host Activity gets an OK result built from the tapped item and is finished. convertItem stores
 * each row's position in its ChoiceItem and tags the row view with it, and onClick depends on that
 * tag.
 */
package com.sankuai.moviepro.views.adapter.mine.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.meta.CelebrityWorksCategory;
import com.sankuai.moviepro.model.entities.meta.CelebrityWorksType;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeChoiceAdapter extends BaseTypeAdapter<ProductTypeChoiceAdapter.ChoiceItem> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int TYPE_DIVIDER;
    private final int TYPE_ITEM;
    private Activity activity;
    public boolean finishOnSelect;
    /**
     * -1 means nothing is selected; otherwise it holds the adapter position of the selected row,
     * which convertItem compares against each bound row.
     */
    private int selectedPosition;
    public ProductTypeChoiceAdapter.ChoiceItem selectedItem;

    public ProductTypeChoiceAdapter.ChoiceItem getSelectedItem() {
        return selectedItem;
    }

    public ProductTypeChoiceAdapter(Activity activity, List<CelebrityWorksCategory> categoryList) {
        TYPE_ITEM = 0;
        TYPE_DIVIDER = 1;
        selectedPosition = -1;
        // Example: category A with types x and y, followed by category B with none, gives x, y,
        // divider; B adds nothing because empty type lists are skipped.
        ArrayList<ProductTypeChoiceAdapter.ChoiceItem> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(categoryList)) {
            for (CelebrityWorksCategory category : categoryList) {
                if (!CollectionUtils.isEmpty(category.worksTypeList)) {
                    for (CelebrityWorksType type : category.worksTypeList) {
                        list.add(new ProductTypeChoiceAdapter.ChoiceItem(category.id, type));
                    }
                    list.add(new ProductTypeChoiceAdapter.ChoiceItem(-1, null));
                }
            }
            // The data and the activity are set only when the category list is non-empty.
            setData(list);
            this.activity = activity;
        }
    }

    @Override
    public int getViewType(int position, ProductTypeChoiceAdapter.ChoiceItem data) {
        // Dividers are recognised by the (-1, null) pair the constructor adds after each group.
        return (data.worksType == null && data.categoryId == -1) ? TYPE_DIVIDER : TYPE_ITEM;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13290, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13290, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Views without a ChoiceItem tag, such as dividers, are ignored.
        if (v.getTag() instanceof ProductTypeChoiceAdapter.ChoiceItem) {
            ProductTypeChoiceAdapter.ChoiceItem item = (ProductTypeChoiceAdapter.ChoiceItem) v.getTag();
            // The red mark's current visibility decides the toggle: a GONE mark selects this row,
            // and any other state clears the selection.
            if (v.findViewById(R.id.iv_choice_red).getVisibility() == View.GONE) {
                selectedPosition = item.position;
                selectedItem = item;
            } else {
                selectedPosition = -1;
                selectedItem = null;
            }
            // Rebinds every row so that only the row at selectedPosition shows the red mark.
            notifyDataSetChanged();
            // The result carries the tapped item's works type on every tap, including a tap that
            // cleared the selection; SelectProductTypeJsHandler reads "id" and "name" from it.
            if (finishOnSelect) {
                this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("id", item.worksType.id).putExtra("name", item.worksType.name));
                this.activity.finish();
            }
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13291, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13291, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else if (viewType == TYPE_ITEM) {
            return LayoutInflater.from(mContext).inflate(R.layout.item_type_choice, parent, false);
        } else {
            // A divider is a plain view 5dp high with a fixed fill colour and gets no binding.
            View divie = new View(mContext);
            divie.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0f)));
            divie.setBackgroundColor(Color.parseColor("#F8F8F8"));
            return divie;
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, ProductTypeChoiceAdapter.ChoiceItem data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13292, new Class[]{BaseViewHolder.class, ProductTypeChoiceAdapter.ChoiceItem.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13292, new Class[]{BaseViewHolder.class, ProductTypeChoiceAdapter.ChoiceItem.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (viewType == 0) {
            holder.setText(R.id.tv_name, data.worksType.name);
            // The separator line is hidden on the last row and on a row just before a divider, so
            // each group ends without a line. Example: for x, y, divider, x shows the line and y
            // hides it.
            if (position >= getItemCount() - 1 || (getItem(position + 1) != null && getItem(position + 1).worksType == null)) {
                holder.setVisible(R.id.line, false);
            } else {
                holder.setVisible(R.id.line, true);
            }
            holder.itemView.setOnClickListener(this);
            // Refreshed on every bind so that onClick reads the row's current position from the
            // tag.
            data.position = position;
            holder.itemView.setTag(data);
            if (selectedPosition == data.position) {
                holder.setVisible(R.id.iv_choice_red, true);
            } else {
                holder.setVisible(R.id.iv_choice_red, false);
            }
        }
    }

    // an item with categoryId -1 and no works type is a divider between categories
    public static class ChoiceItem {
        /**
         * Set by convertItem when the row is bound; it is 0 until then.
         */
        public int position;
        public int categoryId;
        public CelebrityWorksType worksType;

        public ChoiceItem(int categoryId, CelebrityWorksType type) {
            this.categoryId = categoryId;
            this.worksType = type;
        }
    }

}
