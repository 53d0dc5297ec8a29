/*
 * Shows a block of material pictures for a movie detail page, with a layout that depends on how
 * many material lists the data carries. setData hides the block for null or empty data. Otherwise
 * showLayoutForType builds or reveals a horizontal RecyclerView for one or two lists, or a
 * three-image grid for three, and bindMaterials then fills whichever view was prepared, so the
 * show step must come before the bind step. The shared imageUrls list feeds the gallery screen
 * opened from picture cards, while blockType and movieId pick which click events are logged. Links
 * open through the KnbNavigator for http URLs, or otherwise through a plain Intent.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Items;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Material;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MaterialList;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MaterialsBlock extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used by openUrl for http links; while it is null those links fall back to the Intent path
     * instead.
     */
    public KnbNavigator jumpHandler;
    public RecyclerView recyclerView;
    /**
     * Block-level link from the latest setData. The header opens it, and the gallery receives it
     * as its checkoutAllurl extra.
     */
    public String jumpUrl;
    /**
     * Selects which event IDs clicks report. Values 1, 2 and 3 are handled; any other value logs
     * nothing but still navigates.
     */
    public int blockType;
    public long movieId;
    /**
     * Filled in slot order 0, 1, 2 by showImageGrid, and bindTripleMaterial indexes it with the
     * same positions as its items.
     */
    public List<RoundImageView> images;
    /**
     * Parallel to images: entry i is the amount label under image i.
     */
    public List<TextView> amountTexts;
    public TextView firstAmountText;
    public TextView secondAmountText;
    public TextView thirdAmountText;
    public RelativeLayout headerLayout;
    public TextView titleText;
    public RoundImageView firstImage, secondImage, thirdImage;
    /**
     * Assigned by showImageGrid from View.inflate and used as the marker that the grid has been
     * built. Its visibility is toggled when switching between layouts.
     */
    public View placeholderView;
    /**
     * Picture URLs passed to the gallery; bindSingleMaterial and bindDoubleMaterial append to it.
     */
    public ArrayList<String> imageUrls;
    /**
     * Display width in pixels, read once in initView; it is the basis for the grid widths and the
     * card widths.
     */
    public int screenWidth;

    /**
     * The lists are created before anything can append to them, and blockType starts at 1 until
     * setMovieInfo changes it.
     */
    public MaterialsBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When a redirect is registered for this call, the whole body is delegated and skipped.
        // Every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 9696210)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 9696210);
            return;
        }
        images = new ArrayList<>();
        amountTexts = new ArrayList<>();
        imageUrls = new ArrayList<>();
        blockType = 1;
        initView();
    }

    /**
     * Dispatches on the list count so the binding matches the view that showLayoutForType built;
     * counts outside 1 to 3 bind nothing. It expects a non-null material with a non-null list,
     * which setData checks first.
     */
    public final void bindMaterials(Material material, Context context) {
        if (PatchProxy.isSupport(new Object[]{material, context}, this, changeQuickRedirect, 10712552)) {
            PatchProxy.accessDispatch(new Object[]{material, context}, this, changeQuickRedirect, 10712552);
            return;
        }
        switch (material.materialList.size()) {
            case 1:
                bindSingleMaterial(material, context);
                break;
            case 2:
                bindDoubleMaterial(material, context);
                break;
            case 3:
                bindTripleMaterial(material, context);
                break;
        }
    }

    /**
     * Inflates the header layout into this block, makes a header click log an event and open
     * jumpUrl, and records the screen width. The header is added first, so views added later by
     * the show methods sit below it.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15457117)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15457117);
            return;
        }
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(getContext(), R.layout.ab5, this);
        headerLayout = findViewById(R.id.as_);
        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event IDs depend on blockType, and only types 2 and 3 attach movie_id.
                if (blockType == 2) {
                    EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_hn1ysdqn_mc", "movie_id", movieId);
                } else if (blockType == 3) {
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_b5hvwqmt_mc", "movie_id", movieId);
                } else if (blockType == 1) {
                    EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_35hs7jf2_mc");
                }
                // jumpUrl is read at click time, so a later setData changes where the header
                // leads.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    openUrl(jumpUrl, jumpHandler);
                }
            }
        });
        // Must run before showImageGrid or any view holder is created, since both divide
        // screenWidth.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
    }

    /**
     * When a handler exists, http and https links go through it. Any other non-empty URL, or an
     * http link with no handler, becomes an Intent that only has its data set. A null or empty URL
     * does nothing.
     */
    public final void openUrl(String url, KnbNavigator handler) {
        if (PatchProxy.isSupport(new Object[]{url, handler}, this, changeQuickRedirect, 1752871)) {
            PatchProxy.accessDispatch(new Object[]{url, handler}, this, changeQuickRedirect, 1752871);
            return;
        }
        if (!TextUtils.isEmpty(url) && handler != null && url.startsWith("http")) {
            handler.open(getContext(), url);
        } else if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can open this link
            }
        }
    }

    /**
     * Only stores the two values. They are read when a click happens, so it does not matter
     * whether this is called before or after setData.
     */
    public void setMovieInfo(int blockType, long movieId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(blockType), new Long(movieId)}, this, changeQuickRedirect, 9430143)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(blockType), new Long(movieId)}, this, changeQuickRedirect, 9430143);
            return;
        }
        this.blockType = blockType;
        this.movieId = movieId;
    }

    /**
     * Flattens every item of every non-empty list into one adapter list in mode 1. It copies
     * amountDesc and type from the owning list onto each item, which changes the model objects.
     * For example, one list of 5 items gives 5 cards, each carrying that list's type.
     */
    public final void bindSingleMaterial(Material material, Context context) {
        if (PatchProxy.isSupport(new Object[]{material, context}, this, changeQuickRedirect, 2648756)) {
            PatchProxy.accessDispatch(new Object[]{material, context}, this, changeQuickRedirect, 2648756);
            return;
        }
        if (material == null || (ListUtils.isEmpty(material.materialList))) return;
        List<Items> items = new ArrayList<>();
        for (int i = 0; i < material.materialList.size(); i++) {
            MaterialList materialList = material.materialList.get(i);
            if (materialList == null || ListUtils.isEmpty(materialList.items)) {
                continue;
            }
            for (int j = 0; j < materialList.items.size(); j++) {
                Items it = materialList.items.get(j);
                it.amountDesc = materialList.amountDesc;
                it.type = materialList.type;
                items.add(it);
            }

        }
        if (!ListUtils.isEmpty(items)) {
            // The null check covers a call made without showRecyclerView having run first.
            if (recyclerView != null) recyclerView.setAdapter(new MaterialsAdapter(items, 1));
        }
        // Gallery URLs come from list 0 only. In the single-list case that is the only list, so on
        // a fresh block gallery index i matches card position i, which mode 1 sends as
        // mile_position.
        if (!ListUtils.isEmpty(material.materialList.get(0).items)) {

            for (int j = 0; j < material.materialList.get(0).items.size(); j++) {
                imageUrls.add(material.materialList.get(0).items.get(j).imageUrl);
            }
        }
    }

    /**
     * Puts the first item of each list into the three grid slots. images, amountTexts and
     * titleText must already exist, which setData guarantees by calling showImageGrid first.
     */
    public final void bindTripleMaterial(Material material, Context context) {
        if (PatchProxy.isSupport(new Object[]{material, context}, this, changeQuickRedirect, 14579744)) {
            PatchProxy.accessDispatch(new Object[]{material, context}, this, changeQuickRedirect, 14579744);
            return;
        }
        if (ListUtils.isEmpty(material.materialList) || material.materialList.size() < 3)
            return;
        List<Items> items = new ArrayList<>();
        for (int i = 0; i < material.materialList.size(); i++) {
            MaterialList materialList = material.materialList.get(i);
            if (materialList == null || ListUtils.isEmpty(materialList.items)) {
                continue;
            }
            // Only the first item of each list is shown; the rest are ignored.
            Items item = materialList.items.get(0);
            item.amountDesc = materialList.amountDesc;
            item.type = materialList.type;
            items.add(item);

        }
        // Three usable lists are needed. For example, lists of 4, 0 and 2 items leave 2 items, and
        // the method returns here with the grid unfilled.
        if (ListUtils.isEmpty(items) || items.size() <= 2) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // An empty amountDesc leaves the slot's earlier text in place.
            if (!TextUtils.isEmpty(items.get(i).amountDesc))
                amountTexts.get(i).setText(items.get(i).amountDesc);
            // A copy of the loop index is captured so that each listener opens its own slot's
            // link.
            final int finalI = i;
            images.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(items.get(finalI).jumpUrl, jumpHandler);
                }
            });
            // Slot 0 is the wide image, so it uses the large size and supplies the block title.
            // Slots 1 and 2 use the small size.
            if (i == 0) {
                images.get(0).setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(items.get(0).imageUrl, ImageSizeConfig.materialLargeSize)).loadImage();
                if (!TextUtils.isEmpty(items.get(i).title)) {
                    titleText.setText(items.get(i).title);
                }
            } else {
                images.get(i).setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(items.get(i).imageUrl, ImageSizeConfig.materialSmallSize)).loadImage();
            }
        }
    }

    /**
     * Makes one card per list from that list's first item, shown in mode 2 with amount text.
     * Meanwhile, every type 3 item from every list, not only the first, goes into imageUrls. For
     * example, a type 3 list of 3 items plus another list of 2 gives 2 cards and 3 gallery URLs.
     */
    public final void bindDoubleMaterial(Material material, Context context) {
        if (PatchProxy.isSupport(new Object[]{material, context}, this, changeQuickRedirect, 15771163)) {
            PatchProxy.accessDispatch(new Object[]{material, context}, this, changeQuickRedirect, 15771163);
            return;
        }
        if (ListUtils.isEmpty(material.materialList) || material.materialList.size() < 2) {
            return;
        }
        List<Items> items = new ArrayList<>();
        for (int i = 0; i < material.materialList.size(); i++) {
            MaterialList materialList = material.materialList.get(i);
            if (materialList == null || ListUtils.isEmpty(materialList.items)) {
                continue;
            }
            for (int j = 0; j < materialList.items.size(); j++) {
                Items item = materialList.items.get(j);
                item.amountDesc = materialList.amountDesc;
                item.type = materialList.type;
                // type here is the value just copied from the owning list.
                if (item.type == 3) {
                    imageUrls.add(materialList.items.get(j).imageUrl);
                }
                if (j == 0) {
                    items.add(item);
                }
            }

        }
        if (!ListUtils.isEmpty(items)) {
            if (recyclerView != null) recyclerView.setAdapter(new MaterialsAdapter(items, 2));
        }

    }

    /**
     * Builds the horizontal list once, 96dp tall, with the spacing decoration, and adds it below
     * the header. Later calls only make it visible again, and placeholderView is hidden if it
     * exists.
     */
    public final void showRecyclerView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 6477611)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 6477611);
            return;
        }
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            // The height is fixed in pixels: for example, 96dp at density 3 is 288px.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(96.0F));
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new MaterialSpaceDecoration());
            addView(recyclerView);
        } else
            recyclerView.setVisibility(View.VISIBLE);
        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
    }

    /**
     * Builds the grid once and registers each image and amount label in slot order 0, 1, 2, which
     * bindTripleMaterial relies on. Later calls only reveal it again and hide the RecyclerView.
     */
    public final void showImageGrid() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5368487)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5368487);
            return;
        }
        if (placeholderView == null) {
            // Because a root is passed, View.inflate attaches the layout to this block and returns
            // that root, so the lookups below search the whole block.
            placeholderView = inflate(getContext(), R.layout.rl, this);
            firstImage = placeholderView.findViewById(R.id.b4j);
            ViewGroup.LayoutParams layoutParams = firstImage.getLayoutParams();
            int padding = DensityUtils.dp2px(35.0F);
            // Takes 35dp of margins off the screen width and splits the rest into thirds, with the
            // first image taking two thirds. For example, 1080px at density 3 gives (1080 − 105) /
            // 3 = 325, so the widths are 650, 325 and 325.
            int imageWidth = (screenWidth - padding) / 3;
            layoutParams.width = imageWidth * 2;
            firstImage.setRadius(1.0F);
            images.add(firstImage);
            firstAmountText = placeholderView.findViewById(R.id.bru);
            amountTexts.add(firstAmountText);
            titleText = placeholderView.findViewById(R.id.jt);
            secondImage = placeholderView.findViewById(R.id.brm);
            secondImage.setRadius(1.0F);
            images.add(secondImage);
            ViewGroup.LayoutParams params = secondImage.getLayoutParams();
            params.width = imageWidth;
            secondAmountText = placeholderView.findViewById(R.id.bbj);
            amountTexts.add(secondAmountText);
            thirdImage = placeholderView.findViewById(R.id.jn);
            thirdImage.setRadius(1.0F);
            ViewGroup.LayoutParams params2 = thirdImage.getLayoutParams();
            params2.width = imageWidth;
            images.add(thirdImage);
            thirdAmountText = placeholderView.findViewById(R.id.bb6);
            amountTexts.add(thirdAmountText);
        } else {
            placeholderView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) recyclerView.setVisibility(GONE);
    }

    /**
     * Builds and shows the list the same way as showRecyclerView; showLayoutForType uses it for
     * two lists.
     */
    public final void showRecyclerViewWithDecor() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8393735)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8393735);
            return;
        }
        if (recyclerView == null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(96.0F));
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new MaterialSpaceDecoration());
            recyclerView.setLayoutParams(params);
            addView(recyclerView);
        } else recyclerView.setVisibility(View.VISIBLE);
        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
    }

    /**
     * i is the list count. Values outside 1 to 3 leave both views as they are.
     */
    public void showLayoutForType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, 13772527)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, 13772527);
            return;
        }
        switch (i) {
            case 1:
                showRecyclerView();
                break;
            case 2:
                showRecyclerViewWithDecor();
                break;
            case 3:
                showImageGrid();
                break;
        }
    }

    /**
     * Hides the block for missing or empty data. Otherwise it prepares the view first and binds
     * second, because the binders write into views that the show methods create.
     */
    public void setData(Material materials) {
        if (PatchProxy.isSupport(new Object[]{materials}, this, changeQuickRedirect, 16316416)) {
            PatchProxy.accessDispatch(new Object[]{materials}, this, changeQuickRedirect, 16316416);
            return;
        }
        if (materials == null || ListUtils.isEmpty(materials.materialList)) {
            setVisibility(GONE);
        } else {
            if (!ListUtils.isEmpty(materials.materialList)) {
                showLayoutForType(materials.materialList.size());
                bindMaterials(materials, getContext());
            }
            // Stored even when the count is above 3 and nothing was bound, so the header link
            // still works.
            this.jumpUrl = materials.jumpUrl;
        }
    }

    /**
     * Card adapter for the one-list and two-list layouts. mode matches the layout and controls
     * whether amount text shows and where the gallery opens.
     */
    public class MaterialsAdapter extends RecyclerView.Adapter<MaterialsAdapter.MaterialsViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Items> items;
        public int mode;

        public MaterialsAdapter(List<Items> items, int mode) {
            if (PatchProxy.isSupport(new Object[]{MaterialsBlock.this, items, new Integer(mode)}, this, changeQuickRedirect, 15513114)) {
                PatchProxy.accessDispatch(new Object[]{MaterialsBlock.this, items, new Integer(mode)}, this, changeQuickRedirect, 15513114);
                return;
            }
            this.items = items;
            this.mode = mode;
        }

        @NonNull
        @Override
        public MaterialsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 6624127)) {
                return (MaterialsViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 6624127);
            }
            // Passing the parent without attaching gives the root view LayoutParams, which the
            // view holder then resizes.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rm, parent, false);
            return new MaterialsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MaterialsViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 8981021)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 8981021);
                return;
            }
            Items item = items.get(position);
            String url = item.imageUrl;
            if (!TextUtils.isEmpty(url)) {
                holder.image.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(url, ImageSizeConfig.materialItemSize)).loadImage();
            }
            // The listener looks up the bound position at click time.
            holder.image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picture cards (type 3) open the gallery over imageUrls, and every other card
                    // logs its event and opens its own jumpUrl.
                    if (items.get(position).type == 3) {
                        if (blockType == 2) {
                            EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_7dnys40e_mc", "movie_id", movieId);
                        } else if (blockType == 3) {
                            EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_5aztubq1_mc", "movie_id", movieId);
                        } else if (blockType == 1) {
                            EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_k8evbmlh_mc");
                        }
                        Intent intent = new Intent(getContext(), MilePostGalleryActivity.class);
                        // Mode 1 starts the gallery at the tapped card. Mode 2 starts at 0,
                        // because its imageUrls do not line up with card positions.
                        if (mode == 1)
                            intent.putExtra("mile_position", position);
                        else if (mode == 2)
                            intent.putExtra("mile_position", 0);
                        intent.putStringArrayListExtra("mile_image", imageUrls);
                        // Sends 1.5 times the screen size in dp; for example, a width of 360dp
                        // becomes 540.
                        intent.putExtra("width", DensityUtils.px2dp(AppConfig.screenWidth) * 3 / 2);
                        intent.putExtra("heigh", DensityUtils.px2dp(AppConfig.screenHeight) * 3 / 2);
                        intent.putExtra("openshare", false);
                        intent.putExtra("checkoutAllurl", jumpUrl);
                        getContext().startActivity(intent);
                    } else {
                        if (blockType == 2) {
                            EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_hlgrik2j_mc", "movie_id", movieId);
                        } else if (blockType == 3) {
                            EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_f98qarno_mc", "movie_id", movieId);
                        } else if (blockType == 1) {
                            EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_pu3yu0cq_mc");
                        }
                        openUrl(items.get(position).jumpUrl, jumpHandler);
                    }
                }
            });
            String amountDesc = item.amountDesc;
            // Amount text is shown only for the two-list layout; mode 1 hides it.
            if (mode == 2) {
                holder.amountText.setText(amountDesc);
            } else holder.amountText.setVisibility(GONE);
            // The title and its gradient backdrop are shown or hidden together.
            if (TextUtils.isEmpty(item.title)) {
                holder.titleText.setVisibility(GONE);
                holder.background.setVisibility(GONE);
            } else {
                holder.titleText.setText(item.title);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.background.setVisibility(VISIBLE);
            }
            // The type icon appears only on type 2 cards.
            if (item.type == 2)
                holder.typeIcon.setVisibility(VISIBLE);
            else holder.typeIcon.setVisibility(GONE);
        }

        /**
         * Items past index 19 stay in the list but are never bound; 25 items give 20 cards.
         */
        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11663467)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11663467);
            }
            // show at most 20 items
            if (items.size() > 20) return 20;
            return items.size();
        }

        public class MaterialsViewHolder extends RecyclerView.ViewHolder {

            public static ChangeQuickRedirect changeQuickRedirect;
            public RoundImageView image;
            public TextView amountText;
            public TextView titleText;
            public ImageView background;
            public ImageView typeIcon;

            /**
             * Card width is the screen width minus 35dp, divided by 4 on large screens and by 2
             * otherwise, including for any non-activity context. For example, 1080px minus 105px
             * gives 487 after integer division, or 243 on a large screen.
             */
            public MaterialsViewHolder(View view) {
                super(view);
                if (PatchProxy.isSupport(new Object[]{MaterialsAdapter.this, view}, this, changeQuickRedirect, 15618544)) {
                    PatchProxy.accessDispatch(new Object[]{MaterialsAdapter.this, view}, this, changeQuickRedirect, 15618544);
                    return;
                }
                image = view.findViewById(R.id.b4j);
                image.setRadius(5.0F);
                image.setBorderRes(R.color.fw, 0.5f);
                typeIcon = view.findViewById(R.id.b5b);
                int perImageWidth;
                Context context = view.getContext();
                if (context instanceof MovieProBaseActivity) {
                    MovieProBaseActivity activity = (MovieProBaseActivity) context;
                    if (ScreenUtils.isLargeScreen(activity)) {
                        perImageWidth = (screenWidth - DensityUtils.dp2px(35.0F)) / 4;
                    } else
                        perImageWidth = (screenWidth - DensityUtils.dp2px(35.0F)) / 2;
                } else perImageWidth = (screenWidth - DensityUtils.dp2px(35.0F)) / 2;
                // These params exist because onCreateViewHolder inflated against the parent.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = perImageWidth;
                amountText = view.findViewById(R.id.ajg);
                titleText = view.findViewById(R.id.jt);
                background = view.findViewById(R.id.aet);
                // The gradient's 5dp corner radius matches the image's 5dp radius set above.
                background.setBackground(DrawableUtils.createGradientDrawable(context, GradientDrawable.Orientation.TOP_BOTTOM, DensityUtils.dp2px(5.0F), R.color.fv, R.color.fu));
            }
        }
    }

    /**
     * Adds a 15dp left gap before the first card and 5dp before each later card; right, top and
     * bottom stay zero.
     */
    public class MaterialSpaceDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect changeQuickRedirect;

        public MaterialSpaceDecoration() {
            if (PatchProxy.isSupport(new Object[]{MaterialsBlock.this}, this, changeQuickRedirect, 7133858))
                PatchProxy.accessDispatch(new Object[]{MaterialsBlock.this}, this, changeQuickRedirect, 7133858);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 3457157)) {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 3457157);
                return;
            }
            // For a view that no longer has an adapter position this is NO_POSITION (−1), so such
            // a view gets the 5dp gap.
            int pos = parent.getChildAdapterPosition(view);
            if (pos == 0) outRect.left = DensityUtils.dp2px(15.0F);
            else outRect.left = DensityUtils.dp2px(5.0F);
        }
    }
}
