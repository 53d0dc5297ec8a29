/*
 * Shows one video search result from a SearchItem: a frame image, two fixed labels and three text
 * lines taken from the item. Its view fields are filled by BigSearchItemVideoBlock_ViewBinding,
 * and setData dereferences them, so binding must run first. setData first lets PatchProxy take the
 * call when it reports support for the method id.
 */
package com.sankuai.moviepro.views.block.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class BigSearchItemVideoBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ae6)
    public RoundImageView ivFrameVideo;
    @BindView(R.id.byu)
    public TextView tvFrameFlag;
    @BindView(R.id.byv)
    public TextView tvFrameTotalTime;
    @BindView(R.id.c7p)
    public TextView tvVideoName;
    @BindView(R.id.c7q)
    public TextView tvVideoPublishTime;
    @BindView(R.id.c7r)
    public TextView tvVideoTitle;

    protected BigSearchItemVideoBlock() {
        super(null);
    }

    /**
     * A null item hides the whole block with GONE without clearing the views; any non-null item
     * makes it VISIBLE again.
     */
    public void setData(SearchItem searchItem) {
        Object[] objArr = {searchItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1172124)) {
            if (searchItem == null) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            // With an image URL, a placeholder shows while a 114x73 quality URL loads; with no URL
            // a fixed drawable is shown and nothing is requested.
            if (!TextUtils.isEmpty(searchItem.imageUrl)) {
                this.ivFrameVideo.setPlaceholderResId(R.drawable.ie);
                this.ivFrameVideo.setImageUrl(ImageQualityUtils.getQualityUrl(searchItem.imageUrl, new int[]{114, 73})).loadImage();
            } else {
                this.ivFrameVideo.setImageResource(R.drawable.i5);
            }
            // The flag and duration labels are fixed strings; only the image and the next three
            // lines come from searchItem: name as title, alias as name, and shortName in the
            // publish-time view.
            this.tvFrameFlag.setText("预告中");
            this.tvFrameTotalTime.setText("00:28");
            this.tvVideoTitle.setText(searchItem.name);
            this.tvVideoName.setText(searchItem.alias);
            this.tvVideoPublishTime.setText(searchItem.shortName);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1172124);
    }
}
