/*
 * Summary block of a company's tvAndNetCount and showCount figures, both all-time and for
 * info.year, drawn as four CompanyHeaderCardItem cards. setData fills the cards and hides the
 * whole block when both all-time totals are zero or less. A click logs an analytics event and
 * opens the company work list.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.modules.analyse.AnalyticsTracker;
import com.sankuai.moviepro.views.activities.company.CompanyWorkListActivity;

public final class CompanyNetcastingBlock extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.tv_total_item)
    public CompanyHeaderCardItem tvTotalItem;

    @BindView(R.id.tv_new_item)
    public CompanyHeaderCardItem tvNewItem;

    @BindView(R.id.show_total_item)
    public CompanyHeaderCardItem showTotalItem;

    @BindView(R.id.show_new_item)
    public CompanyHeaderCardItem showNewItem;

    public CompanyNetcastingBlock(Context context) {
        this(context, null);
    }

    public CompanyNetcastingBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyNetcastingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.company_netcasting_block, this);
        ButterKnife.bind(this);
    }

    public void setData(final CompanyInfo info) {
        // A missing totalWorkCount or yearlyWorkCount object reads as zero for both of its counts.
        int tvTotalCount = info.totalWorkCount == null ? 0 : info.totalWorkCount.tvAndNetCount;
        int showTotalCount = info.totalWorkCount == null ? 0 : info.totalWorkCount.showCount;
        int tvNewCount = info.yearlyWorkCount == null ? 0 : info.yearlyWorkCount.tvAndNetCount;
        int showNewCount = info.yearlyWorkCount == null ? 0 : info.yearlyWorkCount.showCount;

        // Visibility depends only on the all-time totals. For example, totals 0 and 0 hide the
        // block even if the yearly counts are positive. Totals 0 and 3 show all four cards, with
        // the zero shown as "0".
        if (tvTotalCount <= 0 && showTotalCount <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            tvTotalItem.tvCount.setText(String.valueOf(tvTotalCount));
            // Only the two yearly cards get a new title, built from info.year. The all-time cards
            // keep the titles set in XML.
            tvNewItem.tvTitle.setText(getResources().getString(R.string.company_tv_new, info.year));
            tvNewItem.tvCount.setText(String.valueOf(tvNewCount));
            showTotalItem.tvCount.setText(String.valueOf(showTotalCount));
            showNewItem.tvTitle.setText(getResources().getString(R.string.company_show_new, info.year));
            showNewItem.tvCount.setText(String.valueOf(showNewCount));
        }

        // The listener is attached even when the block is hidden. info is captured, so the click
        // opens the work list for this company with the argument 2, where CompanyProductionBlock
        // passes 1.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.logClick("c_nwclvvv", "b_p4klz45v");
                CompanyWorkListActivity.launch(getContext(), info.id, 2, true);
            }
        });
    }
}
