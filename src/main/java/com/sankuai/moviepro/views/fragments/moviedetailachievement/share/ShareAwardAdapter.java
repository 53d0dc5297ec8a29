/*
 * Renders each ShareMoment.ShareAward as one styled line in a RecyclerView. The adapter inflates
 * item_share_award for each row and reads the constructor's list by position. bindAward builds a
 * SpannableStringBuilder where the award name and its count description carry separate font,
 * colour and size spans, then sets it on the tv_title view.
 */
package com.sankuai.moviepro.views.fragments.moviedetailachievement.share;

import com.sankuai.moviepro.common.utils.CustomTypefaceSpan;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.List;

public class ShareAwardAdapter extends RecyclerView.Adapter<ShareAwardAdapter.AwardViewHolder> {
    /**
     * Held as given. getItemCount and onBindViewHolder read it directly, so a change to this list
     * only shows after the adapter is notified.
     */
    public List<ShareMoment.ShareAward> items;

    public ShareAwardAdapter(@NonNull List<ShareMoment.ShareAward> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public AwardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item layout's params while leaving it
        // to the RecyclerView to add the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_award, parent, false);
        return new AwardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AwardViewHolder holder, int position) {
        holder.bindAward(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AwardViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public AwardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every rebind of a recycled view.
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public void bindAward(ShareMoment.ShareAward shareAward) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Award name in the default font, followed by the count in the bold brand font
            spannableStringBuilder.append(shareAward.awardName).append("   ");
            // begin marks where the two styled ranges meet. For example, awardName "Best Film" (9
            // chars) plus three spaces gives begin 12, so the name spans cover 0 to 12 (padding
            // included) and the count spans cover 12 to the end.
            int begin = spannableStringBuilder.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps these spans from growing over text appended at begin,
            // so the count does not inherit the name's font, colour or size.
            spannableStringBuilder.setSpan(new TypefaceSpan("default"), 0, begin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, begin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), 0, begin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(shareAward.awardNumDesc);
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(DrarevelTypeface.loadTypeface("maoyanheiti_bold.otf")), begin, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EB0029")), begin, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes 13 a dp value scaled by screen density, the same size as the
            // name.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), begin, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableStringBuilder);
        }
    }

}
