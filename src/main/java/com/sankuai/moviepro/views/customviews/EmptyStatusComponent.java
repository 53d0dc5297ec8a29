/*
 * Overlay that switches a screen region between loading, hidden, empty, error, server-error and
 * network-error states. initViews inflates the built-in image-and-text layout, stacks a centred
 * progress layout over it and loads default images and strings, which setters can replace.
 * setStatus picks the state by integer, and showStatusView fills the built-in layout or, when a
 * custom view is registered for that state, shows that view in mCustomLayout instead. setThrowable
 * maps a failure to a status, and taps on the built-in layout, or on a custom error view given
 * with a listener, switch to loading before calling the ReloadListener.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyStatusComponent extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional views that replace the built-in image and text for status 2, 3, and 4 or 5
     * respectively when non-null.
     */
    public View customEmptyView;
    public View customErrorView;
    public View customServerErrorView;
    public int emptyImage;
    public String emptyString;
    public int errorImage;
    public String errorString;
    public LinearLayout mCustomLayout;
    public LinearLayout mEmptyLayout;
    /**
     * Added in code after the inflated layout, so it is the last child and is drawn on top; it is
     * visible only in status 0.
     */
    public FrameLayout mProgressLayout;
    public ImageView mStatusImage;
    public TextView mStatusText;
    /**
     * Used only by status 5 and has no setter; that status borrows the server-error image and
     * custom view.
     */
    public String networkErrorString;
    /**
     * Called when the built-in layout is tapped; while it is null, those taps do nothing.
     */
    public ReloadListener reloadListener;
    public int serverErrorImage;
    public String serverErrorString;

    public interface ReloadListener {
        void onReload(View view);
    }

    /**
     * Marks status ints for tools; with CLASS retention it is not visible at runtime and does not
     * restrict the values passed.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ENUM {
    }

    /**
     * Shows the loading state before reloading, and passes the component itself rather than the
     * clicked view, matching onClick.
     */
    private void onReloadClick(ReloadListener reloadListener, View view) {
        Object[] objArr = {reloadListener, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11677045)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11677045);
            return;
        }
        setStatus(0);
        reloadListener.onReload(this);
    }

    public final FrameLayout createProgressLayout(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14462865)) {
            return (FrameLayout) PatchProxy.accessDispatch(objArr, this, redirect, 14462865);
        }
        FrameLayout progressLayout = new FrameLayout(context);
        // Inflating with a null parent ignores the layout root's own parameters, so the explicit
        // WRAP_CONTENT params with CENTER gravity centre the spinner content.
        progressLayout.addView(LayoutInflater.from(context).inflate(R.layout.ahh, (ViewGroup) null), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return progressLayout;
    }

    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 332320)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 332320);
            return;
        }
        // Attaching to this makes the inflated children reachable through findViewById below.
        inflate(getContext(), R.layout.jv, this);
        // Replaces any parameters from the parent layout with MATCH_PARENT; setHeight later edits
        // these same parameters.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mProgressLayout = createProgressLayout(getContext());
        addView(this.mProgressLayout);
        this.mEmptyLayout = (LinearLayout) findViewById(R.id.ay1);
        this.mStatusImage = (ImageView) findViewById(R.id.ayp);
        this.mStatusText = (TextView) findViewById(R.id.ayq);
        this.mCustomLayout = (LinearLayout) findViewById(R.id.uo);
        this.mEmptyLayout.setOnClickListener(this);
        // Defaults are only stored here; showStatusView reads them when setStatus runs, so setter
        // changes take effect on the next status change.
        this.emptyImage = R.drawable.zw;
        this.emptyString = getContext().getString(R.string.le);
        this.errorImage = R.drawable.zu;
        this.errorString = getContext().getString(R.string.lc);
        this.serverErrorImage = R.drawable.zh;
        this.serverErrorString = getContext().getString(R.string.l9);
        this.networkErrorString = getContext().getString(R.string.ln);
    }

    /**
     * Sets the built-in image and text even when a custom view is given, so they are ready if a
     * later status has no custom view.
     */
    public final void showStatusView(int imageRes, String text, View customView) {
        Object[] objArr = {Integer.valueOf(imageRes), text, customView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2838413)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2838413);
            return;
        }
        setVisibility(View.VISIBLE);
        this.mEmptyLayout.setVisibility(View.VISIBLE);
        this.mProgressLayout.setVisibility(View.GONE);
        this.mStatusImage.setImageResource(imageRes);
        this.mStatusText.setText(text);
        // A custom view empties mCustomLayout first and hides the built-in layout shown just
        // above, so only one of the two layouts is ever visible here.
        if (customView != null) {
            this.mCustomLayout.removeAllViews();
            this.mCustomLayout.setVisibility(View.VISIBLE);
            this.mEmptyLayout.setVisibility(View.GONE);
            this.mCustomLayout.addView(customView);
            return;
        }
        this.mCustomLayout.setVisibility(View.GONE);
    }

    public EmptyStatusComponent(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11511841)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11511841);
            return;
        }
        initViews();
    }

    public EmptyStatusComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3618630)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3618630);
            return;
        }
        initViews();
    }

    /**
     * Like the other simple setters below, this stores the value without refreshing the current
     * display.
     */
    public void setServerErrorString(String serverErrorString) {
        this.serverErrorString = serverErrorString;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setServerErrorImage(int serverErrorImage) {
        this.serverErrorImage = serverErrorImage;
    }

    public void setErrorImage(int errorImage) {
        this.errorImage = errorImage;
    }

    public void setEmptyImage(int emptyImage) {
        this.emptyImage = emptyImage;
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setCustomEmptyView(View view) {
        this.customEmptyView = view;
    }

    public void setCustomErrorView(View view) {
        this.customErrorView = view;
    }

    public void setCustomServerErrorView(View view) {
        this.customServerErrorView = view;
    }

    /**
     * The view is stored even when the listener is null; a click handler is attached only when
     * both are non-null.
     */
    public void setErrorViewWithReload(View view, ReloadListener reloadListener) {
        Object[] objArr = {view, reloadListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6453169)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 6453169);
            return;
        }
        this.customErrorView = view;
        if (reloadListener == null || view == null) {
            return;
        }
        view.setOnClickListener(clickedView -> onReloadClick(reloadListener, clickedView));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 12550336)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 12550336);
        } else if (this.reloadListener != null) {
            setStatus(0);
            this.reloadListener.onReload(this);
        }
    }

    public void setImageMarginTop(int marginTop) {
        Object[] objArr = {Integer.valueOf(marginTop)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9177390)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9177390);
        } else if (marginTop == 0) {
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mStatusImage.getLayoutParams();
            layoutParams.setMargins(0, DimenUtils.dp2px(marginTop), 0, 0);
            this.mStatusImage.setLayoutParams(layoutParams);
        }
    }

    public void setStatus(@ENUM int status) {
        Object[] objArr = {Integer.valueOf(status)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2879430)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2879430);
            return;
        }
        // 0 loading, 1 hide the whole component, 2 empty, 3 error, 4 server error, 5 network
        // error; any other value leaves the display unchanged.
        switch (status) {
            case 0:
                // Loading keeps the component visible but hides both result layouts so only the
                // progress layout shows.
                setVisibility(View.VISIBLE);
                this.mEmptyLayout.setVisibility(View.GONE);
                this.mCustomLayout.setVisibility(View.GONE);
                this.mProgressLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                setVisibility(View.GONE);
                return;
            case 2:
                showStatusView(this.emptyImage, this.emptyString, this.customEmptyView);
                return;
            case 3:
                showStatusView(this.errorImage, this.errorString, this.customErrorView);
                return;
            case 4:
                showStatusView(this.serverErrorImage, this.serverErrorString, this.customServerErrorView);
                return;
            case 5:
                // Network errors reuse the server-error image and custom view and differ only in
                // the text.
                showStatusView(this.serverErrorImage, this.networkErrorString, this.customServerErrorView);
                return;
            default:
                return;
        }
    }

    /**
     * Converts the given value with DimenUtils.dp2px before storing it as the height; it relies on
     * layout parameters already existing, which initViews sets.
     */
    public void setHeight(int height) {
        Object[] objArr = {Integer.valueOf(height)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7511182)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7511182);
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = DimenUtils.dp2px(height);
        setLayoutParams(layoutParams);
    }

    /**
     * A RetrofitException of kind 1 gives status 4, and every other kind gives status 3;
     * EmptyDataException gives status 2, and anything else, including null, gives status 4.
     */
    public void setThrowable(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4502054)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4502054);
        } else if (throwable instanceof RetrofitException) {
            switch (((RetrofitException) throwable).kind) {
                case 0:
                    setStatus(3);
                    return;
                case 1:
                    setStatus(4);
                    return;
                case 2:
                    setStatus(3);
                    return;
                default:
                    setStatus(3);
                    return;
            }
        } else if (throwable instanceof EmptyDataException) {
            setStatus(2);
        } else {
            setStatus(4);
        }
    }
}
