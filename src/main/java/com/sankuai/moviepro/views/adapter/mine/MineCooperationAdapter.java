/*
 * Lists ApplyRecord entries in ApplyRecordBlock rows that can be clicked or deleted.
 * createItemView builds each block with a 7dp bottom margin. convertItem hands each block the
 * shared click and delete listeners and the current editMode, and it always hides the block's
 * number view. setEditMode rebinds all rows with the new mode. removeRecord drops a single record
 * from the data and notifies only that row's removal.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BaseDeleteView;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecord;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.delete.ApplyRecordBlock;

public class MineCooperationAdapter extends BaseTypeAdapter<ApplyRecord> {

    public static ChangeQuickRedirect changeQuickRedirect13;

    /**
     * Read only at bind time, so a change reaches rows only when they are bound again, which
     * setEditMode triggers.
     */
    private boolean editMode = false;
    /**
     * Both listeners start as null and are handed to blocks as they are; setting them triggers no
     * refresh, so they apply to rows bound afterwards.
     */
    private ApplyRecordBlock.OnApplyRecordClickListener clickListener = null;
    private BaseDeleteView.OnItemDeleteListener<ApplyRecord> deleteListener = null;

    public MineCooperationAdapter(int type) {
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, ApplyRecord data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect13, false, 13253, new Class[]{BaseViewHolder.class,ApplyRecord.class,Integer.TYPE,Integer.TYPE},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect13, false, 13253, new Class[]{BaseViewHolder.class,ApplyRecord.class,Integer.TYPE,Integer.TYPE},Void.TYPE);
        } else {
            ApplyRecordBlock applyRecordBlock = (ApplyRecordBlock) baseViewHolder.itemView;
            applyRecordBlock.setClickListener(clickListener);
            applyRecordBlock.setOnItemDeleteListener(deleteListener);
            // The listeners are set before bindData, and the number view is hidden after it on
            // every bind.
            applyRecordBlock.bindData(data, editMode);
            applyRecordBlock.setNumberViewVisiable(View.GONE);
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect13, false, 13254, new Class[]{int.class, ViewGroup.class},View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect13, false, 13254, new Class[]{int.class, ViewGroup.class},View.class);
        } else {
            View view = new ApplyRecordBlock(mContext);
            // If the new block has no layout params yet, WRAP_CONTENT RelativeLayout params are
            // created so that a margin can be set.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Only the bottom margin is set, at 7dp, which spaces consecutive rows apart.
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(7.0F));
            view.setLayoutParams(layoutParams);
            return view;
        }
    }


    public void setEditMode(boolean flag) {
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect13, false, 13255, new Class[]{Boolean.TYPE},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect13, false, 13255, new Class[]{Boolean.TYPE},Void.TYPE);
        } else {
            this.editMode = flag;
            // Both calls cause rows to be bound again, so each visible block receives the new
            // editMode through convertItem.
            this.notifyItemRangeChanged(0, getItemCount());
            this.notifyDataSetChanged();
        }
    }

    public void setClickListener(ApplyRecordBlock.OnApplyRecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeleteListener(BaseDeleteView.OnItemDeleteListener<ApplyRecord> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void removeRecord(ApplyRecord record) {
        if (PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect13, false, 13256, new Class[]{ApplyRecord.class},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{record}, this, changeQuickRedirect13, false, 13256, new Class[]{ApplyRecord.class},Void.TYPE);
        } else if (record == null || getData() == null) {
            return;
        } else {
            // The index is found before removal so that notifyItemRemoved gets the old position;
            // e.g. for [A, B, C], removing B gives index 1 and leaves [A, C], and a record not in
            // the list gives -1 and changes nothing.
            int index = getData().indexOf(record);
            if (index >= 0) {
                getData().remove(record);
                notifyItemRemoved(index);
            }
        }
    }
}
