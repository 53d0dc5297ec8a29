/*
 * Builds a shareable detail image for one title: it reads an id and a type from the launching
 * intent, lays out cast, company and synopsis sections plus a QR code, then hands the whole share
 * root to a share block for capture. onCreate parses the intent, computes item sizes and the
 * channel in initShareLayout, inserts the subclass header, and asks the presenter to load. The
 * presenter answers through setData, showError and showQrCode. setData first lets the subclass
 * fill its own part through setDetailData, then binds the ShareDetail carried in the intent
 * through bindShareDetail, which renders each section through bindBlock, and finally schedules the
 * capture. The widths and layout params computed once in initShareLayout are shared by every item
 * bound later.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.image.ImageLoader;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Celebrity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CelebrityBasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Company;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CompanyBasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.RecycleEntity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ShareDetail;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.movie.MoviePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BoxOfficeView;
import com.sankuai.moviepro.utils.CountTextUtils;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.utils.WindowUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.custom_views.RecycleViewTitleBlock;
import com.sankuai.moviepro.views.custom_views.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 详情定制分享图页面基类
 */


public abstract class BaseDetailShareActivity<D, T extends MoviePresenter<D, BoxOfficeView<D>>> extends BaseActivity2<T> implements BoxOfficeView<D> {
    /**
     * Title id sent as item_id in the stat params. It comes from the "movieId" extra, or from the
     * data URI's query when the extra is absent or 0.
     */
    private int movieId;
    @BindView(R.id.ll_share_root)
    LinearLayout llShareRoot;
    @BindView(R.id.refresh_txt)
    TextView refreshTxt;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.statusImg)
    ImageView statusImg;
    @BindView(R.id.statusTxt)
    TextView statusTxt;
    @BindView(R.id.statusView)
    View statusLayout;
    @BindView(R.id.root)
    LinearLayout rootGroup;

    @BindView(R.id.tv_brief_title)
    TextView tvBriefTitle;
    @BindView(R.id.tv_brief_content)
    TextView tvBriefContent;
    @BindView(R.id.tv_title_company)
    TextView tvTitleCompany;
    @BindView(R.id.tv_company_count)
    TextView tvCompanyCount;
    @BindView(R.id.rl_qr_layout)
    RelativeLayout rlQrLayout;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_qr_code_desc)
    TextView tvQrCodeDesc;
    @BindView(R.id.tv_qr_code_sub)
    TextView tvQrCodeSub;
    @BindView(R.id.company_title)
    ConstraintLayout companyTitle;
    @BindView(R.id.tv_screen_shot_time)
    TextView tvScreenShotTime;
    @BindView(R.id.ll_share_score)
    LinearLayout llShareScore;

    @BindView(R.id.movie_cast_staff)
    RecycleViewTitleBlock movieCastStaff;
    @BindView(R.id.movie_product_block)
    RecycleViewTitleBlock movieProductBlock;
    @BindView(R.id.movie_issue_block)
    RecycleViewTitleBlock movieIssueBlock;
    @BindView(R.id.movie_share_block)
    MovieShareBottomBlock movieShareBlock;
    @BindView(R.id.iv_movie_share_logo)
    ImageView ivMovieShareLogo;

    /**
     * Set while walking the company entries in bindShareDetail. Together these two flags decide
     * whether the single-section title rewrite applies.
     */
    private boolean hasProductCompany = false;
    private boolean hasIssueCompany = false;

    /**
     * Width of a company logo cell: one sixth of the screen width after 70dp of margins. Set in
     * initShareLayout.
     */
    private int smallItemWidth;
    /**
     * Width of a cast poster cell: one fifth of the screen width after 60dp of margins. Posters
     * are drawn 1.35 times as tall as they are wide.
     */
    private int largeItemWidth;
    private LinearLayout.LayoutParams logoLayoutParams;
    private LinearLayout.LayoutParams posterLayoutParams;
    private LinearLayout.LayoutParams companyLayoutParams;
    private LinearLayout.LayoutParams castLayoutParams;
    /**
     * Hex color string read in setData right after setDetailData, so a subclass can set it there.
     * Null leaves the root background as it is. Color.parseColor throws IllegalArgumentException
     * on a string it cannot parse.
     */
    protected String backgroundColor;
    /**
     * Chooses the channel and the logo in initShareLayout. The default -1 matches no branch, which
     * keeps the "boxoffice" channel and whatever logo the layout already shows.
     */
    private int type = -1;
    private String channel;
    private String shareUrl;
    /**
     * Upper limit on cast entries collected across all celebrity groups together.
     */
    private int maxCastCount = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id and type are read before super.onCreate because initShareLayout, further down,
        // picks the channel and logo from type. The URI query is consulted only when the extras
        // gave no id, and in that case it can also override type. Integer.parseInt throws
        // NumberFormatException on a non-numeric value.
        if (getIntent() != null) {
            movieId = getIntent().getIntExtra("movieId", 0);
            type = getIntent().getIntExtra("type", -1);
            if (movieId == 0 && getIntent().getData() != null) {
                String id = getIntent().getData().getQueryParameter("movieId");
                if (!TextUtils.isEmpty(id)) {
                    movieId = Integer.parseInt(id);
                }
                id = getIntent().getData().getQueryParameter("type");
                if (!TextUtils.isEmpty(id)) {
                    type = Integer.parseInt(id);
                }
            }
        }
        // Adjusts the window before super.onCreate and before setContentView.
        WindowUtils.adjustWindow(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_detail_share_main);
        // Binding has to come after setContentView and before initShareLayout, because
        // initShareLayout touches the bound views.
        ButterKnife.bind(this);
        pageHelper.setTitle("定制分享图");
        pageHelper.attach(this);
        initShareLayout();

        // Runs after initShareLayout has handed the share URL to the presenter. The outcome
        // arrives in setData or showError.
        presenter.loadData(true);
        // Tapping the error view retries: it hides that view, shows the spinner and repeats the
        // same load as above.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusLayout.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                presenter.loadData(true);
            }
        });

    }
    /**
     * Header view supplied by the subclass. initShareLayout inserts it at index 1 of the share
     * root, which places it after the first child.
     */
    public abstract View createHeaderView();

    private void initShareLayout() {
        movieCastStaff.setBottomLineVisible(View.GONE);
        movieIssueBlock.setBottomLineVisible(View.GONE);

        movieProductBlock.setBottomLineVisible(View.GONE);
        // Worked example: a 1080 px screen where 70dp is 210 px gives (1080 - 210) / 6 = 145 px.
        // With 60dp at 180 px, largeItemWidth is (1080 - 180) / 5 = 180 px, so a poster is 180 by
        // 243 px.
        smallItemWidth = (DimenUtils.getScreenWidth() - DimenUtils.dpToPx(70)) / 6;
        largeItemWidth = (int) ((DimenUtils.getScreenWidth() - DimenUtils.dpToPx(60)) * 1.0f) / 5;
        posterLayoutParams = new LinearLayout.LayoutParams(largeItemWidth, (int) (largeItemWidth * 1.35f));
        logoLayoutParams = new LinearLayout.LayoutParams(smallItemWidth, smallItemWidth);
        posterLayoutParams.bottomMargin = DimenUtils.dpToPx(5);
        logoLayoutParams.bottomMargin = posterLayoutParams.bottomMargin;
        castLayoutParams = new LinearLayout.LayoutParams(largeItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        companyLayoutParams = new LinearLayout.LayoutParams(smallItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        castLayoutParams.leftMargin = DimenUtils.dpToPx(10);
        companyLayoutParams.leftMargin = DimenUtils.dpToPx(10);
        // The current day is formatted with the default pattern, and its dashes are turned into
        // dots before it is shown as the generation time.
        String time = DateUtils.format(new Date(), DateUtils.DEFAULT_DATE_PATTERN).replaceAll("-", ".");
        tvScreenShotTime.setText("生成时间" + time);
        channel = "boxoffice";
        // Types 0 to 4 use the "netcasting" channel. Types 0 and 1 get one logo and types 2 and 4
        // another, while type 3 keeps the layout's logo. Type 100 means "boxoffice" with the movie
        // logo, and 300 means "netcasting" with the web-movie logo. Any other value stays
        // "boxoffice" with the layout's logo.
        if (type >= 0 && type <= 4) {
            channel = "netcasting";
            if (type <= 1) {
                ivMovieShareLogo.setImageResource(R.drawable.wb_detail_share_logo);
            } else if (type == 2 || type == 4) {
                ivMovieShareLogo.setImageResource(R.drawable.zy_detail_share_logo);
            }
        } else if (type == 100) {
            channel = "boxoffice";
            ivMovieShareLogo.setImageResource(R.drawable.movie_detail_share_logo);
        } else if (type == 300) {
            channel = "netcasting";
            ivMovieShareLogo.setImageResource(R.drawable.webmovie_detail_share_logo);
        }
        // The URL depends only on the channel chosen above. The presenter receives it before any
        // load starts.
        shareUrl = "https://stats.example/app?to=filmapp://www.portal.example/" + channel;
        presenter.setShareUrl(shareUrl);
        movieShareBlock.setTracking(true, "c_moviepro_op44pbt2", "b_moviepro_7yv8szbq_mc");

        // Index 1 places the subclass header directly after the root's first child.
        llShareRoot.addView(createHeaderView(),1);
    }

    /**
     * Delays the capture by one second instead of running it immediately, so the capture happens
     * after the views just bound have gone through layout.
     */
    private void postShareCapture() {
        llShareRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                movieShareBlock.capture(llShareRoot);
            }
        }, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also forwards every result to the share block.
        movieShareBlock.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Fills the cast, company and synopsis sections from the detail. A null detail returns without
     * touching any section.
     */
    private void bindShareDetail(ShareDetail detail) {
        if (detail == null) {
            return;
        }
        movieCastStaff.setMovieDetailStyle(0);
        movieIssueBlock.setMovieDetailStyle(1);
        movieProductBlock.setMovieDetailStyle(1);
        movieCastStaff.setTitle("演职人员", false);
        // Flattens every celebrity group in order and keeps only the first maxCastCount entries.
        // The break leaves only the inner loop, so later groups are still walked but add nothing.
        // The picture falls back to movieAvatar when avatar is empty. The subtitle is the
        // description, prefixed by extraInfo when extraInfo is present.
        if (!CollectionUtils.isEmpty(detail.celebrity)) {
            List<RecycleEntity> captList = new ArrayList<>();
            for (Celebrity celebrity : detail.celebrity) {
                if (!CollectionUtils.isEmpty(celebrity.list)) {
                    for (CelebrityBasicInfo basicInfo : celebrity.list) {
                        if (captList.size() < maxCastCount) {
                            RecycleEntity entity = new RecycleEntity();
                            entity.title = basicInfo.name;
                            entity.tag = basicInfo.tag;
                            entity.url = TextUtils.isEmpty(basicInfo.avatar) ? basicInfo.movieAvatar : basicInfo.avatar;
                            entity.subTitle = TextUtils.isEmpty(basicInfo.extraInfo) ? basicInfo.description : basicInfo.extraInfo + basicInfo.description;
                            captList.add(entity);
                        } else {
                            break;
                        }
                    }
                }
            }
            // The "全部 N人" label uses only the first group's allRoleSum and appears only above 5. A
            // null first group skips the label.
            if (detail.celebrity.get(0) != null && detail.celebrity.get(0).allRoleSum > 5) {
                String flag = "全部 " + detail.celebrity.get(0).allRoleSum + "人";
                CountTextUtils.setText(flag, movieCastStaff.tv_sub_title);
            }

            bindBlock(movieCastStaff, captList, false);
        }

        // companyList is created outside the loop, so several "出品" entries share it and together
        // fill at most three items. Each such entry binds the product block again.
        List<RecycleEntity> companyList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(detail.company)) {
            // count totals the companies in every entry, while sum counts the entries themselves,
            // including entries whose lists are empty.
            int count = 0;
            int sum = 0;
            String subTitle = "";
            for (int index = 0; index < detail.company.size(); index++) {
                if (!CollectionUtils.isEmpty(detail.company.get(index).list)) {
                    count += detail.company.get(index).list.size();
                }
                sum++;
                //出品
                if ("出品".equals(detail.company.get(index).type)) {
                    companyTitle.setVisibility(View.VISIBLE);
                    hasProductCompany = true;
                    if (!CollectionUtils.isEmpty(detail.company.get(index).list)) {
                        movieProductBlock.setTitle(detail.company.get(index).type, false);
                        for (CompanyBasicInfo basicInfo : detail.company.get(index).list) {
                            if (companyList.size() >= 3) {
                                break;
                            }
                            RecycleEntity entity = new RecycleEntity();
                            entity.title = basicInfo.name;
                            entity.url = basicInfo.logo;
                            companyList.add(entity);
                        }
                        // Above three companies, the total goes into the subtitle. For example,
                        // five producers show three logos and "共5家".
                        if (detail.company.get(index).list.size() > 3) {
                            String flag = "共" + detail.company.get(index).list.size() + "家";
                            CountTextUtils.setText(flag, movieProductBlock.tv_sub_title);
                        }
                    }
                    bindBlock(movieProductBlock, companyList, true);
                }
                List<Company> tempList = null;
                // The second section matches "宣传" on the netcasting channel and "发行" otherwise.
                // tempList is non-null only on a match, and it is then the same list, so
                // tempList.get(index) is the current entry.
                if ("netcasting".equals(channel)) {
                    if ("宣传".equals(detail.company.get(index).type)) {
                        tempList = detail.company;
                        subTitle = detail.company.get(index).type;
                    }
                } else {
                    if ("发行".equals(detail.company.get(index).type)) {
                        tempList = detail.company;
                        subTitle = detail.company.get(index).type;
                    }
                }

                if (tempList != null) {
                    //发行或宣传
                    companyTitle.setVisibility(View.VISIBLE);
                    hasIssueCompany = true;
                    // A fresh list is built for each matching entry, so when several entries
                    // match, the last one bound decides what the issue block shows.
                    List<RecycleEntity> issueList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(tempList.get(index).list)) {
                        movieIssueBlock.setTitle(tempList.get(index).type, false);
                        for (CompanyBasicInfo basicInfo : tempList.get(index).list) {
                            if (issueList.size() >= 3) {
                                break;
                            }
                            RecycleEntity entity = new RecycleEntity();
                            entity.title = basicInfo.name;
                            entity.url = basicInfo.logo;
                            issueList.add(entity);
                        }
                        if (tempList.get(index).list.size() > 3) {
                            String flag = "共" + tempList.get(index).list.size() + "家";
                            CountTextUtils.setText(flag, movieIssueBlock.tv_sub_title);
                        }
                    }
                    bindBlock(movieIssueBlock, issueList, true);
                }
            }
            // The header is rewritten only when exactly one of the two kinds appeared and the
            // detail holds a single entry. In that case the shared title becomes "出品公司" or the
            // matched type plus "公司", its bottom margin drops to 0, and both block titles are
            // cleared.
            if (hasProductCompany && hasIssueCompany || (!hasProductCompany && !hasIssueCompany)) {

            } else {
                if (sum == 1) {
                    tvTitleCompany.setText(hasProductCompany ? "出品公司" : subTitle + "公司");
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) companyTitle.getLayoutParams();
                    linearLayoutParams.bottomMargin = 0;
                    movieProductBlock.setTitle("", false);
                    movieIssueBlock.setTitle("", false);
                }
            }
            // With any company present, the header shows the total, and the product block is sized
            // as follows. If the issue block is visible, the product block's width covers its own
            // items, e.g. 3 items at 145 px plus 10dp of 30 px gives 525 px. Otherwise it spans
            // the full width. The issue block keeps its layout visibility when no entry matched
            // it.
            if (count > 0) {
                LinearLayout.LayoutParams params;
                if (movieIssueBlock.getVisibility() == View.VISIBLE) {
                    params = new LinearLayout.LayoutParams((smallItemWidth + DimenUtils.dpToPx(10)) * companyList.size(), ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                movieProductBlock.setLayoutParams(params);
                tvCompanyCount.setText("全部" + count + "家");
            }

        }

        // The synopsis views are made visible only for a non-empty storyline. Otherwise they keep
        // the visibility set in the layout.
        if (!TextUtils.isEmpty(detail.storyline)) {
            tvBriefTitle.setVisibility(View.VISIBLE);
            tvBriefContent.setVisibility(View.VISIBLE);
            tvBriefContent.setText(detail.storyline);
        }

    }

    /**
     * An empty or null list hides the block and binds nothing. Otherwise the block becomes visible
     * and gets an adapter that styles each item as a company logo or a cast poster, depending on
     * isCompany.
     */
    private void bindBlock(RecycleViewTitleBlock titleBlock, List<RecycleEntity> list, boolean isCompany) {
        if (CollectionUtils.isEmpty(list)) {
            titleBlock.setVisibility(View.GONE);
            return;
        } else {
            titleBlock.setVisibility(View.VISIBLE);
        }
        titleBlock.setLinearItems(list, 10, 0, new RecycleViewTitleBlock.ItemAdapter<RecycleEntity>(this) {

            @Override
            public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                RecycleEntity entity = items.get(position);
                EntityViewHolder viewHolder = (EntityViewHolder) holder;
                // A company item loads its logo with a 50 by 50 request and hides the overlay
                // text. Without a URL it shows a placeholder with the name laid over it. The name
                // also fills the two-line subtitle, and the title view is hidden.
                if (isCompany) {
                    if (!TextUtils.isEmpty(entity.url)) {
                        viewHolder.posterView.load(ImageLoader.load(BaseDetailShareActivity.this, entity.url, new int[]{50, 50})).start();
                        viewHolder.logoLayerText.setVisibility(View.GONE);
                    } else {
                        viewHolder.posterView.setImageResource(R.drawable.gongsi_zhanwei_wutu);
                        viewHolder.logoLayerText.setVisibility(View.VISIBLE);
                        viewHolder.logoLayerText.setText(entity.title);

                    }
                    viewHolder.posterView.setLayoutParams(new FrameLayout.LayoutParams(smallItemWidth, smallItemWidth));
                    viewHolder.subTitleView.setMaxLines(2);
                    viewHolder.titleView.setVisibility(View.GONE);
                    CountTextUtils.setText(entity.title, viewHolder.subTitleView);
                    viewHolder.subTitleView.setEllipsize(TextUtils.TruncateAt.END);
                    viewHolder.logoContainer.setLayoutParams(logoLayoutParams);
                    viewHolder.itemView.setLayoutParams(companyLayoutParams);
                } else {
                    // A cast item loads its picture with a 61 by 83 request, or a placeholder when
                    // there is no URL. Its poster is largeItemWidth wide and 1.35 times as tall.
                    // Name and role fill the title and a one-line subtitle.
                    if (!TextUtils.isEmpty(entity.url)) {
                        viewHolder.posterView.load(ImageLoader.load(BaseDetailShareActivity.this, entity.url, new int[]{61, 83})).start();
                    } else {
                        viewHolder.posterView.setImageResource(R.drawable.yingren_zhanwei_wutu);
                    }
                    viewHolder.posterView.setLayoutParams(new FrameLayout.LayoutParams(largeItemWidth, (int) (largeItemWidth * 1.35f)));
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                    viewHolder.subTitleView.setMaxLines(1);
                    viewHolder.subTitleView.setEllipsize(TextUtils.TruncateAt.END);
                    viewHolder.subTitleView.setPadding(0, DimenUtils.dpToPx(3), 0, 0);
                    CountTextUtils.setText(entity.title, viewHolder.titleView);
                    CountTextUtils.setText(entity.subTitle, viewHolder.subTitleView);
                    viewHolder.logoContainer.setLayoutParams(posterLayoutParams);
                    viewHolder.itemView.setLayoutParams(castLayoutParams);
                    // The tag appears only when its desc is non-empty. Each end of the gradient
                    // falls back to tag.color when its own color string is empty.
                    if (entity.tag != null && !TextUtils.isEmpty(entity.tag.desc)) {
                        viewHolder.tagText.setVisibility(View.VISIBLE);
                        viewHolder.tagText.setText(entity.tag.desc);
                        String minColorStr = entity.tag.bgColorMin;
                        if (TextUtils.isEmpty(minColorStr)) {
                            minColorStr = entity.tag.color;
                        }
                        String maxColorStr = entity.tag.bgColorMax;
                        if (TextUtils.isEmpty(maxColorStr)) {
                            maxColorStr = entity.tag.color;
                        }
                        int minColor = ColorUtils.parseColor(minColorStr);
                        int maxColor = ColorUtils.parseColor(maxColorStr);
                        applyGradient(viewHolder.tagText, minColor, maxColor);
                    } else {
                        viewHolder.tagText.setVisibility(View.GONE);
                    }
                }
                // This corner radius applies to both kinds of item.
                viewHolder.posterView.setCornerRadius(2.0f);
            }

            // Caches the child views of one inflated item and sets the failure placeholder once
            // per holder.
            class EntityViewHolder extends RecyclerView.ViewHolder {

                View itemView;
                RoundImageView posterView;
                TextView titleView;
                TextView subTitleView;
                FrameLayout logoContainer;
                TextView logoLayerText;
                TextView tagText;

                public EntityViewHolder(View itemView) {
                    super(itemView);
                    this.itemView = itemView;
                    posterView = itemView.findViewById(R.id.iv_poster);
                    titleView = itemView.findViewById(R.id.title);
                    subTitleView = itemView.findViewById(R.id.sub_title);
                    logoContainer = itemView.findViewById(R.id.fl_logo);
                    logoLayerText = itemView.findViewById(R.id.tv_logo_layer);
                    tagText = itemView.findViewById(R.id.tag);
                    posterView.setPlaceholder(R.drawable.tupian_shibai);
                }
            }

            public EntityViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                // The view is inflated without a parent, so the root's XML layout params are not
                // applied. onBindViewHolder sets the item's layout params itself.
                View view = View.inflate(BaseDetailShareActivity.this, R.layout.movie_detail_share_recycleview_item, null);
                return new EntityViewHolder(view);
            }
        });

    }


    /**
     * Draws a 50dp square QR code of the given URL with the bundled logo on it. When the generator
     * returns null, the bundled QR image is shown instead.
     */
    private void generateQrCode(String shareUrl) {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.qr_code_logo);
        Bitmap qrBitmap = QrCodeUtils.createQrCode(shareUrl, DimenUtils.dpToPx(50), DimenUtils.dpToPx(50), logo, true);
        if (qrBitmap != null) {
            ivQrCode.setImageBitmap(qrBitmap);
        } else {
            ivQrCode.setImageResource(R.drawable.maoyanpro_qrcode);
        }
    }

    /**
     * Creates a left-to-right gradient background. The radii pairs go top-left, top-right,
     * bottom-right, bottom-left, so only the two bottom corners are rounded, by 2dp.
     */
    private void applyGradient(View view, int minColor, int maxColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setColors(new int[]{minColor, maxColor});
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, DimenUtils.dpToPx(2), DimenUtils.dpToPx(2), DimenUtils.dpToPx(2), DimenUtils.dpToPx(2)});
        view.setBackground(drawable);
    }


    @Override
    public boolean isSupportRefresh() {
        // Tells the base activity that this page has no refresh.
        return false;
    }

    /**
     * Fills the subclass's own views from the loaded data. setData calls it before reading
     * backgroundColor.
     */
    public abstract void setDetailData(D data);

    /**
     * Hides the spinner and the error view and shows the content. The ShareDetail comes from the
     * intent's "detail" extra, not from the loaded data. noData holds when that extra is absent,
     * or when its storyline, companies and celebrities are all empty. Any non-null data shows the
     * QR layout and schedules the capture. If the score row has no children at that point, it is
     * hidden, and with noData the QR subtitle changes as well. Null data only hides the score row.
     */
    @Override
    public void setData(D data) {
        progressBar.setVisibility(View.INVISIBLE);
        statusLayout.setVisibility(View.INVISIBLE);
        rootGroup.setVisibility(View.VISIBLE);
        if (data != null) {
            setDetailData(data);
            if (backgroundColor != null) {
                llShareRoot.setBackgroundColor(Color.parseColor(backgroundColor));
            }
            ShareDetail detail = getIntent().getParcelableExtra("detail");
            boolean noData = detail == null || (TextUtils.isEmpty(detail.storyline)
                    && CollectionUtils.isEmpty(detail.company)
                    && CollectionUtils.isEmpty(detail.celebrity));
            if (!noData) {
                bindShareDetail(detail);
            }
            rlQrLayout.setVisibility(View.VISIBLE);
            postShareCapture();
            if (llShareScore.getChildCount() == 0) {
                if (noData) {
                    tvQrCodeSub.setText("长按识别可添加信息");
                }
                llShareScore.setVisibility(View.GONE);
            }
        } else {
            llShareScore.setVisibility(View.GONE);
        }
    }


    @Override
    public void showQrCode(String url) {
        // Renders the URL supplied by the presenter into the QR image.
        generateQrCode(url);
    }


    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public String getPageId() {
        return "42154386";
    }

    @Override
    public String getPageCid() {
        return "c_moviepro_op44pbt2";
    }

    @Override
    public androidx.collection.a<String, Object> getStatParams() {
        // Sends a fixed item label together with movieId, which is 0 when neither the extras nor
        // the URI held an id.
        androidx.collection.a<String, Object> params = new androidx.collection.a<>();
        params.put("item", "电影");
        params.put("item_id", movieId);
        return params;
    }

    @Override
    public void showError(Throwable th) {
        // Hides the spinner and the content and shows the retry view. Only a RetrofitException
        // whose kind is 1 swaps the status image and text; any other error leaves what the view
        // already shows.
        progressBar.setVisibility(View.INVISIBLE);
        rootGroup.setVisibility(View.INVISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        if (th instanceof RetrofitException && ((RetrofitException) th).kind == 1) {
            ((ImageView) statusLayout.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_get_lost_new);
            ((TextView) statusLayout.findViewById(R.id.statusTxt)).setText("小喵现在很忙，请稍后重试");
        }

    }
}
