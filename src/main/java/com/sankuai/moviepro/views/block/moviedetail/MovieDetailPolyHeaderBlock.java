/*
 * Builds a movie-detail header that shows a title plus an optional badge area of award texts and
 * rank rows, all filled by one setData call. The constructor runs initView, which inflates the
 * layout and caches the child views that setData and the two list helpers later fill. setData
 * clears the award and rank containers and then takes one of two paths. With no info it shows only
 * the plain title and may restyle the block as a page header. With info it prefixes the title,
 * then picks the awards-with-ranks, awards-only or no-awards layout, and setTopViewData and
 * setBottomViewData append one view per list entry.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.PolyHeaderAward;
import com.sankuai.moviepro.model.entities.movie.PolyHeaderInfo;
import com.sankuai.moviepro.model.entities.movie.PolyHeaderRank;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.StyledText;

import java.util.List;

public class MovieDetailPolyHeaderBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Child views cached by initView; setData and both list helpers dereference them, so they must
     * be set before any data arrives.
     */
    private View divider;
    private APTextView titleView;
    private LinearLayout awardLayout;
    private LinearLayout rankLayout;
    private LinearLayout badgeLayout;

    public MovieDetailPolyHeaderBlock(Context context) {
        super(context);
        // When PatchProxy reports support for a method, the call goes to PatchProxy.accessDispatch
        // and the local body, here initView, is skipped; every method below opens with the same
        // guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3949833)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3949833);
            return;
        }
        initView();
    }

    /**
     * 下方的排名视图
     * @param rankList 排名列表
     */
    private void setBottomViewData(List<PolyHeaderRank> rankList) {
        if (PatchProxy.isSupport(new Object[]{rankList}, this, changeQuickRedirect, 10714303)) {
            PatchProxy.accessDispatch(new Object[]{rankList}, this, changeQuickRedirect, 10714303);
            return;
        }
        // Rows are only appended, never cleared here; setData empties rankLayout first and calls
        // this only after ListUtils.isEmpty returned false for the list.
        for (int i = 0; i < rankList.size(); i++) {
            PolyHeaderRank polyHeaderRank = rankList.get(i);
            // Inflating with a null root leaves the row without layout params until addView
            // supplies LinearLayout defaults, which is why the margin is read only after addView
            // below.
            View item = View.inflate(getContext(), R.layout.eh, null);
            APTextView textView = item.findViewById(R.id.bum);
            RoundImageView roundImageView = item.findViewById(R.id.afk);
            textView.setText(polyHeaderRank.rankInfo);
            roundImageView.setImageUrl(polyHeaderRank.iconUrl).loadImage();
            rankLayout.addView(item);
            //修改间距
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            // Only rows after the first get a 5dp top gap, so two ranks give 0dp and then 5dp.
            if (i != 0) {
                params.topMargin = DensityUtils.dp2px(5.0f);
            }
        }
    }

    /**
     * 上方的奖项视图设置
     * @param awardList 奖项列表
     */
    private void setTopViewData(List<PolyHeaderAward> awardList) {
        if (PatchProxy.isSupport(new Object[]{awardList}, this, changeQuickRedirect, 11169171)) {
            PatchProxy.accessDispatch(new Object[]{awardList}, this, changeQuickRedirect, 11169171);
            return;
        }
        // Each award becomes one text view added in order, with a 15dp left margin on every one
        // but the first; its layout params exist only after addView, so the margin is set
        // afterwards.
        for (int i = 0; i < awardList.size(); i++) {
            PolyHeaderAward award = awardList.get(i);
            APTextView textView = new APTextView(getContext());
            textView.setTextSize(11);
            textView.setTypeface("maoyanheiti_regular.otf");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(award.title);
            // Example: title "AB", awardNum "3" and awardUnit "x" give first = 2 and second = 3,
            // the end offsets of the title and of the number, which are handed to the StyledText
            // builder along with a letter spacing of 20.
            int first = stringBuilder.length();
            stringBuilder.append(award.awardNum);
            int second = stringBuilder.length();
            stringBuilder.append(award.awardUnit);
            textView.setTextWithSpan(stringBuilder.toString(),
                    new StyledText.StyledTextBuilder().setLetterSpacing(20).setTextSize(first).setTextColor(second).build());
            awardLayout.addView(textView);
            if (i > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.leftMargin = DensityUtils.dp2px(15.0f);
            }
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9062095)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9062095);
            return;
        }
        // Inflates into this view itself, so the ids looked up below are found among its own
        // children; the block also gets a color resource background, vertical orientation and 15dp
        // side padding.
        inflate(getContext(), R.layout.eg, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.kw));
        setOrientation(VERTICAL);
        setPadding(DensityUtils.dp2px(15), 0, DensityUtils.dp2px(15), 0);
        awardLayout = findViewById(R.id.am8);
        rankLayout = findViewById(R.id.am6);
        divider = findViewById(R.id.ajp);
        titleView = findViewById(R.id.a2h);
        badgeLayout = findViewById(R.id.h1);
    }

    public void setData(@Nullable PolyHeaderInfo info, @Nullable String title, int style, boolean isHeader, String bgColor) {
        if (PatchProxy.isSupport(new Object[]{info, title, new Integer(style), new Byte(isHeader ? (byte) 1 : (byte) 0), bgColor}, this, changeQuickRedirect, 9862400)) {
            PatchProxy.accessDispatch(new Object[]{info, title, new Integer(style), new Byte(isHeader ? (byte) 1 : (byte) 0), bgColor}, this, changeQuickRedirect, 9862400);
            return;
        }
        // Both containers are emptied on every call, because the award and rank helpers only
        // append and rebinding would otherwise stack old entries.
        awardLayout.removeAllViews();
        rankLayout.removeAllViews();
        if (info == null) {
            // With style 1 the title's top margin is reset to 0; the null check covers a title
            // that has no layout params yet.
            if (style == 1) {
                //修改间距值
                if (titleView.getLayoutParams() != null)
                    ((LinearLayout.LayoutParams) titleView.getLayoutParams()).topMargin = 0;
            }
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(VISIBLE);
            }
            badgeLayout.setVisibility(GONE);
            // Header mode swaps the background drawable and gives the title a 15dp top margin,
            // overriding the style 1 reset above. It casts getParent() to LinearLayout and parses
            // bgColor with Color.parseColor, so the block must already sit inside a LinearLayout
            // and bgColor must be a valid color string, or this throws.
            if (isHeader) {
                setBackgroundResource(R.drawable.e4);
                //修改间距值
                ((LinearLayout.LayoutParams) titleView.getLayoutParams()).topMargin = DensityUtils.dp2px(15);
                //设置父布局底色
                ((LinearLayout) getParent()).setBackgroundColor(Color.parseColor(bgColor));
            }
        } else {//动态后面的标题设置
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(GONE);
            } else {
                // Builds "动态 " plus the title: the three-character prefix (first = 3) gets a
                // Material title appearance, #222222 and 15sp, and the title from offset 3 to the
                // end gets 11sp and #999999. The exclusive-exclusive flags keep the prefix spans
                // from spreading onto the text appended after them.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("动态 ");
                int first = builder.length();
                builder.setSpan(new TextAppearanceSpan(getContext(), android.R.style.TextAppearance_Material_Title), 0, first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(15, true), 0, first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(title);
                builder.setSpan(new AbsoluteSizeSpan(11, true), first, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), first, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(builder);
                titleView.setVisibility(VISIBLE);
            }
            // Shown here and hidden again in the no-awards branch below.
            badgeLayout.setVisibility(VISIBLE);
            if (!ListUtils.isEmpty(info.awardList)) {
                badgeLayout.setVisibility(VISIBLE);
                // The block's own visibility is set only in this branch and in the single-award
                // case, so the info-null and no-awards paths leave it as an earlier call set it,
                // GONE included.
                setVisibility(VISIBLE);
                // Awards and ranks: ranks and divider are shown and the badge area gets a top-left
                // to bottom-right gradient from DrawableUtils, built with 5dp and two color
                // resources.
                if (!ListUtils.isEmpty(info.rankList)) {//都有的情况
                    rankLayout.setVisibility(VISIBLE);
                    divider.setVisibility(VISIBLE);
                    badgeLayout.setBackground(DrawableUtils.createGradientDrawable(getContext(), GradientDrawable.Orientation.TL_BR, DensityUtils.dp2px(5.0f), R.color.kv, R.color.ks));
                    setTopViewData(info.awardList);
                    setBottomViewData(info.rankList);
                } else {//只有奖项
                    //如果只有一项，就隐藏整个头部样式
                    if (info.awardList.size() == 1) {
                        setVisibility(GONE);
                        return;
                    }
                    // Two or more awards without ranks: a drawable replaces any earlier gradient,
                    // and ranks and divider are hidden so no stale rank section shows.
                    badgeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.s5));
                    setTopViewData(info.awardList);
                    rankLayout.setVisibility(GONE);
                    divider.setVisibility(GONE);
                }
            } else {
                //没有奖项的时候就隐藏该块位置
                badgeLayout.setVisibility(GONE);
                // Style 1 again drops the title's top margin to 0 here.
                if (style == 1) {
                    //修改间距值
                    if (titleView.getLayoutParams() != null)
                        ((LinearLayout.LayoutParams) titleView.getLayoutParams()).topMargin = 0;
                }
            }
        }
    }
}
