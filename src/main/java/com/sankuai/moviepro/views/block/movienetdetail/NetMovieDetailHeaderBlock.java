/*
 * Binds a movie's header data to a header 114 dp tall that shows the poster, the title with an
 * expand icon, category, source, release info, platform icons, a war report entry and an optional
 * crown rank row. setData stores the header info, basic info and movie id in fields that the click
 * handlers read later, and it shows or hides each part according to which data is present. Every
 * click checks the enabled flag first; the poster opens a gallery, the platform row and release
 * text open a platform dialog, the war report opens a report screen and the crown row opens its
 * link.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BasicInfo;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.activities.movie.MovieWarReportActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.ArrayList;
import java.util.List;

public class NetMovieDetailHeaderBlock extends RelativeLayout implements View.OnClickListener {
    public RoundImageView posterView;
    public TextView titleView;
    public ImageView expandView;
    public TextView categoryView;
    public TextView sourceView;
    public TextView releaseView;
    public ViewGroup platformLayout;
    public TextView warReportView;
    public LinearLayout performanceImagesLayout;
    public TextView rankInfoView;
    public TextView crownNameView;
    public ConstraintLayout crownLayout;
    /**
     * Created on the first platform or release click and reused after that; its entries are filled
     * only once, from the basicInfo held at that first click.
     */
    public PlatformListDialog platformDialog;
    public BasicInfo basicInfo;
    /**
     * When false, each click handler here returns at once, and setData removes the trailing arrow
     * from the rank text.
     */
    public boolean enabled = true;
    /**
     * Whether setPerformanceImages adds a small faded arrow after the platform icons.
     */
    public boolean showTrailingIcon = true;
    public MovieNetHeaderInfo headerInfo;

    /**
     * Read by the tracking events and passed to the war report screen.
     */
    public long movieId;

    public NetMovieDetailHeaderBlock(Context context) {
        super(context);
        initView();
    }

    public NetMovieDetailHeaderBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Reads jumpUrl from the headerInfo captured when setData installed this listener; setData
     * installs it only when both rankInfo and jumpUrl are non-empty.
     */
    private void onCrownRankClick(long movieId, KnbNavigator mKnbNavigator, MovieNetHeaderInfo headerInfo, View v) {
        if (!enabled) return;
        EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_d2behkef_mc", "movie_id", movieId);
        mKnbNavigator.openLink(getContext(), headerInfo.crownRank.jumpUrl);
    }

    public final void bindViews(View root) {
        posterView = root.findViewById(R.id.aez);
        titleView = root.findViewById(R.id.tv_title);
        expandView = root.findViewById(R.id.agk);
        categoryView = root.findViewById(R.id.bve);
        sourceView = root.findViewById(R.id.c32);
        releaseView = root.findViewById(R.id.c2y);
        platformLayout = root.findViewById(R.id.al9);
        rankInfoView = root.findViewById(R.id.b9f);
        crownNameView = root.findViewById(R.id.b9i);
        crownLayout = root.findViewById(R.id.kq);
        performanceImagesLayout = root.findViewById(R.id.ao4);
    }

    public final void initView() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(114)));
        View view = RelativeLayout.inflate(getContext(), R.layout.zv, this);
        bindViews(view);
        posterView.setRadius(5.0f);
        posterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enabled) return;
                // Gallery list: the main poster first, then each posterList originalLink in order,
                // opened at position 0 so the main poster shows first.
                if (basicInfo != null && !TextUtils.isEmpty(basicInfo.image)) {
                    Intent intent = new Intent(getContext(), MilePostGalleryActivity.class);
                    ArrayList<String> images = new ArrayList<>();
                    images.add(basicInfo.image);
                    if(headerInfo != null && !ListUtils.isEmpty(headerInfo.posterList)){
                        for(int i = 0 ; i < headerInfo.posterList.size(); i++){
                            images.add(headerInfo.posterList.get(i).originalLink);
                        }
                    }
                    intent.putStringArrayListExtra("mile_image", images);
                    intent.putExtra("mile_position", 0);
                    // The width and height extras are the screen size in dp times 3/2, so a screen
                    // 360 dp wide gives 540.
                    intent.putExtra("width", DensityUtils.px2dp(AppConfig.screenWidth) * 3 / 2);
                    intent.putExtra("heigh", DensityUtils.px2dp(AppConfig.screenHeight) * 3 / 2);
                    intent.putExtra("openshare", false);
                    intent.putExtra("checkoutAllurl", basicInfo.jumpUrl);
                    getContext().startActivity(intent);
                }
            }
        });

        platformLayout.setOnClickListener(this);

        // Runs on each layout pass, so the expand icon is checked again whenever the title's text
        // or width changes; the title text goes in as srcPage with an empty category.
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String title = titleView.getText().toString();
                updateExpandIcon(titleView, expandView, title, "");
            }
        });

        // 设置字体
        rankInfoView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_bold.otf"));
        // The 9 dp arrow sits at the end of the rank text, and its bounds must be set because
        // setCompoundDrawables draws with the bounds it is given.
        Drawable drawable = getContext().getDrawable(R.drawable.aao);
        drawable.setBounds(0, 0, DensityUtils.dp2px(9), DensityUtils.dp2px(9));
        rankInfoView.setCompoundDrawables(null,null, drawable, null);

        // The war report entry is looked up here rather than in bindViews, and it gets a 13 dp
        // icon before its text.
        warReportView = findViewById(R.id.cg9);
        Drawable drawableZhan = getContext().getDrawable(R.drawable.a24);
        drawableZhan.setBounds(0,0,DensityUtils.dp2px(13),DensityUtils.dp2px(13));
        warReportView.setCompoundDrawables(drawableZhan, null, null, null);
        warReportView.setOnClickListener(this);
    }

    public void setData(MovieNetHeaderInfo headerInfo, long movieId, KnbNavigator mKnbNavigator) {
        // Missing header or basic info hides the block and returns early, so the headerInfo,
        // basicInfo and movieId from the last bind stay in place for the click handlers.
        if (headerInfo == null || headerInfo.basicInfo == null) {
            setVisibility(GONE);
            return;
        }
        if (!enabled) {
            rankInfoView.setCompoundDrawables(null,null, null, null);
        }
        this.headerInfo = headerInfo;
        this.movieId = movieId;
        basicInfo = headerInfo.basicInfo;
        setVisibility(VISIBLE);

        warReportView.setText(headerInfo.warReportDesc);

        if(headerInfo.crownRank != null && !TextUtils.isEmpty(headerInfo.crownRank.name)){
            crownLayout.setVisibility(VISIBLE);
            crownNameView.setText(headerInfo.crownRank.name);
            // Rank text and the crown click are reset first, so a rebind without rankInfo or
            // jumpUrl does not keep the old ones.
            rankInfoView.setText("");
            crownLayout.setOnClickListener(null);
            if(!TextUtils.isEmpty(headerInfo.crownRank.rankInfo)){
                rankInfoView.setText(headerInfo.crownRank.rankInfo);
                if(!TextUtils.isEmpty(headerInfo.crownRank.jumpUrl)){
                    crownLayout.setOnClickListener(v->onCrownRankClick(movieId, mKnbNavigator, headerInfo, v));
                }
            }
        }else{
            crownLayout.setVisibility(GONE);
        }


        // With no image URL a local drawable is shown; otherwise the URL is requested at the size
        // 82 by 114.
        if (TextUtils.isEmpty(basicInfo.image)) {
            posterView.setImageResource(R.drawable.kr);
        } else {
            posterView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(basicInfo.image, 82, 114)).loadImage();
        }

        //平台图标
        if (!ListUtils.isEmpty(basicInfo.platformList)) {
            platformLayout.setVisibility(VISIBLE);
            performanceImagesLayout.setVisibility(VISIBLE);
            // Icon URLs in platform order; setPerformanceImages limits how many of them load.
            List<String> icons = new ArrayList<>();
            for (int i = 0; i < basicInfo.platformList.size(); i++) {
                icons.add(basicInfo.platformList.get(i).platformImage);
            }
            setPerformanceImages(icons);
        } else {
            // An empty list hides the row, so the platform dialog can then be reached only through
            // the release text, which returns early with no platforms.
            platformLayout.setVisibility(GONE);
        }

        //战报模块
        String warReportDesc = headerInfo.warReportDesc;
        // An empty description hides the war report entry, which removes its click target as well.
        if (TextUtils.isEmpty(warReportDesc)){
            warReportView.setVisibility(GONE);
        } else {
            warReportView.setVisibility(VISIBLE);
            warReportView.setText(warReportDesc);
        }

        // The English name view is filled only when no crown name is shown; when a crown row is
        // present the view is left as it was.
        if(headerInfo.crownRank == null || TextUtils.isEmpty(headerInfo.crownRank.name)){
            HeadLineUtils.setHtmlTextOrHide(basicInfo.englishName, (TextView) findViewById(R.id.by5));
        }

        HeadLineUtils.setHtmlTextOrHide(basicInfo.name, titleView);
        HeadLineUtils.setTextOrGone(basicInfo.category, categoryView);
        HeadLineUtils.setTextOrGone(basicInfo.sourceAndDuration, sourceView);
        // The release text shares the platform row's click path and opens the same dialog.
        releaseView.setOnClickListener(this);
        HeadLineUtils.setTextOrGone(basicInfo.releaseInfo, releaseView);
        MovieDetailUtils.setTwoColorGradient(basicInfo.backgroundColor, this, "0.91", "1", null);
    }


    public final void updateExpandIcon(TextView textView, ImageView imageView, String srcPage, String category) {
        // Null or empty text hides the icon.
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            imageView.setVisibility(GONE);
            return;
        }
        String text = textView.getText().toString();
        // Compares the text's full width, measured with the view's own paint, against the view's
        // current width. For example, text measuring 300 px in a view 250 px wide shows the icon
        // and wires its click to the warning popup, while text measuring 200 px hides it.
        float width = textView.getPaint().measureText(text);
        float textWidth = textView.getWidth();
        if (width > textWidth) {
            imageView.setVisibility(VISIBLE);
            imageView.setOnClickListener(v -> onExpandIconClick(imageView, srcPage, category, v));
        } else {
            imageView.setVisibility(GONE);
        }
    }

    private void onExpandIconClick(ImageView icon, String srcPage, String category, View v) {
        trackClick(icon, srcPage, category);
    }

    /**
     * Shows the warning popup anchored at v, passing this block, the page and the category; the
     * expand icon passes itself as v.
     */
    public void trackClick(View v, String srcPage, String category) {
        if (!enabled) return;
        MovieProUtils.showWarningPopup(getContext(), v, this, srcPage, category);
    }

    @Override
    public void onClick(View v) {
        if (!enabled) return;
        // al9 is the platform row and c2y the release text, both bound in bindViews; cg9 is the
        // war report entry.
        switch (v.getId()) {
            case R.id.al9:
            case R.id.c2y:
                // With no platforms there is no tracking event and no dialog.
                if (basicInfo == null || ListUtils.isEmpty(basicInfo.platformList)) {
                    return;
                }
                EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_wfjar0ql_mc",
                        "movie_id", movieId);
                if (platformDialog == null) {
                    // The cast needs the host context to be a MovieProBaseActivity; any other
                    // context throws a ClassCastException here.
                    platformDialog = new PlatformListDialog((MovieProBaseActivity) getContext());
                    platformDialog.fillPlatforms(platformDialog.convertPlatforms(basicInfo.platformList), "网络平台", 1);
                }
                // Repeated clicks while the dialog is open do not show it a second time.
                if (!platformDialog.isShowing()) {
                    platformDialog.show();
                }
                break;
            case R.id.cg9:
                Intent intent = new Intent(getContext(), MovieWarReportActivity.class);
                intent.putExtra("movieId", movieId);
                intent.putExtra("movieType", 3);
                getContext().startActivity(intent);
                break;
        }

    }

    public void setPerformanceImages(List<String> imageUrls) {
        // Old icons are removed on every call, so repeated binds do not stack them.
        performanceImagesLayout.removeAllViews();
        if (ListUtils.isEmpty(imageUrls)) {
            performanceImagesLayout.setVisibility(GONE);
            return;
        }
        performanceImagesLayout.setVisibility(VISIBLE);
        // A single params object, 12 dp square with a 4 dp left margin, is shared by every icon
        // view.
        LinearLayout.LayoutParams performanceParam = new LinearLayout.LayoutParams(DensityUtils.dp2px(12), DensityUtils.dp2px(12));
        for (int i = 0; i < imageUrls.size(); i++) {
            RoundImageView imageView = new RoundImageView(getContext(), null);
            performanceParam.leftMargin = DensityUtils.dp2px(4);
            imageView.setLayoutParams(performanceParam);
            // Indices 0 to 3 load their URLs; at index 4 a fixed drawable is added instead and the
            // loop stops. For example, 6 or 5 URLs give four loaded icons plus that drawable,
            // while 3 URLs give three icons.
            if (i > 3) {
                imageView.setImageResource(R.drawable.ajo);
                performanceImagesLayout.addView(imageView);
                break;
            } else {
                imageView.setPlaceholderResId(R.drawable.ie);
                imageView.setImageUrl(imageUrls.get(i)).loadImage();
                performanceImagesLayout.addView(imageView);
            }
        }
        // The trailing arrow is 5 by 8 dp, set 4 dp in from the left and 2 dp down, at 40%
        // opacity.
        if(showTrailingIcon){
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams entryParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(5), DensityUtils.dp2px(8));
            entryParams.leftMargin = DensityUtils.dp2px(4);
            entryParams.topMargin = DensityUtils.dp2px(2);
            imageView.setLayoutParams(entryParams);
            imageView.setAlpha(0.4f);
            imageView.setImageResource(R.drawable.ai5);
            performanceImagesLayout.addView(imageView);
        }
    }

}
