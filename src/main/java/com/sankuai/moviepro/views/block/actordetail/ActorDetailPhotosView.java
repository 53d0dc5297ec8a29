/*
 * Shows an actor's photo section: a count title, an optional type filter and a horizontal strip of
 * photos. After inflation, bindPhotos wires the clicks, fills typeMap from the photo types,
 * decides whether a trailing "more" entry is shown and builds the adapter. updatePhotos needs that
 * adapter and typeMap, so bindPhotos must run first. The title click opens the section link, and
 * the more icon and the fallback "more" action both reuse it. While the view is attached, an
 * exposure tracker is kept that logs a view event only once a celebrity id has been set.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.FilterListBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorCommonType;
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotos;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.adapter.actordetail.ActorPhotosAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActorDetailPhotosView extends LinearLayout {

    public FilterListBinding binding;
    public ActorPhotosAdapter adapter;
    /**
     * Photo types keyed by type id; filled by bindPhotos and read when deciding whether a selected
     * type has its own "more" link.
     */
    public Map<Integer, ActorCommonType> typeMap = new HashMap<>();
    public ExposureTracker exposureHelper;
    /**
     * -1 means no celebrity bound yet; trackCelebrity checks this value.
     */
    public int celebrityId = -1;

    public ActorDetailPhotosView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActorDetailPhotosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns whether an exposure event was written, so nothing is logged before bindPhotos has
     * supplied a real id.
     */
    private boolean trackCelebrity() {
        if (celebrityId != -1) {
            EventTracker.writeViewWithArgs("c_moviepro_d2yipzi5", "b_moviepro_q3przshe_mv", "celebrity_id", celebrityId);
            return true;
        }
        return false;
    }

    /**
     * The click is always logged, even when there is no link to open.
     */
    private void onPhotoItemClick(ActorPhotos photos, KnbNavigator knbNavigator, int celebrityId, View v) {
        if (!TextUtils.isEmpty(photos.jumpUrl)) {
            knbNavigator.openLink(getContext(), photos.jumpUrl);
        }
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_3wu5ylpn_mc", "celebrity_id", celebrityId);
    }

    /**
     * Delegates to the title's listener so the icon and the title open the same link and log the
     * same event.
     */
    private void onMoreClick(View v) {
        binding.titleView.performClick();
    }

    public final void init(Context context) {
        // Created before inflation so the tracker exists by the time the view is attached and
        // onAttachedToWindow uses it.
        exposureHelper = new ExposureTracker(this, () -> trackCelebrity());
        binding = FilterListBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(VERTICAL);
        LinearLayoutManager l = new LinearLayoutManager(getContext());
        l.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(l);
        // Edge items get wider margins than the gaps between items
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                // Reads the adapter field, so offsets depend on bindPhotos having set it; with 3
                // items, position 0 gets left 15dp and right 4dp, position 1 gets right 4dp, and
                // position 2 gets right 15dp.
                int position = recyclerView.getChildAdapterPosition(view);
                if (position == 0) {
                    rect.left = DensityUtils.dp2px(15.0F);

                    // A lone item is both first and last, so it needs the 15dp edge margin on both
                    // sides.
                    if (adapter.getItemCount() == 1) {
                        rect.right = DensityUtils.dp2px(15.0F);
                    } else {
                        rect.right = DensityUtils.dp2px(4.0F);
                    }
                } else if (position == adapter.getItemCount() - 1) {
                    rect.right = DensityUtils.dp2px(15.0F);
                } else {
                    rect.right = DensityUtils.dp2px(4.0F);
                }
            }
        });
    }

    public void bindPhotos(int celebrityId,
                           KnbNavigator knbNavigator,
                           ActorPhotos photos,
                           int selectedType,
                           ActorDetailCommonFilterView.FilterSelectListener listener) {
        this.celebrityId = celebrityId;
        // Shows the total from photos.size, which can differ from the number of photos in the
        // strip.
        binding.titleView.setText(String.format("共%s张", photos.size));
        binding.titleView.setOnClickListener((v) -> onPhotoItemClick(photos, knbNavigator, celebrityId, v));
        binding.iconView.setOnClickListener(this::onMoreClick);
        // One photo or none switches the adapter to its small layout.
        boolean small = photos.size <= 1;
        boolean hasMore = false;
        if (ListUtils.isEmpty(photos.types)) {
            binding.filterView.setVisibility(GONE);
            // Without types, "more" depends only on the count: a size of 13 shows it and 12 does
            // not.
            hasMore = photos.size > 12;
        } else {
            binding.filterView.setFilterList(photos.types, listener);
            binding.filterView.setVisibility(VISIBLE);
            for (ActorCommonType type : photos.types) {
                // Types with the same id overwrite each other, so the last one wins.
                typeMap.put(type.type, type);
            }
            ActorCommonType commonType = typeMap.get(selectedType);
            // With types, "more" is shown only when the selected type has its own link.
            if (commonType != null && !TextUtils.isEmpty(commonType.jumpUrl)) {
                hasMore = true;
            }
        }
        adapter = new ActorPhotosAdapter(photos.photos, selectedType, small, hasMore, new ActorPhotosAdapter.OnPhotoActionListener() {
            @Override
            public void onPhotoClick(List<ActorPhotos.Photo> data, int position) {
                EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_e6lmgsav_mc", "celebrity_id", celebrityId);
                Intent intent = new Intent(MovieProApplication.getAppContext(), MilePostGalleryActivity.class);
                intent.putExtra("mile_position", position);
                ArrayList<String> list = new ArrayList<String>();
                for (ActorPhotos.Photo bean : data) {
                    list.add(bean.olink);
                }
                intent.putStringArrayListExtra("mile_image", list);
                // Converts the screen size to dp and scales it by 1.5; a 360dp wide screen gives
                // 540.
                intent.putExtra("width", DensityUtils.px2dp(AppConfig.screenWidth) * 3 / 2);
                intent.putExtra("heigh", DensityUtils.px2dp(AppConfig.screenHeight) * 3 / 2);
                intent.putExtra("openshare", false);
                // Starting an activity from a non-Activity context needs a new task, or
                // startActivity throws.
                if (!(getContext() instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                getContext().startActivity(intent);
            }

            @Override
            public void onMore(int commonType) {
                ActorCommonType type = typeMap.get(commonType);
                // Types without their own link fall back to the title's section link.
                if (type == null || TextUtils.isEmpty(type.jumpUrl)) {
                    binding.titleView.performClick();
                } else {
                    knbNavigator.openLink(getContext(), type.jumpUrl);
                    EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_ve68iqj0_mc", "celebrity_id", celebrityId, "type", commonType);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    public void updatePhotos(List<ActorPhotos.Photo> photos, int commonType) {
        // Scrolls back to the start first, so a shorter list for the new type does not leave the
        // strip scrolled past its end.
        binding.recyclerView.scrollToPosition(0);
        ActorCommonType type = typeMap.get(commonType);
        // Same rule as in bindPhotos for the typed case: "more" is shown only if this type is
        // known and has a link.
        boolean hasMore = type != null && !TextUtils.isEmpty(type.jumpUrl);
        adapter.updatePhotos(photos, commonType, hasMore);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with stopObserving on detach so that observing is limited to the time the view is
        // on screen.
        exposureHelper.observe(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        exposureHelper.stopObserving(this);
    }
}
