/*
 * Binds a list of ActorWork entries into rows and groups consecutive entries that share a title
 * into sections; the first row of each section shows the title, and the pinned-section methods
 * report that row as a header. When the caller's total exceeds the list size, the constructor
 * appends an empty placeholder entry to the given list. The last position then becomes a footer
 * row whose click opens footerText through the bridge. Clicking a normal row logs an event and
 * opens the work's jump link, and clicking its still image asks the presenter to load role
 * details.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.actordetail.ActorWork;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbBridge;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorDetailPresenter;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class ActorWorkAdapter extends RecyclerView.Adapter<ActorWorkAdapter.WorkViewHolder> implements PinnedSectionAdapter {

    /**
     * Pixel values are computed once, when the class loads, from dp sizes.
     */
    public static final int PADDING_LARGE = DimenUtils.dp2px(15f);
    public static final int PADDING_SMALL = DimenUtils.dp2px(5f);
    public long actorId;
    public KnbBridge bridge;
    public List<ActorWork> works;
    public boolean hasFooter;
    public String footerText;
    public ActorDetailPresenter presenter;

    /**
     * The placeholder is added to the caller's own list, so it grows by one: for 5 works and
     * totalCount 12 the list becomes 6 long and position 5 is the footer. A null list or
     * totalCount no greater than its size leaves hasFooter false.
     */
    public ActorWorkAdapter(long actorId, List<ActorWork> works, KnbBridge bridge, ActorDetailPresenter presenter, int totalCount, String footer) {
        this.actorId = actorId;
        this.works = works;
        this.bridge = bridge;
        this.presenter = presenter;
        if (works != null && totalCount > works.size()) {
            this.hasFooter = true;
            // Placeholder item that is shown as the "more" footer
            works.add(new ActorWork());
            this.footerText = footer;
        }
    }

    @Override
    public int getCount() {
        // Counts the footer placeholder too, matching getItemCount.
        return works == null ? 0 : works.size();
    }

    @Override
    public boolean isSectionHeader(int position) {
        // A row starts a section when it is first or its title differs from the previous row's.
        // For titles A, A, B, headers are at 0 and 2.
        if (position < getCount())
            return position == 0 ||
                    (position > 0 && !works.get(position - 1).title.equals(works.get(position).title));
        else
            return false;
    }

    @Override
    public int getSectionId(int position) {
        // Every row reports the same section id.
        return 0;
    }

    @Override
    public int getHeaderPosition(int position) {
        // Walks back to the nearest header. Position 0 is always a header in a non-empty list, so
        // the loop ends there at the latest.
        for (int pos = position; pos >= 0; pos--) {
            if (isSectionHeader(pos))
                return pos;
        }
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.xy, parent, false);
        }
        ((TextView) convertView).setText(works.get(position).title);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (footer) appears only at the last position and only when a footer was added.
        return hasFooter && position == works.size() - 1 ? 1 : 0;
    }

    @Override
    @NonNull
    public ActorWorkAdapter.WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == 0 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.y3, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.y4, parent, false);
        return new ActorWorkAdapter.WorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActorWorkAdapter.WorkViewHolder workViewHolder, int position) {
        // Position 0 is checked first, so a one-row list gets only left padding. The footer gets
        // large right padding, and without a footer the last real row gets small right padding.
        if (position == 0)
            workViewHolder.itemView.setPadding(PADDING_LARGE, 0, 0, 0);
        else if (position == works.size() - 1 && hasFooter)
            workViewHolder.itemView.setPadding(0, 0, PADDING_LARGE, 0);
        else if (position == works.size() - 1) {
            workViewHolder.itemView.setPadding(0, 0, PADDING_SMALL, 0);
        } else {
            workViewHolder.itemView.setPadding(0, 0, 0, 0);
        }
        // The footer must be detected before bind, because the placeholder entry carries no work
        // data.
        if (hasFooter && position == works.size() - 1) {
            workViewHolder.bindFooter(footerText, bridge);
        } else {
            workViewHolder.bind(works.get(position), isSectionHeader(position), position, bridge);
        }
    }

    @Override
    public int getItemCount() {
        return works == null ? 0 : works.size();
    }

    /**
     * Footer rows go through bindFooter, which uses only itemView, so these view fields are read
     * only for normal rows.
     */
    public class WorkViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RoundImageView avatarView;
        public View stillContainer;
        public RoundImageView stillImage;
        public TextView nameView;
        public TextView descView;

        public WorkViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.c6d);
            avatarView = itemView.findViewById(R.id.afe);
            stillContainer = itemView.findViewById(R.id.afv);
            stillImage = itemView.findViewById(R.id.afu);
            nameView = itemView.findViewById(R.id.c1e);
            descView = itemView.findViewById(R.id.c4a);
        }

        /**
         * The logged index is 1-based. Links beginning with "http" (https too) open through the
         * bridge, and any other link goes out as an ACTION_VIEW intent. Exceptions, such as no
         * activity handling the URI, are printed and swallowed.
         */
        private void handleItemClick(ActorWork actorWork, int position, KnbBridge bridge, View v) {
            try {
                EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_oh5j210n_mc",
                        "movie_id", actorWork.id,
                        "celebrity_id", actorId,
                        "index", position + 1);
                if (!TextUtils.isEmpty(actorWork.jumpUrl)) {
                    if (actorWork.jumpUrl.startsWith("http")) {
                        bridge.openUrl(v.getContext(), actorWork.jumpUrl);
                    } else {
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actorWork.jumpUrl)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void bind(ActorWork actorWork, boolean isHeader, int position, KnbBridge bridge) {
            // INVISIBLE keeps the title's space, so rows without a header stay aligned with header
            // rows.
            if (isHeader) {
                titleView.setText(actorWork.title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(actorWork.avatar)) {
                String stillUrl = ImageQualityUtils.getQualityUrl(actorWork.avatar, 70, 95);
                avatarView.setRadius(5.0F)
                        .setImageUrl(stillUrl).loadImage();
            } else {
                avatarView.setImageResource(R.drawable.id);
            }
            // The still and its container are shown, and made clickable, only when a still URL is
            // present. Otherwise both are hidden, so a recycled holder does not keep a previous
            // row's image.
            if (!TextUtils.isEmpty(actorWork.still)) {
                String stillUrl = ImageQualityUtils.getQualityUrl(actorWork.still, 32, 32);
                stillImage.setRadius(5.0F)
                        .setImageUrl(stillUrl).loadImage();
                stillImage.setVisibility(View.VISIBLE);
                stillContainer.setVisibility(View.VISIBLE);
                stillContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadRoleDetail(actorWork.id, (int) actorId);
                    }
                });
            } else {
                stillContainer.setVisibility(View.GONE);
                stillImage.setVisibility(View.GONE);
            }
            nameView.setText(actorWork.name);
            descView.setText(actorWork.desc2);
            // Entries from captions hide the second description line.
            if (actorWork.fromCaptions) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each bind because holders are recycled, and it captures
            // the position passed in at bind time.
            itemView.setOnClickListener(v -> {
                handleItemClick(actorWork, position, bridge, v);
            });
        }

        /**
         * The footer text itself is passed to the bridge as the URL to open.
         */
        public void bindFooter(String text, KnbBridge bridge) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_706fcr4h_mc", "celebrity_id", actorId);
                    bridge.openUrl(v.getContext(), text);
                }
            });
        }
    }
}
