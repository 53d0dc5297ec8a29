/*
 * Lets the user pick celebrity sub-tags from a flow layout, with the layout capped at three
 * selections, and returns the picked names as one slash-joined string. onCreate flattens the tag
 * groups from CelebritySkillManager into subTags, and the list index of each sub-tag is the
 * position used by the adapter, the selected set and the header chips alike. Labels passed in as
 * "selected_label" are split on '/' and matched by name to preselect positions. Every selection
 * change, whether from the flow layout or from tapping a header chip, runs updateSelectedHeader,
 * which rebuilds the chip row and recomputes selectedLabelText. The title bar's right button
 * returns that text under "tag_result" with RESULT_OK.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sankuai.moviepro.model.entities.meta.ZyFwCelebrityTag;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;
import com.sankuai.moviepro.views.block.fliter.filter.FilterTagView;
import com.sankuai.moviepro.views.customviews.flowlayout.CelebrityTagLayout;
import com.sankuai.moviepro.views.customviews.flowlayout.FlowParent;
import com.sankuai.moviepro.views.customviews.flowlayout.TagAdapter;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CelebrityTagActivity extends BaseActivity {

    /**
     * Checked by PatchProxy at the start of each method; when it reports support, the call is
     * dispatched to it and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 最多可选标签数
    public int maxSelectCount;

    /**
     * Indices into subTags; insertion order sets both the order of the header chips and the order
     * of names in the returned text.
     */
    public LinkedHashSet<Integer> selectedPositions;
    public TagAdapter tagAdapter;
    public String selectedLabels[];                            // 选择的标签
    public List<ZyFwCelebrityTag> tagGroups;                   // 个人标签的父标签
    public List<ZyFwCelebrityTag> subTags;                     // 个人标签的子标签
    /**
     * Selected names each followed by '/', e.g. "A/B/"; stays empty when nothing is selected.
     */
    public String selectedLabelText;

    @BindView(R.id.aoq)
    public LinearLayout llSelectLabel;
    @BindView(R.id.ane)
    public LinearLayout llHeader;
    @BindView(R.id.ahj)
    public CelebrityTagLayout personalTagLayout;

    public CelebrityTagActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6521365)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6521365);
            return;
        }
        selectedPositions = new LinkedHashSet<>();
        // Only read by updateSelectedHeader, where a value of 1 hides the header; the layout's own
        // cap is set separately in onCreate.
        maxSelectCount = 3;
        selectedLabelText = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1658703)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1658703);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_);
        DialogUtils.applyWindowStyle(getWindow());
        TitleBarView titleBar = new TitleBarView(this);
        titleBar.setTitleText(getString(R.string.a_e));
        titleBar.attachToActionBarDefault(this);
        titleBar.setRightText(getString(R.string.fh));
        titleBar.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // 去掉末尾的分隔符
                intent.putExtra("tag_result", TextUtils.isEmpty(selectedLabelText) ? "" : selectedLabelText.substring(0, selectedLabelText.length() - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tagGroups = CelebritySkillManager.getInstance().getCelebrityTags();
        // With no tag groups the method returns before the adapter is built, but the right button
        // still works and returns "" because selectedLabelText keeps its initial empty value.
        if (CelebritySkillManager.getInstance().getCelebrityTags() == null || CelebritySkillManager.getInstance().getCelebrityTags().size() == 0) {
            return;
        }
        // Must run before selectPositionsFromLabels and the adapter, which both index into
        // subTags.
        collectSubTags();
        if (getIntent() != null && getIntent().getStringExtra("selected_label") != null) {
            String label = getIntent().getStringExtra("selected_label");
            if (!TextUtils.isEmpty(label)) {
                // "Actor/Singer" becomes {"Actor", "Singer"}; an empty extra leaves selectedLabels
                // null, so no position is preselected.
                selectedLabels = label.split("/");
            }
            selectPositionsFromLabels();
        }
        // Shows the preselected tags as chips and fills selectedLabelText, so confirming without
        // any change returns the incoming labels in sub-tag order.
        updateSelectedHeader();
        personalTagLayout.setMaxSelectCount(3);
        tagAdapter = new TagAdapter<ZyFwCelebrityTag>(subTags) {
            @Override
            public View getView(FlowParent parent, int position, ZyFwCelebrityTag selectTag) {
                TextView tv = (TextView) layoutInflater.inflate(
                        R.layout.to, parent, false);
                tv.setText(selectTag.name);
                return tv;
            }
        };
        // 初始已有选中项时同步到适配器
        if (selectedPositions != null && selectedPositions.size() > 0) {
            // Marks the preselected positions in the adapter before it is attached to the layout.
            tagAdapter.setSelectedList(selectedPositions);
        }
        personalTagLayout.setAdapter(tagAdapter);
        personalTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelectedChanged(LinkedHashSet<Integer> linkedHashSet) {
                // Replaces the set with the one the layout reports, so later chip removals work on
                // the current selection.
                selectedPositions = linkedHashSet;
                // 每次选择都把选择的标签列出来
                updateSelectedHeader();
            }

            @Override
            public void onTagClick(View view, int i, boolean b, FlowParent flowLayoutParent) {

            }
        });
        personalTagLayout.setOnTagClickStatusListener(new CelebrityTagLayout.TagStatusListener() {
            @Override
            public void onMaxReached() {
                ToastUtils.show(CelebrityTagActivity.this, getString(R.string.alh));
            }

            @Override
            public boolean canSelect() {
                // Selection is never vetoed here; only the layout's count limit stops it.
                return true;
            }
        });
    }

    /**
     * Converts incoming label names into subTags positions by comparing every label with every
     * sub-tag name. Labels with no match are ignored; if several sub-tags share a name, each of
     * their positions is added, and the set drops any repeat.
     */
    private void selectPositionsFromLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5652726)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5652726);
            return;
        }
        if (selectedLabels == null) {
            return;
        }
        for (int i = 0; i < selectedLabels.length; i++) {
            for (int j = 0; j < subTags.size(); j++) {
                if (subTags.get(j).name.equals(selectedLabels[i])) {
                    selectedPositions.add(j);
                }
            }
        }
    }

    private void updateSelectedHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 407186)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 407186);
            return;
        }
        StringBuilder selectedLabelBuilder = new StringBuilder();
        // The chip row is rebuilt from scratch on every call, so it always reflects
        // selectedPositions exactly.
        llSelectLabel.removeAllViews();
        if (selectedPositions == null || selectedPositions.size() == 0 || maxSelectCount == 1) {
            llHeader.setVisibility(View.GONE);
        } else {
            for (Integer position : selectedPositions) {
                // Each selected tag adds a 105x35dp chip followed by a 10dp spacer.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(105.0f), DensityUtils.dp2px(35.0f));
                final FilterTagView filterTagView = new FilterTagView(this);
                filterTagView.setBackgroundResource(R.drawable.f9);
                filterTagView.setLayoutParams(params);
                filterTagView.setData(subTags.get(position).name);
                // Builds the result text in selection order; e.g. positions {4, 1} give names of
                // subTags 4 then 1, each ending in '/'.
                selectedLabelBuilder.append(subTags.get(position).name).append('/');
                filterTagView.setTag(position);
                llSelectLabel.addView(filterTagView);
                //添加views间的空白view
                View whiteView = new View(CelebrityTagActivity.this);
                whiteView.setBackgroundColor(CelebrityTagActivity.this.getResources().getColor(R.color.fv));
                ViewGroup.LayoutParams whitePrams = new ViewGroup.LayoutParams(DensityUtils.dp2px(10.0f), DensityUtils.dp2px(35.0f));
                whiteView.setLayoutParams(whitePrams);
                llSelectLabel.addView(whiteView);
                // 设置点击事件
                filterTagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the chip's tag, not captured from the loop, so
                        // each chip removes its own entry.
                        int position = (Integer) v.getTag();
                        selectedPositions.remove(position);
                        // Pushes the shrunken set back to the adapter and redraws the flow layout
                        // before rebuilding this header.
                        tagAdapter.setSelectedList(selectedPositions);
                        tagAdapter.notifyDataChanged();
                        updateSelectedHeader();
                    }
                });
            }
            llHeader.setVisibility(View.VISIBLE);
        }
        // Set even when the header is hidden, so clearing every chip resets the result to "".
        selectedLabelText = selectedLabelBuilder.toString();
    }

    /**
     * 把个人标签的二级标签放到一个集合中
     */
    private void collectSubTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 667622)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 667622);
            return;
        }
        // Groups that are null or have a null or empty subTagList are skipped; order follows
        // groups, then sub-tags within each group.
        subTags = new ArrayList<>();
        for (int i = 0; i < tagGroups.size(); i++) {
            if (tagGroups.get(i) != null && tagGroups.get(i).subTagList != null && tagGroups.get(i).subTagList.size() > 0) {
                for (int j = 0; j < tagGroups.get(i).subTagList.size(); j++) {
                    subTags.add(tagGroups.get(i).subTagList.get(j));
                }
            }
        }
    }
}
