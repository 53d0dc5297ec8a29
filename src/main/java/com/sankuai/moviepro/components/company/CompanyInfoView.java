/*
 * Shows a company's nature, type tags, parent companies and child companies as rows, limited to
 * three rows until the user expands them. setData rebuilds the collapsed view, counting the rows
 * it uses in shownCount and trimming the parent and child lists with remainingSlots and takeFirst.
 * fillCells turns a list into clickable rows that report to the two listeners. The open/close
 * button calls toggleExpand, which either shows every parent and child or clears expanded and runs
 * setData again.
 */
package com.sankuai.moviepro.components.company;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.ColorRes2;
import com.sankuai.moviepro.components.ComponentDrawableIds;
import com.sankuai.moviepro.components.ComponentStringIds;
import com.sankuai.moviepro.components.LayoutRes2;
import com.sankuai.moviepro.components.ViewIds;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoView extends LinearLayout {
    /**
     * True while the full lists are shown; setData returns at once while this is set, so
     * collapsing must clear it before rebinding.
     */
    public boolean expanded = false;
    /**
     * Set by remainingSlots when the rows before the parents, plus the parents, use exactly three
     * rows.
     */
    public boolean full = false;
    /**
     * Rows used by the collapsed view, out of three: nature and tags count one each, and each
     * parent or child company row counts one.
     */
    public int shownCount = 0;
    public LinearLayout natureLayout;
    public TextView natureInfo;
    public LinearLayout typeLayout;
    public TextView typeInfo;
    public LinearLayout parentLayout;
    public LinearLayout parentInfoLayout;
    public LinearLayout childCompanyLayout;
    public LinearLayout childInfoLayout;
    public LinearLayout openCloseBtn;
    public TextView btnText;
    public ImageView btnImage;
    public View line;
    public View line2;
    public View line1;
    public View line3;
    public AnalyseListener analyseListener;
    public GotoCompanyListener gotoCompanyListener;

    public CompanyInfoView(Context context) {
        super(context);
        initViews();
    }


    public final void toggleExpand(final CompanyData data) {
        // Picks the direction by comparing the button label with the expand-all string, not by
        // reading the expanded flag. Expanding fills both company layouts with every entry,
        // ignoring the three-row limit, and makes those sections visible even if setData had
        // hidden them.
        if (btnText.getText().toString().equals(getResources().getString(ComponentStringIds.component_expand_all))) {
            if (analyseListener != null) {
                analyseListener.onExpand();
            }
            expanded = true;

            if (data.parents != null && data.parents.size() > 0) {
                parentInfoLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.VISIBLE);
                fillCells(data.parents, parentInfoLayout);
            }
            if (data.children != null && data.children.size() > 0) {
                childInfoLayout.setVisibility(View.VISIBLE);
                childCompanyLayout.setVisibility(View.VISIBLE);
                fillCells(data.children, childInfoLayout);
            }
            invalidate();
            btnText.setText(getResources().getString(ComponentStringIds.component_company_close));
            btnImage.setImageResource(ComponentDrawableIds.component_close_btn);
        } else {
            // Collapsing resets the label and icon, then clears expanded before calling setData,
            // because setData does nothing while expanded is true.
            btnText.setText(getResources().getString(ComponentStringIds.component_expand_all));
            btnImage.setImageResource(ComponentDrawableIds.component_open_btn);
            expanded = false;
            setData(data);
        }
    }

    // 填充公司列表，点击某项跳转到对应公司
    public final void fillCells(List<CompanyInfo> companyInfoList, LinearLayout layout) {
        // A null or empty list returns before removeAllViews, so the layout keeps any rows it
        // already had.
        if (companyInfoList == null || companyInfoList.size() == 0) {
            return;
        }
        layout.removeAllViews();
        for (int i = 0; i < companyInfoList.size(); i++) {
            final CompanyInfo company = companyInfoList.get(i);
            View childCompanyCell = LayoutInflater.from(getContext()).inflate(LayoutRes2.component_company_child_info_cell, null);
            childCompanyCell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45)));
            TextView nameTextView = (TextView) childCompanyCell.findViewById(ViewIds.child_name);
            // Falls back to the English name when the name is empty.
            nameTextView.setText(company.name.isEmpty() ? company.enName : company.name);
            View lineView = childCompanyCell.findViewById(ViewIds.cell_line);
            // The last row hides its divider, so the list ends without a trailing line.
            if (i == companyInfoList.size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            childCompanyCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click first reports the company id to the optional analytics listener,
                    // then passes the same id to the navigation listener.
                    if (analyseListener != null) {
                        analyseListener.onChildAnalyse(company.id);
                    }
                    gotoCompanyListener.onGotoCompany(company.id);
                }
            });
            layout.addView(childCompanyCell);
        }
    }

    // 只取三行内还能显示的条目，并计入已显示数
    public final List<CompanyInfo> takeFirst(List<CompanyInfo> list, int leftNumber) {
        // leftNumber is the number of rows already used. The method takes the first 3 - leftNumber
        // entries and adds that count to shownCount. Example: leftNumber 2 with five parents
        // returns one parent, and shownCount goes 2 + 1 = 3. The list must hold at least that many
        // entries; setData calls this only when the list is longer than the free rows.
        List<CompanyInfo> result = new ArrayList<>();

        int shouldTakeNumber = 3 - leftNumber;
        shownCount += shouldTakeNumber;
        for (int i = 0; i < shouldTakeNumber; i++) {
            result.add(list.get(i));
        }
        return result;
    }

    /**
     * Inflates the cell layout into this view with RecyclerView layout params, then caches the
     * children; the constructor runs it, so these fields are set before setData or toggleExpand.
     */
    public final void initViews() {
        inflate(getContext(), LayoutRes2.component_company_info_cell, this);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, DensityUtils.dp2px(15), 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(ColorRes2.hex_ffffff);

        natureLayout = (LinearLayout) findViewById(ViewIds.company_nature_layout);
        natureInfo = (TextView) findViewById(ViewIds.natrue_info);
        typeLayout = (LinearLayout) findViewById(ViewIds.company_type_layout);
        typeInfo = (TextView) findViewById(ViewIds.type_info);
        parentLayout = (LinearLayout) findViewById(ViewIds.company_parent_layout);
        parentInfoLayout = (LinearLayout) findViewById(ViewIds.company_parent_info_layout);
        childCompanyLayout = (LinearLayout) findViewById(ViewIds.child_company_layout);
        childInfoLayout = (LinearLayout) findViewById(ViewIds.company_child_info_layout);
        openCloseBtn = (LinearLayout) findViewById(ViewIds.open_colose_btn);
        btnText = (TextView) findViewById(ViewIds.btn_text);
        btnImage = (ImageView) findViewById(ViewIds.btn_image);
        line = findViewById(ViewIds.line);
        line2 = findViewById(ViewIds.line2);
        line1 = findViewById(ViewIds.line1);
        line3 = findViewById(ViewIds.line3);
    }

    // 返回显示该列表后三行中剩余的行数，正好占满三行时标记为已满
    public final int remainingSlots(List<CompanyInfo> list) {
        // Counts the free rows left after adding the list to shownCount, without changing
        // shownCount. Example: shownCount 1 and two parents gives 1 + 2 = 3, so full becomes true
        // and 0 is returned; shownCount 0 and one parent returns 2; a sum above three returns 0
        // with full false. A null list counts as zero entries.
        int listSize = list == null ? 0 : list.size();
        full = false;
        if (shownCount + listSize == 3) {
            full = true;
            return 0;
        }
        if (shownCount + listSize < 3) {
            return 3 - shownCount - listSize;
        }
        return 0;
    }

    public void setData(final CompanyData data) {
        if (expanded) return;
        // Resetting the count on each bind keeps repeated calls from adding to an earlier total.
        shownCount = 0;
        // 性质
        if (!TextUtils.isEmpty(data.nature)) {
            natureLayout.setVisibility(View.VISIBLE);
            natureInfo.setText(data.nature);
            line.setVisibility(View.VISIBLE);
            shownCount++;
        } else {
            natureLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // 类型
        if (data.tags != null && data.tags.size() > 0) {
            typeLayout.setVisibility(View.VISIBLE);
            // Builds the tag text from the list's toString. For a standard list of A and B, "[A,
            // B]" loses its brackets and each comma becomes a space, giving "A  B" with two
            // spaces.
            String typeStr = data.tags.toString();
            typeStr = typeStr.substring(1, typeStr.length() - 1).replace(",", " ");
            typeInfo.setText(typeStr);
            line1.setVisibility(View.VISIBLE);
            shownCount++;
        } else {
            typeLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        // 上级公司
        int remainingSlots = remainingSlots(data.parents);
        if (data.parents != null && data.parents.size() > 0) {
            line2.setVisibility(View.VISIBLE);
            parentLayout.setVisibility(VISIBLE);
            parentInfoLayout.removeAllViews();
            int listSize = data.parents.size();
            // With more parents than free rows, only the first 3 - shownCount are shown and
            // shownCount becomes three; otherwise every parent is shown and counted.
            if (listSize > 3 - shownCount) {
                List<CompanyInfo> tmp = takeFirst(data.parents, shownCount);

                fillCells(tmp, parentInfoLayout);
            } else {
                shownCount += data.parents.size();
                fillCells(data.parents, parentInfoLayout);
            }
        } else {
            parentLayout.setVisibility(GONE);
            line2.setVisibility(View.GONE);
        }
        List<CompanyInfo> children = data.children;
        if (children != null && children.size() != 0) {
            // When earlier sections already used all three rows, the child section is hidden
            // entirely.
            if (shownCount >= 3) {
                childCompanyLayout.setVisibility(GONE);
                line3.setVisibility(View.GONE);
            } else {
                childCompanyLayout.setVisibility(View.VISIBLE);
                childInfoLayout.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                int listSize = data.children.size();
                if (listSize > 3 - shownCount) {
                    // This branch is reached only when the parents were shown in full, so 3 -
                    // remainingSlots equals shownCount here. Example: no nature or tags, one
                    // parent and five children gives remainingSlots 2; takeFirst(children, 1) then
                    // takes two children and shownCount goes from 1 to 3.
                    List<CompanyInfo> tmp = takeFirst(data.children, 3 - remainingSlots);
                    fillCells(tmp, childInfoLayout);
                } else {
                    shownCount += data.children.size();
                    fillCells(data.children, childInfoLayout);
                }
            }
        } else {
            childCompanyLayout.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        // The button is hidden when fewer than three rows were used, or when parents exactly
        // filled the remaining rows and there are no children.
        if (shownCount < 3 || (remainingSlots == 0 && full && (children == null || children.size() == 0))) {
            openCloseBtn.setVisibility(GONE);
        } else if (remainingSlots != 0 && remainingSlots == data.children.size()) {
            openCloseBtn.setVisibility(View.GONE);
        } else {
            // In each remaining case some parents or children were left out, so the button is
            // shown and its click switches between the trimmed rows and the full lists for this
            // data.
            openCloseBtn.setVisibility(VISIBLE);
            openCloseBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleExpand(data);
                }
            });
        }

    }

    /**
     * Input for setData and toggleExpand; the constructor takes tags before nature, unlike the
     * field order.
     */
    public static class CompanyData {
        public int id;
        public String title;
        public String subtitle;
        public String nature;
        public List<String> tags;
        public List<CompanyInfo> parents;
        public List<CompanyInfo> children;

        public CompanyData(int id, String title, String subtitle, List<String> tags,
                           String nature, List<CompanyInfo> parents, List<CompanyInfo> children) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.tags = tags;
            this.nature = nature;
            this.parents = parents;
            this.children = children;
        }
    }

    /**
     * Optional analytics hooks: onExpand fires when the lists are expanded, and onChildAnalyse
     * receives the id of a clicked company row.
     */
    public interface AnalyseListener {
        void onExpand();

        void onChildAnalyse(int id);
    }

    public void setAnalyseListener(AnalyseListener analyseListener) {
        this.analyseListener = analyseListener;
    }

    public void setGotoCompanyListener(GotoCompanyListener gotoCompanyListener) {
        this.gotoCompanyListener = gotoCompanyListener;
    }

    /**
     * Receives the id of the clicked parent or child company row; fillCells calls it on each row
     * click.
     */
    public interface GotoCompanyListener {
        void onGotoCompany(int companyId);
    }
}
