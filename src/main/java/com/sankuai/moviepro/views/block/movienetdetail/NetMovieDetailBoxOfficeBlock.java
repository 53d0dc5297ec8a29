/*
 * Renders a platform performance card. bindPerformance hides the block when there is no
 * multi-platform data. Otherwise it sets the header image, the subtitle and an optional info
 * popup, then rebuilds contentLayout with one row per BoxList. Each row shows an emphasised first
 * cell and a bracket, then the minor indices separated by thin dividers, padded with blank cells
 * so every row has as many minor cells as the longest one. Each method first checks PatchProxy
 * and, when a patch is registered, delegates to it and skips its own body.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BoxList;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MajorIndex;
import com.sankuai.moviepro.model.entities.wbmoviedetail.PlatformPerformance;
import com.sankuai.moviepro.utils.ImageLoader;
import com.sankuai.moviepro.utils.PopupUtils;
import com.sankuai.moviepro.views.block.detail.BaseDetailBlock;

import java.util.ArrayList;
import java.util.List;

public class NetMovieDetailBoxOfficeBlock extends BaseDetailBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * init runs only when no patch replaces the constructor; the patched path skips it.
     */
    public NetMovieDetailBoxOfficeBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e9dcf369801e88ea6a79b928889845dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e9dcf369801e88ea6a79b928889845dc");
        }
        else
            init();
    }
    
    public NetMovieDetailBoxOfficeBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "2e8ada4f0ff5707da87bc8480717db76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "2e8ada4f0ff5707da87bc8480717db76");
        }
        else
            init();
    }
    
    public NetMovieDetailBoxOfficeBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "9dd6cec4e532473b86f1878a2096bb10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "9dd6cec4e532473b86f1878a2096bb10");
        }
        else
            init();
    }
    
    private void init() {
    }
    
    /**
     * Populates the card from platformPerformance; str, when non-empty, is the text shown in the
     * info popup, and the click listener captures it, which is why it is final.
     */
    public void bindPerformance(PlatformPerformance platformPerformance, final String str) {
        if (PatchProxy.isSupport(new Object[]{platformPerformance, str}, this, changeQuickRedirect, false, "fe9fff5d8c65fefb27ce4515b726df77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{platformPerformance, str}, this, changeQuickRedirect, false, "fe9fff5d8c65fefb27ce4515b726df77");
        } else if (platformPerformance == null || CollectionUtils.isEmpty(platformPerformance.multiPlatformList)) {
            setVisibility(GONE);
        } else {
            // The info icon is only shown and given a listener when there is popup text to
            // display.
            if (!TextUtils.isEmpty(str)) {
                infoIcon.setVisibility(VISIBLE);
                infoIcon.setImageResource(R.drawable.movie_weibo_info);
                infoIcon.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
    
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d557ac5ebd63584036e71166d1d73c86", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d557ac5ebd63584036e71166d1d73c86");
                        } else {
                            // Shows str in a popup anchored to the tapped icon, with this block
                            // passed alongside the context.
                            PopupUtils.showInfoPopup(NetMovieDetailBoxOfficeBlock.this.getContext(), view, NetMovieDetailBoxOfficeBlock.this, 220, str, false, 1, true);
                        }
                    }
                });
            }
            setVisibility(VISIBLE);
            // The title field is loaded as an image into titleView rather than set as text.
            ImageLoader.load(platformPerformance.title, this.titleView);
            setSubtitle(platformPerformance.subtitle, 0.4f);
            // Colour and size are applied after setSubtitle, so these are the values in effect for
            // the subtitle.
            subtitleView.setTextColor(getResources().getColor(R.color.hex_99ffffff));
            subtitleView.setTextSize(10.0f);
            extraView.setVisibility(GONE);
            setContentVisible(true);
            contentLayout.setVisibility(VISIBLE);
            // Clearing first lets bindPerformance be called again without stacking duplicate rows.
            contentLayout.removeAllViews();
            addBoxListItems(platformPerformance.multiPlatformList);
        }
    }
    
    /**
     * Adds one 65dp-high row per BoxList, with an inset horizontal divider between consecutive
     * rows and none after the last; three entries give row, divider, row, divider, row. An empty
     * list adds nothing.
     */
    private void addBoxListItems(List<BoxList> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d8d3573f182e3a40dc50567f8765c4eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d8d3573f182e3a40dc50567f8765c4eb");
        } else if (!CollectionUtils.isEmpty(list)) {
            // Computed once for the whole list, so every row pads its minor indices to the same
            // count.
            int countMaxMinorIndex = countMaxMinorIndex(list);
            for (int i = 0; i < list.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                // 17 is Gravity.CENTER, which centres the row's cells both horizontally and
                // vertically.
                linearLayout.setGravity(17);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(65.0f)));
                fillBoxListLayout(linearLayout, list.get(i), countMaxMinorIndex);
                contentLayout.addView(linearLayout);
                if (i != list.size() - 1) {
                    contentLayout.addView(createHorizontalDivider(true));
                }
            }
        }
    }
    
    /**
     * Returns the size of the largest minorIndex list, ignoring empty ones, or 0 when none has
     * entries; for sizes 2, empty and 3 the result is 3.
     */
    private int countMaxMinorIndex(List<BoxList> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "6d8d23235ae1c692718fb4a9e647d91c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "6d8d23235ae1c692718fb4a9e647d91c")).intValue();
        }
        int i = 0;
        for (BoxList boxList : list) {
            if (!CollectionUtils.isEmpty(boxList.minorIndex) && boxList.minorIndex.size() > i) {
                i = boxList.minorIndex.size();
            }
        }
        return i;
    }
    
    /**
     * Builds a match-parent-wide 0.5dp line in translucent white; withMargin insets it by 10dp on
     * each side, which addBoxListItems always requests.
     */
    private View createHorizontalDivider(boolean withMargin) {
        if (PatchProxy.isSupport(new Object[]{new Byte(withMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b9004d1d66b452f80c8a293b6843abff", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Byte(withMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b9004d1d66b452f80c8a293b6843abff");
        }
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(0.5f));
        if (withMargin) {
            layoutParams.leftMargin = DensityUtils.dp2px(10.0f);
            layoutParams.rightMargin = DensityUtils.dp2px(10.0f);
        }
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.parseColor("#1AFFFFFF"));
        return view;
    }
    
    /**
     * Fills one row. The major index, when present, becomes the first cell, and the minor indices,
     * padded to i entries, follow. A BoxList with neither index leaves the row attached but GONE.
     */
    private void fillBoxListLayout(LinearLayout linearLayout, BoxList boxList, int i) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, boxList, new Integer(i)}, this, changeQuickRedirect, false, "df281b53a73044b1f6299e21b563bec7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, boxList, new Integer(i)}, this, changeQuickRedirect, false, "df281b53a73044b1f6299e21b563bec7");
        } else if (!CollectionUtils.isEmpty(boxList.minorIndex) || boxList.majorIndex != null) {
            ArrayList arrayList = new ArrayList();
            linearLayout.setVisibility(VISIBLE);
            if (!CollectionUtils.isEmpty(boxList.minorIndex)) {
                arrayList.addAll(boxList.minorIndex);
            }
            // pad with empty entries so every row has the same number of columns
            if (arrayList.size() < i) {
                int size = i - arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList.add(new MajorIndex());
                }
            }
            // The major index is inserted after padding, so it never counts toward i; with i = 3,
            // one minor index and a major index, the row gets four cells: major, minor, blank,
            // blank.
            if (boxList.majorIndex != null) {
                arrayList.add(0, boxList.majorIndex);
            }
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                View inflate = inflate(getContext(), R.layout.movie_detail_boxoffice_item_release, null);
                TextView textView = (TextView) inflate.findViewById(R.id.title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.content_text);
                TextView textView3 = (TextView) inflate.findViewById(R.id.content_unit);
                // Position 0 gets brighter, larger text; when majorIndex is null that position
                // holds the first minor index instead, which then gets the same emphasis and the
                // bracket.
                if (i3 == 0) {
                    textView.setTextColor(Color.parseColor("#CCFFFFFF"));
                    textView2.setTextColor(Color.parseColor("#FFFFFFFF"));
                    textView2.setTextSize(15.0f);
                    textView3.setTextColor(Color.parseColor("#FFFFFFFF"));
                    textView3.setTextSize(12.0f);
                } else {
                    textView.setTextColor(Color.parseColor("#99FFFFFF"));
                    textView2.setTextColor(Color.parseColor("#B3FFFFFF"));
                    textView2.setTextSize(13.0f);
                    textView3.setTextColor(Color.parseColor("#B3FFFFFF"));
                    textView3.setTextSize(10.0f);
                }
                textView.setText(((MajorIndex) arrayList.get(i3)).title);
                textView2.setText(((MajorIndex) arrayList.get(i3)).valueDesc);
                textView3.setText(((MajorIndex) arrayList.get(i3)).unitDesc);
                // Match-parent width with an equal weight of 1 lets the row split its width evenly
                // among its cells.
                inflate.setLayoutParams(new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, (int) LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                linearLayout.addView(inflate);
                // A bracket follows the first cell; the other cells get a vertical divider unless
                // they are the last cell or their title is null.
                if (i3 == 0) {
                    linearLayout.addView(createBracketIcon());
                } else if (i3 != arrayList.size() - 1 && ((MajorIndex) arrayList.get(i3)).title != null) {
                    linearLayout.addView(createVerticalDivider());
                }
            }
        } else {
            linearLayout.setVisibility(GONE);
        }
    }
    
    /**
     * A 1dp by 30dp translucent-white rule placed between the later cells of a row.
     */
    private View createVerticalDivider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46c92b63d0854738b7928e6e030b87da", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46c92b63d0854738b7928e6e030b87da");
        }
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(1.0f), DensityUtils.dp2px(30.0f)));
        view.setBackgroundColor(Color.parseColor("#24FFFFFF"));
        return view;
    }
    
    /**
     * A 4dp by 36dp view drawn with the bracket drawable, separating the first cell from the rest
     * of the row.
     */
    private View createBracketIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2908e9256df64a954d7d855005d7e2e2", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2908e9256df64a954d7d855005d7e2e2");
        }
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(4.0f), DensityUtils.dp2px(36.0f)));
        view.setBackground(getResources().getDrawable(R.drawable.movie_detail_bracket));
        return view;
    }
}
