/*
 * Shows an account-upgrade dialog for one user and drives the merge of that account through view
 * animations and reactive streams. Tapping update either opens an external activity with the
 * user's token and jump URL, or starts a merge pipeline; the onResult and error callbacks record
 * the outcome in the shared finished and success flags. Meanwhile four point views repeat a middle
 * animation until finished is set, and countDown shows the result on its fourth call. Exit runs in
 * two stages: update button, close button and rocket first, then background and window. Back,
 * close, cancel and dialog cancel all end in dismissWithResult, which emits the user once.
 */
package com.meituan.passport.accountmerge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meituan.passport.Resources;
import com.meituan.passport.api.AccountApi;
import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.exception.PassportException;
import com.meituan.passport.pojo.Result;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.ColorUtils;
import com.meituan.passport.utils.SchedulerUtils;

import java.lang.ref.WeakReference;

import rx.Notification;
import rx.Observable;
import rx.g.b_2;

/**
 * The static accessors below let the separate action classes wired up in initAnimations,
 * startMerge and the handlers read and change this fragment's private state.
 */
public class AccountMergeFragment extends DialogFragment {
    private View closeButton;
    private View updateButton;
    private View windowView;
    private View rootView;
    private View backgroundView;
    /**
     * Holds the four point views in on-screen order; animatePoints staggers them by index, and
     * onResume checks element 0 to tell whether the points are showing.
     */
    private View[] pointViews;
    private TextView resultText;
    private AppCompatTextView rocketView;

    /**
     * Loaded once in initAnimations and reused, so each listener set there stays attached for
     * every later play.
     */
    private Animation updateButtonExit;
    private Animation closeButtonExit;
    private Animation rocketFly;
    private Animation windowExit;
    private Animation backgroundExit;
    private Animation resultAnim;
    private Animation unionFailAnim;

    /**
     * Created in the constructor, so unionUser can be called before the view exists.
     */
    private AccountApi accountApi;

    /**
     * finished tells showWithChoice whether a point plays its end animation or repeats the middle
     * one; success picks the result text and whether revealView schedules the second exit stage.
     */
    private boolean finished = false;
    private boolean success = true;
    private boolean pendingResume = false;
    /**
     * Guards dismissWithResult, so a double tap or a cancel that follows a close dismisses and
     * emits only once.
     */
    private boolean dismissed = false;

    /**
     * Set from outside before the fragment is shown; the update flow returns early when it or its
     * token is null.
     */
    protected User user;
    /**
     * dismissWithResult pushes the current user into this object with onNext when the dialog goes
     * away.
     */
    protected b_2<User> userSubject = b_2.m();

    public AccountMergeFragment() {
        super();
        accountApi = AccountApiFactory.getInstance().create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog style in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, Resources.StyleRes.PassportDialogFragment);

        if (user == null) {
            getActivity().t_().a().a(this).d();
        }

        // Nested fragments can't be retained, so only a top-level instance keeps itself across
        // configuration changes.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Resources.LayoutRes.passport_fragment_account_merge, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeButton = view.findViewById(Resources.IdRes.passport_am_window_close);
        updateButton = view.findViewById(Resources.IdRes.passport_am_update_button);
        windowView = view.findViewById(Resources.IdRes.passport_am_window);
        rocketView = (AppCompatTextView) view.findViewById(Resources.IdRes.passport_am_window_rocket);
        backgroundView = view.findViewById(Resources.IdRes.passport_am_background);
        resultText = (TextView) view.findViewById(Resources.IdRes.passport_am_result);
        pointViews = new View[]{
                view.findViewById(Resources.IdRes.passport_am_point1),
                view.findViewById(Resources.IdRes.passport_am_point2),
                view.findViewById(Resources.IdRes.passport_am_point3),
                view.findViewById(Resources.IdRes.passport_am_point4)
        };

        TextView titleView = (TextView) view.findViewById(Resources.IdRes.passport_am_window_plane_title);
        titleView.setText(getString(Resources.StringRes.passport_am_account_update));
        TextView textView = (TextView) view.findViewById(Resources.IdRes.passport_am_window_plane_text);
        // The plane text has the user's mobile number filled in; with no user the placeholder is
        // simply removed.
        String planeText = formatMobileText(Resources.StringRes.passport_am_plane_text, user);
        textView.setText(planeText);

