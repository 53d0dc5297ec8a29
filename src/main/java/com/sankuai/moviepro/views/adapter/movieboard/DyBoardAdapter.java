/*
 * Binds a ranked board list in which one header row labels the columns and every other row shows a
 * rank badge, rank number, name, optional release info, a rounded poster, up to three platform
 * icons and a heat description. setNewData warms the image cache for each poster before handing
 * the list to the base adapter. getItemViewType picks header or row per item, createItemView
 * inflates the matching layout, and convertItem fills it in. boardType is fixed at construction
 * and only changes the header's label.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.board.DyBoard;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

//榜单adaper
public class DyBoardAdapter extends PtrBaseAdapter<DyBoard> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only by bindRankHeader: the value 1 selects the first header label and any other value
     * selects the second.
     */
    public int boardType;
    public Activity activity;
    /**
     * Looked up from the activity once, in the constructor. It is shared by the cache warming in
     * setNewData and the asynchronous poster loads in convertItem.
     */
    public ImageLoader imageLoader;

    public DyBoardAdapter(Activity activity, int boardType) {
        // When PatchProxy reports a replacement for this method through changeQuickRedirect, the
        // call and its arguments go to accessDispatch and the body below is skipped. Every method
        // here starts with the same check under its own id.
        if (PatchProxy.isSupport(new Object[]{activity, boardType}, this, changeQuickRedirect, 3970846)) {
            PatchProxy.accessDispatch(new Object[]{activity, boardType}, this, changeQuickRedirect, 3970846);
            return;
        }
        this.boardType = boardType;
        this.activity = activity;
        this.imageLoader = (ImageLoader) ProviderLoader.getService(activity, ImageLoader.class);
    }

    @Override
    public void setNewData(@Nullable List<DyBoard> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, 48495)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, 48495);
            return;
        }
        if (items != null) {
            // Each URL is built with the same builder and POSTER_SIZE that convertItem uses, so
            // the later load asks for exactly the URL warmed here. A null list skips this loop and
            // still reaches the base adapter.
            for (DyBoard item : items) {
                //预加载
                imageLoader.preLoad(ImageUrlBuilder.buildDefaultImageUrl(item.imageUrl, ImageSizeConfig.POSTER_SIZE), Integer.MIN_VALUE, Integer.MIN_VALUE, null);
            }
        }
        super.setNewData(items);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, 7531909)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, 7531909);
        }
        // -1 is the header type, which getItemViewType returns for a negative seriesId. Every
        // other type gets the ranked-row layout.
        if (viewType == -1) {
            return mLayoutInflater.inflate(R.layout.abt, parent, false);
        }
        return mLayoutInflater.inflate(R.layout.q_, parent, false);
    }

    @Override
    public int getItemViewType(int position, DyBoard item) {
        if (PatchProxy.isSupport(new Object[]{position, item}, this, changeQuickRedirect, 2122522)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position, item}, this, changeQuickRedirect, 2122522);
        }
        // a negative seriesId marks the header row
        if (item.seriesId < 0) {
            return -1;
        }
        // Every non-header item gets this single row type. createItemView treats any type other
        // than -1 as a row, so this value only has to differ from -1.
        return 2168;
    }

    @Override
    public void convertItem(QuickViewHolder holder, final DyBoard item, int position, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, 5942270)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, 5942270);
            return;
        }
        if (itemViewType == -1) {
            bindRankHeader(holder.itemView);
        } else {
            ImageView rankMark = (ImageView) holder.getView(R.id.afj);
            // The badge follows the adapter position, not currRank. Positions 1, 2 and 3 each get
            // their own drawable and every later position shares one, so an item at position 7
            // with currRank 12 gets the shared badge.
            switch (position) {
                case 1:
                    rankMark.setBackground(activity.getDrawable(R.drawable.adr));
                    break;
                case 2:
                    rankMark.setBackground(activity.getDrawable(R.drawable.adt));
                    break;
                case 3:
                    rankMark.setBackground(activity.getDrawable(R.drawable.adv));
                    break;
                default:
                    rankMark.setBackground(activity.getDrawable(R.drawable.adx));
                    break;
            }

            TextView rank = (TextView) holder.getView(R.id.c3q);
            rank.setText(Integer.toString(item.currRank));
            // Positions above 3 use one text color and the rest use the other, which lines up with
            // the badge split above.
            rank.setTextColor(position > 3 ? activity.getResources().getColor(R.color.hl) : activity.getResources().getColor(R.color.kw));

            TextView name = (TextView) holder.getView(R.id.ax9);
            name.setText(item.name);

            TextView releaseInfo = (TextView) holder.getView(R.id.a2u);
            // Release info is hidden when it is null or empty. Both branches set visibility
            // because a recycled row may still carry the state of its previous item.
            if (TextUtils.isEmpty(item.releaseInfo)) {
                releaseInfo.setVisibility(View.GONE);
            } else {
                releaseInfo.setVisibility(View.VISIBLE);
                releaseInfo.setText(item.releaseInfo);
            }

            final RoundImageView poster = (RoundImageView) holder.getView(R.id.adk);
            poster.setRadius(5.0f);
            // The tag records which URL this row is waiting for. Clearing it means a load started
            // by an earlier bind of this recycled view no longer matches in onLoadSuccess.
            if (TextUtils.isEmpty(item.imageUrl)) {
                poster.setTag(R.id.adk, null);
                poster.setImageResource(R.drawable.ks);
            } else {
                // A placeholder goes in first so the previous item's poster does not stay on
                // screen while the new one loads.
                poster.setImageResource(R.drawable.id);
                final String posterUrl = ImageUrlBuilder.buildDefaultImageUrl(item.imageUrl, ImageSizeConfig.POSTER_SIZE);
                poster.setTag(R.id.adk, posterUrl);
                imageLoader.loadTarget(posterUrl, new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        // The callback can arrive after the view has been rebound to another item.
                        // The bitmap is applied only while the tag still equals this URL;
                        // otherwise a stale poster would appear in the wrong row.
                        if (TextUtils.equals(posterUrl, (String) poster.getTag(R.id.adk))) {
                            poster.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                    }
                });
            }
            poster.setBorderResInt(R.color.g7, DensityUtils.dpToPx(0.5f));

            TextView platformMore = (TextView) holder.getView(R.id.bx0);
            LinearLayout platformsContainer = (LinearLayout) holder.getView(R.id.an6);
            // A null or empty platform list hides both the icon row and the count label.
            if (ListUtils.isEmpty(item.platformList)) {
                platformsContainer.setVisibility(View.GONE);
                platformMore.setVisibility(View.GONE);
            } else {
                // Old icons are removed first because the container is reused across binds.
                platformsContainer.removeAllViews();
                int platformSize = item.platformList.size();
                for (int i = 0; i < item.platformList.size(); i++) {
                    // Only indices 0 to 2 add icons, so at most three are shown. Reaching index 3
                    // shows the label with the full list size and stops the loop. For example, 5
                    // platforms give three icons and a count of 5, while 3 platforms never reach
                    // index 3 and the label stays hidden.
                    if (i > 2) {
                        platformMore.setVisibility(View.VISIBLE);
                        platformMore.setText(String.format("等%d个", platformSize));
                        break;
                    } else {
                        platformMore.setVisibility(View.GONE);
                    }

                    String imgUrl = item.platformList.get(i);
                    RoundImageView platform = new RoundImageView(activity, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(15.0f));
                    // Only icons after the first get the 2dp left gap, so the row starts flush
                    // with its container.
                    if (i != 0) {
                        params.leftMargin = DensityUtils.dpToPx(2.0f);
                    }
                    platform.setLayoutParams(params);
                    platform.setImageUrl(imgUrl).loadImage();
                    platformsContainer.addView(platform);
                    platformsContainer.setVisibility(View.VISIBLE);
                }
            }

            TextView heat = (TextView) holder.getView(R.id.a8e);
            heat.setText(item.heatDesc);
        }
    }

    //绑定榜单头部
    public final void bindRankHeader(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, 16144171)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, 16144171);
            return;
        }
        // Views are found directly on the header item view. Both texts are fixed strings, and only
        // the first depends on boardType.
        TextView type = (TextView) itemView.findViewById(R.id.bq9);
        type.setText(boardType == 1 ? "剧集" : "综艺");
        TextView heat = (TextView) itemView.findViewById(R.id.bqg);
        heat.setText("抖音热度值");
    }
}
