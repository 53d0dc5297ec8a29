/*
 * Builds a shareable screen of a movie's honours and shares a screenshot of it. onCreate reads the
 * movie id from the intent, hands it to the presenter and asks it to load. The presenter then
 * reports back through the DataView callbacks: setData fills the page and showError switches to a
 * retry view. setData fills a header with the movie's details and an optional strip of award
 * counts, then appends up to three honour sections (history best, milestone and award records) to
 * awardContainer. One second after the data is bound, the share block captures shareContainer as a
 * screenshot.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movie.HonorData;
import com.sankuai.moviepro.model.entities.movie.MilestoneRecord;
import com.sankuai.moviepro.model.entities.movie.MovieHonoraryShareData;
import com.sankuai.moviepro.model.entities.movie.PolyHeaderAward;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.mvp.presenters.movie.HonorarySharePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.views.adapter.headline.MilestoneAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.block.headline.AwardDetailView;
import com.sankuai.moviepro.views.block.headline.FeedSectionHeaderView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;
import java.util.Map;

/**
 * Each field is bound once in bindViews, which runs right after setContentView, so the fields are
 * null before onCreate reaches that point.
 */
public class HonoraryAchieveShareActivity extends MvpActivity<HonorarySharePresenter> implements DataView<MovieHonoraryShareData>, View.OnClickListener {
    public RoundImageView posterImage;
    public TextView nameText;
    public TextView releaseInfoText;
    public TextView indexText;
    public LinearLayout shareContainer;
    public ConstraintLayout headerLayout;
    public LinearLayout awardContainer;
    /**
     * Stays 0 unless the intent carries a non-zero "movieId"; the same value goes to the
     * presenter, the analytics parameters, the milestone adapters and each award detail row.
     */
    public long movieId;
    public View emptyView;
    public View loadingView;
    public TextView shareTimeText;
    public MovieShareBottomBlock shareBottomBlock;
    public NestedScrollView contentScroll;
    public LinearLayout topContainer;

    @Override
    public Map<String, Object> getAnalyseParams() {
        // The only analytics parameter is the movie id, which is still 0 when the intent did not
        // supply one.
        Map<String, Object> analyseMap = new ArrayMap<>();
        analyseMap.put("movie_id", movieId);
        return analyseMap;
    }

