/*
 * Fills a detail header, built on the movie summary block, from a WbHeaderInfoV1. It shows the
 * name, either a crown-rank badge or the English name, duration and category lines joined by a
 * colored separator, release and platform text, and the poster. bindHeaderInfo is the entry point:
 * it stores the info in headerInfo2, which the overridden getters later read for the logo, the
 * poster list and the materials link. Each text or image setter writes its content when the input
 * is non-empty and otherwise hides or replaces it; none of them makes a hidden view visible again.
 * Most methods first let PatchProxy dispatch to a registered patch and skip their own body.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.PlayPlatform;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.WbHeaderBasicInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.WbHeaderInfoV1;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.WbRankInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WbBasicInfoBlock extends MovieDetailBasicSummaryBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the last header passed to bindHeaderInfo, including null. getLogoUrl,
     * getMaterialsUrlList and getMaterialsjumpUrl read it.
     */
    public WbHeaderInfoV1 headerInfo2;

    /**
     * Handles a click on the crown-rank badge. It acts only while the inherited interactive flag
     * is true: it logs the id and the rank name, then opens the rank's jumpUrl with this view's
     * context.
     */
    private void onCrownRankClick(long id, WbHeaderInfoV1 headerInfo, KnbNavigator knbNavigator, View v) {
    Object[] objArr = {Long.valueOf(id), headerInfo, knbNavigator, v};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 284839)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 284839);
    } else if (interactive) {
      EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_hrx52yw1_mc", "movie_id", id, "object_type", headerInfo.crownRank.rankName);
      knbNavigator.openLink(getContext(), headerInfo.crownRank.jumpUrl);
    }
}
    public WbBasicInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10084711)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10084711);
        } else {
            initSeriesViews();
        }
    }

    /**
     * Adjusts the inherited layout for this header. It hides versionText, shows platformText
     * (which later carries the duration line), rounds the poster corners and places a 13dp icon at
     * the start of noteText.
     */
    private void initSeriesViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13217568)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13217568);
            return;
        }
        this.versionText.setVisibility(View.GONE);
        this.platformText.setVisibility(View.VISIBLE);
        this.posterImage.setRadius(5.0f);
        Drawable drawable = getContext().getDrawable(R.drawable.a24);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first or the icon has no size.
        drawable.setBounds(0, 0, DensityUtils.dp2px(13.0f), DensityUtils.dp2px(13.0f));
        this.noteText.setCompoundDrawables(drawable, null, null, null);
    }

    // Joins the items with the separator and colors every separator occurrence.
    public SpannableString buildSeparatedText(List<String> list, WbHeaderBasicInfo.SeparatorInfo separatorInfo) {
        Object[] objArr = {list, separatorInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3576113)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3576113);
        }
        StringBuilder sb = new StringBuilder();
        // A null or empty list skips all of this and yields an empty SpannableString, which both
        // callers treat as a signal to hide their view.
        if (!ListUtils.isEmpty(list)) {
            // Every item except the last is followed by a space, the separator and a space. For
            // example, items A, B and C with separator "|" build "A | B | C".
            for (int i = 0; i < list.size(); i++) {
                if (i != list.size() - 1) {
                    sb.append(list.get(i));
                    sb.append(' ');
                    sb.append(separatorInfo.separator);
                    sb.append(' ');
                } else {
                    sb.append(list.get(i));
                }
            }
            ArrayList<Integer> arrayList = new ArrayList<>();
            int indexOf = sb.indexOf(separatorInfo.separator);
            // When the separator never occurs, as with a single item, control falls through and
            // the plain text is returned without spans.
            if (indexOf >= 0) {
                // collectIndexes gathers separator positions, starting from the first match. Each
                // gathered position then receives a color span covering separator.length()
                // characters.
                NetworkUtils.collectIndexes(arrayList, sb.toString(), indexOf, separatorInfo.separator);
                String separatorColor = separatorInfo.color;
                SpannableString spannableString = new SpannableString(sb.toString());
                if (arrayList.size() > 0) {
                    Iterator<Integer> it = arrayList.iterator();
                    while (it.hasNext()) {
                        int index = it.next().intValue();
                        // A new span object is created for each range, because setting an already
                        // attached span instance again only moves it. Color.parseColor throws
                        // IllegalArgumentException if the color string cannot be parsed.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(separatorColor)), index, separatorInfo.separator.length() + index, 17);
                    }
                }
                return spannableString;
            }
        }
        return new SpannableString(sb.toString());
    }

    /**
     * A null header is stored and otherwise ignored, so the getters then return empty values and
     * the views keep their earlier content. A non-null header must carry basicInfo, because
     * basicInfo is dereferenced without a check.
     */
    public void bindHeaderInfo(WbHeaderInfoV1 headerInfo, KnbNavigator knbNavigator, long id) {
        Object[] objArr = {headerInfo, knbNavigator, new Long(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11724803)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11724803);
            return;
        }
        this.headerInfo2 = headerInfo;
        if (headerInfo != null) {
            MovieDetailUtils.setTwoColorGradient(headerInfo.basicInfo.backgroundColor, this, "0.91", "1", null);
            setNameCN(headerInfo.basicInfo.name);
            WbRankInfo wbRankInfo = headerInfo.crownRank;
            // When a crown rank has a name, the badge replaces the tag row and the English name is
            // left unset. Without one, only the English name is set.
            if (wbRankInfo == null || TextUtils.isEmpty(wbRankInfo.rankName)) {
                setNameEN(headerInfo.basicInfo.englishName);
            } else {
                this.infoContainer.setVisibility(View.VISIBLE);
                this.tagLayout.setVisibility(View.GONE);
                this.ratingText.setText(headerInfo.crownRank.rankName);
                if (!TextUtils.isEmpty(headerInfo.crownRank.rankInfo)) {
                    this.scoreText.setText(headerInfo.crownRank.rankInfo);
                    // The badge becomes clickable only when both rankInfo and jumpUrl are
                    // non-empty. The lambda captures id, headerInfo and knbNavigator from this
                    // call.
                    if (!TextUtils.isEmpty(headerInfo.crownRank.jumpUrl)) {
                        this.infoContainer.setOnClickListener(v -> onCrownRankClick(id, headerInfo, knbNavigator, v));
                    }
                }
            }
            checkTextOverflow();
            WbHeaderBasicInfo wbHeaderBasicInfo = headerInfo.basicInfo;
            setDurationInfo(wbHeaderBasicInfo.episodeDurationDesc, wbHeaderBasicInfo.separatorInfo);
            setTvRealeaseInfo(headerInfo.basicInfo.releaseInfo);
            setLogo(headerInfo.basicInfo.image);
            WbHeaderBasicInfo wbHeaderBasicInfo2 = headerInfo.basicInfo;
            setCategoryInfo(wbHeaderBasicInfo2.categoryTag, wbHeaderBasicInfo2.separatorInfo);
            if (headerInfo.basicInfo.playPlatform != null) {
                setTvPlatform(headerInfo.basicInfo.playPlatform.releaseInfo);
                PlayPlatform playPlatform = headerInfo.basicInfo.playPlatform;
                bindPlatforms(playPlatform.platforms, playPlatform.platformList);
                // Returning here skips the sourceText hide below, which runs only when
                // playPlatform is null.
                return;
            }
            this.sourceText.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the joined duration items into platformText, or hides platformText when the joined
     * result is empty.
     */
    public void setDurationInfo(List<String> list, WbHeaderBasicInfo.SeparatorInfo separatorInfo) {
        Object[] objArr = {list, separatorInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3680259)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3680259);
            return;
        }
        SpannableString buildSeparatedText = buildSeparatedText(list, separatorInfo);
        if (!TextUtils.isEmpty(buildSeparatedText)) {
            this.platformText.setText(buildSeparatedText);
        } else {
            this.platformText.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rule as setDurationInfo, but for categoryText. Both lines use the single
     * separatorInfo from basicInfo.
     */
    public final void setCategoryInfo(List<String> list, WbHeaderBasicInfo.SeparatorInfo separatorInfo) {
        Object[] objArr = {list, separatorInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5393918)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5393918);
            return;
        }
        SpannableString buildSeparatedText = buildSeparatedText(list, separatorInfo);
        if (!TextUtils.isEmpty(buildSeparatedText)) {
            this.categoryText.setText(buildSeparatedText);
        } else {
            this.categoryText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string, not null, when no header or basicInfo is bound. The image field
     * itself may still be null.
     */
    @Override // com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock
    public String getLogoUrl() {
        WbHeaderInfoV1 wbHeaderInfoV1 = this.headerInfo2;
        return (wbHeaderInfoV1 == null || wbHeaderInfoV1.basicInfo == null) ? "" : this.headerInfo2.basicInfo.image;
    }

    /**
     * Builds a new list on each call, holding one originalLink per poster in poster order. No
     * header or no posters gives an empty list.
     */
    @Override // com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock
    public List<String> getMaterialsUrlList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8692113)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8692113);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        WbHeaderInfoV1 wbHeaderInfoV1 = this.headerInfo2;
        if (wbHeaderInfoV1 != null && !ListUtils.isEmpty(wbHeaderInfoV1.posterList)) {
            for (int i = 0; i < this.headerInfo2.posterList.size(); i++) {
                arrayList.add(this.headerInfo2.posterList.get(i).originalLink);
            }
        }
        return arrayList;
    }

    /**
     * Uses the same null handling as getLogoUrl, but returns basicInfo.jumpUrl.
     */
    @Override // com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock
    public String getMaterialsjumpUrl() {
        WbHeaderInfoV1 wbHeaderInfoV1 = this.headerInfo2;
        return (wbHeaderInfoV1 == null || wbHeaderInfoV1.basicInfo == null) ? "" : this.headerInfo2.basicInfo.jumpUrl;
    }


    /**
     * An empty url shows a bundled placeholder. Otherwise the url is sized for a poster through
     * ImageUrlBuilder and then loaded.
     */
    public void setLogo(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11362840)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11362840);
        } else if (TextUtils.isEmpty(url)) {
            this.posterImage.setImageResource(R.drawable.ks);
        } else {
            this.posterImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(url, ImageSizeConfig.POSTER_SIZE)).loadImage();
        }
    }

    public void setNameCN(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6717454)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6717454);
        } else if (TextUtils.isEmpty(name)) {
            this.titleText.setVisibility(View.GONE);
        } else {
            this.titleText.setText(name);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the English-name row keeps its space when the name is
     * empty.
     */
    public void setNameEN(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11155526)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11155526);
        } else if (TextUtils.isEmpty(name)) {
            this.englishNameText.setVisibility(View.INVISIBLE);
        } else {
            this.englishNameText.setText(name);
        }
    }

    public void setTvPlatform(String tvPlatform) {
        Object[] objArr = {tvPlatform};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13300233)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13300233);
        } else if (!TextUtils.isEmpty(tvPlatform)) {
            this.sourceText.setText(tvPlatform);
        } else {
            this.sourceText.setVisibility(View.GONE);
        }
    }

    public void setTvRealeaseInfo(String tvRealeaseInfo) {
        Object[] objArr = {tvRealeaseInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11665111)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11665111);
        } else if (!TextUtils.isEmpty(tvRealeaseInfo)) {
            // The 1dp top padding is applied only when there is text to show.
            this.releaseText.setPadding(0, DensityUtils.dp2px(1.0f), 0, 0);
            this.releaseText.setText(tvRealeaseInfo);
        } else {
            this.releaseText.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the id to the superclass setId overload that takes a long.
     */
    public void setSeriesId(long id) {
        Object[] objArr = {new Long(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15514485)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15514485);
        } else {
            super.setId(id);
        }
    }

    /**
     * Adds only the patch check in front of the superclass setType.
     */
    @Override
    public void setType(int type) {
        Object[] objArr = {new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14908801)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14908801);
        } else {
            super.setType(type);
        }
    }
}
