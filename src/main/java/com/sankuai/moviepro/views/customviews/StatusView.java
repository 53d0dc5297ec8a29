/*
 * Shows an image, a message and an optional retry control for a failed load. The constructor loads
 * default images and texts for three cases (network, empty data and other errors) and inflates the
 * child views. showError then selects one case from the Throwable's type. The image and message
 * fields are public, so callers can replace them before calling showError.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;

public class StatusView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int emptyImageRes;
    public String emptyMessage;
    public int errorImageRes;
    public String errorMessage;
    public int networkImageRes;
    public String networkMessage;

    public ImageView imageView;
    public TextView messageView;
    public TextView retryView;

    public StatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 2190107)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 2190107);
            return;
        }
        emptyImageRes = R.drawable.zw;
        // The texts are resolved once, here, through the application context; later changes must
        // assign these fields directly.
        emptyMessage = MovieProApplication.getAppContext().getString(R.string.a1n);
        errorImageRes = R.drawable.zu;
        errorMessage = MovieProApplication.getAppContext().getString(R.string.pg);
        networkImageRes = R.drawable.zh;
        networkMessage = MovieProApplication.getAppContext().getString(R.string.pk);
        initViews();
    }

    /**
     * Inflates the layout into this view and keeps references to its image, message and retry
     * views; showError relies on all three being present.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13538023)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13538023);
            return;
        }
        inflate(getContext(), R.layout.a2n, this);
        imageView = findViewById(R.id.bj9);
        messageView = findViewById(R.id.bj_);
        retryView = findViewById(R.id.ba2);
    }

    public void showError(Throwable throwable, final RetryListener listener) {
        if (PatchProxy.isSupport(new Object[]{throwable, listener}, this, changeQuickRedirect, 5265887)) {
            PatchProxy.accessDispatch(new Object[]{throwable, listener}, this, changeQuickRedirect, 5265887);
            return;
        }
        // Order matters: only a RetrofitException with kind 1 counts as a network failure. An
        // EmptyDataException is checked next, and anything else, including a null throwable
        // (instanceof is false), falls back to the generic error.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            imageView.setImageResource(networkImageRes);
            messageView.setText(networkMessage);
        } else if (throwable instanceof EmptyDataException) {
            imageView.setImageResource(emptyImageRes);
            messageView.setText(emptyMessage);
        } else {
            imageView.setImageResource(errorImageRes);
            messageView.setText(errorMessage);
        }

        if (listener != null) {
            retryView.setVisibility(VISIBLE);
            // One click listener is shared by the retry text and the image, so tapping either one
            // calls onRetry.
            OnClickListener listener1 = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRetry();
                }
            };
            retryView.setOnClickListener(listener1);
            imageView.setOnClickListener(listener1);
        } else {
            // INVISIBLE rather than GONE, so the retry view still takes up space and the layout
            // does not shift between calls.
            retryView.setVisibility(INVISIBLE);
        }
    }

    public interface RetryListener {
        void onRetry();
    }
}
