/*
 * Builds a Titans web page fragment and adds app behavior around it. newInstance checks its
 * inputs, appends auth parameters to the url and stores a key for the container adapter in the
 * arguments. Once the view exists, initLoadingView uses that key to find the adapter, can show a
 * full-screen loading layer with a close button, and registers this fragment with the adapter's
 * WebEventPlugin, so onPageStarted and onPageFinished show and hide that layer. A touch listener
 * on the first WebView found in the view tree decides, for each drag, whether the parent may
 * intercept it.
 */
package com.sankuai.moviepro.modules.knb.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.modules.knb.KnbUrlHelper;
import com.sankuai.moviepro.modules.knb.common.MovieProContainerAdapter;
import com.sankuai.moviepro.modules.knb.plugin.WebEventPlugin;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;
import com.sankuai.titans.base.ContainerAdapterManagerProxy;
import com.sankuai.titans.base.TitansFragment;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.services.IContainerAdapter;

import java.util.LinkedList;

public class MovieProTitansFragment extends TitansFragment implements WebEventPlugin.WebPageListener {
    /**
     * Shared redirect hook checked at the top of each fragment method: when PatchProxy.isSupport
     * accepts the method's numeric id, the method returns PatchProxy.accessDispatch's result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw screen coordinates of the latest ACTION_DOWN, written and read only by the WebView's
     * touch listener so each ACTION_MOVE can measure how far the drag has gone from its start.
     */
    public int touchDownX;
    public int touchDownY;
    /**
     * Holds the R.id.boo container once initLoadingView runs with showCenterLoading "1"; while it
     * is null, onPageStarted and onPageFinished do nothing.
     */
    public ViewGroup loadingView;

