/*
 * Builds a shareable image of a yearly box-office ranking. onCreate parses the JSON passed to
 * newInstance into a YearlyBoxList. onViewCreated then lays out a header, poster cards for the
 * first three entries, and a RecyclerView list for later entries up to rank 30. Each poster load,
 * whether it succeeds or fails, calls onImageLoaded, which counts down a three-count latch; at
 * zero it captures firstContainer and hands the bitmap to the host activity. When no posters will
 * load, setupBoxList drains the latch itself so the capture still happens.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.BoardItemBinding;
import com.sankuai.moviepro.databinding.ConstraintCardBinding3;
import com.sankuai.moviepro.databinding.ShareFragmentBinding;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBox;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.modules.share.ShareFragmentHelperActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareBodyView;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareHeaderView;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MovieYearBoardShareFragment extends ViewBindingFragment<ShareFragmentBinding> {

    /**
     * Handle read by PatchProxy.isSupport at the top of the patched methods; when support is
     * reported, accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Factor passed with every size and text size to DensityUtils.scale; the constructor fixes it
     * at 0.8.
     */
    public float zoomScale;
    /**
     * Raw JSON that onCreate reads from the arguments under the share_data_gson key.
     */
    public String shareDataGson;
    /**
     * Stays null unless onCreate finds a positive year; setupHeader then leaves the header's own
     * title in place.
     */
    public String title;
    /**
     * Stays null unless the parsed data has a non-empty updateTime.
     */
    public String updateTime;
    public NetMovieShareHeaderView headerView;
    /**
     * Poster card bindings in rank order, filled by setupBoxList; entry i pairs with entry i of
     * rankIconResIds.
     */
    public ArrayList<ConstraintCardBinding3> boxItems;
    /**
     * Holds the plain ranks 1, 2 and 3, which bindBoxItem compares to choose poster size and
     * badge; these are not resource ids.
     */
    public ArrayList<Integer> rankIconResIds;

    /**
     * Parsed share data, null when the argument is missing; entries in data are read in order as
     * rank 1 onward.
     */
    public YearlyBoxList yearlyBoxList;

    public MovieYearBoardShareFragment() {
        // When a patch handles construction, none of the defaults below are set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14848259)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14848259);
            return;
        }
        zoomScale = 0.8f;
        boxItems = new ArrayList<>();
        rankIconResIds = new ArrayList<>();
        // Three counts, one for each poster card.
        imageLoadLatch = new CountDownLatch(3);
    }

    /**
     * Puts the JSON in the arguments Bundle, which the framework restores when it recreates the
     * fragment; onCreate reads it back from there.
     */
    public static MovieYearBoardShareFragment newInstance(String shareDataGson) {
        if (PatchProxy.isSupport(new Object[]{shareDataGson}, null, changeQuickRedirect, 2099081)) {
            return (MovieYearBoardShareFragment) PatchProxy.accessDispatch(new Object[]{shareDataGson}, null, changeQuickRedirect, 2099081);
        }
        MovieYearBoardShareFragment fragment = new MovieYearBoardShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("share_data_gson", shareDataGson);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns exactly two titles, so setupBoxRank always takes its two-tab branch.
     */
    public final List<String> getTabTitles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8830411)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8830411);
        }
        List<String> list = new ArrayList<>();
        list.add("影片");
        list.add("票房");
        return list;
    }

    // Counted down once per poster load (success or failure); the share image is captured when all three are done
    public CountDownLatch imageLoadLatch;

    /**
     * Called from each poster load listener and from the drain loops in setupBoxList; the call
     * that brings the count to zero triggers the capture.
     */
    public final void onImageLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9894772)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9894772);
            return;
        }
        if (imageLoadLatch != null) {
            imageLoadLatch.countDown();
            if (imageLoadLatch.getCount() == 0 && binding != null && binding.firstContainer != null) {
                // The capture runs later on the main thread, when the fragment may already be
                // detached, so activity and binding are checked again inside.
                binding.firstContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        FragmentActivity activity = getActivity();
                        if (activity == null || binding == null || binding.firstContainer == null) {
                            return;
                        }

                        // A FloatWindowActivity host gets the image written to
                        // ShareUtils.getShareImagePath, the same path onEventMainThread later
                        // loads. Any other host must be a ShareFragmentHelperActivity, or the cast
                        // fails.
                        if (activity instanceof FloatWindowActivity) {
                            ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(binding.firstContainer), ShareUtils.getShareImagePath(activity));
                        } else {
                            ((ShareFragmentHelperActivity) activity).saveBitmap(ShotImageUtils.captureViewWithBackground(binding.firstContainer));
                        }
                    }
                });
            }
        }
    }

    // 设置排行
    public final void setupBoxRank() {
        // Fills the ranking list below the poster cards with the entries from rank 4 onward.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2247921)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2247921);
            return;
        }
        NetMovieShareBodyView bodyView = binding.bodyView;

        ((ConstraintLayout.LayoutParams) bodyView.getLayoutParams()).topMargin = DensityUtils.scale(DensityUtils.dp2px(10), zoomScale);
        bodyView.setContentLogoTitle("票房排名");

        List<String> tabTitles = getTabTitles();
        // 默认两张 Tab
        if (tabTitles.size() < 3) {
            /* 两张 Tab */
            bodyView.contentBinding.secondText.setVisibility(View.GONE);
            // The first title goes in firstText and the second in thirdText, with secondText
            // hidden between them.
            bodyView.contentBinding.firstText.setText(tabTitles.get(0));
            bodyView.contentBinding.thirdText.setText(tabTitles.get(1));

            ConstraintLayout.LayoutParams boardTabLayoutParams = (ConstraintLayout.LayoutParams) bodyView.contentBinding.thirdText.getLayoutParams();
            // Clearing the percent width and switching to wrap content lets thirdText size to its
            // text and sit against the parent's right edge, inset by a scaled 5dp.
            boardTabLayoutParams.matchConstraintPercentWidth = 0.0f;
            boardTabLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            boardTabLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            boardTabLayoutParams.rightMargin = DensityUtils.scale(DensityUtils.dp2px(5), zoomScale);
        }

        // The adapter receives the whole list and skips the first three entries itself, since
        // those appear as poster cards.
        BoardItemAdapter boardItemAdapter = new BoardItemAdapter(yearlyBoxList);
        bodyView.contentBinding.recyclerView.setAdapter(boardItemAdapter);
        bodyView.contentBinding.recyclerView.setPadding(0, 0, 0, 0);
    }

    /**
     * Holds one ranking row. The constructor resizes the row's text and margins with zoomScale
     * once, so binding only needs to set text and colors.
     */
    public class BoardItemViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public BoardItemBinding binding;

        public BoardItemViewHolder(@NonNull BoardItemBinding binding) {
            super(binding.getRoot());
            if (PatchProxy.isSupport(new Object[]{MovieYearBoardShareFragment.this, binding}, this, changeQuickRedirect, 12363909)) {
                PatchProxy.accessDispatch(new Object[]{MovieYearBoardShareFragment.this, binding}, this, changeQuickRedirect, 12363909);
                return;
            }
            this.binding = binding;

            ((ConstraintLayout.LayoutParams) binding.subtitleText.getLayoutParams()).topMargin = DensityUtils.scale(DensityUtils.dp2px(4), zoomScale);
            binding.dateText.setTextSize(DensityUtils.scale(13f, zoomScale));
            ((ConstraintLayout.LayoutParams) binding.dateText.getLayoutParams()).width = DensityUtils.scale(DensityUtils.dp2px(38), zoomScale);
            binding.titleText.setTextSize(DensityUtils.scale(13f, zoomScale));
            binding.subtitleText.setTextSize(DensityUtils.scale(11f, zoomScale));
            binding.priceText.setTextSize(DensityUtils.scale(15f, zoomScale));
            ((ConstraintLayout.LayoutParams) binding.priceText.getLayoutParams()).rightMargin = DensityUtils.scale(DensityUtils.dp2px(20), zoomScale);
        }
    }

    /**
     * Shows the entries after the first three as rows numbered from 4.
     */
    public class BoardItemAdapter extends RecyclerView.Adapter<BoardItemViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Window of boxList.data recomputed on each getItemCount call. onBindViewHolder reads it,
         * so binding relies on the RecyclerView having asked for the count first.
         */
        public List<YearlyBox> visibleBoxes;

        public YearlyBoxList boxList;

        public BoardItemAdapter(YearlyBoxList boxList) {
            if (PatchProxy.isSupport(new Object[]{MovieYearBoardShareFragment.this, boxList}, this, changeQuickRedirect, 15075415)) {
                PatchProxy.accessDispatch(new Object[]{MovieYearBoardShareFragment.this, boxList}, this, changeQuickRedirect, 15075415);
                return;
            }
            this.boxList = boxList;
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13538911)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13538911);
            }
            // Null or empty data leaves visibleBoxes as it was, which is null on a fresh adapter,
            // and the count is then 0.
            if (boxList != null && !ListUtils.isEmpty(boxList.data)) {
                // With 30 or more entries the window is indices 3 to 29: 27 rows for ranks 4 to
                // 30. With 10 entries it is indices 3 to 9, 7 rows. With 3 or fewer, min keeps the
                // start within the size and the window is empty.
                if (boxList.data.size() >= 30) {
                    // 限定显示 30 条
                    visibleBoxes = boxList.data.subList(3, 30);
                } else {
                    visibleBoxes = boxList.data.subList(Math.min(3, boxList.data.size()), boxList.data.size());
                }
            }

            return visibleBoxes == null ? 0 : visibleBoxes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BoardItemViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, 7562156)) {
                PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, 7562156);
                return;
            }
            YearlyBox box = visibleBoxes.get(position);

            holder.binding.titleText.setText(box.movieName);
            // Position 0 holds data index 3, so the rank shown is the position plus 4.
            holder.binding.dateText.setText(Integer.toString(position + 4));
            holder.binding.subtitleText.setText(box.releaseInfo);
            holder.binding.priceText.setText(box.yearBoxDesc);
            holder.binding.priceText.setTextColor(getResources().getColor(R.color.b4));

            // The last row returns before any background is set and keeps the layout's own
            // background; the rows before it alternate.
            if (position == getItemCount() - 1) {
                return;
            }

            // Even positions, including 0, get kw and odd positions get ka. Ranks 4, 6 and 8
            // therefore share one shade, and ranks 5, 7 and 9 share the other.
            if ((position % 2 == 0) || position == 0) {
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.kw));
            } else {
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.ka));
            }
        }

        @NonNull
        @Override
        public BoardItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 5896735)) {
                return (BoardItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 5896735);
            }
            // Inflated with no parent, so the row has no layout params of its own; the next line
            // sets full width and a scaled 49dp height.
            View view = View.inflate(parent.getContext(), R.layout.a8_, null);
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.scale(DensityUtils.dp2px(49), zoomScale)));

            BoardItemViewHolder viewHolder = new BoardItemViewHolder(BoardItemBinding.bind(view));

            return viewHolder;
        }
    }

    /**
     * 绑定影片海报
     */
    public final void bindBoxItem(ConstraintCardBinding3 itemBinding, YearlyBox yearlyBox, int rankIconRes) {
        // Fills one poster card. rankIconRes is the rank 1 to 3 taken from rankIconResIds, not a
        // drawable id.
        if (PatchProxy.isSupport(new Object[]{itemBinding, yearlyBox, rankIconRes}, this, changeQuickRedirect, 4204250)) {
            PatchProxy.accessDispatch(new Object[]{itemBinding, yearlyBox, rankIconRes}, this, changeQuickRedirect, 4204250);
            return;
        }
        RoundImageView coverImage = itemBinding.coverImage;
        // Success and failure both call onImageLoaded, so a failed poster still counts down the
        // latch and does not hold back the capture; a failed load shows the alq drawable.
        coverImage.setErrorResId(R.drawable.alq).setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                onImageLoaded();
            }

            @Override
            public void onFailed() {
                onImageLoaded();
            }
        });

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();

        // These sizes request the image through the URL and are scaled from the raw values, while
        // the view sizes below are converted with dp2px before scaling.
        int[] FIRST_SIZE = {(int) DensityUtils.scale(75f, zoomScale), (int) DensityUtils.scale(106f, zoomScale)};
        int[] OTHER_SIZE = {(int) DensityUtils.scale(65f, zoomScale), (int) DensityUtils.scale(91.5f, zoomScale)};

        // Rank 1 gets the larger 75 by 106 poster; ranks 2 and 3 get 65 by 91.5.
        if (rankIconRes == 1) {
            layoutParams.width = DensityUtils.scale(DensityUtils.dp2px(75), zoomScale);
            layoutParams.height = DensityUtils.scale(DensityUtils.dp2px(106), zoomScale);
            coverImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(yearlyBox.imageUrl, FIRST_SIZE)).loadImage();
        } else {
            layoutParams.width = DensityUtils.scale(DensityUtils.dp2px(65), zoomScale);
            layoutParams.height = DensityUtils.scale(DensityUtils.dp2px(91.5f), zoomScale);
            coverImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(yearlyBox.imageUrl, OTHER_SIZE)).loadImage();
        }

        ConstraintLayout.LayoutParams rankIconParams = (ConstraintLayout.LayoutParams) itemBinding.badgeImage.getLayoutParams();
        rankIconParams.topMargin = 0;
        rankIconParams.leftMargin = 0;

        // Ranks 3 and 2 get the al8 and al7 badges. Rank 1 sets no drawable here and keeps
        // whatever the card layout supplies.
        if (rankIconRes == 3) {
            itemBinding.badgeImage.setImageDrawable(getResources().getDrawable(R.drawable.al8));
        } else if (rankIconRes == 2) {
            itemBinding.badgeImage.setImageDrawable(getResources().getDrawable(R.drawable.al7));
        }

        coverImage.setRadius(4f);
        coverImage.setBorderResInt(R.color.g7, DensityUtils.dp2px(0.5f));

        itemBinding.titleText.setText(yearlyBox.movieName);
        itemBinding.subtitleText.setText("票房");
        itemBinding.countText.setText(yearlyBox.yearBoxDesc);
        itemBinding.countText.setTextColor(Color.parseColor("#FFECB3"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Parses the share data before the view exists, so the setup methods called from
        // onViewCreated find title, updateTime and yearlyBoxList ready.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7474252)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7474252);
            return;
        }
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            shareDataGson = arguments.getString("share_data_gson");
        }

        Type type = new TypeToken<YearlyBoxList>() {
        }.getType();
        // Gson returns null for a null string, so a missing argument leaves yearlyBoxList null,
        // and the cards and list take their empty paths.
        yearlyBoxList = new Gson().fromJson(shareDataGson, type);

        if (yearlyBoxList != null) {
            // A year N produces the title N年电影总票房榜; a year of 0 or below leaves title null.
            if (yearlyBoxList.year > 0) {
                title = yearlyBoxList.year + "年电影总票房榜";
            }

            if (!TextUtils.isEmpty(yearlyBoxList.updateTime)) {
                updateTime = yearlyBoxList.updateTime;
            }
        }
    }


    /**
     * Needs headerView, which onViewCreated assigns just before calling this. Empty title or time
     * leaves the header's existing text, and the logo is set in every case.
     */
    public final void setupHeader() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12624543)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12624543);
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            headerView.setTitle(title);
        }
        if (!TextUtils.isEmpty(updateTime)) {
            headerView.setBottomTimeTv(updateTime);
        }
        headerView.setTitleLogo(R.drawable.a2q);
    }

    /**
     * Called only from setupBoxList, for card indices 0 to 2.
     */
    public final void setItemBackground(int rankIndex, View container) {
        if (PatchProxy.isSupport(new Object[]{rankIndex, container}, this, changeQuickRedirect, 2546906)) {
            PatchProxy.accessDispatch(new Object[]{rankIndex, container}, this, changeQuickRedirect, 2546906);
            return;
        }
        GradientDrawable topDrawable = new GradientDrawable();
        topDrawable.setCornerRadii(new float[]{
                DensityUtils.scale(DensityUtils.dp2px(10), zoomScale), DensityUtils.scale(DensityUtils.dp2px(10), zoomScale),
                DensityUtils.scale(DensityUtils.dp2px(10), zoomScale), DensityUtils.scale(DensityUtils.dp2px(10), zoomScale),
                0, 0,
                0, 0
        });
        int[] colors = {getResources().getColor(R.color.iy), getResources().getColor(R.color.hm)};

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Index 0 keeps the background set in setupBoxList. Other indices get the iy to hm
        // gradient, running top-left to bottom-right.
        if (rankIndex != 0) {
            gradientDrawable.setColors(colors);
        }
        // The eight values are the x and y radii for top-left, top-right, bottom-right and
        // bottom-left. Only the two top corners are rounded, by 8dp, with no zoomScale applied.
        gradientDrawable.setCornerRadii(new float[]{
                DensityUtils.dp2px(8f), DensityUtils.dp2px(8f),
                DensityUtils.dp2px(8f), DensityUtils.dp2px(8f),
                0, 0,
                0, 0
        });
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        if (rankIndex != 0) {
            container.setBackground(gradientDrawable);
        }
    }

    /**
     * 动态设置影片海报上下间隔
     */
    public final void updateItemMargins() {
        // Must run after boxItems is filled. The first card gets a scaled 12dp top margin and each
        // later card a scaled 27dp top margin.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8776281)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8776281);
            return;
        }
        for (int i = 0; i < boxItems.size(); i++) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) boxItems.get(i).getRoot().getLayoutParams();
            if (i == 0) {
                layoutParams.topMargin = DensityUtils.scale(DensityUtils.dp2px(12), zoomScale);
            } else {
                layoutParams.topMargin = DensityUtils.scale(DensityUtils.dp2px(27), zoomScale);
            }
        }
    }

    /**
     * Sizes the poster block and divider, then binds up to three top entries to the three card
     * rows.
     */
    public final void setupBoxList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 533614)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 533614);
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.includedShare.getRoot().getLayoutParams();
        layoutParams.leftMargin = DensityUtils.scale(DensityUtils.dp2px(15), zoomScale);
        layoutParams.rightMargin = DensityUtils.scale(DensityUtils.dp2px(15), zoomScale);
        layoutParams.height = DensityUtils.scale(DensityUtils.dp2px(206), zoomScale);

        ((ConstraintLayout.LayoutParams) binding.dividerView.getLayoutParams()).height = DensityUtils.scale(DensityUtils.dp2px(21), zoomScale);

        List<YearlyBox> rankList = new ArrayList<>();
        if (yearlyBoxList != null && !ListUtils.isEmpty(yearlyBoxList.data)) {
            // Three or fewer entries returns before any card is bound, so the latch is counted
            // down here instead.
            if (yearlyBoxList.data.size() <= 3) {
                // Calling onImageLoaded until the count reaches 0 fires the capture once, through
                // its zero check.
                while (imageLoadLatch != null && imageLoadLatch.getCount() > 0) {
                    onImageLoaded();
                }
                return;
            }
            // 显示三条
            rankList = yearlyBoxList.data.subList(0, 3);
        }

        // firstRow takes rank 1 and the mc background, secondRow rank 2 and thirdRow rank 3.
        // boxItems and rankIconResIds are built in this order so that index i of each matches.
        ConstraintCardBinding3 middle = binding.includedShare.firstRow;
        middle.getRoot().setBackgroundResource(R.drawable.mc);
        ConstraintCardBinding3 top = binding.includedShare.secondRow;
        boxItems.add(middle);
        rankIconResIds.add(1);
        rankIconResIds.add(2);
        rankIconResIds.add(3);
        boxItems.add(top);
        ConstraintCardBinding3 bottom = binding.includedShare.thirdRow;
        boxItems.add(bottom);

        /* 更新海报间隔 */
        updateItemMargins();

        middle.actionText.setVisibility(View.GONE);
        top.actionText.setVisibility(View.GONE);
        bottom.actionText.setVisibility(View.GONE);

        // Each bound card starts a poster load that later counts down the latch once.
        for (int i = 0; i < rankList.size(); i++) {
            bindBoxItem(boxItems.get(i), rankList.get(i), rankIconResIds.get(i));
            setItemBackground(i, boxItems.get(i).getRoot());
        }
        // rankList is empty here only when yearlyBoxList or its data is null or empty. No loads
        // were started, so the latch is drained here.
        if (rankList.isEmpty()) {
            while (imageLoadLatch != null && imageLoadLatch.getCount() > 0) {
                onImageLoaded();
            }
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9121661)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9121661);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams params = binding.firstContainer.getLayoutParams();
        // The container is set to the screen width less 64dp before the cards are built, so the
        // captured bitmap has that width.
        params.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(64f);
        binding.firstContainer.setLayoutParams(params);
        binding.headerView.setBackgroundColor(Color.TRANSPARENT);

        // headerView must be assigned before setupHeader reads it.
        headerView = binding.headerView;
        setupHeader();
        // Both setup calls read the yearlyBoxList that onCreate parsed.
        setupBoxList();
        setupBoxRank();

        binding.footerBlock.setZoomParam(zoomScale);
    }

    /**
     * On a share status event, a FloatWindowActivity host loads the image from the path that
     * onImageLoaded saves to; other hosts do nothing.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 2005838)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 2005838);
            return;
        }
        FragmentActivity activity = getActivity();

        if (activity != null && activity instanceof FloatWindowActivity) {
            ((FloatWindowActivity) activity).loadScreenshot(ShareUtils.getShareImagePath(activity));
        }
    }

    @Override
    public ShareFragmentBinding createBinding(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, 2068853)) {
            return (ShareFragmentBinding) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, 2068853);
        }
        // The container argument is unused; the binding is inflated from the fragment's own
        // inflater.
        return ShareFragmentBinding.inflate(getLayoutInflater());
    }
}
