/*
 * Builds a shareable movie card image and fills it with cast, company and storyline sections.
 * onCreate decodes a JSON holder from the arguments into showId, sourceType and shareDetail.
 * onViewCreated binds views, then setupHeader sizes the list items, picks the header art and share
 * target from sourceType, asks the presenter for a short URL and inserts the subclass's
 * createShareView. setupContent then runs the subclass's prepareContent before bindDetail fills
 * the sections. The presenter answers through showBoxNotice, which draws the QR code, or through
 * the error callbacks, which close the screen; scheduleShare later captures the container as an
 * image and saves it.
 */
package com.sankuai.moviepro.views.fragments.moviedetailshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.company.Tag;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Celebrity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CelebrityBasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Company;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CompanyBasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.RecycleEntity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ShareDetail;
import com.sankuai.moviepro.modules.share.model.ShareDetailHolder;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.mvp.presenters.movie.ShortUrlPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BoxOfficeDataView;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.RecycleViewTitleBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Abstract base for detail share screens; subclasses supply the middle view through
 * createShareView and may add content or a background color in prepareContent.
 */
public abstract class BaseDetailShareFragment extends MvpFragment<ShortUrlPresenter> implements BoxOfficeDataView {
    /**
     * Default cap on cast entries; it is copied into maxCelebrityCount.
     */
    private static final int CELEBRITY_ITEM_COUNT = 5;
    /**
     * At most this many logos appear in each company block; longer lists also get a "共N家"
     * subtitle.
     */
    private static final int COMPANY_ITEM_COUNT = 3;
    /**
     * Height-to-width ratio for large portrait items, so a 100px wide item is 135px tall.
     */
    private static final float ITEM_HEIGHT_RATIO = 135f / 100;

    /**
     * Path appended to the share URL; setupHeader resets it to "boxoffice" and may change it based
     * on sourceType, and bindDetail reads it to choose which company type fills the distributor
     * block.
     */
    public String shareTarget;
    public long showId;

    /**
     * Full deep link handed to the presenter for shortening; its short form becomes the QR code.
     */
    public String shareUrl;

    public ShareDetail shareDetail;
    /**
     * Optional color string applied in setupContent when non-empty; Color.parseColor throws
     * IllegalArgumentException for an unrecognized value.
     */
    public String backgroundColor;
    public ImageLoader imageLoader;

    /**
     * Pixel sizes computed from the screen width in setupHeader; the adapter reads them through
     * the private getters, so no block may bind before setupHeader has run.
     */
    public int smallItemSize;
    public int largeItemSize;

    /**
     * Each of these params objects is shared by every bound item of its style rather than created
     * per item.
     */
    public LayoutParams largeItemParams;
    public LayoutParams smallItemParams;
    public LayoutParams largeItemLeftParams;
    public LayoutParams smallItemLeftParams;


    //通用view
    public ImageView headerImageView;
    public TextView generateTimeView;
    public LinearLayout shareContainer;
    public TextView hintView;
    public View backgroundView;

    //详情部分view
    public LinearLayout contentContainer;
    public RecycleViewTitleBlock castBlock;
    public RecycleViewTitleBlock companyBlock;
    public RecycleViewTitleBlock distributorBlock;
    public ImageView qrCodeView;
    public ImageView iconView;
    public TextView storylineLabelView;
    public TextView storylineView;
    public ConstraintLayout companyLayout;
    public TextView companyTitleView;
    public TextView totalCountView;
    /**
     * Set by bindDetail; together they decide whether companyTitleView gets a single type heading.
     */
    public boolean hasCompanyData;
    public boolean hasDistributionData;
    /**
     * Cast entry limit used by bindDetail; it is public, so it can be changed before bindDetail
     * runs.
     */
    public int maxCelebrityCount;
    /**
     * -1 means no type was supplied; setupHeader recognizes 0 to 4, 100 and 300, and every other
     * value keeps the "boxoffice" target.
     */
    public int sourceType;

