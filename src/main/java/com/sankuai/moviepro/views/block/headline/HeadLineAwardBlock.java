/*
 * Lays out award entries as left-aligned rows that wrap at the available width, and hides rows
 * beyond a limit behind a tap-to-expand arrow. setAwards sizes each award from its measured text
 * and decides where rows break and what margin each item gets. It writes those results back onto
 * the award objects, then fills one horizontal LinearLayout per row with cells from
 * createAwardView. The collapsed flag, rows and maxVisibleRows are shared between setAwards and
 * the arrow's click listener.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

import rx.functions.Action1;

public class HeadLineAwardBlock extends LinearLayout {
    /**
     * Robust hot-patch hook: when PatchProxy reports a patch for a method's id, the call goes to
     * the patch and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 容器总宽度
     */
    public int availableWidth;
    /**
     * item 之间的间距
     */
    public int itemSpacing;

    public TextView textView;
    public boolean collapsed;
    /**
     * One horizontal container per wrapped row, in display order; replaced on every setAwards
     * call.
     */
    public LinearLayout[] rows;
    /**
     * While collapsed, rows at this index and above are hidden.
     */
    public int maxVisibleRows;

    public HeadLineAwardBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2041714)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2041714);
        }
    }

    public HeadLineAwardBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 15332048)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 15332048);
        } else {
            // These defaults must exist before setAwards compares the row count against
            // maxVisibleRows.
            collapsed = true;
            maxVisibleRows = 2;
            init();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2328150)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2328150);
            return;
        }
        setOrientation(VERTICAL);
        // Never added to the layout; only its Paint is used, by measureTextWidth.
        textView = new TextView(getContext());

        // 容器总宽度
        availableWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(50.0F);

        //item 之间的间距
        itemSpacing = DensityUtils.dp2px(26.0F);
    }

    /**
     * A null or empty list hides the block. Otherwise earlier children are removed, so repeated
     * calls replace the content. The len, marginLeft and isNeedBr fields of the passed awards are
     * overwritten. onLayoutDone gets true when an expand arrow was added and false when every row
     * fits; onToggle gets the new collapsed value after each tap.
     */
    public final void setAwards(final List<HeadLinePolymerize.PolymerizeAward> fAward, Action1<Boolean> onLayoutDone
            , Action1<Boolean> onToggle) {
        if (PatchProxy.isSupport(new Object[]{fAward, onLayoutDone, onToggle}, this, changeQuickRedirect, 1134043)) {
            PatchProxy.accessDispatch(new Object[]{fAward, onLayoutDone, onToggle}, this, changeQuickRedirect, 1134043);
            return;
        }
        if (fAward == null || fAward.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        removeAllViews();

        // 1、计算每个奖项展示 view 的宽度
        for (int i = 0; i < fAward.size(); i++) {
            int titleMinWidth = measureTextWidth(fAward.get(i).title, 14);
            int subTitleMinWidth = measureTextWidth(fAward.get(i).subTitle, 14);
            // Example at 3x density: title 180px and subtitle 120px give 123 + 180 = 303px.
            fAward.get(i).len = DensityUtils.dp2px(41.0F) + (titleMinWidth > subTitleMinWidth ? titleMinWidth : subTitleMinWidth);
        }
        // 2、确定奖项的换行位置
        int curLength = 0;
        boolean shouldSetLeft = false;
        // curLength is the running width of the current row, and shouldSetLeft means the row
        // already holds an item, so the next one needs itemSpacing in front. isNeedBr marks the
        // last item of a row. With availableWidth 1000, spacing 78 and three items of 400: item 1
        // reaches 878 with margin 78, item 2 would reach 1356, so its margin becomes 0, its row
        // starts at 400 and item 1 is flagged.
        for (int i = 0; i < fAward.size(); i++) {
            curLength += fAward.get(i).len;
            if (shouldSetLeft) {
                curLength += itemSpacing;
                fAward.get(i).marginLeft = itemSpacing;
            }
            if (curLength <= availableWidth) {
                shouldSetLeft = true;
            } else {
                fAward.get(i).marginLeft = 0;
                if (shouldSetLeft) {
                    curLength = fAward.get(i).len;
                    fAward.get(i - 1).isNeedBr = true;
                } else {
                    // An item that overflows an empty row gets a row to itself, and the next item
                    // starts with no spacing.
                    fAward.get(i).isNeedBr = true;
                    curLength = 0;
                    shouldSetLeft = false;
                }
            }
        }

        // Each flag closes a row, and the last row needs one more unless the final item is
        // flagged; the example above gives 2.
        int brCount = 0;
        for (int i = 0; i < fAward.size(); i++) {
            if (fAward.get(i).isNeedBr) {
                brCount++;
            }
        }

        if (!fAward.get(fAward.size() - 1).isNeedBr) {
            brCount++;
        }

        // 没有奖项信息
        if (brCount == 0) {
            return;
        }

        // 创建横向容器
        rows = new LinearLayout[brCount];
        for (int index = 0; index < brCount; index++) {
            rows[index] = new LinearLayout(getContext());
            rows[index].setOrientation(HORIZONTAL);
        }

        // 3、渲染 view
        int brIndex = 0;
        // brIndex counts the flags seen before the current item, so it stays below brCount.
        for (int i = 0; i < fAward.size(); i++) {
            View v = createAwardView(fAward.get(i));
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = fAward.get(i).marginLeft;
            // These params replace the weighted ones set in createAwardView and carry the margin
            // from step 2.
            v.setLayoutParams(params);
            rows[brIndex].addView(v);
            if (fAward.get(i).isNeedBr) {
                brIndex++;
            }
        }
        
        for (int index = 0; index < brCount; index++) {
            addView(rows[index]);
        }
        // 超过最大行数时折叠多余的行，并添加展开/收起按钮
        if (brCount > maxVisibleRows) {
            collapsed = true;
            for (int i = maxVisibleRows; i < brCount; i++) {
                rows[i].setVisibility(GONE);
            }
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setPadding(0, DensityUtils.dp2px(11.0F), 0, DensityUtils.dp2px(11.0F));
            final ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ai1);
            imageView.setMaxHeight(DensityUtils.dp2px(7.0F));
            imageView.setMaxWidth(DensityUtils.dp2px(7.0F));
            linearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(13.0F), DensityUtils.dp2px(7.0F));
            imageView.setLayoutParams(layoutParams);
            imageView.setAlpha(0.5f);
            linearLayout.addView(imageView);
            final int rowCount = brCount;
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap swaps the arrow drawable, shows or hides the extra rows and then
                    // reports the new state, so onToggle(false) means expanded.
                    if (collapsed) {
                        imageView.setImageResource(R.drawable.ai2);
                        for (int i = maxVisibleRows; i < rowCount; i++) {
                            rows[i].setVisibility(VISIBLE);
                        }
                        collapsed = false;
                    } else {
                        collapsed = true;
                        imageView.setImageResource(R.drawable.ai1);
                        for (int i = maxVisibleRows; i < rowCount; i++) {
                            rows[i].setVisibility(GONE);
                        }
                    }
                    onToggle.call(collapsed);
                }
            });
            addView(linearLayout);
            onLayoutDone.call(true);
        } else {
            onLayoutDone.call(false);
        }
    }

    /**
     * Builds one award cell from layout p1 with icon, title and subtitle; setAwards replaces the
     * weighted params set here.
     */
    private View createAwardView(HeadLinePolymerize.PolymerizeAward award) {
        if (PatchProxy.isSupport(new Object[]{award}, this, changeQuickRedirect, 3926102)) {
            return (View) PatchProxy.accessDispatch(new Object[]{award}, this, changeQuickRedirect, 3926102);
        }
        View view = View.inflate(getContext(), R.layout.p1, null);
        RoundImageView imageView = (RoundImageView) view.findViewById(R.id.acm);
        TextView mAwardName = (TextView) view.findViewById(R.id.bub);
        TextView mTime = (TextView) view.findViewById(R.id.bu2);
        imageView.setPlaceholderResId(R.drawable.i9);
        String iconUrl = award.iconUrl;
        // Only URLs containing "/w.h/" are changed; null and other URLs load as given.
        if (iconUrl != null && iconUrl.contains("/w.h/")) {
            iconUrl = iconUrl.replace("/w.h/", "/36.36/");
        }
        imageView.setImageUrl(iconUrl).loadImage();
        mAwardName.setText(award.title);
        mTime.setText(award.subTitle);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        view.setLayoutParams(layoutParams);
        return view;
    }


    /**
     * Width in pixels, truncated to int, of the text drawn at size 14 with the shared TextView's
     * paint; null or empty text gives 0.
     */
    private int measureTextWidth(String text, int fontSize) {
        if (PatchProxy.isSupport(new Object[]{text, 14}, this, changeQuickRedirect, 11358200)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text, 14}, this, changeQuickRedirect, 11358200)).intValue();
        }
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        textView.setTextSize(14);
        Paint textViewPaint = textView.getPaint();
        float floatWidth = textViewPaint.measureText(text);
        return Float.valueOf(floatWidth).intValue();
    }
}
