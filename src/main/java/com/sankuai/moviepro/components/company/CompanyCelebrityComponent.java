/*
 * Shows one artist linked to a company as a fixed-height white row with an avatar, name, position
 * and work, using views bound by ButterKnife. The constructor saves the context and inflates and
 * binds the layout; bindData then copies an ArtistItem into the views and can be called again to
 * reuse the row. Empty position and work values are written as blank text, so a recycled row drops
 * old values. The nested ArtistItem simply holds its constructor arguments.
 */
package com.sankuai.moviepro.components.company;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.inter.ItemCallback;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.components.ComponentResources;
import com.sankuai.moviepro.components.R2;

public class CompanyCelebrityComponent extends RelativeLayout {
    /**
     * Shared by every instance. Each method hands its call to PatchProxy.accessDispatch and
     * returns early whenever PatchProxy.isSupport returns true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.artist_avatar)
    public RemoteImageView artistAvatar;
    @BindView(R2.id.artist_name)
    public TextView artistname;
    @BindView(R2.id.artist_position)
    public TextView artistPosition;
    @BindView(R2.id.artist_work)
    public TextView artistWork;
    /**
     * The separator line is bound here, but no method in this class changes its visibility.
     */
    @BindView(R2.id.line_view)
    public View lineView;
    /**
     * Saved by the constructor and used by bindData to build the avatar URL.
     */
    public Context context;

    public CompanyCelebrityComponent(Context context) {
        super(context);
        // Robust hotfix dispatch
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2c18715ce7b84e92bdacf82605d25b57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2c18715ce7b84e92bdacf82605d25b57");
            return;
        }
        // Stored before initView runs, so it is available for every later bindData call.
        this.context = context;
        initView();
    }

    private void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9ff0ad0fc631f7b3c09665861f86a3a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9ff0ad0fc631f7b3c09665861f86a3a3");
            return;
        }
        // The children are inflated into this RelativeLayout before ButterKnife.bind, because
        // binding needs their ids to exist.
        inflate(getContext(), ComponentResources.Layout.component_contract_artist_cell, this);
        // Full width and 115dp tall, one dp less than the works row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(115.0F)));
        // Centres the children vertically within the fixed row height.
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DensityUtils.dp2px(15.0F), 0, 0, 0);
        setBackgroundColor(getContext().getResources().getColor(ComponentResources.Color.component_ffffff));
        ButterKnife.bind(this);
    }

    /**
     * The emptiness check below is made on the built URL rather than on the raw avatarUrl, so an
     * empty build result also falls back to the default avatar.
     */
    public void bindData(ArtistItem item, ItemCallback itemCallback) {
        Object[] args = {item, itemCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1c0a7c839d691e2065a5b9c5a1d1439a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1c0a7c839d691e2065a5b9c5a1d1439a");
            return;
        }
        String url = ImageUrlBuilder.build(context, item.avatarUrl, ImageSize.THUMBNAIL);
        if (!TextUtils.isEmpty(url)) {
            artistAvatar.setPlaceHolder(ComponentResources.Drawable.component_shape_rect_f2f2f2);
            // A grey placeholder is set before the URL, so it shows while the thumbnail loads.
            artistAvatar.setUrl(url);
        } else {
            artistAvatar.setImageResource(ComponentResources.Drawable.component_member_default_avatar);
        }
        // The name is passed through unchanged, with no check for empty.
        artistname.setText(item.artistName);
        // An empty or null position becomes "", which clears text from an earlier item.
        if (TextUtils.isEmpty(item.position)) {
            artistPosition.setText("");
        } else {
            artistPosition.setText(item.position);
        }
        // The work text follows the same rule: empty or null becomes "".
        if (TextUtils.isEmpty(item.work)) {
            artistWork.setText("");
        } else {
            artistWork.setText(item.work);
        }
    }

    /**
     * Public, mutable holder for one artist row. The view reads only avatarUrl, artistName,
     * position and work.
     */
    public static class ArtistItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int artistId;
        public String artistName, type, avatarUrl, position, work;


        public ArtistItem(int artistId, String artistName, String type, String avatarUrl, String position, String work) {
            // artistId is boxed so that all arguments fit into the Object[] passed to PatchProxy.
            Object[] args = {new Integer(artistId), artistName, type, avatarUrl, position, work};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "d47d159fb4e99676d77f83ff1b5ca8ec", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "d47d159fb4e99676d77f83ff1b5ca8ec");
                return;
            }
            this.artistId = artistId;
            this.artistName = artistName;
            this.type = type;
            this.avatarUrl = avatarUrl;
            this.position = position;
            this.work = work;
        }
    }
}
