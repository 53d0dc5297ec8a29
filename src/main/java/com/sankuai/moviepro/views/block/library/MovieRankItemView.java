/*
 * Binds one Movie to a ranked-list row: the rank label, the poster, the title, up to three
 * subtitle lines built from category, director, stars and release time, and a right column of
 * numbers. Call setRankType before bindData, because rankType chooses both the label and how the
 * right column is filled. With rankType 100, bindData fills the right column inline: the main slot
 * takes the first present value among box, score and wish, and later ones fall into the sub slots.
 * For any other rankType, setRightMainContent puts one metric chosen by rankType in the main slot,
 * and setRightSubContent lists the other metrics, minus that one, in the two sub slots.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieRankItemView extends RankedActorItemBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    //榜单类型
    public int rankType;

    public MovieRankItemView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4973)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4973);
            return;
        }
        rankType = 0;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void bindData(Movie min, int curPos) {
        if (PatchProxy.isSupport(new Object[]{min, curPos}, this, changeQuickRedirect, 5807812)) {
            PatchProxy.accessDispatch(new Object[]{min, curPos}, this, changeQuickRedirect, 5807812);
            return;
        }

        // Each text view below is set on every path, to a value or to "", so nothing from an
        // earlier bind stays visible.
        setChildContainerViewPadding(curPos);

        // 标签
        if (rankType != 100) {
            // Every rankType except 100 shows the rank number; 100 clears both the label text and
            // its background so no badge is left behind.
            setRank(nameText, min.rankNum);
        } else {
            nameText.setText("");
            nameText.setBackground(null);
        }

        // 海报
        if (!TextUtils.isEmpty(min.imageUrl)) {
            // The raw URL is rewritten for ImageSizeConfig.POSTER_SIZE before loading; an empty
            // URL falls back to the bundled drawable instead.
            String imageUrlNew = ImageUrlBuilder.buildDefaultImageUrl(min.imageUrl, ImageSizeConfig.POSTER_SIZE);
            avatarImage.setImageUrl(imageUrlNew).loadImage();
        } else {
            avatarImage.setImageResource(R.drawable.kr);
        }

        // 标题
        if (!TextUtils.isEmpty(min.name)) {
            infoText.setText(min.name);
        } else {
            infoText.setText("");
        }

        // 副标题 由类型、导演、主演、上映时间组成
        if (!TextUtils.isEmpty(min.releaseTimeInfo)) {
            // With a release time, it always goes in optionalText. If there is a director or
            // stars, the category goes in secondaryText and the people in bottomLeftText;
            // otherwise the category moves down into bottomLeftText.
            if (!TextUtils.isEmpty(min.stars) || !TextUtils.isEmpty(min.director)) {
                // Commas become separators, e.g. "Drama,Comedy" shows as "Drama | Comedy".
                secondaryText.setText(TextUtils.isEmpty(min.category) ? "" : min.category.replace(",", " | "));
                if (TextUtils.isEmpty(min.director)) {
                    bottomLeftText.setText(TextUtils.isEmpty(min.stars) ? "" : min.stars);
                } else {
                    // Director and stars are joined as "director / stars" when both exist, e.g. "A
                    // / B,C"; otherwise whichever one is present is shown alone.
                    bottomLeftText.setText(
                            TextUtils.isEmpty(min.stars) ? min.director : min.director + " / " + min.stars);
                }
            } else {
                secondaryText.setText("");
                bottomLeftText.setText(TextUtils.isEmpty(min.category) ? "" : min.category.replace(",", " | "));
            }
            optionalText.setText(min.releaseTimeInfo);
        } else {
            // Without a release time the layout shifts down one slot. For example, director "A",
            // stars "B" and category "Drama,Comedy" give bottomLeftText "Drama | Comedy" and
            // optionalText "A / B", with secondaryText empty.
            secondaryText.setText("");
            if (!TextUtils.isEmpty(min.stars) || !TextUtils.isEmpty(min.director)) {
                bottomLeftText.setText(TextUtils.isEmpty(min.category) ? "" : min.category.replace(",", " | "));
                if (TextUtils.isEmpty(min.director)) {
                    optionalText.setText(TextUtils.isEmpty(min.stars) ? "" : min.stars);
                } else {
                    optionalText.setText(
                            TextUtils.isEmpty(min.stars) ? min.director : min.director + " / " + min.stars);
                }
            } else {
                optionalText.setText(TextUtils.isEmpty(min.category) ? "" : min.category.replace(",", " | "));
                bottomLeftText.setText("");
            }
        }

        if (rankType == 100) {
            // Box info counts as absent when it is empty or equals the apu string resource.
            boolean hasBoxInfo =
                    !(TextUtils.isEmpty(min.boxInfo) || min.boxInfo.equals(getContext().getResources().getString(R.string.apu)));
            boolean hasDouban = min.score > 0;
            boolean hasDrarevel = min.wishNum > 0;

            String valueText = "";
            String unitText = "";

            // 右边主值之后依次显示的两个副标题
            String firstSubText = "";
            String secondSubText = "";

            // Example: with no box info, score 8.5 and wishNum 1200, the main value is "8.5" with
            // the ks unit, the first sub line is 1200 followed by the kt string, and the second
            // sub line stays empty.
            if (hasBoxInfo) {
                valueText = min.boxInfo;
                unitText = min.boxUnit + getResources().getString(R.string.lk);

                if (hasDouban) {
                    firstSubText = min.score + getResources().getString(R.string.ks);

                    if (hasDrarevel) {
                        secondSubText = min.wishNum + getResources().getString(R.string.kt);
                    }
                } else if (hasDrarevel) {
                    firstSubText = min.wishNum + getResources().getString(R.string.kt);
                }

            } else if (hasDouban) {
                valueText = Float.toString(min.score);
                unitText = getResources().getString(R.string.ks);
                if (hasDrarevel) {
                    firstSubText = min.wishNum + getResources().getString(R.string.kt);
                }
            } else if (hasDrarevel) {
                valueText = Integer.toString(min.wishNum);
                unitText = getResources().getString(R.string.kt);
            }

            // All four right-hand views are written, even with "", so values from an earlier bind
            // are cleared.
            topRightText.setText(valueText);
            topRightSubText.setText(unitText);
            centerRightText.setText(firstSubText);
            bottomRightText.setText(secondSubText);

        } else {
            // 右边的标题、副标题
            setRightMainContent(min);
            setRightSubContent(min);
        }
    }

    /**
     * 设置右边的主标题与主副标题
     * 根据榜单类型显示票房、播放量、评分或想看
     */
    private void setRightMainContent(Movie min) {
        // Hands the call to PatchProxy.accessDispatch and returns when PatchProxy.isSupport
        // reports true; the other methods here begin with the same guard.
        if (PatchProxy.isSupport(new Object[]{min}, this, changeQuickRedirect, 11916634)) {
            PatchProxy.accessDispatch(new Object[]{min}, this, changeQuickRedirect, 11916634);
            return;
        }
        if (min == null) {
            return;
        }
        // 票房
        boolean hasBoxInfo = !(TextUtils.equals(min.boxInfo, getContext().getResources().getString(R.string.apu)));
        boolean hasViewCount = min.viewCount > 0;
        // Score presence is tested with MovieProUtils.isNumeric on scoreDesc, not on the numeric
        // score field.
        boolean hasScore = MovieProUtils.isNumeric(min.scoreDesc);
        boolean hasWish = min.wishNum > 0;
        String text = "";
        String contentType = "";

        // rankType 1 shows box, 8 shows view count, 2 shows score, and any other value shows wish.
        // When the metric is absent, text stays "" and a placeholder goes in the unit view, drawn
        // in the gm color.
        if (rankType == 1) {
            if (hasBoxInfo) {
                // A server color is used only when it is non-empty and starts with "#"; anything
                // else falls back to the primary color.
                if (TextUtils.isEmpty(min.boxColor) || !min.boxColor.startsWith("#")) {
                    setTopRightTextPrimaryColor();
                } else {
                    setTopRightTextColor(min.boxColor);
                }
                text = min.boxInfo;
                contentType = min.boxUnit;
            } else {
                setTopRightTextColor(R.color.gm);
                contentType = getResources().getString(R.string.l5);
            }
        } else if (rankType == 8) {
            if (hasViewCount) {
                setTopRightTextPrimaryColor();
                text = min.viewCountDesc;
                contentType = min.viewCountUnit;
            } else {
                setTopRightTextColor(R.color.gm);
                contentType = min.viewCountDesc;
            }
        } else if (rankType == 2) {
            if (hasScore) {
                setTopRightTextSecondaryColor();
                text = min.scoreDesc;
                contentType = min.scoreUnit;
            } else {
                setTopRightTextColor(R.color.gm);
                contentType = min.scoreDesc;
            }
        } else {
            if (hasWish) {
                setTopRightTextSecondaryColor();
                text = String.valueOf(min.wishNum);
                contentType = getResources().getString(R.string.kt);
            } else {
                setTopRightTextColor(R.color.gm);
                contentType = getResources().getString(R.string.l6);
            }
        }
        topRightText.setText(text);
        topRightSubText.setText(contentType);
    }

    /**
     * 设置右边的副标题们
     */
    private void setRightSubContent(Movie min) {
        if (PatchProxy.isSupport(new Object[]{min}, this, changeQuickRedirect, 64805)) {
            PatchProxy.accessDispatch(new Object[]{min}, this, changeQuickRedirect, 64805);
            return;
        }
        // Without this guard, reading min's fields below would throw for a null movie.
        if (min == null) {
            return;
        }
        // Items are added in a fixed order: box (1), view count (8), score (2), wish (3). These
        // type codes are the rankType values that setRightMainContent maps to the same metrics, and
        // any other rankType shows wish there, so the item of that type is already in the main slot.
        List<RightContentItem> items = new ArrayList<>();
        boolean hasBoxInfo = !(TextUtils.equals(min.boxInfo, getContext().getResources().getString(R.string.apu)));
        boolean hasViewCount = min.viewCount > 0;
        boolean hasDouban = min.score > 0;
        boolean hasDrarevel = min.wishNum > 0;
        // The box line is boxInfo, then boxUnit, then the lk string; it is added only if boxInfo
        // or boxUnit is non-empty, so an item never holds the suffix alone.
        if (hasBoxInfo) {
            String boxText = "";
            if (!TextUtils.isEmpty(min.boxInfo)) {
                boxText += min.boxInfo;
            }
            if (!TextUtils.isEmpty(min.boxUnit)) {
                boxText += min.boxUnit;
            }
            if (!TextUtils.isEmpty(boxText)) {
                boxText += getResources().getString(R.string.lk);
                items.add(new RightContentItem(1, boxText));
            }
        }

        // The view-count item is built the same way as the box item, but with no suffix string.
        if (hasViewCount) {
            String viewCountText = "";
            if (!TextUtils.isEmpty(min.viewCountDesc)) {
                viewCountText += min.viewCountDesc;
            }
            if (!TextUtils.isEmpty(min.viewCountUnit)) {
                viewCountText += min.viewCountUnit;
            }
            if (!TextUtils.isEmpty(viewCountText)) {
                items.add(new RightContentItem(8, viewCountText));
            }
        }

        if (hasDouban) {
            // The score is printed as a float, so 8.5f becomes "8.5" before the ks string.
            items.add(new RightContentItem(2, min.score + getResources().getString(R.string.ks)));
        }

        if (hasDrarevel) {
            items.add(new RightContentItem(3, min.wishNum + getResources().getString(R.string.kt)));
        }

        // 去掉已在主标题显示的类型
        int mainType = (rankType == 1 || rankType == 8 || rankType == 2) ? rankType : 3;
        for (RightContentItem item : items) {
            if (item.type == mainType) {
                items.remove(item);
                break;
            }
        }

        String topStr = "";
        String bottomStr = "";

        // Only the first two remaining items are shown. Example: rankType 1 with all four metrics
        // present removes box, puts view count in centerRightText and score in bottomRightText,
        // and does not show wish.
        if (items.size() >= 1) {
            topStr = items.get(0).text;
            if (items.size() > 1) {
                bottomStr = items.get(1).text;
            }
        }

        centerRightText.setText(TextUtils.isEmpty(topStr) ? "" : topStr);
        bottomRightText.setText(TextUtils.isEmpty(bottomStr) ? "" : bottomStr);
    }

    /**
     * The type is one of the rankType codes 1, 8, 2 or 3, and it is compared against the type shown
     * in the main slot to drop the duplicate.
     */
    public static class RightContentItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public String text;

        /**
         * If the PatchProxy guard dispatches, the method returns before assigning, so type stays 0
         * and text stays null.
         */
        public RightContentItem(int type, String text) {
            if (PatchProxy.isSupport(new Object[]{type, text}, this, changeQuickRedirect, 9311032)) {
                PatchProxy.accessDispatch(new Object[]{type, text}, this, changeQuickRedirect, 9311032);
                return;
            }
            this.type = type;
            this.text = text;
        }
    }
}
