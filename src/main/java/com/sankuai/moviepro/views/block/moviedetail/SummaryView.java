/*
 * Builds a vertical summary block from a SummaryModel: an optional rank label above a horizontal
 * row of equal-width items, each with a title and pairs of number and unit texts. setData is the
 * entry point: it clears all children, adds the label when both rank strings are present, and then
 * calls setCommonLayout when there are summary items. The single contentLayout is reused across
 * calls, emptied and re-added each time. Item clicks reach an OnItemClickListener with the item's
 * typeId and title, but only if the listener was set before setData ran.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CustomTypefaceSpan;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.FrameLabelBinding;
import com.sankuai.moviepro.databinding.TextLayoutBinding;
import com.sankuai.moviepro.model.entities.movie.CommonSummaryModel;
import com.sankuai.moviepro.model.entities.movie.SummaryModel;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

public class SummaryView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once and reused: each render clears its children, refills it and adds it back to
     * this view.
     */
    public LinearLayout contentLayout;
    /**
     * Stays null until setOnItemClickListener is called; setCommonLayout checks it when it builds
     * the items.
     */
    public OnItemClickListener itemClickListener;

    public SummaryView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8179090)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8179090);
            return;
        }
        contentLayout = new LinearLayout(getContext());
        itemClickListener = null;
        // init runs after contentLayout exists, so both fields are set before any setData call.
        init();
    }

    //渲染汇总项区域
    private void setCommonLayout(SummaryModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 468576)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 468576);
            return;
        }
        //整体信息展示区域
        contentLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Clearing the reused layout keeps items from an earlier setData from piling up.
        contentLayout.removeAllViews();
        // With a rank label above, the top padding drops from 12dp to 10dp; the other sides stay
        // at 12dp.
        if (data.topInfo == null) {
            contentLayout.setPadding(
                    DensityUtils.dp2px(12),
                    DensityUtils.dp2px(12),
                    DensityUtils.dp2px(12),
                    DensityUtils.dp2px(12)
            );
        } else {
            contentLayout.setPadding(
                    DensityUtils.dp2px(12),
                    DensityUtils.dp2px(10),
                    DensityUtils.dp2px(12),
                    DensityUtils.dp2px(12)
            );
        }

        // Must be non-null here; setData calls this method only when the list is non-empty.
        int size = data.summaryItemModels.size();

        for (int i = 0; i < size; i++) {
            CommonSummaryModel model = data.summaryItemModels.get(i);
            //绑定item布局
            View itemView = View.inflate(getContext(), R.layout.ei, null);
            TextLayoutBinding textLayoutBinding = TextLayoutBinding.bind(itemView);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, 1);
            // Only items after the first get a left margin: with two items the second gets 10dp,
            // and with three items the second and third each get 5.5dp.
            if (i > 0) {
                //只有两项时边距设置为10
                lp.leftMargin = size == 2 ? DensityUtils.dp2px(10) : DensityUtils.dp2px(5.5f);
            }
            itemView.setLayoutParams(lp);

            textLayoutBinding.text.setText(model.title);

            // Each number is paired with the unit at the same index, so awardUnitList needs at
            // least as many entries as awardNumList.
            for (int j = 0; j < model.awardNumList.size(); j++) {
                String num = model.awardNumList.get(j);
                String unit = model.awardUnitList.get(j);
                APTextView valueText = createTextView(num, 20);
                APTextView unitText = createTextView(unit, 11);
                textLayoutBinding.contentLayout.addView(valueText);
                textLayoutBinding.contentLayout.addView(unitText);
            }

            // typeId is captured per item; with no listener set at this point, the item gets no
            // click handler at all.
            if (itemClickListener != null) {
                int index = model.typeId;
                textLayoutBinding.getRoot().setOnClickListener(v -> onItemClick(index, model, v));
            }
            contentLayout.addView(itemView);
        }

        // Adding a view that still has a parent throws IllegalStateException; setData first
        // detaches contentLayout through removeAllViews.
        this.addView(contentLayout);
    }

    public final APTextView createTextView(String num, int size) {
        if (PatchProxy.isSupport(new Object[]{num,size}, this, changeQuickRedirect, 2449983)) {
            return (APTextView) PatchProxy.accessDispatch(new Object[]{num,size}, this, changeQuickRedirect, 2449983);
        }
        APTextView textView = new APTextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gm));
        textView.setTextSize(size);
        // A null or empty number leaves the view without text instead of setting it.
        if (!TextUtils.isEmpty(num)) {
            textView.setText(num);
        }
        textView.setTypeface("maoyanheiti_regular.otf");
        return textView;
    }

    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6665500)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6665500);
            return;
        }
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
    }

    /**
     * Not called by setData, so the gradient background with 5dp corners appears only when a
     * caller asks for it.
     */
    public void setGradientBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16685528)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16685528);
            return;
        }
        //背景配置项 上下颜色渐变；圆角
        Drawable drawable = DrawableUtils.createGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, DensityUtils.dp2px(5), R.color.k4, R.color.k5);
        setBackground(drawable);
    }


    public void setData(SummaryModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 11271664)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 11271664);
            return;
        }
        //先移除整个
        if (getChildCount() > 0) {
            removeAllViews();
        }

        //topInfo则写文案
        if (null != data.topInfo) {
            //整体
            SummaryModel.TopInfo top = data.topInfo;

            //排名文案
            String rankDesc = top.rankDesc;
            //排名数字
            String rankNum = top.rankNum;

            //假如名称和排名都存在，则展示排名信息
            if (!TextUtils.isEmpty(rankDesc) && !TextUtils.isEmpty(rankNum)) {
                //直接填充名字和排名的layout
                View labelView = View.inflate(getContext(), R.layout.hz, null);

                // The span starts at rankDesc's length, so only the rank number gets the bold
                // font; for example, "Top" and "12" give "Top12", with the span covering indices 3
                // to 5.
                FrameLabelBinding frameLabelBinding = FrameLabelBinding.bind(labelView);
                //将名字和排名拼接成一个
                String contentText = rankDesc + rankNum;
                //转成富文本
                SpannableString spannableString = new SpannableString(contentText);
                //排名使用特定的字体
                spannableString.setSpan(new CustomTypefaceSpan(DrarevelTypeface.loadTypeface("maoyanheiti_bold_noequal.otf")), rankDesc.length(), contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //拼接成名次和排名文案的textView
                frameLabelBinding.textView.setText(spannableString);
                //添加到整个view
                addView(labelView);
            }
        }

        //数据不为空则渲染内容区域
        if (!ListUtils.isEmpty(data.summaryItemModels)) {
            // With an empty or null item list nothing is added below the label, and contentLayout
            // stays detached.
            setCommonLayout(data);
        }
    }

    private void onItemClick(int type, CommonSummaryModel model, View view) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), model, view}, this, changeQuickRedirect, 9872067)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), model, view}, this, changeQuickRedirect, 9872067);
            return;
        }
        // Passes the typeId captured at build time as the index, together with the item's title.
        itemClickListener.onItemSelected(type, model.title);
    }

    public LinearLayout getContentView() {
        return contentLayout;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Gets the clicked item's typeId as index, not its position in the row.
     */
    public interface OnItemClickListener {
        void onItemSelected(int index, String title);
    }
}
