/*
 * Binds a ranked list of at most ten movies into cover-style rows for a RecyclerView.
 * onCreateViewHolder inflates a fixed-height row, the view holder scales the cover and badge to
 * the adapter's scale, and onBindViewHolder fills the rank badge, cover, title tag, release info,
 * platform logos and value texts for one position. displayMode and showPlatforms choose where
 * platform logos go: the footer when displayMode is 1 with showPlatforms set, the content area
 * when displayMode is 4 or 5. The value texts are picked from each movie's valueList in the order
 * given by valueTypes. Logo views added during binding are tagged so a recycled row can remove
 * them before new ones are added.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.PlatformLogoBinding;
import com.sankuai.moviepro.databinding.RoundCoverItemBinding;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieInfo;
import com.sankuai.moviepro.model.entities.netcasting.wb.WbValueDesc;
import com.sankuai.moviepro.views.activities.wb.WbShareDialogActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MovieRankAdapter extends RecyclerView.Adapter<MovieRankAdapter.MovieRankViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by position in onBindViewHolder; only the first ten entries are ever shown.
     */
    public List<NetMovieInfo> movies;
    public boolean showPlatforms;
    public float scale;
    /**
     * Data types to show, in display order; each is matched against a movie's valueList entries by
     * dataType.
     */
    public List<Integer> valueTypes;
    /**
     * Layout variant: 1 (with showPlatforms) puts logos in the footer, 4 and 5 put logos in the
     * content area, other values show only value texts.
     */
    public int displayMode;
    public Context context;
    /**
     * Marks logo views added during binding so removePlatformLogos can find them in a recycled
     * row.
     */
    private static final String PLATFORM_LOGO_TAG = "platform_logo";

    /**
     * Walks children from last to first so removing one does not shift the indexes still to be
     * checked.
     */
    private static void removePlatformLogos(ViewGroup parent) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (PLATFORM_LOGO_TAG.equals(parent.getChildAt(i).getTag())) {
                parent.removeViewAt(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3537237)) {
            // Caps the count at ten, e.g. 25 movies give 10 rows and a null list gives 0.
            return movies != null ? movies.size() > 10 ? 10 : movies.size() : 0;
        } else {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3537237);
        }
    }

    /**
     * Inner class so it can read the adapter's scale when sizing the row's views.
     */
    public class MovieRankViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundCoverItemBinding binding;

        public MovieRankViewHolder(@NonNull RoundCoverItemBinding binding) {
            super(binding.getRoot());
            if (PatchProxy.isSupport(new Object[]{MovieRankAdapter.this, binding}, this, changeQuickRedirect, 5716728)) {
                PatchProxy.accessDispatch(new Object[]{MovieRankAdapter.this, binding}, this, changeQuickRedirect,
                        5716728);
                return;
            }

            this.binding = binding;
            // 设置图片高度
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) binding.coverImage.getLayoutParams();
            // Cover height is 55dp scaled by the adapter's scale, which the constructor sets to
            // 0.8.
            marginLayoutParams.height = (DensityUtils.scaleSize(DensityUtils.dp2px(55f), scale));

            // 设置标签
            ViewGroup.MarginLayoutParams marginLayoutParams2 =
                    (ViewGroup.MarginLayoutParams) binding.badgeImage.getLayoutParams();
            marginLayoutParams2.height = (DensityUtils.scaleSize(DensityUtils.dp2px(12f), scale));
            marginLayoutParams2.width = (DensityUtils.scaleSize(DensityUtils.dp2px(26.5f), scale));
            marginLayoutParams2.leftMargin = (DensityUtils.scaleSize(DensityUtils.dp2px(4f), scale));

            // 数值右对齐
            binding.textTwo.setGravity(Gravity.RIGHT);
        }
    }

    public MovieRankAdapter(List<NetMovieInfo> movies, List<Integer> valueTypes, int displayMode, Context context,
            boolean showPlatforms) {
        // When PatchProxy reports no support, the fields are stored here; otherwise construction
        // is dispatched there and scale stays at its default of 0.
        if (!PatchProxy.isSupport(new Object[]{movies, valueTypes, new Integer(displayMode), context,
                new Byte(showPlatforms ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7111188)) {
            scale = 0.8f;
            this.movies = movies;
            this.displayMode = displayMode;
            this.valueTypes = valueTypes;
            this.context = context;
            this.showPlatforms = showPlatforms;
        } else {
            PatchProxy.accessDispatch(new Object[]{movies, valueTypes, new Integer(displayMode), context,
                    new Byte(showPlatforms ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7111188);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MovieRankViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 6644277)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect,
                    6644277);
            return;
        }

        // 电影信息
        NetMovieInfo movieInfo = movies.get(position);

        // 设置title标签
        if (!TextUtils.isEmpty(movieInfo.pointPeriodDesc)) {
            holder.binding.textOne.setVisibility(View.VISIBLE);
            // first holds the text to show and second holds a color string that is parsed with
            // Color.parseColor.
            Pair pair = WbShareDialogActivity.parseColoredText(movieInfo.pointPeriodDesc);
            if (!TextUtils.isEmpty((CharSequence) pair.first)) {
                holder.binding.textOne.setText((CharSequence) pair.first);
            }
            if (!TextUtils.isEmpty((CharSequence) pair.second)) {
                // mutate() gives this row its own copy of the background drawable, so the stroke
                // color set next does not spread to other views that share the resource.
                holder.binding.textOne.setBackgroundResource(R.drawable.i_);
                ((GradientDrawable) holder.binding.textOne.getBackground().mutate()).setStroke(1,
                        Color.parseColor((String) pair.second));
                holder.binding.textOne.setTextColor(Color.parseColor((String) pair.second));
            }
        } else {
            holder.binding.textOne.setVisibility(View.GONE);
        }

        // 设置图片
        if (!TextUtils.isEmpty(movieInfo.imageUrl)) {

            // With no image URL the cover is filled with a plain color resource instead of loading
            // a poster.
            holder.binding.coverImage.setRadius(3).setErrorResId(R.drawable.alq);
            holder.binding.coverImage.setBorderResInt(R.color.g7, DensityUtils.dp2px(0.5f));
            holder.binding.coverImage
                    .setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(movieInfo.imageUrl, ImageSizeConfig.LARGE_POSTER_SIZE))
                    .loadImage();
        } else {
            holder.binding.coverImage.setImageResource(R.color.kw);
        }

        // 设置名次标签
        if (position > 8) {
            holder.binding.subtitleText.setTextSize(7);
            holder.binding.subtitleText.setPadding(DensityUtils.dp2px(1f), 0, 0, 0);
        } else {
            holder.binding.subtitleText.setTextSize(8);
            holder.binding.subtitleText.setPadding(DensityUtils.dp2px(3f), 0, 0, 0);
        }
        holder.binding.subtitleText.setText(Integer.toString(position + 1));
        // Ranks 1, 2 and 3 each get their own badge background, and every later rank shares one.
        switch (position + 1) {
        case 1:
            holder.binding.subtitleText.setBackgroundResource(R.drawable.aku);
            break;
        case 2:
            holder.binding.subtitleText.setBackgroundResource(R.drawable.akv);
            break;
        case 3:
            holder.binding.subtitleText.setBackgroundResource(R.drawable.akw);
            break;
        default:
            holder.binding.subtitleText.setBackgroundResource(R.drawable.aky);
        }

        // 设置电影名
        holder.binding.textFive.setText(movieInfo.movieName);

        // 上映日期
        if (movieInfo.releaseDay) {
            // Badge sizes are set again here with dp2pxWithScale, replacing the values set in the
            // view holder's constructor.
            holder.binding.badgeImage.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams badgeParams =
                    (ConstraintLayout.LayoutParams) holder.binding.badgeImage.getLayoutParams();
            badgeParams.width = DensityUtils.dp2pxWithScale(26f, scale);
            badgeParams.height = DensityUtils.dp2pxWithScale(12f, scale);
            badgeParams.leftMargin = (DensityUtils.dp2pxWithScale(4f, scale));
            holder.binding.badgeImage.setImageResource(R.drawable.ajd);
        } else {
            holder.binding.badgeImage.setVisibility(View.GONE);
        }

        // 预售平台数量
        if (!ListUtils.isEmpty(movieInfo.platformList)) {
            // The footer is shown only when there are platforms, but the branches below can hide
            // it again.
            holder.binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.footerLayout.setVisibility(View.GONE);
        }

        // 设置详细信息
        if (displayMode == 1 && showPlatforms) {
            // Logos added by an earlier bind of this holder are removed first, so rebinding never
            // stacks several logo groups in the footer.
            removePlatformLogos(holder.binding.footerLayout);
            if (!ListUtils.isEmpty(movieInfo.platformList)) {
                PlatformLogoBinding platformLogoBinding =
                        PlatformLogoBinding.inflate(LayoutInflater.from(context));
                // 设置预售平台
                if (movieInfo.platformList.size() > 3) {
                    // With more than three platforms the text starts with a count prefix, e.g. 5
                    // platforms and releaseInfo "ABCD" give "等5个 ABCD".
                    String placeNumText = "等" + movieInfo.platformList.size() + "个" + " " + movieInfo.releaseInfo;
                    if (!movieInfo.releaseDay) {
                        holder.binding.textFour.setText(placeNumText);
                    } else {
                        SpannableString spannableString = new SpannableString(placeNumText);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#eb0029"));
                        // The span covers the last four characters, which in the example above are
                        // "ABCD" from indexes 4 to 8 of the 8-character string.
                        spannableString.setSpan(colorSpan, spannableString.length() - 4, spannableString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.binding.textFour.setText(spannableString);
                    }
                } else {
                    if (movieInfo.releaseDay) {
                        holder.binding.textFour.setTextColor(context.getResources().getColor(R.color.b4));
                    } else {
                        holder.binding.textFour.setTextColor(context.getResources().getColor(R.color.hs));
                    }
                    holder.binding.textFour.setText(movieInfo.releaseInfo);
                }
                // The logo layout has only three icon slots. Index 2 and above map to iconThree in
                // the loop below, so only the first three entries are shown.
                int logoCount = movieInfo.platformList.size();
                if (movieInfo.platformList.size() > 3) {
                    logoCount = 3;
                }
                for (int i = 0; i < logoCount; i++) {
                    RoundImageView imageView = null;
                    if (i == 0) {
                        imageView = platformLogoBinding.firstImage;
                        imageView.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        imageView = platformLogoBinding.secondImage;
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView = platformLogoBinding.thirdImage;
                        imageView.setVisibility(View.VISIBLE);
                    }
                    ConstraintLayout.LayoutParams iconParams =
                            (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    iconParams.width = DensityUtils.dp2pxWithScale(14f, scale);
                    iconParams.height = DensityUtils.dp2pxWithScale(14f, scale);
                    imageView.setImageUrl(movieInfo.platformList.get(i)).loadImage();
                }

                // The logo group is pinned to the footer's vertical center and right edge, with a
                // small scaled right and top margin.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topToTop = 0;
                layoutParams.bottomToBottom = 0;
                layoutParams.rightToRight = (0);
                layoutParams.leftMargin = (0);
                layoutParams.rightMargin = (DensityUtils.dp2pxWithScale(2f, scale));
                layoutParams.topMargin = (DensityUtils.dp2pxWithScale(5f, scale));
                // The tag is set before adding so removePlatformLogos can remove this group when
                // the holder is bound again.
                platformLogoBinding.getRoot().setTag(PLATFORM_LOGO_TAG);
                holder.binding.footerLayout.addView(platformLogoBinding.getRoot(), layoutParams);
            }

        } else {
            // Outside the footer-logo mode the footer is always hidden and only the release text
            // is shown, colored by whether it is the release day.
            holder.binding.footerLayout.setVisibility(View.GONE);
            holder.binding.textFour.setText(movieInfo.releaseInfo);
            if (movieInfo.releaseDay) {
                holder.binding.textFour.setTextColor(context.getResources().getColor(R.color.b4));
            } else {
                holder.binding.textFour.setTextColor(context.getResources().getColor(R.color.hs));
            }
        }

        // 设置右下角
        List<WbValueDesc> arrList = movieInfo.valueList;
        // valueList must be non-null for each movie, since its size is read without a check.
        List<WbValueDesc> valueList = new ArrayList<>();
        // The outer loop runs over valueTypes, so the result follows that order and not the
        // movie's own order. For example, valueTypes [3, 1] and a movie with types [1, 2, 3] give
        // [type 3, type 1]. A type that appears twice in the movie is added twice.
        for (int i = 0; i < valueTypes.size(); i++) {
            int valueType = valueTypes.get(i);
            for (int j = 0; j < arrList.size(); j++) {
                if (valueType == arrList.get(j).dataType) {
                    valueList.add(arrList.get(j));
                }
            }
        }

        List<String> valueDescList = new ArrayList<>();
        if (!ListUtils.isEmpty(valueList)) {
            for (int i = 0; i < valueList.size(); i++) {
                String value = valueList.get(i).desc;
                valueDescList.add(value);
            }
        }

        // 设置value部分
        if (displayMode == 4 || displayMode == 5) {
            // Modes 4 and 5 show one value in titleText and platform logos in contentLayout, and
            // hide textTwo.
            holder.binding.textFour.setText(movieInfo.releaseInfo);
            if (movieInfo.releaseDay) {
                holder.binding.textFour.setTextColor(context.getResources().getColor(R.color.b4));
            } else {
                holder.binding.textFour.setTextColor(context.getResources().getColor(R.color.hs));
            }
            holder.binding.textTwo.setVisibility(View.GONE);
            if (!ListUtils.isEmpty(valueDescList))  {
                if (valueDescList.size() > 0) {
                    holder.binding.titleText.setText(valueDescList.get(0));
                    ConstraintLayout.LayoutParams titleParams =
                            (ConstraintLayout.LayoutParams) holder.binding.titleText.getLayoutParams();
                    // titleText is anchored to the left of that view, and its scaled 35dp right
                    // padding keeps the text clear of the logos.
                    titleParams.rightToLeft = R.id.b4z;
                    holder.binding.titleText.setPadding(0, 0, DensityUtils.dp2pxWithScale(35f, scale), 0);
                }
            }
            // Clears logos from a previous bind of this holder before adding new ones to
            // contentLayout.
            removePlatformLogos(holder.binding.contentLayout);
            if (!ListUtils.isEmpty(movieInfo.platformList)) {
                PlatformLogoBinding platformLogoBinding =
                        PlatformLogoBinding.inflate(LayoutInflater.from(context));
                // Up to three platforms show only logos; four or more also show a count such as
                // "等4个".
                if (movieInfo.platformList.size() < 4) {
                    platformLogoBinding.titleText.setVisibility(View.GONE);
                } else {
                    platformLogoBinding.titleText.setText("等" + movieInfo.platformList.size() + "个");
                    platformLogoBinding.titleText.setVisibility(View.VISIBLE);
                }

                int logoCount = movieInfo.platformList.size();
                if (movieInfo.platformList.size() > 3) {
                    logoCount = 3;
                }
                // Same slot mapping as in the footer branch, so at most three logos load and the
                // count text covers the rest.
                for (int i = 0; i < logoCount; i++) {
                    RoundImageView imageView = null;
                    if (i == 0) {
                        imageView = platformLogoBinding.firstImage;
                    } else if (i == 1) {
                        imageView = platformLogoBinding.secondImage;
                    } else {
                        imageView = platformLogoBinding.thirdImage;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageUrl(movieInfo.platformList.get(i)).loadImage();
                }
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topToTop = 0;
                layoutParams.bottomToBottom = 0;
                platformLogoBinding.getRoot().setTag(PLATFORM_LOGO_TAG);
                // The content area is given 15% of the row's width whether or not logos were
                // added.
                holder.binding.contentLayout.addView(platformLogoBinding.getRoot(), layoutParams);
                ((ConstraintLayout.LayoutParams) holder.binding.contentLayout
                        .getLayoutParams()).matchConstraintPercentWidth = 0.15f;
            } else {
                ((ConstraintLayout.LayoutParams) holder.binding.contentLayout
                        .getLayoutParams()).matchConstraintPercentWidth = 0.15f;
            }
        } else if (!ListUtils.isEmpty(valueDescList)) {
            // Two or more values fill titleText and textTwo with the first two and hide
            // contentLayout; any further values are ignored.
            if (valueDescList.size() > 1) {
                holder.binding.titleText.setText(valueDescList.get(0));
                holder.binding.titleText.setVisibility(View.VISIBLE);
                holder.binding.textTwo.setVisibility(View.VISIBLE);
                holder.binding.textTwo.setText(valueDescList.get(1));
                holder.binding.contentLayout.setVisibility(View.GONE);
            } else if (valueDescList.size() == 1) {
                // A single value is shown only in the right-aligned textTwo, using the highlight
                // color, and titleText is hidden.
                holder.binding.textTwo.setVisibility(View.VISIBLE);
                holder.binding.textTwo
                        .setTextColor(ContextCompat.getColor(context, R.color.b4));
                holder.binding.textTwo.setText(valueDescList.get(0));
                holder.binding.titleText.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public MovieRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                5055985)) {
            return (MovieRankViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)},
                    this, changeQuickRedirect, 5055985);
        }

        // The view is inflated without a parent, so it gets explicit layout params: full width and
        // a height of 70dp scaled by scale.
        View view = View.inflate(parent.getContext(), R.layout.a2r, null);

        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = (DensityUtils.scaleSize(DensityUtils.dp2px(70f), scale));
        view.setLayoutParams(layoutParams);
        return new MovieRankViewHolder(RoundCoverItemBinding.bind(view));
    }
}
