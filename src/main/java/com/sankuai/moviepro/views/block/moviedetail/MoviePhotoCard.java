/*
 * A bottom-anchored overlay card that rebuilds itself into one of several modes: an ad strip, a
 * feed item link, photo edit buttons, a text banner, a collapsible detail text, or a full-screen
 * detail. Each bind or show method first removes all children, inflates its own layout, sets
 * RelativeLayout params aligned to the parent's bottom and caches the views it needs in public
 * fields. Fields cached by an earlier mode keep their values after a rebind, so the null checks in
 * the shared helpers test only whether a mode was ever bound. Touches on the card and its scroll
 * view are reported through a ScrollListener. In detail mode, showContent hides the headline,
 * trims it to three lines after layout and lets the expand and collapse buttons swap between the
 * trimmed text and a scrollable full copy.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.drarevel.android.image.service.quality.ImageQualityUtil;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class MoviePhotoCard extends ConstraintLayout implements View.OnClickListener {
    public ImageView adImage;
    public ImageView adLogo;
    public FrameLayout expandContainer;
    public RoundImageView coverImage;
    public TextView nameText;
    public ImageView jumpIcon;
    public TextView warReportText;
    public APTextView bannerText;
    public View topButton;
    public View bottomButton;
    public APTextView expandButton;
    public APTextView collapseButton;

    public View leftButton;
    public View rightButton;

    public APTextView contentText;

    public NestedScrollView scrollView;
    public APTextView descText;

    /**
     * Photo that the edit buttons act on. The click lambdas read this field when clicked, so they
     * see whatever updatePhotoState stored last, not only the value first passed to bindPhoto.
     */
    public ActorEditPhoto.Photo photo;

    /**
     * Null until setScrollViewListener is called. onTouchEvent, onScrollTouch and
     * bindFullScreenDetail call it without a check, so it must be set before any of them run.
     */
    public ScrollListener scrollListener;

    /**
     * Set by bindItem and used by onJumperClick to open the item's link.
     */
    public KnbNavigator jumperHelper;

    /**
     * Never null after bindItemInfo runs, because a null argument is replaced with an empty item.
     */
    public RecommendFeed.ItemInfo itemInfo;

    public MoviePhotoCard(@NonNull Context context) {
        super(context);
    }

    /**
     * Each of the four button handlers forwards the current photo field to one listener method:
     * top goes to primary, bottom to secondary, left to delete and right to detail.
     */
    private void onTopButtonClick(PhotoActionListener listener, View v) {
        listener.onPhotoPrimary(photo);
    }

    private void onBottomButtonClick(PhotoActionListener listener, View v) {
        listener.onPhotoSecondary(photo);
    }

    private void onLeftButtonClick(PhotoActionListener listener, View v) {
        listener.onPhotoDelete(photo);
    }

    private void onRightButtonClick(PhotoActionListener listener, View v) {
        listener.onPhotoDetail(photo);
    }

    /**
     * Finishes the host only when the view's context is itself a MilePostGalleryActivity. In any
     * other context the tap does nothing.
     */
    private void closeGallery(View v) {
        if (getContext() instanceof MilePostGalleryActivity) {
            ((MilePostGalleryActivity) getContext()).finish();
        }
    }

    /**
     * Reports touching as true only while the event is a move, so both down and up report false.
     * It returns false so the NestedScrollView still gets the event and scrolls.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        scrollListener.onTouchingChanged(event.getAction() == MotionEvent.ACTION_MOVE);
        return false;
    }

    /**
     * Called from onTouchEvent on ACTION_UP, so the click listeners still fire even though that
     * method consumes every touch.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * When visible is false the card is left empty and its layout params are not changed. When
     * true it becomes a 49dp strip pinned to the bottom.
     */
    public void setAdVisible(boolean visible) {
        removeAllViews();
        if (!visible) {
            return;
        }
        inflate(getContext(), R.layout.f9, this);
        adImage = findViewById(R.id.ads);
        adLogo = findViewById(R.id.ag1);

        // These params only take effect if the card's parent is a RelativeLayout, which
        // ALIGN_PARENT_BOTTOM relies on.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(49f));
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(adParams);
        setBackgroundColor(Color.parseColor("#66000000"));
    }

    /**
     * Stores the navigator before binding, because bindItemInfo installs the click lambdas that
     * later pass the link to it.
     */
    public void bindItem(RecommendFeed.ItemInfo itemInfo, KnbNavigator jumperHelper) {
        removeAllViews();
        this.jumperHelper = jumperHelper;
        inflate(getContext(), R.layout.aeq, this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(97.5f));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);

        coverImage = findViewById(R.id.cjj);
        nameText = findViewById(R.id.ax9);
        jumpIcon = findViewById(R.id.fw);
        warReportText = findViewById(R.id.wq);
        coverImage.setRadius(6f);
        setBackgroundResource(R.drawable.amb);
        bindItemInfo(itemInfo);
    }

    /**
     * The four button lookups must come before updatePhotoState, which sets visibility on
     * topButton and bottomButton.
     */
    public void bindPhoto(ActorEditPhoto.Photo data, PhotoActionListener listener) {
        removeAllViews();
        inflate(getContext(), R.layout.aen, this);
        setBackgroundColor(Color.parseColor("#E6000000"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);
        topButton = findViewById(R.id.c6x);
        bottomButton = findViewById(R.id.cu6);
        leftButton = findViewById(R.id.bxm);
        rightButton = findViewById(R.id.cu3);
        updatePhotoState(data);
        topButton.setOnClickListener(v -> onTopButtonClick(listener, v));
        bottomButton.setOnClickListener(v -> onBottomButtonClick(listener, v));
        leftButton.setOnClickListener(v -> onLeftButtonClick(listener, v));
        rightButton.setOnClickListener(v -> onRightButtonClick(listener, v));
    }

    /**
     * The text set here can later be replaced through setBannerText while this layout is still
     * shown.
     */
    public void showBanner(String text) {
        removeAllViews();
        inflate(getContext(), R.layout.ep, this);
        setBackgroundColor(Color.parseColor("#80000000"));
        setPadding(DensityUtils.dpToPx(15f), DensityUtils.dpToPx(15f), DensityUtils.dpToPx(15f), 0);
        setMinHeight(DensityUtils.dpToPx(124f));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);
        bannerText = findViewById(R.id.bya);
        bannerText.setText(text);
    }

    /**
     * A textSize of 0 means the default of 15. For example, DisplayInfo(headline, 0) gives 15
     * while a size of 18 stays 18. showContent runs after the lookups because it only touches the
     * fields that are non-null, and an empty subtitle or extra is hidden.
     */
    public void bindDetail(DisplayInfo detail) {
        removeAllViews();
        inflate(getContext(), R.layout.eq, this);
        setBackground(DrawableUtils.createDefaultGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, R.color.fv, R.color.jm));
        setPadding(DensityUtils.dpToPx(20f), DensityUtils.dpToPx(80f), DensityUtils.dpToPx(20f), 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);
        contentText = findViewById(R.id.ab8);
        contentText.setTextSize(detail.textSize == 0 ? 15 : detail.textSize);
        scrollView = findViewById(R.id.beq);
        descText = findViewById(R.id.bes);
        descText.setTextSize(detail.textSize == 0 ? 15 : detail.textSize);
        expandButton = findViewById(R.id.byb);
        collapseButton = findViewById(R.id.c2j);
        expandContainer = findViewById(R.id.beo);
        expandButton.setOnClickListener(this);
        collapseButton.setOnClickListener(this);
        scrollView.setOnTouchListener((v, event) -> onScrollTouch(v, event));

        showContent(detail.headline);

        APTextView commonName = findViewById(R.id.cb);
        commonName.setText(detail.name);
        APTextView subtitle = findViewById(R.id.b9);
        setTextOrHide(subtitle, detail.subtitle);
        APTextView warReport = findViewById(R.id.bd_);
        setTextOrHide(warReport, detail.extra);
    }

    /**
     * Fills the parent below the status bar plus 50dp and at once reports touching as true. A tap
     * on the root or on the headline closes the gallery. Unlike bindDetail, it ignores textSize
     * and shows empty fields as blank text instead of hiding them.
     */
    public void bindFullScreenDetail(DisplayInfo detail) {
        removeAllViews();
        View root = inflate(getContext(), R.layout.er, this);
        root.setOnClickListener(v -> closeGallery(v));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = DensityUtils.getStatusBarHeight(getContext()) + DensityUtils.dpToPx(50f);
        setLayoutParams(params);
        setPadding(0, DensityUtils.dpToPx(15f), 0, 0);
        setBackgroundColor(getResources().getColor(R.color.fu));
        scrollListener.onTouchingChanged(true);
        findViewById(R.id.ab8).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof MilePostGalleryActivity) {
                    ((MilePostGalleryActivity) getContext()).finish();
                }
            }
        });
        // This local variable hides the scrollView field, so the field keeps any value from an
        // earlier bindDetail. The cast expects the inflated scroll view to carry
        // ConstraintLayout.LayoutParams.
        NestedScrollView scrollView = findViewById(R.id.beq);
        ((LayoutParams) scrollView.getLayoutParams()).bottomMargin = DensityUtils.dpToPx(50f) + AppConfig.statusBarHeight;
        ((APTextView) findViewById(R.id.ab8)).setText(detail.headline);
        ((APTextView) findViewById(R.id.cb)).setText(detail.name);
        ((APTextView) findViewById(R.id.b9)).setText(String.format(" %s", detail.subtitle));
        ((APTextView) findViewById(R.id.bd_)).setText(detail.extra);
    }

    /**
     * Opens a link only when an item is bound and its jumperUrl is non-empty. It relies on
     * jumperHelper having been set by bindItem.
     */
    public final void onJumperClick(View v) {
        if (itemInfo != null && !TextUtils.isEmpty(itemInfo.jumperUrl)) {
            jumperHelper.openLink(getContext(), itemInfo.jumperUrl);
        }
    }

    /**
     * Null and "" both hide the view with GONE, so it takes no space. Any other text makes it
     * visible again.
     */
    public final void setTextOrHide(TextView text, @Nullable String contentText) {
        if (TextUtils.isEmpty(contentText)) {
            text.setVisibility(GONE);
        } else {
            text.setVisibility(VISIBLE);
            text.setText(contentText);
        }
    }

    /**
     * Exactly one of the two buttons is visible: when top is true the bottom button shows,
     * otherwise the top button shows. This needs bindPhoto to have found the buttons first.
     */
    public void updatePhotoState(ActorEditPhoto.Photo photo) {
        this.photo = photo;
        topButton.setVisibility(photo.top ? GONE : VISIBLE);
        bottomButton.setVisibility(photo.top ? VISIBLE : GONE);
    }

    /**
     * Does nothing before showBanner has run, and null text becomes "".
     */
    public void setBannerText(String text) {
        if (bannerText != null) {
            bannerText.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    /**
     * Resets the card to its collapsed state: the full-text container is hidden, the scroll
     * position goes back to the top and both toggle buttons are hidden. The plain copy is trimmed
     * later, while descText gets the same text as HTML for the expanded view.
     */
    public void showContent(String text) {
        if (expandContainer != null) {
            expandContainer.setVisibility(GONE);
        }
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
        if (expandButton != null) {
            expandButton.setVisibility(GONE);
        }
        if (collapseButton != null) {
            collapseButton.setVisibility(GONE);
        }
        if (contentText != null) {
            // The view is made INVISIBLE rather than GONE so it is still laid out, and the posted
            // ellipsizeContent can read its line count and Layout without the untrimmed text ever
            // showing.
            contentText.setVisibility(INVISIBLE);
            contentText.setText(TextUtils.isEmpty(text) ? "" : text);
            contentText.post(() -> ellipsizeContent());
        }
        if (descText != null) {
            HeadLineUtils.setHtmlTextOrHide(text, descText);
        }
    }

    /**
     * The cover URL is resized to 39 by 53 through ImageQualityUtil. An empty URL is still passed
     * to loadImage, so the image view is refreshed either way. Each lookup is null-checked because
     * only bindItem fills these fields.
     */
    public void bindItemInfo(RecommendFeed.ItemInfo itemInfo) {
        if (itemInfo == null) {
            itemInfo = new RecommendFeed.ItemInfo();
        }
        this.itemInfo = itemInfo;
        if (coverImage != null) {
            String coverUrl = "";
            if (!TextUtils.isEmpty(this.itemInfo.coverPictureUrl)) {
                coverUrl = ImageQualityUtil.buildDefaultImageUrl(this.itemInfo.coverPictureUrl, 39, 53);
            }
            coverImage.setImageUrl(coverUrl).loadImage();
            coverImage.setOnClickListener(v -> onJumperClick(v));
        }
        if (nameText != null) {
            nameText.setText(TextUtils.isEmpty(this.itemInfo.commonName) ? "" : this.itemInfo.commonName);
            nameText.setOnClickListener(v -> onJumperClick(v));
        }
        if (warReportText != null) {
            warReportText.setText(TextUtils.isEmpty(this.itemInfo.warReportDesc) ? "" : this.itemInfo.warReportDesc);
        }
        if (jumpIcon != null) {
            jumpIcon.setVisibility(TextUtils.isEmpty(this.itemInfo.jumperUrl) ? GONE : VISIBLE);
        }
    }

    /**
     * Runs after layout, posted from showContent. Text of three lines or fewer is only made
     * visible. Longer text is cut, and only then is the expand button shown.
     */
    private void ellipsizeContent() {
        // Cut the text down to three lines, leaving room for the ellipsis
        if (contentText.getLineCount() > 3) {
            String text = contentText.getText().toString();
            Layout layout = contentText.getLayout();
            // For example, if the third line ends at offset 100, the first 96 characters are kept
            // and "..." is added, giving 99 characters. The full text stays available in descText.
            int lineEnd = layout.getLineEnd(2) - 4;
            int lineStart = layout.getLineStart(0);
            text = text.substring(lineStart, lineEnd) + "...";
            contentText.setText(text);
            expandButton.setVisibility(VISIBLE);
        }
        contentText.setVisibility(VISIBLE);
    }

    /**
     * Expand swaps the trimmed text for the full-text container. Collapse reverses the swap and
     * scrolls back to the top, restoring the trimmed text that ellipsizeContent stored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.byb: {
                contentText.setVisibility(GONE);
                expandButton.setVisibility(GONE);
                expandContainer.setVisibility(VISIBLE);
                collapseButton.setVisibility(VISIBLE);
                // Posted so the scroll view's height is measured with the container already
                // visible.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, a scroll view measured at 300dp is given fixed 240dp
                        // FrameLayout params, while one measured at 200dp keeps its current size.
                        int expectedHeight = DensityUtils.dpToPx(240f);
                        if (scrollView.getHeight() > expectedHeight) {
                            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, expectedHeight);
                            scrollView.setLayoutParams(params);
                        }
                        if (scrollView.getScrollY() > 0) {
                            scrollView.scrollTo(0, 0);
                        }
                    }
                });
                break;
            }
            case R.id.c2j: {
                scrollView.scrollTo(0, 0);
                contentText.setVisibility(VISIBLE);
                expandButton.setVisibility(VISIBLE);
                expandContainer.setVisibility(GONE);
                collapseButton.setVisibility(GONE);
                break;
            }
        }
    }

    /**
     * Consumes every event so touches never reach views behind the card. Down reports touching, up
     * and cancel clear it, and only up also performs a click. Move events return true without
     * reporting anything.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrollListener.onTouchingChanged(true);
                return true;
            case MotionEvent.ACTION_UP:
                scrollListener.onTouchingChanged(false);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollListener.onTouchingChanged(false);
                return true;
            default:
                return true;
        }
    }

    public void setScrollViewListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Text for the detail modes. The two-argument constructor leaves name, subtitle and extra as
     * empty strings, so setTextOrHide hides them, while headline may be null.
     */
    public static class DisplayInfo {
        public String name = "";
        public String subtitle = "";
        public String extra = "";
        public String headline;

        public int textSize;

        public DisplayInfo(String headline, int textSize) {
            this.headline = headline;
            this.textSize = textSize;
        }

        public DisplayInfo(String name, String subtitle, String extra, String headline, int textSize) {
            this.name = name;
            this.subtitle = subtitle;
            this.extra = extra;
            this.headline = headline;
            this.textSize = textSize;
        }
    }

    /**
     * Callbacks for the photo edit buttons, each given the photo currently stored in the card.
     */
    public interface PhotoActionListener {
        void onPhotoDelete(ActorEditPhoto.Photo photo);

        void onPhotoPrimary(ActorEditPhoto.Photo photo);

        void onPhotoDetail(ActorEditPhoto.Photo photo);

        void onPhotoSecondary(ActorEditPhoto.Photo photo);
    }

    /**
     * Receives whether the user is touching the card or its scroll view, as reported by
     * onTouchEvent, onScrollTouch and bindFullScreenDetail.
     */
    public interface ScrollListener {
        void onTouchingChanged(boolean isTouching);
    }
}
