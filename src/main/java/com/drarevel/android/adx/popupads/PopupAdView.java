/*
 * Shows a popup ad image inside a dialog, with an optional seconds countdown, an ad label, a close
 * button and a click-through. setDialog supplies the hosting dialog and loads a
 * DialogCloseAnimationProvider from its context. call() then fills the view from PopupAdData.
 * Countdown ticks update the text. Countdown end, the close button and a tap on this view all lead
 * to closeAd(). closeAd() either dismisses at once or, when the provider reports a tab match,
 * flies the image toward the provider's target point using the shared DialogCloseAnimator, then
 * dismisses and hands off to the provider. Detaching from the window stops both the countdown and
 * the shared animation.
 */
package com.drarevel.android.adx.popupads;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarevel.android.adx.AdLayouts;
import com.drarevel.android.adx.AdLogger;
import com.drarevel.android.adx.AdResourceIds;
import com.drarevel.android.adx.service.DialogCloseAnimationProvider;
import com.drarevel.android.adx.util.AdLinkUtils;
import com.drarevel.android.serviceloader.ProviderLoader;

import rx.functions.Action1;

/**
 * Popup ad view. Handles display(countdown),close button,click jump for popupAd.
 */
public class PopupAdView extends LinearLayout implements Action1<PopupAdData>, PopupCountdown.CountdownListener {


    public final ImageView image;
    public final TextView countdownText;
    public final FrameLayout staticImageContainer;
    public final ImageView closeButton;
    public final ImageView adTipsIcon;
    public final RelativeLayout staticCloseLayout;

