/*
 * Builds a shareable card for a movie event or a recommended headline item, captures it as an
 * image, and lets the user send that image through several share types. onCreate reads an optional
 * RecommendShare and sets the layout. bindIntentData then fills movieInfo and singleEventVo, from
 * the intent extras or from the recommendation, and bindShareContent binds the text, the QR code
 * and one inflated event template. Each poster load callback goes through waitForAllLoads, whose
 * posted runnables count completions and capture the card from the second run on. shareWithType
 * sends the saved image only after a ShareStatusEvent has set shareStatus to its success value,
 * and onActivityResult forwards later results to the last share type used.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.modules.share.ShareSinaActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.modules.share.sina.WeiboImageShare;
import com.sankuai.moviepro.modules.share.type.TencentShareBase;
import com.sankuai.moviepro.modules.share.type.QqImageShare;
import com.sankuai.moviepro.modules.share.type.QzoneShare;
import com.sankuai.moviepro.modules.share.type.BaseShareType;
import com.sankuai.moviepro.modules.share.type.SmsShareType;
import com.sankuai.moviepro.modules.share.type.WeChatMomentsShareType;
import com.sankuai.moviepro.modules.share.type.WeChatSessionShareType;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.headline.HeadlineContentView;
import com.sankuai.moviepro.views.customviews.CircleImageView;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RatingView;

public final class BreakingNewsShareActivity extends BaseActivity2 {
    /**
     * Each method below starts with a PatchProxy check: when a patch is registered under the
     * method's numeric key, the call is dispatched there and the body is skipped (value-returning
     * methods return the dispatched result instead).
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When non-null, this switches the screen to headline mode: different title strings, movie
     * data rebuilt from it, the template container shown, a fixed tvMore text, and no event
     * template.
     */
    public RecommendShare recommendShare;
    @BindView(R.id.afe)
    public CircleImageView ivPoster;
    @BindView(R.id.afh)
    public ImageView ivQrCode;
    @BindView(R.id.aou)
    public LinearLayout llShareFrame;
    @BindView(R.id.aov)
    public LinearLayout llShareRoot;
    @BindView(R.id.c11)
    public TextView tvMessage;
    @BindView(R.id.c28)
    public TextView tvNewsShareTitle;
    @BindView(R.id.cck)
    public ViewStub viewStubBoxDailyPoyi;
    @BindView(R.id.ccj)
    public ViewStub viewStubBoxDailyChampion;
    @BindView(R.id.ccl)
    public ViewStub viewStubBoxFestivalRecord;
    @BindView(R.id.ccm)
    public ViewStub viewStubDrarevelClub;
    @BindView(R.id.ccn)
    public ViewStub viewStubDrarevelScore;
    @BindView(R.id.c14)
    public TextView tvMore;
    @BindView(R.id.acv)
    public RemoteImageView ivBigPoster;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.c3z)
    public TextView tvReleaseDate;
    @BindView(R.id.c7v)
    public TextView tvWantCount;
    @BindView(R.id.by_)
    public TextView tvEventTime;
    @BindView(R.id.c3h)
    public TextView tvQq;
    @BindView(R.id.c3l)
    public TextView tvQzone;
    @BindView(R.id.c7x)
    public TextView tvWechat;
    @BindView(R.id.c7y)
    public TextView tvWechatFriend;
    @BindView(R.id.c80)
    public TextView tvWeibo;
    /**
     * The constructor gives movieInfo and singleEventVo empty defaults, but bindIntentData
     * overwrites them whenever an intent is present, so the defaults only survive when getIntent()
     * returns null.
     */
    public MovieInfo movieInfo;
    public SingleEventVO singleEventVo;
    /**
     * Path of the captured card image, assigned by saveAndShareScreenshot; non-SMS shares send
     * this file, so it stays null until a capture has run.
     */
    public String shareImagePath;
    /**
     * Total number of events from the intent; tvMore shows eventCount - 1 as the count of further
     * events, e.g. 3 gives 2.
     */
    public int eventCount;
    /**
     * Looked up only in headline mode and used only in the headline branch of bindShareContent.
     */
    public ViewGroup templateContainer;
    /**
     * Set only for the third publisherType branch in fillMovieInfoFromRecommend; it makes
     * bindShareContent skip loading the big poster.
     */
    public boolean wantCountHidden;
    /**
     * The share type chosen last by shareWithType, kept so onActivityResult can hand SDK results
     * back to it.
     */
    public BaseShareType shareType;
    /**
     * True only after the big poster's own load succeeded; the small-poster callback uses it to
     * decide whether to copy its bitmap into the big poster.
     */
    public boolean bigPosterLoaded;
    /**
     * Counts the runnables posted by waitForAllLoads that have run; the card is captured from the
     * second run on.
     */
    public int loadAttemptCount;
    /**
     * Share readiness code: 102 until a ShareStatusEvent arrives, then 100 on success or 101 on
     * failure.
     */
    public int shareStatus;

    public BreakingNewsShareActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5379847)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5379847);
            return;
        }
        this.movieInfo = new MovieInfo();
        this.singleEventVo = new SingleEventVO();
        this.wantCountHidden = false;
        this.bigPosterLoaded = false;
        this.loadAttemptCount = 0;
        // 102 makes shareWithType show a "not ready" toast until the status event arrives.
        this.shareStatus = 102;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 14196835)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 14196835);
            return;
        }
        super.onCreate(bundle);
        if (getIntent() != null) {
            // getSerializableExtra returns null when the extra is absent, which keeps the screen
            // in event mode.
            this.recommendShare = (RecommendShare) getIntent().getSerializableExtra("key_recommend_share");
        }
        if (this.recommendShare == null) {
            setTitle(R.string.f6);
        } else {
            setTitle(R.string.f5);
        }
        // bindIntentData writes to views from this layout, so it must run after setContentView and
        // before bindShareContent.
        setContentView(R.layout.mh);
        bindIntentData();
        bindShareContent();
    }

    private void bindIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9106311)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9106311);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.movieInfo = (MovieInfo) intent.getSerializableExtra("movie_info");
            this.singleEventVo = (SingleEventVO) intent.getSerializableExtra("single_event_vo");
            // A missing count defaults to 0, which hides tvMore in event mode.
            this.eventCount = intent.getIntExtra("event_count", 0);
        }
        // In headline mode the intent's movie and event objects are discarded and rebuilt from
        // recommendShare.
        if (this.recommendShare != null) {
            this.tvNewsShareTitle.setText(getString(R.string.f4));
            fillMovieInfoFromRecommend();
            this.templateContainer = (ViewGroup) findViewById(R.id.aog);
        } else {
            this.tvNewsShareTitle.setText(getString(R.string.ew));
        }
        // Runs after the headline rebuild so the fresh SingleEventVO gets its placeholders too.
        fillEmptyEventFields();
    }

    private void fillEmptyEventFields() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13510068)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13510068);
            return;
        }
        // Nulls become empty strings so the formatted resource strings in bindShareContent show
        // blanks rather than the word "null".
        if (this.singleEventVo.startDate == null) {
            this.singleEventVo.startDate = "";
        }
        if (this.singleEventVo.endDate == null) {
            this.singleEventVo.endDate = "";
        }
        if (this.singleEventVo.festivalInfo == null) {
            this.singleEventVo.festivalInfo = "";
        }
        if (this.singleEventVo.festivalDate == null) {
            this.singleEventVo.festivalDate = "";
        }
        if (this.singleEventVo.boxInfo == null) {
            this.singleEventVo.boxInfo = "";
        }
    }

    private void bindShareContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6604943)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6604943);
            return;
        }
        // Keep the share card at a 375:667 aspect ratio of the screen width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.llShareRoot.getLayoutParams();
        // For example, a screen 1080 px wide gives 1080 / 375 * 667 = 1920.96, truncated to a
        // height of 1920 px.
        layoutParams.height = (int) ((DensityUtils.getScreenWidth() / 375.0f) * 667.0f);
        this.llShareRoot.setLayoutParams(layoutParams);
        // Both outcomes call waitForAllLoads, so a failed load still counts toward the capture and
        // never blocks it.
        this.ivBigPoster.setLoadListener(new RemoteImageView.LoadListener() {
            @Override
            public final void onLoaded(Bitmap bitmap) {
                BreakingNewsShareActivity.this.bigPosterLoaded = true;
                BreakingNewsShareActivity.this.waitForAllLoads();
            }

            @Override
            public final void onFailed() {
                BreakingNewsShareActivity.this.bigPosterLoaded = false;
                BreakingNewsShareActivity.this.waitForAllLoads();
            }
        });
        this.ivBigPoster.setBackground(null);
        this.ivBigPoster.setPlaceHolder(R.drawable.dd);
        this.ivBigPoster.setError(R.drawable.dd);
        // With no URL, or when the big poster is suppressed, its load is counted as done at once
        // so the capture still reaches two runs.
        if (this.wantCountHidden || TextUtils.isEmpty(this.movieInfo.imageUrl)) {
            waitForAllLoads();
        } else {
            // Requests an image sized to the view's current measured width and height through the
            // quality helper.
            this.ivBigPoster.setUrl(ImageQualityUtils.getQualityUrl(this.movieInfo.imageUrl,
                    new int[]{this.ivBigPoster.getMeasuredWidth(),
                            this.ivBigPoster.getMeasuredHeight()}));
        }
        this.ivPoster.setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public final void onSuccess(Bitmap bitmap) {
                // If the big poster has not loaded yet, the small poster's bitmap is copied into
                // it as a fallback, which is the only image it gets when wantCountHidden skipped
                // its own load.
                if (!BreakingNewsShareActivity.this.bigPosterLoaded && bitmap != null) {
                    BreakingNewsShareActivity.this.ivBigPoster.setImageBitmap(bitmap);
                }
                BreakingNewsShareActivity.this.waitForAllLoads();
            }

            @Override
            public final void onFailed() {
                BreakingNewsShareActivity.this.waitForAllLoads();
            }
        });
        this.ivPoster.setBackground(null);
        this.ivPoster.setPlaceholderResId(R.drawable.i5);
        // An empty URL counts the small poster as done without loading anything.
        if (TextUtils.isEmpty(this.movieInfo.imageUrl)) {
            waitForAllLoads();
        } else {
            this.ivPoster
                    .setImageUrl(ImageQualityUtils.getQualityUrl(this.movieInfo.imageUrl,
                            new int[]{this.ivPoster.getMeasuredWidth(),
                                    this.ivPoster.getMeasuredHeight()}))
                    .loadImage();
        }
        this.tvTitle.setText(this.movieInfo.name);
        this.tvReleaseDate.setText(this.movieInfo.curReleaseInfo);
        this.tvWantCount.setText(this.movieInfo.wishNumOrScoreInfo);
        this.tvEventTime.setText(this.singleEventVo.wholeEventTimeDesc);
        // Counts of 0 or 1 hide tvMore with INVISIBLE, so it keeps its space in the layout.
        if (this.eventCount <= 1) {
            this.tvMore.setVisibility(View.INVISIBLE);
        } else {
            this.tvMore.setVisibility(View.VISIBLE);
            this.tvMore.setText(getString(R.string.ey, new Object[]{
                this.eventCount - 1
            }));
        }
        // The QR code is built 48dp square from the short URL plus a drawable bitmap; a null
        // result leaves ivQrCode unchanged.
        if (!TextUtils.isEmpty(this.movieInfo.shortQrcodeUrl)) {
            Bitmap qrCode =
                    QrCodeUtils.createQrCode(this.movieInfo.shortQrcodeUrl, DensityUtils.dp2px(48.0f),
                            DensityUtils.dp2px(48.0f),
                            BitmapFactory.decodeResource(getResources(), R.drawable.a8k), false);
            if (qrCode != null) {
                this.ivQrCode.setImageBitmap(qrCode);
            }
        }
        if (this.recommendShare != null) {
            this.templateContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps a single HeadlineContentView in the container if this block
            // runs again.
            this.templateContainer.removeAllViews();
            HeadlineContentView headLineShareBlock = new HeadlineContentView(this);
            headLineShareBlock.bindTemplates(this.recommendShare.shareTemplate, "");
            this.templateContainer.addView(headLineShareBlock);
            this.tvMore.setVisibility(View.VISIBLE);
            this.tvMore.setText(getString(R.string.ez));
            // Headline mode returns here, so no event-type template is inflated for it.
            return;
        }
        // Picks one ViewStub template by eventType; a ViewStub can be inflated only once, and
        // unknown types show no template.
        switch (this.singleEventVo.eventType) {
            case 1:
                // Types 1 and 2 fill the same child ids, the day count and a start/end date range,
                // in two different stubs.
                View championView = this.viewStubBoxDailyChampion.inflate();
                TextView championDaysView = (TextView) championView.findViewById(R.id.bxk);
                TextView championDateView = (TextView) championView.findViewById(R.id.bxg);
                championDaysView.setText(this.singleEventVo.days);
                championDateView.setText(getString(R.string.f2, new Object[]{
                        this.singleEventVo.startDate, this.singleEventVo.endDate
                }));
                return;
            case 2:
                View poyiView = this.viewStubBoxDailyPoyi.inflate();
                TextView poyiDaysView = (TextView) poyiView.findViewById(R.id.bxk);
                TextView poyiDateView = (TextView) poyiView.findViewById(R.id.bxg);
                poyiDaysView.setText(this.singleEventVo.days);
                poyiDateView.setText(getString(R.string.f2, new Object[]{
                        this.singleEventVo.startDate, this.singleEventVo.endDate
                }));
                return;
            case 3:
                // Festival records format festivalInfo, festivalDate and boxInfo into resource
                // strings, which is why fillEmptyEventFields makes them non-null.
                View festivalView = this.viewStubBoxFestivalRecord.inflate();
                TextView festivalTitleView = (TextView) festivalView.findViewById(R.id.byd);
                TextView festivalDescView = (TextView) festivalView.findViewById(R.id.byf);
                TextView rankView = (TextView) festivalView.findViewById(R.id.c3n);
                TextView boxInfoView = (TextView) festivalView.findViewById(R.id.buw);
                festivalTitleView.setText(getString(R.string.er, new Object[]{
                        this.singleEventVo.festivalInfo, this.singleEventVo.festivalDate
                }));
                festivalDescView.setText(getString(R.string.es, new Object[]{
                    this.singleEventVo.festivalInfo
                }));
                rankView.setText(String.valueOf(this.singleEventVo.rank));
                boxInfoView.setText(getString(R.string.el, new Object[]{
                    this.singleEventVo.boxInfo
                }));
                return;
            case 4:
            case 6:
                // Types 4 and 6 share the score layout and differ only in the label string.
                View scoreLayout = this.viewStubDrarevelScore.inflate();
                TextView scoreView = (TextView) scoreLayout.findViewById(R.id.c4j);
                TextView scoreLabelView = (TextView) scoreLayout.findViewById(R.id.c57);
                if (this.singleEventVo.eventType == 6) {
                    scoreLabelView.setText(getString(R.string.f0));
                } else if (this.singleEventVo.eventType == 4) {
                    scoreLabelView.setText(getString(R.string.et));
                }
                RatingView ratingView = (RatingView) scoreLayout.findViewById(R.id.b9m);
                // The score text uses a bundled bold font, while RatingView gets the raw numeric
                // score.
                scoreView.setTypeface(FontUtils.getTypeface(this, "fonts/maoyanheiti_bold.otf"));
                scoreView.setText(this.singleEventVo.getFormatScore());
                ratingView.setScore(this.singleEventVo.score);
                return;
            case 5:
                // Club events pick a level icon from yiCount and render clubRank through an
                // HTML-formatted string.
                View clubView = this.viewStubDrarevelClub.inflate();
                ((ImageView) clubView.findViewById(R.id.ag8)).setImageResource(
                        TextViewUtils.getClubLevelIcon(this.singleEventVo.yiCount));
                ((TextView) clubView.findViewById(R.id.c69)).setText(Html.fromHtml(
                        String.format(getString(R.string.w9), new Object[]{
                    Integer.valueOf(this.singleEventVo.clubRank)
                })));
                ((TextView) clubView.findViewById(R.id.c6_)).setText(
                        String.format(getString(R.string.w8), new Object[]{
                    Integer.valueOf(this.singleEventVo.yiCount)
                }));
                return;
            default:
                return;
        }
    }

    /**
     * Each listed view id routes here; the switch maps each share button to a fresh share type,
     * and other ids do nothing.
     */
    @OnClick({2131298088, 2131300012, 2131300013, 2131299861, 2131299865, 2131300015,
            2131299775})
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3976753)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3976753);
            return;
        }
        switch (view.getId()) {
            case R.id.c11:
                shareWithType(new SmsShareType());
                return;
            case R.id.c3h:
                shareWithType(new QqImageShare());
                return;
            case R.id.c3l:
                BaseShareType qzoneShareType = new QzoneShare();
                qzoneShareType.state = 1;
                shareWithType(qzoneShareType);
                return;
            case R.id.c7x:
                shareWithType(new WeChatSessionShareType());
                return;
            case R.id.c7y:
                shareWithType(new WeChatMomentsShareType());
                return;
            case R.id.c80:
                shareWithType(new WeiboImageShare());
                return;
            default:
                return;
        }
    }

    // Captures the share card once both posters have reported their load result.
    private void waitForAllLoads() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2296934)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2296934);
        } else {
            // Posting defers the count until the view's message queue runs, after the current
            // binding or layout pass.
            this.llShareRoot.post(new Runnable() {
                @Override
                public final void run() {
                    BreakingNewsShareActivity.this.loadAttemptCount++;
                    // The capture fires on the second run and again on any later run, since the
                    // count is never reset.
                    if (BreakingNewsShareActivity.this.loadAttemptCount >= 2) {
                        BreakingNewsShareActivity.this.saveAndShareScreenshot();
                        BreakingNewsShareActivity.this.llShareRoot.removeCallbacks(this);
                    }
                }
            });
        }
    }

    private void saveAndShareScreenshot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10160563)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10160563);
        } else {
            // Arguments are evaluated left to right, so the view is captured first and
            // shareImagePath is assigned before the save call runs.
            ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(this.llShareRoot),
                    this.shareImagePath = ShareUtils.getShareImagePath(this));
        }
    }

    /**
     * Receives share status events on the main thread and maps success to 100 and failure to 101,
     * the values that shareWithType checks.
     */
    public final void onEventMainThread(ShareStatusEvent shareEvent) {
        if (PatchProxy.isSupport(new Object[]{shareEvent}, this, changeQuickRedirect, 12403285)) {
            PatchProxy.accessDispatch(new Object[]{shareEvent}, this, changeQuickRedirect,
                    12403285);
        } else {
            this.shareStatus = shareEvent.success ? 100 : 101;
        }
    }

    private void shareWithType(BaseShareType shareType) {
        if (PatchProxy.isSupport(new Object[]{shareType}, this, changeQuickRedirect, 10856791)) {
            PatchProxy.accessDispatch(new Object[]{shareType}, this, changeQuickRedirect,
                    10856791);
            return;
        }
        // Only status 100 reaches the share branch; 102 and 101 each show their own toast and
        // return.
        if (this.shareStatus == 102) {
            ToastUtils.show(this, R.string.ex);
        } else if (this.shareStatus == 101) {
            ToastUtils.show(this, R.string.ah4);
        } else {
            ShareData shareData = new ShareData();
            // SMS sends fixed text and a download link; every other type sends only the captured
            // image file.
            if (shareType instanceof SmsShareType) {
                shareData.content = MovieProApplication.getInstance().getString(R.string.ak6);
                shareData.url = "https://download.example/app";
            } else {
                shareData.imageOnly = true;
                shareData.pic = this.shareImagePath;
                shareType.imagePath = this.shareImagePath;
            }
            shareType.shareData = shareData;
            // Stored before sharing so onActivityResult can route any result that comes back.
            this.shareType = shareType;
            // Weibo is not shared directly; its ShareData is passed to ShareSinaActivity through
            // the "share" extra.
            if (shareType instanceof WeiboImageShare) {
                Intent intent = new Intent(this, ShareSinaActivity.class);
                intent.putExtra("share", shareType.shareData);
                startActivity(intent);
                return;
            }
            shareType.share(this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent},
                this, changeQuickRedirect, 7455538)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent},
                    this, changeQuickRedirect, 7455538);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Results go only to Tencent-based share types; for every other type the result is ignored
        // after the superclass handles it.
        if (this.shareType instanceof QzoneShare) {
            ((QzoneShare) this.shareType).onActivityResult(requestCode, resultCode, intent);
        } else if (this.shareType instanceof TencentShareBase) {
            ((TencentShareBase) this.shareType).onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void fillMovieInfoFromRecommend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4595546)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4595546);
            return;
        }
        // Fresh objects replace whatever bindIntentData read from the intent, so only fields
        // copied from recommendShare are shown.
        this.movieInfo = new MovieInfo();
        this.singleEventVo = new SingleEventVO();
        this.singleEventVo.wholeEventTimeDesc = this.recommendShare.feedTime;
        this.movieInfo.imageUrl = this.recommendShare.imageUrl;
        this.movieInfo.name = this.recommendShare.name;
        this.movieInfo.shortQrcodeUrl = this.recommendShare.shortQrcodeUrl;
        this.movieInfo.curReleaseInfo = this.recommendShare.showTime;
        // Calling equals on the literals keeps a null publisherType from throwing; it matches no
        // branch and leaves wishNumOrScoreInfo null.
        if ("\u7535\u5f71".equals(this.recommendShare.publisherType)) {
            // A positive score is shown formatted, while a zero or negative score falls back to
            // the wish count.
            if (this.recommendShare.score > 0.0f) {
                this.movieInfo.wishNumOrScoreInfo = "\u661f\u6cb3\u8bc4\u5206 "
                        + TextViewUtils.formatScore(this.recommendShare.score);
            } else {
                this.movieInfo.wishNumOrScoreInfo = "\u661f\u6cb3\u60f3\u770b\u4eba\u6570 "
                        + this.recommendShare.wishNumber;
            }
        } else if ("\u5267\u96c6".equals(this.recommendShare.publisherType) || "\u7efc\u827a"
                .equals(this.recommendShare.publisherType)) {
            // An empty or null play count also falls back to the wish count.
            if (!TextUtils.isEmpty(this.recommendShare.playCountSum)) {
                this.movieInfo.wishNumOrScoreInfo = "\u7d2f\u8ba1\u64ad\u653e\u91cf "
                        + this.recommendShare.playCountSum;
            } else {
                this.movieInfo.wishNumOrScoreInfo = "\u661f\u6cb3\u60f3\u770b\u4eba\u6570 "
                        + this.recommendShare.wishNumber;
            }
        } else if ("\u5b98\u65b9".equals(this.recommendShare.publisherType) || "\u5a92\u4f53"
                .equals(this.recommendShare.publisherType)) {
            // Sets the poster's height to its width, making it square; desc replaces the release
            // line and the want-count line is hidden.
            this.ivPoster.getLayoutParams().height =
                    this.ivPoster.getLayoutParams().width;
            this.movieInfo.curReleaseInfo = this.recommendShare.desc;
            this.tvWantCount.setVisibility(View.INVISIBLE);
            this.wantCountHidden = true;
        }
    }

    @Override
    public final int getDefaultStatus() {
        // Fixed default status value returned to the base activity.
        return 1;
    }

    @Override
    public final String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4350811)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, 4350811);
        }
        // Fixed page identifier reported to the base activity.
        return "c_hqptb0za";
    }
}
