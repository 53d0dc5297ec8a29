/*
 * Shows a company's movie counts for info.year and for all time. It adds two optional rows of
 * three cards each, built from issueInfo and pubInfo: count, box total with its unit, and rank.
 * setData shows each row only when its count is positive and shows the divider only when both rows
 * show. It hides the whole block when neither row shows. A click logs an event and opens the
 * company work list.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.modules.analyse.AnalyticsTracker;
import com.sankuai.moviepro.views.activities.company.CompanyWorkListActivity;

public final class CompanyProductionBlock extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_total)
    public TextView tvTotal;

    @BindView(R.id.ll_produce)
    public LinearLayout llProduce;

    @BindView(R.id.produce_count_item)
    public CompanyHeaderCardItem produceCountItem;

    @BindView(R.id.produce_total_item)
    public CompanyHeaderCardItem produceTotalItem;

    @BindView(R.id.produce_rank_item)
    public CompanyHeaderCardItem produceRankItem;

    @BindView(R.id.ll_dist)
    public LinearLayout llDist;

    @BindView(R.id.dist_count_item)
    public CompanyHeaderCardItem distCountItem;

    @BindView(R.id.dist_total_item)
    public CompanyHeaderCardItem distTotalItem;

    @BindView(R.id.dist_rank_item)
    public CompanyHeaderCardItem distRankItem;

    @BindView(R.id.center_divider)
    public View centerDivider;


    public CompanyProductionBlock(Context context) {
        this(context, null);
    }

    public CompanyProductionBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyProductionBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.company_production_block, this);
        ButterKnife.bind(this);
    }

    public void setData(final CompanyInfo info) {
        // A missing yearlyWorkCount or totalWorkCount reads as a movie count of 0 in the formatted
        // strings.
        tvTitle.setText(getResources().getString(R.string.company_production_title,
                info.year, info.yearlyWorkCount == null ? 0 : info.yearlyWorkCount.movieCount));
        tvTotal.setText(getResources().getString(R.string.company_production_total,
                info.totalWorkCount == null ? 0 : info.totalWorkCount.movieCount));
        // hasProduce guards every issueInfo read below, so a null issueInfo or a count of 0 or
        // less never reaches the cards.
        boolean hasProduce = (info.issueInfo != null && info.issueInfo.count > 0);
        if (hasProduce) {
            llProduce.setVisibility(VISIBLE);
            produceCountItem.tvCount.setText(String.valueOf(info.issueInfo.count));
            // boxInfo2 and boxUnit go into the total card as given. Only the count is converted
            // from an int.
            produceTotalItem.tvCount.setText(info.issueInfo.boxInfo2);
            produceTotalItem.tvUnit.setText(info.issueInfo.boxUnit);
            produceRankItem.tvCount.setText(info.issueInfo.rank);
        } else {
            llProduce.setVisibility(GONE);
        }
        boolean hasDist = (info.pubInfo != null && info.pubInfo.count > 0);
        if (hasDist) {
            llDist.setVisibility(VISIBLE);
            distCountItem.tvCount.setText(String.valueOf(info.pubInfo.count));
            distTotalItem.tvCount.setText(info.pubInfo.boxInfo2);
            distTotalItem.tvUnit.setText(info.pubInfo.boxUnit);
            distRankItem.tvCount.setText(info.pubInfo.rank);
        } else {
            llDist.setVisibility(GONE);
        }
        // Example: an issueInfo count of 2 with a null pubInfo gives the produce row, no divider
        // and a visible block.
        if (hasProduce && hasDist) {
            centerDivider.setVisibility(VISIBLE);
        } else {
            centerDivider.setVisibility(GONE);
        }
        // The title and total texts above are already set, even when the block ends up hidden.
        if (hasProduce || hasDist) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // The listener is attached whether or not the block is visible. It passes 1 where
        // CompanyNetcastingBlock passes 2.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.logClick("c_nwclvvv", "b_8aetzxlq");
                CompanyWorkListActivity.launch(getContext(), info.id, 1, true);
            }
        });
    }
}
