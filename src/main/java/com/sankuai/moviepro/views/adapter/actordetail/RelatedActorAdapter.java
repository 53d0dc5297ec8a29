/*
 * Binds a list of RelatedActor entries into cards that open that person's detail screen, with an
 * optional trailing link card. getItemViewType makes the last entry type 1 when its id is -1.
 * onCreateViewHolder inflates a separate layout for that type, and onBindViewHolder gives it a
 * click handler that logs an event and opens url through knbHandler. Type 0 rows are filled by
 * bindActorItem. Padding depends only on position: the first, last and middle rows each get their
 * own left inset, and only the last also gets a right inset.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.actordetail.RelatedActor;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class RelatedActorAdapter extends RecyclerView.Adapter<RelatedActorAdapter.RelatedActorViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Converted once from dp when the class loads and shared by all instances; the values are 15,
     * 12, 7 and 10 dp.
     */
    public static final int EDGE_PADDING = DensityUtils.dp2px(15.0f);
    public static final int FIRST_ITEM_PADDING = DensityUtils.dp2px(12.0f);
    public static final int LAST_ITEM_PADDING = DensityUtils.dp2px(7.0f);
    public static final int ITEM_PADDING = DensityUtils.dp2px(10.0f);
    /**
     * Read by reference at every bind and count, so it must not be null; getItemCount calls size()
     * on it.
     */
    public List<RelatedActor> actors;
    public Context context;
    /**
     * Only sent with the click event of a person card; the screen opened uses the tapped entry's
     * own id.
     */
    public long celebrityId;
    /**
     * Link target for the type 1 card; when it is null or empty, taps on that card do nothing.
     */
    public String url;
    public KnbNavigator knbHandler;

    /**
     * Stores the five arguments as given; nothing is copied or checked.
     */
    public RelatedActorAdapter(List<RelatedActor> actors, Context context, long celebrityId, String url, KnbNavigator knbHandler) {
        Object[] objArr = {actors, context, new Long(celebrityId), url, knbHandler};
        ChangeQuickRedirect changeQuickRedirect = RelatedActorAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1451949)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1451949);
            return;
        }
        this.actors = actors;
        this.context = context;
        this.celebrityId = celebrityId;
        this.url = url;
        this.knbHandler = knbHandler;
    }

    @Override
    public void onBindViewHolder(RelatedActorViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = RelatedActorAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2503485)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2503485);
            return;
        }
        RelatedActor actor = actors.get(position);
        // Position 0 is tested first, so a one-item list gets the first-row padding and no right
        // inset. Example with three items: 0 gets 12dp on the left, 1 gets 10dp, and 2 gets 7dp on
        // the left plus 15dp on the right.
        if (position == 0) {
            holder.itemView.setPadding(FIRST_ITEM_PADDING, 0, 0, 0);
        } else if (position == actors.size() - 1) {
            holder.itemView.setPadding(LAST_ITEM_PADDING, 0, EDGE_PADDING, 0);
        } else {
            holder.itemView.setPadding(ITEM_PADDING, 0, 0, 0);
        }
        // A type 1 row binds no avatar, name or relation, so the -1 entry's fields are never
        // shown.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            bindActorItem(holder, actor);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    // Checked before tracking, so no event is logged for a tap that opens nothing.
                    if (context != null && !TextUtils.isEmpty(url)) {
                        EventTracker.logEvent("c_moviepro_d2yipzi5", "b_moviepro_h23000w9_mc");
                        knbHandler.openUrl(context, url);
                    }
                }
            });
        }
    }

    @Override
    public RelatedActorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = RelatedActorAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11995055)) {
            return (RelatedActorViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11995055);
        }
        View view;
        // Type 0 uses R.layout.y2 and type 1 uses R.layout.ag5; the holder class is the same for
        // both.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.y2, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ag5, parent, false);
        }

        return new RelatedActorViewHolder(view);
    }

    public static class RelatedActorViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundImageView avatarView;
        public TextView nameView;
        public ImageView iconView;
        public TextView relationView;

        public RelatedActorViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {itemView};
            ChangeQuickRedirect changeQuickRedirect = RelatedActorViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14851266)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14851266);
                return;
            }
            // Looked up for both layouts. Avatar styling runs only when the view exists, and the
            // other three fields stay null when their ids are missing from the inflated layout.
            avatarView = (RoundImageView) itemView.findViewById(R.id.gp);
            if (avatarView != null) {
                avatarView.setPlaceholderResId(R.drawable.a4f);
                avatarView.setErrorResId(R.drawable.m8);
                // Corner radius 5 and a 0.5-wide border in R.color.g7, applied once per holder and
                // not per bind.
                avatarView.setRadius(5.0f);
                avatarView.setBorderRes(R.color.g7, 0.5f);
            }
            nameView = (TextView) itemView.findViewById(R.id.ax9);
            iconView = (ImageView) itemView.findViewById(R.id.clz);
            relationView = (TextView) itemView.findViewById(R.id.ba9);
        }
    }

    public final void bindActorItem(RelatedActorViewHolder holder, final RelatedActor actor) {
        Object[] objArr = {holder, actor};
        ChangeQuickRedirect changeQuickRedirect = RelatedActorAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 88693)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 88693);
            return;
        }

        String url = actor.avatar;
        // An empty or null avatar shows a fixed drawable; otherwise a 70 by 95 variant of the URL
        // is loaded.
        if (!TextUtils.isEmpty(url)) {
            holder.avatarView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(url, 70, 95)).loadImage();
        } else {
            holder.avatarView.setImageResource(R.drawable.kp);
        }

        String name = actor.name;
        holder.nameView.setText(name);
        holder.relationView.setText(actor.relation);

        // Set again on every bind, replacing the listener a recycled view had; it captures this
        // entry so the tap opens the right id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(MovieActorDetailActivity.createIntent(context, actor.id));
                EventTracker.logEvent("c_moviepro_d2yipzi5", "b_moviepro_itmd7bxa_mc", "celebrity_id", celebrityId);
            }
        });
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RelatedActorAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1758175)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1758175);
        }
        return actors.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = RelatedActorAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4210805)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4210805);
        }
        // A trailing entry with id -1 is shown as the link item (type 1)
        if (position == actors.size() - 1 && actors.get(position).id == -1) {
            return 1;
        }
        return 0;
    }
}
