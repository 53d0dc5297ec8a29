/*
 * Shows the About screen: it inflates its layout, fills in the version label and title, and sends
 * taps on the about row, back button, filing link and license link through one onClick switch. The
 * about row asks the AppUpdatePresenter to check for updates. The logo has two hidden gestures set
 * up by setupSecretTap: a long press that opens ReleaseTestActivity once an entered code's MD5
 * matches a stored digest, and a run of quick taps that shows the user id and push token with copy
 * buttons. While that dialog is open, debugPanel's visibility acts as the flag that blocks new
 * taps.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.networklog.Logan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.MineItemComponent;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.usercenter.PermissionResult;
import com.sankuai.moviepro.mvp.presenters.movie.AppUpdatePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.test.releasetest.ReleaseTestActivity;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.SignUtils;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataView so the presenter can push results in through setData and showError, and
 * View.OnClickListener so every wired view ends up in one switch.
 */
public class AboutFragment extends MvpFragment<AppUpdatePresenter> implements DataView, View.OnClickListener {
    /**
     * Checked at the top of most methods: when PatchProxy.isSupport reports a replacement for the
     * given method id, accessDispatch runs that replacement and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MineItemComponent aboutItem;
    public TextView versionText;
    public ImageView logoImage;
    /**
     * Its visibility gates the tap counter: it is VISIBLE while the id/token dialog is up and
     * INVISIBLE once a copy button or a dismissal resets it.
     */
    public TextView debugPanel;
    public TextView titleText;
    /**
     * Time of the first tap in the current run; the run is accepted only if the triggering tap
     * lands within 2000 ms of it.
     */
    public long firstClickTime;
    /**
     * Set from the PermissionResult pushed through setData.
     */
    public boolean hasPermission;
    /**
     * Holds the matching digest after a correct unlock entry; while it is non-empty, a long press
     * opens ReleaseTestActivity directly without asking again, for as long as this fragment
     * instance lives.
     */
    public String unlockCode;

    /**
     * Static accessor the anonymous listeners in setupSecretTap use to reach debugPanel.
     */
    public static TextView getDebugPanel(AboutFragment aboutFragment) {
        return aboutFragment.debugPanel;
    }

