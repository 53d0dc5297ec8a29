/*
 * Shows a company's work summary as a fixed-height white header: company name, update time,
 * ranking, total box office and number of works. The constructor inflates the layout into this
 * vertical LinearLayout and binds the seven TextView fields. After that, setData can be called,
 * and called again, to refill them from a WorkHeaderInfo and a name. WorkHeaderInfo is a plain
 * holder whose public fields setData reads directly.
 */
package com.sankuai.moviepro.components.company;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.R;
import com.sankuai.moviepro.model.entities.company.CompanyMainMovieBean;

import java.util.List;

public class CompanyMainWorkHeaderComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.company_name)
    public TextView companyName;
    @BindView(R.id.rank_num_unit)
    public TextView rankNumUnit;
    @BindView(R.id.ranking_num)
    public TextView rankingNum;
    @BindView(R.id.text_di)
    public TextView textDi;
    @BindView(R.id.update_time_info)
    public TextView updateTimeInfo;
    @BindView(R.id.work_all_box_office)
    public TextView workAllBoxOffice;
    @BindView(R.id.work_count)
    public TextView workCount;

    public CompanyMainWorkHeaderComponent(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch redirect is registered, the constructor hands off to it and initViews is
        // skipped, so the layout is not inflated and the bound fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4444f7ddaf2122bfcec98f7e4514d955", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4444f7ddaf2122bfcec98f7e4514d955");
        } else {
            initViews();
        }
    }

    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8196d849dd86f9e92f937116399f7721", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8196d849dd86f9e92f937116399f7721");
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // Passing this as the parent attaches the layout's views as children, which must happen
        // before ButterKnife.bind so the @BindView ids can be found.
        inflate(getContext(), R.layout.component_company_main_work_info, this);
        // Width fills the parent and height is fixed at 145 dp passed through DensityUtils.dip2px.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(145.0f)));
        setBackgroundColor(getContext().getResources().getColor(R.color.component_ffffff));
        ButterKnife.bind(this);
    }

    public void setData(WorkHeaderInfo info, String name) {
        Object[] objArr = {info, name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c11234b2a44f219e506a5d6921d0eb0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c11234b2a44f219e506a5d6921d0eb0e");
            return;
        }
        this.companyName.setText(name);
        this.updateTimeInfo.setText(info.updateTime);
        // TextUtils.isEmpty treats null as empty, so a null rankText shows as blank text.
        this.rankingNum.setText(TextUtils.isEmpty(info.rankText) ? "" : info.rankText);
        // Null, empty or the placeholder "--" counts as unranked: the prefix label and the number
        // are hidden and the unit view shows the no-rank string instead. The else branch restores
        // visibility, which matters when a header hidden by an earlier call is refilled.
        if (TextUtils.isEmpty(info.rankText) || info.rankText.equals("--")) {
            this.textDi.setVisibility(View.GONE);
            this.rankingNum.setVisibility(View.GONE);
            this.rankNumUnit.setText(getResources().getString(R.string.component_no_rank_info));
        } else {
            this.textDi.setVisibility(View.VISIBLE);
            this.rankingNum.setVisibility(View.VISIBLE);
            this.rankNumUnit.setText(getResources().getString(R.string.component_ming));
        }
        // The highlighted ranges cover the numbers that follow the fixed prefix text
        String allOfficeInfo = getResources().getString(R.string.component_company_main_work_all_box_office) + info.allBoxOffice + info.boxOfficeUnit + getResources().getString(R.string.component_tab_boxoffice);
        SpannableStringBuilder workAllBoxOfficeSpanStr = new SpannableStringBuilder(allOfficeInfo);
        // The span runs from index 2 to 2 plus the length of allBoxOffice, so allBoxOffice "12.5"
        // colours characters 2 to 5. allBoxOffice must be non-null because its length is read.
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        workAllBoxOfficeSpanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.component_hex_eb0029)), 2, info.allBoxOffice.length() + 2, 17);
        this.workAllBoxOffice.setText(workAllBoxOfficeSpanStr);
        String workCountStr = String.format(getResources().getString(R.string.component_company_main_work_count), "" + info.workCount);
        SpannableStringBuilder workCountSpanStr = new SpannableStringBuilder(workCountStr);
        // Here the span starts at 1 and covers the digits of workCount: 37 gives the range 1 to 3,
        // and a negative count such as -5 widens it to include the sign.
        workCountSpanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.component_hex_eb0029)), 1, String.valueOf(info.workCount).length() + 1, 17);
        this.workCount.setText(workCountSpanStr);
    }

    /**
     * Value holder built by the caller and passed to setData; only rankText is checked for null or
     * empty there, so the other strings are used as given.
     */
    public static class WorkHeaderInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String allBoxOffice;
        public String boxOfficeUnit;
        public List<CompanyMainMovieBean> movies;
        public String rankText;
        public String updateTime;
        public int workCount;

        /**
         * The argument order differs from the field order: the total box office comes before the
         * count and the unit after it. Swapping the two String arguments would put values in the
         * wrong fields with no error.
         */
        public WorkHeaderInfo(String updateTime1, String rankingText, String allBoxOffice1, int workCount1, String boxOfficeUnit1, List<CompanyMainMovieBean> movies1) {
            Object[] objArr = {updateTime1, rankingText, allBoxOffice1, new Integer(workCount1), boxOfficeUnit1, movies1};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e21b8e1ef5ef64df0fbea2dc2dae772c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e21b8e1ef5ef64df0fbea2dc2dae772c");
                return;
            }
            this.updateTime = updateTime1;
            this.rankText = rankingText;
            this.allBoxOffice = allBoxOffice1;
            this.workCount = workCount1;
            this.boxOfficeUnit = boxOfficeUnit1;
            this.movies = movies1;
        }
    }
}
