/*
 * Renders a company's profile card as a RecyclerView item, with nature, types, parent companies
 * and child companies, each section having its own divider. setData fills the sections in that
 * order and shares displayedCount across them, so the collapsed card shows at most three rows.
 * Parents that overflow are cut, and children only get the rows the parents leave. When rows were
 * hidden, a toggle button calls toggleList, which either fills both lists in full or clears the
 * expanded flag and reruns setData to collapse. Tapping a company row reports its id to the
 * analytics listener, if one is set, and then to the navigation listener.
 */
package com.sankuai.moviepro.components.company;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.ComponentResources;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoComponent extends LinearLayout {
    @BindView(2131492946)
    LinearLayout companyTypeLayout;
    @BindView(2131492942)
    LinearLayout companyNatureLayout;
    @BindView(2131492930)
    LinearLayout childCompanyLayout;
    @BindView(2131492944)
    LinearLayout companyMotherLayout;
    @BindView(2131492943)
    LinearLayout companyParentInfoLayout;
    @BindView(2131492939)
    LinearLayout companyChildInfoLayout;
    @BindView(2131493212)
    TextView typeInfo;
    @BindView(2131493057)
    TextView natrueInfo;
    @BindView(2131493071)
    LinearLayout openColoseBtn;
    @BindView(2131492922)
    TextView btnText;
    @BindView(2131492920)
    ImageView btnImage;

    @BindView(2131493021)
    View line;
    @BindView(2131493023)
    View line2;
    @BindView(2131493022)
    View line1;
    @BindView(2131493024)
    View line3;


    private GotoCompanyListener gotoCompanyListener;

    private AnalyseListener analyseListener;

    /**
     * When true, setData returns at once, so the full lists drawn by toggleList are not
     * overwritten with the cut-down ones.
     */
    private boolean expanded = false;
    /**
     * Set by calcRemainingSlots when the rows before parents plus all parents fill exactly three
     * rows; read when deciding whether to show the toggle button.
     */
    private boolean limitReached = false;
    /**
     * Rows used so far in the collapsed layout during one setData pass; nature and types add one
     * each, and each shown parent or child adds one.
     */
    private int displayedCount = 0;

    public CompanyInfoComponent(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is inflated before ButterKnife.bind so the bound ids exist in the view tree;
        // RecyclerView layout params are used because the component sits as a list item.
        inflate(getContext(), ComponentResources.Layout.component_company_info_cell, this);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, DensityUtils.dp2px(15.0F), 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(ComponentResources.Color.hex_ffffff);
        ButterKnife.bind(this);
    }

    public void setData(CompanyInfoData data) {
        //防止展开后在重新赋值
        if (expanded) return;
        // Reset on each call, since a count left from a previous pass would otherwise cut the new
        // lists.
        displayedCount = 0;

        if (!TextUtils.isEmpty(data.nature)) {
            companyNatureLayout.setVisibility(VISIBLE);
            natrueInfo.setText(data.nature);
            line.setVisibility(VISIBLE);
            displayedCount++;
        } else {
            companyNatureLayout.setVisibility(GONE);
            line.setVisibility(GONE);
        }

        //显示公司类型
        if (data.types != null && data.types.size() > 0) {
            companyTypeLayout.setVisibility(VISIBLE);
            // List.toString gives "[a, b]"; dropping the first and last characters and replacing
            // commas yields "a  b", so ["Film", "TV"] becomes "Film  TV" with two spaces.
            String types = data.types.toString().substring(1, data.types.toString().length() - 1).replace(",", " ");
            typeInfo.setText(types);
            line1.setVisibility(VISIBLE);
            displayedCount++;
        } else {
            companyTypeLayout.setVisibility(GONE);
            line1.setVisibility(GONE);
        }

        //显示母公司
        int num = calcRemainingSlots(data.parents);
        if (data.parents != null && data.parents.size() > 0) {
            line2.setVisibility(VISIBLE);
            companyMotherLayout.setVisibility(VISIBLE);
            companyParentInfoLayout.removeAllViews();
            List<CompanyInfo> list;
            // 3 - displayedCount is the number of free rows; passing displayedCount makes
            // takeLimitedCompanies take exactly that many, e.g. a count of 1 and 5 parents shows 2
            // parents and brings the count to 3.
            if (data.parents.size() > 3 - displayedCount) {
                list = takeLimitedCompanies(data.parents, displayedCount);
            } else {
                list = data.parents;
                displayedCount += data.parents.size();
            }
            populateCompanyList(list, companyParentInfoLayout);
        } else {
            companyMotherLayout.setVisibility(GONE);
            line2.setVisibility(GONE);
        }
        //显示子公司

        if (data.children != null && data.children.size() != 0) {
            // Parents already filled the three rows, so children stay hidden until the card is
            // expanded.
            if (displayedCount >= 3) {
                childCompanyLayout.setVisibility(GONE);
                line3.setVisibility(GONE);

            } else {
                childCompanyLayout.setVisibility(VISIBLE);
                companyChildInfoLayout.setVisibility(VISIBLE);
                line3.setVisibility(VISIBLE);

                List<CompanyInfo> list;
                // Here all parents fit, so num equals the rows still free and
                // takeLimitedCompanies(…, 3 - num) takes num children; e.g. nature only, no
                // parents and 4 children gives num 2, shows two children and brings the count to
                // 3.
                if (data.children.size() > 3 - displayedCount) {
                    list = takeLimitedCompanies(data.children, 3 - num);
                } else {
                    list = data.children;
                    displayedCount += data.children.size();
                }
                populateCompanyList(list, companyChildInfoLayout);
            }
        } else {
            childCompanyLayout.setVisibility(GONE);
            line3.setVisibility(GONE);
        }
        // The button appears only once three rows are used, and not when parents land exactly
        // on three with no children.
        if (displayedCount >= 3 && !(num == 0 && limitReached
                && (data.children == null || data.children.isEmpty()))) {
            // num != 0 is reached only when parents left free rows and children filled them, so
            // children is non-null here; if the child list exactly matched those free rows, e.g.
            // nature and types plus one child, nothing is hidden and the button stays off.
            if (num != 0 && num == data.children.size()) {
                openColoseBtn.setVisibility(View.GONE);
            } else {
                openColoseBtn.setVisibility(View.VISIBLE);
                // The click listener is replaced on every pass and captures this call's data,
                // which toggleList reuses to expand or collapse.
                openColoseBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleList(data);
                    }
                });
            }
        } else {
            openColoseBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the first 3 - num items and adds that count to displayedCount; both callers only call
     * it when the list is longer than the free rows, so takeCount never exceeds the list size.
     */
    private List<CompanyInfo> takeLimitedCompanies(List<CompanyInfo> list, int num) {
        List<CompanyInfo> items = new ArrayList<>();
        int takeCount = 3 - num;
        displayedCount = displayedCount + takeCount;
        for (int i = 0; i < takeCount; i++) {
            items.add(list.get(i));
        }
        return items;
    }

    // Rows left of the three collapsed rows once the given list is shown
    private int calcRemainingSlots(List<CompanyInfo> list) {
        int childCount = list == null ? 0 : list.size();
        // Cleared on every call so an exact fit from a previous pass does not carry over.
        limitReached = false;
        if (displayedCount + childCount == 3) {
            limitReached = true;
            return 0;
        } else if (displayedCount + childCount < 3) {
            return 3 - displayedCount - childCount;
        } else if (childCount + displayedCount > 3) {
            return 0;
        } else {
            return 0;
        }
    }

    private void toggleList(CompanyInfoData companyData) {
        // The button label doubles as state: any label other than the expand text means the card
        // is currently expanded, so this branch collapses it.
        if (!btnText.getText().toString().equals(getResources().getString(ComponentResources.Str.component_expand_all))) {
            btnText.setText(getResources().getString(ComponentResources.Str.component_expand_all));
            btnImage.setImageResource(ComponentResources.Drawable.component_open_btn);
            // expanded must be cleared before setData runs, or setData would return at once and
            // keep the full lists on screen.
            expanded = false;
            setData(companyData);
        } else {
            if (analyseListener != null) {
                analyseListener.onExpand();
            }
            // Set before the lists are rebuilt so later setData calls leave the expanded view
            // alone until it is collapsed.
            expanded = true;
            if (companyData.parents != null && companyData.parents.size() > 0) {
                companyParentInfoLayout.setVisibility(VISIBLE);
                companyMotherLayout.setVisibility(VISIBLE);
                // Draws every parent, not only the first ones, replacing the rows from the
                // collapsed pass.
                populateCompanyList(companyData.parents, companyParentInfoLayout);
            }
            if (companyData.children != null && companyData.children.size() > 0) {
                companyChildInfoLayout.setVisibility(VISIBLE);
                childCompanyLayout.setVisibility(VISIBLE);
                populateCompanyList(companyData.children, companyChildInfoLayout);
            }
            this.invalidate();
            btnText.setText(getResources().getString(ComponentResources.Str.component_company_close));
            btnImage.setImageResource(ComponentResources.Drawable.component_close_btn);
        }
    }

    private void populateCompanyList(List<CompanyInfo> list, LinearLayout companyLayout) {
        if (list != null && list.size() != 0) {
            // Old rows are removed first so repeated calls do not stack duplicates; a null or
            // empty list leaves the layout unchanged.
            companyLayout.removeAllViews();
            for (int j = 0; j < list.size(); j++) {
                final CompanyInfo companyInfo = list.get(j);
                View view = LayoutInflater.from(getContext()).inflate(ComponentResources.Layout.component_company_child_info_cell, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45.0F)));
                TextView childName = (TextView) view.findViewById(ComponentResources.Id.child_name);
                // name must be non-null because isEmpty is called on it; an empty name falls back
                // to enName.
                childName.setText(companyInfo.name.isEmpty() ? companyInfo.enName : companyInfo.name);
                View line = view.findViewById(ComponentResources.Id.cell_line);
                // The divider under the last row is hidden so the list does not end with a stray
                // line.
                if (j == list.size() - 1) {
                    line.setVisibility(GONE);
                } else {
                    line.setVisibility(VISIBLE);
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (analyseListener != null) {
                            analyseListener.onAnalyse(companyInfo.id);
                        }
                        // Called without a null check, so setGotoCompanyListener must run before
                        // any row can be clicked.
                        gotoCompanyListener.onCompanyClick(companyInfo.id);
                    }
                });
                companyLayout.addView(view);
            }
        }
    }

    public static class CompanyInfoData {
        public int id;
        public String name;
        public String subtitle;
        public List<String> types;
        public String nature;
        public List<CompanyInfo> parents;
        public List<CompanyInfo> children;

        public CompanyInfoData(int id, String name, String subtitle, List<String> types,
                               String nature, List<CompanyInfo> parents, List<CompanyInfo> children) {
            this.id = id;
            this.name = name;
            this.subtitle = subtitle;
            this.types = types;
            this.nature = nature;
            this.parents = parents;
            this.children = children;
        }
    }

    public interface GotoCompanyListener {
        void onCompanyClick(int companyId);
    }

    public interface AnalyseListener {
        void onExpand();

        void onAnalyse(int companyId);
    }

    public void setGotoCompanyListener(GotoCompanyListener listener) {
        gotoCompanyListener = listener;
    }

    public void setAnalyseListener(AnalyseListener listener) {
        analyseListener = listener;
    }
}
