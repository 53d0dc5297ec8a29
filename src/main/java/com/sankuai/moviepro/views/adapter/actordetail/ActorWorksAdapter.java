/*
 * Shows an actor's works in a RecyclerView, grouped into sections by each item's title, and
 * answers the PinnedSectionAdapter queries, whose header view is a TextView holding an item's
 * title. The constructor keeps the caller's list and, when a footer is wanted, appends an empty
 * item to it, so the footer sits at the last index. getItemViewType, the padding rules in
 * onBindViewHolder and the choice between bind and bindFooter all test that last index.
 * WorkViewHolder binds a work: cover, optional still, name, role, and a title shown only where a
 * section starts. Tapping a work notifies the WorkActionListener and then opens the item's URL;
 * tapping the footer opens footerUrl, or shows a toast when the footer is disabled.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditWorkData;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.actoredit.ActorEditWorkView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class ActorWorksAdapter extends RecyclerView.Adapter<ActorWorksAdapter.WorkViewHolder> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both spacings are converted from dp to pixels once, when the class loads, and shared by all
     * instances.
     */
    public static final int edgePadding = DensityUtils.dp2px(15.0f);
    public static final int itemGap = DensityUtils.dp2px(5.0f);
    /**
     * When false, tapping the footer shows a toast instead of opening footerUrl.
     */
    public boolean footerEnabled;
    public String footerUrl;
    public boolean hasFooter;
    public ActorEditWorkView.WorkActionListener workClickListener;
    /**
     * The very list passed to the constructor, not a copy; with a footer it holds one extra
     * trailing item that is not a real work.
     */
    public List<ActorEditWorkData.EditWorkItem> works;
    public KnbNavigator urlOpener;

    /**
     * The caller's list is modified, so it must be non-null and mutable when withFooter is true;
     * passing the same list to a second adapter adds a second placeholder.
     */
    public ActorWorksAdapter(List<ActorEditWorkData.EditWorkItem> list, KnbNavigator knbNavigator, boolean withFooter, String url, boolean enabled, ActorEditWorkView.WorkActionListener workActionListener) {
        Object[] params = {list, knbNavigator, new Byte(withFooter ? (byte) 1 : (byte) 0), url, new Byte(enabled ? (byte) 1 : (byte) 0), workActionListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3304828)) {
            PatchProxy.accessDispatch(params, this, redirect, 3304828);
            return;
        }
        this.works = list;
        this.urlOpener = knbNavigator;
        this.hasFooter = withFooter;
        this.footerUrl = url;
        this.footerEnabled = enabled;
        this.workClickListener = workActionListener;
        if (withFooter) {
            // Placeholder item that is rendered as the footer
            list.add(new ActorEditWorkData.EditWorkItem());
        }
    }

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public int getSectionId(int position) {
        // Every position reports the same section id, 0, whatever its title.
        return 0;
    }

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        Object[] params = {new Integer(position), view, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 14451424)) {
            return (View) PatchProxy.accessDispatch(params, this, redirect, 14451424);
        }
        // A passed-in view is reused; otherwise the layout is inflated, and its root is cast to
        // TextView on the next line.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xy, viewGroup, false);
        }
        ((TextView) view).setText(this.works.get(position).title);
        return view;
    }

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public int getHeaderPosition(int position) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirect, 3866536)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirect, 3866536)).intValue();
        }
        // Walks back to the nearest section start; for titles [A, A, B, B], position 3 is not a
        // header, so position 2 is returned. When no header is found, 0 is returned.
        while (position >= 0) {
            if (isSectionHeader(position)) {
                return position;
            }
            position--;
        }
        return 0;
    }

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public boolean isSectionHeader(int position) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirect, 10468756)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirect, 10468756)).booleanValue();
        }
        // Positions at or beyond the count are never headers.
        if (position < getCount()) {
            if (position == 0) {
                return true;
            }
            // An item with no title is never a header unless it is at position 0.
            if (TextUtils.isEmpty(this.works.get(position).title)) {
                return false;
            }
            // A new section starts where the title differs from the previous item's
            return (TextUtils.isEmpty(this.works.get(position - 1).title) && !TextUtils.isEmpty(this.works.get(position).title)) || (position > 0 && !this.works.get(position + (-1)).title.equals(this.works.get(position).title));
        }
        return false;
    }

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public int getCount() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A null list counts as 0 items; the count includes any footer placeholder.
        return PatchProxy.isSupport(new Object[0], this, redirect, 6955915) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, 6955915)).intValue() : this.works != null ? this.works.size() : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirect, 897725)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirect, 897725)).intValue();
        }
        // With three works plus the footer the list has size 4, so position 3 gets type 1 and
        // every other position type 0.
        return this.hasFooter && position == this.works.size() + (-1) ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate;
        Object[] params = {viewGroup, new Integer(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3251179)) {
            return (WorkViewHolder) PatchProxy.accessDispatch(params, this, redirect, 3251179);
        }
        // Type 0 uses the work layout, and any other type uses the footer layout.
        if (viewType == 0) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y3, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y4, viewGroup, false);
        }
        return new WorkViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Matches getCount, so the RecyclerView and the pinned-section queries see the same
        // length, footer included.
        return PatchProxy.isSupport(new Object[0], this, redirect, 11839836) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, 11839836)).intValue() : this.works != null ? this.works.size() : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull WorkViewHolder workViewHolder, int position) {
        Object[] params = {workViewHolder, new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 14542214)) {
            PatchProxy.accessDispatch(params, this, redirect, 14542214);
            return;
        }
        // The first branch wins, so position 0 gets only left padding even when it is also the
        // last item. The last item gets edgePadding on the right when it is the footer and itemGap
        // otherwise. The final branch clears padding left over from a view recycled from another
        // position.
        if (position == 0) {
            workViewHolder.itemView.setPadding(edgePadding, 0, 0, 0);
        } else if (position == this.works.size() - 1 && this.hasFooter) {
            workViewHolder.itemView.setPadding(0, 0, edgePadding, 0);
        } else if (position == this.works.size() - 1) {
            workViewHolder.itemView.setPadding(0, 0, itemGap, 0);
        } else {
            workViewHolder.itemView.setPadding(0, 0, 0, 0);
        }
        // The footer test matches getItemViewType, so the placeholder item is never passed to
        // bind.
        if (this.hasFooter && position == this.works.size() - 1) {
            workViewHolder.bindFooter(this.footerUrl, this.urlOpener, this.footerEnabled);
        } else {
            workViewHolder.bind(this.works.get(position), isSectionHeader(position), position, this.urlOpener, this.workClickListener);
        }
    }

    public static class WorkViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundImageView coverImage;
        public TextView nameText;
        public TextView roleText;
        public View stillContainer;
        public RoundImageView stillImage;
        public TextView titleText;

        public WorkViewHolder(View view) {
            super(view);
            Object[] params = {view};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, 7494987)) {
                PatchProxy.accessDispatch(params, this, redirect, 7494987);
                return;
            }
            // Views are looked up once per holder and reused on every bind.
            this.titleText = (TextView) view.findViewById(R.id.c6d);
            this.coverImage = (RoundImageView) view.findViewById(R.id.afe);
            this.stillContainer = view.findViewById(R.id.afv);
            this.stillImage = (RoundImageView) view.findViewById(R.id.afu);
            this.nameText = (TextView) view.findViewById(R.id.c1e);
            this.roleText = (TextView) view.findViewById(R.id.c4a);
        }

        public void bind(final ActorEditWorkData.EditWorkItem editWorkItem, boolean showTitle, int position, final KnbNavigator knbNavigator, final ActorEditWorkView.WorkActionListener workActionListener) {
            Object[] params = {editWorkItem, new Byte(showTitle ? (byte) 1 : (byte) 0), new Integer(position), knbNavigator, workActionListener};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, 7909578)) {
                PatchProxy.accessDispatch(params, this, redirect, 7909578);
                return;
            }
            // INVISIBLE rather than GONE keeps the title's space, so items without a title stay
            // aligned with those that show one.
            if (showTitle) {
                this.titleText.setText(editWorkItem.title);
                this.titleText.setVisibility(View.VISIBLE);
            } else {
                this.titleText.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(editWorkItem.worksAvatar)) {
                // The cover is requested through ImageUrlBuilder at 70 by 95; an empty URL sets a
                // fallback drawable instead, which replaces any image left from a previous bind.
                this.coverImage.setRadius(5.0f).setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(editWorkItem.worksAvatar, 70, 95)).loadImage();
            } else {
                this.coverImage.setImageResource(R.drawable.id);
            }
            if (!TextUtils.isEmpty(editWorkItem.still)) {
                // The still is requested at 32 by 32, and the image and its container are shown or
                // hidden together.
                this.stillImage.setRadius(5.0f).setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(editWorkItem.still, 32, 32)).loadImage();
                this.stillImage.setVisibility(View.VISIBLE);
                this.stillContainer.setVisibility(View.VISIBLE);
            } else {
                this.stillContainer.setVisibility(View.GONE);
                this.stillImage.setVisibility(View.GONE);
            }
            this.nameText.setText(editWorkItem.worksName);
            // An empty role hides the view with GONE, so it takes no space.
            if (TextUtils.isEmpty(editWorkItem.roleDesc)) {
                this.roleText.setVisibility(View.GONE);
            } else {
                this.roleText.setVisibility(View.VISIBLE);
                this.roleText.setText(editWorkItem.roleDesc);
            }
            // A new listener is set on each bind, capturing the item, navigator and action
            // listener of this bind.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ActorWorksAdapter.WorkViewHolder.onWorkClicked(workActionListener, editWorkItem, knbNavigator, view);
                }
            });
        }

        /**
         * Static, so the click handler holds no reference to the holder beyond what is passed in.
         */
        public static void onWorkClicked(ActorEditWorkView.WorkActionListener workActionListener, ActorEditWorkData.EditWorkItem editWorkItem, KnbNavigator knbNavigator, View view) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{workActionListener, editWorkItem, knbNavigator, view}, null, redirect, 13150412)) {
                PatchProxy.accessDispatch(new Object[]{workActionListener, editWorkItem, knbNavigator, view}, null, redirect, 13150412);
                return;
            }
            try {
                // The listener is notified before any navigation, even when the item has no URL.
                if (workActionListener != null) {
                    workActionListener.onAction();
                }
                if (!TextUtils.isEmpty(editWorkItem.worksUrl)) {
                    // Web links open in the in-app browser, other schemes go to the system
                    if (editWorkItem.worksUrl.startsWith("http")) {
                        knbNavigator.openLink(view.getContext(), editWorkItem.worksUrl);
                    } else {
                        // A URL that no installed app can handle makes startActivity throw, which
                        // the catch below absorbs.
                        view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(editWorkItem.worksUrl)));
                    }
                }
            } catch (Exception e) {
                // Any exception here, including one from the listener or a null navigator, is
                // printed and swallowed, so a tap never crashes the list.
                e.printStackTrace();
            }
        }

        /**
         * Sets only a click listener; the footer's views are not filled here.
         */
        public void bindFooter(final String url, final KnbNavigator knbNavigator, final boolean enabled) {
            Object[] params = {url, knbNavigator, new Byte(enabled ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, 5577997)) {
                PatchProxy.accessDispatch(params, this, redirect, 5577997);
            } else {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        Context context = view.getContext();
                        // A null context ends the tap without a toast or navigation.
                        if (context == null) {
                            return;
                        }
                        // A disabled footer always shows the toast, whatever the URL; an enabled
                        // footer with an empty URL does nothing.
                        if (!enabled) {
                            ToastUtils.showToast(context, context.getString(R.string.avt));
                        } else if (!TextUtils.isEmpty(url)) {
                            knbNavigator.openLink(context, url);
                        }
                    }
                });
            }
        }
    }
}
