/*
 * Builds a three-card podium of short-play entries inside a FrameLayout. setData takes the first
 * three list entries: it adds the second and third as bottom-aligned side cards, then the first as
 * a horizontally centred large card with a shadow view behind it. Every card is inflated from the
 * same layout, sized from column widths computed in the constructor, given a gradient background
 * by position and filled by bindItem. Labels and mode flags from setData are stored in fields
 * before the cards are built because bindItem reads them. The caller's completion listener is told
 * about each cover image load, whether it succeeds or fails.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.netcasting.ShortPlayShare;
import com.sankuai.moviepro.views.activities.wb.WbShareDialogActivity;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

public class ShortplayTopBlock extends FrameLayout {
    /**
     * Positions used below are 1-based: DEFAULT_ITEM_COUNT - 2 (1) is the large centre card,
     * DEFAULT_ITEM_COUNT - 1 (2) the left card and 3 the right card.
     */
    private static final int DEFAULT_ITEM_COUNT = 3;

    public int columnWidth;
    public int contentWidth;
    public int cellTextWidth;
    public int dateMode;
    public int screenWidth;
    /**
     * Text for the total-heat label, taken from setData's watchCount; when blank, the layout's own
     * text stays.
     */
    public String footerText;
    /**
     * Overrides the publish label; when empty, dateMode picks one of two fixed labels instead.
     */
    public String onlineText;
    /**
     * Reassigned by every bindItem call, so after setData it refers to the large card's info
     * block, which is bound last.
     */
    public ConstraintLayout infoLayout;
    /**
     * Stays -1 until setData; a value of 4 hides the share row, company name and divider in each
     * card.
     */
    public int displayMode;

    public ShortplayTopBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // screenWidth must be set before calculateColumnWidth, which derives all card widths from
        // it.
        screenWidth = DensityUtils.getScreenWidth();
        displayMode = -1;
        calculateColumnWidth();
    }

    public final void calculateColumnWidth() {
        // Subtracts fixed offsets of 54, 36 and 4 dp from the screen width. For example, if those
        // convert to 162, 108 and 12 px on a 1080 px screen, contentWidth is 798, columnWidth is
        // 266, and cellTextWidth is 266 minus 5 dp.
        contentWidth = screenWidth - DensityUtils.dpToPx(54) - DensityUtils.dpToPx(36) - DensityUtils.dpToPx(4);
        columnWidth = (int) (contentWidth / 3f);
        cellTextWidth = columnWidth - DensityUtils.dpToPx(5);
    }


    public void setData(List<ShortPlayShare> lst, WbShareDialogActivity.CompletionListener completionListener, int dateMode, String pubTip, String watchCount, int mode) {
        this.dateMode = dateMode;
        this.displayMode = mode;
        this.footerText = watchCount;
        this.onlineText = pubTip;
        // At least three entries are needed; with two or fewer nothing is added, although the
        // labels and modes above are still stored. Entries after the third are ignored.
        if (ListUtils.isEmpty(lst) || lst.size() <= DEFAULT_ITEM_COUNT - 1) {
            return;
        }
        // 顺序不能乱，否则会覆盖掉
        addItemSide(2, lst.get(1), completionListener);
        addItemSide(3, lst.get(2), completionListener);
        // FrameLayout draws later children on top, so the large card and its shadow go in last to
        // sit above the side cards where they overlap. List entry 0 becomes position 1, and
        // entries 1 and 2 become positions 2 and 3.
        addItemLarge(1, lst.get(0), completionListener);

    }


    /**
     * Adds the large centre card, one column wide with an 8 dp top margin, preceded by a shadow
     * view 54% of contentWidth wide that is sized to the card after layout.
     */
    public final void addItemLarge(int index, ShortPlayShare shareInfo, WbShareDialogActivity.CompletionListener completionListener) {
        View child = LayoutInflater.from(getContext()).inflate(R.layout.a8n, null);

        LayoutParams layoutParams1 = new LayoutParams(columnWidth, LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams1.topMargin = DensityUtils.dpToPx(8);
        child.setLayoutParams(layoutParams1);

        applyItemBackground(1, child);

        // The shadow is added before the card so it is drawn underneath it.
        View shadowPic = new View(getContext());
        LayoutParams imageParams = new LayoutParams((int) (contentWidth * 0.54), LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        shadowPic.setLayoutParams(imageParams);
        // The card's height is only known after measuring, so the shadow's height is set in a
        // posted task as card height plus 8 dp. With the card's 8 dp top margin and the shadow's
        // zero margin, their bottom edges line up.
        child.post(() -> syncLayoutHeight(imageParams, child, shadowPic));
        shadowPic.setBackgroundResource(R.drawable.al6);
        addView(shadowPic);
        addView(child);
        bindItem(child, shareInfo, index, completionListener);

    }

    /**
     * Side cards shrink the cover to 52 × 73 dp and sit at the bottom of the frame: position 3 is
     * aligned right with the al8 image, and any other position uses default left alignment with
     * al7.
     */
    public final void addItemSide(int index, ShortPlayShare shareInfo, WbShareDialogActivity.CompletionListener completionListener) {
        View div = LayoutInflater.from(getContext()).inflate(R.layout.a8n, null);
        RoundImageView intimateImageView = div.findViewById(R.id.brl);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) intimateImageView.getLayoutParams();
        margin.width = DensityUtils.dpToPx(52);
        margin.height = DensityUtils.dpToPx(73);
        intimateImageView.setLayoutParams(margin);

        ImageView close = div.findViewById(R.id.brt);
        // The close image's margins are edited in place without setLayoutParams; the card is not
        // yet attached, so the zeroed margins take effect at its first layout.
        ViewGroup.MarginLayoutParams marginCloseLayoutParams = (ConstraintLayout.LayoutParams) close.getLayoutParams();
        marginCloseLayoutParams.topMargin = 0;
        marginCloseLayoutParams.leftMargin = 0;

        LayoutParams layoutParams1 = new LayoutParams(columnWidth, LayoutParams.WRAP_CONTENT);
        if (index == 3) {
            layoutParams1.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            close.setImageDrawable(getResources().getDrawable(R.drawable.al8));
        } else {
            layoutParams1.gravity = Gravity.BOTTOM;
            close.setImageDrawable(getResources().getDrawable(R.drawable.al7));
        }
        div.setLayoutParams(layoutParams1);
        applyItemBackground(index, div);

        addView(div);
        bindItem(div, shareInfo, index, completionListener);

    }

    /**
     * Fills one card. It loads the cover, sets the name, heat and publish texts and colours the
     * card by position. Unless displayMode is 4, it also builds the row of platform logos inside
     * the share area.
     */
    public final void bindItem(View child, ShortPlayShare shareInfo, int index, WbShareDialogActivity.CompletionListener completionListener) {


        RoundImageView intimateImageView = child.findViewById(R.id.brl);
        // Both outcomes call onComplete, so the listener hears back from each cover even when its
        // load fails. completionListener is dereferenced without a null check, so callers must
        // pass one. Platform logo loads below have no listener and are not reported.
        intimateImageView.setErrorResId(R.drawable.alq).setLoadListener(new BezelImageView.ImageLoadListener() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                completionListener.onComplete();
            }

            @Override
            public void onFailed() {
                completionListener.onComplete();
            }
        });
        // Only the large card (position 1) requests the LARGE_COVER size; side cards use
        // SMALL_COVER.
        if (index == DEFAULT_ITEM_COUNT - 2) {
            intimateImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(shareInfo.imageUrl, ImageSizeConfig.LARGE_COVER)).loadImage();
        } else {
            intimateImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(shareInfo.imageUrl, ImageSizeConfig.SMALL_COVER)).loadImage();
        }
        intimateImageView.setRadius(4);
        intimateImageView.setBorderResInt(R.color.g7, DensityUtils.dpToPx(0.5f));

        APTextView nameTextView = child.findViewById(R.id.axh);
        nameTextView.setText(shareInfo.name);


        APTextView valTextView = child.findViewById(R.id.a9q);
        valTextView.setText(shareInfo.currHeatDesc);

        APTextView onlineTextView = child.findViewById(R.id.b0_);
        APTextView sharePubTextView = child.findViewById(R.id.b0a);
        APTextView tvCompanyName = child.findViewById(R.id.b5a);
        View v7 = child.findViewById(R.id.y7);

        // The plain text set here is replaced below by the HTML-rendered version, or cleared when
        // the description is empty.
        onlineTextView.setText(shareInfo.sharePubDesc);

        ConstraintLayout llShare = child.findViewById(R.id.b5_);
        APTextView totalHotTextView = child.findViewById(R.id.a9w);
        infoLayout = child.findViewById(R.id.vn);
        // The info block is the column width minus 5 dp wide, so its text stays inside the card.
        ViewGroup.MarginLayoutParams margin = (ConstraintLayout.LayoutParams) infoLayout.getLayoutParams();
        margin.width = cellTextWidth;
        margin.height = LayoutParams.WRAP_CONTENT;
        infoLayout.setLayoutParams(margin);
        // A non-empty onlineText wins; otherwise dateMode 0 picks the first fixed label and any
        // other value picks the second.
        if (!TextUtils.isEmpty(onlineText)) {
            sharePubTextView.setText(onlineText);
        } else {
            if (dateMode == 0) {
                sharePubTextView.setText("上线天数");
            } else {
                sharePubTextView.setText("上线日期");
            }
        }

        if (!TextUtils.isEmpty(footerText)) {
            totalHotTextView.setText(footerText);
        }
        // Side cards (positions 2 and 3) get new text colours plus their own info and divider
        // backgrounds; the large card keeps the layout's colours.
        if (index != DEFAULT_ITEM_COUNT - 2) {
            nameTextView.setTextColor(getResources().getColor(R.color.gm));
            valTextView.setTextColor(getResources().getColor(R.color.b4));
            totalHotTextView.setTextColor(getResources().getColor(R.color.b4));
            sharePubTextView.setTextColor(getResources().getColor(R.color.gm));
            onlineTextView.setTextColor(getResources().getColor(R.color.gm));
            tvCompanyName.setTextColor(getResources().getColor(R.color.gm));
            if (TextUtils.isEmpty(shareInfo.sharePubDesc)) {
                onlineTextView.setText("");
            } else {
                // <red> spans are rewritten into font tags before Html.fromHtml renders them; side
                // cards map them to #eb0029 and the large card to #ffffff.
                onlineTextView.setText(Html.fromHtml(shareInfo.sharePubDesc.replaceAll("<red>", "<font color='#eb0029'>")
                        .replaceAll("</red>", "</font>")));
            }
            infoLayout.setBackgroundResource(R.drawable.t4);
            v7.setBackgroundResource(R.color.kw);

        } else {
            if (TextUtils.isEmpty(shareInfo.sharePubDesc)) {
                onlineTextView.setText("");
            } else {
                onlineTextView.setText(Html.fromHtml(shareInfo.sharePubDesc.replaceAll("<red>", "<font color='#ffffff'>")
                        .replaceAll("</red>", "</font>")));
            }

        }

        // Mode 4 hides the share row, company name and divider and skips the logos entirely.
        if (displayMode == 4) {
            llShare.setVisibility(GONE);
            tvCompanyName.setVisibility(GONE);
            v7.setVisibility(GONE);
            return;
        }

        // With no logos, the share area is left as the layout defines it.
        if (ListUtils.isEmpty(shareInfo.platformLogoList)) {
            return;
        }
        int amount = shareInfo.platformLogoList.size();
        LinearLayout linearLayout = new LinearLayout(getContext());
        ViewGroup.MarginLayoutParams margin2 = new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        linearLayout.setLayoutParams(margin2);
        // at most three logos, then a count label
        for (int i = 0; i < amount; i++) {
            // Worked case: 5 logos give icons for i = 0, 1 and 2, then at i = 3 a label built from
            // the total of 5, after which the loop stops. With 3 or fewer logos, only icons are
            // added.
            if (i <= 2) {
                RoundImageView imageView = new RoundImageView(getContext());
                LinearLayout.LayoutParams margin3 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(8), DensityUtils.dpToPx(8));
                margin3.leftMargin = DensityUtils.dpToPx(1);
                imageView.setLayoutParams(margin3);
                imageView.setImageUrl(shareInfo.platformLogoList.get(i)).loadImage();
                linearLayout.addView(imageView, margin3);
            } else {
                TextView textView = new TextView(getContext());
                textView.setTextColor(getContext().getResources().getColor(R.color.kw));
                textView.setTextSize(7);
                textView.setText("等" + amount + "个");
                textView.setPadding(DensityUtils.dpToPx(1), 0, 0, 0);
                // The count label uses kw on the large card and gm on side cards, matching their
                // text colours.
                if (index != DEFAULT_ITEM_COUNT - 2) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.gm));
                }
                linearLayout.addView(textView);
                break;
            }
        }
        ConstraintLayout.LayoutParams marginInfoLayoutParams1 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so this pins the logo row to the right
        // edge of llShare.
        marginInfoLayoutParams1.rightToRight = 0;
        llShare.addView(linearLayout, marginInfoLayoutParams1);

    }


    /**
     * Static so it can run from the posted task; it reuses the shadow's params object and
     * reapplies it so that the new height triggers a relayout.
     */
    public static void syncLayoutHeight(LayoutParams target, View source, View target1) {
        target.height = source.getHeight() + DensityUtils.dpToPx(8);
        target1.setLayoutParams(target);
    }

    public final void applyItemBackground(int index, View itemView) {
        // Three two-stop gradients: position 1 gets drawableBgMedium, position 2 gets
        // drawableBgBig and any other position gets drawableBgBig2.
        int[] drawableBgBig = new int[]{getResources().getColor(R.color.gf), getResources().getColor(R.color.ge)};
        int[] drawableBgBig2 = new int[]{getResources().getColor(R.color.gg), getResources().getColor(R.color.gh)};
        int[] drawableBgMedium = new int[]{getResources().getColor(R.color.b4), getResources().getColor(R.color.ip)};

        GradientDrawable gradientDrawable = new GradientDrawable();
        if (index == DEFAULT_ITEM_COUNT - 2) {
            gradientDrawable.setColors(drawableBgMedium);
        } else if (index == DEFAULT_ITEM_COUNT - 1) {
            gradientDrawable.setColors(drawableBgBig);
        } else {
            gradientDrawable.setColors(drawableBgBig2);
        }
        // Radii come as x/y pairs clockwise from the top-left, so the first four values round the
        // top two corners by 8 dp and the bottom corners stay square.
        gradientDrawable.setCornerRadii(new float[]{DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), 0, 0, 0, 0});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        itemView.setBackground(gradientDrawable);
    }


}