    /**
     * Defaults that hold when the fragment has no arguments: no company flags, unknown source
     * type, cast cap of 5.
     */
    public BaseDetailShareFragment() {
        hasCompanyData = false;
        hasDistributionData = false;
        sourceType = -1;
        maxCelebrityCount = CELEBRITY_ITEM_COUNT;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public boolean isAnalysable() {
        return false;
    }

    @Override
    public String getFragmentName() {
        return "c_moviepro_op44pbt2";
    }


    @Override
    public androidx.collection.ArrayMap<String, Object> getAnalyseParams() {
        androidx.collection.ArrayMap<String, Object> bids = new androidx.collection.ArrayMap<>();
        bids.put("item", "电影");
        // showId is still 0 when this runs before onCreate has read the arguments.
        bids.put("item_id", showId);
        return bids;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The holder arrives as a JSON string under "share_data_gson" and is decoded with Gson;
        // without arguments the constructor defaults stay in place.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String stringExtra = arguments.getString("share_data_gson");
            ShareDetailHolder holder = new Gson().fromJson(stringExtra, ShareDetailHolder.class);
            showId = holder.showId;
            sourceType = holder.type;
            shareDetail = holder.detail;
        }

        // This loader is used only by the adapter to fetch the small auth icons.
        imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.z8, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: setupHeader and setupContent dereference the bound view fields, and
        // bindDetail (called from setupContent) depends on the shareTarget and item sizes that
        // setupHeader sets.
        bindViews(view);
        setupHeader();
        setupContent();
    }

    public final void bindViews(View view) {
        generateTimeView = view.findViewById(R.id.c4n);
        headerImageView = view.findViewById(R.id.af2);
        contentContainer = view.findViewById(R.id.aow);
        castBlock = view.findViewById(R.id.aug);
        companyBlock = view.findViewById(R.id.av6);
        distributorBlock = view.findViewById(R.id.aus);
        qrCodeView = view.findViewById(R.id.afg);
        hintView = view.findViewById(R.id.c6m);
        backgroundView = view.findViewById(R.id.bgt);
        iconView = view.findViewById(R.id.agi);
        shareContainer = view.findViewById(R.id.aov);
        storylineLabelView = view.findViewById(R.id.bv8);
        storylineView = view.findViewById(R.id.bv7);
        companyLayout = view.findViewById(R.id.re);
        companyTitleView = view.findViewById(R.id.c6s);
        totalCountView = view.findViewById(R.id.bwk);
    }

    /**
     * Renders the short URL as a 56dp square QR bitmap; when generation returns null, a fixed
     * drawable is shown instead so the slot is never empty.
     */
    public final void loadQrCode(String shortUrl) {
        Bitmap bitmap = QrCodeUtils.createQrCode(shortUrl, DensityUtils.dpToPx(56), DensityUtils.dpToPx(56), null, true);
        if (bitmap != null) {
            qrCodeView.setImageBitmap(bitmap);
        } else {
            qrCodeView.setImageResource(R.drawable.aha);
        }
    }