    /**
     * Builds one horizontal 90dp-high strip with 10dp side margins and 8dp top margin; each award
     * becomes a child with weight 1, so the strip's width is shared across all entries. An
     * awardType other than 1, 2 or 3 matches no case and keeps the icon from the inflated layout.
     * The caller only uses this for lists of two or more awards.
     */
    public final LinearLayout getAwardListView(List<PolyHeaderAward> awardRecords) {
        LinearLayout contentView = new LinearLayout(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(90));
        params1.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(8), DensityUtils.dp2px(10), 0);
        contentView.setLayoutParams(params1);
        contentView.setBackgroundResource(R.drawable.aew);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        for (int index = 0; index < awardRecords.size(); index++) {
            View view = View.inflate(this, R.layout.rb, null);
            LinearLayout.LayoutParams iconlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            iconlayoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(iconlayoutParams);
            ImageView icon = view.findViewById(R.id.a__);
            switch (awardRecords.get(index).awardType) {
                case 1:
                    icon.setImageResource(R.drawable.abd);
                    break;
                case 2:
                    icon.setImageResource(R.drawable.aba);
                    break;
                case 3:
                    icon.setImageResource(R.drawable.abc);
                    break;
            }
            APTextView awardNumText = view.findViewById(R.id.bu9);
            // The gradient is applied here, before the award number is set on the next line.
            applyGradientText(awardNumText);
            awardNumText.setText(Integer.toString(awardRecords.get(index).awardNum));
            contentView.addView(view);
        }
        return contentView;
    }

    @Override
    public boolean usesNewAnalytics() {
        // Opts this page into the newer analytics path, which identifies it by getPageName.
        return true;
    }

    @Override
    public String getPageName() {
        // The same page id is passed to shareBottomBlock.trackAnalytics in setData, so both report
        // under one page.
        return "c_moviepro_8jt6in9a";
    }

    @NonNull
    @Override
    public HonorarySharePresenter createPresenter() {
        return new HonorarySharePresenter();
    }

    /**
     * Must run after setContentView so that findViewById resolves against this screen's layout;
     * every later method relies on these fields being non-null.
     */
    public final void bindViews() {
        headerLayout = findViewById(R.id.a7k);
        posterImage = findViewById(R.id.aei);
        nameText = findViewById(R.id.ax9);
        releaseInfoText = findViewById(R.id.bai);
        indexText = findViewById(R.id.be8);
        shareContainer = findViewById(R.id.st);
        emptyView = findViewById(R.id.bja);
        loadingView = findViewById(R.id.b6p);
        shareTimeText = findViewById(R.id.a7l);
        shareBottomBlock = findViewById(R.id.av_);
        contentScroll = findViewById(R.id.bek);
        awardContainer = findViewById(R.id.x1);
        topContainer = findViewById(R.id.a9b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView; setupActionBar only needs the support action bar and its own
        // inflated custom view.
        setupActionBar();
        setContentView(R.layout.pp);
        bindViews();

        AppCompatActivity activity = getAppCompatActivity();
        // On large screens the top container gets a fixed 230dp height instead of its layout
        // height.
        if (activity != null && ScreenUtils.isLargeScreen(activity)) {
            topContainer.getLayoutParams().height = DensityUtils.dp2px(230);
        }

        // A translucent status bar lets the layout draw beneath it, and together with the
        // transparent action bar background the header shows through.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (getIntent() != null) {
            // A missing or zero extra skips the load entirely, leaving movieId at 0 and no request
            // made.
            if (getIntent().getLongExtra("movieId", 0l) != 0) {
                movieId = getIntent().getLongExtra("movieId", 0l);
                presenter.movieId = movieId;
                presenter.setLoading(true);

            }
        }

        // The empty view doubles as a retry button: it hides itself, shows the loading view and
        // asks the presenter to load again.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                presenter.setLoading(true);
            }
        });
    }

    @Override
    public int getDefaultStatus() {
        // Returned to the base activity as its initial status value.
        return 1;
    }

    @Override
    public void setData(MovieHonoraryShareData data) {
        shareBottomBlock.setVisibility(View.VISIBLE);
        shareBottomBlock.trackAnalytics("c_moviepro_8jt6in9a", "b_moviepro_7yv8szbq_mc");
        loadingView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        contentScroll.setVisibility(View.VISIBLE);

        // Nothing below is guarded against being called twice; views are appended to
        // awardContainer, so each call adds another full set of sections.
        if (data == null) {
            return;
        }

        setupHeaderBackground();
        //header信息
        shareTimeText.setText(data.shareTime);

        if (data.movieInfo != null) {
            bindMovieInfo(data.movieInfo);
        }

        // 大屏或非整数倍密度时调整边距
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null && ScreenUtils.isLargeScreen(activity)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) awardContainer.getLayoutParams();
            params.setMargins(DensityUtils.dp2px(20), 0, DensityUtils.dp2px(20), 0);
            awardContainer.setLayoutParams(params);
        } else if (dpi % 160 > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) awardContainer.getLayoutParams();
            params.setMargins(DensityUtils.dp2px(13.5f), 0, DensityUtils.dp2px(13.5f), 0);
            awardContainer.setLayoutParams(params);
        }

        // The award strip appears only with two or more header awards; a single award shows no
        // strip.
        if (hasMultipleAwards(data)) {
            awardContainer.addView(getAwardListView(data.headerInfo.awardList));
        }

        if (data.honorData != null) {
            //历史最佳
            if (data.honorData.historyRecord != null) {
                // createMilestoneView returns a FeedSectionHeaderView, which this assignment shows
                // is a LinearLayout, so its title and y2 views come from that view's own layout.
                LinearLayout fra = createMilestoneView(data.honorData.historyRecord);
                // Type 1 selects the history-best drawables in bindAwardCount, and that branch
                // expects the title's parent to be a ConstraintLayout.
                bindAwardCount(1, fra.findViewById(R.id.title), data.honorData.historyRecord.awardNum);
                if (!TextUtils.isEmpty(data.honorData.historyRecord.moreInfoDesc)) {
                    TextView moreInfo = fra.findViewById(R.id.y2);
                    moreInfo.setVisibility(View.VISIBLE);
                    bindMoreInfo(1, moreInfo, data.honorData.historyRecord.moreInfoDesc);
                }

                LinearLayout.LayoutParams fraParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The top gap is 12dp when the award strip sits above this section, otherwise
                // 10dp.
                if (hasMultipleAwards(data)) {
                    fraParams.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(12), DensityUtils.dp2px(10), 0);
                } else {
                    fraParams.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10), 0);
                }
                fra.setLayoutParams(fraParams);
                awardContainer.addView(fra);

            }
            if (data.honorData.milestoneRecord != null) {
                //里程碑
                LinearLayout fra = createMilestoneView(data.honorData.milestoneRecord);
                bindAwardCount(2, fra.findViewById(R.id.title), data.honorData.milestoneRecord.awardNum);
                if (!TextUtils.isEmpty(data.honorData.milestoneRecord.moreInfoDesc)) {
                    TextView moreInfo = fra.findViewById(R.id.y2);
                    moreInfo.setVisibility(View.VISIBLE);
                    bindMoreInfo(2, moreInfo, data.honorData.milestoneRecord.moreInfoDesc);
                }

                LinearLayout.LayoutParams fraParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Top gap depends on what sits above: 15dp after a history section, 12dp after the
                // award strip alone, 10dp when this is the first block.
                if (data.honorData.historyRecord != null) {
                    fraParams.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), 0);
                } else if (hasMultipleAwards(data)) {
                    fraParams.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(12), DensityUtils.dp2px(10), 0);
                } else {
                    fraParams.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10), 0);
                }
                fra.setLayoutParams(fraParams);
                awardContainer.addView(fra);
            }
            if (data.honorData.awardRecord != null) {
                // addAwardRecordSection checks the record again and also skips an empty record
                // list.
                addAwardRecordSection(data.honorData);
            }
        }

        // Restyles the view with id bgo: transparent background (colour 0), a replacement icon,
        // text appearance and text.
        View emptyTip = findViewById(R.id.bgo);
        emptyTip.setBackgroundColor(0);
        ImageView tipIcon = emptyTip.findViewById(R.id.agi);
        tipIcon.setImageResource(R.drawable.ah9);
        TextView tipText = emptyTip.findViewById(R.id.c6m);
        tipText.setTextAppearance(R.style.z6);
        tipText.setText(R.string.ah2);

        // Scheduled last, after every section has been added, so the delayed capture sees the
        // complete page.
        scheduleShareBlockDisplay();
    }

    /**
     * Returns a section with a list only when recordList is non-empty; with an empty list it keeps
     * just the background and the view's default content and padding. With records, the adapter
     * gets this activity, knbModule and movieId, the "more" view is hidden and top and bottom
     * padding become 15dp and 20dp.
     */
    public final FeedSectionHeaderView createMilestoneView(MilestoneRecord milestoneRecord) {
        FeedSectionHeaderView fra = new FeedSectionHeaderView(this);
        fra.setBackgroundResource(R.drawable.s5);
        if (!ListUtils.isEmpty(milestoneRecord.recordList)) {
            MilestoneAdapter adapter = new MilestoneAdapter(milestoneRecord.recordList, this, knbModule, getAppCompatActivity(), movieId);
            adapter.setMarginEnabled(true);
            fra.itemList.setAdapter(adapter);
            fra.moreView.setVisibility(View.GONE);
            fra.setPadding(fra.getPaddingLeft(), DensityUtils.dp2px(15), fra.getPaddingRight(), DensityUtils.dp2px(20));
        }
        return fra;
    }

    /**
     * Sets a 115dp height on the existing layout params object; the header must already sit in a
     * LinearLayout or the cast fails.
     */
    public final void setupHeaderBackground() {
        headerLayout.setBackgroundResource(R.drawable.akz);
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        headerParams.height = DensityUtils.dp2px(115);
    }

    public final void bindMovieInfo(PolymerizeInfo movieInfo) {
        // The poster gets a 5px corner radius and loads only when an image URL is present, sized
        // through the shared poster size config.
        if (!TextUtils.isEmpty(movieInfo.image)) {
            posterImage.setRadius(5);
            posterImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(movieInfo.image, ImageSizeConfig.POSTER_SIZE)).loadImage();
        }
        nameText.setText(movieInfo.name);
        releaseInfoText.setText(movieInfo.releaseInfo);
        indexText.setText(movieInfo.indexDesc);
        // Color.parseColor throws IllegalArgumentException for a malformed colour string, so
        // indexColor must be a valid colour such as "#RRGGBB".
        if (!TextUtils.isEmpty(movieInfo.indexColor)) {
            indexText.setTextColor(Color.parseColor(movieInfo.indexColor));
        }
    }

    /**
     * Replaces the paint's shader with a two-stop linear gradient between the two orange colours,
     * clamped at the ends and running 30dp vertically; invalidate forces a redraw with the new
     * shader.
     */
    public final void applyGradientText(TextView textView) {
        int mStartColor = Color.parseColor("#FF8E35");
        int mEndColor = Color.parseColor("#FF6000");
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getPaint().getTextWidths(textView.getText().toString(), new float[textView.getText().length()]), DensityUtils.dp2px(30),
                new int[]{mStartColor, mEndColor}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * Builds the third section: a count title, one AwardDetailView per record and an optional
     * note, all inside one vertical container appended to awardContainer. A null record or an
     * empty list adds nothing.
     */
    public final void addAwardRecordSection(HonorData data) {
        if (data.awardRecord == null || ListUtils.isEmpty(data.awardRecord.recordList)) {
            return;
        }
        TextView title = new APTextView(HonoraryAchieveShareActivity.this);
        // The title gets MarginLayoutParams before bindAwardCount runs, because type 3 in that
        // method casts the existing params to that class.
        title.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindAwardCount(3, title, data.awardRecord.awardNum);

        LinearLayout sectionContainer = createSectionLayout();
        sectionContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        sectionContainer.addView(title);

        for (int i = 0; i < data.awardRecord.recordList.size(); i++) {
            AwardDetailView view = new AwardDetailView(HonoraryAchieveShareActivity.this);
            view.setThemeColor(R.color.gm);
            TextView mDesc = view.findViewById(R.id.bxq);
            setAwardTextColor(mDesc);
            TextView mTitle = view.findViewById(R.id.bxp);
            setAwardTextColor(mTitle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Padding per row: with one record the single row has no bottom padding; with several,
            // the first row gets 10dp bottom and each later row 30dp top. For three records the
            // paddings in dp are (10,0,15,10), (10,30,15,0), (10,30,15,0).
            if (i == 0) {
                if (data.awardRecord.recordList.size() == 1) {
                    view.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(15), 0);
                } else {
                    view.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(15), DensityUtils.dp2px(10));
                }
            } else {
                view.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(30), DensityUtils.dp2px(15), 0);

            }
            view.setLayoutParams(params);
            view.setBackgroundResource(R.color.k4);
            view.setData(data.awardRecord.recordList.get(i), movieId);
            sectionContainer.addView(view);
        }

        // Created with MarginLayoutParams because bindMoreInfo type 3 casts to that class; it is
        // only added when the description is non-empty.
        TextView moreInfo = new TextView(HonoraryAchieveShareActivity.this);
        moreInfo.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(data.awardRecord.moreInfoDesc)) {
            bindMoreInfo(3, moreInfo, data.awardRecord.moreInfoDesc);
            sectionContainer.addView(moreInfo);
        }

        awardContainer.addView(sectionContainer);
    }

    /**
     * Gives a vertical container 10dp side margins, a 15dp top margin and 15dp/20dp inner top and
     * bottom padding, on the same background as the milestone sections.
     */
    public final LinearLayout createSectionLayout() {
        LinearLayout sectionLayout = new LinearLayout(this);
        sectionLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.MarginLayoutParams params = new LinearLayout.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(15);
        params.bottomMargin = 0;
        params.leftMargin = DensityUtils.dp2px(10);
        params.rightMargin = DensityUtils.dp2px(10);
        sectionLayout.setLayoutParams(params);
        sectionLayout.setPadding(0, DensityUtils.dp2px(15), 0, DensityUtils.dp2px(20));
        sectionLayout.setBackgroundResource(R.drawable.s5);
        return sectionLayout;
    }

    /**
     * frgType 1 and 2 are the history and milestone titles inside a ConstraintLayout, and any
     * other value is the standalone award title with margin params; a title in the wrong kind of
     * parent fails the cast. The count is shown at 27sp in the bundled bold font with the orange
     * gradient, between a left label drawable and a right drawable whose 21dp-high bounds depend
     * on the type.
     */
    public final void bindAwardCount(int frgType, TextView textView, int count) {
        textView.setText(Integer.toString(count));
        textView.setGravity(Gravity.BOTTOM);
        textView.setTypeface(FontUtils.getTypeface(this, "fonts/maoyanheiti_bold_noequal.otf"));
        if (frgType == 3) {
            LinearLayout.MarginLayoutParams params = (LinearLayout.MarginLayoutParams) textView.getLayoutParams();
            params.bottomMargin = DensityUtils.dp2px(10);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            contentLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Constraining both left and right sides to the parent (id 0) with zero side margins
            // centres the wrap-content title horizontally.
            contentLayoutParams.leftToLeft = 0;
            contentLayoutParams.rightToRight = 0;
            contentLayoutParams.topMargin = 0;
            contentLayoutParams.bottomMargin = DensityUtils.dp2px(10);
            contentLayoutParams.leftMargin = 0;
            contentLayoutParams.rightMargin = 0;
            contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(contentLayoutParams);
        }
        textView.setTextSize(27);
        applyGradientText(textView);

        Drawable contentDrawable;
        Drawable moreDrawable;
        switch (frgType) {
            case 1:
                contentDrawable = ContextCompat.getDrawable(this, R.drawable.aes);
                // ContextCompat.getDrawable may return null, and setCompoundDrawables accepts
                // null, so the missing side is simply left empty.
                if (contentDrawable != null) {
                    contentDrawable.setBounds(0, 0, DensityUtils.dp2px(87), DensityUtils.dp2px(21));
                }

                moreDrawable = ContextCompat.getDrawable(this, R.drawable.ak_);
                if (moreDrawable != null) {
                    moreDrawable.setBounds(0, 0, DensityUtils.dp2px(32), DensityUtils.dp2px(21));
                }
                break;
            case 2:
                contentDrawable = ContextCompat.getDrawable(this, R.drawable.ahe);
                if (contentDrawable != null) {
                    contentDrawable.setBounds(0, 0, DensityUtils.dp2px(106), DensityUtils.dp2px(21));
                }
                moreDrawable = ContextCompat.getDrawable(this, R.drawable.ak_);
                if (moreDrawable != null) {
                    moreDrawable.setBounds(0, 0, DensityUtils.dp2px(32), DensityUtils.dp2px(21));
                }
                break;
            default:
                contentDrawable = ContextCompat.getDrawable(this, R.drawable.ab_);
                if (contentDrawable != null) {
                    contentDrawable.setBounds(0, 0, DensityUtils.dp2px(50), DensityUtils.dp2px(21));
                }
                moreDrawable = ContextCompat.getDrawable(this, R.drawable.abe);
                if (moreDrawable != null) {
                    moreDrawable.setBounds(0, 0, DensityUtils.dp2px(124), DensityUtils.dp2px(21));
                }
                break;
        }
        // setCompoundDrawables uses the bounds set above; without setBounds the drawables would
        // have zero size and not show.
        textView.setCompoundDrawables(contentDrawable, null, moreDrawable, null);
    }

    /**
     * Styles the optional note under a section. Type 3 uses margin params with a 15dp top margin,
     * 13sp text and the award colour; other types use ConstraintLayout params with 10dp top and
     * 20dp bottom margins. Every type then clears padding and compound drawables and applies the
     * same background.
     */
    public final void bindMoreInfo(int frgType, TextView textView, String desc) {
        if (frgType == 3) {
            ViewGroup.MarginLayoutParams moreLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            moreLayoutParams.setMargins(0, DensityUtils.dp2px(15), 0, 0);
            moreLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            moreLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.gm));
            textView.setLayoutParams(moreLayoutParams);
        } else {
            ConstraintLayout.LayoutParams moreLayoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            moreLayoutParams.setMargins(0, DensityUtils.dp2px(10), 0, DensityUtils.dp2px(20));
            moreLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            moreLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(moreLayoutParams);
        }

        textView.setPadding(0, 0, 0, 0);
        textView.setText(desc);
        textView.setCompoundDrawables(null, null, null, null);
        textView.setBackgroundResource(R.drawable.abb);
    }

    public final void setAwardTextColor(TextView textView) {
        // Shared text colour for award rows, matching the theme colour given to AwardDetailView
        // and the type 3 note.
        textView.setTextColor(getResources().getColor(R.color.gm));
    }

    @Override
    public void showError(Throwable throwable) {
        contentScroll.setVisibility(View.GONE);
        loadingView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);
        shareBottomBlock.setVisibility(View.GONE);
        // Only a RetrofitException of kind 1 swaps in the busy icon and message; other errors keep
        // the empty view's default content.
        if (throwable instanceof RetrofitException) {
            if (((RetrofitException) throwable).kind == 1) {
                ImageView emptyView1 = emptyView.findViewById(R.id.bj9);
                emptyView1.setImageResource(R.drawable.zh);
                TextView emptyText = emptyView.findViewById(R.id.bj_);
                emptyText.setText("小喵现在很忙，请稍后重试");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share block receives results from activities it starts.
        shareBottomBlock.onActivityResult(requestCode, resultCode, data);
    }

    public final boolean hasMultipleAwards(MovieHonoraryShareData shareData) {
        // True only for a non-null header with more than one award; for example a list of two
        // gives true and a list of one gives false.
        return shareData != null && shareData.headerInfo != null && !ListUtils.isEmpty(shareData.headerInfo.awardList) && shareData.headerInfo.awardList.size() > 1;
    }

    /**
     * 配置顶部栏
     */
    public final void setupActionBar() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View actionBarView = inflater.inflate(R.layout.pq, null);
        // When there is no support action bar nothing is configured, and the back button gets no
        // listener.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarView);
            actionBar.setElevation(0);
            // Fully transparent background (alpha 00), so the header image shows behind the custom
            // bar.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

            // The custom view's parent is the Toolbar only after setCustomView; its insets are
            // zeroed so the custom view can span the full width.
            ViewParent viewParent = actionBarView.getParent();
            if (viewParent instanceof Toolbar) {
                ((Toolbar) viewParent).setBackgroundResource(R.color.ui);
                ((Toolbar) viewParent).setContentInsetsAbsolute(0, 0);
            }

            RelativeLayout backLy = actionBar.getCustomView().findViewById(R.id.a8x);
            // The back area sends its clicks to this activity's onClick, which closes the page.
            backLy.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.a8x) {
            finish();
        }
    }

    public final void scheduleShareBlockDisplay() {
        // Waits one second after binding before shareContainer is captured, so the views just
        // added have been laid out. Each setData call schedules its own capture.
        shareContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                shareBottomBlock.shareScreenshot(shareContainer);
            }
        }, 1000);
    }

    /**
     * Hands share status events to the share block so it can react to the result of a share.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        shareBottomBlock.onShareStatus(event);
    }
}
