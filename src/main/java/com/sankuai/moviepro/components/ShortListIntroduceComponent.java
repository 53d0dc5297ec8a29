/*
 * Shows a titled header above a horizontal list of movie poster cells, optionally with pinned
 * section labels and a trailing to-all cell. A Builder holds the display options and is passed as
 * config to both the component and its IntroAdapter; the adapter also writes two description flags
 * into it from the movie list. setData fills the header texts and installs a fresh IntroAdapter on
 * each call, copying in the click listeners stored on the component. Because of that copy,
 * listeners may be set before or after data arrives. The adapter picks a cell type from whether
 * the item at a position is null, binds poster, tag, name and descriptions, and answers the
 * pinned-header queries made by the PinnedSectionedRecyclerView while scrolling.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;

import java.util.List;

public class ShortListIntroduceComponent extends BorderLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Horizontal cell padding in pixels: 5dp between cells and 15dp at the outer ends of the list.
     * Two neighbouring cells each add paddingSmall, which gives a 10dp gap between posters.
     */
    public static final int paddingSmall = DensityUtils.dp2px(5);
    public static final int paddingLarge = DensityUtils.dp2px(15);
    @BindView(R2.id.component_rcv_introduce)
    public PinnedSectionedRecyclerView rcvIntroduce;
    @BindView(R2.id.component_tv_all)
    public TextView tvAll;
    @BindView(R2.id.component_tv_short_info)
    public TextView tvShortInfo;
    @BindView(R2.id.component_tv_title)
    public TextView tvTitle;
    @BindView(R2.id.component_ll_header)
    public LinearLayout mLlHeader;
    /**
     * Listeners are kept on the component so that setData can hand them to each new adapter;
     * either may be null.
     */
    public OnItemClickListener onListItemClickListener;
    /**
     * This is the same Builder instance the adapter receives. Every new IntroAdapter rewrites its
     * hasBottomDesc and hasBottomDesc2 fields.
     */
    public Builder config;
    /**
     * Replaced on every setData call with non-null data, and null until the first such call.
     */
    public IntroAdapter adapter;
    public ShortListIntroduceComponent.OnAllClickListener onAllClickListener;

    /**
     * config must be stored before initViews runs, because initRecyclerView reads config.pinned.
     */
    public ShortListIntroduceComponent(Context context, Builder config) {
        super(context);
        // When PatchProxy reports a registered patch for this method, the call is dispatched to it
        // and the rest of the body is skipped. The same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect,
                false, "5557ccc86339b24f7ceb0b33f52febd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, config},
                    this, changeQuickRedirect, false, "5557ccc86339b24f7ceb0b33f52febd0");
            return;
        }
        this.config = config;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "2c9f90e08d6ece55e0c89c7f69d68095", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{},
                    this, changeQuickRedirect, false, "2c9f90e08d6ece55e0c89c7f69d68095");
            return;
        }
        // Inflating into this view must come before ButterKnife.bind, which finds the annotated
        // fields among the inflated children. initRecyclerView and the click listener below both
        // depend on those fields being set.
        inflate(getContext(), ComponentResources.Layout.component_short_list_introduce, this);
        ButterKnife.bind(this);
        setShowTopBorder(false);// 不显示上下的分割线
        setShowBottomBorder(false, 0);
        setBackgroundResource(ComponentResources.Color.hex_ffffff);
        // Width and height are set on the component itself because the Builder creates it with no
        // parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initHeader();
        initRecyclerView();
        // The listener reads onAllClickListener at tap time, so a listener set later through
        // setOnAllClick still takes effect; with none set, the tap does nothing.
        tvAll.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                        false, "d861c048aecca8fc63e4afe5442c352f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v},
                            this, changeQuickRedirect, false, "d861c048aecca8fc63e4afe5442c352f");
                    return;
                }
                if (onAllClickListener != null) {
                    onAllClickListener.onAllClick();
                }
            }
        });
    }

    private void initHeader() {
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "8ccab503db7638d0d73bdce90467c853", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{},
                    this, changeQuickRedirect, false, "8ccab503db7638d0d73bdce90467c853");
            return;
        }
        // Kept as a local so the scroll listener below can capture it when working out the first
        // position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.b(LinearLayoutManager.HORIZONTAL);
        rcvIntroduce.setLayoutManager(layoutManager);
        if (config.pinned) {//如果是pinned类型的说明需要添加左边的sticker
            rcvIntroduce.setOrientation(RecyclerView.HORIZONTAL);
            rcvIntroduce.setHeaderLeft(15);
            rcvIntroduce.setHasFixedSize(true);
            rcvIntroduce.setFocusable(false);
            // The listener is installed only in pinned mode, so a non-pinned list never asks for a
            // pinned header update.
            rcvIntroduce.setOnScrollListener(new RecyclerView.OnScrollListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect,
                            false, "77fee3ef272e9d2d8bf3c501b847b94b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy},
                                this, changeQuickRedirect, false, "77fee3ef272e9d2d8bf3c501b847b94b");
                        return;
                    }
                    int topPosition = layoutManager.x() != 0 ? layoutManager.d(layoutManager.j(0)) : 0;
                    // The cast relies on the installed adapter being an IntroAdapter, which is
                    // what setData sets. The pinned header is recomputed on every scroll step from
                    // topPosition and the number of attached children.
                    rcvIntroduce.updatePinnedHeader(recyclerView, (PinnedSectionAdapter) recyclerView.getAdapter(), topPosition, rcvIntroduce.getChildCount());
                }
            });
        }
    }

    /**
     * A null introduceData is ignored, and the current texts and adapter stay as they are.
     * Otherwise the title is set directly while allText and shortInfo go through
     * TextViewUtils.setText. A new adapter is then built from the movie list, and its construction
     * rewrites the two description flags in config before any cell is bound.
     */
    public void setData(IntroduceData introduceData) {
        if (PatchProxy.isSupport(new Object[]{introduceData}, this, changeQuickRedirect,
                false, "7d17a950180db5b62206c2fad0db9439", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{introduceData},
                    this, changeQuickRedirect, false, "7d17a950180db5b62206c2fad0db9439");
            return;
        }
        if (introduceData != null) {
            tvTitle.setText(introduceData.title);
            TextViewUtils.setText(tvAll, introduceData.allText);
            TextViewUtils.setText(tvShortInfo, introduceData.shortInfo);
            adapter = new IntroAdapter(introduceData.movies, getContext(), config);
            // Both stored listeners are copied onto the new adapter, so listeners set before
            // setData carry over when the adapter is replaced.
            adapter.setOnItemClickListener(onListItemClickListener);
            adapter.setOnAllClickListener(onAllClickListener);
            rcvIntroduce.setAdapter(adapter);
        }
    }

    /**
     * Stores the listener for future adapters and also pushes it into the current one, so it
     * applies whether set before or after setData.
     */
    public void setOnListItemClickListener(OnItemClickListener onListItemClickListener) {
        if (PatchProxy.isSupport(new Object[]{onListItemClickListener}, this, changeQuickRedirect,
                false, "27c770f585603d0dd920d7fd92c34f08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onListItemClickListener},
                    this, changeQuickRedirect, false, "27c770f585603d0dd920d7fd92c34f08");
            return;
        }
        this.onListItemClickListener = onListItemClickListener;
        if (adapter != null) {
            adapter.setOnItemClickListener(this.onListItemClickListener);
        }
    }

    /**
     * Follows the same pattern as setOnListItemClickListener. The tvAll listener reads the stored
     * field at tap time, and the adapter gets its copy here or in setData.
     */
    public void setOnAllClick(ShortListIntroduceComponent.OnAllClickListener onAllClickListener) {
        if (PatchProxy.isSupport(new Object[]{onAllClickListener}, this, changeQuickRedirect,
                false, "d2a18f3f46a2fcc67c13ca1e30298623", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onAllClickListener},
                    this, changeQuickRedirect, false, "d2a18f3f46a2fcc67c13ca1e30298623");
            return;
        }
        this.onAllClickListener = onAllClickListener;
        if (adapter != null) {
            adapter.setOnAllClickListener(this.onAllClickListener);
        }
    }

    /**
     * Display options shared by the component and its adapter. imageWidth and imageHeight are in
     * dp and are converted with dp2px at bind time, while nameTextSize is in sp. Only pinned and
     * the two gravities have setters; other fields such as toAllText are public and are read as
     * they stand when cells are bound.
     */
    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public int style;
        public boolean pinned;
        public int nameGravity;
        public int nameTextSize;
        public int descGravity;
        public int descMaxLines;
        /**
         * Stays null unless assigned directly; while it is null or empty, getItemViewType never
         * returns TYPE_TO_ALL.
         */
        public String toAllText;
        public int desc2Lines;
        /**
         * Both start false. IntroAdapter overwrites them from any non-empty movie list, so values
         * set by hand last only while the list is null or empty.
         */
        public boolean hasBottomDesc;
        public boolean hasBottomDesc2;

        public int imageWidth;
        public int imageHeight;

        /**
         * pinned is not set here, so it starts false.
         */
        public Builder(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect,
                    false, "b5b27705c02e4fcb18c64e5df3aa3f96", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context},
                        this, changeQuickRedirect, false, "b5b27705c02e4fcb18c64e5df3aa3f96");
                return;
            }
            style = 1;
            nameGravity = Gravity.LEFT;
            nameTextSize = 12;//sp
            descGravity = Gravity.LEFT;
            descMaxLines = 1;
            desc2Lines = 2;
            hasBottomDesc = false;
            hasBottomDesc2 = false;
            imageWidth = 85;//dp
            imageHeight = 120;//dp
            this.context = context;
        }

        public Builder setPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        public Builder setNameGravity(int nameGravity) {
            this.nameGravity = nameGravity;
            return this;
        }

        public Builder setDescGravity(int descGravity) {
            this.descGravity = descGravity;
            return this;
        }

        /**
         * The built component keeps this Builder, so fields read at bind time, such as the
         * gravities and sizes, affect cells bound after a change. pinned is read once, when the
         * list is set up.
         */
        public ShortListIntroduceComponent build() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                    false, "f09deefe4525dfc02ec761f2a0f3ce63", 4611686018427387904L)) {
                // A patch here returns its own component instead of constructing one.
                return (ShortListIntroduceComponent) PatchProxy.accessDispatch(new Object[]{},
                        this, changeQuickRedirect, false, "f09deefe4525dfc02ec761f2a0f3ce63");
            }
            return new ShortListIntroduceComponent(context, this);
        }
    }

    public void setData(Object data) {
        // A value of any other type throws ClassCastException, while null passes the cast and is
        // then ignored by the typed overload.
        setData((IntroduceData) data);
    }

    public static class IntroduceData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String shortInfo;
        public String allText;
        public int count;
        /**
         * The number of cells comes from this list's size. A null entry stands for the to-all cell
         * when config.toAllText is non-empty; see getItemViewType.
         */
        public List<MovieItem> movies;
    }


    public static class MovieItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String desc;
        public String desc2;
        public String topDesc;
        /**
         * Only the first tag is shown, and only when it is non-empty.
         */
        public List<String> tags;
        public long id;
        public String imageUrl;
        /**
         * Marks the start of a pinned section. It is read only in pinned mode, where this item's
         * topDesc becomes the section label.
         */
        public boolean hasTopDesc;

    }

    public interface OnAllClickListener {

        void onAllClick();
    }

    public interface OnItemClickListener {

        /**
         * Receives the adapter position of the tapped cell, for movie cells and the to-all cell
         * alike.
         */
        void onItemClick(int pos);
    }

    /**
     * Adapter for the poster list that also serves as the PinnedSectionAdapter for the pinned
     * header. Positions map one-to-one onto the movies list, null entries included.
     */
    public static class IntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedSectionAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * View type for a null entry when toAllText is set; every other position uses type 0, the
         * movie cell.
         */
        private static final int TYPE_TO_ALL = 1;
        public List<MovieItem> movies;
        public Context context;
        public Builder config;
        public OnItemClickListener onItemClickListener;
        public OnAllClickListener onAllClickListener;
        /**
         * placeholderRes is set on the image before a poster URL is applied, and defaultLogoRes is
         * shown for items with no URL.
         */
        public int placeholderRes;
        public int defaultLogoRes;
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * The two checks run after config is stored because they write into it. They finish before
         * the first bind, which reads the resulting flags.
         */
        public IntroAdapter(List<MovieItem> movies, Context context, Builder config) {
            if (PatchProxy.isSupport(new Object[]{movies, context, config}, this, changeQuickRedirect,
                    false, "4bee39b9f418ab7bcf130dcef201d556", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{movies, context, config},
                        this, changeQuickRedirect, false, "4bee39b9f418ab7bcf130dcef201d556");
                return;
            }
            placeholderRes = ComponentResources.Drawable.component_shape_rect_f2f2f2;//#f2f2f2
            defaultLogoRes = ComponentResources.Drawable.component_movie_defalut_logo;
            this.movies = movies;
            this.context = context;
            this.config = config;
            checkHasBottomDesc();
            checkHasBottomDesc2();
        }

        /**
         * Sets config.hasBottomDesc to true as soon as one non-null item has a non-empty desc, and
         * to false otherwise. A null or empty list returns early and leaves the flag at its
         * previous value. Example: a list of [null item, item with "", item with "Drama"] skips
         * indexes 0 and 1, then sets true at index 2.
         */
        private void checkHasBottomDesc() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                    false, "a086c7e50218c3d9b073975e69f75578", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{},
                        this, changeQuickRedirect, false, "a086c7e50218c3d9b073975e69f75578");
                return;
            }
            if (movies == null || movies.size() == 0) {
                return;
            }
            for (int i = 0; i < movies.size(); i++) {
                MovieItem item = movies.get(i);
                if (item != null && !TextUtils.isEmpty(item.desc)) {
                    config.hasBottomDesc = true;
                    return;
                }
            }
            config.hasBottomDesc = false;
            return;
        }

        /**
         * Runs the same scan as checkHasBottomDesc, but over desc2, and writes hasBottomDesc2.
         */
        private void checkHasBottomDesc2() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                    false, "922dee3065735c933eb8923f322320e1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{},
                        this, changeQuickRedirect, false, "922dee3065735c933eb8923f322320e1");
                return;
            }
            if (movies == null || movies.size() == 0) {
                return;
            }
            for (int i = 0; i < movies.size(); i++) {
                MovieItem item = movies.get(i);
                if (item != null && !TextUtils.isEmpty(item.desc2)) {
                    config.hasBottomDesc2 = true;
                    return;
                }
            }
            config.hasBottomDesc2 = false;
            return;
        }

        public void setOnAllClickListener(OnAllClickListener onAllClickListener) {
            this.onAllClickListener = onAllClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect,
                    false, "838d20f8518ac3c1a878cfb76621e4c4", 4611686018427387904L)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType},
                        this, changeQuickRedirect, false, "838d20f8518ac3c1a878cfb76621e4c4");
            }
            RecyclerView.ViewHolder holder = null;
            if (viewType == TYPE_TO_ALL) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(ComponentResources.Layout.component_short_list_intro_item_toall, parent, false);
                holder = new ToAllViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(ComponentResources.Layout.component_short_list_intro_item_movie, parent, false);
                holder = new MovieViewHolder(itemView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect,
                    false, "f64935c5f7fe8ef69c69b78da6fae689", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, position},
                        this, changeQuickRedirect, false, "f64935c5f7fe8ef69c69b78da6fae689");
                return;
            }
            // A null list or a position past the end binds nothing, leaving the holder's views as
            // they were.
            if (movies == null || movies.size() <= position) {
                return;
            }
            MovieItem item = movies.get(position);
            if (item == null) {//position类型为TYPE_TO_ALL
                // A null item is bound only when its holder is a ToAllViewHolder. If toAllText is
                // empty, the null item got type 0 and therefore a MovieViewHolder, which stays
                // unbound here.
                if (holder instanceof ToAllViewHolder) {
                    bindToAll(((ToAllViewHolder) holder), position);
                }
                return;
            } else {
                // The cast holds because a non-null item always gets type 0 and so a
                // MovieViewHolder. Layout settings are applied first, so bindMovie fills views
                // whose visibility and line counts already follow config.
                applyMovieLayout((MovieViewHolder) holder);
                bindMovie(((MovieViewHolder) holder), item, position);
            }
        }

        /**
         * The to-all cell is sized to the poster dimensions so it lines up with the movie cells;
         * with the defaults, that is 85 by 120 dp. A tap is reported through onItemClickListener
         * with this cell's position, and the listener is read at tap time.
         */
        private void bindToAll(ToAllViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect,
                    false, "24e517b219d74aa1d6b6cfeb2f333105", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, position},
                        this, changeQuickRedirect, false, "24e517b219d74aa1d6b6cfeb2f333105");
                return;
            }
            holder.tvToAll.setText(config.toAllText);
            int width = DensityUtils.dp2px(config.imageWidth);
            int height = DensityUtils.dp2px(config.imageHeight);
            DensityUtils.setViewSize(holder.tvToAll, width, height);
            holder.itemView.setOnClickListener(new OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                            false, "38605d64551ccaa9e50843d4e49d867f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v},
                                this, changeQuickRedirect, false, "38605d64551ccaa9e50843d4e49d867f");
                        return;
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // The padding is always 5dp left and 15dp right, the same spacing a last movie cell
            // gets.
            holder.itemView.setPadding(paddingSmall, 0, paddingLarge, 0);
        }

        private void bindMovie(MovieViewHolder holder, MovieItem item, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, item, position}, this, changeQuickRedirect,
                    false, "a7d3de046fb182cade4fb9bfba60b7ba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, item, position},
                        this, changeQuickRedirect, false, "a7d3de046fb182cade4fb9bfba60b7ba");
                return;
            }
            int width = DensityUtils.dp2px(config.imageWidth);
            int height = DensityUtils.dp2px(config.imageHeight);
            DensityUtils.setViewSize(holder.ivImg, width, height);
            // Padding and background are reset on every bind, so values left on a reused holder do
            // not carry over.
            holder.ivImg.setPadding(0, 0, 0, 0);
            holder.ivImg.setBackgroundResource(0);
            // With a URL, the placeholder is set and the URL is built for poster size. An empty or
            // null URL gets the default logo instead.
            if(!TextUtils.isEmpty(item.imageUrl)){
                holder.ivImg.setPlaceHolder(placeholderRes);
                holder.ivImg.setUrl(ImageUrlBuilder.build(context, item.imageUrl, ImageSize.POSTER));
            }else{
                holder.ivImg.setImageResource(defaultLogoRes);
            }
            // Both branches set visibility, so a reused cell never keeps the tag of a previous
            // item.
            if(item.tags != null && item.tags.size() > 0 && !TextUtils.isEmpty(item.tags.get(0))){
                holder.tag_text_view.setText(item.tags.get(0));
                holder.tag_text_view.setVisibility(View.VISIBLE);
            }else {
                holder.tag_text_view.setVisibility(View.GONE);
            }
            holder.tvName.setText(item.name);
            // position is captured at bind time, and a tap reports that value.
            holder.itemView.setOnClickListener(new OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                            false, "98e00d82839c6cd44e48d455d8638126", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v},
                                this, changeQuickRedirect, false, "98e00d82839c6cd44e48d455d8638126");
                        return;
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            //设置间距
            if (position == 0) {
                // Example with three items: position 0 gets 15dp left and 5dp right, position 1
                // gets 5dp and 5dp, and position 2 gets 5dp and 15dp. A single item is both first
                // and last, so it gets 15dp on both sides.
                holder.itemView.setPadding(paddingLarge, 0, position == movies.size() - 1 ? paddingLarge : paddingSmall, 0);
            } else if (position == movies.size() - 1) {
                holder.itemView.setPadding(paddingSmall, 0, paddingLarge, 0);
            } else {
                holder.itemView.setPadding(paddingSmall, 0, paddingSmall, 0);
            }
            //设置textView
            if (config.pinned) {
                // Only section starts show topDesc; other cells get an empty string, which clears
                // text left from a reused cell. In non-pinned mode this step is skipped, and
                // applyMovieLayout has hidden the view.
                String topDesc = isSectionHeader(position) ? item.topDesc : "";
                holder.tvTopDesc.setText(topDesc);
            }
            // Both bottom texts are set even when applyMovieLayout has hidden their views.
            holder.tvBottomDesc.setText(item.desc);
            holder.tvBottomDesc2.setText(item.desc2);
        }

        /**
         * Reads only config, so every movie cell gets the same settings. Since the flags come from
         * a scan of the whole list, either all cells show a given description row or none does.
         */
        private void applyMovieLayout(MovieViewHolder holder) {
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect,
                    false, "5e7d67b084853f6771035ddd7a12c100", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder},
                        this, changeQuickRedirect, false, "5e7d67b084853f6771035ddd7a12c100");
                return;
            }
            holder.tvName.setGravity(config.nameGravity);
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.nameTextSize);
            holder.tvBottomDesc.setGravity(config.descGravity);
            holder.tvBottomDesc.setMaxLines(config.descMaxLines);
            if (!config.pinned) {
                // tvTopDesc is hidden when not pinned but is never made visible here, so in pinned
                // mode it keeps the visibility from its layout.
                holder.tvTopDesc.setVisibility(View.GONE);
            }
            holder.tvBottomDesc.setVisibility(config.hasBottomDesc ? View.VISIBLE : View.GONE);
            // With a second description, desc2 is fixed at desc2Lines lines (2 by default) and
            // desc keeps only its maxLines cap. Without one, desc is fixed at exactly descMaxLines
            // lines.
            if (config.hasBottomDesc2) {
                holder.tvBottomDesc2.setVisibility(View.VISIBLE);
                holder.tvBottomDesc2.setLines(config.desc2Lines);
            } else {
                holder.tvBottomDesc.setLines(config.descMaxLines);
                holder.tvBottomDesc2.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                    false, "cbb7e2e60493880fc697b4980fc4636c", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{},
                        this, changeQuickRedirect, false, "cbb7e2e60493880fc697b4980fc4636c");
            }
            // A null list yields no cells, while null entries inside the list still count.
            return movies == null ? 0 : movies.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect,
                    false, "15b14e6805380eec6784f94c5ff4e884", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{position},
                        this, changeQuickRedirect, false, "15b14e6805380eec6784f94c5ff4e884");
            }
            // Example: with toAllText "All" and movies [m1, m2, null], the types are 0, 0 and 1;
            // with toAllText empty, all three are 0.
            MovieItem item = movies.get(position);
            if (TextUtils.isEmpty(config.toAllText) || item != null) {
                return 0;
            }
            return TYPE_TO_ALL;
        }

        @Override
        public boolean isSectionHeader(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect,
                    false, "44c45bf847f3969b74a649cdadb9550e", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{position},
                        this, changeQuickRedirect, false, "44c45bf847f3969b74a649cdadb9550e");
            }
            // Always false when not pinned; in pinned mode, a null entry is never a header.
            boolean hasTopDesc = false;
            if (config.pinned) {
                MovieItem item = movies.get(position);
                if (item != null) {
                    hasTopDesc = item.hasTopDesc;
                }
            }
            return hasTopDesc;
        }

        @Override
        public int findHeaderPosition(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect,
                    false, "d86c503e812653130657a9a98768d5b3", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{position},
                        this, changeQuickRedirect, false, "d86c503e812653130657a9a98768d5b3");
            }
            // Walks back from position to the nearest header at or before it. Example: with
            // headers at 0 and 3, position 5 checks 5, 4 and 3, then returns 3. When no header
            // exists at or before position, the result is 0.
            int headerPosition = 0;
            int pos = position;
            while (pos >= 0) {
                if (isSectionHeader(pos)) {
                    headerPosition = pos;
                    return headerPosition;
                }
                pos--;
            }
            return headerPosition;
        }

        @Override
        public int getHeaderViewType(int position) {
            // Every pinned header uses one view type.
            return 0;
        }

        @Override
        public View getHeaderView(int position, View contentView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{position, contentView, parent}, this, changeQuickRedirect,
                    false, "e27d1fe1a4a0b5168001630d256d5caa", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, contentView, parent},
                        this, changeQuickRedirect, false, "e27d1fe1a4a0b5168001630d256d5caa");
            }
            // A passed-in contentView is reused with only its text replaced; otherwise the header
            // layout is inflated, and its root must be a TextView for the cast below. position is
            // expected to be a header position, whose item is non-null.
            if (contentView == null) {
                contentView = LayoutInflater.from(parent.getContext())
                        .inflate(ComponentResources.Layout.component_short_list_intro_item_header, parent, false);
            }
            ((TextView) contentView).setText(movies.get(position).topDesc);
            return contentView;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                    false, "55957623cfca8a3185fd7c2884500c56", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{},
                        this, changeQuickRedirect, false, "55957623cfca8a3185fd7c2884500c56");
            }
            // Gives the pinned lookups the same count the RecyclerView uses, so both cover
            // identical positions.
            return getItemCount();
        }
    }

    /**
     * Holds the views of one poster cell; ButterKnife.bind fills the annotated fields through the
     * matching ViewBinding class.
     */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R2.id.component_tv_name)
        public TextView tvName;
        @BindView(R2.id.component_tv_bottom_desc)
        public TextView tvBottomDesc;
        @BindView(R2.id.component_tv_bottom_desc2)
        public TextView tvBottomDesc2;
        @BindView(R2.id.component_tv_top_desc)
        public TextView tvTopDesc;
        @BindView(R2.id.component_iv_img)
        public RemoteImageView ivImg;
        @BindView(R2.id.tag_text_view)
        public TextView tag_text_view;

        /**
         * Set to the same view passed to super; holder.itemView in the adapter reads this field.
         */
        public View itemView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect,
                    false, "318910e8badedbd3aaf377d02d7feb43", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{itemView},
                        this, changeQuickRedirect, false, "318910e8badedbd3aaf377d02d7feb43");
                return;
            }
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Holds the single text view of the to-all cell and is bound the same way as MovieViewHolder.
     */
    public static class ToAllViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R2.id.component_tv_to_all)
        public TextView tvToAll;

        public View itemView;

        public ToAllViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect,
                    false, "65b107b8ca9b80fc0ecb6187c195998a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{itemView},
                        this, changeQuickRedirect, false, "65b107b8ca9b80fc0ecb6187c195998a");
                return;
            }
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
