/*
 * Shows a schedule block: the schedule name as title, an optional count of competing films, and a
 * flowing row of tags picked by index from a fixed table. The one- and two-argument constructors
 * chain to the three-argument one, which fills the parallel tagTexts and tagColors arrays. setData
 * clears the container and rebuilds it on every call, turning each kept index into a TagItem. A
 * TagFlowLayout, fed through an anonymous TagAdapter, then builds one TextView per item.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.ScheduleInfo;
import com.sankuai.moviepro.utils.TypefaceTextHelper;
import com.sankuai.moviepro.views.customviews.flowlayout.FlowParent;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;
import com.sankuai.moviepro.views.customviews.flowlayout.TagItem;
import com.sankuai.moviepro.views.customviews.flowlayout.TagAdapter;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.ArrayList;
import java.util.List;

public class ScheduleInfoBlock extends DetailBlockView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same index selects both text and colour, so the two arrays must stay the same length;
     * setData bounds-checks only against tagTexts.
     */
    public int[] tagColors;
    public String[] tagTexts;

    public ScheduleInfoBlock(Context context) {
        this(context, (AttributeSet) null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2662147)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2662147);
        }
    }

    public ScheduleInfoBlock(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15702659)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15702659);
        }
    }

    public ScheduleInfoBlock(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11240344)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11240344);
            return;
        }
        this.tagTexts = new String[]{"·想看人数第1", "·首日票房第1", "·物料播放第1", "·微博热度第1", "·微信热度第1", "·百度热度第1"};
        // All six tags share one colour resource.
        this.tagColors = new int[]{R.color.it, R.color.it, R.color.it, R.color.it, R.color.it, R.color.it};
    }

    public void setData(ScheduleInfo scheduleInfo) {
        Object[] objArr = {scheduleInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2530712)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2530712);
            return;
        }
        // A null model or an empty schedule name hides the block without touching its contents.
        if (scheduleInfo == null || TextUtils.isEmpty(scheduleInfo.scheduleName)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Removes views from earlier calls before rebuilding, so repeated setData calls do not
        // stack tag rows.
        this.container.removeAllViews();
        this.titleView.setText(scheduleInfo.scheduleName);
        // A positive movieNum is wrapped in bold markers for TypefaceTextHelper's spannable
        // builder, e.g. 12 makes the count bold before the suffix; zero or a negative count gives
        // empty text.
        String competitionText = scheduleInfo.movieNum > 0 ? "<bold>" + scheduleInfo.movieNum + "</bold>部竞争影片" : "";
        this.indicatorIcon.setVisibility(View.VISIBLE);
        this.contentView.setText(TypefaceTextHelper.getInstance().buildSpannable(competitionText, DrarevelTypeface.loadTypeface("maoyanheiti_light.otf")));
        if (scheduleInfo.indexList == null || scheduleInfo.indexList.size() <= 0) {
            // With no indices the container only gets 12dp side padding; showContainer and the top
            // margin are skipped and no tags are built.
            this.container.setPadding(DensityUtils.dp2px(12.0f), 0, DensityUtils.dp2px(12.0f), 0);
            return;
        }
        showContainer();
        setContainerTopMargin(37);
        final List<TagItem> tagItems = new ArrayList<>();
        for (int i = 0; i < scheduleInfo.indexList.size(); i++) {
            // Index values at or beyond the table length are dropped. The margin rule uses the
            // position i, not the number of kept tags: for indices [0, 9, 1, 2], position 0 gets
            // margin 0, 9 is dropped, position 2 gets 15, and position 3 gets 0.
            int tagIndex = scheduleInfo.indexList.get(i).intValue();
            if (tagIndex < this.tagTexts.length) {
                String tagText = this.tagTexts[tagIndex];
                int colorRes = this.tagColors[tagIndex];
                TagItem item = new TagItem();
                item.text = tagText;
                item.colorRes = colorRes;
                // the first tag of every three gets no left margin
                if (i % 3 == 0) {
                    item.leftMargin = 0;
                } else {
                    item.leftMargin = 15;
                }
                tagItems.add(item);
            }
        }
        TagFlowLayout tagFlowLayout = new TagFlowLayout(getContext());
        tagFlowLayout.setAdapter(new TagAdapter<TagItem>(tagItems) {
            @Override
            public View getView(FlowParent flowParent, int position, TagItem item) {
                TextView textView = new TextView(ScheduleInfoBlock.this.getContext());
                textView.setText(item.text);
                textView.setTextSize(13.0f);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ScheduleInfoBlock.this.getResources().getColor(item.colorRes));
                // The item is kept on the view as its tag.
                textView.setTag(item);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int leftMargin = item.leftMargin;
                // Only a positive margin is converted to pixels; 0 leaves the params' default left
                // margin. Every tag also gets a 5dp top margin.
                if (leftMargin > 0) {
                    marginLayoutParams.leftMargin = DensityUtils.dp2px(leftMargin);
                }
                marginLayoutParams.topMargin = DensityUtils.dp2px(5.0f);
                textView.setLayoutParams(marginLayoutParams);
                return textView;
            }
        });
        this.container.addView(tagFlowLayout);
    }
}