    public AboutFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4925399)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4925399);
            return;
        }
        // Stays zero until the first tap of a run stamps the real time.
        this.firstClickTime = 0L;
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public AppUpdatePresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12824667) ? (AppUpdatePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12824667) : new AppUpdatePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3142100)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3142100);
        }
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.m7, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11583175)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11583175);
            return;
        }
        super.onViewCreated(view, bundle);
        // bindViews must run first, since every following line dereferences a field it assigns.
        bindViews(view);
        this.aboutItem.setLeftRightInfo(getString(R.string.gv), "", true);
        // aboutItem is the same view as at0, so this replaces the listener set in bindViews; both
        // routes lead to onClick and its update check.
        this.aboutItem.setOnClickListener(this);
        this.versionText.setText("V" + AppConfig.versionName + "版本");
        this.titleText.setText(getString(R.string.vl));
        getPresenter().setLoading(true);
        // Depends on logoImage and debugPanel, so it has to follow bindViews.
        setupSecretTap();
    }

    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5674608)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5674608);
            return;
        }
        // Field lookups and click wiring share ids: at0, a8x, byg and c0e each go through a
        // private handler into onClick, whose switch keys on those same ids.
        this.aboutItem = (MineItemComponent) view.findViewById(R.id.at0);
        this.versionText = (TextView) view.findViewById(R.id.c94);
        this.logoImage = (ImageView) view.findViewById(R.id.b3x);
        this.debugPanel = (TextView) view.findViewById(R.id.a50);
        this.titleText = (TextView) view.findViewById(R.id.title);
        view.findViewById(R.id.at0).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AboutFragment.this.onMineItemClick(v);
            }
        });
        view.findViewById(R.id.a8x).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AboutFragment.this.onBackClick(v);
            }
        });
        view.findViewById(R.id.byg).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AboutFragment.this.onBeianClick(v);
            }
        });
        view.findViewById(R.id.c0e).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AboutFragment.this.onLicenseClick(v);
            }
        });
    }

    // A long press on the logo opens the unlock dialog; five taps within 2s show the user id and push token.
    public final void setupSecretTap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10976794)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10976794);
            return;
        }
        // Without a context the logo gets no listeners at all, so neither hidden gesture exists
        // until a later call, such as the one from setData, succeeds.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // showUnlockDialog returns true on every path, which consumes the long press so the tap
        // counter below does not also count it.
        this.logoImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return AboutFragment.this.showUnlockDialog(context, view);
            }
        });
        // A fresh list is made on each call, and the call replaces both logo listeners, so calling
        // again also restarts counting from zero; only the list's size is used.
        final List taps = new ArrayList();
        this.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the id/token dialog is showing.
                if (AboutFragment.getDebugPanel(AboutFragment.this).getVisibility() == View.VISIBLE) {
                    return;
                }
                if (taps.size() == 0) {
                    AboutFragment.this.firstClickTime = System.currentTimeMillis();
                }
                // Remaining is 5 minus the taps recorded. Traced: taps one and two (5, 4) are
                // recorded silently; taps three to five (3, 2, 1) are recorded with a countdown
                // toast; the sixth tap sees 0 and takes the final branch.
                int size = 5 - taps.size();
                if (size > 3) {
                    taps.add(true);
                } else if (size > 0) {
                    ToastUtils.showToast(AboutFragment.this.getActivity(), "还差" + size + "次显示token");
                    taps.add(true);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    AboutFragment aboutFragment = AboutFragment.this;
                    // Example: with the first tap at t, a sixth tap at t+1500 ms opens the dialog,
                    // while one at t+2100 ms shows the timeout toast instead; either way the list
                    // is cleared so the next tap starts a new run.
                    if (currentTimeMillis - aboutFragment.firstClickTime < 2000) {
                        AboutFragment.getDebugPanel(aboutFragment).setVisibility(View.VISIBLE);
                        // The message lists the user id and the push token, and the two buttons
                        // each copy one of them.
                        CustomAlertDialogBuilder createAlertDialog = MovieProUtils.createAlertDialog(AboutFragment.this.getActivity(), "标识信息", "user_id : \n" + AboutFragment.this.getPresenter().accountService.getUserId() + "\n push_token : \n" + AppConfig.pushToken, 0, "复制UserId", "复制Token", new Runnable() {
                            @Override
                            public void run() {
                                // Both copy actions pass today's date-time and the loaded uuid to
                                // Logan.s, hide debugPanel so tapping works again, then write to
                                // the clipboard.
                                Logan.s(new String[]{DateUtils.getTodayDateTime()}, AppConfig.loadUuid(), "default");
                                AboutFragment.getDebugPanel(AboutFragment.this).setVisibility(View.INVISIBLE);
                                // Falls back to the application context because getActivity
                                // returns null once the fragment is detached.
                                Context activity = AboutFragment.this.getActivity();
                                if (activity == null) {
                                    activity = MovieProApplication.getAppContext();
                                }
                                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                                clipboardManager.setPrimaryClip(ClipData.newPlainText("userId", String.valueOf(AboutFragment.this.getPresenter().accountService.getUserId())));
                                ToastUtils.showToastRes(AboutFragment.this.getActivity(), R.string.r9);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                Logan.s(new String[]{DateUtils.getTodayDateTime()}, AppConfig.loadUuid(), "default");
                                AboutFragment.getDebugPanel(AboutFragment.this).setVisibility(View.INVISIBLE);
                                Context activity = AboutFragment.this.getActivity();
                                if (activity == null) {
                                    activity = MovieProApplication.getAppContext();
                                }
                                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                                clipboardManager.setPrimaryClip(ClipData.newPlainText("pushToken", AppConfig.pushToken));
                                ToastUtils.showToastRes(AboutFragment.this.getActivity(), R.string.r9);
                            }
                        });
                        // The back key may close the dialog but touches outside it may not; the
                        // dismiss listener below then makes debugPanel invisible so taps count
                        // again.
                        createAlertDialog.setCanceledOnTouchOutside(false);
                        createAlertDialog.setCancelable(true);
                        createAlertDialog.setDismissListener(new Runnable() {
                            @Override
                            public void run() {
                                AboutFragment.getDebugPanel(AboutFragment.this).setVisibility(View.INVISIBLE);
                            }
                        });
                        createAlertDialog.show();
                        taps.clear();
                    } else {
                        ToastUtils.showToast(AboutFragment.this.getActivity(), "点击超时，请在2s内完成5次点击");
                        taps.clear();
                    }
                }
            }
        });
    }

    /**
     * Returns true on every path so the long press is always consumed.
     */
    private boolean showUnlockDialog(final Context context, View view) {
        Object[] objArr = {context, view};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14041046)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14041046)).booleanValue();
        }
        if (!TextUtils.isEmpty(this.unlockCode)) {
            context.startActivity(new Intent(context, ReleaseTestActivity.class));
            return true;
        }
        // The dialog takes its context from the pressed view; the context captured in
        // setupSecretTap is used only to start the activity.
        final Dialog dialog = new Dialog(view.getContext());
        dialog.setContentView(R.layout.aev);
        final EditText editText = (EditText) dialog.findViewById(R.id.cjx);
        dialog.findViewById(R.id.bjv).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AboutFragment.this.verifyUnlockCode(editText, dialog, context, v);
            }
        });
        dialog.show();
        return true;
    }

    private void verifyUnlockCode(EditText editText, Dialog dialog, Context context, View view) {
        Object[] objArr = {editText, dialog, context, view};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11692101)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11692101);
            return;
        }
        // Hashes the typed text with SignUtils.md5Hex and compares it with a fixed digest; the
        // dialog is dismissed whether or not it matches, and a mismatch does nothing further.
        String md5Hex = SignUtils.md5Hex(editText.getText().toString());
        dialog.dismiss();
        if (TextUtils.equals(md5Hex, "9c7c4dd5467672576f317febafcd6d92")) {
            // Stored so later long presses go straight to ReleaseTestActivity.
            this.unlockCode = md5Hex;
            context.startActivity(new Intent(context, ReleaseTestActivity.class));
        }
    }

    @Override
    public void setData(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6908872)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6908872);
        } else if (obj instanceof PermissionResult) {
            this.hasPermission = ((PermissionResult) obj).permission;
            // Re-registers both logo gestures, which also throws away any taps counted so far.
            setupSecretTap();
        }
    }

    @Override
    public void showError(Throwable th) {
    }

    /**
     * Each of these four handlers forwards to onClick unless PatchProxy reports a replacement; the
     * check is written inverted but behaves like the others.
     */
    private void onMineItemClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1733881)) {
            onClick(view);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1733881);
        }
    }

    private void onBackClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4863718)) {
            onClick(view);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4863718);
        }
    }

    private void onBeianClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14257641)) {
            onClick(view);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14257641);
        }
    }

    private void onLicenseClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15215076)) {
            onClick(view);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15215076);
        }
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = AboutFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15922695)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15922695);
            return;
        }
        // Ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.a8x:
                Activity activity = getActivity();
                // getActivity is null when the fragment is detached, and back then does nothing.
                if (activity == null) {
                    return;
                }
                activity.finish();
                return;
            case R.id.at0:
                // Asks the presenter to check for a newer app version.
                getPresenter().checkUpdate();
                return;
            case R.id.byg:
                // Opens the filing site in whichever app handles ACTION_VIEW for that URL;
                // startActivity throws if no such app is installed.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn")));
                return;
            case R.id.c0e:
                // The license page is opened through knbManager rather than an external browser.
                knbManager.open(getContext(), "https://app.example/i/rules/license");
                return;
            default:
                return;
        }
    }
}
