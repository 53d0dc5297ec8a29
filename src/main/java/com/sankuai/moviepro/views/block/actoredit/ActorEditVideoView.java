/*
 * Shows an actor's video block in one of four layouts picked from ActorVideoData: an empty prompt,
 * a single video item, or a horizontal list with or without a type filter row. bindData stores the
 * editable flag and jump handler that later clicks read, and jumpTo opens the upload or list link
 * only when editable, otherwise showing a toast. showPreview reuses the adapter built by bindData,
 * so bindData must have taken one of its list branches first. The exposure tracker is started on
 * window attach and stopped on detach.
 */
package com.sankuai.moviepro.views.block.actoredit;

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
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActorDetailBinding;
import com.sankuai.moviepro.databinding.ActorDetailVideoItemBinding;
import com.sankuai.moviepro.databinding.TextPairBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideo;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideoData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.actordetail.ExposureTracker;

import java.util.List;

public class ActorEditVideoView extends ConstraintLayout {

    /**
     * True when the data reports more videos; the list then ends with an appended placeholder that
     * the adapter draws as a "more" cell.
     */
    public boolean hasMore;
    /**
     * Set by bindData and read by jumpTo on every header or empty-area click to choose between
     * navigating and showing a toast.
     */
    public boolean editable;
    public ActorDetailBinding binding;
    public VideoAdapter adapter;
    /**
     * Kept so the listener built in showPreview can fetch the handler at click time through
     * getJumpHandler.
     */
    public KnbNavigator jumpHandler;
    public ExposureTracker exposureTracker;

    public ActorEditVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        binding = ActorDetailBinding.inflate(LayoutInflater.from(context), this, true);
        // Every item except adapter position 0 gets a 4dp left offset, so for positions 0, 1, 2
        // the offsets are 0, 4dp, 4dp: gaps between cells, none before the first.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);

