/*
 * Builds an abstract bottom-sheet dialog fragment. onCreateView inflates a shared frame, puts the
 * subclass's createContentView result into contentLayout, slides that content up and fades the
 * background in. Closing always goes through animateDismiss, whether it starts from a background
 * tap or from the dialog's cancel(), which DismissListenerDialog sends to onDialogDismissed. The
 * end of the exit slide calls finishDismiss, which calls super.F6(). The shared dismissing flag
 * stops a second exit animation from starting while one runs. Every method first asks PatchProxy
 * whether a redirect is registered for its id; if so, it dispatches there and skips its own body.
 */
package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r;

import com.meituan.passport.IdRes2;
import com.meituan.passport.LayoutIds;
import com.meituan.passport.PassportStyles;
import com.meituan.passport.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorUtils;

public abstract class BottomDialogFragment extends DialogFragment {
    /**
     * Read by PatchProxy in each method of this class; when a redirect is supported, the
     * dispatched call replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated frame set in onCreateView; animateShow, onViewCreated and animateDismiss find the
     * background view through it, so they need onCreateView to have run first.
     */
    public View rootView;
    /**
     * Holds the subclass content and is the view that slides in and out.
     */
    public ViewGroup contentLayout;
    /**
     * True from the start of the exit animation until finishDismiss, so repeated dismiss requests
     * do not restart it.
     */
    public boolean dismissing;

    public BottomDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2998432)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2998432);
        } else {
            // Starts false so the first animateDismiss call is allowed to run the exit animation.
            dismissing = false;
        }
    }

    /**
     * When super.T6 throws, the exception is swallowed, and this fragment is passed with the same
     * tag to a transaction from manager.n(), on which e and then j are called.
     */
    @Override
    public void T6(final FragmentManager manager, final String tag) {
        Object[] objArr = {manager, tag};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3026380)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3026380);
            return;
        }
        try {
            super.T6(manager, tag);
        } catch (Exception e) {
            final r transaction = manager.n();
            transaction.e(this, tag);
            transaction.j();
        }
    }

    /**
     * Builds the dialog with the theme id from J6() and a listener that sends cancel requests to
     * onDialogDismissed, so a cancel animates out instead of closing at once.
     */
    @NonNull
    @Override
    public DismissListenerDialog K6(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14927256)) {
            return (DismissListenerDialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14927256);
        } else {
            return new DismissListenerDialog(getContext(), J6(), di -> onDialogDismissed(di));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6164526)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6164526);
            return;
        }
        super.onCreate(savedInstanceState);
        // Ui mode 3 selects the operator login theme and any other mode the passport dialog theme;
        // both are passed to R6 with 0 as the first argument.
        if (DisplayUtils.getUiMode() == 3) {
            R6(0, PassportStyles.OperatorLoginDialogTheme);
        } else {
            R6(0, PassportStyles.PassportDialogFragment);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8733216)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8733216);
        } else {
            // contentLayout must be found and filled before animateShow, which starts animations
            // on it and on the background inside rootView.
            rootView = inflater.inflate(LayoutIds.passport_fragment_dialog_bottom, container, false);
            contentLayout = (ViewGroup) rootView.findViewById(IdRes2.passport_more_other_layout);
            contentLayout.addView(createContentView(inflater, contentLayout));
            animateShow();
            return rootView;
        }
    }

    public void animateShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13716765)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13716765);
            return;
        }
        // Moves the content from one full own height below its place (y from 1.0 relative to self)
        // up to 0; a 400px tall content therefore starts 400px lower. fillAfter keeps the end
        // position.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        contentLayout.startAnimation(translateAnimation);

        // The background fades from transparent to opaque over the same 200 ms, in parallel with
        // the slide.
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        rootView.findViewById(IdRes2.passport_more_other_bg).startAnimation(alphaAnimation);
    }

    /**
     * Applied to rootView in onViewCreated; subclasses override it to change the backdrop colour.
     */
    @ColorInt
    public int getBackgroundColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10074982)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10074982);
        }
        return ColorUtils.parseColor("", -1);
    }

    /**
     * Called once from onCreateView with contentLayout as container; the returned view is added to
     * contentLayout, so it must not already have a parent.
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 12886732)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 12886732);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // rootView is the view passed in here, because onCreateView returned it.
        rootView.setBackgroundColor(getBackgroundColor());
        // A background tap first notifies onBackgroundClick and then starts the exit animation;
        // subclasses may replace this listener.
        view.findViewById(IdRes2.passport_more_other_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackgroundClick();
                animateDismiss();
            }
        });
    }

    /**
     * 背景区域（contentLayout以外部分）点击事件回调
     */
    public void onBackgroundClick() {
    }

    /**
     * Target of DismissListenerDialog's listener; turns a dialog cancel into the animated exit.
     */
    private void onDialogDismissed(final DialogInterface di) {
        if (PatchProxy.isSupport(new Object[]{di}, this, changeQuickRedirect, 15199892)) {
            PatchProxy.accessDispatch(new Object[]{di}, this, changeQuickRedirect, 15199892);
            return;
        }
        animateDismiss();
    }

    public void animateDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5422757)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5422757);
            return;
        }
        // onBeforeDismiss runs on every call, even when an exit is already in progress and the
        // method returns just below.
        onBeforeDismiss();
        if (dismissing) {
            return;
        }
        dismissing = true;
        // Reverse of the show slide: from its place (0) down by its full own height (1.0), over
        // 200 ms.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        contentLayout.startAnimation(translateAnimation);
        // Only the slide has a listener, so its end, not the fade's, triggers finishDismiss.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                finishDismiss();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });

        // Background fades from opaque to transparent alongside the slide.
        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        rootView.findViewById(IdRes2.passport_more_other_bg).startAnimation(alphaAnimation);
    }

    /**
     * Hook run at the start of each animateDismiss call, before the dismissing check.
     */
    @CallSuper
    public void onBeforeDismiss() {
    }

    /**
     * Last step after the exit slide ends: calls super.F6() and then clears dismissing so a later
     * showing can animate out again; overrides must call this.
     */
    @CallSuper
    public void finishDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13944240)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13944240);
            return;
        }
        super.F6();
        dismissing = false;
    }

    /**
     * Dialog whose cancel() calls the given listener instead of cancelling, whenever a listener is
     * set.
     */
    public static class DismissListenerDialog extends Dialog {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once in the constructor; null keeps the plain Dialog cancel behaviour.
         */
        public DialogInterface.OnDismissListener dismissListener;

        public DismissListenerDialog(@NonNull final Context context, @StyleRes final int themeResId, final DialogInterface.OnDismissListener dismissListener) {
            // The super call runs before the patch check because Java requires it first; if the
            // patched path returns, the listener stays null.
            super(context, themeResId);
            if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(themeResId), dismissListener}, this, changeQuickRedirect, 14672304)) {
                PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(themeResId), dismissListener}, this, changeQuickRedirect, 14672304);
                return;
            }
            this.dismissListener = dismissListener;
        }

        @Override
        public void cancel() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10632746)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10632746);
                return;
            }
            // With a listener, super.cancel() is not called, so the dialog is not closed here and
            // closing is left to the listener; back presses on a cancelable Dialog arrive through
            // cancel().
            if (dismissListener != null) {
                dismissListener.onDismiss(DismissListenerDialog.this);
            } else {
                super.cancel();
            }
        }
    }
}
