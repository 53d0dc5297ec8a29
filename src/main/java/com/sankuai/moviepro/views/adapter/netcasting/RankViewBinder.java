/*
 * Shows a ranking position either as one of three images (ranks 1 to 3) or as bold coloured text.
 * updateRankViews works on views passed in directly. updateRankViaAdapter works on a
 * QuickViewHolder through the two view ids given to the three-argument constructor. The
 * one-argument constructor leaves both ids at zero, so it only fits updateRankViews. The Resources
 * instance supplies the text colour.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.FontUtils;

public class RankViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int imageViewId;
    public Resources resources;
    public int textViewId;

    public RankViewBinder(Resources resources) {
        Object[] objArr = {resources};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3393200)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3393200);
            return;
        }
        this.resources = resources;
    }

    public RankViewBinder(Resources resources, int textViewId, int imageViewId) {
        Object[] objArr = {resources, new Integer(textViewId), new Integer(imageViewId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8372153)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8372153);
            return;
        }
        this.resources = resources;
        this.textViewId = textViewId;
        this.imageViewId = imageViewId;
    }

    /**
     * Three cases: rank 1 to 3 hides the text and shows one image per rank; zero or negative hides
     * both views; above 3 shows the number as text. For example, rank 2 shows the image with
     * R.drawable.aj9, and rank 7 shows "7" in the bold font and colour i_.
     */
    public void updateRankViews(int rank, TextView rankText, ImageView rankImage) {
        Object[] objArr = {new Integer(rank), rankText, rankImage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14683770)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14683770);
        } else if (rank <= 3 && rank > 0) {
            rankText.setVisibility(View.GONE);
            rankImage.setVisibility(View.VISIBLE);
            // The range test above limits rank to 1, 2 or 3 here, so these nested checks only pick
            // the drawable.
            if (rank != 1) {
                if (rank != 2) {
                    if (rank == 3) {
                        rankImage.setImageResource(R.drawable.aj_);
                        return;
                    }
                    return;
                }
                rankImage.setImageResource(R.drawable.aj9);
                return;
            }
            rankImage.setImageResource(R.drawable.aj8);
        } else if (rank <= 0) {
            rankText.setVisibility(View.GONE);
            rankImage.setVisibility(View.GONE);
        } else {
            rankText.setVisibility(View.VISIBLE);
            rankImage.setVisibility(View.GONE);
            rankText.setText(Integer.toString(rank));
            rankText.setTextColor(this.resources.getColor(R.color.i_));
            // The typeface is requested through FontUtils on every call, using the application
            // context rather than the view's.
            rankText.setTypeface(FontUtils.loadTypeface(MovieProApplication.getAppContext(), "fonts/maoyanheiti_bold.otf"));
        }
    }

    public void updateRankViaAdapter(int rank, QuickViewHolder holder) {
        Object[] objArr = {new Integer(rank), holder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8278546)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8278546);
        } else if ((rank <= 3) & (rank > 0)) {
            holder.setVisible(this.textViewId, false);
            holder.setVisible(this.imageViewId, true);
            if (rank != 1) {
                if (rank != 2) {
                    if (rank == 3) {
                        holder.setImageResource(this.imageViewId, R.drawable.aj_);
                        return;
                    }
                    return;
                }
                holder.setImageResource(this.imageViewId, R.drawable.aj9);
                return;
            }
            holder.setImageResource(this.imageViewId, R.drawable.aj8);
        } else {
            // The number is shown as text in the bold font and colour i_, and the image is hidden.
            holder.setVisible(this.textViewId, true);
            holder.setVisible(this.imageViewId, false);
            holder.setText(this.textViewId, Integer.toString(rank));
            holder.setTypeface(this.textViewId, FontUtils.loadTypeface(MovieProApplication.getAppContext(), "fonts/maoyanheiti_bold.otf"));
            holder.setTextColor(this.textViewId, this.resources.getColor(R.color.i_));
        }
    }
}
