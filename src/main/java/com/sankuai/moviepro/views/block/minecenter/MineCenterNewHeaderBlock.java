/*
 * Builds the header of a personal center screen: it inflates a fixed layout into itself and fills
 * the avatar, nickname, authentication row, follow counts, unread-message badge, works entry and a
 * dismissible certification tip from a MineCenterInfo. The owner assigns presenter, knbNavigator
 * and activityRouter, then calls bind. bind keeps the info in mineCenterInfo, and the click
 * handlers later read that field to choose a link to open through knbNavigator or a screen to open
 * through activityRouter. Login state from presenter.accountService decides whether the views are
 * reset or filled. Shared preferences under "data_set" remember a closed tip, the last message tip
 * shown and that a user was bound. A message tip popup is posted to messageIv and dismissed five
 * seconds later.
 */
package com.sankuai.moviepro.views.block.minecenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.movie.passport.MyPstUserCenter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.model.entities.minecenter.UserNew;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.MainDataPresenter;
import com.sankuai.moviepro.mvp.presenters.mine.MineCenterPresenter;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.block.actorauth.ActorAuthedBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.settings.AccountActivity;

import java.util.Date;

/**
 * One onClick serves the fixed views registered in initView. The auth row and the tip views get
 * their own anonymous listeners on each bind, because those listeners need the info passed to that
 * call.
 */
