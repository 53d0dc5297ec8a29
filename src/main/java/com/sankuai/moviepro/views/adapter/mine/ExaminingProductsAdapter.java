package com.sankuai.moviepro.views.adapter.mine;

import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.mine.ProductItemBlock;

/**
 * Works under review, one ProductItemBlock each with its review state. A work that still needs
 * its proof offers it through the row's edit text, which goes to the works listener.
 */
public class ExaminingProductsAdapter extends BaseTypeAdapter<CelebrityWorks> {
    private OnWorksClickListener onWorksClickListener;

    public void setOnWorksClickListener(OnWorksClickListener listener) {
        this.onWorksClickListener = listener;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return new ProductItemBlock(parent.getContext());
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, final CelebrityWorks data, int position, int viewType) {
        ProductItemBlock block = (ProductItemBlock) baseViewHolder.itemView;
        block.setShowAuditStatus(true);
        block.bindWorks(data, false);
        block.setLineVisibility(position + 1 < getData().size() ? View.VISIBLE : View.GONE);
        block.mTvEdit.setOnClickListener(data.needDocument ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWorksClickListener != null) {
                    onWorksClickListener.openWorks(data);
                }
            }
        } : null);
    }

    /** Told when the user opens a work to add its proof. */
    public interface OnWorksClickListener {
        void openWorks(CelebrityWorks celebrityWorks);
    }
}
