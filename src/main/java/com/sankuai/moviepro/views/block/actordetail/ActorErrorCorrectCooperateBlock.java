/*
 * Shows a tappable row that leads to a cooperation link. bindData hides the whole block when the
 * URL is empty; otherwise it shows the list container and wires its click to openCooperateLink.
 * That method adds a type=1 query parameter before navigating.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.databinding.ActorErrorCorrectBinding;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class ActorErrorCorrectCooperateBlock extends LinearLayout {

    public ActorErrorCorrectBinding binding;

    public ActorErrorCorrectCooperateBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActorErrorCorrectCooperateBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * agreeUrl must be non-null because contains is called on it. The separator is "&" when the
     * URL already holds "?" or its percent-encoded form "%3F", and "?" otherwise. For example,
     * "page?id=5" becomes "page?id=5&type=1" and "page" becomes "page?type=1".
     */
    public static void openCooperateLink(String agreeUrl, KnbNavigator knbNavigator, View v) {
        String url = agreeUrl + (agreeUrl.contains("?") || agreeUrl.contains("%3F")? "&" : "?") + "type=1";
        knbNavigator.openLink(v.getContext(), url);
    }

    public final void initViews(Context context) {
        // The layout is inflated into this view, and then the row is made horizontal and centered.
        binding = ActorErrorCorrectBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @SuppressFBWarnings("NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE")
    public void bindData(@Nullable String agreeUrl, KnbNavigator knbNavigator) {
        if (TextUtils.isEmpty(agreeUrl)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (agreeUrl == null || TextUtils.isEmpty(agreeUrl)) {
                binding.listContainer.setVisibility(GONE);
            } else {
                binding.listContainer.setVisibility(VISIBLE);
                // Each bind replaces the listener, so the captured URL and navigator are always
                // those of the latest call.
                binding.listContainer.setOnClickListener(v -> openCooperateLink(agreeUrl, knbNavigator, v));
            }
        }
    }


}