    /**
     * Captures the share container after an 800 ms delay posted on its message queue, so work
     * already queued before it, such as layout, runs first; the field is checked again when the
     * runnable fires.
     */
    public void scheduleShare() {
        if (shareContainer == null) return;

        shareContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shareContainer != null) {
                    Bitmap bitmap = ShotImageUtils.captureViewWithBackground(shareContainer);
                    String shareImagePath = ShareUtils.getShareImagePath(getContext());
                    // The captured bitmap is written to the app's share image path together with
                    // an id of 0.
                    ShareUtils.saveImageAndNotify(0L, bitmap, shareImagePath);
                }
            }
        }, 800L);
    }

    /**
     * Finishes the host activity and shows an error toast; does nothing once the fragment is
     * detached and getActivity returns null.
     */
    public final void closeWithError() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            ToastUtils.showToast(getActivity(), R.string.s2);
        }
    }

    /**
     * A null or empty list hides the whole block. Otherwise a fresh adapter is created on every
     * call, and hasChecked picks the small square logo style (true) or the large portrait style
     * (false).
     */
    public final void setupBlock(RecycleViewTitleBlock recycleViewTitleBlock, List<RecycleEntity> data, boolean hasChecked) {
        if (ListUtils.isEmpty(data)) {
            //没有数据
            recycleViewTitleBlock.setVisibility(View.GONE);
        } else {
            recycleViewTitleBlock.setVisibility(View.VISIBLE);
            ShareEntityAdapter mAdapter = new ShareEntityAdapter(getContext(), hasChecked);
            recycleViewTitleBlock.setLinearItems(data, 10, 0, mAdapter);
        }
    }

    /**
     * Private accessors that give the inner adapter the sizes and params computed in setupHeader.
     */
    private int getSmallItemSize() {
        return smallItemSize;
    }

    private LayoutParams getSmallItemParams() {
        return smallItemParams;
    }

    private LayoutParams getSmallItemLeftParams() {
        return smallItemLeftParams;
    }

    private int getLargeItemSize() {
        return largeItemSize;
    }

    private LayoutParams getLargeItemParams() {
        return largeItemParams;
    }

    private LayoutParams getLargeItemLeftParams() {
        return largeItemLeftParams;
    }


    /**
     * Binds RecycleEntity rows in one of two fixed styles chosen at construction; one adapter
     * serves one block.
     */
    public class ShareEntityAdapter extends RecycleViewTitleBlock.BaseListAdapter<RecycleEntity> {
        private final boolean hasChecked;

        public ShareEntityAdapter(Context context, boolean hasChecked) {
            super(context);
            this.hasChecked = hasChecked;
        }

        @NonNull
        @Override
        public EntityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so onBindViewHolder supplies the item and root layout
            // params itself.
            View itemView = View.inflate(BaseDetailShareFragment.this.getContext(), R.layout.z9, null);
            return new EntityViewHolder(itemView);
        }

        /**
         * false => 演职人员， true => 出品公司和发行公司
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecycleEntity item = items.get(position);
            EntityViewHolder itemHolder = (EntityViewHolder) holder;
            // Small style: a square image with no title row, and the name shown in the subtitle on
            // up to two lines.
            if (hasChecked) {
                //小图
                if (!TextUtils.isEmpty(item.url)) {
                    itemHolder.image.setHasCache(true);
                    itemHolder.image.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(item.url, ImageSizeConfig.PORTRAIT_CARD)).loadImage();
                    itemHolder.placeholder.setVisibility(View.GONE);
                } else {
                    //没有图片则是占位符
                    itemHolder.image.setImageResource(R.drawable.a0n);
                    itemHolder.placeholder.setVisibility(View.VISIBLE);
                    itemHolder.placeholder.setText(item.title);
                }
                // The image is forced to a smallItemSize square regardless of its source size.
                itemHolder.image.setLayoutParams(new FrameLayout.LayoutParams(getSmallItemSize(), getSmallItemSize()));
                itemHolder.subTitle.setMaxLines(2);
                itemHolder.title.setVisibility(View.GONE);

                HeadLineUtils.setHtmlTextOrHide(item.title, itemHolder.subTitle);
                itemHolder.subTitle.setEllipsize(TextUtils.TruncateAt.END);

                //设置间距
                itemHolder.layout.setLayoutParams(getSmallItemParams());
                itemHolder.root.setLayoutParams(getSmallItemLeftParams());
                itemHolder.authIcon.setVisibility(View.GONE);

            } else {
                // Large style: the image is fetched at logo size, with a fallback drawable when
                // there is no URL.
                if (!TextUtils.isEmpty(item.url)) {
                    itemHolder.image.setHasCache(true);
                    itemHolder.image.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(item.url, ImageSizeConfig.LOGO)).loadImage();
                } else {
                    //没有图片则是占位符
                    itemHolder.image.setImageResource(R.drawable.ade);
                }
                // Height follows ITEM_HEIGHT_RATIO; a 180px wide item gets (int)(180 * 1.35) =
                // 243px.
                itemHolder.image.setLayoutParams(new FrameLayout.LayoutParams(getLargeItemSize(), (int) (getLargeItemSize() * ITEM_HEIGHT_RATIO)));

                //大图
                itemHolder.title.setVisibility(View.VISIBLE);
                itemHolder.subTitle.setMaxLines(1);
                itemHolder.subTitle.setEllipsize(TextUtils.TruncateAt.END);
                // A 3dp top pad separates the one-line subtitle from the title above it.
                itemHolder.subTitle.setPadding(0, DensityUtils.dpToPx(3), 0, 0);

                HeadLineUtils.setHtmlTextOrHide(item.title, itemHolder.title);
                HeadLineUtils.setHtmlTextOrHide(item.subTitle, itemHolder.subTitle);

                //设置间距
                itemHolder.layout.setLayoutParams(getLargeItemParams());
                itemHolder.root.setLayoutParams(getLargeItemLeftParams());
                //标签
                Tag tag = item.tag;
                // The tag is shown only when it exists and has a description; otherwise it is
                // hidden, so a recycled holder never keeps an old tag.
                if (tag != null && !TextUtils.isEmpty(tag.desc)) {
                    itemHolder.tag.setVisibility(View.VISIBLE);
                    itemHolder.tag.setText(item.tag.desc);
                    // Each gradient end falls back to the plain tag color when empty; with
                    // bgColorMin empty, color red and bgColorMax blue, the gradient runs from red
                    // to blue.
                    String startColor = TextUtils.isEmpty(item.tag.bgColorMin) ? item.tag.color : item.tag.bgColorMin;
                    String endColor = TextUtils.isEmpty(item.tag.bgColorMax) ? item.tag.color : item.tag.bgColorMax;

                    int start = MovieChartUtils.parseColor(startColor);
                    int end = MovieChartUtils.parseColor(endColor);
                    setGradientBackground(itemHolder.tag, start, end);
                } else {
                    itemHolder.tag.setVisibility(View.GONE);
                }
                //这里是V标
                String url = item.authIcon;
                if (!TextUtils.isEmpty(url)) {
                    // The auth icon URL is requested at 14x14 through the shared image loader;
                    // without a URL the icon is hidden.
                    imageLoader.load(itemHolder.authIcon, ImageUrlBuilder.buildDefaultImageUrl(url, 14, 14), false);
                    itemHolder.authIcon.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.authIcon.setVisibility(View.GONE);
                }
            }
            // The corner radius is applied in both styles after the image source is set.
            itemHolder.image.setRadius(2);
        }

        public class EntityViewHolder extends RecyclerView.ViewHolder {
            View root;
            RoundImageView image;
            TextView title;
            TextView subTitle;
            FrameLayout layout;
            TextView placeholder;
            TextView tag;
            ImageView authIcon;

            /**
             * Looks up each child view once per holder; the error drawable is also set once here,
             * not on each bind.
             */
            public EntityViewHolder(View itemView) {
                super(itemView);
                root = itemView;
                image = itemView.findViewById(R.id.afe);
                title = itemView.findViewById(R.id.title);
                subTitle = itemView.findViewById(R.id.bjs);
                layout = itemView.findViewById(R.id.a4l);
                placeholder = itemView.findViewById(R.id.c0n);
                tag = itemView.findViewById(R.id.bl8);
                authIcon = itemView.findViewById(R.id.ch3);

                image.setErrorResId(R.drawable.alq);
            }
        }
    }

    /**
     * Presenter success callback carrying the shortened URL, which becomes the QR code.
     */
    @Override
    public void showBoxNotice(String url) {
        loadQrCode(url);
    }

    /**
     * Any short URL failure closes the share screen with a toast.
     */
    @Override
    public void showBoxError(String msg) {
        closeWithError();
    }

    /**
     * Intentionally ignores incoming data; this screen only reacts to the short URL callbacks.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showError(Throwable e) {
        closeWithError();
    }

    /**
     * Must run after bindViews, since it writes into the hint, block, time and header views.
     */
    public final void setupHeader() {
        showDefaultHint();

        castBlock.setFooterVisibility(View.GONE);
        distributorBlock.setFooterVisibility(View.GONE);
        companyBlock.setFooterVisibility(View.GONE);

        //计算布局宽高
        smallItemSize = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(70)) / 6;
        largeItemSize = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dpToPx(60)) * 1.0f) / 5;


        largeItemParams = new LayoutParams(largeItemSize, (int) (largeItemSize * ITEM_HEIGHT_RATIO));
        smallItemParams = new LayoutParams(smallItemSize, smallItemSize);

        // Chained assignment gives both item styles the same 5dp bottom margin.
        largeItemParams.bottomMargin = smallItemParams.bottomMargin = DensityUtils.dpToPx(5);

        largeItemLeftParams = new LayoutParams(largeItemSize, LayoutParams.WRAP_CONTENT);
        smallItemLeftParams = new LayoutParams(smallItemSize, LayoutParams.WRAP_CONTENT);


        // Each item root gets a 10dp left margin, which also feeds the company block width math in
        // bindDetail.
        largeItemLeftParams.leftMargin = DensityUtils.dpToPx(10);
        smallItemLeftParams.leftMargin = DensityUtils.dpToPx(10);


        // The current time is formatted with the shared date-time pattern, and every '-' is
        // replaced by '.'.
        String today = DateUtils.formatWithFormat(new Date(), DateUtils.DATE_TIME_FORMAT).replaceAll("-", ".");
        generateTimeView.setText("生成时间" + today);

        shareTarget = "boxoffice";

        // Types 0 to 4 share the "netcasting" target; 0 and 1 use one header image, 2 and 4
        // another, and 3 keeps the layout's default. Type 100 targets the movie detail page for
        // showId, and type 300 targets "netcasting" with its own header.
        if (sourceType >= 0 && sourceType <= 4) {
            shareTarget = "netcasting";
            if (sourceType <= 1) {
                headerImageView.setImageResource(R.drawable.alv);
            } else if (sourceType == 2 || sourceType == 4) {
                headerImageView.setImageResource(R.drawable.am7);
            }
        } else if (sourceType == 100) {
            //影片详情
            shareTarget = "movieDetail?movieId=" + showId;
            headerImageView.setImageResource(R.drawable.ai_);
        } else if (sourceType == 300) {
            shareTarget = "netcasting";
            headerImageView.setImageResource(R.drawable.alz);
        }

        // The target is appended after a fixed prefix; for sourceType 100 and showId 42 it ends in
        // "movieDetail?movieId=42".
        shareUrl = "https://share.example/app?to=moviepro://app.example/" + shareTarget;
        // The answer returns asynchronously through showBoxNotice or showBoxError.
        presenter.requestShortUrl(shareUrl);

        // Index 1 places the subclass view right after the container's first child, so the
        // container must already hold at least one child from the layout.
        shareContainer.addView(createShareView(), 1);
    }

    /**
     * Called once from setupHeader; the returned view is inserted into the share container.
     */
    public abstract View createShareView();


    public void setupContent() {
        // Runs first so the subclass can set backgroundColor and add children to contentContainer
        // before those are checked below.
        prepareContent();

        if (!TextUtils.isEmpty(backgroundColor)) {
            shareContainer.setBackgroundColor(Color.parseColor(backgroundColor));
            backgroundView.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        // Detail counts as present when any one of storyline, company list or celebrity list is
        // non-empty.
        boolean hasDetail = shareDetail != null && (!TextUtils.isEmpty(shareDetail.storyline)
                || !ListUtils.isEmpty(shareDetail.company)
                || !ListUtils.isEmpty(shareDetail.celebrity));

        if (hasDetail) {
            bindDetail(shareDetail);
        }

        backgroundView.setVisibility(View.VISIBLE);

        //当总的内容块数为0的时候
        if (contentContainer.getChildCount() == 0) {
            if (!hasDetail) {
                hintView.setText("长按识别可添加信息");
            }
            contentContainer.setVisibility(View.GONE);

        }

    }

    /**
     * Subclass hook that runs before detail binding and the empty-content check.
     */
    public abstract void prepareContent();

    public final void bindDetail(ShareDetail detail) {
        if (detail == null) {
            return;
        }

        // Cast uses style 0 and both company blocks use style 1.
        castBlock.setMovieDetailStyle(0);
        distributorBlock.setMovieDetailStyle(1);
        companyBlock.setMovieDetailStyle(1);

        castBlock.setTitle("演职人员", false);

        //演员部分
        if (!ListUtils.isEmpty(detail.celebrity)) {

            List<RecycleEntity> celebrityData = new ArrayList<>();

            // Flattens the celebrity groups in order, skipping empty ones, until maxCelebrityCount
            // is reached; the break leaves only the inner loop, so later groups each stop at their
            // first item. Groups of 3 and 4 with a cap of 5 give 3 entries plus 2.
            for (Celebrity celebrity : detail.celebrity) {

                if (ListUtils.isEmpty(celebrity.list)) {
                    continue;
                }

                for (CelebrityBasicInfo pc : celebrity.list) {
                    if (celebrityData.size() < maxCelebrityCount) {
                        RecycleEntity entity = new RecycleEntity();
                        entity.title = pc.name;
                        entity.tag = pc.tag;
                        // The avatar falls back to the movie avatar, and extraInfo, when present,
                        // is joined directly in front of description with no separator.
                        entity.url = TextUtils.isEmpty(pc.avatar) ? pc.movieAvatar : pc.avatar;
                        entity.subTitle = TextUtils.isEmpty(pc.extraInfo) ? pc.description : pc.extraInfo + pc.description;
                        entity.authIcon = pc.authIcon;
                        celebrityData.add(entity);
                    } else {
                        break;
                    }
                }

            }
            // Only the first group's allRoleSum is consulted; for example, 12 shows "全部 12人",
            // while 5 or fewer leaves the subtitle untouched.
            if (detail.celebrity.get(0) != null && detail.celebrity.get(0).allRoleSum > 5) {
                HeadLineUtils.setHtmlTextOrHide("全部 " + (detail.celebrity.get(0).allRoleSum) + "人", castBlock.subtitleView);
            }
            setupBlock(castBlock, celebrityData, false);

        }

        //======================出品和发行部分==============================================//
        int companyCount = 0;
        int typeCount = 0;
        List<RecycleEntity> companyData = new ArrayList<>();
        String type = "";

        if (!ListUtils.isEmpty(detail.company)) {
            for (int i = 0; i < detail.company.size(); i++) {
                if (!ListUtils.isEmpty(detail.company.get(i).list)) {
                    //所有的公司数量
                    companyCount += detail.company.get(i).list.size();
                }
                typeCount++;

                //出品公司
                if ("出品".equals(detail.company.get(i).type)) {
                    companyLayout.setVisibility(View.VISIBLE);
                    hasCompanyData = true;
                    if (!ListUtils.isEmpty(detail.company.get(i).list)) {
                        companyBlock.setTitle(detail.company.get(i).type, false);
                        for (CompanyBasicInfo ci : detail.company.get(i).list) {
                            if (companyData.size() < COMPANY_ITEM_COUNT) {
                                RecycleEntity entity = new RecycleEntity();
                                entity.title = ci.name;
                                entity.url = ci.logo;
                                companyData.add(entity);
                            } else {
                                break;
                            }
                        }

                        // With 7 companies, 3 logos are shown and the subtitle reads "共7家".
                        if (detail.company.get(i).list.size() > COMPANY_ITEM_COUNT) {
                            HeadLineUtils.setHtmlTextOrHide("共" + (detail.company.get(i).list.size()) + "家", companyBlock.subtitleView);
                        }
                    }
                    setupBlock(companyBlock, companyData, true);
                }
                //发行公司
                //netcasting下，展示宣传公司。boxoffice下，展示发行方
                List<Company> companyList = null;
                // The netcasting target fills the distributor block from the "宣传" group and every
                // other target from "发行"; type keeps the label of the last matching group.
                if ("netcasting".equals(shareTarget)) {
                    if ("宣传".equals(detail.company.get(i).type)) {
                        type = detail.company.get(i).type;
                        companyList = detail.company;
                    }

                } else if ("发行".equals(detail.company.get(i).type)) {
                    type = detail.company.get(i).type;
                    companyList = detail.company;
                }

                // distributorData is recreated for each matching group, so a later match replaces
                // the items of an earlier one.
                if (companyList != null) {
                    companyLayout.setVisibility(View.VISIBLE);
                    hasDistributionData = true;
                    List<RecycleEntity> distributorData = new ArrayList<>();
                    if (!ListUtils.isEmpty(companyList.get(i).list)) {
                        distributorBlock.setTitle(companyList.get(i).type, false);
                        for (CompanyBasicInfo ci : companyList.get(i).list) {
                            if (distributorData.size() < COMPANY_ITEM_COUNT) {
                                RecycleEntity entity = new RecycleEntity();
                                entity.title = ci.name;
                                entity.url = ci.logo;
                                distributorData.add(entity);
                            } else {
                                break;
                            }
                        }

                        if (companyList.get(i).list.size() > COMPANY_ITEM_COUNT) {
                            HeadLineUtils.setHtmlTextOrHide("共" + (companyList.get(i).list.size()) + "家", distributorBlock.subtitleView);
                        }
                    }
                    setupBlock(distributorBlock, distributorData, true);
                }
            }
            //公司只有一个显示类型
            if ((hasCompanyData && hasDistributionData) || (!hasCompanyData && !hasDistributionData)) {

            } else {
                if (typeCount == 1) {
                    companyTitleView.setText(hasCompanyData ? "出品公司" : type + "公司");
                    ((LayoutParams) companyLayout.getLayoutParams()).bottomMargin = 0;
                    companyBlock.setTitle("", false);
                    distributorBlock.setTitle("", false);
                }
            }
            //有公司数据时
            if (companyCount > 0) {
                //因为宣发列表可能没有，所以要看一下发行的数据是否已经显示了
                if (distributorBlock.getVisibility() == View.VISIBLE) {
                    // With the distributor block visible, the company block shrinks to its logos:
                    // (145 + 30) × 3 = 525px at density 3; otherwise it spans the full width.
                    int width = (smallItemSize + DensityUtils.dpToPx(10)) * companyData.size();
                    LayoutParams layoutParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
                    companyBlock.setLayoutParams(layoutParams);

                } else {
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    companyBlock.setLayoutParams(layoutParams);
                }
                // The total covers all groups, not just the logos shown.
                totalCountView.setText("全部" + companyCount + "家");
            }

        }

        //简介
        if (!TextUtils.isEmpty(detail.storyline)) {
            storylineLabelView.setVisibility(View.VISIBLE);
            storylineView.setVisibility(View.VISIBLE);
            storylineView.setText(detail.storyline);
        }

    }

    /**
     * Sets the initial hint style, text and icon; setupContent may later replace the text when
     * there is no content.
     */
    public final void showDefaultHint() {
        hintView.setTextAppearance(R.style.z6);
        hintView.setText(R.string.ah2);
        iconView.setImageResource(R.drawable.ah9);
    }

    /**
     * Paints a left-to-right two-color gradient behind a tag view.
     */
    public final void setGradientBackground(View view, int startColor, int endColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{startColor, endColor});

        float cornerInDpi = DensityUtils.dpToPx(2);
        // The radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two bottom corners are rounded by 2dp.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, cornerInDpi, cornerInDpi, cornerInDpi, cornerInDpi});
        view.setBackground(gradientDrawable);
    }
}