    /**
     * The layout is inflated into this LinearLayout itself. The image's own click handler is
     * attached later, in call().
     */
    public PopupAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(context, AdLayouts.drarevel_adx_popup_adview, this);
        staticImageContainer = findViewById(AdResourceIds.fl_static_iv);
        image = findViewById(AdResourceIds.iv);
        countdownText = findViewById(AdResourceIds.tv);
        adTipsIcon = findViewById(AdResourceIds.iv_ad_tips);
        closeButton = findViewById(AdResourceIds.iv_close);
        staticCloseLayout = findViewById(AdResourceIds.rl_static_close);
        closeButton.setOnClickListener(v -> closeAd());
        setOnClickListener(v -> closeAd());
    }

    public Dialog dialog;
    public PopupAdData adData;
    public PopupCountdown countdown;

    /**
     * Guards the animated close path so it starts at most once. This class never resets it to
     * false.
     */
    public boolean closing = false;
    public DialogCloseAnimationProvider closeAnimationProvider;


    /**
     * Null data dismisses the dialog. delayTime is in seconds: a value of 5 shows "5s" and starts
     * a 5000 ms countdown, while zero, a negative value or a missing ad hides the text.
     */
    @Override
    public void call(PopupAdData data) {
        if (data == null) {
            dismissDialog();
            return;
        }
        adData = data;
        image.setImageBitmap(data.bitmap);
        if (data.popupAd != null) {
            if (data.popupAd.delayTime <= 0) {
                countdownText.setVisibility(GONE);
            } else {
                countdownText.setVisibility(VISIBLE);
                countdownText.setText(formatCountdown(data.popupAd.delayTime));
                startCountdown(data.popupAd.delayTime);
            }
        } else {
            countdownText.setVisibility(GONE);
        }
        // The label shows only when showAdLabel is exactly 1.
        adTipsIcon.setVisibility(data.popupAd != null && data.popupAd.showAdLabel == 1
                ? VISIBLE : GONE);

        // The finally block dismisses the dialog even when click handling or logging throws.
        image.setOnClickListener(v -> {
            try {
                // handle click
                AdLinkUtils.handleClick(v.getContext(), data.popupAd, data.timestamp, true);
                // log click ad
                AdLogger.logAdClick(v.getContext(), data.popupAd);
            } finally {
                dismissDialog();
            }
        });
    }

    @Override
    public void onTick(int secondsRemaining) {
        // Ticks are shown only while the dialog is displayed.
        if (countdownText != null && dialog != null && dialog.isShowing()) {
            countdownText.setText(formatCountdown(secondsRemaining));
        }
    }

    /**
     * Reaching zero closes the ad the same way the close button does.
     */
    @Override
    public void onFinish() {
        closeAd();
    }

    public final void cancelCountdown() {
        if (countdown != null) {
            countdown.stop();
            countdown = null;
        }
    }

    /**
     * Zero or a negative value gives an empty string. Otherwise it gives the count with an "s"
     * suffix, so 3 becomes "3s". No spans are applied.
     */
    public final SpannableString formatCountdown(int remainingSeconds) {
        if (remainingSeconds <= 0) {
            return new SpannableString("");
        }
        String seconds = remainingSeconds + "s";
        SpannableString spannable = new SpannableString(seconds);
        return spannable;
    }

    /**
     * Does nothing without a showing dialog. The countdown stops only after dismiss() returns, and
     * exceptions from either call are swallowed.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                cancelCountdown();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * judge the ad should close or show animation
     */
    public final void closeAd() {
        // There are three outcomes. With no tab name, it logs a non-match with an empty tab and
        // dismisses. With no provider, it dismisses without logging. Otherwise it asks the
        // provider whether the tab matches: on no match it dismisses, and on a match it runs the
        // close animation. Any exception dismisses.
        try {
            if (adData != null && adData.popupAd != null && !TextUtils.isEmpty(adData.popupAd.tabName)) {
                DialogCloseAnimationProvider closeAnimationProvider = this.closeAnimationProvider;
                if (closeAnimationProvider == null) {
                    dismissDialog();
                    return;
                }
                String tabName = adData.popupAd.tabName;
                boolean dialogMatchShowTab = closeAnimationProvider.isDialogMatchShowTab(tabName);
                AdLogger.logClickWithTab(getContext(), dialogMatchShowTab, tabName);
                if (dialogMatchShowTab) {
                    // Repeat calls, such as countdown end or extra taps during the animation, are
                    // ignored.
                    if (closing) {
                        return;
                    }
                    closing = true;
                    // The countdown is stopped and every click listener is removed so nothing
                    // re-enters closeAd while animating. The close layout is hidden so it does not
                    // shrink along with the image.
                    cancelCountdown();
                    if (image != null) {
                        image.setOnClickListener(null);
                    }
                    this.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    staticCloseLayout.setVisibility(View.INVISIBLE);
                    DialogCloseAnimator.getInstance().playCloseAnimation(staticImageContainer,
                            closeAnimationProvider.getDialogMatchTabTargetXAndY(),
                            new DialogCloseAnimator.AnimationEndListener() {
                                @Override
                                public void onAnimationEnd() {
                                    // This also runs if the shared animation is cancelled, for
                                    // example on detach, because cancel delivers onAnimationEnd.
                                    // The dialog is dismissed before the provider runs its tab
                                    // animation.
                                    dismissDialog();
                                    PopupAdView.this.closeAnimationProvider.executeDialogMatchTabAnimation();
                                }
                            });
                } else {
                    dismissDialog();
                }
            } else {
                AdLogger.logClickWithTab(getContext(), false, "");
                dismissDialog();
            }
        } catch (Exception e) {
            dismissDialog();
        }

    }

    /**
     * Seconds are converted to milliseconds with a long multiply. Ticks come once per second, and
     * this view is held only weakly as the listener.
     */
    public final void startCountdown(int seconds) {
        countdown = new PopupCountdown(seconds * 1000L, 1000L, this);
        countdown.start();
    }

    /**
     * Cancels the singleton's animation, even one started by another view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountdown();
        DialogCloseAnimator.getInstance().cancelAnimation();
    }

    /**
     * A ContextThemeWrapper context is unwrapped to its base context before the provider is loaded
     * and initialized. The loaded provider is used without a null check. Passing null clears the
     * dialog but keeps any earlier provider.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        if (dialog != null) {
            if (dialog.getContext() instanceof ContextThemeWrapper) {
                closeAnimationProvider = ProviderLoader.getProvider((((ContextThemeWrapper) dialog.getContext()).getBaseContext()), DialogCloseAnimationProvider.class);
                closeAnimationProvider.init(((ContextThemeWrapper) dialog.getContext()).getBaseContext());
            } else {
                closeAnimationProvider = ProviderLoader.getProvider(dialog.getContext(), DialogCloseAnimationProvider.class);
                closeAnimationProvider.init(dialog.getContext());
            }
        }
    }
}
