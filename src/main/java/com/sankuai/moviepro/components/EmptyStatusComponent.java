/*
 * Shows placeholder states over a content area: a spinner while loading, an image-and-text message
 * for empty data or errors, or a view supplied by the caller in place of that message. setStatus
 * picks the state from an integer code (0 loading, 1 done, 2 empty, 3 network error, 4 server
 * error, 5 unknown error), and setThrowable maps a failure to one of those codes. The image, text
 * and custom view for each state are plain fields that init fills with defaults. They are read
 * only when setStatus runs, so setters must be called before the status call they should affect.
 * When a ReloadListener is set, tapping the message switches to loading and calls it.
 */
package com.sankuai.moviepro.components;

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
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyStatusComponent extends FrameLayout implements View.OnClickListener {
    /**
     * Passed to every PatchProxy check in this class; when a check succeeds, the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReloadListener reloadListener;

    public LinearLayout netErrorLayout;
    public ImageView noInfoImage;
    public TextView noInfoText;
    public LinearLayout customTypeLayout;
    public FrameLayout progressLayout;

    /**
     * Image, text and optional custom view for each state; a non-null custom view replaces the
     * image-and-text block for that state.
     */
    public int emptyImageRes;
    public String emptyString;
    public View customEmptyView;
    public int errorImageRes;
    public String errorString;
    public View customErrorView;
    public int serverErrorImageRes;
    public String serverErrorString;
    public View customServerErrorView;
    /**
     * Status 5 reuses the server-error image and custom view, so only its text differs from status
     * 4.
     */
    public String unknownErrorString;

    /**
     * Marker annotation with no members; CLASS retention keeps it in class files but not at
     * runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ENUM {

    }

    /**
     * Each constructor ends in init unless PatchProxy takes the call, so the view is built the
     * same way from code or from XML.
     */
    public EmptyStatusComponent(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6755544)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6755544);
        } else {
            init();
        }
    }

    public EmptyStatusComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 2065375)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 2065375);
        } else {
            init();
        }
    }

    public EmptyStatusComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 6233903)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 6233903);
        } else {
            init();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9859384)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9859384);
            return;
        }
        // Inflates the state layout into this FrameLayout; progressLayout is added after it, so
        // the spinner is drawn on top of the message views.
        inflate(getContext(), R.layout.component_view_empty_status, this);
        // These params give setHeight non-null params to edit, even before a parent assigns its
        // own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressLayout = createProgressView(getContext());
        addView(progressLayout);

        netErrorLayout = (LinearLayout) findViewById(R.id.net_error);
        noInfoImage = (ImageView) findViewById(R.id.no_info_img);
        noInfoText = (TextView) findViewById(R.id.no_info_text);
        customTypeLayout = (LinearLayout) findViewById(R.id.customer_type);

        // Only the image-and-text block reloads on tap; a custom view placed in customTypeLayout
        // gets no click handling from this class.
        netErrorLayout.setOnClickListener(this);

        // 初始化默认view & data
        emptyImageRes = R.drawable.component_new_empty_statue;
        emptyString = getContext().getString(R.string.component_noinfo_default);

        errorImageRes = R.drawable.component_network_error_new;
        errorString = getContext().getString(R.string.component_no_info_msg);

        serverErrorImageRes = R.drawable.component_get_lost_new;
        serverErrorString = getContext().getString(R.string.component_milule);

        unknownErrorString = getContext().getString(R.string.component_unknown_error);
    }

    public void setImageMarginTop(int top) {
        if(PatchProxy.isSupport(new Object[]{top}, this, changeQuickRedirect, 5294356)) {
            PatchProxy.accessDispatch(new Object[]{top}, this, changeQuickRedirect, 5294356);
            return;
        }
        // Zero means "keep the layout's margin", so this method cannot reset a margin set earlier
        // back to 0. Other values are in dp, e.g. 24 becomes DensityUtils.dp2px(24) pixels, and
        // the cast needs noInfoImage to sit in a LinearLayout.
        if (top == 0) {
            return;
        }
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) noInfoImage.getLayoutParams();
        linearLayoutParams.setMargins(0, DensityUtils.dp2px(top), 0, 0);
        noInfoImage.setLayoutParams(linearLayoutParams);
    }

    public void setStatus(int status) {
        if(PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, 5061119)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, 5061119);
            return;
        }
        // Codes outside 0 to 5 match no case and leave the view unchanged.
        switch (status) {
            case 1: // done
                setVisibility(GONE);
                break;
            case 2: // empty
                showState(emptyImageRes, emptyString, customEmptyView);
                break;
            // Loading hides both message containers and shows only the spinner.
            case 0: // loading
                setVisibility(VISIBLE);
                netErrorLayout.setVisibility(GONE);
                customTypeLayout.setVisibility(GONE);
                progressLayout.setVisibility(VISIBLE);
                break;
            case 3: // network error
                showState(errorImageRes, errorString, customErrorView);
                break;
            case 4: // server error
                showState(serverErrorImageRes, serverErrorString, customServerErrorView);
                break;
            case 5: // unknown error
                showState(serverErrorImageRes, unknownErrorString, customServerErrorView);
                break;
        }
    }

    /**
     * Makes the component visible with the spinner hidden, loads the image and text, and, if
     * customView is given, swaps the image-and-text block for it.
     */
    private void showState(int image, String text, View customView) {
        if (PatchProxy.isSupport(new Object[]{image, text, customView}, this, changeQuickRedirect, 3894912)) {
            PatchProxy.accessDispatch(new Object[]{image, text, customView}, this, changeQuickRedirect, 3894912);
            return;
        }
        setVisibility(VISIBLE);
        netErrorLayout.setVisibility(VISIBLE);
        progressLayout.setVisibility(GONE);
        noInfoImage.setImageResource(image);
        noInfoText.setText(text);
        if (customView != null) {
            // Clearing first removes any custom view left from an earlier state. This matters
            // because customServerErrorView is shared by status 4 and 5, and adding it while it is
            // still attached would fail, since a view can have only one parent.
            customTypeLayout.removeAllViews();
            customTypeLayout.setVisibility(VISIBLE);
            netErrorLayout.setVisibility(GONE);
            customTypeLayout.addView(customView);
        } else {
            // Without a custom view, the netErrorLayout made visible above stays shown.
            customTypeLayout.setVisibility(GONE);
        }
    }

    /**
     * These setters only store values; they take effect at the next setStatus call for the
     * matching state, not on a state already on screen.
     */
    public void setEmptyImage(int res) {
        this.emptyImageRes = res;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
    }

    public void setCustomEmptyView(View customView) {
        this.customEmptyView = customView;
    }

    public void setErrorImage(int res) {
        this.errorImageRes = res;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setCustomErrorView(View customView) {
        this.customErrorView = customView;
    }

    public void setServerErrorImage(int res) {
        this.serverErrorImageRes = res;
    }

    public void setServerErrorString(String serverErrorString) {
        this.serverErrorString = serverErrorString;
    }

    public void setCustomServerErrorView(View customView) {
        this.customServerErrorView = customView;
    }

    public void setThrowable(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 13343907)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 13343907);
            return;
        }
        // RetrofitException kind 1 maps to the server-error state (4); kinds 0 and 2, and any
        // other value, map to the network-error state (3).
        if (throwable instanceof RetrofitException) {
            switch (((RetrofitException) throwable).kind) {
                case 0:
                case 2:
                    setStatus(3);
                    break;
                case 1:
                    setStatus(4);
                    break;
                default:
                    setStatus(3);
                    break;
            }
        } else if (throwable instanceof EmptyDataException) {
            setStatus(2);
        } else {
            setStatus(4);
        }
    }

    /**
     * Wraps the spinner in a FrameLayout so it can be centered. Inflating with a null root drops
     * the inflated layout's own params, so the centered params below apply.
     */
    private FrameLayout createProgressView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 7608886)) {
            return (FrameLayout) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 7608886);
        }
        FrameLayout layout = new FrameLayout(context);
        View progress = LayoutInflater.from(context).inflate(R.layout.component_movie_progress, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        layout.addView(progress, params);
        return layout;
    }

    public void setHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, 9860506)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, 9860506);
            return;
        }
        // The height is in dp; getLayoutParams() is non-null because init set params, and
        // setLayoutParams is called again so the change triggers a new layout pass.
        getLayoutParams().height = DensityUtils.dp2px(height);
        setLayoutParams(getLayoutParams());
    }

    public void setReloadListener(ReloadListener listener) {
        this.reloadListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 3121175)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 3121175);
            return;
        }
        // Without a listener, a tap does nothing, not even the switch to loading. With one, the
        // loading state is shown before onReload, so the spinner is up as the reload starts.
        if (this.reloadListener != null) {
            setStatus(0);
            this.reloadListener.onReload(this);
        }
    }

    /**
     * Called with this component as the argument when the message is tapped.
     */
    public interface ReloadListener {
        void onReload(View v);
    }
}
