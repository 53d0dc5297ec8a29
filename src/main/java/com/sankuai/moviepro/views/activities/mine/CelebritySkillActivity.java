/*
 * Lets the user pick skill tags from a three-level skill tree held by CelebritySkillManager and
 * returns the chosen names to the caller. onCreate splits the incoming slash-separated names, maps
 * them to SelectedTag positions, draws the summary rows, and then builds one flow layout of tags
 * for each second-level skill. The selectedTags set is the shared state. Clicking a tag in a flow
 * layout, or clicking a summary label, edits that set and the matching adapter selection, then
 * calls updateSelectedLabels to redraw the summary and rebuild selectedText. Tapping the title
 * bar's right text returns selectedText, minus its trailing slash, as the "skill_result" extra.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.meta.CelebritySkill;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;
import com.sankuai.moviepro.views.block.fliter.filter.FilterTagView;
import com.sankuai.moviepro.views.customviews.flowlayout.CelebrityTagLayout;
import com.sankuai.moviepro.views.customviews.flowlayout.FlowParent;
import com.sankuai.moviepro.views.customviews.flowlayout.TagAdapter;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 选择技能标签
 */
public class CelebritySkillActivity extends BaseActivity {
    /**
     * Checked at the start of each method in this file: when PatchProxy reports a patch for that
     * method, the patched body runs and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.aos)
    public LinearLayout llSelectLabelOne;   // 选中的标签容器
    @BindView(R.id.aot)
    public LinearLayout llSelectLabelTwo;
    @BindView(R.id.aoz)
    public LinearLayout llHeader;   // 已选技能概述
    @BindView(R.id.ap1)
    public LinearLayout skillList;

    /**
     * Stays null when the "selected_skill" extra is absent or empty; initSelectedTags then returns
     * at once.
     */
    public String[] selectedSkills; // 已选标签（名称）
    /**
     * Each top-level skill holds second-level skills in subSkillList, and each of those holds its
     * selectable tags in its own subSkillList; SelectedTag indexes point into this tree.
     */
    public List<CelebritySkill> skills;
    /**
     * Insertion order sets the order of the summary labels and of the returned names. SelectedTag
     * does not override equals, so removing from this set matches the same instance only.
     */
    public LinkedHashSet<SelectedTag> selectedTags = new LinkedHashSet<>(); // 已选标签集合
    /**
     * Read by canSelect as the selection limit; a value of 1 also keeps the summary header hidden.
     */
    public int maxSelectCount = 5;   // 可选技能个数，最初默认5个
    /**
     * Rebuilt by updateSelectedLabels as each name followed by '/', e.g. tags A and B give "A/B/".
     */
    public String selectedText = ""; // 选中标签文本合集

    // 已选标签信息
    public static class SelectedTag {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int skillIndex, subSkillIndex, tagIndex, skillId;