public class MineCenterNewHeaderBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Every method starts by passing its arguments to PatchProxy.isSupport with its own constant.
     * When that returns true, the call is handed to PatchProxy.accessDispatch and the method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView logoImage;
    public APTextView nicknameTv;
    public ActorAuthedBlock actorAuthBlock;
    public APTextView identityDescTv;
    public LinearLayout authLayout;
    public ImageView authArrowIv;
    public APTextView authLabelTv;
    public APTextView companyTv;
    public ImageView settingsIv;
    public ImageView messageIv;
    public APTextView unreadBadgeTv;
    public RelativeLayout profileLayout;
    public RelativeLayout authTipLayout;
    public TextView authTipTv;
    public ImageView authTipCloseIv;
    public TextView celebrityCountTv;
    public TextView cinemaCountTv;
    /**
     * Holds the popup most recently shown by showMessagePopup. It stays null until a tip has been
     * shown, so both places that dismiss it check for null first.
     */
    public PopupWindow messagePopup;
    public LinearLayout celebrityLayout;
    public LinearLayout cinemaLayout;
    public LinearLayout worksLayout;
    public TextView worksTitleTv;
    public TextView worksDescTv;
    public RelativeLayout userSchemeLayout;
    /**
     * Its accountService.isLoggedIn() picks the branch in bind and onProfileClick. A null
     * presenter or account service counts as logged out in onProfileClick. In bind it does not
     * trigger resetView and falls through to the data branches.
     */
    public MineCenterPresenter presenter;
    /**
     * Holds the info from the last bind call. Clicks read this field, not the argument bind
     * received.
     */
    public MineCenterInfo mineCenterInfo;
    /**
     * Neither this nor activityRouter is assigned in this class, so the owner must set both before
     * clicks arrive. Only some of the click paths check them for null.
     */
    public KnbNavigator knbNavigator;
    public ActivityRouter activityRouter;

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0, so initView has already run
     * before the patch check here.
     */
    public MineCenterNewHeaderBlock(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13118107)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13118107);
        }
    }

    /**
     * Opens the tip URL of the info captured when bind installed the listener, which can differ
     * from the current mineCenterInfo field.
     */
    private void onAuthTipClick(MineCenterInfo mineCenterInfo, View view) {
        Object[] objArr = {mineCenterInfo, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15862271)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15862271);
            return;
        }
        this.knbNavigator.openLink(getContext(), mineCenterInfo.authTip.tipUrl);
    }

    /**
     * Hides the tip and writes false under "mine_certify_yellow". bind reads that key with a
     * default of true, so after this the tip stays hidden on every later bind.
     */
    private void onAuthTipCloseClick(View view) {
        Object[] objArr = {view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4525914)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4525914);
            return;
        }
        this.authTipLayout.setVisibility(View.GONE);
        EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_tmwm0wri_mc");
        SharedPrefUtils.putBoolean("data_set", "mine_certify_yellow", false);
    }

    /**
     * Inflates layout ew into this view, caches the children and registers this block as the click
     * listener for settings, message, profile, the two follow rows, works and the user scheme row.
     * Both counts start at "0" until bind supplies real numbers.
     */
    public final void initView(Context context) {
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7114201)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7114201);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // Adds 15dp of left padding and 5dp of bottom padding, with none at the top or right.
        setPadding(DensityUtils.dp2px(15.0f), 0, 0, DensityUtils.dp2px(5.0f));
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // which is why findViewById can locate them on the following lines.
        LinearLayout.inflate(getContext(), R.layout.ew, this);
        this.logoImage = (RoundImageView) findViewById(R.id.c_j);
        this.nicknameTv = (APTextView) findViewById(R.id.c_k);
        this.actorAuthBlock = (ActorAuthedBlock) findViewById(R.id.ch5);
        this.identityDescTv = (APTextView) findViewById(R.id.c_g);
        this.authLayout = (LinearLayout) findViewById(R.id.cgr);
        this.authArrowIv = (ImageView) findViewById(R.id.cgt);
        this.authLabelTv = (APTextView) findViewById(R.id.cum);
        this.companyTv = (APTextView) findViewById(R.id.cul);
        this.settingsIv = (ImageView) findViewById(R.id.bgg);
        this.settingsIv.setOnClickListener(this);
        this.messageIv = (ImageView) findViewById(R.id.asn);
        this.messageIv.setOnClickListener(this);
        this.unreadBadgeTv = (APTextView) findViewById(R.id.aso);
        this.profileLayout = (RelativeLayout) findViewById(R.id.c_i);
        this.authTipLayout = (RelativeLayout) findViewById(R.id.cj1);
        this.authTipTv = (TextView) findViewById(R.id.cj2);
        this.authTipCloseIv = (ImageView) findViewById(R.id.cj0);
        this.profileLayout.setOnClickListener(this);
        this.celebrityCountTv = (TextView) findViewById(R.id.a5h);
        this.cinemaCountTv = (TextView) findViewById(R.id.a5d);
        this.celebrityLayout = (LinearLayout) findViewById(R.id.a5c);
        this.cinemaLayout = (LinearLayout) findViewById(R.id.a5e);
        this.celebrityLayout.setOnClickListener(this);
        this.cinemaLayout.setOnClickListener(this);
        this.worksLayout = (LinearLayout) findViewById(R.id.cv9);
        this.worksTitleTv = (TextView) findViewById(R.id.cv_);
        this.worksDescTv = (TextView) findViewById(R.id.cv8);
        this.worksLayout.setOnClickListener(this);
        this.userSchemeLayout = (RelativeLayout) findViewById(R.id.csw);
        this.userSchemeLayout.setOnClickListener(this);
        // Sets the default background. resetView restores the same drawable, and bind may replace
        // it with a gradient built from the user's colour.
        setBackgroundResource(R.drawable.m3);
        this.actorAuthBlock.setBackgroundAndTextColor(ContextCompat.getDrawable(context, R.drawable.apa), ContextCompat.getColor(context, R.color.kw));
        setCount(this.celebrityCountTv, 0);
        setCount(this.cinemaCountTv, 0);
    }

    /**
     * The click is logged before any checks, so it is recorded even when nothing opens. A
     * logged-out user is sent to the main page. A logged-in user with bound data gets the account
     * screen when schemeUrl is empty, or the schemeUrl link otherwise. With no bound data, nothing
     * opens.
     */
    public final void onProfileClick() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9101873)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9101873);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_0i9fjqx9_mc");
        Context context = getContext();
        if (this.knbNavigator == null || context == null) {
            return;
        }
        MainDataPresenter mainDataPresenter = this.presenter;
        if (mainDataPresenter == null || mainDataPresenter.accountService == null || !this.presenter.accountService.isLoggedIn()) {
            EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_oqi7izyy_mc");
            ActivityRouter activityRouter = this.activityRouter;
            if (activityRouter != null) {
                activityRouter.openMainPage(context);
            }
        } else if (this.mineCenterInfo != null && this.mineCenterInfo.user != null) {
            if (TextUtils.isEmpty(this.mineCenterInfo.user.schemeUrl)) {
                Intent intent = new Intent(getContext(), AccountActivity.class);
                // NEW_TASK lets startActivity succeed even when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                return;
            }
            this.knbNavigator.openLink(getContext(), this.mineCenterInfo.user.schemeUrl);
        }
    }

    /**
     * Applies a 5 radius and the ko placeholder. An empty or null URL shows ko at once. Any other
     * URL is turned into an avatar-sized address by ImageUrlBuilder and loaded.
     */
    private void setLogoIv(String avatarUrl) {
        Object[] objArr = {avatarUrl};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2014231)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2014231);
            return;
        }
        this.logoImage.setRadius(5.0f).setPlaceholderResId(R.drawable.ko);
        if (TextUtils.isEmpty(avatarUrl)) {
            this.logoImage.setImageResource(R.drawable.ko);
        } else {
            this.logoImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(avatarUrl, ImageSizeConfig.AVATAR_SIZE)).loadImage();
        }
    }

    /**
     * Any count below 1, including 0 and negative values, hides the badge. For example, 42 shows
     * "42", while 1000 is capped to "999+". The background is rebuilt on every call so its shape
     * follows the count.
     */
    private void setMessageTv(int unreadCount) {
        Object[] objArr = {new Integer(unreadCount)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6219254)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6219254);
            return;
        }
        if (unreadCount < 1) {
            this.unreadBadgeTv.setVisibility(View.GONE);
        } else {
            if (unreadCount > 999) {
                this.unreadBadgeTv.setText("999+");
            } else {
                this.unreadBadgeTv.setText(Integer.toString(unreadCount));
            }
            this.unreadBadgeTv.setVisibility(View.VISIBLE);
            this.unreadBadgeTv.setBackground(createBadgeBackground(unreadCount));
        }
    }

    /**
     * Counts under 10 get shape 1 (OVAL), which fits a single digit. Larger counts get shape 0
     * (RECTANGLE) with 7.5dp corners, forming a pill wide enough for "42" or "999+". Both shapes
     * use a 1.5dp stroke in colour kw and a fill in colour b4.
     */
    public final GradientDrawable createBadgeBackground(int unreadCount) {
        Object[] objArr = {new Integer(unreadCount)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7467704)) {
            return (GradientDrawable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7467704);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (unreadCount < 10) {
            gradientDrawable.setShape(1);
        } else {
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(7.5f));
        }
        gradientDrawable.setStroke(DensityUtils.dp2px(1.5f), getContext().getColor(R.color.kw));
        gradientDrawable.setColor(getContext().getColor(R.color.b4));
        return gradientDrawable;
    }

    /**
     * The stored value defaults to 0. The method returns early unless DateUtils.isTodayInRange
     * accepts the message time against the China calendar and the timestamp differs from the
     * stored one. For example, stored 0 with today's timestamp T shows the tip and stores T, so a
     * later bind with T returns early.
     */
    public final void showMessageTipIfNeeded(long timestamp, String tipText) {
        Object[] objArr = {new Long(timestamp), tipText};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3649413)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3649413);
            return;
        }
        long lastTipTimestamp = SharedPrefUtils.getLong("data_set", "my_message_tip", 0L);
        if (!DateUtils.isTodayInRange(DateUtils.toCalendar(new Date(timestamp)), DateUtils.getChinaCalendar()) || lastTipTimestamp == timestamp) {
            return;
        }
        // Posting to messageIv runs the show on the UI thread after the current work, once the
        // anchor view has been handled.
        this.messageIv.post(new Runnable() {
            public void run() {
                MineCenterNewHeaderBlock.this.saveAndShowMessageTip(timestamp, tipText);
            }
        });
        // The dismiss is queued separately and fires 5000 ms after posting, whether or not the
        // user has already closed the popup.
        this.messageIv.postDelayed(new Runnable() {
            public void run() {
                MineCenterNewHeaderBlock.this.dismissPopup();
            }
        }, 5000L);
    }

    /**
     * The timestamp is saved before the popup is shown, so this message's tip appears only once,
     * even if showing fails.
     */
    private void saveAndShowMessageTip(long timestamp, String tipText) {
        Object[] objArr = {new Long(timestamp), tipText};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12989935)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12989935);
            return;
        }
        SharedPrefUtils.putLong("data_set", "my_message_tip", timestamp);
        showMessagePopup(tipText);
    }

    /**
     * Writes the raw number with no grouping or capping; for example, 1234 becomes "1234".
     */
    public final void setCount(TextView textView, int count) {
        Object[] objArr = {textView, new Integer(count)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11641978)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11641978);
            return;
        }
        textView.setText(String.valueOf(count));
    }

    /**
     * Each colour string is baseColor, a space, then an alpha string. With "0.90" and "0.95", a
     * colour C yields "C 0.90", "C 0.95" and "C 1", parsed by MovieChartUtils.parseColor into
     * three gradient stops. Type 0 is a linear gradient. A null orientation keeps
     * GradientDrawable's default, TOP_BOTTOM.
     */
    public final void setGradientBackground(String baseColor, View view, String startAlpha, String endAlpha, GradientDrawable.Orientation orientation) {
        Object[] objArr = {baseColor, view, startAlpha, endAlpha, orientation};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2553697)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2553697);
            return;
        }
        int[] colors = {MovieChartUtils.parseColor(baseColor + " " + startAlpha), MovieChartUtils.parseColor(baseColor + " " + endAlpha), MovieChartUtils.parseColor(baseColor + " 1")};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setGradientType(0);
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        view.setBackground(gradientDrawable);
    }

    /**
     * Refreshes only the nickname, avatar and background. It leaves counts, the message badge,
     * works, the tip and the mineCenterInfo field untouched, and does nothing for a null user.
     */
    public void bindUser(UserNew userNew, MineCenterInfo.Auth auth) {
        Object[] objArr = {userNew, auth};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2982862)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2982862);
            return;
        }
        if (userNew != null) {
            bindNickname(userNew, auth);
            setLogoIv(userNew.avatar);
            if (!TextUtils.isEmpty(userNew.bgColor)) {
                setGradientBackground(userNew.bgColor, this, "0.90", "0.95", null);
            }
        }
    }

    /**
     * Has three branches. A presenter that reports logged out gives resetView. Info with a user
     * fills the views. Anything else resets the views, clears the token and shows a toast. The
     * message, works and tip sections after the branches run in every case, as long as the info is
     * non-null.
     */
    public void bind(BaseFragment baseFragment, MineCenterInfo mineCenterInfo) {
        Object[] objArr = {baseFragment, mineCenterInfo};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9606559)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9606559);
            return;
        }
        this.mineCenterInfo = mineCenterInfo;
        MainDataPresenter mainDataPresenter = this.presenter;
        if (mainDataPresenter != null && mainDataPresenter.accountService != null && !this.presenter.accountService.isLoggedIn()) {
            resetView();
        } else if (mineCenterInfo != null && mineCenterInfo.user != null) {
            // Records in shared preferences that user data has been bound.
            SharedPrefUtils.putBoolean("data_set", "user_has_logan", true);
            this.mineCenterInfo = mineCenterInfo;
            setLogoIv(mineCenterInfo.user.avatar);
            // bindNickname may hide actorAuthBlock for an empty nickname. The auth handling below
            // runs after it, so auth state 1 shows the badge again.
            bindNickname(mineCenterInfo.user, mineCenterInfo.auth);
            if (!TextUtils.isEmpty(mineCenterInfo.user.bgColor)) {
                setGradientBackground(mineCenterInfo.user.bgColor, this, "0.90", "0.95", null);
            }
            // Counts are overwritten only when followInfo is present; otherwise the earlier values
            // stay on screen.
            if (mineCenterInfo.followInfo != null) {
                setCount(this.celebrityCountTv, mineCenterInfo.followInfo.followCelebrityNum);
                setCount(this.cinemaCountTv, mineCenterInfo.followInfo.followCinemaNum);
            }
            // The listener captures this call's info, so onAuthClick uses the auth data of the
            // bind that installed it.
            if (mineCenterInfo.auth != null) {
                this.authLayout.setVisibility(View.VISIBLE);
                this.identityDescTv.setText(mineCenterInfo.auth.celebrityIdentityDesc);
                this.authLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        MineCenterNewHeaderBlock.this.onAuthClick(mineCenterInfo, view);
                    }
                });
                // State 1 shows the auth badge and hides the arrow, and shows the company only
                // when it is non-empty. Every other state shows the arrow and hides the badge,
                // company and scheme row.
                if (mineCenterInfo.auth.state == 1) {
                    this.actorAuthBlock.setVisibility(View.VISIBLE);
                    this.actorAuthBlock.setAuthInfo(mineCenterInfo.auth.authIconV3, mineCenterInfo.auth.authTextV3);
                    this.authArrowIv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mineCenterInfo.auth.company)) {
                        this.companyTv.setText(mineCenterInfo.auth.company);
                        this.companyTv.setVisibility(View.VISIBLE);
                    } else {
                        this.companyTv.setVisibility(View.GONE);
                    }
                } else {
                    this.actorAuthBlock.setVisibility(View.GONE);
                    this.authArrowIv.setVisibility(View.VISIBLE);
                    this.userSchemeLayout.setVisibility(View.GONE);
                    this.companyTv.setVisibility(View.GONE);
                }
                // The scheme row is shown, with an exposure event, only inside the auth branch and
                // only when schemeUrl is non-empty.
                if (!TextUtils.isEmpty(mineCenterInfo.user.schemeUrl)) {
                    this.userSchemeLayout.setVisibility(View.VISIBLE);
                    EventTracker.writeViewWithArgs("c_moviepro_5cyadztv", "b_moviepro_dnyk5an6_mv");
                }
            }
        } else {
            this.userSchemeLayout.setVisibility(View.GONE);
            this.authLayout.setVisibility(View.GONE);
            resetView();
            MainDataPresenter mainDataPresenter2 = this.presenter;
            if (mainDataPresenter2 != null && mainDataPresenter2.accountService != null) {
                // Sets the stored token to an empty string when no user data came back for a
                // session not reported as logged out.
                this.presenter.accountService.setToken("");
            }
            ToastUtils.show(getContext(), "\u767b\u5f55\u8fc7\u671f,\u8bf7\u91cd\u65b0\u767b\u5f55");
        }
        // The badge follows unreadNum. The popup tip is considered only when msgName is non-empty
        // and msgTimestamp is positive.
        if (mineCenterInfo != null && mineCenterInfo.message != null) {
            setMessageTv(mineCenterInfo.message.unreadNum);
            if (!TextUtils.isEmpty(mineCenterInfo.message.msgName) && mineCenterInfo.message.msgTimestamp > 0) {
                showMessageTipIfNeeded(mineCenterInfo.message.msgTimestamp, mineCenterInfo.message.msgName);
            }
        }
        if (mineCenterInfo != null && mineCenterInfo.works != null) {
            this.worksLayout.setVisibility(View.VISIBLE);
            EventTracker.writeViewWithArgs("c_moviepro_5cyadztv", "b_moviepro_9jhu1pdj_mv");
            this.worksTitleTv.setText(mineCenterInfo.works.title);
            this.worksDescTv.setText(mineCenterInfo.works.jumpDesc);
        } else {
            this.worksLayout.setVisibility(View.GONE);
        }
        // The tip stays hidden when the info has no authTip or when the user closed it earlier.
        // The preference defaults to true, so the tip shows until it is closed.
        if (mineCenterInfo == null || mineCenterInfo.authTip == null) {
            this.authTipLayout.setVisibility(View.GONE);
            return;
        }
        boolean showCertifyTip = SharedPrefUtils.getBoolean("data_set", "mine_certify_yellow", true);
        if (!showCertifyTip) {
            this.authTipLayout.setVisibility(View.GONE);
            return;
        }
        EventTracker.writeViewWithArgs("c_moviepro_5cyadztv", "b_moviepro_tmwm0wri_mv");
        this.authTipLayout.setVisibility(View.VISIBLE);
        this.authTipTv.setText(mineCenterInfo.authTip.tip);
        // Both tip listeners are replaced on every bind, so they always carry the latest info
        // passed in.
        this.authTipTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MineCenterNewHeaderBlock.this.onAuthTipClick(mineCenterInfo, view);
            }
        });
        this.authTipCloseIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MineCenterNewHeaderBlock.this.onAuthTipCloseClick(view);
            }
        });
    }

    /**
     * Always makes the nickname visible. An empty or null nickname shows string xl and hides the
     * actor auth badge.
     */
    public final void bindNickname(UserNew userNew, MineCenterInfo.Auth auth) {
        Object[] objArr = {userNew, auth};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16195349)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16195349);
            return;
        }
        this.nicknameTv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(userNew.nickname)) {
            this.nicknameTv.setText(userNew.nickname);
        } else {
            this.nicknameTv.setText(R.string.xl);
            this.actorAuthBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe; this is called by the runnable posted in showMessageTipIfNeeded.
     */
    private void dismissPopup() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3344843)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3344843);
            return;
        }
        PopupWindow popupWindow = this.messagePopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Login state here comes from MyPstUserCenter, not from the presenter used in bind and
     * onProfileClick.
     */
    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7628315)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7628315);
            return;
        }
        int id = view.getId();
        boolean isLogin = MyPstUserCenter.getInstance(view.getContext()).isLogin();
        switch (id) {
            // When logged in, this opens the followed-celebrity link, but only if bound follow
            // data and a navigator exist. When logged out, it calls openMainForBroadcast with
            // "followed_actor".
            case R.id.a5c:
                EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_q3ycapfh_mc");
                if (isLogin) {
                    MineCenterInfo mineCenterInfo = this.mineCenterInfo;
                    if (mineCenterInfo == null || mineCenterInfo.followInfo == null || this.knbNavigator == null) {
                        return;
                    }
                    this.knbNavigator.openLink(getContext(), this.mineCenterInfo.followInfo.followCelebritySchemeUrl);
                    return;
                }
                this.activityRouter.openMainForBroadcast(getContext(), "followed_actor");
                return;
            // Same pattern as the celebrity row, using the cinema link and "followed_cinema".
            case R.id.a5e:
                EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_f73qdwxd_mc");
                if (isLogin) {
                    MineCenterInfo mineCenterInfo2 = this.mineCenterInfo;
                    if (mineCenterInfo2 == null || mineCenterInfo2.followInfo == null || this.knbNavigator == null) {
                        return;
                    }
                    this.knbNavigator.openLink(getContext(), this.mineCenterInfo.followInfo.followCinemaSchemeUrl);
                    return;
                }
                this.activityRouter.openMainForBroadcast(getContext(), "followed_cinema");
                return;
            // The badge is hidden and the link opened only when a message schemeUrl is present.
            // Any open popup is dismissed either way.
            case R.id.asn:
                EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_l8i4d9vt_mc");
                MineCenterInfo mineCenterInfo3 = this.mineCenterInfo;
                if (mineCenterInfo3 != null && mineCenterInfo3.message != null && !TextUtils.isEmpty(this.mineCenterInfo.message.schemeUrl)) {
                    this.unreadBadgeTv.setVisibility(View.GONE);
                    this.knbNavigator.openLink(getContext(), this.mineCenterInfo.message.schemeUrl);
                }
                PopupWindow popupWindow = this.messagePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            // Opens the settings fragment, passing toAuthJumpUrl, only when a router and bound
            // data exist. The click is logged afterwards in every case.
            case R.id.bgg:
                ActivityRouter activityRouter = this.activityRouter;
                if (activityRouter != null && this.mineCenterInfo != null) {
                    // SettingsFragment is Kotlin, so it is named by its class name.
                    activityRouter.openFragmentFrame(getContext(), "com.sankuai.moviepro.views.fragments.settings.SettingsFragment", this.mineCenterInfo.toAuthJumpUrl);
                }
                EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_hzgt3yf6_mc");
                return;
            case R.id.c_i:
                onProfileClick();
                return;
            // Opens the user's schemeUrl and logs the click, but only when bound data has a user.
            case R.id.csw:
                MineCenterInfo mineCenterInfo4 = this.mineCenterInfo;
                if (mineCenterInfo4 == null || mineCenterInfo4.user == null) {
                    return;
                }
                EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_dnyk5an6_mc");
                this.knbNavigator.openLink(getContext(), this.mineCenterInfo.user.schemeUrl);
                return;
            // Logs the click and opens the works jumpUrl only when works data was bound.
            case R.id.cv9:
                MineCenterInfo mineCenterInfo5 = this.mineCenterInfo;
                if (mineCenterInfo5 != null && mineCenterInfo5.works != null) {
                    EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_9jhu1pdj_mc");
                    this.knbNavigator.openLink(getContext(), this.mineCenterInfo.works.jumpUrl);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Opens authedJumpUrl first, then logs a state-specific event. States 0 and 2 each have their
     * own event; any other state logs nothing.
     */
    private void onAuthClick(MineCenterInfo mineCenterInfo, View view) {
        Object[] objArr = {mineCenterInfo, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13411383)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13411383);
            return;
        }
        this.knbNavigator.openLink(getContext(), mineCenterInfo.auth.authedJumpUrl);
        int authState = mineCenterInfo.auth.state;
        if (authState == 0) {
            EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_cgx2ssm6_mc");
        } else if (authState == 2) {
            EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_d2csocpy_mc");
        }
    }

    /**
     * Zeroes only the two follow counts and leaves the rest of the header unchanged.
     */
    public void resetCounts() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16018460)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16018460);
            return;
        }
        setCount(this.celebrityCountTv, 0);
        setCount(this.cinemaCountTv, 0);
    }

    /**
     * Restores the logged-out look: default name, avatar and background, zero counts, and hidden
     * auth views and scheme row. It does not change the message badge, works row, tip or identity
     * description.
     */
    public void resetView() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10666729)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10666729);
            return;
        }
        this.actorAuthBlock.setVisibility(View.GONE);
        this.companyTv.setVisibility(View.GONE);
        this.authLabelTv.setVisibility(View.GONE);
        this.authLayout.setVisibility(View.GONE);
        this.nicknameTv.setText(R.string.xl);
        this.nicknameTv.setVisibility(View.VISIBLE);
        setBackgroundResource(R.drawable.m3);
        this.logoImage.setRadius(5.0f).setImageResource(R.drawable.ko);
        setCount(this.celebrityCountTv, 0);
        setCount(this.cinemaCountTv, 0);
        this.userSchemeLayout.setVisibility(View.GONE);
    }

    /**
     * A null or empty tip becomes "". The popup is anchored to messageIv using the fixed arguments
     * shown, then stored in messagePopup and returned.
     */
    public final PopupWindow showMessagePopup(String tipText) {
        Object[] objArr = {tipText};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8534017)) {
            return (PopupWindow) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8534017);
        }
        if (TextUtils.isEmpty(tipText)) {
            tipText = "";
        }
        return this.messagePopup = MovieProUtils.showStyledPopup(getContext(), this.messageIv, this, tipText, null, 0, 0, false, 0, true, 0, -20);
    }

    /**
     * Calls super, then the patch check, then initView, so every constructor path inflates the
     * layout once unless the patch dispatch returns first.
     */
    public MineCenterNewHeaderBlock(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 265336)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 265336);
            return;
        }
        initView(context);
    }
}
