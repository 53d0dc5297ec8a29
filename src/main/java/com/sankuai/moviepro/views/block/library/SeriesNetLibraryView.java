/*
 * Renders one library list row: poster, rank badge, name, free-form left and right text lines,
 * platform icons and a suffix. bind is the entry point. It empties the three LinearLayout
 * containers, delegates poster, name and rank to loadPoster, setName and setRankNumData, and then
 * builds a child view for each non-empty text or icon entry. Right-hand lines containing "big" are
 * routed to the fixed rightBigText/rightSmallText pair instead, coloured by parseColorWithAlpha.
 * Child views are found once by initViews from the constructor, and bind relies on them being set.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movieboard.SeriesNetMovieLibrary;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class SeriesNetLibraryView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView posterView;
    public ImageView rankBadgeView;
    public APTextView rankText;
    public APTextView nameText;
    public APTextView rightBigText;
    public TextView rightSmallText;
    public LinearLayout leftTextContainer;
    public LinearLayout rightTextContainer;
    public LinearLayout platformContainer;
    public APTextView platformSuffixText;

    public SeriesNetLibraryView(@NonNull Context context) {
        super(context);
        // When PatchProxy reports a patch for this method, the call is dispatched to it and the
        // body is skipped. Every method in this class opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 857252)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 857252);
            return;
        }
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6471393)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6471393);
            return;
        }
        // Inflating with this view as root attaches the layout's children directly; the view
        // fields stay null until the lookups below run.
        ConstraintLayout.inflate(getContext(), R.layout.ev, this);
        setBackgroundColor(getContext().getResources().getColor(R.color.un));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gives the row 15dp of horizontal padding on both sides and none vertically.
        setPadding(DensityUtils.dp2px(15f), 0, DensityUtils.dp2px(15f), 0);
        posterView = findViewById(R.id.adk);
        rankBadgeView = findViewById(R.id.afj);
        rankText = findViewById(R.id.btx);
        nameText = findViewById(R.id.ax9);
        rightBigText = findViewById(R.id.a8b);
        rightSmallText = findViewById(R.id.c9p);
        leftTextContainer = findViewById(R.id.ang);
        rightTextContainer = findViewById(R.id.aol);
        platformContainer = findViewById(R.id.ao7);
        platformSuffixText = findViewById(R.id.b55);
        posterView.setRadius(5f);
        posterView.setBorderRes(R.color.fw, 0.5f);
    }

    /**
     * model must be non-null. tabType is used only to choose the placeholder poster.
     */
    public void bind(SeriesNetMovieLibrary model, int tabType) {
        if (PatchProxy.isSupport(new Object[]{model, tabType}, this, changeQuickRedirect, 8135960)) {
            PatchProxy.accessDispatch(new Object[]{model, tabType}, this, changeQuickRedirect, 8135960);
            return;
        }
        // Clearing first matters when bind runs again on the same view, since otherwise the added
        // text views and icons would accumulate. rightBigText and rightSmallText are not cleared
        // here; instead their visibility is reset further down.
        leftTextContainer.removeAllViews();
        rightTextContainer.removeAllViews();
        platformContainer.removeAllViews();
        loadPoster(model.imageUrl, tabType);
        setName(model.name);
        setRankNumData(model.rankNum);
        // Each non-empty left entry becomes a single-line, end-ellipsized view of size 12 in the
        // hl colour, with 3dp of top padding. Null or empty entries are skipped.
        if (!ListUtils.isEmpty(model.leftText)) {
            for (String text : model.leftText) {
                if (!TextUtils.isEmpty(text)) {
                    APTextView textView = new APTextView(getContext());
                    textView.setTextSize(12f);
                    textView.setPadding(0, DensityUtils.dp2px(3f), 0, 0);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextColor(getContext().getResources().getColor(R.color.hl));
                    textView.setText(text);
                    leftTextContainer.addView(textView);
                }
            }
        }
        if (!ListUtils.isEmpty(model.rightText)) {
            boolean hasBigText = false;
            // When several entries contain "big", each overwrites the big/small pair, so the last
            // one wins. Both views take rightTextFirstLineColor whichever line supplied them.
            for (String text : model.rightText) {
                if (TextUtils.isEmpty(text)) continue;
                // 带 "big" 标记的行拆分后显示在大号文字区域
                if (text.contains("big")) {
                    String[] parts = NetworkUtils.splitByTag("big", text);
                    rightBigText.setText(parts[1]);
                    rightSmallText.setText(parts[2]);
                    rightBigText.setTextColor(parseColorWithAlpha(model.rightTextFirstLineColor));
                    rightSmallText.setTextColor(parseColorWithAlpha(model.rightTextFirstLineColor));
                    hasBigText = true;
                    continue;
                }
                // Lines without "big" become right-aligned, vertically centred views of size 12 in
                // the hl colour.
                APTextView textView = new APTextView(getContext());
                textView.setTextSize(12f);
                textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                textView.setPadding(0, DensityUtils.dp2px(3f), 0, 0);
                textView.setTextColor(getContext().getResources().getColor(R.color.hl));
                textView.setText(text);
                rightTextContainer.addView(textView);
            }
            // Visibility depends only on whether this bind found a "big" line, so a pair shown by
            // an earlier bind is hidden again when the new model has none.
            if (hasBigText) {
                rightBigText.setVisibility(View.VISIBLE);
                rightSmallText.setVisibility(View.VISIBLE);
            } else {
                rightBigText.setVisibility(View.GONE);
                rightSmallText.setVisibility(View.GONE);
            }
        } else {
            rightBigText.setVisibility(View.GONE);
            rightSmallText.setVisibility(View.GONE);
        }
        // Each non-empty URL becomes a 15dp square icon. An empty list uses INVISIBLE, so the
        // container keeps its space; the suffix below uses GONE instead.
        if (!ListUtils.isEmpty(model.platforms)) {
            platformContainer.setVisibility(View.VISIBLE);
            for (String iconUrl : model.platforms) {
                if (!TextUtils.isEmpty(iconUrl)) {
                    RoundImageView iconView = new RoundImageView(getContext(), null);
                    iconView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(15f), DensityUtils.dp2px(15f)));
                    iconView.setImageUrl(iconUrl).loadImage();
                    // addView converts the plain ViewGroup.LayoutParams into
                    // LinearLayout.LayoutParams, so the following cast only works after this call.
                    // Setting the 2dp left margin before adding would throw ClassCastException.
                    platformContainer.addView(iconView);
                    ((LinearLayout.LayoutParams) iconView.getLayoutParams()).leftMargin = DensityUtils.dp2px(2f);
                }
            }
        } else {
            platformContainer.setVisibility(View.INVISIBLE);
        }
        // The suffix is hidden when empty and otherwise shown with its text.
        if (TextUtils.isEmpty(model.platformDescSuffix)) {
            platformSuffixText.setVisibility(View.GONE);
        } else {
            platformSuffixText.setText(model.platformDescSuffix);
            platformSuffixText.setVisibility(View.VISIBLE);
        }
    }

    // 颜色格式为 "#RRGGBB 透明度(0~1)"，解析失败时使用 #666666 不透明
    public final int parseColorWithAlpha(String color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 1030878)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 1030878);
        }
        int colorValue;
        int alpha;
        try {
            // The string is split on one space. Token 0 goes through Color.parseColor, and token 1
            // is a 0 to 1 fraction scaled by 255 and truncated; e.g. "#FF0000 0.5" gives alpha 127
            // with red 255. A null string, a missing second token or an unparseable part throws,
            // and the catch then replaces both colour and alpha.
            String[] colors = color.split(" ");
            colorValue = Color.parseColor(colors[0]);
            alpha = (int) (Float.parseFloat(colors[1]) * 255);
        } catch (Exception e) {
            colorValue = Color.parseColor("#666666");
            alpha = 255;
        }
        // Only the RGB channels of colorValue are kept, so any alpha inside an #AARRGGBB token is
        // overridden by the separate alpha.
        int red = Color.red(colorValue);
        int green = Color.green(colorValue);
        int blue = Color.blue(colorValue);
        return Color.argb(alpha, red, green, blue);
    }

    public void loadPoster(String photoStr, int listType) {
        if (PatchProxy.isSupport(new Object[]{photoStr, listType}, this, changeQuickRedirect, 10761887)) {
            PatchProxy.accessDispatch(new Object[]{photoStr, listType}, this, changeQuickRedirect, 10761887);
            return;
        }
        // A non-empty URL loads the remote poster at ImageSizeConfig.POSTER_SIZE. Otherwise
        // listType 4, 5 and 8 get the ks placeholder and every other type gets kr.
        if (getContext() != null && !TextUtils.isEmpty(photoStr)) {
            String url = ImageUrlBuilder.buildDefaultImageUrl(photoStr, ImageSizeConfig.POSTER_SIZE);
            posterView.setImageUrl(url).loadImage();
        } else if (listType == 4 || listType == 5 || listType == 8) {
            posterView.setImageResource(R.drawable.ks);
        } else {
            posterView.setImageResource(R.drawable.kr);
        }
    }

    public void setRankNumData(int rankNum) {
        if (PatchProxy.isSupport(new Object[]{rankNum}, this, changeQuickRedirect, 7651067)) {
            PatchProxy.accessDispatch(new Object[]{rankNum}, this, changeQuickRedirect, 7651067);
            return;
        }
        // A rank of zero or below returns before touching the badge or number, so their visibility
        // and content stay as they were.
        if (rankNum <= 0) {
            return;
        }
        // The badge and text LayoutParams are edited in place rather than replaced.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rankBadgeView.getLayoutParams();
        ConstraintLayout.LayoutParams rankTextLayoutParams = (ConstraintLayout.LayoutParams) rankText.getLayoutParams();
        rankText.setText(String.valueOf(rankNum));
        // Ranks 1 to 99 use the narrow 23dp badge with 19dp text. Ranks 1, 2 and 3 get their own
        // backgrounds with kw text, and 4 to 99 (e.g. 12) share the adx background with hl text.
        if (rankNum <= 99) {
            rankText.setTextColor(getResources().getColor(R.color.kw));
            layoutParams.width = DensityUtils.dp2px(23f);
            rankTextLayoutParams.width = DensityUtils.dp2px(19f);
            if (rankNum == 1) {
                rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adr));
            } else if (rankNum == 2) {
                rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adt));
            } else if (rankNum == 3) {
                rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adv));
            } else {
                rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adx));
                rankText.setTextColor(getResources().getColor(R.color.hl));
            }
            return;
        }
        // From 100 up, e.g. 100, the badge widens to 32dp and the text to 28dp, with the adq
        // background and hl text.
        layoutParams.width = DensityUtils.dp2px(32f);
        rankTextLayoutParams.width = DensityUtils.dp2px(28f);
        rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adq));
        rankText.setTextColor(getResources().getColor(R.color.hl));
    }

    public void setName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, 1733899)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, 1733899);
            return;
        }
        // A null or empty name clears the view instead of leaving the previous row's text.
        nameText.setText(TextUtils.isEmpty(name) ? "" : name);
    }
}