        /**
         * @param skillIndex    技能序号
         * @param subSkillIndex 二级技能序号
         * @param tagIndex      三级技能序号
         * @param skillId       选中技能的id
         */
        public SelectedTag(int skillIndex, int subSkillIndex, int tagIndex, int skillId) {
            Object[] objArr = {new Integer(skillIndex), new Integer(subSkillIndex), new Integer(tagIndex), new Integer(skillId)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9046778)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9046778);
                return;
            }
            this.skillIndex = skillIndex;
            this.subSkillIndex = subSkillIndex;
            this.tagIndex = tagIndex;
            this.skillId = skillId;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6261172)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6261172);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.ct);
        DialogUtils.initWindow(getWindow());
        TitleBarView titleBar = new TitleBarView(this);
        titleBar.setTitleText(getString(R.string.ahp));
        titleBar.attachToActionBarDefault(this);
        titleBar.setRightText(getString(R.string.fh));
        View tvFinish = titleBar.getRightTv();
        tvFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                // 去掉末尾的分隔符
                String string = TextUtils.isEmpty(selectedText) ? "" : selectedText.substring(0, selectedText.length() - 1);
                data.putExtra("skill_result", string);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // When the list is null or empty, nothing is parsed and no tag views are added below the
        // title bar.
        skills = CelebritySkillManager.getInstance().getSkillList();
        // 解析数据
        if (CelebritySkillManager.getInstance().getSkillList() != null && CelebritySkillManager.getInstance().getSkillList().size() != 0) {
            // updateSelectedLabels runs only when the extra is present, and after initSelectedTags
            // so the summary shows the parsed tags.
            if (getIntent() != null && getIntent().getStringExtra("selected_skill") != null) {
                String stringExtra = getIntent().getStringExtra("selected_skill");
                if (!TextUtils.isEmpty(stringExtra)) {
                    // Example: "A/B" splits into ["A", "B"].
                    selectedSkills = stringExtra.split("/");
                    initSelectedTags();
                }
                updateSelectedLabels();
            }
            buildSkillList();
        }
    }

    /**
     * For each name, searches all three levels and records a SelectedTag for every tag whose name
     * equals it, so a name found under several second-level skills selects each occurrence; names
     * with no match add nothing.
     */
    private void initSelectedTags() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11276678)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11276678);
            return;
        }
        // 初始显示
        if (selectedSkills == null) {
            return;
        }
        for (int i = 0; i < selectedSkills.length; i++) {
            for (int j = 0; j < skills.size(); j++) {
                CelebritySkill celebritySkill = skills.get(j);
                // Nodes without children are skipped, because only third-level entries are
                // selectable tags.
                if (celebritySkill.subSkillList != null && celebritySkill.subSkillList.size() > 0) {
                    for (int k = 0; k < celebritySkill.subSkillList.size(); k++) {
                        CelebritySkill subSkill = celebritySkill.subSkillList.get(k);
                        if (subSkill.subSkillList != null && subSkill.subSkillList.size() > 0) {
                            for (int p = 0; p < subSkill.subSkillList.size(); p++) {
                                CelebritySkill subTag = subSkill.subSkillList.get(p);
                                if (selectedSkills[i].equals(subTag.name)) {
                                    SelectedTag selectedTag = new SelectedTag(j, k, p, subTag.id);
                                    selectedTags.add(selectedTag);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a header view for each top-level skill that has children, then one tag sub-view per
     * second-level skill; top-level skills without children get no views.
     */
    private void buildSkillList() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5208141)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5208141);
            return;
        }
        for (int i = 0; i < skills.size(); i++) {
            final CelebritySkill celebritySkill = skills.get(i);
            // 一级标签
            if (celebritySkill.subSkillList != null && celebritySkill.subSkillList.size() > 0) {
                TextView headerView = (TextView) LayoutInflater.from(this).inflate(R.layout.si, null);
                headerView.setText(celebritySkill.name);
                skillList.addView(headerView);
                for (int j = 0; j < celebritySkill.subSkillList.size(); j++) {
                    CelebritySkill subSkill = celebritySkill.subSkillList.get(j);
                    // 二级标签
                    View subView = LayoutInflater.from(this).inflate(R.layout.gx, null);
                    final TextView tagTitleView = (TextView) subView.findViewById(R.id.bjs);
                    // Positions within this second-level skill's tag list whose id matches a
                    // selected tag; they are handed to the adapter so restored selections show as
                    // checked.
                    final LinkedHashSet<Integer> selectIds = new LinkedHashSet<>();
                    if (selectedTags.size() > 0 && subSkill.subSkillList != null) {
                        for (int k = 0; k < subSkill.subSkillList.size(); k++) {
                            for (SelectedTag selectedTag : selectedTags) {
                                if (selectedTag.skillId == subSkill.subSkillList.get(k).id) {
                                    selectIds.add(k);
                                }
                            }
                        }
                    }
                    bindSubSkillTags(selectIds, subSkill, i, j, subView);
                    tagTitleView.setText(subSkill.name);
                    // The tag "i*j", e.g. "0*2", is how a summary-label click finds this sub-view
                    // again with findViewWithTag.
                    subView.setTag(i + "*" + j);
                    skillList.addView(subView);
                }
            }
        }
    }

    /**
     * 为二级标签绑定数据
     */
    private void bindSubSkillTags(final LinkedHashSet<Integer> selectIds, final CelebritySkill subSkill, final int i, final int j, View subView) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = {selectIds, subSkill, Integer.valueOf(i), Integer.valueOf(j), subView};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5529094)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5529094);
            return;
        }
        // The title view and this tag layout both come from the same inflated sub-view.
        final CelebrityTagLayout tagLayout = (CelebrityTagLayout) subView.findViewById(R.id.bhs);
        final TagAdapter<CelebritySkill> adapter = new TagAdapter<CelebritySkill>(subSkill.subSkillList) {
            @Override
            public View getView(FlowParent parent, int i, CelebritySkill celebritySkill) {
                TextView tv = (TextView) LayoutInflater.from(CelebritySkillActivity.this)
                        .inflate(R.layout.to, parent, false);
                tv.setText(celebritySkill.name);
                return tv;
            }
        };
        // 恢复选择
        if (selectIds.size() > 0) {
            // The selection is set before setAdapter so the first render already shows the
            // restored tags.
            adapter.setSelectedList(selectIds);
        }
        tagLayout.setAdapter(adapter);
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onTagClick(View view, int position, boolean selected, FlowParent parent) {
                // Resolves the tag through the captured indexes i and j and the clicked position.
                CelebritySkill tagSelected = skills.get(i).subSkillList.get(j).subSkillList.get(position);
                if (tagSelected != null) {
                    // If the tag's id is already in selectedTags, the click deselects: the
                    // SelectedTag is removed, along with the position from the adapter. Otherwise
                    // the position and a new SelectedTag are added.
                    boolean isInsert = true;
                    Iterator<SelectedTag> iterator = selectedTags.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().skillId == tagSelected.id) {
                            isInsert = false;
                            iterator.remove();
                            adapter.getSelectedList().remove(position);
                        }
                    }
                    if (isInsert) {
                        adapter.getSelectedList().add(position);
                        selectedTags.add(new SelectedTag(i, j, position, tagSelected.id));
                    }
                }
                // Redraws the summary after every click, including when tagSelected is null.
                updateSelectedLabels();
            }

            @Override
            public void onSelectedChanged(LinkedHashSet<Integer> selectPosSet) {

            }
        });
        tagLayout.setOnTagClickStatusListener(new CelebrityTagLayout.TagStatusListener() {
            @Override
            public void onMaxReached() {
                ToastUtils.show(CelebritySkillActivity.this, getString(R.string.alq));
            }

            @Override
            public boolean canSelect() {
                // True only while fewer than maxSelectCount tags are chosen; with the default 5 it
                // returns false once five are selected.
                return selectedTags.size() < maxSelectCount;
            }
        });
    }


    /**
     * 选中标签的更新
     */
    private void updateSelectedLabels() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3632138)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3632138);
            return;
        }
        // A local builder, separate from the field; its result is copied to the field at the end.
        StringBuilder selectedText = new StringBuilder("");  // 选中标签的文本
        // Both rows are cleared and rebuilt from selectedTags on every call.
        llSelectLabelOne.removeAllViews();
        llSelectLabelTwo.removeAllViews();
        if (selectedTags == null || selectedTags.size() == 0 || maxSelectCount == 1) {
            llHeader.setVisibility(View.GONE);
        } else {
            // The first three labels go in row one, so row two is shown only from the fourth tag
            // on.
            if (selectedTags.size() > 3) {
                llSelectLabelTwo.setVisibility(View.VISIBLE);
            } else {
                llSelectLabelTwo.setVisibility(View.GONE);
            }
            int i = 0;
            for (SelectedTag selectedTag : selectedTags) {
                FilterTagView tv;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(105.0F), DensityUtils.dp2px(35.0F));
                tv = new FilterTagView(this);
                tv.setBackgroundResource(R.drawable.f9);
                tv.setLayoutParams(layoutParams);
                // Resolves the display name through the stored indexes into skills.
                String text = skills.get(selectedTag.skillIndex).subSkillList.get(selectedTag.subSkillIndex).subSkillList.get(selectedTag.tagIndex).name;
                tv.setData(text);
                selectedText.append(text).append('/');
                // The view's tag carries the SelectedTag so the click listener knows which
                // selection to undo.
                tv.setTag(selectedTag);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 取消选中，更新标签, 刷新标签页
                        SelectedTag selectedTag = (SelectedTag) view.getTag();
                        selectedTags.remove(selectedTag);
                        // Finds the sub-view by the "i*j" tag set in buildSkillList, drops this
                        // tag's position from its adapter and notifies it, so the flow layout
                        // shows the tag as unselected.
                        View skillHeaderView = skillList.findViewWithTag(selectedTag.skillIndex + "*" + selectedTag.subSkillIndex);
                        if (skillHeaderView != null) {
                            CelebrityTagLayout tagLayout = (CelebrityTagLayout) skillHeaderView.findViewById(R.id.bhs);
                            if (tagLayout != null) {
                                tagLayout.getAdapter().getSelectedList().remove(selectedTag.tagIndex);
                                tagLayout.getAdapter().notifyDataChanged();
                            }
                        }
                        // Rebuilds the summary without the removed label.
                        updateSelectedLabels();
                    }
                });
                // A 10dp-wide spacer follows each label in its row.
                View splitView = new View(CelebritySkillActivity.this);
                // i counts labels in set order, e.g. five tags give three in row one and two in
                // row two.
                if (i < 3) {
                    llSelectLabelOne.addView(tv);
                    splitView.setBackgroundColor(CelebritySkillActivity.this.getResources().getColor(R.color.fv));
                    splitView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(35.0F)));
                    llSelectLabelOne.addView(splitView);
                } else {
                    llSelectLabelTwo.addView(tv);
                    splitView.setBackgroundColor(CelebritySkillActivity.this.getResources().getColor(R.color.fv));
                    splitView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(35.0F)));
                    llSelectLabelTwo.addView(splitView);
                }
                i++;
            }
            llHeader.setVisibility(View.VISIBLE);
        }
        // Kept for the finish button, which trims the trailing '/'.
        this.selectedText = selectedText.toString();
    }
}
