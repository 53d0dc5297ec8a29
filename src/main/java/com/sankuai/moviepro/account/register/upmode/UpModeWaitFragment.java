/*
 * Waits for the result of up-mode verification. After the activity is created, it starts a
 * 60-second on-screen countdown and sends a status query through RegisterModel, choosing the
 * request by the host's scene. Each reply reaches statusSubscriber: status 0 finishes the activity
 * with RESULT_OK (saving the returned account in scene 3), status 1 switches to
 * UpModeFailFragment, and any other status schedules pollRunnable to query again after five
 * seconds. If the countdown ends first, the host shows UpModeRetryFragment. onDestroy cancels the
 * timer, removes any queued poll and nulls handler, so a late reply schedules no further query.
 */
package com.sankuai.moviepro.account.register.upmode;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.register.RegisterModel;
import com.sankuai.moviepro.model.entities.usercenter.VerifyStatus;
import com.sankuai.moviepro.mvp.presenters.StatusSubscriber;
import com.sankuai.moviepro.utils.ErrorReporter;
import com.sankuai.moviepro.views.base.BaseFragment;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

public class UpModeWaitFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView countdownText;
    public RegisterModel registerModel;
    public CountDownTimer timer;
    /**
     * Holds the request that queryStatus last built. It keeps its value between polls and is only
     * cleared in releaseResources.
     */
    public Observable<VerifyStatus> statusObservable;
    /**
     * This Handler is bound to the Looper of the thread that constructs the fragment. handleStatus
     * checks it for null before posting, and releaseResources nulls it.
     */
    public Handler handler;
    public StatusSubscriber<VerifyStatus> statusSubscriber;
    /**
     * The same instance is posted for every poll, so the single removeCallbacks in
     * releaseResources can cancel whichever one is queued.
     */
    public Runnable pollRunnable;

    public UpModeWaitFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1375435)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1375435);
            return;
        }
        this.handler = new Handler();
        // Only the next action does any work. errorAction returns Actions.empty(), so a failed
        // query schedules no further poll, and the screen waits for the countdown to reach zero.
        this.statusSubscriber = new StatusSubscriber<VerifyStatus>() {
            @Override
            public Action0 startAction() {
                return null;
            }

            @Override
            public Action1<VerifyStatus> nextAction() {
                return new Action1() {
                    @Override
                    public void call(Object obj) {
                        handleStatus((VerifyStatus) obj);
                    }

                    private void handleStatus(VerifyStatus verifyStatus) {
                        FragmentActivity activity = UpModeWaitFragment.this.getActivity();
                        // Status 0 means success. The account is saved only in scene 3, the scene
                        // that queryStatus serves with fetchStatus(mobile, code).
                        if (verifyStatus.status == 0) {
                            if (activity instanceof UpModeWaitingForResultActivity) {
                                if (((UpModeWaitingForResultActivity) activity).scene == 3) {
                                    UpModeWaitFragment.this.registerModel.saveAccount(verifyStatus.accountBean);
                                }
                                // RESULT_OK tells the caller that started this activity for a
                                // result that verification passed.
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        } else if (verifyStatus.status == 1) {
                            if (activity instanceof UpModeWaitingForResultActivity) {
                                ((UpModeWaitingForResultActivity) activity).showFailFragment();
                            }
                        } else {
                            // still pending: poll again in five seconds
                            if (UpModeWaitFragment.this.handler != null) {
                                UpModeWaitFragment.this.handler.postDelayed(UpModeWaitFragment.this.pollRunnable, 5000);
                            }
                        }
                    }
                };
            }

            @Override
            public Action0 completedAction() {
                return null;
            }

            @Override
            public Action1<Throwable> errorAction() {
                return Actions.empty();
            }
        };
        // Each run sends one new query. The next run is queued only when a reply comes back still
        // pending, so at most one poll is in flight at a time.
        this.pollRunnable = new Runnable() {
            @Override
            public void run() {
                UpModeWaitFragment.this.queryStatus();
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15818805)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15818805);
            return;
        }
        super.onCreate(bundle);
        // Created here so that it exists before onActivityCreated sends the first query and before
        // any reply needs saveAccount.
        this.registerModel = new RegisterModel();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8803703)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8803703);
        }
        View inflate = layoutInflater.inflate(R.layout.a3, viewGroup, false);
        // WaitCountDownTimer writes to this view on each tick and checks it for null first.
        this.countdownText = (TextView) inflate.findViewById(R.id.ajd);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6875818)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6875818);
            return;
        }
        super.onActivityCreated(bundle);
        // The countdown always lasts 60 s with 1 s ticks, because WaitCountDownTimer passes those
        // literals to super. The first query is sent at once, not after a five-second delay.
        this.timer = new WaitCountDownTimer(60000, 1000);
        this.timer.start();
        queryStatus();
    }

    /**
     * Builds the status request for the host's scene and subscribes statusSubscriber to it. It is
     * called once from onActivityCreated and again from pollRunnable after each pending reply.
     */
    private void queryStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3242858)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3242858);
            return;
        }
        Bundle arguments = getArguments();
        String mobile = "";
        // Both start as the empty string and turn null if the keys are absent. Only scene 3 uses
        // them.
        String code = mobile;
        if (arguments != null) {
            mobile = arguments.getString("damobile");
            code = arguments.getString("dacode");
        }
        try {
            FragmentActivity activity = getActivity();
            // Scene 3 queries by mobile and code, while scenes 4 and 5 use their own requests with
            // no arguments. For any other scene or host, statusObservable keeps its previous
            // value, which is null on the first call, so nothing is subscribed.
            if (activity instanceof UpModeWaitingForResultActivity) {
                int scene = ((UpModeWaitingForResultActivity) activity).scene;
                if (scene != 3) {
                    if (scene != 4) {
                        if (scene == 5) {
                            this.statusObservable = this.registerModel.fetchSceneFiveStatus();
                        }
                    } else {
                        this.statusObservable = this.registerModel.fetchSceneFourStatus();
                    }
                } else {
                    this.statusObservable = this.registerModel.fetchStatus(mobile, code);
                }
            }
        } catch (Exception e) {
            // If building the request throws, the error is reported and the earlier observable, if
            // one exists, is still subscribed below.
            ErrorReporter.report(e);
        }
        if (this.statusObservable != null) {
            this.registerModel.subscribe(this.statusObservable, this.statusSubscriber);
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 884355)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 884355);
            return;
        }
        super.onDestroy();
        // Without this cleanup the timer could still fire onFinish and a queued poll could still
        // run after the fragment is gone.
        releaseResources();
    }

    /**
     * Updates the countdown text once a second and hands over to the retry screen when time runs
     * out.
     */
    final class WaitCountDownTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WaitCountDownTimer(long j, long j2) {
            super(60000, 1000);
            Object[] objArr = {UpModeWaitFragment.this, 60000L, 1000L};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11519236)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11519236);
            }
        }

        @Override
        public final void onTick(long j) {
            Object[] objArr = {new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14231018)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14231018);
                return;
            }
            if (UpModeWaitFragment.this.countdownText != null) {
                // The remaining milliseconds are truncated to whole seconds. For example, 45300 ms
                // left shows 45.
                UpModeWaitFragment.this.countdownText.setText(UpModeWaitFragment.this.getString(R.string.ahm, String.valueOf(j / 1000)));
            }
        }

        @Override
        public final void onFinish() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6393006)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6393006);
                return;
            }
            if (UpModeWaitFragment.this.countdownText != null) {
                // CountDownTimer's last onTick comes while at least one interval still remains, so
                // the zero is written here.
                UpModeWaitFragment.this.countdownText.setText(UpModeWaitFragment.this.getString(R.string.ahm, "0"));
            }
            FragmentActivity activity = UpModeWaitFragment.this.getActivity();
            // Replacing this fragment leads to its onDestroy, which removes any poll still queued.
            if (activity instanceof UpModeWaitingForResultActivity) {
                ((UpModeWaitingForResultActivity) activity).showRetryFragment();
            }
        }
    }

    /**
     * Cancelling the timer stops onFinish from switching screens later. Removing pollRunnable
     * drops a queued query, and nulling handler stops handleStatus from posting another when a
     * reply arrives afterwards.
     */
    private void releaseResources() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11490065)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11490065);
            return;
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.statusObservable != null) {
            this.statusObservable = null;
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(this.pollRunnable);
            this.handler = null;
        }
    }
}
