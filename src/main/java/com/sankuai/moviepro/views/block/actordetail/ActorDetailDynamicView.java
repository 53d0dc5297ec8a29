/*
 * Renders an actor's news block. bindData hides the whole view when there is no news list or
 * paging data. Otherwise it shows up to three rows, plus a total-count label and icon when the
 * paging total is above three. Each row is one of two item views, picked by the item's type, and a
 * row with a non-empty jump URL opens that URL through the supplied KnbNavigator when tapped. The
 * row container and the count label share one listener, which logs a click and opens the first
 * item's jump URL. initView must have filled the binding before bindData runs.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.IconTextItemBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorNews;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.List;

public class ActorDetailDynamicView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initView during construction; bindData writes every child view through it.
     */
    public IconTextItemBinding binding;

    public ActorDetailDynamicView(Context context, AttributeSet attributeSet) {
        // Delegates to the three-argument constructor, which inflates the layout, so the patch
        // check below runs only after the view is already built.
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8785861)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8785861);
        }
    }

    public ActorDetailDynamicView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method id, the dispatched call replaces the
        // body, so initView is not run from here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3421710)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3421710);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12654496)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12654496);
            return;
        }
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, and the vertical orientation stacks them.
        this.binding = IconTextItemBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindData(ActorNews actorNews, int ctId, KnbNavigator knbNavigator) {
        Object[] objArr = {actorNews, Integer.valueOf(ctId), knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13318783)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13318783);
            return;
        } else if (actorNews == null || CollectionUtils.isEmpty(actorNews.news) || actorNews.paging == null) {
            setVisibility(GONE);
        } else {
            int total = actorNews.paging.total;
            List<ActorNews.ActorNewsItem> newsItems = actorNews.news;
            setVisibility(VISIBLE);
            // The total count and its arrow only show when there are more items than listed
            if (total <= 3) {
                this.binding.iconView.setVisibility(GONE);
                this.binding.labelText.setVisibility(GONE);
            } else {
                this.binding.iconView.setVisibility(VISIBLE);
                this.binding.labelText.setVisibility(VISIBLE);
                // For a total of 8 the label shows the format string with 8 filled in; the icon
                // and the label always appear or hide together.
                this.binding.labelText.setText(String.format("共%s条", new Object[]{Integer.valueOf(total)}));
            }
            // Clearing first keeps repeated bindData calls from stacking old rows under the new
            // ones.
            this.binding.iconContainer.removeAllViews();
            // Caps the rows at three: 5 items give rowCount 3, and 2 items give 2.
            int rowCount = Math.min(actorNews.news.size(), 3);
            for (int i = 0; i < rowCount; i++) {
                ActorNews.ActorNewsItem actorNewsItem = newsItems.get(i);
                // Null entries are skipped but still use up one of the three slots, so fewer rows
                // can show; the first and last flags still refer to index 0 and rowCount - 1.
                if (actorNewsItem != null) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Type 2 items use the second item view, which also receives the actor id and
                    // the navigator; every other type uses the plain item view.
                    if (actorNewsItem.type == 2) {
                        ActorNewsItemView2 actorNewsItemView2 = new ActorNewsItemView2(getContext());
                        actorNewsItemView2.bind(ctId, actorNewsItem, knbNavigator, i == 0, i == rowCount - 1);
                        if (!TextUtils.isEmpty(actorNewsItem.proJumpUrl)) {
                            actorNewsItemView2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    knbNavigator.openLink(ActorDetailDynamicView.this.getContext(), actorNewsItem.proJumpUrl);
                                }
                            });
                        }
                        this.binding.iconContainer.addView(actorNewsItemView2, layoutParams);
                    } else {
                        ActorNewsItemView actorNewsItemView = new ActorNewsItemView(getContext());
                        actorNewsItemView.bind(actorNewsItem, i == 0, i == rowCount - 1);
                        this.binding.iconContainer.addView(actorNewsItemView, layoutParams);
                        if (!TextUtils.isEmpty(actorNewsItem.proJumpUrl)) {
                            actorNewsItemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    knbNavigator.openLink(ActorDetailDynamicView.this.getContext(), actorNewsItem.proJumpUrl);
                                }
                            });
                        }
                    }
                }
            }
            // One listener is shared by the row container and the count label, so a tap on either
            // records the same event and opens the same link.
            View.OnClickListener moreClickListener = view -> onMoreClick(ctId, actorNews, knbNavigator, view);
            this.binding.iconContainer.setOnClickListener(moreClickListener);
            this.binding.labelText.setOnClickListener(moreClickListener);
        }
    }

    private void onMoreClick(int ctId, ActorNews actorNews, KnbNavigator knbNavigator, View view) {
        Object[] objArr = {Integer.valueOf(ctId), actorNews, knbNavigator, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10878270)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10878270);
            return;
        }
        // Logs the click with the actor id before navigating; nothing opens if the first news item
        // is null or has an empty jump URL.
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_p7xr8gu0_mc", "celebrity_id", ctId);
        if (actorNews.news.get(0) != null && !TextUtils.isEmpty(actorNews.news.get(0).proJumpUrl)) {
            knbNavigator.openLink(getContext(), actorNews.news.get(0).proJumpUrl);
        }
    }
}