                if (pos != 0) {
                    outRect.left = DisplayUtils.dpToPx(4.0F);
                }
            }
        });
        // The tracker is handed this view and trackExposure as its callback; it only watches while
        // attached, see onAttachedToWindow and onDetachedFromWindow.
        exposureTracker = new ExposureTracker(this, ActorEditVideoView::trackExposure);
    }

    public static KnbNavigator getJumpHandler(ActorEditVideoView view) {
        return view.jumpHandler;
    }

    public static void jumpFromView(ActorEditVideoView view, ActorVideoData data, KnbNavigator jumpHandler) {
        view.jumpTo(data, jumpHandler);
    }

    /**
     * Logs the block's view event and always returns true.
     */
    public static boolean trackExposure() {
        EventTracker.writeViewWithArgs("c_moviepro_c9283snw", "b_moviepro_2wbux0d0_mv");
        return true;
    }

    private void onActionClick(ActorVideoData data, KnbNavigator jumpHandler, View view) {
        jumpTo(data, jumpHandler);
    }

    public static void dispatchVideoClick(VideoActionListener listener, ActorVideo video, View view) {
        listener.onVideoClick(video);
    }

    /**
     * The link depends on the data: null data gives an empty link so nothing opens, an empty video
     * list gives the upload link, and any videos give the list link.
     */
    public final void jumpTo(ActorVideoData data, KnbNavigator jumpHandler) {
        String url;
        if (data == null) {
            url = "";
        } else if (CollectionUtils.isEmpty(data.list)) {
            url = data.jumpUploadUrl;
        } else {
            url = data.jumpUrl;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        // A non-editable block always shows the toast and stops, even when the link is empty.
        if (!editable) {
            ToastUtils.show(context, context.getString(R.string.avt));
            return;
        }

        // An empty link logs no click event and opens nothing, so only real navigations are
        // counted.
        if (!TextUtils.isEmpty(url)) {
            EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_2wbux0d0_mc");
            jumpHandler.openLink(getContext(), url);
        }
    }

    public void bindData(ActorVideoData data, KnbNavigator jumpHandler,
                         ActorEditCommonFilterView.OnTypeSelectedListener selectedListener, VideoActionListener listener, boolean editable) {
        this.editable = editable;
        this.jumpHandler = jumpHandler;
        // The header and the empty-state frame share one listener that captures the data and
        // handler passed to this call.
        OnClickListener onActionClick = view -> onActionClick(data, jumpHandler, view);
        binding.infoLayout.setOnClickListener(onActionClick);
        binding.frameContainer.setOnClickListener(onActionClick);
        // The image is dimmed to 15% opacity when the block cannot be edited.
        binding.secondImage.setAlpha(editable ? 1f : 0.15f);

        // Null data counts as having no more videos.
        hasMore = data != null && data.hasMore();
        if (data == null || CollectionUtils.isEmpty(data.list)) {
            // 无视频
            binding.infoLayout.setVisibility(VISIBLE);
            binding.subtitleText.setVisibility(VISIBLE);
            binding.frameContainer.setVisibility(VISIBLE);
            binding.videoItemView.setVisibility(GONE);
            binding.filterView.setVisibility(GONE);
            binding.recyclerView.setVisibility(GONE);
        } else if (data.list.size() == 1) {
            // 1个视频
            binding.infoLayout.setVisibility(VISIBLE);
            binding.subtitleText.setVisibility(GONE);
            binding.frameContainer.setVisibility(GONE);
            binding.videoItemView.setVisibility(VISIBLE);
            binding.filterView.setVisibility(GONE);
            binding.recyclerView.setVisibility(GONE);

            ActorVideo video = data.list.get(0);
            // The single-video layout binds with true while list cells bind with false, so the
            // same item view is set up differently here than in the adapter.
            binding.videoItemView.bindActorVideo(video, true);
            binding.videoItemView.setOnClickListener(view -> dispatchVideoClick(listener, video, view));
        } else if (!CollectionUtils.isEmpty(data.typeList) && data.typeList.size() != 1) {
            // 有标签
            binding.infoLayout.setVisibility(VISIBLE);
            binding.subtitleText.setVisibility(GONE);
            binding.frameContainer.setVisibility(GONE);
            binding.videoItemView.setVisibility(GONE);
            binding.filterView.setVisibility(VISIBLE);
            binding.recyclerView.setVisibility(VISIBLE);

            // The placeholder is added to data.list itself, so the caller's list grows by one; the
            // adapter renders its last position as the "more" cell when hasMore is true.
            if (hasMore) {
                ActorVideo video = new ActorVideo();
                data.list.add(video);
            }
            binding.filterView.setData(data.typeList, selectedListener);
            // The adapter keeps a reference to data.list rather than a copy, so later setData
            // calls clear and refill that same list.
            adapter = new VideoAdapter(data.list, listener, hasMore);
            binding.recyclerView.setAdapter(adapter);
        } else {
            // 无标签或只有一个标签
            binding.infoLayout.setVisibility(VISIBLE);
            binding.subtitleText.setVisibility(GONE);
            binding.frameContainer.setVisibility(GONE);
            binding.videoItemView.setVisibility(GONE);
            binding.filterView.setVisibility(GONE);
            binding.recyclerView.setVisibility(VISIBLE);

            if (hasMore) {
                ActorVideo video = new ActorVideo();
                data.list.add(video);
            }
            adapter = new VideoAdapter(data.list, listener, hasMore);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Edits data.list in place: for example 8 videos with more available become the first 5 plus a
     * placeholder with id -1, giving 6 cells.
     */
    public void showPreview(ActorVideoData data, VideoActionListener listener) {
        List<ActorVideo> videos = data.list;
        hasMore = data.hasMore();

        if (videos.size() > 5) {
            // Clearing the subList view removes those elements from the underlying list.
            videos.subList(5, videos.size()).clear();
        }

        // 添加查看更多
        if (hasMore) {
            ActorVideo video = new ActorVideo();
            video.id = -1;
            videos.add(video);
        }
        // Scrolls back to the start so the shortened list is not shown from an old offset.
        binding.recyclerView.scrollToPosition(0);
        adapter.setData(videos, listener, hasMore);

        OnClickListener onActionClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler is read when the click happens, not when the preview is set up, so
                // it uses whatever bindData stored last.
                jumpFromView(ActorEditVideoView.this, data, getJumpHandler(ActorEditVideoView.this));
            }
        };
        binding.infoLayout.setOnClickListener(onActionClick);
    }

    /**
     * onMoreClick comes from the trailing cell's text, onVideoClick from the single item view or
     * any list video cell.
     */
    public interface VideoActionListener {

        void onMoreClick();

        void onVideoClick(ActorVideo itemInfo);

    }

    /**
     * Uses view type 0 for video cells and 1 for the trailing "more" cell.
     */
    public static class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public VideoActionListener listener;
        public List<ActorVideo> videos;
        public boolean showMore;

        public VideoAdapter(List<ActorVideo> videos, VideoActionListener listener, boolean showMore) {
            this.videos = videos;
            this.listener = listener;
            this.showMore = showMore;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setData(List<ActorVideo> data, VideoActionListener listener, boolean showMore) {
            this.showMore = showMore;
            // The identity check matters: clearing and then adding from the same list would leave
            // it empty, so when the lists are one object only the refresh below runs.
            if (this.videos != data) {
                this.videos.clear();
                this.videos.addAll(data);
            }
            this.listener = listener;
            // A full refresh is used because the item count and the position of the "more" cell
            // can both change.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The "more" holder binds only the listener; the placeholder item's contents are never
            // read.
            if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).bind(videos.get(position), listener);
            } else if (holder instanceof MoreViewHolder) {
                ((MoreViewHolder) holder).bindListener(listener);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 inflates a video cell; any other type inflates the two-text "more" cell.
            if (viewType == 0) {
                ActorDetailVideoItemBinding binding = ActorDetailVideoItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new VideoViewHolder(binding);
            } else {
                TextPairBinding binding = TextPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MoreViewHolder(binding);
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position becomes the "more" cell and only when showMore is set, e.g. 6
            // items with showMore give types 0,0,0,0,0,1.
            if (showMore && position == videos.size() - 1) {
                // 新增的更多
                return 1;
            } else {
                return 0;
            }
        }

        public static class MoreViewHolder extends RecyclerView.ViewHolder {

            public TextPairBinding binding;

            public MoreViewHolder(@NonNull TextPairBinding binding) {
                super(binding.getRoot());

                this.binding = binding;
            }

            public static void dispatchMoreClick(VideoActionListener listener, View view) {
                listener.onMoreClick();
            }

            public void bindListener(VideoActionListener listener) {
                // Only the second text reacts to taps, not the whole cell, and each rebind
                // replaces the previous listener.
                binding.secondText.setOnClickListener(view -> dispatchMoreClick(listener, view));
            }
        }

        public static class VideoViewHolder extends RecyclerView.ViewHolder {

            public ActorDetailVideoItemBinding binding;

            public VideoViewHolder(@NonNull ActorDetailVideoItemBinding binding) {
                super(binding.getRoot());

                this.binding = binding;
            }

            public void bind(ActorVideo video, VideoActionListener listener) {
                binding.itemView.bindActorVideo(video, false);
                // A recycled holder gets a new listener capturing the video now at its position,
                // so clicks never report a stale item.
                binding.itemView.setOnClickListener(view -> dispatchItemClick(listener, video, view));
            }

            public static void dispatchItemClick(VideoActionListener listener, ActorVideo video, View view) {
                listener.onVideoClick(video);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observation is paired with window attachment so the tracker only follows this view while
        // it is on screen.
        exposureTracker.observe(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here balances the observe call above, so a detached view is no longer watched.
        exposureTracker.stopObserving(this);
    }
}
