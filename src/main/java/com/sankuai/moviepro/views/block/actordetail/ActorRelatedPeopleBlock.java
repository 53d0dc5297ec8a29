/*
 * Shows a header text with an optional jump icon above a horizontal list of at most ten related
 * actors, plus one placeholder entry when the total is larger, and hides itself when there is
 * nothing to list. Construction inflates the layout through initView and starts the block hidden.
 * Each setData call fills the header, wires both the icon and the text to openJumpUrl through
 * onIconClick and onTextClick, and replaces the list child with a new RecyclerView. Every method
 * first checks PatchProxy with its own id and, when a redirect is supported, hands the call to
 * accessDispatch instead of running its body.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.IcsTextBinding;
import com.sankuai.moviepro.model.entities.actordetail.RelatedActor;
import com.sankuai.moviepro.model.entities.actordetail.RelatedActorList;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.adapter.actordetail.RelatedActorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding field stays null until initView runs from the three-argument constructor; setData
 * reads weight, image and listView from it.
 */
public class ActorRelatedPeopleBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IcsTextBinding binding;

    /**
     * Chains to the three-argument constructor with defStyleAttr 0, so initView has already run by
     * the time this PatchProxy check happens.
     */
    public ActorRelatedPeopleBlock(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1700992)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1700992);
        }
    }

    /**
     * Inflates the layout with this block as parent and starts hidden, so the block takes no space
     * until setData finds relations to show.
     */
    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8121937)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8121937);
            return;
        }
        this.binding = IcsTextBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(View.GONE);
    }

    /**
     * i and knbNavigator are passed on unchanged to RelatedActorAdapter; knbNavigator is also
     * captured by the click listeners. A null list only hides the block.
     */
    public void setData(RelatedActorList relatedActorList, int i, KnbNavigator knbNavigator) {
        Object[] objArr = {relatedActorList, new Integer(i), knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3236774)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3236774);
        } else if (relatedActorList == null) {
            setVisibility(View.GONE);
        } else {
            // The exposure event is reported on every call with a non-null list, even when
            // relations turn out empty and the block is hidden below.
            EventTracker.trackView("c_moviepro_d2yipzi5", "b_moviepro_ynocd3uj_mv");
            // Removing old children first stops repeated setData calls from stacking RecyclerViews
            // in listView.
            this.binding.listView.removeAllViews();
            IcsTextBinding icsTextBinding = this.binding;
            TextView appCompatTextView = icsTextBinding.weight;
            ImageView imageView = icsTextBinding.image;
            appCompatTextView.setText(relatedActorList.jumpDesc);
            appCompatTextView.setVisibility(View.VISIBLE);
            // The delegate goes on the parent because getHitRect returns bounds in the parent's
            // coordinates. A view holds one TouchDelegate, so each call replaces the previous one.
            View view = (View) appCompatTextView.getParent();
            // Enlarge the tap area of the jump text.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the pending layout, so the hit rect holds laid-out bounds. The
                    // rect then grows by dp(30) in width and by dp(14) in height, most of it below
                    // the text.
                    Rect rect = new Rect();
                    appCompatTextView.getHitRect(rect);
                    rect.top -= DensityUtils.dp(2.0f);
                    rect.left -= DensityUtils.dp(15.0f);
                    rect.right += DensityUtils.dp(15.0f);
                    rect.bottom += DensityUtils.dp(12.0f);
                    view.setTouchDelegate(new TouchDelegate(rect, appCompatTextView));
                }
            });
            // With no jumpUrl the icon is hidden and earlier click listeners are cleared.
            if (TextUtils.isEmpty(relatedActorList.jumpUrl)) {
                imageView.setVisibility(View.GONE);
                imageView.setOnClickListener(null);
                appCompatTextView.setOnClickListener(null);
            } else {
                // The icon and the text both open the same jumpUrl. The listeners capture this
                // call's relatedActorList, so a later setData replaces them.
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(v -> onIconClick(relatedActorList, knbNavigator, v));
                appCompatTextView.setOnClickListener(v -> onTextClick(relatedActorList, knbNavigator, v));
            }
            List<RelatedActor> list = relatedActorList.relations;
            // The header is filled before this check, but a null or empty relations list still
            // hides the whole block.
            if (CollectionUtils.isEmpty(list)) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            // Each call builds a fresh horizontal RecyclerView, which takes the place of the one
            // removed above.
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // At most ten relations are copied into a new ArrayList, so appending the placeholder
            // leaves relatedActorList.relations untouched; for example, 25 relations give items 0
            // to 9.
            List<RelatedActor> subList = new ArrayList<>(list.subList(0, Math.min(list.size(), 10)));
            // The test uses the total field, not the list size. Total 25 with 25 relations yields
            // 11 items, while total 8 with 8 relations yields 8 items and no placeholder.
            if (relatedActorList.total > 10) {
                // Placeholder entry appended when more actors exist than are listed.
                RelatedActor relatedActor = new RelatedActor();
                relatedActor.id = -1;
                subList.add(relatedActor);
            }
            // The adapter receives the same jumpUrl and knbNavigator as the header, plus i
            // unchanged.
            RelatedActorAdapter relatedActorAdapter = new RelatedActorAdapter(subList, getContext(), i, relatedActorList.jumpUrl, knbNavigator);
            recyclerView.setAdapter(relatedActorAdapter);
            this.binding.listView.addView(recyclerView);
        }
    }

    /**
     * Shared target of both click handlers. It opens jumpUrl only when a context exists and the
     * url is non-empty, and it reports the click only after opening, so taps that open nothing are
     * not counted.
     */
    public final void openJumpUrl(RelatedActorList relatedActorList, KnbNavigator knbNavigator) {
        Object[] objArr = {relatedActorList, knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15102924)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15102924);
            return;
        }
        Context context = getContext();
        if (context != null && !TextUtils.isEmpty(relatedActorList.jumpUrl)) {
            knbNavigator.openUrl(context, relatedActorList.jumpUrl);
            EventTracker.trackClick("c_moviepro_d2yipzi5", "b_moviepro_h23000w9_mc");
        }
    }

    /**
     * Icon click handler; the clicked view is unused and the call goes straight to openJumpUrl.
     */
    private void onIconClick(RelatedActorList relatedActorList, KnbNavigator knbNavigator, View view) {
        Object[] objArr = {relatedActorList, knbNavigator, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1334824)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1334824);
            return;
        }
        openJumpUrl(relatedActorList, knbNavigator);
    }

    /**
     * Text click handler; it behaves exactly like onIconClick.
     */
    private void onTextClick(RelatedActorList relatedActorList, KnbNavigator knbNavigator, View view) {
        Object[] objArr = {relatedActorList, knbNavigator, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13908098)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13908098);
            return;
        }
        openJumpUrl(relatedActorList, knbNavigator);
    }

    /**
     * Full constructor. It runs initView after the PatchProxy check, so binding is ready before
     * any setData call; a supported redirect returns before initView runs.
     */
    public ActorRelatedPeopleBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2195961)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2195961);
            return;
        }
        initView(context);
    }
}
