/*
 * Binds the rows of a celebrity board in two layouts, chosen from each item's id by
 * getItemViewType. convertItem fills the title row's headings according to listType and then
 * returns. For a celebrity row it fills the name, works, rank, avatar, value cells and tag badge,
 * and on listType 0 only, the rise indicator. listType is read at bind time, so a change reaches
 * only rows bound after it.
 */
package com.sankuai.moviepro.views.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.model.entities.board.ActorBoard;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

/**
 * Rows of a celebrity board. The row with id -1 is the column title row the screens put first;
 * the others are celebrities, drawn as the screens draw the pinned row of the celebrity they were
 * opened for. On 霸屏榜 (listType 0) the first three celebrities sit in the header, so the first
 * row after the title is rank 4.
 */
public class ActorBoardAdapter extends PtrBaseAdapter<ActorBoard> {
    /**
     * Value 0 gives the layout with one value column and the rise indicator; any other value shows
     * the soar rank and the screen rank instead.
     */
    public int listType;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (viewType == -1) {
            return mLayoutInflater.inflate(R.layout.actor_board_title, parent, false);
        }
        return mLayoutInflater.inflate(R.layout.actor_board_row, parent, false);
    }

    @Override
    public int getItemViewType(int position, ActorBoard item) {
        // Any negative id gives the title type, not only -1; a null item gets the row type.
        return item != null && item.id < 0 ? -1 : 2168;
    }

    /**
     * The shown rank comes from the position, not the item: on listType 0 the first row after the
     * title (position 1) shows 1 + 3 = 4, while other lists show the position itself.
     */
    @Override
    public void convertItem(QuickViewHolder holder, ActorBoard item, int position, int itemViewType) {
        if (itemViewType == -1) {
            if (listType == 0) {
                ((TextView) holder.getView(R.id.c1y)).setText("TOP4-100");
                ((TextView) holder.getView(R.id.bw8)).setText("霸屏值");
                // Only one value column exists on listType 0, so the third heading is hidden.
                holder.getView(R.id.bw_).setVisibility(View.GONE);
            } else {
                ((TextView) holder.getView(R.id.c1y)).setText("TOP100影人");
                ((TextView) holder.getView(R.id.bw8)).setText("飙升排名");
                ((TextView) holder.getView(R.id.bw_)).setText("霸屏名次");
                // The heading is made visible again because a reused holder may have had it hidden
                // by an earlier bind.
                holder.getView(R.id.bw_).setVisibility(View.VISIBLE);
            }
            return;
        }
        ((TextView) holder.getView(R.id.ax9)).setText(item.name);
        ((TextView) holder.getView(R.id.b6g)).setText(item.works);
        ((TextView) holder.getView(R.id.b0t)).setText(String.valueOf(listType == 0 ? position + 3 : position));
        RoundImageView avatar = (RoundImageView) holder.getView(R.id.gp);
        // Clearing the drawable when there is no avatar keeps a reused view from showing the
        // previous celebrity's picture; otherwise a 200x200 image is asked for.
        if (!TextUtils.isEmpty(item.avatar)) {
            avatar.setImageUrl(ImageUrlBuilder.buildUrl(mContext, item.avatar, new int[]{200, 200})).loadImage();
        } else {
            avatar.setImageDrawable(null);
        }
        TextView value = (TextView) holder.getView(R.id.qo);
        TextView second = (TextView) holder.getView(R.id.qn);
        // Both value cells use the same font; the second one only needs it when it is shown.
        value.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        if (listType == 0) {
            value.setText(item.occupyScreenDesc);
            second.setVisibility(View.GONE);
        } else {
            second.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
            // The soar rank always gets a plus sign, e.g. soarRank 12 shows "+12".
            value.setText("+" + item.soarRank);
            second.setText(String.valueOf(item.occupyScreenRank));
            second.setVisibility(View.VISIBLE);
        }
        TextView tag = (TextView) holder.getView(R.id.bl8);
        // INVISIBLE rather than GONE keeps the badge's space, so the row's layout does not shift.
        if (item.tag == null) {
            tag.setVisibility(View.INVISIBLE);
        } else {
            tag.setText(item.tag.desc);
            tag.setVisibility(View.VISIBLE);
            tag.setTextColor(ColorUtils.parseColor(item.tag.color));
            // The background runs from bgColorMax on the left to bgColorMin on the right.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{ColorUtils.parseColor(item.tag.bgColorMax), ColorUtils.parseColor(item.tag.bgColorMin)});
            // The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the top-left and bottom-right corners are rounded by 4dp.
            gradientDrawable.setCornerRadii(new float[]{DensityUtils.dp2px(4.0f), DensityUtils.dp2px(4.0f), 0, 0, DensityUtils.dp2px(4.0f), DensityUtils.dp2px(4.0f), 0, 0});
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            tag.setBackground(gradientDrawable);
        }
        View riseLayout = holder.getView(R.id.b9a);
        // riseRank is boxed, so null means no rise data and hides the indicator, just as any
        // listType other than 0 does.
        if (listType != 0 || item.riseRank == null) {
            riseLayout.setVisibility(View.GONE);
            return;
        }
        riseLayout.setVisibility(View.VISIBLE);
        ImageView riseImage = (ImageView) holder.getView(R.id.c9v);
        TextView riseText = (TextView) holder.getView(R.id.b94);
        int rise = item.riseRank;
        // Zero shows no number. Otherwise the absolute value is shown, e.g. -3 shows "3", and the
        // sign only picks which of two drawables goes beside it.
        if (rise == 0) {
            riseText.setText("");
            riseText.setTextColor(mContext.getResources().getColor(R.color.i7));
            riseImage.setImageResource(R.drawable.aja);
        } else {
            riseText.setText(Integer.toString(Math.abs(rise)));
            riseText.setTextColor(mContext.getResources().getColor(R.color.i1));
            riseImage.setImageResource(rise > 0 ? R.drawable.a4o : R.drawable.a4n);
        }
    }
}
