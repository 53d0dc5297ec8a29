/*
 * Renders the summary header of a movie detail page: poster, titles, version tags, category,
 * source, release line, schedule badges, platform icons and a note. The constructor calls
 * initViews once, which inflates the layout and caches the child views. bindData then fills those
 * views from a HeaderInfo and stores basicInfo and headerInfo, which the click handlers and
 * getters read later. bindPlatforms is a separate call that builds the platform icon row and its
 * dialog. Every click handler checks the interactive flag at click time, so the flag can be
 * changed after binding.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HeaderInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.ReleaseDetail;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.Platform;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.activities.movie.MovieReleaseDetailActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.movienetdetail.PlatformListDialog;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.flowlayout.NoWrapLinearLayout;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailBasicSummaryBlock extends RelativeLayout {

    /**
     * Fixed poster height in pixels, computed once when the class loads. bindData scales the
     * poster width against it and also passes it, converted back to dp, when it builds the image
     * URL.
     */
    public static final int COVER_HEIGHT = DensityUtils.dpToPx(124);
    public APTextView titleText;
    public APTextView englishNameText;
    public ImageView titleMoreIcon;
    public ImageView englishMoreIcon;
    public RoundImageView posterImage;
    public APTextView categoryText;
    public APTextView platformText;
    public APTextView sourceText;
    public RoundImageView dividedIssuanceIcon;
    public APTextView releaseText;
    public RoundImageView authIcon;
    public RoundImageView issuedIcon;

    public APTextView versionText;
    public TextView subtitleText;
    public LinearLayout platformIconLayout;
    public ViewGroup platformContainer;

    public ConstraintLayout infoContainer;
    public TextView scoreText;
    public TextView ratingText;
    public LinearLayout tagLayout;
    public NoWrapLinearLayout versionTagLayout;
    public ImageView arrowImage;
    public TextView noteText;

    /**
     * Set by bindData and read later by the click handlers and getters. Before the first bind it
     * is null, and the getters guard against that by returning "".
     */
    public BasicInfo basicInfo;
    public HeaderInfo headerInfo;
    /**
     * Sent with the poster click event. It stays null until setType gets a known type, and a
     * non-empty value switches the poster click to a different tracking event.
     */
    public String typeName;
    public long movieId;
    /**
     * Created on the first showPlatformDialog call and reused after that.
     */
    public PlatformListDialog platformDialog;
    /**
     * Click handlers read this when clicked. bindPlatforms reads it at bind time to decide whether
     * to add the arrow and show the R.id.b8y view.
     */
    public boolean interactive = true;
    /**
     * When false, checkTextOverflow does nothing, so the more icons keep whatever visibility the
     * layout gives them.
     */
    public boolean ellipsisEnabled = true;

    public MovieDetailBasicSummaryBlock(Context context) {
        this(context, null);
    }

    public MovieDetailBasicSummaryBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so initViews runs exactly once per instance, before any bind
     * call.
     */
    public MovieDetailBasicSummaryBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Hook for subclasses. initViews calls it right after inflation but before the findViewById
     * lookups, so the view fields are still null inside it.
     */
    public void onViewInflated() {
    }

    public final void initViews() {
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflates R.layout.f1 into this view itself, so the children looked up below are
        // descendants reachable through findViewById.
        RelativeLayout.inflate(getContext(), R.layout.f1, this);

        onViewInflated();

        titleText = findViewById(R.id.tv_title);
        englishNameText = findViewById(R.id.by5);
        titleMoreIcon = findViewById(R.id.agk);
        englishMoreIcon = findViewById(R.id.agl);
        posterImage = findViewById(R.id.aez);
        categoryText = findViewById(R.id.c7a);
        platformText = findViewById(R.id.by9);
        sourceText = findViewById(R.id.btq);
        dividedIssuanceIcon = findViewById(R.id.cm6);
        releaseText = findViewById(R.id.c42);
        versionText = findViewById(R.id.c7o);
        versionTagLayout = findViewById(R.id.cal);
        subtitleText = findViewById(R.id.c3e);

        platformIconLayout = findViewById(R.id.ao4);
        platformContainer = findViewById(R.id.ao5);
        infoContainer = findViewById(R.id.kq);
        scoreText = findViewById(R.id.b9f);
        ratingText = findViewById(R.id.b9i);
        tagLayout = findViewById(R.id.aj1);
        authIcon = findViewById(R.id.fa);
        issuedIcon = findViewById(R.id.b7c);
        noteText = findViewById(R.id.cg9);

        // The note icon is sized to 13dp square with setBounds. setCompoundDrawables uses the
        // bounds already set and does not measure the drawable itself.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.a24);
        if (null != drawable) {
            drawable.setBounds(0, 0, DensityUtils.dpToPx(13), DensityUtils.dpToPx(13));
            noteText.setCompoundDrawables(drawable, null, null, null);
        }

        posterImage.setRadius(5f);
        // Opens the image gallery with the logo image first, followed by each poster's original
        // link from headerInfo. When the logo URL is empty no gallery opens, though the click is
        // still tracked.
        posterImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!interactive) {
                    return;
                }
                // A non-empty typeName selects the event that also carries the object type;
                // otherwise the plain movie event is sent.
                if (!TextUtils.isEmpty(typeName)) {
                    EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_oxngohov_mc", "movie_id", movieId, "object_type", typeName);
                } else {
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_jig58dyx_mc", "movie_id", movieId);
                }

                String logoUrl = getLogoUrl();
                if (!TextUtils.isEmpty(logoUrl)) {
                    Intent intent = new Intent(getContext(), MilePostGalleryActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(logoUrl);
                    List<String> materialsUrlList = getMaterialsUrlList();
                    if (!ListUtils.isEmpty(materialsUrlList)) {
                        for (int i = 0; i < materialsUrlList.size(); i++)
                            list.add(materialsUrlList.get(i));
                    }
                    intent.putStringArrayListExtra("mile_image", list);
                    // The gallery starts at index 0, which is the logo. Width and height are
                    // passed as 1.5 times the screen size in dp; for example, a 360dp wide screen
                    // gives 540.
                    intent.putExtra("mile_position", 0);
                    intent.putExtra("width", DensityUtils.pxToDp(AppConfig.screenWidth) * 3 / 2);
                    intent.putExtra("heigh", DensityUtils.pxToDp(AppConfig.screenHeight) * 3 / 2);
                    intent.putExtra("openshare", false);
                    // Passes basicInfo.jumpUrl, or "" before any bind, as the gallery's view-all
                    // link.
                    intent.putExtra("checkoutAllurl", getMaterialsjumpUrl());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Types 0 and 1 share one label and type 2 gets another. Any other value leaves typeName
     * unchanged, so an earlier label survives.
     */
    public void setType(int type) {
        if (type == 0 || type == 1) {
            typeName = "剧集";
        } else if(type == 2) {
            typeName = "综艺";
        }
    }

    /**
     * Both headerInfo and its basicInfo must be non-null, since they are dereferenced at once. The
     * note row is shown only when note is non-empty.
     */
    public void bindData(HeaderInfo headerInfo, long movieId, String note) {
        basicInfo = headerInfo.basicInfo;
        // Paints this view's background as a gradient from basicInfo.backgroundColor.
        MovieDetailUtils.setTwoColorGradient(basicInfo.backgroundColor, this, "0.91", "1", null);
        int coverWidth = 0;
        // The width follows the image's aspect ratio at COVER_HEIGHT and is clamped to 75–100dp.
        // For example, a 300x450 image gives 124×300/450 ≈ 82.7dp, which is kept, while 600x400
        // gives 186dp, which is clamped to 100dp. If either dimension is 0, coverWidth stays 0 and
        // the layout params are left as inflated.
        if (basicInfo.smallImageWidth != 0 && basicInfo.smallImageHeight != 0) {
            float ratio = basicInfo.smallImageWidth * 1.0f / (basicInfo.smallImageHeight * 1.0f / COVER_HEIGHT);
            coverWidth = (int) ratio;
            // The cast requires the poster to sit inside a LinearLayout in the inflated layout;
            // any other parent throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) posterImage.getLayoutParams();
            int maxWidth = DensityUtils.dpToPx(100);
            int minWidth = DensityUtils.dpToPx(75);
            if (coverWidth > maxWidth) {
                coverWidth = maxWidth;
            } else if (coverWidth < minWidth) {
                coverWidth = minWidth;
            }

            layoutParams.width = coverWidth;
            layoutParams.height = COVER_HEIGHT;
        }

        this.headerInfo = headerInfo;
        // An empty title is set to GONE, which collapses its space, while an empty English name
        // below is set to INVISIBLE, which keeps its space.
        if (TextUtils.isEmpty(basicInfo.name)) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setText(basicInfo.name);
        }

        if (TextUtils.isEmpty(basicInfo.englishName)) {
            englishNameText.setVisibility(INVISIBLE);
        } else {
            englishNameText.setText(basicInfo.englishName);
        }
        // Runs after both texts are set, because it snapshots their current text.
        checkTextOverflow();

        // An empty version string hides all version output, even when versions has entries.
        // Otherwise a non-empty versions list takes precedence over parsing the single string.
        // Failing both, the string is reduced by parseVersionTag, and the view is hidden if that
        // yields "".
        if (TextUtils.isEmpty(basicInfo.version)) {
            versionText.setVisibility(GONE);
        } else if (!ListUtils.isEmpty(basicInfo.versions)) { // 版本号是列表
            versionTagLayout.setVisibility(VISIBLE);
            versionText.setVisibility(GONE);

            // Cleared first so a rebind does not stack the previous bind's tags.
            versionTagLayout.removeAllViews();
            addVersionTags(basicInfo.versions, versionTagLayout);
        } else {
            String newText = parseVersionTag(basicInfo.version);
            if (TextUtils.isEmpty(newText)) {
                versionText.setVisibility(GONE);
            }  else {
                versionText.setText(newText);
            }
        }

        if (TextUtils.isEmpty(basicInfo.smallImage)) {
            posterImage.setImageResource(R.drawable.kr);
        } else {
            // The image is requested at the poster's display size in dp. When the image dimensions
            // are unknown, coverWidth is 0 and a width of 0 is passed.
            String url = ImageUrlBuilder.buildDefaultImageUrl(basicInfo.smallImage, DensityUtils.pxToDp(coverWidth), DensityUtils.pxToDp(COVER_HEIGHT));
            posterImage.setImageUrl(url).loadImage();
        }
        if (TextUtils.isEmpty(basicInfo.category)) {
            categoryText.setVisibility(INVISIBLE);
        } else {
            categoryText.setVisibility(VISIBLE);
            categoryText.setText(basicInfo.category);
        }
        if (!TextUtils.isEmpty(basicInfo.sourceInfo)) {
            sourceText.setText(basicInfo.sourceInfo);
        } else {
            sourceText.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(basicInfo.releaseInfo)) {
            releaseText.setVisibility(GONE);
        } else {
            releaseText.setText(basicInfo.releaseInfo);
        }
        // Every schedule badge and the release line extras below are skipped when scheduleInfo is
        // null.
        if (basicInfo.scheduleInfo != null) {
            KnbNavigator knbNavigator = KnbNavigator.getInstance();
            if (basicInfo.scheduleInfo.dividedIssuance != null) {
                String iconUrl = basicInfo.scheduleInfo.dividedIssuance.iconUrl;
                String jumpUrl = basicInfo.scheduleInfo.dividedIssuance.jumpUrl;
                if (!TextUtils.isEmpty(iconUrl)) {
                    dividedIssuanceIcon.setVisibility(VISIBLE);
                    dividedIssuanceIcon.setImageUrl(iconUrl).loadImage();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        // With an icon but an empty jumpUrl, the badge stays visible but gets no
                        // click handler.
                        dividedIssuanceIcon.setOnClickListener(v -> openDividedIssuanceUrl(knbNavigator, jumpUrl, v));
                    }
                }
            }

            if (basicInfo.scheduleInfo.auth != null && !TextUtils.isEmpty(basicInfo.scheduleInfo.auth.iconUrl)) {
                authIcon.setVisibility(VISIBLE);
                authIcon.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(basicInfo.scheduleInfo.auth.iconUrl, ImageSizeConfig.ICON_SIZE)).loadImage();
                View parentView = (View) authIcon.getParent();
                // Posted so the icon's hit rect is read after layout.
                parentView.post(() -> expandTouchArea(parentView));
                authIcon.setOnClickListener(this::showAuthTips);
            }

            if (basicInfo.scheduleInfo.issued != null) {
                String iconUrl = basicInfo.scheduleInfo.issued.iconUrl;
                String jumpUrl = basicInfo.scheduleInfo.issued.jumpUrl;
                if (!TextUtils.isEmpty(iconUrl)) {
                    issuedIcon.setVisibility(VISIBLE);
                    // On large screens the issued badge gets a 2dp top margin, but only when its
                    // params are ConstraintLayout params.
                    if (getContext() instanceof MovieProBaseActivity && ScreenUtils.isLargeScreen((MovieProBaseActivity) getContext())) {
                        ViewGroup.LayoutParams params = issuedIcon.getLayoutParams();
                        if (params instanceof ConstraintLayout.LayoutParams) {
                            ((ConstraintLayout.LayoutParams) params).topMargin = DensityUtils.dpToPx(2);
                        }
                    }
                    issuedIcon.setImageUrl(iconUrl).loadImage();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        issuedIcon.setOnClickListener(v -> openIssuedUrl(knbNavigator, jumpUrl, v));
                    }
                }
            }

            // Only a visible release line is extended; it was hidden above when releaseInfo was
            // empty.
            if (releaseText.getVisibility() == VISIBLE) {
                List<ReleaseDetail> releaseInfoList = basicInfo.releaseInfoList;
                boolean hasMultiReleaseInfo = !ListUtils.isEmpty(releaseInfoList) && releaseInfoList.size() >= 2;
                BasicInfo.ScheduleItem releaseSituation = basicInfo.scheduleInfo.releaseSituation;
                boolean hasReleaseSituation = null != releaseSituation && !TextUtils.isEmpty(releaseSituation.tips);
                if (hasMultiReleaseInfo || hasReleaseSituation) {
                    if (hasReleaseSituation) {
                        String oldText = releaseText.getText().toString();
                        // The tips are appended after two spaces; for example, "X" with tips "Y"
                        // becomes "X  Y".
                        String newText = oldText + "  " + releaseSituation.tips;
                        releaseText.setText(newText);
                    }
                }

                // Any non-empty release list adds a right-side arrow and opens the detail screen
                // on click. The drawable spans 9dp across and from 0.5dp to 9dp vertically.
                if (!ListUtils.isEmpty(releaseInfoList)) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.asm);
                    if (null != drawable) {
                        drawable.setBounds(0, DensityUtils.dpToPx(0.5f), DensityUtils.dpToPx(9), DensityUtils.dpToPx(9));
                        releaseText.setCompoundDrawables(null, null, drawable, null);
                    }
                    // hasReleaseSituation is captured here at bind time and becomes the type
                    // argument of the click event.
                    releaseText.setOnClickListener(v -> openReleaseDetail(hasReleaseSituation, v));
                }
            }
        }

        if(TextUtils.isEmpty(note)){
            noteText.setVisibility(GONE);
        } else {
            noteText.setVisibility(VISIBLE);
            noteText.setText(note);
        }
    }

    /*
    * 露出放大
    * */
    private void expandTouchArea(View parentView) {
        // getHitRect gives the icon's bounds in its parent's coordinates, which is what a
        // TouchDelegate on that parent expects. Each side grows by 5dp, so a 16dp icon becomes a
        // 26dp target. A parent holds one delegate, so this replaces any earlier one.
        Rect rect = new Rect();
        authIcon.getHitRect(rect);
        rect.top -= DensityUtils.dpToPx(5);
        rect.bottom += DensityUtils.dpToPx(5);
        rect.left -= DensityUtils.dpToPx(5);
        rect.right += DensityUtils.dpToPx(5);
        parentView.setTouchDelegate(new TouchDelegate(rect, authIcon));
    }

    /**
     * Reads basicInfo at click time, so the tips shown come from the latest bind.
     */
    private void showAuthTips(View v) {
        if (!interactive || basicInfo.scheduleInfo == null || basicInfo.scheduleInfo.auth == null) {
            return;
        }
        // A later bind may lack auth while the listener from an earlier bind remains.
        MovieProUtils.showPopupWithOffset(getContext(), authIcon, v.getRootView(), basicInfo.scheduleInfo.auth.tips, false, -1, true);
    }

    /**
     * The navigator and URL are captured when bindData sets the listener.
     */
    private void openIssuedUrl(KnbNavigator knbNavigator, String jumpUrl, View v) {
        if (!interactive) {
            return;
        }
        knbNavigator.openLink(getContext(), jumpUrl);
    }

    private void openReleaseDetail(boolean hasReleaseSituation, View v) {
        if (!interactive) {
            return;
        }
        // Serializes the release list from the current basicInfo, read at click time, into JSON
        // for the detail screen.
        String json = new Gson().toJson(basicInfo.releaseInfoList);
        MovieReleaseDetailActivity.start(v.getContext(), json);
        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_9bijktk1_mc", "type", hasReleaseSituation ? "1" : "0");
    }

    /**
     * Same behavior as openIssuedUrl, but for the divided issuance badge's link.
     */
    private void openDividedIssuanceUrl(KnbNavigator knbNavigator, String jumpUrl, View v) {
        if (!interactive) {
            return;
        }
        knbNavigator.openLink(getContext(), jumpUrl);
    }

    /**
     * Rebuilds the icon row from scratch. Null or empty icons hide the row and return before any
     * listener is set. The platforms list is used only by the dialog.
     */
    public void bindPlatforms(List<String> platformIcons, final List<Platform> platforms) {
        platformIconLayout.removeAllViews();
        if (ListUtils.isEmpty(platformIcons)) {
            platformIconLayout.setVisibility(GONE);
            return;
        } else {
            platformIconLayout.setVisibility(VISIBLE);
        }
        int size = platformIcons.size();
        // One params object is shared by every icon: 15dp square with a 2dp left margin.
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(DensityUtils.dpToPx(15), DensityUtils.dpToPx(15));
        for (int i = 0; i < size; i++) {
            RoundImageView imageView = new RoundImageView(getContext(), null);
            imageParam.leftMargin = DensityUtils.dpToPx(2);
            imageView.setLayoutParams(imageParam);
            // With more than five icons, four real icons are shown and then a fixed overflow
            // image. For example, with 7 icons, indices 0–3 load URLs, index 4 adds the overflow
            // image and the loop stops, giving 5 views. With exactly five icons, all five are
            // shown.
            if (size > 5 && i > 3 ) {
                imageView.setImageResource(R.drawable.ajo);
                platformIconLayout.addView(imageView);
                break;
            }
            imageView.setPlaceholderResId(R.drawable.ie);
            imageView.setImageUrl(platformIcons.get(i)).loadImage();
            platformIconLayout.addView(imageView);
        }

        // arrowImage is recreated on every call. It is added only when interactive, and R.id.b8y
        // follows the same flag, read now rather than at click time.
        arrowImage = new ImageView(getContext());
        LinearLayout.LayoutParams arrowParam = new LinearLayout.LayoutParams(DensityUtils.dpToPx(5), DensityUtils.dpToPx(8));
        arrowParam.leftMargin = DensityUtils.dpToPx(4);
        arrowParam.topMargin = DensityUtils.dpToPx(4);
        arrowImage.setLayoutParams(arrowParam);
        arrowImage.setAlpha(0.4f);
        arrowImage.setImageResource(R.drawable.ai5);
        if (interactive) {
            platformIconLayout.addView(arrowImage);
            findViewById(R.id.b8y).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.b8y).setVisibility(GONE);
        }

        // The text and the container open the same dialog with the platforms captured here.
        platformText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!interactive) {
                    return;
                }
                showPlatformDialog(platforms);
            }
        });
        platformContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!interactive) {
                    return;
                }
                showPlatformDialog(platforms);
            }
        });
    }

    /**
     * Shows title and subTitle in a warning popup anchored at anchor. It does nothing when not
     * interactive.
     */
    public void showPopup(View anchor, String title, String subTitle) {
        if (!interactive) {
            return;
        }
        MovieProUtils.showWarningPopup(getContext(), anchor, this, title, subTitle);
    }

    /**
     * Snapshots the current texts and measures later through post, so getWidth reflects a laid-out
     * view. Both icons open a popup with the same title pair.
     */
    public void checkTextOverflow() {
        if (ellipsisEnabled) {
            String title = titleText.getText().toString();
            String englishName = englishNameText.getText().toString();
            titleText.post(() -> bindTitleOverflow(title, englishName));
            englishNameText.post(() -> {bindEnglishNameOverflow(title, englishName);});
        }
    }

    private void bindTitleOverflow(String title, String subTitle) {
        bindMoreIcon(titleText, titleMoreIcon, title, subTitle);
    }

    private void bindEnglishNameOverflow(String title, String subTitle) {
        bindMoreIcon(englishNameText, englishMoreIcon, title, subTitle);
    }

    /**
     * Compares the text's drawn width with the view's width. A null or empty TextView gives 0
     * against 0, which hides the icon. For example, text measuring 320px in a 280px view shows the
     * icon, and clicking it opens showPopup.
     */
    public final void bindMoreIcon(TextView bindText, ImageView icon, final String title, final String subTitle) {
        float textWidth = 0;
        float showWidth = 0;
        if (null != bindText && !TextUtils.isEmpty(bindText.getText())) {
            textWidth = bindText.getPaint().measureText(bindText.getText().toString());
            showWidth = bindText.getWidth();
        }
        if (textWidth > showWidth) {
            icon.setVisibility(VISIBLE);
            icon.setOnClickListener(v -> onVersionIconClick(icon, title, subTitle, v));
        } else {
            icon.setVisibility(GONE);
        }
    }

    /**
     * The clicked view is ignored; the popup is anchored at the icon.
     */
    private void onVersionIconClick(ImageView icon, String title, String subTitle, View v) {
        showPopup(icon, title, subTitle);
    }

    /**
     * The order of checks matters, because "IMAX 3D" also contains "3D". "IMAX 3D" gives "3DIMAX",
     * any other text with "3D" gives "3D", "IMAX 2D" gives "2DIMAX", and plain "2D" gives "".
     */
    public final String parseVersionTag(String originalVersionText) {
        if (TextUtils.isEmpty(originalVersionText)) {
            return "";
        }

        String newText = "";
        if (originalVersionText.contains("IMAX 3D")) {
            newText = "3DIMAX";
        } else if (originalVersionText.contains("3D")) {
            newText = "3D";
        } else if (originalVersionText.contains("IMAX 2D")) {
            newText = "2DIMAX";
        }

        return newText;
    }

    public final void addVersionTags(List<String> versions, NoWrapLinearLayout linearLayout) {
        int dp3 = DensityUtils.dpToPx(3);
        int len = versions.size();
        for (int i = 0; i < len; i++) {
            TextView textView = new TextView(getContext());
            String tgext = versions.get(i);
            textView.setText(tgext);
            textView.setBackgroundResource(R.drawable.ec);
            textView.setTextSize(8);
            textView.setTextColor(getResources().getColor(R.color.ja));
            textView.setLines(1);
            textView.setPadding(dp3, 0, dp3, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(0, 0, DensityUtils.dpToPx(3), 0);
            linearLayout.addView(textView, params);
        }
    }

    /**
     * Supplies the gallery's first image; the poster click opens nothing while this is empty.
     */
    public String getLogoUrl() {
        return basicInfo != null ? basicInfo.image : "";
    }

    /**
     * Returns a new list on each call, empty when headerInfo or its posters are missing. Entries
     * are the posters' originalLink values in order.
     */
    public List<String> getMaterialsUrlList() {
        List<String> result = new ArrayList<>();
        if (headerInfo != null && !ListUtils.isEmpty(headerInfo.posterList)) {
            for (int i = 0; i < headerInfo.posterList.size(); i++) {
                result.add(headerInfo.posterList.get(i).originalLink);
            }
        }
        return result;
    }

    public String getMaterialsjumpUrl() {
        return basicInfo != null ? basicInfo.jumpUrl : "";
    }

    /**
     * Stores the id sent with poster click tracking. Because it takes a long, it overloads
     * View.setId(int) rather than overriding it.
     */
    public void setId(long movieId) {
        this.movieId = movieId;
    }

    /**
     * The click is tracked before anything is shown. The dialog is built and filled only on the
     * first call, and later calls reuse it with that first platform list. The context must be a
     * MovieProBaseActivity.
     */
    public final void showPlatformDialog(final List<Platform> platforms) {
        EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_kjwyq28y_mc");
        if (platformDialog == null) {
            platformDialog = new PlatformListDialog((MovieProBaseActivity) getContext());
            platformDialog.fillPlatforms(platforms, "", 0);
        }
        if (!platformDialog.isShowing()) {
            platformDialog.show();
        }
    }

}