        View colorView = view.findViewById(Resources.IdRes.passport_am_window_bg);
        // The window background and the rocket are both tinted with the theme color, so they match
        // whatever theme the host uses.
        ViewCompat.setBackgroundTintList(colorView, ColorStateList.valueOf(ColorUtils.getThemeColor(getContext())));
        ViewCompat.setBackgroundTintList(rocketView, ColorStateList.valueOf(ColorUtils.getThemeColor(getContext())));

        // These three calls run after every findViewById above, because the click actions and
        // animation listeners wrap those views.
        hideKeyboard();
        bindClickListeners();
        initAnimations();
    }

    // Fills the "${user.mobile}" placeholder of the string resource with the user's mobile number.
    private String formatMobileText(int res, User user) {
        String text = getString(res);
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        if (text.contains("${user.mobile}")) {
            if (user == null || TextUtils.isEmpty(user.mobile)) {
                text = text.replace("${user.mobile}", "");
            } else {
                text = text.replace("${user.mobile}", user.mobile);
            }
        }
        return text;
    }

    private void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // activity had focus; nothing happens when the service is unavailable.
        InputMethodManager im = (InputMethodManager) getActivity().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The flag is read and cleared by the next onResume, which treats it as a finished, successful
     * merge.
     */
    public void markPendingResume() {
        pendingResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending resume marks the merge as a success and starts the first exit stage.
        if (pendingResume) {
            finished = true;
            success = true;
            pendingResume = false;
            playExitAnimations();
        }
        // When the points were showing, the stagger restarts with no lead-in; its timers post to a
        // handler that checks the fragment is visible.
        if (pointViews[0].getVisibility() == View.VISIBLE) {
            animatePoints(true);
        }
    }

    private void initAnimations() {
        // Each listener wraps its view weakly; when an animation ends the listener hides the view
        // and emits it to the subscribers wired below.
        ViewAnimationListener updateEndAnim = new ViewAnimationListener(updateButton, this);
        ViewAnimationListener closeEndAnim = new ViewAnimationListener(closeButton, this);
        ViewAnimationListener backgroundEndAnim = new ViewAnimationListener(backgroundView, this);
        ViewAnimationListener resultAnimEndListener = new ViewAnimationListener(resultText, this);
        ViewAnimationListener unionFailAnimListener = new ViewAnimationListener(closeButton, this);

        // Close button exit: its start runs the close action and its end runs MergeResultAction
        // with this fragment.
        closeEndAnim.startObservable().b(SchedulerUtils.subscriberOf(CloseActionFactory.create()));

        closeEndAnim.endObservable().b(SchedulerUtils.subscriberOf(MergeResultAction.create(this)));

        // The update button's exit fires FinishAction as soon as it starts, not when it ends.
        updateEndAnim.startObservable().b(SchedulerUtils.subscriberOf(FinishAction.create()));

        // When the background exit ends, ExitAnimAction runs; resultAnim ending on resultText runs
        // ExitFailAction; unionFailAnim ending on the close button runs ExitDoneAction.
        backgroundEndAnim.endObservable().b(SchedulerUtils.subscriberOf(ExitAnimAction.create(this)));

        resultAnimEndListener.endObservable().b(SchedulerUtils.subscriberOf(ExitFailAction.create(this)));

        unionFailAnimListener.endObservable().b(SchedulerUtils.subscriberOf(ExitDoneAction.create(this)));

        updateButtonExit = AnimationUtils.loadAnimation(getContext(), Resources.AnimRes.passport_am_update_button_exit);
        closeButtonExit = AnimationUtils.loadAnimation(getContext(), Resources.AnimRes.passport_am_close_button_exit);
        rocketFly = AnimationUtils.loadAnimation(getContext(), Resources.AnimRes.passport_am_rocket_fly);
        windowExit = AnimationUtils.loadAnimation(getContext(), Resources.AnimRes.passport_am_window_exit);
        // backgroundExit reuses the close-button exit resource, and resultAnim and unionFailAnim
        // both load the point start resource; they are separate instances, so each keeps its own
        // listener.
        backgroundExit = AnimationUtils.loadAnimation(getContext(), Resources.AnimRes.passport_am_close_button_exit);
        resultAnim = AnimationUtils.loadAnimation(getContext(), Resources.AnimRes.passport_am_point_start);
        unionFailAnim = AnimationUtils.loadAnimation(getContext(), Resources.AnimRes.passport_am_point_start);

        updateButtonExit.setAnimationListener(updateEndAnim);
        closeButtonExit.setAnimationListener(closeEndAnim);
        // A tension of 2 makes the window pull back further before it moves off, more than the
        // default.
        windowExit.setInterpolator(new AnticipateInterpolator(2));
        // The window's listener has no subscribers; it only hides the window when its exit ends.
        windowExit.setAnimationListener(new ViewAnimationListener(windowView, this));
        backgroundExit.setAnimationListener(backgroundEndAnim);
        resultAnim.setAnimationListener(resultAnimEndListener);
        unionFailAnim.setAnimationListener(unionFailAnimListener);
    }

    /**
     * Both helpers only remove the view's click listener.
     */
    public static void clearClickListener(View v) {
        v.setOnClickListener(null);
    }

    public static void detachClickListener(View v) {
        v.setOnClickListener(null);
    }

    private void bindClickListeners() {
        // The click listeners are action objects that hold this fragment and route to the
        // onXxxClick methods below.
        closeButton.setOnClickListener(CloseClickAction.create(this));
        updateButton.setOnClickListener(UpdateClickAction.create(this));
    }

    public void onBackClick(View view) {
        dismissWithResult();
    }

    public void onUpdateClick(View view) {
        startUnionFlow();
    }

    public void onReopenClick(View view) {
        // Brings the close button back and swaps its handler for ReopenAction, replacing the one
        // bound in bindClickListeners.
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(ReopenAction.create(this));
    }

    public void onCloseClick(View view) {
        dismissWithResult();
    }

    public void onCancelClick(View view) {
        dismissWithResult();
    }

    public void onStartClick(View view) {
        // Restarts the point animations at once, with no lead-in delay.
        animatePoints(true);
    }

    private void dismissWithResult() {
        // Dismisses with state loss allowed, so it also works after onSaveInstanceState; only then
        // is the user emitted.
        if (!dismissed) {
            dismissed = true;
            dismissAllowingStateLoss();
            userSubject.onNext(user);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or outside tap cancels the dialog; routing it here emits the user the same
        // way the buttons do.
        dismissWithResult();
    }

    /**
     * Runs when countDown reaches four. resultText then plays resultAnim in either case, and when
     * that ends the listener hides it and triggers ExitFailAction.
     */
    private void showResult() {
        resultText.setVisibility(View.VISIBLE);
        // The selected state lets the text's drawables and colors tell success from failure.
        if (success) {
            resultText.setSelected(true);
            resultText.setText(Resources.StringRes.passport_am_update_success);
        } else {
            resultText.setSelected(false);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            SpannableString ss = new SpannableString(getString(Resources.StringRes.passport_am_repart_update));
            // The retry link clears finished so the points loop again. Only when needVerifyUnion
            // is 1 does it restart the merge and points and hide the close button and result.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    setFinished(AccountMergeFragment.this, false);
                    if (user.needVerifyUnion == 1) {
                        startMerge(user.token);
                        animatePointsOf(AccountMergeFragment.this, true);
                        getCloseButton(AccountMergeFragment.this).setVisibility(View.GONE);
                        getResultText(AccountMergeFragment.this).setVisibility(View.GONE);
                    }
                }
            }, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), Resources.ColorRes.passport_am_union_failed));
            ss.setSpan(span, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(getString(Resources.StringRes.passport_am_update_failed)).append(ss);
            // Without LinkMovementMethod the clickable span would draw but ignore taps.
            resultText.setMovementMethod(LinkMovementMethod.getInstance());
            resultText.setText(sb);

            closeButton.setVisibility(View.VISIBLE);
            // The close button is shown again with unionFailAnim attached; when that animation
            // ends its listener hides the button and runs ExitDoneAction.
            closeButton.setAnimation(unionFailAnim);
        }
        resultText.startAnimation(resultAnim);
    }

    private void startUnionFlow() {
        // Without a user or a token there is nothing to send, so the tap is ignored.
        if (user == null || user.token == null) {
            return;
        }

        // needVerifyUnion 2 with a jump URL goes to the external page; 1 merges in place and
        // starts the first exit stage at once. Any other value, or 2 without a URL, does nothing.
        if (user.needVerifyUnion == 2 && !TextUtils.isEmpty(user.unionJumpUrl)) {
            openUnionJump();

        } else if (user.needVerifyUnion == 1) {
            String token = user.token;
            startMerge(token);
            playExitAnimations();
        }
    }

    private void openUnionJump() {
        Bundle bundle = new Bundle();
        bundle.putString("token", user.token);
        bundle.putString("jumpUrl", user.unionJumpUrl);

        Intent intent = new Intent("com.meituan.android.intent.action.accountmerge");
        intent.putExtras(bundle);
        // Started through the activity, so request code 12 comes back to the activity's
        // onActivityResult, not to this fragment.
        getActivity().startActivityForResult(intent, 12);
    }

    private void playExitAnimations() {
        // First exit stage; when the close button's exit ends, MergeResultAction runs.
        updateButton.startAnimation(updateButtonExit);
        closeButton.startAnimation(closeButtonExit);
        rocketView.startAnimation(rocketFly);
    }

    public void playExitAnimation() {
        // Second exit stage; when the background exit ends, ExitAnimAction runs.
        backgroundView.startAnimation(backgroundExit);
        windowView.startAnimation(windowExit);
    }

    /**
     * The view is always made visible. Only on success is the second exit stage queued, 800 ms
     * later, through a handler that skips it if the fragment is no longer visible.
     */
    private void revealView(View view) {
        view.setVisibility(View.VISIBLE);
        if (success) {
            new FragmentHandler(this).sendEmptyMessageDelayed(0, 800);
        }
    }

    // Starts the four point animations one after another, 63 ms apart.
    private void animatePoints(boolean firstTime) {
        PointHandler handler = new PointHandler(this);
        for (int i = 0; i < 4; i++) {
            View view = pointViews[i];
            handler.sendMessageDelayed(handler.obtainMessage(0, view), (firstTime ? 0 : 1000) + i * 63);
        }
    }

    private void startMerge(String token) {
        // Every stream below is derived from this one token-based source, so the verification
        // result is shared rather than requested per subscriber.
        Observable verifyingResultObservable = Observable.a(token).i(ObservableSubscriber.create(this)).j();
        // The error branch keeps the items passed by the union filter, maps them to exceptions and
        // narrows the type to PassportException.
        Observable errorUnionCodeObservable = verifyingResultObservable.c(UnionFilterFactory.create())
                .e(PassportErrorMapper.create()).a(PassportException.class);

        Observable successReactiveObservable = verifyingResultObservable.c(ResultFilterFactory.create()).e(ResultMapperFactory.create());
        Observable errorReactiveObservable = errorUnionCodeObservable.c(ErrorMapperFactory.create());
        // Success results and mapped errors are combined into one stream that drives
        // MergeClickAction.
        Observable unionReactiveObservable = Observable.a(successReactiveObservable, errorReactiveObservable);

        // PassportExceptions that pass the error filter go to the union handler with this
        // fragment.
        errorUnionCodeObservable.c(ErrorFactory.create()).b(SchedulerUtils.subscriberOf(UnionHandlerFactory.create(this)));

        unionReactiveObservable.b(SchedulerUtils.subscriberOf(MergeClickAction.create(this)));

        // A third subscriber on the shared source filters, maps and then reports through
        // MergeErrorAction.
        verifyingResultObservable.c(MergeDismissAction.create()).e(MergeRetryAction.create()).b(SchedulerUtils.subscriberOf(MergeErrorAction.create(this)));
    }

    public Observable createVerifyObservable(String token) {
        // Wraps the factory for this token with the scheduler helper; used as the source behind
        // the merge pipeline.
        return SchedulerUtils.observableOf(VerifyObservableFactory.create(this, token)).f();
    }

    public Observable unionUser(String openid, String token, String signature) {
        // Delegates straight to the account API, returning its observable as is.
        return accountApi.unionUser(openid, token, signature);
    }

    public static View getCloseButton(AccountMergeFragment accountMergeFragment) {
        return accountMergeFragment.closeButton;
    }

    public static TextView getResultText(AccountMergeFragment accountMergeFragment) {
        return accountMergeFragment.resultText;
    }

    public static void triggerShowResult(AccountMergeFragment accountMergeFragment) {
        accountMergeFragment.showResult();
    }

    public static void startMerge(AccountMergeFragment accountMergeFragment, String token) {
        accountMergeFragment.startMerge(token);
    }

    public static void animatePointsOf(AccountMergeFragment accountMergeFragment, boolean firstTime) {
        accountMergeFragment.animatePoints(firstTime);
    }

    /**
     * Returns the value it was given, not the fragment's previous value.
     */
    public static boolean setFinished(AccountMergeFragment accountMergeFragment, boolean finished) {
        accountMergeFragment.finished = finished;
        return finished;
    }

    public static boolean isFinished(AccountMergeFragment accountMergeFragment) {
        return accountMergeFragment.finished;
    }

    public static void revealViewFor(AccountMergeFragment accountMergeFragment, View view) {
        accountMergeFragment.revealView(view);
    }

    /**
     * True only when g() holds and b() is a PassportException; isNotPassportError covers the same
     * g() case with any other throwable.
     */
    public static Boolean isPassportError(Notification notification) {
        return Boolean.valueOf(notification.g() && notification.b() instanceof PassportException);
    }

    public static Boolean isNotPassportError(Notification notification) {
        return Boolean.valueOf(notification.g() && !(notification.b() instanceof PassportException));
    }

    /**
     * Both tests compare the exception's code with 101178 and are exact opposites of each other.
     */
    public static Boolean isNotUnionCode(PassportException e) {
        return Boolean.valueOf(101178 != e.code);
    }

    public static Boolean isUnionCode(PassportException e) {
        return Boolean.valueOf(101178 == e.code);
    }

    /**
     * Both error callbacks record a failure, so showResult renders the retry text and revealView
     * schedules no exit.
     */
    public void onPassportError(PassportException e) {
        markUnionFailed();
    }

    public void onGenericError(Throwable throwable) {
        markUnionFailed();
    }

    /**
     * A result counts as success; points then play their end animation and revealView queues the
     * second exit stage.
     */
    public void onResult(Result result) {
        markFinished();
    }

    private void markUnionFailed() {
        finished = true;
        success = false;
    }

    private void markFinished() {
        finished = true;
        success = true;
    }

    /**
     * Holds the fragment weakly so a delayed message can't keep a closed dialog in memory; the
     * message content is ignored.
     */
    private static class FragmentHandler extends Handler {
        public WeakReference<AccountMergeFragment> fragmentRef;

        public FragmentHandler(AccountMergeFragment accountMergeFragment) {
            this.fragmentRef = new WeakReference<>(accountMergeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AccountMergeFragment fragment = fragmentRef.get();
            // Skips the exit when the fragment was collected or is no longer visible by the time
            // the 800 ms delay ends.
            if (fragment != null && fragment.isVisible()) {
                fragment.playExitAnimation();
            }
        }
    }

    /**
     * Each message carries one point view in obj and starts that view's own start, middle, end
     * chain.
     */
    static class PointHandler extends Handler {
        /**
         * Counts finished points for this batch only; countDown shows the result on the fourth
         * call.
         */
        public Integer counter = 0;
        public WeakReference<AccountMergeFragment> fragmentRef;

        public PointHandler(AccountMergeFragment accountMergeFragment) {
            fragmentRef = new WeakReference<>(accountMergeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View targetView = (View) msg.obj;
            AccountMergeFragment fragment = fragmentRef.get();
            // Drops the message when the fragment is gone or hidden, or the message has no view.
            if (fragment == null || (!fragment.isVisible()) || targetView == null) {
                return;
            }

            // Fresh animations and listeners per point, because each carries subscribers bound to
            // that one view.
            Animation startAnim
                    = AnimationUtils.loadAnimation(fragment.getContext(), Resources.AnimRes.passport_am_point_start);
            Animation middleAnim
                    = AnimationUtils.loadAnimation(fragment.getContext(), Resources.AnimRes.passport_am_point_middle);
            Animation endAnim
                    = AnimationUtils.loadAnimation(fragment.getContext(), Resources.AnimRes.passport_am_point_end);
            ViewAnimationListener endListener = new ViewAnimationListener(targetView, fragment);
            ViewAnimationListener startListener = new ViewAnimationListener(targetView, fragment);
            ViewAnimationListener middleListener = new ViewAnimationListener(targetView, fragment);
            startAnim.setAnimationListener(startListener);
            middleAnim.setAnimationListener(middleListener);
            endAnim.setAnimationListener(endListener);
            // Start ending leads to the middle animation, middle ending to a finished check, and
            // end ending to this handler's count.
            startListener.endObservable().b(SchedulerUtils.subscriberOf(PointStartAction.create(middleAnim)));
            middleListener.endObservable().b(SchedulerUtils.subscriberOf(PointMiddleAction.create(fragment, endAnim, middleAnim)));
            endListener.endObservable().b(SchedulerUtils.subscriberOf(PointEndAction.create(this, fragment)));

            // Visibility is set after the start call; the end listener hides the view again when
            // the animation finishes.
            targetView.startAnimation(startAnim);
            targetView.setVisibility(View.VISIBLE);
        }

        public static void showAndAnimate(Animation anim, View view) {
            // Re-shows the view first, since the previous animation's end listener set it to GONE.
            view.setVisibility(View.VISIBLE);
            view.startAnimation(anim);
        }

        // Plays the end animation once the merge has finished, otherwise repeats the middle one.
        public static void showWithChoice(AccountMergeFragment fragment, Animation anim, Animation altAnim, View view) {
            view.setVisibility(View.VISIBLE);
            if (AccountMergeFragment.isFinished(fragment)) {
                view.startAnimation(anim);
            } else {
                view.startAnimation(altAnim);
            }
        }

        // Shows the result once all four points have finished.
        public void countDown(AccountMergeFragment fragment, View targetView) {
            synchronized (counter) {
                counter++;
                if (counter == 4) {
                    AccountMergeFragment.triggerShowResult(fragment);
                }
            }
        }

    }

    /**
     * Turns animation callbacks into streams of the animated view; it holds the view and fragment
     * weakly and drops events once either is gone or the fragment is detached.
     */
    private static class ViewAnimationListener implements Animation.AnimationListener {
        public WeakReference<View> viewRef;
        public WeakReference<Fragment> fragmentRef;
        private b_2<View> endSubject;
        private b_2<View> startSubject;

        public ViewAnimationListener(View targetView, Fragment fragment) {
            viewRef = new WeakReference<>(targetView);
            fragmentRef = new WeakReference<>(fragment);
            endSubject = b_2.m();
            startSubject = b_2.m();
        }

        @Override
        public void onAnimationStart(Animation animation) {
            View view = viewRef.get();
            Fragment fragment = fragmentRef.get();
            if (view == null || fragment == null || !fragment.isAdded()) {
                return;
            }
            startSubject.onNext(view);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            View view = viewRef.get();
            Fragment fragment = fragmentRef.get();
            if (view == null || fragment == null || !fragment.isAdded()) {
                return;
            }
            // The view is hidden before subscribers run, so any action that keeps it on screen
            // must set it visible again.
            view.clearAnimation();
            view.setVisibility(View.GONE);
            endSubject.onNext(view);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        public Observable<View> endObservable() {
            return endSubject;
        }

        public Observable<View> startObservable() {
            return startSubject;
        }
    }
}
