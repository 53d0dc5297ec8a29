/*
 * Shows one game ranking card as a ConstraintLayout row. The constructor calls initViews, which
 * inflates layout ev into the row and caches its children in public fields. bindGameCard clears
 * the three dynamic containers and then fills in the cover, name, rank badge, primary value, left
 * tags, right tag and platform icons. pageType decides whether sales or wish count is the headline
 * value; the other figure becomes a right-aligned tag. Tags and platform icons are created as new
 * views on every bind, so the containers must be emptied first or they would keep growing on a
 * reused view.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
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
import com.sankuai.moviepro.model.entities.movieboard.GameCardVO;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class GameCardView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These public child references are assigned by initViews and used by all bind helpers, so
     * initViews has to run before any of them is called.
     */
    public RoundImageView coverImage;
    public APTextView nameText;
    public LinearLayout tagContainer;
    public LinearLayout rightTagContainer;
    public LinearLayout platformContainer;
    public APTextView valueText;
    public TextView unitText;
    public APTextView rankText;
    public ImageView rankBackground;
    public APTextView platformDescText;


    public GameCardView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13273974)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13273974);
            return;
        }
        // Inflation happens only after the PatchProxy check, so the child fields are filled only
        // when the normal constructor body runs.
        this.initViews();
    }

    /**
     * Picks the badge width, drawable and text color from the rank. A rank of zero or less returns
     * early and leaves the previous rank text and badge untouched.
     */
    private void setRankNumData(int rankNum) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rankNum)}, this, changeQuickRedirect, 5222817)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rankNum)}, this, changeQuickRedirect, 5222817);
            return;
        }
        if (rankNum <= 0) return;

        // Both layout-param objects are changed in place. The widths set below are applied through
        // these same objects and are never reassigned.
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) rankBackground.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) rankText.getLayoutParams();

        rankText.setText(String.valueOf(rankNum));
        // Ranks 1 to 99 use the narrow badge, 23dp behind 19dp of text. Ranks 1, 2 and 3 get their
        // own drawables with kw text color, and 4 to 99 share adx with hl text. Any rank of 100 or
        // more, such as 150, gets the wider 32dp/28dp badge with adq.
        if (rankNum <= 99) {
            rankText.setTextColor(getResources().getColor(R.color.kw));
            layoutParams1.width = DensityUtils.dp2px(23.f);
            layoutParams2.width = DensityUtils.dp2px(19.f);

            if (rankNum == 1) {
                rankBackground.setBackground(getContext().getResources().getDrawable(R.drawable.adr));
            } else if (rankNum == 2) {
                rankBackground.setBackground(getContext().getResources().getDrawable(R.drawable.adt));
            } else if (rankNum == 3) {
                rankBackground.setBackground(getContext().getResources().getDrawable(R.drawable.adv));
            } else {
                rankBackground.setBackground(getContext().getResources().getDrawable(R.drawable.adx));
                rankText.setTextColor(getResources().getColor(R.color.hl));
            }
        } else {
            layoutParams1.width = DensityUtils.dp2px(32.f);
            layoutParams2.width = DensityUtils.dp2px(28.f);
            rankBackground.setBackground(getContext().getResources().getDrawable(R.drawable.adq));
            rankText.setTextColor(getResources().getColor(R.color.hl));
        }
    }

    public final void addTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, 8254500)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, 8254500);
            return;
        }
        if (TextUtils.isEmpty(tag)) return;

        APTextView apTextView = new APTextView(getContext());
        apTextView.setTextSize(12.f);
        apTextView.setPadding(0, DensityUtils.dp2px(3.f), 0, 0);
        apTextView.setSingleLine(true);
        apTextView.setEllipsize(TextUtils.TruncateAt.END);
        apTextView.setTextColor(getContext().getResources().getColor(R.color.hl));
        apTextView.setText(tag);
        tagContainer.addView(apTextView);
    }

    /**
     * Unlike addTag, this method does not check for empty input, and the text is not ellipsized.
     * bindGameCard calls it only when the description is non-empty.
     */
    public final void addRightAlignedTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, 5527300)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, 5527300);
            return;
        }
        APTextView apTextView = new APTextView(getContext());
        apTextView.setTextSize(12.f);
        apTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        apTextView.setPadding(0, DensityUtils.dp2px(3.f), 0, 0);
        apTextView.setTextColor(getContext().getResources().getColor(R.color.hl));
        apTextView.setText(tag);
        rightTagContainer.addView(apTextView);
    }

    /**
     * Inflating with this row as the root attaches the layout's children directly to it. The row
     * also sets its own layout params to match the parent's width and wrap its content, with 15dp
     * horizontal padding.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12012782)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12012782);
            return;
        }
        ConstraintLayout.inflate(getContext(), R.layout.ev, this);

        setBackgroundColor(getContext().getResources().getColor(R.color.un));

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(DensityUtils.dp2px(15.f), 0, DensityUtils.dp2px(15.f), 0);

        coverImage = findViewById(R.id.adk);
        rankBackground = findViewById(R.id.afj);
        rankText = findViewById(R.id.btx);

        nameText = findViewById(R.id.ax9);
        valueText = findViewById(R.id.a8b);
        unitText = findViewById(R.id.c9p);
        tagContainer = findViewById(R.id.ang);
        rightTagContainer = findViewById(R.id.aol);

        platformContainer = findViewById(R.id.ao7);
        platformDescText = findViewById(R.id.b55);

        // The cover gets a 5 radius and a 0.5 border in color fw.
        coverImage.setRadius(5.f);
        coverImage.setBorderRes(R.color.fw, 0.5f);
    }


    public void bindGameCard(GameCardVO gameCard, int pageType) {
        if (PatchProxy.isSupport(new Object[]{gameCard, new Integer(pageType)}, this, changeQuickRedirect, 15775240)) {
            PatchProxy.accessDispatch(new Object[]{gameCard, new Integer(pageType)}, this, changeQuickRedirect, 15775240);
            return;
        }

        // All three containers are filled by appending, so emptying them first keeps a reused card
        // from accumulating tags and icons from earlier games.
        tagContainer.removeAllViews();
        rightTagContainer.removeAllViews();
        platformContainer.removeAllViews();

        // The cover URL is requested at 64 by 90. Without a URL, the bundled kr drawable replaces
        // whatever image the reused view still holds.
        if (!TextUtils.isEmpty(gameCard.imageUrl)) {
            final String imageUrl = ImageUrlBuilder.buildDefaultImageUrl(gameCard.imageUrl, 64, 90);
            coverImage.setImageUrl(imageUrl).loadImage();
        } else {
            coverImage.setImageResource(R.drawable.kr);
        }

        nameText.setText(TextUtils.isEmpty(gameCard.name) ? "" : gameCard.name);

        setRankNumData(gameCard.rankNum);

        // 根据pageType切换数据的展示逻辑，只修改值展示，tag内容不需要切换
        if (pageType == 10) {
            // 销售额为主要值
            if (!TextUtils.isEmpty(gameCard.salesDesc)) {
                // The same color is applied to both the value and its unit by showPrimaryValue.
                showPrimaryValue(gameCard.salesDesc, gameCard.salesUnit, 0xFFEB0029);
            } else {
                // A placeholder text in small gray type replaces the value, and the unit is
                // hidden.
                showNoDataValue("暂无销售额数据");
            }
            // 想玩数作为右侧tag展示
            if (!TextUtils.isEmpty(gameCard.wishNumDesc)) {
                // The description and unit are joined with no separator, for example "12.3" and
                // the unit string become one tag.
                addRightAlignedTag(gameCard.wishNumDesc + gameCard.wishNumUnit);
            }
        } else {
            // 想玩数为主要值
            if (!TextUtils.isEmpty(gameCard.wishNumDesc)) {
                showPrimaryValue(gameCard.wishNumDesc, gameCard.wishNumUnit, 0xFFFC8B00);
            } else {
                showNoDataValue("暂无想玩数据");
            }
            // 销售额作为右侧tag展示
            if (!TextUtils.isEmpty(gameCard.salesDesc)) {
                // In the other page types the roles swap: sales becomes the right tag and wish
                // count becomes the headline value.
                addRightAlignedTag(gameCard.salesDesc + gameCard.salesUnit);
            }
        }

        // 按照 分类>开发商>上线日期 添加tag，无数据不添加即可
        addTag(gameCard.category);
        addTag(gameCard.developer);
        addTag(gameCard.releaseTimeInfo);

        // Platform icons are only added when the list has entries.
        if (!ListUtils.isEmpty(gameCard.platforms)) {
            // 展示玩法平台的icon
            platformContainer.setVisibility(View.VISIBLE);
            // Every non-empty URL gets its own 15dp square icon. Empty entries are skipped without
            // leaving a gap.
            for (final String platformIconUrl : gameCard.platforms) {
                if (!TextUtils.isEmpty(platformIconUrl)) {
                    RoundImageView imageView = new RoundImageView(getContext(), null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dp2px(15.f), DensityUtils.dp2px(15.f));
                    imageView.setLayoutParams(params);
                    imageView.setImageUrl(platformIconUrl).loadImage();
                    platformContainer.addView(imageView);

                    // LinearLayout swaps the plain ViewGroup params for LinearLayout.LayoutParams
                    // during addView, so this cast only works after the view has been added. The
                    // 2dp left margin spaces the icons apart.
                    LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
                    layoutParams.leftMargin = DensityUtils.dp2px(2.f);
                }
            }
        } else {
            // 无玩法平台数据，不显示icon，但是保留占位
            platformContainer.setVisibility(View.INVISIBLE);
        }

        // 展示玩法平台描述
        if (TextUtils.isEmpty(gameCard.platformDescSuffix)) {
            // An empty suffix collapses the description entirely (GONE), unlike the icon container
            // above, which keeps its space.
            platformDescText.setVisibility(GONE);
        } else {
            platformDescText.setText(gameCard.platformDescSuffix);
            platformDescText.setVisibility(VISIBLE);
        }
    }


    /**
     * Visibility is set again on every call because showNoDataValue may have hidden unitText on an
     * earlier bind of the same view. A null or empty unit clears the unit text.
     */
    public final void showPrimaryValue(String value, String unit, int color) {
        if (PatchProxy.isSupport(new Object[]{value, unit, new Integer(color)}, this, changeQuickRedirect, 13138260)) {
            PatchProxy.accessDispatch(new Object[]{value, unit, new Integer(color)}, this, changeQuickRedirect, 13138260);
            return;
        }
        valueText.setVisibility(VISIBLE);
        valueText.setTextSize(18.f);
        unitText.setVisibility(VISIBLE);
        valueText.setText(value);
        valueText.setTextColor(color);
        unitText.setText(TextUtils.isEmpty(unit) ? "" : unit);
        unitText.setTextColor(color);
    }

    /**
     * The placeholder is shown at 12sp in color gm, and the unit is hidden. showPrimaryValue
     * resets this size to 18sp and makes the unit visible again.
     */
    public final void showNoDataValue(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 7627303)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 7627303);
            return;
        }
        valueText.setVisibility(VISIBLE);
        valueText.setTextSize(12.f);
        valueText.setText(value);
        valueText.setTextColor(getContext().getColor(R.color.gm));
        unitText.setVisibility(GONE);
    }

}