    /**
     * Creates the fragment from caller arguments and an adapter, throwing RuntimeException instead
     * of returning null when any precondition fails.
     */
    public static MovieProTitansFragment newInstance(Bundle args, IContainerAdapter containerAdapter) {
        Object[] params = {args, containerAdapter};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 3298855)) {
            return (MovieProTitansFragment) PatchProxy.accessDispatch(params, null, redirect, 3298855);
        }
        // Checks run in a fixed order: null inputs first, then an empty url under the adapter's
        // h5UrlParameterName key, then the thread, so the exception message names the first failed
        // check.
        if (args == null || containerAdapter == null) {
            throw new RuntimeException("arguments or containerAdapter must not be null!");
        } else if (!TextUtils.isEmpty(args.getString(containerAdapter.h5UrlParameterName()))) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                MovieProTitansFragment fragment = new MovieProTitansFragment();
                // Rewrites the "url" entry of the same Bundle the caller passed in, so the
                // caller's arguments change as well.
                args.putString("url", KnbUrlHelper.appendAuthParams(args.getString("url")));
                // Registers the adapter with ContainerAdapterManagerProxy and keeps only the
                // returned key in the arguments; initLoadingView reads the adapter back through
                // this key.
                args.putString("__extra_container_adapter_key__", ContainerAdapterManagerProxy.put(containerAdapter));
                args.putString("__extra_container_adapter_scheme_key__", containerAdapter.scheme());
                fragment.setArguments(args);
                return fragment;
            }
            throw new RuntimeException("TitansFragment must init in main thread " + containerAdapter.scheme());
        } else {
            throw new RuntimeException("url must not be null!");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] params = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 12359154)) {
            PatchProxy.accessDispatch(params, this, redirect, 12359154);
            return;
        }
        super.onCreate(savedInstanceState);
        // Any Throwable from this call is caught, so fragment creation goes on; it is logged only
        // when an activity is attached and the message is non-empty, and otherwise dropped.
        try {
            SystemPrivacyProxy.INSTANCE.enableSlowWholeDocumentDraw();
        } catch (Throwable e) {
            FragmentActivity activity = getActivity();
            String message = e.getMessage();
            if (activity != null && !TextUtils.isEmpty(message)) {
                DrarevelCodeLog.e(activity, "WebView", "WebView_error", message);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Object[] params = {view, savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3025458)) {
            PatchProxy.accessDispatch(params, this, redirect, 3025458);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Returns null when getView() is null or no WebView is present, so both uses of webView
        // below are null-guarded.
        WebView webView = findWebView(getView());
        Bundle args = getArguments();
        if (args != null) {
            String param = args.getString("showVerticalScrollIndicator");
            // Only the exact string "0" hides the vertical scrollbar; a missing value or any other
            // string keeps the WebView's default.
            if (webView != null && TextUtils.equals(param, "0")) {
                webView.setVerticalScrollBarEnabled(false);
            }
            initLoadingView(args);
        }
        // Runs even without arguments, so drag handling is set up whether or not the loading layer
        // is.
        attachTouchListener();
    }

    /**
     * Runs its body only while loadingView is null. If the adapter key resolves, it can inflate
     * the loading layer and also wire this fragment to the plugin's page events. When
     * showCenterLoading is not "1", loadingView stays null, so a later call repeats the lookup and
     * the listener registration.
     */
    public final void initLoadingView(Bundle args) {
        Object[] params = {args};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 2624461)) {
            PatchProxy.accessDispatch(params, this, redirect, 2624461);
        } else if (this.loadingView == null) {
            IContainerAdapter containerAdapter = ContainerAdapterManagerProxy.get(args.getString("__extra_container_adapter_key__"));
            if (containerAdapter != null) {
                String showCenterLoading = args.getString("showCenterLoading");
                View rootView = getView();
                // The overlay needs a root view and showCenterLoading equal to "1"; for example
                // "true" or "01" skips it.
                if (rootView != null && this.loadingView == null && !TextUtils.isEmpty(showCenterLoading) && showCenterLoading.equals("1")) {
                    ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.boo);
                    this.loadingView = viewGroup;
                    if (viewGroup != null) {
                        View loadingContent = LayoutInflater.from(getContext()).inflate(R.layout.ag7, null, false);
                        AppCompatImageView closeButton = (AppCompatImageView) loadingContent.findViewById(R.id.cmn);
                        if (closeButton != null) {
                            ((ConstraintLayout.LayoutParams) closeButton.getLayoutParams()).topMargin = DensityUtils.getStatusBarHeight(rootView.getContext());
                            closeButton.setOnClickListener(v -> onCloseClicked(v));
                        }
                        // Both -1 values are MATCH_PARENT, so the inflated content fills the
                        // container.
                        this.loadingView.addView(loadingContent, -1, -1);
                        this.loadingView.setVisibility(View.VISIBLE);
                    }
                }
                // Listener wiring needs both a MovieProContainerAdapter and a WebEventPlugin
                // business plugin; with any other combination, page events never reach this
                // fragment.
                if (containerAdapter instanceof MovieProContainerAdapter) {
                    ITitansPlugin plugin = containerAdapter.getBusinessPlugin();
                    if (plugin instanceof WebEventPlugin) {
                        ((WebEventPlugin) plugin).setListener(this);
                    }
                }
            }
        }
    }

    /**
     * Closes the whole host activity, not only this fragment; when the fragment is detached, the
     * tap does nothing.
     */
    private void onCloseClicked(View closeButton) {
        Object[] params = {closeButton};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 6313924)) {
            PatchProxy.accessDispatch(params, this, redirect, 6313924);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    // Searches the view tree under root for the first WebView.
    @Nullable
    public WebView findWebView(View root) {
        Object[] params = {root};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 2092618)) {
            return (WebView) PatchProxy.accessDispatch(params, this, redirect, 2092618);
        }
        // push adds at the front and pollLast takes from the back, so the list acts as a FIFO
        // queue and the search is breadth-first in child order. For a root with children A and B,
        // the list holds [B, A] and A is checked before B. A null root is polled, fails both
        // instanceof checks and ends the loop with null.
        LinkedList<View> stack = new LinkedList<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            View top = stack.pollLast();
            if (top instanceof WebView) {
                return (WebView) top;
            }
            if (top instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) top;
                int cn = viewGroup.getChildCount();
                for (int i = 0; i < cn; i++) {
                    stack.push(viewGroup.getChildAt(i));
                }
            }
        }
        return null;
    }

    /**
     * Looks up the WebView again and installs one touch listener on it; if no WebView is found,
     * nothing is installed.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public final void attachTouchListener() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 11316763)) {
            PatchProxy.accessDispatch(params, this, redirect, 11316763);
            return;
        }
        WebView webView = findWebView(getView());
        if (webView != null) {
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean disallow = true;
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int action = event.getAction();
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            // Keep mostly horizontal drags in the WebView, let the parent take vertical ones.
                            int deltaY = nowY - MovieProTitansFragment.this.touchDownY;
                            int deltaX = nowX - MovieProTitansFragment.this.touchDownX;
                            ViewParent parent = webView.getParent();
                            // A tie counts as horizontal: with deltaX 30 and deltaY 30, disallow
                            // stays true and the WebView keeps the drag; with deltaX 5 and deltaY
                            // 40, the parent may intercept it.
                            if (Math.abs(deltaX) < Math.abs(deltaY)) {
                                disallow = false;
                            }
                            parent.requestDisallowInterceptTouchEvent(disallow);
                        }
                    } else {
                        MovieProTitansFragment.this.touchDownX = nowX;
                        MovieProTitansFragment.this.touchDownY = nowY;
                    }
                    // Returning false leaves every event to the WebView's own handling; the
                    // listener only records positions and sets the parent's intercept flag.
                    return false;
                }
            });
        }
    }

    @Override
    public void onPageFinished(String url) {
        Object[] params = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 15009048)) {
            PatchProxy.accessDispatch(params, this, redirect, 15009048);
            return;
        }
        // Reached through WebEventPlugin only after initLoadingView has registered this fragment
        // as its listener.
        ViewGroup viewGroup = this.loadingView;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(String url) {
        Object[] params = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 4149360)) {
            PatchProxy.accessDispatch(params, this, redirect, 4149360);
            return;
        }
        // Shows the layer again on each new page load, so navigating inside the WebView repeats
        // the loading state.
        ViewGroup viewGroup = this.loadingView;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.VISIBLE);
        }
    }
}
