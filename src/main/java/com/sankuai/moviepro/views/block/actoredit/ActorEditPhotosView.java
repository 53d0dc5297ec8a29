/*
 * Shows an actor's photos in an edit screen as a horizontal strip, an empty-state container or a
 * strip with a type filter, chosen from the data given to bind. bind sets up the strip's adapter
 * and click handlers, and refresh later swaps the adapter's data while keeping that setup. Clicks
 * on a photo open a full-screen gallery, and clicks on the bar, the container or the strip's
 * "more" entry go to handlePhotoClick. That method opens a link only when the view is editable and
 * shows a toast otherwise. Exposure reporting starts when the view is attached to a window and
 * stops when it is detached.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.ActorEditFilterBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotos;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.adapter.actordetail.ActorPhotosAdapter;
import com.sankuai.moviepro.views.block.actordetail.ExposureTracker;

import java.util.ArrayList;
import java.util.List;

public class ActorEditPhotosView extends ConstraintLayout {
    /**
     * Lets the host act just before the gallery activity is started, as openGallery calls
     * beforeGallery first.
     */
    public interface Callback2 {
        void beforeGallery();
    }

    /**
     * Every method below checks this first: if PatchProxy reports support for the call, the call
     * is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorEditFilterBinding binding;

    /**
     * Replaced on each bind that shows the strip; the item decoration reads this field on every
     * layout, so spacing follows the current item count.
     */
    public ActorPhotosAdapter adapter;
    public ExposureTracker exposureHelper;
    public KnbNavigator knbHelper;
    /**
     * Set by bind; handlePhotoClick checks it to choose between opening a link and showing a
     * toast.
     */
    public boolean editable;
    public Callback2 callback;

    public ActorEditPhotosView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor, which inflates the layout through initView.
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2781191)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2781191);
        }
    }

    public ActorEditPhotosView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2217634)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2217634);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8723263)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8723263);
            return;
        }
        // Inflates the layout into this view, so the binding's children become direct children of
        // this ConstraintLayout.
        binding = ActorEditFilterBinding.inflate(LayoutInflater.from(context), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Spacing is in dp: the first item gets 15 left, the last gets 15 right, and
                // others get 4 right. With 3 items this gives 15/4, 0/4 and 0/15. A single item
                // gets 15 on both sides.
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.left = DensityUtils.dp2px(15.0f);
                    if (adapter.getItemCount() == 1) {
                        outRect.right = DensityUtils.dp2px(15.0f);
                    } else {
                        outRect.right = DensityUtils.dp2px(4.0f);
                    }
                } else if (index == adapter.getItemCount() - 1) {
                    outRect.right = DensityUtils.dp2px(15.0f);
                } else {
                    outRect.right = DensityUtils.dp2px(4.0f);
                }
            }
        });
        // The tracker calls reportExposure; it only starts observing in onAttachedToWindow.
        exposureHelper = new ExposureTracker(this, () -> reportExposure());
    }

    // Reports the exposure event of this block; always returns true.
    public static boolean reportExposure() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6386610)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6386610);
        }
        EventTracker.writeViewWithArgs("c_moviepro_c9283snw", "b_moviepro_hahy6m08_mv");
        return true;
    }

    /**
     * Must run before refresh, which uses the adapter created here. A null or empty photo list
     * leaves any earlier adapter in place.
     */
    public void bind(ActorEditPhoto photos, KnbNavigator knbNavigator, ActorEditCommonFilterView.OnTypeSelectedListener listener, Callback2 callback, boolean editable) {
        List<ActorEditPhoto.Photo> photoList;
        boolean isSingle;
        ActorEditPhoto actorEditPhoto = photos;
        Object[] objArr = {actorEditPhoto, knbNavigator, listener, callback, Byte.valueOf(editable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14859412)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14859412);
            return;
        }
        this.knbHelper = knbNavigator;
        this.editable = editable;
        this.callback = callback;
        // Captures the photos passed to this call, so later clicks act on this data until refresh
        // replaces the bar's listener.
        View.OnClickListener onBindClick = v -> onBindClick(actorEditPhoto, v);
        binding.filterBar.setOnClickListener(onBindClick);
        binding.container.setOnClickListener(onBindClick);
        if (actorEditPhoto == null) {
            photoList = null;
        } else {
            photoList = actorEditPhoto.list;
        }
        // With null photos, hasMore is false and the list is null, which lands in the empty-state
        // branch below.
        boolean hasMore = actorEditPhoto != null && actorEditPhoto.hasMore();
        binding.titleText.setVisibility(ListUtils.isEmpty(photoList) ? View.VISIBLE : View.GONE);
        // Four cases: no photos shows the container; one photo shows the strip in single mode;
        // several photos with zero or one type show the strip without the filter; several photos
        // with two or more types also show the filter.
        if (ListUtils.isEmpty(photoList)) {
            binding.container.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.filterView.setVisibility(View.GONE);
            isSingle = false;
        } else if (photoList.size() == 1) {
            binding.container.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.filterView.setVisibility(View.GONE);
            isSingle = true;
        } else if (ListUtils.isEmpty(actorEditPhoto.typeList) || actorEditPhoto.typeList.size() == 1) {
            binding.container.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.filterView.setVisibility(View.GONE);
            isSingle = false;
        } else {
            binding.container.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.filterView.setVisibility(View.VISIBLE);
            binding.filterView.setData(actorEditPhoto.typeList, listener);
            isSingle = false;
        }
        // An adapter is built only when one of the non-empty branches made the strip visible.
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {
            this.adapter = new ActorPhotosAdapter(photoList, isSingle, new ActorPhotosAdapter.OnPhotoActionListener() {
                @Override
                public void onPhotoClick(List<ActorPhotos.Photo> list, int pos) {
                    openGallery(list, pos);
                }

                @Override
                public void onMore(int pos) {
                    handlePhotoClick(actorEditPhoto);
                }
            }, hasMore);
            binding.recyclerView.setAdapter(this.adapter);
        }
        // The icon is dimmed to 0.15 opacity when editing is not allowed. Clicks still reach
        // handlePhotoClick, which then shows a toast.
        binding.secondIcon.setAlpha(editable ? 1.0f : 0.15f);
    }

    /**
     * Click target for the filter bar and the container set in bind.
     */
    private void onBindClick(ActorEditPhoto actorEditPhoto, View v) {
        Object[] objArr = {actorEditPhoto, v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5598708)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5598708);
        } else {
            handlePhotoClick(actorEditPhoto);
        }
    }

    /**
     * Only the filter bar gets a new listener here. The container keeps the one from bind, which
     * still refers to the photos bind received.
     */
    public void refresh(ActorEditPhoto actorEditPhoto) {
        Object[] objArr = {actorEditPhoto};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10390630)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10390630);
            return;
        }
        View.OnClickListener onRefreshClick = v -> onRefreshClick(actorEditPhoto, v);
        binding.filterBar.setOnClickListener(onRefreshClick);
        // Jumps back to the start so the new data is shown from its first item.
        binding.recyclerView.scrollToPosition(0);
        // Reads actorEditPhoto.list and hasMore() directly, so the argument must not be null.
        this.adapter.updateFromEditPhotos(actorEditPhoto.list, new ActorPhotosAdapter.OnPhotoActionListener() {
            @Override
            public void onPhotoClick(List<ActorPhotos.Photo> list, int pos) {
                openGallery(list, pos);
            }

            @Override
            public void onMore(int pos) {
                handlePhotoClick(actorEditPhoto);
            }
        }, actorEditPhoto.hasMore());
    }

    /**
     * Click target for the filter bar after refresh, acting on the refreshed photos.
     */
    private void onRefreshClick(ActorEditPhoto actorEditPhoto, View v) {
        Object[] objArr = {actorEditPhoto, v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8496842)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8496842);
        } else {
            handlePhotoClick(actorEditPhoto);
        }
    }

    /**
     * Builds a gallery intent from the tapped list and index. Every photo's olink is added in list
     * order, so position indexes into the same order.
     */
    public final void openGallery(List<ActorPhotos.Photo> list, int position) {
        Object[] objArr = {list, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8969969)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8969969);
            return;
        }
        Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.beforeGallery();
        }
        Intent intent = new Intent(MovieProApplication.getAppContext(), MilePostGalleryActivity.class);
        intent.putExtra("mile_position", position);
        ArrayList<String> imageLinkList = new ArrayList<>();
        for (ActorPhotos.Photo photo : list) {
            imageLinkList.add(photo.olink);
        }
        intent.putStringArrayListExtra("mile_image", imageLinkList);
        // Requested size is one and a half times the screen in dp; a 360 dp wide screen gives 540.
        // The "heigh" key is used as it stands.
        intent.putExtra("width", (DensityUtils.px2dp(AppConfig.screenWidth) * 3) / 2);
        intent.putExtra("heigh", (DensityUtils.px2dp(AppConfig.screenHeight) * 3) / 2);
        intent.putExtra("openshare", false);
        // A flag is set only when the view's context is not an Activity, before the activity is
        // started from that context.
        if (!(getContext() instanceof Activity)) {
            intent.setFlags(268435456);
        }
        getContext().startActivity(intent);
    }

    /**
     * Does nothing without a context. When editable, null photos give an empty link, a photo with
     * no list uses jumpUploadUrl, and one with photos uses jumpUrl.
     */
    public final void handlePhotoClick(ActorEditPhoto photo) {
        Object[] objArr = {photo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13282523)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13282523);
            return;
        }
        String link;
        Context context = getContext();
        if (context != null) {
            if (this.editable) {
                if (photo == null) {
                    link = "";
                } else if (ListUtils.isEmpty(photo.list)) {
                    link = photo.jumpUploadUrl;
                } else {
                    link = photo.jumpUrl;
                }
                // The click is logged and the link opened only for a non-empty link; otherwise the
                // method returns silently.
                if (!TextUtils.isEmpty(link)) {
                    EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_hahy6m08_mc");
                    this.knbHelper.openLink(getContext(), link);
                    return;
                }
                return;
            }
            // Reached only when editing is not allowed.
            ToastUtils.show(context, context.getString(R.string.avt));
        }
    }

    @Override
    public void onAttachedToWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9838723)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9838723);
            return;
        }
        super.onAttachedToWindow();
        // Pairs with stopObserving in onDetachedFromWindow, so exposure is tracked only while the
        // view is in a window.
        this.exposureHelper.observe(this);
    }

    @Override
    public void onDetachedFromWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13894180)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13894180);
            return;
        }
        super.onDetachedFromWindow();
        // Runs after the superclass detach, ending the observation begun on attach.
        this.exposureHelper.stopObserving(this);
    }
}
