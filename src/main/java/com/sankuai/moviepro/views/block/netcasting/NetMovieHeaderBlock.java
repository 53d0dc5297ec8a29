/*
 * Builds the header block for a ranking screen: a title row, a date picker with previous and next
 * buttons, a tips line with an optional platform logo, an optional large box figure with its unit,
 * a toggle labelled as including on-demand revenue share, and an optional report entry. Callers
 * push data through setBoxInfo, which picks a compact panel (type 1) or a box panel (type 2) from
 * mode and rankType and then resizes the layout. setTitleInfo reads the same rankType, so
 * setBoxInfo should run first. The DateViewCallback methods store the previous and next labels,
 * and those labels only reach the buttons on the next layout pass. Tapping the tips area opens a
 * dialog or an info tip, depending on rankType.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.components.popup.BubblePopup;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.utils.ClickUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DateStyleUtils;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.activities.movie.MovieWarReportActivity;
import com.sankuai.moviepro.views.customviews.dateview.DateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;
import com.sankuai.moviepro.views.fragments.netcasting.NetMovieRankDialog;
import com.sankuai.moviepro.views.fragments.netcasting.NetMovieTypeDialog;

/**
 * Vertical LinearLayout that inflates its own layout and acts as the date picker's callback, so
 * the picker can restyle and relabel the previous and next buttons.
 */
public class NetMovieHeaderBlock extends LinearLayout implements DateViewCallback {
    /**
     * Each method first asks PatchProxy whether a replacement is registered under its numeric key.
     * If one is, the call is handed to it and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.a7r)
    public RelativeLayout headerContainer;
    @BindView(R.id.cdi)
    public ViewStub headerViewStub;
    @BindView(R.id.tv_title)
    public APTextView tvTitle;
    @BindView(R.id.bey)
    public SimpleDateView sdvDate;
    @BindView(R.id.c36)
    public TextView tvPreDate;
    @BindView(R.id.c2_)
    public TextView tvNextDate;
    @BindView(R.id.apc)
    public ConstraintLayout llTipsLayout;
    @BindView(R.id.buz)
    public APTextView tvBoxTextUnit;
    @BindView(R.id.alc)
    public LinearLayout llBoxLayout;
    @BindView(R.id.aer)
    public ImageView ivLogo;
    @BindView(R.id.buy)
    public NumberIncreaseTextView tvBoxText;
    @BindView(R.id.afb)
    public RemoteImageView ivPlatformLogo;
    @BindView(R.id.aek)
    public ImageView ivInfoTip;
    @BindView(R.id.c6o)
    public TextView tvTipsMsg;
    @BindView(R.id.xo)
    public SaleSelectButton pointCheck;
    /**
     * 1 is the compact panel without the box figure and 2 is the panel showing the box figure.
     * setBoxInfo sets it and updateLayoutByMode sizes the header from it.
     */
    public int panelType = 1;
    /**
     * Handed as-is to whichever dialog a tap on the tips area opens. This class never assigns it,
     * so callers must set it before that tap.
     */
    public DateController dateChooser;
    public Dialog dialog;
    /**
     * Stored by setBoxInfo. It chooses the dialog in onViewClicked and the tracking label in the
     * date callbacks; -2 and -1 are the only values that trigger tracking.
     */
    public int rankType;
    public int mode;
    /**
     * One-shot flag for the box number animation. animateBoxText clears it, so a caller must set
     * it true again to replay the animation.
     */
    public boolean animatePending = true;
    /**
     * Holds the box figure for the animation, or an empty string when the figure is empty or
     * contains a dash.
     */
    public String boxValue;
    public BubblePopup bubblePopup;
    public boolean realTime = false;
    public String infoTipUrl;
    @BindView(R.id.blg)
    public TabConditionView tagContainer;
    public TextView tvReport;
    @BindView(R.id.b9b)
    public LinearLayout rankLayout;
    public TextView tvRankFirst, tvRankSecond;

