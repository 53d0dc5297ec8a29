/*
 * Shows a movie's header: title, English title, score, region and category, release date,
 * distributor, wish count, poster and a grid of box figures. newInstance stores the MovieHeader in
 * the argument bundle under "data"; the create override reads it back and the view-created
 * override binds it. The host can later call bindHeader to update the fields, and setBoxData or
 * bindBoxData to fill the box grid. addBoxItem lays out the box items three per row.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.image.ImageLoader;
import com.sankuai.moviepro.common.image.ImageSize;
import com.sankuai.moviepro.model.entities.MovieDetailBox;
import com.sankuai.moviepro.model.entities.MovieHeader;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.image.ImageUrlUtils;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.BoxViewGroup;

public class MovieHeaderFragment extends BaseFragment {
    private int state = 0;
    @Bind(R.id.cnm) TextView tvName;
    @Bind(R.id.enm) TextView tvEgName;
    @Bind(R.id.score) TextView tvScore;
    @Bind(R.id.tv_score_type) TextView tvScoreType;
    @Bind(R.id.score_num) TextView tvScoreNum;
    @Bind(R.id.loc_cat) TextView tvLocat;
    @Bind(R.id.showDate) TextView tvShowDate;
    @Bind(R.id.firm) TextView mFirm;
    @Bind(R.id.box_group) BoxViewGroup boxGroup;
    @Bind(R.id.movie_img) ImageView imageView;
    @Bind(R.id.wish_num) TextView tvWish;

    MovieHeader header;


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Reads back the header that newInstance stored, so the "data" key must match on both
        // sides.
        header = (MovieHeader) i().getParcelable("data");
    }

    public static MovieHeaderFragment newInstance(MovieHeader data) {
        MovieHeaderFragment f = new MovieHeaderFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        f.g(args);
        return f;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.movie_header, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // A null header leaves the views as the layout defines them.
        if (header != null) {
            bindHeader(header);
        }
    }

    public void bindHeader(MovieHeader data) {
        // Null data changes nothing.
        if (data != null) {
            tvName.setText(data.name);
            if (TextUtils.isEmpty(data.englishName)) {
                tvEgName.setVisibility(View.GONE);
            } else {
                tvEgName.setVisibility(View.VISIBLE);
                tvEgName.setText(data.englishName);

            }
            // Only unreleased movies get the alternative score label; released ones keep whatever
            // label the view already shows.
            if (!data.isRelease) {
                tvScoreType.setText("点映评分:");
            }

            // A score of 0 or less counts as no score: the number is blanked and the count line
            // shows the no-data string in hex_666666 at 12sp. Otherwise the count is shown in
            // hex_ff9900 at 10sp.
            if (data.score > 0) {
                tvScore.setText(String.valueOf(data.score));
                tvScoreNum.setText("(" + String.valueOf(data.scoreNum) + "人评分)");
                tvScoreNum.setTextColor(k().getColor(R.color.hex_ff9900));
                tvScoreNum.setTextSize(10);
            } else {
                tvScore.setText("");
                tvScoreNum.setText(e_(R.string.no_data));
                tvScoreNum.setTextColor(k().getColor(R.color.hex_666666));
                tvScoreNum.setTextSize(12);
            }
            tvLocat.setText(data.location + " / " + data.category);
            tvShowDate.setText(e_(R.string.show_date) + " " + data.releaseTime);
            if (TextUtils.isEmpty(data.distributionFirm)) {
                mFirm.setVisibility(View.GONE);
            } else {
                mFirm.setVisibility(View.VISIBLE);
                mFirm.setText(e_(R.string.show_firm) + " " + data.distributionFirm);
            }
            // A wish count of 0 or less shows the no-data string.
            if (data.wishNum > 0) {
                tvWish.setText(String.valueOf(data.wishNum));
            } else {
                tvWish.setText(e_(R.string.no_data));
            }

            // An empty URL shows the placeholder poster; otherwise the URL is sized to the poster
            // size before loading.
            if (TextUtils.isEmpty(data.imageUrl)) {
                imageView.setImageResource(R.drawable.movie_avatar_empty);
            } else {
                ImageLoader imageLoader = getBaseActivity().imageLoader;
                new ImageSize(getBaseActivity());
                imageLoader.load(imageView, ImageUrlUtils.getSizedUrl(data.imageUrl, ImageSize.getPosterSize()));
            }
        }

    }

    /**
     * Clears existing items before rebinding, so a refresh does not duplicate figures. Null data
     * only hides the group and leaves the old items in place.
     */
    public void setBoxData(MovieDetailBox data) {
        if (data == null) {
            boxGroup.setVisibility(View.GONE);
        } else {
            boxGroup.removeAllViews();
            bindBoxData(data);
        }
    }


    /**
     * Appends one item for each non-empty figure, in fixed order: today, inland, preview, first
     * day, first week, so at most five. Earlier items are not cleared, so calling this twice
     * without setBoxData duplicates them.
     */
    public void bindBoxData(MovieDetailBox data) {
        if (data == null) {
            boxGroup.setVisibility(View.GONE);
        } else {
            boxGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.todayBox)) {
                addBoxItem(data.todayBox, "今日实时票房");
            }
            if (!TextUtils.isEmpty(data.inlandBox)) {
                addBoxItem(data.inlandBox, "内地票房");
            }
            if (!TextUtils.isEmpty(data.pointBox)) {
                addBoxItem(data.pointBox, "点映票房");
            }
            if (!TextUtils.isEmpty(data.firstDayBox)) {
                addBoxItem(data.firstDayBox, "首日票房");
            }
            if (!TextUtils.isEmpty(data.firstWeekBox)) {
                addBoxItem(data.firstWeekBox, "首周票房");
            }
        }

    }

    // Three items per row; the last item of a row has no right margin
    private View addBoxItem(String num, String content) {
        View child = getBaseActivity().inflater.inflate(R.layout.box_item, boxGroup, false);
        TextView tvNum = (TextView) child.findViewById(R.id.num);
        // The figure gets a fixed unit suffix appended.
        tvNum.setText(num + "万");
        TextView tvContent = (TextView) child.findViewById(R.id.content);
        tvContent.setText(content);
        // Example: a screen width of 1080 at density 3 gives 20dp = 60 and 30dp = 90, so each item
        // is (1080 - 60 - 90) / 3 = 310px wide. The margin check uses the child count before
        // adding: counts 2 and 5 place a row's third item. Every item gets a 10dp top margin.
        int margin = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(20.0F) - DisplayUtils.dp2px(30.0F);
        int eachWidth = margin / 3;
        ViewGroup.MarginLayoutParams inlayout = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        inlayout.width = eachWidth;
        if (boxGroup.getChildCount() % 3 != 2) {
            inlayout.setMargins(0, DisplayUtils.dp2px(10.0F), DisplayUtils.dp2px(10.0F), 0);
        } else {
            inlayout.setMargins(0, DisplayUtils.dp2px(10.0F), 0, 0);
        }

        boxGroup.addView(child);
        return child;
    }

}
