/*
 * Renders an actor's works block on an edit screen. bindData picks one of two states: a link-only
 * state, or a horizontally scrolling list of works that is rebuilt on each bind. The layout is a
 * CommonTitleBinding inflated into this view during construction, so binding is ready before any
 * bind call. Both states install click listeners that capture the enabled flag at bind time. When
 * disabled they show a toast; when enabled they log a click and open the jump URL through
 * KnbNavigator, and the list state also forwards the WorkActionListener to ActorWorksAdapter.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.CollectionUtils;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;
import com.sankuai.moviepro.databinding.CommonTitleBinding;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditWorkData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.adapter.actordetail.ActorWorksAdapter;

public class ActorEditWorkView extends ConstraintLayout {

    /**
     * Child views of the inflated layout; this stays null until initView runs inside the
     * three-argument constructor.
     */
    public CommonTitleBinding binding;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Entry point for XML inflation. It delegates with defStyleAttr 0, so initView runs exactly
     * once, inside the three-argument constructor.
     */
    public ActorEditWorkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 11005215)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 11005215);
        }
    }

    public ActorEditWorkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When PatchProxy reports support for this method id, the call goes through accessDispatch
        // and the body is skipped; the same guard opens every method in both classes.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 150928)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 150928);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1918193)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1918193);
            return;
        }
        // Passing this as the root attaches the inflated layout as children of this view, so no
        // addView call is needed.
        binding = CommonTitleBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Makes the view visible on every call, then picks a state. If data is null or its list is
     * empty, the link-only state is shown with data.jumpUrl, or an empty string when data is null.
     * Otherwise the list state is shown and the work list is rebuilt.
     */
    public void bindData(KnbNavigator knbNavigator, ActorEditWorkData data, boolean enabled, WorkActionListener workActionListener) {
        if (PatchProxy.isSupport(new Object[]{knbNavigator, data, new Byte(enabled ? (byte) 1 : (byte) 0), workActionListener}, this, changeQuickRedirect, 3757182)) {
            PatchProxy.accessDispatch(new Object[]{knbNavigator, data, new Byte(enabled ? (byte) 1 : (byte) 0), workActionListener}, this, changeQuickRedirect, 3757182);
            return;
        }
        setVisibility(View.VISIBLE);
        // The disabled state dims the end icon to 15% opacity but does not block clicks; the
        // listeners check enabled themselves.
        binding.iconEnd.setAlpha(enabled ? 1f : 0.15f);
        if (data == null || CollectionUtils.isEmpty(data.list)) {
            // An empty link still leaves the frame clickable, but an enabled click then logs and
            // opens nothing.
            String jumLink = data == null ? "" : data.jumpUrl;
            bindJumpLink(knbNavigator, jumLink, enabled);
        } else {
            bindMoreLink(knbNavigator, data, enabled);
            setupWorkList(data, knbNavigator, enabled, workActionListener);
        }
    }

    /**
     * List state: hides the count text and bottom bar and shows the content area that
     * setupWorkList fills.
     */
    public final void bindMoreLink(KnbNavigator knbNavigator, ActorEditWorkData data, boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{knbNavigator, data, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6330309)) {
            PatchProxy.accessDispatch(new Object[]{knbNavigator, data, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6330309);
            return;
        }
        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.countText.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                // enabled is the value captured at bind time, so a change takes effect only after
                // another bindData call.
                if (!enabled) {
                    ToastUtils.show(context, context.getString(R.string.avt));
                    return;
                }
                // jumpUrl is read from the captured data object when the click happens, not copied
                // at bind time.
                if (!TextUtils.isEmpty(data.jumpUrl)) {
                    EventTracker.logClick("c_moviepro_c9283snw", "b_moviepro_6x5ns7m0_mc");
                    knbNavigator.openUrl(context, data.jumpUrl);
                }
            }
        };
        binding.frameContainer.setOnClickListener(onClickListener);
    }

    /**
     * Link-only state, with the visibility of bindMoreLink reversed. The same listener goes on
     * both the bottom bar and the frame, so tapping either one opens jumpLink.
     */
    public void bindJumpLink(KnbNavigator knbNavigator, String jumpLink, boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{knbNavigator, jumpLink, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7833877)) {
            PatchProxy.accessDispatch(new Object[]{knbNavigator, jumpLink, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7833877);
            return;
        }
        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.countText.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                if (!enabled) {
                    ToastUtils.show(context, context.getString(R.string.avt));
                    return;
                }
                if (!TextUtils.isEmpty(jumpLink)) {
                    EventTracker.logClick("c_moviepro_c9283snw", "b_moviepro_6x5ns7m0_mc");
                    knbNavigator.openUrl(context, jumpLink);
                }
            }
        };

        binding.bottomLayout.setOnClickListener(onClickListener);
        binding.frameContainer.setOnClickListener(onClickListener);
    }

    public final void setupWorkList(ActorEditWorkData data, KnbNavigator knbNavigator, boolean enabled, WorkActionListener workActionListener) {
        if (PatchProxy.isSupport(new Object[]{data, knbNavigator, new Byte(enabled ? (byte) 1 : (byte) 0), workActionListener}, this, changeQuickRedirect, 10097334)) {
            PatchProxy.accessDispatch(new Object[]{data, knbNavigator, new Byte(enabled ? (byte) 1 : (byte) 0), workActionListener}, this, changeQuickRedirect, 10097334);
            return;
        }
        // Clearing first keeps repeated binds from stacking one recycler view on top of another.
        binding.contentLayout.removeAllViews();

        PinnedSectionedRecyclerView placedView = new PinnedSectionedRecyclerView(binding.contentLayout.getContext());
        // The pinned header is measured at exactly 70dp wide and at most 15dp tall.
        placedView.setHeaderViewMeasureSpec(new PinnedSectionedRecyclerView.HeaderMeasureSpec(View.MeasureSpec.makeMeasureSpec(DisplayUtils.dpToPx(70f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DisplayUtils.dpToPx(15f), View.MeasureSpec.AT_MOST)));
        placedView.setOrientation(RecyclerView.HORIZONTAL);
        placedView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placedView.setHasFixedSize(true);
        placedView.setFocusable(false);
        placedView.setHeaderLeft(15);
        placedView.setClipToPadding(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        placedView.setLayoutManager(linearLayoutManager);
        // hasMore and jumpUrl are handed to the adapter alongside the list; the action listener is
        // passed through unchanged.
        ActorWorksAdapter adapter = new ActorWorksAdapter(data.list, knbNavigator, data.hasMore(), data.jumpUrl, enabled, workActionListener);
        placedView.setAdapter(adapter);
        placedView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Keeps the pinned section header in sync with the first child of the list
                int firstVisibleItemPosition = linearLayoutManager.getChildCount();
                int headerOffset = 0;
                if (firstVisibleItemPosition > 0) {
                    View view = linearLayoutManager.getChildAt(0);
                    if (null != view) {
                        headerOffset = linearLayoutManager.getPosition(view);
                    }
                }
                placedView.onMyScroll(recyclerView, adapter, headerOffset, placedView.getChildCount());
            }
        });
        binding.contentLayout.addView(placedView);
    }

    /**
     * Callback handed to ActorWorksAdapter, which decides when onAction fires.
     */
    public interface WorkActionListener {
        void onAction();
    }
}
