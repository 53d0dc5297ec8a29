/*
 * Binds milestone records into rows showing an icon, a title rendered through a typeface span
 * helper, a subtitle with an optional suffix, and right-hand text. What a click does depends on
 * each record's type. Inside HonoraryAchieveShareActivity the rows get no listeners, and the view
 * holder hides the right text and badge and fixes the title width. Detail dialogs receive the
 * record's fields in a Bundle, with its data list serialized to JSON through Gson.
 */
package com.sankuai.moviepro.views.adapter.headline;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movie.MilestoneRecord;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.TypefaceTextHelper;
import com.sankuai.moviepro.views.activities.boxoffice.HonoraryAchieveShareActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.fragments.moviedetailachievement.MilestoneDialogFragment;

import java.util.List;

public class MilestoneAdapter extends RecyclerView.Adapter<MilestoneAdapter.RecordViewHolder> {
    /**
     * Read by index during binding and again inside the click lambdas; setRecords swaps the list
     * and calls notifyDataSetChanged to redraw.
     */
    public List<MilestoneRecord.RecordList> records;
    public Context context;
    public Activity activity;
    public KnbNavigator bridge;
    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    public boolean showMargin;
    public long movieId;

    public MilestoneAdapter(List<MilestoneRecord.RecordList> records, Context context, KnbNavigator bridge, Activity activity, long movieId) {
        this.records = records;
        this.context = context;
        this.bridge = bridge;
        this.activity = activity;
        this.movieId = movieId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        String iconUrl = records.get(position).backgroundIcon;
        String title = records.get(position).title;
        String subtitle = records.get(position).subTitle;
        String rightText = records.get(position).rightContent;
        String rightTextSub = records.get(position).subRightContent;
        // With an empty icon URL no load is started and the image view is left as it was.
        if (!TextUtils.isEmpty(iconUrl)) {
            holder.posterImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(iconUrl, ImageSizeConfig.AVATAR_SIZE)).loadImage();
        }
        if (!TextUtils.isEmpty(title)) {
            TypefaceTextHelper spannableHelper = TypefaceTextHelper.getInstance();
            // The shared helper is prepared with the title and a light typeface from an asset file
            // before createTitleText builds the span for the same title.
            spannableHelper.buildSpannable(title, DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"));
            SpannableString text = spannableHelper.createTitleText(title);
            holder.titleView.setText(text);
        } else {
            // Cleared explicitly so a recycled row does not keep an older title.
            holder.titleView.setText("");
        }
        if (!TextUtils.isEmpty(subtitle)) {
            if (!TextUtils.isEmpty(rightTextSub)) {
                // The suffix is joined with three spaces, so "A" and "B" give "A   B". A suffix
                // without a subtitle is not shown at all.
                holder.subtitleView.setText(subtitle + "   " + rightTextSub);
            } else {
                holder.subtitleView.setText(subtitle);
            }
        } else {
            holder.subtitleView.setText("");
        }
        if (!TextUtils.isEmpty(rightText)) {
            holder.rightTextView.setText(rightText);
        } else {
            holder.rightTextView.setText("");
        }
        // Returns before any listener is attached, so rows in the share activity never respond to
        // clicks.
        if (activity instanceof HonoraryAchieveShareActivity) {
            return;
        }
        // Listeners are cleared first because holders are recycled; otherwise a listener set for
        // an earlier record of another type would stay attached.
        holder.itemView.setOnClickListener(null);
        holder.subtitleView.setOnClickListener(null);
        holder.subtitleView.setClickable(false);
        // type 2：点击弹出详情；1：点击跳转；3：整条跳转，副标题弹出详情
        if (records.get(position).type == 2) {
            // A detail-type row is clickable only when it has data to show. Types other than 1, 2
            // and 3 leave the row with no listeners.
            if (!ListUtils.isEmpty(records.get(position).data))
                holder.itemView.setOnClickListener(v -> {
                    showHonoraryDialog(records.get(position));
                    // Each click logs the row title and the movie id.
                    EventTracker.writeClickWithArgs("c_moviepro_sfq4rynm", "b_moviepro_yap8uttc_mc", "item", title, "movie_id", movieId);
                });
        } else if (records.get(position).type == 1) {
            if (!TextUtils.isEmpty(records.get(position).jumpUrl))
                holder.itemView.setOnClickListener(v -> {
                    bridge.openLink(context, records.get(position).jumpUrl);
                    EventTracker.writeClickWithArgs("c_moviepro_sfq4rynm", "b_moviepro_yap8uttc_mc", "item", title, "movie_id", movieId);
                });
        } else if (records.get(position).type == 3) {
            // For type 3 the row jump and the subtitle dialog are enabled separately, depending on
            // whether jumpUrl and data are present.
            if (!TextUtils.isEmpty(records.get(position).jumpUrl))
                holder.itemView.setOnClickListener(v -> {
                    bridge.openLink(context, records.get(position).jumpUrl);
                    EventTracker.writeClickWithArgs("c_moviepro_sfq4rynm", "b_moviepro_yap8uttc_mc", "item", title, "movie_id", movieId);
                });
            if (!ListUtils.isEmpty(records.get(position).data))
                holder.subtitleView.setOnClickListener(v -> {
                    showHonoraryDialog(records.get(position));
                    EventTracker.writeClickWithArgs("c_moviepro_sfq4rynm", "b_moviepro_yap8uttc_mc", "item", title, "movie_id", movieId);
                });
        }
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pm, parent, false);
        if (showMargin) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(10.0F), 0);
        }
        return new RecordViewHolder(v);
    }

    public void setRecords(List<MilestoneRecord.RecordList> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView posterImage;
        public TextView titleView;
        public TextView subtitleView;
        public TextView rightTextView;
        public ImageView leftIcon;
        public ImageView badgeView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.aqh);
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.bjs);
            rightTextView = itemView.findViewById(R.id.brv);
            leftIcon = itemView.findViewById(R.id.bo_);
            badgeView = itemView.findViewById(R.id.fy);
            // An inner class, so it reads the adapter's activity at construction time; the 238dp
            // title width is 714px at density 3.
            if (activity instanceof HonoraryAchieveShareActivity) {
                rightTextView.setVisibility(View.GONE);
                badgeView.setVisibility(View.GONE);
                titleView.getLayoutParams().width = DensityUtils.dpToPx(238.0F);
            }
        }
    }

    public final void showHonoraryDialog(MilestoneRecord.RecordList record) {
        Bundle argument = new Bundle();
        // The dialog shows innerTitle and innerSubTitle rather than the row's own title, and uses
        // the platform fragment manager of the stored activity.
        argument.putString("data", new Gson().toJson(record.data));
        argument.putString("iconUrl", record.iconUrl);
        argument.putString("title", record.innerTitle);
        argument.putString("subtitle", record.innerSubTitle);
        argument.putInt("popupType", record.popupType);
        DialogFragment honoraryDialogFragment = new MilestoneDialogFragment();
        honoraryDialogFragment.setArguments(argument);
        honoraryDialogFragment.show(activity.getFragmentManager(), "HonoraryDialogFragment");
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Does not notify the adapter, so holders that already exist keep their current margins.
     */
    public void setMarginEnabled(boolean enabled) {
        this.showMargin = enabled;
    }
}
