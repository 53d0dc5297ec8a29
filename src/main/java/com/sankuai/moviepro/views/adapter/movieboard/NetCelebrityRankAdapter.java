package com.sankuai.moviepro.views.adapter.movieboard;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.NetStartRankVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

/**
 * Rows of one net-celebrity rank: data index 0 is the column-title row the rank fragment inserts, every other row a
 * ranked celebrity (rank, photo, name, fans and the rank type's two indices).
 */
public class NetCelebrityRankAdapter extends PtrBaseAdapter<NetStartRankVO> {
    public int platform;
    public int rankType;
    public ImageLoader imageLoader;

    public NetCelebrityRankAdapter(int platform, int rankType) {
        this.platform = platform;
        this.rankType = rankType;
        this.imageLoader = (ImageLoader) ProviderLoader.getService(MovieProApplication.getAppContext(), ImageLoader.class);
    }

    /** The rank type the rows now show (the type switch of the header changes it). */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public int getItemViewType(int position, NetStartRankVO item) {
        // The fragment's placeholder at index 0 carries no rank.
        return position == 0 && item.curRank == 0 && TextUtils.isEmpty(item.name) ? -1 : 0;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return mLayoutInflater.inflate(viewType == -1 ? R.layout.net_celebrity_rank_title : R.layout.net_celebrity_rank_item, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder holder, NetStartRankVO item, int position, int itemViewType) {
        if (itemViewType == -1) {
            return;
        }
        holder.setText(R.id.tv_rank, String.valueOf(item.curRank));
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_fans, item.fansNumDesc);
        holder.setText(R.id.tv_major, item.majorIndexDesc);
        holder.setText(R.id.tv_minor, item.minorIndexDesc);
        ImageView photo = (ImageView) holder.getView(R.id.iv_avatar);
        if (imageLoader != null && !TextUtils.isEmpty(item.imageUrl)) {
            imageLoader.load(photo, item.imageUrl);
        } else {
            photo.setImageDrawable(null);
        }
    }
}
