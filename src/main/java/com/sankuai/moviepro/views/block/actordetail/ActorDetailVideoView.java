/*
 * Shows an actor's video block in one of three layouts chosen by bindVideos: a single item view
 * when exactly one video arrives, a plain list when there are no filter types, or a filter bar
 * above the list. In the two list layouts, a Video holding only a jumpUrl may be appended to the
 * video list as a tail, and VideoAdapter renders the element identical to its tail field as a
 * "more" item. refreshVideos later replaces the list for a newly chosen filter type, reusing the
 * typeMap and the adapter that bindVideos built. Every click is forwarded to a
 * VideoActionListener. An ExposureTracker observes the view between attach and detach, and its
 * callback reports a view event carrying celebrityId.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.CollectionUtils;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.ActorDetailListBinding;
import com.sankuai.moviepro.databinding.ActorDetailVideoItemBinding;
import com.sankuai.moviepro.databinding.TextPairBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorCommonType;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideos;
import com.sankuai.moviepro.modules.analyse.EventTracker;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActorDetailVideoView extends ConstraintLayout {

    /**
     * Each method checks this at entry: when PatchProxy.isSupport reports a redirect for the
     * method's number, accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorDetailListBinding binding;
    /**
     * Filter types from bindVideos, keyed by ActorCommonType.type; refreshVideos looks up the
     * chosen type here to find its jumpUrl. Entries are only ever put, so a key from an earlier
     * bind stays until a type with the same key replaces it.
     */
    public Map<Integer, ActorCommonType> typeMap;

    /**
     * Only the list and filter branches of bindVideos create this; refreshVideos uses it without a
     * null check, so it must already exist.
     */
    public VideoAdapter adapter;

    /**
     * Observation starts in onAttachedToWindow and stops in onDetachedFromWindow; its callback is
     * reportCelebrityView.
     */
    public ExposureTracker visibilityReporter;
    /**
     * -1 marks that bindVideos has not run yet; reportCelebrityView writes nothing while it holds
     * this value.
     */
    public int celebrityId;


    public ActorDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 14594526)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 14594526);
            return;
        }

        typeMap = new HashMap<>();
        celebrityId = -1;
        initView(context);
    }

    /**
     * Exposure callback: writes a view event tagged with celebrity_id and returns true, or returns
     * false without logging while celebrityId is still -1, for example when the view is shown
     * before bindVideos.
     */
    private boolean reportCelebrityView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1490996)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1490996);
        }
        if (celebrityId != -1) {
            EventTracker.writeViewWithArgs("c_moviepro_d2yipzi5", "b_moviepro_s9n4oxaf_mv", "celebrity_id", celebrityId);
            return true;
        } else {
            return false;
        }
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 183882)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 183882);
            return;
        }

        // The callback reads celebrityId when it fires, not now, so it sees the id stored by a
        // later bindVideos.
        visibilityReporter = new ExposureTracker(this, this::reportCelebrityView);

        // Passing true attaches the inflated layout inside this ConstraintLayout.
        binding = ActorDetailListBinding.inflate(LayoutInflater.from(context), this, true);

        // Gives every item except adapter position 0 a 4dp left offset, so the first item starts
        // flush and the tail item is spaced like the videos.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DisplayUtils.dpToPx(4.0F);
                }
            }
        });
    }

    public void bindVideos(int celebrityId, ActorVideos videos, int currentType, ActorDetailCommonFilterView.FilterSelectListener selectListener, VideoActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{celebrityId, videos, currentType, selectListener, listener}, this, changeQuickRedirect, 13837465)) {
            PatchProxy.accessDispatch(new Object[]{celebrityId, videos, currentType, selectListener, listener}, this, changeQuickRedirect, 13837465);
            return;
        }

        // Stored before any branch so the exposure callback can log this id from now on.
        this.celebrityId = celebrityId;

        // The count comes from videos.size, not from the length of videos.videos.
        binding.titleText.setText(MessageFormat.format("共{0}个", videos.size));
        binding.titleText.setOnClickListener(v -> dispatchMoreClick(listener, v));

        // The background reuses the title's click, so both end in onMoreClick.
        binding.backgroundImage.setOnClickListener(this::performMoreClick);

        // With exactly one video, only the single item view is shown and the filter and list stay
        // hidden.
        if (videos.videos.size() == 1) {
            binding.videoItemView.setVisibility(VISIBLE);
            binding.filterView.setVisibility(GONE);
            binding.recyclerView.setVisibility(GONE);

            ActorVideos.Video video = videos.videos.get(0);

            // The single video's click reports it through onVideoClick; this branch creates no
            // adapter.
            binding.videoItemView.bindVideo(video, true);
            binding.videoItemView.setOnClickListener((v) -> dispatchVideoClick(listener, video, v));

        } else if (CollectionUtils.isEmpty(videos.types)) {
            binding.videoItemView.setVisibility(GONE);
            binding.filterView.setVisibility(GONE);
            binding.recyclerView.setVisibility(VISIBLE);

            // The tail needs both a total above 5 and a jumpUrl: size 12 with a jumpUrl adds it,
            // size 5 does not.
            boolean showTail = videos.size > 5 && !TextUtils.isEmpty(videos.jumpUrl);

            // Extra item at the end that links to the full video list
            if (showTail) {
                // The tail carries only jumpUrl. Its layout depends on the adapter's tail
                // reference, not on this field.
                ActorVideos.Video tail = new ActorVideos.Video();
                tail.jumpUrl = videos.jumpUrl;
                // This appends to videos.videos itself, the same list object the adapter is then
                // given.
                videos.videos.add(tail);
            }

            adapter = new VideoAdapter(videos.videos, listener);
            // The tail is the element just appended, so getItemViewType can find it by identity.
            adapter.tail = showTail ? videos.videos.get(videos.videos.size() - 1) : null;
            binding.recyclerView.setAdapter(adapter);

        } else {
            binding.videoItemView.setVisibility(GONE);
            binding.filterView.setVisibility(VISIBLE);
            binding.recyclerView.setVisibility(VISIBLE);

            // Each type is stored under its type value; a later entry with the same key replaces
            // the earlier one.
            for (ActorCommonType type : videos.types) {
                typeMap.put(type.type, type);
            }
            ActorCommonType typeInfo = typeMap.get(currentType);

            // Unlike the plain list, this branch ignores the count and adds a tail whenever the
            // current type has a jumpUrl; an unknown currentType gives null and no tail.
            boolean showTail = typeInfo != null && !TextUtils.isEmpty(typeInfo.jumpUrl);

            if (showTail) {
                ActorVideos.Video tail = new ActorVideos.Video();
                tail.jumpUrl = typeInfo.jumpUrl;
                videos.videos.add(tail);
            }

            // The filter bar gets every type and reports selections to selectListener.
            binding.filterView.setFilterList(videos.types, selectListener);


            adapter = new VideoAdapter(videos.videos, listener);
            adapter.tail = showTail ? videos.videos.get(videos.videos.size() - 1) : null;
            binding.recyclerView.setAdapter(adapter);
        }
    }

    public void refreshVideos(List<ActorVideos.Video> videoList, int type) {
        if (PatchProxy.isSupport(new Object[]{videoList, type}, this, changeQuickRedirect, 21906)) {
            PatchProxy.accessDispatch(new Object[]{videoList, type}, this, changeQuickRedirect, 21906);
            return;
        }

        // Trims the caller's list in place to five videos before any tail is appended. For
        // example, 8 videos become 5, the tail goes to index 5, and the
        // item count is 6.
        if (videoList.size() > 5) {
            videoList.subList(5, videoList.size()).clear();
        }

        // Relies on the typeMap filled by the filter branch of bindVideos; a type not found there
        // gets no tail.
        ActorCommonType typeInfo = typeMap.get(type);

        boolean showTail = typeInfo != null && !TextUtils.isEmpty(typeInfo.jumpUrl);

        if (showTail) {
            ActorVideos.Video tail = new ActorVideos.Video();
            tail.jumpUrl = typeInfo.jumpUrl;
            videoList.add(tail);
        }

        // Scrolls back to the first item so the new filter's list starts at its beginning.
        binding.recyclerView.scrollToPosition(0);
        // The tail is set before replaceVideos because its notifyDataSetChanged makes the
        // RecyclerView call getItemViewType again, which compares against this field.
        adapter.tail = showTail ? videoList.get(videoList.size() - 1) : null;
        adapter.replaceVideos(videoList);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15921353)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15921353);
            return;
        }

        super.onAttachedToWindow();
        visibilityReporter.observe(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16119167)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16119167);
            return;
        }

        super.onDetachedFromWindow();
        visibilityReporter.stopObserving(this);
    }

    public static void dispatchMoreClick(VideoActionListener listener, View view) {
        if (PatchProxy.isSupport(new Object[]{listener, view}, null, changeQuickRedirect, 7595299)) {
            PatchProxy.accessDispatch(new Object[]{listener, view}, null, changeQuickRedirect, 7595299);
            return;
        }

        listener.onMoreClick();
    }

    private void performMoreClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 8201102)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 8201102);
            return;
        }

        // Clicks the title rather than calling the listener directly, so the background does
        // whatever the title's click listener does.
        binding.titleText.performClick();
    }

    public static void dispatchVideoClick(VideoActionListener listener, ActorVideos.Video video, View view) {
        if (PatchProxy.isSupport(new Object[]{listener, video, view}, null, changeQuickRedirect, 2916878)) {
            PatchProxy.accessDispatch(new Object[]{listener, video, view}, null, changeQuickRedirect, 2916878);
            return;
        }

        listener.onVideoClick(video);
    }

    /**
     * Receives the block's clicks: onMoreClick from the title and background, onVideoClick from a
     * video item or the single item view, and onTailVideoClick from the tail item's second text.
     */
    public interface VideoActionListener {
        void onMoreClick();

        void onVideoClick(ActorVideos.Video video);

        void onTailVideoClick(ActorVideos.Video video);
    }

    /**
     * Keeps the list it is given rather than a copy, so replaceVideos writes into that same list
     * object.
     */
    public static class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ActorVideos.Video> videos;

        public VideoActionListener listener;

        // The appended tail item, or null when the list has none.
        private ActorVideos.Video tail;

        public VideoAdapter(List<ActorVideos.Video> videos, VideoActionListener listener) {
            if (PatchProxy.isSupport(new Object[]{videos, listener}, this, changeQuickRedirect, 3008646)) {
                PatchProxy.accessDispatch(new Object[]{videos, listener}, this, changeQuickRedirect, 3008646);
                return;
            }

            this.videos = videos;
            this.listener = listener;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void replaceVideos(List<ActorVideos.Video> videoList) {
            if (PatchProxy.isSupport(new Object[]{videoList}, this, changeQuickRedirect, 15636293)) {
                PatchProxy.accessDispatch(new Object[]{videoList}, this, changeQuickRedirect, 15636293);
                return;
            }
            // A different list is copied into the held list. When the held list itself is passed
            // in, clearing it first would also empty the source, so only the notify runs.
            if (videos != videoList) {
                videos.clear();
                videos.addAll(videoList);
            }
            // A full refresh is used because both the item count and which element is the tail can
            // change.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, 4886738)) {
                PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, 4886738);
                return;
            }

            // The holder type selects the bind. Both receive the element at position, which for a
            // MoreItemHolder is the tail Video.
            if (holder instanceof VideoItemHolder) {
                VideoItemHolder itemHolder = (VideoItemHolder) holder;
                itemHolder.bindItem(videos.get(position), listener);
            } else if (holder instanceof MoreItemHolder) {
                MoreItemHolder moreHolder = (MoreItemHolder) holder;
                moreHolder.bindItem(videos.get(position), listener);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 8451159)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 8451159);
            }

            // View type 0 inflates a video item; any other value, which getItemViewType returns as
            // 1 for the tail, inflates a text pair as the more item.
            if (viewType == 0) {
                ActorDetailVideoItemBinding binding = ActorDetailVideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new VideoItemHolder(binding);
            } else {
                TextPairBinding moreBinding = TextPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MoreItemHolder(moreBinding);
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4075176)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4075176);
            }

            // The tail is counted too, so 5 videos plus a tail give 6 items.
            return videos.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 1757590)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 1757590);
            }

            // The appended tail is the "more" item, everything else is a video
            return tail != null && videos.get(position) == tail ? 1 : 0;
        }

        public static class VideoItemHolder extends RecyclerView.ViewHolder {

            public static ChangeQuickRedirect changeQuickRedirect;
            public ActorDetailVideoItemBinding binding;

            public VideoItemHolder(@NonNull ActorDetailVideoItemBinding binding) {
                super(binding.getRoot());

                if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 5242366)) {
                    PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 5242366);
                    return;
                }

                this.binding = binding;
            }

            public void bindItem(ActorVideos.Video video, VideoActionListener listener) {
                if (PatchProxy.isSupport(new Object[]{video, listener}, this, changeQuickRedirect, 6685941)) {
                    PatchProxy.accessDispatch(new Object[]{video, listener}, this, changeQuickRedirect, 6685941);
                    return;
                }

                // setData fills the item from the Video, and the click reports that same Video
                // through onVideoClick.
                binding.itemView.setData(video);
                binding.itemView.setOnClickListener((v) -> onItemClick(listener, video, v));
            }

            public static void onItemClick(VideoActionListener listener, ActorVideos.Video video, View view) {
                if (PatchProxy.isSupport(new Object[]{listener, video, view}, null, changeQuickRedirect, 347597)) {
                    PatchProxy.accessDispatch(new Object[]{listener, video, view}, null, changeQuickRedirect, 347597);
                    return;
                }

                listener.onVideoClick(video);
            }
        }

        public static class MoreItemHolder extends RecyclerView.ViewHolder {

            public static ChangeQuickRedirect changeQuickRedirect;
            public TextPairBinding binding;

            public MoreItemHolder(@NonNull TextPairBinding binding) {
                super(binding.getRoot());

                if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 7683725)) {
                    PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 7683725);
                    return;
                }

                this.binding = binding;
            }

            public void bindItem(ActorVideos.Video video, VideoActionListener listener) {
                if (PatchProxy.isSupport(new Object[]{video, listener}, this, changeQuickRedirect, 10537354)) {
                    PatchProxy.accessDispatch(new Object[]{video, listener}, this, changeQuickRedirect, 10537354);
                    return;
                }

                // Only the click is bound here, and no text is set. A tap on secondText passes the
                // tail Video, which carries the jumpUrl, to onTailVideoClick.
                binding.secondText.setOnClickListener((v) -> onMoreItemClick(listener, video, v));
            }

            public static void onMoreItemClick(VideoActionListener listener, ActorVideos.Video video, View view) {
                if (PatchProxy.isSupport(new Object[]{listener, video, view}, null, changeQuickRedirect, 4309458)) {
                    PatchProxy.accessDispatch(new Object[]{listener, video, view}, null, changeQuickRedirect, 4309458);
                    return;
                }

                listener.onTailVideoClick(video);
            }
        }
    }
}
