/*
 * Shows one work of a company as a fixed-height row with a poster, a title, a release date and a
 * total box office. setData is the only entry point. It chooses between a loaded poster and a
 * default logo, and between the box office figure with its unit or an empty-box text.
 */
package com.sankuai.moviepro.components.company;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.components.ComponentResources;

public class CompanyMainWorkComponent extends RelativeLayout {

    @BindView(2131493103)
    TextView releaseDate;
    @BindView(2131493054)
    TextView movieName;
    @BindView(2131493055)
    RemoteImageView moviePoster;
    @BindView(2131492899)
    TextView allBoxOfficeText;
    @BindView(2131492914)
    TextView box_Office;
    @BindView(2131492915)
    TextView boxOfficeUnit;


    /**
     * Kept for ImageUrlBuilder, which builds the poster URL using this context.
     */
    private Context context;


    public CompanyMainWorkComponent(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), ComponentResources.Layout.component_company_main_work_cell, this);
        // Fixed row height of 112dp, converted to pixels for the current screen density.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(112.0F)));
        setBackgroundColor(Color.parseColor("#ffffff"));
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DensityUtils.dp2px(15.0F), 0, 0, 0);
        ButterKnife.bind(this);
    }

    public void setData(final MainWorkInfo mainWorkInfo) {
        // With a poster URL, a grey placeholder shows while the image loads and the URL is sized
        // for the MAIN_WORK_POSTER slot; with none, the default logo is set directly.
        if (!TextUtils.isEmpty(mainWorkInfo.posterUrl)) {
            moviePoster.setPlaceHolder(ComponentResources.Drawable.component_shape_rect_f2f2f2);
            String phoneWidthUrl = ImageUrlBuilder.getImageUrl(context, mainWorkInfo.posterUrl, ImageSize.MAIN_WORK_POSTER);
            moviePoster.setUrl(phoneWidthUrl);
        } else {
            moviePoster.setImageResource(ComponentResources.Drawable.component_movie_defalut_logo);
        }
        movieName.setText(mainWorkInfo.title);
        releaseDate.setText(mainWorkInfo.releaseDate);
        // A null, empty or "--" box office counts as no data, so the label switches to the empty
        // text and both the number and the unit are hidden.
        if (TextUtils.isEmpty(mainWorkInfo.boxOffice) || mainWorkInfo.boxOffice.equals("--")) {
            allBoxOfficeText.setText(ComponentResources.Str.component_empty_box);
            box_Office.setVisibility(GONE);
            boxOfficeUnit.setVisibility(GONE);
        } else {
            allBoxOfficeText.setText(ComponentResources.Str.component_all_box_office);
            // Number and unit are made visible again because an earlier setData call with no box
            // office may have hidden them.
            box_Office.setVisibility(VISIBLE);
            boxOfficeUnit.setVisibility(VISIBLE);
            box_Office.setText(mainWorkInfo.boxOffice);
            boxOfficeUnit.setText(mainWorkInfo.boxOfficeUnit);
        }
    }

    public static class MainWorkInfo {
        public int id;
        public String title;
        public String releaseDate;
        public String boxOffice;
        public String posterUrl;
        public String boxOfficeUnit;

        public MainWorkInfo(int id, String title, String releaseDate, String boxOffice, String posterUrl, String boxOfficeUnit) {
            this.id = id;
            this.title = title;
            this.releaseDate = releaseDate;
            this.boxOffice = boxOffice;
            this.posterUrl = posterUrl;
            this.boxOfficeUnit = boxOfficeUnit;
        }
    }
}
