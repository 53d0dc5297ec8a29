/*
 * Displays a status message with an icon, a text and a retry label for failed or empty data loads.
 * initViews inflates the layout and caches the three child views. showError then picks one of
 * three icon-and-text pairs from the kind of throwable, and when a retry listener is given, it
 * makes both the retry label and the icon call it. The pairs are public fields filled from
 * application resources, so a caller can replace them before calling showError.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;

public class StatusView extends LinearLayout {


    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView statusText;
    public ImageView iconView;
    public TextView refreshText;
    public int emptyImageRes = R.drawable.component_new_empty_statue;
    /**
     * These strings are read at construction through MovieProApplication.getInstance(), so the
     * application instance must exist before any StatusView is created.
     */
    public String emptyText = MovieProApplication.getInstance().getString(R.string.noinfo_default);
    public int networkErrorImageRes = R.drawable.component_network_error_new;
    public String networkErrorText = MovieProApplication.getInstance().getString(R.string.error_net);
    public int serverErrorImageRes = R.drawable.component_get_lost_new;
    public String serverErrorText = MovieProApplication.getInstance().getString(R.string.error_server);

    public StatusView(Context context) {
        super(context);
        initViews();
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.net_error_layout, this);
        iconView = (ImageView) findViewById(R.id.statusImg);
        statusText = (TextView) findViewById(R.id.statusTxt);
        refreshText = (TextView) findViewById(R.id.refresh_txt);
    }

    public void showError(Throwable throwable, final RetryListener listener) {
        // When PatchProxy reports a redirect for this method, both arguments go to accessDispatch
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{throwable, listener}, this, changeQuickRedirect, false, "17c5de0adea1e90c10715e3595c96010", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable, listener}, this, changeQuickRedirect, false, "17c5de0adea1e90c10715e3595c96010");
            return;
        }
        // Only a RetrofitException whose kind is 1 counts as a server error, and
        // EmptyDataException shows the empty state. Any other kind, any other exception type and a
        // null throwable all fall to the network-error branch.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            iconView.setImageResource(serverErrorImageRes);
            statusText.setText(serverErrorText);
        } else if (throwable instanceof EmptyDataException) {
            iconView.setImageResource(emptyImageRes);
            statusText.setText(emptyText);
        } else {
            iconView.setImageResource(networkErrorImageRes);
            statusText.setText(networkErrorText);
        }
        // With no listener, the retry label is hidden with INVISIBLE, which keeps its space in the
        // layout.
        if (listener == null) {
            refreshText.setVisibility(INVISIBLE);
        } else {
            refreshText.setVisibility(VISIBLE);
            // One click listener instance serves both the label and the icon, so a tap on either
            // calls onRetry on the listener passed to this call.
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRetry();
                }
            };
            refreshText.setOnClickListener(clickListener);
            iconView.setOnClickListener(clickListener);
        }
    }


    /**
     * The callback that showError attaches to taps on the retry label and the icon.
     */
    public interface RetryListener {
        void onRetry();
    }
}
