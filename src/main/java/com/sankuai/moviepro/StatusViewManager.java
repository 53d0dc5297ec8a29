/*
 * Builds and caches the views a screen shows in place of its content: one shared status view that
 * is rebound for the empty, error or server-error case, a lazily added hint overlay, a
 * StatusView2, and a progress DialogFragment. The state field records which status was last
 * requested (1 empty, 2 error, 3 server error), and together with showRetry it decides whether the
 * retry element inside the status view is visible. Taps on the status view go to the
 * OnRetryListener, and getViewForError picks the case from a thrown exception. Every method except
 * setRetryListener first lets a PatchProxy redirect take the call.
 */
package com.sankuai.moviepro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.ptrbase.dialog.OverViewDialog;
import com.sankuai.moviepro.ptrbase.dialog.ProgressDialog;
import com.sankuai.moviepro.views.customviews.common.statusview.StatusView2;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StatusViewManager implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag under which showProgress adds the dialog fragment.
     */
    private static final String PROGRESS_TAG = "progress";

    /**
     * Called from onClick; reset clears it.
     */
    public OnRetryListener retryListener;
    public ProgressDialog progressDialog;
    public OverViewDialog overViewDialog;
    public LayoutInflater inflater;
    public View hintView;
    /**
     * Starts at 2 from the constructor. Each status getter writes it just before binding, because
     * bindStatusView reads it to decide on the retry element.
     */
    public int state;

    /**
     * Only getErrorView writes it; getGenericErrorView passes the previous value back in.
     */
    public boolean showRetry;
    /** Set by screens whose status views sit inside a fragment. */
    public boolean inFragment;
    /**
     * The single inflated status view shared by the empty, error and server-error getters. Each
     * call rebinds the same object, so a view returned earlier changes when another case is
     * requested; reset drops it so the next bind inflates a fresh one.
     */
    public View contentView;
    public int emptyIcon;
    public String emptyText;
    /**
     * When non-null, getEmptyView returns it as is without touching contentView; errorView and
     * serverErrorView work the same way for their getters.
     */
    public View emptyView;
    public int errorIcon;
    public String errorText;
    public View errorView;
    public int serverErrorIcon;
    public String serverErrorText;
    public View serverErrorView;

    /**
     * Created once by getStatusView and kept across reset.
     */
    public StatusView2 statusView;

    public StatusViewManager(LayoutInflater inflater) {
        Object[] args = {inflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2284482)) {
            PatchProxy.accessDispatch(args, this, redirect, 2284482);
        } else {
            // The texts are read through MovieProApplication.getAppContext, so a manager can only
            // be built after the application's onCreate has assigned its instance.
            this.state = 2;
            this.emptyIcon = R.drawable.ada;
            this.emptyText = MovieProApplication.getAppContext().getString(R.string.a1n);
            this.errorIcon = R.drawable.zu;
            this.errorText = MovieProApplication.getAppContext().getString(R.string.pg);
            this.serverErrorIcon = R.drawable.zh;
            this.serverErrorText = MovieProApplication.getAppContext().getString(R.string.pk);
            this.inflater = inflater;
        }
    }

    public void reset() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2910744)) {
            PatchProxy.accessDispatch(args, this, redirect, 2910744);
            return;
        }
        // Only view and dialog references are dropped. state, showRetry, the icon and text
        // settings and statusView stay as they are, and a progress dialog still on screen is
        // forgotten here, not dismissed.
        this.retryListener = null;
        this.contentView = null;
        this.progressDialog = null;
        this.overViewDialog = null;
        this.hintView = null;
    }

    //创建白色背景的view

    @SuppressLint("InflateParams")
    public View createBackgroundView(View.OnClickListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15095909)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 15095909);
        } else if (this.inflater == null) {
            return null;
        } else {
            // Inflated with no parent, so layout parameters on the layout's root are not applied
            // until the caller adds the view somewhere; a null inflater gives null instead.
            View view = this.inflater.inflate(R.layout.g3, null);
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            view.setOnClickListener(listener);
            return view;
        }
    }

    @SuppressLint("InflateParams")
    public View createPlaceholderView(View.OnClickListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10620362)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 10620362);
        } else if (this.inflater == null) {
            return null;
        } else {
            View view = this.inflater.inflate(R.layout.tc, null);
            view.setOnClickListener(listener);
            return view;
        }
    }

    //返回一个空的view

    public View getEmptyView(ViewGroup viewGroup) {
        Object[] args = {viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12756159)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 12756159);
        }
        // The state is set before binding so bindStatusView hides the retry element for the empty
        // case.
        this.state = 1;
        return this.emptyView == null ? bindStatusView(this.emptyIcon, this.emptyText, viewGroup) : this.emptyView;
    }

    //返回一个错误的view

    public View getErrorView(ViewGroup viewGroup, boolean showRetry) {
        Object[] args = {viewGroup, new Byte(showRetry ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5867810)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 5867810);
        }
        // Both fields are set before binding because bindStatusView shows the retry element only
        // when state is 2 and showRetry is true.
        this.state = 2;
        this.showRetry = showRetry;
        return this.errorView == null ? bindStatusView(this.errorIcon, this.errorText, viewGroup) : this.errorView;
    }

    public FrameLayout createContainer(Context context, ViewGroup viewGroup) {
        Object[] args = {context, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12599867)) {
            return (FrameLayout) PatchProxy.accessDispatch(args, this, redirect, 12599867);
        }
        FrameLayout frameLayout = new FrameLayout(context);
        // There is no inflater null check here, so this expects a manager built with an inflater;
        // the inflated view keeps its own size and is centred in the new FrameLayout.
        frameLayout.addView(this.inflater.inflate(R.layout.ahh, viewGroup, false), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frameLayout;
    }

    //返回一个服务器错误的view
    public View getServerErrorView(ViewGroup viewGroup) {
        Object[] args = {viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3101690)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 3101690);
        }
        // State 3 hides the retry element whatever showRetry holds.
        this.state = 3;
        return this.serverErrorView == null ? bindStatusView(this.serverErrorIcon, this.serverErrorText, viewGroup) : this.serverErrorView;
    }

    public final View bindStatusView(int iconRes, String text, ViewGroup viewGroup) {
        Object[] args = {new Integer(iconRes), text, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13725141)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 13725141);
        }
        // ensureContentView inflates only once; later calls reuse that view even when a different
        // viewGroup is passed.
        ensureContentView(viewGroup);
        View view = this.contentView;
        if (view == null) {
            // With no inflater nothing was inflated, so a blank View from the parent's context is
            // returned with no icon or text; viewGroup must be non-null here.
            return new View(viewGroup.getContext());
        }
        ((ImageView) view.findViewById(R.id.bj9)).setImageResource(iconRes);
        ((TextView) this.contentView.findViewById(R.id.bj_)).setText(text);
        // Example: getErrorView(g, true) leaves state 2 and showRetry true, so the retry element
        // shows; a later getEmptyView sets state 1 and hides it, even though showRetry is still
        // true.
        if (this.state == 2 && this.showRetry) {
            this.contentView.findViewById(R.id.bay).setVisibility(View.VISIBLE);
        } else {
            this.contentView.findViewById(R.id.bay).setVisibility(View.GONE);
        }
        return this.contentView;
    }

    public final void ensureContentView(ViewGroup viewGroup) {
        Object[] args = {viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16362053)) {
            PatchProxy.accessDispatch(args, this, redirect, 16362053);
        } else if (this.contentView == null && this.inflater != null) {
            // Inflated against viewGroup for its layout parameters but not attached; the caller
            // adds the returned view. The whole view gets this manager as its click listener, so a
            // tap anywhere on it, not only on the retry element, reaches onRetry.
            this.contentView = this.inflater.inflate(R.layout.a8u, viewGroup, false);
            this.contentView.setOnClickListener(this);
        }
    }

    public void dismissProgress(FragmentManager fragmentManager) {
        Object[] args = {fragmentManager};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11108810)) {
            PatchProxy.accessDispatch(args, this, redirect, 11108810);
        } else if (this.progressDialog != null && this.progressDialog.getDialog() != null && this.progressDialog.isAdded()) {
            this.progressDialog.dismissAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    public View getStatusView(@Nonnull ViewGroup root, String title, String message1, String buttonText, StatusView2.OnActionListener statusViewListener) {
        Object[] args = {root, title, message1, buttonText, statusViewListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10542050)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 10542050);
        } else if (statusView == null) {
            StatusView2 sv = new StatusView2(root.getContext());
            statusView = sv;
        }
        statusView.setData(title, message1, buttonText, statusViewListener);

        return statusView;
    }

    public void hideHint() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2411961)) {
            PatchProxy.accessDispatch(args, this, redirect, 2411961);
        } else if (this.hintView != null) {
            // Hides rather than removes, so either showHint method can show the same view again
            // without inflating.
            this.hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6188217)) {
            PatchProxy.accessDispatch(args, this, redirect, 6188217);
        } else if (this.retryListener != null) {
            this.retryListener.onRetry();
        }
    }

    public void showProgress(FragmentManager fragmentManager) {
        Object[] args = {fragmentManager};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9309060)) {
            PatchProxy.accessDispatch(args, this, redirect, 9309060);
            return;
        }
        // One ProgressDialog is kept and reused across show and dismiss cycles.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog();
        }
        // Adding a fragment that is already added would throw, so the add is skipped while it is
        // attached. Running pending transactions at once makes isAdded true straight away, so two
        // calls in a row do not add it twice.
        if (!this.progressDialog.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this.progressDialog, PROGRESS_TAG);
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    public void showHintInGroup(ViewGroup viewGroup) {
        Object[] args = {viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 303350)) {
            PatchProxy.accessDispatch(args, this, redirect, 303350);
            return;
        }
        if (this.hintView == null) {
            // The hint is inflated and attached only on the first call; later calls just make it
            // visible again in its first parent, even if another viewGroup is passed.
            this.hintView = this.inflater.inflate(R.layout.hu, viewGroup, false);
            // The empty listener makes the hint clickable, so taps on it are consumed instead of
            // reaching the views below.
            this.hintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            viewGroup.addView(this.hintView);
        }
        this.hintView.setVisibility(View.VISIBLE);
    }

    public void showHintInLayout(@Nullable FrameLayout frameLayout) {
        Object[] args = {frameLayout};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11673380)) {
            PatchProxy.accessDispatch(args, this, redirect, 11673380);
        } else if (frameLayout != null) {
            if (this.hintView == null) {
                this.hintView = this.inflater.inflate(R.layout.hu, frameLayout, false);
                this.hintView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                frameLayout.addView(this.hintView);
            }
            this.hintView.setVisibility(View.VISIBLE);
        }
    }

    public View getGenericErrorView(ViewGroup viewGroup) {
        Object[] args = {viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16729030)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 16729030);
        }
        // Reuses the last showRetry value, which stays false until getErrorView has been called
        // with true.
        return getErrorView(viewGroup, this.showRetry);
    }

    public View getViewForError(Throwable throwable, ViewGroup viewGroup) {
        Object[] args = {throwable, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15803911)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 15803911);
        } else if ((throwable instanceof RetrofitException) && ((RetrofitException) throwable).kind == 1) {
            return getServerErrorView(viewGroup);
        } else {
            if (throwable instanceof EmptyDataException) {
                return getEmptyView(viewGroup);
            }
            return getGenericErrorView(viewGroup);
        }
    }

    /**
     * Takes effect on the next tap; passing null makes taps do nothing.
     */
    public void setRetryListener(OnRetryListener onRetryListener) {
        this.retryListener = onRetryListener;
    }

    /**
     * Called on the UI thread when the shared status view is tapped.
     */
    public interface OnRetryListener {
        void onRetry();
    }
}
