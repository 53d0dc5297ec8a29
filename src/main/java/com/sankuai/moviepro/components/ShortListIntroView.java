/*
 * Builds a white, full-width block with a title, an "all" link, a short info line and a
 * horizontally scrolling row of movie cards, driven by a Builder that carries both layout options
 * and two flags computed from the data. The Builder's build creates the view. The view inflates
 * its layout and prepares the list. setData then creates an IntroAdapter over the items, which
 * hides the bottom text rows when no item has that text. The Builder instance is shared by the
 * view and every adapter, so the adapter's writes to its flags are seen on later binds. When the
 * horizontal option is set, items marked pinned act as section headers whose top text is pinned
 * while the row scrolls.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;

import java.util.Iterator;
import java.util.List;

/**
 * Each method here first asks PatchProxy whether a replacement is registered under its own number;
 * if so, the call is handed to PatchProxy and the method's own body is skipped.
 */
public class ShortListIntroView extends BorderLinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel values computed once, when the class loads, from 15dp and 5dp; the adapter uses them
     * as horizontal padding for the list items.
     */
    public static final int PADDING_LARGE;
    public static final int PADDING_SMALL;
    public TextView titleView;
    public TextView allView;
    public TextView shortInfoView;
    public PinnedSectionedRecyclerView listView;
    /**
     * Replaced by a new adapter on every non-null setData call, and null until the first one.
     */
    public IntroAdapter adapter;
    public LinearLayout headerLayout;
    /**
     * Kept on the view so that it can be handed to each adapter that setData creates later.
     */
    public OnItemClickListener itemClickListener;
    public ShortListIntroView.OnAllClickListener allClickListener;
    /**
     * The same Builder instance the adapter receives; the adapter writes its showBottomDesc flags
     * into it, so those writes are also visible here.
     */
    public Builder config;

    /**
     * Stores the callback that the "all" text view's click handler looks up at click time, so it
     * may be set before or after initViews.
     */
    public void setOnAllClick(ShortListIntroView.OnAllClickListener listener) {
        this.allClickListener = listener;
    }

    /**
     * Untyped entry point that casts to IntroData; passing any other non-null type throws
     * ClassCastException, while null reaches the typed overload and is ignored there.
     */
    public void setData(Object data) {
        this.setData((IntroData) data);
    }

    /**
     * config must be set before initViews, because initRecyclerView reads config.horizontal.
     */
    public ShortListIntroView(Context context, Builder config) {

        super(context);
        if (PatchProxy.isSupport(new Object[]{context, config}, this,
                changeQuickRedirect, 2735303)){
            PatchProxy.accessDispatch(new Object[]{context, config}, this,
                    changeQuickRedirect, 2735303);
            return;
        }
        this.config = config;
        this.initViews();


    }

    /**
     * Inflates the layout into this view, looks up the child views, fixes the border, background
     * and size, and wires the list and the "all" click; it runs once, from the constructor.
     */
    private void initViews() {

        if (PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, 13391628)){
            PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, 13391628);
            return;
        }
        inflate(this.getContext(), LayoutRes2.component_short_list_introduce,
                this);
        this.titleView = this.findViewById(ViewIds.component_tv_title);
        this.allView = this.findViewById(ViewIds.component_tv_all);
        this.shortInfoView = this.findViewById(ViewIds.component_tv_short_info);
        this.listView =
                this.findViewById(ViewIds.component_intro_list);
        headerLayout = this.findViewById(ViewIds.ll_header);
        // Turns off the top border and sets the bottom border through the BorderLinearLayout base,
        // so the block draws no divider lines of its own.
        this.setShowTopBorder(false);
        this.setBottomBorderAtLineX(false, 0);
        this.setBackgroundResource(ColorRes2.hex_ffffff);
        // Matches the parent's width and wraps its height; a parent that adds the view with other
        // layout params replaces these.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.initRecyclerView();
        // The listener field is read when the click happens, not here, so a callback set later
        // through setOnAllClick still takes effect.
        this.allView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShortListIntroView.this.allClickListener != null) {
                    ShortListIntroView.this.allClickListener.onAllClick();
                }

            }
        });


    }

    /**
     * Stores the listener and also pushes it into any current adapter; a listener set before the
     * first setData is passed on when setData creates the adapter.
     */
    public void setOnListItemClickListener(OnItemClickListener listener) {

        if (PatchProxy.isSupport(new Object[]{listener}, this,
                changeQuickRedirect, 16705447)){
            PatchProxy.accessDispatch(new Object[]{listener}, this,
                    changeQuickRedirect, 16705447);
            return;
        }
        this.itemClickListener = listener;
        if (this.adapter != null) {
            this.adapter.setItemClickListener(listener);
        }


    }

    /**
     * Does nothing for null; otherwise it fills the header texts and swaps in a fresh adapter, so
     * each call rebuilds the list and recomputes the bottom-text flags from the new items.
     */
    public void setData(IntroData data) {

        if (PatchProxy.isSupport(new Object[]{data}, this,
                changeQuickRedirect, 6230379)){
            PatchProxy.accessDispatch(new Object[]{data}, this,
                    changeQuickRedirect, 6230379);
            return;
        }
        if (data != null) {
            this.titleView.setText(data.title);
            // The RecyclerViewUtils helper sets allText and shortInfo on their views.
            RecyclerViewUtils.setText(this.allView, data.allText);
            RecyclerViewUtils.setText(this.shortInfoView, data.shortInfo);
            // A new adapter's constructor rescans the items and overwrites config.showBottomDesc
            // and showBottomDesc2, except when items is null or empty, where the old flags are
            // kept.
            this.adapter = new IntroAdapter(data.items,
                    this.config);
            // Reapplies the stored listener, because the new adapter starts with none.
            this.adapter.setItemClickListener(this.itemClickListener);
            this.listView.setAdapter(this.adapter);
        }


    }

    /**
     * The layout manager is horizontal in every case; config.horizontal only decides whether the
     * pinned-header setup and the scroll listener are added.
     */
    public final void initRecyclerView() {

        if (PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, 6025577)){
            PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, 6025577);
            return;
        }
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.listView.setLayoutManager(layoutManager);
        if (this.config.horizontal) {
            this.listView.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Passes 15 to the pinned list as the header's left offset, which matches the 15dp
            // leading padding on the first item.
            this.listView.setHeaderLeft(15);
            this.listView.setHasFixedSize(true);
            this.listView.setFocusable(false);
            // On each scroll it finds the adapter position of the first attached child and passes
            // it, with the child count, to the pinned list so that it can pick the header to show.
            this.listView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx,
                                       int dy) {

                    // Despite its name this holds the number of attached children; when it is 0
                    // the position passed on stays 0.
                    int firstVPos =
                            layoutManager.getChildCount();
                    int firstViewUnderVerticalOffet = 0;
                    if (firstVPos != 0) {
                        View firstView =
                                layoutManager.getChildAt(0);
                        if (firstView != null) {
                            firstViewUnderVerticalOffet =
                                    layoutManager.getPosition(firstView);
                        }
                    }

                    // keeps the pinned section header in step with the scrolled list
                    ShortListIntroView.this.listView.onMyScroll(recyclerView,
                            (PinnedSectionAdapter) recyclerView.getAdapter(),
                            firstViewUnderVerticalOffet,
                            ShortListIntroView.this.listView.getChildCount());
                }
            });
        }


    }

    /**
     * Static accessor for the view's "all" callback field; it may return null.
     */
    public static OnAllClickListener getOnAllClick(ShortListIntroView shortListIntroView) {
        return shortListIntroView.allClickListener;
    }

    /**
     * Returns the 5dp value converted to pixels once, when the class loaded.
     */
    public static int getPaddingSmall() {
        return PADDING_SMALL;
    }

    public static int getPaddingLarge() {
        return PADDING_LARGE;
    }

    /**
     * Receives the adapter position that was bound to the clicked item, and it is called for movie
     * items and for the trailing "to all" item alike.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    public interface OnAllClickListener {

        void onAllClick();

    }

    /**
     * Payload for setData: texts for the header views and the list of items; a null element in
     * items marks the "to all" entry.
     */
    public static class IntroData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ShortListIntroView.ShortIntroItem> items;
        public String title;
        public String allText;
        public String shortInfo;
        public int kind;

        public IntroData() {

        }

    }

    /**
     * One movie card; topDesc is shown only when the item is a section header and the Builder's
     * horizontal option is set, and only the first entry of tags is displayed.
     */
    public static class ShortIntroItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long movieId;
        public String imageUrl;
        public String name;
        public List<String> tags;
        /**
         * Makes the item a section header, but only when the Builder's horizontal option is set.
         */
        public boolean pinned;
        public String topDesc;
        public String extra;

        public String bottomDesc;
        public String bottomDesc2;

        public ShortIntroItem() {

        }

    }

    /**
     * Adapter for the card row, with two view types: 0 for movie cards and 1 for the "to all"
     * cell. It also implements PinnedSectionAdapter, treating pinned items as headers within one
     * single section.
     */
    public static class IntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
            PinnedSectionAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int placeHolderResId;
        public int defaultLogoResId;
        public List<ShortIntroItem> items;
        public OnItemClickListener itemClickListener;
        public Builder config;

        /**
         * Stores the list as given, without copying it, then derives the bottom-text visibility
         * flags from it into the shared config.
         */
        public IntroAdapter(List<ShortIntroItem> items, Builder config) {

            if (PatchProxy.isSupport(new Object[]{items, config}, this,
                    changeQuickRedirect, 9314245)){
                PatchProxy.accessDispatch(new Object[]{items, config}, this,
                        changeQuickRedirect, 9314245);
                return;
            }

            // Placeholder shown while a poster URL loads; defaultLogoResId is used instead when an
            // item has no URL.
            this.placeHolderResId =
                    ComponentDrawableIds.component_shape_rect_f2f2f2;
            this.defaultLogoResId =
                    ComponentDrawableIds.component_movie_defalut_logo;
            this.items = items;
            this.config = config;
            this.updateShowBottomDesc();
            this.updateShowBottomDesc2();
        }

        public void setItemClickListener(OnItemClickListener listener) {

            this.itemClickListener = listener;
        }

        public static OnItemClickListener getItemClickListener(IntroAdapter adapter) {
            return adapter.itemClickListener;
        }

        /**
         * Type 1 needs both a null item and a non-empty config.toAllText. A null item while
         * toAllText is empty gets type 0, and onBindViewHolder then leaves that movie holder
         * unbound.
         */
        @Override
        public int getItemViewType(int position) {

            if (PatchProxy.isSupport(new Object[]{position}, this,
                    changeQuickRedirect, 7484855)){
                return (int) PatchProxy.accessDispatch(
                        new Object[]{position}, this, changeQuickRedirect,
                        7484855);
            }
            ShortListIntroView.ShortIntroItem item =
                    this.items.get(position);
            // a null item stands for the trailing "to all" entry
            return !TextUtils.isEmpty(this.config.toAllText) && item == null ?
                    1 : 0;
        }

        @Override
        public int getItemCount() {

            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, 860246)){
                return (int) PatchProxy.accessDispatch(new Object[0],
                        this, changeQuickRedirect, 860246);
            }
            // A null items list gives an empty list; other methods that call items.get assume
            // positions are within range.
            return this.items != null ? this.items.size() : 0;
        }

        /**
         * When the horizontal option is off, no position is a header; otherwise the item's pinned
         * flag decides, and a null item never counts as a header.
         */
        @Override
        public boolean isSectionHeader(int position) {

            if (PatchProxy.isSupport(new Object[]{position}, this,
                    changeQuickRedirect, 3170834)){
                return (boolean) PatchProxy.accessDispatch(
                        new Object[]{position}, this, changeQuickRedirect,
                        3170834);
            }
            if (!this.config.horizontal) {
                return false;
            } else {
                ShortListIntroView.ShortIntroItem item =
                        this.items.get(position);
                return item != null ? item.pinned : false;
            }
        }

        /**
         * Reuses oldView when given and sets its text to the item's topDesc; the header layout's
         * root must be a TextView for the cast to work.
         */
        @Override
        public View getHeaderView(int position, View oldView,
                                  ViewGroup parent) {

            if (PatchProxy.isSupport(
                    new Object[]{position, oldView, parent}, this,
                    changeQuickRedirect, 6454396)){
                return (View) PatchProxy.accessDispatch(
                        new Object[]{position, oldView, parent}, this,
                        changeQuickRedirect, 6454396);
            }
            if (oldView == null) {
                oldView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.component_short_list_intro_item_header, parent, false);
            }
            ((TextView) oldView).setText(this.items.get(position).topDesc);
            return oldView;
        }

        /**
         * A single section for the whole list, so pinning is governed only by isSectionHeader and
         * getHeaderPosition.
         */
        @Override
        public int getSectionId(int position) {

            return 0;
        }

        /**
         * Walks backward from desiredPosition to the nearest header and falls back to 0 when none
         * is found. For example, with pinned items at 0 and 3, position 5 maps to 3 and position 2
         * maps to 0.
         */
        @Override
        public int getHeaderPosition(int desiredPosition) {

            if (PatchProxy.isSupport(
                    new Object[]{desiredPosition}, this,
                    changeQuickRedirect, 14564345)){
                return (int) PatchProxy.accessDispatch(
                        new Object[]{desiredPosition}, this,
                        changeQuickRedirect, 14564345);
            }
            for (int i = desiredPosition; i >= 0; --i) {
                if (this.isSectionHeader(i)) {
                    return i;
                }
            }

            return 0;
        }

        /**
         * PinnedSectionAdapter's count, kept equal to the RecyclerView count.
         */
        @Override
        public int getCount() {

            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, 13658122)){
                return (int) PatchProxy.accessDispatch(new Object[0],
                        this, changeQuickRedirect, 13658122);
            }
            return this.getItemCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this,
                    changeQuickRedirect, 2881007)){
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(
                        new Object[]{parent, viewType}, this,
                        changeQuickRedirect, 2881007);
            }
            // Type 1 inflates the "to all" cell; any other type inflates a movie card.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.component_short_list_intro_item_toall, parent, false);
                return new ToAllViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.component_short_list_intro_item_movie, parent, false);
                return new MovieViewHolder(view);
            }
        }

        /**
         * Binds only in-range positions. A null item is bound as "to all" only when its holder is
         * a ToAllViewHolder, and it is skipped otherwise. Each non-null item gets the shared style
         * applied before its own data.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder,
                                     int position) {

            if (PatchProxy.isSupport(
                    new Object[]{viewholder, position}, this,
                    changeQuickRedirect, 6345126)){
                PatchProxy.accessDispatch(
                        new Object[]{viewholder, position}, this,
                        changeQuickRedirect, 6345126);
                return;
            }
            if (this.items != null && this.items.size() > position) {
                ShortListIntroView.ShortIntroItem item =
                        this.items.get(position);
                if (item == null) {
                    if (viewholder instanceof ShortListIntroView.ToAllViewHolder) {
                        this.bindToAllItem(
                                (ShortListIntroView.ToAllViewHolder) viewholder,
                                position);
                    }

                    return;
                }

                // This cast holds because a non-null item always has view type 0.
                ShortListIntroView.MovieViewHolder holder =
                        (ShortListIntroView.MovieViewHolder) viewholder;
                this.applyViewStyle(holder);
                this.bindMovieItem(holder, item, position);
            }


        }

        /**
         * Applies the config-driven look to a card on every bind, so a recycled holder takes on
         * the current config, including the flags computed from the latest items.
         */
        public final void applyViewStyle(ShortListIntroView.MovieViewHolder holder) {

            if (PatchProxy.isSupport(new Object[]{holder}, this,
                    changeQuickRedirect, 3112506)){
                PatchProxy.accessDispatch(new Object[]{holder}, this,
                        changeQuickRedirect, 3112506);
                return;
            }

            holder.titleView.setGravity(this.config.nameGravity);
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    (float) this.config.nameTextSize);

            holder.bottomDescView.setGravity(this.config.bottomDescGravity);

            holder.bottomDescView.setMaxLines(this.config.bottomDescMaxLines);
            // In vertical mode the top text row is removed from layout entirely; nothing here
            // makes it visible again.
            if (!this.config.horizontal) {
                holder.topDescView.setVisibility(GONE);
            }

            holder.bottomDescView.setVisibility(this.config.showBottomDesc
                    ? VISIBLE : GONE);
            // When any item has bottomDesc2, that row is shown with a fixed descLines height (2 by
            // default) so that all cards line up. Otherwise the first bottom row is fixed at
            // bottomDescMaxLines lines.
            if (this.config.showBottomDesc2) {
                holder.bottomDesc2View.setVisibility(VISIBLE);
                holder.bottomDesc2View.setLines(this.config.descLines);

            } else {

                holder.bottomDescView.setLines(this.config.bottomDescMaxLines);
                holder.bottomDesc2View.setVisibility(GONE);
            }


        }

        /**
         * Fills one movie card: poster size and image, first tag, name, click, edge padding, top
         * text and the two bottom texts.
         */
        public final void bindMovieItem(ShortListIntroView.MovieViewHolder holder, ShortListIntroView.ShortIntroItem item, int position) {

            if (PatchProxy.isSupport(
                    new Object[]{holder, item, position}, this,
                    changeQuickRedirect, 7969895)){
                PatchProxy.accessDispatch(
                        new Object[]{holder, item, position}, this,
                        changeQuickRedirect, 7969895);
                return;
            }

            // Builder sizes are in dp; with the defaults, 85 by 120 dp is converted to pixels, and
            // the same size is used for the "to all" cell.
            int imageWidthPx = DensityUtils.dp2px((float) this.config.imageWidth);
            int imageHeightPx = DensityUtils.dp2px((float) this.config.imageHeight);
            DensityUtils.setViewSize(holder.imageView,
                    imageWidthPx, imageHeightPx);
            // Clears padding and background, so a recycled image view does not keep earlier
            // styling.
            holder.imageView.setPadding(0, 0, 0, 0);
            holder.imageView.setBackgroundResource(0);
            // A non-empty URL is resized to the poster size by ImageUrlBuilder and loaded over the
            // placeholder; an empty or null URL shows the default logo.
            if (!TextUtils.isEmpty(item.imageUrl)) {
                holder.imageView.setPlaceHolder(this.placeHolderResId);
                holder.imageView.setUrl(ImageUrlBuilder.buildDefaultImageUrl(item.imageUrl, ImageSizeConfig.POSTER_SIZE));
            } else {
                holder.imageView.setImageResource(this.defaultLogoResId);
            }

            // Shows the tag only when the first tag exists and is non-empty, and later tags are
            // ignored; in other cases it is hidden so that a recycled card drops an old tag.
            if (item.tags != null && item.tags.size() > 0 && !TextUtils.isEmpty((CharSequence) item.tags.get(0))) {
                holder.tagView.setText((CharSequence) item.tags.get(0));
                holder.tagView.setVisibility(VISIBLE);
            } else {
                holder.tagView.setVisibility(GONE);
            }

            holder.titleView.setText(item.name);
            // The listener receives the position captured at bind time.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IntroAdapter.this.itemClickListener != null) {
                        IntroAdapter.this.itemClickListener.onItemClick(position);
                    }

                }
            });

            // Gives the row a 15dp edge at each end and 5dp between cards. The position-0 check
            // comes first, so in a one-item list that item gets 15dp on the left and only 5dp on
            // the right.
            if (position == 0) {
                holder.itemView.setPadding(ShortListIntroView.getPaddingLarge(), 0, ShortListIntroView.getPaddingSmall(), 0);
            } else if (position == this.items.size() - 1) {
                holder.itemView.setPadding(ShortListIntroView.getPaddingSmall(), 0, ShortListIntroView.getPaddingLarge(), 0);
            } else {
                holder.itemView.setPadding(ShortListIntroView.getPaddingSmall(), 0, ShortListIntroView.getPaddingSmall(), 0);
            }

            // Only section-header cards show their topDesc; other cards clear it, so the label
            // appears once per pinned group.
            if (this.config.horizontal) {
                String topDesc = this.isSectionHeader(position) ?
                        item.topDesc : "";
                holder.topDescView.setText(topDesc);
            }

            holder.bottomDescView.setText(item.bottomDesc);
            holder.bottomDesc2View.setText(item.bottomDesc2);


        }

        /**
         * Sets the "to all" text, sizes the cell like a poster, and reports clicks with its
         * position; its padding assumes it is the last cell, which gets the 15dp trailing edge.
         */
        public final void bindToAllItem(ShortListIntroView.ToAllViewHolder holder, int position) {

            if (PatchProxy.isSupport(new Object[]{holder, position}, this,
                    changeQuickRedirect, 15881176)){
                PatchProxy.accessDispatch(new Object[]{holder, position}, this,
                        changeQuickRedirect, 15881176);
                return;
            }

            holder.toAllView.setText(this.config.toAllText);
            int imageWidthPx = DensityUtils.dp2px((float) this.config.imageWidth);
            int imageHeightPx = DensityUtils.dp2px((float) this.config.imageHeight);
            DensityUtils.setViewSize(holder.toAllView, imageWidthPx, imageHeightPx);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IntroAdapter.this.itemClickListener != null) {
                        IntroAdapter.this.itemClickListener.onItemClick(position);
                    }

                }
            });
            holder.itemView.setPadding(ShortListIntroView.getPaddingSmall(), 0, ShortListIntroView.getPaddingLarge(), 0);

        }

        /**
         * Sets config.showBottomDesc2 to true as soon as one non-null item has a non-empty
         * bottomDesc2, and to false if none does. For a null or empty list the flag is left as it
         * was. For example, [null, item with bottomDesc2 "x"] gives true.
         */
        public final void updateShowBottomDesc2() {

            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, 11310460)){
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, 11310460);
                return;
            }

            if (this.items != null && this.items.size() != 0) {
                Iterator iterator = this.items.iterator();

                ShortListIntroView.ShortIntroItem item;
                // The loop skips null items and items with empty text; it exits with false through
                // the hasNext check once the list runs out.
                do {
                    if (!iterator.hasNext()) {
                        this.config.showBottomDesc2 = false;
                        return;
                    }

                    item = (ShortListIntroView.ShortIntroItem) iterator.next();
                } while (item == null || TextUtils.isEmpty(item.bottomDesc2));

                this.config.showBottomDesc2 = true;
            }


        }

        /**
         * Works the same way as updateShowBottomDesc2 but tests bottomDesc and sets
         * config.showBottomDesc, which applyViewStyle uses to show or hide the first bottom row.
         */
        public final void updateShowBottomDesc() {

            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, 1111376)){
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, 1111376);
                return;
            }

            if (this.items != null && this.items.size() != 0) {
                Iterator iterator = this.items.iterator();

                ShortListIntroView.ShortIntroItem item;
                do {
                    if (!iterator.hasNext()) {
                        this.config.showBottomDesc = false;
                        return;
                    }

                    item = (ShortListIntroView.ShortIntroItem) iterator.next();
                } while (item == null || TextUtils.isEmpty(item.bottomDesc));

                this.config.showBottomDesc = true;
            }


        }
    }

    /**
     * Looks up the card's child views once; the ids must exist in the movie item layout, or the
     * fields are null and binding fails.
     */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View itemView;
        public TextView titleView;
        public TextView topDescView;
        public TextView bottomDescView;
        public TextView bottomDesc2View;
        public TextView tagView;
        public RemoteImageView imageView;

        public MovieViewHolder(View itemView) {

            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this,
                    changeQuickRedirect, 10189415)){
                PatchProxy.accessDispatch(new Object[]{itemView}, this,
                        changeQuickRedirect, 10189415);
                return;
            }
            this.itemView = itemView;
            this.titleView = itemView.findViewById(ViewIds.component_tv_name);
            this.bottomDescView = itemView.findViewById(ViewIds.component_tv_bottom_desc);
            this.bottomDesc2View = itemView.findViewById(ViewIds.component_tv_bottom_desc2);
            this.topDescView = itemView.findViewById(ViewIds.component_tv_top_desc);
            this.imageView = itemView.findViewById(ViewIds.component_iv_img);
            this.tagView = itemView.findViewById(ViewIds.tag_text_view);


        }

    }

    /**
     * Holds the text view of the "to all" cell, which bindToAllItem sizes like a poster.
     */
    public static class ToAllViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View itemView;
        public TextView toAllView;

        public ToAllViewHolder(View itemView) {

            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this,
                    changeQuickRedirect, 7043686)){
                PatchProxy.accessDispatch(new Object[]{itemView}, this,
                        changeQuickRedirect, 7043686);
                return;
            }
            this.itemView = itemView;
            this.toAllView = itemView.findViewById(ViewIds.component_tv_to_all);


        }

    }

    /**
     * Layout options shared by the view and its adapters. showBottomDesc and showBottomDesc2 are
     * overwritten by the adapter from the data, so values set on them before setData are replaced
     * whenever a non-empty list arrives.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int nameGravity;
        public int bottomDescGravity;
        public int bottomDescMaxLines;
        public int nameTextSize;
        public boolean horizontal;
        public String toAllText;
        public int titleMaxLines;
        public Context context;
        public int imageWidth;
        public int imageHeight;

        public boolean showBottomDesc;
        public boolean showBottomDesc2;
        public int descLines;

        /**
         * Sets the defaults: one-line name at 12sp, 85 by 120 dp images, a one-line first bottom
         * row, two-line second bottom row, and both bottom rows off. horizontal and toAllText keep
         * the Java defaults of false and null.
         */
        public Builder(Context context) {

            if (PatchProxy.isSupport(new Object[]{context}, this,
                    changeQuickRedirect, 11367481)){
                PatchProxy.accessDispatch(new Object[]{context}, this,
                        changeQuickRedirect, 11367481);
                return;
            }

            this.titleMaxLines = 1;
            this.nameGravity = Gravity.LEFT;
            this.nameTextSize = 12;
            this.bottomDescGravity = 3;
            this.bottomDescMaxLines = 1;
            this.descLines = 2;
            this.showBottomDesc = false;
            this.showBottomDesc2 = false;
            this.imageWidth = 85;
            this.imageHeight = 120;
            this.context = context;

        }

        public Builder setBottomDescGravity(int gravity) {

            this.bottomDescGravity = gravity;
            return this;
        }

        public Builder setNameGravity(int gravity) {

            this.nameGravity = gravity;
            return this;
        }

        public Builder setHorizontal(boolean horizontal) {

            this.horizontal = horizontal;
            return this;
        }

        /**
         * Each call creates a new view bound to this same Builder, so views built from one Builder
         * share its flags.
         */
        public ShortListIntroView build() {

            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, 14572175)){
                return (ShortListIntroView) PatchProxy.accessDispatch(
                        new Object[0], this, changeQuickRedirect,
                        14572175);
            }
            return new ShortListIntroView(this.context, this);
        }
    }

    static {
        // dp2px runs when the class initializes, so both values are fixed from the density at that
        // moment.
        PADDING_LARGE = DensityUtils.dp2px(15);
        PADDING_SMALL = DensityUtils.dp2px(5);
    }
}