    public String preDateText = "";
    public String nextDateText = "";
    /**
     * Only when this is true and the header is in search mode does updateLayoutByMode try to show
     * the first-use bubble.
     */
    public boolean needShowTip = false;

    public NetMovieHeaderBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11875020)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11875020);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3700174)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3700174);
            return;
        }
        // The layout must be inflated into this view before ButterKnife binds, or the bound fields
        // would not resolve.
        inflate(getContext(), R.layout.ou, this);
        ButterKnife.bind(this);

        // Custom label and date modes and the text sizes are set before the apply calls, so the
        // styles are applied with these values.
        sdvDate.setCalendarTextModel(true);

        // Starts with a type dialog; onViewClicked replaces it with a fresh dialog on every tap.
        this.dialog = new NetMovieTypeDialog(getContext());
        sdvDate.useCustomLabel = true;
        sdvDate.useCustomDate = true;
        sdvDate.setDateTextSize(14);
        sdvDate.setLabelTextSize(14);
        sdvDate.applyLabelStyle();
        sdvDate.applyDateStyle();
        pointCheck.setup("含点播分账", true, true);

        tvBoxText.setTypeface(DrarevelTypeface.getTypeface("maoyanheiti_bold.otf"));
        ivPlatformLogo.setAnimated(false);
        ivPlatformLogo.setPlaceHolder(R.drawable.ie);
        // English uses the platform default typeface for the tips line; every other language uses
        // the bundled regular font.
        if ("en".equals(ScreenConfig.language)) {
            tvTipsMsg.setTypeface(Typeface.DEFAULT);
        } else {
            tvTipsMsg.setTypeface(DrarevelTypeface.getTypeface("maoyanheiti_regular.otf"));
        }
        // The two rank text views are looked up by hand inside rankLayout rather than bound.
        tvRankFirst = (TextView) rankLayout.findViewById(R.id.a8d);
        tvRankSecond = (TextView) rankLayout.findViewById(R.id.a8h);
    }

    /**
     * Shows a one-time hint bubble anchored to the toggle. A shared-preference flag defaults to
     * true and is cleared once the bubble is shown, so it appears once per saved-preference state.
     */
    private void showTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14298799)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14298799);
            return;
        } else if (!SharedPrefUtils.getBoolean("data_set", "aqy_db_tip", true)) {
            return;
        }
        // Posting defers building the popup until the toggle has been laid out, so the anchor has
        // a position.
        pointCheck.post(new Runnable() {
            @Override
            public void run() {
                bubblePopup = new BubblePopup.Builder(pointCheck)
                        .setWidth(180.0f)
                        .setHeight(40.0f)
                        .setArrowDirection(1)
                        .setArrowOffset(111.0f)
                        .setArrowWidth(18.0f)
                        .setArrowHeight(5.0f)
                        .setArrowAlign(3)
                        .setOutsideDismiss(true)
                        .setOffsetX(DensityUtils.getScreenWidth() - DensityUtils.dp2px(15.0f) - DensityUtils.dp2px(180.0f))
                        .setText("腾讯爱奇艺云影院点播分账行业首发")
                        .setGravity(17)
                        .setTextSize(12.0f)
                        .setCornerRadius(4.0f)
                        .build();
                bubblePopup.show();
                SharedPrefUtils.putBoolean("data_set", "aqy_db_tip", false);
            }
        });
        // Auto-dismisses after 5 seconds. The null check covers the case where the build runnable
        // has not yet run.
        pointCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bubblePopup != null) {
                    bubblePopup.dismiss();
                }
            }
        }, 5000);
    }

    /**
     * Only attaches the listener while the toggle is visible. The toggle becomes visible only in
     * search mode through setBoxInfo, so call this after that.
     */
    public void setPointCheckListener(SaleSelectButton.PointCheckListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 14867676)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 14867676);
            return;
        } else if (pointCheck != null && pointCheck.getVisibility() == View.VISIBLE) {
            pointCheck.setListener(listener);
        }
    }

    public void setPointCheckState(boolean state) {
        if (PatchProxy.isSupport(new Object[]{state ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 14399417)) {
            PatchProxy.accessDispatch(new Object[]{state ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 14399417);
            return;
        } else if (pointCheck != null) {
            pointCheck.setChecked(state, true);
        }
    }

    /**
     * Handles taps on the tips layout. rankType -3, -2 and 2 open a new type dialog, -1 opens a
     * new rank dialog, and any other value shows the info tip anchored to the info icon.
     */
    @OnClick({R.id.apc})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3261603)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3261603);
            return;
        }
        switch (view.getId()) {
            case R.id.apc:
                switch (rankType) {
                    case -3:
                    case -2:
                    case 2:
                        dialog = new NetMovieTypeDialog(getContext());
                        ((NetMovieTypeDialog) dialog).showWithDate(dateChooser);
                        break;
                    case -1:
                        dialog = new NetMovieRankDialog(getContext());
                        ((NetMovieRankDialog) dialog).showWithDate(dateChooser);
                        break;
                    default:
                        showInfoTip(ivInfoTip);
                        break;
                }
                break;
        }
    }

    /**
     * Sizes the header and date buttons for the current panelType, so panelType must already be
     * set, as setBoxInfo does. Any panelType other than 1 or 2 only updates the date margin and
     * toggle visibility.
     */
    private void updateLayoutByMode(boolean isSearchMode) {
        if (PatchProxy.isSupport(new Object[]{isSearchMode ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 4053846)) {
            PatchProxy.accessDispatch(new Object[]{isSearchMode ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 4053846);
            return;
        }
        if (needShowTip && isSearchMode) {
            showTip();
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sdvDate.getLayoutParams();
        // Box panel: a tall 130 dp header with 52 by 80 dp date buttons whose labels keep their
        // line breaks.
        if (panelType == 2) {
            llBoxLayout.setVisibility(VISIBLE);

            llTipsLayout.setPadding(0, DensityUtils.dp2px(4.0f), 0, 0);
            tvPreDate.getLayoutParams().width = DensityUtils.dp2px(52.0f);
            tvPreDate.getLayoutParams().height = DensityUtils.dp2px(80.0f);
            tvNextDate.getLayoutParams().width = DensityUtils.dp2px(52.0f);
            tvNextDate.getLayoutParams().height = DensityUtils.dp2px(80.0f);
            tvPreDate.setText(preDateText);
            tvNextDate.setText(nextDateText);
            tvPreDate.setBackgroundResource(R.drawable.io);
            tvNextDate.setBackgroundResource(R.drawable.ip);
            pointCheck.setVisibility(VISIBLE);
            lp.topMargin = DensityUtils.dp2px(6.0f);
            headerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(130.0f)));
        } else if (panelType == 1) {
            llTipsLayout.setPadding(0, DensityUtils.dp2px(1.0f), 0, 0);
            tvPreDate.getLayoutParams().width = DensityUtils.dp2px(67.0f);
            tvPreDate.getLayoutParams().height = DensityUtils.dp2px(34.0f);
            tvNextDate.getLayoutParams().width = DensityUtils.dp2px(67.0f);
            tvNextDate.getLayoutParams().height = DensityUtils.dp2px(34.0f);
            llBoxLayout.setVisibility(GONE);
            tvPreDate.setBackgroundResource(R.drawable.ov);
            tvNextDate.setBackgroundResource(R.drawable.nj);
            tvPreDate.setText(preDateText != null ? preDateText.replaceAll("\n", "") : "");
            tvNextDate.setText(nextDateText != null ? nextDateText.replaceAll("\n", "") : "");
            if (isSearchMode) {
                headerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(82.0f)));
                lp.topMargin = DensityUtils.dp2px(28.0f);
                pointCheck.setVisibility(View.VISIBLE);
            } else {
                headerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(59.0f)));
                lp.topMargin = DensityUtils.dp2px(6.0f);
                pointCheck.setVisibility(View.GONE);
            }
        }
        sdvDate.setLayoutParams(lp);
        // Whatever the panel branch set, the toggle's final visibility follows only isSearchMode.
        if (isSearchMode) {
            pointCheck.setVisibility(View.VISIBLE);
        } else {
            pointCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the count-up animation at most once per pending flag, only on the box panel and only
     * for a real figure. For example, "--" or an empty value is skipped and leaves the flag set.
     */
    public final void animateBoxText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10559886)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10559886);
            return;
        } else if (animatePending && panelType == 2 && !(TextUtils.isEmpty(boxValue) || boxValue.contains("-"))) {
            animatePending = false;
            tvBoxText.animateNumber(boxValue, true, null);
        }
    }

    /**
     * Entry point for box data. It stores rankType, chooses the panel type and refreshes the
     * layout. The box panel is used only when both mode and rankType are 0; for example, mode 0
     * with rankType -1 gives the compact panel.
     */
    public final void setBoxInfo(String boxInfo, String unit, int rankType, boolean isSearchMode) {
        if (PatchProxy.isSupport(new Object[]{boxInfo, unit, rankType, isSearchMode ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 14124211)) {
            PatchProxy.accessDispatch(new Object[]{boxInfo, unit, rankType, isSearchMode ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 14124211);
            return;
        }
        this.rankType = rankType;
        // Dashed or empty figures are stored as empty, so animateBoxText skips them.
        if (TextUtils.isEmpty(boxInfo) || boxInfo.contains("-")) {
            this.boxValue = "";
        } else {
            this.boxValue = boxInfo;
        }
        if (mode != 0 || rankType != 0) {
            panelType = 1;
            llBoxLayout.setVisibility(GONE);
        } else {
            panelType = 2;

            // The visible text keeps the raw figure, and an empty figure is shown as a double
            // dash.
            if (TextUtils.isEmpty(boxInfo)) {
                boxInfo = "--";
            }
            tvBoxText.setText(boxInfo);
            TextViewUtils.setUnitText(unit, tvBoxTextUnit);
        }

        updateLayoutByMode(isSearchMode);
    }

    /**
     * In real-time mode the tips text is left for setRealTimeText and the platform logo is hidden.
     * Otherwise a non-empty message is split on an icon tag: the first part becomes the tips text
     * and a non-empty second part is loaded into the logo. An empty message leaves the previous
     * tips and logo unchanged.
     */
    public final void setTitleInfo(String title, String tipsMsg, String infoTipUrl) {
        if (PatchProxy.isSupport(new Object[]{title, tipsMsg, infoTipUrl}, this, changeQuickRedirect, 2623503)) {
            PatchProxy.accessDispatch(new Object[]{title, tipsMsg, infoTipUrl}, this, changeQuickRedirect, 2623503);
            return;
        }
        if (!realTime) {
            if (!TextUtils.isEmpty(tipsMsg)) {
                String[] result;
                if (tipsMsg.contains("<icon>")) {
                    result = TextViewUtils.splitTag(tipsMsg, "icon");
                } else {
                    result = new String[]{tipsMsg, "", ""};
                }
                tvTipsMsg.setText(result[0]);
                if (!TextUtils.isEmpty(result[1])) {
                    ivPlatformLogo.setVisibility(VISIBLE);
                    ivPlatformLogo.loadImage(result[1]);
                } else {
                    ivPlatformLogo.setVisibility(GONE);
                }
            }
        } else {
            ivPlatformLogo.setVisibility(GONE);
        }
        this.infoTipUrl = infoTipUrl;
        // The info icon shows only when a URL is given; showInfoTip uses the same stored URL.
        ivInfoTip.setVisibility(TextUtils.isEmpty(infoTipUrl) ? GONE : VISIBLE);

        tvTitle.setText(title);
        // Uses the rankType stored by the last setBoxInfo. The logo is hidden only when mode is
        // non-zero and rankType is not 2.
        if (mode != 0 && rankType != 2) {
            ivLogo.setVisibility(GONE);
        } else {
            ivLogo.setVisibility(VISIBLE);
        }
    }

    /**
     * Applies the same visibility rule as the title logo to any view the caller passes in.
     */
    public void setVisableByPlatformRankType(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1545922)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1545922);
            return;
        } else if (mode != 0 && rankType != 2) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing without a URL from setTitleInfo. Otherwise it tags the anchor view and opens a
     * tip window for the stored URL.
     */
    private void showInfoTip(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3615404)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3615404);
            return;
        } else if (TextUtils.isEmpty(infoTipUrl)) {
            return;
        }
        view.setTag("w:250");
        ClickUtils.showTipWindow(getContext(), view, this, infoTipUrl);
    }

    /**
     * Focus styling for the previous button is delegated to DateStyleUtils.
     */
    @Override
    public final void updatePreDateStyle(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 10395715)) {
            PatchProxy.accessDispatch(new Object[]{hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 10395715);
            return;
        }
        DateStyleUtils.updatePreDateStyle(hasFocus, getContext(), tvPreDate);
    }

    @Override
    public final void updateNextDateStyle(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 8799790)) {
            PatchProxy.accessDispatch(new Object[]{hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 8799790);
            return;
        }
        DateStyleUtils.updateNextDateStyle(hasFocus, getContext(), tvNextDate);
    }

    /**
     * Stores the previous label for the next layout pass and shows the button only when it is
     * clickable. It also records a click event for rankType -2 or -1.
     */
    @Override
    public final void setPreText(boolean clickable, String preDate) {
        if (PatchProxy.isSupport(new Object[]{clickable ? (byte) 1 : (byte) 0, preDate}, this, changeQuickRedirect, 8297388)) {
            PatchProxy.accessDispatch(new Object[]{clickable ? (byte) 1 : (byte) 0, preDate}, this, changeQuickRedirect, 8297388);
            return;
        }
        tvPreDate.setVisibility(clickable ? VISIBLE : GONE);
        this.preDateText = preDate;

        String d;
        // The rank period label comes from the first matching character, checked in order: day,
        // week, month, and year as the fallback. For example, a label containing the day character
        // maps to the daily label even if it also contains another one.
        if (preDate.contains("天")) {
            d = "日榜";
        } else if (preDate.contains("周")) {
            d = "周榜";
        } else if (preDate.contains("月")) {
            d = "月榜";
        } else {
            d = "年榜";
        }

        // The two rank types send the same event IDs with different entrance labels; other rank
        // types send nothing.
        if (rankType == -2) {
            AnalyseTracker.trackClick("c_hp4bxju4", "b_lpdrtnm9",
                    new Object[]{"type", d, "item", preDate, "entrance_type", "猫眼热度"});
        } else if (rankType == -1) {
            AnalyseTracker.trackClick("c_hp4bxju4", "b_lpdrtnm9",
                    new Object[]{"type", d, "item", preDate, "entrance_type", "有效播放"});
        }
    }

    /**
     * Mirrors setPreText for the next button. The tracking is shared through reportDateClick.
     */
    @Override
    public final void setNextText(boolean clickable, String nextDate) {
        if (PatchProxy.isSupport(new Object[]{clickable ? (byte) 1 : (byte) 0, nextDate}, this, changeQuickRedirect, 5345822)) {
            PatchProxy.accessDispatch(new Object[]{clickable ? (byte) 1 : (byte) 0, nextDate}, this, changeQuickRedirect, 5345822);
            return;
        }
        tvNextDate.setVisibility(clickable ? VISIBLE : GONE);
        this.nextDateText = nextDate;
        reportDateClick(nextDate);
    }

    /**
     * Same period mapping and rank-type tracking as setPreText, applied to the next button's
     * label.
     */
    private void reportDateClick(String nextDate) {
        if (PatchProxy.isSupport(new Object[]{nextDate}, this, changeQuickRedirect, 16128336)) {
            PatchProxy.accessDispatch(new Object[]{nextDate}, this, changeQuickRedirect, 16128336);
            return;
        }
        String d;
        if (nextDate.contains("天")) {
            d = "日榜";
        } else if (nextDate.contains("周")) {
            d = "周榜";
        } else if (nextDate.contains("月")) {
            d = "月榜";
        } else {
            d = "年榜";
        }

        if (rankType == -2) {
            AnalyseTracker.trackClick("c_hp4bxju4", "b_lpdrtnm9",
                    new Object[]{"type", d, "item", nextDate, "entrance_type", "猫眼热度"});
        } else if (rankType == -1) {
            AnalyseTracker.trackClick("c_hp4bxju4", "b_lpdrtnm9",
                    new Object[]{"type", d, "item", nextDate, "entrance_type", "有效播放"});
        }
    }

    /**
     * Gives the date controller the view to use as the previous button.
     */
    @Override
    public View getPreView() {
        return tvPreDate;
    }

    @Override
    public View getNextView() {
        return tvNextDate;
    }

    /**
     * Set this before setTitleInfo, which reads the flag to decide whether to touch the tips text.
     */
    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public final boolean isRealTime() {
        return realTime;
    }

    /**
     * The real-time tips are rendered as HTML into the same text view that setTitleInfo fills in
     * normal mode.
     */
    public void setRealTimeText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 4330724)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 4330724);
            return;
        }
        tvTipsMsg.setText(Html.fromHtml(text));
    }

    /**
     * Inflates the report stub and keeps the report view hidden until setReportEntry fills it. A
     * ViewStub can inflate only once, so a repeated call throws and the exception is caught and
     * printed, leaving the first tvReport in place.
     */
    public final void initReportView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 248150)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 248150);
            return;
        }

        try {
            View view = headerViewStub.inflate();
            tvReport = (TextView) view.findViewById(R.id.bz_);
            tvReport.setPadding(DensityUtils.dp2px(7.0f), 0, DensityUtils.dp2px(7.0f), 0);

            tvReport.getLayoutParams().height = DensityUtils.dp2px(30.0f);
            tvReport.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until initReportView has run. The label is the name followed directly by the
     * count with no separator, and string concatenation turns a null part into "null".
     */
    public final void setReportEntry(String name, String numText, CustomDate date, int type) {
        if (PatchProxy.isSupport(new Object[]{name, numText, date, type}, this, changeQuickRedirect, 9828884)) {
            PatchProxy.accessDispatch(new Object[]{name, numText, date, type}, this, changeQuickRedirect, 9828884);
            return;
        }
        if (tvReport != null) {
            tvReport.setText(name + numText);
            tvReport.setVisibility(VISIBLE);

            tvReport.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap records a click and then opens the report screen. It passes the date
                    // in request format, a fixed movie type of 1, and the caller's type as the
                    // series type.
                    AnalyseTracker.trackClick("c_moviepro_pu23r9j4", "b_moviepro_u3bnopw8_mc", new Object[0]);
                    Intent intent = new Intent(getContext(), MovieWarReportActivity.class);
                    intent.putExtra("showDate", DateUtils.toRequestDate(date));
                    intent.putExtra("movieType", 1);
                    intent.putExtra("seriesType", type);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Safe to call before initReportView because of the null check.
     */
    public final void hideReportView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 124685)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 124685);
            return;
        }
        if (tvReport != null) {
            tvReport.setVisibility(GONE);
        }
    }

    /**
     * Returns 1 for the compact panel or 2 for the box panel, as last chosen by setBoxInfo.
     */
    public int getPanelType() {
        return panelType;
    }

}
